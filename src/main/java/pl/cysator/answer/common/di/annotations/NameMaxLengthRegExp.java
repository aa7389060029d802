/*
 * Dagger qualifier selecting the Pattern that components expose as nameMaxLengthPattern.
 */
package pl.cysator.answer.common.di.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface NameMaxLengthRegExp {
}
