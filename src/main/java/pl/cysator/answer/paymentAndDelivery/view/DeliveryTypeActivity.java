/*
 * A screen where the user picks a delivery type, optionally with a pickup region and place, and
 * saves the choice. The presenter drives it through the DeliveryTypeView methods. showItemList
 * builds the adapter, then the populate and selection methods pass data on to that adapter, and
 * closeWithSuccess hands back the chosen type and point id as the activity result. User actions
 * travel the other way, from the listener field and the adapter callbacks into the presenter.
 * Callers read the result with getIdForType and getIdForPoint, which use the same private extra
 * keys as closeWithSuccess.
 */
package pl.cysator.answer.paymentAndDelivery.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.List;

import javax.inject.Inject;

import pl.cysator.answer.AnswearApp;
import pl.cysator.answer.R;
import pl.cysator.answer.common.di.annotations.DeliveryPresenter;
import pl.cysator.answer.common.helpers.DialogUtils;
import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpActivity;
import pl.cysator.answer.paymentAndDelivery.model.delivery.DeliveryItem;
import pl.cysator.answer.paymentAndDelivery.mvp.DeliveryTypeMvp;
import pl.cysator.answer.views.CustomCheckbox;

public class DeliveryTypeActivity extends MvpActivity<DeliveryTypeMvp.DeliveryTypeView> implements DeliveryTypeMvp.DeliveryTypeView {

	/**
	 * These keys are shared by closeWithSuccess and the static getters. Changing a key on only one
	 * side breaks reading the result.
	 */
	private static final String KEY_SELECTED_TYPE = "SELECTED_TYPE";

	private static final String KEY_SELECTED_POINT_ID = "SELECTED_POINT_ID";

	public static final String TAG = DeliveryTypeActivity.class.getSimpleName();

	@Inject
	@DeliveryPresenter
	DeliveryTypeMvp.DeliveryTypePresenter presenter;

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
	 * This stays null until showItemList runs. The populate and selection methods call it
	 * directly, so the presenter must call showItemList before any of them.
	 */
	private DeliveryTypeWithPointAdapter adapter;

	/**
	 * Passes the adapter's delivery point events straight on to the presenter, with the same
	 * arguments.
	 */
	private DeliveryPointListener listener = new DeliveryPointListener() {
		@Override
		public void onDeliveryPointSectionSelected(SectionModel sectionModel) {
			presenter.withSection(sectionModel);
		}

		@Override
		public void onRegionSelected(int position) {
			presenter.onRegionSelected(position);
		}

		@Override
		public void onPlaceSelected(int position) {
			presenter.onPlaceSelected(position);
		}
	};

	public static Intent getStartingIntent(@NonNull Context context) {
		return new Intent(context, DeliveryTypeActivity.class);
	}

	/**
	 * recycler, textSectionsHeader and buttonDeliverySave are used only after super.onCreate
	 * returns, so they must be bound by then.
	 */
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
		textSectionsHeader.setText(R.string.delivery_type_header_text);
		DeliveryTypeActivity self = this;
		// The checkbox is read when the button is clicked, not when the listener is set, so
		// onSaveClick gets its current state.
		buttonDeliverySave.setOnClickListener(v -> self.presenter.onSaveClick(defaultTypeCheckbox.isChecked()));
	}

	@Override
	protected void initInjections() {
		AnswearApp.get(this).getAnswearComponent()
				.inject(this);
	}

	@Override
	protected MvpPresenter<DeliveryTypeMvp.DeliveryTypeView> createPresenter() {
		return presenter;
	}

	@Override
	protected int getLayout() {
		return R.layout.activity_section_type;
	}

	@Override
	protected Toolbar getToolbar() {
		return toolbar;
	}

	@Override
	protected int getToolbarTitleRes() {
		return R.string.delivery_type_title;
	}

	@Override
	protected boolean shouldDisplayBackButton() {
		return true;
	}

	@Override
	public void showItemList(List<SectionModel> sections, List<DeliveryItem> items) {
		// Each call builds a new adapter with the given sections and items and replaces any
		// earlier one on the recycler.
		adapter = new DeliveryTypeWithPointAdapter(sections, items);
		adapter.setDeliveryPointListener(listener);
		DeliveryTypeActivity self = this;
		adapter.setAdditionalInfoCallback(modifier -> self.presenter.onShowAdditionalInfoClick(modifier));
		// On every item selection, the presenter gets the adapter's currently selected item, not
		// the item passed to the callback.
		adapter.setOnItemSelectionListener(item -> self.presenter.withSection(self.adapter.getSelectedItem()));
		recycler.setAdapter(adapter);
	}

	@Override
	public void closeWithSuccess(@NonNull String type, String pointId) {
		Intent data = new Intent();
		data.putExtra(KEY_SELECTED_TYPE, type);
		data.putExtra(KEY_SELECTED_POINT_ID, pointId);
		setResult(RESULT_OK, data);

		finish();
	}

	@Override
	public void showErrorForNoSelection() {
		Toast.makeText(this, R.string.delivery_type_error_no_selection, Toast.LENGTH_SHORT).show();
	}

	/**
	 * This uses whatever adapter the recycler holds now, so it does nothing if showItemList has
	 * not run yet.
	 */
	@Override
	public void refreshList() {
		RecyclerView.Adapter adapter = recycler.getAdapter();

		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	public static String getIdForType(@NonNull Intent data) {
		return data.getStringExtra(KEY_SELECTED_TYPE);
	}

	public static String getIdForPoint(@NonNull Intent data) {
		return data.getStringExtra(KEY_SELECTED_POINT_ID);
	}

	@Override
	public void populateRegionList(List<String> items) {
		adapter.populateRegionList(items);
	}

	@Override
	public void populatePlacesList(List<String> items) {
		adapter.populatePlacesList(items);
	}

	@Override
	public void setRegionAsSelected(int position) {
		adapter.setRegionAsSelected(position);
	}

	@Override
	public void setPlaceAsSelected(int position) {
		adapter.setPlaceAsSelected(position);
	}

	@Override
	public void showDialogWithInfo(String message) {
		DialogUtils.createInformationDialog(this, message).show();
	}
}
