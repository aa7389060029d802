/*
 * Lists the dashboard pager tabs with numeric ids that equal their declaration order, so the
 * adapter can use position, ordinal and id interchangeably. fromId falls back to HOME for unknown
 * ids; for example, fromId(7) returns HOME.
 */
package pl.cysator.answer.dashboard.board.view;

public enum DashboardPagerItem {
    HOME(0), CATEGORIES(1), SEARCH(2), CLOSET(3), BASKET(4);
    private int id;

    DashboardPagerItem(int id) {
        this.id = id;
    }

    public static DashboardPagerItem fromId(int id) {
        for (DashboardPagerItem item : values()) {
            if (item.getId() == id) {
                return item;
            }
        }
        return HOME;
    }

    public int getId() {
        return id;
    }
}
