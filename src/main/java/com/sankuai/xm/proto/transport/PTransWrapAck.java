/*
 * Defines an acknowledgement packet made of three ids, wrapId, uuid and ctid, with no payload.
 * marshall stamps it with URI_TRANS_WRAP_ACK and pushes the ids, unmarshall pops them in the same
 * order, and toString prints them. The getUuid, setUuid, getCtid and setCtid methods override
 * ProtoPacket's, so base-typed callers see this class's fields. setUuid, marshall, unmarshall and
 * toString defer to a PatchProxy patch when one is registered.
 */
package com.sankuai.xm.proto.transport;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PTransWrapAck extends ProtoPacket {
	public static ChangeQuickRedirect changeQuickRedirect;
	private int wrapId;
    /**
     * Because the uuid accessors are overridden, this field is the one read and written through
     * any ProtoPacket reference.
     */
    private long uuid;
    private int ctid;
	public PTransWrapAck(){
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e8408ad05f16e621894daa1cdd558943",
				4611686018427387904L, new Class[0], void.class)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
					"e8408ad05f16e621894daa1cdd558943", new Class[0], void.class);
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

    @Override
    public long getUuid() {
        Exist.b(Exist.a() ? 1 : 0);
        return uuid;
    }

    @Override
    public void setUuid(long uuid) {
        Exist.b(Exist.a() ? 1 : 0);
        // When a patch is registered, it runs instead of the assignment and the method returns
        // early.
        if (PatchProxy.isSupport(new Object[]{new Long(uuid)}, this, changeQuickRedirect, false,
                "37ae3c68249ec0d1365c8ecbf60333ad", 4611686018427387904L, new Class[]{long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uuid)}, this, changeQuickRedirect, false,
                    "37ae3c68249ec0d1365c8ecbf60333ad", new Class[]{long.class}, void.class);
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
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4e8f3f006ac8b11618f3fb154b4ef3f5",
                4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "4e8f3f006ac8b11618f3fb154b4ef3f5", new Class[0], byte[].class);
        }
		// The layout is wrapId, uuid, ctid, which matches the order these ids have in PTransWrap
		// once its payload is removed.
		setUri(TransportUris.URI_TRANS_WRAP_ACK);
		pushInt(wrapId);
        pushInt64(uuid);
        pushInt(ctid);
		return super.marshall();
	}

	@Override
	public void unmarshall(byte[] data)
	{
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "bed840f1f975e3f16aac13ed4da3fed5",
                4611686018427387904L, new Class[]{byte[].class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false,
                    "bed840f1f975e3f16aac13ed4da3fed5", new Class[]{byte[].class}, void.class);
            return;
        }
		// This must come before the pops, which read from the bytes the base class took in. The
		// pops then follow the push order used in marshall.
		super.unmarshall(data);
		wrapId = popInt();
        uuid = popInt64();
        ctid = popInt();
	}

	@Override
	public String toString()
	{
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "082aa19582c39b9fde373a443640ae85",
                4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "082aa19582c39b9fde373a443640ae85", new Class[0], String.class);
        }
		// For example, wrapId 7, uuid 42 and ctid 3 produce PTransWrapAck{wrapId=7, uuid=42,
		// ctid=3}.
		final StringBuilder sb = new StringBuilder("PTransWrapAck{");
		sb.append("wrapId=").append(wrapId);
        sb.append(", uuid=").append(uuid);
        sb.append(", ctid=").append(ctid);
		sb.append('}');
		return sb.toString();
	}
}
