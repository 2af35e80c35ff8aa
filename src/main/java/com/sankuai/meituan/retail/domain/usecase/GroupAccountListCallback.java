/*
 * Receives the reply to the group account list request and passes it to the loader's callback. A
 * successful reply becomes a LoadedGroupAccounts result holding the in-group and out-of-group
 * lists. An error is first handled by the base class and then reported as onComplete. The callback
 * is read from the loader when each reply arrives, not when the request starts.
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
 * 加载所有群信息的回调
 */
public final class GroupAccountListCallback extends ResponseSubscriber<BaseResponse<IMGroupSettingData>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 引用load对象（用这个获取状态信息和listener）
     */
    public final GroupAccountListLoader loader;

    /**
     * 构造函数
     */
    public GroupAccountListCallback(GroupAccountListLoader loader) {
        this.loader = loader;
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
        // If a patch is registered for this method, the call goes to the patch and the body below
        // is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2955c6e7c6e76e1123b5e4c09aed0aa0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2955c6e7c6e76e1123b5e4c09aed0aa0");
            return;
        }
        // A reply with null data, or a loader without a callback, gets neither onResult nor
        // onComplete.
        if (loader.callback != null && dataBaseResponse.data != null) {
            loader.callback.onResult(new GroupAccountListLoader.LoadedGroupAccounts(dataBaseResponse.data.inGroupList, dataBaseResponse.data.outGroupList));
        }
    }

    /**
     * 不作过多处理直接调用Presenter的方法即可
     */
    @Override
    public final void handleError(@NonNull ResponseWrapper<BaseResponse<IMGroupSettingData>> responseWrapper) {
        super.handleError(responseWrapper);
        if (loader.callback != null) {
            loader.callback.onComplete();
        }
    }
}
