package uniffi.offline_rs;

import java.nio.ByteBuffer;

// FfiConverter that uses `handleMap` to keep track of interface implementations.
// This is what's used for callback interfaces.
public abstract class FfiConverterCallback<CallbackInterface> implements FfiConverter<CallbackInterface, Long> {
    /**
     * CALL_SUCCESS and CALL_OK are the same code. The vtable methods write CALL_PANIC (2) for a
     * thrown exception.
     */
    static final int CALL_SUCCESS = 0;
    static final int CALL_OK = 0;
    static final int CALL_ERROR = 1;
    static final int CALL_PANIC = 2;

    public final HandleMap<CallbackInterface> handleMap = new HandleMap<>();

    private void free(long handle) {
        handleMap.remove(handle);
    }

    @Override
    public CallbackInterface lift(Long handle) {
        return handleMap.get(handle);
    }

    @Override
    public CallbackInterface read(ByteBuffer byteBuf) {
        // Reads exactly the 8 bytes that write() puts, matching allocationSize.
        return lift(byteBuf.getLong());
    }

    @Override
    public Long lower(CallbackInterface v) {
        // Lowering registers the object in handleMap. The handle stays valid until removed.
        return handleMap.insert(v);
    }

    @Override
    public int allocationSize(CallbackInterface value) {
        // Handles are written as 8-byte longs.
        return 8;
    }

    @Override
    public void write(CallbackInterface value, ByteBuffer byteBuf) {
        byteBuf.putLong(lower(value));
    }
}
