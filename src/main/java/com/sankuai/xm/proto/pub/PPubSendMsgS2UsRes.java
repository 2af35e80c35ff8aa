/*
 * Carries the reply to a public send-message request as a protocol packet: the message UUID, the
 * message ids, the client timestamp, a result code, the device type and a sequence number.
 * marshall stamps the packet URI and pushes these fields in a fixed order, and unmarshall pops
 * them back in that same order, so the two methods must always change together. The constructor,
 * setCts, marshall, unmarshall and toString first ask PatchProxy whether a redirect applies and,
 * if one does, run the dispatched code instead of their own body.
 */
package com.sankuai.xm.proto.pub;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Arrays;

import pnf.this_.object.does.not.Exist;

/**
 * Title:  PPubSendMsgS2UsRes
 */
public class PPubSendMsgS2UsRes extends ProtoPacket {
	/**
	 * Static hook shared by every instance and handed to each PatchProxy check in this class.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	private String msgUuid;//消息UUID
    private long[] msgIds;// 消息Ids
    private long cts; // 客户端时间戳
	private int rescode; //rescode
    private byte deviceType; // 来源类型
    /**
     * Goes last on the wire, after deviceType.
     */
    private int seq;

    public PPubSendMsgS2UsRes() {
		// Fields keep their Java defaults (null reference, zero numbers) until the setters or
		// unmarshall fill them.
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7916d0790447bc2f3c5dc975e5ad49cb", 4611686018427387904L, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7916d0790447bc2f3c5dc975e5ad49cb", new Class[0], Void.TYPE);
		}
	}

	public void setCts(long cts) {
		Exist.b(Exist.a() ? 1 : 0);
		// When a redirect applies, the dispatched code runs in place of the assignment, so cts is
		// set here only on the else branch.
		if (PatchProxy.isSupport(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "81d6c789c0c0748fdadafa569e9d0255", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "81d6c789c0c0748fdadafa569e9d0255", new Class[]{Long.TYPE}, Void.TYPE);
		} else {
			this.cts = cts;
		}
	}

	public long getCts() {
		Exist.b(Exist.a() ? 1 : 0);
		return cts;
	}

	public long[] getMsgIds() {
		Exist.b(Exist.a() ? 1 : 0);
		return msgIds;
	}

	public String getMsgUuid() {
		Exist.b(Exist.a() ? 1 : 0);
		return msgUuid;
	}

	public int getRescode() {
		Exist.b(Exist.a() ? 1 : 0);
		return rescode;
	}

	public void setDeviceType(byte deviceType) {
        this.deviceType = deviceType;
    }

	public byte getDeviceType() {
		Exist.b(Exist.a() ? 1 : 0);
		return deviceType;
	}

	public void setMsgUuid(String msgUuid) {
        this.msgUuid = msgUuid;
    }

    /**
     * The caller's array is stored by reference, so later edits to it show up in the next
     * marshall.
     */
    public void setMsgIds(long[] msgIds) {
        this.msgIds = msgIds;
    }

	public void setRescode(int rescode) {
		this.rescode = rescode;
	}

    public int getSeq() {
		Exist.b(Exist.a() ? 1 : 0);
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    @Override
	public byte[] marshall() {
		Exist.b(Exist.a() ? 1 : 0);
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ff2226b084bea0e67580946556acdb86", 4611686018427387904L, new Class[0], byte[].class)) {
			return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ff2226b084bea0e67580946556acdb86", new Class[0], byte[].class);
		}
		// The URI is set before any field is pushed; super.marshall() then produces the returned
		// bytes.
		setUri(26869772);
		// Wire layout: UUID string, id array, int64 timestamp, int result code, one byte device
		// type, int seq; unmarshall pops in exactly this order, and a swap on one side shifts
		// every later field.
		pushString16(msgUuid);
		pushInt64Array(msgIds);
		pushInt64(cts);
		pushInt(rescode);
		pushByte(deviceType);
        pushInt(seq);
		return super.marshall();
	}

	@Override
	public void unmarshall(byte[] payload) {
		Exist.b(Exist.a() ? 1 : 0);
		if (PatchProxy.isSupport(new Object[]{payload}, this, changeQuickRedirect, false, "417f549c1ff2102f9a4f08fed03fe967", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{payload}, this, changeQuickRedirect, false, "417f549c1ff2102f9a4f08fed03fe967", new Class[]{byte[].class}, Void.TYPE);
			return;
		}
		// The base class gets the payload before any pop, so the pops below read the body in
		// marshall's order.
		super.unmarshall(payload);
		this.msgUuid = popString16();
		this.msgIds = popInt64Array();
		this.cts = popInt64();
		this.rescode = popInt();
		this.deviceType = popByte();
        this.seq = popInt();
	}

	@Override
	public String toString() {
		Exist.b(Exist.a() ? 1 : 0);
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d104d25cdbacac338c9ccec6a6c9dab6", 4611686018427387904L, new Class[0], String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d104d25cdbacac338c9ccec6a6c9dab6", new Class[0], String.class);
		}
		// Prints rescode first, unlike the wire order; Arrays.toString prints "null" when msgIds
		// is null.
		final StringBuilder sb = new StringBuilder("PPubSendMsgS2UsRes{");
		sb.append("rescode=").append(rescode);
		sb.append(", msgUuid='").append(msgUuid).append('\'');
		sb.append(", msgIds=").append(Arrays.toString(msgIds));
		sb.append(", cts=").append(cts);
		sb.append(", deviceType=").append(deviceType);
        sb.append(", seq=").append(seq);
		sb.append('}');
		return sb.toString();
	}
}
