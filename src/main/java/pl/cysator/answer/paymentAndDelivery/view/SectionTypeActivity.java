/*
 * Abstract screen that lists sections in a vertical RecyclerView under a header and returns the
 * chosen id to its caller. Subclasses supply the header string and the presenter, and
 * createPresenter stores that presenter so the save button can reach it. Pressing save passes the
 * default-type checkbox state to the presenter. The presenter answers by calling showItemList,
 * refreshList, showErrorForNoSelection or closeWithSuccess. The chosen id travels back in the
 * result Intent under a private key that getIdFromIntent reads.
 */
package pl.cysator.answer.paymentAndDelivery.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.List;

import pl.cysator.answer.R;
import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpActivity;
import pl.cysator.answer.paymentAndDelivery.mvp.HeaderTypeMvp;
import pl.cysator.answer.views.CustomCheckbox;

public abstract class SectionTypeActivity extends MvpActivity<HeaderTypeMvp.HeaderTypeView> implements HeaderTypeMvp.HeaderTypeView {

    public static final String TAG = SectionTypeActivity.class.getSimpleName();

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.button_delivery_save)
    Button buttonDeliverySave;
    @BindView(R.id.text_sections_header)
    TextView textSectionsHeader;
    @BindView(R.id.default_type_checkbox)
    CustomCheckbox defaultTypeCheckbox;

    /**
     * Set by createPresenter. The save click handler dereferences it, so it must be set before any
     * click arrives.
     */
    HeaderTypeMvp.HeaderTypePresenter presenter;

    @StringRes
    protected abstract int getHeaderTitle();

    protected abstract HeaderTypeMvp.HeaderTypePresenter makePresenter();

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_section_type;
    }

    @Override
    protected MvpPresenter<HeaderTypeMvp.HeaderTypeView> createPresenter() {
        // Keeps the presenter under its HeaderTypePresenter type so the click handler can call
        // onSaveClick on it. The same object is also handed to the base class.
        this.presenter = makePresenter();
        return presenter;
    }

    @Override
    protected boolean shouldDisplayBackButton() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        textSectionsHeader.setText(getHeaderTitle());
        final SectionTypeActivity activity = this;
        // The checkbox is read when the click happens, so the presenter gets its state at the
        // moment of saving rather than at creation.
        buttonDeliverySave.setOnClickListener(v -> activity.presenter.onSaveClick(activity.defaultTypeCheckbox.isChecked()));
    }

    @Override
    public void showItemList(List<SectionModel> list) {
        // Each call builds a new adapter over the given list and replaces any earlier one.
        // refreshList instead redraws the current adapter.
        recycler.setAdapter(new HeaderRecyclerAdapter(list));
    }

    @Override
    public void closeWithSuccess(String selectedId) {
        Intent intent = new Intent();
        // The id goes back with RESULT_OK, and getIdFromIntent reads it with the same key.
        intent.putExtra(KEY_SELECTED_TYPE, selectedId);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void refreshList() {
        RecyclerView.Adapter adapter = recycler.getAdapter();
        // Before showItemList has run there is no adapter, so the refresh is skipped instead of
        // failing.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showErrorForNoSelection() {
        Toast.makeText(SectionTypeActivity.this, R.string.payment_type_error_no_selection, Toast.LENGTH_SHORT).show();
    }

    private static final String KEY_SELECTED_TYPE = "SELECTED_TYPE";

    /**
     * Returns null when the Intent lacks this extra, and data itself must not be null.
     */
    public static String getIdFromIntent(Intent data) {
        return data.getStringExtra(KEY_SELECTED_TYPE);
    }
}
