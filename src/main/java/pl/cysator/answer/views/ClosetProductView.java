/*
 * Shows one stored product as a card with two modes. The normal view has name, brand, price, size
 * and colour label, image and an add-to-basket button. The edit view holds a variants selector
 * with cancel and save buttons. The constructor inflates the layout and binds the child fields,
 * and every other method relies on those fields being set. setupWithProduct fills the card from a
 * StorageProductListModel in one pass, taking price, label and image from the selected variant.
 * The setOn…ClickListener methods let the owner react to taps, with save taps routed through the
 * variants selector.
 */
package pl.cysator.answer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import pl.cysator.answer.R;
import pl.cysator.answer.dashboard.products.model.entities.Price;
import pl.cysator.answer.dashboard.storage.model.SimpleVariantModel;
import pl.cysator.answer.dashboard.storage.model.StorageProductListModel;
import pl.cysator.answer.dashboard.storage.view.ProductVariantsSelectionView;

public class ClosetProductView extends RelativeLayout {

    /**
     * These fields are filled by the Butter Knife binding in the constructor. They stay
     * package-visible so the binder can assign them.
     */
    @BindView(R.id.product_image)
    LoadingImageView productImage;

    @BindView(R.id.edit_button)
    ImageView editButton;

    @BindView(R.id.cancel_button)
    Button cancelButton;

    @BindView(R.id.save_button)
    Button saveButton;

    @BindView(R.id.edit_data_container)
    RelativeLayout editViewContainer;

    @BindView(R.id.normal_view_container)
    RelativeLayout normalViewContainer;

    @BindView(R.id.remove_button)
    ImageView removeButton;

    @BindView(R.id.product_name)
    TextView productName;

    @BindView(R.id.product_variants_selection)
    ProductVariantsSelectionView variantsSelectionView;
    @BindView(R.id.add_to_basket_button)
    Button addToBasket;

    @BindView(R.id.brand_name)
    TextView brandName;

    @BindView(R.id.price_view)
    PriceView priceView;

    @BindView(R.id.size_color_label)
    TextView sizeColorLabel;

    public ClosetProductView(Context context) {
        this(context, null);
    }

    public ClosetProductView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflation must come before binding, since binding finds views inside the layout just added.
     * The variants selector then starts with its count spinner hidden.
     */
    public ClosetProductView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.view_closet_product, this);
        ButterKnife.bind(this);
        variantsSelectionView.hideCountSpinner();
    }

    /**
     * The product must have a selected variant with a price and both size and colour attributes,
     * since each is dereferenced without a check. The selector receives the model first, with
     * false as its second argument. The shown fields then follow the selected variant. Last, the
     * mode, the enabled state and the basket button styling are applied from the model's flags.
     */
    public void setupWithProduct(StorageProductListModel product) {
        variantsSelectionView.withModel(product, false);
        SimpleVariantModel currentVariant = product.getSelectedVariant();
        Price price = currentVariant.getPrice();
        setPrice(price.getPriceRegular(), price.getPriceSale(), price.isOnSale());
        setSizeColorLabel(currentVariant.getSizeAttribute().getName(), currentVariant.getColorAttribute().getName());
        setBrandName(product.getBrand());
        setProductName(product.getName());
        setProductImage(currentVariant.getImageUrl());
        showEditView(product.isEdited());
        enableView(product.isClickable());
        setupAccordingToAvailability(product);
    }

    /**
     * Only the basket button's look changes here. An available product gets a black button with
     * white_two text reading add_to_basket. An unavailable one gets a white button with
     * pinkish_grey text reading product_unavailable. Whether the button is enabled is left to
     * enableView.
     */
    private void setupAccordingToAvailability(StorageProductListModel product) {
        addToBasket.setBackgroundColor(getResources().getColor(product.isAvailable() ? R.color.black : R.color.white));
        addToBasket.setTextColor(getResources().getColor(product.isAvailable() ? R.color.white_two : R.color.pinkish_grey));
        addToBasket.setText(getResources().getString(product.isAvailable() ? R.string.add_to_basket : R.string.product_unavailable));
    }

    public void setOnEditClickListener(OnClickListener onEditClickListener) {
        editButton.setOnClickListener(onEditClickListener);
    }

    public void setOnCancelClickListener(OnClickListener onCancelClickListener) {
        cancelButton.setOnClickListener(onCancelClickListener);
    }

    /**
     * The owner's listener is not put on the save button. The save button calls
     * variantsSelectionView.onSaveClick, and the selector holds the owner's listener, so the
     * selector sits between the tap and the callback.
     */
    public void setOnSaveClickListener(OnClickListener onSaveClickListener) {
        variantsSelectionView.setSaveClickListener(onSaveClickListener);
        saveButton.setOnClickListener(v -> variantsSelectionView.onSaveClick());
    }

    public void setOnAddToBasketClickListener(OnClickListener onAddToBasketClickListener) {
        addToBasket.setOnClickListener(onAddToBasketClickListener);
    }

    public void setOnRemoveItemClickListener(OnClickListener onRemoveItemClickListener) {
        removeButton.setOnClickListener(onRemoveItemClickListener);
    }

    /**
     * The two containers are toggled in opposite ways, so exactly one is visible. GONE also
     * removes the hidden one from layout.
     */
    public void showEditView(boolean isEdited) {
        normalViewContainer.setVisibility(isEdited ? GONE : VISIBLE);
        editViewContainer.setVisibility(isEdited ? VISIBLE : GONE);
    }

    /**
     * Disables the three action buttons and the card itself. The cancel and save buttons in the
     * edit container are not touched.
     */
    public void enableView(boolean isEnabled) {
        addToBasket.setEnabled(isEnabled);
        removeButton.setEnabled(isEnabled);
        editButton.setEnabled(isEnabled);
        setEnabled(isEnabled);
    }

    public void setProductName(String name) {
        productName.setText(name);
    }

    public void setBrandName(String brand) {
        brandName.setText(brand);
    }

    /**
     * The sale price is pushed only when onSale is true, while the regular price is always set
     * together with the flag. For example, regular 100 and sale 80 with onSale false leads only to
     * setupRegularPrice(100, false), and 80 is ignored.
     */
    public void setPrice(float regular, float salePrice, boolean onSale) {
        if (onSale) {
            priceView.setupSalePrice(salePrice);
        }
        priceView.setupRegularPrice(regular, onSale);

    }

    /**
     * Joins the two names with a slash; for example, M and Red give "M / Red".
     */
    public void setSizeColorLabel(String size, String color) {
        sizeColorLabel.setText(size + " / " + color);
    }

    /**
     * Loads through Glide with a centre crop and a cross-fade, and falls back to an error drawable
     * when loading fails. The image goes into a LoadingImageViewTarget wrapping productImage, not
     * into the view directly.
     */
    public void setProductImage(String productImageUrl) {
        Glide.with(getContext()).load(productImageUrl)
                .centerCrop()
                .error(R.drawable.img_product_list_photo_unavailable)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(new LoadingImageViewTarget(productImage));
    }

    /**
     * The listener is set on the whole card, which enableView also enables and disables.
     */
    public void setOnProductClickListener(OnClickListener onClickListener) {
        this.setOnClickListener(onClickListener);
    }

}
