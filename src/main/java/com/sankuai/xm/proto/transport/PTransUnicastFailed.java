/*
 * Models one packet that reports a failed unicast transfer, with a user id, a device type, a raw
 * payload, a message id and a JSON parameter string. marshall stamps the packet with
 * URI_TRANS_UNICAST_FAILED, pushes the five fields onto the ProtoPacket buffer and returns the
 * base class's bytes. unmarshall reads the same fields back in the same order, after the base
 * class has taken in the bytes. setUid, setMsgid, marshall, unmarshall and toString each first ask
 * PatchProxy whether a patch is registered; if one is, they return the patch's result instead of
 * running their own body.
 */
package com.sankuai.xm.proto.transport;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Arrays;

import pnf.this_.object.does.not.Exist;

public class PTransUnicastFailed extends ProtoPacket {
	/**
	 * Static and shared by all instances, it is passed to every PatchProxy check in this class.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	private long uid;
	private byte deviceType;
	/**
	 * This may be null, in which case toString prints data=null.
	 */
	private byte[] data;
	private long msgid;
	/**
	 * This field is pushed last with pushString16 and popped last with popString16, so it is the
	 * final field on the wire.
	 */
	private String pushJsonParams;
	public PTransUnicastFailed(){
		// A patch may run here, but the constructor has nothing else to do either way, so it needs
		// no early return.
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "78ec1fdbb7ae3f70bfbe620c4d99caba",
				4611686018427387904L, new Class[0], void.class)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
					"78ec1fdbb7ae3f70bfbe620c4d99caba", new Class[0], void.class);
		}
	}

	public long getUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return uid;
    }

	public void setUid(long uid)
	{
        Exist.b(Exist.a() ? 1 : 0);
        // The long is boxed with new Long because PatchProxy takes its arguments as an Object[].
        // When a patch handles the call, the method returns and uid keeps its old value.
        if (PatchProxy.isSupport(new Object[]{new Long(uid)}, this, changeQuickRedirect, false,
                "f0dd95345e650aa705ac782b0d438aac", 4611686018427387904L, new Class[]{long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uid)}, this, changeQuickRedirect, false,
                    "f0dd95345e650aa705ac782b0d438aac", new Class[]{long.class}, void.class);
            return;
        }
        this.uid = uid;
	}

	public byte getDeviceType() {
        Exist.b(Exist.a() ? 1 : 0);
        return deviceType;
    }

	public void setDeviceType(byte deviceType)
	{
        this.deviceType = deviceType;
	}

	public byte[] getData() {
        Exist.b(Exist.a() ? 1 : 0);
        return data;
    }

	public void setData(byte[] data)
	{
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

    public void setMsgid(long msgid)
    {
        Exist.b(Exist.a() ? 1 : 0);
        // This follows the same pattern as setUid: if a patch handles the call, msgid is left
        // untouched.
        if (PatchProxy.isSupport(new Object[]{new Long(msgid)}, this, changeQuickRedirect, false,
                "994faa65fceb0802756f364a80c986ce", 4611686018427387904L, new Class[]{long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(msgid)}, this, changeQuickRedirect, false,
                    "994faa65fceb0802756f364a80c986ce", new Class[]{long.class}, void.class);
            return;
        }
        this.msgid = msgid;
    }

	@Override
	public byte[] marshall()
	{
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d9b317d0941215b1cd44a47e6173763e",
                4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "d9b317d0941215b1cd44a47e6173763e", new Class[0], byte[].class);
        }
		// The uri is set before super.marshall so that the bytes it builds carry
		// URI_TRANS_UNICAST_FAILED.
		setUri(TransportUris.URI_TRANS_UNICAST_FAILED);
		// The push order is the wire layout: uid, deviceType, data, msgid, pushJsonParams.
		// unmarshall pops in exactly this order, so any field that is added, removed or moved must
		// be changed in both methods together.
		pushInt64(uid);
		pushByte(deviceType);
		pushBytes(data);
		pushInt64(msgid);
		pushString16(pushJsonParams);

		return super.marshall();
	}

	@Override
	public void unmarshall(byte[] data)
	{
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "6eace47c5d63ffe2ededaabc76dbe5dd",
                4611686018427387904L, new Class[]{byte[].class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false,
                    "6eace47c5d63ffe2ededaabc76dbe5dd", new Class[]{byte[].class}, void.class);
            return;
        }
		// This must run before the pops, which take no arguments and read from what the base class
		// took from the bytes. The parameter named data hides the field, which is why the payload
		// is assigned to this.data.
		super.unmarshall(data);
		uid = popInt64();
		deviceType = popByte();
		this.data = popBytes();
		msgid = popInt64();
        pushJsonParams = popString16();
	}

	@Override
	public String toString()
	{
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f2a2ac06b050f1ccbf46fae1eef7fe05",
                4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "f2a2ac06b050f1ccbf46fae1eef7fe05", new Class[0], String.class);
        }
		final StringBuilder sb = new StringBuilder("PTransUnicastFailed{");
		sb.append("uid=").append(uid);
		sb.append(", deviceType=").append(deviceType);
		// Arrays.toString lists each byte as a signed decimal. For example, {1, (byte)200} prints
		// [1, -56].
		sb.append(", data=").append(Arrays.toString(data));
		sb.append(", msgid=").append(msgid);
		// pushJsonParams is wrapped in single quotes, so a null value shows as 'null'.
		sb.append(", pushJsonParams='").append(pushJsonParams).append('\'');
		sb.append('}');
		return sb.toString();
	}
}
