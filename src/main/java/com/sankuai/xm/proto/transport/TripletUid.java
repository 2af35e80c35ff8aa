/*
 * Bundles a user id, app id and device type into one value that can be written to and read from a
 * protocol packet, compared, and hashed as a map key. marshall pushes uid, appid, deviceType in
 * that order and returns the base result; both unmarshall overloads let the base class take the
 * buffer first, then pop the fields in the same order.
 */
package com.sankuai.xm.proto.transport;

import com.sankuai.xm.protobase.ProtoPacket;

import java.nio.ByteBuffer;

public class TripletUid extends ProtoPacket {

    private long uid; // uid
    private short appid; // appid
    private short deviceType; // 设备类型

    public TripletUid() {
    }

    public TripletUid(long uid, short appid, short deviceType) {
        this.uid = uid;
        this.appid = appid;
        this.deviceType = deviceType;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(final long uid) {
        this.uid = uid;
    }

    /**
     * Overrides the base packet getter so it returns this triplet's own appid field rather than
     * anything held by the base.
     */
    @Override
    public short getAppid() {
        return appid;
    }

    public void setAppid(short appid) {
        this.appid = appid;
    }

    public short getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(short deviceType) {
        this.deviceType = deviceType;
    }

    @Override
    public byte[] marshall() {
        pushInt64(uid);
        pushShort(appid);
        pushShort(deviceType);
        return super.marshall();
    }

    /**
     * The byte array and ByteBuffer overloads pop identically, so a change to the field order must
     * be made in both and in marshall.
     */
    @Override
    public void unmarshall(byte[] buffer) {
        super.unmarshall(buffer);

        uid = popInt64();
        appid = popShort();
        deviceType = popShort();
    }

    @Override
    public void unmarshall(ByteBuffer buffer) {
        super.unmarshall(buffer);

        uid = popInt64();
        appid = popShort();
        deviceType = popShort();
    }

    /**
     * True only when uid, appid and deviceType all match; a null argument gives false.
     */
    @Override
    public boolean equals(Object obj) {
        boolean ret = false;
        if (obj != null) {
            TripletUid triplet = (TripletUid) obj;
            if (this.uid == triplet.getUid() && this.appid == triplet.getAppid() && this.deviceType == triplet.getDeviceType()) {
                ret = true;
            }
        }

        return ret;
    }

    /**
     * Hashes the same three fields equals compares, so equal triplets hash alike; e.g. uid 5,
     * appid 1, deviceType 2 gives 17*31+2=529, 529*31+1=16400, 16400*31+5=508405.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + (int) getDeviceType();
        result = 31 * result + (int) getAppid();
        result = 31 * result + (int) (getUid() ^ (getUid() >>> 32));
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("TripletUid{");
        sb.append("uid=").append(uid);
        sb.append(", appid=").append(appid);
        sb.append(", deviceType=").append(deviceType);
        sb.append('}');
        return sb.toString();
    }
}
