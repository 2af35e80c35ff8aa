/*
 * Keeps a pool of preloaded web views that are built on the main thread after a delay. init
 * creates the pool once and schedules the first build. Each build loads the preload URL and, when
 * that page finishes, puts the view in the pool only if the shared callback in PreloadConstants is
 * still the one it was built with. obtainWebView takes a pooled view and schedules a replacement,
 * while setCallback swaps the shared callback, cancels pending builds, empties the pool and
 * schedules a new build.
 */
package com.meituan.android.preload;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.preload.config.ConfigCenter;
import com.meituan.android.preload.config.GlobalConfig;
import com.meituan.android.preload.config.PreloadListener;
import com.meituan.android.preload.template.EnlightManager;
import com.meituan.android.preload.template.pool.WebViewPool;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.knb.listener.OnWebClientListener;

public class PreloadManager implements PreloadListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    public static volatile PreloadManager instance;
    public WebViewPool webViewPool;
    /**
     * Stays null until init runs, so each use in the page listener checks it first.
     */
    public GlobalConfig config;
    /**
     * Bound to the main looper, so every delayed build runs on the main thread whatever thread
     * scheduled it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    static {
        Paladin.record(-4215340844357390968L);
        instance = null;
    }

    public static PreloadManager getInstance(@NonNull Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport reports a redirect, the call goes through accessDispatch and
        // the body below is skipped; the other methods follow the same pattern.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "271ec916e23d0fee6213aa41dbe46ca0", 4611686018427387904L)) {
            return (PreloadManager) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "271ec916e23d0fee6213aa41dbe46ca0");
        }
        // The unlocked check skips the lock once an instance exists; the second check inside the
        // lock stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (PreloadManager.class) {
                if (instance == null) {
                    instance = new PreloadManager();
                }
            }
        }
        return instance;
    }

    @UiThread
    public final synchronized void init(int i, int i2, GlobalConfig globalConfig) {
        Object[] objArr = {Integer.valueOf(i), Integer.valueOf(i2), globalConfig};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e2528679f64d5d54797692512159500f", 4611686018427387904L)) {
            // Acts only on the first call with a valid preload URL; once webViewPool is set, later
            // calls change nothing, including config.
            if (this.webViewPool == null && URLUtil.isValidUrl(PreloadConstants.PRELOAD_URL)) {
                Log.i("lt-log", "开始初始化WebView预加载老框架 ");
                this.config = globalConfig;
                // The pool argument is at least 1: 0 or -2 become 1, while 3 stays 3.
                this.webViewPool = new WebViewPool(i2 <= 0 ? 1 : i2);
                createWebViewDelayed(i);
            }
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e2528679f64d5d54797692512159500f");
    }

    public final ITitansXWebView obtainWebView(@NonNull Context context) {
        if (this.webViewPool != null) {
            // A replacement build is scheduled before each acquire, so the pool refills after
            // every take; before init this returns null and schedules nothing.
            createWebViewDelayed(ConfigCenter.getGlobalConfig().webViewDelay);
            return this.webViewPool.acquire(context);
        }
        return null;
    }

    private boolean hasIdleWebView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // True only when the pool exists and holds at least one view.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "23976590078408c116d150d2566344f0", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "23976590078408c116d150d2566344f0")).booleanValue() : this.webViewPool != null && !this.webViewPool.isEmpty();
    }

    private void createWebViewDelayed(long j) {
        Object[] objArr = {Long.valueOf(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3cf525ed15214b699c0d44668b4f038a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3cf525ed15214b699c0d44668b4f038a");
        } else {
            // The delay is in milliseconds, as Handler.postDelayed takes it.
            this.mainHandler.postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    // Captures the shared callback at build time; onPageFinished compares it with
                    // the current one to detect a setCallback call made while the page was
                    // loading.
                    final ITitansXWebView.LoadCallback builtCallback = PreloadConstants.loadCallback;
                    final ITitansXWebView createWebView = PreloadManager.this.createWebView(ContextHolder.getContext());
                    // The listener is attached before loadUrl so that the start and finish of the
                    // preload page are both seen.
                    createWebView.getKnbWebCompat().setOnWebViewClientListener(new OnWebClientListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override // com.sankuai.meituan.android.knb.listener.OnWebClientListener
                        public final void onPageStarted(String str, Bitmap bitmap) {
                            if (PreloadManager.this.config != null) {
                                PreloadManager.this.config.onPreloadStart();
                            }
                        }

                        @Override // com.sankuai.meituan.android.knb.listener.OnWebClientListener
                        public final void onPageFinished(String str) {
                            // Only pages whose URL contains the preload URL are pooled or
                            // destroyed; any other finished page leaves the view untouched, yet
                            // onPreloadFinish still runs for every finish.
                            if (str.contains(PreloadConstants.PRELOAD_URL) && builtCallback == PreloadConstants.loadCallback) {
                                Log.i("lt-log", "完成老框架的WebView的创建:" + PreloadConstants.PRELOAD_URL);
                                PreloadManager.this.webViewPool.release(ContextHolder.getContext(), createWebView);
                            } else if (str.contains(PreloadConstants.PRELOAD_URL)) {
                                // Built with a callback that setCallback has replaced: it is not
                                // pooled, so it is destroyed here.
                                createWebView.destroy();
                            }
                            if (PreloadManager.this.config != null) {
                                PreloadManager.this.config.onPreloadFinish();
                            }
                        }

                        @Override // com.sankuai.meituan.android.knb.listener.OnWebClientListener
                        public final boolean shouldOverrideUrlLoading(String str) {
                            return false;
                        }

                        @Override // com.sankuai.meituan.android.knb.listener.OnWebClientListener
                        public final void onReceivedSslError(SslErrorHandler sslErrorHandler, SslError sslError) {
                        }

                        @Override // com.sankuai.meituan.android.knb.listener.OnWebClientListener
                        public final void onReceivedError(int i, String str, String str2) {
                        }
                    });
                    Log.i("lt-log", "开始创建老框架的WebView了:" + PreloadConstants.PRELOAD_URL);
                    createWebView.loadUrl(PreloadConstants.PRELOAD_URL);
                }
            }, j);
        }
    }

    private void release() {
        Handler handler = this.mainHandler;
        if (handler != null) {
            // A null token removes every pending runnable on this handler, including builds that
            // have not yet started.
            handler.removeCallbacksAndMessages(null);
        }
        WebViewPool webViewPool2 = this.webViewPool;
        if (webViewPool2 != null) {
            webViewPool2.clear();
        }
    }

    public final ITitansXWebView createWebView(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0f2b286ef353316a15083d1043bae8f1", 4611686018427387904L)) {
            return (ITitansXWebView) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0f2b286ef353316a15083d1043bae8f1");
        }
        // The creation time in milliseconds serves as the id that ties the EnlightManager init and
        // step records to this view.
        String valueOf = String.valueOf(System.currentTimeMillis());
        EnlightManager.getInstance().startWebViewInit(valueOf);
        // The MutableContextWrapper lets the view's base context be swapped later with
        // setBaseContext; the view takes whatever shared callback is current at this moment.
        ITitansXWebView iTitansXWebView = new ITitansXWebView(new MutableContextWrapper(context), valueOf, PreloadConstants.DEFAULT_PARAM, PreloadConstants.loadCallback, PreloadConstants.FALLBACK_PARAM);
        EnlightManager.getInstance().recordStep(valueOf, "DidFinishInitWebview");
        EnlightManager.getInstance().recordStep(valueOf, "EnlightLoadMainDocument");
        iTitansXWebView.destroyDrawingCache();
        return iTitansXWebView;
    }

    /**
     * Replaces the shared load callback and rebuilds the pool around it, so no view made with the
     * old callback is handed out afterwards.
     */
    public final void setCallback(ITitansXWebView.LoadCallback loadCallback) {
        Object[] objArr = {loadCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6d4d58350bf5915a22a2f9e855ed161a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6d4d58350bf5915a22a2f9e855ed161a");
            return;
        }
        try {
            // Empties the old callback's listeners before it is replaced; a null callback or null
            // or empty listener list is left alone.
            if (!(PreloadConstants.loadCallback == null || PreloadConstants.loadCallback.listeners == null || PreloadConstants.loadCallback.listeners.size() <= 0)) {
                PreloadConstants.loadCallback.listeners.clear();
            }
            PreloadConstants.loadCallback = loadCallback;
            if (this.mainHandler != null) {
                // Cancels builds still waiting to run, which would otherwise start with the new
                // callback only by chance of timing; a build already loading is handled by the
                // check in onPageFinished.
                this.mainHandler.removeCallbacksAndMessages(null);
            }
            if (this.webViewPool != null) {
                // Pooled views were built with the old callback, so they are dropped before the
                // new build is scheduled.
                this.webViewPool.clear();
            }
            // Any exception in these steps is caught and ignored, so a failure part-way can leave
            // the callback swapped while the rebuild never happens.
            createWebViewDelayed(ConfigCenter.getGlobalConfig().webViewDelay);
        } catch (Exception unused) {
        }
    }

    /**
     * Config changes have no effect here; the delay is read from ConfigCenter each time a build is
     * scheduled.
     */
    @Override // com.meituan.android.preload.config.PreloadListener
    public final void onConfigChanged() {
    }
}
