/*
 * Turns callback objects into long handles through one shared UniffiHandleMap. lower and write
 * insert the object and use the handle that insert returns, while lift and read look that handle
 * up again to get the object back.
 */
package uniffi.rmp_recce;

import java.nio.ByteBuffer;

// Callback objects cross the FFI boundary as 8-byte handles into a handle map.
public abstract class FfiConverterCallback<CallbackInterface> implements FfiConverter {
    static final int CALLBACK_FREE_INDEX = 0;
    static final int CALLBACK_SUCCESS = 0;
    static final int CALLBACK_ERROR = 1;
    static final int CALLBACK_UNEXPECTED_ERROR = 2;
    /**
     * Every converter call reads or fills this map; entries are taken out through remove, as
     * freeHandle does.
     */
    public final UniffiHandleMap<CallbackInterface> handles = new UniffiHandleMap<>();

    @Override
    public Object lift(Object value) {
        // The cast expects a boxed Long from the FFI side; any other type throws
        // ClassCastException before the lookup.
        return liftHandle((Long) value);
    }

    @Override
    public Object lower(Object value) {
        return lowerHandle((CallbackInterface) value);
    }

    private void freeHandle(long handle) {
        handles.remove(handle);
    }

    private CallbackInterface liftHandle(Long handle) {
        return handles.get(handle.longValue());
    }

    @Override
    public CallbackInterface read(ByteBuffer buf) {
        return liftHandle(Long.valueOf(buf.getLong()));
    }

    private Long lowerHandle(CallbackInterface callbackInterface) {
        return handles.insert(callbackInterface);
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        buf.putLong(lowerHandle((CallbackInterface) value).longValue());
    }

    @Override
    public int allocationSize(Object value) {
        // Fixed whatever the value, matching the single long that write puts and read gets.
        return 8;
    }
}
