package image.loader;

import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

/** The viewer's HTTP client for the image loader: OkHttp with the download-progress interceptor. */
public final class CallFactoryProvider implements Function0<OkHttpClient> {
    public static final CallFactoryProvider INSTANCE = new CallFactoryProvider();

    @Override
    public OkHttpClient invoke() {
        // A new client on each invoke; being a network interceptor, it is skipped for responses
        // served from cache.
        return new OkHttpClient.Builder().addNetworkInterceptor(new ProgressInterceptor()).build();
    }
}
