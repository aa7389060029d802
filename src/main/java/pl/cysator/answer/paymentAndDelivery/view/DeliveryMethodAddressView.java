/*
 * A RelativeLayout row that shows one address with a checkbox image, a title, and edit and remove
 * icons. The constructor inflates view_delivery_address into this view and binds the children.
 * After that, withAddress fills in the address text, and setAsDefault, setAsOther, setAsChecked
 * and enableErrorState change the row's look. Edit and remove clicks go to Action callbacks set
 * from outside, while clicks on the top container go to a plain OnClickListener. The row keeps the
 * address and the isDefault flag so its owner can read back what the row holds.
 */
package pl.cysator.answer.paymentAndDelivery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.cysator.answer.R;
import pl.cysator.answer.address.AddressBuilder;
import pl.cysator.answer.address.model.InvoiceAddress;
import pl.cysator.answer.common.callbacks.Action;

public class DeliveryMethodAddressView extends RelativeLayout {

	public static final String TAG = DeliveryMethodAddressView.class.getSimpleName();

	private InvoiceAddress address;

	private boolean isDefault;

	private Action<Void> onEditAction;

	private Action<Void> onRemoveAction;

	@BindView(R.id.text_delivery_address)
	TextView textDeliveryAddress;

	@BindView(R.id.text_item_title)
	TextView textItemTitle;

	@BindView(R.id.image_checkbox)
	ImageView imageCheckbox;

	@BindView(R.id.container_delivery_address_top)
	LinearLayout containerDeliveryAddressTop;

	@BindView(R.id.image_remove)
	ImageView imageRemove;

	@BindView(R.id.image_edit)
	ImageView imageEdit;

	public DeliveryMethodAddressView(Context context) {
		this(context, null);
	}

	public DeliveryMethodAddressView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DeliveryMethodAddressView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		// Inflation has to come before ButterKnife.bind, because binding looks up ids among the
		// children just added. The click listeners below need the bound fields in turn.
		inflate(context, R.layout.view_delivery_address, this);
		ButterKnife.bind(this);

		// The listeners read the action fields only when clicked, so the actions can be set at any
		// time after construction. A null action turns the click into a no-op.
		imageEdit.setOnClickListener(v -> {
			if (onEditAction != null) {
				onEditAction.onAction(null);
			}
		});
		imageRemove.setOnClickListener(v -> {
			if (onRemoveAction != null) {
				onRemoveAction.onAction(null);
			}
		});
	}

	public void setOnRadioButtonClickListener(View.OnClickListener onClickListener) {
		containerDeliveryAddressTop.setOnClickListener(onClickListener);
	}

	public void withAddress(InvoiceAddress anAddress, boolean invoiceAddressFromProfile) {
		address = anAddress;

		AddressBuilder addressBuilder;

		// For a profile invoice address, the title is cleared and the top container is hidden. In
		// the other case, the title and the container's visibility are left as they were.
		if (invoiceAddressFromProfile) {
			addressBuilder = AddressBuilder.invoiceAddress(anAddress);
			textItemTitle.setText(null);
			containerDeliveryAddressTop.setVisibility(GONE);
		} else {
			addressBuilder = AddressBuilder.userAddress(anAddress);
		}

		// The text is the builder's toString, built with invoiceAddress or userAddress depending
		// on the flag.
		textDeliveryAddress.setText(addressBuilder.toString());
	}

	/**
	 * Unlike setAsChecked, this also sets the title text. It leaves the top container's visibility
	 * unchanged.
	 */
	public void setAsDefault() {
		isDefault = true;
		imageCheckbox.setImageResource(R.drawable.drawable_checkbox_checked);
		textItemTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
		textItemTitle.setText(getContext().getString(R.string.checkout_delivery_default_address));
	}

	/**
	 * setAsChecked receives the flag that was just set to false, so the row always shows as
	 * unchecked here, and its top container is hidden.
	 */
	public void setAsOther() {
		isDefault = false;
		setAsChecked(isDefault);
		containerDeliveryAddressTop.setVisibility(GONE);
	}

	public void setAsChecked(boolean checked) {
		imageCheckbox.setImageResource(checked ?
				R.drawable.drawable_checkbox_checked :
				R.drawable.drawable_checkbox_unchecked);
		textItemTitle.setTextColor(ContextCompat.getColor(getContext(), checked ? R.color.black : R.color.warm_grey_two));
	}

	public void enableErrorState(boolean enable) {
		textDeliveryAddress.setTextColor(ContextCompat.getColor(getContext(), enable ? R.color.red : R.color.warm_grey_two));
	}

	public boolean isDefault() {
		return isDefault;
	}

	public InvoiceAddress getAddress() {
		return address;
	}

	public void setOnEditAction(Action<Void> onEditAction) {
		this.onEditAction = onEditAction;
	}

	public void setOnRemoveAction(Action<Void> onRemoveAction) {
		this.onRemoveAction = onRemoveAction;
	}

	/**
	 * Only the stored address is cleared. The address text already shown stays as it was.
	 */
	public void removeAddress() {
		address = null;
	}

	public void hideRemoveAddressOption() {
		imageRemove.setVisibility(GONE);
	}

}
