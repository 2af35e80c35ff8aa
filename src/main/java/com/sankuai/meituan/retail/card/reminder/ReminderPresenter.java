/*
 * Asks the server whether customer-reminder IM applies and reduces the reply to one of three
 * states. onRequest forwards the params of a ParamsRequest to getIMCondition, and the reply is
 * handled by a new ImConditionSubscriber under this presenter's tag. The subscriber turns the
 * IMCondition flags into a ReminderStatus and passes it to the callback. When data is missing or
 * the call fails, it completes the callback with no result instead.
 */
package com.sankuai.meituan.retail.card.reminder;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.card.base.RetailCardService;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.Request2;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.Response2;
import com.sankuai.meituan.retail.common.arch.mvp.ParamsRequest;
import com.sankuai.meituan.retail.common.arch.mvp.TaggedPresenter;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.im.bean.IMCondition;

/**
 * 顾客催单 IM 前置条件
 */
public final class ReminderPresenter extends TaggedPresenter {
    /**
     * STATE_NONE is chosen when poiImValid or userVersionSupport is 0; the other two states report
     * whether poiImSwitch is 0 or not.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_SWITCH_OFF = 1;
    public static final int STATE_SWITCH_ON = 2;

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1291415618690026507L);
    }

    public ReminderPresenter(String tag) {
        super(tag);
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, "fb1b06bcb2608451c6f7bf9ea56b212d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, "fb1b06bcb2608451c6f7bf9ea56b212d");
            return;
        }
    }

    @Override
    public final void onRequest(@Nullable Request2 request) {
        ParamsRequest paramsRequest = (ParamsRequest) request;
        if (PatchProxy.isSupport(new Object[]{paramsRequest}, this, changeQuickRedirect, false, "23657a78d9cf15cca00cc576e238cf38", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{paramsRequest}, this, changeQuickRedirect, false, "23657a78d9cf15cca00cc576e238cf38");
        } else if (paramsRequest != null) {
            WMNetwork.request(
                    WMNetwork.getService(RetailCardService.class).getIMCondition(paramsRequest.params),
                    new ImConditionSubscriber(),
                    tag
            );
        }
    }

    private void loadImCondition(@Nullable ParamsRequest paramsRequest) {
        if (PatchProxy.isSupport(new Object[]{paramsRequest}, this, changeQuickRedirect, false, "23657a78d9cf15cca00cc576e238cf38", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{paramsRequest}, this, changeQuickRedirect, false, "23657a78d9cf15cca00cc576e238cf38");
            return;
        }
        if (paramsRequest == null) {
            return;
        }
        WMNetwork.request(
                WMNetwork.getService(RetailCardService.class).getIMCondition(paramsRequest.params),
                new ImConditionSubscriber(),
                tag
        );
    }

    public final class ImConditionSubscriber extends ResponseSubscriber<BaseResponse<IMCondition>> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onSuccess(@NonNull BaseResponse<IMCondition> response) {
            if (response.data == null) {
                callback.onComplete();
                return;
            }
            int state = STATE_NONE;
            if (response.data.poiImValid != 0 && response.data.userVersionSupport != 0) {
                state = response.data.poiImSwitch == 0 ? STATE_SWITCH_OFF : STATE_SWITCH_ON;
            }
            callback.onResult(new ReminderStatus(state));
        }

        @Override
        public final void handleError(@NonNull ResponseWrapper<BaseResponse<IMCondition>> responseWrapper) {
            super.handleError(responseWrapper);
            callback.onComplete();
        }
    }

    /**
     * Holds one of the STATE_ constants as computed by ImConditionSubscriber.onSuccess.
     */
    public static final class ReminderStatus implements Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;

        public int state;

        public ReminderStatus(int state) {
            this.state = state;
        }
    }
}
