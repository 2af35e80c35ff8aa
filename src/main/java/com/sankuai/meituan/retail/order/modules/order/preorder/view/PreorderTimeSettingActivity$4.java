/*
 * Handles the outcome of the pre-order remind-time request sent by PreorderTimeSettingActivity,
 * tied to that activity's Lifecycle through the superclass constructor. Both methods start by
 * hiding the activity's progress indicator. handleResult copies the returned preOrderReminder into
 * the PoiInfo that PoiManager holds, then queues a background task that hands that PoiInfo back to
 * PoiManager. onResponse only logs the wrapper's error under the activity's TAG.
 */
package com.sankuai.meituan.retail.order.modules.order.preorder.view;

import android.arch.lifecycle.Lifecycle;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleResponseCallback;
import com.sankuai.meituan.retail.order.modules.order.preorder.usecase.PreOrderRemindUseCase;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.order.api.PreOrderRemindTime;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.order.api.PreOrderTimeResponse;

public final class PreorderTimeSettingActivity$4 extends LifecycleResponseCallback<PreOrderRemindUseCase.RemindTimeResult, PreOrderTimeResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Outer activity, used here only to hide its progress indicator.
     */
    public final PreorderTimeSettingActivity this$0;

    public PreorderTimeSettingActivity$4(PreorderTimeSettingActivity act, Lifecycle lifecycle) {
        super(lifecycle);
        this.this$0 = act;
    }

    @Override
    public final void handleResult(@NonNull PreOrderRemindUseCase.RemindTimeResult remindTimeResult) {
        // When PatchProxy reports a replacement registered through changeQuickRedirect, the call
        // is dispatched there and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{remindTimeResult}, this, changeQuickRedirect, false, "3d0521ffc7ff81051d944fad380db4b8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{remindTimeResult}, this, changeQuickRedirect, false, "3d0521ffc7ff81051d944fad380db4b8");
            return;
        }
        this$0.hideProgress();
        PreOrderRemindTime preOrderRemindTime = remindTimeResult.remindTime;
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        // The new reminder is applied only to an existing PoiInfo; with none cached, the field
        // update is skipped.
        if (poiInfo != null) {
            poiInfo.preOrderReminder = preOrderRemindTime.preOrderReminder;
        }
        // persist the updated poi info off the main thread
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new PreorderTimeSettingActivity$4$1(this, poiInfo));
    }

    @Override
    public final void onResponse(@NonNull ResponseWrapper responseWrapper) {
        if (PatchProxy.isSupport(new Object[]{responseWrapper}, this, changeQuickRedirect, false, "490f5332d674f2e76e3e536f6d945568", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{responseWrapper}, this, changeQuickRedirect, false, "490f5332d674f2e76e3e536f6d945568");
            return;
        }
        // Progress is cleared on this path too, while the row checks stay as the user set them
        // before confirming.
        this$0.hideProgress();
        AppLogger.logExceptionTagged(PreorderTimeSettingActivity.TAG, responseWrapper.error);
    }
}
