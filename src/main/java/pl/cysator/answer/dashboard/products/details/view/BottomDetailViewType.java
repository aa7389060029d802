/*
 * Four kinds of bottom detail view, with none as one option.
 */
package pl.cysator.answer.dashboard.products.details.view;

public enum BottomDetailViewType {
    info,
    colors,
    size,
    none
}
