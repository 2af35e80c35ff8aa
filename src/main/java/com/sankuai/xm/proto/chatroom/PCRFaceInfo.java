/*
 * Carries three strings, category, type and name, as one protocol packet with a fixed URI.
 * marshall pushes them in the order category, type, name, which is not the order of the fields or
 * accessors. unmarshall pops them in that same order after the base class has parsed its own part,
 * so the two sequences must stay identical or values land in the wrong fields. The constructor,
 * marshall, unmarshall and toString first hand the call to PatchProxy with changeQuickRedirect and
 * skip their bodies when isSupport accepts it.
 */
package com.sankuai.xm.proto.chatroom;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PCRFaceInfo extends ProtoPacket {
    /**
     * One static hook is shared by all instances and passed to every PatchProxy.isSupport check in
     * this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String category;
    private String name;
    private String type;

    public PCRFaceInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cf235b478ec0ea98b9b1a9a8dee7312f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cf235b478ec0ea98b9b1a9a8dee7312f", new Class[0], Void.TYPE);
        }
    }

    public String getCategory() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getName() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7213359899148910ce3040af98ff9f98", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7213359899148910ce3040af98ff9f98", new Class[0], byte[].class);
        }
        // The URI is set before the strings are pushed and before super.marshall() assembles the
        // packet.
        setUri(27525131);
        // type is pushed before name; unmarshall reads the strings back in exactly this order.
        pushString16(this.category);
        pushString16(this.type);
        pushString16(this.name);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] in) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "70647623182433efd542a4ebad52ac27", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "70647623182433efd542a4ebad52ac27", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The base header is consumed first, so the three popString16 calls read the strings in
        // push order: category, type, name.
        super.unmarshall(in);
        this.category = popString16();
        this.type = popString16();
        this.name = popString16();
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "09e34db65a8b76026c7cb4803066142f", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "09e34db65a8b76026c7cb4803066142f", new Class[0], String.class);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("PCRFaceInfo{");
        // Each value is wrapped in single quotes and a null prints as 'null', e.g.
        // PCRFaceInfo{category='a', type='null', name='b'}.
        sb.append("category='").append(this.category).append('\'');
        sb.append(", type='").append(this.type).append('\'');
        sb.append(", name='").append(this.name).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
