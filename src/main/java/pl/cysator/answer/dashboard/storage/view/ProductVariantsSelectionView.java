/*
 * A LinearLayout that shows color, size and count spinners for a product variant and passes the
 * user's choices to a StorageVariationPresenter. The constructor inflates the layout, binds the
 * spinner fields and creates the presenter. Each spinner has a hint at position 0, so positions
 * from the presenter already count it and positions passed back have it removed. For a save, the
 * caller calls onSaveClick and the presenter updates the model, then notifyModelSaved calls the
 * listener set through setSaveClickListener.
 */
package pl.cysator.answer.dashboard.storage.view;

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
import pl.cysator.answer.common.helpers.ItemSelectionAdapter;
import pl.cysator.answer.dashboard.storage.closet.view.ColorSpinnerAdapter;
import pl.cysator.answer.dashboard.storage.closet.view.ColorSpinnerItem;
import pl.cysator.answer.dashboard.storage.model.ProductVariantModel;
import pl.cysator.answer.dashboard.storage.model.StorageProductListModel;
import pl.cysator.answer.dashboard.storage.mvp.StorageVariationPresenter;
import pl.cysator.answer.dashboard.storage.mvp.VariationItemView;
import pl.cysator.answer.firstLaunch.shop.view.SpinnerAdapter;

public class ProductVariantsSelectionView extends LinearLayout implements VariationItemView {
    public static final String TAG = ProductVariantsSelectionView.class.getSimpleName();

    @BindView(R.id.size_spinner)
    Spinner sizeSpinner;
    @BindView(R.id.count_spinner)
    Spinner countSpinner;
    @BindView(R.id.size_count_container)
    LinearLayout sizeCountContainer;
    @BindView(R.id.color_spinner)
    Spinner colorSpinner;
    StorageVariationPresenter presenter;
    private View.OnClickListener saveClickListener;

    public ProductVariantsSelectionView(Context context) {
        this(context, null);
    }

    public ProductVariantsSelectionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductVariantsSelectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_product_variants_selection, this);
        ButterKnife.bind(this);

        // Created after binding, so the spinners exist before the presenter calls any show method.
        presenter = new StorageVariationPresenter(this, getContext());
    }


    public void setSaveClickListener(View.OnClickListener saveClickListener) {
        this.saveClickListener = saveClickListener;
    }

    @Override
    public void showColors(List<ColorSpinnerItem> dataList, int selectedPosition) {
        String colorHint = getResources().getString(R.string.color);
        // Puts the hint into the presenter's own list, which is why the presenter's positions
        // start counting at 1.
        dataList.add(0, new ColorSpinnerItem(colorHint));

        ColorSpinnerAdapter spinnerAdapter = new ColorSpinnerAdapter(dataList, colorHint);
        colorSpinner.setAdapter(spinnerAdapter);
        colorSpinner.setSelection(selectedPosition);

        colorSpinner.setOnItemSelectedListener(new ItemSelectionAdapter() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                super.onItemSelected(parent, view, position, id);
                //hint item selected
                if (position == 0) return;
                presenter.onColorSelected(getSelectedColor());
            }
        });

    }


    @Override
    public void showSizes(List<String> dataList, int selectedPosition) {
        String sizeHint = getResources().getString(R.string.size);
        SpinnerAdapter spinnerAdapter = new SpinnerAdapter(dataList);
        spinnerAdapter.setFirstAsHint(sizeHint);

        sizeSpinner.setAdapter(spinnerAdapter);
        sizeSpinner.setSelection(selectedPosition);

        sizeSpinner.setOnItemSelectedListener(new ItemSelectionAdapter() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                super.onItemSelected(parent, view, position, id);
                //hint item selected
                if (position == 0) return;
                // Subtracts the hint so the position indexes the presenter's sizeList.
                presenter.onSizeSelected(position - 1);
            }
        });
    }

    @Override
    public void showCount(List<String> dataList, int selectedPosition) {
        String countHint = getResources().getString(R.string.count);
        SpinnerAdapter spinnerAdapter = new SpinnerAdapter(dataList);
        spinnerAdapter.setFirstAsHint(countHint);

        countSpinner.setAdapter(spinnerAdapter);
        countSpinner.setSelection(selectedPosition);
    }

    @Override
    public int getSelectedSizePosition() {
        // Both the hint and the first size map to index 0: position 3 gives 2, and position 0 also
        // gives 0.
        return (sizeSpinner.getSelectedItemPosition() != 0) ? sizeSpinner.getSelectedItemPosition() - 1 : 0;
    }

    @Override
    public String getSelectedCount() {
        // The cast relies on the count adapter holding the String labels built by the presenter.
        return (String) countSpinner.getSelectedItem();
    }

    @Override
    public String getSelectedColor() {
        // The hint is a ColorSpinnerItem too, so this cast also works at position 0.
        return ((ColorSpinnerItem) colorSpinner.getSelectedItem()).getName();
    }

    @Override
    public void notifyModelSaved(ProductVariantModel itemModel) {
        // The listener gets this view rather than the model, and setSaveClickListener must have
        // been called before a save reaches here.
        saveClickListener.onClick(this);
    }

    public void onSaveClick() {
        presenter.onSaveClick();
    }

    public void withModel(StorageProductListModel itemModel, boolean fromBasket) {
        // Unwraps the list entry to its variant model before passing it to the presenter.
        presenter.withModel(itemModel.getProductVariantModel(), fromBasket);
    }

    public void hideCountSpinner() {
        // Hides only the count spinner; the size/count container stays visible.
        countSpinner.setVisibility(GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reattaches the presenter, because detach sets its view to null.
        presenter.attachView(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.detachView();
    }

}
