/*
 * Holds a user's profile and an optional club membership state. Name, email, gender and birth date
 * are fixed at construction. Phone and club state can be replaced through setters, and
 * UserConverter uses setAcState to attach a club state to an existing instance.
 */
package pl.cysator.answer.common.mvp.model;

import org.joda.time.DateTime;

public class User {

    public static final String TAG = "User";


    /**
     * Null when no club response was given, for example after convertUser with a null club
     * response.
     */
    private AnswearClubState acState;
    private final String firstName;
    private final String lastName;
    private final String email;
    private final Gender gender;
    private String phone;
    private final DateTime birthDate;

    /**
     * Leaves acState null, so isInAc returns false until a state is set.
     */
    public User(String firstName, String lastName, String email, Gender gender, String phone, DateTime birthDate) {
        this(firstName, lastName, email, gender, phone, birthDate, null);
    }

    public User(String firstName, String lastName, String email, Gender gender, String phone,
                DateTime birthDate, AnswearClubState acState) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.gender = gender;
        this.phone = phone;
        this.birthDate = birthDate;
        this.acState = acState;
    }

    @Override
    public String toString() {
        return "User{" +
                "phone='" + phone + '\'' +
                ", birthDate=" + birthDate +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", email='" + email + '\'' +
                ", gender=" + gender +
                ", acState=" + acState +
                '}';
    }

    public AnswearClubState getAcState() {
        return acState;
    }

    /**
     * True only when a club state exists and is active; a null state counts as not a member and
     * throws nothing.
     */
    public boolean isInAc() {
        return acState != null && acState.isActive();
    }

    public String getPhone() {
        return phone;
    }

    public DateTime getBirthDate() {
        return birthDate;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public Gender getGender() {
        return gender;
    }

    public void setAcState(AnswearClubState acState) {
        this.acState = acState;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
