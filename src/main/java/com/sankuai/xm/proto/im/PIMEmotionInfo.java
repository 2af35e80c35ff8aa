/*
 * Holds an emoticon message's category, type and name strings and converts them to and from bytes
 * with the ProtoPacket helpers. marshall sets the packet URI and pushes the three strings with
 * pushString16; unmarshall hands the buffer to the base class and pops them back in the same
 * order. Each method first offers the call to PatchProxy and runs its own body only when no
 * dispatch happens.
 */
package com.sankuai.xm.proto.im;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

/**
 * 类说明：表情类型消息
 */
public class PIMEmotionInfo extends ProtoPacket {

    /**
     * Static hook slot passed to every PatchProxy check in this class; the normal bodies run
     * whenever isSupport returns false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // 表情分类信息
    public String category;
    // 表情类型
    public String type;
    // 表情名称
    public String name;

    public PIMEmotionInfo() {
        // No field is set here, so category, type and name stay null until assigned or filled by
        // unmarshall.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d2b7c2e6a0cab417dcaf744c1887d966", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d2b7c2e6a0cab417dcaf744c1887d966", new Class[0], Void.TYPE);
        }
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public byte[] marshall() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "abbfdf93bedff2997979dfa510a7423a", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "abbfdf93bedff2997979dfa510a7423a", new Class[0], byte[].class);
        }
        // The public fields are read at this moment, so any changes made after construction are
        // what gets written. The order category, type, name must match the pops in unmarshall.
        setUri(26279955);
        pushString16(this.category);
        pushString16(this.type);
        pushString16(this.name);
        return super.marshall();
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public void unmarshall(byte[] bs) {
        if (PatchProxy.isSupport(new Object[]{bs}, this, changeQuickRedirect, false, "1b6362e13e601d451b29e2cb53727665", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bs}, this, changeQuickRedirect, false, "1b6362e13e601d451b29e2cb53727665", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The base class reads the buffer first; the three pops then follow the push order
        // exactly.
        super.unmarshall(bs);
        this.category = popString16();
        this.type = popString16();
        this.name = popString16();
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3518d53c2455d94749f8460e65c4ad54", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3518d53c2455d94749f8460e65c4ad54", new Class[0], String.class);
        }
        // Example: category "a", type "b", name "c" give PIMEmotionInfo{category='a', type='b',
        // name='c'}; a null field prints as null inside the quotes.
        StringBuilder sb = new StringBuilder("PIMEmotionInfo{");
        sb.append("category='").append(this.category).append('\'');
        sb.append(", type='").append(this.type).append('\'');
        sb.append(", name='").append(this.name).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
