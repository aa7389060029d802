/*
 * Shows a product description and two codes as a single formatted text in a full-size dialog.
 * newInstance puts the three strings into the arguments bundle. onCreateDialog inflates the
 * layout, binds the views, wires the close button, stretches the window and fills in the text.
 * Binding must come before setupListeners and setupDescription, because both use the bound fields.
 */
package pl.cysator.answer.dashboard.products.details.view;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.cysator.answer.R;

public class ProductDescriptionFragment extends DialogFragment {

    @BindView(R.id.image_close)
    ImageView closeIv;
    @BindView(R.id.description_content_tv)
    TextView descriptionContentTv;

    public static final String CONTENT = "CONTENT";
    public static final String CODE_FRONTEND = "CODE_FRONTEND";
    public static final String CODE_PRODUCENT = "CODE_PRODUCENT";

    private static final String NL = "\n";

    /**
     * Arguments are kept when the system recreates the fragment, so the values are read back from
     * the bundle in onCreateDialog.
     */
    public static ProductDescriptionFragment newInstance(String contentToShow, String codeFrontend, String codeProducent) {
        ProductDescriptionFragment fragment = new ProductDescriptionFragment();

        Bundle args = new Bundle();
        args.putString(CONTENT, contentToShow);
        args.putString(CODE_FRONTEND, codeFrontend);
        args.putString(CODE_PRODUCENT, codeProducent);

        fragment.setArguments(args);

        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.view_product_description);
        ButterKnife.bind(this, dialog);

        setupListeners(dialog);
        setDialogFullScreenWidthAndColor(dialog);

        Bundle bundle = getArguments();
        // The fragment must be created through newInstance, because the bundle is used without a
        // null check.
        String description = bundle.getString(CONTENT);
        String codeFront = bundle.getString(CODE_FRONTEND);
        String codeProd = bundle.getString(CODE_PRODUCENT);
        setupDescription(description, codeFront, codeProd);

        return dialog;
    }

    private void setupDescription(String description, String codeFrontend, String codeProducent) {
        // The resource string is formatted with three arguments, in this order: description,
        // frontend code, producer code.
        String htmlConcatWoth = getResources().getString(R.string.long_description_content_old_app, description, codeFrontend, codeProducent);
        descriptionContentTv.setText(htmlConcatWoth);
    }

    private void setDialogFullScreenWidthAndColor(Dialog dialog) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        // Copying the current attributes keeps the other window settings, while only width and
        // height change to MATCH_PARENT.
        params.copyFrom(window.getAttributes());
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;

        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.perc_60_transparent_white)));

        window.setAttributes(params);
    }


    public void setupListeners(Dialog dialog) {
        // The lambda captures this dialog, so tapping the close image dismisses it.
        closeIv.setOnClickListener(view -> dialog.dismiss());

    }

}
