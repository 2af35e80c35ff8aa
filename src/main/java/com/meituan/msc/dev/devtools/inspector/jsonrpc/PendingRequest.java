package com.meituan.msc.dev.devtools.inspector.jsonrpc;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;

/**
 * Models a pending method call from the client to the server.
 */
public final class PendingRequest {

    static {
        Paladin.record(4227693993039754128L);
    }

    /**
     * 正在处理中的请求ID
     */
    public long requestId;

    /**
     * 处理中请求的回调接口
     */
    @Nullable
    public ResponseCallback callback;

    /**
     * Pairs an id with the callback waiting for it. Stored in pendingRequests under the same id,
     * and the callback may be null.
     */
    public PendingRequest(long requestId, @Nullable ResponseCallback callback) {
        this.requestId = requestId;
        this.callback = callback;
    }
}
