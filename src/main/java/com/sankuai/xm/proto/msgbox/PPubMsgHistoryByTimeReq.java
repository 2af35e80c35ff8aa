/*
 * Builds and parses one request packet for message history by time, under URI 13238309. Callers
 * set the fields. marshall pushes uid, timestamp, svid, limit, pubIds, deviceType and requestId in
 * that order into the buffer inherited from ProtoPacket, and unmarshall reads them back the same
 * way. Each PatchProxy-guarded method first checks the static changeQuickRedirect hook and, when
 * it reports support, returns the hook's result instead of running its body. Apart from the URI,
 * the layout is identical to the BC by-time request.
 */
package com.sankuai.xm.proto.msgbox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Arrays;

public class PPubMsgHistoryByTimeReq extends ProtoPacket {
    /**
     * Static hook shared by all instances. Each guarded method falls through to its own code when
     * PatchProxy.isSupport returns false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private long uid;
    private long timestamp;
    private short svid;
    private int limit;
    /**
     * Kept by reference. The array passed to setPubids is the same one marshall pushes and
     * getPubIds returns, so edits through any holder are visible to all.
     */
    private long[] pubIds;
    private byte deviceType;
    private long requestId;

    public PPubMsgHistoryByTimeReq() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "16737ed4e454892ebb9505fa879cedb0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            // A hook that takes the constructor bypasses setUriOnly. marshall sets the URI again
            // before writing.
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "16737ed4e454892ebb9505fa879cedb0", new Class[0], Void.TYPE);
            return;
        }
        // Duplicated in marshall; both places need the same value.
        this.setUriOnly(13238309);
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        if (PatchProxy.isSupport(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "f5b3d7b6bade431b0033adb8a658a2a8", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "f5b3d7b6bade431b0033adb8a658a2a8", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.uid = uid;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(long timestamp) {
        if (PatchProxy.isSupport(new Object[]{new Long(timestamp)}, this, changeQuickRedirect, false, "8be2501ffaa07195b6dfee6578fb9312", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(timestamp)}, this, changeQuickRedirect, false, "8be2501ffaa07195b6dfee6578fb9312", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.timestamp = timestamp;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        // No range check: the int is pushed unchanged, including zero or negatives.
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

    /**
     * The only way to set pubIds from outside. unmarshall assigns the field directly instead.
     */
    public void setPubids(long[] pubIds) {
        this.pubIds = pubIds;
    }

    public byte getDeviceType() {
        return this.deviceType;
    }

    public void setDeviceType(byte deviceType) {
        this.deviceType = deviceType;
    }

    public long getRequestId() {
        return this.requestId;
    }

    public void setRequestId(long requestId) {
        if (PatchProxy.isSupport(new Object[]{new Long(requestId)}, this, changeQuickRedirect, false, "96719ebe83656ba10043ed98af69cc03", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(requestId)}, this, changeQuickRedirect, false, "96719ebe83656ba10043ed98af69cc03", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.requestId = requestId;
    }

    public byte[] marshall() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c26f85b066bb9533a0cd7f9ed3955232", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[])PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c26f85b066bb9533a0cd7f9ed3955232", new Class[0], byte[].class);
        }
        this.setUri(13238309);
        // Push order is the wire format: uid, timestamp, svid, limit, pubIds, deviceType,
        // requestId. unmarshall pops the same sequence, so any change here needs the matching
        // change there, or every later field is misread.
        this.pushInt64(this.uid);
        this.pushInt64(this.timestamp);
        this.pushShort(this.svid);
        this.pushInt(this.limit);
        this.pushInt64Array(this.pubIds);
        this.pushByte(this.deviceType);
        this.pushInt64(this.requestId);
        // Bytes come from the base class once all fields are pushed.
        return super.marshall();
    }

    public void unmarshall(byte[] data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "07934c5c22320259fafe321003e63989", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "07934c5c22320259fafe321003e63989", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // Called before the pops so the base class sees the data first. The pops then take the
        // fields in order.
        super.unmarshall(data);
        this.uid = this.popInt64();
        this.timestamp = this.popInt64();
        this.svid = this.popShort();
        this.limit = this.popInt();
        // A new reference replaces the old one. Arrays returned earlier by getPubIds keep their
        // previous values.
        this.pubIds = this.popInt64Array();
        this.deviceType = this.popByte();
        this.requestId = this.popInt64();
    }

    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bc65dbe3d7e9149ac6ed1bb8c736e3de", 4611686018427387904L, new Class[0], String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bc65dbe3d7e9149ac6ed1bb8c736e3de", new Class[0], String.class);
        }
        StringBuilder sb = new StringBuilder("PMsgChatHistoryByTimeReq{");
        sb.append("uid=").append(this.uid);
        sb.append(", timestamp=").append(this.timestamp);
        sb.append(", svid=").append(this.svid);
        sb.append(", limit=").append(this.limit);
        // Arrays.toString lists the elements, e.g. {5, 6} as "[5, 6]", and prints "null" for a
        // null array.
        sb.append(", pubIds=").append(Arrays.toString(this.pubIds));
        sb.append(", deviceType=").append(this.deviceType);
        sb.append(", requestId=").append(this.requestId);
        sb.append('}');
        return sb.toString();
    }
}
