package com.sankuai.xm.base.proto.protobase;

import com.sankuai.xm.protobase.ProtoPacket;

import java.nio.ByteBuffer;

/**
 * Base of the base.proto packets. Encodes like ProtoPacket (push/pop and the 10-byte header) and
 * carries the sending device's id for the packets that send it.
 */
public class ProtoPacketV2 extends ProtoPacket {

    public String mDeviceId;

    public ProtoPacketV2() {
        super();
    }

    public ProtoPacketV2(int uri) {
        super(uri);
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    /**
     * Reads the header (length, uri, app id) from the front of a marshalled packet; null when
     * data is shorter than a header.
     */
    public static ProtoHeaderV2 getPacketHeader(byte[] data) {
        if (data == null || data.length < ProtoHeaderV2.PACKET_HEAD_LENGTH) {
            return null;
        }
        ByteBuffer buffer = ByteBuffer.wrap(data);
        ProtoHeaderV2 header = new ProtoHeaderV2();
        header.mLen = buffer.getInt();
        header.mUri = buffer.getInt();
        header.mAppid = buffer.getShort();
        return header;
    }
}
