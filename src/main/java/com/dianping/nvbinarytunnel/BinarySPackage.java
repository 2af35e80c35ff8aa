package com.dianping.nvbinarytunnel;

import java.nio.ByteBuffer;

/**
 * One package to send on the binary layer: its payload, the frame type (BinaryFrame.FRAME_TYPE_*,
 * data by default), the channel id written by BinaryPacker and the register frame's meta data.
 */
public class BinarySPackage {

    private ByteBuffer data;
    private byte type = BinaryFrame.FRAME_TYPE_DATA;
    private byte channelId;
    private ByteBuffer metaData;

    public BinarySPackage(ByteBuffer data) {
        this.data = data;
    }

    public static BinarySPackage from(ByteBuffer data) {
        return new BinarySPackage(data);
    }

    public static BinarySPackage from(byte[] data) {
        return new BinarySPackage(ByteBuffer.wrap(data));
    }

    public ByteBuffer data() {
        return data;
    }

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public byte getChannelId() {
        return channelId;
    }

    public void setChannelId(byte channelId) {
        this.channelId = channelId;
    }

    public ByteBuffer getMetaData() {
        return metaData;
    }

    public void setMetaData(ByteBuffer metaData) {
        this.metaData = metaData;
    }
}
