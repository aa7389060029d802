/*
 * Implements ResourceProvider by forwarding each lookup to an Android Resources instance that can
 * be replaced later through updateResources.
 */
package pl.cysator.answer.common.helpers;

import android.content.res.Resources;

import androidx.annotation.ArrayRes;
import androidx.annotation.StringRes;

public class AnsResourceProvider implements ResourceProvider {

    private Resources resources;

    public AnsResourceProvider(Resources resources) {
        this.resources = resources;
    }

    /**
     * Only later lookups use the new instance; strings already returned are not changed.
     */
    public void updateResources(Resources resources) {
        this.resources = resources;
    }

    @Override
    public String getString(@StringRes int id) {
        return resources.getString(id);
    }

    @Override
    public String getString(@StringRes int id, Object... formatArgs) {
        return resources.getString(id, formatArgs);
    }

    @Override
    public String[] getStringArray(@ArrayRes int id) {
        return resources.getStringArray(id);
    }
}
