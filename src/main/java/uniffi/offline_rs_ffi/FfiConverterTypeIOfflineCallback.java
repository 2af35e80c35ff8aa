/*
 * Converts IOfflineCallback objects to and from long handles. lower gives the object to
 * handleMap.insert and returns that long. lift wraps a handle in IOfflineCallbackImpl without
 * looking it up.
 */
package uniffi.offline_rs_ffi;

import java.nio.ByteBuffer;

public enum FfiConverterTypeIOfflineCallback {
    INSTANCE;

    public final HandleMap<IOfflineCallback> handleMap = new HandleMap<>();
    
    public final long lower(IOfflineCallback v) {
        return handleMap.insert(v);
    }
    
    public final IOfflineCallback lift(long handle) {
        return new IOfflineCallbackImpl(handle);
    }
    
    public final IOfflineCallback read(ByteBuffer buf) {
        return lift(buf.getLong());
    }
    
    public final void write(IOfflineCallback v, ByteBuffer buf) {
        buf.putLong(lower(v));
    }
    
    public final int allocationSize(IOfflineCallback v) {
        // Eight bytes, one long.
        return 8;
    }
}
