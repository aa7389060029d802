/*
 * Assigns the title, content text and yes and no buttons of a DialogYesNoView to its
 * viewInfoTitle, viewInfoContent, viewAccept and viewCancel fields, and nulls all four on unbind.
 * The constructor does every lookup, so the layout must contain all four ids with the listed
 * types. unbind works once per bind; a second call throws because the stored target has been
 * cleared.
 */
package pl.cysator.answer.views;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class DialogYesNoView$$ViewBinder<T extends DialogYesNoView>
        implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends DialogYesNoView> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.viewInfoTitle = finder.findRequiredViewAsType(source,
                    R.id.info_title, "field 'viewInfoTitle'", TextView.class);
            target.viewInfoContent = finder.findRequiredViewAsType(source,
                    R.id.text_info_content, "field 'viewInfoContent'", TextView.class);
            // The yes button feeds viewAccept and the no button feeds viewCancel; the view's
            // positive and negative setters rely on this pairing.
            target.viewAccept = finder.findRequiredViewAsType(source,
                    R.id.button_yes, "field 'viewAccept'", Button.class);
            target.viewCancel = finder.findRequiredViewAsType(source,
                    R.id.button_no, "field 'viewCancel'", Button.class);
        }

        @Override public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.viewInfoTitle = null;
            target.viewInfoContent = null;
            target.viewAccept = null;
            target.viewCancel = null;

            this.target = null;
        }
    }
}
