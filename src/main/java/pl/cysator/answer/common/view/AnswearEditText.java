/*
 * Swaps the background tint between a fixed red colour resource and the tint the view had right
 * after construction, toggled by enableErrorState and disableErrorState.
 */
package pl.cysator.answer.common.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import pl.cysator.answer.R;

/**
 * EditText whose underline turns red while its input is marked as wrong.
 */
public class AnswearEditText extends AppCompatEditText {

    /**
     * Captured after the superclass constructor has applied XML attributes and styles, so
     * disableErrorState brings back that tint rather than a hard-coded one.
     */
    private ColorStateList defaultTint;

    public AnswearEditText(Context context) {
        super(context);
        defaultTint = ViewCompat.getBackgroundTintList(this);
    }

    public AnswearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        defaultTint = ViewCompat.getBackgroundTintList(this);
    }

    public AnswearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        defaultTint = ViewCompat.getBackgroundTintList(this);
    }

    public void enableErrorState() {
        // The colour is resolved from resources on each call rather than cached.
        ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.red)));
    }

    public void disableErrorState() {
        ViewCompat.setBackgroundTintList(this, defaultTint);
    }
}
