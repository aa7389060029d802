/*
 * Two spinners for choosing a pickup region and then a place. Each spinner's adapter is given a
 * hint string for its first entry. A populate method installs the adapter first and then the
 * spinner's selection listener. Selections are reported to the DeliveryPointListener with the
 * spinner position reduced by ADDITIONAL_HINT. The setRegionAsSelected and setPlaceAsSelected
 * methods add it back before moving the spinner.
 */
package pl.cysator.answer.paymentAndDelivery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import pl.cysator.answer.R;
import pl.cysator.answer.firstLaunch.shop.view.SpinnerAdapter;

public class DeliveryTypePointView extends LinearLayout {

	/**
	 * This is the offset between spinner positions and the positions the listener sees. For
	 * example, spinner position 3 is reported as 2, and position 0 is reported as -1.
	 */
	public static final int ADDITIONAL_HINT = 1;

	private DeliveryPointListener listener;

	@BindView(R.id.spinner_region)
	Spinner spinnerRegion;

	@BindView(R.id.spinner_place)
	Spinner spinnerPlace;

	/**
	 * These hint texts are read once in the constructor and reused every time a list is populated.
	 */
	private final String regionSpinnerHint;

	private final String placeSpinnerHint;

	public DeliveryTypePointView(Context context) {
		this(context, null);
	}

	public DeliveryTypePointView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DeliveryTypePointView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		inflate(context, R.layout.view_delivery_type_point, this);
		ButterKnife.bind(this);

		regionSpinnerHint = getResources().getString(R.string.checkout_delivery_reception_regions);
		placeSpinnerHint = getResources().getString(R.string.checkout_delivery_reception_places);
	}

	/**
	 * This runs only from populatePlacesList, after the adapter is set. Each call replaces the
	 * previous listener.
	 */
	private void setupPlacesSpinnerListener() {
		spinnerPlace.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (listener != null) {
					listener.onPlaceSelected(position - ADDITIONAL_HINT);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}

	public void populateRegionList(List<String> regions) {
		final SpinnerAdapter adapter = new SpinnerAdapter(regions);
		adapter.setFirstAsHint(regionSpinnerHint);

		spinnerRegion.setAdapter(adapter);

		// The listener is attached only after the adapter is in place, so region selections are
		// reported only once a list has been populated.
		setupRegionSpinnerListener();
	}

	private void setupRegionSpinnerListener() {
		spinnerRegion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (listener != null) {
					listener.onRegionSelected(position - ADDITIONAL_HINT);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}

	/**
	 * Unlike setPlaceAsSelected, this also tells the listener directly, passing the position
	 * without the hint offset.
	 */
	public void setRegionAsSelected(int position) {
		spinnerRegion.setSelection(position + ADDITIONAL_HINT);
		if (listener != null) {
			listener.onRegionSelected(position);
		}
	}

	public void setPlaceAsSelected(int position) {
		spinnerPlace.setSelection(position + ADDITIONAL_HINT);
	}

	public void populatePlacesList(List<String> places) {
		final SpinnerAdapter spinnerAdapter = new SpinnerAdapter(places);
		spinnerAdapter.setFirstAsHint(placeSpinnerHint);

		spinnerPlace.setAdapter(spinnerAdapter);
		// The width is read in a posted task, so the spinner's measured width is used once it has
		// been laid out, and the drop-down then matches the spinner.
		spinnerPlace.post(() -> spinnerPlace.setDropDownWidth(spinnerPlace.getMeasuredWidth()));

		setupPlacesSpinnerListener();
	}

	/**
	 * Only passes the section on to the listener. A null listener makes this a no-op.
	 */
	public void extensionFor(SectionModel sectionModel) {
		if (listener != null) {
			listener.onDeliveryPointSectionSelected(sectionModel);
		}
	}

	public void setPointListener(DeliveryPointListener listener) {
		this.listener = listener;
	}
}
