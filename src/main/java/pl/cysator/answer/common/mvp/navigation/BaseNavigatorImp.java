package pl.cysator.answer.common.mvp.navigation;

import android.content.Intent;

import androidx.annotation.CallSuper;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import pl.cysator.answer.R;
import pl.cysator.answer.common.base.BaseActivity;
import pl.cysator.answer.common.base.BaseFragment;

/**
 * Base class for any navigators which has to work as separate presenter in MVP.
 */
public abstract class BaseNavigatorImp<T extends BaseActivity> implements BaseNavigator{

    private static final String TAG = "BaseNavigatorImp";

    protected T activity;

    protected FragmentManager fragmentManager;

    /**
     * Initialization of the navigator and its fragment manager.
     *
     * @param activity that holds fragment manager
     */
    public BaseNavigatorImp(T activity) {
        this.activity = activity;
        // The fragment manager is taken from the constructor's activity. setActivity refreshes it
        // together with the activity.
        this.fragmentManager = this.activity.getSupportFragmentManager();
    }

    /**
     * This swaps the activity reference and takes fragmentManager from the new activity.
     */
    public void setActivity(T activity) {
        this.activity = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
    }


    @Override
    public void initView() {
    }

    /**
     * Clears references to the activity and the fragment manager.
     */
    @CallSuper
    @Override
    public void destroyView() {
        // After this, every helper that uses activity or fragmentManager throws
        // NullPointerException, so no navigation call may follow destroyView.
        this.activity = null;
        this.fragmentManager = null;
    }

    /*--------------------- Fragment Settings ---------------------*/

    /**
     * Helping method to check if fragment is currently visible. Especially
     * useful with non-animated transitions. (Check if user didn't back to the
     * previous screen).
     *
     * @param tag   string tag of the fragment
     * @return Is not null and is visible
     */
    protected boolean isVisible(String tag) {
        Fragment fragment = findByTag(tag);

        return fragment != null && fragment.isVisible();
    }

    /**
     * Simple backing to previous Fragment/Activity.
     */
    protected void goBack() {

        // If the back stack has entries, only the top transaction is popped. If it is empty, the
        // activity handles back itself.
        int fragmentsCount = fragmentManager.getBackStackEntryCount();

        if (fragmentsCount > 0) {
            fragmentManager.popBackStack();
        } else {
            activity.onBackPressed();
        }
    }

    protected void popAndRemoveFragment(String tag) {
        // Popping is synchronous and inclusive, so the entry named by tag and all entries above it
        // are gone before the lookup. A fragment with that tag that is still present is then
        // removed.
        fragmentManager.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        removeFragment(fragmentManager.findFragmentByTag(tag));
    }

    /**
     * Removes specified fragment from fragment activity.
     *
     * @param fragment fragment to remove, ignored when null
     */
    protected void removeFragment(Fragment fragment) {

        if (fragment != null) {
            fragmentManager
                    .beginTransaction()
                    .remove(fragment)
                    .commit();
        }
    }

    /*--------------------- Main Settings ---------------------*/

    /**
     * Runs new Activity.
     *
     * @param intent intent of the activity to start
     */
    protected void startActivity(Intent intent) {
        activity.startActivity(intent);
    }

    protected void startActivityForResult(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Transition with backstack.
     *
     * @param resourceId new fragment resource id
     * @param newFragment fragment to show
     * @param tag        new fragment tag
     */
    protected void replaceFragmentAndAddToBackstack(int resourceId,
                                                    BaseFragment newFragment, String tag) {
        replaceFragment(resourceId, newFragment, tag, true);
    }

    /**
     * For fragment replacing including adding to backstack if needed (with
     * animation already)
     */
    private void replaceFragment(int resourceId, BaseFragment newFragment, String tag,
                                 boolean addToBackstack) {

        final FragmentTransaction transaction = fragmentManager.beginTransaction();

        // The order is enter, exit, pop enter, pop exit. The last two play when this entry is
        // popped.
        transaction.setCustomAnimations(R.anim.slide_in_start, R.anim.slide_out_start, R.anim.slide_out_end, R.anim.slide_in_end);

        transaction.replace(resourceId, newFragment, tag);

        if (addToBackstack) {
            // The back stack entry is named after the fragment tag, so popAndRemoveFragment can
            // pop it by that same tag.
            transaction.addToBackStack(tag);
        }

        // This commits even after the activity saved its state, so the transaction can be lost on
        // restore instead of throwing.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Transition which replace fragments without adding to backstack.
     *
     * @param resourceId new fragment resource id.
     * @param newFragment fragment to show
     * @param tag        new fragment tag.
     */
    protected void replaceFragment(int resourceId, BaseFragment newFragment, String tag) {
        replaceFragment(resourceId, newFragment, tag, false);
    }

    /**
     * Adds the fragment only if it is not already added.
     */
    protected void addFragmentSafely(int resourceId, BaseFragment fragment, String tag) {

        // This checks only this instance. Another instance with the same tag can still be added.
        if (!fragment.isAdded()) {
            addFragment(resourceId, fragment, tag);
        }
    }

    /**
     * Adding fragment directly.
     */
    protected void addFragment(int resourceId, BaseFragment fragment, String tag) {

        // A plain commit throws IllegalStateException if called after the activity saved its
        // state, unlike replaceFragment.
        fragmentManager
                .beginTransaction()
                .add(resourceId, fragment, tag)
                .commit();
    }

    /**
     * Show Dialog Fragment.
     *
     * @param dialogFragment   to show.
     * @param tag              new fragment tag.
     */
    protected void showDialogFragment(DialogFragment dialogFragment, String tag) {
        dialogFragment.show(fragmentManager, tag);
    }

    /**
     * Simple method to find fragment.
     *
     * @param tag fragment tag
     * @return found fragment
     */
    protected Fragment findByTag(String tag) {
        return fragmentManager.findFragmentByTag(tag);
    }
}
