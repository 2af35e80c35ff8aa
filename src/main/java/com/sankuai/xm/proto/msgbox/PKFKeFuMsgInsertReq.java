/*
 * Carries one message insert request as eleven fields, mostly ids and times, that marshall writes
 * under URI_KF_KEFU_MSG_INSERT_REQ and unmarshall reads back. The field order on the wire is fixed
 * by the sequence of push calls in marshall, and unmarshall must pop the same types in exactly the
 * same sequence, so a field added, removed or moved on one side has to be mirrored on the other.
 * Setters only store values, and the packet bytes exist only once marshall runs. The setters for
 * the five long fields, like the constructor, marshall, unmarshall and toString, begin with a
 * PatchProxy check that lets a patch in changeQuickRedirect take over the call.
 */
package com.sankuai.xm.proto.msgbox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Arrays;

/**
 * 客服消息插入请求
 */
public class PKFKeFuMsgInsertReq extends ProtoPacket {
    /**
     * Static, so a patch installed here applies to every instance at once.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private long msgId;            // 消息id
    private byte deviceType;    // 设备类型
    private long fromUid;        // 消息来源
    private long toUid;            // 目标uid
    private long peerUid;       // 受理该客户的kf uid
    private byte[] message;        // 消息体
    private long cts;            // 消息创建时间
    private short toAppId;        // 目标Appid
    /**
     * Written with pushInt between toAppId and isU2S and read back with popInt at the same
     * position.
     */
    private int svid;
    private boolean isU2S;  //是否走的U2S 回调
    private short channel; // 回调渠道

    public PKFKeFuMsgInsertReq() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8e778c349c9765f89e2fa1218cc01b5a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8e778c349c9765f89e2fa1218cc01b5a", new Class[0], Void.TYPE);
            return;
        }
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {

        // The long is boxed into an Object array so PatchProxy can hand the argument to a patch;
        // Long.TYPE records that the declared parameter is a primitive long.
        if (PatchProxy.isSupport(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "b34c69be54c3ab71198d31d142b31f42", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "b34c69be54c3ab71198d31d142b31f42", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.msgId = msgId;
    }

    public byte getDeviceType() {
        return deviceType;
    }

    /**
     * Unlike the long setters, this and the other byte, array, short, int and boolean setters have
     * no PatchProxy check and always assign directly.
     */
    public void setDeviceType(byte deviceType) {
        this.deviceType = deviceType;
    }

    public long getFromUid() {
        return fromUid;
    }

    public void setFromUid(long fromUid) {

        if (PatchProxy.isSupport(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false, "722a95da0fb5d119b8f9bb0f71f2bae8", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false, "722a95da0fb5d119b8f9bb0f71f2bae8", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.fromUid = fromUid;
    }

    public long getToUid() {
        return toUid;
    }

    public void setToUid(long toUid) {

        if (PatchProxy.isSupport(new Object[]{new Long(toUid)}, this, changeQuickRedirect, false, "d2abe74440a1aa12b711bcb5f8f8b81e", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(toUid)}, this, changeQuickRedirect, false, "d2abe74440a1aa12b711bcb5f8f8b81e", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.toUid = toUid;
    }


    public long getPeerUid() {
        return peerUid;
    }

    public void setPeerUid(long peerUid) {

        if (PatchProxy.isSupport(new Object[]{new Long(peerUid)}, this, changeQuickRedirect, false, "180225428efe4cb2e1b621d7757352bf", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(peerUid)}, this, changeQuickRedirect, false, "180225428efe4cb2e1b621d7757352bf", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.peerUid = peerUid;
    }

    public byte[] getMessage() {
        return message;
    }

    /**
     * Keeps the caller's array itself, not a copy, so later changes to that array show up in
     * marshall, toString and getMessage.
     */
    public void setMessage(byte[] message) {
        this.message = message;
    }

    public long getCts() {
        return cts;
    }

    public void setCts(long cts) {

        if (PatchProxy.isSupport(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "fb34590f1b8f007faf4bcc9882b32fa1", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "fb34590f1b8f007faf4bcc9882b32fa1", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.cts = cts;
    }

    public short getToAppId() {
        return toAppId;
    }

    public void setToAppId(short toAppId) {
        this.toAppId = toAppId;
    }

    public int getSvid() {
        return svid;
    }

    public void setSvid(int svid) {
        this.svid = svid;
    }

    public boolean isU2S() {
        return isU2S;
    }

    public void setU2S(boolean u2S) {
        this.isU2S = u2S;
    }

    public short getChannel() {
        return channel;
    }

    public void setChannel(short channel) {
        this.channel = channel;
    }

    @Override
    public byte[] marshall() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f84d5eddc79698f79d92732a41d1af07", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f84d5eddc79698f79d92732a41d1af07", new Class[0], byte[].class);
        }
        // Sets the uri first, then pushes in the order unmarshall pops: msgId, deviceType as a
        // byte, three uid longs, the message bytes, cts, a short, an int, a boolean and a final
        // short.
        setUri(MsgboxUris.URI_KF_KEFU_MSG_INSERT_REQ);
        pushInt64(msgId);
        pushByte(deviceType);
        pushInt64(fromUid);
        pushInt64(toUid);
        pushInt64(peerUid);
        pushBytes(message);
        pushInt64(cts);
        pushShort(toAppId);
        pushInt(svid);
        pushBool(isU2S);
        pushShort(channel);
        // New pushes belong above this call, at the same position as their pop in unmarshall.
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {

        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "0f2d05279220192f9db0bd7be11d0967", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "0f2d05279220192f9db0bd7be11d0967", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The base class takes the bytes first so the pop calls below read this packet's fields
        // from them; each pop matches the push at the same position in marshall, e.g. the fifth
        // pop is peerUid just as the fifth push was.
        super.unmarshall(data);
        msgId = popInt64();
        deviceType = popByte();
        fromUid = popInt64();
        toUid = popInt64();
        peerUid = popInt64();
        message = popBytes();
        cts = popInt64();
        toAppId = popShort();
        svid = popInt();
        isU2S = popBool();
        channel = popShort();
    }

    @Override
    public String toString() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "15fa0633e6031ed433c8b77e0e9c40cd", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "15fa0633e6031ed433c8b77e0e9c40cd", new Class[0], String.class);
        }
        // Builds a one-line dump of all eleven fields in declaration order.
        final StringBuilder sb = new StringBuilder();
        sb.append("PKFKeFuMsgInsertReq{");
        sb.append("msgId=").append(msgId);
        sb.append(", deviceType=").append(deviceType);
        sb.append(", fromUid=").append(fromUid);
        sb.append(", toUid=").append(toUid);
        sb.append(", peerUid=").append(peerUid);
        // Arrays.toString prints each byte as a signed decimal, so a message {65, -1} appears as
        // [65, -1], and a null message as null.
        sb.append(", message=").append(Arrays.toString(message));
        sb.append(", cts=").append(cts);
        sb.append(", toAppId=").append(toAppId);
        sb.append(", svid=").append(svid);
        sb.append(", isU2S=").append(isU2S);
        sb.append(", channel=").append(channel);
        sb.append('}');
        return sb.toString();
    }
}
