/*
 * Builds the HTTP stack as singletons: a disk Cache, a Gson with custom adapters, an SSLContext
 * from a bundled keystore, an OkHttpClient with interceptors and an authenticator, a Retrofit with
 * a locale-chosen base URL, and two service interfaces made from it. The module keeps state
 * between provider calls: provideOkHttpClient stores the Authorizator and ErrorInterceptor, and
 * provideRetrofit reads them and stores the authorization service. That order holds because
 * provideRetrofit takes the OkHttpClient and provideAuthorizationService takes the Retrofit, so
 * Dagger runs client, then Retrofit, then the service getter.
 */
package pl.cysator.answer.common.di.modules;

import android.app.Application;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Provides;

import java.io.InputStream;
import java.security.KeyStore;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.apache.http.conn.ssl.SSLSocketFactory;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import pl.cysator.answer.BuildConfig;
import pl.cysator.answer.R;
import pl.cysator.answer.common.AnswearPreferences;
import pl.cysator.answer.common.api.AnswearApiService;
import pl.cysator.answer.common.api.AnswearAuthorizationService;
import pl.cysator.answer.common.api.Authorizator;
import pl.cysator.answer.common.api.CacheInterceptor;
import pl.cysator.answer.common.api.CustomTrustManager;
import pl.cysator.answer.common.api.DateTimeSerializer;
import pl.cysator.answer.common.api.ErrorInterceptor;
import pl.cysator.answer.common.api.GenderSerializer;
import pl.cysator.answer.common.api.HeaderInterceptor;
import pl.cysator.answer.common.api.config.AnswearAPIConfigurationInfo;
import pl.cysator.answer.common.api.config.AnswearAPIConfigurationProvider;
import pl.cysator.answer.common.api.config.AnswearAssetsAPIConfigurationProvider;
import pl.cysator.answer.common.di.annotations.ApiDateTimeFormat;
import pl.cysator.answer.dashboard.board.leftDrawer.model.entities.MainCategories;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class NetModule {

    public static final String TAG = NetModule.class.getSimpleName();
    /**
     * Passed to KeyStore.getInstance as the keystore type when loading the bundled keystore.
     */
    public static final String BOUNCY_CASTLE = "BKS";
    /**
     * Used both to load the keystore and to unlock its keys in KeyManagerFactory.init.
     */
    public static final char[] STORE_PASS = "KEYSTORE_PASSWORD".toCharArray();

    /**
     * Both timeouts are in seconds, as the client builder applies TimeUnit.SECONDS; SOCKET_TIMEOUT
     * covers reads and writes.
     */
    private static final int CONNECTION_TIMEOUT = 25;
    private static final int SOCKET_TIMEOUT = 25;

    private Retrofit retrofit;
    private AnswearAuthorizationService authorizationService;
    /**
     * authorizator and errorInterceptor are set in provideOkHttpClient and read in
     * provideRetrofit, so they stay null until the client has been provided.
     */
    private Authorizator authorizator;
    private ErrorInterceptor errorInterceptor;

    @Provides
    @Singleton
    Cache provideOkHttpCache(Application application) {
        // 10 * 1024 * 1024 = 10,485,760 bytes, a 10 MiB limit for responses stored in the app's
        // cache directory.
        return new Cache(application.getCacheDir(), 10 * 1024 * 1024);
    }

    @Provides
    @Singleton
    Gson provideGson(DateTimeSerializer dateTimeSerializer) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // MainCategories goes through GenderSerializer and DateTime through the injected
        // serializer; this Gson also backs the Retrofit converter and is handed to the
        // ErrorInterceptor.
        gsonBuilder.registerTypeAdapter(MainCategories.class, new GenderSerializer());
        gsonBuilder.registerTypeAdapter(DateTime.class, dateTimeSerializer);
        return gsonBuilder.create();
    }

    @Provides
    @Singleton
    AnswearAPIConfigurationProvider provideConfigurationProvider(Application application, Gson gson) {
        return new AnswearAssetsAPIConfigurationProvider(application, gson);
    }

    @Provides
    @Singleton
    @ApiDateTimeFormat
    DateTimeFormatter provideDateTimeFormat() {
        // Joda pattern of four-digit year of era, two-digit month and two-digit day joined by
        // dashes; in Joda 'Y' means year of era, not week-year.
        return DateTimeFormat.forPattern("YYYY-MM-dd");
    }

    @Provides
    @Singleton
    SSLContext provideSocketFactory(Application application) {
        SSLContext sslContext = null;
        try {
            KeyStore ks;
            KeyManagerFactory kmf;
            // The finally block closes the stream whether or not the keystore loads.
            InputStream keyin = application.getResources().openRawResource(R.raw.wearco_keystore);
            try {
                ks = KeyStore.getInstance(BOUNCY_CASTLE);
                ks.load(keyin, STORE_PASS);
            } finally {
                keyin.close();
            }
            kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            // The loaded keystore feeds both the key manager (through kmf) and the one trust
            // manager, CustomTrustManager.
            TrustManager trustManager[] = { new CustomTrustManager(ks) };
            kmf.init(ks, STORE_PASS);
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(kmf.getKeyManagers(), trustManager, null);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return sslContext;
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(Cache cache,
                                     SSLContext socketFactory,
                                     Authorizator authorizator,
                                     HeaderInterceptor headerInterceptor,
                                     ErrorInterceptor errorInterceptor) {
        this.authorizator = authorizator;
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY logs full requests and responses in debug builds; NONE turns this logging off in
        // other builds.
        interceptor.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        this.errorInterceptor = errorInterceptor;

        // Application interceptors run in the order added, so the header and cache interceptors
        // act before logging and the error interceptor sits nearest the network; Stetho sees each
        // network request, and the authorizator is asked to respond when a server answers 401.
        return new OkHttpClient
            .Builder()
            .cache(cache)
            .hostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER)
            .connectTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(SOCKET_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(SOCKET_TIMEOUT, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .addInterceptor(headerInterceptor)
            .addInterceptor(new CacheInterceptor())
            .addInterceptor(interceptor)
            .addInterceptor(errorInterceptor)
            .addNetworkInterceptor(new StethoInterceptor())
            .authenticator(authorizator)
            .build();

    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(Gson gson, OkHttpClient okHttpClient,
                             AnswearAPIConfigurationProvider configurationProvider,
                             AnswearPreferences preferences) {

        // The base URL comes from the configuration that matches the locale saved in preferences.
        AnswearAPIConfigurationInfo configurationInfo = configurationProvider.getConfiguration(preferences.getSavedLocale(),
            true);

        retrofit = new Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .baseUrl(configurationInfo.getUrl())
            .client(okHttpClient)
            .build();

        // Made from this same Retrofit, so the authorization service shares the client, converter
        // and base URL.
        authorizationService = retrofit.create(AnswearAuthorizationService.class);
        // authorizator and errorInterceptor here are the fields set in provideOkHttpClient, not
        // parameters; they are non-null because Dagger builds the client argument first.
        authorizator.withApiService(authorizationService);
        errorInterceptor.setGson(gson);
        return retrofit;
    }

    @Provides
    @Singleton
    AnswearApiService provideApiService(Retrofit retrofit) {
        return retrofit.create(AnswearApiService.class);
    }

    /**
     * Returns the field set in provideRetrofit. Taking Retrofit makes Dagger build it first.
     */
    @Provides
    @Singleton
    AnswearAuthorizationService provideAuthorizationService(Retrofit retrofit) {
        return authorizationService;
    }

}
