/*
 * Adapts a list of tiles into RecyclerView rows showing an image, an optional discount code and a
 * countdown timer. Every view holder it creates is remembered, so that a self-rescheduling
 * runnable on a Handler for the creating thread's Looper can refresh all timers every five
 * seconds. startUpdates and stopUpdates control that loop. Binding places the code and the timer
 * in one of four corners and forwards row clicks and code clicks to actions set by the owner.
 */
package pl.cysator.answer.dashboard.tiles.view;

import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Duration;

import pl.cysator.answer.R;
import pl.cysator.answer.common.callbacks.Action;
import pl.cysator.answer.dashboard.tiles.model.SquarePosition;
import pl.cysator.answer.dashboard.tiles.model.Tile;
import pl.cysator.answer.views.LoadingImageView;
import pl.cysator.answer.views.LoadingImageViewTarget;
import pl.cysator.answer.views.TimerView;

public class TileAdapter extends RecyclerView.Adapter<TileAdapter.TileViewHolder> {

    /**
     * Interval between timer refreshes, in milliseconds, so 5 seconds.
     */
    private static final long TIMER_UPDATE_DELAY = 5000L;

    public static final String TAG = TileAdapter.class.getSimpleName();

    private List<Tile> tiles;
    private Action<Tile> onTileClickAction;
    private Action<Tile> onTileCodeClickAction;
    /**
     * Every holder returned by onCreateViewHolder; nothing here removes entries, so the list only
     * grows as holders are created.
     */
    private ArrayList<TileViewHolder> viewHolders = new ArrayList<>();

    private Handler handler = new Handler();
    private Runnable timerUpdateRunnable = new Runnable() {
        @Override
        public void run() {
            for (TileViewHolder holder : viewHolders) {
                holder.updateTimerView();
            }
            // Reposts itself, so the loop keeps running until stopUpdates removes the pending
            // callback.
            handler.postDelayed(timerUpdateRunnable, TIMER_UPDATE_DELAY);
        }
    };

    public TileAdapter(List<Tile> tiles) {
        super();
        this.tiles = tiles;
    }

    @Override
    public TileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dashboard_tile, parent, false);
        TileViewHolder holder = new TileViewHolder(v);
        viewHolders.add(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(TileViewHolder holder, int position) {
        final Tile tile = tiles.get(position);
        String tileImageUrl = tile.getImageModel().getUrl();
        holder.bind(tile);
        // Gravity is set again on every bind because a recycled holder still carries the layout
        // params from the previous tile.
        setupViewGravity(holder.codeContainer, tile.getDiscountCodePosition());
        setupViewGravity(holder.timerView, tile.getDiscountDatePosition());

        // The listeners capture this tile and read the action at click time, so an action set
        // after binding still takes effect.
        holder.itemView.setOnClickListener(view -> {
            if (onTileClickAction != null) onTileClickAction.onAction(tile);
        });

        holder.codeContainer.setOnClickListener(view -> {
            if (onTileCodeClickAction != null) onTileCodeClickAction.onAction(tile);
        });

        // Glide loads the URL center-cropped into the LoadingImageView target and shows the
        // unavailable-photo drawable if loading fails.
        Glide.with(holder.tileImage.getContext())
                .load(tileImageUrl)
                .centerCrop()
                .error(R.drawable.img_dashboard_photo_unavailable)
                .into(new LoadingImageViewTarget(holder.tileImage));
    }

    private void setupViewGravity(View view, SquarePosition position) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        layoutParams.gravity = viewGravityFromPosition(position);
        view.setLayoutParams(layoutParams);
    }

    private int viewGravityFromPosition(SquarePosition position) {
        // Switching on a null position throws NullPointerException; any value outside these four
        // cases falls through to Gravity.TOP.
        switch (position) {
            case LEFT_BOTTOM:
                return Gravity.BOTTOM | Gravity.START;
            case LEFT_TOP:
                return Gravity.TOP | Gravity.START;
            case RIGHT_TOP:
                return Gravity.TOP | Gravity.END;
            case RIGHT_BOTTOM:
                return Gravity.BOTTOM | Gravity.END;
        }
        return Gravity.TOP;
    }

    @Override
    public int getItemCount() {
        return tiles.size();
    }

    public void setOnTileClickAction(Action<Tile> onTileClickAction) {
        this.onTileClickAction = onTileClickAction;
    }

    public void setOnTileCodeClickAction(Action<Tile> onTileCodeClickAction) {
        this.onTileCodeClickAction = onTileCodeClickAction;
    }

    public void startUpdates() {
        // Removing first keeps a single chain, so calling startUpdates twice still refreshes once
        // per interval rather than twice.
        handler.removeCallbacks(timerUpdateRunnable);
        handler.postDelayed(timerUpdateRunnable, TIMER_UPDATE_DELAY);
    }

    public void stopUpdates() {
        handler.removeCallbacks(timerUpdateRunnable);
    }

    public class TileViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_tile) /* package */ LoadingImageView tileImage;
        @BindView(R.id.discount_code_container) /* package */ ViewGroup codeContainer;
        @BindView(R.id.discount_code_tv) /* package */ TextView codeTv;
        @BindView(R.id.timerView) /* package */ TimerView timerView;

        /**
         * The tile last bound to this holder; it is null until bind runs, and updateTimerView
         * checks it because the refresh loop also reaches holders that were never bound.
         */
        private Tile tile;

        public TileViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(Tile tile) {
            this.tile = tile;
            codeTv.setText(tile.getDiscountCode());
            // GONE, not INVISIBLE, so a tile without a code leaves no empty space for the
            // container.
            codeContainer.setVisibility(tile.isDiscountCodeAvailable() ? View.VISIBLE : View.GONE);
            updateTimerView();
        }

        public void updateTimerView() {
            if (tile != null) {
                timerView.setVisibility(tile.isDiscountTimerAvailable() ? View.VISIBLE : View.GONE);
                // The duration runs from now to the discount end date, so an end date in the past
                // gives a negative duration.
                Duration duration = new Duration(DateTime.now(), tile.getDiscountEndDate());

                // Hours and minutes are reduced within the day and within the hour: with 27 h 20
                // min left (1640 min) the timer shows 1 day, 27 % 24 = 3 hours and 1640 % 60 = 20
                // minutes; Java's remainder keeps the sign of negative durations.
                timerView.setDaysValue((int) duration.getStandardDays());
                timerView.setHoursValue((int) duration.getStandardHours() % 24);
                timerView.setMinutesValue((int) duration.getStandardMinutes() % 60);
            }
        }
    }
}
