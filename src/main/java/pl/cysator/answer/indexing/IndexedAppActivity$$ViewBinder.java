/*
 * Binds the activity's toolbar, back image and home button from the layout into its fields, and
 * clears them again on unbind. bind creates an unbinder whose constructor does the lookups, so the
 * fields are set by the time bind returns. Each unbinder can be unbound once.
 */
package pl.cysator.answer.indexing;

import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class IndexedAppActivity$$ViewBinder<T extends pl.cysator.answer.indexing.IndexedAppActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends pl.cysator.answer.indexing.IndexedAppActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType fails if the id is absent or the view has another type. The
            // quoted text names the field in that failure.
            target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
            target.backButton = finder.findRequiredViewAsType(source, R.id.back_toolbar, "field 'backButton'", ImageView.class);
            target.homeButton = finder.findRequiredViewAsType(source, R.id.home_toolbar, "field 'homeButton'", ImageButton.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // target is nulled below, so a second unbind lands here and throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.toolbar = null;
            target.backButton = null;
            target.homeButton = null;

            // Dropping the reference releases the activity and marks this unbinder as used.
            this.target = null;
        }
    }
}
