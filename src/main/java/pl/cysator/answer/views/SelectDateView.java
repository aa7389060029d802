/*
 * Lets the user pick a date through a calendar dialog and shows it in three edit texts for day,
 * month and year, under a title. After construction the caller must pass a FragmentManager to
 * withSupportFragmentManager, because the click listeners that open the dialog are attached only
 * there. A date chosen in the dialog is stored and written into the three fields. It is then
 * reported to an optional DateSelectionListener, and any red coloring set through setupErrorState
 * is cleared.
 */
package pl.cysator.answer.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import pl.cysator.answer.R;
import pl.cysator.answer.authorization.registration.view.CalendarDialog;
import pl.cysator.answer.common.callbacks.DateSelectionListener;

public class SelectDateView extends LinearLayout {

  public static final String TAG = "SelectDateView";
  @BindView(R.id.text_date_title)
  TextView textDateTitle;

  @BindView(R.id.edit_day)
  EditText editDay;

  @BindView(R.id.edit_month)
  EditText editMonth;

  @BindView(R.id.edit_year)
  EditText editYear;

  /**
   * The day and month patterns give two digits, so single-digit values get a leading zero; the
   * year pattern prints four digits.
   */
  DateTimeFormatter DAY_FORMATTER = DateTimeFormat.forPattern("dd");
  DateTimeFormatter MONTH_FORMATTER = DateTimeFormat.forPattern("MM");
  DateTimeFormatter YEAR_FORMATTER = DateTimeFormat.forPattern("YYYY");

  /**
   * This stays null until a date is picked in the dialog; hasDateSelected and getDateTime read it.
   */
  private DateTime dateTime;

  public SelectDateView(Context context) {
    this(context, null);
  }

  public SelectDateView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SelectDateView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inflate(context, R.layout.view_choose_date, this);
    ButterKnife.bind(this);
    setOrientation(VERTICAL);

  }

  public DateTime getDateTime() {
    return dateTime;
  }

  public boolean hasDateSelected() {
    return dateTime != null;
  }

  /**
   * Calling this again replaces the three listeners with ones that use the newer manager.
   */
  public void withSupportFragmentManager(FragmentManager supportFragmentManager) {
    setupListeners(supportFragmentManager);
  }

  private void setupListeners(FragmentManager supportFragmentManager) {
    editDay.setOnClickListener(v -> showCalendar(supportFragmentManager));
    editMonth.setOnClickListener(v -> showCalendar(supportFragmentManager));
    editYear.setOnClickListener(v -> showCalendar(supportFragmentManager));
  }

  private void showCalendar(FragmentManager supportFragmentManager) {
    CalendarDialog calendarDialog = new CalendarDialog();

    // If a date was picked before, the dialog is given it through withDate; otherwise withDate is
    // not called.
    if (hasDateSelected()) {
      calendarDialog.withDate(dateTime);
    }

    calendarDialog.setListener(this::setupSelectedDate);

    calendarDialog.show(supportFragmentManager, CalendarDialog.TAG);
  }

  private void setupSelectedDate(DateTime date) {
    this.dateTime = date;

    editDay.setText(DAY_FORMATTER.print(date));
    editMonth.setText(MONTH_FORMATTER.print(date));
    editYear.setText(YEAR_FORMATTER.print(date));

    // The listener is optional and is told before the colors reset; with none set, the date is
    // only stored and shown.
    if (dateSelectionListener != null) {
      dateSelectionListener.onDateSelected(dateTime);
    }

    setupNormalState();
  }

  /**
   * The red state stays until the next date is picked, because setupSelectedDate then calls
   * setupNormalState.
   */
  public void setupErrorState() {
    setupLabelsColor(R.color.red);
  }

  private void setupNormalState() {
    setupLabelsColor(R.color.primary);
  }

  private void setupLabelsColor(int color) {
    int colorInt = ContextCompat.getColor(getContext(), color);

    textDateTitle.setTextColor(colorInt);

    setupEditTextColor(editDay, colorInt);
    setupEditTextColor(editMonth, colorInt);
    setupEditTextColor(editYear, colorInt);
  }

  private void setupEditTextColor(EditText editText, int colorInt) {
    editText.setHintTextColor(colorInt);

    Drawable editTextBackground = editText.getBackground();
    // Without a background, only the hint color changes.
    if (editTextBackground == null) {
      return;
    }

    editTextBackground.setColorFilter(colorInt, PorterDuff.Mode.SRC_ATOP);
    // The tinted drawable is set back on the field: API levels above 16 use setBackground, older
    // ones the older setBackgroundDrawable call.
    if (Build.VERSION.SDK_INT > 16) {
      editText.setBackground(editTextBackground);
    } else {
      editText.setBackgroundDrawable(editTextBackground);
    }
  }

  private DateSelectionListener dateSelectionListener;

  public void setDateSelectionListener(DateSelectionListener dateSelectionListener) {
    this.dateSelectionListener = dateSelectionListener;
  }
}
