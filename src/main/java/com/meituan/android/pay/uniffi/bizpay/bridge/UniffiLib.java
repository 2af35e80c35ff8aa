/*
 * Declares every native entry point of the bridge library and prepares it for use in one static
 * block. That block loads the library, registers the three callback vtable classes and creates the
 * shared Cleaner. Functions and methods take lowered arguments and report failure through a
 * trailing status array. Objects cross as long handles with paired clone and free calls, and
 * buffers cross as byte arrays. Async results use poll, cancel, free and complete functions, one
 * family per return type. Checksum and contract-version functions take no status array.
 */
package com.meituan.android.pay.uniffi.bizpay.bridge;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

final public class UniffiLib {
    /**
     * Set once, at the end of the static block, to whatever getRuntime returns.
     */
    public static Cleaner runtime;

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5906626670450891231L);
        // This must come first in the block, because the register calls below invoke native
        // methods, which throw UnsatisfiedLinkError until the library is loaded.
        System.loadLibrary(Paladin.trace("bridge_ffi"));
        // Each register call hands the native side one vtable class, so callbacks into
        // BusinessPayPortalCallback, IBusinessPayPortal and PayBridgePage objects can be
        // dispatched once class initialisation finishes.
        UniffiVTableCallbackInterfaceBusinessPayPortalCallback.register();
        UniffiVTableCallbackInterfaceIBusinessPayPortal.register();
        UniffiVTableCallbackInterfacePayBridgePage.register();
        runtime = getRuntime();
    }    public static native void uniffi_bridge_ffi_fn_func_call_business_pay_portal(
            byte[] ptr,
        long page,
        long callback,byte[][] uniffi_out_err);

    /**
     * Every entry point that ends in uniffi_out_err expects a one-element array holding a status
     * array. Callers start it as {0} and read a non-zero first byte as failure, as
     * PayPortalFunctions does.
     */
    public static native void uniffi_bridge_ffi_fn_func_init_pay_portal(
            long params,byte[][] uniffi_out_err);

    /**
     * Takes the long handle of an IBusinessPayPortal; the matching vtable class removes that
     * handle in uniffifree.
     */
    public static native void uniffi_bridge_ffi_fn_func_set_business_pay_portal_trait(
            long portal,byte[][] uniffi_out_err);

    /**
     * clone and free come in pairs per object type. clone takes a handle and returns a new long
     * handle for the same object, and free releases one handle.
     */
    public static native long uniffi_bridge_ffi_fn_clone_businesspayportalcallback(
            long ptr,byte[][] uniffi_out_err);

    public static native void uniffi_bridge_ffi_fn_free_businesspayportalcallback(
            long ptr,byte[][] uniffi_out_err);

    public static native long uniffi_bridge_ffi_fn_clone_ibusinesspayportal(
            long ptr,byte[][] uniffi_out_err);

    public static native void uniffi_bridge_ffi_fn_free_ibusinesspayportal(
            long ptr,byte[][] uniffi_out_err);

    public static native long uniffi_bridge_ffi_fn_clone_paybridgepage(
            long ptr,byte[][] uniffi_out_err);

    public static native void uniffi_bridge_ffi_fn_free_paybridgepage(
            long ptr,byte[][] uniffi_out_err);

    /**
     * ThreadRunnable has clone and free but no init_callback_vtable entry below, so Java receives
     * it as a native handle, lifted in PayBridgePage's run_on_ui_thread.
     */
    public static native long uniffi_bridge_ffi_fn_clone_threadrunnable(
            long ptr,byte[][] uniffi_out_err);

    public static native void uniffi_bridge_ffi_fn_free_threadrunnable(
            long ptr,byte[][] uniffi_out_err);

    /**
     * Method calls on native objects take the object's handle first, then each argument lowered to
     * a byte array.
     */
    public static native void uniffi_bridge_ffi_fn_method_businesspayportalcallback_on_processed(
            long ptr,
        byte[] result,byte[][] uniffi_out_err);

    public static native void uniffi_bridge_ffi_fn_method_paybridgepage_finish(
            long ptr,
        byte[] message,byte[][] uniffi_out_err);

    public static native void uniffi_bridge_ffi_fn_method_paybridgepage_open(
            long ptr,
        byte[] message,byte[][] uniffi_out_err);

    /**
     * handler is a long handle of the kind threadrunnable_run below takes as its ptr.
     */
    public static native void uniffi_bridge_ffi_fn_method_paybridgepage_run_on_ui_thread(
            long ptr,
        long handler,byte[][] uniffi_out_err);

    public static native void uniffi_bridge_ffi_fn_method_threadrunnable_run(
            long ptr,byte[][] uniffi_out_err);

    /**
     * Buffers cross the boundary as byte arrays. alloc takes a size, from_bytes takes a
     * ForeignBytes.ByValue, reserve takes a buffer plus an additional size and returns a buffer,
     * and free releases one.
     */
    public static native byte[] ffi_bridge_ffi_rustbuffer_alloc(
            long size,byte[][] uniffi_out_err);

    public static native byte[] ffi_bridge_ffi_rustbuffer_from_bytes(
            ForeignBytes.ByValue bytes,byte[][] uniffi_out_err);

    public static native void ffi_bridge_ffi_rustbuffer_free(
            byte[] buf,byte[][] uniffi_out_err);

    public static native byte[] ffi_bridge_ffi_rustbuffer_reserve(
            byte[] buf,
        long additional,byte[][] uniffi_out_err);

    /**
     * Future functions come in one family per return type, each taking the future's long handle.
     * poll also passes a callback and a data value, and only complete reports errors through
     * uniffi_out_err.
     */
    public static native void ffi_bridge_ffi_rust_future_poll_u8(
            long handle,
        long callback,
        long data);

    public static native void ffi_bridge_ffi_rust_future_cancel_u8(
            long handle);

    public static native void ffi_bridge_ffi_rust_future_free_u8(
            long handle);

    /**
     * Java has no unsigned types, so u8 arrives as a signed byte: a native 200 reads as -56, and
     * (b & 0xFF) restores 200.
     */
    public static native byte ffi_bridge_ffi_rust_future_complete_u8(
            long handle,byte[][] uniffi_out_err);

    public static native void ffi_bridge_ffi_rust_future_poll_i8(
            long handle,
        long callback,
        long data);

    public static native void ffi_bridge_ffi_rust_future_cancel_i8(
            long handle);

    public static native void ffi_bridge_ffi_rust_future_free_i8(
            long handle);

    public static native byte ffi_bridge_ffi_rust_future_complete_i8(
            long handle,byte[][] uniffi_out_err);

    public static native void ffi_bridge_ffi_rust_future_poll_u16(
            long handle,
        long callback,
        long data);

    public static native void ffi_bridge_ffi_rust_future_cancel_u16(
            long handle);

    public static native void ffi_bridge_ffi_rust_future_free_u16(
            long handle);

    /**
     * u16 shares short with i16, so 40000 reads as -25536, and (s & 0xFFFF) gives 40000 back.
     */
    public static native short ffi_bridge_ffi_rust_future_complete_u16(
            long handle,byte[][] uniffi_out_err);

    public static native void ffi_bridge_ffi_rust_future_poll_i16(
            long handle,
        long callback,
        long data);

    public static native void ffi_bridge_ffi_rust_future_cancel_i16(
            long handle);

    public static native void ffi_bridge_ffi_rust_future_free_i16(
            long handle);

    public static native short ffi_bridge_ffi_rust_future_complete_i16(
            long handle,byte[][] uniffi_out_err);

    public static native void ffi_bridge_ffi_rust_future_poll_u32(
            long handle,
        long callback,
        long data);

    public static native void ffi_bridge_ffi_rust_future_cancel_u32(
            long handle);

    public static native void ffi_bridge_ffi_rust_future_free_u32(
            long handle);

    /**
     * u32 uses int, so values above 2147483647 turn negative, and Integer.toUnsignedLong recovers
     * them.
     */
    public static native int ffi_bridge_ffi_rust_future_complete_u32(
            long handle,byte[][] uniffi_out_err);

    public static native void ffi_bridge_ffi_rust_future_poll_i32(
            long handle,
        long callback,
        long data);

    public static native void ffi_bridge_ffi_rust_future_cancel_i32(
            long handle);

    public static native void ffi_bridge_ffi_rust_future_free_i32(
            long handle);

    public static native int ffi_bridge_ffi_rust_future_complete_i32(
            long handle,byte[][] uniffi_out_err);

    public static native void ffi_bridge_ffi_rust_future_poll_u64(
            long handle,
        long callback,
        long data);

    public static native void ffi_bridge_ffi_rust_future_cancel_u64(
            long handle);

    public static native void ffi_bridge_ffi_rust_future_free_u64(
            long handle);

    /**
     * u64 uses long, so Long.toUnsignedString is needed to show values above Long.MAX_VALUE
     * correctly.
     */
    public static native long ffi_bridge_ffi_rust_future_complete_u64(
            long handle,byte[][] uniffi_out_err);

    public static native void ffi_bridge_ffi_rust_future_poll_i64(
            long handle,
        long callback,
        long data);

    public static native void ffi_bridge_ffi_rust_future_cancel_i64(
            long handle);

    public static native void ffi_bridge_ffi_rust_future_free_i64(
            long handle);

    public static native long ffi_bridge_ffi_rust_future_complete_i64(
            long handle,byte[][] uniffi_out_err);

    public static native void ffi_bridge_ffi_rust_future_poll_f32(
            long handle,
        long callback,
        long data);

    public static native void ffi_bridge_ffi_rust_future_cancel_f32(
            long handle);

    public static native void ffi_bridge_ffi_rust_future_free_f32(
            long handle);

    public static native float ffi_bridge_ffi_rust_future_complete_f32(
            long handle,byte[][] uniffi_out_err);

    public static native void ffi_bridge_ffi_rust_future_poll_f64(
            long handle,
        long callback,
        long data);

    public static native void ffi_bridge_ffi_rust_future_cancel_f64(
            long handle);

    public static native void ffi_bridge_ffi_rust_future_free_f64(
            long handle);

    public static native double ffi_bridge_ffi_rust_future_complete_f64(
            long handle,byte[][] uniffi_out_err);

    public static native void ffi_bridge_ffi_rust_future_poll_pointer(
            long handle,
        long callback,
        long data);

    public static native void ffi_bridge_ffi_rust_future_cancel_pointer(
            long handle);

    public static native void ffi_bridge_ffi_rust_future_free_pointer(
            long handle);

    /**
     * pointer futures complete with a long, the same width used for object handles throughout this
     * class.
     */
    public static native long ffi_bridge_ffi_rust_future_complete_pointer(
            long handle,byte[][] uniffi_out_err);

    public static native void ffi_bridge_ffi_rust_future_poll_rust_buffer(
            long handle,
        long callback,
        long data);

    public static native void ffi_bridge_ffi_rust_future_cancel_rust_buffer(
            long handle);

    public static native void ffi_bridge_ffi_rust_future_free_rust_buffer(
            long handle);

    /**
     * rust_buffer futures complete with a byte array, matching the byte[] buffer form of the
     * rustbuffer functions.
     */
    public static native byte[] ffi_bridge_ffi_rust_future_complete_rust_buffer(
            long handle,byte[][] uniffi_out_err);

    public static native void ffi_bridge_ffi_rust_future_poll_void(
            long handle,
        long callback,
        long data);

    public static native void ffi_bridge_ffi_rust_future_cancel_void(
            long handle);

    public static native void ffi_bridge_ffi_rust_future_free_void(
            long handle);

    /**
     * complete returns nothing here, so only the status array tells success from failure.
     */
    public static native void ffi_bridge_ffi_rust_future_complete_void(
            long handle,byte[][] uniffi_out_err);

    public static native void uniffi_bridge_ffi_fn_init_callback_vtable_businesspayportalcallback(
            Class<UniffiVTableCallbackInterfaceBusinessPayPortalCallback> vtableCallback);

    public static native void uniffi_bridge_ffi_fn_init_callback_vtable_ibusinesspayportal(
            Class<UniffiVTableCallbackInterfaceIBusinessPayPortal> vtableCallback);

    public static native void uniffi_bridge_ffi_fn_init_callback_vtable_paybridgepage(
            Class<UniffiVTableCallbackInterfacePayBridgePage> vtableCallback);

    /**
     * Each checksum function takes no arguments and no status array, so it cannot report failure;
     * it only returns a short tied to the named function or method.
     */
    public static native short uniffi_bridge_ffi_checksum_func_call_business_pay_portal();

    public static native short uniffi_bridge_ffi_checksum_func_init_pay_portal();

    public static native short uniffi_bridge_ffi_checksum_func_set_business_pay_portal_trait();

    public static native short uniffi_bridge_ffi_checksum_method_businesspayportalcallback_on_processed();

    public static native short uniffi_bridge_ffi_checksum_method_paybridgepage_finish();

    public static native short uniffi_bridge_ffi_checksum_method_paybridgepage_open();

    public static native short uniffi_bridge_ffi_checksum_method_paybridgepage_run_on_ui_thread();

    public static native short uniffi_bridge_ffi_checksum_method_threadrunnable_run();

    /**
     * Returns an int for the whole library rather than for one function, again without a status
     * array.
     */
    public static native int ffi_bridge_ffi_uniffi_contract_version();

    /**
     * Chooses the Cleaner stored in runtime: the result of a PatchProxy replacement when one is
     * installed, otherwise a new CleanerImpl.
     */
    private static Cleaner getRuntime() {
        Object[] args = new Object[]{};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "1942a35637072a34ec24752a8a0340aa", 4611686018427387904L)) {
            return (Cleaner) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "1942a35637072a34ec24752a8a0340aa");
        } else {
            return new CleanerImpl();
        }
    }
}
