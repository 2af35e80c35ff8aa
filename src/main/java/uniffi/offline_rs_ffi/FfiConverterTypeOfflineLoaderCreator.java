/*
 * Maps OfflineLoaderCreator objects to long handles. lower and write register them with
 * handleMap.insert, while lift and read build an OfflineLoaderCreatorImpl around a handle.
 */
package uniffi.offline_rs_ffi;

import java.nio.ByteBuffer;

public enum FfiConverterTypeOfflineLoaderCreator {
    INSTANCE;

    public final HandleMap<OfflineLoaderCreator> handleMap = new HandleMap<>();
    
    public final long lower(OfflineLoaderCreator v) {
        return handleMap.insert(v);
    }
    
    public final OfflineLoaderCreator lift(long handle) {
        return new OfflineLoaderCreatorImpl(handle);
    }
    
    public final OfflineLoaderCreator read(ByteBuffer buf) {
        // Reads the eight bytes at the buffer's position as the handle.
        return lift(buf.getLong());
    }
    
    public final void write(OfflineLoaderCreator v, ByteBuffer buf) {
        buf.putLong(lower(v));
    }
    
    public final int allocationSize(OfflineLoaderCreator v) {
        return 8;
    }
}
