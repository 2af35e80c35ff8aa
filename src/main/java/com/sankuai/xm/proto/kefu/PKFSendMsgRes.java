/*
 * Carries the reply to a sent message as a ProtoPacket. marshall writes rescode, msgUuid, msgId,
 * cts and deviceType under uri 27197442 and returns the bytes, and unmarshall reads the same five
 * values back in that order after handing the buffer to the base class. msgUuid, msgId, cts and
 * deviceType have the same types as the fields of the same names in PKFSendMsgReq. The
 * constructor, marshall, unmarshall, toString and the two long-valued setters first consult
 * PatchProxy and let an installed patch replace their body.
 */
package com.sankuai.xm.proto.kefu;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PKFSendMsgRes extends ProtoPacket {

    /**
     * Static hook shared by every instance and checked by each PatchProxy call below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Written first on the wire, as an int.
     */
    private int rescode;
    private String msgUuid;
    private long msgId;
    private long cts;
    private byte deviceType;

    public PKFSendMsgRes() {
        // No fields are set here, so a fresh reply has rescode 0 and a null msgUuid.
        if(PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "ca345354d7384adad9c5b896536fac55", 4611686018427387904L, new Class[0], void.class)){
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ca345354d7384adad9c5b896536fac55", new Class[0], void.class);
        }
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if(PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "6e2a4a68991919bd66fd93c0787bcaee", 4611686018427387904L, new Class[0], byte[].class)){
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6e2a4a68991919bd66fd93c0787bcaee", new Class[0], byte[].class);
        }
        // The uri is set before pushing and is one above the request's 27197441.
        setUri(27197442);
        // Push order must mirror the pop order in unmarshall; moving any field shifts the offsets
        // of every field read after it.
        pushInt(rescode);
        pushString16(msgUuid);
        pushInt64(msgId);
        pushInt64(cts);
        pushByte(deviceType);
        // The encoded packet built from the pushes above is returned from the base class.
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        Exist.b(Exist.a() ? 1 : 0);
        if(PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "d255540634939c381932154fbb5a2522", 4611686018427387904L, new Class[]{byte[].class}, void.class)){
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "d255540634939c381932154fbb5a2522", new Class[]{byte[].class}, void.class);
            return;
        }
        // The buffer goes to the base class first, then the pops read rescode through deviceType
        // in push order.
        super.unmarshall(data);
        rescode = popInt();
        msgUuid = popString16();
        msgId = popInt64();
        cts = popInt64();
        deviceType = popByte();
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if(PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "08b4ae7e218a11845bfe367f2fb84df4", 4611686018427387904L, new Class[0], String.class)){
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "08b4ae7e218a11845bfe367f2fb84df4", new Class[0], String.class);
        }
        // For a fresh instance this gives PKFSendMsgRes{rescode=0, msgUuid='null', msgId=0, cts=0,
        // deviceType=0}; only msgUuid is quoted.
        final StringBuilder sb = new StringBuilder("PKFSendMsgRes{");
        sb.append("rescode=").append(rescode);
        sb.append(", msgUuid='").append(msgUuid).append('\'');
        sb.append(", msgId=").append(msgId);
        sb.append(", cts=").append(cts);
        sb.append(", deviceType=").append(deviceType);
        sb.append('}');
        return sb.toString();
    }

    public int getRescode() {
        Exist.b(Exist.a() ? 1 : 0);
        return rescode;
    }

    public void setRescode(int rescode) {
        this.rescode = rescode;
    }

    public String getMsgUuid() {
        Exist.b(Exist.a() ? 1 : 0);
        return msgUuid;
    }

    public void setMsgUuid(String msgUuid) {
        this.msgUuid = msgUuid;
    }

    public long getMsgId() {
        Exist.b(Exist.a() ? 1 : 0);
        return msgId;
    }

    /**
     * Like setCts, this long setter lets a patch replace the assignment, while the other setters
     * assign directly.
     */
    public void setMsgId(long msgId) {
        Exist.b(Exist.a() ? 1 : 0);
        if(PatchProxy.isSupport(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "1c930c21aa3e4df59f1213426744ecb4", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "1c930c21aa3e4df59f1213426744ecb4", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.msgId = msgId;
    }

    public long getCts() {
        Exist.b(Exist.a() ? 1 : 0);
        return cts;
    }

    public void setCts(long cts) {
        Exist.b(Exist.a() ? 1 : 0);
        if(PatchProxy.isSupport(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "11b4fd8dd809351ad0d12e2972b4bb13", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "11b4fd8dd809351ad0d12e2972b4bb13", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.cts = cts;
    }

    public byte getDeviceType() {
        Exist.b(Exist.a() ? 1 : 0);
        return deviceType;
    }

    public void setDeviceType(byte deviceType) {
        this.deviceType = deviceType;
    }

}
