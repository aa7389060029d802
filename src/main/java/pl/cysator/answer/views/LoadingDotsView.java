/*
 * A three-dot loading indicator whose dots fill one by one on a 200 ms Handler loop.
 * startAnimation resets and schedules nextStep, and nextStep advances currentProgress, redraws and
 * reschedules itself. onDraw colours each dot from currentProgress, and onMeasure sizes the dots
 * from the view height.
 */
package pl.cysator.answer.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import pl.cysator.answer.R;

public class LoadingDotsView extends View {

    public static final String TAG = "LoadingDotsView";
    public static final int DOTS_COUNT = 3;
    public static final int DELAY_MS = 200;

    private Paint emptyDotPaint;
    private Paint fullDotPaint;
    private int dotRadius;
    private int currentProgress;
    private Handler handler;
    /**
     * A single Runnable instance, so removeCallbacks in stopAnimation matches what postDelayed
     * queued.
     */
    private Runnable nextStep = () -> nextStep();

    public LoadingDotsView(Context context) {
        this(context, null);
    }

    public LoadingDotsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingDotsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        emptyDotPaint = new Paint();
        emptyDotPaint.setAntiAlias(true);
        emptyDotPaint.setColor(getColor(R.color.pinkish_grey));

        fullDotPaint = new Paint(emptyDotPaint);
        fullDotPaint.setColor(getColor(R.color.secondary));

        handler = new Handler();
    }

    private int getColor(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    public void startAnimation() {
        currentProgress = 0;
        invalidate();
        // Clears any pending step first, so repeated starts never run two loops at once.
        stopAnimation();

        handler.postDelayed(nextStep, DELAY_MS);
    }

    /**
     * Cancels the loop and zeroes the progress without redrawing, so the last frame stays on
     * screen until the next invalidate.
     */
    public void stopAnimation() {
        currentProgress = 0;
        handler.removeCallbacks(nextStep);
    }

    private void nextStep() {
        currentProgress++;
        // Progress cycles 0, 1, 2, 3, 0…, so there are four frames: no dots filled, then one, two
        // and three.
        if (currentProgress > DOTS_COUNT) {
            currentProgress = 0;
        }
        invalidate();
        handler.postDelayed(nextStep, DELAY_MS);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < DOTS_COUNT; i++) {
            canvas.drawCircle(calculateX(i), getMeasuredHeight() / 2, getRadius(i), getProperPaint(i));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The dot radius is half the height, so each dot's diameter equals the view height.
        dotRadius = getMeasuredHeight() / 2;
        // The width is at least six radii, enough for three touching dots. For example, a height
        // of 20 gives radius 10 and a minimum width of 60.
        setMeasuredDimension(Math.max(getMeasuredWidth(), dotRadius * 3 * 2), getMeasuredHeight());
    }

    private int calculateX(int pos) {
        // Dots sit at a third of the width apart, offset by the radius. A width of 60 with radius
        // 10 gives centres at 10, 30 and 50.
        int distance = getWidth() / 3;
        return distance * pos + dotRadius;
    }

    private int getRadius(int pos) {
        return dotRadius;
    }

    private Paint getProperPaint(int pos) {
        // Dot i is filled once progress reaches i + 1; at progress 2, dots 0 and 1 are filled and
        // dot 2 is empty.
        return pos + 1 <= currentProgress ? fullDotPaint : emptyDotPaint;
    }

}
