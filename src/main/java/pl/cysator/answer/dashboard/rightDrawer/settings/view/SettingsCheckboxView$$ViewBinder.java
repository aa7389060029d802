/*
 * Assigns the country name text, shop URL text and radio image of a SettingsCheckboxView from its
 * children by id. bind returns an InnerUnbinder whose constructor has already done the lookups;
 * its unbind clears those three fields and its own target, and throws if run a second time.
 */
package pl.cysator.answer.dashboard.rightDrawer.settings.view;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class SettingsCheckboxView$$ViewBinder<T extends pl.cysator.answer.dashboard.rightDrawer.settings.view.SettingsCheckboxView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends pl.cysator.answer.dashboard.rightDrawer.settings.view.SettingsCheckboxView> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup needs a child with this id and type; a missing or mismatched view makes it
      // fail with the quoted field name in the message.
      target.textCountryName = finder.findRequiredViewAsType(source, R.id.text_country_name, "field 'textCountryName'", TextView.class);
      target.textShopUrl = finder.findRequiredViewAsType(source, R.id.text_shop_url, "field 'textShopUrl'", TextView.class);
      target.imageRadioButton = finder.findRequiredViewAsType(source, R.id.image_radio_button, "field 'imageRadioButton'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is null only after a previous unbind, so this blocks a second one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.textCountryName = null;
      target.textShopUrl = null;
      target.imageRadioButton = null;

      this.target = null;
    }
  }
}
