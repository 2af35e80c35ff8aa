/*
 * Injects the JS bridge into the current page each time invokeJs is called with a urlSetId and a
 * cacheable flag. The page URL is read on the main thread while the bridge base-library script is
 * loaded on a background executor, and zip pairs the two into an Object[] that comes back to the
 * main thread. The URL is then matched against urlSetId, and the matched id, the script and
 * currentWindowContext go to KnbBridgeInjector. Every failure path calls initBridgeFailedBack with
 * the same cacheable value. currentWindowContext is set only by bindInfo, so it stays null until
 * bindInfo has run.
 */
package com.meituan.android.knb.bridge.initializer;

import android.text.TextUtils;

import com.meituan.android.knb.bridge.util.BridgeScriptLoader;
import com.meituan.android.knb.bridge.util.KnbBridgeInjector;
import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.common.url_set_id.UrlSetIdChecker;
import com.meituan.android.knb.protocol.KnbContext;
import com.meituan.android.knb.protocol.KnbError;
import com.meituan.android.knb.protocol.KnbPageInfo;
import com.meituan.android.knb.protocol.bridge.KnbBridgeCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * bridge注入的相关逻辑，在{@link #invokeJs(String, String)}中进行注入逻辑的管理
 */
public final class BridgeInitializer implements KnbBridgeCallback {

    public static final String TAG = "KnbBridgeInitializer";
    /**
     * Static patch hook that each PatchProxy guard in this class checks; when a patch is
     * installed, the guarded method dispatches to it and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public final KnbContext container;

    /**
     * 当前container中当前window(当前url的页面)的context。
     */
    public KnbPageInfo currentWindowContext;

    /**
     * Static, so all instances share one scheduler built on the executor from
     * Jarvis.obtainExecutor; only readBaseLibrary runs on it.
     */
    public static final Scheduler SCHEDULER;

    static {
        Paladin.record(1730109822862718654L);
        SCHEDULER = Schedulers.from(Jarvis.obtainExecutor());
    }

    public BridgeInitializer(KnbContext container) {
        this.container = container;
    }

    @Override
    public final void invokeJs(String urlSetId, String cacheable) {
        if (PatchProxy.isSupport(new Object[]{urlSetId, cacheable}, this, changeQuickRedirect, false, "8d6e0ea818145b9c6d2072f86f4967a8",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{urlSetId, cacheable}, this, changeQuickRedirect, false, "8d6e0ea818145b9c6d2072f86f4967a8");
            return;
        }
        // The start event is reported before any check, so even the empty-urlSetId failure below
        // comes after a start event.
        container.getRawView().reportEvent("knb.init.bridge.start");
        KnbLog.b("knb_bridge", TAG, "initBridge");
        // A null or empty urlSetId fails at once, before any asynchronous work starts.
        if (TextUtils.isEmpty(urlSetId)) {
            KnbLog.d("knb_bridge", TAG, "urlSetId is invalid");
            container.getRawView().reportError("initBridgeError", KnbError.BRIDGE_CHANNEL_INIT_CONTEXT_ERROR);
            KnbBridgeInjector.initBridgeFailedBack(container, "urlSetId is invalid", cacheable);
            return;
        }

        // Nothing runs until the zip below subscribes; subscribeOn keeps the current-URL read on
        // the main thread.
        Observable<String> fetchUrlObservable = Observable
                .create((Observable.OnSubscribe<String>) this::fetchWindowContext)
                .subscribeOn(AndroidSchedulers.mainThread());
        Observable<String> readJsObservable = Observable
                .create((Observable.OnSubscribe<String>) this::readBaseLibrary)
                .subscribeOn(SCHEDULER);
        // zip waits for one value from each source before calling packArgs; if either source
        // fails, onInitError runs instead. observeOn moves both outcomes back to the main thread.
        Observable.zip(
                fetchUrlObservable, readJsObservable,
                (url, baseLib) -> packArgs(url, baseLib))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        args -> injectBridge(urlSetId, cacheable, args),
                        throwable -> onInitError(cacheable, throwable));
    }

    /**
     * 获取当前页面最新context的URL，该方法会在调用线程发起回调，请注意切换线程
     */
    private void fetchWindowContext(Subscriber<? super String> subscriber) {
        if (PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, false, "81aa439105a1262de79ec90e505f462d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{subscriber}, this, changeQuickRedirect, false, "81aa439105a1262de79ec90e505f462d");
            return;
        }
        String url = container.getCurrentUrl();
        // Emits exactly one value and then completes, so zip has one URL to pair with the one
        // script.
        subscriber.onNext(url);
        subscriber.onCompleted();
    }

    private void readBaseLibrary(Subscriber<? super String> subscriber) {
        if (PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, false, "a67bd57dacb76124914fc5b1de35cd0d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{subscriber}, this, changeQuickRedirect, false, "a67bd57dacb76124914fc5b1de35cd0d");
            return;
        }
        container.getRawView().reportEvent("knb.init.bridge.read.base.library.start");
        // Runs on SCHEDULER, so loading the script does not block the main thread while the URL is
        // read.
        String baseLib = BridgeScriptLoader.getBridgeScript(container);
        subscriber.onNext(baseLib);
        subscriber.onCompleted();
    }

    private static Object[] packArgs(String url, String baseLib) {
        if (PatchProxy.isSupport(new Object[]{url, baseLib}, null, changeQuickRedirect, true, "524a5e1886b8609c95fd608afe934d5f", 4611686018427387904L)) {
            return (Object[]) PatchProxy.accessDispatch(new Object[]{url, baseLib}, null, changeQuickRedirect, true, "524a5e1886b8609c95fd608afe934d5f");
        }
        // Order matters: injectBridge reads index 0 as the URL and index 1 as the script.
        return new Object[]{url, baseLib};
    }

    private void injectBridge(String urlSetId, String cacheable, Object[] args) {
        if (PatchProxy.isSupport(new Object[]{urlSetId, cacheable, args}, this, changeQuickRedirect, false, "a729912ad634594be34b368dcb3d2420", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{urlSetId, cacheable, args}, this, changeQuickRedirect, false, "a729912ad634594be34b368dcb3d2420");
            return;
        }
        String url = (String) args[0];
        String baseLib = (String) args[1];
        injectBridgeForUrl(url, urlSetId, cacheable, baseLib);
    }

    private void onInitError(String cacheable, Throwable e) {
        if (PatchProxy.isSupport(new Object[]{cacheable, e}, this, changeQuickRedirect, false, "eac7460af062f478706b05dcf1cf6b7f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{cacheable, e}, this, changeQuickRedirect, false, "eac7460af062f478706b05dcf1cf6b7f");
            return;
        }
        // Any Throwable from either source or from the zip step ends here, and it is reported as
        // BASIC_LIBRARY_INJECTION_ERROR, unlike the other failure paths.
        KnbLog.a("knb_bridge", TAG, "initBridge failed", e);
        KnbBridgeInjector.initBridgeFailedBack(container, "Inject knb library unknown error", cacheable);
        container.getRawView().reportError("initBridgeError",
                KnbError.BASIC_LIBRARY_INJECTION_ERROR);
    }

    private void injectBridgeForUrl(String url, String urlSetId, String cacheable, String baseLibScript) {
        if (PatchProxy.isSupport(new Object[]{url, urlSetId, cacheable, baseLibScript}, this, changeQuickRedirect, false, "670cce29c4d85825d1a96cfc8e63bb1b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{url, urlSetId, cacheable, baseLibScript}, this, changeQuickRedirect, false, "670cce29c4d85825d1a96cfc8e63bb1b");
            return;
        }
        // An empty current URL is reported with the same error code as an empty urlSetId.
        if (TextUtils.isEmpty(url)) {
            KnbLog.c("knb_bridge", TAG, "url is empty");
            KnbBridgeInjector.initBridgeFailedBack(container, "url empty", cacheable);
            container.getRawView().reportError("initBridgeError",
                    KnbError.BRIDGE_CHANNEL_INIT_CONTEXT_ERROR);
            return;
        }
        KnbLog.b("knb_bridge", TAG, "Begin injecting bridge capabilities. url is " + url);
        // A null or empty result means the URL matched no id in urlSetId. Only the matched id, not
        // the full urlSetId, is passed on.
        String matchedId = UrlSetIdChecker.matchUrlSetId(url, urlSetId);
        KnbLog.b("knb_bridge", TAG, "Verification result: " + matchedId);
        if (TextUtils.isEmpty(matchedId)) {
            KnbLog.c("knb_bridge", TAG, "All of urlSetId are invalid.");
            KnbBridgeInjector.initBridgeFailedBack(container, "All of urlSetId are invalid.", cacheable);
            container.getRawView().reportError("initBridgeError", KnbError.URL_SET_ID_MATCH_ERROR);
            return;
        }
        // Passes currentWindowContext as it stands when the zipped result arrives. If the page
        // context changed in between, the newer context is used.
        boolean isInjectSuccess = KnbBridgeInjector.injectBridge(container, currentWindowContext,
                baseLibScript, cacheable, matchedId);
        if (!isInjectSuccess) {
            // A false return only triggers the failure callback; no reportError is raised on this
            // path.
            KnbBridgeInjector.initBridgeFailedBack(container, "Inject knb library error", cacheable);
        }
    }

    @Override
    public final void bindInfo(KnbPageInfo oldContext, KnbPageInfo newContext) {
        KnbLog.b("knb_bridge", TAG, "onKnbWindowContextChanged");
        // oldContext is ignored; only the newest context is kept, for the next injection.
        this.currentWindowContext = newContext;
    }
}
