/*
 * Base for channel monitors: it stores the share type and bean and turns them into a parameter map
 * for reports. Events are named by the subclass's getResponseKey plus a suffix. Failure and cancel
 * both go through DebugConfig.reportFailure with getChannelName and the parameter map, differing
 * only in suffix, while success sends no parameters. Subclasses supply getResponseKey and
 * getChannelName.
 */
package com.sankuai.android.share.monitor;

import static com.sankuai.android.share.monitor.ShareConstants.BIZ_SHARE_NAME;
import static com.sankuai.android.share.monitor.ShareConstants.CANCEL_SUFFIX;
import static com.sankuai.android.share.monitor.ShareConstants.FAIL_SUFFIX;
import static com.sankuai.android.share.monitor.ShareConstants.SUCCESS_SUFFIX;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.interfaces.IShareBase;
import com.sankuai.android.share.util.ShareBeanUtils;
import com.sankuai.android.share.util.ShareUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class ShareResultMonitor extends AbstractShareMonitor{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read by subclasses such as QqShareMonitor to pick keys and labels, and by buildParams
     * together with bean.
     */
    public IShareBase.ShareType shareType;
    public ShareBaseBean bean;
    public ShareResultMonitor(IShareBase.ShareType type, ShareBaseBean bean) {
        this.shareType = type;
        this.bean = bean;
    }

    /**
     * Builds a new HashMap on each call. The error entry merges code and message, e.g. code -999
     * with "bean is null" gives "error code: -999, errorMsg:bean is null", and a null message
     * yields the text "null".
     */
    public final Map<String, Object> buildParams(String pageName, int errorCode, String errorMsg) {
        Object[] args = {pageName, new Integer(errorCode), errorMsg};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "6b1a892374b2e7419a1a566dfd5c03a2",
                4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "6b1a892374b2e7419a1a566dfd5c03a2");
        }
        Map<String, Object> params = new HashMap<>();
        params.put("cid", ShareUtils.resolveCid(bean));
        // shareType is resolved from the stored enum and the bean together, not from the enum
        // alone.
        params.put("shareType", ShareBeanUtils.resolveShareType(shareType, bean));
        params.put("pageName", pageName);
        params.put("mainTitle", ShareUtils.resolveTitle(bean));
        params.put("error", "error code: " + errorCode + ", errorMsg:" + errorMsg);
        return params;
    }

    /**
     * Passed with failure and cancel reports only; success reports do not use it.
     */
    public abstract String getChannelName();

    /**
     *  分享成功
     */
    private void reportSuccess() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "7b68a1a235f8ecbe397ec8da30b28f23",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "7b68a1a235f8ecbe397ec8da30b28f23");
            // Returning here skips the local report once PatchProxy has handled the call.
            return;
        }
        // Example: CopyShareMonitor sends event share_copy_response_success under key
        // share_copy_response, with a null parameter map.
        com.sankuai.meituan.skyeye.library.core.DebugConfig.reportSuccess(BIZ_SHARE_NAME, getResponseKey(),
                getResponseKey() + SUCCESS_SUFFIX, null);
    }

    /**
     * 分享失败
     */
    private void reportFailure(String pageName, int errorCode, String errorMsg) {
        Object[] args = {pageName, new Integer(errorCode), errorMsg};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c643b8cbf5645b3149dddaf7e11e7f2c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "c643b8cbf5645b3149dddaf7e11e7f2c");
            return;
        }
        // The map is built per call, so its error text carries this call's code and message.
        Map<String, Object> params = buildParams(pageName, errorCode, errorMsg);
        // Example: PasswordShareMonitor reports event share_password_response_fail with its
        // password channel name.
        com.sankuai.meituan.skyeye.library.core.DebugConfig.reportFailure(BIZ_SHARE_NAME, getResponseKey(),
                getResponseKey() + FAIL_SUFFIX, getChannelName(), params);
    }

    /**
     * 分享取消
     */
    private void reportCancel(String pageName, int errorCode, String errorMsg) {
        Object[] args = {pageName, new Integer(errorCode), errorMsg};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "4c45079efbfb6601979ea031f663c71d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "4c45079efbfb6601979ea031f663c71d");
            return;
        }
        // Built the same way as in reportFailure, so both kinds of report carry identical
        // parameter keys.
        Map<String, Object> params = buildParams(pageName, errorCode, errorMsg);
        // A cancel uses the same reportFailure call as a failure, and only CANCEL_SUFFIX in the
        // event name, e.g. share_wx_response_cancel, sets it apart.
        com.sankuai.meituan.skyeye.library.core.DebugConfig.reportFailure(BIZ_SHARE_NAME, getResponseKey(),
                getResponseKey() + CANCEL_SUFFIX, getChannelName(), params);
    }
}
