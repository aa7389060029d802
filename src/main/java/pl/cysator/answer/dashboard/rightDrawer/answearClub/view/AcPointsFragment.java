/*
 * Shows an AC points summary from an AnswearClubState handed to getInstance: a sentence with the
 * total in which the number is coloured, the active points, and the points not yet active. The
 * state is kept only in a plain field, not in fragment arguments. When it is null, onViewCreated
 * writes nothing and the texts stay as inflated.
 */
package pl.cysator.answer.dashboard.rightDrawer.answearClub.view;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.cysator.answer.R;
import pl.cysator.answer.common.base.BaseFragment;
import pl.cysator.answer.common.mvp.model.AnswearClubState;

public class AcPointsFragment extends BaseFragment {

    public static final String TAG = "AcPointsFragment";

    @BindView(R.id.text_ac_points_sum)
    TextView textAcPointsSum;
    @BindView(R.id.text_available_points)
    TextView textAvailablePoints;
    @BindView(R.id.text_not_active)
    TextView textNotActive;
    AnswearClubState answearClubState;

    public static AcPointsFragment getInstance(AnswearClubState answearClubState) {
        AcPointsFragment instance = new AcPointsFragment();
        instance.answearClubState = answearClubState;
        return instance;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_ac_points;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (answearClubState != null) {
            textAcPointsSum.setText(createColoredString());
            textAvailablePoints.setText(String.valueOf(answearClubState.getActivePoints()));
            // Not-active points are the total minus the active points; for example, a total of 150
            // with 100 active shows 50.
            textNotActive.setText(String.valueOf(answearClubState.getTotalPoints() - answearClubState.getActivePoints()));
        }

    }

    @NonNull
    private Spannable createColoredString() {
        String points = String.format(getString(R.string.ac_points_sum), answearClubState.getTotalPoints());
        Pattern compile = Pattern.compile("[0-9]+");
        Matcher matcher = compile.matcher(points);
        matcher.find();
        MatchResult matchResult = matcher.toMatchResult();
        Spannable textRichSpannable = new SpannableString(points);
        textRichSpannable.setSpan(createSpan(), matchResult.start(), matchResult.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return textRichSpannable;
    }

    @NonNull
    private ForegroundColorSpan createSpan() {
        return new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.sandy_brown));
    }
}
