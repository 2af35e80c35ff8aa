/*
 * Converts AndroidAssetsReadCallback objects to and from long handles. lower and write pass the
 * object to handleMap.insert and use the long it returns. lift and read wrap a handle in
 * AndroidAssetsReadCallbackImpl.
 */
package uniffi.offline_rs_ffi;

import java.nio.ByteBuffer;

public enum FfiConverterTypeAndroidAssetsReadCallback {
    INSTANCE;

    public final HandleMap<AndroidAssetsReadCallback> handleMap = new HandleMap<>();
    
    public final long lower(AndroidAssetsReadCallback v) {
        return handleMap.insert(v);
    }
    
    public final AndroidAssetsReadCallback lift(long handle) {
        return new AndroidAssetsReadCallbackImpl(handle);
    }
    
    public final AndroidAssetsReadCallback read(ByteBuffer buf) {
        return lift(buf.getLong());
    }
    
    public final void write(AndroidAssetsReadCallback v, ByteBuffer buf) {
        buf.putLong(lower(v));
    }
    
    public final int allocationSize(AndroidAssetsReadCallback v) {
        // Fixed at eight bytes, matching the single putLong in write.
        return 8;
    }
}
