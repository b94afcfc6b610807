/*
 * OkHttp interceptor that rebuilds each outgoing request with a fixed User-Agent and JSON Accept
 * and Content-Type headers, then passes it on down the chain.
 */
package app.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();

        Request.Builder requestBuilder = original.newBuilder();
        // header() replaces any value of the same name already on the request.
        requestBuilder.header("User-Agent", "android-mobile-sclapp786");
        requestBuilder.header("Accept", "application/json");
        requestBuilder.header("Content-Type", "application/json");
        requestBuilder.method(original.method(), original.body());

        Request request = requestBuilder.build();

        return chain.proceed(request);
    }
}
