/*
 * Drives the registration form. registerUser validates the input in two stages, presence first and
 * format second, and sends the registration request only when both stages pass. The request chain
 * runs on the IO scheduler, stores the returned tokens and user id in preferences, fetches the
 * club status, combines both into a User, and delivers success or failure on the main thread.
 * Validation failures show one alert and mark each failing field on the view. A successful
 * registration stores the user, closes the screen if a view is attached, and fires a statistics
 * call whose outcome is ignored.
 */
package pl.cysator.answer.authorization.registration.mvp;

import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.api.AnswearApiException;
import pl.cysator.answer.common.api.AnswearApiService;
import pl.cysator.answer.common.api.AnswearAuthorizationService;
import pl.cysator.answer.common.api.messages.AnswearMessagesProvider;
import pl.cysator.answer.common.api.model.responses.AuthorizationResponse;
import pl.cysator.answer.common.api.model.responses.GeneralResponse;
import pl.cysator.answer.common.api.model.responses.user.AcClubResponse;
import pl.cysator.answer.common.di.annotations.NameMaxLengthRegExp;
import pl.cysator.answer.common.di.annotations.NameSurnameRegExp;
import pl.cysator.answer.common.di.annotations.PhoneRegExp;
import pl.cysator.answer.common.di.annotations.SurnameMaxLengthRegExp;
import pl.cysator.answer.common.mvp.model.Gender;
import pl.cysator.answer.common.mvp.model.StatisticsRepository;
import pl.cysator.answer.common.mvp.model.User;
import pl.cysator.answer.common.mvp.model.UserConverter;
import pl.cysator.answer.common.mvp.model.UserRepository;
import pl.cysator.answer.common.mvp.presenter.MvpPresenterImp;
import pl.cysator.answer.common.validator.InputValidator;
import pl.cysator.answer.common.validator.ValidationError;
import pl.cysator.answer.common.validator.ValidationResult;
import pl.cysator.answer.common.validator.rule.EmailRule;
import pl.cysator.answer.common.validator.rule.IsTrueRule;
import pl.cysator.answer.common.validator.rule.NotNullRule;
import pl.cysator.answer.common.validator.rule.PasswordRule;
import pl.cysator.answer.common.validator.rule.PatternRule;
import pl.cysator.answer.common.validator.rule.TextNotEmptyRule;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegistrationPresenter extends MvpPresenterImp<RegistrationMvp.RegistrationView> implements
        RegistrationMvp.RegistrationPresenter {

    public static final String TAG = "RegistrationPresenter";
    /**
     * Prints a date as a four-digit year, month and day joined by dashes; for example, 3 May 1990
     * becomes "1990-05-03".
     */
    private static final DateTimeFormatter BIRTH_DATE_PATTERN = DateTimeFormat.forPattern("YYYY-MM-dd");

    /**
     * Name from the last request that passed both validation stages; registrationSuccess reads it
     * for the greeting.
     */
    private String firstName;

    private AnswearAuthorizationService service;

    private AnswearPreferences answearPreferences;

    private UserRepository userRepository;

    private AnswearApiService apiService;

    /**
     * Checks only that required values are present or true. The format rules are in the
     * second-step validator, which runs only after this one passes, so the format rules never see
     * values that failed a presence rule.
     */
    private InputValidator firstStepInputValidator;

    private InputValidator secondStepInputValidator;

    private AnswearMessagesProvider messagesProvider;

    private StatisticsRepository statisticsRepository;

    private Pattern phonePattern;
    private Pattern nameSurnamePattern;
    private Pattern nameMaxLengthPattern;
    private Pattern surnameMaxLengthPattern;

    @SuppressWarnings({"ConstantConditions", "Convert2MethodRef"})
    @Inject
    public RegistrationPresenter(AnswearAuthorizationService service,
                          AnswearPreferences answearPreferences,
                          UserRepository userRepository,
                          AnswearApiService apiService,
                          AnswearMessagesProvider messagesProvider,
                          StatisticsRepository statisticsRepository,
                          @PhoneRegExp Pattern phonePattern,
                          @NameSurnameRegExp Pattern nameSurnamePattern,
                          @NameMaxLengthRegExp Pattern nameMaxLengthPattern,
                          @SurnameMaxLengthRegExp Pattern surnameMaxLengthPattern) {
        this.service = service;
        this.answearPreferences = answearPreferences;
        this.userRepository = userRepository;
        this.apiService = apiService;
        this.firstStepInputValidator = new InputValidator();
        this.secondStepInputValidator = new InputValidator();
        this.messagesProvider = messagesProvider;
        this.statisticsRepository = statisticsRepository;
        this.phonePattern = phonePattern;
        this.nameSurnamePattern = nameSurnamePattern;
        this.nameMaxLengthPattern = nameMaxLengthPattern;
        this.surnameMaxLengthPattern = surnameMaxLengthPattern;
        // Must follow the assignments above, because rule setup reads messagesProvider and the
        // patterns.
        setupInputValidator();
    }

    // Field ids: 1 first name, 2 last name, 3 gender, 4 phone, 5 email, 6 password, 7 terms accepted, 9 birth date
    private void setupInputValidator() {
        firstStepInputValidator
                .addRule(1, new TextNotEmptyRule(
                        messagesProvider.getActionMessage("FORM_EDIT_MISSING_FIELD_MESSAGE")))
                .addRule(2, new TextNotEmptyRule(
                        messagesProvider.getActionMessage("FORM_EDIT_MISSING_FIELD_MESSAGE")))
                .addRule(3, new NotNullRule(
                        messagesProvider.getActionMessage("GENDER_MISSING_MESSAGE")))
                .addRule(4, new TextNotEmptyRule(
                        messagesProvider.getActionMessage("FORM_EDIT_MISSING_FIELD_MESSAGE")))
                .addRule(5, new TextNotEmptyRule(
                        messagesProvider.getActionMessage("FORM_EDIT_MISSING_FIELD_MESSAGE")))
                .addRule(6, new TextNotEmptyRule(
                        messagesProvider.getActionMessage("FORM_EDIT_MISSING_FIELD_MESSAGE")))
                .addRule(7, new IsTrueRule(
                        messagesProvider.getActionMessage("ACCEPT_TERMS_CONDITIONS_MESSAGE")))
                .addRule(9, new IsTrueRule(
                        messagesProvider.getActionMessage("BIRTH_DATE_MISSING_MESSAGE")));

        secondStepInputValidator
                .addRule(1, new PatternRule(nameSurnamePattern,
                        messagesProvider.getActionMessage("FIRST_NAME_TOO_SHORT_MESSAGE")))
                .addRule(1, new PatternRule(nameMaxLengthPattern,
                        messagesProvider.getActionMessage("FIRST_NAME_TOO_LONG_MESSAGE")))
                .addRule(2, new PatternRule(nameSurnamePattern,
                        messagesProvider.getActionMessage("LAST_NAME_TOO_SHORT_MESSAGE")))
                .addRule(2, new PatternRule(surnameMaxLengthPattern,
                        messagesProvider.getActionMessage("LAST_NAME_TOO_LONG_MESSAGE")))
                .addRule(4, new PatternRule(phonePattern, messagesProvider.getActionMessage("INVALID_PHONE_MESSAGE")))
                .addRule(5, new EmailRule(messagesProvider.getActionMessage("INVALID_EMAIL_MESSAGE")))
                .addRule(6, new PasswordRule(messagesProvider.getActionMessage("INVALID_PASSWORD_MESSAGE")));
    }

    @Override
    public void registerUser(String firstName, String lastName, Gender gender, String phone, String email, String password,
                             DateTime birthDate, boolean smsStats, boolean sendBirthdayGreetings, boolean sendPromotionOffers,
                             boolean acceptTermsAndConditions) {
        // Stage one decides the flow: if there is any presence error, the format rules are never
        // checked, and the alert may be the generic missing-fields message.
        List<ValidationError> firstStepValidationResult = validateFirstStepInput(firstName, lastName, gender, phone, email,
                password, birthDate, sendBirthdayGreetings, sendPromotionOffers, acceptTermsAndConditions);
        if (firstStepValidationResult.isEmpty()) {
            List<ValidationError> secondStepValidationResult = validateSecondStepInput(firstName, lastName, phone, email, password);
            if (secondStepValidationResult.isEmpty()) {
                // Stored before the request, so the success callback greets the user by the name
                // that was actually submitted.
                this.firstName = firstName;

                // doOnNext saves the tokens before map and flatMap run, so they are stored before
                // the club status request starts. An error from either the registration call or
                // the status call ends in registrationFailure.
                registerUser(firstName, lastName, gender, birthDate, phone, email, password, smsStats,
                        sendBirthdayGreetings, sendPromotionOffers, acceptTermsAndConditions)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(this::saveRegistrationData)
                        .map(AuthorizationResponse::getUser)
                        .flatMap(user -> getAcStatus().map(acStatus -> UserConverter.convertUser(user, acStatus)))
                        .subscribe(this::registrationSuccess,
                                this::registrationFailure);
                return;
            }
            // Passing false means a stage-two failure always shows its own message, even when
            // several fields fail.
            handleRegistrationInputErrors(secondStepValidationResult, false);
            return;
        }
        handleRegistrationInputErrors(firstStepValidationResult, true);
    }

    /**
     * Returns every stage-one error. The id-9 value is false only when greetings are on and
     * birthDate is null (greetings off gives true, greetings on with a date gives true), so that
     * is the only case in which the birth-date rule can reject.
     */
    private List<ValidationError> validateFirstStepInput(String firstName,
                                                         String lastName,
                                                         Gender gender,
                                                         String phone,
                                                         String email,
                                                         String password,
                                                         DateTime birthDate,
                                                         boolean sendBirthdayGreetings,
                                                         boolean sendPromotionOffers,
                                                         boolean acceptTermsAndConditions) {
        // A birth date is required only when birthday greetings are requested
        firstStepInputValidator.addFieldInput(1, firstName)
                .addFieldInput(2, lastName)
                .addFieldInput(3, gender)
                .addFieldInput(4, phone)
                .addFieldInput(5, email)
                .addFieldInput(6, password)
                .addFieldInput(7, acceptTermsAndConditions)
                .addFieldInput(9, !sendBirthdayGreetings || (sendBirthdayGreetings && birthDate != null));
        ValidationResult firstStepValidationResult = firstStepInputValidator.validate();
        return firstStepValidationResult.getErrors();
    }

    /**
     * Runs only after stage one returned no errors, so each value here has already passed its
     * presence rule, and gender is not checked again.
     */
    private List<ValidationError> validateSecondStepInput(String firstName, String lastName, String phone, String email, String password) {
        secondStepInputValidator.addFieldInput(1, firstName)
                .addFieldInput(2, lastName)
                .addFieldInput(4, phone)
                .addFieldInput(5, email)
                .addFieldInput(6, password);
        ValidationResult secondStepValidationResult = secondStepInputValidator.validate();
        return secondStepValidationResult.getErrors();
    }

    /**
     * Callers pass only non-empty lists, which get(0) relies on. For example, two missing fields
     * in stage one show the generic FORM_EDIT_MISSING_FIELDS_MESSAGE, while a single stage-one
     * error, or any number of stage-two errors, shows the first message of the first error.
     */
    private void handleRegistrationInputErrors(List<ValidationError> errors, boolean many) {
        if (errors.size() > 1 && many) {
            view.showAlertView(messagesProvider.getActionMessage("FORM_EDIT_MISSING_FIELDS_MESSAGE"), false);
        } else {
            view.showAlertView(errors.get(0).getErrors().get(0), false);
        }
        highlightIncorrectFields(errors);
    }

    /**
     * Marks the field of each error on the view. Id 9 has no case, so a missing birth date appears
     * only in the alert and highlights no field.
     */
    private void highlightIncorrectFields(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            switch (error.getFieldId()) {
                case 1:
                    view.setFirstNameFieldErrorState();
                    break;
                case 2:
                    view.setLastNameFieldErrorState();
                    break;
                case 3:
                    view.setGenderFieldErrorState();
                    break;
                case 4:
                    view.setPhoneFieldErrorState();
                    break;
                case 5:
                    view.setEmailFieldErrorState();
                    break;
                case 6:
                    view.setPasswordFieldErrorState();
                    break;
                case 7:
                    view.setTermsAndConditionsFieldErrorState();
                    break;
            }
        }
    }

    /**
     * Unwraps the response data, so the registration chain receives the club status itself rather
     * than the response wrapper.
     */
    private Observable<AcClubResponse> getAcStatus() {
        return apiService.getAcStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(GeneralResponse::getData);
    }

    /**
     * Runs on the main thread, after observeOn, for each successful registration response and
     * before the user is converted.
     */
    private void saveRegistrationData(AuthorizationResponse register) {
        answearPreferences.setUserToken(register.getAccessToken());
        answearPreferences.setUserId(register.getUser().getId());
        answearPreferences.setRefreshToken(register.getRefreshToken());
    }

    private Observable<AuthorizationResponse> registerUser(String firstName, String lastName, Gender gender, DateTime birthDate,
                                                           String phone, String email, String password, boolean smsStatsConsent,
                                                           boolean sendBirthdayGreetings, boolean sendPromotionOffers,
                                                           boolean acceptTermsAndConditions) {

        // Formatted only when greetings are on. Validation has already rejected that case when
        // there is no date, so birthDate is set whenever it is printed here.
        String birthDateAsString = sendBirthdayGreetings ? BIRTH_DATE_PATTERN.print(birthDate) : null;

        // Called while the chain is being built, on the caller's thread, so loading shows before
        // the request is subscribed; success and failure both hide it when a view is attached.
        view.showLoading();

        // Consents are encoded for the API: booleans become 1 or 0, and the phone and email are
        // repeated as consent values only when SMS statistics or promotion offers are accepted,
        // otherwise null. For example, promotions on and SMS off send the email but a null phone
        // in those slots.
        return service.registerUser(
                firstName,
                lastName,
                gender,
                phone,
                email,
                password,
                acceptTermsAndConditions ? 1 : 0,
                stringOrNull(phone, smsStatsConsent),
                stringOrNull(email, sendPromotionOffers),
                sendBirthdayGreetings ? 1 : 0,
                birthDateAsString);
    }

    private String stringOrNull(String str, boolean shouldChooseStr) {
        return shouldChooseStr ? str : null;
    }

    /**
     * The user is stored and statistics are sent even if the view has been detached in the
     * meantime; only the view calls are skipped.
     */
    private void registrationSuccess(User user) {
        userRepository.setUser(user);
        if (isViewAttached()) {
            view.hideLoading();
            view.sendEventCreateAccountSuccess();
            view.showLoginSuccess(firstName);
            view.closeWithSuccess();
        }
        sendStatisticsInfo();
    }

    private void sendStatisticsInfo() {
        // Both handlers are empty, so the statistics result and any failure are ignored and never
        // affect the completed registration.
        statisticsRepository.sendStatsRegister()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(generalResponse -> {
                }, throwable -> {
                });
    }

    /**
     * onError runs for every failure. View feedback needs an attached view, and the failure event
     * is sent only for AnswearApiException, where code 703 also marks the email field.
     */
    private void registrationFailure(Throwable error) {
        onError(error);

        if (isViewAttached()) {
            view.hideLoading();

            if (error instanceof AnswearApiException) {
                if (((AnswearApiException) error).getCode() == 703) {
                    view.setEmailFieldErrorState();
                }
                view.sendEventCreateAccountFailure(error.getMessage());
            }
        }
    }

}
