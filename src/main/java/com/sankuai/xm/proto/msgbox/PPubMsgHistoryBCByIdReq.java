/*
 * Request packet carrying uid, a msgId, svid, a limit, an array of long ids, a device type and a
 * requestId, which it converts to and from bytes through the ProtoPacket push and pop helpers. Its
 * URI 13238314 is set in the constructor through setUriOnly and again in marshall through setUri.
 * marshall pushes the seven fields in declaration order and returns the base class's bytes,
 * writing pubIds as one array with pushInt64Array; unmarshall pops them back in that same order.
 * The constructor, marshall, unmarshall, toString and the uid, msgId and requestId setters consult
 * PatchProxy first and defer to accessDispatch when a redirect is reported.
 */
package com.sankuai.xm.proto.msgbox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Arrays;

import pnf.this_.object.does.not.Exist;

public class PPubMsgHistoryBCByIdReq extends ProtoPacket {

    /**
     * Static and shared by every instance; every isSupport check in this class receives it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public PPubMsgHistoryBCByIdReq() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "3ffce75c607d6fbc1d92a4e6b78ec9ac", 4611686018427387904L, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "3ffce75c607d6fbc1d92a4e6b78ec9ac", new Class[]{}, Void.TYPE);
        } else {
            // Runs only without a redirect, so a freshly built instance already carries its URI
            // before marshall; a redirected constructor skips this step.
            setUriOnly(13238314);
        }
    }

    public long getUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return uid;
    }

    public void setUid(long uid) {
        Exist.b(Exist.a() ? 1 : 0);
        // The field is assigned only when isSupport is false; on a redirect the argument is passed
        // to accessDispatch, and uid is not set here.
        if (PatchProxy.isSupport(new Object[]{uid}, this, changeQuickRedirect, false, "fcaa3f1af5c0b60d019425efa51e4e9e", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{uid}, this, changeQuickRedirect, false, "fcaa3f1af5c0b60d019425efa51e4e9e", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.uid = uid;
        }
    }

    public long getMsgId() {
        Exist.b(Exist.a() ? 1 : 0);
        return msgId;
    }

    public void setMsgId(long msgId) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{msgId}, this, changeQuickRedirect, false, "55dad92b766441804a5f92925a7f4145", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msgId}, this, changeQuickRedirect, false, "55dad92b766441804a5f92925a7f4145", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.msgId = msgId;
        }
    }

    public int getLimit() {
        Exist.b(Exist.a() ? 1 : 0);
        return limit;
    }

    /**
     * Like setSvid, setPubIds and setDeviceType, this setter assigns directly with no redirect
     * check.
     */
    public void setLimit(int limit) {
        this.limit = limit;
    }

    public short getSvid() {
        Exist.b(Exist.a() ? 1 : 0);
        return svid;
    }

    public void setSvid(short svid) {
        this.svid = svid;
    }

    public long[] getPubIds() {
        Exist.b(Exist.a() ? 1 : 0);
        return pubIds;
    }

    /**
     * Keeps the caller's array reference, not a copy, so changes to that array before marshall
     * alter the ids that get pushed, and getPubIds returns the same reference.
     */
    public void setPubIds(long[] pubIds) {
        this.pubIds = pubIds;
    }

    public byte getDeviceType() {
        Exist.b(Exist.a() ? 1 : 0);
        return deviceType;
    }

    public void setDeviceType(byte deviceType) {
        this.deviceType = deviceType;
    }

    public long getRequestId() {
        Exist.b(Exist.a() ? 1 : 0);
        return requestId;
    }

    public void setRequestId(long requestId) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{requestId}, this, changeQuickRedirect, false, "c90c38042e3894ee7522163ca59d39d1", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestId}, this, changeQuickRedirect, false, "c90c38042e3894ee7522163ca59d39d1", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.requestId = requestId;
        }
    }

    private long uid;
    private long msgId;
    /**
     * svid is a short here and is pushed with pushShort, while PPubMsgBodyReq holds svid as an int
     * and pushes it with pushInt.
     */
    private short svid;
    private int limit;
    private long[] pubIds;
    private byte deviceType;
    private long requestId;

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "b4aa0771f6c93d2acc473e52910813fc", 4611686018427387904L, new Class[]{}, byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "b4aa0771f6c93d2acc473e52910813fc", new Class[]{}, byte[].class);
        } else {
            // The URI is set again even though the constructor already set it, so marshall stamps
            // 13238314 regardless of what happened before.
            setUri(13238314);
            // Push order is the byte layout: uid, msgId, svid, limit, pubIds, deviceType,
            // requestId; unmarshall must pop the same types in the same order, so any field change
            // has to be made in both methods.
            pushInt64(this.uid);
            pushInt64(this.msgId);
            pushShort(this.svid);
            pushInt(this.limit);
            // The whole id array goes out through one pushInt64Array call, matched by the single
            // popInt64Array in fifth position in unmarshall.
            pushInt64Array(this.pubIds);
            pushByte(this.deviceType);
            pushInt64(this.requestId);
            return super.marshall();
        }
    }

    @Override
    public void unmarshall(byte[] _OctetsStream_) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{_OctetsStream_}, this, changeQuickRedirect, false, "6783fd9f0ea0eb385efb5f281dd0bcba", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{_OctetsStream_}, this, changeQuickRedirect, false, "6783fd9f0ea0eb385efb5f281dd0bcba", new Class[]{byte[].class}, Void.TYPE);
        } else {
            // The base class parses the bytes first; each pop after it reads the next field in
            // marshall's order.
            super.unmarshall(_OctetsStream_);
            this.uid = popInt64();
            this.msgId = popInt64();
            this.svid = popShort();
            this.limit = popInt();
            this.pubIds = popInt64Array();
            this.deviceType = popByte();
            this.requestId = popInt64();
        }
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "aefaad1889599c2e41ce173ea75b8856", 4611686018427387904L, new Class[]{}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "aefaad1889599c2e41ce173ea75b8856", new Class[]{}, String.class);
        } else {
            StringBuilder sb = new StringBuilder("PMsgChatHistoryByIdReq{");
            sb.append("uid=").append(uid);
            sb.append(", msgId=").append(msgId);
            sb.append(", svid=").append(svid);
            sb.append(", limit=").append(limit);
            // Arrays.toString lists the ids in order, so ids 7 and 9 show as [7, 9], and a null
            // array shows as null.
            sb.append(", pubIds=").append(Arrays.toString(pubIds));
            sb.append(", deviceType=").append(deviceType);
            sb.append(", requestId=").append(requestId);
            sb.append('}');
            return sb.toString();
        }
    }
}
