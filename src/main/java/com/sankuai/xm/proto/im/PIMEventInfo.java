/*
 * Holds an event message's type and prompt text and converts them to and from bytes with the
 * ProtoPacket helpers. marshall sets the packet URI, pushes type then text with pushString16 and
 * lets the base class build the result; unmarshall hands the buffer to the base class and pops the
 * two strings in the same order. Each method first offers the call to PatchProxy and runs its own
 * body only when no dispatch happens.
 */
package com.sankuai.xm.proto.im;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

/**
 * 类说明：事件消息
 */
public class PIMEventInfo extends ProtoPacket {

    /**
     * Static hook slot passed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // 事件类型
    public String type;
    // 提示文案
    public String text;

    public PIMEventInfo() {
        // With no field assignments, type and text start as null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d73ecb0f62f5488fb992c7c5563ad09b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d73ecb0f62f5488fb992c7c5563ad09b", new Class[0], Void.TYPE);
        }
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public byte[] marshall() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "efaaa75f4cb9403db4930be1c5f18746", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "efaaa75f4cb9403db4930be1c5f18746", new Class[0], byte[].class);
        }
        // type is pushed before text, and unmarshall pops them in that order; swapping either side
        // would put each string into the other field.
        setUri(26279956);
        pushString16(this.type);
        pushString16(this.text);
        return super.marshall();
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public void unmarshall(byte[] bs) {
        if (PatchProxy.isSupport(new Object[]{bs}, this, changeQuickRedirect, false, "d0a9d523085cfffe57bf229db64e21fa", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bs}, this, changeQuickRedirect, false, "d0a9d523085cfffe57bf229db64e21fa", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The base class takes the buffer before the fields are popped.
        super.unmarshall(bs);
        this.type = popString16();
        this.text = popString16();
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7674518d62e31502ba1a133ce5bf8e20", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7674518d62e31502ba1a133ce5bf8e20", new Class[0], String.class);
        }
        // Example: type "t", text "hi" give PIMEventInfo{type='t', text='hi'}; null fields print
        // as null.
        StringBuilder sb = new StringBuilder("PIMEventInfo{");
        sb.append("type='").append(this.type).append('\'');
        sb.append(", text='").append(this.text).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
