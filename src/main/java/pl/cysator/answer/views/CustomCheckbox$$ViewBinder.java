/*
 * Assigns the CheckBox and its label TextView of a CustomCheckbox to the view's checkbox and
 * textCheckbox fields, and clears both on unbind. The unbinder keeps the target only between the
 * two calls, so a second unbind throws.
 */
package pl.cysator.answer.views;

import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class CustomCheckbox$$ViewBinder<T extends CustomCheckbox>
        implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends CustomCheckbox> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup names its field in the description, so a missing or wrongly typed view
            // is reported by field name.
            target.checkbox = finder.findRequiredViewAsType(source,
                    R.id.checkbox, "field 'checkbox'", CheckBox.class);
            target.textCheckbox = finder.findRequiredViewAsType(source,
                    R.id.text_checkbox, "field 'textCheckbox'", TextView.class);
        }

        @Override public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.checkbox = null;
            target.textCheckbox = null;

            this.target = null;
        }
    }
}
