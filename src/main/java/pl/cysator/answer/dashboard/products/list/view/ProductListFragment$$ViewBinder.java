/*
 * Connects ProductListFragment to its layout. bind passes the target, finder and view source to an
 * InnerUnbinder. Its constructor looks up each of the thirteen views by resource id and stores it
 * in the matching fragment field. findRequiredViewAsType throws when a view is missing or has
 * another type, and puts the quoted field description in the message. unbind later sets the same
 * fields back to null and releases the target, so each unbinder can be cleared only once.
 */
package pl.cysator.answer.dashboard.products.list.view;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;
import pl.cysator.answer.views.FiltersListView;

/**
 * Keeps no state of its own; each bind call creates a new unbinder that owns that binding, so one
 * binder instance can serve many fragment views.
 */
public class ProductListFragment$$ViewBinder<T extends ProductListFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends ProductListFragment> implements Unbinder {
        /**
         * Holds the fragment from construction until unbind; null means the bindings have already
         * been cleared.
         */
        protected T target;

        /**
         * All lookups are required, so a layout without any of these ids, or with a view of
         * another class, fails here instead of leaving a null field for later code to hit.
         */
        protected InnerUnbinder(T target, Finder finder, Object viewSource) {
            this.target = target;

            target.fragmentContainer = finder.findRequiredViewAsType(viewSource, R.id.fragment_products_list, "field 'fragmentContainer'", CoordinatorLayout.class);
            target.headerContainer = finder.findRequiredViewAsType(viewSource, R.id.header_container, "field 'headerContainer'", RelativeLayout.class);
            target.recycler = finder.findRequiredViewAsType(viewSource, R.id.recycler, "field 'recycler'", RecyclerView.class);
            target.categoryNameLabel = finder.findRequiredViewAsType(viewSource, R.id.title_label, "field 'categoryNameLabel'", TextView.class);
            target.productsCountLabel = finder.findRequiredViewAsType(viewSource, R.id.count_of_products_label, "field 'productsCountLabel'", TextView.class);
            target.filterView = finder.findRequiredViewAsType(viewSource, R.id.filter_icon, "field 'filterView'", ImageView.class);
            target.sortView = finder.findRequiredViewAsType(viewSource, R.id.sort_icon, "field 'sortView'", ImageView.class);
            target.singleColumnView = finder.findRequiredViewAsType(viewSource, R.id.single_column_icon, "field 'singleColumnView'", ImageView.class);
            target.twoColumnsView = finder.findRequiredViewAsType(viewSource, R.id.two_columns_icon, "field 'twoColumnsView'", ImageView.class);
            target.sortingRecycler = finder.findRequiredViewAsType(viewSource, R.id.sorting_recycler, "field 'sortingRecycler'", RecyclerView.class);
            target.filtersPopup = finder.findRequiredViewAsType(viewSource, R.id.filter_items_popup, "field 'filtersPopup'", FiltersListView.class);
            target.filterContainer = finder.findRequiredViewAsType(viewSource, R.id.filter_container, "field 'filterContainer'", RelativeLayout.class);
            target.noSearchResultsTv = finder.findRequiredViewAsType(viewSource, R.id.no_search_results_tv, "field 'noSearchResultsTv'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind on the same object throws instead of doing nothing, because the
            // first call nulls target at its end.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.fragmentContainer = null;
            target.headerContainer = null;
            target.recycler = null;
            target.categoryNameLabel = null;
            target.productsCountLabel = null;
            target.filterView = null;
            target.sortView = null;
            target.singleColumnView = null;
            target.twoColumnsView = null;
            target.sortingRecycler = null;
            target.filtersPopup = null;
            target.filterContainer = null;
            target.noSearchResultsTv = null;

            this.target = null;
        }
    }
}
