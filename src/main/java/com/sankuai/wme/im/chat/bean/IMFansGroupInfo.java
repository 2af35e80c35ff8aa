/*
 * Holds a fans group's display data: name, announcement, member count, two links, an avatar URL, a
 * poi pub id and a status. It offers plain getters and setters with no validation. Every setter
 * but setPoiPubId assigns directly. setPoiPubId first lets a PatchProxy patch take the call.
 */
package com.sankuai.wme.im.chat.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class IMFansGroupInfo {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String groupName;
    private String groupAnnounce;
    private int memberCount;
    private String couponConfigLink;
    private String groupOperaLink;
    private String poiAvatarUrl;
    private long poiPubId;
    //xm群状态，见 STATUS_NORMAL / STATUS_CLOSED
    private int status;

    /**
     * The comment on status ties it to these two values, but nothing here checks that, and a
     * status never set is 0, which matches neither.
     */
    public static final int STATUS_NORMAL = 1;
    public static final int STATUS_CLOSED = 2;

    static {
        b.a("47b13ba09c4dfcabaffa7aba547add73");
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupAnnounce() {
        return groupAnnounce;
    }

    public void setGroupAnnounce(String groupAnnounce) {
        this.groupAnnounce = groupAnnounce;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public String getCouponConfigLink() {
        return couponConfigLink;
    }

    public void setCouponConfigLink(String couponConfigLink) {
        this.couponConfigLink = couponConfigLink;
    }

    public String getGroupOperaLink() {
        return groupOperaLink;
    }

    public void setGroupOperaLink(String groupOperaLink) {
        this.groupOperaLink = groupOperaLink;
    }

    public String getPoiAvatarUrl() {
        return poiAvatarUrl;
    }

    public void setPoiAvatarUrl(String poiAvatarUrl) {
        this.poiAvatarUrl = poiAvatarUrl;
    }

    public long getPoiPubId() {
        return poiPubId;
    }

    /**
     * When PatchProxy.isSupport reports a patch registered on changeQuickRedirect, the value goes
     * to accessDispatch and the method returns without storing it, so getPoiPubId keeps its old
     * value unless the patch sets it.
     */
    public void setPoiPubId(long poiPubId) {
        if (PatchProxy.isSupport(new Object[]{poiPubId}, this, changeQuickRedirect, false, "cdb57344df7d217d707133601e3fd877", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{poiPubId}, this, changeQuickRedirect, false, "cdb57344df7d217d707133601e3fd877");
            return;
        }
        this.poiPubId = poiPubId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
