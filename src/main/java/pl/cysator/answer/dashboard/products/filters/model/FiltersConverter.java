/*
 * Turns a FiltersResponse from the API into a FiltersContainerModel. The flat lists (sizes,
 * brands, colors, features) keep only entries with a positive product count. Gender, category,
 * subcategory and type are all read from one tree of SubcategoriesChildrenResponse nodes, each one
 * level deeper, by following the selected node at every level above. Price data fills either the
 * total and clamped selected ranges or the suggested range. Each list handed to the container is
 * non-null and is empty when its source is null or nothing matches.
 */
package pl.cysator.answer.dashboard.products.filters.model;

import java.util.ArrayList;
import java.util.List;

import pl.cysator.answer.common.api.model.responses.Filters.FiltersAttributesResponse;
import pl.cysator.answer.common.api.model.responses.Filters.FiltersBrandsResponse;
import pl.cysator.answer.common.api.model.responses.Filters.FiltersColorsResponse;
import pl.cysator.answer.common.api.model.responses.Filters.FiltersFeaturesResponse;
import pl.cysator.answer.common.api.model.responses.Filters.FiltersPricesResponse;
import pl.cysator.answer.common.api.model.responses.Filters.FiltersResponse;
import pl.cysator.answer.common.api.model.responses.Filters.SubcategoriesChildrenResponse;

public class FiltersConverter {

    /**
     * response must be non-null, since it is dereferenced at once. The same top-level list feeds
     * four converters, and each walks it independently.
     */
    public static FiltersContainerModel convertFiltersResponse(FiltersResponse response) {
        FiltersContainerModel containerModel = new FiltersContainerModel();
        containerModel.setSizesFilterList(convertProperAttributes(response.getSizesResponseList()));
        containerModel.setBrandsFilterList(convertBrands(response.getFiltersBrandsResponseList()));
        containerModel.setGenderFilterList(convertGenderFilter(response.getSubcategoriesMainResponseList()));
        containerModel.setCategoryFilterList(convertCategoryFilter(response.getSubcategoriesMainResponseList()));
        containerModel.setSubcategoriesFilterList(convertSubcategoryFilter(response.getSubcategoriesMainResponseList()));
        containerModel.setTypeFilterList(convertTypeFilter(response.getSubcategoriesMainResponseList()));
        containerModel.setColorsFilterList(convertColors(response.getColorsResponseList()));
        containerModel.setFeaturesFilterList(convertFeatures(response.getFeaturesResponseList()));
        containerModel.setFoundProductsCount(response.getTotalResults());

        containerModel.setSaleAvailable(response.isSaleAvailable());
        containerModel.setOnlyProductsFromSale(response.isOnSale());
        containerModel.setRegularPriceAvailable(response.isRegularPriceAvailable());
        containerModel.setOnlyProductsWithRegularPrice(response.isOnRegularPrice());

        // Range prices take precedence. When both range and suggested prices are present, only the
        // range branch runs and the suggested fields stay -1.
        if (response.getPricesResponse() != null &&
                response.getPricesResponse().getRangePrices() != null) {

            containerModel.setMinTotalPrice(response.getPricesResponse().getRangePrices().getPriceFrom());
            containerModel.setMaxTotalPrice(response.getPricesResponse().getRangePrices().getPriceTo());
            // Both setup methods read getSelectedPrices without a null check, so range prices must
            // come with selected prices.
            setupMinSelectedPrice(response.getPricesResponse(), containerModel);
            setupMaxSelectedPrice(response.getPricesResponse(), containerModel);
        } else if (response.getPricesResponse() != null &&
                response.getPricesResponse().getSuggestedPrices() != null) {

            containerModel.setMinSuggestedPrice(
                    response.getPricesResponse().getSuggestedPrices().getPriceFrom());
            containerModel.setMaxSuggestedPrice(
                    response.getPricesResponse().getSuggestedPrices().getPriceTo());
        }

        return containerModel;
    }

    /**
     * The only converter that keeps an image URL, using the five-argument FilterModel constructor.
     */
    private static List<FilterModel> convertColors(List<FiltersColorsResponse> colorsResponseList) {
        List<FilterModel> commonFilterModelList = new ArrayList<>();

        if (colorsResponseList != null) {
            for (FiltersColorsResponse colorsResponse : colorsResponseList) {
                // Null, zero and negative counts are dropped. Counts [3, 0, null] keep only the
                // first entry.
                if (colorsResponse.getProductsCount() != null &&
                        colorsResponse.getProductsCount() > 0) {
                    commonFilterModelList.add(new FilterModel(
                            colorsResponse.getId(),
                            colorsResponse.getName(),
                            colorsResponse.getProductsCount(),
                            colorsResponse.isSelected(),
                            colorsResponse.getImageUrl()
                    ));
                }
            }
        }

        return commonFilterModelList;
    }

    /**
     * Stores the smaller of the selected and range upper bounds. With a range upper bound of 400,
     * a selected 500 becomes 400 and a selected 300 stays 300.
     */
    private static void setupMaxSelectedPrice
            (FiltersPricesResponse pricesResponse, FiltersContainerModel containerModel) {
        if (pricesResponse.getSelectedPrices().getPriceTo() >
                pricesResponse.getRangePrices().getPriceTo()) {
            containerModel.setMaxSelectedPrice(pricesResponse.getRangePrices().getPriceTo());
        } else {
            containerModel.setMaxSelectedPrice(pricesResponse.getSelectedPrices().getPriceTo());
        }
    }

    /**
     * Stores the larger of the range and selected lower bounds. With a range lower bound of 50, a
     * selected 20 becomes 50 and a selected 80 stays 80.
     */
    private static void setupMinSelectedPrice
            (FiltersPricesResponse pricesResponse, FiltersContainerModel containerModel) {
        if (pricesResponse.getRangePrices().getPriceFrom() >
                pricesResponse.getSelectedPrices().getPriceFrom()) {
            containerModel.setMinSelectedPrice(pricesResponse.getRangePrices().getPriceFrom());
        } else {
            containerModel.setMinSelectedPrice(pricesResponse.getSelectedPrices().getPriceFrom());
        }
    }

    /**
     * Gender level: the top-level nodes themselves. Any node with a positive count is kept whether
     * or not it is selected, and only id, name and selection are copied.
     */
    private static List<FilterModel> convertGenderFilter
            (List<SubcategoriesChildrenResponse> subcategoriesMainResponseList) {
        List<FilterModel> genderFilterModelList = new ArrayList<>();

        if (subcategoriesMainResponseList == null ||
                subcategoriesMainResponseList.size() == 0) {
            return genderFilterModelList;
        }

        for (SubcategoriesChildrenResponse subcategoriesMainResponse : subcategoriesMainResponseList) {
            if (subcategoriesMainResponse.getProductsCount() != null &&
                    subcategoriesMainResponse.getProductsCount() > 0) {
                // The three-argument constructor leaves out the product count, even though the
                // count decides whether the entry is kept.
                genderFilterModelList.add(new FilterModel(
                        subcategoriesMainResponse.getId(),
                        subcategoriesMainResponse.getName(),
                        subcategoriesMainResponse.isSelected()));
            }
        }

        return genderFilterModelList;
    }

    /**
     * Category level: the children of the first selected top-level node that has children. If no
     * top-level node is selected, the result is an empty list.
     */
    private static List<FilterModel> convertCategoryFilter
            (List<SubcategoriesChildrenResponse> subcategoriesMainResponseList) {

        if (subcategoriesMainResponseList == null ||
                subcategoriesMainResponseList.size() == 0) {
            return new ArrayList<>();
        }

        for (SubcategoriesChildrenResponse mainResponse : subcategoriesMainResponseList) {
            // The children list is read without a null check, so a selected top-level node must
            // carry a non-null list. Returning on the first match means only one selected
            // top-level node contributes.
            if (mainResponse.isSelected() && mainResponse.getSubcategoriesChildrenResponseList().size() > 0) {
                return createFilterListFromChildren(mainResponse.getSubcategoriesChildrenResponseList());
            }
        }

        return new ArrayList<>();
    }

    /**
     * Shared by the category, subcategory and type levels. It accepts null, giving an empty list,
     * and keeps each entry's product count.
     */
    private static List<FilterModel> createFilterListFromChildren
            (List<SubcategoriesChildrenResponse> children) {
        List<FilterModel> categoryFilterModelList = new ArrayList<>();

        if (children != null) {
            for (SubcategoriesChildrenResponse childrenResponse : children) {
                if (childrenResponse.getProductsCount() != null &&
                        childrenResponse.getProductsCount() > 0) {
                    categoryFilterModelList.add(new FilterModel(
                            childrenResponse.getId(), childrenResponse.getName(),
                            childrenResponse.getProductsCount(), childrenResponse.isSelected()));
                }
            }
        }

        return categoryFilterModelList;
    }

    /**
     * Subcategory level: inside the selected top-level node, the children of its first selected
     * category.
     */
    private static List<FilterModel> convertSubcategoryFilter
            (List<SubcategoriesChildrenResponse> subcategoriesMainResponseList) {
        if (subcategoriesMainResponseList == null ||
                subcategoriesMainResponseList.size() == 0) {
            return new ArrayList<>();
        }

        for (SubcategoriesChildrenResponse mainResponse : subcategoriesMainResponseList) {
            if (mainResponse.isSelected() && mainResponse.getSubcategoriesChildrenResponseList().size() > 0) {
                // If no category is selected, fetchProperCategoryChildrenList returns an empty
                // list and the result is empty.
                return createFilterListFromChildren(fetchProperCategoryChildrenList(
                        mainResponse.getSubcategoriesChildrenResponseList()));
            }
        }

        return new ArrayList<>();
    }

    /**
     * Returns the children of the first selected entry in the given list, or an empty list if none
     * is selected. That entry's children may be null, which callers must accept.
     */
    private static List<SubcategoriesChildrenResponse> fetchProperCategoryChildrenList
            (List<SubcategoriesChildrenResponse> categoryFilterModelList) {
        for (SubcategoriesChildrenResponse subcategoriesChildrenResponse : categoryFilterModelList) {
            if (subcategoriesChildrenResponse.isSelected()) {
                return subcategoriesChildrenResponse.getSubcategoriesChildrenResponseList();
            }
        }

        return new ArrayList<>();
    }

    /**
     * Type level: one level below subcategory, reached through the selected top-level node and its
     * selected category.
     */
    private static List<FilterModel> convertTypeFilter
            (List<SubcategoriesChildrenResponse> subcategoriesMainResponseList) {
        if (subcategoriesMainResponseList == null ||
                subcategoriesMainResponseList.size() == 0) {
            return new ArrayList<>();
        }

        for (SubcategoriesChildrenResponse mainResponse : subcategoriesMainResponseList) {
            if (mainResponse.isSelected() && mainResponse.getSubcategoriesChildrenResponseList().size() > 0) {
                return createFilterListFromChildren(fetchProperSubcategoryChildrenList(
                        mainResponse.getSubcategoriesChildrenResponseList()));
            }
        }

        return new ArrayList<>();
    }

    /**
     * Finds the selected category's children, then gathers the children of every selected
     * subcategory among them, not just the first. Selected subcategories A with [t1, t2] and B
     * with [t3] give [t1, t2, t3].
     */
    private static List<SubcategoriesChildrenResponse> fetchProperSubcategoryChildrenList
            (List<SubcategoriesChildrenResponse> categoryFilterModelList) {

        List<SubcategoriesChildrenResponse> categoryChildrenList =
                fetchProperCategoryChildrenList(categoryFilterModelList);

        List<SubcategoriesChildrenResponse> selectedSubcategoryChildrenList = new ArrayList<>();

        // Guards the case where the selected category has a null children list.
        if (categoryChildrenList != null) {
            for (SubcategoriesChildrenResponse subcategoriesChildrenResponse : categoryChildrenList) {
                // Selected subcategories whose children list is null are skipped instead of
                // failing in addAll.
                if (subcategoriesChildrenResponse.isSelected() &&
                        subcategoriesChildrenResponse.getSubcategoriesChildrenResponseList() != null) {
                    selectedSubcategoryChildrenList.addAll(
                            subcategoriesChildrenResponse.getSubcategoriesChildrenResponseList());
                }
            }
        }

        return selectedSubcategoryChildrenList;
    }

    /**
     * Used for sizes here. Like the category levels, it keeps each entry's product count.
     */
    public static List<FilterModel> convertProperAttributes
            (List<FiltersAttributesResponse> sizesResponseList) {
        List<FilterModel> filtersModelList = new ArrayList<>();

        if (sizesResponseList != null) {
            for (FiltersAttributesResponse sizesResponse : sizesResponseList) {
                if (sizesResponse.getProductsCount() != null &&
                        sizesResponse.getProductsCount() > 0) {
                    filtersModelList.add(new FilterModel(
                            sizesResponse.getId(),
                            sizesResponse.getName(),
                            sizesResponse.getProductsCount(),
                            sizesResponse.isSelected()
                    ));
                }
            }
        }

        return filtersModelList;
    }

    /**
     * Brands are kept by positive count, but the product count itself is not copied into the
     * model.
     */
    public static List<FilterModel> convertBrands
            (List<FiltersBrandsResponse> filtersBrandsResponseList) {
        List<FilterModel> brandsFilterModelList = new ArrayList<>();

        if (filtersBrandsResponseList != null) {
            for (FiltersBrandsResponse filtersBrandsResponse : filtersBrandsResponseList) {
                if (filtersBrandsResponse.getProductsCount() != null &&
                        filtersBrandsResponse.getProductsCount() > 0) {
                    brandsFilterModelList.add(new FilterModel(
                            filtersBrandsResponse.getId(),
                            filtersBrandsResponse.getName(),
                            filtersBrandsResponse.isSelected()));
                }
            }
        }

        return brandsFilterModelList;
    }

    /**
     * Same rule as brands: the count filters the entries but is not stored.
     */
    public static List<FilterModel> convertFeatures
            (List<FiltersFeaturesResponse> featuresResponseList) {
        List<FilterModel> featuresFilterModelList = new ArrayList<>();
        if (featuresResponseList != null) {
            for (FiltersFeaturesResponse filtersFeaturesResponse : featuresResponseList) {
                if (filtersFeaturesResponse.getProductsCount() != null &&
                        filtersFeaturesResponse.getProductsCount() > 0) {
                    featuresFilterModelList.add(new FilterModel(
                            filtersFeaturesResponse.getId(),
                            filtersFeaturesResponse.getName(),
                            filtersFeaturesResponse.isSelected()));
                }
            }
        }
        return featuresFilterModelList;
    }
}
