/*
 * Carries a contact card as public fields: a uid, a name, an account, and two short codes named
 * type and subtype. It converts the card to and from bytes. marshall() sets the packet uri and
 * pushes the fields in declaration order, and unmarshall() lets the base class take the bytes and
 * then pops the fields in that order. Each method first lets PatchProxy run a registered patch in
 * place of its own body.
 */
package com.sankuai.xm.proto.pub;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

// 公众号VCard
public class PPubVCardInfo extends ProtoPacket {
    /**
     * Static patch hook shared by all instances and read by every PatchProxy check here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public long uid;
    public String name;
    public String account;
    public short type;
    public short subtype;

    public PPubVCardInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4a077c244e46438640eb9e3e7421a39c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4a077c244e46438640eb9e3e7421a39c", new Class[0], Void.TYPE);
            return;
        }
    }


    @Override
    public byte[] marshall() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "16124574343e87eb41da38e070c1da85", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "16124574343e87eb41da38e070c1da85", new Class[0], byte[].class);
        }

        // The layout is uid as int64, name and account as string16, then type and subtype as
        // shorts. unmarshall pops in exactly this sequence, so both methods must change together.
        setUri(26869790);
        pushInt64(uid);
        pushString16(name);
        pushString16(account);
        pushShort(type);
        pushShort(subtype);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] bytes) {
        if (PatchProxy.isSupport(new Object[]{bytes}, this, changeQuickRedirect, false, "cddef65fb7d51ad6c638e8efba7741ae", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bytes}, this, changeQuickRedirect, false, "cddef65fb7d51ad6c638e8efba7741ae", new Class[]{byte[].class}, Void.TYPE);
            return;
        }

        // The base class consumes the bytes before the pops. A field read out of order would shift
        // every value after it.
        super.unmarshall(bytes);
        uid = popInt64();
        name = popString16();
        account = popString16();
        type = popShort();
        subtype = popShort();
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "af2ac7def5669c4c8b686005a7bbb772", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "af2ac7def5669c4c8b686005a7bbb772", new Class[0], String.class);
        }

        final StringBuilder sb = new StringBuilder("PPubVCardInfo{");
        sb.append("uid=").append(uid);
        sb.append(", name='").append(name).append('\'');
        sb.append(", account='").append(account).append('\'');
        // type and subtype are numbers but are quoted like the strings, so type 2 and subtype 5
        // print "type='2', subtype='5'".
        sb.append(", type='").append(type).append('\'');
        sb.append(", subtype='").append(subtype).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
