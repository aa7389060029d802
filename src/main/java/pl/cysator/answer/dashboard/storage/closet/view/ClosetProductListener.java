/*
 * Callback contract for reporting that a closet product model was updated or removed.
 */
package pl.cysator.answer.dashboard.storage.closet.view;

import pl.cysator.answer.dashboard.storage.closet.model.ClosetProductModel;

public interface ClosetProductListener {
    void onProductUpdated(ClosetProductModel closetProductModel);

    void onProductRemoved(ClosetProductModel closetProductModel);
}
