/*
 * Walks an ordered list of request interceptors one position at a time. Each proceed call takes
 * the interceptor at this chain's index and builds a new chain fixed at index + 1 for it to
 * continue with. An interceptor that accepts the request receives that next chain and decides
 * itself whether to call proceed on it. One that declines is passed over by proceeding directly.
 * The recursion ends with null once the index reaches the list size, so null means no interceptor
 * produced a response.
 */
package com.meituan.android.knb.request;

import android.support.annotation.NonNull;

import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.protocol.KnbContext;
import com.meituan.android.paladin.Paladin;
import com.meituan.mtwebkit.MTWebResourceRequest;
import com.meituan.mtwebkit.MTWebResourceResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 基于索引的拦截器链实现
 * 维护拦截器列表、请求和当前执行位置，通过递归+索引遍历拦截器列表
 */
public final class IndexedInterceptorChain implements IKnbRequestInterceptor.Chain {
    public static final String TAG = "KnbInterceptorChainWithIndex";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7368469443744354238L);
    }

    public KnbContext context;
    /**
     * 请求拦截器列表
     */
    public List<IKnbRequestInterceptor> interceptors;
    /**
     * 当前处理的请求
     */
    public MTWebResourceRequest request;
    /**
     * 当前拦截器位置索引
     */
    public int index;

    /**
     * 上下文、拦截器列表和当前索引初始化
     * @param context 宿主上下文
     * @param interceptors 拦截器列表
     * @param request 当前请求
     * @param index 当前处理的拦截器索引
     */
    public IndexedInterceptorChain(@NonNull KnbContext context, @NonNull List<IKnbRequestInterceptor> interceptors, @NonNull MTWebResourceRequest request, int index) {
        if (PatchProxy.isSupport(new Object[]{context, interceptors, request, index}, this, changeQuickRedirect, false, "3a75b2f423c1accd2ac9ea4bd5fb612f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, interceptors, request, index}, this, changeQuickRedirect, false, "3a75b2f423c1accd2ac9ea4bd5fb612f");
            return;
        }
        this.context = context;
        this.interceptors = interceptors;
        this.request = request;
        this.index = index;
    }

    @Override
    public final MTWebResourceRequest request() {
        // Returns the request given at construction, not the argument passed to proceed. A next
        // chain is built with proceed's argument, so an interceptor that proceeds with a changed
        // request hands the change on.
        return request;
    }

    @Override
    public final MTWebResourceResponse proceed(MTWebResourceRequest request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "6273bf7f4b3d33a6aaa88d5a05b6bc13", 4611686018427387904L)) {
            return (MTWebResourceResponse) PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "6273bf7f4b3d33a6aaa88d5a05b6bc13");
        }
        // 当前索引超过列表大小，返回结束
        if (index >= interceptors.size()) {
            // With four interceptors, the chain built at index 4 stops here. An empty list returns
            // null at index 0.
            return null;
        }

        // 取当前索引处的拦截器
        IKnbRequestInterceptor interceptor = interceptors.get(index);
        // 索引增长后形成新的链
        IKnbRequestInterceptor.Chain next = new IndexedInterceptorChain(context, interceptors, request, index + 1);

        // 拦截器拦截链传递
        try {
            if (interceptor.shouldIntercept(request)) {
                return interceptor.intercept(next);
            } else {
                // Proceeding directly skips this interceptor, and the next one sees the same
                // request.
                return next.proceed(request);
            }
        } catch (Exception e) {
            // Each nested proceed runs inside its own try, so an exception deep in the list is
            // logged at that depth. Every caller above it then just receives null.
            KnbLog.error(context, "knb_request", TAG, "intercept chain proceed failed", e);
            return null;
        }
    }
}
