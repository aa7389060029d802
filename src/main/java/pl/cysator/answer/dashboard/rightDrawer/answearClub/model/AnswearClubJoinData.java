/*
 * Carries the birth date and regulations flag for a join request. The no-argument constructor
 * leaves birthDate null and acceptRegulations false, and the presenter validates both before
 * sending.
 */
package pl.cysator.answer.dashboard.rightDrawer.answearClub.model;

import org.joda.time.DateTime;

public class AnswearClubJoinData {
    public static final String TAG = "AnswearClubJoinData";
    private DateTime birthDate;
    private boolean acceptRegulations;

    public AnswearClubJoinData(DateTime birthDate, boolean acceptRegulations) {
        this.birthDate = birthDate;
        this.acceptRegulations = acceptRegulations;
    }

    public AnswearClubJoinData() {
    }

    public DateTime getBirthDate() {
        return birthDate;
    }

    public boolean isAcceptRegulations() {
        return acceptRegulations;
    }
}
