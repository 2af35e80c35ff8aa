package com.sankuai.meituan.video.player.cache;

/**
 * Storage of one media file's bytes for the proxy cache (see file.FileCache).
 */
public interface MediaCache {

    int available() throws ProxyCacheException;

    int read(byte[] buffer, long offset, int length) throws ProxyCacheException;

    void writeBuffer(byte[] buffer, int length) throws ProxyCacheException;

    void close() throws ProxyCacheException;

    void complete2() throws ProxyCacheException;

    boolean isCompleted();
}
