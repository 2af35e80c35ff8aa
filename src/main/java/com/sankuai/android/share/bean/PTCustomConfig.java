/*
 * Describes one custom share entry: ids, an icon URL, a title, a jump URL, the channel and an
 * optional bubble text, filled in through one of two constructors. isValid and isBubbleValid let
 * callers check which parts are usable before the entry is shown.
 */
package com.sankuai.android.share.bean;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 投放渠道自定义内容配置
 */

@Keep
public class PTCustomConfig {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String id;
    public String cateId;
    public String cid;
    public String iconUrl;
    public String title;
    public String jumpUrl;

    public String channel;

    public String bubble;

    static {
            Paladin.record(4974495817491538288L);
        }

    /**
     * This is the only constructor that sets bubble; the seven-argument form leaves it null, so
     * isBubbleValid is false for those objects unless bubble is assigned later.
     */
    public PTCustomConfig(String id, String cateId, String cid, String iconUrl, String title, String jumpUrl, String channel, String bubble) {
        this.id = id;
        this.cateId = cateId;
        this.cid = cid;
        this.iconUrl = iconUrl;
        this.title = title;
        this.jumpUrl = jumpUrl;
        this.channel = channel;
        this.bubble = bubble;
    }

    public PTCustomConfig(String id, String cateId, String cid, String iconUrl, String title, String jumpUrl, String channel) {
        // If PatchProxy.isSupport reports a replacement, the dispatched call runs instead and the
        // field assignments below are skipped.
        Object[] args = {id, cateId, cid, iconUrl, title, jumpUrl, channel};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "f24a77f1f75283c53a26274d61e676ef", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "f24a77f1f75283c53a26274d61e676ef");
            return;
        }
        this.id = id;
        this.cateId = cateId;
        this.cid = cid;
        this.iconUrl = iconUrl;
        this.title = title;
        this.jumpUrl = jumpUrl;
        this.channel = channel;
    }

    public boolean isValid() {
        // Requires id, cateId, cid, iconUrl, title and channel to be non-null and non-empty;
        // jumpUrl and bubble are not checked, so an entry with an empty jumpUrl still passes.
        return !TextUtils.isEmpty(id) && !TextUtils.isEmpty(cateId) && !TextUtils.isEmpty(cid) && !TextUtils.isEmpty(iconUrl) && !TextUtils.isEmpty(title) && !TextUtils.isEmpty(channel);
    }

    public boolean isBubbleValid() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "2324799d9d525c0eb335e2c5b60354a2", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "2324799d9d525c0eb335e2c5b60354a2");
        }
        return !TextUtils.isEmpty(bubble);
    }
}
