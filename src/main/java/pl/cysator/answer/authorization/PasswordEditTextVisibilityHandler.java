/*
 * Makes a password field switch between hidden and visible text when the user lifts a finger over
 * its right-hand icon. The factory builds the handler, which saves the field's starting typeface
 * and puts a touch listener on the field. Each tap on the icon flips the input type, puts the
 * saved typeface back, moves the cursor to the end and swaps the icon between the hide and eye
 * drawables. An optional listener is told only when the text becomes visible.
 */
package pl.cysator.answer.authorization;

import android.graphics.Typeface;
import android.text.InputType;
import android.view.MotionEvent;
import android.widget.EditText;

import pl.cysator.answer.R;

public class PasswordEditTextVisibilityHandler {

    public final static String TAG = PasswordEditTextVisibilityHandler.class.getSimpleName();
    /**
     * Read once, before any toggle, and put back after every input-type change, because setting
     * the input type can change the field's typeface.
     */
    public final Typeface typeface;
    private final EditText editText;
    private ShowPasswordIconListener listener;

    private PasswordEditTextVisibilityHandler(final EditText editText) {
        this.editText = editText;
        typeface = editText.getTypeface();
        // This replaces any touch listener already set on the field; returning false for other
        // touches lets the field handle them as usual.
        editText.setOnTouchListener((v, event) -> handleRightIconTouch(event));
    }

    private boolean handleRightIconTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            final int DRAWABLE_RIGHT = 2;
            // Index 2 of getCompoundDrawables is the right drawable. The touch counts when its raw
            // x is inside the last icon-width strip before the field's right edge; for example,
            // with right 1000 and icon width 60, any x of 940 or more is accepted.
            if (event.getRawX() >= (editText.getRight() - editText.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                editText.setInputType(getPasswordInputType());
                editText.setTypeface(typeface);

                // Places the cursor after the last character so typing carries on at the end after
                // the switch.
                editText.setSelection(editText.getText().length());
                // The new type is read back here: if it is visible-password, the text was just
                // revealed, so the hide icon is shown and the listener is told.
                if (editText.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                    editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.hide, 0);
                    if (listener != null) {
                        listener.onShowPasswordClick();
                    }
                } else editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.eye_icon, 0);
                return true;
            }
        }
        return false;
    }

    private int getPasswordInputType() {
        // Any type other than exactly text plus visible-password maps to visible, and that type
        // maps back to hidden.
        return editText.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD
                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
    }

    public static PasswordEditTextVisibilityHandler forEditText(final EditText editText) {
        return new PasswordEditTextVisibilityHandler(editText);
    }

    public void setListener(ShowPasswordIconListener listener) {
        this.listener = listener;
    }

    /**
     * Called only when a tap reveals the password, not when it hides it again.
     */
    public interface ShowPasswordIconListener {
        void onShowPasswordClick();
    }
}
