/*
 * Handles a change-password request in two stages. The old and new passwords are first checked
 * with UserDataValidator. A failing result shows one alert and marks the matching inputs. A
 * passing result shows loading and calls apiService.changePassword on the io scheduler, with the
 * outcome delivered on the Android main thread. Success shows a confirmation and closes the view
 * if it is still attached, while any error is handed to the base class's onError. The class is
 * scoped @PerUser, and it only reaches the screen through the view field of MvpPresenterImp.
 */
package pl.cysator.answer.dashboard.rightDrawer.userAccount.changePassword.mvp;

import android.text.TextUtils;

import java.util.List;

import javax.inject.Inject;

import pl.cysator.answer.R;
import pl.cysator.answer.authorization.registration.UserDataValidator;
import pl.cysator.answer.common.api.AnswearApiService;
import pl.cysator.answer.common.api.messages.AnswearMessagesProvider;
import pl.cysator.answer.common.errors.AnswearException;
import pl.cysator.answer.common.helpers.ResourceProvider;
import pl.cysator.answer.common.mvp.presenter.MvpPresenterImp;
import pl.cysator.answer.common.validator.ValidationError;
import pl.cysator.answer.common.validator.ValidationResult;
import pl.cysator.answer.dashboard.di.PerUser;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@PerUser
public class ChangePasswordPresenter extends MvpPresenterImp<ChangePasswordMvp.ChangePasswordView> implements ChangePasswordMvp.ChangePasswordPresenter {

    public static final String TAG = "ChangePasswordPresenter";
    private ResourceProvider resourceProvider;
    private UserDataValidator validator;
    private AnswearApiService apiService;
    private AnswearMessagesProvider messagesProvider;


    @Inject
    public ChangePasswordPresenter(ResourceProvider resourceProvider,
                                   UserDataValidator validator,
                                   AnswearApiService apiService,
                                   AnswearMessagesProvider messagesProvider) {
        this.resourceProvider = resourceProvider;
        this.validator = validator;
        this.apiService = apiService;
        this.messagesProvider = messagesProvider;
    }

    @Override
    public void onChangePasswordClick(String password, String newPassword) {

        // checkPassword with both values reports problems in the returned result rather than by
        // throwing, so both branches below run without a try block.
        ValidationResult validationResult = validator.checkPassword(password, newPassword);

        if(validationResult.isSuccess()) {

            changePassword(password, newPassword);

        } else {

            handleInputErrors(validationResult);
        }
    }

    private void changePassword(String password, String newPassword) {

        view.showLoading();

        // subscribeOn moves the network call off the main thread; observeOn brings changeSuccess
        // and changeError back onto it so they can touch the view.
        apiService.changePassword(password, newPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::changeSuccess,
                        this::changeError
                );
    }

    private void handleInputErrors(ValidationResult validationResult){

        // A generic message is used only when there are at least two errors and the result reports
        // several errors for one field. For example, one error holding messages ["a", "b"] fails
        // the size test and shows "a".
        if (validationResult.getErrors().size() > 1 && validationResult.hasMultipleErrorsForField()) {

            view.showAlertView(messagesProvider.getActionMessage("FORM_EDIT_MISSING_FIELDS_MESSAGE"), false);

        } else {
            // A failed result must carry at least one error with at least one message, otherwise
            // get(0) throws here.
            view.showAlertView(validationResult.getErrors().get(0).getErrors().get(0), false);
        }
        // Fields are marked in both branches, after the alert is shown.
        highlightIncorrectFields(validationResult.getErrors());
    }

    private void highlightIncorrectFields(List<ValidationError> errors){

        for (ValidationError validationError : errors) {
            // Field ids other than the two cases below are ignored. Several errors for the same
            // field just call the same setter again.
            switch (validationError.getFieldId()) {

                // old password field
                case 6:
                    view.setPasswordFieldErrorState();
                    break;
                // new password field
                case 17:
                    view.setNewPasswordFieldErrorState();
                    break;
            }
        }
    }

    /**
     * Checks whether the provided passwords are valid
     */
    private void validate(String password, String newPassword) throws AnswearException {

        if (TextUtils.isEmpty(password)) {
            throw new AnswearException(resourceProvider.getString(R.string.change_password_old_password_empty_error));
        }
        validator.checkPassword(newPassword);
    }

    /**
     * Error during password change
     */
    private void changeError(Throwable throwable) {
        // All request failures, including exceptions thrown by the API call, go through the base
        // class's shared error handling.
        onError(throwable);
    }

    /**
     * Success after password change
     */
    private void changeSuccess(Object responseObject) {
        // The response arrives asynchronously, and the view may have been detached meanwhile; in
        // that case nothing is shown. The response object itself is not read.
        if (isViewAttached()) {

            view.showChangePasswordSuccess();
            view.close();
        }
    }
}
