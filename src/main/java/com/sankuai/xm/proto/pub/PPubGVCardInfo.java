/*
 * Packs a long guid, two strings and two shorts into one packet and restores them. marshall sets
 * the URI, pushes guid, name, account, type and subtype in that order, and returns the base
 * class's bytes. unmarshall passes the bytes to the base class, then pops each value with the
 * matching pop method in the same order. Every method gives PatchProxy the first chance to run a
 * replacement through changeQuickRedirect.
 */
package com.sankuai.xm.proto.pub;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PPubGVCardInfo extends ProtoPacket {
    /**
     * One static value for all instances, passed to every PatchProxy check below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String account;
    public long guid;
    public String name;
    /**
     * Written with pushShort and read with popShort, after type.
     */
    public short subtype;
    public short type;

    public PPubGVCardInfo() {
        // No field is assigned, so guid, type and subtype start at 0, and name and account start
        // as null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "85968c197bef022391eebad2ce3071b6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "85968c197bef022391eebad2ce3071b6", new Class[0], Void.TYPE);
        }
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fb0c1545e1d05a04775516c36c4746a2", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fb0c1545e1d05a04775516c36c4746a2", new Class[0], byte[].class);
        }
        // The URI is set again on every marshall call. No other packet class in this package
        // shares this value.
        setUri(26869796);
        // guid is first and is written as a 64-bit value. The pops in unmarshall must begin with
        // popInt64, or every later field is misread.
        pushInt64(this.guid);
        pushString16(this.name);
        pushString16(this.account);
        // type is pushed before subtype, and both are shorts. unmarshall pops them in the same
        // order.
        pushShort(this.type);
        pushShort(this.subtype);
        return super.marshall();
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public void unmarshall(byte[] bytes) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bytes}, this, changeQuickRedirect, false, "ef933ee2002b1424dd298e4d346157ab", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bytes}, this, changeQuickRedirect, false, "ef933ee2002b1424dd298e4d346157ab", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The base class gets the bytes first. The pops then read long, string, string, short,
        // short, matching marshall.
        super.unmarshall(bytes);
        this.guid = popInt64();
        this.name = popString16();
        this.account = popString16();
        this.type = popShort();
        this.subtype = popShort();
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9e07991b8017310dd803e9ec804df343", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9e07991b8017310dd803e9ec804df343", new Class[0], String.class);
        }
        // guid is unquoted, but type and subtype are quoted. For example, guid 9, type 2 and
        // subtype 0 with null strings give PPubGVCardInfo{guid=9, name='null', account='null',
        // type='2', subtype='0'}.
        StringBuilder sb = new StringBuilder();
        sb.append("PPubGVCardInfo{");
        sb.append("guid=").append(this.guid);
        sb.append(", name='").append(this.name).append('\'');
        sb.append(", account='").append(this.account).append('\'');
        sb.append(", type='").append(this.type).append('\'');
        sb.append(", subtype='").append(this.subtype).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
