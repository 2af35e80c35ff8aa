/*
 * Asks the server for on-time reminder data and passes the answer to this presenter's callback.
 * onRequest builds the call from OrderOnTimeService and subscribes an OnTimeRemindSubscriber bound
 * to this instance. The subscriber turns the response into either onResult or onComplete.
 */
package com.sankuai.meituan.retail.workbench2.usecase;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.common.arch.mvp.TaggedPresenter;
import com.sankuai.meituan.retail.workbench2.model.OrderOnTimeResponse;
import com.sankuai.meituan.wmnetwork.WMNetwork;

public final class OrderOnTimeRemindUseCase extends TaggedPresenter<EmptyRequest, OrderOnTimeResponse> {
    static {
        Paladin.record(-1359350769871738941L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public OrderOnTimeRemindUseCase(String tag) {
        super(tag);
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, "0871e32c26fcc9c2e312ce8356965b7a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, "0871e32c26fcc9c2e312ce8356965b7a");
        }
    }

    @Override
    public void onRequest(@Nullable EmptyRequest request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "2e8ccb8ee5dd21ae40d5cc97e8d1a0bc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "2e8ccb8ee5dd21ae40d5cc97e8d1a0bc");
            return;
        }
        // The EmptyRequest argument is not read. The network call is tagged with this presenter's
        // tag, the same tag passed to the constructor.
        WMNetwork.request(WMNetwork.getService(OrderOnTimeService.class).queryOnTimeRemind(),new OnTimeRemindSubscriber(this),tag);
    }
}
