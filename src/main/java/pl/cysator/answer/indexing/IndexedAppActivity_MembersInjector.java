/*
 * Fills an IndexedAppActivity's injected fields. injectMembers first sets the analytics helper
 * declared on the base activity, then the presenter, each taken from its provider at that call.
 * injectPresenter writes the field directly, so that field has to stay visible within the package.
 */
package pl.cysator.answer.indexing;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.answer.common.base.BaseActivity_MembersInjector;
import pl.cysator.answer.common.helpers.AnalyticsUtils;

public final class IndexedAppActivity_MembersInjector
    implements MembersInjector<IndexedAppActivity> {
  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  private final Provider<IndexedAppMvp.IndexedAppPresenter> presenterProvider;

  public IndexedAppActivity_MembersInjector(
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<IndexedAppMvp.IndexedAppPresenter> presenterProvider) {
    this.analyticsUtilsProvider = analyticsUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(IndexedAppActivity instance) {
    // Base class members are injected before this class's own field.
    BaseActivity_MembersInjector.injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<IndexedAppActivity> create(
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<IndexedAppMvp.IndexedAppPresenter> presenterProvider) {
    // Providers are stored, not called; values are fetched on each injectMembers.
    return new IndexedAppActivity_MembersInjector(analyticsUtilsProvider, presenterProvider);
  }

  public static void injectPresenter(IndexedAppActivity instance, IndexedAppMvp.IndexedAppPresenter presenter) {
    instance.presenter = presenter;
  }
}
