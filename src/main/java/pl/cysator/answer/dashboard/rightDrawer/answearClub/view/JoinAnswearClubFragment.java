/*
 * Wraps the AC join form: a JoinAnswearClubView holding the entered data, and a join button whose
 * clicks go to the host context when it implements NextClickListener. The host reads the form
 * through getJoinData and marks invalid fields through the two error-state methods. All of these
 * need the views that onCreateView binds.
 */
package pl.cysator.answer.dashboard.rightDrawer.answearClub.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.cysator.answer.R;
import pl.cysator.answer.common.base.BaseFragment;
import pl.cysator.answer.dashboard.rightDrawer.answearClub.model.AnswearClubJoinData;

public class JoinAnswearClubFragment extends BaseFragment {

    public static final String TAG = "JoinAnswearClubFragment";

    @BindView(R.id.join_button)
    Button joinButton;
    @BindView(R.id.view_join_ac)
    JoinAnswearClubView viewJoinAc;
    private NextClickListener onNextClick;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement NextClickListener leaves onNextClick null.
        if (context instanceof NextClickListener) {
            onNextClick = (NextClickListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        joinButton.setOnClickListener(v -> onNextClick.onNext());
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Done here rather than earlier because viewJoinAc is only set once onCreateView has bound
        // the views.
        viewJoinAc.setSupportFragmentManager(getChildFragmentManager());
    }

    public AnswearClubJoinData getJoinData() {
        // Read by the host activity's getAcJoinData; the data comes straight from the form view.
        return viewJoinAc.getJoinData();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_join_answear_club;
    }

    public void setACCheckboxErrorState() {
        viewJoinAc.setACCheckboxErrorState();
    }

    public void setBirthDateCheckboxErrorState() {
        viewJoinAc.setBirthDateCheckboxErrorState();
    }
}
