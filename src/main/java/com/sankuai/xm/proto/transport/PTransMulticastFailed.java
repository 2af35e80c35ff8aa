/*
 * Holds a packet listing numeric user ids together with a payload, a message id and push
 * parameters, and converts it to and from bytes through ProtoPacket. marshall sets the uri and
 * then pushes uids, data, msgid and pushJsonParams. unmarshall lets the superclass read first and
 * then pops the same four fields in that order, so any field change has to be made in both
 * methods. The layout matches PTransInnerMulticastFailed, except that uids is a long[] encoded
 * with pushInt64Array instead of a TripletUid array.
 */
package com.sankuai.xm.proto.transport;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Arrays;

import pnf.this_.object.does.not.Exist;

public class PTransMulticastFailed extends ProtoPacket {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Plain 64-bit ids, encoded like dest_uids in PTransMulticast and read back with
	 * popInt64Array.
	 */
	private long[] uids;
	private byte[] data;
	private long msgid;
	private String pushJsonParams;

	public PTransMulticastFailed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "83f9bb3911ec50dc9e88ae30335897b3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "83f9bb3911ec50dc9e88ae30335897b3", new Class[0], Void.TYPE);
        }
    }

	public long[] getUids() {
		Exist.b(Exist.a() ? 1 : 0);
		return uids;
	}

	public void setUids(long[] uids) {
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
        // If PatchProxy reports a patch for this setter, the patched code gets the boxed id and
        // the return skips the assignment.
        if (PatchProxy.isSupport(new Object[]{new Long(msgid)}, this, changeQuickRedirect, false, "e73095e33e52e33b37f6d932fa6a12da", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(msgid)}, this, changeQuickRedirect, false, "e73095e33e52e33b37f6d932fa6a12da", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
		this.msgid = msgid;
	}

	@Override
	public byte[] marshall() {
		Exist.b(Exist.a() ? 1 : 0);
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d12bc55728a4a62d73899151f83f3b9b", 4611686018427387904L, new Class[0], byte[].class)) {
			return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d12bc55728a4a62d73899151f83f3b9b", new Class[0], byte[].class);
		}
		// The uri is set before the pushes; the push sequence below is the contract that
		// unmarshall relies on.
		setUri(1966080018);
		pushInt64Array(uids);
		pushBytes(data);
		pushInt64(msgid);
		pushString16(pushJsonParams);
		return super.marshall();
	}

	@Override
	public void unmarshall(byte[] in) {
		Exist.b(Exist.a() ? 1 : 0);
		if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "7ce7f03be861753808d256877ccd9cf3", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "7ce7f03be861753808d256877ccd9cf3", new Class[]{byte[].class}, Void.TYPE);
			return;
		}
		// The pops follow marshall's push order exactly (array, bytes, 64-bit id, string);
		// inserting a field in only one of the two methods misreads everything after it.
		super.unmarshall(in);
		uids = popInt64Array();
		data = popBytes();
		msgid = popInt64();
		pushJsonParams = popString16();
	}

	@Override
	public String toString() {
		Exist.b(Exist.a() ? 1 : 0);
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "63286fcab3437fc861fef221db77d9d9", 4611686018427387904L, new Class[0], String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "63286fcab3437fc861fef221db77d9d9", new Class[0], String.class);
		}
		final StringBuilder sb = new StringBuilder("PTransMulticastFailed{");
		// Both arrays are printed in full via Arrays.toString, and a null array shows as null.
		sb.append("uids=").append(Arrays.toString(uids));
		sb.append(", data=").append(Arrays.toString(data));
		sb.append(", msgid=").append(msgid);
		sb.append(", pushJsonParams='").append(pushJsonParams).append('\'');
		sb.append('}');
		return sb.toString();
	}
}
