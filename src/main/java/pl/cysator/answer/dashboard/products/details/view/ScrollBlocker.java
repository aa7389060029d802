/*
 * Holds three mutable scroll flags, all false until a caller sets them, and has no logic beyond
 * plain getters and setters.
 */
package pl.cysator.answer.dashboard.products.details.view;

public class ScrollBlocker {
    public static final String TAG = "ScrollBlocker";
    /**
     * Next, previous and the global block flag are independent of one another; no setter changes
     * another flag.
     */
    private boolean canScrollNext = false;
    private boolean canScrollPrev = false;
    private boolean blockScroll = false;

    public boolean isBlockScroll() {
        return blockScroll;
    }

    public void setBlockScroll(boolean blockScroll) {
        this.blockScroll = blockScroll;
    }

    public boolean canScrollNext() {
        return canScrollNext;
    }

    public boolean canScrollPrev() {
        return canScrollPrev;
    }

    public void setScrollNextEnabled(boolean canScrollNext) {
        this.canScrollNext = canScrollNext;
    }

    public void setScrollPrevEnabled(boolean canScrollPrev) {
        this.canScrollPrev = canScrollPrev;
    }
}
