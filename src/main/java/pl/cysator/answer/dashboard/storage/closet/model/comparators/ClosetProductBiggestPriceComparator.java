/*
 * Orders storage list products from dearest to cheapest. The price compared is the effective price
 * of each product's selected variant: the sale price when that variant is on sale, and the regular
 * price otherwise.
 */
package pl.cysator.answer.dashboard.storage.closet.model.comparators;

import java.util.Comparator;

import pl.cysator.answer.dashboard.storage.model.StorageProductListModel;

public class ClosetProductBiggestPriceComparator implements Comparator<StorageProductListModel> {

    @Override
    public int compare(StorageProductListModel closetProductModel, StorageProductListModel closetProductModel2) {

        // An example: regular 100 and sale 80 give 80 when on sale, but 100 when not on sale, even
        // though a sale price is set. Float.compare gives a consistent order even for NaN and
        // signed zeros.
        float modelTwoFinalPrice = closetProductModel2.getSelectedVariant().getPrice().isOnSale() ?
                closetProductModel2.getSelectedVariant().getPrice().getPriceSale() :
                closetProductModel2.getSelectedVariant().getPrice().getPriceRegular();
        float modelOneFinalPrice = closetProductModel.getSelectedVariant().getPrice().isOnSale() ?
                closetProductModel.getSelectedVariant().getPrice().getPriceSale() :
                closetProductModel.getSelectedVariant().getPrice().getPriceRegular();

        // Comparing second against first puts the dearer product first; the Smallest comparator
        // compares the other way round.
        return Float.compare(modelTwoFinalPrice, modelOneFinalPrice);
    }
}
