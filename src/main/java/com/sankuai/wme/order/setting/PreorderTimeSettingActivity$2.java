/*
 * Handles the server reply to saving the preorder reminder time. On success it hides the progress
 * shown by the save dialog, copies the returned preOrderReminder onto the PoiInfo from PoiManager,
 * and persists that object on the ThreadManager background thread type through $2$1. On error it
 * runs the base handling, hides the progress and logs the throwable under the activity's tag.
 */
package com.sankuai.wme.order.setting;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.order.api.PreOrderRemindTime;
import com.sankuai.wme.order.api.PreOrderTimeResponse;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.LogUtil2;

public final class PreorderTimeSettingActivity$2 extends ResponseCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The activity whose progress indicator this callback hides.
     */
    public final PreorderTimeSettingActivity activity;

    public PreorderTimeSettingActivity$2(PreorderTimeSettingActivity preorderTimeSettingActivity) {
        this.activity = preorderTimeSettingActivity;
    }

    @Override
    public final void onSuccess(BaseResponse baseResponse) {
        // The cast requires a PreOrderTimeResponse; any other type throws ClassCastException.
        PreOrderTimeResponse preOrderTimeResponse = (PreOrderTimeResponse) baseResponse;
        Object[] objArr = {preOrderTimeResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7e244f6716d4f7218fe00c905af21630", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7e244f6716d4f7218fe00c905af21630");
            return;
        }
        // Progress is hidden first, so if a null data or PoiInfo below throws
        // NullPointerException, the indicator is still hidden.
        this.activity.hideProgress();
        PreOrderRemindTime preOrderRemindTime = preOrderTimeResponse.data;
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        // The change is made on the PoiInfo object PoiManager returns, and that same object is
        // handed to the background task, so what gets persisted carries the new minutes.
        poiInfo.preOrderReminder = preOrderRemindTime.preOrderReminder;
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new PreorderTimeSettingActivity$2$1(this, poiInfo));
    }

    private void handleResponse(PreOrderTimeResponse preOrderTimeResponse) {
        Object[] objArr = {preOrderTimeResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7e244f6716d4f7218fe00c905af21630", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7e244f6716d4f7218fe00c905af21630");
            return;
        }
        this.activity.hideProgress();
        PreOrderRemindTime preOrderRemindTime = preOrderTimeResponse.data;
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        poiInfo.preOrderReminder = preOrderRemindTime.preOrderReminder;
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new PreorderTimeSettingActivity$2$1(this, poiInfo));
    }

    @Override
    public final void onError(@NonNull ResponseError error) {
        Object[] objArr = {error};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "506cb3ea802f57bb0ab7023d992baef9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "506cb3ea802f57bb0ab7023d992baef9");
            return;
        }
        // The base handling runs before the activity's own cleanup.
        super.onError(error);
        this.activity.hideProgress();
        LogUtil2.logError(PreorderTimeSettingActivity.TAG, error.throwable);
    }
}
