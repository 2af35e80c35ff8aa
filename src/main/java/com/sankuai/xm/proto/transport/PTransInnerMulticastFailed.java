/*
 * Holds a packet whose recipients are TripletUid entries rather than plain numeric ids, together
 * with a payload, a message id and push parameters, and converts it to and from bytes through
 * ProtoPacket. marshall sets the uri and pushes uids, data, msgid and pushJsonParams in that
 * order. unmarshall lets the superclass read its part of the buffer, then pops the same four
 * fields in the same order, so the two methods must be changed together. PatchProxy checks let
 * patched code take over the constructor, setMsgid, marshall, unmarshall and toString.
 */
package com.sankuai.xm.proto.transport;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Arrays;

import pnf.this_.object.does.not.Exist;

public class PTransInnerMulticastFailed extends ProtoPacket {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Recipients as TripletUid objects, written with pushMarshallArray and read back with
	 * popMarshallArray(TripletUid.class), unlike the long[] id arrays of the other multicast
	 * packets.
	 */
	private TripletUid[] uids;
	private byte[] data;
	private long msgid;
	/**
	 * 自定义推送字段
	 */
	private String pushJsonParams;

	public PTransInnerMulticastFailed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ceb5054373d2cc6f9ab9c3d216a2494e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ceb5054373d2cc6f9ab9c3d216a2494e", new Class[0], Void.TYPE);
        }
    }

	public TripletUid[] getUids() {
		Exist.b(Exist.a() ? 1 : 0);
		return uids;
	}

	public void setUids(TripletUid[] uids) {
		this.uids = uids;
	}

	public byte[] getData() {
		Exist.b(Exist.a() ? 1 : 0);
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	public String getPushJsonParams() {
		Exist.b(Exist.a() ? 1 : 0);
		return pushJsonParams;
	}

	public void setPushJsonParams(String pushJsonParams) {
		this.pushJsonParams = pushJsonParams;
	}

	public long getMsgid() {
		Exist.b(Exist.a() ? 1 : 0);
		return msgid;
	}

	public void setMsgid(long msgid) {
		Exist.b(Exist.a() ? 1 : 0);
        // If PatchProxy reports a patch for this setter, the patched code receives the boxed id
        // and the return skips the assignment below.
        if (PatchProxy.isSupport(new Object[]{new Long(msgid)}, this, changeQuickRedirect, false, "f4a35150fb0875b1a46bd530089b11ab", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(msgid)}, this, changeQuickRedirect, false, "f4a35150fb0875b1a46bd530089b11ab", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
		this.msgid = msgid;
	}

	@Override
	public byte[] marshall() {
		Exist.b(Exist.a() ? 1 : 0);
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d64486fa20109a524906456bb884ea58", 4611686018427387904L, new Class[0], byte[].class)) {
			return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d64486fa20109a524906456bb884ea58", new Class[0], byte[].class);
		}
		// The uri is set before any field is pushed, and the four pushes that follow fix the field
		// order that unmarshall reads back.
		setUri(1966080019);
		pushMarshallArray(uids);
		pushBytes(data);
		pushInt64(msgid);
		pushString16(pushJsonParams);
		return super.marshall();
	}

	@Override
	public void unmarshall(byte[] in) {
		Exist.b(Exist.a() ? 1 : 0);
		if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "1fd2565e3b10100c81482c0865c2aec0", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "1fd2565e3b10100c81482c0865c2aec0", new Class[]{byte[].class}, Void.TYPE);
			return;
		}
		// The superclass reads first, and the pops then mirror marshall's pushes in order and
		// type; swapping any two fills each field from the other's bytes.
		super.unmarshall(in);
		uids = popMarshallArray(TripletUid.class);
		data = popBytes();
		msgid = popInt64();
		pushJsonParams = popString16();
	}

	@Override
	public String toString() {
		Exist.b(Exist.a() ? 1 : 0);
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "17563187c4163bdcb067d093e5df9c60", 4611686018427387904L, new Class[0], String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "17563187c4163bdcb067d093e5df9c60", new Class[0], String.class);
		}
		final StringBuilder sb = new StringBuilder("PTransInnerMulticastFailed{");
		sb.append("uids=").append(Arrays.toString(uids));
		// Prints every byte of data as a number, so large payloads give long strings; a null array
		// prints as null instead of throwing.
		sb.append(", data=").append(Arrays.toString(data));
		sb.append(", msgid=").append(msgid);
		sb.append(", pushJsonParams='").append(pushJsonParams).append('\'');
		sb.append('}');
		return sb.toString();
	}
}
