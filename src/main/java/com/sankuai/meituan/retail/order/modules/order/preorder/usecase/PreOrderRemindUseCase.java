/*
 * Sends a new pre-order remind time to the server and hands the reply back through the presenter's
 * callback. onRequest builds a RemindUpdateSubscriber bound to this use case, gets a
 * PreOrderTimeService call to api/poi/v5/updatePreOrderRemindTime carrying the request's params
 * from WMNetwork, and sends it with the inherited tag. The subscriber then wraps a successful
 * PreOrderTimeResponse in a RemindTimeResult and passes it to deliver, or on error only reports
 * completion.
 */
package com.sankuai.meituan.retail.order.modules.order.preorder.usecase;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.ParamsRequest;
import com.sankuai.meituan.retail.common.arch.mvp.TaggedPresenter;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.order.api.PreOrderRemindTime;
import com.sankuai.wme.order.api.PreOrderTimeResponse;
import com.sankuai.wme.order.api.PreOrderTimeService;

/**
 * Takes a ParamsRequest as input and produces RemindTimeResult, which only RemindUpdateSubscriber
 * builds in the shown code.
 */
public final class PreOrderRemindUseCase extends TaggedPresenter<ParamsRequest, PreOrderRemindUseCase.RemindTimeResult> {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2388742310733853054L);
    }

    public PreOrderRemindUseCase(String TAG) {
        super(TAG);
        // When PatchProxy reports support for this constructor, the call goes through
        // accessDispatch and returns; otherwise the body has nothing more to do after super.
        if (PatchProxy.isSupport(new Object[]{TAG}, this, changeQuickRedirect, false, "4cd2c7bc96617d83295b54de2bd68b16", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{TAG}, this, changeQuickRedirect, false, "4cd2c7bc96617d83295b54de2bd68b16");
            return;
        }

    }

    @Override
    public final void onRequest(
            @Nullable ParamsRequest request) {

        // The same PatchProxy check as in the constructor; the network request is sent only when
        // no dispatch happens.
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "0b006e42b01007a6fb441b452f52af87", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "0b006e42b01007a6fb441b452f52af87");
        } else {
            // A fresh subscriber is made for each request and holds this use case, so that the
            // reply can reach this presenter's callback.
            RemindUpdateSubscriber mRemindUpdateSubscriber = new RemindUpdateSubscriber(this);
            // request is dereferenced for params with no null check, so callers have to pass a
            // non-null request despite the annotation.
            WMNetwork.sendRequest(WMNetwork.getService(PreOrderTimeService.class).setPreOrderTime("api/poi/v5/updatePreOrderRemindTime", request.params), mRemindUpdateSubscriber, tag);
        }


    }

    private void requestRemindUpdate(@Nullable ParamsRequest paramsRequest) {

        if (PatchProxy.isSupport(new Object[]{paramsRequest}, this, changeQuickRedirect, false, "0b006e42b01007a6fb441b452f52af87", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{paramsRequest}, this, changeQuickRedirect, false, "0b006e42b01007a6fb441b452f52af87");
        } else {
            RemindUpdateSubscriber mRemindUpdateSubscriber = new RemindUpdateSubscriber(this);
            WMNetwork.sendRequest(WMNetwork.getService(PreOrderTimeService.class).setPreOrderTime("api/poi/v5/updatePreOrderRemindTime", paramsRequest.params), mRemindUpdateSubscriber, tag);
        }
    }

    /**
     * Carries the remind time to the callback; remindTime keeps its default null when the response
     * is null, so readers of it need to allow for null.
     */
    public static final class RemindTimeResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public PreOrderRemindTime remindTime;

        public RemindTimeResult(PreOrderTimeResponse response) {
            if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "caf0de4c05bc57005077947637d4334f", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "caf0de4c05bc57005077947637d4334f");
                return;
            }

            if (response != null) {
                // The response's data is stored as is, so a response without data also leaves
                // remindTime null.
                remindTime = response.data;
            }
        }

        private PreOrderRemindTime getRemindTime() {
            return remindTime;
        }
    }
}
