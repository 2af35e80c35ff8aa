/*
 * Serves as the entry to the main-document request pipeline. The constructor registers the
 * DomCache, DocPrefetch, Offline and Network interceptors and sorts them by ascending priority.
 * handleMainDocRequest then runs a request through them with an IndexedInterceptorChain starting
 * at index 0 and returns whatever the chain returns. isInterceptEnabled is a separate check that
 * reads a URL blacklist and a global switch from the context's services.
 */
package com.meituan.android.knb.request;

import android.text.TextUtils;

import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.protocol.KnbContext;
import com.meituan.android.knb.request.config.RequestBlacklistConfig;
import com.meituan.android.knb.request.config.RequestConfig;
import com.meituan.android.knb.request.interceptor.DocPrefetchInterceptor;
import com.meituan.android.knb.request.interceptor.DomCacheInterceptor;
import com.meituan.android.knb.request.interceptor.NetworkInterceptor;
import com.meituan.android.knb.request.interceptor.OfflineInterceptor;
import com.meituan.android.paladin.Paladin;
import com.meituan.mtwebkit.MTWebResourceRequest;
import com.meituan.mtwebkit.MTWebResourceResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 请求拦截器链入口
 * 核心方法为 handleMainDocRequest()
 */
public final class RequestHandler2 {
    public static final String TAG = "KnbRequestHandler";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4383273150507501192L);
    }

    /**
     * 请求拦截器列表
     */
    public List<IKnbRequestInterceptor> interceptors = new ArrayList<>();
    /**
     * 宿主上下文
     */
    public final KnbContext context;

    /**
     * 上下文初始化
     */
    public RequestHandler2(KnbContext context) {
        // context is assigned before the patch check, so it is set even when a patch replaces the
        // rest of the constructor.
        this.context = context;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "44f3cb75a7294e6d919a7933f79e7916", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "44f3cb75a7294e6d919a7933f79e7916");
            return;
        }

        // 注册拦截器
        interceptors.add(new DomCacheInterceptor(context));
        interceptors.add(new DocPrefetchInterceptor(context));
        interceptors.add(new OfflineInterceptor(context));
        // Collections.sort is stable, so interceptors with equal priority keep this registration
        // order, with DomCache first and Network last.
        interceptors.add(new NetworkInterceptor(context));
        // 按 getPriority() 升序排序，值越小越先执行
        Collections.sort(interceptors, new PriorityComparator(this));
    }

    /**
     * 检查当前页面是否启用拦截器链路
     * <p>URL 黑名单未命中且 interceptorEnabled 全局开关打开时返回 true，其余情况（含异常）返回 false</p>
     * @return true 表示当前页面走拦截器链路
     */
    public final boolean isInterceptEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e7d2c726f00f679ee0a1653e7b2e17bf", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e7d2c726f00f679ee0a1653e7b2e17bf");
        }
        try {
            RequestBlacklistConfig config = context.getService(
                    RequestBlacklistConfig.class, new RequestBlacklistConfig());
            if (config != null) {
                boolean inBlacklist = false;
                // The value matched against the blacklist is the page params' subtitle. A match
                // skips the interceptor chain for this page.
                String currentUrl = context.getPageParams().getSubtitle();

                // A null id set or an empty page value is logged as an error but counts as not
                // blacklisted. The decision then falls through to the global switch.
                if (config.urlSetIds == null || TextUtils.isEmpty(currentUrl)) {
                    KnbLog.error("knb_request", "KnbRequestBlacklistConfig", "URL_SET_ID 为空");
                } else {
                    inBlacklist = config.urlSetIds.contains(currentUrl);
                }

                if (!inBlacklist) {
                    // Example: a page absent from urlSetIds with interceptorEnabled true gives
                    // true. A page present in urlSetIds gives false whatever the switch says.
                    return context.getService(RequestConfig.class, new RequestConfig()).interceptorEnabled;
                }
            }
        } catch (Exception e) {
            // Any exception while reading the configs disables the chain instead of propagating.
            return false;
        }
        return false;
    }


    /**
     * 获取请求响应
     * @param request 待处理请求
     * @return 处理后响应
     */
    public final MTWebResourceResponse handleMainDocRequest(MTWebResourceRequest request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "3f5bbd63051f400b8867d0961a991193", 4611686018427387904L)) {
            return (MTWebResourceResponse) PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "3f5bbd63051f400b8867d0961a991193");
        }
        // 校验参数不为空且拦截器列表不为空
        if (request == null || interceptors == null || interceptors.isEmpty()) {
            // A null request or an empty list is logged and returns null before any chain is
            // built.
            KnbLog.warn(context, "knb_request", TAG, "getMainDocResponse failed, request is null or interceptors is empty");
            return null;
        }
        try {
            /* 维护拦截器列表、请求和当前执行位置，通过递归+索引遍历拦截器列表 */
            IKnbRequestInterceptor.Chain chain = new IndexedInterceptorChain(context, interceptors, request, 0);
            // Each chain level already catches interceptor exceptions and returns null, so the
            // catch below is only a backstop for anything thrown outside those calls.
            return chain.proceed(request);
        } catch (Exception e) {
            KnbLog.error(context, "knb_request", TAG, "getMainDocResponse failed", e);
        }
        return null;
    }

    /**
     * 注册拦截器并按优先级排序
     */
    private void registerInterceptors() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "44f3cb75a7294e6d919a7933f79e7916", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "44f3cb75a7294e6d919a7933f79e7916");
            return;
        }
        // Appends to the existing list rather than replacing it. Calling this after the
        // constructor therefore leaves two entries for each interceptor.
        interceptors.add(new DomCacheInterceptor(context));
        interceptors.add(new DocPrefetchInterceptor(context));
        interceptors.add(new OfflineInterceptor(context));
        interceptors.add(new NetworkInterceptor(context));
        Collections.sort(interceptors, new PriorityComparator(this));
    }
}
