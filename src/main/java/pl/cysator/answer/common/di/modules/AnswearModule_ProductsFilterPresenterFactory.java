/*
 * Builds the ProductsFilterMvp.ProductsFilterPresenter binding from three dependencies held as
 * Providers. When get runs, provideInstance resolves the filter repository, resource helper and
 * user repository, in that order. It then passes them to the module's productsFilterPresenter
 * method, which constructs a new ProductsFilterPresenter. The static create, provideInstance and
 * proxyProductsFilterPresenter expose the same steps without needing an existing factory.
 */
package pl.cysator.answer.common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.cysator.answer.common.helpers.ResourceProvider;
import pl.cysator.answer.common.mvp.model.UserRepository;
import pl.cysator.answer.dashboard.products.filters.model.ProductsFilterRepository;
import pl.cysator.answer.dashboard.products.filters.mvp.ProductsFilterMvp;

public final class AnswearModule_ProductsFilterPresenterFactory implements Factory<ProductsFilterMvp.ProductsFilterPresenter> {
  private final AnswearModule module;

  /**
   * Provides the ProductsFilterRepository. It is passed first to the module method.
   */
  private final Provider<ProductsFilterRepository> repositoryProvider;

  /**
   * Despite its name, this field is a Provider of ResourceProvider, and get must be called on it
   * to obtain the helper.
   */
  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Provides the UserRepository. It is passed last to the module method.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  public AnswearModule_ProductsFilterPresenterFactory(AnswearModule module,
      Provider<ProductsFilterRepository> repositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.resourceProvider = resourceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ProductsFilterMvp.ProductsFilterPresenter get() {
    // Delegates to the static path, so both entry points behave identically.
    return provideInstance(module, repositoryProvider, resourceProvider, userRepositoryProvider);
  }

  public static ProductsFilterMvp.ProductsFilterPresenter provideInstance(AnswearModule module,
      Provider<ProductsFilterRepository> repositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Argument order must match productsFilterPresenter's signature: repository, resources, user
    // repository. All three providers are resolved on every call, so unscoped dependencies are new
    // objects each time.
    return proxyProductsFilterPresenter(module, repositoryProvider.get(), resourceProvider.get(), userRepositoryProvider.get());
  }

  public static AnswearModule_ProductsFilterPresenterFactory create(AnswearModule module,
      Provider<ProductsFilterRepository> repositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new AnswearModule_ProductsFilterPresenterFactory(module, repositoryProvider, resourceProvider, userRepositoryProvider);
  }

  public static ProductsFilterMvp.ProductsFilterPresenter proxyProductsFilterPresenter(AnswearModule instance,
      ProductsFilterRepository productsFilterRepository, ResourceProvider resourceProvider,
      UserRepository userRepository) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null.
    return Preconditions.checkNotNull(instance.productsFilterPresenter(productsFilterRepository, resourceProvider, userRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
