/*
 * Drives the club screen. On attach it loads the signed-in user, if any, and shows info, a
 * logged-in prompt, the join form or the member's club state. onNext moves from the info step to
 * the join form or a login request, and from the join step to validation and the join request.
 * User loads and the join result arrive on the main thread and reach onUser, which caches the user
 * and updates the view only while it is attached.
 */
package pl.cysator.answer.dashboard.rightDrawer.answearClub.mvp;

import java.util.List;

import javax.inject.Inject;

import pl.cysator.answer.common.api.messages.AnswearMessagesProvider;
import pl.cysator.answer.common.mvp.model.User;
import pl.cysator.answer.common.mvp.model.UserRepository;
import pl.cysator.answer.common.mvp.presenter.MvpPresenterImp;
import pl.cysator.answer.common.validator.InputValidator;
import pl.cysator.answer.common.validator.ValidationError;
import pl.cysator.answer.common.validator.ValidationResult;
import pl.cysator.answer.common.validator.rule.IsTrueRule;
import pl.cysator.answer.common.validator.rule.NotNullRule;
import pl.cysator.answer.dashboard.di.PerUser;
import pl.cysator.answer.dashboard.rightDrawer.answearClub.model.AnswearClubJoinData;
import pl.cysator.answer.dashboard.rightDrawer.answearClub.model.AnswearClubStep;
import pl.cysator.answer.staticArticles.model.ArticlesMessagesRepository;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@PerUser
public class AnswearClubPresenter extends MvpPresenterImp<AnswearClubMvp.AnswearClubView>
        implements AnswearClubMvp.AnswearClubPresenter {
    private UserRepository userRepository;
    /**
     * Last loaded user, or null when nobody is signed in. The info step of onNext reads it to
     * choose between the join form and a login request.
     */
    private User user;
    private AnswearMessagesProvider messagesProvider;
    private ArticlesMessagesRepository articleMessagesRepository;
    /**
     * Built once in the constructor and reused for every join attempt.
     */
    private InputValidator acInputValidator;

    @Inject
    public AnswearClubPresenter(UserRepository userRepository,
                                AnswearMessagesProvider messagesProvider,
                                ArticlesMessagesRepository articleMessagesRepository) {
        this.userRepository = userRepository;
        this.messagesProvider = messagesProvider;
        this.articleMessagesRepository = articleMessagesRepository;
        initInputValidator();
    }

    // field 18: regulations accepted, field 9: birth date
    private void initInputValidator() {
        acInputValidator = new InputValidator();
        acInputValidator.addRule(18, new IsTrueRule(messagesProvider.
                getActionMessage("FORM_EDIT_MISSING_FIELD_MESSAGE")))
                .addRule(9, new NotNullRule(messagesProvider.
                        getActionMessage("FORM_EDIT_MISSING_FIELD_MESSAGE")));
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        checkUserLoggedIn();
    }

    private void checkUserLoggedIn() {
        // Without a session it skips the request and calls onUser(null), which shows the info
        // view.
        if (userRepository.isUserLoggedIn()) {
            loadUser().subscribe(this::onUser, this::onUserLoadingError);
        } else {
            onUser(null);
        }
    }

    private Observable<User> loadUser() {
        return userRepository.loadUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void onViewDetached() {
        super.onViewDetached();
    }

    @Override
    public void onNext(AnswearClubStep step) {
        switch (step) {
            case info:
                if(user != null){
                    view.showJoinView();
                } else {
                    view.loginUser();
                }
                break;
            case joinView:
                joinAc();
                break;

            // loggedInView and any other step need no action here.
            default:
                break;
        }
    }

    @Override
    public void onLoggedIn() {
        // Passes true so that a freshly signed-in user who is not yet a member lands on the join
        // form instead of the logged-in info view.
        loadUser().subscribe(user -> onUser(user, true), this::onUserLoadingError);
    }

    @Override
    public void onShowInfo() {
        articleMessagesRepository.getArticle("mapi-answear-club")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    // The content is handed over only if the view is still attached when the
                    // article arrives.
                    if(isViewAttached()){
                        view.onAsnwearInfoLoaded(model.getContent());
                    }
                }, this::onError);
    }

    private void joinAc() {
        AnswearClubJoinData acJoinData = view.getAcJoinData();

        ValidationResult validationResult = validateJoinAcData(acJoinData);

        if (validationResult.isSuccess()) {
            performJoinACRequest(acJoinData);
        } else {
            handleInputErrors(validationResult);
        }
    }

    private ValidationResult validateJoinAcData(AnswearClubJoinData data) {
        // Feeds the flag to field 18 and the date to field 9, matching the rules added in
        // initInputValidator. Swapping the ids would check each value against the wrong rule.
        return acInputValidator
                .addFieldInput(18, data.isAcceptRegulations())
                .addFieldInput(9, data.getBirthDate())
                .validate();
    }

    private void performJoinACRequest(AnswearClubJoinData acJoinData) {
        // onUser runs before the joined event, so the view shows the new club state first. Loading
        // is hidden on success only while the view is attached.
        view.showLoading();
        userRepository.joinAc(acJoinData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    onUser(user);
                    if(isViewAttached()){
                        view.sendEventJoinedAc();
                        view.hideLoading();
                    }
                }, this::onUserLoadingError);
    }

    private void handleInputErrors(ValidationResult validationResult) {
        // Two or more failures share one generic plural message. A single failure shows its own
        // first message, so a failed result must carry at least one error with at least one
        // message.
        if (validationResult.getErrors().size() > 1) {
            view.showAlertView(messagesProvider.getActionMessage("FORM_EDIT_MISSING_FIELDS_MESSAGE"), false);
        } else {
            view.showAlertView(validationResult.getErrors().get(0).getErrors().get(0), false);
        }
        highlightIncorrectFields(validationResult.getErrors());
    }

    private void highlightIncorrectFields(List<ValidationError> errors) {
        for (ValidationError e : errors) {
            // The ids here must match the rules in initInputValidator; any other id is ignored.
            switch (e.getFieldId()) {
                case 18:
                    view.setACRegulationsFieldErrorState();
                    break;
                case 9:
                    view.setBirthDateFieldErrorState();
                    break;
            }
        }
    }
    private void onUser(User user) {
        onUser(user, false);
    }

    private void onUser(User user, boolean isUserLoggedIn) {
        // The user is cached before the attach check, so a later onNext sees it even if the view
        // was gone when the load finished.
        this.user = user;
        if(!isViewAttached()){
            return;
        }
        if (user != null) {
            showLoggedInState(user, isUserLoggedIn);
        } else {
            view.showInfoView();
        }
    }

    private void showLoggedInState(User user, boolean isUserLoggedIn) {
        // Members see their club state whatever the flag says. The flag only chooses between the
        // join form and the logged-in info view for non-members.
        if (user.isInAc()) {
            view.showUserAcInfo(user.getAcState());
        } else {
            if (isUserLoggedIn) {
                view.showJoinView();
            } else {
                view.showLoggedInInfoView();
            }
        }
    }

    private void onUserLoadingError(Throwable throwable) {
        // Handles both user-load and join failures by passing the error to the base onError and
        // then printing the trace.
        super.onError(throwable);
        throwable.printStackTrace();
    }
}
