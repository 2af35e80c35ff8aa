/*
 * Sends a single int count, times, as a protocol packet with a fixed URI. marshall sets the URI,
 * pushes times and lets ProtoPacket produce the bytes. unmarshall lets ProtoPacket parse the input
 * and then pops the int back into times. The constructor, marshall, unmarshall and toString first
 * offer the call to PatchProxy with changeQuickRedirect and skip their own bodies when isSupport
 * accepts it.
 */
package com.sankuai.xm.proto.chatroom;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PCRLikeInfo extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A new instance holds 0, so calling marshall without setTimes sends 0.
     */
    private int times;

    public PCRLikeInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9712014b123da815a812a2b82183db8f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9712014b123da815a812a2b82183db8f", new Class[0], Void.TYPE);
        }
    }

    public int getTimes() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "81ac53ea557ef0610facb4926b082794", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "81ac53ea557ef0610facb4926b082794", new Class[0], byte[].class);
        }
        setUri(27525132);
        // Written with pushInt and read back with popInt in unmarshall; changing the width on one
        // side alone breaks decoding.
        pushInt(this.times);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] in) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "3bbe0fde81d1410b212148ecc6410a44", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "3bbe0fde81d1410b212148ecc6410a44", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The base part is parsed before popInt, matching the order used in marshall.
        super.unmarshall(in);
        this.times = popInt();
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1e5fced6c5e5196382b00fd6dd40234b", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1e5fced6c5e5196382b00fd6dd40234b", new Class[0], String.class);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("PCRLikeInfo{");
        // For example, times = 3 gives PCRLikeInfo{times=3}.
        sb.append("times=").append(this.times);
        sb.append('}');
        return sb.toString();
    }
}
