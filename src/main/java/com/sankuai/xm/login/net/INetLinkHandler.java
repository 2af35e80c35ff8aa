package com.sankuai.xm.login.net;

import com.sankuai.xm.login.net.mempool.heap.TiHeapByteBuffer;

/**
 * Events of one network link of a socket queue, keyed by the link id.
 */
public interface INetLinkHandler {
    void onConnected(int linkId, int byType);

    void onData(int linkId, TiHeapByteBuffer buffer);

    void onDisconnected(int linkId, int reason, int errorCode);

    void onTimeout(int linkId, int seqId);
}
