/*
 * Full-window dialog that shows either a size-table image or how-to-fit guidance, styled for men
 * or women. newInstance stores the category in the arguments. onCreateDialog sets the layout,
 * binds views, wires the listeners, sizes the window, marks the size-table tab and fills content
 * from the category. The two tab buttons switch which of tableIv or howToFitInfoContainer is
 * visible. An optional external listener is notified on how-to-fit clicks.
 */
package pl.cysator.answer.dashboard.products.details.view;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.cysator.answer.R;

public class SizeTableDialogFragment extends DialogFragment {

    /**
     * Argument key read back in onCreateDialog; getArguments is only populated when the fragment
     * is built through newInstance.
     */
    public static final String CATEGORY_ID = "CATEGORY_ID";
    public static final int WOMAN_CLOTHES_CATEGORY = 203;
    public static final int MAN_CLOTHES_CATEGORY = 229;
    public static final int WOMAN_SHOES_CATEGORY = 204;
    public static final int MAN_SHOES_CATEGORY = 230;
    @BindView(R.id.table_image_view)
    ImageView tableIv;
    @BindView(R.id.size_table_button)
    Button sizeTableBtn;
    @BindView(R.id.how_to_fit_button)
    Button howToFitBtn;
    @BindView(R.id.image_close)
    ImageView closeIv;
    @BindView(R.id.how_to_fit_info_container)
    LinearLayout howToFitInfoContainer;

    @BindView(R.id.specific_gender_clothes_iv)
    ImageView specifiedGenderClothesIv;
    @BindView(R.id.gender_clothes_tv)
    TextView genderClothesTv;
    @BindView(R.id.how_to_fit_woman_description_container)
    LinearLayout howToFitWomanContainer;
    @BindView(R.id.how_to_fit_man_description_container)
    LinearLayout howToFitManContainer;

    /**
     * Optional hook fired when the how-to-fit tab is pressed; it may stay null.
     */
    private View.OnClickListener howToFitBtnListener;

    public static SizeTableDialogFragment newInstance(int categoryId) {
        SizeTableDialogFragment dialog = new SizeTableDialogFragment();
        Bundle args = new Bundle();
        args.putInt(CATEGORY_ID, categoryId);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Binding must come before setupListeners and the content setters, because those
        // dereference the bound view fields.
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.view_size_table);
        ButterKnife.bind(this, dialog);
        setupListeners(dialog);
        setDialogFullScreenWidthAndColor(dialog);
        setupStartButtonsSelection();
        setContentAccordingToCategoryId(getArguments().getInt(CATEGORY_ID));

        return dialog;
    }

    /**
     * Category 229 or 230 shows the men's section, and anything else falls to the women's branch.
     * The ternaries pick the clothing table only for the exact clothes id, so 230 gives men's
     * shoes, and an unlisted id such as 999 gets the women's shoe image.
     */
    private void setContentAccordingToCategoryId(int categoryId) {
        switch (categoryId) {
            case MAN_CLOTHES_CATEGORY:
            case MAN_SHOES_CATEGORY:
                howToFitManContainer.setVisibility(View.VISIBLE);
                howToFitWomanContainer.setVisibility(View.GONE);
                specifiedGenderClothesIv.setImageResource(R.drawable.odziez_meska);
                genderClothesTv.setText(R.string.man_clothes);
                tableIv.setImageResource(categoryId == MAN_CLOTHES_CATEGORY ? R.drawable.tabela_meska : R.drawable.buty_meskie);
                break;
            case WOMAN_CLOTHES_CATEGORY:
            case WOMAN_SHOES_CATEGORY:
            default:
                howToFitManContainer.setVisibility(View.GONE);
                howToFitWomanContainer.setVisibility(View.VISIBLE);
                specifiedGenderClothesIv.setImageResource(R.drawable.odziez_damska);
                genderClothesTv.setText(R.string.woman_clothes);
                tableIv.setImageResource(categoryId == WOMAN_CLOTHES_CATEGORY ? R.drawable.tabela_damska : R.drawable.buty_damskie);
                break;

        }

    }

    /**
     * Only the button state is set here; tableIv and howToFitInfoContainer keep whatever
     * visibility the layout gives them until a tab is clicked.
     */
    private void setupStartButtonsSelection() {
        sizeTableBtn.setSelected(true);
    }

    private void setupListeners(Dialog dialog) {
        closeIv.setOnClickListener(v -> dialog.dismiss());
        sizeTableBtn.setOnClickListener(v -> {
            sizeTableBtn.setSelected(true);
            howToFitBtn.setSelected(false);
            switchContent(true);
        });

        howToFitBtn.setOnClickListener(v -> {
            sizeTableBtn.setSelected(false);
            howToFitBtn.setSelected(true);
            // The external hook runs before the content swap, while tableIv is still showing.
            if (howToFitBtnListener != null) howToFitBtnListener.onClick(v);
            switchContent(false);
        });
    }

    public void setHowToFitBtnListener(View.OnClickListener howToFitBtnListener) {
        this.howToFitBtnListener = howToFitBtnListener;
    }

    /**
     * Toggles the two content areas so that exactly one of them is visible.
     */
    private void switchContent(boolean sizeTableSelected) {
        if (sizeTableSelected) {
            howToFitInfoContainer.setVisibility(View.GONE);
            tableIv.setVisibility(View.VISIBLE);
        } else {
            howToFitInfoContainer.setVisibility(View.VISIBLE);
            tableIv.setVisibility(View.GONE);
        }
    }


    /**
     * Copies the window's current attributes before widening them to MATCH_PARENT, so other
     * attributes are kept. The background colour is set before the attributes are applied.
     */
    private void setDialogFullScreenWidthAndColor(Dialog dialog) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        params.copyFrom(window.getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.perc_60_transparent_white)));
        window.setAttributes(params);
    }
}
