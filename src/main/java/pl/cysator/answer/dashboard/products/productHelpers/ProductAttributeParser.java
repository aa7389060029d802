/*
 * Turns size-variant lists into UI lists: filter entries keyed by variant id, or size view models
 * flagged by stock count and by a match against a chosen size. Both methods build a fresh list and
 * then, if it holds exactly one entry, mark that entry selected.
 */
package pl.cysator.answer.dashboard.products.productHelpers;

import java.util.ArrayList;
import java.util.List;

import pl.cysator.answer.dashboard.products.filters.model.FilterModel;
import pl.cysator.answer.dashboard.products.model.SizeViewModel;
import pl.cysator.answer.dashboard.products.model.entities.SizeAttribute;
import pl.cysator.answer.dashboard.products.model.entities.SizeVariantAttribute;

public class ProductAttributeParser {
    public static List<FilterModel> parseToFilterList(List<SizeVariantAttribute> sizesList) {
        List<FilterModel> attributes = new ArrayList<>();

        // Null or empty input gives an empty list, and each filter entry starts unselected.
        if (sizesList != null && sizesList.size() > 0) {
            for (SizeVariantAttribute sizeVariantAttribute : sizesList) {
                attributes.add(new FilterModel(sizeVariantAttribute.getVariantId(),
                        sizeVariantAttribute.getSizeAttribute().getName(),
                        sizeVariantAttribute.getProductCount(),
                        false));
            }
        }
        selectFilterModelIfSingleChoice(attributes);
        return attributes;
    }

    private static void selectFilterModelIfSingleChoice(List<FilterModel> attributes) {
        if (attributes.size() == 1)
            attributes.get(0).setSelected(true);

    }

    /**
     * Unlike parseToFilterList, this method iterates sizesList without a null check. sizeAttribute
     * is read only when setSelected is true, because && stops early, so it may be null otherwise.
     * Example: counts 1, 0 and 4 give the third flag as true, false, false and the fourth flag as
     * false, true, false.
     */
    public static List<SizeViewModel> parseToSizeViewModelList(List<SizeVariantAttribute> sizesList,
                                                               SizeAttribute sizeAttribute,
                                                               boolean setSelected) {
        List<SizeViewModel> attributes = new ArrayList<>();
        for (SizeVariantAttribute sizeVariantAttribute : sizesList) {
            attributes.add(new SizeViewModel(sizeVariantAttribute.getSizeAttribute().getName(),
                    setSelected && isItemSelected(sizeAttribute, sizeVariantAttribute),
                    sizeVariantAttribute.getProductCount() == 1,
                    sizeVariantAttribute.getProductCount() <= 0));
        }
        // A single entry ends up selected even when setSelected is false.
        selectSizeViewModelIfSingleChoice(attributes);
        return attributes;
    }

    /**
     * Matches by id alone, not by name.
     */
    private static boolean isItemSelected(SizeAttribute sizeAttribute, SizeVariantAttribute sizeVariantAttribute) {
        return sizeVariantAttribute.getSizeAttribute().getId() == sizeAttribute.getId();
    }

    private static void selectSizeViewModelIfSingleChoice(List<SizeViewModel> attributes) {
        if (attributes.size() == 1)
            attributes.get(0).setSelected(true);
    }
}
