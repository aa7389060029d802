/*
 * Declares the authentication endpoints as a Retrofit interface: app authorization, password or
 * Facebook login, registration, token refresh and password reminder. Each returns an RxJava
 * Observable. Most decode straight into AuthorizationResponse rather than the GeneralResponse
 * envelope the other endpoint interface uses.
 */
package pl.cysator.answer.common.api;

import java.util.List;

import pl.cysator.answer.common.api.model.responses.AuthorizationResponse;
import pl.cysator.answer.common.api.model.responses.GeneralResponse;
import pl.cysator.answer.common.mvp.model.Gender;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface AnswearAuthorizationService {

    interface Nodes {
        String AUTH =  "auth";
        String LOGIN = "auth/login";
        String LOGIN_FB = "auth/facebook";
        String REFRESH_TOKEN = "auth/refresh";
        String REGISTER = "user/register";
        String REMIND_PASSWORD =  "user/remindpassword";

    }

    /**
     * This is the only method in either interface without a CUSTOM_HEADER_TYPE header.
     */
    @POST(Nodes.AUTH)
    @FormUrlEncoded
    Observable<AuthorizationResponse> authorizeApp(@Field("id") String clientId, @Field("password") String password);

    @POST(Nodes.LOGIN)
    @Headers("CUSTOM_HEADER_TYPE: PUBLIC")
    @FormUrlEncoded
    Observable<AuthorizationResponse> loginUser(@Field("login") String login, @Field("password") String password);

    @POST(Nodes.LOGIN_FB)
    @Headers("CUSTOM_HEADER_TYPE: PUBLIC")
    @FormUrlEncoded
    Observable<AuthorizationResponse> loginWithFacebook(@Field("fbid") String fbId, @Field("fbAccessToken") String fbToken,
                                                        @Field("email") String email, @Field("firstname") String firstName,
                                                        @Field("lastname") String lastName, @Field("gender") Gender gender,
                                                        @Field("phone") String phone);

    /**
     * The two newsletter consents are Strings and are dropped when null. The two regulation flags
     * are ints, so they are always sent.
     */
    @POST(Nodes.REGISTER)
    @Headers("CUSTOM_HEADER_TYPE: PUBLIC")
    @FormUrlEncoded
    Observable<AuthorizationResponse> registerUser(@Field("firstname") String firstName, @Field("lastname") String lastName, @Field("gender") Gender gender, @Field("phone") String phone,
                                                   @Field("email") String email, @Field("password") String password, @Field("acceptRegulations") int acceptRegulations,
                                                   @Field("acceptNewsletterPhone") String acceptNewsletterPhone, @Field("acceptNewsletterMail") String acceptNewsletterMail,
                                                   @Field("acceptAcRegulations") int acceptAcRegulations, @Field("birthDate") String birthDate);
    /**
     * It has no fields, so Retrofit sends this POST with an empty body. Its REFRESH header value
     * appears on no other method.
     */
    @POST(Nodes.REFRESH_TOKEN)
    @Headers("CUSTOM_HEADER_TYPE: REFRESH")
    Observable<AuthorizationResponse> refreshToken();

    /**
     * Unlike the other calls here, it returns the GeneralResponse envelope, with a list payload.
     */
    @POST(Nodes.REMIND_PASSWORD)
    @Headers("CUSTOM_HEADER_TYPE: PUBLIC")
    @FormUrlEncoded
    Observable<GeneralResponse<List<Void>>> postRemindPassword(@Field("email") String email);
}
