/*
 * Routes a share outcome to a listener according to the listener's type. dispatchResult picks the
 * success, failure or cancel path from the status. Each path logs the channel. For a
 * ShareResultAdapter, it first builds SelectShareData when the listener is also a
 * SelectShareAdapter, and only then calls onShareResult; any other listener gets the plain share
 * callback. Every method begins with a Robust patch check that, when a patch is present, runs the
 * patch with the same arguments and skips the body.
 */
package com.sankuai.android.share.interfaces.presenter;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.share.bean.SelectShareData;
import com.sankuai.android.share.bean.ShareExtData;
import com.sankuai.android.share.constant.Constant;
import com.sankuai.android.share.interfaces.IShareBase;
import com.sankuai.android.share.interfaces.OnShareListener;
import com.sankuai.android.share.interfaces.SelectShareAdapter;
import com.sankuai.android.share.interfaces.ShareResultAdapter;
import com.sankuai.android.share.util.AppSettingsLauncher;
import com.sankuai.android.share.util.ShareLogger;

/**
 * 分享结果分发器
 */
public final class ShareResultDispatcher {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5895245250655774380L);
    }

    /**
     * 分发分享结果
     *
     * @param shareType      分享渠道
     * @param shareStatus    分享状态
     * @param shareListener  分享监听器
     * @param errorCode      错误码
     */
    public static void dispatchResult(IShareBase.ShareType shareType,
                                      OnShareListener.ShareStatus shareStatus,
                                      OnShareListener shareListener,
                                      Constant.ErrorCode errorCode) {
        Object[] args = {shareType, shareStatus, shareListener, errorCode};
        ChangeQuickRedirect redirect = ShareResultDispatcher.changeQuickRedirect;
        // PatchProxy is asked about a static method (null target, static flag true); when it
        // reports a patch, accessDispatch runs it and the body below is skipped.
        if (PatchProxy.isSupport(args, null, redirect, true, "98ac4feb45b940cbb3ee016b92362b7c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "98ac4feb45b940cbb3ee016b92362b7c");
            return;
        }
        // A null listener ends dispatch before the switch, so nothing is logged or called.
        if (shareListener == null) {
            return;
        }

        // The switch dereferences shareStatus, so a null status throws NullPointerException. Only
        // the FAILED path hands errorCode on; the success and cancel paths pass null to the
        // listener.
        switch (shareStatus) {
            case COMPLETE:
                dispatchSuccess(shareType, shareListener);
                break;
            case FAILED:
                dispatchFailure(shareType, shareListener, errorCode);
                break;
            case CANCEL:
                dispatchCancel(shareType, shareListener);
                break;
            default:
                // 其他状态不处理
                break;
        }
    }

    /**
     * 分发分享成功
     */
    public static void dispatchSuccess(IShareBase.ShareType shareType,
                                       OnShareListener shareListener) {
        Object[] args = {shareType, shareListener};
        ChangeQuickRedirect redirect = ShareResultDispatcher.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "9f1c7db97c1e78df6d91f562af105564",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "9f1c7db97c1e78df6d91f562af105564");
            return;
        }
        // Logging comes before the listener check, so it still happens when this public method is
        // called directly with a null listener.
        ShareLogger.logToLogan("handleShareSuccess: shareType=" + shareType);

        // Order matters for a SelectShareAdapter: onSelectShareData fires first, then
        // onShareResult, which that class leaves empty, so in effect it hears only the select-data
        // callback.
        if (shareListener instanceof ShareResultAdapter) {
            // 封装选择的分享渠道数据
            notifySelectShare(shareListener, shareType, OnShareListener.ShareStatus.COMPLETE, null);
            ((ShareResultAdapter) shareListener).onShareResult(shareType, OnShareListener.ShareStatus.COMPLETE, null);
        } else if (shareListener != null) {
            // Listeners outside the ShareResultAdapter hierarchy receive only channel and status.
            shareListener.share(shareType, OnShareListener.ShareStatus.COMPLETE);
        }
    }

    /**
     * 分发分享失败
     */
    public static void dispatchFailure(IShareBase.ShareType shareType,
                                       OnShareListener shareListener,
                                       Constant.ErrorCode errorCode) {
        Object[] args = {shareType, shareListener, errorCode};
        ChangeQuickRedirect redirect = ShareResultDispatcher.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "89a292f1c3ccdee07a76219a82d0a5bb",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "89a292f1c3ccdee07a76219a82d0a5bb");
            return;
        }
        ShareLogger.logToLogan("handleShareFailed: shareType=" + shareType);

        if (shareListener instanceof ShareResultAdapter) {
            // The error code goes unchanged to both the select-data and the result callbacks.
            notifySelectShare(shareListener, shareType, OnShareListener.ShareStatus.FAILED, errorCode);
            ((ShareResultAdapter) shareListener).onShareResult(shareType, OnShareListener.ShareStatus.FAILED, errorCode);
        } else if (shareListener != null) {
            // On this path the error code is dropped; a plain OnShareListener sees only FAILED.
            shareListener.share(shareType, OnShareListener.ShareStatus.FAILED);
        }
    }

    /**
     * 分发分享取消
     */
    public static void dispatchCancel(IShareBase.ShareType shareType,
                                      OnShareListener shareListener) {
        Object[] args = {shareType, shareListener};
        ChangeQuickRedirect redirect = ShareResultDispatcher.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "607f922bf73ccacc71dd4dbce6662dae",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "607f922bf73ccacc71dd4dbce6662dae");
            return;
        }
        ShareLogger.logToLogan("handleShareCancel: shareType=" + shareType);

        if (shareListener instanceof ShareResultAdapter) {
            // Cancel mirrors success: both callbacks get a null error code.
            notifySelectShare(shareListener, shareType, OnShareListener.ShareStatus.CANCEL, null);
            ((ShareResultAdapter) shareListener).onShareResult(shareType, OnShareListener.ShareStatus.CANCEL, null);
        } else if (shareListener != null) {
            shareListener.share(shareType, OnShareListener.ShareStatus.CANCEL);
        }
    }

    /**
     * 发送选择的分享数据
     */
    private static void notifySelectShare(OnShareListener shareListener,
                                          IShareBase.ShareType shareType,
                                          OnShareListener.ShareStatus shareStatus,
                                          Constant.ErrorCode errorCode) {
        Object[] args = {shareListener, shareType, shareStatus, errorCode};
        ChangeQuickRedirect redirect = ShareResultDispatcher.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "0135285c599fa0761a4b08321e492226",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "0135285c599fa0761a4b08321e492226");
            return;
        }
        if (shareListener == null) {
            return;
        }
        // A ShareResultAdapter that is not a SelectShareAdapter falls through with nothing built.
        if (shareListener instanceof SelectShareAdapter) {
            SelectShareData data = new SelectShareData();
            // shareType is dereferenced for its channel id, so it must be non-null when the
            // listener is a SelectShareAdapter.
            data.channelId = shareType.getChannelId();
            data.shareType = shareType;
            data.status = shareStatus;
            // For success and cancel, which pass null, errorCode keeps whatever default
            // SelectShareData gives it.
            if (errorCode != null) {
                data.errorCode = errorCode;
            }
            ShareExtData shareExtData = new ShareExtData();
            // A new ShareExtData is made on each dispatch, and shareId is read from the static
            // AppSettingsLauncher field at that moment.
            shareExtData.shareId = AppSettingsLauncher.shareId;
            data.shareExtData = shareExtData;

            ((SelectShareAdapter) shareListener).onSelectShareData(data);
        }
    }
}
