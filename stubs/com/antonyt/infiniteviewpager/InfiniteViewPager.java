// Stand-in for the InfiniteViewPager library (not served on Maven Central): a pager that scrolls endlessly.
package com.antonyt.infiniteviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * With an InfinitePagerAdapter, the pager starts at position real count x 100, so it can scroll
 * either way. getCurrentItem and setCurrentItem speak in pages of the wrapped adapter (0 to real
 * count - 1); setCurrentItem moves within the current cycle, so one past the last page is the
 * next cycle's first page. Page change listeners still hear raw pager positions.
 */
public class InfiniteViewPager extends ViewPager {

    private static final int START_CYCLE = 100;

    public InfiniteViewPager(Context context) {
        super(context);
    }

    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof InfinitePagerAdapter) {
            super.setCurrentItem(((InfinitePagerAdapter) adapter).getRealCount() * START_CYCLE, false);
        }
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(toRawPosition(item));
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(toRawPosition(item), smoothScroll);
    }

    @Override
    public int getCurrentItem() {
        PagerAdapter adapter = getAdapter();
        if (adapter instanceof InfinitePagerAdapter) {
            return ((InfinitePagerAdapter) adapter).toRealPosition(super.getCurrentItem());
        }
        return super.getCurrentItem();
    }

    /**
     * Turns a page of the current cycle into a raw pager position. ViewPager's own key paging
     * passes raw positions, which lie far above the page numbers, so those are kept.
     */
    private int toRawPosition(int item) {
        PagerAdapter adapter = getAdapter();
        if (!(adapter instanceof InfinitePagerAdapter) || item >= 2 * ((InfinitePagerAdapter) adapter).getRealCount()) {
            return item;
        }
        return super.getCurrentItem() - getCurrentItem() + item;
    }
}
