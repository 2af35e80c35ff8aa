/*
 * Response packet carrying three long values, fromUid, msgId and cts, which it turns into bytes
 * and back through the ProtoPacket push and pop helpers. marshall stamps URI 13238296 and pushes
 * the three values in that order; unmarshall hands the bytes to the base class and then pops them
 * back in the same order. The constructor, the three setters, marshall, unmarshall and toString
 * each check PatchProxy with the static changeQuickRedirect first, and pass the call to
 * accessDispatch in place of their own body when a redirect is reported.
 */
package com.sankuai.xm.proto.msgbox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PPubMsgBodyRes extends ProtoPacket {

    /**
     * Shared by all instances and passed to every isSupport check below, so setting it once
     * affects every guarded method of this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public PPubMsgBodyRes() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "c7f53f5f8290b0efc4e28a659dd9a92c", 4611686018427387904L, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "c7f53f5f8290b0efc4e28a659dd9a92c", new Class[]{}, Void.TYPE);
        }
    }

    public long getFromUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return fromUid;
    }

    public void setFromUid(long fromUid) {
        Exist.b(Exist.a() ? 1 : 0);
        // On a redirect the argument goes to accessDispatch and the field is not assigned here;
        // the same pattern holds for setMsgId and setCts.
        if (PatchProxy.isSupport(new Object[]{fromUid}, this, changeQuickRedirect, false, "bbb736365a361a6fcea85fd9bd420246", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fromUid}, this, changeQuickRedirect, false, "bbb736365a361a6fcea85fd9bd420246", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.fromUid = fromUid;
        }
    }

    public long getMsgId() {
        Exist.b(Exist.a() ? 1 : 0);
        return msgId;
    }

    public void setMsgId(long msgId) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{msgId}, this, changeQuickRedirect, false, "97e16b92a7534e779f9227d1f50d0449", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msgId}, this, changeQuickRedirect, false, "97e16b92a7534e779f9227d1f50d0449", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.msgId = msgId;
        }
    }

    public long getCts() {
        Exist.b(Exist.a() ? 1 : 0);
        return cts;
    }

    public void setCts(long cts) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{cts}, this, changeQuickRedirect, false, "21409658a4aad83b34a38c3fe1a8d5aa", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cts}, this, changeQuickRedirect, false, "21409658a4aad83b34a38c3fe1a8d5aa", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.cts = cts;
        }
    }

    /**
     * All three fields are long, so each is written with pushInt64 and read with popInt64.
     */
    private long fromUid;
    private long msgId;
    private long cts;

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "3687c8197d75f643f216ab7ed861b6de", 4611686018427387904L, new Class[]{}, byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "3687c8197d75f643f216ab7ed861b6de", new Class[]{}, byte[].class);
        } else {
            // This URI is one above the 13238295 used by PPubMsgBodyReq; it is set again on every
            // marshall call rather than once in the constructor.
            setUri(13238296);
            // The order here is fromUid, msgId, cts, while PPubMsgBodyReq pushes msgId before
            // fromUid, so each packet must be decoded with its own order.
            pushInt64(this.fromUid);
            pushInt64(this.msgId);
            pushInt64(this.cts);
            return super.marshall();
        }
    }

    @Override
    public void unmarshall(byte[] _OctetsStream_) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{_OctetsStream_}, this, changeQuickRedirect, false, "2f856b5e12a71b0a89a510724c9743c3", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{_OctetsStream_}, this, changeQuickRedirect, false, "2f856b5e12a71b0a89a510724c9743c3", new Class[]{byte[].class}, Void.TYPE);
        } else {
            // The base class parses the raw bytes before the three pops; moving the pops ahead of
            // this call would leave them nothing to read.
            super.unmarshall(_OctetsStream_);
            this.fromUid = popInt64();
            this.msgId = popInt64();
            this.cts = popInt64();
        }
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "68eb0992765e4941a44ca049dcde84f3", 4611686018427387904L, new Class[]{}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "68eb0992765e4941a44ca049dcde84f3", new Class[]{}, String.class);
        } else {
            // Prints the three numbers in the same order they are marshalled, e.g.
            // PPubMsgBodyRes{fromUid=5, msgId=9, cts=100}.
            StringBuilder sb = new StringBuilder("PPubMsgBodyRes{");
            sb.append("fromUid=").append(fromUid);
            sb.append(", msgId=").append(msgId);
            sb.append(", cts=").append(cts);
            sb.append('}');
            return sb.toString();
        }
    }
}
