/*
 * Holds a contact-card message's guid, nickname, account and two short codes and converts them to
 * and from bytes with the ProtoPacket helpers. marshall sets the packet URI and pushes a 64-bit
 * guid, two strings and two shorts; unmarshall lets the base class take the buffer and then pops
 * the same five fields in the same order. Each method first offers the call to PatchProxy and runs
 * its own body only when no dispatch happens.
 */
package com.sankuai.xm.proto.im;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

/**
 * 类说明：名片类型消息
 */
public class PIMGVCardInfo extends ProtoPacket {

    /**
     * Static hook slot passed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // 名片对应的guid
    public long guid;
    // 名片昵称
    public String name;
    // 名片对应的账号
    public String account;
    /**
     * Declared as short, so a caller assigning an int value needs an explicit cast, and values
     * outside -32768..32767 wrap.
     */
    public short type;
    public short subtype;

    public PIMGVCardInfo() {
        // guid and both shorts start at 0, and the strings start null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "513352745bd8178e59cf1d80a35a8d3b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "513352745bd8178e59cf1d80a35a8d3b", new Class[0], Void.TYPE);
        }
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public byte[] marshall() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "176278558d2898fed8a91468a4b31426", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "176278558d2898fed8a91468a4b31426", new Class[0], byte[].class);
        }
        // Push order guid, name, account, type, subtype is the layout that unmarshall reads back;
        // each pushShort must line up with a popShort at the same position.
        setUri(26279975);
        pushInt64(this.guid);
        pushString16(this.name);
        pushString16(this.account);
        pushShort(this.type);
        pushShort(this.subtype);
        return super.marshall();
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public void unmarshall(byte[] bs) {
        if (PatchProxy.isSupport(new Object[]{bs}, this, changeQuickRedirect, false, "5bdbad704c94aad152f4805a30ddbe87", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bs}, this, changeQuickRedirect, false, "5bdbad704c94aad152f4805a30ddbe87", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The base class takes the buffer before the five fields are popped in marshall order.
        super.unmarshall(bs);
        this.guid = popInt64();
        this.name = popString16();
        this.account = popString16();
        this.type = popShort();
        this.subtype = popShort();
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "caa1ddcc42e20e63f276f4fdaf11c036", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "caa1ddcc42e20e63f276f4fdaf11c036", new Class[0], String.class);
        }
        // The short codes are printed inside quotes. Example: guid 7, name "n", account "a", type
        // 1, subtype 2 give PIMGVCardInfo{guid=7, name='n', account='a', type='1', subtype='2'}.
        StringBuilder sb = new StringBuilder("PIMGVCardInfo{");
        sb.append("guid=").append(this.guid);
        sb.append(", name='").append(this.name).append('\'');
        sb.append(", account='").append(this.account).append('\'');
        sb.append(", type='").append(this.type).append('\'');
        sb.append(", subtype='").append(this.subtype).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
