/*
 * Carries a notification packet of four numeric fields and converts it to and from bytes through
 * the ProtoPacket base class. marshall sets the URI and pushes fromUid, toAppId, msgId and delta
 * in that order. unmarshall lets the base class take in the bytes and then pops the same fields in
 * the same order, so the two methods must change together. Several methods first ask PatchProxy
 * whether a redirect is registered in changeQuickRedirect, and when one is, they hand the call to
 * accessDispatch instead of running their own body.
 */
package com.sankuai.xm.proto.pub;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

/**
 * 广播消息通知
 */
public class PPubBroadcastNotify extends ProtoPacket {
    /**
     * This is static and so shared by every instance; a redirect registered here affects each
     * checked method of all packets of this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private long fromUid;
    private short toAppId;
    private long msgId;
    private int delta;

    public PPubBroadcastNotify() {
        // The constructor has no body of its own, so a redirect only adds the dispatched call;
        // there is no fallback code to skip.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dbbebd236a8e5b5c34c3aa7e5b4f6828", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dbbebd236a8e5b5c34c3aa7e5b4f6828", new Class[0], Void.TYPE);
        }
    }

    public long getFromUid() {
        return fromUid;
    }

    public void setFromUid(long fromUid) {
        if (PatchProxy.isSupport(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false, "e0d133420468f514733e7d80159f0762", 4611686018427387904L, new Class[]{long.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false, "e0d133420468f514733e7d80159f0762", new Class[]{long.class}, Void.TYPE);
        } else {
            this.fromUid = fromUid;
        }
    }

    public short getToAppId() {
        return toAppId;
    }

    public void setToAppId(short toAppId) {
        this.toAppId = toAppId;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        if (PatchProxy.isSupport(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "e653ffa777eac03b6d6cbe8e8d4a6751", 4611686018427387904L, new Class[]{long.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "e653ffa777eac03b6d6cbe8e8d4a6751", new Class[]{long.class}, Void.TYPE);
        } else {
            this.msgId = msgId;
        }
    }

    public int getDelta() {
        return delta;
    }

    public void setDelta(int delta) {
        this.delta = delta;
    }

    @Override
    public byte[] marshall() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fdaf77ca136394dafbefd9b6fa41ec1c", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fdaf77ca136394dafbefd9b6fa41ec1c", new Class[0], byte[].class);
        }
        // The URI is set first, and then the fields are pushed in the exact order that unmarshall
        // pops them.
        setUri(26869775);
        pushInt64(fromUid);
        pushShort(toAppId);
        pushInt64(msgId);
        pushInt(delta);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "43d85486da8eb09315cbd9378e61d4e6", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "43d85486da8eb09315cbd9378e61d4e6", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The base class takes in data before the first pop. Reordering the pops without also
        // reordering the pushes in marshall would put values into the wrong fields.
        super.unmarshall(data);
        fromUid = popInt64();
        toAppId = popShort();
        msgId = popInt64();
        delta = popInt();
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "75d16aa362bf8454ba4ca749c04474fc", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "75d16aa362bf8454ba4ca749c04474fc", new Class[0], String.class);
        }
        // For example, fromUid 1, toAppId 2, msgId 3 and delta 4 give
        // PPubBroadcastNotify{fromUid=1, toAppId=2, msgId=3, delta=4}.
        final StringBuilder sb = new StringBuilder("PPubBroadcastNotify{");
        sb.append("fromUid=").append(fromUid);
        // toAppId is a short, so it prints as a signed decimal number.
        sb.append(", toAppId=").append(toAppId);
        sb.append(", msgId=").append(msgId);
        sb.append(", delta=").append(delta);
        sb.append('}');
        return sb.toString();
    }
}
