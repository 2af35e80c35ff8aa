/*
 * Holds an int result code and two long values, msgId and cts, and converts them to and from bytes
 * under URI_PUSH_RES. marshall pushes the three values in order, and unmarshall pops them in that
 * same order after the base class takes the bytes. Each method except the plain getters and
 * setResCode checks PatchProxy for a registered replacement first.
 */
package com.sankuai.xm.proto.push;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

public class PPushRes extends ProtoPacket {

    /**
     * Shared by all instances and passed to every PatchProxy check below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private int resCode;
    private long msgId;
    private long cts;

    public PPushRes() {
        // Nothing follows the dispatch in this body, so every field starts at its default of 0
        // whether or not a replacement runs.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "66f23ce4758b973ac0bae51aa85a8f10", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "66f23ce4758b973ac0bae51aa85a8f10", new Class[0], Void.TYPE);
        }
    }

    public int getResCode() {
        return resCode;
    }

    public void setResCode(int resCode) {
        this.resCode = resCode;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        if (PatchProxy.isSupport(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "55924458746939d5d850a6e8961af9a3", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "55924458746939d5d850a6e8961af9a3", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.msgId = msgId;
    }

    public long getCts() {
        return cts;
    }

    public void setCts(long cts) {
        if (PatchProxy.isSupport(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "51a84a43b464bbf3508a914eb503a7cf", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "51a84a43b464bbf3508a914eb503a7cf", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.cts = cts;
    }

    @Override
    public byte[] marshall() {
        // A replacement supplies the whole byte array, and the URI and fields below are then not
        // pushed.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1d55b16b0d58a5f7f96d09506158c7fe", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1d55b16b0d58a5f7f96d09506158c7fe", new Class[0], byte[].class);
        }
        setUri(PushUris.URI_PUSH_RES);
        // The order resCode, msgId, cts must match the pops in unmarshall. resCode is pushed as an
        // int, while the other two use int64.
        pushInt(resCode);
        pushInt64(msgId);
        pushInt64(cts);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] bytes) {
        if (PatchProxy.isSupport(new Object[]{bytes}, this, changeQuickRedirect, false, "162589353679043afcb29a676d916512", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bytes}, this, changeQuickRedirect, false, "162589353679043afcb29a676d916512", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // Runs before the pops, so they read the three fields in marshall's order; reading msgId
        // and cts in the other order would swap their values.
        super.unmarshall(bytes);
        resCode = popInt();
        msgId = popInt64();
        cts = popInt64();
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "04bdc4ed028ba70a707a41bdcd06cd67", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "04bdc4ed028ba70a707a41bdcd06cd67", new Class[0], String.class);
        }
        // Labels are appended with no separator between fields, so resCode 0, msgId 5 and cts 9
        // print as PPushRes{resCode=0msgId=5cts=9}.
        final StringBuilder sb = new StringBuilder("PPushRes{");
        sb.append("resCode=").append(resCode);
        sb.append("msgId=").append(msgId);
        sb.append("cts=").append(cts);
        sb.append('}');
        return sb.toString();
    }
}
