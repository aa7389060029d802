package pl.cysator.answer.common.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import pl.cysator.answer.R;
import pl.cysator.answer.common.Tools;

/**
 * Snackbar coloured as a positive (primary colour) or an error (red) alert. Duration is a
 * Snackbar LENGTH_* constant or a time in milliseconds.
 */
public class CustomizableSnackbar {

    private final Snackbar snackbar;

    public CustomizableSnackbar(Activity activity, String message, int duration) {
        this(activity.findViewById(android.R.id.content), message, duration);
    }

    public CustomizableSnackbar(View view, String message, int duration) {
        snackbar = Snackbar.make(view, message != null ? message : "", duration);
    }

    public CustomizableSnackbar setAlertTheme(boolean isPositiveAlert) {
        Context context = snackbar.getView().getContext();
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(context, isPositiveAlert ? R.color.primary : R.color.red));
        snackbar.setTextColor(ContextCompat.getColor(context, R.color.white));
        return this;
    }

    public void show() {
        snackbar.show();
    }

    /**
     * Shows the alert over the activity the context belongs to; nothing when there is none.
     */
    public static void showAlertFromContext(Context context, String message, boolean isPositiveAlert) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            new CustomizableSnackbar((Activity) context, message, Tools.getMessageSnackbarDuration(message))
                    .setAlertTheme(isPositiveAlert)
                    .show();
        }
    }
}
