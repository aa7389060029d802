/*
 * A full-screen, non-cancellable dialog fragment showing a loading layout, styled without a title.
 * onCreate sets the style, onCreateView removes the title feature and inflates the layout, and
 * onResume stretches the window.
 */
package pl.cysator.answer.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import pl.cysator.answer.R;

public class LoadingDialog extends DialogFragment {

    public static final String TAG = "LoadingDialog";

    /**
     * The window exists only once the dialog is shown, so the MATCH_PARENT size is applied here
     * and reapplied on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        getDialog().getWindow()
                .setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The window feature has to be requested before content is set, which happens after
        // onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_loading_view, container, false);
        // Back presses and outside touches cannot dismiss it; the owner must dismiss it in code.
        setCancelable(false);
        return view;
    }

    @Override
    public void onCreate(final @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.LoadingDialog);
    }

}
