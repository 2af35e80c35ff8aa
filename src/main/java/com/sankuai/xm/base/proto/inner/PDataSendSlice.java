/*
 * Holds the fields shared by the two slice packets, PDataSendSliceData and PDataSendSliceInfo: a
 * cts value, a retry count and a byte payload. The class is abstract and defines no marshall or
 * unmarshall of its own. Each subclass writes and reads these protected fields after its own
 * leading fields, so their place on the wire depends on the subclass.
 */
package com.sankuai.xm.base.proto.inner;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public abstract class PDataSendSlice extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected long mCts;
    /**
     * A Java byte, so the retry count ranges from -128 to 127.
     */
    protected byte mRetries;
    protected byte[] mData;

    public PDataSendSlice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "76f768ac7a2b45d14be9da54665f81bb", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "76f768ac7a2b45d14be9da54665f81bb", new Class[0], Void.TYPE);
        }
    }

    public long getCts() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.mCts;
    }

    public void setCts(long cts) {
        Exist.b(Exist.a() ? 1 : 0);
        // Only this setter is routed through PatchProxy. A patch that handles the call takes the
        // place of the assignment below.
        if (PatchProxy.isSupport(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "6b50107d3922b0d307639ac3f2ecefbd", 6917529027641081856L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "6b50107d3922b0d307639ac3f2ecefbd", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.mCts = cts;
        }
    }

    public byte getRetries() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.mRetries;
    }

    public void setRetries(byte retries) {
        this.mRetries = retries;
    }

    public byte[] getData() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.mData;
    }

    public void setData(byte[] data) {
        this.mData = data;
    }
}
