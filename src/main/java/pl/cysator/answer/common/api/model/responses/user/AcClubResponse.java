/*
 * Gson model of a user's club status: whether membership is active, active and total point counts,
 * and the join date. The JSON key "active" maps to the isActive field, and a missing key leaves it
 * false.
 */
package pl.cysator.answer.common.api.model.responses.user;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

public class AcClubResponse {
    public static final String TAG = "AcClubResponse";

    @SerializedName("active")
    private boolean isActive;

    @SerializedName("activePoints")
    private int activePoints;

    @SerializedName("totalPoints")
    private int totalPoints;

    @SerializedName("joinDate")
    private DateTime joinDate;

    public boolean isActive() {
        return isActive;
    }

    public int getActivePoints() {
        return activePoints;
    }

    public int getTotalPoints() {
        return totalPoints;
    }

    public DateTime getJoinDate() {
        return joinDate;
    }

}
