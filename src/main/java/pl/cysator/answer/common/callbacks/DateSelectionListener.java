/*
 * Receives the date the user picked, as a Joda DateTime.
 */
package pl.cysator.answer.common.callbacks;

import org.joda.time.DateTime;

public interface DateSelectionListener {

    void onDateSelected(DateTime date);
}
