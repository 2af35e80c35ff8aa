/*
 * Contract for a packet: encode and decode through byte arrays or ByteBuffers, plus copy and
 * clear.
 */
package com.sankuai.xm.protobase;

import java.nio.ByteBuffer;

public interface IProtoPacket {
    public byte[] marshall();
    public void marshall(ByteBuffer buffer);
    public void unmarshall(byte[] data);
    public void unmarshall(ByteBuffer data);
    public IProtoPacket copy();
    public void clear();
}
