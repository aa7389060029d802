/*
 * Abstraction over string and string-array lookups, so code such as LocaleUtils can read resources
 * without holding a Context.
 */
package pl.cysator.answer.common.helpers;

import androidx.annotation.ArrayRes;
import androidx.annotation.StringRes;

public interface ResourceProvider {
    String getString(@StringRes int id);

    String getString(@StringRes int id, Object... formatArgs);

    String[] getStringArray(@ArrayRes int id);
}
