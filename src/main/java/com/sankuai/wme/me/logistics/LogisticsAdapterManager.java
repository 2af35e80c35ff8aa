/*
 * Implements ILogistics by handing each call to the logistics data layer and keeping no state
 * between calls. requestLogistics sends a setAutoDeliveryTime request built from the given time,
 * with the caller's callback and tag. getDelayTimeInfo returns the Observable from
 * DelayTimeProvider.fetchDelayTime unchanged.
 */
package com.sankuai.wme.me.logistics;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.logistics.DelayTimeInfo;
import com.sankuai.wme.logistics.ILogistics;
import com.sankuai.wme.me.logistics.data.DelayTimeProvider;
import com.sankuai.wme.me.logistics.data.LogisticsService;

import rx.Observable;

public class LogisticsAdapterManager implements ILogistics {
    /**
     * Read by the PatchProxy guard that opens each method; when that guard reports support, the
     * call is dispatched and the normal body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.register("7b5d7674d44ab04449f64cfbd9de7318");
    }

    /**
     * The time string goes to setAutoDeliveryTime as given, with no check here; the reply is
     * delivered to the supplied callback and the request carries the caller's tag.
     */
    @Override
    public final void requestLogistics(String tag, String time, ResponseCallback<StringResponse> callback) {
        Object[] objArr = {tag, time, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "969e55a6ff2953a27b6551b50ebcbb9f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "969e55a6ff2953a27b6551b50ebcbb9f");
            return;
        }
        WMNetwork.sendRequest(WMNetwork.getService(LogisticsService.class).setAutoDeliveryTime(time), callback, tag);
    }

    /**
     * Returns the provider's Observable as is, without subscribing to it; the patched branch casts
     * the dispatched result to Observable instead.
     */
    @Override
    public final Observable<DelayTimeInfo.DelayTimeResponse> getDelayTimeInfo() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3856ec353efc9dc7cf0ee15944dd550f", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3856ec353efc9dc7cf0ee15944dd550f");
        }
        return DelayTimeProvider.fetchDelayTime();
    }
}
