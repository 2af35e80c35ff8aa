/*
 * Converts callback objects to and from 8-byte handles for the FFI, keeping the objects in
 * handleMap. lower and write insert the object and pass on the handle that insert returns. lift
 * and read only look a handle up, and removeHandle is the one method here that deletes an entry.
 */
package uniffi.mtb_container_recce_core;

import java.nio.ByteBuffer;

public abstract class FfiConverterCallback<CallbackInterface> implements FfiConverter {
    /**
     * Has the same value, 0, as UNSET.
     */
    static final int FREE_CALLBACK = 0;
    // Status codes of a callback call
    static final int UNSET = 0;
    static final int ERROR = 1;
    static final int UNEXPECTED_ERROR = 2;
    // Callback objects, keyed by the handle passed across the FFI
    public final UniffiHandleMap<CallbackInterface> handleMap = new UniffiHandleMap<>();

    private void removeHandle(long handle) {
        handleMap.remove(handle);
    }

    private CallbackInterface lookupHandle(Long handle) {
        return this.handleMap.get(handle.longValue());
    }

    /**
     * Implementing the raw FfiConverter type makes these parameters Object, so lift casts to Long.
     */
    @Override
    public Object lift(Object value) {
        return lookupHandle((Long)value);
    }

    @Override
    public CallbackInterface read(ByteBuffer buf) {
        return lookupHandle(Long.valueOf(buf.getLong()));
    }

    @Override
    public Object lower(Object value) {
        return toHandle((CallbackInterface) value);
    }

    private Long toHandle(CallbackInterface value) {
        return this.handleMap.insert(value);
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        buf.putLong(toHandle((CallbackInterface) value).longValue());
    }

    // Handles are written as 8-byte longs.
    @Override
    public int allocationSize(Object ignoredValue) {
        return 8;
    }
}
