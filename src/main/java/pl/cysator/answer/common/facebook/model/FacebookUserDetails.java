/*
 * Copies the email, names and gender out of a Graph JSON object once, in the constructor, and
 * keeps them final; a null object gives all nulls.
 */
package pl.cysator.answer.common.facebook.model;

import org.json.JSONObject;

import pl.cysator.answer.common.mvp.model.Gender;

/**
 * The Graph "me" fields read by FacebookRealAPIWrapper. A field Facebook did not share is null.
 */
public class FacebookUserDetails {

    private final String email;
    private final String firstName;
    private final String lastName;
    private final Gender gender;

    public FacebookUserDetails(JSONObject graphObject) {
        email = getString(graphObject, "email");
        firstName = getString(graphObject, "first_name");
        lastName = getString(graphObject, "last_name");
        String graphGender = getString(graphObject, "gender");
        // Only the exact strings "male" and "female" map to MAN and WOMAN; any other value, or an
        // absent key, gives null.
        gender = "male".equals(graphGender) ? Gender.MAN : "female".equals(graphGender) ? Gender.WOMAN : null;
    }

    private static String getString(JSONObject graphObject, String name) {
        // Checks has() first, so an absent key gives null instead of optString's empty-string
        // fallback.
        return graphObject != null && graphObject.has(name) ? graphObject.optString(name) : null;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public Gender getGender() {
        return gender;
    }
}
