/*
 * Maps IRecceOfflineInstance objects to long handles through handleMap.insert, and maps handles
 * back by wrapping them in IRecceOfflineInstanceImpl. read and write move that handle through a
 * buffer as one long.
 */
package uniffi.offline_rs_ffi;

import java.nio.ByteBuffer;

public enum FfiConverterTypeIRecceOfflineInstance {
    INSTANCE;

    public final HandleMap<IRecceOfflineInstance> handleMap = new HandleMap<>();
    
    public final long lower(IRecceOfflineInstance v) {
        return handleMap.insert(v);
    }
    
    public final IRecceOfflineInstance lift(long handle) {
        return new IRecceOfflineInstanceImpl(handle);
    }
    
    public final IRecceOfflineInstance read(ByteBuffer buf) {
        return lift(buf.getLong());
    }
    
    public final void write(IRecceOfflineInstance v, ByteBuffer buf) {
        buf.putLong(lower(v));
    }
    
    public final int allocationSize(IRecceOfflineInstance v) {
        // One long handle takes eight bytes.
        return 8;
    }
}
