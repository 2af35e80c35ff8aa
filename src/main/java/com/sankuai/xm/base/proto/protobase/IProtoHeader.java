package com.sankuai.xm.base.proto.protobase;

/**
 * The header of a protocol packet.
 */
public interface IProtoHeader {

    /**
     * Length of the header in bytes.
     */
    int getLen();
}
