/*
 * Holds a user's club membership: join date, active flag, and active and total point counts. The
 * constructor sets them and getters read them.
 */
package pl.cysator.answer.common.mvp.model;

import org.joda.time.DateTime;

public class AnswearClubState {

    public static final String TAG = "AnswearClubState";

    private DateTime joinDate;

    private boolean active;

    private int activePoints;

    private int totalPoints;

    public AnswearClubState(DateTime joinDate, boolean active, int activePoints, int totalPoints) {
        this.joinDate = joinDate;
        this.active = active;
        this.activePoints = activePoints;
        this.totalPoints = totalPoints;
    }

    @Override
    public String toString() {
        return "AnswearClubState{" +
                "joinDate=" + joinDate +
                ", active=" + active +
                ", activePoints=" + activePoints +
                ", totalPoints=" + totalPoints +
                '}';
    }

    /**
     * User.isInAc reads this flag, but only when the state itself is non-null.
     */
    public boolean isActive() {
        return active;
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

    /**
     * Leaves joinDate null, active false and both point counts zero.
     */
    public AnswearClubState() {

    }
}
