/*
 * Connects the filter screen's view fields to views found by id, and later clears them again. bind
 * hands all the work to an InnerUnbinder: its constructor fills each field of the target through
 * the Finder, and its unbind method nulls the same fields and drops the target. The two steps must
 * run in that order. unbind works once only, because a second call finds no target and throws.
 */
package pl.cysator.answer.dashboard.products.filters.view;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;
import pl.cysator.answer.views.CustomCheckbox;
import pl.cysator.answer.views.FilterCategoryView;
import pl.cysator.answer.views.FiltersListView;
import pl.cysator.answer.views.PriceRangeView;

public class ProductsFilterActivity$$ViewBinder<T extends ProductsFilterActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // All the lookups happen at once, inside the unbinder's constructor. The returned Unbinder
        // is the only handle that can release them afterwards.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends ProductsFilterActivity> implements Unbinder {
        /**
         * Holds the target from construction until unbind runs. A null here means the bindings
         * have already been cleared.
         */
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup pairs a layout id with the field's expected type. The quoted text names
            // the field, so that a missing view or a view of the wrong type can be reported
            // against that field.
            target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
            target.backButton = finder.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ImageView.class);
            target.clearButton = finder.findRequiredViewAsType(source, R.id.clear_button, "field 'clearButton'", RelativeLayout.class);
            target.genderFilter = finder.findRequiredViewAsType(source, R.id.gender_filter, "field 'genderFilter'", FilterCategoryView.class);
            target.categoryFilter = finder.findRequiredViewAsType(source, R.id.category_filter, "field 'categoryFilter'", FilterCategoryView.class);
            target.subcategoryFilter = finder.findRequiredViewAsType(source, R.id.subcategory_filter, "field 'subcategoryFilter'", FilterCategoryView.class);
            target.typeFilter = finder.findRequiredViewAsType(source, R.id.type_filter, "field 'typeFilter'", FilterCategoryView.class);
            target.featuresFilter = finder.findRequiredViewAsType(source, R.id.features_filter, "field 'featuresFilter'", FilterCategoryView.class);
            target.sizeFilter = finder.findRequiredViewAsType(source, R.id.size_filter, "field 'sizeFilter'", FilterCategoryView.class);
            target.colorFilter = finder.findRequiredViewAsType(source, R.id.color_filter, "field 'colorFilter'", FilterCategoryView.class);
            target.brandFilter = finder.findRequiredViewAsType(source, R.id.brand_filter, "field 'brandFilter'", FilterCategoryView.class);
            target.priceRangeView = finder.findRequiredViewAsType(source, R.id.price_range_view, "field 'priceRangeView'", PriceRangeView.class);
            target.saleFilterCheckbox = finder.findRequiredViewAsType(source, R.id.sale_filter_checkbox, "field 'saleFilterCheckbox'", CustomCheckbox.class);
            target.regularPriceFilterCheckbox = finder.findRequiredViewAsType(source, R.id.regular_price_filter_checkbox, "field 'regularPriceFilterCheckbox'", CustomCheckbox.class);
            target.showProductsButton = finder.findRequiredViewAsType(source, R.id.button_show_products, "field 'showProductsButton'", Button.class);
            target.filtersPopup = finder.findRequiredViewAsType(source, R.id.filter_items_popup, "field 'filtersPopup'", FiltersListView.class);
            target.generalFiltersScrollView = finder.findRequiredViewAsType(source, R.id.general_filters_container, "field 'generalFiltersScrollView'", ScrollView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A repeated unbind fails here, because the first call left target set to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Clears exactly the seventeen fields that the constructor set, so none of them keeps
            // a view after unbinding.
            target.toolbar = null;
            target.backButton = null;
            target.clearButton = null;
            target.genderFilter = null;
            target.categoryFilter = null;
            target.subcategoryFilter = null;
            target.typeFilter = null;
            target.featuresFilter = null;
            target.sizeFilter = null;
            target.colorFilter = null;
            target.brandFilter = null;
            target.priceRangeView = null;
            target.saleFilterCheckbox = null;
            target.regularPriceFilterCheckbox = null;
            target.showProductsButton = null;
            target.filtersPopup = null;
            target.generalFiltersScrollView = null;

            // The reference is dropped last, after every field has been cleared. The null check
            // above depends on this step.
            this.target = null;
        }
    }
}
