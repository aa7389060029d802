/*
 * Hosts the AC flow as fragments in one container: an info screen, a join form and a points
 * summary. Each is shown when the injected presenter calls the matching AnswearClubView method.
 * The info and join fragments report button clicks through onNext, which picks a step from
 * whichever fragment is visible and passes it to the presenter. Show requests that arrive while
 * paused are kept in onResumeRunnable, only the latest one, and run on the next onResume. Logging
 * in starts LoginActivity for a result and tells the presenter on success.
 */
package pl.cysator.answer.dashboard.rightDrawer.answearClub.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import javax.inject.Inject;

import pl.cysator.answer.AnswearApp;
import pl.cysator.answer.R;
import pl.cysator.answer.authorization.login.LoginActivity;
import pl.cysator.answer.common.helpers.AnalyticsEventActions;
import pl.cysator.answer.common.helpers.AnalyticsUtils;
import pl.cysator.answer.common.mvp.model.AnswearClubState;
import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpActivity;
import pl.cysator.answer.dashboard.rightDrawer.answearClub.model.AnswearClubJoinData;
import pl.cysator.answer.dashboard.rightDrawer.answearClub.model.AnswearClubStep;
import pl.cysator.answer.dashboard.rightDrawer.answearClub.mvp.AnswearClubMvp;

import timber.log.Timber;

public class AnswearClubActivity extends MvpActivity<AnswearClubMvp.AnswearClubView>
        implements AnswearClubMvp.AnswearClubView, NextClickListener {

    public static final int REQUEST_CODE_LOGIN = 1234;

    public static final String OPENED_FROM_ORDER_SUMMARY = "openedFromOrderSummary";
    @Inject
    AnalyticsUtils analyticsUtils;
    @Inject
    AnswearClubMvp.AnswearClubPresenter presenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.content_container)
    ViewGroup contentContainer;

    private AcInfoFragment infoFragment;
    private JoinAnswearClubFragment joinAnswearClubFragment;
    /**
     * Latest show request deferred while paused; each new request replaces the one before it.
     */
    private Runnable onResumeRunnable;
    private boolean isPaused = false;
    private boolean openedFromOrderSummary;

    public static Intent getStartingIntent(Context packageContext, boolean openedFromOrderSummary) {
        Intent intent = new Intent(packageContext, AnswearClubActivity.class);
        intent.putExtra(OPENED_FROM_ORDER_SUMMARY, openedFromOrderSummary);
        return intent;
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        // Pops the join fragment if it is on the back stack; with nothing to pop, the default back
        // handling closes the screen.
        if (!fm.popBackStackImmediate()) {
            super.onBackPressed();
        }
        // After the pop, the info fragment may be visible again, so the presenter is told just as
        // when it was first shown.
        if (infoFragment != null && infoFragment.isVisible()) {
            presenter.onShowInfo();
        }
    }

    @Override
    public void showInfoView() {
        Timber.i("showInfoView() ");
        // Fragment transactions committed after the activity state is saved throw, so while paused
        // the request is only stored for onResume.
        if (!isPaused) {
            showInfoFragment();
        } else {
            onResumeRunnable = () -> showInfoFragment();
        }
    }

    private void showInfoFragment() {
        presenter.onShowInfo();
        if (infoFragment == null) {
            // After the activity is recreated, the fragment manager may still hold an instance
            // under the tag; it is reused rather than adding a second one.
            infoFragment = (AcInfoFragment) getSupportFragmentManager().findFragmentByTag(AcInfoFragment.TAG);
            if (infoFragment == null) {
                infoFragment = new AcInfoFragment();
            }
        }
        if (!infoFragment.isAdded()) {
            // Added without a back stack entry, so pressing back on the info screen leaves the
            // activity.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_container, infoFragment, AcInfoFragment.TAG)
                    .commit();
            // The fragment's view does not exist yet, so this only stores the label;
            // showLoggedInInfoView overrides it right after.
            infoFragment.showLoggedOutText();
        }
    }

    @Override
    public void onAsnwearInfoLoaded(String infoContent) {
        // Needs showInfoFragment to have run, so that infoFragment is set and its web view is
        // bound.
        infoFragment.showAcInfo(infoContent);
    }

    @Override
    public void showJoinView() {
        Timber.i("showJoinView() ");
        if (!isPaused) {
            showJoinFragment();
        } else {
            onResumeRunnable = () -> showJoinFragment();
        }
    }

    private void showJoinFragment() {
        if (joinAnswearClubFragment == null) {
            joinAnswearClubFragment = (JoinAnswearClubFragment) getSupportFragmentManager().findFragmentByTag(JoinAnswearClubFragment.TAG);
            if (joinAnswearClubFragment == null) {
                joinAnswearClubFragment = new JoinAnswearClubFragment();
            }
        }
        if (!joinAnswearClubFragment.isAdded()) {
            // Replaces the info fragment and records the step on the back stack, so pressing back
            // pops to the info screen.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_container, joinAnswearClubFragment, JoinAnswearClubFragment.TAG)
                    .addToBackStack(JoinAnswearClubFragment.TAG)
                    .commit();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each pause starts with no pending request; only requests made while paused are kept.
        onResumeRunnable = null;
        isPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs the deferred request before isPaused is cleared. The runnable calls the private
        // show methods directly, so it is not deferred again.
        if (onResumeRunnable != null) {
            onResumeRunnable.run();
        }
        isPaused = false;
    }

    @Override
    public void showUserAcInfo(AnswearClubState answearClubState) {
        if (!isPaused) {
            showAcInfo(answearClubState);
        } else {
            onResumeRunnable = () -> showAcInfo(answearClubState);
        }
    }

    private void showAcInfo(AnswearClubState answearClubState) {
        FragmentManager fm = getSupportFragmentManager();
        // An existing points fragment found by tag is reused as is, so the state passed here only
        // reaches a newly created fragment.
        AcPointsFragment pointsFragment = (AcPointsFragment) fm.findFragmentByTag(AcPointsFragment.TAG);
        if (pointsFragment == null) {
            pointsFragment = AcPointsFragment.getInstance(answearClubState);
        }
        // Pops every back stack entry synchronously, for example the join form, before the points
        // fragment replaces whatever the container holds.
        while (fm.popBackStackImmediate()) {
        }

        if (!pointsFragment.isAdded()) {
            fm.beginTransaction()
                    .replace(R.id.content_container, pointsFragment, AcPointsFragment.TAG)
                    .commit();
        }
    }

    @Override
    public AnswearClubJoinData getAcJoinData() {
        // Valid only after showJoinFragment has set joinAnswearClubFragment and its view is bound;
        // the same holds for the two error-state calls below.
        return joinAnswearClubFragment.getJoinData();
    }

    @Override
    public void setACRegulationsFieldErrorState() {
        joinAnswearClubFragment.setACCheckboxErrorState();
    }

    @Override
    public void setBirthDateFieldErrorState() {
        joinAnswearClubFragment.setBirthDateCheckboxErrorState();
    }

    @Override
    public void loginUser() {
        startActivityForResult(LoginActivity.getStartingIntent(this, getString(R.string.login_ac_screen_name), "Log in (AC)"), REQUEST_CODE_LOGIN);
    }

    @Override
    public void showLoggedInInfoView() {
        showInfoView();
        // Works whether or not the fragment's view exists yet, because the label is stored until
        // onCreateView while the button is null.
        infoFragment.showLoggedInText();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed logins are ignored; only RESULT_OK reaches the presenter.
        if (requestCode == REQUEST_CODE_LOGIN && resultCode == RESULT_OK) {
            presenter.onLoggedIn();
        }

    }

    @Override
    public void onNext() {
        // The info fragment is checked first; when neither fragment is visible, the step is
        // loggedInView.
        if (infoFragment != null && infoFragment.isVisible()) {
            presenter.onNext(AnswearClubStep.info);
            analyticsUtils.sendEvent("Answear Club / Info", AnalyticsEventActions.CLICK, getString(R.string.right_menu_AC_info_join));
        } else if (joinAnswearClubFragment != null && joinAnswearClubFragment.isVisible()) {
            presenter.onNext(AnswearClubStep.joinView);
            analyticsUtils.sendEvent("Answear Club / Formularz", AnalyticsEventActions.CLICK, getString(R.string.right_menu_AC_register_join));
        } else {
            presenter.onNext(AnswearClubStep.loggedInView);
        }
    }

    @Override
    public void sendEventJoinedAc() {
        // The join success event is sent only when the screen was started from the order summary.
        if(openedFromOrderSummary){
            analyticsUtils.sendEvent("Join AC Success", AnalyticsEventActions.SUCCESS, getString(R.string.order_confirmation_join_ac));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openedFromOrderSummary = getIntent().getBooleanExtra(OPENED_FROM_ORDER_SUMMARY, false);
    }

    @Override
    protected void initInjections() {
        AnswearApp.get(this).getAnswearComponent().inject(this);
    }

    @Override
    protected MvpPresenter<AnswearClubMvp.AnswearClubView> createPresenter() {
        return presenter;
    }

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_answear_club;
    }

    @Override
    protected int getToolbarTitleRes() {
        return R.string.answear_club_toolbar_title;
    }

    @Override
    protected boolean shouldDisplayBackButton() {
        return true;
    }

}
