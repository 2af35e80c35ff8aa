/*
 * Packs a multicast message for a list of destination users: a TripletUid array, a message id, a
 * byte payload and a JSON push-parameter string. marshall sets the packet URI and pushes destUids,
 * msgID, data and pushJsonParams in that order. unmarshall pops the same four fields in the same
 * order after the base class has taken the input. The six-argument constructor routes every value
 * through its setter, so setMsgID's PatchProxy check also applies during construction. The arrays
 * and the string are stored by reference.
 */
package com.sankuai.xm.proto.transport;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Arrays;

import pnf.this_.object.does.not.Exist;

/* 协议内部多播  */

public class PTransInnerMulticast extends ProtoPacket {
    public PTransInnerMulticast() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "685aa47ff69a1a9a85de60e2416fed08",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "685aa47ff69a1a9a85de60e2416fed08", new Class[0], void.class);
        }
    }

    public PTransInnerMulticast(TripletUid[] destUids, byte[] data, long msgID,
                                String pushJsonParams, long uuid, int ctid) {
        if (PatchProxy.isSupport(new Object[]{destUids, data, new Long(msgID), pushJsonParams, new Long(uuid),
                        new Integer(ctid)}, this, changeQuickRedirect, false, "4cb55eacf78d216c29b61a5be2e6cc11",
                4611686018427387904L,
                new Class[]{TripletUid[].class, byte[].class, long.class, String.class, long.class, int.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{destUids, data, new Long(msgID), pushJsonParams, new Long(uuid),
                            new Integer(ctid)}, this, changeQuickRedirect, false, "4cb55eacf78d216c29b61a5be2e6cc11",
                    new Class[]{TripletUid[].class, byte[].class, long.class, String.class, long.class, int.class},
                    void.class);
            return;
        }

        // The setters run in this order, and setMsgID's own PatchProxy check can redirect that one
        // assignment while the other setters still run.
        this.setDestUids(destUids);
        this.setData(data);
        this.setMsgID(msgID);
        this.setPushJsonParams(pushJsonParams);
        this.setUuid(uuid);
        this.setCtid(ctid);
    }

    public TripletUid[] getDestUids() {
        Exist.b(Exist.a() ? 1 : 0);
        return destUids;
    }

    /**
     * Stores the caller's array, so elements edited afterwards change what marshall sends.
     */
    public void setDestUids(TripletUid[] destUids) {
        this.destUids = destUids;
    }

    public byte[] getData() {
        Exist.b(Exist.a() ? 1 : 0);
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public long getMsgID() {
        Exist.b(Exist.a() ? 1 : 0);
        return msgID;
    }

    public void setMsgID(long msgID) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(msgID)}, this, changeQuickRedirect, false,
                "76880d9bd995f69222e9f3bdb47b2e18", 4611686018427387904L, new Class[]{long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(msgID)}, this, changeQuickRedirect, false,
                    "76880d9bd995f69222e9f3bdb47b2e18", new Class[]{long.class}, void.class);
            return;
        }
        this.msgID = msgID;
    }

    public String getPushJsonParams() {
        Exist.b(Exist.a() ? 1 : 0);
        return pushJsonParams;
    }

    public void setPushJsonParams(String pushJsonParams) {
        this.pushJsonParams = pushJsonParams;
    }

    /* 将类转换成二进制协议包  */
    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8deefaf90a7e49be1773695e9a999148",
                4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "8deefaf90a7e49be1773695e9a999148", new Class[0], byte[].class);
        }
        setUri(1966080007);
        // destUids goes first as an array of marshallable items, followed by msgID, data and
        // pushJsonParams. unmarshall reads them back in exactly this order, so the two lists must
        // stay aligned.
        pushMarshallArray(destUids);
        pushInt64(msgID);
        pushBytes(data);
        // The string is written with pushString16, so unmarshall must read it with popString16
        // rather than another string pop.
        pushString16(pushJsonParams);
        return super.marshall();
    }

    /* 将二进制协议包转换成类  */
    @Override
    public void unmarshall(byte[] input) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{input}, this, changeQuickRedirect, false, "57c464d1e3750b09dabd71e062e60af4",
                4611686018427387904L, new Class[]{byte[].class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{input}, this, changeQuickRedirect, false,
                    "57c464d1e3750b09dabd71e062e60af4", new Class[]{byte[].class}, void.class);
            return;
        }
        super.unmarshall(input);

        // The element class is passed in so that the result comes back typed as TripletUid[].
        destUids = popMarshallArray(TripletUid.class);
        msgID = popInt64();
        data = popBytes();
        // pushJsonParams is read last, after data, mirroring the push order in marshall.
        pushJsonParams = popString16();
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e0b7435694258ec2b64f25766560ad99",
                4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "e0b7435694258ec2b64f25766560ad99", new Class[0], String.class);
        }
        StringBuilder buf = new StringBuilder();
        buf.append("PTransInnerMulticast{");
        // Arrays.toString shows each TripletUid through its own toString and prints null when
        // destUids is null.
        buf.append("destUids=").append(Arrays.toString(destUids));
        buf.append(", msgID=").append(msgID);
        buf.append(", data=").append(Arrays.toString(data));
        // Wrapping the value in single quotes keeps an empty string and a null apart in the
        // output: '' versus 'null'.
        buf.append(", pushJsonParams='").append(pushJsonParams).append('\'');
        buf.append('}');
        return buf.toString();
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    private TripletUid[] destUids;

    private long msgID;

    private byte[] data;

    private String pushJsonParams;
}
