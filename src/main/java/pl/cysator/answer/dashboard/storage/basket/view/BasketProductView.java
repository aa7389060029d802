/*
 * A basket row that shows one product from a StorageProductListModel and switches between a normal
 * display and an edit panel. The constructor inflates the row's layout into itself and then binds
 * the child fields. populateWithModel fills in brand, image, name, price, count and size/color. It
 * then sets whether the remove button is clickable and which of the two containers is visible. The
 * host attaches behaviour through the listener setters, which pass each listener to one child view
 * or to the row itself.
 */
package pl.cysator.answer.dashboard.storage.basket.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import pl.cysator.answer.R;
import pl.cysator.answer.dashboard.storage.model.SimpleVariantModel;
import pl.cysator.answer.dashboard.storage.model.StorageProductListModel;
import pl.cysator.answer.dashboard.storage.view.ProductVariantsSelectionView;
import pl.cysator.answer.views.LoadingImageView;
import pl.cysator.answer.views.LoadingImageViewTarget;
import pl.cysator.answer.views.PriceView;

public class BasketProductView extends RelativeLayout {

    @BindView(R.id.product_image)
    LoadingImageView productImage;

    @BindView(R.id.normal_view_container)
    RelativeLayout normalViewContainer;

    @BindView(R.id.edit_data_container)
    RelativeLayout editViewContainer;

    @BindView(R.id.product_name)
    TextView productName;

    @BindView(R.id.brand_name)
    TextView brandName;

    @BindView(R.id.price_view)
    PriceView priceView;

    @BindView(R.id.text_products_count)
    TextView viewProductsCount;

    @BindView(R.id.edit_buttons_container)
    RelativeLayout editButtonsContainer;

    @BindView(R.id.size_color_label)
    TextView sizeColorLabel;

    @BindView(R.id.edit_button)
    ImageView editButton;

    @BindView(R.id.remove_button)
    ImageView removeButton;

    @BindView(R.id.add_to_closet_button)
    ImageView addToClosetButton;

    @BindView(R.id.product_variants_selection)
    ProductVariantsSelectionView productVariantsSelectionView;

    @BindView(R.id.cancel_button)
    Button cancelButton;

    @BindView(R.id.save_button)
    Button saveButton;

    @BindView(R.id.separator)
    View separator;

    public BasketProductView(Context context) {
        // The shorter constructors chain down to the three-argument one, so every creation path
        // inflates and binds.
        this(context, null);
    }

    public BasketProductView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BasketProductView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating has to come before binding, because ButterKnife.bind looks the child views up
        // by id inside this view.
        inflate(context, R.layout.view_basket_product, this);
        ButterKnife.bind(this);
    }

    public void populateWithModel(StorageProductListModel model) {
        productVariantsSelectionView.withModel(model, true);
        setBrandName(model.getBrand());
        // The model must have a selected variant with size and color attributes. The image and the
        // size/color label both come from it, and if any of these is null the calls below throw
        // NullPointerException.
        SimpleVariantModel selectedVariant = model.getSelectedVariant();
        setProductImage(selectedVariant.getImageUrl());
        setProductName(model.getName());
        setPrice(model);
        setSelectedCountLabel(R.string.count_of_basket_products, model.getCount());
        setSizeColorLabel(selectedVariant.getSizeAttribute().getName(), selectedVariant.getColorAttribute().getName());
        changeFunctionsAvailability(model.isClickable());
        // The view mode is applied last, so a row that is being edited opens on the edit panel
        // with its data already filled in.
        switchView(model.isEdited());
    }

    public void setBrandName(String brand) {
        this.brandName.setText(brand);
    }

    public void setProductImage(String imageUrl) {
        // Glide center-crops the image at imageUrl and loads it into a target wrapping
        // productImage; if loading fails, the "photo unavailable" drawable is shown instead.
        Glide.with(getContext())
                .load(imageUrl)
                .centerCrop()
                .error(R.drawable.img_product_list_photo_unavailable)
                .into(new LoadingImageViewTarget(productImage));
    }

    public void setProductName(String name) {
        productName.setText(name);
    }

    /**
     * There are three cases. With no discount, it shows the regular price and the sale price,
     * struck as a sale only if isSale, in black. With discount and sale, for example priceSale 80
     * and finalUnitPrice 60, it calls setPrice(80, 60, true), so 80 sits in the regular slot and
     * 60 in the sale slot. With discount and no sale, it pairs the regular price with the final
     * unit price and uses isDiscount, which is true here, as the flag. Both discount cases colour
     * the sale price sandy brown.
     */
    private void setPrice(StorageProductListModel model) {
        if (!model.isDiscount()) {
            setPrice(model.getBasketPriceItem().getPriceRegular(), model.getBasketPriceItem().getPriceSale(), model.isSale());
            priceView.setSalePriceColor(R.color.black);
        } else {
            if (model.isSale()) {
                setPrice(model.getBasketPriceItem().getPriceSale(), model.getBasketPriceItem().getFinalUnitPrice(), model.isSale());
                priceView.setSalePriceColor(R.color.sandy_brown);
            } else {
                setPrice(model.getBasketPriceItem().getPriceRegular(), model.getBasketPriceItem().getFinalUnitPrice(), model.isDiscount());
                priceView.setSalePriceColor(R.color.sandy_brown);
            }
        }
    }

    public void setSelectedCountLabel(int labelResId, int count) {
        // labelResId must be a format string with one integer placeholder, which count fills in.
        viewProductsCount.setText(getResources().getString(labelResId, count));
    }

    public void setSizeColorLabel(String size, String color) {
        // For example, size "M" and color "Red" give the label "M / Red".
        this.sizeColorLabel.setText(size + " / " + color);
    }

    public void changeFunctionsAvailability(boolean isClickable) {
        // This changes only the remove button; the edit, closet and save controls stay clickable.
        removeButton.setClickable(isClickable);
    }

    public void switchView(boolean isEdited){
        // Exactly one container is visible at a time, and GONE also frees the hidden container's
        // layout space.
        normalViewContainer.setVisibility(isEdited ? GONE : VISIBLE);
        editViewContainer.setVisibility(isEdited ? VISIBLE : GONE);
    }

    public void setPrice(float regularPrice, float salePrice, boolean isSale) {
        // The sale price is set only when isSale is true. The regular price is always set, and
        // isSale is passed with it.
        if (isSale) {
            priceView.setupSalePrice(salePrice);
        }
        priceView.setupRegularPrice(regularPrice, isSale);
    }

    public void setSalePriceColor(int color) {
        priceView.setSalePriceColor(color);
    }

    public void setOnEditClickListener(OnClickListener listener) {
        editButton.setOnClickListener(listener);
    }

    public void setOnCancelClickListener(OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
    }

    public void setOnSaveClickListener(OnClickListener onSaveClickListener) {
        productVariantsSelectionView.setSaveClickListener(onSaveClickListener);
        // The save button goes through the variants selection view, which then notifies the listener
        saveButton.setOnClickListener(view -> productVariantsSelectionView.onSaveClick());
    }

    public void setAddToFavoriteClickListener(OnClickListener listener) {
        addToClosetButton.setOnClickListener(listener);
    }

    public void setOnRemoveItemClickListener(OnClickListener listener) {
        removeButton.setOnClickListener(listener);
    }

    public void setOnProductClickListener(OnClickListener onProductClickListener) {
        // This listener covers the whole row, not just one child view.
        setOnClickListener(onProductClickListener);
    }

    public void hideEditOptions() {
        // INVISIBLE keeps the buttons' space in the layout, so the rest of the row does not shift
        // when they are hidden.
        addToClosetButton.setVisibility(INVISIBLE);
        editButton.setVisibility(INVISIBLE);
    }
}
