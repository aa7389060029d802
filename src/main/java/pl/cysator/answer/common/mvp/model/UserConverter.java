/*
 * Turns API user and club responses into User and AnswearClubState models; a null club response
 * always yields a null club state.
 */
package pl.cysator.answer.common.mvp.model;

import pl.cysator.answer.common.api.model.responses.user.AcClubResponse;
import pl.cysator.answer.common.api.model.responses.user.UserResponse;

public class UserConverter {

    public static final String TAG = "UserConverter";

    private UserConverter() {

    }

    /**
     * userResponse must be non-null; only the club response may be null.
     */
    public static User convertUser(UserResponse userResponse, AcClubResponse acClubResponse) {
        return new User(userResponse.getFirstname(), userResponse.getLastname(), userResponse.getEmail(), userResponse.getGender(),
                userResponse.getPhone(), userResponse.getBirthDate(), parseAcState(acClubResponse));
    }

    /**
     * Changes and returns the given instance instead of copying it, so every holder of that User
     * sees the new club state.
     */
    public static User convertWithUser(User user, AcClubResponse acClubResponse) {
        user.setAcState(parseAcState(acClubResponse));
        return user;
    }

    private static AnswearClubState parseAcState(AcClubResponse response) {
        return response != null ?
                new AnswearClubState(response.getJoinDate(), response.isActive(), response.getActivePoints(),
                        response.getTotalPoints())
                : null;
    }
}
