/*
 * Serialises one numbered slice of a payload: a sequence number followed by the cts, retry count
 * and data inherited from PDataSendSlice. marshall() and unmarshall() use the same field order,
 * sequence number first, so the two must be changed together. toString reports only the payload
 * length, not its bytes.
 */
package com.sankuai.xm.base.proto.inner;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class PDataSendSliceData extends PDataSendSlice {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stored as a short, so the sequence number ranges from -32768 to 32767.
     */
    private short mSliceSeq;

    public PDataSendSliceData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e6f39696dfc615681716b1239d00ee16", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e6f39696dfc615681716b1239d00ee16", new Class[0], Void.TYPE);
        }
    }

    public short getSliceSeq() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.mSliceSeq;
    }

    public void setSliceSeq(short sliceSeq) {
        this.mSliceSeq = sliceSeq;
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2aa373fa65273cde14eec1224de1ca1c", 6917529027641081856L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2aa373fa65273cde14eec1224de1ca1c", new Class[0], byte[].class);
        }
        // This uri differs from the one PDataSendSliceInfo sets, although both packets push cts,
        // retries and data after their own leading fields.
        setUri(72155151);
        // Example layout for sequence number 3: the short 3, then the 64-bit cts, then the retry
        // byte, then the data bytes.
        pushShort(this.mSliceSeq);
        pushInt64(this.mCts);
        pushByte(this.mRetries);
        pushBytes(this.mData);
        return super.marshall();
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public void unmarshall(byte[] bytes) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bytes}, this, changeQuickRedirect, false, "6a9dd0e7f1c17af985b6081203026820", 6917529027641081856L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bytes}, this, changeQuickRedirect, false, "6a9dd0e7f1c17af985b6081203026820", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The pops mirror marshall(): sequence number, cts, retries, data.
        super.unmarshall(bytes);
        this.mSliceSeq = popShort();
        this.mCts = popInt64();
        this.mRetries = popByte();
        this.mData = popBytes();
    }

    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c358fdf1cf50f1603490910760d6c479", 6917529027641081856L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c358fdf1cf50f1603490910760d6c479", new Class[0], String.class) : "PDataSendSliceData{mSliceSeq=" + ((int) this.mSliceSeq) + ", mCts=" + this.mCts + ", mRetries=" + ((int) this.mRetries) + ", mData=" + this.mData.length + '}';
    }
}
