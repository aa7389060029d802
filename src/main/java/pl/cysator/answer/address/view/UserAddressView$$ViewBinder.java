/*
 * Connects each view field of UserAddressView to its view in the layout and later clears them
 * again, through Butter Knife's ViewBinder and Unbinder interfaces. bind creates an InnerUnbinder,
 * whose constructor looks up all ten views in source by id and checks their types. Its unbind
 * method sets the same fields to null and drops the target, so each binding can be cleared once.
 */
package pl.cysator.answer.address.view;

import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;
import pl.cysator.answer.common.view.AnswearEditText;

/**
 * T is bounded to UserAddressView so the code can assign that class's package-private view fields
 * directly.
 */
public class UserAddressView$$ViewBinder<T extends pl.cysator.answer.address.view.UserAddressView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The returned unbinder holds the target until unbind runs, and it is the only way to clear
    // these fields.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends pl.cysator.answer.address.view.UserAddressView> implements Unbinder {
    protected T target;

    /**
     * All lookups run here, so after construction every bound field of the target holds a view.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when an id is absent from source or its view has another
      // type. The quoted text names the field in that error.
      target.editAddressFirstName = finder.findRequiredViewAsType(source, R.id.edit_address_first_name, "field 'editAddressFirstName'", AnswearEditText.class);
      target.editAddressLastName = finder.findRequiredViewAsType(source, R.id.edit_address_last_name, "field 'editAddressLastName'", AnswearEditText.class);
      target.editAddressStreet = finder.findRequiredViewAsType(source, R.id.edit_address_street, "field 'editAddressStreet'", AnswearEditText.class);
      target.editAddressHomeNumber = finder.findRequiredViewAsType(source, R.id.edit_address_home_number, "field 'editAddressHomeNumber'", AnswearEditText.class);
      target.editAddressApartmentNumber = finder.findRequiredViewAsType(source, R.id.edit_address_apartment_number, "field 'editAddressApartmentNumber'", AnswearEditText.class);
      target.editAddressPostCode = finder.findRequiredViewAsType(source, R.id.edit_address_post_code, "field 'editAddressPostCode'", AnswearEditText.class);
      target.editAddressCity = finder.findRequiredViewAsType(source, R.id.edit_address_city, "field 'editAddressCity'", AnswearEditText.class);
      target.editCountry = finder.findRequiredViewAsType(source, R.id.edit_country, "field 'editCountry'", AnswearEditText.class);
      // The two spinners are bound like the text fields. UserAddressView decides later whether
      // they are shown.
      target.regionsSpinner = finder.findRequiredViewAsType(source, R.id.edit_address_region_spinner, "field 'regionsSpinner'", Spinner.class);
      target.citiesSpinner = finder.findRequiredViewAsType(source, R.id.edit_address_city_spinner, "field 'citiesSpinner'", Spinner.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call finds target null and throws, so each bind must be matched by exactly one
      // unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.editAddressFirstName = null;
      target.editAddressLastName = null;
      target.editAddressStreet = null;
      target.editAddressHomeNumber = null;
      target.editAddressApartmentNumber = null;
      target.editAddressPostCode = null;
      target.editAddressCity = null;
      target.editCountry = null;
      target.regionsSpinner = null;
      target.citiesSpinner = null;

      // Dropping the reference releases the view and arms the null check above for any repeated
      // call.
      this.target = null;
    }
  }
}
