/*
 * Fills a UserDataActivity's injected fields from two providers. injectMembers sets the analytics
 * helper through BaseActivity_MembersInjector, then the presenter, then the activity's own
 * analyticsUtils field. The analytics provider is asked twice, so the two analytics assignments
 * hold the same object only if the provider returns it both times.
 */
package pl.cysator.answer.checkout.userdata;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.answer.common.base.BaseActivity_MembersInjector;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.dashboard.rightDrawer.userAccount.editUserData.mvp.EditUserDataMvp;

public final class UserDataActivity_MembersInjector implements MembersInjector<UserDataActivity> {
   private final Provider<AnalyticsUtils> analyticsUtilsProvider;
   private final Provider<EditUserDataMvp.EditUserDataPresenter> presenterProvider;

   public UserDataActivity_MembersInjector(Provider<AnalyticsUtils> analyticsUtilsProvider, Provider<EditUserDataMvp.EditUserDataPresenter> presenterProvider) {
      this.analyticsUtilsProvider = analyticsUtilsProvider;
      this.presenterProvider = presenterProvider;
   }

   public static MembersInjector<UserDataActivity> create(Provider<AnalyticsUtils> analyticsUtilsProvider, Provider<EditUserDataMvp.EditUserDataPresenter> presenterProvider) {
      return new UserDataActivity_MembersInjector(analyticsUtilsProvider, presenterProvider);
   }

   public void injectMembers(UserDataActivity activity) {
      BaseActivity_MembersInjector.injectAnalyticsUtils(activity, this.analyticsUtilsProvider.get());
      injectPresenter(activity, this.presenterProvider.get());
      // This sets the analyticsUtils field declared in UserDataActivity, which the save click
      // handler reads. That is a different assignment from the one on the first line.
      injectAnalyticsUtils(activity, this.analyticsUtilsProvider.get());
   }

   /**
    * Writes the package-private field directly, with no null check.
    */
   public static void injectPresenter(UserDataActivity activity, EditUserDataMvp.EditUserDataPresenter presenter) {
      activity.presenter = presenter;
   }

   /**
    * Like injectPresenter, this is static so it can be called without an injector instance.
    */
   public static void injectAnalyticsUtils(UserDataActivity activity, AnalyticsUtils analyticsUtils) {
      activity.analyticsUtils = analyticsUtils;
   }
}
