/*
 * Combines a CheckBox and a label into one horizontal row whose label colour follows the checked,
 * enabled and error states. The constructor inflates and binds both children, registers the row as
 * the box's change listener, then reads custom XML attributes for text, size and font. Each check
 * change recolours the label, then forwards the event to the single listener in the public
 * listener field. setEnabled and setErrorStateEnabled also recolour the label, so whichever of
 * these runs last decides the colour shown.
 */
package pl.cysator.answer.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.cysator.answer.R;

public class CustomCheckbox extends LinearLayout implements CompoundButton.OnCheckedChangeListener {

    public static final String TAG = "CustomCheckbox";
    @BindView(R.id.checkbox)
    CheckBox checkbox;

    @BindView(R.id.text_checkbox)
    TextView textCheckbox;

    public CustomCheckbox(Context context) {
        this(context, null);
    }

    public CustomCheckbox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The row is clickable but the label is not. The row gets no click action until
     * setOnTextChangeListener is called.
     */
    public CustomCheckbox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.view_checkbox, this);
        ButterKnife.bind(this);
        setOrientation(HORIZONTAL);
        checkbox.setOnCheckedChangeListener(this);
        setClickable(true);
        textCheckbox.setClickable(false);
        init(context, attrs);
    }

    /**
     * Makes a tap anywhere on the row toggle the box, which then runs onCheckedChanged and the
     * stored listener.
     */
    public void setOnTextChangeListener() {
        setOnClickListener((view) -> {
            informAboutCheckedChange();
        });
    }

    public void setBiggerLineSpacing() {
        // Adds 20 pixels of extra line spacing with a multiplier of 1.
        textCheckbox.setLineSpacing(20, 1);
    }

    /**
     * Flips the box. Because the value always changes, CompoundButton fires the change callback
     * each time.
     */
    public void informAboutCheckedChange() {
        checkbox.setChecked(!checkbox.isChecked());
    }

    /**
     * Attributes are read by index 0, 1 and 2 of the CustomCheckbox styleable, so the local
     * constants must match the order of its declaration. Text is upper-cased. Size falls back to
     * the label's current size and is truncated to whole pixels, so 14.7 becomes 14. A font name
     * is loaded as an asset path. The array is recycled even if loading the font throws.
     */
    private void init(Context context, AttributeSet attrs) {
        TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.CustomCheckbox);
        try {
            final int startString = 0;
            final int startTextSize = 1;
            final int startFontName = 2;
            String text = styledAttrs.getString(startString);
            if (text != null) {
                textCheckbox.setText(text.toUpperCase());
            }

            int textSize = (int) styledAttrs.getDimension(startTextSize, textCheckbox.getTextSize());
            textCheckbox.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

            String fontName = styledAttrs.getString(startFontName);
            if (fontName != null) {
                Typeface tf = Typeface.createFromAsset(getContext().getAssets(), fontName);
                textCheckbox.setTypeface(tf);
            }
        } finally {
            styledAttrs.recycle();
        }
    }


    public void setText(String text) {
        textCheckbox.setText(text);
    }

    public void setTextWithLinkedArticles(SpannableString finalText) {
        textCheckbox.setText(finalText);
        textCheckbox.setMovementMethod(LinkMovementMethod.getInstance());
        textCheckbox.setHighlightColor(Color.TRANSPARENT);
    }

    public boolean isChecked() {
        return checkbox.isChecked();
    }

    public void setChecked(boolean checked) {
        checkbox.setChecked(checked);
    }

    /**
     * Stores the listener instead of registering it on the CheckBox, because the row stays the
     * box's own listener and forwards each change. Passing null stops the forwarding.
     */
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        listener = onCheckedChangeListener;
    }

    public CompoundButton.OnCheckedChangeListener listener;

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // A checked label turns black. An unchecked one uses warm_grey_two, or grey_white when the
        // box is disabled. The link colour follows the same rule.
        textCheckbox.setTextColor(ContextCompat.getColor(getContext(), isChecked ? R.color.black : getUncheckedColorResWithEnabledFlag()));
        textCheckbox.setLinkTextColor(ContextCompat.getColor(getContext(), !isChecked ? getUncheckedColorResWithEnabledFlag() : R.color.black));
        if (listener != null) {
            listener.onCheckedChanged(compoundButton, isChecked);
        }
    }

    @ColorRes
    private int getUncheckedColorResWithEnabledFlag() {
        return checkbox.isEnabled() ? R.color.warm_grey_two : R.color.grey_white;
    }

    public void setTextColor(int color) {
        textCheckbox.setTextColor(color);
    }

    /**
     * The box's selected state marks the error, and the label turns red while the flag is on. When
     * the flag is turned off, the label goes back to black or warm_grey_two by checked state
     * alone, ignoring the enabled state.
     */
    public void setErrorStateEnabled(boolean errorStateEnabled) {
        checkbox.setSelected(errorStateEnabled);
        textCheckbox.setTextColor(ContextCompat.getColor(getContext(), errorStateEnabled ? R.color.red : checkbox.isChecked() ? R.color.black : R.color.warm_grey_two));
        textCheckbox.setLinkTextColor(ContextCompat.getColor(getContext(), errorStateEnabled ? R.color.red : checkbox.isChecked() ? R.color.black : R.color.warm_grey_two));
    }

    public void setBoldUppercaseTypeface() {
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/BebasNeue_Bold.otf");
        textCheckbox.setTypeface(tf);
    }

    /**
     * Recolours the label by enabled state alone, even when the box is checked, until the next
     * check change recolours it.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        checkbox.setEnabled(enabled);
        textCheckbox.setTextColor(ContextCompat.getColor(getContext(), enabled ? R.color.warm_grey_two : R.color.grey_white));
        textCheckbox.setLinkTextColor(ContextCompat.getColor(getContext(), !enabled ? R.color.grey_white : R.color.warm_grey_two));
    }
}
