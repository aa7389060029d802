/*
 * Holds all variants of one product grouped by color and by size, plus the chosen variant and its
 * color and size names. fromVariantList finds the chosen variant by id, writes the count onto it,
 * builds both groupings from the same list and passes them to the private constructor. After that,
 * each setter changes only its own field.
 */
package pl.cysator.answer.dashboard.storage.model;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import pl.cysator.answer.dashboard.products.model.entities.ColorAttribute;
import pl.cysator.answer.dashboard.products.model.entities.SizeAttribute;

public class ProductVariantModel {

    public static final String TAG = "ProductVariantModel";
    /**
     * Each key maps to the variants sharing that attribute, in input order; keys are matched by
     * the attribute's equals and hashCode.
     */
    private Map<ColorAttribute, List<SimpleVariantModel>> colorVariantMap;
    private Map<SizeAttribute, List<SimpleVariantModel>> sizeVariantMap;
    private SimpleVariantModel selectedVariantModel;
    private String color;
    private String size;
    /**
     * Stays 0 on the factory path, because the count given to fromVariantList goes onto the
     * selected variant instead.
     */
    private int count;

    private ProductVariantModel(Map<ColorAttribute, List<SimpleVariantModel>> colorVariantMap,
                               Map<SizeAttribute, List<SimpleVariantModel>> sizeVariantMap,
                               SimpleVariantModel selectedVariantModel) {
        this.colorVariantMap = colorVariantMap;
        this.sizeVariantMap = sizeVariantMap;
        this.selectedVariantModel = selectedVariantModel;
        // Names are copied once here, so the selected variant needs non-null size and color
        // attributes, and a later setSelectedVariant does not refresh them.
        this.size = this.selectedVariantModel.getSizeAttribute().getName();
        this.color = this.selectedVariantModel.getColorAttribute().getName();
    }

    public static ProductVariantModel fromVariantList(List<SimpleVariantModel> variantModels, int selectedVariantId, int count) {
        SimpleVariantModel selectedVariationModel = findSelectedVariation(variantModels, selectedVariantId);
        // The selected variant is the same object held in the input list and in both maps, so this
        // count can be seen through all of them.
        selectedVariationModel.setCount(count);
        Map<ColorAttribute, List<SimpleVariantModel>> colorVariantMap = createColorVariantMap(variantModels);
        Map<SizeAttribute, List<SimpleVariantModel>> sizeVariantMap = createSizeVariantMap(variantModels);

        return new ProductVariantModel(colorVariantMap, sizeVariantMap, selectedVariationModel);
    }

    /**
     * Stores count 0 on the selected variant.
     */
    public static ProductVariantModel fromVariantList(List<SimpleVariantModel> variantModels, int selectedVariantId) {
        return fromVariantList(variantModels, selectedVariantId,0);
    }

    /**
     * Returns the first variant whose id matches, so with duplicate ids the later ones are never
     * picked; an empty list or an unknown id ends in a RuntimeException naming the id.
     */
    private static  SimpleVariantModel findSelectedVariation(List<SimpleVariantModel> variantModels, int selectedVariantId) {
        for (SimpleVariantModel variantModel : variantModels) {
            if (selectedVariantId == variantModel.getVariantId()) {
                return variantModel;
            }
        }

        throw new RuntimeException(String.format(Locale.getDefault(), "No variation for id=%d", selectedVariantId));
    }

    @NonNull
    private static Map<ColorAttribute, List<SimpleVariantModel>> createColorVariantMap(List<SimpleVariantModel> variantModels) {
        Map<ColorAttribute, List<SimpleVariantModel>> colorVariantMap = new HashMap<>();
        for (SimpleVariantModel variantModel : variantModels) {
            // Variants red/S, red/M and blue/S give red -> [red/S, red/M] and blue -> [blue/S]; a
            // null color is a valid HashMap key and groups those variants together.
            if (colorVariantMap.containsKey(variantModel.getColorAttribute())) {
                colorVariantMap.get(variantModel.getColorAttribute()).add(variantModel);
            } else {
                List<SimpleVariantModel> simpleVariantModels = new ArrayList<>();
                simpleVariantModels.add(variantModel);
                colorVariantMap.put(variantModel.getColorAttribute(), simpleVariantModels);
            }
        }
        return colorVariantMap;
    }

    @NonNull
    private static Map<SizeAttribute, List<SimpleVariantModel>> createSizeVariantMap(List<SimpleVariantModel> variantModels) {
        Map<SizeAttribute, List<SimpleVariantModel>> sizeVariantMap = new HashMap<>();
        for (SimpleVariantModel variantModel : variantModels) {
            if (sizeVariantMap.containsKey(variantModel.getSizeAttribute())) {
                sizeVariantMap.get(variantModel.getSizeAttribute()).add(variantModel);
            } else {
                List<SimpleVariantModel> simpleVariantModels = new ArrayList<>();
                simpleVariantModels.add(variantModel);
                sizeVariantMap.put(variantModel.getSizeAttribute(), simpleVariantModels);
            }
        }
        return sizeVariantMap;
    }

    public SimpleVariantModel getSelectedVariantModel() {
        return this.selectedVariantModel;
    }

    /**
     * Returns the color grouping itself, so changes made to it change this model.
     */
    public Map<ColorAttribute, List<SimpleVariantModel>> getVariantsMap() {
        return this.colorVariantMap;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Replaces only the variant; color, size and count keep their old values.
     */
    public void setSelectedVariant(SimpleVariantModel selectedVariantModel) {
        this.selectedVariantModel = selectedVariantModel;
    }

}
