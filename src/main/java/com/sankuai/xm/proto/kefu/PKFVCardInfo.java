/*
 * Describes a contact card (uid, name, account, type and subtype) and converts it to and from
 * ProtoPacket bytes tagged ProtoKfIds.URI_KF_VCARD_INFO. Callers fill the public fields and call
 * marshall(). The receiving side calls unmarshall() to get the same fields back, since both
 * methods walk the order uid, name, account, type, subtype. toString() only formats the fields and
 * plays no part in the wire form.
 */
package com.sankuai.xm.proto.kefu;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

public class PKFVCardInfo extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String account;
    public short subtype;
    public short type;
    public long uid;
    public String name;

    public PKFVCardInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6db9728ab263f89aabbd48b222494822", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6db9728ab263f89aabbd48b222494822", new Class[0], Void.TYPE);
        }
    }

    public byte[] marshall() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "16f267fe427b39d2096b029919d741ed", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "16f267fe427b39d2096b029919d741ed", new Class[0], byte[].class);
        }
        // The pushes after setUri fix the layout. uid leads even though account is declared first.
        setUri(ProtoKfIds.URI_KF_VCARD_INFO);
        pushInt64(this.uid);
        pushString16(this.name);
        pushString16(this.account);
        pushShort(this.type);
        pushShort(this.subtype);
        return super.marshall();
    }

    public void unmarshall(byte[] data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "254699940c03e2d9a372edc3b8f144ad", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "254699940c03e2d9a372edc3b8f144ad", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The pops read from data only after the base class has taken it, and they must stay in
        // marshall()'s order.
        super.unmarshall(data);
        this.uid = popInt64();
        this.name = popString16();
        this.account = popString16();
        this.type = popShort();
        this.subtype = popShort();
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "24dbb71e1695e1fb05a21c6cdd201d5c", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "24dbb71e1695e1fb05a21c6cdd201d5c", new Class[0], String.class);
        }
        StringBuilder str = new StringBuilder("PKFVCardInfo{");
        str.append("uid=").append(this.uid);
        str.append(", name='").append(this.name).append('\'');
        str.append(", account='").append(this.account).append('\'');
        // type and subtype are quoted even though they are numbers; for example, type 2 prints as
        // type='2'.
        str.append(", type='").append(this.type).append('\'');
        str.append(", subtype='").append(this.subtype).append('\'');
        str.append('}');
        return str.toString();
    }
}
