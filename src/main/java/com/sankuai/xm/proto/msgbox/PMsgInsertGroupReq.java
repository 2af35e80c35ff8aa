/*
 * Holds a group-message insert request: a list of message ids, the sender, the target group, the
 * recipient ids, the body bytes and a cts. The request is encoded and decoded through
 * ProtoPacket's push and pop buffer. marshall() sets the packet URI, pushes the seven fields and
 * lets the base class build the bytes. unmarshall() loads the bytes and pops the fields back in
 * the same order, so the two lists must be kept identical. The constructor, the codec methods,
 * toString and the setters for fromUid, toGroupUid and cts are each routed through PatchProxy
 * first, and run their own code only when no replacement is registered.
 */
package com.sankuai.xm.proto.msgbox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Arrays;

import pnf.this_.object.does.not.Exist;

public class PMsgInsertGroupReq extends ProtoPacket {
    /**
     * Read by every PatchProxy check in this class and shared across all instances, so a value
     * placed here affects each guarded method of every object.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Two arrays travel in this request, toMsgIds and toUids, and each is encoded with its own
     * length. Their sizes are not tied together anywhere in this class.
     */
    private long[] toMsgIds; // 需要入箱的消息Id
    private byte deviceType; // 客户端的设备类型
    private long fromUid; // 发信人
    private long toGroupUid; // 收信群组
    private long[] toUids; // 收信人列表
    private byte[] message; // 消息内容
    private long cts; // 消息cts

    public PMsgInsertGroupReq() {
        // Unless a patch runs, the fields keep their defaults: 0 for the numbers and null for both
        // arrays and the message.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bab45b5fb5b2abe468840fd758125479",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bab45b5fb5b2abe468840fd758125479",
                    new Class[0], Void.TYPE);
        }
    }

    /**
     * The returned array is the stored one, not a copy, so writes into it change what the next
     * marshall encodes.
     */
    public long[] getToMsgIds() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.toMsgIds;
    }

    /**
     * Kept by reference. An array the caller modifies after this call is the one that gets pushed.
     */
    public void setToMsgIds(long[] toMsgIds) {
        this.toMsgIds = toMsgIds;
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

    /**
     * This setter, setToGroupUid and setCts can be replaced by a patch, while the array and
     * deviceType setters always assign directly.
     */
    public void setFromUid(long fromUid) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false, "485e3e42d8a5d5f550170fa768e3dad3", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false, "485e3e42d8a5d5f550170fa768e3dad3", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.fromUid = fromUid;
        }
    }

    public long getToGroupUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.toGroupUid;
    }

    public void setToGroupUid(long toGroupUid) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(toGroupUid)}, this, changeQuickRedirect, false, "6e46f7c7fdb64308c057b5f2e40e9bc6", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(toGroupUid)}, this, changeQuickRedirect, false, "6e46f7c7fdb64308c057b5f2e40e9bc6", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.toGroupUid = toGroupUid;
        }
    }

    public long[] getToUids() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.toUids;
    }

    public void setToUids(long[] toUids) {
        this.toUids = toUids;
    }

    public byte[] getMessage() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.message;
    }

    public void setMessage(byte[] message) {
        this.message = message;
    }

    public long getCts() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.cts;
    }

    public void setCts(long cts) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "3dbbef152f9381a1a3599080f5a59d51", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "3dbbef152f9381a1a3599080f5a59d51", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.cts = cts;
        }
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        byte[] marshall;
        // If a patch supplies the bytes, they are returned without setting the URI or pushing any
        // field.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6be826ecab5b6aef56b3b5b274543ca6",
                4611686018427387904L, new Class[0], byte[].class)) {
            marshall = (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "6be826ecab5b6aef56b3b5b274543ca6", new Class[0], byte[].class);
        } else {
            // The URI is stamped on every call before the body, so repeated marshalls of one
            // object carry the same packet type.
            setUri(13238275);
            // The wire order is toMsgIds, deviceType, fromUid, toGroupUid, toUids, message, cts,
            // and unmarshall depends on exactly this sequence. Moving cts ahead of message here,
            // for instance, would make the reader take cts bytes as part of the message.
            pushInt64Array(this.toMsgIds);
            pushByte(this.deviceType);
            pushInt64(this.fromUid);
            pushInt64(this.toGroupUid);
            pushInt64Array(this.toUids);
            pushBytes(this.message);
            pushInt64(this.cts);
            // The base class assembles the buffered pushes into the byte array that is returned.
            marshall = super.marshall();
        }
        return marshall;
    }

    @Override
    public void unmarshall(byte[] contents) {
        Exist.b(Exist.a() ? 1 : 0);
        // A patched unmarshall returns before the buffer is loaded, leaving every field as it was.
        if (PatchProxy.isSupport(new Object[]{contents}, this, changeQuickRedirect, false, "27bc93530ffdac71aeb5325455809cd3",
                4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contents}, this, changeQuickRedirect, false, "27bc93530ffdac71aeb5325455809cd3",
                    new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // Must come first: it hands contents to the base class, so that the pops below read from
        // these bytes.
        super.unmarshall(contents);
        // Each pop mirrors the marshall push at the same position. Both arrays are read with their
        // encoded lengths, so an empty toMsgIds still takes its place in the stream and keeps the
        // later fields aligned.
        this.toMsgIds = popInt64Array();
        this.deviceType = popByte();
        this.fromUid = popInt64();
        this.toGroupUid = popInt64();
        this.toUids = popInt64Array();
        this.message = popBytes();
        this.cts = popInt64();
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6f2171c1d9917a119b76999f4ff9614a",
                4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6f2171c1d9917a119b76999f4ff9614a",
                    new Class[0], String.class);
        }
        // Arrays.toString shows array contents, for example toMsgIds {3, 4} as [3, 4], and shows
        // null for an array never set.
        StringBuilder sb = new StringBuilder();
        sb.append("PMsgInsertGroupReq{");
        sb.append("toMsgIds=").append(Arrays.toString(this.toMsgIds));
        sb.append(", deviceType=").append(this.deviceType);
        sb.append(", fromUid=").append(this.fromUid);
        sb.append(", toGroupUid=").append(this.toGroupUid);
        sb.append(", toUids=").append(Arrays.toString(this.toUids));
        sb.append(", message=").append(Arrays.toString(this.message));
        sb.append(", cts=").append(this.cts);
        sb.append('}');
        return sb.toString();
    }
}
