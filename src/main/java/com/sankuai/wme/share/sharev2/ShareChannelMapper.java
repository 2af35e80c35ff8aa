/*
 * Converts between the app's ShareDispatcher.ShareChannel codes (1 to 4, 10, 11, 20, 21, 30) and
 * the share library's channel IDs, which in the table are single-bit values such as 128 for WeChat
 * friend. toChannelId and toChannelCode hold the same nine pairs in opposite directions, so a code
 * listed there survives a round trip unchanged. Unlisted values fall through to the library's
 * ShareType lookup or are returned as given. ShareDispatcher uses the forward direction to
 * validate channels and build panel masks; TitansShareListener uses both directions when
 * reporting.
 */
package com.sankuai.wme.share.sharev2;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.share.interfaces.IShareBase;

/**
 * 对外渠道编号与分享库渠道ID之间的映射
 */

public final class ShareChannelMapper {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5840677223685327346L);
    }

    /**
     * 对外渠道编号转换为分享库渠道ID
     * @param channel 对外渠道编号
     * @return 分享库渠道ID，无法识别时为INVALID的渠道ID
     */
    public static int toChannelId(int channel) {
        // When PatchProxy reports a redirect for this method, the redirected result is returned
        // and the table below is not consulted.
        if (PatchProxy.isSupport(new Object[]{new Integer(channel)}, null, changeQuickRedirect, true, "7fe8a2c2172c217f46d94f81a91eac3d", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(channel)}, null, changeQuickRedirect, true, "7fe8a2c2172c217f46d94f81a91eac3d");
        }
        // For example, ShareChannel.QQ (20) returns 512 and ShareChannel.SMS (2) returns 32. Bit
        // values let ShareDispatcher OR several IDs into one channel-list mask.
        switch (channel) {
            case ShareDispatcher.ShareChannel.WEIXIN_FRIEND:
                return 128;
            case ShareDispatcher.ShareChannel.WEIXIN_CIRCLE:
                return 256;
            case ShareDispatcher.ShareChannel.QQ:
                return 512;
            case ShareDispatcher.ShareChannel.QZONE:
                return 2;
            case ShareDispatcher.ShareChannel.SINA_WEIBO:
                return 1;
            case ShareDispatcher.ShareChannel.COPY:
                return 2048;
            case ShareDispatcher.ShareChannel.EMAIL:
                return 64;
            case ShareDispatcher.ShareChannel.PASSWORD:
                return 4096;
            case ShareDispatcher.ShareChannel.SMS:
                return 32;
            default:
                // An unlisted code is not rejected here. It is passed on as if it were a library
                // channel number and resolved through the ShareType table.
                return channelIdOrInvalid(channel);

        }
    }

    private static int channelIdOrInvalid(int channel){
        if (PatchProxy.isSupport(new Object[]{new Integer(channel)}, null, changeQuickRedirect, true, "d9aa34e3010a826ae7d766f0d4a2a040", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(channel)}, null, changeQuickRedirect, true, "d9aa34e3010a826ae7d766f0d4a2a040");
        }
        IShareBase.ShareType type = IShareBase.ShareType.getShareType(channel);
        // A null lookup result becomes the INVALID type's ID, which is the value ShareDispatcher
        // compares against when rejecting a channel.
        return (type == null) ? IShareBase.ShareType.INVALID.getChannelId() : type.getChannelId();
    }

    /**
     * Resolves a library channel ID to its ShareType with no translation.
     * ShareDispatcher.shareViaNative relies on this and reports a null result as unsupported.
     */
    public static IShareBase.ShareType toShareType(int channel) {
        if (PatchProxy.isSupport(new Object[]{new Integer(channel)}, null, changeQuickRedirect, true, "96d3a987c2b0a15c884229816f9700ec", 4611686018427387904L)) {
            return (IShareBase.ShareType) PatchProxy.accessDispatch(new Object[]{new Integer(channel)}, null, changeQuickRedirect, true, "96d3a987c2b0a15c884229816f9700ec");
        }
        return IShareBase.ShareType.getShareType(channel);
    }

    /**
     * 分享库渠道ID转换为对外渠道编号，无法识别时原样返回
     */
    public static int toChannelCode(int channel) {
        if (PatchProxy.isSupport(new Object[]{new Integer(channel)}, null, changeQuickRedirect, true, "cb8f43b0d8ef85a3c1e9f4f16886545d", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(channel)}, null, changeQuickRedirect, true, "cb8f43b0d8ef85a3c1e9f4f16886545d");
        }
        // This is the inverse of the table in toChannelId; for example, 256 returns WEIXIN_CIRCLE
        // (11). Note that library IDs 1 and 2 map to codes 30 and 21, even though 1 and 2 are also
        // the app codes for copy and SMS. Any unlisted value is returned unchanged.
        switch (channel) {
            case 128:
                return ShareDispatcher.ShareChannel.WEIXIN_FRIEND;
            case 256:
                return ShareDispatcher.ShareChannel.WEIXIN_CIRCLE;
            case 512:
                return ShareDispatcher.ShareChannel.QQ;
            case 2:
                return ShareDispatcher.ShareChannel.QZONE;
            case 1:
                return ShareDispatcher.ShareChannel.SINA_WEIBO;
            case 2048:
                return ShareDispatcher.ShareChannel.COPY;
            case 64:
                return ShareDispatcher.ShareChannel.EMAIL;
            case 4096:
                return ShareDispatcher.ShareChannel.PASSWORD;
            case 32:
                return ShareDispatcher.ShareChannel.SMS;
            default:
                return channel;
        }
    }


}
