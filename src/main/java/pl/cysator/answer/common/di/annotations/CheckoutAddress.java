/*
 * Runtime-retained Dagger qualifier that tells apart bindings sharing one type.
 */
package pl.cysator.answer.common.di.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface CheckoutAddress {
}
