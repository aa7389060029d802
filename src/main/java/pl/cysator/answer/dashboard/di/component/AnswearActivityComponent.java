/*
 * Declares an activity-scoped Dagger subcomponent that injects the fifteen listed activities,
 * fragments and views, using DashboardModule, CheckoutModule and whatever its parent component
 * exposes. A screen gets its dependencies by calling the matching inject method with itself. After
 * that call, Dagger has filled that screen's @Inject members. Bindings marked @PerActivity in
 * those modules are created once per component instance, so screens injected through the same
 * instance share them. For example, a DashboardActivity and a BasketFragment injected from one
 * instance receive the same basket presenter.
 */
package pl.cysator.answer.dashboard.di.component;

import dagger.Subcomponent;

import pl.cysator.answer.checkout.di.CheckoutModule;
import pl.cysator.answer.common.di.annotations.PerActivity;
import pl.cysator.answer.dashboard.board.view.DashboardActivity;
import pl.cysator.answer.dashboard.brands.view.BrandsFragment;
import pl.cysator.answer.dashboard.categories.view.CategoriesFragment;
import pl.cysator.answer.dashboard.di.module.DashboardModule;
import pl.cysator.answer.dashboard.orderSummary.view.OrderSummaryFragment;
import pl.cysator.answer.dashboard.products.details.view.ProductDetailsView;
import pl.cysator.answer.dashboard.products.details.view.fragments.ProductDetailsContainerFragment;
import pl.cysator.answer.dashboard.products.list.view.ProductListFragment;
import pl.cysator.answer.dashboard.rightDrawer.answearClub.view.AnswearClubActivity;
import pl.cysator.answer.dashboard.rightDrawer.contactAnswear.view.ContactAnswearActivity;
import pl.cysator.answer.dashboard.rightDrawer.view.ProfileView;
import pl.cysator.answer.dashboard.search.SearchFragment;
import pl.cysator.answer.dashboard.storage.basket.view.BasketFragment;
import pl.cysator.answer.dashboard.storage.closet.view.ClosetFragment;
import pl.cysator.answer.dashboard.tiles.view.DashboardTilesFragment;
import pl.cysator.answer.indexing.IndexedAppActivity;

@PerActivity
@Subcomponent(
        modules = {
                DashboardModule.class,
                CheckoutModule.class
        }
)
public interface AnswearActivityComponent {

    void inject(DashboardActivity activity);

    void inject(BrandsFragment brandsFragment);

    void inject(CategoriesFragment categoriesFragment);

    void inject(OrderSummaryFragment orderSummaryFragment);

    void inject(ProductDetailsView productDetailsView);

    void inject(ProductDetailsContainerFragment productDetailsContainerFragment);

    void inject(ProductListFragment productListFragment);

    void inject(AnswearClubActivity answearClubActivity);

    void inject(ContactAnswearActivity contactAnswearActivity);

    void inject(ProfileView profileView);

    void inject(SearchFragment searchFragment);

    void inject(BasketFragment basketFragment);

    void inject(ClosetFragment closetFragment);

    void inject(DashboardTilesFragment dashboardTilesFragment);

    void inject(IndexedAppActivity indexedAppActivity);
}
