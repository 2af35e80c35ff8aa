/*
 * Packs three strings (category, type and name) into one packet and restores them. marshall sets
 * this class's URI, pushes the strings in that order and returns the base class's bytes.
 * unmarshall passes the bytes to the base class, then pops the strings in the same order. Every
 * method first gives PatchProxy the chance to take over the call through changeQuickRedirect.
 */
package com.sankuai.xm.proto.pub;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PPubEmotionInfo extends ProtoPacket {
    /**
     * Shared by all instances and handed to every PatchProxy check below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String category;
    public String name;
    public String type;

    public PPubEmotionInfo() {
        // The constructor sets nothing, so category, type and name start as null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "50eb7077fe6e12f80dd7a71e97040f32", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "50eb7077fe6e12f80dd7a71e97040f32", new Class[0], Void.TYPE);
        }
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "081bd94c3de7aa0c29fa39e6e3a00eab", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "081bd94c3de7aa0c29fa39e6e3a00eab", new Class[0], byte[].class);
        }
        // Each call tags the packet with this class's URI before pushing fields. No other packet
        // class in this package uses the same URI.
        setUri(26869791);
        // The order category, type, name is the byte layout. unmarshall relies on it, so
        // reordering these pushes without reordering the pops swaps field values.
        pushString16(this.category);
        pushString16(this.type);
        pushString16(this.name);
        return super.marshall();
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public void unmarshall(byte[] bytes) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bytes}, this, changeQuickRedirect, false, "0f6dab16e0503cb90700ee0287326260", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bytes}, this, changeQuickRedirect, false, "0f6dab16e0503cb90700ee0287326260", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The base class handles the bytes first. The three pops that follow must mirror the three
        // pushes in marshall.
        super.unmarshall(bytes);
        this.category = popString16();
        this.type = popString16();
        this.name = popString16();
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "98e0a5e944e21f8851b8333244023bd4", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "98e0a5e944e21f8851b8333244023bd4", new Class[0], String.class);
        }
        // For category "a", type null and name "b", the result is PPubEmotionInfo{category='a',
        // type='null', name='b'}.
        StringBuilder sb = new StringBuilder();
        sb.append("PPubEmotionInfo{");
        sb.append("category='").append(this.category).append('\'');
        sb.append(", type='").append(this.type).append('\'');
        sb.append(", name='").append(this.name).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
