/*
 * Describes a group session's status for an order, with an optional reason, user and poi ids and
 * group name. The constructor sets only groupId, orderId and status; the other fields stay null or
 * zero.
 */
package com.sankuai.wme.im.manager.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class GroupStatus {

    public static ChangeQuickRedirect changeQuickRedirect;

    public long groupId;
    public long orderId;
    public long ctime;
    public int status;//0关闭 1开启
    public String reason;

    public long userXmId;
    public long poiPubId;
    public String userId;
    public String groupName;

    public static final int CLOSED = 0;
    public static final int OPEN = 1;
    public GroupStatus(long groupId, long orderId, int status) {
        this.groupId = groupId;
        this.orderId = orderId;
        this.status = status;
    }
}
