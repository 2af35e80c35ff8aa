/*
 * Starts a share and relays its outcome to a BaseShareListener. startShare chooses between opening
 * the share panel activity and sharing directly. A list of two or more channel codes is validated
 * and reduced to a bitmask for the panel. A single valid code, or a single-bit channel ID with no
 * list, goes to shareViaNative. Anything else opens the panel without changing the bean's channel
 * list. For panel launches the dispatcher registers itself with ShareActivity.listenerManager
 * under its hash code, and the panel reports back through onChannelClick and onShareResult, which
 * forward to the stored listener.
 */
package com.sankuai.wme.share.sharev2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.SparseArray;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.share.ShareActivity;
import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.interfaces.IShareBase;
import com.sankuai.android.share.interfaces.OnShareListener;
import com.sankuai.android.share.interfaces.ShareChannelListener;
import com.sankuai.android.share.util.AppInstallUtils;
import com.sankuai.android.share.util.ShareHelper;
import com.sankuai.android.spawn.utils.EventReporter;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 分享V2核心处理
 */

public final class ShareDispatcher implements ShareChannelListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Replaced by every startShare call, so one dispatcher reports to one listener at a time.
     */
    public BaseShareListener listener = null;
    public ShareBaseBean shareBean;
    /**
     * When non-null, onChannelClick reports the bean stored for the clicked channel (or the entry
     * at index 0) instead of shareBean.
     */
    public SparseArray<ShareBaseBean> beanByChannel = null;
    public Context context;

    static {
        Paladin.record(-5678245623032322829L);
    }

    public ShareDispatcher(Context context) {
        // Only the application context is kept. The activity is supplied to startShare for each
        // launch instead.
        this.context = context.getApplicationContext();
    }

    /**
     * App-facing channel codes; ShareChannelMapper translates each one to the library's bit-valued
     * channel ID.
     */
    public interface ShareChannel {
        int COPY = 1;
        int SMS = 2;
        int EMAIL = 3;
        int PASSWORD = 4;
        int WEIXIN_FRIEND = 10;
        int WEIXIN_CIRCLE = 11;
        int QQ = 20;
        int QZONE = 21;
        int SINA_WEIBO = 30;
    }

    /**
     * 启动分享
     *
     * @param channelId   分享渠道（单个渠道ID）
     * @param channelList 分享渠道编号（数组）
     * @param shareBean   分享内容
     * @param activity    容器
     * @param listener    分享结果回调
     */
    public final void startShare(int channelId, int[] channelList, ShareBaseBean shareBean, Activity activity, BaseShareListener listener) {

        if (PatchProxy.isSupport(new Object[]{new Integer(channelId), channelList, shareBean, activity, listener}, this, changeQuickRedirect, false, "e6d1c21bcd4c2e8c6bb10791625c1ccc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(channelId), channelList, shareBean, activity, listener}, this, changeQuickRedirect, false, "e6d1c21bcd4c2e8c6bb10791625c1ccc");
            return;
        }

        // Stored before branching because shareViaNative, notifyNoChannel and the panel callbacks
        // read this field rather than the parameter.
        this.listener = listener;

        Set<Integer> platformChannel = new HashSet<>();
        List<Integer> customChannel = new ArrayList<>();
        // Two or more codes: each is mapped and checked, and the first invalid or duplicate entry
        // aborts with -401 before anything is launched.
        if (channelList != null && channelList.length > 1) {
            for (int value : channelList) {
                int realChannel = ShareChannelMapper.toChannelId(value);
                //1.非法渠道ID判断
                if (realChannel == IShareBase.ShareType.INVALID.getChannelId()) {
                    listener.onShareFailure(-401, "There is an invalid channel, the invalid channel value is " + value);
                    return;
                }
                //2.重复判断
                if (platformChannel.contains(realChannel)) {
                    // Duplicates are detected on the mapped IDs collected in platformChannel, not
                    // on the raw codes.
                    listener.onShareFailure(-401, "There are duplicate valid channels, the duplicate value is " + value);
                    return;
                }
                platformChannel.add(realChannel);

                // Only WeChat friend, WeChat circle and copy are kept for the panel mask; other
                // valid codes pass validation but are dropped. For example, codes {10, 20, 1} map
                // to 128, 512 and 2048, and 128 and 2048 are kept.
                if (realChannel == 128 //微信好友
                    || realChannel == 256 //微信朋友圈
                    || realChannel == 2048 //复制
                ) {
                    customChannel.add(realChannel);
                }

            }
            int channelIds = 0;
            // If no kept channel remains, the mask defaults to 384, which is 128 | 256. Otherwise
            // the kept IDs are ORed together; for example, 128 | 2048 = 2176.
            if (customChannel.size() == 0) {
                //默认渠道：微信好友 | 微信朋友圈
                channelIds = 384;

            } else {
                for (int i = 0; i < customChannel.size(); i++) {
                    channelIds |= customChannel.get(i);
                }
            }
            this.shareBean = shareBean;
            // This writes the mask into the caller's bean, so the value stays on that object after
            // this call.
            this.shareBean.setChannelList(channelIds);

            Uri uri = Uri.parse("iapp://www.app.example/shareActivity");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.putExtra("extra_share_data", shareBean);
            intent.setPackage(context.getPackageName());
            // The panel receives the key this dispatcher was registered under through the
            // listenercode extra. Registration happens before the launch.
            ShareActivity.listenerManager.register(String.valueOf(hashCode()), this);
            intent.putExtra("listenercode", String.valueOf(hashCode()));
            try {
                activity.startActivity(intent);
            } catch (Exception e) {
                // A launch failure, such as no activity matching the intent, is reported as -500
                // with the exception's message.
                listener.onShareFailure(-500, e.getMessage());
            }


        } else if (channelList != null && channelList.length == 1 && ShareChannelMapper.toChannelId(channelList[0]) != IShareBase.ShareType.INVALID.getChannelId()) {
            this.shareBean = shareBean;
            shareViaNative(activity, ShareChannelMapper.toChannelId(channelList[0]), this.shareBean);
        } else if (channelList == null  && isPowerOfTwo(channelId)) {
            this.shareBean = shareBean;
            shareViaNative(activity, channelId, this.shareBean);

        } else {
            // Fallback panel launch: the bean keeps whatever channel list the caller set. Unlike
            // the first branch, the intent has no action or package.
            Intent intent = new Intent();
            intent.setData(Uri.parse("iapp://www.app.example/shareActivity"));
            this.shareBean = shareBean;
            intent.putExtra("extra_share_data", shareBean);
            ShareActivity.listenerManager.register(String.valueOf(hashCode()), this);
            intent.putExtra("listenercode", String.valueOf(hashCode()));

            try {
                activity.startActivity(intent);
            } catch (Exception e) {
                listener.onShareFailure(-500, e.getMessage());
            }

        }
    }

    private static boolean isPowerOfTwo(int num) {
        if (PatchProxy.isSupport(new Object[]{new Integer(num)}, null, changeQuickRedirect, true, "14073218d3dbefe00adbb28b0cea6ea5", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(num)}, null, changeQuickRedirect, true, "14073218d3dbefe00adbb28b0cea6ea5");
        }
        String binaryNum = Integer.toBinaryString(num);
        // True only for a positive number whose binary string has its single 1 at index 0. For
        // example, 256 gives "100000000" and passes, while 384 gives "110000000" and fails. Zero
        // and negative values are rejected by the num < 1 test.
        return !(num < 1) && binaryNum.lastIndexOf("1") == 0;
    }


    private void shareViaNative(Activity activity, int channel, ShareBaseBean shareBaseBean) {

        if (PatchProxy.isSupport(new Object[]{activity, new Integer(channel), shareBaseBean}, this, changeQuickRedirect, false, "309c56d691648e636a5bdd43704e560a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, new Integer(channel), shareBaseBean}, this, changeQuickRedirect, false, "309c56d691648e636a5bdd43704e560a");
            return;
        }

        IShareBase.ShareType type = null;
        // The two WeChat IDs need AppInstallUtils.isWeChatInstalled(context) to return true.
        // Otherwise -502 is reported and nothing is shared.
        if (channel == 256) {
            if (AppInstallUtils.isWeChatInstalled(context)) {
                type = IShareBase.ShareType.WEIXIN_CIRCLE;
            } else {
                notifyNoChannel();
                return;
            }
        } else if (channel == 128) {
            if (AppInstallUtils.isWeChatInstalled(context)) {
                type = IShareBase.ShareType.WEIXIN_FRIEDN;
            } else {
                notifyNoChannel();
                return;
            }
        } else if (channel == 2048) {
            // Copy needs no installed app.
            type = IShareBase.ShareType.COPY;
        } else if (ShareChannelMapper.toShareType(channel) != null) {
            type = ShareChannelMapper.toShareType(channel);
        }

        if (null == type || (type != IShareBase.ShareType.COPY && type != IShareBase.ShareType.WEIXIN_FRIEDN && type != IShareBase.ShareType.WEIXIN_CIRCLE)) {
            //仅复制、微信好友、微信朋友圈支持直接分享
            if (listener != null) {
                listener.onShareFailure(-500, "native do not support");
            }
        } else {
            // Here the listener itself, not this dispatcher, is passed to ShareHelper.
            ShareHelper.share(activity, type, shareBaseBean, listener);
        }

    }

    private void notifyNoChannel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b29cc118ce29a78f01bb05083965105f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b29cc118ce29a78f01bb05083965105f");
            return;
        }
        if (listener != null) {
            listener.onShareFailure(-502, "can not find share channel,you should install channel app first");
        }
    }

    /**
     * 分享分发
     *
     * @param shareType   分享渠道
     * @param shareStatus 分享状态
     */
    @Override
    final public void onShareResult(IShareBase.ShareType shareType, OnShareListener.ShareStatus shareStatus) {
        // 没有可用渠道时直接回调失败
        if (shareType == IShareBase.ShareType.NOCHANNELAVAILABLE && shareStatus == OnShareListener.ShareStatus.FAILED) {
            listener.onShareFailure(-502, "All channels are not installed");
            return;
        }
        if (listener != null) {
            // All other outcomes go through BaseShareListener.share, which maps the type to an
            // index and code before choosing success or failure.
            listener.share(shareType, shareStatus);
        }
    }

    @Override
    final public void onChannelClick(int channelId) {
        // Tracking uses the per-channel bean when that map is set, otherwise shareBean. The
        // instanceof test is false for null, so a null shareBean skips tracking. The status
        // callback is sent in either case.
        if (beanByChannel != null) {
            trackShare(findBeanForChannel(channelId), channelId);
        } else if (shareBean instanceof ShareBaseBean) {
            trackShare(shareBean, channelId);
        }
        if (listener != null) {
            listener.onShareStatus(channelId);
        }
    }

    private ShareBaseBean findBeanForChannel(int channelId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(channelId)}, this, changeQuickRedirect, false, "d9aabd148da5ab3dade1e33bf5fc23a5", 4611686018427387904L)) {
            return (ShareBaseBean) PatchProxy.accessDispatch(new Object[]{new Integer(channelId)}, this, changeQuickRedirect, false, "d9aabd148da5ab3dade1e33bf5fc23a5");
        }
        // A channel with no stored bean falls back to the entry at index 0.
        if (beanByChannel.get(channelId) == null) {
            return beanByChannel.valueAt(0);
        } else {
            return beanByChannel.get(channelId);
        }
    }

    /**
     * 分享打点上报
     *
     * @param shareBean 分享内容
     * @param channel   分享渠道
     */
    private void trackShare(ShareBaseBean shareBean, int channel) {
        if (PatchProxy.isSupport(new Object[]{shareBean, new Integer(channel)}, this, changeQuickRedirect, false, "48bbe220b143bb6dc1cb4624757973ec", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{shareBean, new Integer(channel)}, this, changeQuickRedirect, false, "48bbe220b143bb6dc1cb4624757973ec");
            return;
        }
        // Reports the shared URL under the share category, using the channel name that ShareHelper
        // gives for this channel ID.
        EventReporter.report(shareBean.getUrl(), context.getString(R.string.ga_category_share), ShareHelper.getChannelTypeName(channel));
    }

}
