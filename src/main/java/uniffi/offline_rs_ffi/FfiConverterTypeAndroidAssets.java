/*
 * Converts AndroidAssets objects to and from long handles. lower and write register the object
 * through handleMap. lift and read wrap a handle in AndroidAssetsImpl.
 */
package uniffi.offline_rs_ffi;

import java.nio.ByteBuffer;

public enum FfiConverterTypeAndroidAssets {
    INSTANCE;

    public final HandleMap<AndroidAssets> handleMap = new HandleMap<>();
    
    public final long lower(AndroidAssets v) {
        return handleMap.insert(v);
    }
    
    public final AndroidAssets lift(long handle) {
        return new AndroidAssetsImpl(handle);
    }
    
    public final AndroidAssets read(ByteBuffer buf) {
        return lift(buf.getLong());
    }
    
    public final void write(AndroidAssets v, ByteBuffer buf) {
        buf.putLong(lower(v));
    }
    
    public final int allocationSize(AndroidAssets v) {
        // Eight bytes, the size putLong writes.
        return 8;
    }
}
