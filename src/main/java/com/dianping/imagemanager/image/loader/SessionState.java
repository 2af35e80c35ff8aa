package com.dianping.imagemanager.image.loader;

/**
 * Stage of a loading session: waiting for a worker, checking the caches, downloading, decoding,
 * or finished (done or aborted).
 */
public enum SessionState {
    PENDING,
    CACHE_CHECKING,
    HTTP_REQUIRING,
    DECODING,
    FINISHED
}
