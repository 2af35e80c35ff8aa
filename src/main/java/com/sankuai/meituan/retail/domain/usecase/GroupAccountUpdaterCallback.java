/*
 * Receives the reply to the group update request and passes it to the updater's callback. A
 * successful reply with data becomes an UpdatedGroupAccounts result built from the response's
 * in-group and out-of-group lists. An error is handled by the base class first and then reported
 * as onComplete. The callback is read from the updater when the reply arrives.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.bean.IMGroupSettingData;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

/**
 * 更改群信息的回调
 */
public final class GroupAccountUpdaterCallback extends ResponseSubscriber<BaseResponse<IMGroupSettingData>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 引用updater对象
     */
    public final GroupAccountUpdater updater;

    /**
     * 构造函数
     */
    public GroupAccountUpdaterCallback(GroupAccountUpdater updater) {
        this.updater = updater;
    }

    /**
     * 请求成功的回调
     *
     * @param dataBaseResponse 数据
     */
    @Override
    public final void onSuccess(@NonNull BaseResponse<IMGroupSettingData> dataBaseResponse) {
        Object[] objArr = {dataBaseResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch is registered for this method, it runs in place of the body.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "24106395198e8d1e8301f33650b8f521", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "24106395198e8d1e8301f33650b8f521");
            return;
        }
        // Nothing is delivered when the updater has no callback or the response data is null.
        if (updater.callback != null && dataBaseResponse.data != null) {
            updater.callback.onResult(new GroupAccountUpdater.UpdatedGroupAccounts(dataBaseResponse.data.inGroupList, dataBaseResponse.data.outGroupList));
        }
    }

    /**
     * 不作过多处理直接调用Presenter的方法即可
     */
    @Override
    public final void handleError(@NonNull ResponseWrapper<BaseResponse<IMGroupSettingData>> responseWrapper) {
        Object[] objArr = {responseWrapper};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A patch here replaces the base-class error handling as well as the onComplete call.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1ad78dd60618304490c9ef08b0b8400d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1ad78dd60618304490c9ef08b0b8400d");
            return;
        }
        // Base handling runs first, so the presenter is told of completion only after it finishes.
        super.handleError(responseWrapper);
        if (updater.callback != null) {
            updater.callback.onComplete();
        }
    }
}
