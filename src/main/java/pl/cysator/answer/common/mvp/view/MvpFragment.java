/*
 * Base fragment that creates its presenter once in onCreate but attaches it only between
 * onViewCreated and onDestroyView, so the presenter sees a view only while the fragment's views
 * exist. Loading is shown through the host MvpActivity's dialog when there is one, otherwise
 * through a LoadingDialog found or added by tag in the activity's fragment manager. Hiding clears
 * both. Alerts, toasts and the cleared-dashboard route mirror MvpActivity.
 */
package pl.cysator.answer.common.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import pl.cysator.answer.AnswearApp;
import pl.cysator.answer.R;
import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.AnswearPreferencesImp;
import pl.cysator.answer.common.Tools;
import pl.cysator.answer.common.base.SavedStateFragment;
import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.view.CustomizableSnackbar;
import pl.cysator.answer.dashboard.board.view.DashboardActivity;
import pl.cysator.answer.views.LoadingDialog;

/**
 * Special type of fragment which should be connected with it own MvpPresenter. (If
 * you are not sure just always connect with <code>MvpPresenterImp</code>).
 */
public abstract class MvpFragment<T> extends SavedStateFragment<T> implements MvpView {

	public static final String TAG = "MvpFragment";

	private MvpPresenter presenter;
	/**
	 * Cached dialog; it can be null after recreation, so hideLoadingDialog falls back to a lookup
	 * by tag.
	 */
	private LoadingDialog loadingDialog;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initInjections();
		// Created once per fragment instance, so the same presenter is attached and detached again
		// each time the view is recreated.
		presenter = createPresenter();
	}

	@Override
	protected void onViewCreated(View view, @Nullable Bundle savedInstanceState, T savedState) {
		super.onViewCreated(view, savedInstanceState, savedState);

		if (presenter != null) {
			// Attaching only after the view exists lets onViewAttached touch views; it may run
			// several times for one presenter.
			presenter.attachView(this);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		if (presenter != null) {
			presenter.detachView();
		}
	}

	@Override
	public void hideLoading() {
		// Both the host activity's dialog and this fragment's own dialog are hidden, since either
		// one may be the one showing.
		final FragmentActivity activity = getActivity();

		if (activity instanceof MvpActivity) {
			((MvpActivity) activity).hideLoadingDialog();
		}
		
		hideLoadingDialog();
	}

	@Override
	public void showLoading() {
		final FragmentActivity activity = getActivity();

		// The host's dialog is preferred, so the activity and its fragments share one indicator.
		if (activity instanceof MvpActivity) {
			((MvpActivity) activity).showLoadingDialog(getString(R.string.please_wait));
		} else {
			showLoadingDialog(getString(R.string.please_wait));
		}
	}
	
	public void showLoadingDialog(String message) {
		// Needs an attached activity. The dialog lives in the activity's fragment manager, not a
		// child one, so any fragment can find it by LoadingDialog.TAG.
		FragmentManager fm = getActivity().getSupportFragmentManager();
		loadingDialog = (LoadingDialog) fm.findFragmentByTag(LoadingDialog.TAG);
		// Looking up by tag first keeps it to one dialog: a new one is made only when none exists,
		// and an existing one that is not added is shown again.
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog();
			loadingDialog.show(fm, LoadingDialog.TAG);
		} else if(!loadingDialog.isAdded()){
			loadingDialog.show(getActivity().getSupportFragmentManager(), LoadingDialog.TAG);
		}
	}

	public void hideLoadingDialog() {
		if (loadingDialog == null) {
			loadingDialog = (LoadingDialog) getActivity().getSupportFragmentManager().findFragmentByTag(LoadingDialog.TAG);
		}
		// Dismisses only an added dialog; a dialog that was found but is not added is left alone.
		if (loadingDialog != null && loadingDialog.isAdded()) {
			loadingDialog.dismiss();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Hides the dialog on every pause, as MvpActivity does.
		hideLoadingDialog();
	}

	@Override
	public void showErrorMessage(String message) {
		Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void showAlertView(String message, boolean isPositiveAlert) {
		// A snackbar needs an Activity; if none is found, the alert is dropped.
		if (findActivity() != null) {
			new CustomizableSnackbar(findActivity(), message, Tools.getMessageSnackbarDuration(message))
					.setAlertTheme(isPositiveAlert).show();
		}
	}

	@Override
	public void showDashboardWithClearUserData() {
		AnswearApp.get(getContext()).resetComponents();
		startActivity(DashboardActivity.getStartingIntent(getContext(), true));
	}

	@Override
	public void displayUpdateRequiredView(String message, String googlePlayUrl) {
	}

	@Override
	public void displayTechnicalBreakView(String message) {
	}

	protected Activity findActivity(){
		return getActivity() != null ? getActivity() : getActivityFromContext();
	}

	private Activity getActivityFromContext() {
		Context context = getContext();
		// Walks the ContextWrapper chain inward until it finds an Activity; a null or non-wrapper
		// context ends the loop with null.
		while (context instanceof ContextWrapper) {
			if (context instanceof Activity) {
				return (Activity) context;
			}
			context = ((ContextWrapper) context).getBaseContext();
		}
		return null;
	}

	@Override
	public AnswearPreferences getAnswearSharedPreferences() {
		// Builds a new preferences instance from the fragment's context on every call.
		return new AnswearPreferencesImp(getContext());
	}

	/**
	 * Initialize injections before instantiating the Presenter
	 */
	protected abstract void initInjections();

	/**
	 * Method should return instance of the Presenter associated with this Fragment.
	 *
	 * @return instance of the Presenter
	 */
	protected abstract MvpPresenter createPresenter();
}
