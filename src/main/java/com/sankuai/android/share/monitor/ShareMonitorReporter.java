/*
 * Static entry points that turn a share outcome into a DebugConfig report under the "biz_share"
 * category. Each method first offers the call to PatchProxy, and runs its own body only when no
 * redirect is supported. A report uses the monitor's getResponseKey as both key and tag prefix.
 * Failure and cancel reports also carry the channel name and a map from the monitor's buildParams,
 * built from the current ShareSession id, code and message. Uninstalled and data errors are routed
 * through reportFailure with fixed error codes.
 */
package com.sankuai.android.share.monitor;

import com.meituan.android.base.share.ShareSession;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.share.constant.Constant;
import com.sankuai.meituan.skyeye.library.core.DebugConfig;

import java.util.Map;

public final class ShareMonitorReporter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6203974985807172608L);
    }

    /**
     * A null monitor makes this a no-op and nothing is reported, unless the static redirect
     * intercepts first.
     */
    public static void reportSuccess(ShareResultMonitor shareResultMonitor) {
        Object[] objArr = {shareResultMonitor};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy supports a redirect for this static method, the dispatched code runs in
        // place of the whole body.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "fe6eb8b829a0436fb34489f23a71034f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "fe6eb8b829a0436fb34489f23a71034f");
        } else if (shareResultMonitor != null) {
            // The monitor's own patch hook is checked before reporting
            Object[] monitorArgs = new Object[0];
            ChangeQuickRedirect monitorRedirect = ShareResultMonitor.changeQuickRedirect;
            // A second, instance-level check against ShareResultMonitor's redirect can replace the
            // report itself, with no arguments passed.
            if (PatchProxy.isSupport(monitorArgs, shareResultMonitor, monitorRedirect, false, "7b68a1a235f8ecbe397ec8da30b28f23", 4611686018427387904L)) {
                PatchProxy.accessDispatch(monitorArgs, shareResultMonitor, monitorRedirect, false, "7b68a1a235f8ecbe397ec8da30b28f23");
            } else {
                // For a WeixinShareMonitor on WEIXIN_FRIEDN this reports key "share_wx_response"
                // with tag "share_wx_response_success". No params map is sent.
                DebugConfig.reportSuccess("biz_share", shareResultMonitor.getResponseKey(), shareResultMonitor.getResponseKey() + "_success", null);
            }
        }
    }

    public static void reportFailure(ShareResultMonitor shareResultMonitor, int code, String message) {
        Object[] objArr = {shareResultMonitor, new Integer(code), message};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "66a69389f6c82cbd3a2848a047eb1f4a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "66a69389f6c82cbd3a2848a047eb1f4a");
        } else if (shareResultMonitor != null) {
            // The session id is read once, so the same value goes to both the instance-level
            // redirect arguments and buildParams.
            String sessionId = ShareSession.getSessionId();
            Object[] monitorArgs = {sessionId, new Integer(code), message};
            ChangeQuickRedirect monitorRedirect = ShareResultMonitor.changeQuickRedirect;
            if (PatchProxy.isSupport(monitorArgs, shareResultMonitor, monitorRedirect, false, "c643b8cbf5645b3149dddaf7e11e7f2c", 4611686018427387904L)) {
                PatchProxy.accessDispatch(monitorArgs, shareResultMonitor, monitorRedirect, false, "c643b8cbf5645b3149dddaf7e11e7f2c");
            } else {
                // buildParams receives the raw code and message. This method does not check
                // either, so a null message is passed on as is.
                Map resultInfo = shareResultMonitor.buildParams(sessionId, code, message);
                // The tag is the key plus "_fail", for example "share_more_response_fail", and the
                // channel name comes from the subclass.
                DebugConfig.reportFailure("biz_share", shareResultMonitor.getResponseKey(), shareResultMonitor.getResponseKey() + "_fail", shareResultMonitor.getChannelName(), resultInfo);
            }
        }
    }

    /**
     * A cancel goes through DebugConfig.reportFailure, told apart from failures only by the
     * "_cancel" suffix.
     */
    public static void reportCancel(ShareResultMonitor shareResultMonitor, int code, String message) {
        Object[] objArr = {shareResultMonitor, new Integer(code), message};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1ea6934231f914598b26d0b2eb5067b5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1ea6934231f914598b26d0b2eb5067b5");
        } else if (shareResultMonitor != null) {
            // Mirrors reportFailure step for step, including the single session id read and the
            // buildParams call. Only the redirect keys and the tag suffix differ.
            String sessionId = ShareSession.getSessionId();
            Object[] monitorArgs = {sessionId, new Integer(code), message};
            ChangeQuickRedirect monitorRedirect = ShareResultMonitor.changeQuickRedirect;
            if (PatchProxy.isSupport(monitorArgs, shareResultMonitor, monitorRedirect, false, "4c45079efbfb6601979ea031f663c71d", 4611686018427387904L)) {
                PatchProxy.accessDispatch(monitorArgs, shareResultMonitor, monitorRedirect, false, "4c45079efbfb6601979ea031f663c71d");
            } else {
                Map resultInfo = shareResultMonitor.buildParams(sessionId, code, message);
                DebugConfig.reportFailure("biz_share", shareResultMonitor.getResponseKey(), shareResultMonitor.getResponseKey() + "_cancel", shareResultMonitor.getChannelName(), resultInfo);
            }
        }
    }

    public static void reportUninstalled(ShareResultMonitor shareResultMonitor) {
        Object[] objArr = {shareResultMonitor};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "3963f8fac18a83d2a418db56829c94f1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "3963f8fac18a83d2a418db56829c94f1");
        } else {
            // Delegates to reportFailure, so a null monitor is still ignored there and both of
            // reportFailure's redirect checks still apply.
            reportFailure(shareResultMonitor, Constant.ErrorCode.Uninstalled.code, Constant.ErrorCode.Uninstalled.message);
        }
    }

    public static void reportDataError(ShareResultMonitor shareResultMonitor) {
        Object[] objArr = {shareResultMonitor};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "854e66c19e1a16381a9e356c36079658", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "854e66c19e1a16381a9e356c36079658");
        } else {
            // Same delegation as reportUninstalled, using the Data error code and message that
            // ShareInfoRequest also sends for an empty response body.
            reportFailure(shareResultMonitor, Constant.ErrorCode.Data.code, Constant.ErrorCode.Data.message);
        }
    }
}
