/*
 * Converts callback objects to and from long handles so they can cross the FFI as 8-byte values.
 * Lowering or writing a callback inserts it into handleMap and yields the handle that insert
 * returns. Lifting or reading a handle looks the object up in that same map. A handle is therefore
 * resolved through the map instance of the converter that lowered it.
 */
package com.meituan.android.pay.uniffi.bizpay.bridge;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.nio.ByteBuffer;

public abstract class FfiConverterCallback<CallbackInterface> implements FfiConverter {
    /**
     * CALL_OK and CALL_SUCCESS share the value 0, so they cannot be told apart by value.
     */
    public final static int CALL_OK = 0;
    public final static int CALL_SUCCESS = 0;
    public final static int CALL_ERROR = 1;
    public static ChangeQuickRedirect changeQuickRedirect;
    public final static int CALL_UNEXPECTED_ERROR = 2;
    /**
     * Created in the constructor, so it stays null if PatchProxy handles the constructor call.
     */
    public ConcurrentHandleMap<CallbackInterface> handleMap;

    public FfiConverterCallback() {
        Object[] objects = new Object[0];
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "8d2f2a56be3c037b8b3034a2d3e0e962", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "8d2f2a56be3c037b8b3034a2d3e0e962");
            return;
        }
        this.handleMap = new ConcurrentHandleMap<>();
    }

    @Override
    public Object lift(Object handle) {
        // Casts the FFI value to Long. Any other type throws ClassCastException, and a null throws
        // NullPointerException when it is unboxed in getCallback.
        return getCallback((Long) handle);
    }

    @Override
    public Object lower(Object value) {
        // Each lowering calls handleMap.insert, and the handle insert returns is what crosses the
        // FFI.
        return newHandle((CallbackInterface) value);
    }

    /**
     * Drops the entry for a handle, so the map no longer holds that callback.
     */
    private void removeHandle(long handle) {
        Object[] objects = new Object[]{new Long(handle)};
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "058e8568b7a701e9f9eb9598f2f86b85", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "058e8568b7a701e9f9eb9598f2f86b85");
        } else {
            this.handleMap.remove(handle);
        }
    }

    private CallbackInterface getCallback(Long val) {
        Long l = val;
        Object[] objArr = {l};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9c0e2b432fe894dd4d20b015d7f8548d", 4611686018427387904L) ? (CallbackInterface) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9c0e2b432fe894dd4d20b015d7f8548d") : this.handleMap.get(l.longValue());
    }

    @Override
    public CallbackInterface read(ByteBuffer buf) {
        Object[] objArr = {buf};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Takes the next 8 bytes, in the buffer's byte order, as the handle and advances the
        // position by 8. The handle is then resolved the same way lift resolves one.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6c10507a9c829f5aa3afc256bc6cd83a", 4611686018427387904L) ? (CallbackInterface) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6c10507a9c829f5aa3afc256bc6cd83a") : getCallback(Long.valueOf(buf.getLong()));
    }

    private Long newHandle(CallbackInterface callbackInterface) {
        Object[] objArr = {callbackInterface};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "197048de80915f32f7ac78c8008de8f4", 4611686018427387904L) ? (Long) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "197048de80915f32f7ac78c8008de8f4") : this.handleMap.insert(callbackInterface);
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        Object[] objArr = {value, buf};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f900715f2bc1bc14dfc557b58b331b21", 4611686018427387904L)) {
            // Inserts the callback and writes its handle as 8 bytes, matching what allocationSize
            // reserves and what read consumes.
            buf.putLong(newHandle((CallbackInterface) value).longValue());
        } else {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f900715f2bc1bc14dfc557b58b331b21");
        }
    }

    @Override
    public int allocationSize(Object value) {
        // The size is fixed because a handle is one long, whatever the callback.
        return 8;
    }
}
