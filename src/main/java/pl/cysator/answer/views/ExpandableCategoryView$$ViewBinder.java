/*
 * Assigns the category header row, its title, the triangle icon and the items container of an
 * ExpandableCategoryView to the view's four fields, and clears them again on unbind. All lookups
 * happen while the unbinder is built, so each id must exist with the listed type. The unbinder
 * holds the target until the first unbind, and any later call throws.
 */
package pl.cysator.answer.views;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class ExpandableCategoryView$$ViewBinder<T extends ExpandableCategoryView>
        implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends ExpandableCategoryView> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // categoryLabel is cast to RelativeLayout and itemsContainer to LinearLayout, and the
            // view's field types must match these classes.
            target.categoryLabel = finder.findRequiredViewAsType(source,
                    R.id.category_label, "field 'categoryLabel'", RelativeLayout.class);
            target.titleLabel = finder.findRequiredViewAsType(source,
                    R.id.title_label, "field 'titleLabel'", TextView.class);
            target.triangleIcon = finder.findRequiredViewAsType(source,
                    R.id.triangle_icon, "field 'triangleIcon'", ImageView.class);
            target.itemsContainer = finder.findRequiredViewAsType(source,
                    R.id.items_container, "field 'itemsContainer'", LinearLayout.class);
        }

        @Override public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.categoryLabel = null;
            target.titleLabel = null;
            target.triangleIcon = null;
            target.itemsContainer = null;

            this.target = null;
        }
    }
}
