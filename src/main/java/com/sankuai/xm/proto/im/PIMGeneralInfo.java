/*
 * Wraps an opaque byte payload for general-type messages and converts it to and from a packet with
 * the ProtoPacket helpers. marshall sets the packet URI, pushes the array with pushBytes and lets
 * the base class build the result; unmarshall hands the buffer to the base class and then pops the
 * array back. Each method first offers the call to PatchProxy and runs its own body only when no
 * dispatch happens.
 */
package com.sankuai.xm.proto.im;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Arrays;

/**
 * 类说明：通用类型的其他信息
 */
public class PIMGeneralInfo extends ProtoPacket {

    /**
     * Static hook slot passed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // 序列化后的二进制数据
    public byte[] data;

    public PIMGeneralInfo() {
        // data starts null until it is assigned or unmarshalled.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ce587e412d70d53d16bb4bd8f9192e78", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ce587e412d70d53d16bb4bd8f9192e78", new Class[0], Void.TYPE);
        }
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public byte[] marshall() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "589a0af1164a6a39f8c585ab65a06dfc", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "589a0af1164a6a39f8c585ab65a06dfc", new Class[0], byte[].class);
        }
        // The payload is the only field, so pushBytes is the only push between setting the URI and
        // building the packet.
        setUri(26279974);
        pushBytes(this.data);
        return super.marshall();
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public void unmarshall(byte[] bs) {
        if (PatchProxy.isSupport(new Object[]{bs}, this, changeQuickRedirect, false, "0e2cc268fd1aba91a5e18a60032678e1", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bs}, this, changeQuickRedirect, false, "0e2cc268fd1aba91a5e18a60032678e1", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        super.unmarshall(bs);
        // popBytes must read the array written by pushBytes.
        this.data = popBytes();
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "823e172b7096c4ddc1cfd5d5733fc3bd", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "823e172b7096c4ddc1cfd5d5733fc3bd", new Class[0], String.class);
        }
        StringBuilder sb = new StringBuilder("PIMGeneralInfo{");
        // Arrays.toString prints the elements in brackets: data {1, 2} gives
        // PIMGeneralInfo{data='[1, 2]'}, and a null array prints as data='null'.
        sb.append("data='").append(Arrays.toString(this.data)).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
