/*
 * Binds ToolbarNotificationItem's icon image and text views from the given source by id, and
 * returns an Unbinder that sets both fields to null.
 */
package pl.cysator.answer.dashboard.board.view;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class ToolbarNotificationItem$$ViewBinder<T extends ToolbarNotificationItem> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends ToolbarNotificationItem> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Both lookups are required, so a missing icon_iv or icon_tv fails here rather than
            // later.
            target.iconIv = finder.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
            target.iconTv = finder.findRequiredViewAsType(source, R.id.icon_tv, "field 'iconTv'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind throws, since the first one cleared target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.iconIv = null;
            target.iconTv = null;

            this.target = null;
        }
    }
}
