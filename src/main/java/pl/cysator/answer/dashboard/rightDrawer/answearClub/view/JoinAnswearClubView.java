/*
 * Compound layout for joining the club: it inflates its layout into itself, binds four child
 * views, and wires the club checkbox and the personal-data link text while it is constructed.
 * Callers read the user's choices through getJoinData, which pairs the date view's value with the
 * checkbox state. Callers can also mark either input as invalid. The club checkbox label colour is
 * set by setupCheckboxLabelColor in two modes: a live mode used while the user toggles, and a
 * final mode that paints an unchecked box red.
 */
package pl.cysator.answer.dashboard.rightDrawer.answearClub.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.cysator.answer.R;
import pl.cysator.answer.common.helpers.TextUtils;
import pl.cysator.answer.dashboard.rightDrawer.answearClub.model.AnswearClubJoinData;
import pl.cysator.answer.staticArticles.view.ArticlesActivity;
import pl.cysator.answer.views.CustomCheckbox;
import pl.cysator.answer.views.SelectDateView;

public class JoinAnswearClubView extends RelativeLayout {

    /**
     * Passed as selectionFinal: true is the final check (red label, selected state) and false is a
     * live toggle (grey label, not selected).
     */
    private final static boolean FINALLY_SELECTION = true;
    private final static boolean CURRENT_CHANGE = false;

    @BindView(R.id.checkbox_answear_club)
    CustomCheckbox joinAnswearClubCheckbox;
    @BindView(R.id.select_date_view)
    SelectDateView selectDateView;
    @BindView(R.id.join_answear_header_info)
    TextView joinAnswearHeaderInfo;
    @BindView(R.id.personal_data_info_tv)
    TextView personalDataInfoTv;

    public JoinAnswearClubView(Context context) {
        this(context, null);
    }

    public JoinAnswearClubView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JoinAnswearClubView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come before ButterKnife.bind, because binding looks up the inflated
        // children, and both setup calls below use those bound fields.
        inflate(context, R.layout.view_join_answear_club, this);
        ButterKnife.bind(this);

        setupJoinACCheckbox();
        setupPersonalDataInfoTv();
    }

    private void setupPersonalDataInfoTv() {
        TextUtils.setupTextViewWithLinkedSpannable(getContext(),
                R.string.rodo_information_1,
                R.string.rodo_information_2,
                personalDataInfoTv,
                new Intent(Intent.ACTION_VIEW, Uri.parse(getContext().getString(R.string.rodo_url))));
    }

    /**
     * Builds a new AnswearClubJoinData on each call from the date view's current value and the
     * checkbox's checked state.
     */
    public AnswearClubJoinData getJoinData() {
        return new AnswearClubJoinData(selectDateView.getDateTime(),
                joinAnswearClubCheckbox.isChecked());
    }

    private void setupJoinACCheckbox() {
        // Each toggle recolours the label in live mode: unchecking gives the grey colour and
        // clears the selected state, and checking gives the primary colour, which removes a red
        // error look.
        joinAnswearClubCheckbox.setOnCheckedChangeListener((buttonView, isChecked) ->
                setupCheckboxLabelColor(joinAnswearClubCheckbox, CURRENT_CHANGE));

        Intent intent = new Intent(getContext(), ArticlesActivity.class);
        // Intent started from the rules link in the checkbox label; the extra names the club
        // regulations article for ArticlesActivity.
        intent.putExtra("article key", "mapi-answear-club-regulations");

        TextUtils.setupCheckboxWithRulesListeners(
                getContext(),
                R.string.checkbox_answear_club_1,
                R.string.checkbox_answear_club_2,
                joinAnswearClubCheckbox,
                intent,
                null);
    }

    public void setSupportFragmentManager(FragmentManager fragmentManager) {
        selectDateView.withSupportFragmentManager(fragmentManager);
    }

    public void setACCheckboxErrorState() {
        setupCheckboxLabelColor(joinAnswearClubCheckbox, FINALLY_SELECTION);
    }

    public void setBirthDateCheckboxErrorState() {
        selectDateView.setupErrorState();
    }

    /**
     * For an unchecked box, selectionFinal chooses between red with the selected state and warm
     * grey without it. A checked box always gets the primary colour and keeps its selected state.
     * For example, setACCheckboxErrorState on an unchecked box turns it red and selected, and a
     * later tick turns it the primary colour.
     */
    private void setupCheckboxLabelColor(CustomCheckbox checkbox, boolean selectionFinal) {
        int colorID;
        if (selectionFinal) {
            colorID = R.color.red;
        } else {
            colorID = R.color.warm_grey_two;
        }
        if (!checkbox.isChecked()) {
            checkbox.setTextColor(ContextCompat.getColor(getContext(), colorID));
            checkbox.setSelected(selectionFinal);
        } else {
            checkbox.setTextColor(ContextCompat.getColor(getContext(), R.color.primary));
        }
    }
}
