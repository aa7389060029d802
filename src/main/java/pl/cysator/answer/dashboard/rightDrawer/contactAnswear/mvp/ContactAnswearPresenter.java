/*
 * Logic for the contact screen. Click events from the view become view calls, each guarded by
 * isViewAttached. The send action runs the form through UserDataValidator: a valid form makes the
 * view start its sending intent, and an invalid one shows a single alert and then flags each
 * failing field. onCreateCalled prefills name, email and phone from the logged-in user.
 */
package pl.cysator.answer.dashboard.rightDrawer.contactAnswear.mvp;

import java.util.List;

import pl.cysator.answer.R;
import pl.cysator.answer.authorization.registration.UserDataValidator;
import pl.cysator.answer.common.api.messages.AnswearMessagesProvider;
import pl.cysator.answer.common.helpers.ResourceProvider;
import pl.cysator.answer.common.mvp.model.User;
import pl.cysator.answer.common.mvp.model.UserRepository;
import pl.cysator.answer.common.mvp.presenter.MvpPresenterImp;
import pl.cysator.answer.common.validator.ValidationError;
import pl.cysator.answer.common.validator.ValidationResult;

public class ContactAnswearPresenter extends MvpPresenterImp<ContactAnswearMvp.ContactAnswearView>
        implements ContactAnswearMvp.ContactAnswearPresenter {

    /**
     * Values for the isCall flag of showDialogWithInfo.
     */
    private static final boolean CALL_INFO = true;
    private static final boolean WRITE_INFO = false;

    private UserRepository userRepository;
    private UserDataValidator dataValidator;
    private AnswearMessagesProvider messagesProvider;
    private ResourceProvider resourceProvider;

    public ContactAnswearPresenter(UserRepository userRepository,
                                   UserDataValidator dataValidator,
                                   AnswearMessagesProvider messagesProvider,
                                   ResourceProvider resourceProvider) {

        this.userRepository = userRepository;
        this.dataValidator = dataValidator;
        this.messagesProvider = messagesProvider;
        this.resourceProvider = resourceProvider;
    }


    @Override
    public void onCallInfoClick() {
        if (isViewAttached()) view.showDialogWithInfo(CALL_INFO);
    }

    @Override
    public void onWriteMessageInfoClick() {
        if (isViewAttached()) view.showDialogWithInfo(WRITE_INFO);
    }

    @Override
    public void onNumberClick() {
        if (isViewAttached()) view.startCallingIntent();
    }

    @Override
    public void onContactWithMessangerClick() {
        if (isViewAttached()) {
            view.showMessangerAppView(resourceProvider.getString(R.string.messenger_fb_id));
        }
    }

    @Override
    public void onMessangerAppMissing() {
        if (isViewAttached())
            view.showError(resourceProvider.getString(R.string.messenger_app_not_found));
    }

    /**
     * Validates all four inputs together, and the result decides between starting the send intent
     * and handling errors.
     */
    @Override
    public void onSendMessageClick(String name, String email, String phone, String content) {
        ValidationResult validationResult =
                dataValidator.checkContactAnswearData(name, email, phone, content);

        if (validationResult.isSuccess()) {
            view.startSendingMessageIntent();
        } else {
            handleInputErrors(validationResult);
        }
    }

    private void handleInputErrors(ValidationResult validationResult) {
        // The generic missing-fields message from messagesProvider appears only when there is more
        // than one error and hasMultipleErrorsForField is true. Otherwise the first message of the
        // first error is shown. For example, two errors with hasMultipleErrorsForField false still
        // show only the first error's first message.
        if (validationResult.getErrors().size() > 1 && validationResult.hasMultipleErrorsForField()) {
            view.showAlertView(messagesProvider.getActionMessage("FORM_EDIT_MISSING_FIELDS_MESSAGE"), false);
        } else {
            // Needs a non-empty error list whose first entry has at least one message.
            String error = validationResult.getErrors().get(0).getErrors().get(0);
            view.showAlertView(error, false);
        }
        // Fields are flagged whichever alert was shown above.
        highlightIncorrectFields(validationResult.getErrors());
    }

    private void highlightIncorrectFields(List<ValidationError> errors) {
        // A field id with no matching case leaves nothing flagged for that error.
        for (ValidationError error : errors) {
            // field ids: 1 - name, 4 - phone, 5 - email
            switch (error.getFieldId()) {
                case 1:
                    view.setNameFieldErrorState();
                    break;
                case 4:
                    view.setPhoneFieldErrorState();
                    break;
                case 5:
                    view.setEmailFieldErrorState();
                    break;
            }
        }

    }

    @Override
    public void onCreateCalled() {
        // Users who are not logged in get no prefill, and the inputs keep their layout contents.
        if (isViewAttached() && userRepository.isUserLoggedIn()) {
            User user = userRepository.getUser();

            view.fillWithData(user.getFirstName(),
                    user.getEmail(),
                    user.getPhone());
        }
    }
}
