/*
 * Dagger members injector for EditUserDataActivity. It fills the base activity's analytics field
 * through the base injector, then sets this activity's presenter and analyticsUtils fields. Each
 * value comes from its own provider at injection time.
 */
package pl.cysator.answer.dashboard.rightDrawer.userAccount.editUserData.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.answer.common.base.BaseActivity_MembersInjector;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.dashboard.rightDrawer.userAccount.editUserData.mvp.EditUserDataMvp;

public final class EditUserDataActivity_MembersInjector implements MembersInjector<EditUserDataActivity> {
  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  private final Provider<EditUserDataMvp.EditUserDataPresenter> presenterProvider;

  public EditUserDataActivity_MembersInjector(
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<EditUserDataMvp.EditUserDataPresenter> presenterProvider) {
    this.analyticsUtilsProvider = analyticsUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditUserDataActivity> create(
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<EditUserDataMvp.EditUserDataPresenter> presenterProvider) {
    return new EditUserDataActivity_MembersInjector(analyticsUtilsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(EditUserDataActivity instance) {
    // The analytics provider is queried separately for the base class field and for this class's
    // own field, so get runs twice.
    BaseActivity_MembersInjector.injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
  }

  /**
   * These static setters write the activity's fields directly. That is why presenter and
   * analyticsUtils in EditUserDataActivity are package-private rather than private.
   */
  public static void injectPresenter(EditUserDataActivity instance, EditUserDataMvp.EditUserDataPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalyticsUtils(EditUserDataActivity instance, AnalyticsUtils analyticsUtils) {
    instance.analyticsUtils = analyticsUtils;
  }
}
