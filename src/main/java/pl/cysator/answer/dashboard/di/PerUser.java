/*
 * Declares a javax.inject scope annotation that is kept at runtime for reflection.
 */
package pl.cysator.answer.dashboard.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerUser {
}
