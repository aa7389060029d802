/*
 * Tracks paging state: the next page to request, starting at 1, and the page count, which stays at
 * 1000 until set.
 */
package pl.cysator.answer.dashboard.products.model;

public class Pagination {

    private int pageToLoad = 1;
    private int pagesCount = 1000;

    public int getPageToLoad() {
        return pageToLoad;
    }

    public void setPageToLoad(final int pageToLoad) {
        this.pageToLoad = pageToLoad;
    }

    public int getPagesCount() {
        return pagesCount;
    }

    public void setPagesCount(final int pagesCount) {
        this.pagesCount = pagesCount;
    }

    /**
     * For example, pageToLoad 4 with pagesCount 3 gives true.
     */
    public boolean allPagesLoaded() {
        return pageToLoad > pagesCount;
    }
}
