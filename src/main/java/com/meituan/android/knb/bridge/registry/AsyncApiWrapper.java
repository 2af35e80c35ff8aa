/*
 * Exposes KNB container bridge calls as MSI API methods in the "knb" scope, and each one hands its
 * API name, request object (or null when it takes none) and callback to the private asyncInvoke.
 * asyncInvoke reads the KnbContext and KnbPageInfo cached against the callback's apiRequest, asks
 * the KnbApiManager singleton for the BridgeApi under that name, and passes the callback and
 * params to it when it is an AsyncInvoker. Nothing is returned, so the implementation must answer
 * through the MsiCallback. A lookup miss or any exception is logged and answered with
 * NOT_IMPLEMENT instead, and every method, asyncInvoke included, first lets PatchProxy take over
 * the call.
 */
package com.meituan.android.knb.bridge.registry;

import android.support.annotation.Keep;

import com.meituan.android.knb.bridge.api.AsyncInvoker;
import com.meituan.android.knb.bridge.api.BridgeApi;
import com.meituan.android.knb.bridge.api.app_api.AddRequestSignatureParam;
import com.meituan.android.knb.bridge.api.manager.KnbApiManager;
import com.meituan.android.knb.bridge.api.webview_api.KnbStatusBarStyleParam;
import com.meituan.android.knb.bridge.api.webview_api.OpenPageParam;
import com.meituan.android.knb.bridge.api.webview_api.PrefetchDataRequest;
import com.meituan.android.knb.bridge.api.window_api.NavigationItemParam;
import com.meituan.android.knb.bridge.api.window_api.SetNavigationBarHiddenParam;
import com.meituan.android.knb.bridge.util.BridgeScriptLoader;
import com.meituan.android.knb.bridge.util.KnbBridgeInjector;
import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.protocol.KnbContext;
import com.meituan.android.knb.protocol.KnbPageInfo;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.api.ApiResponse;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * KNB通用容器API-异步处理
 */
@Keep
public class AsyncApiWrapper implements IMsiApi {

    /**
     * Log tag passed to KnbLog.logError when an API call cannot be served.
     */
    public static final String TAG = "AsyncApiWrapper";
    /**
     * Static hook handed to every PatchProxy.isSupport check in this class; a method runs its own
     * body only when that check returns false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4599458824499252595L);
    }

    // ==================== WebView基础控制 ====================

    /**
     * 关闭页面
     */
    @MsiApiMethod(name = "closePage", scope = "knb")
    public void closePage(MsiCallback msiCallback) {
        // Same prologue in every method here: the arguments are boxed into an array, and if
        // PatchProxy.isSupport reports a replacement, PatchProxy.accessDispatch runs it and the
        // method returns without reaching asyncInvoke. Each method uses its own distinct key
        // string, the same one in both calls.
        Object[] args = {msiCallback};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "8788f03c8d0c58aac0158c0d7c97754b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "8788f03c8d0c58aac0158c0d7c97754b");
            return;
        }
        // closePage has no request object, so null is passed as params and the implementation gets
        // only the callback to answer.
        asyncInvoke("closePage", null, msiCallback);
    }

    // ==================== WebView页面导航 ====================

    /**
     * 打开页面
     */
    @MsiApiMethod(name = "openPage", request = OpenPageParam.class, scope = "knb")
    public void openPage(OpenPageParam param, MsiCallback msiCallback) {
        Object[] args = {param, msiCallback};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "438525ddcb23d9b71aa7841e2d609b84",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "438525ddcb23d9b71aa7841e2d609b84");
            return;
        }
        // The OpenPageParam is passed on unchanged as an Object, and the AsyncInvoker found for
        // "openPage" must interpret it.
        asyncInvoke("openPage", param, msiCallback);
    }

    // ==================== 安全相关 ====================

    /**
     * 添加请求签名
     */
    @MsiApiMethod(name = "addRequestSignature", request = AddRequestSignatureParam.class, scope = "knb")
    public void addRequestSignature(AddRequestSignatureParam param, MsiCallback msiCallback) {
        Object[] args = {param, msiCallback};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "82f97feef078233ca89941f9fa4788cc",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "82f97feef078233ca89941f9fa4788cc");
            return;
        }
        asyncInvoke("addRequestSignature", param, msiCallback);
    }

    // ==================== 界面UI控制 ====================

    /**
     * 设置StatusBar字体颜色与背景色
     */
    @MsiApiMethod(name = "setStatusBarStyle", request = KnbStatusBarStyleParam.class, scope = "knb")
    public void setStatusBarStyle(KnbStatusBarStyleParam param, MsiCallback msiCallback) {
        Object[] args = {param, msiCallback};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "707d7c953a5235dfc2e0fa9c84c3601c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "707d7c953a5235dfc2e0fa9c84c3601c");
            return;
        }
        asyncInvoke("setStatusBarStyle", param, msiCallback);
    }

    /**
     * 隐藏或显示导航栏
     */
    @MsiApiMethod(name = "setNavigationBarHidden", request = SetNavigationBarHiddenParam.class, scope = "knb")
    public void setNavigationBarHidden(SetNavigationBarHiddenParam param, MsiCallback msiCallback) {
        Object[] args = {param, msiCallback};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "dfd545329aea51e281496ffef21e1882",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "dfd545329aea51e281496ffef21e1882");
            return;
        }
        asyncInvoke("setNavigationBarHidden", param, msiCallback);
    }

    // ==================== 导航栏按钮 ====================

    /**
     * 设置左左按钮
     */
    @MsiApiMethod(name = "setLLButton", request = NavigationItemParam.class, scope = "knb")
    public void setLlButton(NavigationItemParam param, MsiCallback msiCallback) {
        Object[] args = {param, msiCallback};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "9abc93b4eb3b5c3d493229d5f44955cd",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "9abc93b4eb3b5c3d493229d5f44955cd");
            return;
        }
        // The lookup key is this string, which matches the annotation name "setLLButton" and not
        // the Java method name setLlButton; the other three button methods follow the same
        // pattern.
        asyncInvoke("setLLButton", param, msiCallback);
    }

    /**
     * 设置左右按钮
     */
    @MsiApiMethod(name = "setLRButton", request = NavigationItemParam.class, scope = "knb")
    public void setLrButton(NavigationItemParam param, MsiCallback msiCallback) {
        Object[] args = {param, msiCallback};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "870f34ff734154acfe9c54ce99747363",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "870f34ff734154acfe9c54ce99747363");
            return;
        }
        asyncInvoke("setLRButton", param, msiCallback);
    }

    /**
     * 设置右左按钮
     */
    @MsiApiMethod(name = "setRLButton", request = NavigationItemParam.class, scope = "knb")
    public void setRlButton(NavigationItemParam param, MsiCallback msiCallback) {
        Object[] args = {param, msiCallback};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ccc2e98ef05b3b2b0fe3219866a40df3",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "ccc2e98ef05b3b2b0fe3219866a40df3");
            return;
        }
        asyncInvoke("setRLButton", param, msiCallback);
    }

    /**
     * 设置右右按钮
     */
    @MsiApiMethod(name = "setRRButton", request = NavigationItemParam.class, scope = "knb")
    public void setRrButton(NavigationItemParam param, MsiCallback msiCallback) {
        Object[] args = {param, msiCallback};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "6623a23a419e3b176ff9c0a84000b4c5",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "6623a23a419e3b176ff9c0a84000b4c5");
            return;
        }
        asyncInvoke("setRRButton", param, msiCallback);
    }

    // ==================== 场外预请求API ====================

    @MsiApiMethod(name = "prefetchDataAsync", request = PrefetchDataRequest.class, scope = "knb")
    public void asyncPrefetchData(PrefetchDataRequest prefetchDataRequest, MsiCallback msiCallback) {
        Object[] args = {prefetchDataRequest, msiCallback};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "2f685af10a6a14b66279dffd232bfaca",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "2f685af10a6a14b66279dffd232bfaca");
            return;
        }
        // Registered as "prefetchDataAsync", separate from the synchronous "prefetchDataSync" in
        // SyncApiWrapper; this method returns nothing, so any prefetched data must come back
        // through msiCallback.
        asyncInvoke("prefetchDataAsync", prefetchDataRequest, msiCallback);
    }

    // ==================== 预渲染 ====================

    /**
     * 预渲染通知框架准备成功
     */
    @MsiApiMethod(name = "prerenderSuccess", scope = "knb")
    public void prerenderSuccess(MsiCallback msiCallback) {
        Object[] args = {msiCallback};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "4c90d0b7b842014ae8ac8d2aa9fb8379",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "4c90d0b7b842014ae8ac8d2aa9fb8379");
            return;
        }
        // Like closePage and focusWebView, this carries no request object, so the implementation
        // receives null as params.
        asyncInvoke("prerenderSuccess", null, msiCallback);
    }

    // ==================== 端能力相关 ====================

    /**
     * 聚焦WebView
     */
    @MsiApiMethod(name = "focusWebView", scope = "knb")
    public void focusWebView(MsiCallback msiCallback) {
        Object[] args = {msiCallback};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b6678e4ff2eaca9b04cda2c83c20cd78",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "b6678e4ff2eaca9b04cda2c83c20cd78");
            return;
        }
        asyncInvoke("focusWebView", null, msiCallback);
    }

    // ==================== 统一异步调用方法 ====================

    /**
     * 统一的异步调用方法，供所有异步API使用
     *
     * @param apiName API名称
     * @param params 请求参数（可为null）
     * @param msiCallback MSI回调对象
     */
    @Keep
    private void asyncInvoke(String apiName, Object params, MsiCallback msiCallback) {
        // The PatchProxy check also covers this private helper, so one replacement can take over
        // the shared lookup for every public method that reaches it.
        Object[] args = {apiName, params, msiCallback};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b9a3df8e8fa2830b8a47a6de9ef1f183",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "b9a3df8e8fa2830b8a47a6de9ef1f183");
            return;
        }
        try {
            // Both contexts come from a weak cache keyed by the callback's apiRequest, so
            // msiCallback must be non-null. A cached value of another type makes the cast throw,
            // and the catch below turns that into a NOT_IMPLEMENT reply.
            KnbContext knbContext = (KnbContext) BridgeScriptLoader.getWeakCache(msiCallback.apiRequest, "knbContext");
            KnbPageInfo windowContext = (KnbPageInfo) BridgeScriptLoader.getWeakCache(msiCallback.apiRequest, "knbWindowContext");
            // The page info and container context are passed to the lookup along with the name.
            BridgeApi implementApi = KnbApiManager.getInstance().getApi(apiName, windowContext, knbContext);
            // instanceof is false for null, so an unknown name and an implementation that is not
            // an AsyncInvoker both take the else branch.
            if (implementApi instanceof AsyncInvoker) {
                ((AsyncInvoker) implementApi).asyncInvoke(msiCallback, params);
            } else {
                // The miss is reported against the container context only on this path; other
                // exceptions skip this report.
                KnbBridgeInjector.reportApiNotFound(knbContext, apiName);
                // Throwing sends the miss through the catch below, which logs it and sends the
                // NOT_IMPLEMENT reply.
                throw new Exception("API 暂未实现");
            }
        } catch (Exception e) {
            // Every exception lands here, including one thrown inside the implementation's own
            // asyncInvoke, and each is logged with the same "not found" wording.
            KnbLog.logError("knb_bridge", TAG, "API: " + apiName + " 未找到实现方法", e);
            // The caller is answered through the callback with NOT_IMPLEMENT, a message holding
            // the API name and exception text, and an ApiError built from the exception. For a
            // plain miss the message ends with the text thrown above.
            msiCallback.respond(ApiResponse.NOT_IMPLEMENT, "API: " + apiName + " 未找到实现方法: " + e.getMessage(), ApiError.fromException(e));
        }
    }
}
