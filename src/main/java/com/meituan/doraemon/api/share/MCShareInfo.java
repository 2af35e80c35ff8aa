/*
 * Holds the content of a share request (image, link, description, title, the wxMiniId and
 * wxMiniPath fields, and a channel code) as a mutable bean that callers fill through setters and
 * read back through getters. The channel is one integer code, and the isX helpers compare it by
 * equality, so it selects either one target or, with CHANNEL_TYPE_ALL, every target; it is not a
 * bit mask.
 */
package com.meituan.doraemon.api.share;

import android.support.annotation.Keep;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class MCShareInfo {

    static {
        b.a("289feeb973509e039d59342afb402965");
    }

    /**
     * Channel codes kept in channels: 0 means all channels, and 1 to 5 each pick one channel, as
     * matched by the isX methods below.
     */
    public static final int CHANNEL_TYPE_ALL = 0;
    public static final int CHANNEL_TYPE_WEIXIN_FRIEND = 1;
    public static final int CHANNEL_TYPE_WEIXIN_CIRCLE = 2;
    public static final int CHANNEL_TYPE_QQ = 3;
    public static final int CHANNEL_TYPE_QZONE = 4;
    public static final int CHANNEL_TYPE_SINA_WEIBO = 5;

    public static ChangeQuickRedirect changeQuickRedirect;

    private String image;

    private String url;
    private String desc;
    private String title;
    private String wxMiniId;
    private String wxMiniPath;
    /**
     * Holds one channel code, not a combination. Setting 3 makes isQQChannel true and isAllChannel
     * false, and any value outside 0 to 5 makes every isX method return false.
     */
    private int channels;

    /**
     * In the normal path every string field starts as an empty string and channels starts as
     * CHANNEL_TYPE_ALL, so getters return "" rather than null until a setter stores null. When the
     * patch dispatch takes over, the body is skipped and these defaults are not applied.
     */
    public MCShareInfo() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "cc30c11a0a0c96ee55985708095b8f62",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "cc30c11a0a0c96ee55985708095b8f62");
            return;
        }
        image = "";
        url = "";
        desc = "";
        title = "";
        wxMiniId = "";
        wxMiniPath = "";
        channels = CHANNEL_TYPE_ALL;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWxMiniId() {
        return wxMiniId;
    }

    public void setWxMiniId(String wxMiniId) {
        this.wxMiniId = wxMiniId;
    }

    public String getWxMiniPath() {
        return wxMiniPath;
    }

    public void setWxMiniPath(String wxMiniPath) {
        this.wxMiniPath = wxMiniPath;
    }

    public int getChannels() {
        return channels;
    }

    /**
     * There is no range check, so any int is stored exactly as given.
     */
    public void setChannels(int channels) {
        this.channels = channels;
    }

    public boolean isAllChannel() {
        return channels == CHANNEL_TYPE_ALL;
    }

    public boolean isWeiXinFriendChannel() {
        return CHANNEL_TYPE_WEIXIN_FRIEND == channels;
    }

    public boolean isWeiXinCircleChannel() {
        return CHANNEL_TYPE_WEIXIN_CIRCLE == channels;
    }

    public boolean isQQChannel() {
        return CHANNEL_TYPE_QQ == channels;
    }

    public boolean isQZoneChannel() {
        return CHANNEL_TYPE_QZONE == channels;
    }

    public boolean isWeiBoChannel() {
        return CHANNEL_TYPE_SINA_WEIBO == channels;
    }
}
