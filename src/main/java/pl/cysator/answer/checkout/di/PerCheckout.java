/*
 * Scope annotation that ties bindings to one CheckoutComponent instance, retained at runtime.
 */
package pl.cysator.answer.checkout.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerCheckout {
}
