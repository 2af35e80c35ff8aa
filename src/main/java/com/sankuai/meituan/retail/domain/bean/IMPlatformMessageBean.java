/*
 * Gson-mapped platform message record built on DataMsgModel.Data. It carries titles, link, image,
 * timestamps, an integer read flag and the two notification switches. hasRead turns the integer
 * flag into a boolean, and toString builds a one-line debug string.
 */
package com.sankuai.meituan.retail.domain.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.im.message.model.DataMsgModel;

@Keep
public class IMPlatformMessageBean extends DataMsgModel.Data {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("bizOrg")
    public String bizOrg;
    @SerializedName("code")
    public int code;
    @SerializedName("comment_id")
    public int comment_id;
    @SerializedName("id")
    public long id;
    @SerializedName("imgUrl")
    public String imgUrl;
    /**
     * hasRead compares this value with exactly 1, so 0, a missing key or any other number counts
     * as unread.
     */
    @SerializedName("isRead")
    public int isRead;
    @SerializedName("link_name")
    public String link_name;
    @SerializedName("link_url")
    public String link_url;
    @SerializedName("position")
    public int position;
    @SerializedName("receiveMsgTypeSwitch")
    public int receiveMsgTypeSwitch;
    @SerializedName("strContent")
    public String strContent;
    @SerializedName("strongReminderSwitch")
    public int strongReminderSwitch;
    @SerializedName("subTitle")
    public String subTitle;
    @SerializedName("timestamp")
    public long timestamp;
    @SerializedName("title")
    public String title;
    @SerializedName("type")
    public int type;

    static {
        Paladin.record(-5408500050576993783L);
    }

    /**
     * Example: isRead 1 gives true, while isRead 0 or 2 gives false.
     */
    public boolean hasRead() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = IMPlatformMessageBean.changeQuickRedirect;
        // When PatchProxy reports a patch registered for this method, the patched result is
        // returned and the field check below is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "15d551e86ec3ef022e6dcb6e46af1213", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "15d551e86ec3ef022e6dcb6e46af1213")).booleanValue();
        }
        return this.isRead == 1;
    }

    /**
     * Prints the fields declared here in a fixed order, except comment_id, and none of the
     * inherited ones; null strings appear as the text null through string concatenation.
     */
    public String toString() {
        return "IMPlatformMessageBean{id=" + this.id + ", title=" + this.title + ", subTitle=" + this.subTitle + ", link_name=" + this.link_name + ", link_url=" + this.link_url + ", timestamp=" + this.timestamp + ", strContent=" + this.strContent + ", imgUrl=" + this.imgUrl + ", isRead=" + this.isRead + ", code=" + this.code + ", type=" + this.type + ", bizOrg=" + this.bizOrg + ", strongReminderSwitch=" + this.strongReminderSwitch + ", receiveMsgTypeSwitch=" + this.receiveMsgTypeSwitch + ", position=" + this.position + '}';
    }
}
