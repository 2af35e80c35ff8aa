/*
 * Serializable record of one group's display data: a numeric group id, group and user names, an
 * order id string and three avatar strings, with a toString that prints all seven fields for logs.
 * The Keep annotation makes the code shrinker retain the class and its public field names.
 */
package com.sankuai.meituan.health.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class GroupBusinessInfo implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7731948918987599682L);
    }

    public long groupId;
    public String groupName;
    public String userName;
    public String wmOrderId;
    public String poiAvatar;
    public String riderAvatar;
    public String userAvatar;

    @Override
    public String toString() {
        return "GroupBusinessInfo{" +
                "groupId=" + groupId +
                ", groupName='" + groupName + '\'' +
                ", userName='" + userName + '\'' +
                ", wmOrderId=" + wmOrderId +
                ", poiAvatar='" + poiAvatar + '\'' +
                ", riderAvatar='" + riderAvatar + '\'' +
                ", userAvatar='" + userAvatar + '\'' +
                '}';
    }
}
