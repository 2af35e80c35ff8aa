/*
 * Defines a packet that holds a wrapId, an opaque payload, and a uuid and ctid whose accessors
 * override those inherited from ProtoPacket. marshall stamps it with URI_TRANS_WRAP and pushes
 * wrapId, data, uuid and ctid, and unmarshall pops them back in that order. PTransWrapAck carries
 * the same wrapId, uuid and ctid but no payload. setUuid, marshall, unmarshall and toString hand
 * off to a PatchProxy patch when one is registered.
 */
package com.sankuai.xm.proto.transport;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Arrays;

import pnf.this_.object.does.not.Exist;

public class PTransWrap extends ProtoPacket {
	public static ChangeQuickRedirect changeQuickRedirect;
	private int wrapId;
	private byte[] data;
    /**
     * Because getUuid and setUuid are overridden, calls made through a ProtoPacket reference reach
     * this field.
     */
    private long uuid;
    /**
     * The same applies to getCtid and setCtid, which read and write this field.
     */
    private int ctid;

	public PTransWrap(){
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dfa6f77aa2d87d40452a4f52c41e9746",
				4611686018427387904L, new Class[0], void.class)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
					"dfa6f77aa2d87d40452a4f52c41e9746", new Class[0], void.class);
		}
	}

	public int getWrapId() {
        Exist.b(Exist.a() ? 1 : 0);
        return wrapId;
    }

	public void setWrapId(int wrapId)
	{
        this.wrapId = wrapId;
	}

	public byte[] getData() {
        Exist.b(Exist.a() ? 1 : 0);
        return data;
    }

	public void setData(byte[] data)
	{
        this.data = data;
	}

    @Override
    public long getUuid() {
        Exist.b(Exist.a() ? 1 : 0);
        return uuid;
    }

    @Override
    public void setUuid(long uuid) {
        Exist.b(Exist.a() ? 1 : 0);
        // If a patch handles setUuid, the method returns early and uuid is left unchanged.
        if (PatchProxy.isSupport(new Object[]{new Long(uuid)}, this, changeQuickRedirect, false,
                "a8596ae13ae01119ab1ea38eb9fa1c5a", 4611686018427387904L, new Class[]{long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uuid)}, this, changeQuickRedirect, false,
                    "a8596ae13ae01119ab1ea38eb9fa1c5a", new Class[]{long.class}, void.class);
            return;
        }
        this.uuid = uuid;
    }

    @Override
    public int getCtid() {
        Exist.b(Exist.a() ? 1 : 0);
        return ctid;
    }

    @Override
    public void setCtid(int ctid) {
        this.ctid = ctid;
    }

	@Override
	public byte[] marshall()
	{
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "abae0632eaf7266978c9a21a9db51d51",
                4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "abae0632eaf7266978c9a21a9db51d51", new Class[0], byte[].class);
        }
		// Unlike the other packets here, uuid and ctid follow the payload rather than leading it.
		// The ack writes the same three ids in the same relative order, just without data.
		setUri(TransportUris.URI_TRANS_WRAP);
		pushInt(wrapId);
		pushBytes(data);
        pushInt64(uuid);
        pushInt(ctid);
		return super.marshall();
	}

	@Override
	public void unmarshall(byte[] data)
	{
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "f60a85f5536d08d2915d75e8dd7c569a",
                4611686018427387904L, new Class[]{byte[].class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false,
                    "f60a85f5536d08d2915d75e8dd7c569a", new Class[]{byte[].class}, void.class);
            return;
        }
		// The base class loads the bytes first. Because the parameter named data hides the field,
		// the popped payload goes to this.data.
		super.unmarshall(data);
		wrapId = popInt();
		this.data = popBytes();
        // uuid and ctid come after the variable-length payload, so they decode correctly only if
        // popBytes consumes exactly what pushBytes wrote.
        uuid = popInt64();
        ctid = popInt();
	}

	@Override
	public String toString()
	{
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "853fced04160a320653b39dbbf9a87cc",
                4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "853fced04160a320653b39dbbf9a87cc", new Class[0], String.class);
        }
		final StringBuilder sb = new StringBuilder("PTransWrap{");
		sb.append("wrapId=").append(wrapId);
		// A null payload prints as data=null, and bytes print as signed decimals, so 200 shows as
		// -56.
		sb.append(", data=").append(Arrays.toString(data));
        sb.append(", uuid=").append(uuid);
        sb.append(", ctid=").append(ctid);
		sb.append('}');
		return sb.toString();
	}
}
