/*
 * Passes callback objects across the FFI boundary as 64-bit handles. lower and write store the
 * object in handleMap and send back the Long key; lift and read take a key and look the object up.
 * Every path goes through the private insertHandle and resolveHandle, so keys resolve only against
 * this instance's handleMap. Subclasses fix the CallbackInterface type.
 */
package com.meituan.android.pay.uniffi.kernel;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.nio.ByteBuffer;

public abstract class CallbackHandleConverter<CallbackInterface> implements FfiConverter {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used by every lower, lift, read and write call on this instance, so it must be set before
     * any of them run; the constructor does this unless a patch takes over.
     */
    public UniffiHandleMap<CallbackInterface> handleMap;
    public CallbackHandleConverter(
    ) {
        Object[] objArr = {       };
        ChangeQuickRedirect changeQuickRedirect = CallbackHandleConverter.changeQuickRedirect;
        // If a patch is registered, PatchProxy runs it and returns early, and the handleMap
        // assignment below is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "377a2d8f6b0882009f9f0a477221e48b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "377a2d8f6b0882009f9f0a477221e48b");
            return;
        }
        handleMap = new UniffiHandleMap<>();
    }

    @Override
    public Object lift(Object value) {
        // The cast expects a Long; a null value passes the cast and then fails with
        // NullPointerException when resolveHandle unboxes it.
        return resolveHandle((Long) value);
    }

    @Override
    public CallbackInterface read(ByteBuffer buf) {
        Object[] objArr = { buf };
        ChangeQuickRedirect changeQuickRedirect = CallbackHandleConverter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b09509e385fa78b4100ea288749bd872", 4611686018427387904L)) {
            return (CallbackInterface) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b09509e385fa78b4100ea288749bd872");
        }
        // Consumes exactly 8 bytes from the buffer's current position, matching allocationSize and
        // what write puts.
        return resolveHandle(Long.valueOf(buf.getLong()));
    }

    @Override
    public Object lower(Object value) {
        // Each call stores value through insertHandle and returns the Long key from
        // handleMap.insert, not the object itself.
        return insertHandle((CallbackInterface) value);
    }

    @Override
    public int allocationSize(Object value) {
        // Fixed at the size of the one long that write puts, whatever the value.
        return 8;
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        Object[] objArr = { value, buf };
        ChangeQuickRedirect changeQuickRedirect = CallbackHandleConverter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9f2bbb1c98a70f7c6273155602911ebd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9f2bbb1c98a70f7c6273155602911ebd");
            return;
        }
        // Registers value in handleMap before writing, so the 8 bytes written are its key, which
        // read later turns back into the object.
        buf.putLong(insertHandle((CallbackInterface) value).longValue());
    }

    private CallbackInterface resolveHandle(Long handle) {
        Object[] objArr = { handle };
        ChangeQuickRedirect changeQuickRedirect = CallbackHandleConverter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "72a439da33b1b739f5f4016a0e40454b", 4611686018427387904L)) {
            return (CallbackInterface) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "72a439da33b1b739f5f4016a0e40454b");
        }
        // Unboxes the key and returns whatever handleMap holds for it.
        return handleMap.get(handle.longValue());
    }

    private Long insertHandle(CallbackInterface ch) {
        Object[] objArr = { ch };
        ChangeQuickRedirect changeQuickRedirect = CallbackHandleConverter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "bf35c92e9924b6fdc99227ec39e92da9", 4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "bf35c92e9924b6fdc99227ec39e92da9");
        }
        return handleMap.insert(ch);
    }

    private void removeHandle(long handle) {
        Object[] objArr = { new Long(handle) };
        ChangeQuickRedirect changeQuickRedirect = CallbackHandleConverter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "bd4e06b41339e8c64f8527f580d5f0b2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "bd4e06b41339e8c64f8527f580d5f0b2");
            return;
        }
        handleMap.remove(handle);
    }
    
    public static final int CALLBACK_FREE_INDEX = 0;
    public static final int CALLBACK_SUCCESS = 0;
    public static final int CALLBACK_ERROR = 1;
    public static final int CALLBACK_UNEXPECTED_ERROR = 2;

}
