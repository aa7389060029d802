/*
 * Supplies the dashboard's view pager with one ContainerFragment per DashboardPagerItem, with each
 * position used as the enum ordinal. Each instantiated page is recorded in a SparseArray keyed by
 * position and removed on destroy, so lookups only see pages the pager currently holds. Every
 * BaseFragment page gets this adapter as its communication listener, and the adapter relays each
 * action to the listener set from outside. A creation listener is handed to every tab except
 * search, so it must be set before the pages are made.
 */
package pl.cysator.answer.dashboard.board.view;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import pl.cysator.answer.common.FragmentActions;
import pl.cysator.answer.common.base.BaseFragment;
import pl.cysator.answer.common.callbacks.FragmentCommunicationListener;

public class AnswearPagerAdapter extends FragmentStatePagerAdapter implements FragmentCommunicationListener {

    /**
     * Live pages by position, filled in instantiateItem and cleared in destroyItem; its size is
     * the number of pages held now, which can be less than getCount.
     */
    SparseArray<Fragment> registeredFragments = new SparseArray<>();
    private ContainerFragment.OnViewCreatedListener onFragmentCreatedListener;
    private FragmentCommunicationListener fragmentCommunicationListener;


    public AnswearPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public Fragment getFragmentAt(int position) {
        return registeredFragments.get(position);
    }

    public int getFragmentCount() {
        return registeredFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Position is taken as the ordinal, and ordinals equal ids here (HOME 0 to BASKET 4). So
        // position 3 yields the CLOSET container, and BASKET is reached only through default.
        switch (DashboardPagerItem.values()[position]) {
            case HOME:
                return ContainerFragment.getInstance(onFragmentCreatedListener, DashboardPagerItem.HOME.getId());
            case CLOSET:
                return ContainerFragment.getInstance(onFragmentCreatedListener, DashboardPagerItem.CLOSET.getId());
            case CATEGORIES:
                return ContainerFragment.getInstance(onFragmentCreatedListener, DashboardPagerItem.CATEGORIES.getId());
            case SEARCH:
                // The search container gets no creation listener, so onFragmentCreated is never
                // reported for it.
                return ContainerFragment.getInstance(DashboardPagerItem.SEARCH.getId());
            default:
                return ContainerFragment.getInstance(onFragmentCreatedListener, DashboardPagerItem.BASKET.getId());
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may return a fragment restored from saved state instead of a new one from
        // getItem, so the listener is attached here to cover both paths.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).setFragmentCommunicationListener(this);
        }
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return DashboardPagerItem.values().length;
    }

    public int getFragmentPosition(Class fragmentClass) {
        for (int i = 0; i < registeredFragments.size(); i++) {
            // Matches the exact runtime class, so subclasses do not match. When nothing matches, 0
            // is returned, which is also HOME's position.
            if (registeredFragments.valueAt(i).getClass().equals(fragmentClass)) {
                return registeredFragments.keyAt(i);
            }
        }
        return 0;
    }

    @Override
    public void onFragmentAction(FragmentActions fragmentAction, Bundle data) {
        // Actions that arrive before a listener is set are dropped.
        if (fragmentCommunicationListener != null) {
            fragmentCommunicationListener.onFragmentAction(fragmentAction, data);
        }
    }

    public void setOnFragmentCreatedListener(ContainerFragment.OnViewCreatedListener listener) {
        this.onFragmentCreatedListener = listener;
    }

    public void setFragmentCommunicationListener(FragmentCommunicationListener listener) {
        fragmentCommunicationListener = listener;
    }
}
