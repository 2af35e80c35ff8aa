/*
 * Request packet holding a device type, a user id and a message position. Callers set the fields,
 * then marshall tags the packet with ProtoIMIds.URI_IM_SYNC_READ_GET and appends the three values
 * in a fixed order for ProtoPacket to encode, and unmarshall lets ProtoPacket parse the data
 * before popping the same three values back. The constructor and most methods first ask
 * PatchProxy.isSupport whether a redirect is registered under changeQuickRedirect; if one is, they
 * return through PatchProxy.accessDispatch instead of running their own body.
 */
package com.sankuai.xm.proto.im;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

/**
 * 远程拉取本端已读消息位置请求
 */
public class PIMSyncReadGet extends ProtoPacket {
    /**
     * PatchProxy
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 设备类型
     */
    private byte deviceType;
    /**
     * 用户id
     */
    private long uid;
    /**
     * 消息位置
     */
    private long stamp;

    /**
     * 构造函数
     */
    public PIMSyncReadGet() {
        // With no redirect this constructor does nothing, so all three fields start at zero.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e40fe1d78e1e1bc7af09758962ddff01", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e40fe1d78e1e1bc7af09758962ddff01", new Class[0], Void.TYPE);
        }
    }

    /**
     * 读取设备类型
     * @return 设备类型
     */
    public byte getDeviceType() {
        Exist.b(Exist.a() ? 1 : 0);
        return deviceType;
    }

    /**
     * 设置设备类型
     * @param deviceType 设备类型
     */
    public void setDeviceType(byte deviceType) {
        // Unlike setUid and setStamp, this setter has no redirect check and always assigns.
        this.deviceType = deviceType;
    }

    /**
     * 读取用户id
     * @return 用户id
     */
    public long getUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return uid;
    }

    /**
     * 设置用户id
     * @param uid 用户id
     */
    public void setUid(long uid) {
        Exist.b(Exist.a() ? 1 : 0);
        // When a redirect is registered the else branch is skipped, so this method itself leaves
        // uid unchanged; setStamp follows the same pattern.
        if (PatchProxy.isSupport(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "59066e25f62c1701933bde9230d6c090", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "59066e25f62c1701933bde9230d6c090", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.uid = uid;
        }
    }

    /**
     * 读取消息位置
     * @return 消息位置
     */
    public long getStamp() {
        Exist.b(Exist.a() ? 1 : 0);
        return stamp;
    }

    /**
     * 设置消息位置
     * @param stamp 消息位置
     */
    public void setStamp(long stamp) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(stamp)}, this, changeQuickRedirect, false, "f572841919260f0e7f7f11f8ea83e40a", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(stamp)}, this, changeQuickRedirect, false, "f572841919260f0e7f7f11f8ea83e40a", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.stamp = stamp;
        }
    }

    /**
     * 封包打包
     */
    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        // A redirect's byte array is returned as the whole result, with no URI set and no field
        // pushed.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b294cf1613c0851b9b44da20ce33fc50", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b294cf1613c0851b9b44da20ce33fc50", new Class[0], byte[].class);
        }
        this.setUri(ProtoIMIds.URI_IM_SYNC_READ_GET);

        // The push order byte, int64, int64 is the layout unmarshall pops in, so a field change
        // here must be mirrored there.
        this.pushByte(deviceType);
        this.pushInt64(uid);
        this.pushInt64(stamp);

        return super.marshall();
    }

    /**
     * 封包解包
     */
    @Override
    public void unmarshall(byte[] data) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "7f77f5eaafe653166437daf002428c07", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "7f77f5eaafe653166437daf002428c07", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // Base parsing runs first so the pops below start after the part ProtoPacket handles.
        super.unmarshall(data);

        // A packet marshalled with deviceType 2, uid 1001 and stamp 500 decodes back to those
        // three values, read in this order.
        this.deviceType = this.popByte();
        this.uid = this.popInt64();
        this.stamp = this.popInt64();
    }

    /**
     * 返回对象描述
     *
     * @return String
     */
    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1f82805f71bb3fdb30621f47881a014f", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1f82805f71bb3fdb30621f47881a014f", new Class[0], String.class);
        }
        // For deviceType 1, uid 42 and stamp 100 this yields PIMSyncReadGet{deviceType=1, uid=42,
        // stamp=100}; the byte widens to int, so it prints as a number.
        StringBuilder sb = new StringBuilder("PIMSyncReadGet{");
        sb.append("deviceType=").append(deviceType);
        sb.append(", uid=").append(uid);
        sb.append(", stamp=").append(stamp);
        sb.append('}');
        return sb.toString();
    }
}
