/*
 * Implements the preload interface for host business code by forwarding requests to PreloadManager
 * and the PreloadManager2 helpers, then translating their callbacks. PreloadCallbackWrapper adapts
 * a nullable PreloadCallback to the internal Callback of PreloadResultData; on success it copies
 * the WebView flag, appId and target path into a PreloadMSCBizData. Each public method first asks
 * PatchProxy whether a patch is registered through changeQuickRedirect and, if one is, dispatches
 * to it instead of running its own body. The WebView-only and sub-process-aware paths cancel when
 * called outside the main process and start host initialization when MSCEnvHelper reports that it
 * has not run.
 */
package com.meituan.msc.modules.preload;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.framework.Callback;
import com.meituan.msc.common.lib.preload.IMSCPreloadBiz;
import com.meituan.msc.common.lib.preload.PreloadCallback;
import com.meituan.msc.common.lib.preload.PreloadMSCBizData;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ProcessUtils;

@Keep
public class MSCPreloadBizImpl implements IMSCPreloadBiz {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "MSCPreloadBizImpl";

    /**
     * Every forwarding method is a no-op when the wrapped callback is null, so callers may pass
     * null to fire a preload without listening for the outcome.
     */
    private static final class PreloadCallbackWrapper implements Callback<PreloadResultData> {

        public PreloadCallback callback;

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Instantiates a new Preload callback wrapper.
         *
         * @param callback the callback
         */
        public PreloadCallbackWrapper(@Nullable PreloadCallback callback) {
            // The patch check runs before the field is assigned, so when a patch handles
            // construction the callback field stays null and every forward below does nothing.
            Object[] objArr = {callback};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false,
                    "d665da6b816196ce04dc78a64cc0bb2f", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2,
                        false, "d665da6b816196ce04dc78a64cc0bb2f");
                return;
            }
            this.callback = callback;
        }

        @Override
        public void onCancel() {
            if (this.callback != null) {
                this.callback.onPreloadCancel();
            }
        }

        @Override
        public void onFail(String str, Exception exc) {
            if (this.callback != null) {
                this.callback.onPreloadFailed(str, exc);
            }
        }

        @Override
        public void onSuccess(PreloadResultData result) {
            if (this.callback != null) {
                this.callback.onPreloadSuccess(convertResult(result));
            }
        }

        /**
         * Only these three fields are carried over. The result argument must be non-null, because
         * its fields are read directly.
         */
        private PreloadMSCBizData convertResult(PreloadResultData result) {
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect2, false,
                    "e4d745dc470b75fbd1234ab8517da4c4", 4611686018427387904L)) {
                return (PreloadMSCBizData) PatchProxy.accessDispatch(new Object[]{result}, this,
                        changeQuickRedirect2, false, "e4d745dc470b75fbd1234ab8517da4c4");
            }
            PreloadMSCBizData preloadMSCBizData = new PreloadMSCBizData();
            preloadMSCBizData.preloadWebView = result.preloadWebView;
            preloadMSCBizData.appId = result.appId;
            preloadMSCBizData.targetPath = result.targetPath;
            return preloadMSCBizData;
        }
    }

    static {
        Paladin.record(263238090768494720L);
    }

    /**
     * Preload biz.
     *
     * @param appId    appId to preload
     * @param callback the callback
     */
    @Override
    public void preloadBiz(Context context, String appId, String targetPath, PreloadCallback callback) {
        // A fresh wrapper is built for each request, so callbacks from separate calls share no
        // state. Unlike the WebView-only path, this method leaves process and initialization
        // checks to PreloadManager.
        Object[] objArr = { context, appId, targetPath, callback };
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1d10056b385c3ea11368bdc7aa4eefdb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1d10056b385c3ea11368bdc7aa4eefdb");
            return;
        }
        PreloadManager.getInstance().preloadBiz(context, appId, targetPath, new PreloadCallbackWrapper(callback));
    }

    @Override
    public void preloadBiz(Context context, String appId, String targetPath, boolean z, String targetPath2, PreloadCallback preloadCallback) {
        // The boolean is boxed as a Byte for the patch argument array; for example, z=true becomes
        // Byte 1 and false becomes Byte 0.
        Object[] objArr = {context, appId, targetPath, Byte.valueOf(z ? (byte) 1 : 0), targetPath2, preloadCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false,
                "858781fba2cc3d50a1588770d82125e2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "858781fba2cc3d50a1588770d82125e2");
        } else {
            PreloadManager.getInstance().preloadBiz(context, appId, targetPath, z, targetPath2, new PreloadCallbackWrapper(preloadCallback));
        }
    }

    /**
     * Preload biz web view only.
     *
     * @param callback the callback
     */
    @Override
    public void preloadBizWebViewOnly(Context context, final String appId, final PreloadCallback callback) {
        Object[] objArr = {context, appId, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1f52740dabd614128649b26d148cf567", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1f52740dabd614128649b26d148cf567");
            return;
        }
        ReporterLogger.d(TAG, "#preloadBizWebViewOnly, start");
        // Outside the main process the request is cancelled at once: no WebView work starts, and
        // the callback, if non-null, receives onPreloadCancel.
        if (!ProcessUtils.isMainProcess(context)) {
            ReporterLogger.d(TAG, appId + " call preloadBiz at sub process, cancel preloadBizWebViewOnly");
            if (callback != null) {
                callback.onPreloadCancel();
            }
            return;
        }
        // Host initialization is started only when it has not yet run. The WebView preload below
        // is requested as soon as this call returns.
        if (!MSCEnvHelper.isInited()) {
            MSCEnvHelper.startHostInit(context);
        }
        // The EngineContext handed to onSuccess is not read. Success is reported as a
        // PreloadMSCBizData carrying only appId and preloadWebView=true, with targetPath left
        // unset.
        Callback<EngineContext> placeholderCallback = new Callback<EngineContext>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onCancel() {
                ReporterLogger.d(TAG, "#preloadBizWebViewOnly, cancel");
                if (callback != null) {
                    callback.onPreloadCancel();
                }
            }

            @Override
            public final void onFail(String str, Exception exc) {
                ReporterLogger.d(TAG, "#preloadBizWebViewOnly, fail");
                if (callback != null) {
                    callback.onPreloadFailed(str, exc);
                }
            }

            @Override
            public final void onSuccess(EngineContext engineContext) {
                ReporterLogger.d(TAG, "#preloadBizWebViewOnly, success");
                if (callback != null) {
                    PreloadMSCBizData preloadMSCBizData = new PreloadMSCBizData();
                    preloadMSCBizData.appId = appId;
                    preloadMSCBizData.preloadWebView = true;
                    callback.onPreloadSuccess(preloadMSCBizData);
                }
            }
        };
        PreloadManager2.webViewPreloader.preloadWebView(appId, placeholderCallback);
    }

    @Override
    public void preloadMSCAppSupportSubProcessBiz(Context context, String appId, String targetPath, boolean preloadWebView, PreloadCallback callback) {
        Object[] objArr = {context, appId, targetPath, Byte.valueOf(preloadWebView ? (byte) 1 : 0), callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false,
                "42113f8bc6228102aff69898ccf34e25",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2,
                    false, "42113f8bc6228102aff69898ccf34e25");
            return;
        }
        PreloadManager preloadManager = PreloadManager.getInstance();
        Callback<PreloadResultData> mPreLoadCallback = new PreloadCallbackWrapper(callback);
        // The PreloadManager patch check is repeated here using that class's own
        // changeQuickRedirect and method key. As a result, a patch for PreloadManager's preload
        // entry also takes over this path, even though the manager method is never called
        // directly.
        Object[] objArr2 = {context, appId, targetPath, Byte.valueOf(preloadWebView ? (byte) 1 : 0), mPreLoadCallback};
        ChangeQuickRedirect changeQuickRedirect3 = PreloadManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, preloadManager, changeQuickRedirect3, false,
                "79c18c2fd7f730c34affbe0e3e75b625", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, preloadManager, changeQuickRedirect3,
                    false, "79c18c2fd7f730c34affbe0e3e75b625");
        } else if (!ProcessUtils.isMainProcess(context)) {
            String msg = appId + " call preloadBiz at sub process, cancel preloadMSCAppSupportSubProcessBiz";
            ReporterLogger.d(preloadManager.tag, msg);
            mPreLoadCallback.onCancel();
        } else {
            if (!MSCEnvHelper.isInited()) {
                // A null context cannot start host initialization, so the request is cancelled
                // instead. When the environment is already initialized, a null context passes
                // through unchecked.
                if (context == null) {
                    ReporterLogger.d(preloadManager.tag, appId, "preloadBiz context is null");
                    mPreLoadCallback.onCancel();
                    return;
                }
                MSCEnvHelper.startHostInit(context);
            }
            // Null is passed for the two extra arguments, and the wrapper is handed on, so success
            // arrives through convertResult as a PreloadMSCBizData.
            PreloadManager2.preloadApp(appId, targetPath, preloadWebView, null, null, mPreLoadCallback);
        }
    }
}
