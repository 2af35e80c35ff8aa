package com.dianping.nvnetwork.tn;

import com.dianping.nvnetwork.TNRequest;

import java.nio.ByteBuffer;

/**
 * shark协议组装接口
 */
public interface ProtocolDataGenerator {

    /**
     * 组装shark协议
     */
    ByteBuffer buildAndGetSharkProtocolData(TNRequest request) throws Exception;

}
