/*
 * Serializable value that identifies a user endpoint by uid, app id and device type. equals and
 * hashCode both use all three fields, so instances can serve as keys in hash-based collections,
 * and toString lists the same fields for logging.
 */
package com.sankuai.xm.largedata;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.Arrays;

import pnf.this_.object.does.not.Exist;

public class UserInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A fixed value keeps previously serialized instances readable; changing it makes them fail to
     * deserialize.
     */
    private static final long serialVersionUID = -8974031069292862616L;
    private short mAppId;
    private int mDeviceType;
    private long mUid;

    public UserInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1525ee7a3c5a9a8d5d4730218d19b2a0", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1525ee7a3c5a9a8d5d4730218d19b2a0", new Class[0], Void.TYPE);
        }
    }

    public long getUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.mUid;
    }

    /**
     * Changing uid, device type or app id after the object is placed in a hash set or map changes
     * its hash, so the entry can no longer be found.
     */
    public void setUid(long uid) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "9293482026e1d9b60cf063f66189c03a", 6917529027641081856L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "9293482026e1d9b60cf063f66189c03a", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.mUid = uid;
        }
    }

    public int getDeviceType() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.mDeviceType;
    }

    public void setDeviceType(int deviceType) {
        // Unlike setUid, this and setAppId assign directly without a PatchProxy check.
        this.mDeviceType = deviceType;
    }

    public short getAppId() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.mAppId;
    }

    public void setAppId(short appId) {
        this.mAppId = appId;
    }

    @Override
    public boolean equals(Object obj) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "2f32ad286705faf8663322d233bbba6a", 6917529027641081856L, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "2f32ad286705faf8663322d233bbba6a", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance is never equal
        // to a plain UserInfo.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        UserInfo userInfo = (UserInfo) obj;
        return this.mUid == userInfo.mUid && this.mDeviceType == userInfo.mDeviceType && this.mAppId == userInfo.mAppId;
    }

    @Override
    public int hashCode() {
        Exist.b(Exist.a() ? 1 : 0);
        // Hashes the same three fields that equals compares, so equal objects always produce equal
        // hashes.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2591aa3e0a41ec5eda738bbf7884fc11", 6917529027641081856L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2591aa3e0a41ec5eda738bbf7884fc11", new Class[0], Integer.TYPE)).intValue() : Arrays.hashCode(new Object[]{Long.valueOf(this.mUid), Integer.valueOf(this.mDeviceType), Short.valueOf(this.mAppId)});
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fe5e61c39481027ff2a2e2958b5d8378", 6917529027641081856L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fe5e61c39481027ff2a2e2958b5d8378", new Class[0], String.class) : "UserInfo{mUid=" + this.mUid + ", mDeviceType=" + this.mDeviceType + ", mAppId=" + ((int) this.mAppId) + '}';
    }
}
