/*
 * Binds each view field of a ProfileView to the view with the matching id in a source, and later
 * clears those fields. bind does all lookups in the InnerUnbinder constructor and returns that
 * unbinder as the only handle for undoing them. unbind nulls exactly the fields the constructor
 * set, then drops its own target reference, so a second unbind throws. The fields are written
 * directly, so they must stay non-private in ProfileView and this class must stay in the same
 * package.
 */
package pl.cysator.answer.dashboard.rightDrawer.view;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class ProfileView$$ViewBinder<T extends ProfileView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // No lookup happens after this returns; the caller keeps the Unbinder to release the views.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target between bind and unbind; a null target marks bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends ProfileView> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup throws when the id is missing or has the wrong type, and the description
      // string names the field in that error; fields assigned before a failing lookup stay set.
      target.buttonLogin = finder.findRequiredViewAsType(source, R.id.button_login, "field 'buttonLogin'", Button.class);
      target.buttonRegistration = finder.findRequiredViewAsType(source, R.id.button_registration, "field 'buttonRegistration'", Button.class);
      target.textAnswerClub = finder.findRequiredViewAsType(source, R.id.text_answer_club, "field 'textAnswerClub'", TextView.class);
      target.textMyAccount = finder.findRequiredViewAsType(source, R.id.text_my_account, "field 'textMyAccount'", TextView.class);
      target.textMyOrders = finder.findRequiredViewAsType(source, R.id.text_my_orders, "field 'textMyOrders'", TextView.class);
      target.textSettings = finder.findRequiredViewAsType(source, R.id.text_settings, "field 'textSettings'", TextView.class);
      target.textUsefullInformation = finder.findRequiredViewAsType(source, R.id.text_usefull_information, "field 'textUsefullInformation'", TextView.class);
      target.textWriteToUs = finder.findRequiredViewAsType(source, R.id.text_write_to_us, "field 'textWriteToUs'", TextView.class);
      target.textLogout = finder.findRequiredViewAsType(source, R.id.text_logout, "field 'textLogout'", TextView.class);
      // The separator field is a plain View, so no typed lookup or cast is needed.
      target.bottomSeparator = finder.findRequiredView(source, R.id.bottom_separator, "field 'bottomSeparator'");
      target.linearUserProfile = finder.findRequiredViewAsType(source, R.id.linear_user_profile, "field 'linearUserProfile'", LinearLayout.class);
      target.imageLogo = finder.findRequiredViewAsType(source, R.id.image_logo, "field 'imageLogo'", ImageView.class);
      target.imageBack = finder.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", ImageView.class);
      target.profileIcon = finder.findRequiredViewAsType(source, R.id.profile_icon, "field 'profileIcon'", ImageView.class);
      target.linearLoginButtons = finder.findRequiredViewAsType(source, R.id.linear_login_buttons, "field 'linearLoginButtons'", LinearLayout.class);
      target.textPersonName = finder.findRequiredViewAsType(source, R.id.text_person_name, "field 'textPersonName'", TextView.class);
      target.textPersonEmail = finder.findRequiredViewAsType(source, R.id.text_person_email, "field 'textPersonEmail'", TextView.class);
      target.textAnswearPointsCount = finder.findRequiredViewAsType(source, R.id.text_answear_points_count, "field 'textAnswearPointsCount'", TextView.class);
      target.profileAnswearClubContainer = finder.findRequiredViewAsType(source, R.id.profile_answear_club_container, "field 'profileAnswearClubContainer'", LinearLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Guards against a double unbind, which would otherwise hit a null target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.buttonLogin = null;
      target.buttonRegistration = null;
      target.textAnswerClub = null;
      target.textMyAccount = null;
      target.textMyOrders = null;
      target.textSettings = null;
      target.textUsefullInformation = null;
      target.textWriteToUs = null;
      target.textLogout = null;
      target.bottomSeparator = null;
      target.linearUserProfile = null;
      target.imageLogo = null;
      target.imageBack = null;
      target.profileIcon = null;
      target.linearLoginButtons = null;
      target.textPersonName = null;
      target.textPersonEmail = null;
      target.textAnswearPointsCount = null;
      target.profileAnswearClubContainer = null;

      // Clearing this makes the guard above trip on a repeat call and stops the unbinder from
      // keeping the view reachable.
      this.target = null;
    }
  }
}
