/*
 * Carries the reply to deleting a single message: a message id and an integer result code, written
 * to and read from bytes through the ProtoPacket push and pop helpers. marshall tags the packet
 * with its URI and pushes msgId then code; unmarshall lets the base class take the buffer first,
 * then pops the same two fields in the same order. Most methods first ask PatchProxy whether a
 * replacement is available and, if so, hand the call to accessDispatch instead of running their
 * own body; getMsgId, getCode and setCode skip that check.
 */
package com.sankuai.xm.proto.im;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

/**
 * 类说明：删除单条消息响应
 */
public class PIMDeleteMsgRes extends ProtoPacket {

    /**
     * Static hook slot shared by all instances and passed to every PatchProxy.isSupport check in
     * this class; the normal method body runs whenever isSupport returns false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private long msgId;
    private int code;

    public PIMDeleteMsgRes() {
        // The constructor has no other statements, so msgId and code start at 0 whether or not the
        // call is dispatched.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "36ef4e099a7f58541e08a3265b71b1e9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "36ef4e099a7f58541e08a3265b71b1e9", new Class[0], Void.TYPE);
        }
    }

    public long getMsgId() {
        return this.msgId;
    }

    public void setMsgId(long msgId) {
        // If the patch claims this call, the else branch is skipped and msgId changes only if the
        // dispatched code sets it.
        if (PatchProxy.isSupport(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "2382ab11de4315ce0910f0b028e46a22", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "2382ab11de4315ce0910f0b028e46a22", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.msgId = msgId;
        }
    }

    public int getCode() {
        return this.code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public byte[] marshall() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e8e16fa7be6bc72a2580b3ce5682b76f", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e8e16fa7be6bc72a2580b3ce5682b76f", new Class[0], byte[].class);
        }
        // Push order is the wire layout: a 64-bit id, then an int code. unmarshall pops in the
        // same order, so changing one side without the other misreads both values.
        setUri(26279944);
        pushInt64(this.msgId);
        pushInt(this.code);
        return super.marshall();
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public void unmarshall(byte[] bs) {
        if (PatchProxy.isSupport(new Object[]{bs}, this, changeQuickRedirect, false, "2667eddf4fab9ed0b020cb2b6f970cb2", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bs}, this, changeQuickRedirect, false, "2667eddf4fab9ed0b020cb2b6f970cb2", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The base class consumes the buffer first; the pops that follow mirror the push order in
        // marshall.
        super.unmarshall(bs);
        this.msgId = popInt64();
        this.code = popInt();
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d3c403dfcf69cb62e05fdc1e9adf8c19", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d3c403dfcf69cb62e05fdc1e9adf8c19", new Class[0], String.class);
        }
        // Example: msgId 5 and code 0 give PIMDeleteMsgRes{msgId=5, code=0}.
        StringBuilder sb = new StringBuilder("PIMDeleteMsgRes{");
        sb.append("msgId=").append(this.msgId);
        sb.append(", code=").append(this.code);
        sb.append('}');
        return sb.toString();
    }
}
