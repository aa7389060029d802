/*
 * Supplies the presenters for the dashboard screens to the activity subcomponent. Presenters with
 * several collaborators are built explicitly from dependencies that Dagger passes in. The
 * remaining methods expose an already-built concrete presenter under its MVP interface type.
 * Methods marked @PerActivity return one shared instance per component instance. The unmarked
 * methods run again on every request, so each injection site gets its own presenter.
 */
package pl.cysator.answer.dashboard.di.module;

import dagger.Provides;

import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.api.config.AnswearAPIConfigurationProvider;
import pl.cysator.answer.common.api.messages.AnswearMessagesProvider;
import pl.cysator.answer.common.base.BaseActivity;
import pl.cysator.answer.common.di.annotations.PerActivity;
import pl.cysator.answer.common.fcm.FCMCommunicationService;
import pl.cysator.answer.common.helpers.LocaleManager;
import pl.cysator.answer.common.helpers.ResourceProvider;
import pl.cysator.answer.common.mvp.model.StatisticsRepository;
import pl.cysator.answer.common.mvp.model.UserRepository;
import pl.cysator.answer.dashboard.board.mvp.DashboardMvp;
import pl.cysator.answer.dashboard.board.mvp.DashboardPresenter;
import pl.cysator.answer.dashboard.brands.model.BrandRepository;
import pl.cysator.answer.dashboard.brands.mvp.BrandsMvp;
import pl.cysator.answer.dashboard.brands.mvp.BrandsPresenter;
import pl.cysator.answer.dashboard.categories.mvp.CategoriesMvp;
import pl.cysator.answer.dashboard.categories.mvp.CategoriesPresenter;
import pl.cysator.answer.dashboard.orderSummary.mvp.OrderSummaryMvp;
import pl.cysator.answer.dashboard.orderSummary.mvp.OrderSummaryPresenter;
import pl.cysator.answer.dashboard.products.details.mvp.ProductDetailsContainerMvp;
import pl.cysator.answer.dashboard.products.details.mvp.ProductDetailsContainerPresenter;
import pl.cysator.answer.dashboard.products.list.mvp.ProductsListMvp;
import pl.cysator.answer.dashboard.products.list.mvp.ProductsListPresenter;
import pl.cysator.answer.dashboard.products.model.ProductRepository;
import pl.cysator.answer.dashboard.rightDrawer.mvp.ProfileMvp;
import pl.cysator.answer.dashboard.rightDrawer.mvp.ProfilePresenter;
import pl.cysator.answer.dashboard.rightDrawer.myOrders.model.OrdersRepository;
import pl.cysator.answer.dashboard.storage.basket.model.BasketRepository;
import pl.cysator.answer.dashboard.storage.basket.mvp.BasketMvp;
import pl.cysator.answer.dashboard.storage.basket.mvp.BasketPresenter;
import pl.cysator.answer.dashboard.storage.closet.model.ClosetRepository;
import pl.cysator.answer.dashboard.storage.closet.mvp.ClosetMvp;
import pl.cysator.answer.dashboard.storage.closet.mvp.ClosetPresenter;
import pl.cysator.answer.dashboard.tiles.mvp.DashboardTilePresenter;
import pl.cysator.answer.dashboard.tiles.mvp.DashboardTilesMvp;
import pl.cysator.answer.indexing.IndexedAppMvp;
import pl.cysator.answer.indexing.IndexedAppPresenter;
import pl.cysator.answer.staticArticles.model.ArticlesMessagesRepository;

@dagger.Module
public class DashboardModule {
    public static final String TAG = "DashboardModule";

    private BaseActivity activityNew;

    /**
     * There is no no-argument constructor, so Dagger cannot create this module itself. The code
     * that builds the subcomponent must pass in a DashboardModule created with the current
     * activity.
     */
    public DashboardModule(BaseActivity view) {
        this.activityNew = view;
    }

    /**
     * Scoped per activity, so every screen injected by the same component instance works with one
     * ProfilePresenter. The preferences and the three repositories come from bindings elsewhere in
     * the graph.
     */
    @Provides
    @PerActivity
    ProfileMvp.ProfilePresenter profilePresenter(AnswearPreferences answearPreferences,
                                                 UserRepository userRepository,
                                                 StatisticsRepository statisticsRepository,
                                                 OrdersRepository ordersRepository) {
        return new ProfilePresenter(answearPreferences, userRepository, statisticsRepository, ordersRepository);
    }

    /**
     * The eleven collaborators are passed straight through, in the same order the
     * DashboardPresenter constructor takes them. Adding a parameter here also changes
     * DashboardModule_DashboardPresenterFactory, which calls this method positionally and must
     * pass one more argument.
     */
    @Provides
    @PerActivity
    DashboardMvp.DashboardPresenter dashboardPresenter(ClosetRepository closetRepository,
                                                       BasketRepository basketRepository,
                                                       AnswearPreferences answearPreferences,
                                                       UserRepository userRepository,
                                                       StatisticsRepository statisticsRepository,
                                                       AnswearMessagesProvider answearMessagesProvider,
                                                       ArticlesMessagesRepository articlesMessagesRepository,
                                                       AnswearAPIConfigurationProvider answearAPIConfigurationProvider,
                                                       LocaleManager localeManager,
                                                       FCMCommunicationService fcmCommunicationService,
                                                       ResourceProvider resourceProvider) {
        return new DashboardPresenter(closetRepository,
                basketRepository,
                answearPreferences,
                userRepository,
                statisticsRepository,
                answearMessagesProvider,
                articlesMessagesRepository,
                answearAPIConfigurationProvider,
                localeManager,
                fcmCommunicationService,
                resourceProvider);
    }

    /**
     * Scoped per activity like the profile and dashboard presenters, so brand screens injected by
     * one component see the same BrandsPresenter instance.
     */
    @Provides
    @PerActivity
    BrandsMvp.BrandsPresenter brandsPresenter(BrandRepository brandsRepository,
                                               AnswearPreferences answearPreferences) {
        return new BrandsPresenter(brandsRepository, answearPreferences);
    }

    /**
     * Unscoped, so each ProductListFragment injection, or any other request, gets a new
     * ProductsListPresenter. List screens therefore do not share a presenter through this binding.
     */
    @Provides
    ProductsListMvp.ProductsListPresenter productListPresenter(ProductRepository productRepository,
                                                               ResourceProvider resourceProvider,
                                                               ClosetRepository closetRepository,
                                                               UserRepository userRepository,
                                                               AnswearMessagesProvider messagesProvider) {
        return new ProductsListPresenter(productRepository, resourceProvider, closetRepository, userRepository, messagesProvider);
    }

    /**
     * Also unscoped, so every request builds a fresh details presenter from the product, basket
     * and user repositories and the messages provider.
     */
    @Provides
    ProductDetailsContainerMvp.ProductDetailsContainerPresenter productDetailsContainerPresenter(ProductRepository productRepository,
                                                                                                 BasketRepository basketRepository,
                                                                                                 UserRepository userRepository,
                                                                                                 AnswearMessagesProvider answearMessagesProvider) {
        return new ProductDetailsContainerPresenter(productRepository,
                basketRepository,
                userRepository,
                answearMessagesProvider);
    }

    @Provides
    @PerActivity
    BasketMvp.BasketPresenter basketPresenter(BasketPresenter basketPresenter) {
        return basketPresenter;
    }

    /**
     * Exposes the concrete CategoriesPresenter under its interface without a scope. Whether
     * injections share one instance therefore depends only on how the concrete class itself is
     * bound.
     */
    @Provides
    CategoriesMvp.CategoriesPresenter categoriesPresenter(CategoriesPresenter categoriesPresenter) {
        return categoriesPresenter;
    }

    /**
     * Same pattern as the basket binding: the closet presenter is shared per component instance
     * through its interface type.
     */
    @Provides
    @PerActivity
    ClosetMvp.ClosetPresenter closetPresenter(ClosetPresenter closetPresenter) {
        return closetPresenter;
    }

    /**
     * Maps the singular-named tile presenter class to the plural-named DashboardTilesMvp
     * interface. It is unscoped, so each request resolves the concrete binding again.
     */
    @Provides
    DashboardTilesMvp.DashboardTilesPresenter dashboardTilesPresenter(DashboardTilePresenter dashboardTilesPresenter) {
        return dashboardTilesPresenter;
    }

    /**
     * Scoped per activity, so the IndexedAppPresenter is shared by everything injected from the
     * same component.
     */
    @Provides
    @PerActivity
    IndexedAppMvp.IndexedAppPresenter indexedAppPresenter(IndexedAppPresenter indexedAppPresenter) {
        return indexedAppPresenter;
    }

    /**
     * Unscoped pass-through from the concrete OrderSummaryPresenter to its interface type.
     */
    @Provides
    OrderSummaryMvp.OrderSummaryPresenter orderSummaryPresenter(OrderSummaryPresenter presenter) {
        return presenter;
    }
}
