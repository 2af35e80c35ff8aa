/*
 * Carries five primitive values (chat id, peer user id, peer app id, sts and channel) as one
 * ProtoPacket. marshall pushes the five fields through the inherited push methods and then lets
 * super.marshall() produce the bytes. unmarshall calls super.unmarshall() first and then pops the
 * same fields in the same order, so the two methods must be changed together. Several methods
 * first ask PatchProxy.isSupport whether to dispatch; if so, they return the dispatched result and
 * skip their own body.
 */
package com.sankuai.xm.base.proto.send;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

/**
 * Wire order is chatId, peerUid, peerAppId, sts, channel, which differs from the declaration order
 * below; only the push and pop order decides the byte layout.
 */
public class PKFSyncReadKFItem extends ProtoPacket {

    /**
     * Passed to each PatchProxy.isSupport check in this class; those checks decide whether a
     * method returns the dispatched result or runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private long chatId;
    private long sts;
    private long peerUid;
    private short peerAppId;
    private short channel;          // 频道

    public PKFSyncReadKFItem() {
        // When the check succeeds the constructor dispatches and returns; either way the fields
        // keep their Java defaults of zero until a setter or unmarshall changes them.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bb0c1a80c56d0460be5e93ff9778e88b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bb0c1a80c56d0460be5e93ff9778e88b", new Class[0], Void.TYPE);
            return;
        }
    }

    @Override
    public byte[] marshall() {
        byte[] bArr;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d20fe054567c46fccf1f2ac2b54fed59", 6917529027641081856L, new Class[0], byte[].class)) {
            bArr = (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d20fe054567c46fccf1f2ac2b54fed59", new Class[0], byte[].class);
        } else {
            // Fields are pushed before super.marshall() so they are part of the array it returns.
            // The types must line up with the pops in unmarshall (64-bit, 64-bit, short, 64-bit,
            // short), or every later field is read from the wrong place.
            pushInt64(chatId);
            pushInt64(peerUid);
            pushShort(peerAppId);
            pushInt64(sts);
            pushShort(channel);
            bArr = super.marshall();
        }
        return bArr;
    }

    @Override
    public void unmarshall(byte[] bArr) {
        if (PatchProxy.isSupport(new Object[]{bArr}, this, changeQuickRedirect, false, "bb0f9506fed476c1efc831bc8adc2dd5", 6917529027641081856L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bArr}, this, changeQuickRedirect, false, "bb0f9506fed476c1efc831bc8adc2dd5", new Class[]{byte[].class}, Void.TYPE);
            return;
        }

        // The base class takes the buffer first so the pops below have data to read; they then
        // follow exactly the push order used in marshall.
        super.unmarshall(bArr);
        chatId = popInt64();
        peerUid = popInt64();
        peerAppId = popShort();
        sts = popInt64();
        channel = popShort();
    }

    @Override
    public String toString() {
        String str;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0057f31cb607b95d7a3162ce7b548cc4", 6917529027641081856L, new Class[0], String.class)) {
            str = (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0057f31cb607b95d7a3162ce7b548cc4", new Class[0], String.class);
        } else {
            // Fields appear here in declaration order, not wire order, so this text does not
            // describe the byte layout.
            final StringBuilder sb = new StringBuilder("PKFSyncReadItem{");
            sb.append("chatId=").append(chatId);
            sb.append(", sts=").append(sts);
            sb.append(", peerUid=").append(peerUid);
            sb.append(", peerAppId=").append(peerAppId);
            sb.append(", channel=").append(channel);
            sb.append('}');
            str = sb.toString();
        }
        return str;
    }

    public long getChatId() {
        return chatId;
    }

    public void setChatId(final long chatId) {
        if (PatchProxy.isSupport(new Object[]{new Long(chatId)}, this, changeQuickRedirect, false, "56e57df159055d056c77eec1d9400ede", 6917529027641081856L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(chatId)}, this, changeQuickRedirect, false, "56e57df159055d056c77eec1d9400ede", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.chatId = chatId;
    }

    public long getPeerUid() {
        return peerUid;
    }

    public void setPeerUid(final long peerUid) {
        if (PatchProxy.isSupport(new Object[]{new Long(peerUid)}, this, changeQuickRedirect, false, "f1c5fa41ded79fd965a02a5e9bb14653", 6917529027641081856L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(peerUid)}, this, changeQuickRedirect, false, "f1c5fa41ded79fd965a02a5e9bb14653", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.peerUid = peerUid;
    }

    public long getSts() {
        return sts;
    }

    public void setSts(final long sts) {
        if (PatchProxy.isSupport(new Object[]{new Long(sts)}, this, changeQuickRedirect, false, "90b48d4b8e0707f60d0c7e945cfa9f65", 6917529027641081856L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(sts)}, this, changeQuickRedirect, false, "90b48d4b8e0707f60d0c7e945cfa9f65", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.sts = sts;
    }

    public short getPeerAppId() {
        return peerAppId;
    }

    public void setPeerAppId(final short peerAppId) {
        this.peerAppId = peerAppId;
    }

    public short getChannel() {
        return channel;
    }

    public void setChannel(final short channel) {
        this.channel = channel;
    }
}
