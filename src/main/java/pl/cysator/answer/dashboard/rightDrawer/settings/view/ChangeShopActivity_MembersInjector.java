package pl.cysator.answer.dashboard.rightDrawer.settings.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.answer.common.base.BaseActivity_MembersInjector;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.dashboard.rightDrawer.settings.mvp.ChangeShopMvp;

/**
 * @generated
 */
@SuppressWarnings("all")
public final class ChangeShopActivity_MembersInjector implements MembersInjector<ChangeShopActivity> {
  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  private final Provider<ChangeShopMvp.ChangeShopPresenter> presenterProvider;

  public ChangeShopActivity_MembersInjector(Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<ChangeShopMvp.ChangeShopPresenter> presenterProvider) {
    this.analyticsUtilsProvider = analyticsUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChangeShopActivity> create(
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<ChangeShopMvp.ChangeShopPresenter> presenterProvider) {
    return new ChangeShopActivity_MembersInjector(analyticsUtilsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ChangeShopActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ChangeShopActivity instance,
      ChangeShopMvp.ChangeShopPresenter presenter) {
    instance.presenter = presenter;
  }
}
