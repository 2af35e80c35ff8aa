/*
 * Builds and parses a request packet that carries one data payload to a list of target sessions,
 * tagged with a device type, a task uuid, a sender uid and a channel. Callers fill the fields
 * through the setters. marshall() then pushes them in a fixed order, writing each target session
 * as its own nested byte array from PDataSendSliceSession.marshall(). unmarshall() pops the same
 * fields in the same order and rebuilds each session from its nested bytes. The two methods must
 * stay in step: adding, removing or reordering a push without the matching pop shifts every later
 * field on the reading side.
 */
package com.sankuai.xm.base.proto.data;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.proto.inner.PDataSendSliceSession;
import com.sankuai.xm.protobase.ProtoPacket;
import com.sankuai.xm.base.util.CollectionUtils;

import java.util.Arrays;

import pnf.this_.object.does.not.Exist;

public class PDataSendSliceReq extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    private byte mDeviceType;
    private String mTaskUuid;
    private long mFromUid;
    private short mChannel;
    private PDataSendSliceSession[] mToSessions;
    private byte[] mData;

    /**
     * When the static changeQuickRedirect is set and PatchProxy reports support for this
     * signature, the dispatched patch runs in place of this otherwise empty constructor body.
     */
    public PDataSendSliceReq() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "095c28b0b169e820d41e7a57cb762f11", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "095c28b0b169e820d41e7a57cb762f11", new Class[0], Void.TYPE);
        }
    }

    public byte getDeviceType() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.mDeviceType;
    }

    public void setDeviceType(byte deviceType) {
        this.mDeviceType = deviceType;
    }

    public String getTaskUuid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.mTaskUuid;
    }

    public void setTaskUuid(String taskUuid) {
        this.mTaskUuid = taskUuid;
    }

    public long getFromUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.mFromUid;
    }

    public void setFromUid(long fromUid) {
        Exist.b(Exist.a() ? 1 : 0);
        // Unlike most setters in this class, this one is routed through PatchProxy. When a patch
        // handles the call, mFromUid is assigned only if the patch does so itself.
        if (PatchProxy.isSupport(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false, "6a31b6b719140babffcc7e8fb719ac6d", 6917529027641081856L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false, "6a31b6b719140babffcc7e8fb719ac6d", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.mFromUid = fromUid;
        }
    }

    public short getChannel() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.mChannel;
    }

    public void setChannel(short channel) {
        this.mChannel = channel;
    }

    public PDataSendSliceSession[] getToSessions() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.mToSessions;
    }

    public void setToSessions(PDataSendSliceSession[] toSessions) {
        this.mToSessions = toSessions;
    }

    public byte[] getData() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.mData;
    }

    public void setData(byte[] data) {
        this.mData = data;
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d03d843da6ad71353abe6a70279b105f", 6917529027641081856L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d03d843da6ad71353abe6a70279b105f", new Class[0], byte[].class);
        }
        // The uri is set before any field is pushed. Each other packet type in this package sets a
        // different value.
        setUri(72155148);
        pushByte(this.mDeviceType);
        pushString16(this.mTaskUuid);
        pushInt64(this.mFromUid);
        pushShort(this.mChannel);
        // Sessions are marshalled one by one into a jagged array. For example, two sessions give
        // touids = {bytes of session 0, bytes of session 1}, which pushBytesArray writes as one
        // field ahead of the payload.
        int length = CollectionUtils.getSize(this.mToSessions);
        byte[][] touids = new byte[length][];
        for (int i = 0; i < length; i++) {
            touids[i] = this.mToSessions[i].marshall();
        }
        pushBytesArray(touids);
        pushBytes(this.mData);
        // The returned bytes come from the base class, built from everything pushed above.
        return super.marshall();
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public void unmarshall(byte[] bytes) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bytes}, this, changeQuickRedirect, false, "84e85ce7c3122676f301312b6c990699", 6917529027641081856L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bytes}, this, changeQuickRedirect, false, "84e85ce7c3122676f301312b6c990699", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The base class receives the raw bytes before any pop. The pops below mirror the push
        // order in marshall().
        super.unmarshall(bytes);
        this.mDeviceType = popByte();
        this.mTaskUuid = popString16();
        this.mFromUid = popInt64();
        this.mChannel = popShort();
        byte[][] touids = popBytesArray();
        // When no session array is popped, mToSessions keeps whatever value it held before this
        // call instead of being reset.
        if (touids != null) {
            this.mToSessions = new PDataSendSliceSession[touids.length];
            for (int i = 0; i < touids.length; i++) {
                PDataSendSliceSession session = new PDataSendSliceSession();
                session.unmarshall(touids[i]);
                this.mToSessions[i] = session;
            }
        }
        // The payload is read last, after the sessions, matching its position in marshall().
        this.mData = popBytes();
    }

    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9d2e47d4780da55606ab6089c48b8541", 6917529027641081856L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9d2e47d4780da55606ab6089c48b8541", new Class[0], String.class) : "PDataSendSliceReq{mDeviceType=" + ((int) this.mDeviceType) + ", mTaskUuid=" + this.mTaskUuid + ", mFromUid=" + this.mFromUid + ", mToSessions=" + Arrays.toString(this.mToSessions) + ", mData=" + this.mData.length + '}';
    }
}
