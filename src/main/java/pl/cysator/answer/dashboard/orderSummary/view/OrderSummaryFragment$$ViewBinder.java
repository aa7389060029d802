/*
 * Butter Knife binder that fills OrderSummaryFragment's seven view fields from layout ids and
 * clears them again. bind returns an InnerUnbinder whose constructor looks each id up in source
 * through the Finder and keeps the target. unbind nulls every field and then the target, so each
 * unbinder can be used only once.
 */
package pl.cysator.answer.dashboard.orderSummary.view;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class OrderSummaryFragment$$ViewBinder<T extends OrderSummaryFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends OrderSummaryFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when the id is absent or its view is not of the requested
      // class. The quoted field name goes into that error message.
      target.textOrderNumber = finder.findRequiredViewAsType(source, R.id.text_order_number, "field 'textOrderNumber'", TextView.class);
      target.textOrderStatus = finder.findRequiredViewAsType(source, R.id.text_order_status, "field 'textOrderStatus'", TextView.class);
      target.buttonJoinAc = finder.findRequiredViewAsType(source, R.id.button_join_ac, "field 'buttonJoinAc'", Button.class);
      target.containerAnswearLoggedOut = finder.findRequiredViewAsType(source, R.id.container_answear_logged_out, "field 'containerAnswearLoggedOut'", ViewGroup.class);
      target.buttonBackToShop = finder.findRequiredViewAsType(source, R.id.button_back_to_shop, "field 'buttonBackToShop'", Button.class);
      target.textPointsCount = finder.findRequiredViewAsType(source, R.id.text_points_count, "field 'textPointsCount'", TextView.class);
      // The requested class must match the field's declared type in the fragment, here
      // LinearLayout rather than ViewGroup.
      target.containerAnswearLoggedIn = finder.findRequiredViewAsType(source, R.id.container_answear_logged_in, "field 'containerAnswearLoggedIn'", LinearLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so a double unbind is reported as an
      // error rather than ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.textOrderNumber = null;
      target.textOrderStatus = null;
      target.buttonJoinAc = null;
      target.containerAnswearLoggedOut = null;
      target.buttonBackToShop = null;
      target.textPointsCount = null;
      target.containerAnswearLoggedIn = null;

      // Dropping the reference releases the fragment and arms the check above for any later unbind
      // call.
      this.target = null;
    }
  }
}
