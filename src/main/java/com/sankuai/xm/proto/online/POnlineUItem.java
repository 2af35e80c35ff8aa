/*
 * Carries one logged-in user entry as a binary packet: uid, appId, deviceId, xsid, deviceType and
 * loginTsms. marshall stamps a fixed URI and pushes the six fields in a set order before the base
 * class builds the bytes. Both unmarshall overloads hand their input to the base class first, then
 * pop the same fields in the same order. Instances also serve as the element type when
 * PReportRouteInfo decodes its per-node user sets.
 */
package com.sankuai.xm.proto.online;

import com.sankuai.xm.protobase.ProtoPacket;

import java.nio.ByteBuffer;

public class POnlineUItem extends ProtoPacket {
    private long uid;
    private short appId;
    private String deviceId;
    private String xsid;
    private short deviceType;
    private long loginTsms;

    public POnlineUItem() {
    }

    /**
     * Leaves deviceId and xsid null and loginTsms zero until their setters run, so marshall passes
     * those values to the string and int64 pushes if nothing else is set.
     */
    public POnlineUItem(long uid, short appId, short deviceType) {
        this.uid = uid;
        this.appId = appId;
        this.deviceType = deviceType;
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public short getAppId() {
        return this.appId;
    }

    public void setAppId(short appId) {
        this.appId = appId;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getxSid() {
        return this.xsid;
    }

    public void setxSid(String xsid) {
        this.xsid = xsid;
    }

    public short getDeviceType() {
        return this.deviceType;
    }

    public void setDeviceType(short deviceType) {
        this.deviceType = deviceType;
    }

    public long getLoginTsms() {
        return this.loginTsms;
    }

    public void setLoginTsms(long loginTsms) {
        this.loginTsms = loginTsms;
    }

    /**
     * The push sequence is the wire layout: uid, appId, deviceId, xsid, deviceType, loginTsms.
     * Reordering, adding or dropping a push breaks any peer that decodes with unmarshall.
     */
    public byte[] marshall() {
        this.setUri(393237);
        this.pushInt64(this.uid);
        this.pushShort(this.appId);
        this.pushString16(this.deviceId);
        this.pushString16(this.xsid);
        this.pushShort(this.deviceType);
        this.pushInt64(this.loginTsms);
        return super.marshall();
    }

    public void unmarshall(byte[] bs) {
        // The base call runs before any pop so the packet content is loaded; the pops then read
        // fields in exactly marshall's order.
        super.unmarshall(bs);
        this.uid = this.popInt64();
        this.appId = this.popShort();
        this.deviceId = this.popString16();
        this.xsid = this.popString16();
        this.deviceType = this.popShort();
        this.loginTsms = this.popInt64();
    }

    /**
     * Same decoding as the byte-array overload, but reading from a ByteBuffer; both overloads must
     * stay in step with marshall.
     */
    public void unmarshall(ByteBuffer buffer) {
        super.unmarshall(buffer);
        this.uid = this.popInt64();
        this.appId = this.popShort();
        this.deviceId = this.popString16();
        this.xsid = this.popString16();
        this.deviceType = this.popShort();
        this.loginTsms = this.popInt64();
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("POnlineUItem={");
        builder.append("uid=").append(this.uid);
        builder.append(" appId=").append(this.appId);
        builder.append(" deviceId=").append(this.deviceId);
        builder.append(" xsid=").append(this.xsid);
        builder.append(" deviceType=").append(this.deviceType);
        builder.append(" loginTsms=").append(this.loginTsms);
        builder.append('}');
        return builder.toString();
    }
}
