/*
 * Packs a single byte array into one packet and reads it back. marshall sets the URI, pushes data
 * with pushBytes and returns the base class's bytes. unmarshall hands the bytes to the base class,
 * then pops one byte array into data. As in the other methods, PatchProxy is asked first whether a
 * replacement should run instead.
 */
package com.sankuai.xm.proto.pub;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Arrays;

import pnf.this_.object.does.not.Exist;

public class PPubGeneralInfo extends ProtoPacket {
    /**
     * Static and shared by all instances; every PatchProxy call in this class receives it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The array is held by reference. The class itself neither copies nor checks its contents.
     */
    public byte[] data;

    public PPubGeneralInfo() {
        // data is left null by this constructor.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "239e7965069e17d0bc3bed3b6c9cf28f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "239e7965069e17d0bc3bed3b6c9cf28f", new Class[0], Void.TYPE);
        }
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ee248912b3f209e47b9f3803efb804ac", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ee248912b3f209e47b9f3803efb804ac", new Class[0], byte[].class);
        }
        // The URI is set before the push each time marshall runs. It is distinct from the URIs of
        // the other packet classes here.
        setUri(26869795);
        pushBytes(this.data);
        return super.marshall();
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public void unmarshall(byte[] bytes) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bytes}, this, changeQuickRedirect, false, "92e4728dababf11fc93b1366aa023739", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bytes}, this, changeQuickRedirect, false, "92e4728dababf11fc93b1366aa023739", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The base class handles the bytes before popBytes reads the payload back into data.
        super.unmarshall(bytes);
        this.data = popBytes();
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d402c4e1fc5a0836c67949b2ac7e05b3", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d402c4e1fc5a0836c67949b2ac7e05b3", new Class[0], String.class);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("PPubGeneralInfo{");
        // Arrays.toString renders a null array as null and the array {1, 2} as [1, 2]. So the
        // result is PPubGeneralInfo{data='null'} or PPubGeneralInfo{data='[1, 2]'}.
        sb.append("data='").append(Arrays.toString(this.data)).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
