/*
 * Carries a target user id, device type and app id as one packet. It encodes them after the base
 * packet data and decodes them in the same order. The same three fields drive equality, hashing
 * and a string key, so two packets aimed at the same target compare equal and map to the same key.
 */
package com.sankuai.xm.base.proto.inner;

import com.sankuai.xm.protobase.ProtoPacket;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class PDataSendSliceSession extends ProtoPacket {
    private long mToUid;
    private byte mDeviceType;
    private short mToAppId;

    public PDataSendSliceSession() {
    }

    public long getToUid() {
        return mToUid;
    }

    public void setToUid(long mToUid) {
        this.mToUid = mToUid;
    }

    public byte getDeviceType() {
        return mDeviceType;
    }

    public void setDeviceType(byte mDeviceType) {
        this.mDeviceType = mDeviceType;
    }

    public short getToAppId() {
        return mToAppId;
    }

    public void setToAppId(short mToAppId) {
        this.mToAppId = mToAppId;
    }

    @Override
    public byte[] marshall() {
        // protocol URI of this packet
        setUri(72155153);

        // The push order of uid, then device type, then app id must match the pop order in both
        // unmarshall overloads, or each field would be read from the wrong position.
        pushInt64(mToUid);
        pushByte(mDeviceType);
        pushShort(mToAppId);

        return super.marshall();
    }

    @Override
    public void marshall(ByteBuffer in) {
        super.marshall(in);

        pushInt64(mToUid);
        pushByte(mDeviceType);
        pushShort(mToAppId);
    }

    @Override
    public void unmarshall(byte[] in) {
        // The base packet data is consumed first, and the three fields follow in the order they
        // were pushed.
        super.unmarshall(in);

        mToUid = popInt64();
        mDeviceType = popByte();
        mToAppId = popShort();
    }

    @Override
    public void unmarshall(ByteBuffer in) {
        super.unmarshall(in);

        mToUid = popInt64();
        mDeviceType = popByte();
        mToAppId = popShort();
    }

    @Override
    public String toString() {
        return "PDataSendSliceSession{" +
                "mToUid=" + mToUid +
                ", mDeviceType=" + mDeviceType +
                ", mToAppId=" + mToAppId +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PDataSendSliceSession that = (PDataSendSliceSession) o;
        return mToUid == that.mToUid &&
                mDeviceType == that.mDeviceType &&
                mToAppId == that.mToAppId;
    }

    @Override
    public int hashCode() {
        // Boxes the three fields into an array so the hash covers exactly the fields that equals
        // compares.
        return Arrays.hashCode(new Object[]{mToUid, mDeviceType, mToAppId});
    }

    public String getKey() {
        // Joins the fields with underscores. For example, uid 1001, device type 1 and app id 2
        // give "1001_1_2", and equal packets always yield the same key.
        return mToUid + "_" + mDeviceType + "_" + mToAppId;
    }
}
