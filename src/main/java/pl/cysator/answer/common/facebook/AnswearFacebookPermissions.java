package pl.cysator.answer.common.facebook;

import java.util.Arrays;
import java.util.Collection;
import java.util.Set;

/**
 * Read permissions asked at Facebook sign-in. The e-mail is required to log in to the shop.
 */
public class AnswearFacebookPermissions {

    public static final Collection<String> FB_PERMISSIONS = Arrays.asList("public_profile", "email");

    /**
     * False when the user declined any of FB_PERMISSIONS or the set is null.
     */
    public static boolean allPermissionsGranted(Set<String> grantedPermissions) {
        return grantedPermissions != null && grantedPermissions.containsAll(FB_PERMISSIONS);
    }
}
