/*
 * Binds CalendarYearsView's two arrow images and its year edit field through ButterKnife, looking
 * each id up in the source and assigning it to the target, and clears the three fields again in
 * unbind.
 */
package pl.cysator.answer.authorization.registration.view;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rengwuxian.materialedittext.MaterialEditText;

import pl.cysator.answer.R;

public class CalendarYearsView$$ViewBinder<T extends pl.cysator.answer.authorization.registration.view.CalendarYearsView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CalendarYearsView> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup throws if the view is missing or not of the given class, so
      // view_calendar_years must hold all three.
      target.imageArrowLeft = finder.findRequiredViewAsType(source, R.id.image_arrow_left, "field 'imageArrowLeft'", ImageView.class);
      target.editCalendarYear = finder.findRequiredViewAsType(source, R.id.edit_calendar_year, "field 'editCalendarYear'", MaterialEditText.class);
      target.imageArrowRight = finder.findRequiredViewAsType(source, R.id.image_arrow_right, "field 'imageArrowRight'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Unbinding twice throws, since target is nulled after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.imageArrowLeft = null;
      target.editCalendarYear = null;
      target.imageArrowRight = null;

      this.target = null;
    }
  }
}
