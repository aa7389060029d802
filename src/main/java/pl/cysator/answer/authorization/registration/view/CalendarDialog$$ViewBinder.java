/*
 * Binds CalendarDialog's six annotated view fields through ButterKnife: bind creates an
 * InnerUnbinder, whose constructor looks up each id in the source view and assigns the cast view
 * to the target's field, and unbind sets all six back to null.
 */
package pl.cysator.answer.authorization.registration.view;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.antonyt.infiniteviewpager.InfiniteViewPager;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import pl.cysator.answer.R;

public class CalendarDialog$$ViewBinder<T extends pl.cysator.answer.authorization.registration.view.CalendarDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CalendarDialog> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when the id is missing or of another type and names the field
      // in its message, so the inflated layout must contain all six views with matching types.
      target.calendarView = finder.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", MaterialCalendarView.class);
      target.textCalendarDialogDate = finder.findRequiredViewAsType(source, R.id.text_calendar_dialog_date, "field 'textCalendarDialogDate'", TextView.class);
      target.pagerMonths = finder.findRequiredViewAsType(source, R.id.pager_months, "field 'pagerMonths'", InfiniteViewPager.class);
      target.buttonDateSave = finder.findRequiredViewAsType(source, R.id.button_date_save, "field 'buttonDateSave'", Button.class);
      target.imageClose = finder.findRequiredViewAsType(source, R.id.image_close, "field 'imageClose'", ImageView.class);
      target.viewYearsCalendar = finder.findRequiredViewAsType(source, R.id.view_years_calendar, "field 'viewYearsCalendar'", CalendarYearsView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because the target reference is cleared at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.calendarView = null;
      target.textCalendarDialogDate = null;
      target.pagerMonths = null;
      target.buttonDateSave = null;
      target.imageClose = null;
      target.viewYearsCalendar = null;

      this.target = null;
    }
  }
}
