/*
 * Carries an opaque byte payload addressed to a user id as one protocol packet, and converts it to
 * and from the wire form built by ProtoPacket. Setters fill the fields. marshall sets the URI and
 * pushes the fields before the base class builds the bytes, and unmarshall lets the base class
 * parse the payload before popping the same fields in the same order. The constructor, marshall,
 * unmarshall, main and two of the setters first ask PatchProxy whether changeQuickRedirect offers
 * a replacement, and run it instead of their own body when it does. main shows one round trip.
 */
package com.sankuai.xm.proto.data;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Random;

import pnf.this_.object.does.not.Exist;

public class PDataTransferReq extends ProtoPacket {

    /**
     * Patch hook passed to every PatchProxy check in this class; when PatchProxy reports no
     * support, each guarded method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Variable-length payload, pushed last after all the fixed-width fields.
     */
    private byte[] data;
    private int svcType;
    private long toUid;
    private byte device;
    private int expire;
    private long messageId;

    /**
     * Sets no fields, so the numbers start at zero and data at null until a setter or unmarshall
     * fills them.
     */
    public PDataTransferReq() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2f01693ccea21453e491e89be1d0ae0a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2f01693ccea21453e491e89be1d0ae0a", new Class[0], Void.TYPE);
        }
    }

    public long getToUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.toUid;
    }

    public void setToUid(long toUid) {
        Exist.b(Exist.a() ? 1 : 0);
        // setToUid and setMessageId are the only setters with a patch check; the other setters
        // assign directly.
        if (PatchProxy.isSupport(new Object[]{new Long(toUid)}, this, changeQuickRedirect, false, "b9276f678b949456afc529a61e6e60eb", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(toUid)}, this, changeQuickRedirect, false, "b9276f678b949456afc529a61e6e60eb", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.toUid = toUid;
        }
    }

    public byte getDevice() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.device;
    }

    public void setDevice(byte device) {
        this.device = device;
    }

    public int getSvcType() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.svcType;
    }

    public void setSvcType(int svcType) {
        this.svcType = svcType;
    }

    public int getExpire() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.expire;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

    public byte[] getData() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public long getMessageId() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.messageId;
    }

    public void setMessageId(long messageId) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(messageId)}, this, changeQuickRedirect, false, "4280bb60c2267d5239ee5e5dbd1a7185", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(messageId)}, this, changeQuickRedirect, false, "4280bb60c2267d5239ee5e5dbd1a7185", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.messageId = messageId;
        }
    }

    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        // If a patch handles marshall, its bytes are returned and none of the fields below are
        // pushed.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d48288f8689428f38885af567319ef4e", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d48288f8689428f38885af567319ef4e", new Class[0], byte[].class);
        }
        // The URI is set before super.marshall() builds the packet; this literal is used as
        // written, not taken from DxlvsUris.
        setUri(72155236);
        // Push order is the wire layout: toUid, messageId, svcType, expire, device, data.
        // unmarshall pops in exactly this order, so reordering or adding a field here needs the
        // same change there, or every later field is read from the wrong place.
        pushInt64(toUid);
        pushInt64(messageId);
        pushInt(svcType);
        pushInt(expire);
        pushByte(device);
        pushBytes(data);
        return super.marshall();
    }

    public void unmarshall(byte[] payload) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{payload}, this, changeQuickRedirect, false, "f5c3168c47aeade06785c45b72244ebc", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{payload}, this, changeQuickRedirect, false, "f5c3168c47aeade06785c45b72244ebc", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The base class parses the payload first; the pops below then read the fields in the
        // order marshall pushed them.
        super.unmarshall(payload);
        this.toUid = this.popInt64();
        this.messageId = this.popInt64();
        this.svcType = this.popInt();
        this.expire = this.popInt();
        this.device = this.popByte();
        // data is popped last, matching pushBytes at the end of marshall.
        this.data = this.popBytes();
    }

    /**
     * Fills 128 random bytes, sends them through marshall and then unmarshall on a fresh packet,
     * and prints the decoded toUid, the app id and whether the decoded payload, as a String,
     * equals the original as a String.
     */
    public static void main(String[] args) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{args}, null, changeQuickRedirect, true, "a9a20c40d15b4dc10915efaff564ea48", 4611686018427387904L, new Class[]{String[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{args}, null, changeQuickRedirect, true, "a9a20c40d15b4dc10915efaff564ea48", new Class[]{String[].class}, Void.TYPE);
            return;
        }
        byte[] src = new byte[128];
        Random r = new Random();
        r.nextBytes(src);
        String initData = new String(src);
        PDataTransferReq packet = new PDataTransferReq();
        // Only toUid, app id and data are set; messageId, svcType, expire and device go out as
        // zero.
        packet.setToUid(11111111L);
        packet.setAppId((short) 1);
        packet.setData(src);
        byte[] buff = packet.marshall();
        PDataTransferReq packet2 = new PDataTransferReq();
        packet2.unmarshall(buff);
        System.out.println(packet2.getToUid());
        System.out.println(packet2.getAppid());
        byte[] data = packet2.getData();
        String s1 = new String(data);
        System.out.println(initData.equals(s1));
    }
}
