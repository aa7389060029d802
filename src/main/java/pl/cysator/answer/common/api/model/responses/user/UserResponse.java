/*
 * Gson fills every field from the user answer, and the getters return the values without
 * conversion.
 */
package pl.cysator.answer.common.api.model.responses.user;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

import pl.cysator.answer.common.mvp.model.Gender;

/**
 * The logged-in user. gender holds a Gender constant name ("WOMAN", "MAN") and birthDate
 * the API date format; both are null when absent.
 */
public class UserResponse {

    /**
     * The user id is a string, unlike the int ids of the category answers.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("firstname")
    private String firstname;

    @SerializedName("lastname")
    private String lastname;

    @SerializedName("email")
    private String email;

    @SerializedName("phone")
    private String phone;

    /**
     * Gson matches the string against the Gender constant names; a value that matches none also
     * reads null.
     */
    @SerializedName("gender")
    private Gender gender;

    /**
     * Stored as a Joda DateTime, so turning the JSON text into one needs a matching type adapter
     * on the Gson instance in use.
     */
    @SerializedName("birthDate")
    private DateTime birthDate;

    public String getId() {
        return id;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public Gender getGender() {
        return gender;
    }

    public DateTime getBirthDate() {
        return birthDate;
    }
}
