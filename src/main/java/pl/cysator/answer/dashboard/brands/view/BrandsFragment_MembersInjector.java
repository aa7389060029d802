/*
 * Sets the fragment's presenter field from a Dagger Provider. injectMembers asks the provider for
 * a presenter on each call, and the static injectPresenter assigns one directly, which works
 * because the field is package-visible.
 */
package pl.cysator.answer.dashboard.brands.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.answer.dashboard.brands.mvp.BrandsMvp;

public final class BrandsFragment_MembersInjector implements MembersInjector<BrandsFragment> {
  private final Provider<BrandsMvp.BrandsPresenter> presenterProvider;

  public BrandsFragment_MembersInjector(Provider<BrandsMvp.BrandsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BrandsFragment> create(Provider<BrandsMvp.BrandsPresenter> presenterProvider) {
    return new BrandsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BrandsFragment instance) {
    // Each call takes a value from get(); whether it is shared depends on the provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BrandsFragment instance, BrandsMvp.BrandsPresenter presenter) {
    instance.presenter = presenter;
  }
}
