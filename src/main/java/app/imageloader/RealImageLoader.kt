/*
 * Builds an image loader that, at construction, adds key mappers, keyers, decoders and a bitmap
 * transcoder to a copy of the passed component registry, then runs each enqueued request as a
 * coroutine in its own main-thread scope. A request is copied, shown with a placeholder or a
 * bitmap already in the memory cache, and passed through the registry's interceptors and then the
 * engine interceptor on the request's interceptor dispatcher. Its success or error result is
 * delivered to the target, through a transition when the target is a DisposableTarget.
 * SystemCallbacks and RequestService both receive this loader and are created before the registry
 * is built.
 */
package app.imageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import coil.disk.DiskCache
import coil.memory.MemoryCache
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.HttpUrl

/**
 * The real implementation of [ImageLoader].
 *
 * @param context The application context.
 * @param config The default options applied to every request.
 * @param memoryCache Lazily creates the memory cache.
 * @param diskCache Lazily creates the disk cache.
 * @param callFactory Lazily creates the [Call.Factory] for network requests.
 * @param componentRegistry The components the built-in ones are added to.
 * @param options Options for the built-in components.
 */
internal class RealImageLoader(
    context: Context,
    private val config: ImageLoaderConfig,
    private val memoryCache: Lazy<MemoryCache?>,
    private val diskCache: Lazy<DiskCache?>,
    callFactory: Lazy<Call.Factory>,
    componentRegistry: ComponentRegistry,
    options: ImageLoaderOptions,
) : ImageLoader {

    /**
     * SupervisorJob keeps a failure in one request from cancelling the others, Main.immediate
     * starts each request without re-dispatching when already on the main thread, and the empty
     * handler receives any uncaught exception.
     */
    private val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.Main.immediate + CoroutineExceptionHandler { _, _ -> }
    )
    /**
     * Must be created before requestService, which takes it; the same instance is registered for
     * component callbacks at the end of init.
     */
    private val systemCallbacks = SystemCallbacks(this, context, options.networkObserverEnabled)
    private val requestService = RequestService(this, systemCallbacks)
    private val registry: ComponentRegistry
    private val interceptors: List<Interceptor>

    private val isShutdown = AtomicBoolean(false)

    init {
        // The built-in components below are added to a builder seeded from the passed registry,
        // and build() at the end produces the registry this loader uses.
        val componentRegistryBuilder = ComponentRegistry.Builder(componentRegistry)

        // Each mapper is paired with the input class it handles; Uri gets two mappers.
        componentRegistryBuilder.add(KeyMapper(2), HttpUrl::class.java)
        componentRegistryBuilder.add(KeyMapper(5), String::class.java)
        componentRegistryBuilder.add(KeyMapper(1), Uri::class.java)
        componentRegistryBuilder.add(KeyMapper(4), Uri::class.java)
        componentRegistryBuilder.add(KeyMapper(3), Int::class.javaObjectType)
        componentRegistryBuilder.add(KeyMapper(0), ByteArray::class.java)

        componentRegistryBuilder.add(UriKeyer(0), Uri::class.java)
        componentRegistryBuilder.add(FileKeyer(options.fileSystem), File::class.java)

        // Decoders.
        componentRegistryBuilder.add(
            UrlDecoder(callFactory, diskCache, options.cacheStrategy),
            Uri::class.java
        )
        componentRegistryBuilder.add(
            ResourceDecoder(5),
            File::class.java
        )


        // Together with the network decoder above, Uri has four decoders, set apart only by the
        // number each is built with.
        componentRegistryBuilder.add(
            ResourceDecoder(0),
            Uri::class.java
        )
        componentRegistryBuilder.add(
            ResourceDecoder(3),
            Uri::class.java
        )
        componentRegistryBuilder.add(
            ResourceDecoder(6),
            Uri::class.java
        )


        // Drawable, Bitmap and ByteBuffer inputs each get a single decoder.
        componentRegistryBuilder.add(
            ResourceDecoder(4),
            Drawable::class.java
        )
        componentRegistryBuilder.add(
            ResourceDecoder(1),
            Bitmap::class.java
        )
        componentRegistryBuilder.add(
            ResourceDecoder(2),
            ByteBuffer::class.java
        )

        // Add any transcodes.
        componentRegistryBuilder.add(
            BitmapTranscoder(options.resizeSize, options.resizeScale)
        )

        // EngineInterceptor is appended after every registry interceptor, so it is always the last
        // element of the list.
        registry = componentRegistryBuilder.build()
        interceptors = registry.interceptors + EngineInterceptor(this, requestService)

        // Register the image loader to listen for memory changes.
        context.registerComponentCallbacks(systemCallbacks)
    }

    /**
     * Returns at once while the request runs in the loader's scope. For a DisposableTarget the
     * Disposable comes from the request manager of the target's view, and the new job is not
     * wrapped; any other target gets a RequestDisposable around the job.
     */
    override fun enqueue(request: ImageRequest): Disposable {
        // Start executing the request.
        val job = scope.async {
            // Type 0 makes the request wait until its lifecycle is started before loading.
            executeRequest(request, 0)
        }
        return if (request.target is DisposableTarget) {
            getRequestManager((request.target as DisposableTarget).view).getDisposable()
        } else {
            RequestDisposable(job)
        }
    }

    /**
     * Runs a request through the pipeline and delivers the result to its target.
     * A [type] of 0 waits until the request's lifecycle is started.
     */
    private suspend fun executeRequest(initialRequest: ImageRequest, type: Int): ImageResult {
        // Binds the delegate to this coroutine's job; start() below and complete() in finally
        // bracket the work on every path, including failures.
        val requestDelegate = requestService.requestDelegate(initialRequest, coroutineContext.job)
        requestDelegate.assertActive()
        // The copy has its target replaced by config and resultOptions cleared, and every later
        // step uses the copy while the delegate keeps the initial request.
        val builder = ImageRequest.Builder(initialRequest, initialRequest.context)
        builder.target = config
        builder.resultOptions = null
        val request = builder.build()
        val eventListener = NullRequestEventListener
        try {
            // Null data fails before start() and goes straight to the catch block, where it
            // becomes an ErrorResult for the target.
            if (request.data == NullRequestData) throw NullDataException("The request's data is null.")
            requestDelegate.start()
            if (type == 0) awaitStarted(request.lifecycle)

            // cache不直接切换线程，而是直接在主线程中拿
            val cached = memoryCache.value?.let { cache -> request.memoryCacheKey?.let { cache[it] } }?.bitmap
            // The lookup yields null when there is no cache, no memory cache key or no entry; only
            // then is a default placeholder built from the request's placeholder drawable,
            // resource id and defaults.
            val resource = cached?.let { BitmapDrawable(request.context.resources, it) }

            /**
             * 处理图片 需要显示
             */
            request.target?.setPlaceholderDrawable(
                resource
                    ?: DrawableUtils.createDefault(
                        request,
                        request.placeholder,
                        request.placeholderResId,
                        request.defaults.placeholder
                    )
            )

            // The size is resolved on the caller's dispatcher before switching to the interceptor
            // dispatcher.
            val size = request.sizeResolver.size()
            val result = withContext(request.interceptorDispatcher) {
                // The chain starts at index 0, and the final argument tells it whether a cached
                // bitmap was already shown as the placeholder.
                RequestInterceptorChain(request, interceptors, 0, request, size, eventListener, cached != null)
                    .proceed(request)
            }
            // withContext resumes on the scope's main dispatcher, so targets are updated on the
            // main thread.
            when (result) {
                is SuccessResult -> notifySuccess(result, request.target, eventListener)
                is ErrorResult -> notifyError(result, request.target, eventListener)
            }
            return result
        } catch (throwable: Throwable) {
            // Cancellation is rethrown so the job ends cancelled instead of showing an error
            // drawable; every other throwable, NullDataException included, is turned into an
            // ErrorResult.
            if (throwable is CancellationException) {
                throw throwable
            }
            val result = requestService.errorResult(request, throwable)
            notifyError(result, request.target, eventListener)
            return result
        } finally {
            requestDelegate.complete()
        }
    }

    /**
     * For a DisposableTarget the transition factory decides: NoneTransition sets the error
     * drawable directly, while any other transition runs instead. A null target gets nothing.
     */
    private fun notifyError(
        result: ErrorResult,
        target: Target?,
        eventListener: NullRequestEventListener
    ) {   // Failed - transition to the error drawable.
        val request = result.request
        // Set the result onto the target.
        if (target is DisposableTarget) {
            val transition = request.transitionFactory.create(target, result)
            if (transition is NoneTransition) {
                target.setErrorDrawable(result.drawable)
            } else {
                transition.transition()
            }
        } else {
            target?.setErrorDrawable(result.drawable)
        }
    }

    /**
     * Follows the same dispatch as notifyError, but sets the successful drawable through
     * setDrawable.
     */
    private fun notifySuccess(
        result: SuccessResult,
        target: Target?,
        eventListener: NullRequestEventListener
    ) {   // Success - transition to the success drawable  .
        val drawable = result.drawable
        val request = result.request
        // Set the result onto the target.
        if (target is DisposableTarget) {
            val transition = request.transitionFactory.create(target, result)
            if (transition is NoneTransition) {
                target.setDrawable(drawable)
            } else {
                transition.transition()
            }
        } else {
            target?.setDrawable(drawable)
        }
    }
}
