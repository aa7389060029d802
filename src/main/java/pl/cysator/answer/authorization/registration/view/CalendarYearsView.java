/*
 * A year picker: two arrows step the year down or up, and an edit field lets it be typed. setYear
 * writes the text, which fires the TextWatcher, so both typing and setYear reach
 * onYearChangeAction once it is set and the text holds a valid four-digit year; the arrows also
 * call it directly. getYear parses the field back, and hideKeyboard closes the soft keyboard after
 * each change.
 */
package pl.cysator.answer.authorization.registration.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rengwuxian.materialedittext.MaterialEditText;

import pl.cysator.answer.R;
import pl.cysator.answer.common.callbacks.Action;

public class CalendarYearsView extends LinearLayout {

    public static final String TAG = "CalendarYearsView";

    /**
     * Both bounds are exclusive in yearValid, so only 1901 to 2029 are reported; for example, 1900
     * and 2030 are shown but not passed on.
     */
    public static final int MIN_YEAR = 1900;
    public static final int MAX_YEAR = 2030;

    @BindView(R.id.image_arrow_left)
    ImageView imageArrowLeft;
    @BindView(R.id.edit_calendar_year)
    MaterialEditText editCalendarYear;
    @BindView(R.id.image_arrow_right)
    ImageView imageArrowRight;
    private final int YEAR_LENGTH = 4;
    private Action<Integer> onYearChangeAction;

    /**
     * The other two constructors lead here; the layout is inflated into this view before binding,
     * because ButterKnife needs the child views to exist.
     */
    public CalendarYearsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_calendar_years, this);
        ButterKnife.bind(this);
        initListeners();
    }

    public CalendarYearsView(Context context) {
        this(context, null);
    }

    public CalendarYearsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initListeners() {
        CalendarYearsView view = this;
        imageArrowLeft.setOnClickListener(v -> {
            // Stepping from an empty field starts from getYear's 0 and gives -1, which fails
            // yearValid and is not reported.
            view.setYear(view.getYear() - 1);
            if (view.onYearChangeAction != null && view.yearValid()) {
                view.onYearChangeAction.onAction(view.getYear());
            }
        });

        imageArrowRight.setOnClickListener(v -> {
            view.setYear(view.getYear() + 1);
            if (view.onYearChangeAction != null && view.yearValid()) {
                view.onYearChangeAction.onAction(view.getYear());
            }
        });

        editCalendarYear.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override public void afterTextChanged(Editable s) {
                if (view.onYearChangeAction != null && view.yearValid()) {
                    view.onYearChangeAction.onAction(view.getYear());
                    view.hideKeyboard();
                }
            }
        });
    }

    /**
     * Empty text gives 0, which yearValid rejects; text that is not a number makes Integer.valueOf
     * throw NumberFormatException.
     */
    public int getYear() {
        String yearString = editCalendarYear.getText().toString();
        if (!TextUtils.isEmpty(yearString)) {
            return Integer.valueOf(yearString);
        }
        return 0;
    }

    private boolean yearValid() {
        return editCalendarYear.getText().length() == YEAR_LENGTH && getYear() > MIN_YEAR && getYear() < MAX_YEAR;
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editCalendarYear.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        // Also moves the cursor to the end, so typing continues after the current digits.
        editCalendarYear.setSelection(editCalendarYear.getText().length());
    }

    public void setYear(int value) {
        editCalendarYear.setText(String.valueOf(value));
        hideKeyboard();
    }

    public void setOnYearChangeAction(Action<Integer> onYearChangeAction) {
        this.onYearChangeAction = onYearChangeAction;
    }
}
