/*
 * Binds ContainerFragment's fragmentContainer field to the fragment_container FrameLayout found in
 * the given source, and returns an Unbinder that clears the field again.
 */
package pl.cysator.answer.dashboard.board.view;

import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class ContainerFragment$$ViewBinder<T extends ContainerFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends ContainerFragment> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // A required lookup: a missing or wrongly typed view fails at bind time rather than
            // leaving the field null.
            target.fragmentContainer = finder.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind throws, because the first one sets target to null below.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.fragmentContainer = null;

            this.target = null;
        }
    }
}
