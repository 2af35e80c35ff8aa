/*
 * Receives the outcome of a share selection and reports it back to an MSI request.
 * onSelectShareData fails the request when no data arrives. Otherwise it passes the data and its
 * error code to ShareChannelHelper.handleShareResult and then recycles the share's local image.
 * toShareResult separately maps a share status and an SDK error code onto an ApiError with a fixed
 * code. onShareResult is empty, so status reports on that path are ignored here.
 */
package com.meituan.msi.addapter.share;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.api.Callback2;
import com.meituan.msi.bean.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.share.bean.SelectShareData;
import com.sankuai.android.share.constant.Constant;
import com.sankuai.android.share.interfaces.IShareBase;
import com.sankuai.android.share.interfaces.OnShareListener;
import com.sankuai.android.share.interfaces.SelectShareAdapter;

public final class ShareCallback extends SelectShareAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Request that receives errors and whose result is handled by ShareChannelHelper.
     */
    public ApiRequest2 apiContext;
    /**
     * Callback handed to ShareChannelHelper together with the request.
     */
    public Callback2 callback;
    /**
     * Share parameters, read only to release their local image after a selection.
     */
    public MTShareParam shareParam;

    static {
        Paladin.record(4524715966345245233L);
    }

    public ShareCallback(Callback2 callback2, MTShareParam mTShareParam, ApiRequest2 apiRequest2) {
        Object[] objArr = {callback2, mTShareParam, apiRequest2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fc90cc98c07a667f6d8bbde835a3690c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fc90cc98c07a667f6d8bbde835a3690c");
            return;
        }
        this.callback = callback2;
        this.shareParam = mTShareParam;
        this.apiContext = apiRequest2;
    }

    @Override
    public final void onSelectShareData(SelectShareData selectShareData) {
        // A null selection fails the request with status 500 and error 20001; handleShareResult is
        // not called and the local image is not recycled.
        if (selectShareData == null) {
            this.apiContext.sendError(500, "SelectShareData is null", ApiError.error(20001));
            return;
        }
        // The data's own errorCode decides the outcome inside ShareChannelHelper.
        ShareChannelHelper.handleShareResult(this.apiContext, this.callback, selectShareData, selectShareData.errorCode);
        MTShareParam mTShareParam = this.shareParam;
        // The image is recycled only after the result has been handled, and nothing may use it
        // after this call; a missing parameter object or image is skipped.
        if (mTShareParam != null && mTShareParam.localImage != null) {
            this.shareParam.localImage.recycle();
        }
    }

    @Override
    public final void onShareResult(IShareBase.ShareType shareType, OnShareListener.ShareStatus shareStatus, Constant.ErrorCode errorCode) {

    }

    /**
     * Maps a share status and an SDK error code to an ApiError. Most named codes become fatal
     * errors with codes between 10013 and 10024, while Data and ErrorFailedSavePoster become
     * ordinary errors 20014 and 20023.
     */
    public static ApiError toShareResult(@NonNull OnShareListener.ShareStatus shareStatus, Constant.ErrorCode errorCode) {
        Object[] objArr = {shareStatus, errorCode};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "891465806ca225af21362bdc964a5a25", 4611686018427387904L)) {
            return (ApiError) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "891465806ca225af21362bdc964a5a25");
        }
        // With no error code the status alone decides: CANCEL gives fatal 10017, the same result
        // as a Cancelled code, and any other status gives error 20001.
        if (errorCode == null) {
            return shareStatus == OnShareListener.ShareStatus.CANCEL ? ApiError.fatal(10017) : ApiError.error(20001);
        }
        switch (errorCode) {
            case Unknown:
                return ApiError.fatal(10013);
            case Data:
                return ApiError.error(20014);
            case Uninstalled:
                return ApiError.fatal(10015);
            case NotSupportApi:
                return ApiError.fatal(10016);
            case Cancelled:
                return ApiError.fatal(10017);
            case FailedAwakeApp:
                return ApiError.fatal(10018);
            case FailedShared:
                return ApiError.fatal(10019);
            case FailedApplyPermission:
                return ApiError.fatal(10020);
            case FailedApplyPrvicyAPI:
                return ApiError.fatal(10021);
            case ErrorFailedSystem:
                return ApiError.fatal(10022);
            case ErrorFailedSavePoster:
                return ApiError.error(20023);
            case ErrorFailedDisabledChannel:
                return ApiError.fatal(10024);
            // Any code not listed falls back to the same status-based choice as a null code.
            default:
                return shareStatus == OnShareListener.ShareStatus.CANCEL ? ApiError.fatal(10017) : ApiError.error(20001);
        }
    }
}
