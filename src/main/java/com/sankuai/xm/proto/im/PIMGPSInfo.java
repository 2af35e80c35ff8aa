/*
 * Holds a location message's latitude, longitude and place name and converts them to and from
 * bytes with the ProtoPacket helpers. marshall sets the packet URI, pushes both coordinates as
 * ints and then the name with pushString16; unmarshall hands the buffer to the base class and pops
 * the fields back in the same order. Each method first offers the call to PatchProxy and runs its
 * own body only when no dispatch happens.
 */
package com.sankuai.xm.proto.im;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

/**
 * 类说明：地理位置消息
 */
public class PIMGPSInfo extends ProtoPacket {

    /**
     * Static hook slot passed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // 纬度
    public int latitude;
    // 经度
    public int longitude;
    // 地名
    public String name;

    public PIMGPSInfo() {
        // Coordinates start at 0 and name at null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3b21c593edcb3144b75e6baab57f4f25", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3b21c593edcb3144b75e6baab57f4f25", new Class[0], Void.TYPE);
        }
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public byte[] marshall() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fdb741f0b337e61ad4274f586a1321f3", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fdb741f0b337e61ad4274f586a1321f3", new Class[0], byte[].class);
        }
        // latitude is pushed before longitude, and unmarshall relies on that order; swapping one
        // side would exchange the two coordinates without any error.
        setUri(26279953);
        pushInt(this.latitude);
        pushInt(this.longitude);
        pushString16(this.name);
        return super.marshall();
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public void unmarshall(byte[] bs) {
        if (PatchProxy.isSupport(new Object[]{bs}, this, changeQuickRedirect, false, "718d8d9218a324373dfdf2614f77e2b4", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bs}, this, changeQuickRedirect, false, "718d8d9218a324373dfdf2614f77e2b4", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The base class takes the buffer first; the two int pops and the string pop mirror the
        // marshall order.
        super.unmarshall(bs);
        this.latitude = popInt();
        this.longitude = popInt();
        this.name = popString16();
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4ec30336958fc1b9dbb9dceb7bd41546", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4ec30336958fc1b9dbb9dceb7bd41546", new Class[0], String.class);
        }
        // The numeric coordinates are printed inside quotes. Example: 31, 121, "x" give
        // PIMGPSInfo{latitude='31', longitude='121', name='x'}.
        StringBuilder sb = new StringBuilder("PIMGPSInfo{");
        sb.append("latitude='").append(this.latitude).append('\'');
        sb.append(", longitude='").append(this.longitude).append('\'');
        sb.append(", name='").append(this.name).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
