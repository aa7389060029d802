/*
 * Builds SpannableString labels with clickable regions for a TextView or a CustomCheckbox. Each
 * setup method reads two string resources, joins them or searches one in the other, and attaches
 * ClickableSpans by character offsets. The link span starts the given Intent and draws underlined,
 * and for checkboxes an unstyled span forwards a click to the checkbox. The remove method rebuilds
 * the checkbox label with shared spans that do nothing, so it looks alike but reacts to no click.
 */
package pl.cysator.answer.common.helpers;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.cysator.answer.views.CustomCheckbox;

public class TextUtils {


    /**
     * Shared span reused by every label built in removeCheckboxWithRulesListeners: it draws like
     * an underlined link, but its click does nothing.
     */
    private static ClickableSpan noReactionArticleSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(true);
        }
    };

    /**
     * Shared span with no click action whose updateDrawState leaves the paint untouched, so its
     * text looks plain.
     */
    private static ClickableSpan noReactionCheckboxSpannable = new ClickableSpan() {
        @Override
        public void onClick(View widget) {

        }

        @Override
        public void updateDrawState(TextPaint ds) {

        }
    };


    /**
     * Returns the index where the first run of digits starts; for "Price 120 zl" the match is
     * "120" and the result is 6. The first occurrence of that run is the match itself, so indexOf
     * equals the match start. With no digit, find() fails and group() throws
     * IllegalStateException, so callers must pass text that contains a number.
     */
    public static int findFirstNumberPosition(String textWithNumber) {
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(textWithNumber);
        matcher.find();
        String discPrice = matcher.group();
        return textWithNumber.indexOf(discPrice);
    }

    /**
     * Shows both strings upper-cased and joined by one space, and only the second part is
     * clickable. Offsets come from the original lengths: a first part of 5 chars and a second of 4
     * give the link span [6, 10), which skips the space at index 5.
     */
    public static void setupTextViewWithLinkedSpannable(final Context context, @StringRes int firstStringRes, @StringRes int secondStringRes,
                                                        TextView view, final Intent intent) {
        String firstPart = context.getResources().getString(firstStringRes);
        String secondPart = context.getResources().getString(secondStringRes);
        SpannableString spannable = new SpannableString(firstPart.toUpperCase() + " " + secondPart.toUpperCase());
        ClickableSpan articleSpan = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };
        spannable.setSpan(articleSpan, firstPart.length() + 1, (firstPart.length() + 1) + secondPart.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(spannable);
        // Without LinkMovementMethod the TextView does not route touches to ClickableSpans, so the
        // link would not respond.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Builds a checkbox label "FIRST SECOND" where the first part toggles the checkbox and the
     * second opens the intent. The first part's span has an empty updateDrawState, so it is not
     * drawn as a link.
     */
    public static void setupCheckboxWithRulesListeners(final Context context, @StringRes int normalStringRes, @StringRes int underlineStringRes,
                                                       final CustomCheckbox checkbox, final Intent intent, final View.OnClickListener onIntentClicked) {
        String text = context.getResources().getString(normalStringRes);
        String textWithArticle = context.getResources().getString(underlineStringRes);
        SpannableString spannable = new SpannableString(text.toUpperCase() + " " + textWithArticle.toUpperCase());
        ClickableSpan articleSpan = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                // The activity starts first, then the optional listener gets the same widget; a
                // null listener is skipped.
                context.startActivity(intent);
                if (onIntentClicked != null) {
                    onIntentClicked.onClick(widget);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };
        spannable.setSpan(articleSpan, text.length() + 1, (text.length() + 1) + textWithArticle.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan checkboxSpan = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                checkbox.informAboutCheckedChange();
            }

            @Override
            public void updateDrawState(TextPaint ds) {

            }
        };
        // Covers [0, text.length()) and stops before the separating space, so the two spans do not
        // overlap.
        spannable.setSpan(checkboxSpan, 0, text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        checkbox.setTextWithLinkedArticles(spannable);
    }

    /**
     * Rebuilds the label from setupCheckboxWithRulesListeners with the same offsets but with the
     * shared spans that do nothing. Unlike the setup method, it keeps the resources' own case.
     */
    public static void removeCheckboxWithRulesListeners(Context context, int normalTextId,
                                                        int underlineTextId, CustomCheckbox checkbox) {
        String text = context.getResources().getString(normalTextId);
        String textWithArticle = context.getResources().getString(underlineTextId);
        SpannableString spannable = new SpannableString(text + " " + textWithArticle);
        spannable.setSpan(noReactionArticleSpan, text.length() + 1, (text.length() + 1) + textWithArticle.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(noReactionCheckboxSpannable, 0, text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        checkbox.setTextWithLinkedArticles(spannable);
    }

    /**
     * Only the first string is shown, upper-cased, and the second string marks the part of it that
     * becomes the link. The phrase must occur in the first string as written; otherwise indexOf
     * gives -1 and setSpan rejects the negative start.
     */
    public static void setupCheckboxWithLinkedPhraseListeners(final Context context, @StringRes int normalStringRes, @StringRes int underlineStringRes,
                                                              final CustomCheckbox checkbox, final Intent intent, final View.OnClickListener onIntentClicked) {
        String text = context.getResources().getString(normalStringRes);
        String textWithArticle = context.getResources().getString(underlineStringRes);
        SpannableString spannable = new SpannableString(text.toUpperCase());

        ClickableSpan articleSpan = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                context.startActivity(intent);
                if (onIntentClicked != null) {
                    onIntentClicked.onClick(widget);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };
        int startIndexOfLink = text.indexOf(textWithArticle);
        spannable.setSpan(articleSpan, startIndexOfLink, textWithArticle.length() + startIndexOfLink,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan checkboxSpan = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                checkbox.informAboutCheckedChange();
            }

            @Override
            public void updateDrawState(TextPaint ds) {

            }
        };
        // Covers the whole text, including the link's range, so the two spans overlap there.
        spannable.setSpan(checkboxSpan, 0, text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        checkbox.setTextWithLinkedArticles(spannable);
    }
}
