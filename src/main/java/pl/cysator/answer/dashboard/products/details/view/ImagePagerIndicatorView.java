/*
 * Shows a vertical column of page indicators, one icon per ImageModel, with separate icons for
 * video items. setupWithImageModels rebuilds the whole column and reapplies the remembered
 * selection. updateSelectedItem then swaps the on and off icons between the old and new positions.
 * imageModels and imageIndicators share indices, which the highlight methods depend on.
 */
package pl.cysator.answer.dashboard.products.details.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import pl.cysator.answer.R;
import pl.cysator.answer.dashboard.products.model.entities.ImageModel;

public class ImagePagerIndicatorView extends LinearLayout {

    public static final String TAG = "ImagePagerIndicatorView";
    private List<ImageModel> imageModels;
    private List<ImageView> imageIndicators;
    private int lastSelectedPosition = 0;

    public ImagePagerIndicatorView(Context context) {
        this(context, null);
    }

    public ImagePagerIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImagePagerIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageIndicators = new ArrayList<>();
        setOrientation(LinearLayout.VERTICAL);
    }

    public void setupWithImageModels(List<ImageModel> imageModels) {
        this.imageModels = imageModels;
        // If the list shrank, the saved position falls back to 0. For example, a saved 4 with
        // three new models becomes 0. An empty list also gives 0, and the bounds checks then skip
        // highlighting.
        if (lastSelectedPosition >= imageModels.size()) {
            lastSelectedPosition = 0;
        }
        addIndicatorViews();
        updateSelectedItem(lastSelectedPosition);
    }

    private void addIndicatorViews() {
        removeAllViews();
        imageIndicators.clear();
        for (ImageModel model : imageModels) {
            ImageView imageView = createView(model);
            imageIndicators.add(imageView);
        }
    }

    /**
     * The new position is highlighted before the old one is cleared, so reselecting the same
     * position just re-highlights it. Out-of-range positions change no icon but are still
     * remembered.
     */
    public void updateSelectedItem(int position) {
        highlightView(position);
        if (lastSelectedPosition != position) {
            removeHighlight(lastSelectedPosition);
        }
        lastSelectedPosition = position;
    }

    @NonNull
    private ImageView createView(ImageModel model) {
        ImageView indicator = new ImageView(getContext());
        indicator.setImageResource(
            model.isVideo()
                ? R.drawable.pagination_off_video
                : R.drawable.pagination_off
        );
        indicator.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The view is added before its parameters are read back, so the cast gets this
        // LinearLayout's LayoutParams. The margin dimension is truncated to whole pixels.
        addView(indicator);
        LayoutParams layoutParams = (LayoutParams) indicator.getLayoutParams();
        layoutParams.bottomMargin = (int) getContext().getResources().getDimension(R.dimen.margin_small);
        layoutParams.gravity = Gravity.LEFT;
        indicator.setLayoutParams(layoutParams);
        return indicator;
    }

    private void highlightView(int position) {
        // Bounds are checked against imageIndicators only. This is safe for imageModels because
        // both lists have the same size after setup.
        if (position > -1 && position < imageIndicators.size()) {
            imageIndicators.get(position).setImageResource(
                imageModels.get(position).isVideo()
                    ? R.drawable.pagination_on_video
                    : R.drawable.pagination_on
            );
        }
    }

    private void removeHighlight(int position) {
        if (position > -1 && position < imageIndicators.size()) {
            imageIndicators.get(position).setImageResource(
                imageModels.get(position).isVideo()
                    ? R.drawable.pagination_off_video
                    : R.drawable.pagination_off
            );
        }
    }

}
