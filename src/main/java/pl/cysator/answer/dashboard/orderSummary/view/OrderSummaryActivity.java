package pl.cysator.answer.dashboard.orderSummary.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import pl.cysator.answer.R;
import pl.cysator.answer.checkout.model.CheckoutResult;
import pl.cysator.answer.common.base.BaseActivity;

/**
 * Hosts the order summary shown after a finished checkout. The screen has no toolbar; the
 * fragment's "back to shop" button finishes it.
 */
public class OrderSummaryActivity extends BaseActivity {

    private static final String KEY_CHECKOUT_RESULT = "CHECKOUT_RESULT";

    public static Intent getStartingIntent(Context context, CheckoutResult result) {
        Intent starter = new Intent(context, OrderSummaryActivity.class);
        starter.putExtra(KEY_CHECKOUT_RESULT, result);
        return starter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity gets its fragment back from the FragmentManager.
        if (savedInstanceState == null) {
            CheckoutResult result = getIntent().getParcelableExtra(KEY_CHECKOUT_RESULT);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, OrderSummaryFragment.getInstance(result), OrderSummaryFragment.TAG)
                    .commit();
        }
    }

    /**
     * A single frame container, the same one the dashboard tabs use.
     */
    @Override
    protected int getLayout() {
        return R.layout.fragment_tab_container;
    }

    @Override
    protected Toolbar getToolbar() {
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
}
