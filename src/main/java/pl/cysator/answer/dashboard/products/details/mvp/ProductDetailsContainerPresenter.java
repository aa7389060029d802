/*
 * Keeps a sliding window of up to five neighbouring products, taken from the full list the view
 * supplies, so the detail pager can swipe forward and back, and adds the selected product to the
 * basket. onViewReadyWithProductId seeds the window around the chosen default variant id.
 * onScrolledToNext and onScrolledToPrevious move currentlySelectedItem through the window and
 * extend it at its ends. Each window change sends a ProductViewConfig to the view and sets flags
 * on the ScrollBlocker it shares with the view. A basket add zips a details load with the cart
 * call and reports success or failure to the view.
 */
package pl.cysator.answer.dashboard.products.details.mvp;

import android.os.Handler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pl.cysator.answer.checkout.model.Cart;
import pl.cysator.answer.common.api.AnswearApiException;
import pl.cysator.answer.common.api.messages.AnswearMessagesProvider;
import pl.cysator.answer.common.mvp.model.UserRepository;
import pl.cysator.answer.common.mvp.presenter.MvpPresenterImp;
import pl.cysator.answer.dashboard.products.details.view.ProductViewConfig;
import pl.cysator.answer.dashboard.products.details.view.ScrollBlocker;
import pl.cysator.answer.dashboard.products.model.ProductRepository;
import pl.cysator.answer.dashboard.products.model.entities.ProductDetailModel;
import pl.cysator.answer.dashboard.products.model.entities.ProductVariant;
import pl.cysator.answer.dashboard.storage.basket.model.BasketRepository;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProductDetailsContainerPresenter extends MvpPresenterImp<ProductDetailsContainerMvp.ProductDetailsContainerView> implements ProductDetailsContainerMvp.ProductDetailsContainerPresenter {

	public static final String TAG = ProductDetailsContainerPresenter.class.getSimpleName();
	/**
	 * Milliseconds passed to Handler.postDelayed before the view's listeners are switched on after
	 * the first fill.
	 */
	private static final long ENABLE_VIEW_LISTENERS_DELAY = 300;
	/**
	 * Capacity of the window; when it is full, adding at one end drops the entry at the other end.
	 */
	private final int SAVED_PRODUCTS_SIZE = 5;
	private static final int SINGLE_ITEM = 1;
	private ProductRepository productRepository;
	private BasketRepository basketRepository;
	private AnswearMessagesProvider messagesProvider;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the presenter, so
     * delayed work runs there.
     */
    private Handler handler;
	/**
	 * Window of product ids, kept parallel to productDefaultVariantIds: every add and remove
	 * touches both lists at the same index.
	 */
	private List<Integer> productIds;
	private List<Integer> productDefaultVariantIds;
	/**
	 * Stored by reference, so the inserts at index 0 in addItemToList also change the caller's
	 * lists.
	 */
	private List<Integer> allProductIds;
	private List<Integer> allProductDefaultVariantIds;
	private ScrollBlocker blocker;
	/**
	 * Holds a default variant id, not a position; positions are found with indexOf on the window
	 * or the full lists.
	 */
	private int currentlySelectedItem;
	/**
	 * True while fillProductQueue builds the first window; cleared once a next product is added or
	 * found missing.
	 */
	private boolean blockNextLoadingWhileSettingUpView = false;
	private UserRepository userRepository;

	public ProductDetailsContainerPresenter(ProductRepository productRepository,
			BasketRepository basketRepository,
			UserRepository userRepository,
			AnswearMessagesProvider messagesProvider) {
		this.productRepository = productRepository;
		this.basketRepository = basketRepository;
		this.messagesProvider = messagesProvider;
        handler = new Handler();
		productIds = new ArrayList<>();
		productDefaultVariantIds = new ArrayList<>();
		blocker = new ScrollBlocker();
		this.userRepository = userRepository;
	}

	@Override
	public boolean isUserLoggedIn() {
		return userRepository.isUserLoggedIn();
	}

	@Override
	public String getUserId() {
		return userRepository.getUserId();
	}

	@Override
	public void onViewReadyWithProductId(int productId, int selectedDefaultVariantId, List<Integer> allProductIds, List<Integer> allProductDefaultVariantIds) {
		// Resets the window to the chosen product alone; fillProductQueue then grows it by up to
		// two products on each side.
		this.productIds.clear();
		this.productIds.add(productId);
		this.productDefaultVariantIds.clear();
		this.productDefaultVariantIds.add(selectedDefaultVariantId);

		this.allProductIds = allProductIds;
		this.allProductDefaultVariantIds = allProductDefaultVariantIds;
		currentlySelectedItem = selectedDefaultVariantId;

		populateViewIds();
        fillProductQueue(selectedDefaultVariantId);
		view.setupScrollBlocker(blocker);
	}

	@Override
	public void onScrolledToNext() {
		// Scrolls that arrive while the first window is still being built are dropped.
		if (blockNextLoadingWhileSettingUpView) {
			return;
		}
		blocker.setScrollPrevEnabled(true);
		boolean loadNext = true;
		int selectedPosition = 0;
		// The last window entry is never matched, so when it is selected the selection stays put
		// and the window is extended instead.
		Iterator<Integer> iterator = productDefaultVariantIds.iterator();
		while (iterator.hasNext()) {
			int currentId = iterator.next();
			if (!iterator.hasNext()) {
				break;
			}
			if (currentId == currentlySelectedItem) {
				currentlySelectedItem = iterator.next();
				if (lastItemInAllVariantsList() == currentlySelectedItem) {
					blocker.setScrollNextEnabled(false);
				}
				// With a full window, a step from position 2 keeps loadNext true, so one product
				// is appended and the oldest dropped; with a smaller window every step loads.
				// Example: all [10,20,30,40,50,60], window [10,20,30,40,50], 30 selected: 40
				// becomes selected, 60 is appended and 10 dropped, giving [20,30,40,50,60] with 40
				// at position 2.
				if (isLastSelected(selectedPosition)) {
					break;
				}
				loadNext = false;
				populateViewIds();
				break;
			}
			selectedPosition++;
		}

		// Extends from the full-list position of the window's last entry.
		if (loadNext && tryToAddNextProduct(allProductDefaultVariantIds.indexOf(lastItemInCurrentVariantsList()))) {
			onNextProductLoaded();
		}
	}

	private boolean isLastSelected(int selected) {
		// True at the middle position, or whenever the window is not full.
		return selected == 2 || productIds.size() != SAVED_PRODUCTS_SIZE;
	}

	private int lastItemInCurrentVariantsList() {
		return productDefaultVariantIds.get(productDefaultVariantIds.size() - 1);
	}

	private int lastItemInAllVariantsList() {
		return allProductDefaultVariantIds.get(allProductDefaultVariantIds.size() - 1);
	}

	@Override
	public void onScrolledToPrevious() {
		blocker.setScrollNextEnabled(true);
		calculateSelectedItemAfterPrevShift();
		// A selection below index 2 (SAVED_PRODUCTS_SIZE / 2) prepends the product before the
		// window's first entry. Example: window [20,30,40,50,60] with 40 selected moves to 30 at
		// index 1, so 10 is prepended and 60 dropped, putting 30 back at index 2.
		if (productDefaultVariantIds.indexOf(currentlySelectedItem) < SAVED_PRODUCTS_SIZE / 2) {
			tryToAddPreviousProduct(allProductDefaultVariantIds.indexOf(firstItem()));
		} else {
			populateViewIds();
		}
	}

	@Override
	public void onAddToBasket(ProductVariant variant) {
		if (variant != null) {
			int selectedProductToAdd = productDefaultVariantIds.indexOf(currentlySelectedItem);
			ProductDetailsContainerPresenter that = this;

			// zipWith emits only after both the details load and the basket call have emitted, and
			// it pairs them into one ProductDetailModel; an error from either goes to
			// onAddToBasketError.
			productRepository.loadProductDetails(productIds.get(selectedProductToAdd), currentlySelectedItem)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.zipWith(addToBasket(variant), (productModel, cart) -> new ProductDetailModel(productModel, variant.getProductInfo().getId()))
					.subscribe(productDetailsModel -> that.onProductAdded(productDetailsModel), throwable -> that.onAddToBasketError(throwable));
		} else {
			// A null variant means no size was chosen.
			view.showSelectSizeView();
			view.showAlertView(messagesProvider.getActionMessage("FORM_MISSING_SIZE_MESSAGE"), false);
			view.sendEventAddToBasketWithError();
		}

	}

	@Override
	public int getCurrentProductId() {
		// Looks in the full lists rather than the window, and returns -1 when the selected id is
		// absent.
		int currentProductPosition = allProductDefaultVariantIds.indexOf(currentlySelectedItem);
		return currentProductPosition != -1 ? allProductIds.get(currentProductPosition) : -1;
	}

	@Override
	public int getCurrentProductDefaultVariantId() {
		return currentlySelectedItem;
	}

	private Observable<Cart> addToBasket(ProductVariant variant) {
		// Logged-in users add through the API on the io scheduler; otherwise one item is added
		// locally.
		if (userRepository.isUserLoggedIn()) {
			return basketRepository.addProductAsLogged(variant.getProductInfo().getId())
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread());
		} else {
			return basketRepository.addProductLocally(variant.getProductInfo().getId(), SINGLE_ITEM);
		}
	}

	private void onAddToBasketError(Throwable error) {
		// A result can arrive after the view has detached, in which case nothing is shown.
		if (!isViewAttached()) return;
		if (error instanceof AnswearApiException) {
			view.showAlertView(messagesProvider.getErrorMessage(((AnswearApiException) error).getCode()), false);
			view.refreshCurrentItem();
		} else {
			view.showErrorAddingProductToBasket();
		}
	}

	private void onProductAdded(ProductDetailModel productDetailModel) {
		if (!isViewAttached()) return;
		view.showAlertView(messagesProvider.getActionMessage("ADDED_TO_CART_MESSAGE"), true);
		view.sendEventAddToBasketWithSuccess(productDetailModel);
		// Only when the screen was opened from the basket is the added product merged into the
		// browsing lists.
		if (view.isOpenedFromBasket()) {
			addItemToList(productDetailModel);
		}
	}

	private void addItemToList(ProductDetailModel productDetailsModel) {
		// Both checks run before the full lists change; inserting into them first would make the
		// window check false and skip the prepend.
		if (productDefaultVariantIds.indexOf(currentlySelectedItem) == 0 && itemNotExistOnList(productDetailsModel.getProductModel().getDefaultVariantId())) {
			addPreviousToQueue(productDetailsModel.getProductModel().getId(), productDetailsModel.getProductModel().getDefaultVariantId());
		}
		if (itemNotExistOnList(productDetailsModel.getProductModel().getDefaultVariantId())) {
			allProductIds.add(0, productDetailsModel.getProductModel().getId());
			allProductDefaultVariantIds.add(0, productDetailsModel.getProductModel().getDefaultVariantId());
		}
	}

	private boolean itemNotExistOnList(int defaultVariantId) {
		return allProductDefaultVariantIds.indexOf(defaultVariantId) == -1;
	}

	private void calculateSelectedItemAfterPrevShift() {
		// selectedBefore starts at the first entry, so a selected first entry stays selected; any
		// other entry moves the selection to the entry just before it.
		Iterator<Integer> iterator = productDefaultVariantIds.iterator();
		int selectedBefore = firstItem();
		while (iterator.hasNext()) {
			int currentId = iterator.next();
			if (currentId == currentlySelectedItem) {
				currentlySelectedItem = selectedBefore;
				break;
			}
			selectedBefore = currentId;
		}
	}

	private int firstItem() {
		return productDefaultVariantIds.get(0);
	}

	private void populateViewIds() {
		// With no attached view the config is not sent; the next call rebuilds it from the current
		// lists.
		if (isViewAttached()) {
			view.populateIdsToViews(new ProductViewConfig(productIds, productDefaultVariantIds, currentlySelectedItem));
		}
	}

	private void fillProductQueue(int defaultVariantId) {
		blockNextLoadingWhileSettingUpView = true;
		Integer selectedIdPosition;
		// An id missing from the full list returns early: the window holds one product, the setup
		// flag stays set and no listener enabling is posted.
		if ((selectedIdPosition = allProductDefaultVariantIds.indexOf(defaultVariantId)) == -1) {
			return;
		}
		// Adds the products at +1 and, if that worked, at +2, then at -1 and -2. For position 2 of
		// [10,20,30,40,50,60] this gives [10,20,30,40,50].
		if(tryToAddNextProduct(selectedIdPosition)) {
			tryToAddNextProduct(selectedIdPosition + 1);
			onNextProductLoaded();
		}
		if (tryToAddPreviousProduct(selectedIdPosition)) {
			tryToAddPreviousProduct(selectedIdPosition - 1);
		}
        ProductDetailsContainerPresenter that = this;
        handler.postDelayed(() -> {
            if (that.isViewAttached()) {
                that.view.enableListeners();
            }
        }, ENABLE_VIEW_LISTENERS_DELAY);
	}
	private boolean tryToAddNextProduct(int selectedIdPosition) {
		// Takes a full-list position and appends the product that follows it.
		if(allProductDefaultVariantIds.size() > selectedIdPosition + 1) {
			addNextToQueue(allProductIds.get(selectedIdPosition + 1), allProductDefaultVariantIds.get(selectedIdPosition + 1));
			return true;
		} else {
			onLoadingNextError(new IndexOutOfBoundsException());
		}
		return false;
	}

	private boolean tryToAddPreviousProduct(int selectedIdPosition) {
		if(selectedIdPosition - 1 >= 0) {
			addPreviousToQueue(allProductIds.get(selectedIdPosition - 1), allProductDefaultVariantIds.get(selectedIdPosition - 1));
			return true;
		} else {
			onLoadingPrevError(new IndexOutOfBoundsException());
		}
		return false;
	}

	private void onLoadingNextError(Throwable throwable) {
		// Disables next only if the selection is already the window's last entry; the setup flag
		// is also cleared here.
		if (lastItemInCurrentVariantsList() == currentlySelectedItem) {
			blocker.setScrollNextEnabled(false);
		}
		throwable.printStackTrace();
		populateViewIds();
		blockNextLoadingWhileSettingUpView = false;
	}

	private void onLoadingPrevError(Throwable throwable) {
		if (firstItem() == currentlySelectedItem) {
			blocker.setScrollPrevEnabled(false);
		}
		populateViewIds();
	}

	private void onNextProductLoaded() {
		blockNextLoadingWhileSettingUpView = false;
	}

	private void addNextToQueue(int productId, int defaultVariantId) {
		// Dropping the first entry of both lists keeps them parallel and at SAVED_PRODUCTS_SIZE.
		if (productIds.size() == SAVED_PRODUCTS_SIZE) {
			productIds.remove(0);
			productDefaultVariantIds.remove(0);
		}
		blocker.setScrollNextEnabled(true);
		productIds.add(productId);
		productDefaultVariantIds.add(defaultVariantId);
		populateViewIds();
	}

	private void addPreviousToQueue(int newProduct, int defaultVariantId) {
		// Prepending to a full window drops the last entry of both lists.
		if (productIds.size() == SAVED_PRODUCTS_SIZE) {
			removeLast();
		}
		blocker.setScrollPrevEnabled(true);
		productIds.add(0, newProduct);
		productDefaultVariantIds.add(0, defaultVariantId);
		populateViewIds();
	}

	private void removeLast() {
		productIds.remove(productIds.size() - 1);
		productDefaultVariantIds.remove(productDefaultVariantIds.size() -1);
	}
}
