/*
 * Dispatches native calls to a Java Horn2 object stored in FfiConverterTypeIHorn's handleMap. The
 * calls cover cached lookups by key, callback-based variants with and without a timeout, key
 * registration with parameters, and a per-key debug flag. Each method resolves the object by
 * handle, lifts its arguments with the matching converters and invokes one Horn2 method inside a
 * try. Callback handles arrive as longs and are lifted through FfiConverterTypeIHornCallback into
 * Java objects first. Only access_cached_sync returns a value, through uniffiOutReturn[0], and
 * every method reports exceptions as an error buffer in uniffiCallStatus[0].
 */
package com.meituan.android.pay.uniffi.kernel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.belnonex.lib.UniffiKeep;

@UniffiKeep
public final class UniffiVTableCallbackInterfaceIHorn {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Hands this class to the native vtable initializer so native code can reach the methods
     * below.
     */
    public static void register() {
        UniffiLib.uniffi_kernel_rust_fn_init_callback_vtable_ihorn(UniffiVTableCallbackInterfaceIHorn.class);
    }

    @UniffiKeep
    public static void access_cached(long uniffiHandle, byte[] key, long callback, Void uniffiOutReturn, byte[][] uniffiCallStatus) {
        if (PatchProxy.isSupport(new Object[]{new Long(uniffiHandle), key, new Long(callback), uniffiOutReturn, uniffiCallStatus}, null, changeQuickRedirect, true, "daa17328dd89fc678b13c58c137e3a59", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uniffiHandle), key, new Long(callback), uniffiOutReturn, uniffiCallStatus}, null, changeQuickRedirect, true, "daa17328dd89fc678b13c58c137e3a59");
            return;
        }
        Horn2 uniffiObj = FfiConverterTypeIHorn.INSTANCE.handleMap.get(uniffiHandle);
        try {
            // Nothing is returned here: the key and the lifted callback object go to accessCached,
            // and uniffiOutReturn stays an unused Void.
            uniffiObj.accessCached(FfiConverterString.INSTANCE.lift(key), FfiConverterTypeIHornCallback.INSTANCE.lift(callback));
        } catch (Exception e) {
            // Exception while handling call, write to the uniffiCallStatus and return.
            byte[] tmp = FfiConverterString.INSTANCE.lower(e.toString());
            // For an exception whose text lowers to n bytes, buf has n + 1 bytes, with 2 at index
            // 0 and the text at indexes 1 to n.
            byte[] buf = new byte[tmp.length + 1];
            buf[0] = 2;
            System.arraycopy(tmp, 0, buf, 1, tmp.length);
            uniffiCallStatus[0] = buf;
            return;
        }
    }

    @UniffiKeep
    public static void access_cached_sync(long uniffiHandle, byte[] key, byte[][] uniffiOutReturn, byte[][] uniffiCallStatus) {
        if (PatchProxy.isSupport(new Object[]{new Long(uniffiHandle), key, uniffiOutReturn, uniffiCallStatus}, null, changeQuickRedirect, true, "ce0d44a177cca35d1e71b599bdcca9e9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uniffiHandle), key, uniffiOutReturn, uniffiCallStatus}, null, changeQuickRedirect, true, "ce0d44a177cca35d1e71b599bdcca9e9");
            return;
        }
        // Synchronous form: the value from getCached is sent back to the native caller instead of
        // going to a callback.
        Horn2 uniffiObj = FfiConverterTypeIHorn.INSTANCE.handleMap.get(uniffiHandle);
        try {
            // Call the method, write to uniffiOutReturn.
            var uniffiResult = uniffiObj.getCached(FfiConverterString.INSTANCE.lift(key));
            // Lowered as an optional string, so both an absent and a present cached value can be
            // sent back.
            var uniffiReturnValue = FfiConverterOptionalString.INSTANCE.lower(uniffiResult);
            // Assigned only if both getCached and lowering succeed; otherwise the catch sets
            // uniffiCallStatus[0] and uniffiOutReturn[0] is not written.
            uniffiOutReturn[0] = uniffiReturnValue;
        } catch (Exception e) {
            // Exception while handling call, write to the uniffiCallStatus and return.
            byte[] tmp = FfiConverterString.INSTANCE.lower(e.toString());
            byte[] buf = new byte[tmp.length + 1];
            buf[0] = 2;
            System.arraycopy(tmp, 0, buf, 1, tmp.length);
            uniffiCallStatus[0] = buf;
            return;
        }
    }

    @UniffiKeep
    public static void access_cached_with_timeout(long uniffiHandle, byte[] key, long callback, long timeout, Void uniffiOutReturn, byte[][] uniffiCallStatus) {
        if (PatchProxy.isSupport(new Object[]{new Long(uniffiHandle), key, new Long(callback), new Long(timeout), uniffiOutReturn, uniffiCallStatus}, null, changeQuickRedirect, true, "03719f553a6ee05621b853be23ab7cc8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uniffiHandle), key, new Long(callback), new Long(timeout), uniffiOutReturn, uniffiCallStatus}, null, changeQuickRedirect, true, "03719f553a6ee05621b853be23ab7cc8");
            return;
        }
        Horn2 uniffiObj = FfiConverterTypeIHorn.INSTANCE.handleMap.get(uniffiHandle);
        try {
            // Same as access_cached, with an extra long timeout lifted through FfiConverterLong
            // and passed along.
            uniffiObj.accessCachedWithTimeout(FfiConverterString.INSTANCE.lift(key), FfiConverterTypeIHornCallback.INSTANCE.lift(callback), FfiConverterLong.INSTANCE.lift(timeout));
        } catch (Exception e) {
            // Exception while handling call, write to the uniffiCallStatus and return.
            byte[] tmp = FfiConverterString.INSTANCE.lower(e.toString());
            byte[] buf = new byte[tmp.length + 1];
            buf[0] = 2;
            System.arraycopy(tmp, 0, buf, 1, tmp.length);
            uniffiCallStatus[0] = buf;
            return;
        }
    }

    @UniffiKeep
    public static void register_key(long uniffiHandle, byte[] key, long callback, byte[] params, Void uniffiOutReturn, byte[][] uniffiCallStatus) {
        if (PatchProxy.isSupport(new Object[]{new Long(uniffiHandle), key, new Long(callback), params, uniffiOutReturn, uniffiCallStatus}, null, changeQuickRedirect, true, "65798fd10c8c7f71f10ec0f6a732c25c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uniffiHandle), key, new Long(callback), params, uniffiOutReturn, uniffiCallStatus}, null, changeQuickRedirect, true, "65798fd10c8c7f71f10ec0f6a732c25c");
            return;
        }
        Horn2 uniffiObj = FfiConverterTypeIHorn.INSTANCE.handleMap.get(uniffiHandle);
        try {
            // params arrive as serialized bytes and are lifted with FfiConverterMapStringString,
            // then registerKey receives them together with the lifted key and callback.
            uniffiObj.registerKey(FfiConverterString.INSTANCE.lift(key), FfiConverterTypeIHornCallback.INSTANCE.lift(callback), FfiConverterMapStringString.INSTANCE.lift(params));
        } catch (Exception e) {
            // Exception while handling call, write to the uniffiCallStatus and return.
            byte[] tmp = FfiConverterString.INSTANCE.lower(e.toString());
            byte[] buf = new byte[tmp.length + 1];
            buf[0] = 2;
            System.arraycopy(tmp, 0, buf, 1, tmp.length);
            uniffiCallStatus[0] = buf;
            return;
        }
    }

    @UniffiKeep
    public static void set_debug(long uniffiHandle, byte[] key, byte value, Void uniffiOutReturn, byte[][] uniffiCallStatus) {
        if (PatchProxy.isSupport(new Object[]{new Long(uniffiHandle), key, new Byte(value), uniffiOutReturn, uniffiCallStatus}, null, changeQuickRedirect, true, "833e01187e6b9e84a66c5f9b4fed3d8a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uniffiHandle), key, new Byte(value), uniffiOutReturn, uniffiCallStatus}, null, changeQuickRedirect, true, "833e01187e6b9e84a66c5f9b4fed3d8a");
            return;
        }
        Horn2 uniffiObj = FfiConverterTypeIHorn.INSTANCE.handleMap.get(uniffiHandle);
        try {
            // The flag arrives as a single byte, and FfiConverterBoolean lifts it to a boolean
            // before setDebug is called.
            uniffiObj.setDebug(FfiConverterString.INSTANCE.lift(key), FfiConverterBoolean.INSTANCE.lift(value));
        } catch (Exception e) {
            // Exception while handling call, write to the uniffiCallStatus and return.
            byte[] tmp = FfiConverterString.INSTANCE.lower(e.toString());
            byte[] buf = new byte[tmp.length + 1];
            buf[0] = 2;
            System.arraycopy(tmp, 0, buf, 1, tmp.length);
            uniffiCallStatus[0] = buf;
            return;
        }
    }

    @UniffiKeep
    public static void uniffifree(long uniffiHandle) {
        // Removes the Horn2 entry that the five dispatch methods look up by this handle.
        FfiConverterTypeIHorn.INSTANCE.handleMap.remove(uniffiHandle);
    }

    static {
        Paladin.record(4103868757301679490L);
    }
}
