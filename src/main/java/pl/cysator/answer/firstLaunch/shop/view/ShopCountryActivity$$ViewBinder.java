/*
 * Binds the country screen's spinner and Next button into the activity's fields and clears them
 * again on unbind.
 */
package pl.cysator.answer.firstLaunch.shop.view;

import android.widget.Button;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class ShopCountryActivity$$ViewBinder<T extends ShopCountryActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ShopCountryActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Required lookups: a missing id or a view of another type fails the bind instead of leaving
      // the field null.
      target.spinnerShops = finder.findRequiredViewAsType(source, R.id.spinner_shops, "field 'spinnerShops'", Spinner.class);
      target.buttonNext = finder.findRequiredViewAsType(source, R.id.button_next, "field 'buttonNext'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Unbinding is one-shot; a second call throws because the first one dropped the target
      // reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.spinnerShops = null;
      target.buttonNext = null;

      this.target = null;
    }
  }
}
