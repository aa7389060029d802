/*
 * Declares no fields or methods, so an instance carries no data.
 */
package pl.cysator.answer.dashboard.products.filters.model;

public class FiltersApiResponse {
}
