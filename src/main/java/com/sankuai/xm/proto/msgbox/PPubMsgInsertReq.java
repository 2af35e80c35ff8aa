/*
 * Carries one message insert request and converts it to and from ProtoPacket's byte form. It holds
 * ids for the message, sender and receiver, a device type, a byte-array body, a server timestamp,
 * a target app id, svid, an isU2S flag and a channel. Callers fill the fields through setters.
 * marshall then sets the URI and pushes all ten values in a fixed order, and unmarshall hands the
 * payload to the base class and pops them back in that same order. The constructor, four setters
 * and every override first consult PatchProxy and, when a patch is registered, run the dispatched
 * body instead of their own.
 */
package com.sankuai.xm.proto.msgbox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Arrays;

import pnf.this_.object.does.not.Exist;

public class PPubMsgInsertReq extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 端上消息ID
     */
    private long msgId;
    /**
     * 设备类型
     */
    private byte deviceType;
    /**
     * 发送者
     */
    private long fromUid;
    /**
     * 接收者
     */
    private long toUid;
    /**
     * 消息内容
     */
    private byte[] message;
    /**
     * 服务器端的消息时间戳
     */
    private long cts;
    /**
     * App ID
     */
    private short toAppId;
    /**
     * Pushed with pushInt, while PPubMsgOfflineReq keeps its svid as a short and pushes it with
     * pushShort.
     */
    private int svid;
    /**
     * Written with pushBool right after svid and read back with popBool at the same position.
     */
    private boolean isU2S;
    /**
     *  频道
     */
    private short channel;

    public PPubMsgInsertReq() {
        // A registered constructor patch runs here; otherwise every field keeps its default, so
        // message stays null until setMessage or unmarshall fills it.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a33bd11d993486bdb1c343e20763b487", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a33bd11d993486bdb1c343e20763b487", new Class[0], Void.TYPE);
        }
    }

    public long getMsgId() {
        Exist.b(Exist.a() ? 1 : 0);
        return msgId;
    }

    public void setMsgId(long msgId) {
        Exist.b(Exist.a() ? 1 : 0);
        // With a patch registered, the boxed msgId goes to the dispatched code and the field stays
        // unchanged. setDeviceType, setMessage, setToAppId, setSvid, setU2S and setChannel assign
        // directly with no such check.
        if (PatchProxy.isSupport(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "c1ba7e95ab638ef493214aa99dbc7426", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "c1ba7e95ab638ef493214aa99dbc7426", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.msgId = msgId;
        }
    }

    public byte getDeviceType() {
        Exist.b(Exist.a() ? 1 : 0);
        return deviceType;
    }

    public void setDeviceType(byte deviceType) {
        this.deviceType = deviceType;
    }

    public long getFromUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return fromUid;
    }

    public void setFromUid(long fromUid) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false, "fa8a0826d9fc46a0fb4764f227acc7a5", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false, "fa8a0826d9fc46a0fb4764f227acc7a5", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.fromUid = fromUid;
        }
    }

    public long getToUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return toUid;
    }

    public void setToUid(long toUid) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(toUid)}, this, changeQuickRedirect, false, "2a0db4c19c29ba31a48ef429d22c0948", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(toUid)}, this, changeQuickRedirect, false, "2a0db4c19c29ba31a48ef429d22c0948", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.toUid = toUid;
        }
    }

    public byte[] getMessage() {
        Exist.b(Exist.a() ? 1 : 0);
        // Returns the stored byte array itself, so edits made by the caller change what the next
        // marshall sends.
        return message;
    }

    public void setMessage(byte[] message) {
        // Stores the reference as given, without copying; the same array is later handed to
        // pushBytes.
        this.message = message;
    }

    public long getCts() {
        Exist.b(Exist.a() ? 1 : 0);
        return cts;
    }

    public void setCts(long cts) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "3c507fce90027177fad451f8c74671d4", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "3c507fce90027177fad451f8c74671d4", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.cts = cts;
        }
    }

    public short getToAppId() {
        Exist.b(Exist.a() ? 1 : 0);
        return toAppId;
    }

    public void setToAppId(short toAppId) {
        this.toAppId = toAppId;
    }

    public int getSvid() {
        Exist.b(Exist.a() ? 1 : 0);
        return svid;
    }

    public void setSvid(int svid) {
        this.svid = svid;
    }

    public boolean isU2S() {
        Exist.b(Exist.a() ? 1 : 0);
        return isU2S;
    }

    public void setU2S(boolean u2S) {
        isU2S = u2S;
    }

    public short getChannel() {
        Exist.b(Exist.a() ? 1 : 0);
        return channel;
    }

    public void setChannel(short channel) {
        this.channel = channel;
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "47813ab83b873b671cfa23d8f2972db3", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "47813ab83b873b671cfa23d8f2972db3", new Class[0], byte[].class);
        }
        // The URI goes in before any field. The ten pushes below fix the order that unmarshall
        // must mirror, so a new field has to be added at the same position in both methods.
        setUri(13238291);
        pushInt64(msgId);
        pushByte(deviceType);
        pushInt64(fromUid);
        pushInt64(toUid);
        // pushBytes takes the message array as stored; the fields after it are read back only
        // after popBytes has consumed the body.
        pushBytes(message);
        pushInt64(cts);
        pushShort(toAppId);
        pushInt(svid);
        pushBool(isU2S);
        pushShort(channel);
        // super.marshall() returns the finished bytes built from the URI and the pushes above.
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] payload) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{payload}, this, changeQuickRedirect, false, "666ce4a3ec31086d60e0d7f2ee8cdeff", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{payload}, this, changeQuickRedirect, false, "666ce4a3ec31086d60e0d7f2ee8cdeff", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The base class processes the payload before any pop. The pops then run in marshall's
        // push order: msgId, deviceType, fromUid, toUid, message, cts, toAppId, svid, isU2S,
        // channel.
        super.unmarshall(payload);
        this.msgId = popInt64();
        this.deviceType = popByte();
        this.fromUid = popInt64();
        this.toUid = popInt64();
        this.message = popBytes();
        this.cts = popInt64();
        // Each pop's type must match its push. toAppId and channel are shorts and svid is an int,
        // so reading svid with popShort would misread it and every value after it.
        this.toAppId = popShort();
        this.svid = popInt();
        this.isU2S = popBool();
        this.channel = popShort();
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        // Arrays.toString prints message byte by byte as signed decimals, for example [72, -1],
        // and prints null for an unset body instead of throwing.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "797e93066468d4ffbe45617ba9860617", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "797e93066468d4ffbe45617ba9860617", new Class[0], String.class) : "PPubMsgInsertReq{" + "msgId=" + msgId + ", deviceType=" + deviceType + ", fromUid=" + fromUid + ", toUid=" + toUid + ", message=" + Arrays.toString(message) + ", cts=" + cts + ", toAppId=" + toAppId + ", svid=" + svid + ", isU2S=" + isU2S + ", channel=" + channel +'}';
    }
}
