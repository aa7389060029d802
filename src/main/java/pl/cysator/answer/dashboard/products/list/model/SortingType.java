/*
 * Names four product sort orders as enum constants.
 */
package pl.cysator.answer.dashboard.products.list.model;

public enum SortingType {
    theNewest,
    theCheapest,
    theMostExpensive,
    onSale
}
