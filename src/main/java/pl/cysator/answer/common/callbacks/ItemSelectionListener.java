/*
 * Generic callback that hands back the item the user selected, of type T.
 */
package pl.cysator.answer.common.callbacks;

public interface ItemSelectionListener<T> {

    void onItemSelected(T item);
}
