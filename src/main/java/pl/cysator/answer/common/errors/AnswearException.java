/*
 * Checked exception for app-level errors. It carries an optional type string next to the usual
 * message, and it has a ready-made instance for when paging has no more products.
 */
package pl.cysator.answer.common.errors;

public class AnswearException extends Exception {

    public static final String TAG = "AnswearException";
    public static final String MESSAGE_NOT_ENOUGH_DATA = "There is no more products to load";

    /**
     * Set only by the two-argument constructor; it stays null after the other constructors.
     */
    private String type;

    /**
     * Returns a new instance each call, typed as Throwable so it can go straight into error paths.
     */
    public static Throwable noMoreData(){
        return new AnswearException(MESSAGE_NOT_ENOUGH_DATA);
    }

    public AnswearException(){
    }

    public AnswearException(String detailMessage){
        super(detailMessage);
    }

    public AnswearException(String type, String detailMessage){
        this(detailMessage);
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
