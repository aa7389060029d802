package pl.cysator.answer.common.mvp.view;

import pl.cysator.answer.common.AnswearPreferences;

public interface MvpView {

	/**
	 * Display error message.
	 *
	 * @param message to display.
	 */
	void showErrorMessage(String message);

	/**
	 * isPositiveAlert selects the snackbar theme in the shown views.
	 */
	void showAlertView(String message, boolean isPositiveAlert);

	/**
	 * Show loading indication.
	 */
	void showLoading();

	/**
	 * Hide loading indication screen.
	 */
	void hideLoading();

	/**
	 * Show dashboard view with clear user data.
	 */
	void showDashboardWithClearUserData();

	/**
	 * MvpPresenterImp calls this when the server's minimum version exceeds the app version.
	 */
	void displayUpdateRequiredView(String message, String googlePlayUrl);

	void displayTechnicalBreakView(String message);

	AnswearPreferences getAnswearSharedPreferences();
}
