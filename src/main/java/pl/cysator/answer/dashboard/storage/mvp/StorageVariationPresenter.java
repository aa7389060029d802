/*
 * Keeps the chosen color, size and count of one product variant and fills the view's three
 * spinners to match. withModel takes its starting choices from the model's current variant, then
 * parseVariants builds the color list, then the sizes of that color, then the counts 1..maxCount.
 * onColorSelected and onSizeSelected update the choices, find the matching variant and rebuild all
 * lists. onSaveClick writes size, color, count and variant into the model and tells the view. The
 * view is null between detachView and attachView, and withModel only builds lists while one is
 * attached.
 */
package pl.cysator.answer.dashboard.storage.mvp;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.cysator.answer.R;
import pl.cysator.answer.dashboard.products.model.entities.ColorAttribute;
import pl.cysator.answer.dashboard.storage.closet.view.ColorSpinnerItem;
import pl.cysator.answer.dashboard.storage.model.ProductVariantModel;
import pl.cysator.answer.dashboard.storage.model.SimpleVariantModel;

public class StorageVariationPresenter {
    public final static String TAG = StorageVariationPresenter.class.getSimpleName();

    /**
     * Null after detachView. withModel and the color step check for null, but the other steps call
     * it directly.
     */
    private VariationItemView view;
    private Context context;

    private ProductVariantModel itemModel;
    private SimpleVariantModel selectedVariant;

    /**
     * The current choices are stored by name, and variants are matched by comparing these names,
     * not by object identity.
     */
    private String selectedSize;
    private String selectedColor;
    private int selectedCount;

    /**
     * Holds the size names in the order of the last size list shown, so a view position minus the
     * hint is an index into it. It is replaced on every rebuild.
     */
    private List<String> sizeList;
    /**
     * When true, a size with zero stock gets no unavailable label.
     */
    private boolean fromBasket;

    public StorageVariationPresenter(VariationItemView view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void withModel(ProductVariantModel itemModel, boolean fromBasket) {
        this.itemModel = itemModel;
        this.fromBasket = fromBasket;

        // The model's current variant must be non-null and have both attributes set.
        selectedVariant = itemModel.getSelectedVariantModel();
        selectedSize = selectedVariant.getSizeAttribute().getName();
        selectedColor = selectedVariant.getColorAttribute().getName();
        selectedCount = selectedVariant.getCount();

        if (view != null) parseVariants();
    }

    /**
     * Find selected variant based on set size and color
     */
    private SimpleVariantModel findSelectedVariant() {
        // Looks up in two steps: first the color entry by name, then the size by name inside it.
        // Color red and size M return the red/M variant; null comes back when either name has no
        // match.
        List<SimpleVariantModel> sizeForSelectedColor = getSizeForSelectedColor();
        if (sizeForSelectedColor == null) return null;

        for (SimpleVariantModel simpleVariantModel : sizeForSelectedColor)
            if (simpleVariantModel.getSizeAttribute().getName().equals(selectedSize))
                return simpleVariantModel;

        return null;
    }

    /**
     * Order matters. Colors come first to find the selected color key, whose variants feed the
     * size list. Counts read selectedVariant, which callers set beforehand. The variant returned
     * by the size step is not used.
     */
    private void parseVariants() {
        Map<ColorAttribute, List<SimpleVariantModel>> variantsMap = itemModel.getVariantsMap();
        ColorAttribute selectedAttribute = parseColorsAndFindSelectedAttribute(variantsMap);
        List<SimpleVariantModel> selectedSizeList = variantsMap.get(selectedAttribute);
        parseSizeAndFindSelectedVariant(selectedSizeList);
        parseCountForSelectedVariant();
    }

    @Nullable
    private List<SimpleVariantModel> getSizeForSelectedColor() {
        for (Map.Entry<ColorAttribute, List<SimpleVariantModel>> entry : itemModel.getVariantsMap().entrySet())
            if (entry.getKey().getName().equals(selectedColor)) return entry.getValue();
        return null;
    }

    private ColorAttribute parseColorsAndFindSelectedAttribute(Map<ColorAttribute, List<SimpleVariantModel>> variantsMap) {
        List<ColorAttribute> colorsList = new ArrayList<>(variantsMap.keySet());
        List<ColorSpinnerItem> dataList = new ArrayList<>();
        int selectedPosition = 0;
        ColorAttribute selectedAttribute = null;

        for (ColorAttribute colorAttribute : colorsList)
            if (colorExistInSelectedSize(colorAttribute, variantsMap)) {
                dataList.add(new ColorSpinnerItem(colorAttribute.getName(), colorAttribute.getColor()));
                if (colorAttribute.getName().equals(selectedColor)) {
                    // The size after adding is the index plus one, because the view puts a hint at
                    // position 0. With colors A, B and B selected this gives 2. With no match it
                    // stays 0, the hint.
                    selectedPosition = dataList.size();
                    selectedAttribute = colorAttribute;
                }
            }

        if (view != null) view.showColors(dataList, selectedPosition);
        return selectedAttribute;
    }

    private boolean colorExistInSelectedSize(ColorAttribute attribute, Map<ColorAttribute, List<SimpleVariantModel>> variantsMap) {
        List<SimpleVariantModel> simpleVariantModels = variantsMap.get(attribute);
        for (SimpleVariantModel variant : simpleVariantModels) {
            if (variant.getSizeAttribute().getName().equals(selectedSize)) return true;
        }
        return false;
    }

    private SimpleVariantModel parseSizeAndFindSelectedVariant(List<SimpleVariantModel> selectedSizeList) {
        List<String> dataList = new ArrayList<>();
        int selectedPosition = 0;
        sizeList = new ArrayList<>();
        SimpleVariantModel selectedVariantModel = null;

        if (selectedSizeList != null)
            for (SimpleVariantModel variantModel : selectedSizeList) {
                dataList.add(createSizeWithInfoLabel(variantModel));
                sizeList.add(variantModel.getSizeAttribute().getName());

                if (variantModel.getSizeAttribute().getName().equals(selectedSize)) {
                    // Uses the same one-based position as colors: the third size selected gives 3.
                    selectedPosition = dataList.size();
                    selectedVariantModel = variantModel;
                }
            }

        view.showSizes(dataList, selectedPosition);
        return selectedVariantModel;
    }

    @NonNull
    private String createSizeWithInfoLabel(SimpleVariantModel variant) {
        // A max count of 1 appends the last_item text. A max count of 0 appends
        // product_unavailable unless opened from the basket. Otherwise the bare size name is used.
        if (variant.getMaxCount() == 1)
            return variant.getSizeAttribute().getName() + " - " + context.getResources().getString(R.string.last_item);
        else if (!fromBasket && variant.getMaxCount() == 0)
            return variant.getSizeAttribute().getName() + " - " + context.getResources().getString(R.string.product_unavailable);
        else
            return variant.getSizeAttribute().getName();
    }

    private void parseCountForSelectedVariant() {
        int maxCount = selectedVariant.getMaxCount();

        // With no stock, no count list is pushed, so the count spinner keeps what it showed
        // before.
        if (maxCount > 0) {
            List<String> dataList = new ArrayList<>();

            for (int i = 1; i <= maxCount; i++) {
                dataList.add(String.valueOf(i));
            }
            int selectedPosition = dataList.indexOf(String.valueOf(selectedCount));
            // A count outside 1..maxCount is clamped to the highest. With maxCount 3 and a
            // previous count of 5, the index is 2 and selectedCount becomes 3.
            if (selectedPosition == -1 || selectedCount > dataList.size()) {
                selectedPosition = dataList.size() - 1;
                selectedCount = Integer.parseInt(dataList.get(selectedPosition));
            }

            // Adds one again to skip the count hint.
            view.showCount(dataList, selectedPosition + 1);
        }
    }


    public void onSaveClick() {
        //update change in model
        if (view.getSelectedSizePosition() > -1)
            itemModel.setSize(sizeList.get(view.getSelectedSizePosition()));
        itemModel.setColor(view.getSelectedColor());

        readSelectedCount();
        itemModel.setCount(selectedCount);

        // Uses the presenter's selectedColor and selectedSize, which the selection callbacks keep
        // current. It may store null when no variant matches.
        SimpleVariantModel selectedVariantModel = findSelectedVariant();
        itemModel.setSelectedVariant(selectedVariantModel);

        view.notifyModelSaved(itemModel);
    }

    public void onColorSelected(String color) {
        // An unchanged color is ignored, so the current color reported again after a rebuild does
        // not trigger a second rebuild.
        if (selectedColor.equals(color)) return;
        selectedColor = color;
        // Reads the size before parseVariants replaces sizeList, so the user's size survives the
        // color change.
        selectedSize = sizeList.get(view.getSelectedSizePosition());

        // Keeps the user's count; parseVariants then clamps it to the new variant's stock.
        readSelectedCount();

        selectedVariant = findSelectedVariant();
        parseVariants();
    }

    public void onSizeSelected(int sizePosition) {
        // sizePosition already has the hint removed by the view.
        if (sizeList.get(sizePosition).equals(selectedSize)) return;

        selectedSize = sizeList.get(sizePosition);

        readSelectedCount();

        selectedVariant = findSelectedVariant();

        parseVariants();
    }

    /**
     * A missing, non-numeric or too long count keeps the last known selectedCount.
     */
    private void readSelectedCount() {
        String selectedCountStr = view.getSelectedCount();
        if (selectedCountStr != null && TextUtils.isDigitsOnly(selectedCountStr))
            try {
                // Digit strings past the int range, such as 99999999999, throw here and are
                // ignored.
                selectedCount = Integer.valueOf(selectedCountStr);
            } catch (NumberFormatException ignored) {
                // Keeps the last known selectedCount.
            }
    }

    /**
     * The view calls these when it is attached to and detached from the window.
     */
    public void attachView(VariationItemView view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

}
