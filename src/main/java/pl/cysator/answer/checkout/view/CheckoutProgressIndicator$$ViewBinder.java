/*
 * Connects eight child views of a CheckoutProgressIndicator to its package-private fields, and
 * later clears them. bind hands the work to an InnerUnbinder. Its constructor resolves each view
 * by id through the Finder and assigns it to the target. Its unbind method sets the same fields
 * back to null. Binding must happen before unbinding, and unbinding can succeed only once per
 * binder.
 */
package pl.cysator.answer.checkout.view;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class CheckoutProgressIndicator$$ViewBinder<T extends CheckoutProgressIndicator> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The Finder hides how views are located in source, so the same binder works whatever kind of
    // root object holds the views.
    return new CheckoutProgressIndicator$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps a reference to the bound target only until unbind. The null reference afterwards is how
   * a repeated unbind is detected.
   */
  protected static class InnerUnbinder<T extends CheckoutProgressIndicator> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails immediately if the id is missing or the view has a different type. The
      // quoted field name is used only in that failure message.
      target.imageCheckFirst = finder.findRequiredViewAsType(source, R.id.image_check_first, "field 'imageCheckFirst'", ImageView.class);
      target.containerStepFirst = finder.findRequiredViewAsType(source, R.id.container_step_first, "field 'containerStepFirst'", LinearLayout.class);
      target.imageCheckSecond = finder.findRequiredViewAsType(source, R.id.image_check_second, "field 'imageCheckSecond'", ImageView.class);
      target.textSecond = finder.findRequiredViewAsType(source, R.id.text_second, "field 'textSecond'", TextView.class);
      target.containerStepSecond = finder.findRequiredViewAsType(source, R.id.container_step_second, "field 'containerStepSecond'", LinearLayout.class);
      target.imageCheckThird = finder.findRequiredViewAsType(source, R.id.image_check_third, "field 'imageCheckThird'", ImageView.class);
      target.textThird = finder.findRequiredViewAsType(source, R.id.text_third, "field 'textThird'", TextView.class);
      target.containerStepThird = finder.findRequiredViewAsType(source, R.id.container_step_third, "field 'containerStepThird'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // After the first unbind the target has been nulled, so a second call ends here instead of
      // touching a view that was already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.imageCheckFirst = null;
      target.containerStepFirst = null;
      target.imageCheckSecond = null;
      target.textSecond = null;
      target.containerStepSecond = null;
      target.imageCheckThird = null;
      target.textThird = null;
      target.containerStepThird = null;

      // Dropping the target marks this binder as spent and lets the view be collected.
      this.target = null;
    }
  }
}
