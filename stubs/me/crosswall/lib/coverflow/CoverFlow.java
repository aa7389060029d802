// Stand-in for the CoverFlow library (not served on Maven Central): a cover-flow look for a ViewPager.
package me.crosswall.lib.coverflow;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Shrinks the pages beside the centre one and may turn them about the vertical axis. Each page
 * one page away from the centre is scaled down by scale, turned by rotationY degrees and moved
 * spaceSize pixels towards the centre.
 */
public class CoverFlow implements ViewPager.PageTransformer {

    private final float scale;
    private final float spaceSize;
    private final float rotationY;

    private CoverFlow(Builder builder) {
        scale = builder.scale;
        spaceSize = builder.spaceSize;
        rotationY = builder.rotationY;
        builder.viewPager.setPageMargin(Math.round(builder.pagerMargin));
        builder.viewPager.setPageTransformer(false, this);
    }

    @Override
    public void transformPage(View page, float position) {
        float distance = Math.min(Math.abs(position), 1f);
        float pageScale = 1f - scale * distance;
        page.setScaleX(pageScale);
        page.setScaleY(pageScale);
        page.setRotationY(-rotationY * Math.max(-1f, Math.min(1f, position)));
        page.setTranslationX(-spaceSize * Math.max(-1f, Math.min(1f, position)));
    }

    public static class Builder {

        private ViewPager viewPager;
        private float pagerMargin;
        private float scale;
        private float spaceSize;
        private float rotationY;

        public Builder() {
        }

        public Builder with(ViewPager viewPager) {
            this.viewPager = viewPager;
            return this;
        }

        public Builder pagerMargin(float pagerMargin) {
            this.pagerMargin = pagerMargin;
            return this;
        }

        public Builder scale(float scale) {
            this.scale = scale;
            return this;
        }

        public Builder spaceSize(float spaceSize) {
            this.spaceSize = spaceSize;
            return this;
        }

        public Builder rotationY(float rotationY) {
            this.rotationY = rotationY;
            return this;
        }

        /** Applies the look to the pager given to with. */
        public CoverFlow build() {
            if (viewPager == null) {
                throw new IllegalStateException("CoverFlow needs a ViewPager: call with() first.");
            }
            return new CoverFlow(this);
        }
    }
}
