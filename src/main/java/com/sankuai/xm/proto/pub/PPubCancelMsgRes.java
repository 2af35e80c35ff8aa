/*
 * Carries a five-field response packet and converts it to and from bytes through the ProtoPacket
 * base class. marshall sets the URI and pushes msgUuid as a string16, followed by msgId, cts,
 * resCode and deviceType. unmarshall lets the base class take in the bytes and then pops the same
 * five fields in the same order, so any change to one side needs the same change on the other.
 * Several methods first check PatchProxy for a redirect registered in changeQuickRedirect, and
 * when one exists they use the dispatched result instead of running their own body.
 */
package com.sankuai.xm.proto.pub;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

/**
 * 取消公众号消息的响应
 */
public class PPubCancelMsgRes extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The constructor does not set this field, so it stays null until setMsgUuid or unmarshall
     * assigns it, and marshall passes whatever it holds to pushString16.
     */
    private String msgUuid;               /// 请求消息携带的客户端标识
    private long msgId;                   /// 服务器分配的消息ID
    private long cts;                     /// 服务器消息时间戳
    private int resCode;                  /// 返回code
    /**
     * This is pushed last as a single byte, and it is the final value that unmarshall pops.
     */
    private byte deviceType;              /// 设备类型

    public PPubCancelMsgRes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0beb36f04182fb46b8c95807657a72b2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0beb36f04182fb46b8c95807657a72b2", new Class[0], Void.TYPE);
        }
    }

    public String getMsgUuid() {
        return msgUuid;
    }

    public void setMsgUuid(String msgUuid) {
        this.msgUuid = msgUuid;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        if (PatchProxy.isSupport(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "5a2c489c8331ca7d155d76933e0863bf", 4611686018427387904L, new Class[]{long.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "5a2c489c8331ca7d155d76933e0863bf", new Class[]{long.class}, Void.TYPE);
        } else {
            this.msgId = msgId;
        }
    }

    public long getCts() {
        return cts;
    }

    public void setCts(long cts) {
        if (PatchProxy.isSupport(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "27306678391d929d4b714718b33622a8", 4611686018427387904L, new Class[]{long.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "27306678391d929d4b714718b33622a8", new Class[]{long.class}, Void.TYPE);
        } else {
            this.cts = cts;
        }
    }

    public int getResCode() {
        return resCode;
    }

    public void setResCode(int resCode) {
        // The value is assigned directly, with no redirect check, and marshall writes it as an int
        // after cts.
        this.resCode = resCode;
    }

    public byte getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(byte deviceType) {
        this.deviceType = deviceType;
    }

    @Override
    public byte[] marshall() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1180be99ada49694d699257671982352", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1180be99ada49694d699257671982352", new Class[0], byte[].class);
        }
        // The string field is pushed first, and the numeric fields follow in the order that
        // unmarshall reads them back.
        setUri(26869810);
        pushString16(msgUuid);
        pushInt64(msgId);
        pushInt64(cts);
        pushInt(resCode);
        pushByte(deviceType);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "3bfe1e8139835351e7d4decb63c7f34f", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            // The fallback sits in an else branch rather than after a return, but the effect is
            // the same: the body runs only when no redirect is dispatched.
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "3bfe1e8139835351e7d4decb63c7f34f", new Class[]{byte[].class}, Void.TYPE);
        } else {
            // The base class must take in data before the first pop, because popString16 and the
            // later pops read from it in sequence.
            super.unmarshall(data);
            msgUuid = popString16();
            msgId = popInt64();
            cts = popInt64();
            resCode = popInt();
            deviceType = popByte();
        }
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cf964cd889681dd8216c857e0b48a12d", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cf964cd889681dd8216c857e0b48a12d", new Class[0], String.class);
        }
        final StringBuilder sb = new StringBuilder("PPubCancelMsgRes{");
        // Only msgUuid is quoted. A null msgUuid prints as msgUuid='null', because StringBuilder
        // appends the text null for a null String.
        sb.append("msgUuid='").append(msgUuid).append('\'');
        // For example, msgUuid "a", msgId 5, cts 6, resCode 0 and deviceType 1 give
        // PPubCancelMsgRes{msgUuid='a', msgId=5, cts=6, resCode=0, deviceType=1}.
        sb.append(", msgId=").append(msgId);
        sb.append(", cts=").append(cts);
        sb.append(", resCode=").append(resCode);
        // deviceType is a byte, which widens to int for append, so it prints as a signed value,
        // for example -1 rather than 255.
        sb.append(", deviceType=").append(deviceType);
        sb.append('}');
        return sb.toString();
    }
}
