/*
 * Turns the share library's result callbacks into three abstract callbacks: an intermediate
 * status, success with a channel index and code, and failure with a code and message. Both result
 * entry points first call applyShareType, which stores the index and channel code in the public
 * fields shareIndex and channelId, and then choose success or failure from the status. The success
 * arguments therefore reflect the most recent call. Subclasses implement the three abstract
 * methods; onShareResult is final.
 */
package com.sankuai.wme.share.sharev2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.share.constant.Constant;
import com.sankuai.android.share.interfaces.IShareBase;
import com.sankuai.android.share.interfaces.OnShareListener;
import com.sankuai.android.share.interfaces.ShareResultAdapter;

/**
 * OnShareListener适配器
 *
 * 实现模板方法，把分享结果统一转换为成功/失败回调
 */
public abstract class BaseShareListener extends ShareResultAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Position of the last channel in the fixed order set by applyShareType (0 for WeChat friend
     * through 8 for password), or -1 for any other type; 0 until the first result arrives.
     */
    public int shareIndex = 0;
    /**
     * For recognized types, the ShareDispatcher.ShareChannel code of the last channel; for other
     * types, the share library's own channel ID; -1 until the first result arrives.
     */
    public int channelId = -1;

    @Override
    public void share(IShareBase.ShareType shareType, OnShareListener.ShareStatus shareStatus) {
        // This must run before the success callback, which reads the two fields it sets.
        applyShareType(shareType);
        // A cancelled panel is reported as failure 560. Every other non-complete status becomes
        // -300, because this entry point has no error code.
        if (shareStatus == OnShareListener.ShareStatus.COMPLETE) {
            onShareSuccess(shareIndex, channelId);
        } else if (shareStatus == OnShareListener.ShareStatus.CANCEL) {
            onShareFailure(560, "share panel canceled");
        } else {
            onShareFailure(-300, "unshare");
        }
    }

    @Override
    final public void onShareResult(IShareBase.ShareType shareType, OnShareListener.ShareStatus shareStatus, Constant.ErrorCode errorCode) {
        applyShareType(shareType);
        if (shareStatus == OnShareListener.ShareStatus.COMPLETE) {
            onShareSuccess(shareIndex, channelId);
        } else if (shareStatus == OnShareListener.ShareStatus.CANCEL) {
            onShareFailure(560, "share panel canceled");
        } else if (errorCode != null) {
            onShareFailure(errorCode.code, errorCode.message);
        } else {
            onShareFailure(-300, "unshare");
        }
    }

    private void applyShareType(IShareBase.ShareType shareType) {
        // When PatchProxy reports a redirect for this method, the call goes to
        // PatchProxy.accessDispatch and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{shareType}, this, changeQuickRedirect, false, "0943467ec93e91f11fdd2bf90a1ef52c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{shareType}, this, changeQuickRedirect, false, "0943467ec93e91f11fdd2bf90a1ef52c");
            return;
        }
        // This covers types the switch does not list: channelId keeps the library's ID and
        // shareIndex becomes -1. For a listed type the value is overwritten; for example, QQ gives
        // shareIndex 2 and channelId ShareChannel.QQ (20).
        channelId = shareType.getChannelId();
        switch (shareType) {
        case WEIXIN_FRIEDN:
            shareIndex = 0;
            channelId = ShareDispatcher.ShareChannel.WEIXIN_FRIEND;
            break;
        case WEIXIN_CIRCLE:
            shareIndex = 1;
            channelId = ShareDispatcher.ShareChannel.WEIXIN_CIRCLE;
            break;
        case QQ:
            shareIndex = 2;
            channelId = ShareDispatcher.ShareChannel.QQ;
            break;
        case SMS:
            shareIndex = 3;
            channelId = ShareDispatcher.ShareChannel.SMS;
            break;
        case SINA_WEIBO:
            shareIndex = 4;
            channelId = ShareDispatcher.ShareChannel.SINA_WEIBO;
            break;
        case QZONE:
            shareIndex = 5;
            channelId = ShareDispatcher.ShareChannel.QZONE;
            break;
        case EMAIL:
            shareIndex = 6;
            channelId = ShareDispatcher.ShareChannel.EMAIL;
            break;
        case COPY:
            shareIndex = 7;
            channelId = ShareDispatcher.ShareChannel.COPY;
            break;
        case PASSWORD:
            shareIndex = 8;
            channelId = ShareDispatcher.ShareChannel.PASSWORD;
            break;
        default:
            shareIndex = -1;
        }
    }

    /**
     * 分享中间态
     */
    public abstract void onShareStatus(int channelId);

    /**
     * 分享结果成功回调
     *
     * @param shareIndex 分享渠道序号
     * @param channelId 分享渠道id
     */
    public abstract void onShareSuccess(int shareIndex, int channelId);

    /**
     * 分享结果失败回调
     *
     * @param code 失败情况码
     * @param msg 失败情况消息
     */
    public abstract void onShareFailure(int code, String msg);


}
