package com.sankuai.meituan.video.player.cache;

/**
 * Checks the buffer arguments of a cache read.
 */
public final class ByteArrayUtils {

    private ByteArrayUtils() {
    }

    public static void checkBuffer(byte[] buffer, long offset, int length) {
        CacheFactory.checkNotNull(buffer);
        if (offset < 0) {
            throw new IllegalArgumentException("Data offset must be positive!");
        }
        if (length < 0 || length > buffer.length) {
            throw new IllegalArgumentException("Length must be in range [0.." + buffer.length + "]");
        }
    }
}
