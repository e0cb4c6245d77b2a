/*
 * Application subclass that on start sets up Firebase with disk persistence, installs a
 * process-wide Coil image loader registered for StorageReference values, fills DefaultHandlers,
 * restores the VIP flag into static state and, when a stored flag allows it, queues ad setup on a
 * single-thread executor. The load methods request interstitial and rewarded ads, with callbacks
 * built around this app. The show methods use whatever ad the fields hold, and interstitials are
 * gated on VIP and on 25 seconds since lastInterstitialTime. initStorage sets the static folder
 * paths, the gradient palette and, on its first call, the template index. getSharedPreferences
 * hands out one cached wrapper per name.
 */
package com.dradenex.coloring.crossstitch;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.applovin.impl.sdk.e.c0_2;
import com.facebook.appevents.i_2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.ktx.DatabaseKt;
import com.google.firebase.ktx.Firebase;
import com.google.firebase.storage.StorageReference;

import imageloader.ImageLoaderBuilder;
import imageloader.ImageLoaderComponents;
import coil.Coil;
import coil.ImageLoader;

import coil.decode.GifDecoder;
import coil.decode.ImageDecoderDecoder;

import mapping.StorageKeyMapper;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import templates.CategoryEntry;
import templates.StorageManager;
import templates.FilePaths;
import templates.TemplateEntry;

import worker.Notifier;

import app.ui2.PaletteColors;

import app.state.AppState;

import app.render.CachedPreferences;

import binding.BindingAdapters;

import scopes.ActivityScopes;

import app.callbacks.AdCallbackWrapper;
import app.callbacks.AppInitPollingCoroutine;
import app.callbacks.FullScreenAdCallback;
import app.callbacks.InterstitialLoadCallback;
import app.callbacks.KnittingAppBase;
import app.callbacks.RewardedLoadCallback;
import app.callbacks.ServiceFactorySupplier;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.BuildersKt;

import fetch.StorageFetcherFactory;

import loaderconfig.ImageLoaderConfig;

import coil.request.CachePolicy;
import caching.CacheSettings;

import handlers.DefaultHandlers;

import image.loader.FileCacheLoader;


import kotlin.Pair;
import kotlin.Lazy;
import kotlinx.coroutines.CoroutineStart;

public final class KnittingApp extends KnittingAppBase {
    /**
     * Assigned at the start of onCreate; getInstance returns null until then.
     */
    public static KnittingApp instance;
    /**
     * Set in onCreate; while true, loadInterstitialAd, showInterstitialAd and scheduleAdInit
     * return at once. showRewardedAd does not read it.
     */
    public static boolean isVip;
    /**
     * Starts as AppState(false) and is replaced in onCreate with the stored VIP value, so
     * collectors see the same flag as isVip.
     */
    public static final MutableStateFlow<AppState> appState = StateFlowKt.MutableStateFlow(new AppState(false));
    public int currentPage;
    public InterstitialAd interstitialAd;
    /**
     * Stamped just before an interstitial request is sent; requests skipped by the gate leave it
     * unchanged.
     */
    public long lastAdRequestTime;
    /**
     * showInterstitialAd refuses while now minus this value is at most 25000 ms; at its default of
     * 0 that check always passes.
     */
    public long lastInterstitialTime;
    public long lastRewardedTime;
    public RewardedAd rewardedAd;
    public int totalPages;
    public static String userId;
    public static boolean isNetworkReady;
    public static long rewardAdIntervalSeconds = 45L;
    public static final MutableStateFlow timeFlow = StateFlowKt.MutableStateFlow(0L);
    public static final MutableStateFlow adsBlockedFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public static final MutableLiveData adsBlockedLiveData = new MutableLiveData(Boolean.FALSE);
    /**
     * scheduleAdInit submits here, so queued tasks run one at a time in submission order.
     */
    public static final ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
    public static boolean isInitialized;
    /** Set when the player leaves a finished work, so the works lists reload. */
    public static boolean worksChanged;

    public KnittingApp() {
        System.currentTimeMillis();
    }

    public static KnittingApp getInstance() {
        return instance;
    }

    // Creates the storage folders, loads the gradient palette and indexes the bundled templates.
    public static final void initStorage(KnittingApp app) {
        // All four folders sit under files/dradenex6, and mkdirs leaves a folder that already
        // exists untouched, so repeated calls are harmless.
        String path = app.getFilesDir().getPath();
        String separator = File.separator;
        FilePaths.worksDir = path + separator + "dradenex6" + separator + "works";
        new File(FilePaths.worksDir).mkdirs();
        FilePaths.shareDir = app.getFilesDir().getPath() + separator + "dradenex6" + separator + "share";
        new File(FilePaths.shareDir).mkdirs();
        FilePaths.picsDir = app.getFilesDir().getPath() + separator + "dradenex6" + separator + "pics";
        new File(FilePaths.picsDir).mkdirs();
        TemplateEntry.templatesDir = app.getFilesDir().getPath() + separator + "dradenex6" + separator + "templates";
        new File(TemplateEntry.templatesDir).mkdirs();
        int[] previousGradient = PaletteColors.pixels;
        Bitmap bitmap = BindingAdapters.loadAssetBitmap("gradients.png");
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        PaletteColors.stride = width;
        // getPixels stores row r, column c at index r*width + c, which is why stride is set to
        // width; with a 16-pixel-wide image, row 2 column 3 lands at 35.
        bitmap.getPixels(PaletteColors.pixels = new int[height * width], 0, width, 0, 0, width, 256);
        // The pixels are already copied into the int array, so the bitmap's memory is released and
        // the bitmap must not be used again.
        bitmap.recycle();
        // Only the first call builds the template index; later calls still redo the folders and
        // reload the palette.
        if (StorageManager.instance == null) {
            StorageManager manager = new StorageManager();
            manager.executor = Executors.newSingleThreadExecutor();
            manager.entries = new ArrayList<>();
            // The keys are asset folder names, and each maps to a localized title; the map is
            // static, so these entries outlive any one manager.
            HashMap titles = StorageManager.categoryTitles;
            titles.put("weekly", app.getString(R.string.cate_weekly));
            titles.put("eggs", app.getString(R.string.cate_eggs));
            titles.put("birds", app.getString(R.string.cate_birds));
            titles.put("florals", app.getString(R.string.cate_florals));
            titles.put("balls", app.getString(R.string.cate_balls));
            titles.put("others", app.getString(R.string.cate_others));
            titles.put("animals", app.getString(R.string.cate_animals));
            titles.put("mandalas", app.getString(R.string.cate_mandalas));
            manager.categories = new LinkedList<>();
            try {
                // Each subfolder of assets/coloring becomes one category in listing order, and
                // each .png inside becomes a template named without its extension, so "rose.png"
                // gives "rose".
                for (String category : app.getAssets().list("coloring")) {
                    CategoryEntry entry = new CategoryEntry();
                    entry.templates = new ArrayList<>();
                    entry.name = category;
                    String[] files = app.getAssets().list("coloring/" + category);
                    ArrayList list = new ArrayList<>();
                    for (String file : files) {
                        list.add(file);
                    }
                    for (String file : files) {
                        if (file.endsWith(".png")) {
                            String templateName = file.substring(0, file.length() - 4);
                            TemplateEntry.allNames.add(templateName);
                            TemplateEntry template = new TemplateEntry(templateName, false);
                            template.category = entry.name;
                            if (entry.templates == null) {
                                entry.templates = new ArrayList<>();
                            }
                            entry.templates.add(template);
                        }
                    }
                    manager.categories.add(entry);
                }
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            // The manager is published only after prepare returns, so anyone who finds
            // StorageManager.instance set gets a prepared one.
            manager.prepare();
            StorageManager.instance = manager;
        }
    }

    public final void loadInterstitialAd() {
        try {
            // interstitials are only requested from this date on
            long time = new SimpleDateFormat("yyyy-MM-dd").parse("2023-10-27").getTime();
            // The cut-off is parsed in the device's default time zone, and before it or for VIP
            // users no request is made at all.
            if (isVip || System.currentTimeMillis() < time) {
                Log.d("Knitting", "block InterstitialAd====================");
                return;
            }
            this.lastAdRequestTime = System.currentTimeMillis();
            AdRequest build = new AdRequest.Builder().build();
            // The load finishes asynchronously in InterstitialLoadCallback, which is given this
            // app. A synchronous exception is swallowed by the catch, and interstitialAd is left
            // as it was.
            InterstitialAd.load(this, getString(R.string.admob_interstitial_id), build, new InterstitialLoadCallback(this));
        } catch (Exception unused) {
        }
    }

    public final void loadRewardedAd() {
        try {
            // Stamped before the request, so it records the attempt even when loading later fails.
            this.lastRewardedTime = System.currentTimeMillis();
            RewardedAd.load(this, getString(R.string.admob_rewarded_id), new AdRequest.Builder().build(), new RewardedLoadCallback(this));
        } catch (Exception unused) {
        }
    }

    public final boolean isRewardedAdLoaded() {
        return this.rewardedAd != null;
    }

    /**
     * Returns false with no side effects when VIP, when no ad is loaded, or when the gap is not
     * over 25000 ms; with lastInterstitialTime 10000 and now 35000 the gap is exactly 25000, so it
     * refuses. A true result means show was requested. The second constructor argument 0 marks the
     * interstitial path, against 1 in showRewardedAd.
     */
    public final boolean showInterstitialAd(Activity activity, FullScreenContentCallback toDo) {
        Log.d("Knitting", "showInterstitialAd===============" + (System.currentTimeMillis() - this.lastInterstitialTime > 25000));


        if (isVip || this.interstitialAd == null || System.currentTimeMillis() - this.lastInterstitialTime <= 25000) {
            return false;
        }
        if (toDo == null) {
            InterstitialAd interstitialAd = this.interstitialAd;
            if (interstitialAd != null) {
                interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, 0));
            }
        } else {
            InterstitialAd interstitialAd2 = this.interstitialAd;
            if (interstitialAd2 != null) {
                interstitialAd2.setFullScreenContentCallback(new AdCallbackWrapper(toDo, this, 0));
            }
        }
        InterstitialAd interstitialAd3 = this.interstitialAd;
        if (interstitialAd3 != null) {
            interstitialAd3.show(activity);
        }
        return true;
    }

    /** An interstitial is loaded (whether it may be shown is decided by showInterstitialAd). */
    public final boolean isAdReady() {
        return this.interstitialAd != null;
    }

    public final boolean showInterstitial(Activity activity, FullScreenContentCallback toDo) {
        return showInterstitialAd(activity, toDo);
    }

    /** As showInterstitialAd; onClosed runs once the shown ad has gone, or at once when none is shown. */
    public final boolean showInterstitial(Activity activity, FullScreenContentCallback toDo, kotlin.jvm.functions.Function0<kotlin.Unit> onClosed) {
        // A true result leaves onClosed to the wrapper, so this method must not call it as well or
        // it would run twice.
        if (showInterstitialAd(activity, new app.ads.ClosedAdCallback(toDo, onClosed))) {
            return true;
        }
        onClosed.invoke();
        return false;
    }

    public final boolean canShowAd() {
        return isAdReady();
    }

    public final boolean isRewardedAdReady() {
        return isRewardedAdLoaded();
    }

    /**
     * Shows an interstitial: onShown runs once it is up and onClosed once it has gone; when the
     * gates of showInterstitialAd keep it from showing, onClosed runs at once.
     */
    public final void showAd(Activity activity, kotlin.jvm.functions.Function0<kotlin.Unit> onShown, kotlin.jvm.functions.Function0<kotlin.Unit> onClosed) {
        // No caller callback is wrapped (null), so only onShown and onClosed react to the ad's
        // events.
        if (!showInterstitialAd(activity, new app.ads.ClosedAdCallback(null, onShown, onClosed))) {
            onClosed.invoke();
        }
    }

    /**
     * There is no VIP or timing gate here. With no loaded ad nothing happens, and neither the
     * callback nor the listener is ever called, so the caller gets no signal; use
     * isRewardedAdReady first. The reward is delivered through the listener passed to show.
     */
    public final void showRewardedAd(Activity activity, FullScreenContentCallback toDo, OnUserEarnedRewardListener onUserEarnedRewardListener) {
        if (toDo == null) {
            RewardedAd rewardedAd = this.rewardedAd;
            if (rewardedAd != null) {
                rewardedAd.setFullScreenContentCallback(new FullScreenAdCallback(this, 1));
            }
        } else {
            RewardedAd rewardedAd2 = this.rewardedAd;
            if (rewardedAd2 != null) {
                rewardedAd2.setFullScreenContentCallback(new AdCallbackWrapper(toDo, this, 1));
            }
        }
        RewardedAd rewardedAd3 = this.rewardedAd;
        if (rewardedAd3 != null) {
            rewardedAd3.show(activity, onUserEarnedRewardListener);
        }
    }

    @Override
    public final SharedPreferences getSharedPreferences(String name, int mode) {
        ExecutorService executor = CachedPreferences.executor;
        SharedPreferences sharedPreferences = super.getSharedPreferences(name, mode);
        HashMap cache = CachedPreferences.cache;
        // Locking the shared cache makes two threads asking for the same name at once receive the
        // same wrapper.
        synchronized (cache) {
            Object cached = cache.get(name);
            if (cached == null) {
                cached = new CachedPreferences(sharedPreferences, name);
                cache.put(name, cached);
            }
            return (SharedPreferences) cached;
        }
    }

    /**
     * Does nothing for VIP users; otherwise it queues one task built with this app on
     * singleThreadExecutor, behind any earlier ones.
     */
    public final void scheduleAdInit() {
        if (isVip) {
            return;
        }

        c0_2 adInitTask = new c0_2(this, 5);
        singleThreadExecutor.submit(adInitTask);
    }

    @Override // android.app.Application
    public final void onCreate() {
        super.onCreate();
        long currentTimeMillis = System.currentTimeMillis();

        // Set first, so code reached from the rest of onCreate can already call getInstance.
        instance = this;
        // A failure here is swallowed so startup continues. Persistence has to be enabled before
        // the database is otherwise used, which is why it follows initialization directly.
        try {
            FirebaseApp.initializeApp(this);
            DatabaseKt.getDatabase(Firebase.INSTANCE).setPersistenceEnabled(true);
        } catch (Exception unused) {
        }



        ImageLoaderBuilder imageLoaderBuilder = new ImageLoaderBuilder(this);
        // Both caches are lazy, so they are built on first use by ServiceFactorySupplier, with
        // selectors 0 and 1.
        imageLoaderBuilder.memoryCache = kotlin.LazyKt.lazy(new ServiceFactorySupplier(this, 0));
        imageLoaderBuilder.diskCache = kotlin.LazyKt.lazy(new ServiceFactorySupplier(this, 1));
        ImageLoaderConfig imageLoaderConfig = imageLoaderBuilder.options;
        // Rebuilds the options keeping every value except the third argument, which is forced to
        // false.
        imageLoaderBuilder.options = new ImageLoaderConfig(imageLoaderConfig.addLastModifiedToFileCacheKey, imageLoaderConfig.networkObserverEnabled, false, imageLoaderConfig.bitmapFactoryMaxParallelism, imageLoaderConfig.policy);
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        ArrayList arrayList4 = new ArrayList();
        ArrayList arrayList5 = new ArrayList();
        // Only the third and fourth component lists get entries, both bound to StorageReference;
        // the first two stay empty.
        arrayList3.add(new Pair(new StorageKeyMapper(1), StorageReference.class));
        arrayList4.add(new Pair(new StorageFetcherFactory(7), StorageReference.class));
        // From API 28 the platform ImageDecoder path is used; older devices fall back to
        // GifDecoder.
        if (Build.VERSION.SDK_INT >= 28) {
            arrayList5.add(new ImageDecoderDecoder.Factory());
        } else {
            arrayList5.add(new GifDecoder.Factory());
        }
        imageLoaderBuilder.components = new ImageLoaderComponents(ActivityScopes.immutableCopy(arrayList), ActivityScopes.immutableCopy(arrayList2), ActivityScopes.immutableCopy(arrayList3), ActivityScopes.immutableCopy(arrayList4), ActivityScopes.immutableCopy(arrayList5));
        // Three successive copies each put ENABLED into a different argument position, and each
        // builds on the defaults left by the one before.
        CachePolicy cacheOption = CachePolicy.ENABLED;
        imageLoaderBuilder.defaults = CacheSettings.copy(imageLoaderBuilder.defaults, null, cacheOption, null, null, 28671);
        imageLoaderBuilder.defaults = CacheSettings.copy(imageLoaderBuilder.defaults, null, null, cacheOption, null, 24575);
        imageLoaderBuilder.defaults = CacheSettings.copy(imageLoaderBuilder.defaults, null, null, null, cacheOption, 16383);
        ImageLoader imageLoader = imageLoaderBuilder.build();
        // Makes this the process-wide loader that Coil's image requests use when no other loader
        // is given.
        Coil.setImageLoader(imageLoader);



        FileCacheLoader fileCacheLoader = new FileCacheLoader(this);
        Notifier notifier = new Notifier(0);
        // The shared DefaultHandlers singleton is filled with the file cache loader and the
        // notifier, so later users of it find both set.
        DefaultHandlers defaultHandlers = DefaultHandlers.instance;
        defaultHandlers.loader = fileCacheLoader;
        defaultHandlers.notifier = notifier;



        // One read feeds both isVip and appState, so the static flag and the flow cannot disagree.
        boolean vip = i_2.c(this, "VIP", false);
        isVip = vip;
        appState.setValue(new AppState(vip));
        Log.d("Knitting", "isVIP from SharedPreferences-----------------------" + vip);
        i_2.c(this, "had_show_help", false);
        // GlobalScope ties this coroutine to no component's lifetime; it runs on the IO dispatcher
        // alongside the rest of startup.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new AppInitPollingCoroutine(this, null));
        // Ad setup waits on this stored flag, and scheduleAdInit also skips it for VIP users.
        if (i_2.c(this, "can_request_ads", false)) {
            scheduleAdInit();
        }
        Log.d("Knitting", "Application init time========" + (System.currentTimeMillis() - currentTimeMillis));
    }
}
