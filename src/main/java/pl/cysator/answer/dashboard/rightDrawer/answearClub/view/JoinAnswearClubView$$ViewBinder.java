/*
 * Binds the four view fields of JoinAnswearClubView through ButterKnife: bind wraps the target in
 * an InnerUnbinder whose constructor looks up each field by resource id in the source, and unbind
 * sets those same fields back to null. Each lookup is required, so a layout missing any of these
 * ids fails at bind time instead of leaving a null field.
 */
package pl.cysator.answer.dashboard.rightDrawer.answearClub.view;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;
import pl.cysator.answer.views.CustomCheckbox;
import pl.cysator.answer.views.SelectDateView;

public class JoinAnswearClubView$$ViewBinder<T extends JoinAnswearClubView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends JoinAnswearClubView> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.joinAnswearHeaderInfo = finder.findRequiredViewAsType(source, R.id.join_answear_header_info, "field 'joinAnswearHeaderInfo'", TextView.class);
      target.joinAnswearClubCheckbox = finder.findRequiredViewAsType(source, R.id.checkbox_answear_club, "field 'joinAnswearClubCheckbox'", CustomCheckbox.class);
      target.selectDateView = finder.findRequiredViewAsType(source, R.id.select_date_view, "field 'selectDateView'", SelectDateView.class);
      target.personalDataInfoTv = finder.findRequiredViewAsType(source, R.id.personal_data_info_tv, "field 'personalDataInfoTv'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds the target already null and throws, so each InnerUnbinder clears its
      // bindings only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.joinAnswearHeaderInfo = null;
      target.joinAnswearClubCheckbox = null;
      target.selectDateView = null;
      target.personalDataInfoTv = null;

      // Dropping the reference releases the view and marks this unbinder as used.
      this.target = null;
    }
  }
}
