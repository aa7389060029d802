/*
 * Builds two parallel five-slot lists that centre the selected variant in a carousel window, so
 * that it lands at SELECTED_POSITION_IN_LIST. The constructor runs three steps in order, each
 * appending to both lists: pad the front with VIEW_NO_ID, copy a run of ids starting before the
 * selection, then pad the tail up to POSITIONS_COUNT. For example, with raw ids [10,20,30,40] and
 * 10 selected, the front gets two pads and the result is [-1,-1,10,20,30].
 */
package pl.cysator.answer.dashboard.products.details.view;

import java.util.ArrayList;
import java.util.List;

public class ProductViewConfig {
    public static final String TAG = "ProductViewConfig";
    public static final int VIEW_NO_ID = -1;
    public static final int POSITIONS_COUNT = 5;
    /**
     * Slot index the selected variant should occupy; it must stay below POSITIONS_COUNT for the
     * padding arithmetic to hold.
     */
    public static final int SELECTED_POSITION_IN_LIST = 2;
    private final List<Integer> ids;
    private final List<Integer> defaultVariantsRawIds;
    private final int selectedVariantId;
    private final List<Integer> viewIdList;
    private final List<Integer> defaultVariantsIds;

    public ProductViewConfig(List<Integer> ids, List<Integer> defaultVariantsRawIds, int selectedVariantId) {
        this.ids = ids;
        this.defaultVariantsRawIds = defaultVariantsRawIds;
        this.selectedVariantId = selectedVariantId;
        this.viewIdList = new ArrayList<>();
        this.defaultVariantsIds = new ArrayList<>();
        populateList();
    }

    private void populateList() {
        fillEmptyPositionAtStart();
        copyIds();
        fillToCount();
    }

    /**
     * An id that is not found yields 0, so the first variant is centred as if it were selected.
     */
    private int indexOfSelectedVariantId() {
        for (int i = 0; i < defaultVariantsRawIds.size(); i++) {
            if (defaultVariantsRawIds.get(i) == selectedVariantId) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Shifts the copy window left of the selection. For example, selection index 5 gives start 3,
     * so raw indexes 3 to 7 fill slots 0 to 4 and index 5 sits in slot 2.
     */
    private int positionToStartCopyIds() {
        int result = indexOfSelectedVariantId() - SELECTED_POSITION_IN_LIST;
        if (result < 0) {
            return 0;
        }
        return result;
    }

    /**
     * When the selection index is 2 or more the count is zero or negative, and no padding is
     * added.
     */
    private void fillEmptyPositionAtStart() {
        int emptyIds = SELECTED_POSITION_IN_LIST - indexOfSelectedVariantId();
        for (int i = 0; i < emptyIds; i++) {
            viewIdList.add(VIEW_NO_ID);
            defaultVariantsIds.add(VIEW_NO_ID);
        }
    }

    /**
     * Reads ids at the same indexes as defaultVariantsRawIds, so ids must be at least as long. The
     * break keeps the lists at five entries even when more raw ids follow.
     */
    private void copyIds() {
        for (int i = positionToStartCopyIds(); i < defaultVariantsRawIds.size(); i++) {
            viewIdList.add(ids.get(i));
            defaultVariantsIds.add(defaultVariantsRawIds.get(i));
            if (defaultVariantsIds.size() == POSITIONS_COUNT) break;
        }
    }

    /**
     * Pads both lists when fewer than five ids were copied, e.g. four raw ids starting at 0 get
     * one trailing VIEW_NO_ID.
     */
    private void fillToCount() {
        for (int i = viewIdList.size(); i < POSITIONS_COUNT; i++) {
            viewIdList.add(VIEW_NO_ID);
            defaultVariantsIds.add(VIEW_NO_ID);
        }
    }


    public List<Integer> getViewIdList() {
        return viewIdList;
    }

    public List<Integer> getDefaultVariantsIds() {
        return defaultVariantsIds;
    }
}
