/*
 * Packs two int coordinates and a name into one packet and reads them back. marshall sets the URI,
 * pushes latitude, longitude and name in that order and returns the base class's bytes. unmarshall
 * gives the bytes to the base class, then pops the two ints and the string in the same order. Each
 * method first checks PatchProxy for a replacement registered through changeQuickRedirect.
 */
package com.sankuai.xm.proto.pub;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PPubGPSInfo extends ProtoPacket {
    /**
     * Static and shared by all instances; it goes to every PatchProxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stored and sent as a plain int, with no scaling done in this class.
     */
    public int latitude;
    public int longitude;
    public String name;

    public PPubGPSInfo() {
        // Nothing is set, so both coordinates start at 0 and name starts as null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "359a4661240ad9fb87defb532b841f7d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "359a4661240ad9fb87defb532b841f7d", new Class[0], Void.TYPE);
        }
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "085a26f067f51bd646ef4ad79b2aaec1", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "085a26f067f51bd646ef4ad79b2aaec1", new Class[0], byte[].class);
        }
        // The URI is set before the pushes on every call. It differs from each sibling packet
        // class's URI.
        setUri(26869789);
        // latitude is pushed before longitude. unmarshall pops them in that order, so swapping
        // only one side exchanges the two coordinates.
        pushInt(this.latitude);
        pushInt(this.longitude);
        pushString16(this.name);
        return super.marshall();
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public void unmarshall(byte[] bytes) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bytes}, this, changeQuickRedirect, false, "b8f0b6b3fd1c404e823254fb51f145ee", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bytes}, this, changeQuickRedirect, false, "b8f0b6b3fd1c404e823254fb51f145ee", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The base class sees the bytes before the pops. Two popInt calls and one popString16
        // mirror the three pushes.
        super.unmarshall(bytes);
        this.latitude = popInt();
        this.longitude = popInt();
        this.name = popString16();
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "89d5b0350d4695bb22d0a892e35d1d3e", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "89d5b0350d4695bb22d0a892e35d1d3e", new Class[0], String.class);
        }
        // The ints are wrapped in quotes here. For example, latitude 5, longitude 7 and a null
        // name give PPubGPSInfo{latitude='5', longitude='7', name='null'}.
        StringBuilder sb = new StringBuilder();
        sb.append("PPubGPSInfo{");
        sb.append("latitude='").append(this.latitude).append('\'');
        sb.append(", longitude='").append(this.longitude).append('\'');
        sb.append(", name='").append(this.name).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
