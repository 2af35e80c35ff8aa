/*
 * Models a push request to several recipients and converts it to and from bytes through the
 * ProtoPacket push and pop helpers. Its body follows PPushReq with two differences: an array of
 * recipient ids in place of the single toUid, and an extra toGuid field after toDeviceTypes.
 * marshall() tags the packet with URI_PUSH_BATCH_REQ and pushes the fields in a fixed order before
 * the base class builds the bytes. unmarshall() hands the bytes to the base class and pops the
 * fields in that same order. The constructor, several setters and the overridden methods defer to
 * a PatchProxy replacement when one is registered in changeQuickRedirect.
 */
package com.sankuai.xm.proto.push;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Arrays;

public class PPushReqs extends ProtoPacket {
    /**
     * Shared by all instances and handed to each PatchProxy check below; this class never assigns
     * it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private long fromUid;
    /**
     * setToUids and getToUids pass the caller's array reference through unchanged, so later edits
     * to that array show up in marshall.
     */
    private long[] toUids;
    private byte[] message;
    private long cts;
    private String pushJsonParams;
    private short toAppId;
    private long msgId;
    private byte toDeviceTypes;
    /**
     * Pushed right after toDeviceTypes. Together with toUids, this keeps the layout from matching
     * PPushReq, so one class's unmarshall would misread the other's body from toUids on.
     */
    private long toGuid;
    private short priority;
    private short channel;

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        // If PatchProxy reports a replacement, the boxed argument goes to accessDispatch and the
        // return skips the assignment.
        if (PatchProxy.isSupport(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "654158359aa0f2e99a0d24cbe5884f59", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "654158359aa0f2e99a0d24cbe5884f59", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.msgId = msgId;
    }

    public PPushReqs() {
        // A dispatched constructor returns early, so the -1 default below is skipped and
        // toDeviceTypes stays 0.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7a2185b02577d6f93e7283f04b358b83", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7a2185b02577d6f93e7283f04b358b83", new Class[0], Void.TYPE);
            return;
        }
        // -1 as a byte has all bits set; it is what gets marshalled unless setToDeviceTypes is
        // called.
        toDeviceTypes = -1;
    }

    public long getFromUid() {
        return fromUid;
    }

    public void setFromUid(long fromUid) {
        if (PatchProxy.isSupport(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false, "6db75402a88366e07722e572d28dbb93", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false, "6db75402a88366e07722e572d28dbb93", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.fromUid = fromUid;
    }

    public long[] getToUids() {
        return toUids;
    }

    public void setToUids(long[] toUids) {
        this.toUids = toUids;
    }

    public byte[] getMessage() {
        return message;
    }

    public void setMessage(byte[] message) {
        this.message = message;
    }

    public long getCts() {
        return cts;
    }

    public void setCts(long cts) {
        if (PatchProxy.isSupport(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "292a656960b758af17e82c367f473320", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "292a656960b758af17e82c367f473320", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.cts = cts;
    }

    public String getPushJsonParams() {
        return pushJsonParams;
    }

    public void setPushJsonParams(String pushJsonParams) {
        this.pushJsonParams = pushJsonParams;
    }

    public short getToAppId() {
        return toAppId;
    }

    public void setToAppId(short toAppId) {
        this.toAppId = toAppId;
    }

    public byte getToDeviceTypes() {
        return toDeviceTypes;
    }

    public void setToDeviceTypes(byte toDeviceTypes) {
        this.toDeviceTypes = toDeviceTypes;
    }

    public long getToGuid() {
        return toGuid;
    }

    public void setToGuid(long toGuid) {
        if (PatchProxy.isSupport(new Object[]{new Long(toGuid)}, this, changeQuickRedirect, false, "f5e8c621a85afbe2bf0d700604c1ad8b", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(toGuid)}, this, changeQuickRedirect, false, "f5e8c621a85afbe2bf0d700604c1ad8b", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.toGuid = toGuid;
    }

    /**
     * Unlike PPushReq.getPriority, this returns the short itself rather than widening it to int.
     */
    public short getPriority() {
        return priority;
    }

    public void setPriority(short priority) {
        this.priority = priority;
    }

    public short getChannel() {
        return channel;
    }

    public void setChannel(short channel) {
        this.channel = channel;
    }

    @Override
    public byte[] marshall() {
        // A replacement supplies the whole result, so no URI is set and nothing is pushed here in
        // that case.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "65941c1ba12e621ead98e89c0f16650e", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "65941c1ba12e621ead98e89c0f16650e", new Class[0], byte[].class);
        }
        setUri(PushUris.URI_PUSH_BATCH_REQ);
        // Push order, mirrored exactly by unmarshall: fromUid, toUids, message, cts,
        // pushJsonParams, toAppId, msgId, toDeviceTypes, toGuid, priority, channel.
        pushInt64(fromUid);
        // The recipients go out through pushInt64Array, and unmarshall reads them back with
        // popInt64Array, where PPushReq uses a single int64 for its recipient.
        pushInt64Array(toUids);
        pushBytes(message);

        pushInt64(cts);
        pushString16(pushJsonParams);
        pushShort(toAppId);
        pushInt64(msgId);
        pushByte(toDeviceTypes);
        pushInt64(toGuid);
        pushShort(priority);
        pushShort(channel);
        // The returned bytes come from the base class, built from the values pushed above.
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] bytes) {
        if (PatchProxy.isSupport(new Object[]{bytes}, this, changeQuickRedirect, false, "30e4a7db9af94bdc21c742a26bc3dc9c", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bytes}, this, changeQuickRedirect, false, "30e4a7db9af94bdc21c742a26bc3dc9c", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // Must come before the pops; each following pop reads the next field in marshall's order,
        // and any reordering shifts every later field.
        super.unmarshall(bytes);
        fromUid = popInt64();
        toUids = popInt64Array();
        message = popBytes();

        cts = popInt64();
        pushJsonParams = popString16();
        toAppId = popShort();
        msgId = popInt64();
        toDeviceTypes = popByte();
        // Read between toDeviceTypes and priority, the same place marshall writes it.
        toGuid = popInt64();
        priority = popShort();
        channel = popShort();
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3243da8be60fed653bcbb99f300cc891", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3243da8be60fed653bcbb99f300cc891", new Class[0], String.class);
        }
        final StringBuilder sb = new StringBuilder("PPushReqs{");
        sb.append("fromUid=").append(fromUid);
        // Both arrays go through Arrays.toString, so recipients 1001 and 1002 print as [1001,
        // 1002], and a null array prints as null.
        sb.append(", toUids=").append(Arrays.toString(toUids));
        sb.append(", message=").append(Arrays.toString(message));
        sb.append(", cts=").append(cts);
        sb.append(", pushJsonParams='").append(pushJsonParams).append('\'');
        sb.append(", toAppId=").append(toAppId);
        sb.append(", msgId=").append(msgId);
        sb.append(", toDeviceTypes=").append(toDeviceTypes);
        sb.append(", toGuid=").append(toGuid);
        sb.append(", priority=").append(priority);
        sb.append(", channel=").append(channel);
        sb.append('}');
        return sb.toString();
    }
}
