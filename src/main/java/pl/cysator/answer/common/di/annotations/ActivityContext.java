/*
 * Runtime-retained Dagger qualifier that separates one binding from others of the same type.
 */
package pl.cysator.answer.common.di.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityContext {
}
