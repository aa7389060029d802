/*
 * Draws a three-step checkout progress bar. The step shown is given by a background drawable, the
 * text colours of steps two and three, and check marks on steps one and two. The constructor
 * inflates the layout into the view itself, binds the child views and reads two colours once.
 * changeProgressPosition then maps a step index to one fixed set of those values and applies it in
 * a single private call.
 */
package pl.cysator.answer.checkout.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.cysator.answer.R;

public class CheckoutProgressIndicator extends LinearLayout {

    public static final String TAG = CheckoutProgressIndicator.class.getSimpleName();

    @BindView(R.id.image_check_first)
    ImageView imageCheckFirst;

    @BindView(R.id.container_step_first)
    LinearLayout containerStepFirst;

    @BindView(R.id.image_check_second)
    ImageView imageCheckSecond;

    @BindView(R.id.text_second)
    TextView textSecond;

    @BindView(R.id.container_step_second)
    LinearLayout containerStepSecond;

    @BindView(R.id.image_check_third)
    ImageView imageCheckThird;

    @BindView(R.id.text_third)
    TextView textThird;

    @BindView(R.id.container_step_third)
    LinearLayout containerStepThird;

    /**
     * Resolved once in the constructor through ContextCompat, so switching steps does no resource
     * lookup.
     */
    private int whiteColor;
    private int pinkishGreyColor;

    /**
     * Both shorter constructors delegate down to the three-argument one, so inflation and binding
     * happen in one place.
     */
    public CheckoutProgressIndicator(Context context) {
        this(context, null);
    }

    public CheckoutProgressIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckoutProgressIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root attaches the children to this view. That must happen
        // before ButterKnife.bind, or the lookups find nothing.
        inflate(context, R.layout.view_checkout_progress_indicator, this);
        // Child layout weights are measured against a total of 3.
        setWeightSum(3.0f);
        ButterKnife.bind(this);
        whiteColor = ContextCompat.getColor(getContext(), R.color.white_two);
        pinkishGreyColor = ContextCompat.getColor(getContext(), R.color.pinkish_grey);
    }

    /**
     * Index 1 uses the second-step drawable, white text on step two, grey text on step three, and
     * a check on step one only. Index 2 uses the third-step drawable, both texts white, and checks
     * on steps one and two. Every other value, including 0 and negatives, falls to the first-step
     * state with grey texts and no checks.
     */
    public void changeProgressPosition(int position) {
        switch (position) {
            case 1:
                setupProgressPositionView(R.drawable.second_step, whiteColor, pinkishGreyColor, VISIBLE, INVISIBLE);
                break;
            case 2:
                setupProgressPositionView(R.drawable.third_step, whiteColor, whiteColor, VISIBLE, VISIBLE);
                break;
            default:
                setupProgressPositionView(R.drawable.first_step, pinkishGreyColor, pinkishGreyColor, INVISIBLE, INVISIBLE);
                break;
        }
    }

    /**
     * Despite its parameter names, position is a drawable resource id. The two colour arguments go
     * to the step-two and step-three texts. The two visibility arguments go to the step-one and
     * step-two check marks.
     */
    private void setupProgressPositionView(int position, int whiteColor, int pinkishGreyColor, int invisible,
                                           int invisible2) {
        textSecond.setTextColor(whiteColor);
        textThird.setTextColor(pinkishGreyColor);
        imageCheckFirst.setVisibility(invisible);
        imageCheckSecond.setVisibility(invisible2);
        setBackgroundResource(position);
    }
}
