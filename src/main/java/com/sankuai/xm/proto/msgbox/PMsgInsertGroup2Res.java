/*
 * Holds the reply to a group message insert (sender uid, message id and creation time) and
 * converts it to and from the ProtoPacket wire form. marshall stamps its URI and pushes fromUid,
 * msgId and cts. unmarshall lets ProtoPacket parse the data and pops the same three longs in that
 * order. The constructor, each setter, marshall, unmarshall and toString all offer the call to
 * PatchProxy first and skip their own body when it is redirected; only the getters read fields
 * directly.
 */
package com.sankuai.xm.proto.msgbox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PMsgInsertGroup2Res extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    private long fromUid; //发送方的uid
    private long msgId; //消息号
    private long cts; //创建时间

    public PMsgInsertGroup2Res() {
        // With no redirect nothing is initialised here, so fromUid, msgId and cts begin at zero.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "91258aa3273d48e5d7af0ff3ee1dfa25", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "91258aa3273d48e5d7af0ff3ee1dfa25", new Class[0], Void.TYPE);
        }
    }

    public long getFromUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return fromUid;
    }

    public void setFromUid(long fromUid) {
        Exist.b(Exist.a() ? 1 : 0);
        // The early return on a redirect means this assignment runs only when PatchProxy declines
        // the call; setMsgId and setCts behave the same way.
        if (PatchProxy.isSupport(new Object[]{Long.valueOf(fromUid)}, this, changeQuickRedirect, false, "bc0fa8bcd4b2a8e459ab7a90f351f9f2", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Long.valueOf(fromUid)}, this, changeQuickRedirect, false, "bc0fa8bcd4b2a8e459ab7a90f351f9f2", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.fromUid = fromUid;
    }

    public long getMsgId() {
        Exist.b(Exist.a() ? 1 : 0);
        return msgId;
    }

    public void setMsgId(long msgId) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{Long.valueOf(msgId)}, this, changeQuickRedirect, false, "331bb30bf06a9e9c813896d761c3bb21", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Long.valueOf(msgId)}, this, changeQuickRedirect, false, "331bb30bf06a9e9c813896d761c3bb21", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.msgId = msgId;
    }

    public long getCts() {
        Exist.b(Exist.a() ? 1 : 0);
        return cts;
    }

    public void setCts(long cts) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{Long.valueOf(cts)}, this, changeQuickRedirect, false, "6065556a5bcab5c14bc2a1fcb0f154cc", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Long.valueOf(cts)}, this, changeQuickRedirect, false, "6065556a5bcab5c14bc2a1fcb0f154cc", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.cts = cts;
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b8d3e169deb771ef3dfa35cbe9a68026", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b8d3e169deb771ef3dfa35cbe9a68026", new Class[0], byte[].class);
        }
        // Set before the pushes on every call, and distinct from the URI that PMsgInsertGroup2Req
        // uses.
        setUri(13238288);
        // Wire order is fromUid, msgId, cts. All three are longs, so reordering these pushes
        // without mirroring it in unmarshall would silently swap values instead of failing.
        pushInt64(fromUid);
        pushInt64(msgId);
        pushInt64(cts);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "ab6b4e89e1e033666e0c921e79f399ff", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "ab6b4e89e1e033666e0c921e79f399ff", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The base class consumes the data first, then the pops read back the three longs in
        // marshall's order.
        super.unmarshall(data);
        fromUid = popInt64();
        msgId = popInt64();
        cts = popInt64();
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3b50dcc3ee74e39d81e9e57f64490757", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3b50dcc3ee74e39d81e9e57f64490757", new Class[0], String.class);
        }
        // The prefix written here is fixed text and does not come from the class name.
        StringBuilder sb = new StringBuilder("PMsgInsertGroupRes{");
        sb.append("fromUid=").append(fromUid);
        sb.append(", msgId=").append(msgId);
        // For fromUid 1, msgId 2 and cts 3, the text after the prefix reads fromUid=1, msgId=2,
        // cts=3 followed by a closing brace.
        sb.append(", cts=").append(cts);
        sb.append('}');
        return sb.toString();
    }
}
