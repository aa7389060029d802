/*
 * Holds a per-tab stack of child fragments inside fragment_container and uses the child fragment
 * manager's back stack for navigation within one pager tab. It reads its tab id from its arguments
 * in onCreate and reports that id to an optional creation listener once its view exists. It also
 * registers lifecycle callbacks that make it the communication listener of each child view created
 * and tell its own listener that the stack changed. Product detail, product list and brand actions
 * push a new child; brands and every unlisted action also go up to the parent listener. Back
 * presses go first to the visible child, then pop the stack.
 */
package pl.cysator.answer.dashboard.board.view;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import org.parceler.Parcels;

import java.io.Serializable;
import java.util.ArrayList;

import pl.cysator.answer.R;
import pl.cysator.answer.common.BundleBuilder;
import pl.cysator.answer.common.DashboardAction;
import pl.cysator.answer.common.FragmentActions;
import pl.cysator.answer.common.base.BaseFragment;
import pl.cysator.answer.common.callbacks.FragmentCommunicationListener;
import pl.cysator.answer.dashboard.board.leftDrawer.model.entities.MainCategories;
import pl.cysator.answer.dashboard.brands.view.BrandsFragment;
import pl.cysator.answer.dashboard.products.details.view.fragments.ProductDetailsContainerFragment;
import pl.cysator.answer.dashboard.products.list.view.ProductListFragment;
import pl.cysator.answer.dashboard.products.model.SelectedFilterModel;

public class ContainerFragment extends BaseFragment implements FragmentCommunicationListener {

    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    /**
     * Tab id read from the fragment_id argument; it stays 0, HOME's id, when there are no
     * arguments.
     */
    private int fragmentId;
    /**
     * Kept only in memory, not in the arguments, so a container re-created by the system has no
     * creation listener unless one is set again.
     */
    private OnViewCreatedListener fragmentCreationListener;

    /**
     * Only stores the listener; it is first consulted in onViewCreated.
     */
    public static ContainerFragment getInstance(OnViewCreatedListener onViewCreatedListener, int id) {
        ContainerFragment fragment = getInstance(id);
        fragment.setOnViewCreatedListener(onViewCreatedListener);
        return fragment;
    }

    public static ContainerFragment getInstance(int id) {
        ContainerFragment fragment = new ContainerFragment();
        Bundle arguments = new BundleBuilder()
                .putInt("fragment_id", id)
                .build();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id is read here rather than in getInstance, so it is also restored when the system
        // re-creates the fragment from its saved arguments.
        setupFromArguments();
    }

    private void setupFromArguments() {
        if (getArguments() == null) {
            return;
        }
        fragmentId = getArguments().getInt("fragment_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered before the creation listener is told, so any child added in response to
        // onFragmentCreated already triggers the callbacks.
        setupBackStackListener();
        if (fragmentCreationListener != null) {
            fragmentCreationListener.onFragmentCreated(fragmentId);
        }
    }

    @Override
    protected int getLayout() {
    return R.layout.fragment_tab_container;
    }

    /**
     * Returns true when the press was consumed inside this tab. For example, with two back stack
     * entries and a child that declines, one entry is popped and true is returned; with zero
     * entries, false lets the caller handle it.
     */
    @Override
    public boolean onBackPressed() {
        if (handleCurrentFragmentBack()) {
            return true;
        }

        if (isFirstFragmentVisible()) {
            return false;
        }

        removeLastFragment();
        return true;
    }

    private boolean handleCurrentFragmentBack() {
        Fragment visibleFragment = getVisibleFragment();
        // Only BaseFragment children take part in back handling; any other fragment never consumes
        // the press.
        if (visibleFragment != null && visibleFragment instanceof BaseFragment) {
            return ((BaseFragment) visibleFragment).onBackPressed();
        }
        return false;
    }

    @Override
    public void reloadView(DashboardAction action) {
        super.reloadView(action);
        Fragment visibleFragment = getVisibleFragment();
        if (visibleFragment != null && visibleFragment instanceof BaseFragment) {
            ((BaseFragment) visibleFragment).reloadView(action);
        }
    }

    public void setOnViewCreatedListener(OnViewCreatedListener listener) {
        this.fragmentCreationListener = listener;
    }

    @Override
    public void setFragmentCommunicationListener(FragmentCommunicationListener listener) {
        // Points the visible child back at this container, so its actions keep flowing through
        // onFragmentAction up to the new parent listener.
        super.setFragmentCommunicationListener(listener);
        setCommunicationListenerOnChildFragment(getVisibleFragment());
    }

    private void setupBackStackListener() {
        // Covers direct children only (recursive is false). Each child view creation is treated as
        // a stack change, which covers replacements, pops and plain additions.
        getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {

            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                setCommunicationListenerOnChildFragment(f);
                notifyFragmentBackStackChanged();
            }

            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
                // Clears a destroyed child's listener, so it can no longer call into this
                // container.
                if (f == null || !(f instanceof BaseFragment)) {
                    return;
                }
                ((BaseFragment) f).setFragmentCommunicationListener(null);
            }

        }, false);
    }

    private void setCommunicationListenerOnChildFragment(Fragment fragment) {
        if (fragment == null || !(fragment instanceof BaseFragment)) {
            return;
        }
        BaseFragment baseFragment = (BaseFragment) fragment;
        baseFragment.setFragmentCommunicationListener(this);
    }

    private void notifyFragmentBackStackChanged() {
        if (fragmentCommunicationListener != null) {
            // Sent with null data, so receivers of this action must not read the bundle.
            fragmentCommunicationListener.onFragmentAction(FragmentActions.FRAGMENT_BACK_STACK_CHANGED, null);
        }
    }

    public void replaceFragment(final BaseFragment destination, String tag, boolean addToBackStack) {
        // Set before the commit so the new child can report actions at once; the lifecycle
        // callback sets it again when the child's view is created.
        destination.setFragmentCommunicationListener(this);
        // The four animations are enter, exit, and the pair used when this transaction is popped.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_start, R.anim.slide_out_start, R.anim.slide_out_end, R.anim.slide_in_end)
                .replace(R.id.fragment_container, destination, tag);
        if (addToBackStack) {
            // Only back-stacked replacements can be undone by back presses or removeLastFragment;
            // without this, the current child is replaced for good.
            transaction.addToBackStack(tag);
        }
        // Commits even after state has been saved instead of throwing, though such a transaction
        // may be missing after a restore.
        transaction.commitAllowingStateLoss();
    }

    public void addFragment(final BaseFragment destination, String tag) {
        if (getChildFragmentManager() != null) {
            destination.setFragmentCommunicationListener(this);
            // A plain add with no back stack entry, so this child is the root that popStackToRoot
            // returns to. Unlike replaceFragment, commit throws if state is already saved.
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, destination, tag)
                    .commit();
        }
    }

    public void popStackToRoot() {
        // The count is read once, so the loop pops exactly the entries present at the start, and
        // each pop runs synchronously.
        int backStackEntries = getChildFragmentManager().getBackStackEntryCount();
        for (int i = 0; i < backStackEntries; i++) {
            getChildFragmentManager().popBackStackImmediate();
        }
    }

    public void removeLastFragment() {
        // Guarded so that a call at the root does nothing instead of popping an empty stack.
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStackImmediate();
        }
    }

    public Fragment getVisibleFragment() {
        // When the fragment is not attached, null is returned instead of querying the child
        // manager.
        if (!isAdded()) {
            return null;
        }
        // The fragment now in the container, which is the top of this tab's stack.
        return getChildFragmentManager().findFragmentById(R.id.fragment_container);
    }

    public boolean isFirstFragmentVisible() {
        // True whenever the back stack is empty, even while a root child added with addFragment is
        // shown.
        return getChildFragmentManager().getBackStackEntryCount() == 0;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager sets visibility only on this container, so it is passed to the visible child;
        // children deeper in the stack are not updated.
        passUserVisibleHintToInnerFragment(isVisibleToUser);
    }

    private void passUserVisibleHintToInnerFragment(boolean isVisibleToUser) {
        if (isAdded()) {
            Fragment visibleFragment = getVisibleFragment();
            if (visibleFragment != null) {
                visibleFragment.setUserVisibleHint(isVisibleToUser);
            }
        }
    }

    @Override
    public void onFragmentAction(FragmentActions fragmentAction, Bundle data) {
        // For example, SHOW_PRODUCTS_FROM_TILE pushes a product list and stops there, SHOW_BRANDS
        // pushes BrandsFragment and then falls into default, and any unlisted action is only
        // relayed.
        switch (fragmentAction) {
            case SHOW_PRODUCT_DETAILS:
                showProductDetails(data);
                break;
            case SHOW_PRODUCTS_FROM_TILE:
            case SHOW_PRODUCTS_FROM_BRANDS:
            case SHOW_PRODUCTS_FROM_CATEGORIES:
                showProductsList(data);
                break;
            case SHOW_BRANDS:
                showBrands(data);
                // the action is also passed on to the parent listener
            default:
                passAction(fragmentAction, data);
                break;
        }
    }

    private void passAction(FragmentActions fragmentAction, Bundle data) {
        if (fragmentCommunicationListener != null) {
            fragmentCommunicationListener.onFragmentAction(fragmentAction, data);
        }
    }

    private void showProductsList(Bundle data) {
        // Expects filter_model to hold a Parceler-wrapped SelectedFilterModel.
        Parcelable filterModel = data.getParcelable("filter_model");
        ProductListFragment productListFragment = ProductListFragment.getInstance((SelectedFilterModel) Parcels.unwrap(filterModel));
        replaceFragment(productListFragment, ProductListFragment.TAG, true);
    }

    private void showBrands(Bundle data) {
        // selected_main_category must hold a serialized MainCategories value; any other type fails
        // the cast.
        Serializable serializableMainCategory = data.getSerializable("selected_main_category");
        BrandsFragment brandsFragment = BrandsFragment.getInstance((MainCategories) serializableMainCategory);
        replaceFragment(brandsFragment, BrandsFragment.TAG, true);
    }

    private void showProductDetails(Bundle data) {
        // Missing int keys read as 0, except the open source, which defaults to -1; missing list
        // keys give null lists.
        int selectedId = data.getInt("selected_id");
        int selectedVariantId = data.getInt("selected_variant_id");
        ArrayList<Integer> productIds = data.getIntegerArrayList("product_ids");
        ArrayList<Integer> variantIds = data.getIntegerArrayList("variant_ids");
        int openSource = data.getInt("add_to_basket_source", -1);

        ProductDetailsContainerFragment productDetailsFragment = ProductDetailsContainerFragment.getInstance(selectedId, selectedVariantId, productIds, variantIds, openSource);

        replaceFragment(productDetailsFragment, ProductDetailsContainerFragment.TAG, true);
    }

    /**
     * Implemented by the pager's owner to learn, by tab id, which container has created its view.
     */
    public interface OnViewCreatedListener {

        void onFragmentCreated(int fragmentId);
    }
}
