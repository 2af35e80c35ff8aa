/*
 * Carries a group's member id lists for three roles together with an order view id, creation time
 * and open state. createGroupRoles builds a new instance from an existing one field by field.
 */
package com.sankuai.wme.im.manager.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import pnf.this_.object.does.not.Exist;

@Keep
public class GroupRoles {

    public static ChangeQuickRedirect changeQuickRedirect;

    public List<String> poiDXIds;
    public List<String> userDXIds;
    public List<String> riderDXIds;
    public long orderViewId;
    public long groupCtime;
    public int state;//0关闭，1开启

    public static final int CLOSED = 0;
    public static final int OPEN = 1;


    /**
     * Leaves every field at its default: null lists, zero ids and time, and state 0, which equals
     * CLOSED.
     */
    public GroupRoles() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "cd89353be3542f6252a9468e6502a07d", 6917529027641081856L, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "cd89353be3542f6252a9468e6502a07d", new Class[]{}, Void.TYPE);
        }
    }

    /**
     * The three lists are shared by reference with the source, so changing a list through one
     * object changes it for both; the primitive fields are copied by value. When the body runs, a
     * null argument throws NullPointerException at the first field read.
     */
    public static GroupRoles createGroupRoles(GroupRoles groupRoles) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{groupRoles}, null, changeQuickRedirect, true, "3188b98050c5488f94e19c586dd04329", 4611686018427387904L, new Class[]{GroupRoles.class}, GroupRoles.class)) {
            return (GroupRoles) PatchProxy.accessDispatch(new Object[]{groupRoles}, null, changeQuickRedirect, true, "3188b98050c5488f94e19c586dd04329", new Class[]{GroupRoles.class}, GroupRoles.class);
        }
        GroupRoles createRoles = new GroupRoles();
        createRoles.poiDXIds = groupRoles.poiDXIds;
        createRoles.userDXIds = groupRoles.userDXIds;
        createRoles.riderDXIds = groupRoles.riderDXIds;
        createRoles.orderViewId = groupRoles.orderViewId;
        createRoles.groupCtime = groupRoles.groupCtime;
        createRoles.state = groupRoles.state;
        return createRoles;
    }
}
