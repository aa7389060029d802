/*
 * Defines the contract between the registration screen and its presenter. The presenter receives
 * every form value through one registerUser call. The view offers a setter for each field's error
 * state, analytics events for success or failure, a success greeting and a close-on-success hook.
 */
package pl.cysator.answer.authorization.registration.mvp;

import org.joda.time.DateTime;

import pl.cysator.answer.common.mvp.model.Gender;
import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpView;

public interface RegistrationMvp {

    interface RegistrationView extends MvpView {

        void showLoginSuccess(String userName);

        void setEmailFieldErrorState();

        void sendEventCreateAccountSuccess();

        void sendEventCreateAccountFailure(String errorMessage);

        void closeWithSuccess();

        void showError(String error);

        void setFirstNameFieldErrorState();

        void setLastNameFieldErrorState();

        void setGenderFieldErrorState();

        void setPhoneFieldErrorState();

        void setPasswordFieldErrorState();

        void setTermsAndConditionsFieldErrorState();
    }

    interface RegistrationPresenter extends MvpPresenter<RegistrationView> {

        /**
         * birthDate may be null when sendBirthdayGreetings is false; the presenter rejects a null
         * date only when greetings are requested.
         */
        void registerUser(String firstName, String lastName, Gender gender, String phone, String email, String password,
                          DateTime birthDate, boolean smsStats, boolean sendBirthdayGreetings, boolean sendPromotionOffers,
                          boolean acceptTermsAndConditions);
    }
}
