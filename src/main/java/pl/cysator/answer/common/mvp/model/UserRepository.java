/*
 * Keeps the current User in memory and publishes each change through a BehaviorSubject, where null
 * means no user. loadUser serves the cached user, or when there is none, fetches the profile and
 * club status from the API, combines them and saves the result. joinAc, updateUser and setUser
 * also end in saveUser, which stores the user and emits it, while clearUser emits null.
 */
package pl.cysator.answer.common.mvp.model;

import androidx.annotation.NonNull;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.joda.time.format.DateTimeFormatter;

import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.api.AnswearApiService;
import pl.cysator.answer.common.api.model.responses.GeneralResponse;
import pl.cysator.answer.common.api.model.responses.user.AcClubResponse;
import pl.cysator.answer.common.api.model.responses.user.UserResponse;
import pl.cysator.answer.common.di.annotations.ApiDateTimeFormat;
import pl.cysator.answer.dashboard.rightDrawer.answearClub.model.AnswearClubJoinData;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;
import rx.subjects.Subject;

@Singleton
public class UserRepository {

    public static final String TAG = "UserRepository";

    private User user;
    private AnswearApiService apiService;
    private DateTimeFormatter apiFormatter;
    /**
     * Created before the constructor runs, while user is still null, so null is the first value
     * new subscribers receive.
     */
    private Subject<User, User> loggedInSubject = BehaviorSubject.create(user);
    private AnswearPreferences answearPrefs;

    @Inject
    public UserRepository(AnswearApiService apiService, @ApiDateTimeFormat DateTimeFormatter apiFormatter,
                          AnswearPreferences answearPrefs) {
        this.apiService = apiService;
        this.apiFormatter = apiFormatter;
        this.answearPrefs = answearPrefs;
        loggedInSubject.onNext(null);
    }

    public Observable<User> registerUserState() {
        return loggedInSubject;
    }

    /**
     * The local lookup errors when no user is cached, and onErrorResumeNext turns that error into
     * the API load, whose result is then cached.
     */
    public Observable<User> loadUser() {
        return loadLocalUser()
                .onErrorResumeNext(loadUserFromApi());
    }

    /**
     * Requires a cached user, since its gender is sent. The acceptance flag goes as 1 or 0. The
     * join response is discarded and the whole user is reloaded, so the cache and subscribers get
     * the new club state.
     */
    public Observable<User> joinAc(AnswearClubJoinData data) {
        return apiService.postJoinAc(apiFormatter.print(data.getBirthDate()), boolToInt(data.isAcceptRegulations()),
                user.getGender())
                .flatMap(updateUserWithAcState -> loadUserFromApi());
    }

    private Observable<User> loadLocalUser() {
        return user != null ? Observable.just(user) : Observable.error(null);
    }

    @NonNull
    private Observable<User> loadUserFromApi() {
        // The profile is converted without club state and then zipped with the club status
        // request. A User is emitted only once both have arrived, and convertWithUser attaches the
        // state before doOnNext saves it.
        return apiService.getUser()
                .map(GeneralResponse::getData)
                .flatMap(new Func1<UserResponse, Observable<User>>() {
                    @Override
                    public Observable<User> call(UserResponse userResponse) {
                        return Observable.just(UserConverter.convertUser(userResponse, null));
                    }
                })
                .zipWith(getAcStatus(), UserConverter::convertWithUser)
                .doOnNext(this::saveUser);
    }

    private Observable<AcClubResponse> getAcStatus() {
        return apiService.getAcStatus()
                .map(response -> response.getData());
    }

    /**
     * A missing birth date is sent as null. After a successful call the passed-in User becomes the
     * cached user without being read back from the server.
     */
    public Observable<User> updateUser(User user) {
        String birthDate = user.getBirthDate() != null ? apiFormatter.print(user.getBirthDate()) : null;
        return apiService.putUser(user.getFirstName(), user.getLastName(), user.getGender(), user.getPhone(), user.getEmail(), birthDate)
                .map(aVoid -> user)
                .doOnNext(this::saveUser);
    }

    private void informAboutChange() {
        loggedInSubject.onNext(user);
    }

    private void saveUser(User user) {
        this.user = user;
        informAboutChange();
    }

    public boolean isUserLoggedIn() {
        return user != null;
    }

    public String getUserId() {
        return answearPrefs.getUserId();
    }

    public void clearUser() {
        user = null;
        loggedInSubject.onNext(null);
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        saveUser(user);
    }

    private static int boolToInt(boolean value) {
        return value ? 1 : 0;
    }

}
