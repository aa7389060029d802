/*
 * Connects the title and the day, month and year fields of a SelectDateView to its fields. The
 * constructor of InnerUnbinder finds each view by id in source and assigns it to the target.
 * unbind nulls all four fields and the stored target, so a second unbind throws
 * IllegalStateException.
 */
package pl.cysator.answer.views;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class SelectDateView$$ViewBinder<T extends SelectDateView> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SelectDateView> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // A missing id or a view of another type makes binding fail, and the error names the quoted
      // field.
      target.textDateTitle = finder.findRequiredViewAsType(source, R.id.text_date_title, "field 'textDateTitle'", TextView.class);
      target.editDay = finder.findRequiredViewAsType(source, R.id.edit_day, "field 'editDay'", EditText.class);
      target.editMonth = finder.findRequiredViewAsType(source, R.id.edit_month, "field 'editMonth'", EditText.class);
      target.editYear = finder.findRequiredViewAsType(source, R.id.edit_year, "field 'editYear'", EditText.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.textDateTitle = null;
      target.editDay = null;
      target.editMonth = null;
      target.editYear = null;

      this.target = null;
    }
  }
}
