/*
 * Binds WelcomeActivity's three view fields. bind returns an InnerUnbinder whose constructor finds
 * each view by id in source and assigns it, and unbind sets them back to null. Each unbinder works
 * only once.
 */
package pl.cysator.answer.firstLaunch.welcomeScreen;

import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;
import pl.cysator.answer.views.MainCategorySwitchView;

public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends WelcomeActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Throws if the id is missing or the view is not of the given type. The quoted field name
      // only labels that error.
      target.loginButton = finder.findRequiredViewAsType(source, R.id.button_login, "field 'loginButton'", Button.class);
      target.registrationButton = finder.findRequiredViewAsType(source, R.id.button_registration, "field 'registrationButton'", Button.class);
      target.categorySwitchView = finder.findRequiredViewAsType(source, R.id.category_switch_view, "field 'categorySwitchView'", MainCategorySwitchView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // target serves as the bound flag: null means unbind already ran, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.loginButton = null;
      target.registrationButton = null;
      target.categorySwitchView = null;

      this.target = null;
    }
  }
}
