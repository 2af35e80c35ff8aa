/*
 * Serialises the info packet of a sliced send: an int size and a short slice count, followed by
 * the cts, retry count and data inherited from PDataSendSlice. Its push order in marshall() and
 * pop order in unmarshall() must match. Here the shared fields come after both size and slices,
 * whereas PDataSendSliceData places only a sequence number before them.
 */
package com.sankuai.xm.base.proto.inner;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class PDataSendSliceInfo extends PDataSendSlice {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * An int, so it is pushed with pushInt rather than the 64-bit pushInt64 used for cts.
     */
    private int mSize;
    /**
     * Stored as a short, giving a range of -32768 to 32767.
     */
    private short mSlices;

    public PDataSendSliceInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "042f95e1ec762bae57bd53181cc45cfb", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "042f95e1ec762bae57bd53181cc45cfb", new Class[0], Void.TYPE);
        }
    }

    public int getSize() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.mSize;
    }

    public void setSize(int size) {
        this.mSize = size;
    }

    public short getSlices() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.mSlices;
    }

    public void setSlices(short slices) {
        this.mSlices = slices;
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b3f3c40d0c6849ad4bc144e017c43d6b", 6917529027641081856L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b3f3c40d0c6849ad4bc144e017c43d6b", new Class[0], byte[].class);
        }
        // This uri is distinct from those set by the data slice and the two ack packets in this
        // package.
        setUri(72155149);
        pushInt(this.mSize);
        pushShort(this.mSlices);
        pushInt64(this.mCts);
        pushByte(this.mRetries);
        pushBytes(this.mData);
        return super.marshall();
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public void unmarshall(byte[] bytes) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bytes}, this, changeQuickRedirect, false, "6d72811f0d2bcd812ac2ae1888876b2e", 6917529027641081856L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bytes}, this, changeQuickRedirect, false, "6d72811f0d2bcd812ac2ae1888876b2e", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        super.unmarshall(bytes);
        // Reads size, slices, cts, retries and data in exactly the order marshall() wrote them.
        this.mSize = popInt();
        this.mSlices = popShort();
        this.mCts = popInt64();
        this.mRetries = popByte();
        this.mData = popBytes();
    }

    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ee4b9da7b75b56406565a0f9d91f573f", 6917529027641081856L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ee4b9da7b75b56406565a0f9d91f573f", new Class[0], String.class) : "PDataSendSliceInfo{mSize=" + this.mSize + ", mSlices=" + ((int) this.mSlices) + ", mCts=" + this.mCts + ", mRetries=" + ((int) this.mRetries) + ", mData=" + this.mData.length + '}';
    }
}
