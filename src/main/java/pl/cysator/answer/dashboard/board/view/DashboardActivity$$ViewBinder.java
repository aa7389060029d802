/*
 * Binds the dashboard activity's toolbar, drawer and pager views in one step and releases them in
 * another. bind creates an InnerUnbinder whose constructor looks up each required view in source
 * by resource id and stores it, cast to the declared type, in the matching field of the target.
 * unbind later nulls those same fields and then its own target reference, so binding must come
 * first and unbinding can happen only once.
 */
package pl.cysator.answer.dashboard.board.view;

import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;
import pl.cysator.answer.dashboard.rightDrawer.view.ProfileView;

public class DashboardActivity$$ViewBinder<T extends DashboardActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All lookups run in the InnerUnbinder constructor, so the Unbinder returned here already
    // holds a fully populated target.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DashboardActivity> implements Unbinder {
    /**
     * The only state of the unbinder; a null value means the bindings were already cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each call assigns directly to a field of the activity, so those fields must be visible
      // from this package. The quoted field name labels the error raised when a required view is
      // missing or has another type.
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.toolbarItemsContainer = finder.findRequiredViewAsType(source, R.id.toolbar_items_container, "field 'toolbarItemsContainer'", ViewGroup.class);
      target.homeItem = finder.findRequiredViewAsType(source, R.id.home_toolbar, "field 'homeItem'", ImageButton.class);
      target.logoToolbar = finder.findRequiredViewAsType(source, R.id.logo_toolbar, "field 'logoToolbar'", ImageView.class);
      target.backToolbar = finder.findRequiredViewAsType(source, R.id.back_toolbar, "field 'backToolbar'", ImageView.class);
      target.navigationItem = finder.findRequiredViewAsType(source, R.id.menu_navigation, "field 'navigationItem'", ImageView.class);
      target.searchItem = finder.findRequiredViewAsType(source, R.id.menu_search, "field 'searchItem'", ImageView.class);
      target.favouritesItem = finder.findRequiredViewAsType(source, R.id.menu_favourites, "field 'favouritesItem'", ToolbarNotificationItem.class);
      target.basketItem = finder.findRequiredViewAsType(source, R.id.menu_basket, "field 'basketItem'", ToolbarNotificationItem.class);
      target.settingsItem = finder.findRequiredViewAsType(source, R.id.menu_settings, "field 'settingsItem'", ToolbarNotificationItem.class);
      target.drawerLayout = finder.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
      target.profileView = finder.findRequiredViewAsType(source, R.id.profile_view, "field 'profileView'", ProfileView.class);
      target.dashboardVp = finder.findRequiredViewAsType(source, R.id.dashboard_vp, "field 'dashboardVp'", DisabledScrollViewPager.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call fails here instead of silently nulling the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Every field assigned in the constructor is nulled here, so the two lists must be kept in
      // step when a view is added or removed.
      target.toolbar = null;
      target.toolbarItemsContainer = null;
      target.homeItem = null;
      target.logoToolbar = null;
      target.backToolbar = null;
      target.navigationItem = null;
      target.searchItem = null;
      target.favouritesItem = null;
      target.basketItem = null;
      target.settingsItem = null;
      target.drawerLayout = null;
      target.profileView = null;
      target.dashboardVp = null;

      // Dropping the reference lets the activity be collected and arms the check above for any
      // further call.
      this.target = null;
    }
  }
}
