/*
 * Receives the result of an order-list request made for a QuickPublishModel and turns it into bus
 * events. On success it posts a loaded event carrying the OrderList; on failure it posts an error
 * event wrapping the platform id, message and code. After posting, each callback maps the model's
 * platform id to a report name, which only id 3 has, and sends that name with the current time in
 * seconds through EventNotifier. For any other id it logs the id and sends nothing.
 */
package com.meituan.banma.errand.quickpublish.model;

import android.text.TextUtils;

import com.meituan.android.time.SntpClock;
import com.meituan.banma.errand.common.log.AppLog;
import com.meituan.banma.errand.common.utility.AppContext;
import com.meituan.banma.errand.quickpublish.bean.PlatformErrorEvent;
import com.meituan.banma.errand.quickpublish.events.QuickPublishEvents;
import com.meituan.banma.errand.quickpublish.utility.EventNotifier;
import com.meituan.peisong.paotui.capture.bean.OrderList;
import com.meituan.peisong.paotui.capture.platform.CaptureCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class QuickPublishModel$2 implements CaptureCallback {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Model that issued the request; its platform id tags every event and picks the report name,
     * and its static post helpers deliver the results.
     */
    public final /* synthetic */ QuickPublishModel model;

    public QuickPublishModel$2(QuickPublishModel quickPublishModel) {
        this.model = quickPublishModel;
    }

    @Override // com.meituan.peisong.paotui.capture.platform.CaptureCallback
    public final void onSuccess(Object obj) {
        // The cast runs before the patch check, so a result that is not an OrderList throws
        // ClassCastException here.
        OrderList orderList = (OrderList) obj;
        Object[] objArr = {orderList};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        // When the patch redirect accepts this call, the handling is dispatched to it and nothing
        // below runs.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "702b37bd3d70be9cdd300730ec5d7bea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "702b37bd3d70be9cdd300730ec5d7bea");
            return;
        }
        QuickPublishModel.notifyEvent(model, new QuickPublishEvents.OrderListLoadedEvent(QuickPublishModel.getPlatformId(model), orderList));
        String str = null;
        if (QuickPublishModel.getPlatformId(model) == 3){
            str = "errandMeituanGetOrderListSuccess";
        } else {
            AppLog.log(QuickPublishModel.getTag(), "platformId 错误 " + QuickPublishModel.getPlatformId(model));
        }
        // A null name means the platform has no report name, so the log line above is all that
        // happens.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        // The value from SntpClock.currentTimeMillis() is divided by 1000 and cast to int, e.g. 1700000123456 becomes
        // 1700000123.
        EventNotifier.send(AppContext.getContext(), str, (int) (SntpClock.currentTimeMillis() / 1000), null);
    }

    @Override // com.meituan.peisong.paotui.capture.platform.CaptureCallback
    public final void onError(int i, String str) {
        Object[] objArr = {Integer.valueOf(i), str};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "78e830d587c16e90413470ef27f7a198", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "78e830d587c16e90413470ef27f7a198");
            return;
        }
        // The error goes out through postEvent rather than dispatchPlatformError, so a 10002 code
        // here is not handed to ErrorDispatcher.
        QuickPublishModel.postEvent(model, new QuickPublishEvents.OrderListErrorEvent(new PlatformErrorEvent(QuickPublishModel.getPlatformId(model), str, i)));
        String str2 = null;
        if (QuickPublishModel.getPlatformId(model) == 3){
            str2 = "errandMeituanGetOrderListError";
        } else {
            AppLog.log(QuickPublishModel.getTag(), "platformId 错误 " + QuickPublishModel.getPlatformId(model));
        }
        if (TextUtils.isEmpty(str2)) {
            return;
        }
        EventNotifier.send(AppContext.getContext(), str2, (int) (SntpClock.currentTimeMillis() / 1000), null);
    }
}
