/*
 * Looks up the logo, toolbar, text and switch views of a NotificationsActivity and stores them in
 * its fields. bind returns an InnerUnbinder that has already done the lookups in its constructor,
 * so the fields are usable straight after the call. unbind sets those four fields and the held
 * target to null, and a single binding may be released only once.
 */
package pl.cysator.answer.dashboard.rightDrawer.settings.view;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class NotificationsActivity$$ViewBinder<T extends pl.cysator.answer.dashboard.rightDrawer.settings.view.NotificationsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends pl.cysator.answer.dashboard.rightDrawer.settings.view.NotificationsActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup requires a view with the given id and type; if one is missing or of another
      // type the call fails, naming the quoted field in its message.
      target.logoToolbar = finder.findRequiredViewAsType(source, R.id.logo_toolbar, "field 'logoToolbar'", ImageView.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.textNotificationSettings = finder.findRequiredViewAsType(source, R.id.text_notification_settings, "field 'textNotificationSettings'", TextView.class);
      target.switchNotificationSettings = finder.findRequiredViewAsType(source, R.id.switch_notification_settings, "field 'switchNotificationSettings'", SwitchCompat.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A cleared target marks an unbinder already used, so a repeat unbind throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.logoToolbar = null;
      target.toolbar = null;
      target.textNotificationSettings = null;
      target.switchNotificationSettings = null;

      this.target = null;
    }
  }
}
