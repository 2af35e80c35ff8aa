/*
 * Passes IOfflineCallback objects across as eight-byte handles: lower stores the object in
 * handleMap and returns its handle, while lift wraps an incoming handle in IOfflineCallbackImpl.
 */
package uniffi.offline_rs;

import java.nio.ByteBuffer;

public enum FfiConverterTypeIOfflineCallback {
    INSTANCE;

    public final HandleMap<IOfflineCallback> handleMap = new HandleMap<>();

    public long lower(IOfflineCallback value) {
        return handleMap.insert(value );
    }

    public IOfflineCallback lift(long n) {
        return new IOfflineCallbackImpl(n);
    }

    public IOfflineCallback read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    public void write(IOfflineCallback value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }

    public int allocationSize(IOfflineCallback value) {
        return 8;
    }
}
