/*
 * Eight filter kinds, one for each FilterModel list held by FiltersContainerModel.
 */
package pl.cysator.answer.dashboard.products.filters.model;

public enum FiltersChoice {
    gender, category, subcategory, type, feature, size, color, brand
}
