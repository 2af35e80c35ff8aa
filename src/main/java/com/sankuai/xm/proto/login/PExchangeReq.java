/*
 * Packs and unpacks the key-exchange request under URI_PEXCHANGREQ; the matching response code in
 * LoginUris is URI_PEXCHANGRES, one higher. Callers write its three public fields directly, since
 * there are no accessors. marshall pushes keyType, key and extern in that order, and unmarshall
 * pops them back in the same order. The constructor, marshall, unmarshall and toString each let
 * PatchProxy take the call first.
 */
package com.sankuai.xm.proto.login;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

/**
 * 协商加密密钥请求
 */
public class PExchangeReq extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Key type as a short, pushed before both byte arrays.
     */
    public short keyType;
    /**
     * Key bytes, written with pushBytes and replaced on unmarshall by whatever popBytes returns.
     */
    public byte[] key;
    /**
     * Extra bytes sent after the key, using the same pushBytes/popBytes pair.
     */
    public byte[] extern;

    public PExchangeReq() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9404a7264dc5ee8e6f07873b8a85f679", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9404a7264dc5ee8e6f07873b8a85f679", new Class[0], Void.TYPE);
        }
    }

    @Override
    public byte[] marshall() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8ede013bd863fad4db8c0ce87e939349", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8ede013bd863fad4db8c0ce87e939349", new Class[0], byte[].class);
        }
        setUri(LoginUris.URI_PEXCHANGREQ);
        // key must be pushed before extern, because unmarshall assigns the first popBytes result
        // to key and the second to extern.
        pushShort(this.keyType);
        pushBytes(this.key);
        pushBytes(this.extern);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "eb1e035b0d4d613b00e532b505a1c8d6", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "eb1e035b0d4d613b00e532b505a1c8d6", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // ProtoPacket processes the data before the fields are popped in push order.
        super.unmarshall(data);
        keyType = popShort();
        key = popBytes();
        extern = popBytes();
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "47fa792f2e5f1bdc7db1dbc8b13d4c14", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "47fa792f2e5f1bdc7db1dbc8b13d4c14", new Class[0], String.class);
        }
        final StringBuilder sb = new StringBuilder("PExchangeReq={");
        sb.append("keyType=").append(keyType);
        // Appending a byte[] uses its default Object string, so this shows an array reference
        // rather than the bytes.
        sb.append(", key=").append(key);
        sb.append(", extern=").append(extern);
        sb.append('}');
        return sb.toString();
    }
}
