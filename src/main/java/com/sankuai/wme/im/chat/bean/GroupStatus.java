/*
 * Describes one group's state: group, order and user ids, a poiPubId, a name, a ctime, a reason
 * and a status compared against the CLOSED and OPEN constants. The constructor fills only groupId,
 * orderId and status, so the other fields stay zero or null until assigned elsewhere.
 */
package com.sankuai.wme.im.chat.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class GroupStatus {

    public static final int CLOSED = 0;
    public static final int OPEN = 1;

    public static ChangeQuickRedirect changeQuickRedirect;

    public long groupId;
    public long orderId;
    public String groupName;
    public long userXmId;
    public String userId;
    public int status;
    public long ctime;
    public String reason;
    public long poiPubId;

    public GroupStatus(long groupId, long orderId, int status) {
        if (PatchProxy.isSupport(new Object[]{new Long(groupId), new Long(orderId), new Integer(status)}, this, changeQuickRedirect, false, "dc37917aeaa48923ac63d18cbf8bcdfa", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(groupId), new Long(orderId), new Integer(status)}, this, changeQuickRedirect, false, "dc37917aeaa48923ac63d18cbf8bcdfa");
            // This return skips the assignments below when a patch handles the constructor, so
            // none of the three fields is set here in that case.
            return;
        }
        this.groupId = groupId;
        this.orderId = orderId;
        this.status = status;
    }

    static {
        Paladin.record(-4358906515940766610L);
    }
}
