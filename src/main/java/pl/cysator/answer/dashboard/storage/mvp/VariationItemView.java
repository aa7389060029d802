/*
 * Links StorageVariationPresenter to its view: the presenter pushes color, size and count lists
 * with a selected position, then reads back the current choices on change or save.
 */
package pl.cysator.answer.dashboard.storage.mvp;

import java.util.List;

import pl.cysator.answer.dashboard.storage.closet.view.ColorSpinnerItem;
import pl.cysator.answer.dashboard.storage.model.ProductVariantModel;

public interface VariationItemView {

    void showColors(List<ColorSpinnerItem> dataList, int selectedPosition);

    void showSizes(List<String> dataList, int selectedPosition);

    void showCount(List<String> dataList, int selectedPosition);

    int getSelectedSizePosition();

    String getSelectedCount();

    String getSelectedColor();

    void notifyModelSaved(ProductVariantModel itemModel);
}
