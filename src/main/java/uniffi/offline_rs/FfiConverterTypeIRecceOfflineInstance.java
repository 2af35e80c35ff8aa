/*
 * Passes IRecceOfflineInstance objects as eight-byte handles. lower and write insert the object
 * into handleMap, which every caller shares through the enum singleton. lift and read wrap an
 * incoming handle in IRecceOfflineInstanceImpl.
 */
package uniffi.offline_rs;

import java.nio.ByteBuffer;

public enum FfiConverterTypeIRecceOfflineInstance {
    INSTANCE;

    public final HandleMap<IRecceOfflineInstance> handleMap = new HandleMap<>();

    public long lower(IRecceOfflineInstance value) {
        return handleMap.insert(value );
    }

    public IRecceOfflineInstance lift(long n) {
        return new IRecceOfflineInstanceImpl(n);
    }

    public IRecceOfflineInstance read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    public void write(IRecceOfflineInstance value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }

    public int allocationSize(IRecceOfflineInstance value) {
        return 8;
    }
}
