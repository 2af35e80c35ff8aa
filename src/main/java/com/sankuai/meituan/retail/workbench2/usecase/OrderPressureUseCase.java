/*
 * Sends an order-taking pressure query over WMNetwork and hands the reply to the presenter's
 * callback through PressureSubscriber. onRequest casts the incoming request to PressureParams and
 * passes its pressureQuery string unchanged to OrderPressureService.queryTakingPressure. It
 * registers the call with a new PressureSubscriber and the presenter's tag. PressureSubscriber
 * keeps this instance and reports through its callback.
 */
package com.sankuai.meituan.retail.workbench2.usecase;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.TaggedPresenter;
import com.sankuai.meituan.wmnetwork.WMNetwork;

public final class OrderPressureUseCase extends TaggedPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4008857420718138884L);
    }

    @Override
    public final void onRequest(@Nullable BasePresenter3.Request2 request) {
        // The cast runs before the null check. A null request casts to null and reaches the early
        // return below, while a Request2 of any other type throws ClassCastException here.
        PressureParams params = (PressureParams) request;
        // When PatchProxy reports a replacement for this method through changeQuickRedirect, the
        // call goes there and the body below is skipped; every guarded method in these files works
        // the same way.
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect,
                false, "f815d620ec91f482a7fe952643549203", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect,
                    false, "f815d620ec91f482a7fe952643549203");
            return;
        }
        // A null request sends nothing and never touches the callback, so the caller gets neither
        // a result nor a completion.
        if (params == null) return;
        WMNetwork.request(WMNetwork.getService(OrderPressureService.class)
                .queryTakingPressure(params.pressureQuery), new PressureSubscriber(this), tag);
    }

    public OrderPressureUseCase(String tag) {
        super(tag);
        // super(tag) must run first under Java's rules, so the tag reaches TaggedPresenter even
        // when the constructor body is redirected.
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect,
                false, "c083e6e094f43f04ffc6dcb2f2512334", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect,
                    false, "c083e6e094f43f04ffc6dcb2f2512334");
            return;
        }
    }

    /**
     * Does the same request as onRequest but takes PressureParams directly, and uses the same
     * dispatch string as onRequest.
     */
    private void queryPressure(@Nullable PressureParams params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect,
                false, "f815d620ec91f482a7fe952643549203", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect,
                    false, "f815d620ec91f482a7fe952643549203");
            return;
        }
        if (params == null) return;
        WMNetwork.request(WMNetwork.getService(OrderPressureService.class)
                .queryTakingPressure(params.pressureQuery), new PressureSubscriber(this), tag);
    }

    /**
     * Request payload whose pressureQuery is sent as is, including null.
     */
    public static final class PressureParams implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String pressureQuery;
    }
}
