/*
 * Decodes a batch of public mark-read entries for one user and device, leaving each entry as
 * undecoded bytes for callers to handle.
 */
package com.sankuai.xm.base.proto.mrakread;

import com.sankuai.xm.protobase.ProtoPacket;

public class PPubMarkReads extends ProtoPacket {
    private long uid;
    private byte deviceType;
    private byte[][] markReads;

    public PPubMarkReads() {
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public byte getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(byte deviceType) {
        this.deviceType = deviceType;
    }

    public byte[][] getMarkReads() {
        return markReads;
    }

    public void setMarkReads(byte[][] markReads) {
        this.markReads = markReads;
    }

    @Override
    public void unmarshall(byte[] payload) {
        super.unmarshall(payload);
        this.uid = this.popInt64();
        this.deviceType = this.popByte();
        // The entries come last, after uid and device type. The stored array is the same object
        // that getMarkReads later returns.
        this.markReads = this.popBytesArray();
    }
}
