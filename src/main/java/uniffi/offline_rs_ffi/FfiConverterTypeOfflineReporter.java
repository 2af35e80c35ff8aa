/*
 * Maps OfflineReporter objects to long handles via handleMap.insert, and maps handles back to
 * objects by wrapping them in OfflineReporterImpl. Buffers carry the handle as one long.
 */
package uniffi.offline_rs_ffi;

import java.nio.ByteBuffer;

public enum FfiConverterTypeOfflineReporter {
    INSTANCE;

    public final HandleMap<OfflineReporter> handleMap = new HandleMap<>();
    
    public final long lower(OfflineReporter v) {
        return handleMap.insert(v);
    }
    
    public final OfflineReporter lift(long handle) {
        return new OfflineReporterImpl(handle);
    }
    
    public final OfflineReporter read(ByteBuffer buf) {
        return lift(buf.getLong());
    }
    
    public final void write(OfflineReporter v, ByteBuffer buf) {
        // Each write calls lower, which passes v to handleMap.insert once more.
        buf.putLong(lower(v));
    }
    
    public final int allocationSize(OfflineReporter v) {
        return 8;
    }
}
