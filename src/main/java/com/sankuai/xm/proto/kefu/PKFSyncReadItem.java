/*
 * Holds one customer-service read-sync record and converts it to and from the ProtoPacket byte
 * form. The record is a chat, its peer user and app, an sts value and a channel. marshall() tags
 * the packet with ProtoKfIds.URI_KF_SYNC_READ_ITEM, pushes the five fields and lets the base class
 * build the bytes. unmarshall() hands the bytes to the base class and pops the same five fields
 * back in the same order. PKFSyncReadKF carries these records as raw byte arrays and decodes them
 * with unmarshall() in its toString(). The constructor, marshall, unmarshall, toString and three
 * of the setters first ask PatchProxy whether a redirect is registered, and run that redirect
 * instead of their own body when one is.
 */
package com.sankuai.xm.proto.kefu;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

/*
    客服消息同步已读数据包
*/
public class PKFSyncReadItem extends ProtoPacket {
    /**
     * Static and shared by all instances. Every PatchProxy.isSupport and accessDispatch call in
     * this class passes it in to decide whether a method is redirected.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private long chatId;
    private long sts;
    private long peerUid;
    private short peerAppId;
    private short channel;

    public PKFSyncReadItem() {
        // Apart from the optional redirect, the constructor does nothing. The five fields
        // therefore start at zero until a setter or unmarshall() fills them.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "40c264b5a22d81c5eef5a7acf059a5ea", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "40c264b5a22d81c5eef5a7acf059a5ea", new Class[0], Void.TYPE);
        }
    }

    public byte[] marshall() {
        // When a redirect is registered, its bytes are returned directly and no field is pushed.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "63f559ae7d5db83639426a1f01e21d10", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "63f559ae7d5db83639426a1f01e21d10", new Class[0], byte[].class);
        }
        // The URI is set before any push. The pushes that follow fix the wire order as chatId,
        // peerUid, peerAppId, sts, channel, which differs from the field declaration order and
        // must match unmarshall() exactly.
        setUri(ProtoKfIds.URI_KF_SYNC_READ_ITEM);
        pushInt64(this.chatId);
        pushInt64(this.peerUid);
        pushShort(this.peerAppId);
        pushInt64(this.sts);
        pushShort(this.channel);
        // The base class turns the URI and the pushed values into the returned byte array.
        return super.marshall();
    }

    public void unmarshall(byte[] data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "6c72d794482ca5756c0ef7678d9b9704", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "6c72d794482ca5756c0ef7678d9b9704", new Class[]{byte[].class}, Void.TYPE);
            // This return keeps a redirected call from also parsing the data below.
            return;
        }
        // The base class must take the bytes first so that the pops that follow read from this
        // data.
        super.unmarshall(data);
        // The pops mirror the push order in marshall(). Reading sts before peerAppId, for example,
        // would assign bytes to the wrong fields.
        this.chatId = popInt64();
        this.peerUid = popInt64();
        this.peerAppId = popShort();
        this.sts = popInt64();
        this.channel = popShort();
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7e0379e4111cef47b327662e698aee44", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7e0379e4111cef47b327662e698aee44", new Class[0], String.class);
        }
        StringBuilder sb = new StringBuilder("PKFSyncReadItem{");
        sb.append("chatId=").append(this.chatId);
        sb.append(", sts=").append(this.sts);
        sb.append(", peerUid=").append(this.peerUid);
        // The short fields are widened to int so they print as plain numbers; for example, a
        // peerAppId of 3 gives ", peerAppId=3".
        sb.append(", peerAppId=").append((int) this.peerAppId);
        sb.append(", channel=").append((int) this.channel);
        sb.append('}');
        return sb.toString();
    }

    public long getChatId() {
        return this.chatId;
    }

    public void setChatId(long chatId) {
        // Like setPeerUid and setSts, this setter assigns the field only when no redirect is
        // registered. When one is, setting the field is left to the redirected code.
        if (PatchProxy.isSupport(new Object[]{new Long(chatId)}, this, changeQuickRedirect, false, "3cf8db460b38b0534ad4938ef0e66a91", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(chatId)}, this, changeQuickRedirect, false, "3cf8db460b38b0534ad4938ef0e66a91", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.chatId = chatId;
        }
    }

    public long getPeerUid() {
        return this.peerUid;
    }

    public void setPeerUid(long peerUid) {
        if (PatchProxy.isSupport(new Object[]{new Long(peerUid)}, this, changeQuickRedirect, false, "745240166b7bb92716a9cc2ad160c4fd", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(peerUid)}, this, changeQuickRedirect, false, "745240166b7bb92716a9cc2ad160c4fd", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.peerUid = peerUid;
        }
    }

    public long getSts() {
        return this.sts;
    }

    public void setSts(long sts) {
        if (PatchProxy.isSupport(new Object[]{new Long(sts)}, this, changeQuickRedirect, false, "b3e283f005303964c99efd9ea4605c5e", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(sts)}, this, changeQuickRedirect, false, "b3e283f005303964c99efd9ea4605c5e", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.sts = sts;
        }
    }

    public short getPeerAppId() {
        return this.peerAppId;
    }

    /**
     * Unlike setChatId, setPeerUid and setSts, this setter and setChannel assign directly, with no
     * PatchProxy check.
     */
    public void setPeerAppId(short peerAppId) {
        this.peerAppId = peerAppId;
    }

    public short getChannel() {
        return this.channel;
    }

    public void setChannel(short channel) {
        this.channel = channel;
    }
}
