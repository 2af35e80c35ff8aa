/*
 * Host-side contract a page exposes to its modules. It gives access to the Android context (strong
 * and weak), the JS bridge, page params and URLs, title and load state, a page controller and a
 * callback. It also offers JS evaluation, URL loading, prerendering and lookup of modules and
 * services. The setters for controller, callback and params pair with matching getters.
 */
package com.meituan.android.knb.protocol;

import android.content.Context;
import android.support.annotation.UiThread;

import com.meituan.android.knb.common.raptor.KnbRaptorReporter;
import com.meituan.mtwebkit.MTValueCallback;

import java.lang.ref.WeakReference;
import java.util.Map;

public interface KnbContext {

    // 上下文
    WeakReference<Context> getWeakContext();

    Context getContext();

    void attachContext(Context context);

    // Raptor

    KnbRaptorReporter getRawView();

    void setPageController(KnbPageController controller);

    /**
     * @return 设置的KNBCallback回调
     */
    KnbCallback getCallback();

    void setCallback(KnbCallback callback);

    /**
     * The MTValueCallback receives the result of evaluating the script.
     */
    void evaluateJs(String js, MTValueCallback callback);

    // Bridge

    KnbProtocol getBridge();

    void setParams(Map<String, Object> m);

    void setPageTitle(String s2);

    Map<String, Object> getParamsMap();

    void setBackUrl(String url);

    // 获取referer
    String getReferer();

    String getOriginUrl();

    KnbPageParams getPageParams();

    /**
     * 获取webview只读
     */
    @UiThread
    String getCurrentUrl();

    boolean isRendering();

    String getTitleText();

    void loadUrl(String url);

    String getAppName();

    String getUserAgent();

    String getOpenId();

    void reset();

    PrerenderResult prerenderPage(String url, KnbPageParams innerParams);

    /**
     * The load state is a plain int; its meaning is left to implementations, and getLoadState
     * reads it back.
     */
    void setLoadState(int loadState);

    int getLoadState();

    KnbPageController getPageController();

    // Module协议

    KnbNamed getModule(KnbModuleType type);

    <T> T getService(Class<T> cls, T def);
}
