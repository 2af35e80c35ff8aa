/*
 * Models an upstream transfer packet that carries a node type, a user id, a raw payload, a flag
 * byte and a sequence id. marshall stamps it with URI_TRANS_UP and pushes the fields, unmarshall
 * restores them in the same order, and toString renders them as text. setUid, marshall, unmarshall
 * and toString defer to a PatchProxy patch when one is registered.
 */
package com.sankuai.xm.proto.transport;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Arrays;

import pnf.this_.object.does.not.Exist;

public class PTransUp extends ProtoPacket {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * This field is written with pushShort and read with popShort, so it holds only the short
	 * range, -32768 to 32767.
	 */
	private short nodeType;
	private long uid;
	private byte[] data;
	private byte flag;
	/**
	 * Nothing in this class advances the sequence id; it changes only through setSeqId or
	 * unmarshall.
	 */
	private int seqId;
	public PTransUp(){
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2f7588614311e025672d299cac83b8f8",
				4611686018427387904L, new Class[0], void.class)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
					"2f7588614311e025672d299cac83b8f8", new Class[0], void.class);
		}
	}

	public short getNodeType() {
        Exist.b(Exist.a() ? 1 : 0);
        return nodeType;
    }

	public void setNodeType(short nodeType)
	{
        this.nodeType = nodeType;
	}

	public long getUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return uid;
    }

	public void setUid(long uid)
	{
        Exist.b(Exist.a() ? 1 : 0);
        // When a patch handles setUid, the method returns here and uid keeps its previous value.
        if (PatchProxy.isSupport(new Object[]{new Long(uid)}, this, changeQuickRedirect, false,
                "56f57f170bd0aa5f3d0b6d416482b61b", 4611686018427387904L, new Class[]{long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uid)}, this, changeQuickRedirect, false,
                    "56f57f170bd0aa5f3d0b6d416482b61b", new Class[]{long.class}, void.class);
            return;
        }
        this.uid = uid;
	}

	public byte[] getData() {
        Exist.b(Exist.a() ? 1 : 0);
        return data;
    }

	public void setData(byte[] data)
	{
        this.data = data;
	}

	public byte getFlag() {
        Exist.b(Exist.a() ? 1 : 0);
        return flag;
    }

	public void setFlag(byte flag)
	{
        this.flag = flag;
	}

	public int getSeqId() {
        Exist.b(Exist.a() ? 1 : 0);
        return seqId;
    }

	public void setSeqId(int seqId)
	{
        this.seqId = seqId;
	}

	@Override
	public byte[] marshall()
	{
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "72f374118f14f46bcab2d06df390ec64",
                4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "72f374118f14f46bcab2d06df390ec64", new Class[0], byte[].class);
        }
		// The wire order is nodeType, uid, data, flag, seqId, and unmarshall mirrors it exactly. A
		// mismatch in one place would shift every later read.
		setUri(TransportUris.URI_TRANS_UP);
		pushShort(nodeType);
		pushInt64(uid);
		pushBytes(data);
		pushByte(flag);
		pushInt(seqId);
		return super.marshall();
	}

	@Override
	public void unmarshall(byte[] data)
	{
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "d4f1a4eb84c73889aa2fe15a6980a7a7",
                4611686018427387904L, new Class[]{byte[].class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false,
                    "d4f1a4eb84c73889aa2fe15a6980a7a7", new Class[]{byte[].class}, void.class);
            return;
        }
		// The base class must first take in the bytes that the argument-less pops below read from.
		// The this qualifier is needed because the parameter data hides the field.
		super.unmarshall(data);
		nodeType = popShort();
		uid = popInt64();
		this.data = popBytes();
		// flag sits after the variable-length payload, so it and seqId decode correctly only if
		// popBytes consumes exactly what pushBytes wrote.
		flag = popByte();
		seqId = popInt();
	}

	@Override
	public String toString()
	{
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2e21a849058c5153cfa6ec33e2f06a5d",
                4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "2e21a849058c5153cfa6ec33e2f06a5d", new Class[0], String.class);
        }
		final StringBuilder sb = new StringBuilder("PTransUp{");
		sb.append("nodeType=").append(nodeType);
		sb.append(", uid=").append(uid);
		// A null payload prints as data=null, and each byte prints as a signed decimal.
		sb.append(", data=").append(Arrays.toString(data));
		sb.append(", flag=").append(flag);
		sb.append(", seqId=").append(seqId);
		sb.append('}');
		return sb.toString();
	}
}
