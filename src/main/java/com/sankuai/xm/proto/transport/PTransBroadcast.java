/*
 * Wraps an int delta and an opaque byte array as a broadcast protocol packet. marshall sets the
 * packet URI and pushes delta and then data, and unmarshall hands the input to the base class and
 * pops delta and data in that order. Both fields are public and can also be reached through
 * getters and setters, which store and return the same references.
 */
package com.sankuai.xm.proto.transport;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Arrays;

import pnf.this_.object.does.not.Exist;

/* 协议内部广播  */

public class PTransBroadcast extends ProtoPacket {
    public PTransBroadcast() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c82a800b9ad54315e25c3dd51e9c1b64",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "c82a800b9ad54315e25c3dd51e9c1b64", new Class[0], void.class);
        }
    }

    public int getDelta() {
        Exist.b(Exist.a() ? 1 : 0);
        return delta;
    }

    public void setDelta(int delta) {
        this.delta = delta;
    }

    public byte[] getData() {
        Exist.b(Exist.a() ? 1 : 0);
        return data;
    }

    /**
     * The array is kept by reference, so whatever the caller changes in it before marshall is what
     * gets sent.
     */
    public void setData(byte[] data) {
        this.data = data;
    }

    /* 将类转换成二进制协议包  */
    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ec3d9c664b13804726a841e1b5a3e9bb",
                4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "ec3d9c664b13804726a841e1b5a3e9bb", new Class[0], byte[].class);
        }
        // delta goes before data, and unmarshall depends on this order, so a new field must be
        // added at the same position on both sides.
        setUri(1966080003);
        pushInt(delta);
        pushBytes(data);
        return super.marshall();
    }

    /* 将二进制协议包转换成类  */
    @Override
    public void unmarshall(byte[] input) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{input}, this, changeQuickRedirect, false, "f7546df356893b8e374a8ea915361305",
                4611686018427387904L, new Class[]{byte[].class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{input}, this, changeQuickRedirect, false,
                    "f7546df356893b8e374a8ea915361305", new Class[]{byte[].class}, void.class);
            return;
        }
        super.unmarshall(input);

        // delta is read before data, mirroring marshall, so a body pushed in any other order would
        // misread both fields.
        delta = popInt();
        data = popBytes();
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "97f76e6dab46b3477ecb18ee14f7edd9",
                4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "97f76e6dab46b3477ecb18ee14f7edd9", new Class[0], String.class);
        }
        StringBuilder buf = new StringBuilder();
        buf.append("PTransBroadcast{");
        buf.append("delta=").append(delta);
        // Arrays.toString prints every byte as a signed decimal and prints null for a null array,
        // so large payloads produce long log lines.
        buf.append(", data=").append(Arrays.toString(data));
        buf.append('}');
        return buf.toString();
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public int delta;

    public byte[] data;
}
