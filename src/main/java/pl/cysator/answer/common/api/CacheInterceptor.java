package pl.cysator.answer.common.api;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * API answers depend on the tokens, the cart and the shop, so a cached answer is never used
 * without asking the server: requests with no Cache-Control of their own get max-age=0. A stored
 * answer is then served only when the server confirms it unchanged (304).
 */
public class CacheInterceptor implements Interceptor {

    private static final CacheControl REVALIDATE = new CacheControl.Builder()
            .maxAge(0, TimeUnit.SECONDS)
            .build();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request.header("Cache-Control") == null) {
            request = request.newBuilder().cacheControl(REVALIDATE).build();
        }
        return chain.proceed(request);
    }
}
