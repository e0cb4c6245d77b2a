package image.loader;

import e5.ResponseBody;

import m.v_2;

import mh.HttpUrl;
import mh.Interceptor;
import mh.Response;

import rh.RealInterceptorChain;

/**
 * Replaces every response body with a ProgressBody, so reading it reports download progress under
 * the request URL.
 */
public final class ProgressInterceptor implements Interceptor {
    @Override
    public final Response intercept(RealInterceptorChain chain) {
        v_2 request = chain.request;
        Response response = chain.proceed(request);
        Response.Builder builder = response.newBuilder();
        HttpUrl url = (HttpUrl) request.b;
        // A new tracker for each response, but the maps it leads to are static, so every instance
        // shares one state.
        ProgressRegistry progressTracker = new ProgressRegistry();
        ResponseBody body = response.body;

        // Wrap the response body with ProgressBody to track download progress
        builder.body = new ProgressBody(url, body, progressTracker);

        return builder.build();
    }
}
