/*
 * Fills a WebviewPaymentActivity's injected fields from two providers. injectMembers first sets
 * the analytics helper through BaseActivity_MembersInjector, then sets the presenter. Each call
 * asks the providers again, so whether the same instances come back depends on how the providers
 * are scoped.
 */
package pl.cysator.answer.checkout.summary.webviewPayment;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.answer.common.base.BaseActivity_MembersInjector;
import pl.cysator.answer.common.helpers.AnalyticsUtils;

public final class WebviewPaymentActivity_MembersInjector implements MembersInjector<WebviewPaymentActivity> {
   private final Provider<AnalyticsUtils> analyticsUtilsProvider;
   private final Provider<WebviewPaymentPresenter> presenterProvider;

   public WebviewPaymentActivity_MembersInjector(Provider<AnalyticsUtils> analyticsUtilsProvider, Provider<WebviewPaymentPresenter> presenterProvider) {
      this.analyticsUtilsProvider = analyticsUtilsProvider;
      this.presenterProvider = presenterProvider;
   }

   /**
    * Same as calling the constructor; it exists to give callers a static factory.
    */
   public static MembersInjector<WebviewPaymentActivity> create(Provider<AnalyticsUtils> analyticsUtilsProvider, Provider<WebviewPaymentPresenter> presenterProvider) {
      return new WebviewPaymentActivity_MembersInjector(analyticsUtilsProvider, presenterProvider);
   }

   public void injectMembers(WebviewPaymentActivity activity) {
      BaseActivity_MembersInjector.injectAnalyticsUtils(activity, this.analyticsUtilsProvider.get());
      injectPresenter(activity, this.presenterProvider.get());
   }

   /**
    * Writes the package-private field directly, with no null check, so a null presenter would only
    * fail later when used.
    */
   public static void injectPresenter(WebviewPaymentActivity activity, WebviewPaymentPresenter presenter) {
      activity.presenter = presenter;
   }
}
