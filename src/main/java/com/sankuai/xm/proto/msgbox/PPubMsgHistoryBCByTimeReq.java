/*
 * Builds and parses one request packet for a message history lookup by time. Callers fill the
 * fields through the setters. marshall sets the URI and pushes the seven fields into the buffer
 * inherited from ProtoPacket, and unmarshall pops them back in the same order. Each method guarded
 * by PatchProxy first asks the static changeQuickRedirect hook whether it takes the call; if it
 * does, its result is returned and the body is skipped. The URI 13238313 is the only difference
 * from the by-time sibling request, whose field layout is otherwise identical.
 */
package com.sankuai.xm.proto.msgbox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Arrays;

public class PPubMsgHistoryBCByTimeReq extends ProtoPacket {
    /**
     * Static hook read by every guarded method. When PatchProxy.isSupport returns false, the
     * method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private long uid;
    private long timestamp;
    private short svid;
    private int limit;
    /**
     * The array is stored and handed out by reference, with no copy. Edits a caller makes to it
     * after setPubIds therefore show up in the next marshall.
     */
    private long[] pubIds;
    private byte deviceType;
    private long requestId;

    public PPubMsgHistoryBCByTimeReq() {
        // If the hook takes the constructor, setUriOnly below is skipped. marshall still sets the
        // URI before writing any field.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a98a10bd9d40fddc0784912185c94bc1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a98a10bd9d40fddc0784912185c94bc1", new Class[0], Void.TYPE);
            return;
        }
        // Same constant as in marshall. Keep the two in step, or a freshly built packet and a
        // marshalled one will carry different URIs.
        this.setUriOnly(13238313);
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        if (PatchProxy.isSupport(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "52ae9b42df137ec3b1991ae662eb7263", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "52ae9b42df137ec3b1991ae662eb7263", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.uid = uid;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(long timestamp) {
        if (PatchProxy.isSupport(new Object[]{new Long(timestamp)}, this, changeQuickRedirect, false, "ec9223f0c9cd73696e47a566fef2351f", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(timestamp)}, this, changeQuickRedirect, false, "ec9223f0c9cd73696e47a566fef2351f", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.timestamp = timestamp;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        // No bounds check here: a zero or negative limit is sent exactly as given.
        this.limit = limit;
    }

    public short getSvid() {
        return svid;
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
        if (PatchProxy.isSupport(new Object[]{new Long(requestId)}, this, changeQuickRedirect, false, "6095a069aa4fd20cbeca5dd230b91fc5", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(requestId)}, this, changeQuickRedirect, false, "6095a069aa4fd20cbeca5dd230b91fc5", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.requestId = requestId;
    }

    public byte[] marshall() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ff46d4b3728ff9f47e33cac9ae2f6cbf", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[])PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ff46d4b3728ff9f47e33cac9ae2f6cbf", new Class[0], byte[].class);
        }
        this.setUri(13238313);
        // The wire order is uid, timestamp, svid, limit, pubIds, deviceType, requestId. unmarshall
        // pops in this exact order, so adding, removing or moving a push here without the matching
        // pop shifts every later field.
        this.pushInt64(this.uid);
        this.pushInt64(this.timestamp);
        this.pushShort(this.svid);
        this.pushInt(this.limit);
        this.pushInt64Array(this.pubIds);
        this.pushByte(this.deviceType);
        this.pushInt64(this.requestId);
        // The returned bytes come from the base class after all pushes above.
        return super.marshall();
    }

    public void unmarshall(byte[] data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "eb567fa7076c3ae897f5c6312cea5007", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "eb567fa7076c3ae897f5c6312cea5007", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The base class gets the data before any pop, so each pop below reads the next value
        // after whatever the base consumes.
        super.unmarshall(data);
        this.uid = this.popInt64();
        this.timestamp = this.popInt64();
        this.svid = this.popShort();
        this.limit = this.popInt();
        // This assigns a new array reference rather than filling the old array. An array a caller
        // got earlier from getPubIds keeps its old contents.
        this.pubIds = this.popInt64Array();
        this.deviceType = this.popByte();
        this.requestId = this.popInt64();
    }

    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5d32736e0ff846c17b5c0e3523434ed7", 4611686018427387904L, new Class[0], String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5d32736e0ff846c17b5c0e3523434ed7", new Class[0], String.class);
        }
        StringBuilder sb = new StringBuilder("PPubMsgHistoryBCByTimeReq{");
        sb.append("uid=").append(this.uid);
        sb.append(", timestamp=").append(this.timestamp);
        sb.append(", svid=").append(this.svid);
        sb.append(", limit=").append(this.limit);
        // Arrays.toString prints the elements, so {7, 9} becomes "[7, 9]" and null becomes "null".
        // Appending the array itself would print only its identity.
        sb.append(", pubIds=").append(Arrays.toString(this.pubIds));
        sb.append(", deviceType=").append(this.deviceType);
        sb.append(", requestId=").append(this.requestId);
        sb.append('}');
        return sb.toString();
    }
}
