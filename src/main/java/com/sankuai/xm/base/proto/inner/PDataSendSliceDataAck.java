/*
 * Acknowledges data slices by pairing a cts value with a set of slice sequence numbers. The
 * numbers are held as Short values, the same width as the sequence number in PDataSendSliceData.
 * marshall() pushes cts and then the set, and unmarshall() pops them in that order, so both must
 * change together. No toString is defined here, so the inherited one applies.
 */
package com.sankuai.xm.base.proto.inner;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Set;

import pnf.this_.object.does.not.Exist;

public class PDataSendSliceDataAck extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    private long mCts;
    /**
     * Because this is a Set, a sequence number can appear only once. Adding the same slice twice
     * changes nothing.
     */
    private Set<Short> mSeqIds;

    public PDataSendSliceDataAck() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7abfdbc46222d3d2c8cbbe6be3373416", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7abfdbc46222d3d2c8cbbe6be3373416", new Class[0], Void.TYPE);
        }
    }

    public long getCts() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.mCts;
    }

    public void setCts(long cts) {
        Exist.b(Exist.a() ? 1 : 0);
        // Routed through PatchProxy like the other cts setters. A handling patch takes the place
        // of the assignment.
        if (PatchProxy.isSupport(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "8662736c0cbb4dcdb479de30b2b68d4e", 6917529027641081856L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "8662736c0cbb4dcdb479de30b2b68d4e", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.mCts = cts;
        }
    }

    public Set<Short> getSeqIds() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.mSeqIds;
    }

    public void setSeqIds(Set<Short> seqIds) {
        this.mSeqIds = seqIds;
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6ef8fd389bc4e86e698d41fc034274cf", 6917529027641081856L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6ef8fd389bc4e86e698d41fc034274cf", new Class[0], byte[].class);
        }
        setUri(72155152);
        pushInt64(this.mCts);
        // The set is written last, after the fixed-width cts.
        pushSet(this.mSeqIds);
        return super.marshall();
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public void unmarshall(byte[] bytes) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bytes}, this, changeQuickRedirect, false, "10d26107f5fab5df953bbf3a3e5b6577", 6917529027641081856L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bytes}, this, changeQuickRedirect, false, "10d26107f5fab5df953bbf3a3e5b6577", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        super.unmarshall(bytes);
        this.mCts = popInt64();
        // popSet is called with (short) 1, and its result replaces any set held before this call.
        this.mSeqIds = popSet((short) 1);
    }
}
