/*
 * Binds the three TextViews that AcPointsFragment writes its point totals into. Each is found by
 * id in the source and assigned to a field of the fragment, and unbind clears them together with
 * the target reference.
 */
package pl.cysator.answer.dashboard.rightDrawer.answearClub.view;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class AcPointsFragment$$ViewBinder<T extends AcPointsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AcPointsFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // A required lookup, so a layout that lacks this id, or holds another view type under it,
      // fails binding here instead of leaving the field null.
      target.textAcPointsSum = finder.findRequiredViewAsType(source, R.id.text_ac_points_sum, "field 'textAcPointsSum'", TextView.class);
      target.textAvailablePoints = finder.findRequiredViewAsType(source, R.id.text_available_points, "field 'textAvailablePoints'", TextView.class);
      target.textNotActive = finder.findRequiredViewAsType(source, R.id.text_not_active, "field 'textNotActive'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind twice throws, because the first call nulled the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");


      target.textAcPointsSum = null;
      target.textAvailablePoints = null;
      target.textNotActive = null;

      this.target = null;
    }
  }
}
