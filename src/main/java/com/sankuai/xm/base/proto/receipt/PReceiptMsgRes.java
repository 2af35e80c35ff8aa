/*
 * Reads a receipt response packet from raw bytes into five fields that callers then query through
 * the getters. unmarshall lets the base class take the byte array and then pops msgUuid, msgId,
 * cts, deviceType and fromUid in that fixed order. The setters and unmarshall route through
 * PatchProxy first when changeQuickRedirect supports them, except setMsgUuid and setDeviceType,
 * which assign directly.
 */
package com.sankuai.xm.base.proto.receipt;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PReceiptMsgRes extends ProtoPacket {
    /**
     * Static redirect consulted by every dispatch check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private long cts;
    private byte deviceType;
    private long fromUid;
    private long msgId;
    /**
     * All fields stay at 0 or null until unmarshall or a setter fills them.
     */
    private String msgUuid;

    public PReceiptMsgRes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5c1ff9e0f7c188217a8055e07aa1051e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5c1ff9e0f7c188217a8055e07aa1051e", new Class[0], Void.TYPE);
        }
    }

    public String getMsgUuid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.msgUuid;
    }

    public void setMsgUuid(String msgUuid) {
        // Assigned directly with no dispatch check, like setDeviceType.
        this.msgUuid = msgUuid;
    }

    public long getMsgId() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.msgId;
    }

    public void setMsgId(long msgId) {
        Exist.b(Exist.a() ? 1 : 0);
        // When the redirect supports the call, accessDispatch gets the boxed value and the
        // assignment below is skipped.
        if (PatchProxy.isSupport(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "3238825401b306065fb102d046c2311f", 6917529027641081856L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "3238825401b306065fb102d046c2311f", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.msgId = msgId;
        }
    }

    public long getCts() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.cts;
    }

    public void setCts(long cts) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "6552edc28e1ba49955e50aae56862473", 6917529027641081856L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "6552edc28e1ba49955e50aae56862473", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.cts = cts;
        }
    }

    public byte getDeviceType() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.deviceType;
    }

    public void setDeviceType(byte deviceType) {
        this.deviceType = deviceType;
    }

    public long getFromUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.fromUid;
    }

    public void setFromUid(long fromUid) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false, "141a2ee7208427b38675bb16d34d1c71", 6917529027641081856L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false, "141a2ee7208427b38675bb16d34d1c71", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.fromUid = fromUid;
        }
    }

    @Override
    public void unmarshall(byte[] data) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "4dfe6966c92718169d2e2f467cf78867", 6917529027641081856L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "4dfe6966c92718169d2e2f467cf78867", new Class[]{byte[].class}, Void.TYPE);
            // The early return skips both super.unmarshall and every pop, so when the redirect
            // claims this call, the dispatched code alone decides what happens to data.
            return;
        }
        // The pops below take their values from what the base class loads here, so this call must
        // come before them.
        super.unmarshall(data);
        // The pop order must match the byte layout of the response: msgUuid, msgId, cts,
        // deviceType, then fromUid. fromUid comes last here although the request packets write it
        // second, so changing the order to match them would misread every field after msgUuid.
        this.msgUuid = popString16();
        this.msgId = popInt64();
        this.cts = popInt64();
        this.deviceType = popByte();
        this.fromUid = popInt64();
    }
}
