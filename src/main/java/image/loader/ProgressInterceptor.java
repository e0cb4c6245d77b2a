/*
 * OkHttp interceptor that lets the request proceed, then returns a copy of the response whose body
 * is wrapped in a ProgressBody for the request URL, so reading the body reports progress.
 */
package image.loader;

import java.io.IOException;

import okhttp3.ResponseBody;

import okhttp3.Request;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

public final class ProgressInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        Response.Builder builder = response.newBuilder();
        HttpUrl url = request.url();
        // A new tracker per response; the shared state lives in ProgressRegistry's static maps.
        ProgressRegistry progressTracker = new ProgressRegistry();
        ResponseBody body = response.body();

        // Wrap the response body with ProgressBody to track download progress
        builder.body(new ProgressBody(url, body, progressTracker));

        return builder.build();
    }
}
