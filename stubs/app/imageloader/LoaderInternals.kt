// Compile-only stand-ins for the Coil 2.4 internals that app.imageloader.RealImageLoader (a renamed
// copy of Coil's loader that nothing constructs; the app uses coil.RealImageLoader) names. Coil keeps
// these internal or shapes them differently; MemoryCache, DiskCache and Transition are the real ones.
package app.imageloader

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.Lifecycle
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.request.DefaultRequestOptions
import coil.size.Scale
import coil.size.Size
import coil.size.SizeResolver
import coil.transition.Transition
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import okhttp3.Call
import okio.FileSystem

/**
 * Everything built on this throws UnsupportedOperationException, where Coil's own internals load,
 * cache and decode.
 */
private fun unused(): Nothing = throw UnsupportedOperationException("compile-only stand-in")

/** Loads image requests. */
interface ImageLoader {
    fun enqueue(request: ImageRequest): Disposable
}

/** Receives a request's drawables. */
interface Target {
    fun setPlaceholderDrawable(drawable: Drawable?)
    fun setErrorDrawable(drawable: Drawable?)
    fun setDrawable(drawable: Drawable?)
}

/** A target bound to a view. */
interface DisposableTarget : Target {
    val view: View
}

/** The loader's default target options. */
interface ImageLoaderConfig : Target

/** Options for the built-in components. */
class ImageLoaderOptions(
    val networkObserverEnabled: Boolean,
    val fileSystem: FileSystem,
    val cacheStrategy: Boolean,
    val resizeSize: Size,
    val resizeScale: Scale,
)

/** The registered mappers, keyers, decoders and interceptors. */
class ComponentRegistry(val interceptors: List<Interceptor>) {
    /** Builds a registry from another. */
    class Builder(registry: ComponentRegistry) {
        fun add(component: Any, type: Class<*>? = null): Builder = unused()
        fun build(): ComponentRegistry = unused()
    }
}

/** Maps a request's data (by kind). */
class KeyMapper(val kind: Int)

/** Keys a Uri (by kind). */
class UriKeyer(val kind: Int)

/** Keys a file. */
class FileKeyer(val fileSystem: FileSystem)

/** Fetches network Uris. */
class UrlDecoder(val callFactory: Lazy<Call.Factory>, val diskCache: Lazy<DiskCache?>, val cacheStrategy: Boolean)

/** Decodes local data (by kind). */
class ResourceDecoder(val kind: Int)

/** Decodes bitmaps. */
class BitmapTranscoder(val size: Size, val scale: Scale)

/** One step of the request pipeline. */
interface Interceptor

/** The last step: fetches and decodes. */
class EngineInterceptor(val loader: ImageLoader, val requestService: RequestService) : Interceptor

/** Runs the interceptors in order. */
class RequestInterceptorChain(
    val initialRequest: ImageRequest,
    val interceptors: List<Interceptor>,
    val index: Int,
    val request: ImageRequest,
    val size: Size,
    val eventListener: NullRequestEventListener,
    val isPlaceholderCached: Boolean,
) {
    suspend fun proceed(request: ImageRequest): ImageResult = unused()
}

/** A request. */
class ImageRequest private constructor() {
    val context: Context get() = unused()
    val data: Any? get() = unused()
    val target: Target? get() = unused()
    val lifecycle: Lifecycle get() = unused()
    val memoryCacheKey: MemoryCache.Key? get() = unused()
    val placeholder: Drawable? get() = unused()
    val placeholderResId: Int get() = unused()
    val defaults: DefaultRequestOptions get() = unused()
    val sizeResolver: SizeResolver get() = unused()
    val interceptorDispatcher: CoroutineDispatcher get() = unused()
    val transitionFactory: TransitionFactory get() = unused()

    /** Copies a request. */
    class Builder(request: ImageRequest, context: Context) {
        var target: Target? = null
        var resultOptions: Any? = null
        fun build(): ImageRequest = unused()
    }
}

/** Makes the transition to a result. */
interface TransitionFactory {
    fun create(target: DisposableTarget, result: ImageResult): Transition
}

/** A request's outcome. */
sealed class ImageResult {
    abstract val drawable: Drawable?
    abstract val request: ImageRequest
}

/** A loaded image. */
class SuccessResult(override val drawable: Drawable, override val request: ImageRequest) : ImageResult()

/** A failed request. */
class ErrorResult(override val drawable: Drawable?, override val request: ImageRequest) : ImageResult()

/** Cancels a request. */
interface Disposable

/** Disposes a request's job. */
class RequestDisposable(val job: Deferred<ImageResult>) : Disposable

/** A view's current request. */
class RequestManager {
    fun getDisposable(): Disposable = unused()
}

/** The request manager kept on a view. */
fun getRequestManager(view: View): RequestManager = unused()

/** Ties a request to its lifecycle. */
class RequestDelegate {
    fun assertActive(): Unit = unused()
    fun start(): Unit = unused()
    fun complete(): Unit = unused()
}

/** Makes request delegates and error results. */
class RequestService(val loader: ImageLoader, val callbacks: SystemCallbacks) {
    fun requestDelegate(request: ImageRequest, job: Job): RequestDelegate = unused()
    fun errorResult(request: ImageRequest, throwable: Throwable): ErrorResult = unused()
}

/** Memory and network callbacks for the loader. */
class SystemCallbacks(val loader: ImageLoader, context: Context, val networkObserverEnabled: Boolean) :
    ComponentCallbacks2 {
    override fun onConfigurationChanged(newConfig: Configuration) {}
    /**
     * Does nothing here, whereas Coil's SystemCallbacks trims the loader's memory cache on low
     * memory and trim calls.
     */
    override fun onLowMemory() {}
    override fun onTrimMemory(level: Int) {}
}

/** Listens to no request events. */
object NullRequestEventListener

/** The data of a request without data. */
object NullRequestData

/** A request had no data. */
class NullDataException(message: String) : RuntimeException(message)

/** Suspends until the lifecycle is started. */
suspend fun awaitStarted(lifecycle: Lifecycle): Unit = unused()

/** Default drawables. */
object DrawableUtils {
    fun createDefault(request: ImageRequest, drawable: Drawable?, resId: Int, default: Drawable?): Drawable? = unused()
}

/** Sets the result without animating (Coil's own NoneTransition is internal). */
class NoneTransition : Transition {
    /**
     * Throws here, whereas Coil's NoneTransition hands the result's drawable straight to the
     * target.
     */
    override fun transition(): Unit = unused()
}
