/*
 * A dialog for picking a date: a MaterialCalendarView shows the days, an endless month pager and a
 * CalendarYearsView move between months and years, and Save passes the chosen day to a
 * DateSelectionListener. currentDate is the month being shown and is kept in step among the three
 * widgets through their listeners, while selectedDate is the tapped day that Save uses. withDate
 * and setListener are meant to be called before the view is built. onCreateView builds the pager,
 * bindPagers wires it to the years view, and onViewCreated sets up the calendar and its listeners.
 */
package pl.cysator.answer.authorization.registration.view;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.antonyt.infiniteviewpager.InfinitePagerAdapter;
import com.antonyt.infiniteviewpager.InfiniteViewPager;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.Arrays;
import java.util.List;

import me.crosswall.lib.coverflow.CoverFlow;

import org.joda.time.DateTime;

import pl.cysator.answer.R;
import pl.cysator.answer.common.callbacks.DateSelectionListener;

public class CalendarDialog extends DialogFragment {

    public static final String TAG = "CalendarDialog";
    @BindView(R.id.calendar_view)
    MaterialCalendarView calendarView;
    @BindView(R.id.text_calendar_dialog_date)
    TextView textCalendarDialogDate;
    @BindView(R.id.pager_months)
    InfiniteViewPager pagerMonths;
    @BindView(R.id.button_date_save)
    Button buttonDateSave;
    @BindView(R.id.image_close)
    ImageView imageClose;
    @BindView(R.id.view_years_calendar)
    CalendarYearsView viewYearsCalendar;
    private Unbinder unbinder;
    private DateSelectionListener listener;
    private CalendarAdapter calendarAdapter;
    private InfinitePagerAdapter adapter;
    /**
     * Defaults to today; withDate can replace it before the view exists.
     */
    private CalendarDay currentDate = CalendarDay.from(DateTime.now().getYear(), DateTime.now().getMonthOfYear() - 1, DateTime.now().getDayOfMonth());
    private CalendarDay selectedDate = currentDate;

    public void setListener(DateSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set in onResume, once the dialog window exists, so the dialog spans the screen width and
        // its height follows the content.
        Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must come before the content is added, as Android only accepts window features then.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_calendar, container, false);
        unbinder = ButterKnife.bind(this, view);
        List<String> months = Arrays.asList(getContext().getResources().getStringArray(R.array.months));
        // CalendarDay months are 0–11, as are pager positions, while Joda months are 1–12. For
        // example, March is Joda month 3 and page 2.
        calendarAdapter = new CalendarAdapter(months, currentDate.getMonth());
        adapter = new InfinitePagerAdapter(calendarAdapter);
        pagerMonths.setAdapter(adapter);
        // Keeping five pages alive on each side and not clipping children lets neighbouring month
        // names show beside the centred one.
        pagerMonths.setOffscreenPageLimit(5);
        pagerMonths.setClipChildren(false);
        CalendarDialog dialog = this;
        imageClose.setOnClickListener(v -> dialog.dismiss());
        // Set before bindPagers adds the listener, so this initial jump does not run the year
        // rollover. The listener's lastSelectedPosition starts from this item's raw position.
        pagerMonths.setCurrentItem(currentDate.getMonth());
        new CoverFlow.Builder()
            .with(pagerMonths)
            .pagerMargin(0f)
            .scale(0.1f)
            .spaceSize(0f)
            .rotationY(0f)
            .build();
        bindPagers();

        // Posted so it runs after layout, when the calendar's width and height are known; the
        // tiles fill a grid of 7 columns and 6 rows.
        calendarView.post(() -> {
            dialog.calendarView.setTileWidth(dialog.calendarView.getWidth() / 7);
            dialog.calendarView.setTileHeight(dialog.calendarView.getHeight() / 6);
        });

        // The calendar's own top bar is hidden; months and years are changed through the pager and
        // the years view instead.
        calendarView.setTopbarVisible(false);


        return view;
    }

    private void bindPagers() {
        pagerMonths.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            // Remembers the previous raw pager position, as onPageSelected reports it, so the swipe
            // direction can be told when the month wraps. getCurrentItem gives the month page
            // (0-11); the pager starts its cycle at real count x 100.
            private int lastSelectedPosition = adapter.getRealCount() * 100 + pagerMonths.getCurrentItem();

            @Override public void onPageSelected(int position) {
                super.onPageSelected(position);
                int year = currentDate.getYear();
                // Adding one puts month on the 1–12 scale that the comparisons below use against
                // currentDate.getMonth() + 1.
                int month = pagerMonths.getCurrentItem() + 1;


                changeSelectedItemColor(month);

                View viewInPager = pagerMonths.getChildAt(month);


                // Landing on the month already in currentDate changes nothing, and
                // lastSelectedPosition stays as it was.
                if (currentDate.getMonth() + 1 == month) {

                } else {

                    // A move past a year boundary is told by direction: from December 2020 (month
                    // 12), a forward swipe to January gives position > lastSelectedPosition and
                    // month 1 < 12, so the year becomes 2021; a backward swipe from January 2021
                    // to December gives 2020.
                    if (position > lastSelectedPosition && month < currentDate.getMonth() + 1) {
                        year += 1;
                    } else if (position < lastSelectedPosition && month > currentDate.getMonth() + 1) {
                        year -= 1;
                    }

                    // The day is kept from currentDate, and the calendar and years view are moved
                    // to the new month and year.
                    currentDate = CalendarDay.from(year, month - 1, currentDate.getDay());
                    lastSelectedPosition = position;
                    calendarView.setCurrentDate(currentDate, true);
                    viewYearsCalendar.setYear(currentDate.getYear());
                }
            }
        });

        // Set before the year action is attached, so this first setYear does not call it back
        // through the TextWatcher.
        viewYearsCalendar.setYear(currentDate.getYear());
        CalendarDialog dialog = this;
        viewYearsCalendar.setOnYearChangeAction(value -> {
            // A year change keeps the shown month and day and only moves the calendar; the pager
            // stays on its month, since its pages name months only.
            dialog.currentDate = CalendarDay.from(value, dialog.currentDate.getMonth(), dialog.currentDate.getDay());
            dialog.calendarView.setCurrentDate(dialog.currentDate, true);
        });
    }

    /**
     * Receives a 1–12 month and compares it to the 0–11 position tag set by CalendarAdapter,
     * drawing the matching page black and the others grey; only pages currently attached to the
     * pager are recoloured.
     */
    private void changeSelectedItemColor(int position) {

        for (int i = 0; i < pagerMonths.getChildCount(); i++) {
            if ((Integer) pagerMonths.getChildAt(i).getTag() == position - 1) {
                ((TextView) pagerMonths.getChildAt(i).findViewById(R.id.text_month)).setTextColor(getResources().getColor(R.color.black));
            } else {
                ((TextView) pagerMonths.getChildAt(i).findViewById(R.id.text_month)).setTextColor(getResources().getColor(R.color.warm_grey_two));
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Selects and shows currentDate, whether it came from withDate or defaults to today.
        final CalendarDay date = currentDate;
        selectedDate = date;
        showDate(date);
        calendarView.setSelectedDate(date);
        calendarView.setCurrentDate(date);
        setupListeners();
    }

    private void showDate(CalendarDay date) {
        // The time of day comes from now; only the date is formatted, together with the year.
        DateTime dateTime = new DateTime().withYear(date.getYear())
            .withMonthOfYear(date.getMonth() + 1)
            .withDayOfMonth(date.getDay());

        textCalendarDialogDate.setText(DateUtils.formatDateTime(getContext(), dateTime.getMillis(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR));
    }

    private void setupListeners() {
        CalendarDialog dialog = this;
        calendarView.setOnDateChangedListener((widget, date, selected) -> {
            if (selected) {
                dialog.showDate(date);
                dialog.selectedDate = date;
            }
        });

        // When the calendar itself moves a month, the pager is stepped one page the same way, and
        // then currentDate and the years view follow. The comparisons read currentDate before it
        // is replaced below, so this order matters; comparing the year first makes December 2020
        // to January 2021 count as after.
        calendarView.setOnMonthChangedListener((widget, selectedDate) -> {
            if (dialog.isAfterCurrent(selectedDate)) {
                dialog.pagerMonths.setCurrentItem(dialog.pagerMonths.getCurrentItem() + 1, true);
            } else if (dialog.isBeforeCurrent(selectedDate)) {
                dialog.pagerMonths.setCurrentItem(dialog.pagerMonths.getCurrentItem() - 1, true);
            }
            dialog.currentDate = selectedDate;
            dialog.viewYearsCalendar.setYear(dialog.currentDate.getYear());
        });

        buttonDateSave.setOnClickListener(v -> {
            if (dialog.listener != null && dialog.selectedDate != null) {
                final DateTime dateTime = new DateTime()
                    .withYear(dialog.selectedDate.getYear())
                    .withMonthOfYear(dialog.selectedDate.getMonth() + 1)
                    .withDayOfMonth(dialog.selectedDate.getDay());
                // Nothing happens without a listener. The built DateTime takes its time of day
                // from the moment it is made, so a past day passes and closes the dialog, while a
                // future day shows the validation toast and leaves the dialog open.
                if (dateTime.isBeforeNow()) {
                    dialog.listener.onDateSelected(dateTime);
                    dialog.dismiss();
                } else {
                    dialog.informAboutNotValidDate();
                }
            }
        });
    }

    private void informAboutNotValidDate() {
        Toast.makeText(getContext(), getResources().
            getString(R.string.birth_date_validation), Toast.LENGTH_SHORT).show();
    }

    private boolean isAfterCurrent(CalendarDay selectedDate) {
        return selectedDate.getYear() > currentDate.getYear() || (selectedDate.getYear() == currentDate.getYear() && selectedDate.getMonth() > currentDate.getMonth());
    }

    private boolean isBeforeCurrent(CalendarDay selectedDate) {
        return selectedDate.getYear() < currentDate.getYear() || (selectedDate.getYear() == currentDate.getYear() && selectedDate.getMonth() < currentDate.getMonth());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Listeners are cleared before unbinding, which nulls the bound views; unbind throws if
        // called twice.
        pagerMonths.clearOnPageChangeListeners();
        unbinder.unbind();
    }

    /**
     * Must be called before the view is created to take effect. selectedDate is not changed here,
     * but it takes this date when the view is created, so until a day is tapped Save uses it.
     */
    public void withDate(DateTime value) {
        this.currentDate = CalendarDay.from(value.getYear(), value.getMonthOfYear() - 1, value.getDayOfMonth());
    }

}
