/*
 * Binds the ten child views of FiltersListView (containers, labels, close icon, recycler, accept
 * button, separator, brand search field and selection scroller) to the target's fields, and
 * releases them on unbind. bind creates InnerUnbinder, whose constructor resolves every view
 * immediately from the source. unbind nulls the same set of fields and detaches the target.
 */
package pl.cysator.answer.views;

import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;
import pl.cysator.answer.dashboard.brands.view.BrandSearchView;

public class FiltersListView$$ViewBinder<T extends FiltersListView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target between bind and unbind; once it is null, the bindings count as cleared.
   */
  protected static class InnerUnbinder<T extends FiltersListView> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Every lookup here is required, so the filters_list_view layout must provide all ten ids
      // with matching types, including the BrandSearchView. The quoted text names the field when a
      // view is absent or of the wrong class.
      target.linearLayout = finder.findRequiredViewAsType(source, R.id.popup_container, "field 'linearLayout'", LinearLayout.class);
      target.headerContainer = finder.findRequiredViewAsType(source, R.id.header_container, "field 'headerContainer'", RelativeLayout.class);
      target.filterTitleLabel = finder.findRequiredViewAsType(source, R.id.filter_title_label, "field 'filterTitleLabel'", TextView.class);
      target.closeIcon = finder.findRequiredViewAsType(source, R.id.close_icon, "field 'closeIcon'", ImageView.class);
      target.chosenFilters = finder.findRequiredViewAsType(source, R.id.chosen_filters, "field 'chosenFilters'", TextView.class);
      target.filtersRecycler = finder.findRequiredViewAsType(source, R.id.filters_recycler, "field 'filtersRecycler'", RecyclerView.class);
      target.acceptButton = finder.findRequiredViewAsType(source, R.id.button_accept, "field 'acceptButton'", Button.class);
      // The separator is looked up as a plain View because only its visibility is changed.
      target.topChosenFiltersSeparator = finder.findRequiredView(source, R.id.separator_1, "field 'topChosenFiltersSeparator'");
      target.brandSearchView = finder.findRequiredViewAsType(source, R.id.brand_search_view, "field 'brandSearchView'", BrandSearchView.class);
      target.selectedFiltersScrollview = finder.findRequiredViewAsType(source, R.id.selected_filters_scroll_view, "field 'selectedFiltersScrollview'", HorizontalScrollView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind twice throws IllegalStateException instead of repeating the cleanup.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.linearLayout = null;
      target.headerContainer = null;
      target.filterTitleLabel = null;
      target.closeIcon = null;
      target.chosenFilters = null;
      target.filtersRecycler = null;
      target.acceptButton = null;
      target.topChosenFiltersSeparator = null;
      target.brandSearchView = null;
      target.selectedFiltersScrollview = null;

      // Dropping the target reference also stops this unbinder from keeping the view alive.
      this.target = null;
    }
  }
}
