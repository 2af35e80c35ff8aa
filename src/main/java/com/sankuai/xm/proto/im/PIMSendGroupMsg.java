/*
 * Builds and parses a group-message send packet of sixteen instance fields on top of the
 * ProtoPacket push and pop helpers. marshall stamps a fixed URI, pushes every field in a set order
 * and lets the superclass produce the final bytes. unmarshall hands the raw bytes to the
 * superclass first and then pops the fields back in that same order. Getters and setters only hold
 * values between these calls. The constructor, five of the setters and the three packet methods
 * first ask PatchProxy whether a replacement is registered and, if so, dispatch to it instead of
 * running their own body.
 */
package com.sankuai.xm.proto.im;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Arrays;

public class PIMSendGroupMsg extends ProtoPacket {

	/**
	 * Shared by all instances; every PatchProxy call in this class passes it together with a
	 * per-method key string and the argument and return types.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Fields are declared in the same order they are written and read on the wire, which makes
	 * marshall and unmarshall easy to check against each other.
	 */
	private byte 	deviceType;	// 设备类型
	private String msgUuid;  	// 消息uuid
	private long 	fromUid;	//消息来自uid
	private long 	toGuid;		//消息接收方guid
	private int 	type;	//  消息类型
	private byte[] 	message;	// 消息内容
	private String 	fromName;
	private String 	groupName;
	private long 	cts;
	private long 	msgId;		// 消息ID
	private String  extension;	// 扩展字段
	private long 	seqId;
	private byte 	retries;	// 重试次数
    private int     clusterId;  //发送到的集群id
	private boolean receipt;
    private short   channel;

	/**
	 * Nothing is assigned here, so numbers start at zero, receipt at false, and every string and
	 * the message array at null until a setter or unmarshall fills them.
	 */
	public PIMSendGroupMsg() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f14e17fdf2a0ed842f3b5d8cc5ca2420", 4611686018427387904L, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f14e17fdf2a0ed842f3b5d8cc5ca2420", new Class[0], Void.TYPE);
		}
	}

	public byte getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(byte deviceType) {
		this.deviceType = deviceType;
	}

	public String getMsgUuid() {
		return msgUuid;
	}

	public void setMsgUuid(String msgUuid) {
		this.msgUuid = msgUuid;
	}

	public long getFromUid() {
		return fromUid;
	}

	public void setFromUid(long fromUid) {
		// When isSupport reports a patch, the dispatched code runs instead of the assignment, so
		// fromUid changes only in the else branch; setToGuid, setCts, setMsgId and setSeqId follow
		// the same shape.
		if (PatchProxy.isSupport(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false, "8e928ef46576ae4898acff70bc3b0ee0", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false, "8e928ef46576ae4898acff70bc3b0ee0", new Class[]{Long.TYPE}, Void.TYPE);
		} else {
			this.fromUid = fromUid;
		}
	}

	public long getToGuid() {
		return toGuid;
	}

	public void setToGuid(long toGuid) {
		if (PatchProxy.isSupport(new Object[]{new Long(toGuid)}, this, changeQuickRedirect, false, "e0355e176708d0f3b5d598da227c82d6", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{new Long(toGuid)}, this, changeQuickRedirect, false, "e0355e176708d0f3b5d598da227c82d6", new Class[]{Long.TYPE}, Void.TYPE);
		} else {
			this.toGuid = toGuid;
		}
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public byte[] getMessage() {
		return message;
	}

	/**
	 * Only the reference is stored, so edits the caller makes to the array afterwards change what
	 * marshall sends.
	 */
	public void setMessage(byte[] message) {
		this.message = message;
	}

	public String getFromName() {
		return fromName;
	}

	public void setFromName(String fromName) {
		this.fromName = fromName;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public long getCts() {
		return cts;
	}

	public void setCts(long cts) {
		if (PatchProxy.isSupport(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "2a89bd0ac281aaf9d05f85b2e3e043c7", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "2a89bd0ac281aaf9d05f85b2e3e043c7", new Class[]{Long.TYPE}, Void.TYPE);
		} else {
			this.cts = cts;
		}
	}

	public long getMsgId() {
		return msgId;
	}

	public void setMsgId(long msgId) {
		if (PatchProxy.isSupport(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "2a65c15f009da52c04070b5c83ee7cb1", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "2a65c15f009da52c04070b5c83ee7cb1", new Class[]{Long.TYPE}, Void.TYPE);
		} else {
			this.msgId = msgId;
		}
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public long getSeqId() {
		return seqId;
	}

	public void setSeqId(long seqId) {
		if (PatchProxy.isSupport(new Object[]{new Long(seqId)}, this, changeQuickRedirect, false, "8436cabbd3797c5920336392403cb71d", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{new Long(seqId)}, this, changeQuickRedirect, false, "8436cabbd3797c5920336392403cb71d", new Class[]{Long.TYPE}, Void.TYPE);
		} else {
			this.seqId = seqId;
		}
	}

	/**
	 * retries is a Java byte, so it holds -128 to 127 and goes out as a single pushByte.
	 */
	public void setRetries(byte retries) {
		this.retries = retries;
	}
    
    public byte getRetries() { return retries; }

    public int getClusterId() { return clusterId; }

    public void setClusterId(int clusterId) {
        this.clusterId = clusterId;
    }

	public boolean isReceipt() {
		return receipt;
	}

	public void setReceipt(boolean receipt) {
		this.receipt = receipt;
	}

    public short getChannel() {
        return channel;
    }
    public void setChannel(short channel) {
        this.channel = channel;
    }

    @Override
	public byte[] marshall() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "36dde6de61f8e12ed3a7c20dcb5db114", 4611686018427387904L, new Class[0], byte[].class)) {
			return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "36dde6de61f8e12ed3a7c20dcb5db114", new Class[0], byte[].class);
		}
		// Set on each call before any field is pushed.
		setUri(26279939);

		// This push order is the wire format: unmarshall must pop the same sixteen values, with
		// matching types, in exactly this sequence. A new field therefore has to go at the same
		// position in both methods, or every value after it is read from the wrong bytes. For
		// example, swapping fromUid and toGuid here would silently swap sender and receiver on the
		// reading side, because both are 64-bit values and no error would surface.
		pushByte(deviceType);
		pushString16(msgUuid);
		pushInt64(fromUid);
		pushInt64(toGuid);
		pushInt(type);
		pushBytes(message);						// 消息内容
		pushString16(fromName);
		pushString16(groupName);
		pushInt64(cts);							// 消息发送时间
		pushInt64(msgId);
		pushString16(extension);
		pushInt64(seqId);
		pushByte(retries);
        pushInt(clusterId);
		pushBool(receipt);
        pushShort(channel);
		// The superclass turns everything pushed above into the returned byte array.
		return super.marshall();
	}

    @Override
	public void unmarshall(byte[] data) {
		// A patched unmarshall replaces the whole body, so the early return also skips
		// super.unmarshall.
		if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "df308cd2e5834b441b9d19dc9ec3572c", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "df308cd2e5834b441b9d19dc9ec3572c", new Class[]{byte[].class}, Void.TYPE);
			return;
		}
		// Has to come before the pops, which read from the data handed to the superclass here.
		super.unmarshall(data);

		deviceType = popByte();
		msgUuid = popString16();
		fromUid = popInt64();
		toGuid = popInt64();
		type = popInt();
		message = popBytes();
		fromName = popString16();
		groupName = popString16();
		cts = popInt64();
		msgId = popInt64();
		extension = popString16();
		seqId = popInt64();
		retries = popByte();
        clusterId = popInt();
		receipt = popBool();
        // channel is the last value read, matching the final pushShort; nothing after it is
        // consumed by this method.
        channel = popShort();
	}

	@Override
	public String toString() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "94a19b413c78343d49e39a97795932c6", 4611686018427387904L, new Class[0], String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "94a19b413c78343d49e39a97795932c6", new Class[0], String.class);
		}
		// String fields are wrapped in single quotes, and a null one prints as 'null'.
		final StringBuilder sb = new StringBuilder("PIMSendGroupMsg{");
		sb.append("deviceType=").append(deviceType);
		sb.append(", msgUuid='").append(msgUuid).append('\'');
		sb.append(", fromUid=").append(fromUid);
		sb.append(", toGuid=").append(toGuid);
		sb.append(", type=").append(type);
		// Arrays.toString lists every byte of the message, or prints null when no message is set,
		// so large payloads make long log lines.
		sb.append(", message=").append(Arrays.toString(message));
		sb.append(", fromName='").append(fromName).append('\'');
		sb.append(", groupName='").append(groupName).append('\'');
		sb.append(", cts=").append(cts);
		sb.append(", msgId=").append(msgId);
		sb.append(", extension='").append(extension).append('\'');
		sb.append(", seqId=").append(seqId);
		sb.append(", retries=").append(retries);
        sb.append(", clusterId=").append(clusterId);
		sb.append(", receipt=").append(receipt);
        sb.append(", channel=").append(channel);
		sb.append('}');
		return sb.toString();
	}
}
