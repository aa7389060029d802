/*
 * Reports page changes for a RecyclerView paged by a SnapHelper: register it as the list's scroll
 * listener and set positionChangeListener, and each settled snap position is compared with the
 * last one reported.
 */
package pl.cysator.answer.common.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Tells positionChangeListener the adapter position of the view the SnapHelper snaps to, once
 * per change, when the scroll settles.
 */
public class SnapOnScrollListener extends RecyclerView.OnScrollListener {

    public interface OnSnapPositionChangeListener {
        void onSnapPositionChange(int position);
    }

    /**
     * Optional; while it is null snapPosition still advances, so a change made before the listener
     * is set is not reported later.
     */
    public OnSnapPositionChangeListener positionChangeListener;

    private final SnapHelper snapHelper;
    /**
     * Starts as NO_POSITION, so the first settled snap with a real position always reports.
     */
    private int snapPosition = RecyclerView.NO_POSITION;

    public SnapOnScrollListener(SnapHelper snapHelper) {
        this.snapHelper = snapHelper;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Dragging and settling states are skipped, so only the final resting position counts; a
        // list without a layout manager is ignored.
        if (newState != RecyclerView.SCROLL_STATE_IDLE || recyclerView.getLayoutManager() == null) {
            return;
        }
        View snapView = snapHelper.findSnapView(recyclerView.getLayoutManager());
        int position = snapView != null ? recyclerView.getLayoutManager().getPosition(snapView) : RecyclerView.NO_POSITION;
        // A missing snap view yields NO_POSITION, which neither reports nor overwrites the stored
        // position.
        if (position != RecyclerView.NO_POSITION && position != snapPosition) {
            snapPosition = position;
            if (positionChangeListener != null) {
                positionChangeListener.onSnapPositionChange(position);
            }
        }
    }
}
