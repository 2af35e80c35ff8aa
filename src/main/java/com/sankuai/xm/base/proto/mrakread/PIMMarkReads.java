/*
 * Decodes a batch of mark-read entries for one user and device, keeping each entry as raw bytes
 * instead of parsing it here.
 */
package com.sankuai.xm.base.proto.mrakread;

import com.sankuai.xm.protobase.ProtoPacket;

public class PIMMarkReads extends ProtoPacket {
    private long uid;
    private byte deviceType;
    private byte[][] markReads;

    public PIMMarkReads() {
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public byte getDeviceType() {
        return this.deviceType;
    }

    public void setDeviceType(byte deviceType) {
        this.deviceType = deviceType;
    }

    public byte[][] getMarkReads() {
        return this.markReads;
    }

    public void setMarkReads(byte[][] markReads) {
        this.markReads = markReads;
    }

    @Override
    public void unmarshall(byte[] payload) {
        super.unmarshall(payload);
        this.uid = this.popInt64();
        this.deviceType = this.popByte();
        // The batch follows uid and device type in the payload. The array is stored and later
        // returned by getMarkReads as the same object, not a copy.
        this.markReads = this.popBytesArray();
    }
}
