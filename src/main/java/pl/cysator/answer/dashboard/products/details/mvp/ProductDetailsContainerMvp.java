/*
 * Declares the contract between the product-details container screen and its presenter, which
 * together page through products identified by default variant id. The view receives windows of
 * ids and a scroll blocker, and it reports basket outcomes. The presenter must get
 * onViewReadyWithProductId before any scroll or basket call, because those calls rely on the lists
 * it stores there.
 */
package pl.cysator.answer.dashboard.products.details.mvp;

import java.util.List;

import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpView;
import pl.cysator.answer.dashboard.products.details.view.ProductViewConfig;
import pl.cysator.answer.dashboard.products.details.view.ScrollBlocker;
import pl.cysator.answer.dashboard.products.model.entities.ProductDetailModel;
import pl.cysator.answer.dashboard.products.model.entities.ProductVariant;

public interface ProductDetailsContainerMvp {

	interface ProductDetailsContainerView extends MvpView {
		void populateIdsToViews(ProductViewConfig config);

		void setupScrollBlocker(ScrollBlocker blocker);

		void sendEventAddToBasketWithSuccess(ProductDetailModel productDetailModel);

		void sendEventAddToBasketWithError();

		void showSelectSizeView();

		void enableListeners();

		void showErrorAddingProductToBasket();

		void refreshCurrentItem();

		boolean isOpenedFromBasket();
	}

	interface ProductDetailsContainerPresenter extends MvpPresenter<ProductDetailsContainerView> {
		void onAddToBasket(ProductVariant size);

		int getCurrentProductId();

		int getCurrentProductDefaultVariantId();

		boolean isUserLoggedIn();

		String getUserId();

		/**
		 * The two list arguments are parallel: entry i of productIds belongs to entry i of
		 * productDefaultVariantIds.
		 */
		void onViewReadyWithProductId(int productId, int defaultVariantId, List<Integer> productIds, List<Integer> productDefaultVariantIds);

		void onScrolledToNext();

		void onScrolledToPrevious();
	}
}
