/*
 * Asks OrderTabTipService for the tip of one order tab and hands the reply to the presenter's
 * callback through TabTipSubscriber. onRequest casts the request to TabTipParams and sends
 * queryTabTip with its integer tabTipType over WMNetwork under the presenter's tag.
 * TabTipSubscriber then turns the response into onResult or onComplete on this instance's
 * callback.
 */
package com.sankuai.meituan.retail.workbench2.usecase;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.TaggedPresenter;
import com.sankuai.meituan.wmnetwork.WMNetwork;

public final class OrderTabTipUseCase extends TaggedPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6726680294460377586L);
    }

    @Override
    public final void onRequest(@Nullable BasePresenter3.Request2 request) {
        // The cast comes before the null check, so null passes through to the early return, while
        // a Request2 of any other type throws ClassCastException.
        TabTipParams params = (TabTipParams) request;
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect,
                false, "18d14bef06eb5a2470ddfbf04fc2c3e7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect,
                    false, "18d14bef06eb5a2470ddfbf04fc2c3e7");
            return;
        }
        // No params means no network call and no callback at all.
        if (params == null) return;
        WMNetwork.request(WMNetwork.getService(OrderTabTipService.class)
                .queryTabTip(params.tabTipType), new TabTipSubscriber(this), tag);
    }

    public OrderTabTipUseCase(String tag) {
        super(tag);
        // The tag is already passed to TaggedPresenter by super(tag) before this guard can
        // redirect the body.
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect,
                false, "b3d21e8bd48265dae5fad373086017da", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect,
                    false, "b3d21e8bd48265dae5fad373086017da");
            return;
        }
    }

    /**
     * Same query as onRequest, taking TabTipParams directly under the same dispatch string.
     */
    private void queryTabTip(@Nullable TabTipParams params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect,
                false, "18d14bef06eb5a2470ddfbf04fc2c3e7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect,
                    false, "18d14bef06eb5a2470ddfbf04fc2c3e7");
            return;
        }
        if (params == null) return;
        WMNetwork.request(WMNetwork.getService(OrderTabTipService.class)
                .queryTabTip(params.tabTipType), new TabTipSubscriber(this), tag);
    }

    /**
     * tabTipType is a plain int, so a params object that never sets it sends 0.
     */
    public static final class TabTipParams implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int tabTipType;
    }
}
