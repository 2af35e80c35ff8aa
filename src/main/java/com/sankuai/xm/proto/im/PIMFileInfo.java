/*
 * Holds a file message's id, URL, name, format, sizes and token and converts them to and from
 * bytes with the ProtoPacket helpers. marshall sets the packet URI and pushes seven fields in a
 * fixed order; unmarshall lets the base class take the buffer and then pops the same fields in the
 * same order, so the two lists must change together. Each method first offers the call to
 * PatchProxy and runs its own body only when no dispatch happens.
 */
package com.sankuai.xm.proto.im;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

/**
 * 类说明：文件类型消息
 */
public class PIMFileInfo extends ProtoPacket {

    /**
     * Static hook slot passed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // 文件ID
    public String id;
    // 文件URL
    public String url;
    // 文件名
    public String name;
    // 文件格式
    public String format;
    // 文件长度
    public int size;
    /**
     * Pushed and popped between size and lsize, so its position in the layout is fixed by that
     * order.
     */
    public String token;
    // 64位的文件大小
    public long lsize;

    public PIMFileInfo() {
        // Strings start null and both sizes start at 0 until assigned or unmarshalled.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "82bdd1546946b02e74e040881a8d63f1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "82bdd1546946b02e74e040881a8d63f1", new Class[0], Void.TYPE);
        }
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public byte[] marshall() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6296daf0442026f7dbfc2548da57ae40", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6296daf0442026f7dbfc2548da57ae40", new Class[0], byte[].class);
        }
        setUri(26279952);
        pushString16(this.id);
        pushString16(this.url);
        pushString16(this.name);
        pushString16(this.format);
        // The length travels twice: size as a 32-bit int and lsize below as a 64-bit long. A
        // length above Integer.MAX_VALUE fits only in lsize, so a caller has to set both.
        pushInt(this.size);
        pushString16(this.token);
        // lsize is the last field written, so it is also the last one unmarshall pops.
        pushInt64(this.lsize);
        return super.marshall();
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public void unmarshall(byte[] bs) {
        if (PatchProxy.isSupport(new Object[]{bs}, this, changeQuickRedirect, false, "1b41f9a5d9ddcd1577836477fb835ff8", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bs}, this, changeQuickRedirect, false, "1b41f9a5d9ddcd1577836477fb835ff8", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // After the base class takes the buffer, the pops follow the marshall order, mixing
        // string, int and long reads; each read has to match the type pushed at that position.
        super.unmarshall(bs);
        this.id = popString16();
        this.url = popString16();
        this.name = popString16();
        this.format = popString16();
        this.size = popInt();
        this.token = popString16();
        this.lsize = popInt64();
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "954191f0b4f716e8bbffabcdaaf02027", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "954191f0b4f716e8bbffabcdaaf02027", new Class[0], String.class);
        }
        // Example: id "f1", size 10, lsize 10, other strings null give PIMFileInfo{id='f1',
        // url='null', name='null', format='null', size=10, token='null', lsize=10}.
        StringBuilder sb = new StringBuilder("PIMFileInfo{");
        sb.append("id='").append(this.id).append('\'');
        sb.append(", url='").append(this.url).append('\'');
        sb.append(", name='").append(this.name).append('\'');
        sb.append(", format='").append(this.format).append('\'');
        sb.append(", size=").append(this.size);
        sb.append(", token='").append(this.token).append('\'');
        sb.append(", lsize=").append(this.lsize);
        sb.append('}');
        return sb.toString();
    }
}
