/*
 * Callback that receives the newly chosen sort method as an integer code.
 */
package pl.cysator.answer.common.callbacks;

public interface SortingMethodSelectionListener {

	void onSortMethodChanged(int newSortMethod);

}
