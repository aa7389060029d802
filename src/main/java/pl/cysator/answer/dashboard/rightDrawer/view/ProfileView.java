/*
 * Drives the right-drawer panel, which shows either login and registration buttons or the
 * signed-in user's profile and menu rows. The constructor inflates the layout, binds the views and
 * wires click listeners; each menu click sends an analytics event, then hands an action to the
 * injected presenter, and the presenter calls back into the view to toggle visibility, run
 * animations or start activities. The presenter, analytics and preferences fields stay null until
 * withComponent runs, and the listeners use them without null checks. The presenter is attached
 * when the view is attached to a window and detached when it leaves.
 */
package pl.cysator.answer.dashboard.rightDrawer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import pl.cysator.answer.AnswearApp;
import pl.cysator.answer.R;
import pl.cysator.answer.authorization.login.LoginActivity;
import pl.cysator.answer.authorization.registration.view.RegistrationActivity;
import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.animation.AnimationUtils;
import pl.cysator.answer.common.helpers.AnalyticsEventActions;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.common.mvp.model.Gender;
import pl.cysator.answer.common.mvp.model.User;
import pl.cysator.answer.common.view.CustomizableSnackbar;
import pl.cysator.answer.dashboard.board.navigation.ProfileListener;
import pl.cysator.answer.dashboard.board.view.DashboardActivity;
import pl.cysator.answer.dashboard.di.component.AnswearActivityComponent;
import pl.cysator.answer.dashboard.rightDrawer.ActionModel;
import pl.cysator.answer.dashboard.rightDrawer.answearClub.view.AnswearClubActivity;
import pl.cysator.answer.dashboard.rightDrawer.contactAnswear.view.ContactAnswearActivity;
import pl.cysator.answer.dashboard.rightDrawer.mvp.ProfileMvp;
import pl.cysator.answer.dashboard.rightDrawer.myOrders.view.MyOrdersActivity;
import pl.cysator.answer.dashboard.rightDrawer.settings.view.SettingsActivity;
import pl.cysator.answer.dashboard.rightDrawer.usefulInfo.views.UsefulInfoActivity;
import pl.cysator.answer.dashboard.rightDrawer.userAccount.overview.view.UserAccountActivity;

public class ProfileView extends LinearLayout implements ProfileMvp.ProfileView {

  public static final String TAG = "ProfileView";
  /**
   * Layout height that fieldsWereCollapsed treats as a collapsed account row; rows at this height
   * are expanded by animation instead of just being made visible.
   */
  public static final int COLLAPSED_VIEW_HEIGHT = 1;
  /**
   * Duration passed to every AnimationUtils call in this view.
   */
  private static final int ANIMATION_DURATION = 400;

  /**
   * Package-private so the injector in this package can assign them; null until withComponent is
   * called.
   */
  @Inject ProfileMvp.ProfilePresenter profilePresenter;
  @Inject AnalyticsUtils analyticsUtils;
  @Inject AnswearPreferences preferences;

  @BindView(R.id.text_answer_club) TextView textAnswerClub;
  @BindView(R.id.text_my_orders) TextView textMyOrders;
  @BindView(R.id.text_settings) TextView textSettings;
  @BindView(R.id.text_usefull_information) TextView textUsefullInformation;
  @BindView(R.id.text_write_to_us) TextView textWriteToUs;
  @BindView(R.id.text_logout) TextView textLogout;
  @BindView(R.id.text_my_account) TextView textMyAccount;
  @BindView(R.id.bottom_separator) View bottomSeparator;

  @BindView(R.id.button_login) Button buttonLogin;
  @BindView(R.id.button_registration) Button buttonRegistration;

  @BindView(R.id.image_logo) ImageView imageLogo;
  @BindView(R.id.image_back) ImageView imageBack;
  @BindView(R.id.linear_login_buttons) LinearLayout linearLoginButtons;
  @BindView(R.id.linear_user_profile) LinearLayout linearUserProfile;
  @BindView(R.id.text_person_name) TextView textPersonName;
  @BindView(R.id.text_person_email) TextView textPersonEmail;
  @BindView(R.id.text_answear_points_count) TextView textAnswearPointsCount;
  @BindView(R.id.profile_icon) ImageView profileIcon;
  @BindView(R.id.profile_answear_club_container) LinearLayout profileAnswearClubContainer;
  /**
   * Optional; back and logo clicks are ignored while it is null.
   */
  private ProfileListener profileListener;

  public ProfileView(Context context) {
    this(context, null);
  }

  public ProfileView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * The two shorter constructors chain here, so inflation, binding and listener setup run for
   * every construction path.
   */
  public ProfileView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Inflating into this view must come before bind, because bind looks the ids up inside this
    // view's own hierarchy.
    inflate(context, R.layout.view_profile_dashboard, this);
    ButterKnife.bind(this);
    // Listeners read the injected fields only when clicked, so injection may follow construction
    // as long as it comes before the first click.
    init();
  }

  private void init() {
    setupListeners();
  }

  private void setupListeners() {
    textAnswerClub.setOnClickListener(v -> {
      analyticsUtils.sendEvent("Answear Club",
        AnalyticsEventActions.CLICK,
        getContext().getString(R.string.right_menu_AC));
      profilePresenter.onActionClicked(ActionModel.answerClub);
    });
    // Opens the club like the club row does, but sends no analytics event.
    textAnswearPointsCount.setOnClickListener(v -> {
      profilePresenter.onActionClicked(ActionModel.answerClub);
    });
    textMyAccount.setOnClickListener(v -> {
      analyticsUtils.sendEvent("My Account",
        AnalyticsEventActions.CLICK,
        getContext().getString(R.string.right_menu_my_account));
      profilePresenter.onActionClicked(ActionModel.myAccount);
    });
    textMyOrders.setOnClickListener(v -> {
      analyticsUtils.sendEvent("My Orders",
        AnalyticsEventActions.CLICK,
        getContext().getString(R.string.right_menu_my_orders));
      profilePresenter.onActionClicked(ActionModel.myOrders);
    });
    textSettings.setOnClickListener(v -> {
      analyticsUtils.sendEvent("Settings",
        AnalyticsEventActions.CLICK,
        getContext().getString(R.string.right_menu_settings));
      profilePresenter.onActionClicked(ActionModel.settings);
    });
    textUsefullInformation.setOnClickListener(v -> {
      analyticsUtils.sendEvent("Useful Information",
        AnalyticsEventActions.CLICK,
        getContext().getString(R.string.right_menu_useful_information));
      profilePresenter.onActionClicked(ActionModel.usefulInfo);
    });
    textWriteToUs.setOnClickListener(v -> {
      analyticsUtils.sendEvent("Contact Us",
        AnalyticsEventActions.CLICK,
        getContext().getString(R.string.right_menu_contact_us));
      profilePresenter.onActionClicked(ActionModel.writeToUs);
    });
    textLogout.setOnClickListener(v -> {
      analyticsUtils.sendEvent("Log out",
        AnalyticsEventActions.CLICK,
        getContext().getString(R.string.right_menu_log_out));
      profilePresenter.onLogoutClick();
    });
    buttonRegistration.setOnClickListener(v -> {
      analyticsUtils.sendEvent("Registration",
        AnalyticsEventActions.CLICK,
        getContext().getString(R.string.right_menu_create_account));
      profilePresenter.onRegistrationClick();
    });
    buttonLogin.setOnClickListener(v -> {
      analyticsUtils.sendEvent("Log in",
        AnalyticsEventActions.CLICK,
        getContext().getString(R.string.right_menu_log_in));
      profilePresenter.onLoginClick();

    });
    // Back and logo go to the optional listener, not to the presenter.
    imageBack.setOnClickListener(v -> {
      if (profileListener != null) {
        profileListener.onBackClick();
      }
    });
    imageLogo.setOnClickListener(v -> {
      if (profileListener != null) {
        profileListener.onLogoClick();
      }
    });
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The layout editor preview has no injection, so presenter attachment is skipped there.
    if (isInEditMode()) {
      return;
    }
    // If injection comes after the view is attached, this check skips attachView, and
    // withComponent does not attach it later.
    if (profilePresenter != null) {
      profilePresenter.attachView(this);
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (profilePresenter != null) {
      profilePresenter.detachView();
    }
  }

  /**
   * With true, the profile block, logout row, separator and the account and orders rows show while
   * the login buttons hide; false does the reverse. No animation runs here except for rows that
   * were collapsed.
   */
  public void setupLoginViewState(boolean isLoggedIn) {
    linearUserProfile.setVisibility(isLoggedIn ? VISIBLE : GONE);
    linearLoginButtons.setVisibility(isLoggedIn ? GONE : VISIBLE);
    showUserFields(isLoggedIn);
    textLogout.setVisibility(isLoggedIn ? VISIBLE : GONE);
    bottomSeparator.setVisibility(isLoggedIn ? VISIBLE : GONE);
  }

  private void showUserFields(boolean show) {
    if (!show) {
      textMyAccount.setVisibility(GONE);
      textMyOrders.setVisibility(GONE);
    } else {
      // Rows shrunk to the collapsed height by an earlier animated logout are grown back by
      // animation; setting VISIBLE alone would leave them at that height.
      if (fieldsWereCollapsed()) {
        AnimationUtils.expandView(textMyAccount, ANIMATION_DURATION);
        AnimationUtils.expandView(textMyOrders, ANIMATION_DURATION);
      } else {
        textMyAccount.setVisibility(VISIBLE);
        textMyOrders.setVisibility(VISIBLE);
      }
    }
  }

  private boolean fieldsWereCollapsed() {
    // Only the account row is checked; the orders row is assumed to share its state.
    return textMyAccount.getLayoutParams().height == COLLAPSED_VIEW_HEIGHT;
  }

  @Override
  public void setupLoggedOutState() {
    setupLoginViewState(false);
  }

  @Override
  public void showUser(User user) {
    // Any gender other than MAN, including null, gets the woman avatar.
    profileIcon.setImageResource(user.getGender() == Gender.MAN ? R.drawable.man_avatar : R.drawable.woman_avatar);
    textPersonEmail.setText(user.getEmail());
    // A null first or last name is printed as the text "null".
    textPersonName.setText(String.format("%s %s", user.getFirstName(), user.getLastName()));

    // Only club members see the points count; for others hideUser hides it, and the rest of the
    // profile stays filled.
    if (user.isInAc()) {
      // The count is formatted into the profile_ac_count string resource from the user's active
      // points.
      textAnswearPointsCount.setText(getContext().getString(R.string.profile_ac_count, user.getAcState().getActivePoints()));
      textAnswearPointsCount.setVisibility(VISIBLE);
    } else {
      hideUser();
    }
  }

  @Override
  public void setupLoggedInState() {
    setupLoginViewState(true);
  }

  @Override
  public void hideUser() {
    textAnswearPointsCount.setVisibility(GONE);
  }

  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

  }

  /**
   * Animated form of the logged-out state: it cross-fades the profile block into the login
   * buttons, fades out logout and separator, and collapses only the rows now visible, so hidden
   * rows are not animated.
   */
  @Override
  public void setupLoggedOutStateAnimated() {
    AnimationUtils.crossFadeViews(linearUserProfile, linearLoginButtons, ANIMATION_DURATION);
    if (textMyAccount.getVisibility() == VISIBLE) {
      AnimationUtils.collapseView(textMyAccount, ANIMATION_DURATION);
    }
    if (textMyOrders.getVisibility() == VISIBLE) {
      AnimationUtils.collapseView(textMyOrders, ANIMATION_DURATION);
    }
    AnimationUtils.fadeOutView(textLogout, ANIMATION_DURATION);
    AnimationUtils.fadeOutView(bottomSeparator, ANIMATION_DURATION);
  }

  @Override
  public void clearLoggedInState() {
    // Resets the app's user-scoped components; the view's visibility is not changed here.
    AnswearApp.get(getContext()).resetUserComponents();
  }

  /**
   * Fills the injected fields. It must run before any click, and before the view is attached if
   * the presenter is to be attached.
   */
  public void withComponent(AnswearActivityComponent activityComponent) {
    activityComponent.inject(this);
  }

  @Override
  public void showErrorMessage(String errorMessage) {
    Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void displayTechnicalBreakView(String configJson) {
    //ignored
  }

  @Override
  public void displayUpdateRequiredView(String message, String applicationStoreUrl) {
    //ignored
  }

  @Override
  public void showAlertView(String message, boolean isError) {
    CustomizableSnackbar.showAlertFromContext(getContext(), message, isError);
  }

  @Override
  public void showDashboardWithClearUserData() {
    // All components are reset before the dashboard starts, passing true to its starting intent.
    AnswearApp.get(getContext()).resetComponents();
    getContext().startActivity(DashboardActivity.getStartingIntent(getContext(), true));
  }

  @Override
  public void openUserAccount() {
    getContext().startActivity(UserAccountActivity.getStartingIntent(getContext()));
  }

  @Override
  public void openAnswearClubActivity(boolean isLoggedIn) {
    getContext().startActivity(AnswearClubActivity.getStartingIntent(getContext(), isLoggedIn));
  }

  @Override
  public void loginUser() {
    // Passes the login screen a screen name from resources and a fixed label naming this menu as
    // the source.
    getContext().startActivity(
      LoginActivity.getStartingIntent(getContext(), getContext().getString(R.string.login_right_menu_screen_name),
        "Log in (Right Menu)"));
  }

  @Override
  public void registerUser() {
    getContext().startActivity(RegistrationActivity.getStartingIntent(getContext(),
      getContext().getString(R.string.registration_right_menu_screen_name),
      "Registration (Right Menu)"));
  }

  @Override
  public void openUsefulInfo() {
    getContext().startActivity(UsefulInfoActivity.getStartingIntent(getContext()));
  }

  @Override
  public void openContactAnswearActivity() {
    getContext().startActivity(ContactAnswearActivity.getStartingIntent(getContext()));
  }

  @Override
  public void showSettings() {
    getContext().startActivity(SettingsActivity.getStartingIntent(getContext()));
  }

  @Override
  public void showUserOrders() {
    getContext().startActivity(MyOrdersActivity.getStartingIntent(getContext()));
  }

  @Override
  public boolean isProfileVisible() {
    // Android's isShown is true only when this view and all its ancestors are visible and it is
    // attached to a window.
    return isShown();
  }

  public void setProfileListener(ProfileListener profileListener) {
    this.profileListener = profileListener;
  }

  @Override
  public AnswearPreferences getAnswearSharedPreferences() {
    // Returns null if called before withComponent.
    return preferences;
  }
}
