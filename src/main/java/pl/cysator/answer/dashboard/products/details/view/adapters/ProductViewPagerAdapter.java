/*
 * Supplies five ProductDetailsView pages to a ViewPager through an InfinitePagerAdapter wrapper
 * that it installs itself, so the pager scrolls endlessly over the same five views. Views are
 * created once per key 0 to 4 and cached in viewMap. populateIds stores parallel lists of product
 * ids and default-variant ids, and populateIdList maps each list index to a view key relative to
 * the pager's current item, with index 2 landing on the current page. instantiateItem calls
 * populateIdList, so populateIds must run before the first page is created.
 */
package pl.cysator.answer.dashboard.products.details.view.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.antonyt.infiniteviewpager.InfinitePagerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.cysator.answer.common.callbacks.FragmentCommunicationListener;
import pl.cysator.answer.dashboard.di.component.AnswearActivityComponent;
import pl.cysator.answer.dashboard.products.details.view.ProductDetailsView;
import pl.cysator.answer.dashboard.products.details.view.ProductViewConfig;
import pl.cysator.answer.dashboard.products.details.view.fragments.ProductDetailsContainerFragment;

public class ProductViewPagerAdapter extends PagerAdapter {

    public static final String TAG = "ProductViewPagerAdapter";

    /**
     * Fixed page count, and also the modulus for every key calculation below.
     */
    private static final int DISPLAYED_ITEMS = 5;

    private AnswearActivityComponent component;
    private final ViewPager viewPager;
    private FragmentManager fragmentManager;
    private FragmentCommunicationListener fragmentCommunicationListener;
    private List<Integer> viewIdList;
    private List<Integer> viewDefaultVariantsIdList;
    private int detailsSourceId;
    /**
     * Keyed 0 to 4. Views stay here after destroyItem, so a returning page reuses the same view.
     */
    private Map<Integer, ProductDetailsView> viewMap;

    public ProductViewPagerAdapter(AnswearActivityComponent component,
                                   ViewPager viewPager, FragmentManager fragmentManager,
                                   FragmentCommunicationListener fragmentCommunicationListener,
                                   int detailsSourceId) {
        this.component = component;
        this.viewPager = viewPager;
        this.fragmentManager = fragmentManager;
        this.fragmentCommunicationListener = fragmentCommunicationListener;
        viewMap = new HashMap<>(5);
        InfinitePagerAdapter infinityAdapter = new InfinitePagerAdapter(this);
        viewPager.setAdapter(infinityAdapter);
        this.detailsSourceId = detailsSourceId;
    }

    @Override
    public int getCount() {
        return DISPLAYED_ITEMS;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ProductDetailsView view = viewMap.get(position);
        if (view == null) {
            view = new ProductDetailsView(container.getContext());
            view.setFragmentManager(fragmentManager);
            viewMap.put(position, view);
        }
        view.setFragmentCommunicationListener(fragmentCommunicationListener);
        view.setComponent(component);

        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Reassigns product ids to every cached view, including the one just added.
        populateIdList();
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setComponent(AnswearActivityComponent component) {
        this.component = component;
    }

    public void setFragmentCommunicationListener(FragmentCommunicationListener fragmentCommunicationListener) {
        this.fragmentCommunicationListener = fragmentCommunicationListener;
    }

    public ProductDetailsView getViewAt(int position) {
        return viewMap.get(position);
    }

    public void populateIds(ProductViewConfig config) {
        this.viewIdList = config.getViewIdList();
        this.viewDefaultVariantsIdList = config.getDefaultVariantsIds();
        populateIdList();
    }

    /**
     * Reloads the product at id index 2, the one mapped to the current page, with the loader shown
     * and the caller's softRefresh flag.
     */
    public void refreshCurrentId(boolean softRefresh) {
        int currentItem = viewPager.getCurrentItem();
        int position = calculateRealPosition(2 - currentItem, 2);
        ProductDetailsView view = viewMap.get(position);
        Integer productId = viewIdList.get(2);
        Integer defaultVariantsId = viewDefaultVariantsIdList.get(2);
        view.setProductId(productId, defaultVariantsId, true, softRefresh, shouldShowSelectedSize());
    }

    public void sendCurrentItemShownInfo() {
        int currentItem = viewPager.getCurrentItem();
        int position = calculateRealPosition(2 - currentItem, 2);
        if (viewMap.get(position) != null) {
            viewMap.get(position).onItemShown();
        }
    }

    /**
     * True once any page has been instantiated, since views are only added to viewMap there.
     */
    public boolean hasAdapterAnyItems() {
        return viewMap != null && viewMap.size() > 0;
    }

    private void populateIdList() {
        int currentItem = viewPager.getCurrentItem();
        int offset = 2 - currentItem;
        for (int i = 0; i < viewIdList.size(); i++) {
            int viewMapKey = calculateRealPosition(offset, i);
            ProductDetailsView view = viewMap.get(viewMapKey);
            Integer productId = viewIdList.get(i);
            Integer defaultVariantsId = viewDefaultVariantsIdList.get(i);
            // An id of -1 leaves that view's content unchanged. A key with no view yet is skipped
            // and is filled when its page is instantiated, which reruns this method.
            if (view == null || productId == -1) continue;
            view.setOpenedDetailsSource(detailsSourceId);
            // The loader is shown only for keys one step either side of currentItem, wrapping around.
            boolean showLoader = isCurrentNeighbour(currentItem, viewMapKey);
            view.setProductId(productId, defaultVariantsId, showLoader, true, shouldShowSelectedSize());
        }
    }

    /**
     * The selected size is shown only when details were opened from the basket.
     */
    private boolean shouldShowSelectedSize() {
        return detailsSourceId == ProductDetailsContainerFragment.DetailsSource.BASKET.ordinal();
    }

    // Maps an id list index to its key in viewMap, wrapping around the displayed items.
    private int calculateRealPosition(int offset, int i) {
        // Example: current item 3 gives offset -1, so index 0 maps to key 1 and index 2 to key 3.
        // Current item 0 gives offset 2, so index 0 becomes -2, which wraps to key 3, and index 2
        // maps to key 0.
        int result = i - offset;
        result = result < 0 ? result + DISPLAYED_ITEMS : result;
        return result % DISPLAYED_ITEMS;
    }

    private boolean isCurrentNeighbour(int currentItem, int positionToCheck) {
        // The double modulus keeps the key in 0 to 4 even for a negative item. For current item 7
        // the key is 2, and its neighbours are keys 1 and 3.
        int currentKey = ((currentItem % DISPLAYED_ITEMS) + DISPLAYED_ITEMS) % DISPLAYED_ITEMS;
        return positionToCheck == (currentKey + DISPLAYED_ITEMS - 1) % DISPLAYED_ITEMS
                || positionToCheck == (currentKey + 1) % DISPLAYED_ITEMS;
    }
}
