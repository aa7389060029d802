/*
 * Three-button switch that chooses a MainCategories value. Clicks on the buttons and calls to the
 * public setters all go through onSelect. onSelect marks the button at the given position
 * selected, marks the other two not selected and, if asked, reports
 * MainCategories.values()[position] to the registered SwitchListener. Positions 0, 1 and 2
 * therefore have to line up with the enum's ordinals.
 */
package pl.cysator.answer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.cysator.answer.R;
import pl.cysator.answer.dashboard.board.leftDrawer.model.entities.MainCategories;

public class MainCategorySwitchView extends LinearLayout {

    @BindView(R.id.tv_but1)
    TextView herBtn;
    @BindView(R.id.tv_but2)
    TextView himBtn;
    @BindView(R.id.tv_but3)
    TextView childBtn;

    private SwitchListener listener;

    public interface SwitchListener {
        void onSwitched(MainCategories gender);
    }

    public MainCategorySwitchView(Context context) {
        this(context, null);
    }

    public MainCategorySwitchView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainCategorySwitchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The child buttons are not bound here; binding waits for onFinishInflate.
        inflate(context, R.layout.switch_main_category, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs when this view is itself inflated from a layout, so the buttons and their click
        // listeners exist only after that. Calling the setters earlier would reach null buttons.
        ButterKnife.bind(this);
        initListeners();
    }

    private void initListeners() {
        herBtn.setOnClickListener(v -> onSelect(0, true));
        himBtn.setOnClickListener(v -> onSelect(1, true));
        childBtn.setOnClickListener(v -> onSelect(2, true));
    }

    /**
     * continueCallback lets a caller update the visual state without notifying the listener.
     * Example: setSelectionWithoutCallback with the value of ordinal 1 selects only himBtn and
     * fires nothing.
     */
    private void onSelect(int selectionPosition, boolean continueCallback) {
        switch(selectionPosition) {
            case 0:
                herBtn.setSelected(true);
                himBtn.setSelected(false);
                childBtn.setSelected(false);
                break;
            case 1:
                herBtn.setSelected(false);
                himBtn.setSelected(true);
                childBtn.setSelected(false);
                break;
            case 2:
                herBtn.setSelected(false);
                himBtn.setSelected(false);
                childBtn.setSelected(true);
                break;
        }

        // Without a listener the selection still changes, but nothing is reported.
        if (listener != null && continueCallback) {
            listener.onSwitched(MainCategories.values()[selectionPosition]);
        }
    }

    public void setSwitchListener(SwitchListener listener) {
        this.listener = listener;
    }

    /**
     * Both setters use ordinal() as the position, so the enum order decides which button is
     * selected.
     */
    public void setSelection(MainCategories mainCategory) {
        onSelect(mainCategory.ordinal(), true);
    }

    public void setSelectionWithoutCallback(MainCategories mainCategory) {
        onSelect(mainCategory.ordinal(), false);
    }
}
