/*
 * Binds the three views of a color item layout into a ColorViewHolder's fields and clears them
 * again. bind creates an InnerUnbinder whose constructor looks up each view by id in the source.
 * unbind nulls those fields and the stored target, so a second unbind call throws.
 */
package pl.cysator.answer.dashboard.views;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class ColorView$ColorViewHolder$$ViewBinder<T extends ColorView.ColorViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends ColorView.ColorViewHolder> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // The quoted description names the field in the error ButterKnife raises when the view
            // is missing or has another type.
            target.textColorName = finder.findRequiredViewAsType(source, R.id.text_color_name, "field 'textColorName'", TextView.class);
            target.viewColor = finder.findRequiredViewAsType(source, R.id.view_color, "field 'viewColor'", ImageView.class);
            // colorSelection is found as a plain View, with no type check, unlike the two fields
            // above.
            target.colorSelection = finder.findRequiredView(source, R.id.frame_color_background, "field 'colorSelection'");
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.textColorName = null;
            target.viewColor = null;
            target.colorSelection = null;

            this.target = null;
        }
    }
}
