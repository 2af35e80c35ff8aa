/*
 * Carries an audio reference made of a url, a codec, a duration, a stamp and a token, and converts
 * it to and from a protocol packet. marshall tags the packet with a fixed URI and writes the five
 * fields through ProtoPacket's push helpers. unmarshall lets ProtoPacket parse the raw bytes
 * first, then pops the same fields in the same order. Each packet method first asks PatchProxy
 * whether a replacement is registered on changeQuickRedirect; when one is, it returns the
 * dispatched result instead of running the body.
 */
package com.sankuai.xm.proto.pub;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PPubAudioInfo extends ProtoPacket {
    /**
     * PatchProxy consults this static hook on every guarded call, and what it holds decides
     * whether a method body runs or is replaced.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String url;
    public short codec;
    /**
     * Stored as a 16-bit short and written with pushShort, so only values from -32768 to 32767
     * fit.
     */
    public short duration;
    public long stamp;
    public String token;

    public PPubAudioInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "08f3e4851093d5117932238a6b5c7428", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "08f3e4851093d5117932238a6b5c7428", new Class[0], Void.TYPE);
        }
    }

    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aa9245abbfff7553ab36b36e9c303944", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aa9245abbfff7553ab36b36e9c303944", new Class[0], byte[].class);
        }
        // The URI is set before any push so the marshalled packet names its message type. The push
        // order that follows is the wire layout, and unmarshall must pop in exactly this order.
        setUri(26869782);
        pushString16(this.url);
        pushShort(this.codec);
        pushShort(this.duration);
        pushInt64(this.stamp);
        pushString16(this.token);
        return super.marshall();
    }

    public void unmarshall(byte[] bytes) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bytes}, this, changeQuickRedirect, false, "a102f4e759bbf9633a2fd5cadd8a6117", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bytes}, this, changeQuickRedirect, false, "a102f4e759bbf9633a2fd5cadd8a6117", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The base class receives the bytes first. The pops below then read fields in the order
        // marshall pushed them, so reordering or retyping one field on either side shifts every
        // later read.
        super.unmarshall(bytes);

        this.url = popString16();
        this.codec = popShort();
        this.duration = popShort();
        this.stamp = popInt64();
        this.token = popString16();
    }
    

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "057a366d709b266796f4c91f64bd1a6b", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "057a366d709b266796f4c91f64bd1a6b", new Class[0], String.class);
        }
        final StringBuilder sb = new StringBuilder("PPubAudioInfo{");
        sb.append("url=").append(url);
        sb.append(", codec='").append(codec).append('\'');
        sb.append(", duration=").append(duration);
        sb.append(", stamp=").append(stamp);
        sb.append(", token=").append(token);
        sb.append('}');
        return sb.toString();
    }
}
