/*
 * Orders storage list products from cheapest to dearest. Each product is ranked by the effective
 * price of its selected variant, which is the sale price while that variant is on sale and the
 * regular price otherwise.
 */
package pl.cysator.answer.dashboard.storage.closet.model.comparators;

import java.util.Comparator;

import pl.cysator.answer.dashboard.storage.model.StorageProductListModel;

public class ClosetProductSmallestPriceComparator implements Comparator<StorageProductListModel> {

    @Override
    public int compare(StorageProductListModel closetProductModel, StorageProductListModel closetProductModel2) {

        // An example: a variant with regular 50 and sale 40 counts as 40 only while isOnSale is
        // true. With Float.compare, equal prices return 0, so a stable sort keeps their prior
        // order.
        float modelTwoFinalPrice = closetProductModel2.getSelectedVariant().getPrice().isOnSale() ?
                closetProductModel2.getSelectedVariant().getPrice().getPriceSale() :
                closetProductModel2.getSelectedVariant().getPrice().getPriceRegular();
        float modelOneFinalPrice = closetProductModel.getSelectedVariant().getPrice().isOnSale() ?
                closetProductModel.getSelectedVariant().getPrice().getPriceSale() :
                closetProductModel.getSelectedVariant().getPrice().getPriceRegular();

        // Comparing first to second puts the cheaper product first, mirroring
        // ClosetProductBiggestPriceComparator.
        return Float.compare(modelOneFinalPrice, modelTwoFinalPrice);
    }
}
