/*
 * Builds AlertDialogs: three single-button information dialogs that share the dialog_info_ok
 * layout, and a yes/no confirmation dialog built on DialogYesNoView. Each builder creates the
 * content view, creates the dialog around it, and then sets button listeners that capture that
 * dialog, so the dialog must exist before the listeners are wired. Dialogs are returned without
 * being shown; the caller shows them. The loading helpers forward to BaseActivity and do nothing
 * for any other Context.
 */
package pl.cysator.answer.common.helpers;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import pl.cysator.answer.R;
import pl.cysator.answer.common.base.BaseActivity;
import pl.cysator.answer.views.DialogYesNoView;

public class DialogUtils {

    /**
     * Plain-text variant whose OK button only dismisses the dialog.
     */
    public static AlertDialog createInformationDialog(Context context, String infoContent) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_info_ok, null);
        AlertDialog dialog = new AlertDialog.Builder(context).setView(dialogView).create();
        dialogView.findViewById(R.id.button_ok).setOnClickListener(view -> dialog.dismiss());
        TextView infoContentText = dialogView.findViewById(R.id.text_info_content);
        infoContentText.setText(infoContent);
        return dialog;
    }

    /**
     * Runs the caller's listener first and then dismisses, so the listener runs while the dialog
     * is still showing.
     */
    public static AlertDialog createInformationDialogWithListener(Context context, String infoContent, View.OnClickListener onClickListener) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_info_ok, null);
        AlertDialog dialog = new AlertDialog.Builder(context).setView(dialogView).create();
        dialogView.findViewById(R.id.button_ok).setOnClickListener(view -> {
            onClickListener.onClick(view);
            dialog.dismiss();
        });
        TextView infoContentText = dialogView.findViewById(R.id.text_info_content);
        infoContentText.setText(infoContent);
        return dialog;
    }

    /**
     * Clickable spans in the text need LinkMovementMethod, or taps on them do nothing; the
     * transparent highlight hides the tint on a tapped link. The OK button's text is replaced with
     * the back-to-basket label, and its click runs the listener and then dismisses.
     */
    public static AlertDialog createInformationDialogWithLinkedActions(Context context, SpannableString infoContent, View.OnClickListener onClickListener) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_info_ok, null);
        AlertDialog dialog = new AlertDialog.Builder(context).setView(dialogView).create();
        dialogView.findViewById(R.id.button_ok).setOnClickListener(view -> {
            onClickListener.onClick(view);
            dialog.dismiss();
        });

        TextView infoContentText = dialogView.findViewById(R.id.text_info_content);
        infoContentText.setText(infoContent);
        infoContentText.setMovementMethod(LinkMovementMethod.getInstance());
        infoContentText.setHighlightColor(Color.TRANSPARENT);

        Button okButton = dialogView.findViewById(R.id.button_ok);
        okButton.setText(R.string.back_to_basket_button);

        return dialog;
    }

    /**
     * A null button text leaves that button's text on the view unchanged, while title and content
     * are set even when null. Accept runs onYesRun and then dismisses; cancel only dismisses.
     */
    public static AlertDialog createConfirmationDialog(Context context, @Nullable String title, @Nullable String content,
                                                       @Nullable String buttonYesText, @Nullable String buttonNoText, Runnable onYesRun) {
        DialogYesNoView dialogContentView = new DialogYesNoView(context);
        dialogContentView.setDialogTitle(title);
        dialogContentView.setDialogContent(content);
        if (buttonYesText != null) dialogContentView.setPositiveButtonText(buttonYesText);
        if (buttonNoText != null) dialogContentView.setNegativeButtonText(buttonNoText);

        AlertDialog alertDialog = new AlertDialog.Builder(context).setView(dialogContentView).create();
        dialogContentView.setupAcceptClickListener(view -> {
            onYesRun.run();
            alertDialog.dismiss();
        });
        dialogContentView.setupCancelClickListener(view -> alertDialog.dismiss());

        return alertDialog;
    }

    /**
     * Confirmation dialog that leaves both button texts as DialogYesNoView sets them.
     */
    public static AlertDialog createConfirmationDialog(Context context, @Nullable String title, @Nullable String content, Runnable onYesRun) {
        return createConfirmationDialog(context, title, content, null, null, onYesRun);
    }

    /**
     * Skipped without notice when the context is not a BaseActivity, for example an application
     * context; hideLoadingDialog behaves the same way.
     */
    public static void showLoadingDialog(Context context, String loadingText) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showLoadingDialog(loadingText);
        }
    }

    public static void hideLoadingDialog(Context context) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideLoadingDialog();
        }
    }
}
