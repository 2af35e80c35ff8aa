package com.meituan.android.diskcache;

/**
 * Range checks shared by the disk cache buffers.
 */
final class Util2 {

    private Util2() {
    }

    static void checkOffsetAndCount(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(
                    String.format("size=%s offset=%s byteCount=%s", size, offset, byteCount));
        }
    }
}
