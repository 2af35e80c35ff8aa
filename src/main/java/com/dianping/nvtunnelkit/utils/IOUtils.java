package com.dianping.nvtunnelkit.utils;

import com.dianping.nvtunnelkit.exception.DataSizeLimitException;

import java.nio.ByteBuffer;

/**
 * Buffer helpers of the frame parsers.
 */
public class IOUtils {

    /**
     * A heap buffer of exactly size bytes; sizes above allowedSize are refused.
     */
    public static ByteBuffer allocateBuffer(int size, int allowedSize) throws DataSizeLimitException {
        if (size > allowedSize) {
            throw new DataSizeLimitException("data size " + size + " exceeds the allowed " + allowedSize, size);
        }
        return ByteBuffer.allocate(size);
    }

    /**
     * Copies as many bytes as both buffers allow from src to dst, advancing both positions.
     */
    public static int move(ByteBuffer src, ByteBuffer dst) {
        int count = Math.min(src.remaining(), dst.remaining());
        if (count <= 0) {
            return 0;
        }
        if (src.hasArray()) {
            dst.put(src.array(), src.arrayOffset() + src.position(), count);
            src.position(src.position() + count);
        } else {
            for (int i = 0; i < count; i++) {
                dst.put(src.get());
            }
        }
        return count;
    }
}
