/*
 * Hosts screens opened from an incoming intent. Each intent's extras or VIEW data string goes to
 * the presenter, which answers by asking this activity to show a product list, product details or
 * an info dialog, or to restart the app. Screens are fragments added into one container, and each
 * gets this activity as its communication listener so it can ask for product details. The base
 * class is given no toolbar, title or back button; the bound back and home buttons are wired here
 * instead.
 */
package pl.cysator.answer.indexing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.cysator.answer.AnswearApp;
import pl.cysator.answer.R;
import pl.cysator.answer.common.FragmentActions;
import pl.cysator.answer.common.base.BaseFragment;
import pl.cysator.answer.common.callbacks.FragmentCommunicationListener;
import pl.cysator.answer.common.helpers.DialogUtils;
import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpActivity;
import pl.cysator.answer.dashboard.di.component.AnswearActivityComponent;
import pl.cysator.answer.dashboard.products.details.view.fragments.ProductDetailsContainerFragment;
import pl.cysator.answer.dashboard.products.list.view.ProductListFragment;
import pl.cysator.answer.dashboard.products.model.ProductQueryModel;
import pl.cysator.answer.firstLaunch.splash.SplashActivity;

public class IndexedAppActivity extends MvpActivity<IndexedAppMvp.IndexedAppView>
        implements IndexedAppMvp.IndexedAppView, FragmentCommunicationListener {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.back_toolbar)
    ImageView backButton;
    @BindView(R.id.home_toolbar)
    ImageButton homeButton;
    /**
     * createPresenter returns this field, so it is null unless initInjections has already run.
     */
    @Inject
    IndexedAppMvp.IndexedAppPresenter presenter;
    private AnswearActivityComponent answearActivityComponent;


    @Override
    protected void initInjections() {
        // The component comes from the app's dashboard component for this activity and is kept so
        // it stays reachable after injection.
        answearActivityComponent = AnswearApp.get(this).getDashboardComponent(this);
        answearActivityComponent.inject(this);
    }

    @Override
    protected MvpPresenter<IndexedAppMvp.IndexedAppView> createPresenter() {
        return presenter;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_indexed_container;
    }

    @Override
    protected Toolbar getToolbar() {
        // Together with the next two methods this returns null, 0 and false. Toolbar clicks are
        // wired in setupToolbarListeners instead.
        return null;
    }

    @Override
    protected int getToolbarTitleRes() {
        return 0;
    }

    @Override
    protected boolean shouldDisplayBackButton() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unless a fragment was restored, the launch intent goes through the same handler as later
        // intents, so both behave alike. It runs after super.onCreate because the handler uses the
        // presenter. Restored fragments are kept and get this activity as their listener again.
        if (getSupportFragmentManager().findFragmentById(R.id.indexed_fragment_container) == null) {
            onNewIntent(getIntent());
        }
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).setFragmentCommunicationListener(this);
            }
        }
        // Uses backButton and homeButton, which must already be bound at this point.
        setupToolbarListeners();
    }

    private void setupToolbarListeners() {
        backButton.setOnClickListener(view -> onBackPressed());
        homeButton.setOnClickListener(view -> restartApp());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Extras win: if the intent has any extras, the bundle goes to the presenter and the data
        // string is ignored. Otherwise only an ACTION_VIEW intent with data is passed on, as its
        // string, and any other intent does nothing. Example: a VIEW intent with a URI and no
        // extras reaches onIntentFetched(String), while the same intent with one extra reaches
        // onIntentFetched(Bundle).
        String action = intent.getAction();
        String dataString = intent.getDataString();

        Bundle extras = intent.getExtras();

        if (extras != null) {
            presenter.onIntentFetched(extras);
        } else {
            if (Intent.ACTION_VIEW.equals(action) && dataString != null) {
                presenter.onIntentFetched(dataString);
            }
        }

    }


    @Override
    public void showProductList(ProductQueryModel query) {
        // The listener is set before the commit so the fragment can report actions as soon as it
        // is attached.
        ProductListFragment productListFragment = ProductListFragment.getIndexedInstance(query);
        productListFragment.setFragmentCommunicationListener(this);
        // No back stack entry is added, so back does not pop this transaction. It acts as the base
        // screen in the container.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_start, R.anim.slide_out_start, R.anim.slide_out_end, R.anim.slide_in_end)
                .add(R.id.indexed_fragment_container, productListFragment, ProductListFragment.TAG).commit();
    }

    @Override
    public void showInfoDialog() {
        // The toolbar is hidden so only the dialog shows. The dialog's listener finishes the
        // activity.
        toolbar.setVisibility(View.GONE);
        DialogUtils.createInformationDialogWithListener(this, getString(R.string.not_handled_address_message),
                view -> finish()).show();
    }

    @Override
    public void onFragmentAction(FragmentActions action, Bundle args) {
        // Only SHOW_PRODUCT_DETAILS is handled; every other action is ignored.
        switch (action) {
            case SHOW_PRODUCT_DETAILS:
                showProductDetails(args);
                break;
            default:
                break;
        }
    }

    @Override
    public void showProductDetails(int productId) {
        // Builds one-element lists from a bare id. Example: productId 42 gives selected id 0,
        // selected variant id 42, products [0], variants [42] and add-to-basket source -1, the
        // same default the Bundle path uses.
        List<Integer> products = new ArrayList<>();
        products.add(0);

        List<Integer> variants = new ArrayList<>();
        variants.add(productId);

        ProductDetailsContainerFragment productDetailsContainerFragment = ProductDetailsContainerFragment.getInstance(0, productId,
                products, variants, -1);

        productDetailsContainerFragment.setFragmentCommunicationListener(this);
        // Like the product list, this screen is added without a back stack entry.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_start, R.anim.slide_out_start, R.anim.slide_out_end, R.anim.slide_in_end)
                .add(R.id.indexed_fragment_container, productDetailsContainerFragment,
                        ProductDetailsContainerFragment.TAG).commit();
    }

    @Override
    public void restartApp() {
        Intent intent = new Intent(IndexedAppActivity.this, SplashActivity.class);
        // CLEAR_TASK with NEW_TASK empties the current task before the splash screen starts, so
        // back cannot return here. finish also ends this instance at once.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void showProductDetails(Bundle args) {
        // Reads the keys a fragment puts in its action bundle. A missing int key reads as 0, a
        // missing add_to_basket_source as -1, and a missing list as null.
        ProductDetailsContainerFragment productDetailsContainerFragment = ProductDetailsContainerFragment.getInstance(
                args.getInt("selected_id"), args.getInt("selected_variant_id"),
                args.getIntegerArrayList("product_ids"), args.getIntegerArrayList("variant_ids"),
                args.getInt("add_to_basket_source", -1));
        productDetailsContainerFragment.setFragmentCommunicationListener(this);
        // Unlike the id-based path, this screen goes on the back stack under its tag, so back
        // removes it and shows the screen beneath.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_start, R.anim.slide_out_start, R.anim.slide_out_end, R.anim.slide_in_end)
                .addToBackStack(ProductDetailsContainerFragment.TAG)
                .add(R.id.indexed_fragment_container, productDetailsContainerFragment,
                        ProductDetailsContainerFragment.TAG).commit();
    }
}
