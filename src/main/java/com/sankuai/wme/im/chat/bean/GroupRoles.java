/*
 * Pairs a user id and a rider id, both longs, and is built through the createGroupRoles factory.
 */
package com.sankuai.wme.im.chat.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class GroupRoles {

    static {
        Paladin.record(1195740965618188954L);
    }
    public static ChangeQuickRedirect changeQuickRedirect;
    public long userXmId;
    public long riderXmId;

    /**
     * Returns a new instance with both ids set, unless a Robust patch is installed, in which case
     * the patched result is returned instead. The ids are boxed into Long objects only to hand
     * them to PatchProxy.
     */
    public static GroupRoles createGroupRoles(long userXmId, long riderXmId) {
        if (PatchProxy.isSupport(new Object[]{new Long(userXmId), new Long(riderXmId)}, null, changeQuickRedirect, true, "f87e47564810efc8dfaed98bf645a3b3", 4611686018427387904L)) {
            return (GroupRoles) PatchProxy.accessDispatch(new Object[]{new Long(userXmId), new Long(riderXmId)}, null, changeQuickRedirect,true, "f87e47564810efc8dfaed98bf645a3b3");
        }
        GroupRoles groupRoles = new GroupRoles();
        groupRoles.userXmId = userXmId;
        groupRoles.riderXmId = riderXmId;
        return groupRoles;
    }
}
