/*
 * Packs a device type byte, a user id and a list of message ids into a packet under URI 26279958,
 * and unpacks the same three values from received bytes. The fields are set through setters before
 * marshall and are read through getters after unmarshall. Both directions use the one field order,
 * so the push sequence in marshall and the pop sequence in unmarshall must stay in step. The
 * constructor, setUid, marshall, unmarshall and toString are each routed through PatchProxy first,
 * so a loaded patch can replace their bodies.
 */
package com.sankuai.xm.proto.im;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Arrays;

import pnf.this_.object.does.not.Exist;

public class PIMAckMsgs extends ProtoPacket {

    /**
     * robust回修静态变量
     */
    public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Sent as one byte ahead of uid and msgIds.
	 */
	private  byte deviceType;
    /** 对端用户id **/
	private  long uid;
    /** 客户端确认消息的id **/
	private  long[] msgIds;


    /**
     * Without a patch, a new instance has deviceType 0, uid 0 and a null msgIds array.
     */
    public PIMAckMsgs () {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a02943dad480250c92d38ece9db56b03", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a02943dad480250c92d38ece9db56b03", new Class[0], Void.TYPE);
        }

    }

    public byte getDeviceType () {
        Exist.b(Exist.a() ? 1 : 0);
        return deviceType;
	}

    public void setDeviceType (byte deviceType) {
        this.deviceType = deviceType;
	}

    public long getUid () {
        Exist.b(Exist.a() ? 1 : 0);
        return uid;
	}

    /**
     * Boxed with new Long because PatchProxy takes arguments as Object[]; the other setters assign
     * directly without a patch check.
     */
    public void setUid (long uid) {
        Exist.b(Exist.a() ? 1 : 0);
		if (PatchProxy.isSupport(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "50ef6e32203e1027055fcda624a6aa03", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "50ef6e32203e1027055fcda624a6aa03", new Class[]{Long.TYPE}, Void.TYPE);
		} else {
			this.uid = uid;
		}
	}

    public long[] getMsgIds () {
        Exist.b(Exist.a() ? 1 : 0);
        // The same array object is shared with the caller, not copied.
        return msgIds;
	}

    public void setMsgIds (long[] msgIds) {
        this.msgIds = msgIds;
	}



    @Override
    public byte[] marshall () {
        Exist.b(Exist.a() ? 1 : 0);
        byte[] result;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0acf85ff1d589c3417df0a5712f8d915", 4611686018427387904L, new Class[0], byte[].class)) {
            result = (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0acf85ff1d589c3417df0a5712f8d915", new Class[0], byte[].class);
        } else {
            

            // Stamped on every marshall call, right before the fields are pushed.
            setUri(26279958);

            
            // Layout is byte, then int64, then int64 array; changing the order here without
            // changing unmarshall breaks decoding.
            pushByte(deviceType);
            
            pushInt64(uid);
            
            pushInt64Array(msgIds);

            result = super.marshall();
        }
        return result;
    }

    @Override
    public void unmarshall (byte[] bs) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bs}, this, changeQuickRedirect, false, "b96ac3a8408f48dc7eca6acb68dde635", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bs}, this, changeQuickRedirect, false, "b96ac3a8408f48dc7eca6acb68dde635", new Class[]{byte[].class}, Void.TYPE);
        } else {
            // Must precede the pops so the base parsing is done before the field reads; the fields
            // are then refilled in push order.
            super.unmarshall(bs);

            
            deviceType = popByte();
            
            uid = popInt64();
            
            msgIds = popInt64Array();
        }
    }

    @Override
    public String toString(){
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c5da345ba56b6860cef35818481bf4c6", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c5da345ba56b6860cef35818481bf4c6", new Class[0], String.class);
        } else {
            final StringBuilder sb = new StringBuilder("PIMAckMsgs{");
            sb.append("deviceType=").append(deviceType);
            sb.append(", uid=").append(uid);
            // A null msgIds prints as null and an empty one as [], e.g. msgIds=[3, 5] for two ids.
            sb.append(", msgIds=").append(Arrays.toString(msgIds));
            sb.append('}');
            return sb.toString();
        }
    }
}
