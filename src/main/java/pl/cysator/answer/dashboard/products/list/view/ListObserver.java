/*
 * Callback that receives the adapter position of a list item as it is bound.
 */
package pl.cysator.answer.dashboard.products.list.view;

public interface ListObserver {
    void onItemVisible(int position);
}
