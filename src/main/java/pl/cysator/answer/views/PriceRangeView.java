/*
 * Price filter that pairs a two-thumb RangeSlider with labels and two editable number fields, all
 * kept in step through currentMinSelection and currentMaxSelection. Slider moves go through
 * onRangeChanged and setupRangesFromSlider. Typed values go through the editor and focus listeners
 * into changeMinRange or changeMaxRange, which check them against the bounds and the opposite
 * thumb. Either path reports the pair to the optional FiltersListener once it accepts a change.
 * setupSliderRange sets the bounds and resets the selection when they change.
 */
package pl.cysator.answer.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.slider.RangeSlider;

import java.util.ArrayList;
import java.util.List;

import pl.cysator.answer.R;
import pl.cysator.answer.dashboard.products.filters.view.FiltersListener;

public class PriceRangeView extends RelativeLayout {

    /**
     * Default bounds, used both for the slider limits and for the initial selection.
     */
    private static final int MIN_STARTED_POSITION = 0;
    private static final int MAX_STARTED_POSITION = 1500;
    private static final int FIRST_RANGE_MULTIPLIER = 5;
    private static final int SECOND_RANGE_MULTIPLIER = 10;
    private static final int THIRD_RANGE_MULTIPLIER = 20;
    private static final int FIRST_RANGE_MAX = 300;
    private static final int SECOND_RANGE_MAX = 1000;

    /**
     * Set by countPriceJumpPoints from minValue; see the worked example there.
     */
    private int firstPositionRangeMax;
    private int secondPositionRangeMax;

    @BindView(R.id.range_bar)
    RangeSlider rangeBar;

    @BindView(R.id.min_range_bar_label)
    TextView minRangeBarLabel;

    @BindView(R.id.max_range_bar_label)
    TextView maxRangeBarLabel;

    @BindView(R.id.min_range_input)
    EditText minRangeInput;

    @BindView(R.id.max_range_input)
    EditText maxRangeInput;

    @Nullable
    private FiltersListener filtersListener;

    private Context context;

    /**
     * -1 marks the margin as not yet read; fetchStartingLabelsMargin stores the label's right
     * margin only once.
     */
    private int viewRangeLabelSideMargin = -1;

    /**
     * Current slider limits; setupSliderRange compares new values with these to decide whether to
     * reset the selection.
     */
    private int minValue = MIN_STARTED_POSITION;
    private int maxValue = MAX_STARTED_POSITION;

    /**
     * Selected prices shown by the labels, inputs and thumbs, and passed to the listener.
     */
    private int currentMinSelection = MIN_STARTED_POSITION;
    private int currentMaxSelection = MAX_STARTED_POSITION;
    /**
     * Set just before a typed value moves the thumbs, so that onRangeChanged skips the next slider
     * callback and then clears it.
     */
    private boolean wasSetFromInput = false;

    public PriceRangeView(Context context) {
        this(context, null);
    }

    public PriceRangeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PriceRangeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_price_range, this);
        ButterKnife.bind(this);
        this.context = context;

        // Limits are set before the position so the thumbs land inside valueFrom and valueTo. The
        // fields already hold the default bounds, so this call does not clear the selection;
        // setupRangePosition then fills the labels, inputs and thumbs.
        setupSliderRange(MIN_STARTED_POSITION, MAX_STARTED_POSITION);
        setupRangePosition(MIN_STARTED_POSITION, MAX_STARTED_POSITION);
        setupRangeChangedListeners();
    }

    /**
     * Only the editor actions are removed; the focus listeners and the slider listener stay
     * attached.
     */
    public void removeRangeChangeListener() {
        minRangeInput.setOnEditorActionListener(null);
        maxRangeInput.setOnEditorActionListener(null);
    }

    public void setupSliderRange(int minValue, int maxValue) {
        int oldMin = this.minValue;
        int oldMax = this.maxValue;
        this.minValue = minValue;
        this.maxValue = maxValue;
        countPriceJumpPoints();
        rangeBar.setValueFrom(this.minValue);
        rangeBar.setValueTo(this.maxValue);

        // Only a real change of bounds resets the selection to the new full range, so passing the
        // same bounds again keeps the current selection.
        if (oldMax != this.maxValue || oldMin != this.minValue) {
            clearRangeSelection();
        }
    }

    private void countPriceJumpPoints() {
        // Worked example with minValue 0: firstPositionRangeMax = 300/5 + 1 = 61,
        // countMissedPointsFromStart returns 0, so secondPositionRangeMax = 70 + 61 = 131. Both
        // values are floored at 0.
        int firstPositionDiff = FIRST_RANGE_MAX - minValue;
        firstPositionRangeMax = (firstPositionDiff / FIRST_RANGE_MULTIPLIER) + 1;
        if (firstPositionRangeMax < 0) {
            firstPositionRangeMax = 0;
        }

        int secondPositionDiff = 70 - countMissedPointsFromStart();
        secondPositionRangeMax = secondPositionDiff + firstPositionRangeMax;
        if (secondPositionRangeMax < 0) {
            secondPositionRangeMax = 0;
        }
    }

    /**
     * Uses integer division by bands of minValue: below 300 it returns minValue/5; below 1000 it
     * returns 60 + (minValue-300)/10; otherwise 160 + (minValue-1000)/20. Example: minValue 500
     * gives 60 + 200/10 = 80.
     */
    private int countMissedPointsFromStart() {
        int missedPoints = 0;

        if (minValue < FIRST_RANGE_MAX) {
            missedPoints = minValue / FIRST_RANGE_MULTIPLIER;
        } else {
            if (minValue < SECOND_RANGE_MAX) {
               missedPoints = (minValue - FIRST_RANGE_MAX) / SECOND_RANGE_MULTIPLIER;
               missedPoints = 60 + missedPoints;
            } else {
               missedPoints = (minValue - SECOND_RANGE_MAX) / THIRD_RANGE_MULTIPLIER;
               missedPoints = missedPoints + 100;
               missedPoints = missedPoints + 60;
            }
        }
        return missedPoints;
    }

    /**
     * Resets the selection to the whole current range and refreshes every display without
     * notifying the listener.
     */
    public void clearRangeSelection() {
        currentMinSelection = minValue;
        currentMaxSelection = maxValue;
        setupRangeItems();
    }

    private void setupRangeItems() {
        setupRangeLabels();
        setupInputLabels();
        // The margin is read later, when the posted runnable runs on the view's message queue, not
        // during this call.
        fetchStartingLabelsMargin();
        setupRangeBar();
    }

    private void setupRangeLabels() {
        minRangeBarLabel.setText(context.getString(R.string.value_with_currency, currentMinSelection));
        maxRangeBarLabel.setText(context.getString(R.string.value_with_currency, currentMaxSelection));
    }

    private void setupInputLabels() {
        minRangeInput.setText(currentMinSelection + "");
        maxRangeInput.setText(currentMaxSelection + "");
    }

    private void fetchStartingLabelsMargin() {
        maxRangeBarLabel.post(() -> {
            if (viewRangeLabelSideMargin == -1) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) maxRangeBarLabel.getLayoutParams();
                viewRangeLabelSideMargin = params.rightMargin;
            }
        });
    }

    private void setupRangeBar() {
        List<Float> listValues = new ArrayList<>();
        listValues.add((float) currentMinSelection);
        listValues.add((float) currentMaxSelection);
        // The lower value is passed first. Setting values can fire the slider's change listener,
        // which is why typed input sets wasSetFromInput before calling here.
        rangeBar.setValues(listValues.get(0), listValues.get(1));
    }

    /**
     * Applies the given pair as it is and refreshes every display without notifying the listener.
     */
    public void setupRangePosition(int minValue, int maxValue) {
        currentMinSelection = minValue;
        currentMaxSelection = maxValue;
        setupRangeItems();
    }

    public void setListener(@Nullable FiltersListener listener) {
        filtersListener = listener;
    }

    private void informAboutPricesChange() {
        if (filtersListener != null) {
            filtersListener.onPriceRangeChanged(currentMinSelection, currentMaxSelection);
        }
    }

    /**
     * Empty text is rejected. A value passes only if isValueCorrect accepts it and it differs from
     * the current min; then the selection, labels and thumbs update, the listener is told and the
     * keyboard hides. Returning false lets the editor listener restore the field.
     */
    private boolean changeMinRange(TextView tv) {
        if (!TextUtils.isEmpty(tv.getText().toString())) {
            int newMinRange = Integer.parseInt(tv.getText().toString());
            if (isValueCorrect(newMinRange, true)) {
                if (newMinRange != currentMinSelection) {
                    if (currentMinSelection != newMinRange) {
                        wasSetFromInput = true;
                        currentMinSelection = newMinRange;
                        setupRangeLabels();
                        setupRangeBar();
                    }
                    informAboutPricesChange();
                    hideKeyboard(tv);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The min must lie in [minValue, currentMaxSelection) and the max in (currentMinSelection,
     * maxValue], so the thumbs never meet. Example with bounds 0..1500 and selection 100..500: min
     * 500 is refused and 499 accepted; max 100 is refused and 1500 accepted.
     */
    private boolean isValueCorrect(int value, boolean isMin) {
        if (isMin) {
            return value >= minValue && value < currentMaxSelection;
        } else {
            return value <= maxValue && value > currentMinSelection;
        }
    }

    /**
     * Mirror of changeMinRange for the upper value, checked against currentMinSelection and
     * maxValue.
     */
    private boolean changeMaxRange(TextView tv) {
        if (!TextUtils.isEmpty(tv.getText().toString())) {
            int newMaxRange = Integer.parseInt(tv.getText().toString());
            if (isValueCorrect(newMaxRange, false)) {
                if (newMaxRange != currentMaxSelection) {
                    if (currentMaxSelection != newMaxRange) {
                        wasSetFromInput = true;
                        currentMaxSelection = newMaxRange;
                        setupRangeLabels();
                        setupRangeBar();
                    }
                    informAboutPricesChange();
                    hideKeyboard(tv);
                    return true;
                }
            }
        }
        return false;
    }

    public void setupRangeChangedListeners() {
        // Each call adds another slider listener, while the field listeners are replaced. The
        // slider callback always passes both thumb values, whichever thumb moved.
        rangeBar.addOnChangeListener((slider, value, fromUser) -> onRangeChanged(slider.getValues().get(0), slider.getValues().get(1)));
        minRangeInput.setOnEditorActionListener(minEditorActionListener);
        maxRangeInput.setOnEditorActionListener(maxEditorActionListener);
        minRangeInput.setOnFocusChangeListener(minFieldFocusListener);
        maxRangeInput.setOnFocusChangeListener(maxFieldFocusListener);
    }

    /**
     * On Done, an accepted value consumes the action. Otherwise the field is reset to the stored
     * min, the keyboard is hidden and false is returned; other actions also return false.
     */
    TextView.OnEditorActionListener minEditorActionListener = (textView, i, keyEvent) -> {
        if (i == EditorInfo.IME_ACTION_DONE) {
            if (changeMinRange(textView)) {
                return true;
            } else {
                textView.setText(String.valueOf(currentMinSelection));
                hideKeyboard(textView);
            }
        }
        return false;
    };

    TextView.OnEditorActionListener maxEditorActionListener = (textView, i, keyEvent) -> {
        if (i == EditorInfo.IME_ACTION_DONE) {
            if (changeMaxRange(textView)) {
                return true;
            } else {
                textView.setText(String.valueOf(currentMaxSelection));
                hideKeyboard(textView);
            }
        }
        return false;
    };

    /**
     * Leaving the field also applies its value; the result is ignored, so text that is refused is
     * not reset here.
     */
    View.OnFocusChangeListener minFieldFocusListener = (view, hasFocus) -> {
        if (!hasFocus) {
            changeMinRange((TextView) view);
        }
    };

    View.OnFocusChangeListener maxFieldFocusListener = (view, hasFocus) -> {
        if (!hasFocus) {
            changeMaxRange((TextView) view);
        }
    };

    /**
     * Skips the next slider callback after typed input, then clears the flag so later drags are
     * handled.
     */
    private void onRangeChanged(float min, float max) {
        if (!wasSetFromInput) {
            setupRangesFromSlider((int) min, (int) max);
        }
        wasSetFromInput = false;
    }

    /**
     * Labels and inputs are refreshed from the stored selection even when the move is refused.
     * Example with maxValue 1500: thumbs at 1500 and 1500 clamp to equal values, so isRangeCorrect
     * fails and the previous pair stays.
     */
    private void setupRangesFromSlider(int min, int max) {
        if (hasSelectionChanged(min, max) && isRangeCorrect(min, max)) {
                currentMinSelection = calculateValueInRange(min);
                currentMaxSelection = calculateValueInRange(max);
                informAboutPricesChange();
        }
        setupRangeLabels();
        setupInputLabels();
    }

    private boolean hasSelectionChanged(int min, int max) {
        return (currentMinSelection != min || currentMaxSelection != max);
    }

    private boolean isRangeCorrect(int min, int max) {
        return (calculateValueInRange(min) != calculateValueInRange(max));
    }

    /**
     * Clamps only the upper side, to maxValue.
     */
    private int calculateValueInRange(int value) {
        return Math.min(value, maxValue);
    }

    /**
     * Clearing focus fires both focus listeners; by then the field text equals the stored
     * selection, so changeMinRange or changeMaxRange returns false with no effect.
     */
    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        minRangeInput.clearFocus();
        maxRangeInput.clearFocus();
    }
}
