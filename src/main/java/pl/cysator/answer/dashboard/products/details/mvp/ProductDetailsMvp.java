/*
 * Declares the contract for a single product's detail screen. The view renders the product's data,
 * pictures, size list, colours and brand, shows or hides the size table, size popups and closet
 * view, shares content and sends shown-product info. The presenter takes the user's actions on
 * that screen, such as favourite, share, size or colour changes and closet adds, and reports login
 * state and the selected variant. onViewReadyWithProductId opens the screen for a product id and
 * default variant id.
 */
package pl.cysator.answer.dashboard.products.details.mvp;

import androidx.annotation.StringRes;

import java.util.List;

import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpView;
import pl.cysator.answer.dashboard.products.filters.model.FilterModel;
import pl.cysator.answer.dashboard.products.model.SizeViewModel;
import pl.cysator.answer.dashboard.products.model.entities.ImageModel;
import pl.cysator.answer.dashboard.products.model.entities.ProductDetailModel;
import pl.cysator.answer.dashboard.products.model.entities.ProductModel;
import pl.cysator.answer.dashboard.products.model.entities.ProductVariant;
import pl.cysator.answer.dashboard.views.ColorViewModel;

public interface ProductDetailsMvp {

	public interface ProductDetailsView extends MvpView {
		void showProductDetails(ProductModel productModel);

		void showProductPictures(List<ImageModel> imageModels);

		void showSizeList(List<SizeViewModel> sizes);

		void shareContent(String imageUrl);

		void changeFavouriteSelection();

		void showSizeTableDialog(int sizeTableId);

		void closeImageFullScreen();

		void showPopupWithSizes(List<FilterModel> filterModels, @StringRes int textRes);

		void hidePopup();

		void hideSizeTable();

		void showClosetView();

		void sendProductShownInfo(ProductDetailModel productDetailModel);

		void showBrandName(String vendor);

		void showColors(List<ColorViewModel> colors);
	}

	interface ProductDetailsPresenter extends MvpPresenter<ProductDetailsView> {
		void onViewReadyWithProductId(int id, int selectedDefaultVariantId, boolean addedToFav);

        void onFavoriteClick();

		void onShareClick();

		void onSizeChanged();

		void onShowSizeTableClick();

		void onCloseFullScreenClick();

		void onColorChanged();

		void onAddToClosetClick(List<FilterModel> filterModels, boolean allAddedToCloset);

		void onCancelPopupClick();

		boolean isUserLoggedIn();

        String getUserId();

        void onItemShown();

		ProductVariant getSelectedVariant();
	}
}
