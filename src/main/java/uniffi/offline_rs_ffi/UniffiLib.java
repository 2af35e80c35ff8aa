/*
 * Declares the JNI entry points into the native library and prepares them on first use. The static
 * block loads the library, installs the six callback tables so the native side can reach Java
 * objects, and then creates the scheduler. The natives fall into groups: contract and checksum
 * queries, clone/free per object type, two top-level functions, vtable setup, interface methods,
 * buffer helpers and per-type future operations. Strings, records, maps and lists cross as byte[],
 * booleans as byte, and objects and callbacks as long. Many calls take a one-slot byte[][] status
 * array.
 */
package uniffi.offline_rs_ffi;

import com.meituan.android.paladin.Paladin;

final class UniffiLib {
    /**
     * Assigned exactly once, at the end of the static block, to a UniffiCleanerImpl.
     */
    static Scheduler2 scheduler;

    static {
        // The library must load first, because each register call below is itself a native call
        // and would otherwise throw UnsatisfiedLinkError.
        System.loadLibrary(Paladin.trace("offline_rs_ffi_jni"));
        // The static block runs once, when UniffiLib is first used, so all six tables are
        // installed before any other native method here can be called from Java.
        UniffiVTableCallbackInterfaceAndroidAssets.register();
        UniffiVTableCallbackInterfaceAndroidAssetsReadCallback.register();
        UniffiVTableCallbackInterfaceIOfflineCallback.register();
        UniffiVTableCallbackInterfaceIRecceOfflineInstance.register();
        UniffiVTableCallbackInterfaceOfflineLoaderCreator.register();
        UniffiVTableCallbackInterfaceOfflineReporter.register();
        scheduler = new UniffiCleanerImpl();
    }

    private static Scheduler2 createScheduler() {
        return new UniffiCleanerImpl();
    }

    // Integrity check functions
    static native int ffi_offline_rs_ffi_uniffi_contract_version();

    /**
     * Each checksum is a 16-bit short, matched by name to one interface method or top-level
     * function.
     */
    static native short uniffi_offline_rs_ffi_checksum_method_androidassets_read_assets();

    static native short uniffi_offline_rs_ffi_checksum_method_androidassets_read_assets_available();

    static native short uniffi_offline_rs_ffi_checksum_method_androidassetsreadcallback_callback();

    static native short uniffi_offline_rs_ffi_checksum_method_iofflinecallback_on_response();

    static native short uniffi_offline_rs_ffi_checksum_method_irecceofflineinstance_get_resource_path();

    static native short uniffi_offline_rs_ffi_checksum_method_irecceofflineinstance_prefetch();

    static native short uniffi_offline_rs_ffi_checksum_method_irecceofflineinstance_check_bundle_cache();

    static native short uniffi_offline_rs_ffi_checksum_method_offlineloadercreator_create_offline_instance_ffi();

    static native short uniffi_offline_rs_ffi_checksum_method_offlinereporter_single_report_lx();

    static native short uniffi_offline_rs_ffi_checksum_method_offlinereporter_single_report_raptor();

    static native short uniffi_offline_rs_ffi_checksum_func_get_offline_loader_creator();

    static native short uniffi_offline_rs_ffi_checksum_func_set_android_assets();

    /**
     * Each of the six object types has a clone that returns a new long from a long pointer, and a
     * free that takes one.
     */
    static native long uniffi_offline_rs_ffi_fn_clone_androidassets(long ptr, byte[][] call_status);

    static native long uniffi_offline_rs_ffi_fn_clone_androidassetsreadcallback(long ptr, byte[][] call_status);

    static native long uniffi_offline_rs_ffi_fn_clone_iofflinecallback(long ptr, byte[][] call_status);

    static native long uniffi_offline_rs_ffi_fn_clone_irecceofflineinstance(long ptr, byte[][] call_status);

    static native long uniffi_offline_rs_ffi_fn_clone_offlineloadercreator(long ptr, byte[][] call_status);

    static native long uniffi_offline_rs_ffi_fn_clone_offlinereporter(long ptr, byte[][] call_status);

    static native void uniffi_offline_rs_ffi_fn_free_androidassets(long ptr, byte[][] call_status);

    static native void uniffi_offline_rs_ffi_fn_free_androidassetsreadcallback(long ptr, byte[][] call_status);

    static native void uniffi_offline_rs_ffi_fn_free_iofflinecallback(long ptr, byte[][] call_status);

    static native void uniffi_offline_rs_ffi_fn_free_irecceofflineinstance(long ptr, byte[][] call_status);

    static native void uniffi_offline_rs_ffi_fn_free_offlineloadercreator(long ptr, byte[][] call_status);

    static native void uniffi_offline_rs_ffi_fn_free_offlinereporter(long ptr, byte[][] call_status);

    /**
     * The loader creator comes back as a long, and set_android_assets takes its assets callback as
     * a long in the same way.
     */
    static native long uniffi_offline_rs_ffi_fn_func_get_offline_loader_creator(byte[][] call_status);

    static native void uniffi_offline_rs_ffi_fn_func_set_android_assets(long assetsCallback, byte[][] call_status);

    /**
     * Each init function receives the Class of the matching UniffiVTableCallbackInterface class,
     * whose static methods are named like these natives (read_assets, on_response, uniffifree and
     * so on).
     */
    static native void uniffi_offline_rs_ffi_fn_init_callback_vtable_androidassets(
            Class<UniffiVTableCallbackInterfaceAndroidAssets> vtable);

    static native void uniffi_offline_rs_ffi_fn_init_callback_vtable_androidassetsreadcallback(
            Class<UniffiVTableCallbackInterfaceAndroidAssetsReadCallback> vtable);

    static native void uniffi_offline_rs_ffi_fn_init_callback_vtable_iofflinecallback(
            Class<UniffiVTableCallbackInterfaceIOfflineCallback> vtable);

    static native void uniffi_offline_rs_ffi_fn_init_callback_vtable_irecceofflineinstance(
            Class<UniffiVTableCallbackInterfaceIRecceOfflineInstance> vtable);

    static native void uniffi_offline_rs_ffi_fn_init_callback_vtable_offlineloadercreator(
            Class<UniffiVTableCallbackInterfaceOfflineLoaderCreator> vtable);

    static native void uniffi_offline_rs_ffi_fn_init_callback_vtable_offlinereporter(
            Class<UniffiVTableCallbackInterfaceOfflineReporter> vtable);

    /**
     * Interface methods take the object pointer first; a callback argument is passed as a long.
     */
    static native void uniffi_offline_rs_ffi_fn_method_androidassets_read_assets(long ptr,
            long callback,
            byte[][] call_status);

    /**
     * The file list returns as a byte[]; the callback side of the same method lowers its list with
     * FfiConverterSequenceTypeAssetsFile.
     */
    static native byte[] uniffi_offline_rs_ffi_fn_method_androidassets_read_assets_available(long ptr,
            byte[] folder,
            byte[][] call_status);

    static native void uniffi_offline_rs_ffi_fn_method_androidassetsreadcallback_callback(long ptr, byte[] arg0,
            byte[][] call_status);

    /**
     * success is a boolean carried in one byte, the form that FfiConverterBoolean lifts and lowers
     * in the callback classes.
     */
    static native void uniffi_offline_rs_ffi_fn_method_iofflinecallback_on_response(long ptr, byte success,
            byte[] offlineResource,
            byte[][] call_status);

    static native void uniffi_offline_rs_ffi_fn_method_irecceofflineinstance_get_resource_path(long ptr,
            byte[] info, byte[] params,
            long callback,
            byte[][] call_status);

    static native void uniffi_offline_rs_ffi_fn_method_irecceofflineinstance_prefetch(long ptr,
            byte[][] call_status);

    static native byte uniffi_offline_rs_ffi_fn_method_irecceofflineinstance_check_bundle_cache(long ptr,
            byte[] bundle_id,
            byte[] variant,
            byte[][] call_status);

    /**
     * reporter is an optional value in byte[] form, matching
     * FfiConverterOptionalTypeOfflineReporter on the callback side; the new instance returns as a
     * long.
     */
    static native long uniffi_offline_rs_ffi_fn_method_offlineloadercreator_create_offline_instance_ffi(long ptr,
            byte[] reporter,
            byte[][] call_status);

    /**
     * name, tags and value travel as byte[]; the callback side reads them as a string, a string
     * map and an optional float.
     */
    static native void uniffi_offline_rs_ffi_fn_method_offlinereporter_single_report_lx(long ptr, byte[] name,
            byte[] tags, byte[] value,
            byte[][] call_status);

    static native void uniffi_offline_rs_ffi_fn_method_offlinereporter_single_report_raptor(long ptr, byte[] name,
            byte[] tags, byte[] value,
            byte[][] call_status);

    /**
     * On the Java side a native buffer is a byte[]: alloc takes a long size, from_bytes takes a
     * ForeignBytes.ByValue, and reserve takes a buffer plus an additional count and returns a
     * byte[].
     */
    static native byte[] ffi_offline_rs_ffi_rustbuffer_alloc(long size, byte[][] call_status);

    static native byte[] ffi_offline_rs_ffi_rustbuffer_from_bytes(ForeignBytes.ByValue bytes, byte[][] call_status);

    static native void ffi_offline_rs_ffi_rustbuffer_free(byte[] buf, byte[][] call_status);

    static native byte[] ffi_offline_rs_ffi_rustbuffer_reserve(byte[] buf, long additional, byte[][] call_status);

    /**
     * Every result type repeats the same four shapes: poll takes a future handle plus a callback
     * and its data as longs, cancel and free take only the handle, and complete takes the status
     * array and returns the value.
     */
    static native void ffi_offline_rs_ffi_rust_future_poll_u8(long handle, long callback, long callback_data);

    static native void ffi_offline_rs_ffi_rust_future_cancel_u8(long handle);

    static native void ffi_offline_rs_ffi_rust_future_free_u8(long handle);

    /**
     * Java has no unsigned types, so a u8 of 200 arrives as byte -56, and Byte.toUnsignedInt turns
     * it back into 200.
     */
    static native byte ffi_offline_rs_ffi_rust_future_complete_u8(long handle, byte[][] call_status);

    static native void ffi_offline_rs_ffi_rust_future_poll_i8(long handle, long callback, long callback_data);

    static native void ffi_offline_rs_ffi_rust_future_cancel_i8(long handle);

    static native void ffi_offline_rs_ffi_rust_future_free_i8(long handle);

    static native byte ffi_offline_rs_ffi_rust_future_complete_i8(long handle, byte[][] call_status);

    static native void ffi_offline_rs_ffi_rust_future_poll_u16(long handle, long callback, long callback_data);

    static native void ffi_offline_rs_ffi_rust_future_cancel_u16(long handle);

    static native void ffi_offline_rs_ffi_rust_future_free_u16(long handle);

    /**
     * A u16 of 40000 likewise arrives as short -25536; Short.toUnsignedInt restores 40000.
     */
    static native short ffi_offline_rs_ffi_rust_future_complete_u16(long handle, byte[][] call_status);

    static native void ffi_offline_rs_ffi_rust_future_poll_i16(long handle, long callback, long callback_data);

    static native void ffi_offline_rs_ffi_rust_future_cancel_i16(long handle);

    static native void ffi_offline_rs_ffi_rust_future_free_i16(long handle);

    static native short ffi_offline_rs_ffi_rust_future_complete_i16(long handle, byte[][] call_status);

    static native void ffi_offline_rs_ffi_rust_future_poll_u32(long handle, long callback, long callback_data);

    static native void ffi_offline_rs_ffi_rust_future_cancel_u32(long handle);

    static native void ffi_offline_rs_ffi_rust_future_free_u32(long handle);

    /**
     * u32 values above 2147483647 read as negative ints; Integer.toUnsignedLong recovers them.
     */
    static native int ffi_offline_rs_ffi_rust_future_complete_u32(long handle, byte[][] call_status);

    static native void ffi_offline_rs_ffi_rust_future_poll_i32(long handle, long callback, long callback_data);

    static native void ffi_offline_rs_ffi_rust_future_cancel_i32(long handle);

    static native void ffi_offline_rs_ffi_rust_future_free_i32(long handle);

    static native int ffi_offline_rs_ffi_rust_future_complete_i32(long handle, byte[][] call_status);

    static native void ffi_offline_rs_ffi_rust_future_poll_u64(long handle, long callback, long callback_data);

    static native void ffi_offline_rs_ffi_rust_future_cancel_u64(long handle);

    static native void ffi_offline_rs_ffi_rust_future_free_u64(long handle);

    /**
     * u64 shares long with i64, so values from 2^63 upward read as negative; Long.toUnsignedString
     * prints them correctly.
     */
    static native long ffi_offline_rs_ffi_rust_future_complete_u64(long handle, byte[][] call_status);

    static native void ffi_offline_rs_ffi_rust_future_poll_i64(long handle, long callback, long callback_data);

    static native void ffi_offline_rs_ffi_rust_future_cancel_i64(long handle);

    static native void ffi_offline_rs_ffi_rust_future_free_i64(long handle);

    static native long ffi_offline_rs_ffi_rust_future_complete_i64(long handle, byte[][] call_status);

    static native void ffi_offline_rs_ffi_rust_future_poll_f32(long handle, long callback, long callback_data);

    static native void ffi_offline_rs_ffi_rust_future_cancel_f32(long handle);

    static native void ffi_offline_rs_ffi_rust_future_free_f32(long handle);

    static native float ffi_offline_rs_ffi_rust_future_complete_f32(long handle, byte[][] call_status);

    static native void ffi_offline_rs_ffi_rust_future_poll_f64(long handle, long callback, long callback_data);

    static native void ffi_offline_rs_ffi_rust_future_cancel_f64(long handle);

    static native void ffi_offline_rs_ffi_rust_future_free_f64(long handle);

    static native double ffi_offline_rs_ffi_rust_future_complete_f64(long handle, byte[][] call_status);

    static native void ffi_offline_rs_ffi_rust_future_poll_pointer(long handle, long callback, long callback_data);

    static native void ffi_offline_rs_ffi_rust_future_cancel_pointer(long handle);

    static native void ffi_offline_rs_ffi_rust_future_free_pointer(long handle);

    static native long ffi_offline_rs_ffi_rust_future_complete_pointer(long handle, byte[][] call_status);

    static native void ffi_offline_rs_ffi_rust_future_poll_rust_buffer(long handle, long callback, long callback_data);

    static native void ffi_offline_rs_ffi_rust_future_cancel_rust_buffer(long handle);

    static native void ffi_offline_rs_ffi_rust_future_free_rust_buffer(long handle);

    /**
     * rust_buffer results arrive as byte[], the same form the buffer helpers use.
     */
    static native byte[] ffi_offline_rs_ffi_rust_future_complete_rust_buffer(long handle, byte[][] call_status);

    static native void ffi_offline_rs_ffi_rust_future_poll_void(long handle, long callback, long callback_data);

    static native void ffi_offline_rs_ffi_rust_future_cancel_void(long handle);

    static native void ffi_offline_rs_ffi_rust_future_free_void(long handle);

    /**
     * void futures still have a complete, which yields nothing but reports through the status
     * array.
     */
    static native void ffi_offline_rs_ffi_rust_future_complete_void(long handle, byte[][] call_status);
}
