/*
 * Builds and parses one request packet that asks for message history starting from a message id.
 * The setters fill the fields. marshall sets the URI 13238310 and pushes uid, msgId, svid, limit,
 * pubIds, deviceType and requestId into the buffer inherited from ProtoPacket, and unmarshall pops
 * them in that same order. Each PatchProxy-guarded method defers to the static changeQuickRedirect
 * hook when it reports support, returning early without running its body. The layout matches the
 * two by-time requests except that msgId sits where they carry a timestamp.
 */
package com.sankuai.xm.proto.msgbox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Arrays;

public class PPubMsgHistoryByIdReq extends ProtoPacket {
    /**
     * Static hook checked at the top of each guarded method. If isSupport returns false, the
     * normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private long uid;
    private long msgId;
    private short svid;
    private int limit;
    /**
     * Held by reference with no defensive copy. Later changes to the caller's array are what
     * marshall will push.
     */
    private long[] pubIds;
    private byte deviceType;
    private long requestId;

    public PPubMsgHistoryByIdReq() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c792f375993e00f59d6940e477d3ab27", 4611686018427387904L, new Class[0], Void.TYPE)) {
            // When the hook handles construction, setUriOnly is skipped. marshall still sets the
            // URI itself.
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c792f375993e00f59d6940e477d3ab27", new Class[0], Void.TYPE);
            return;
        }
        // Must match the constant in marshall; the two are set separately.
        this.setUriOnly(13238310);
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        if (PatchProxy.isSupport(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "e196465b548ba22fdcf1c14b0601bc1a", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "e196465b548ba22fdcf1c14b0601bc1a", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.uid = uid;
    }

    public long getMsgId() {
        return this.msgId;
    }

    public void setMsgId(long msgId) {
        if (PatchProxy.isSupport(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "947ed3c4f216a36d7674dc5702fc616c", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "947ed3c4f216a36d7674dc5702fc616c", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.msgId = msgId;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        // Accepted as is: zero, negative or very large values are not checked here.
        this.limit = limit;
    }


    public short getSvid() {
        return this.svid;
    }

    public void setSvid(short svid) {
        this.svid = svid;
    }

    public long[] getPubIds() {
        return pubIds;
    }

    public void setPubIds(long[] pubIds) {
        this.pubIds = pubIds;
    }

    public byte getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(byte deviceType) {
        this.deviceType = deviceType;
    }

    public long getRequestId() {
        return this.requestId;
    }

    public void setRequestId(long requestId) {
        if (PatchProxy.isSupport(new Object[]{new Long(requestId)}, this, changeQuickRedirect, false, "0f6d6397a531ab24bb614cb3f8a2b0b3", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(requestId)}, this, changeQuickRedirect, false, "0f6d6397a531ab24bb614cb3f8a2b0b3", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.requestId = requestId;
    }

    public byte[] marshall() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "129fa97cdcf7d965ca53916ea21504c9", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[])PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "129fa97cdcf7d965ca53916ea21504c9", new Class[0], byte[].class);
        }
        this.setUri(13238310);
        // Field order on the wire is fixed and must mirror unmarshall exactly. For example,
        // swapping msgId and uid here alone would make a parser read the user id into msgId.
        this.pushInt64(this.uid);
        this.pushInt64(this.msgId);
        this.pushShort(this.svid);
        this.pushInt(this.limit);
        this.pushInt64Array(this.pubIds);
        this.pushByte(this.deviceType);
        this.pushInt64(this.requestId);
        // The base class produces the final byte array from what was pushed above.
        return super.marshall();
    }

    public void unmarshall(byte[] data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "f0e4634f10c6d01158a32efb6e2e0621", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "f0e4634f10c6d01158a32efb6e2e0621", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // Runs before the pops, so they read the body in sequence after whatever the base class
        // takes from data.
        super.unmarshall(data);
        this.uid = this.popInt64();
        this.msgId = this.popInt64();
        this.svid = this.popShort();
        this.limit = this.popInt();
        // Replaces the reference. Arrays fetched earlier through getPubIds are not updated.
        this.pubIds = this.popInt64Array();
        this.deviceType = this.popByte();
        this.requestId = this.popInt64();
    }

    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a7993ee177f3112d4ca68b1a5936a764", 4611686018427387904L, new Class[0], String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a7993ee177f3112d4ca68b1a5936a764", new Class[0], String.class);
        }
        // Only fields are printed. A pubIds of {3} shows as "pubIds=[3]" and a null array as
        // "pubIds=null".
        StringBuilder sb = new StringBuilder("PMsgChatHistoryByIdReq{");
        sb.append("uid=").append(uid);
        sb.append(", msgId=").append(msgId);
        sb.append(", svid=").append(svid);
        sb.append(", limit=").append(limit);
        sb.append(", pubIds=").append(Arrays.toString(this.pubIds));
        sb.append(", deviceType=").append(deviceType);
        sb.append(", requestId=").append(requestId);
        sb.append('}');
        return sb.toString();
    }
}
