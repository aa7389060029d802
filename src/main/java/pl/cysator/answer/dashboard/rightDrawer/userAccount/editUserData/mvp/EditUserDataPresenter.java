/*
 * Loads the current user when the view attaches, fills the form with it, and on save validates the
 * entered values before sending an updated user to the repository. Repository calls run on the io
 * scheduler and deliver their results on the Android main thread. The loaded user is kept in a
 * field that later steps read: it supplies a fallback gender and the birth date, which the form
 * never sends back. Validation errors become one alert plus per-field error states on the view.
 */
package pl.cysator.answer.dashboard.rightDrawer.userAccount.editUserData.mvp;

import java.util.List;

import javax.inject.Inject;

import pl.cysator.answer.R;
import pl.cysator.answer.authorization.registration.UserDataValidator;
import pl.cysator.answer.common.api.messages.AnswearMessagesProvider;
import pl.cysator.answer.common.helpers.ResourceProvider;
import pl.cysator.answer.common.mvp.model.Gender;
import pl.cysator.answer.common.mvp.model.User;
import pl.cysator.answer.common.mvp.model.UserRepository;
import pl.cysator.answer.common.mvp.presenter.MvpPresenterImp;
import pl.cysator.answer.common.validator.ValidationError;
import pl.cysator.answer.common.validator.ValidationResult;
import pl.cysator.answer.dashboard.di.PerUser;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@PerUser
public class EditUserDataPresenter extends MvpPresenterImp<EditUserDataMvp.EditUserDataView>
        implements EditUserDataMvp.EditUserDataPresenter {

    public static final String TAG = "EditUserDataPresenter";

    private UserRepository userRepository;

    /**
     * Set only by onUserLoaded. It stays null until a load succeeds, and onUserSaveClick checks
     * for that before doing anything.
     */
    private User user;

    private UserDataValidator dataValidator;
    private AnswearMessagesProvider messagesProvider;
    private ResourceProvider resourceProvider;

    @Inject
    public EditUserDataPresenter(UserDataValidator dataValidator,
                                 UserRepository userRepository,
                                 AnswearMessagesProvider messagesProvider,
                                 ResourceProvider resourceProvider) {
        this.dataValidator = dataValidator;
        this.userRepository = userRepository;
        this.messagesProvider = messagesProvider;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        // Each call to onViewAttached starts a fresh load, which redraws the form with the
        // repository's user.
        loadUser();
    }

    private void loadUser() {
        view.showLoading();
        // A failed load goes to onError, which defers to the base presenter. The user field then
        // stays null, so save clicks are ignored.
        userRepository.loadUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> onUserLoaded(user), error -> onError(error));
    }

    @Override
    protected void onError(Throwable error) {
        super.onError(error);
    }

    private void onUserLoaded(User user) {
        this.user = user;
        view.hideLoading();
        if (isViewAttached()) {
            view.showUser(user);
            // Only a view that returns true gets this early check. EditUserDataActivity returns
            // false, so on that screen it never runs.
            if (view.shouldShowErrorAlertFirst()) {
                showUserDataMissingFieldsAlert();
            }
        }
    }

    private void showUserDataMissingFieldsAlert() {
        // Uses the same validator as a save, but on the stored user rather than on form input. On
        // success nothing is shown.
        ValidationResult result = dataValidator.validateUserInput(user.getFirstName(),
                user.getLastName(), user.getGender(), user.getPhone(), user.getEmail());

        if (!result.isSuccess()) {
            highlightIncorrectFields(result.getErrors());
            view.showAlertView(resourceProvider.getString(R.string.error_to_go_next_fill_empty_fields), false);
        }
    }

    @Override
    public void onUserSaveClick(String firstName, String lastName, Gender gender,
            String phone, String email) {
        // Does nothing until loadUser has finished, since user is read here and again for the birth date
        // below.
        if (user == null) {
            return;
        }
        // The view returns null when its spinner is on the hint entry. The stored user's gender is
        // used instead, so the validator sees the gender the user already had.
        if (gender == null) {
            gender = user.getGender();
        }
        ValidationResult dataValidationResult = dataValidator.validateUserInput(
                firstName, lastName, gender, phone, email);

        if (dataValidationResult.isSuccess()) {
            saveUser(
                    new User(firstName, lastName, email, gender, phone, user.getBirthDate()));
        } else {
            handleRegistrationInputErrors(dataValidationResult);
        }
    }

    private void handleRegistrationInputErrors(ValidationResult dataValidationResult) {
        // The general missing-fields message needs both more than one error and
        // hasMultipleErrorsForField. Otherwise the first message of the first error is shown, e.g.
        // a lone invalid email shows that email's own message. The fields are highlighted in
        // either case.
        if (dataValidationResult.getErrors().size() > 1 &&
                dataValidationResult.hasMultipleErrorsForField()){
            view.showAlertView(messagesProvider.getActionMessage("FORM_EDIT_MISSING_FIELDS_MESSAGE"), false);
        } else {
            view.showAlertView(dataValidationResult.getErrors().get(0).getErrors().get(0), false);
        }
        highlightIncorrectFields(dataValidationResult.getErrors());
    }

    private void highlightIncorrectFields(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            // Field ids as reported by the validator
            switch (error.getFieldId()) {
                case 1:
                    view.setFirstNameFieldErrorState();
                    break;
                case 2:
                    view.setLastNameFieldErrorState();
                    break;
                case 4:
                    view.setPhoneFieldErrorState();
                    break;
                case 5:
                    view.setEmailFieldErrorState();
                    break;
                // Field ids other than 1, 2, 4 and 5 have no matching view setter and are skipped.
                default:
                    break;
            }
        }
    }

    private void saveUser(User user) {
        view.showLoading();
        // Saves the newly built user. The stored field keeps the user as loaded.
        userRepository.updateUser(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user1 -> onUserUpdateSuccess(user1), error -> onError(error));
    }

    /**
     * Loading is hidden and the view closed only while the view is still attached. A detached view
     * is left untouched.
     */
    private void onUserUpdateSuccess(User user1) {
        if (isViewAttached()) {
            view.hideLoading();
            view.showUserUpdateSuccess();
            view.closeView();
        }
    }
}
