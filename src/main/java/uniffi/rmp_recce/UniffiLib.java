/*
 * Declares the JNI functions of the native library and holds the package's shared cleaner. Loading
 * the class runs the static block, which loads the library, registers the RecceConfig callback
 * vtable and creates the cleaner in that order, before any native method or UniffiLib.cleaner can
 * be used. The declarations fall into RustBuffer helpers, poll, cancel, free and complete calls
 * for each future result type, RecceConfig handle and method calls, and checksums.
 */
package uniffi.rmp_recce;

import com.meituan.android.paladin.Paladin;

final class UniffiLib {
    static {
        // The name is wrapped in a trace call before loading; loading must come first because the
        // next line already calls a native method.
        System.loadLibrary(Paladin.trace("offline_rs_ffi_jni"));
        // Hands the vtable class to the native side through
        // uniffi_rmp_recce_fn_init_callback_vtable_recceconfig.
        UniffiVTableCallbackInterfaceRecceConfig.register();
        // Set last in the static block; the field below has no initializer, so this value stays,
        // and RecceConfigImpl's constructor registers with it.
        cleaner = new CleanerImpl();
    }

    /**
     * Shared by every RecceConfigImpl to schedule the native free of its handle.
     */
    static Cleaner cleaner;

    /**
     * Builds a separate CleanerImpl, independent of the shared cleaner field.
     */
    private static Cleaner createCleaner() {
        return new CleanerImpl();
    }

    /**
     * RustBuffer helpers pass buffers as Java byte arrays; those that can fail take a byte[][]
     * status slot, like the object calls further down.
     */
    static native void ffi_rmp_recce_rustbuffer_free(byte[] buf, byte[][] out_status);

    static native byte[] ffi_rmp_recce_rustbuffer_reserve(byte[] buf, long additional, byte[][] out_status);

    static native byte[] ffi_rmp_recce_rustbuffer_alloc(long size, byte[][] out_status);

    static native byte[] ffi_rmp_recce_rustbuffer_from_bytes(ForeignBytes.ByValue bytes, byte[][] out_status);

    /**
     * Each future result type gets the same four calls: poll with callback data and a callback
     * handle, cancel, free, and complete, which takes a status slot and returns the value in the
     * Java primitive of the same width.
     */
    static native void ffi_rmp_recce_rust_future_poll_u8(long handle, long callbackData, long callbackHandle);

    static native void ffi_rmp_recce_rust_future_cancel_u8(long handle);

    static native void ffi_rmp_recce_rust_future_free_u8(long handle);

    /**
     * u8 comes back as a signed Java byte, so a native 200 reads as -56 unless masked with & 0xFF.
     */
    static native byte ffi_rmp_recce_rust_future_complete_u8(long handle, byte[][] out_status);

    static native void ffi_rmp_recce_rust_future_poll_i8(long handle, long callbackData, long callbackHandle);

    static native void ffi_rmp_recce_rust_future_cancel_i8(long handle);

    static native void ffi_rmp_recce_rust_future_free_i8(long handle);

    static native byte ffi_rmp_recce_rust_future_complete_i8(long handle, byte[][] out_status);

    static native void ffi_rmp_recce_rust_future_poll_u16(long handle, long callbackData, long callbackHandle);

    static native void ffi_rmp_recce_rust_future_cancel_u16(long handle);

    static native void ffi_rmp_recce_rust_future_free_u16(long handle);

    static native short ffi_rmp_recce_rust_future_complete_u16(long handle, byte[][] out_status);

    static native void ffi_rmp_recce_rust_future_poll_i16(long handle, long callbackData, long callbackHandle);

    static native void ffi_rmp_recce_rust_future_cancel_i16(long handle);

    static native void ffi_rmp_recce_rust_future_free_i16(long handle);

    static native short ffi_rmp_recce_rust_future_complete_i16(long handle, byte[][] out_status);

    static native void ffi_rmp_recce_rust_future_poll_u32(long handle, long callbackData, long callbackHandle);

    static native void ffi_rmp_recce_rust_future_cancel_u32(long handle);

    static native void ffi_rmp_recce_rust_future_free_u32(long handle);

    /**
     * u32 shares int with i32; a native 3000000000 reads as -1294967296.
     */
    static native int ffi_rmp_recce_rust_future_complete_u32(long handle, byte[][] out_status);

    static native void ffi_rmp_recce_rust_future_poll_i32(long handle, long callbackData, long callbackHandle);

    static native void ffi_rmp_recce_rust_future_cancel_i32(long handle);

    static native void ffi_rmp_recce_rust_future_free_i32(long handle);

    static native int ffi_rmp_recce_rust_future_complete_i32(long handle, byte[][] out_status);

    static native void ffi_rmp_recce_rust_future_poll_u64(long handle, long callbackData, long callbackHandle);

    static native void ffi_rmp_recce_rust_future_cancel_u64(long handle);

    static native void ffi_rmp_recce_rust_future_free_u64(long handle);

    /**
     * u64 shares long with i64, so values above Long.MAX_VALUE read as negative.
     */
    static native long ffi_rmp_recce_rust_future_complete_u64(long handle, byte[][] out_status);

    static native void ffi_rmp_recce_rust_future_poll_i64(long handle, long callbackData, long callbackHandle);

    static native void ffi_rmp_recce_rust_future_cancel_i64(long handle);

    static native void ffi_rmp_recce_rust_future_free_i64(long handle);

    static native long ffi_rmp_recce_rust_future_complete_i64(long handle, byte[][] out_status);

    static native void ffi_rmp_recce_rust_future_poll_f32(long handle, long callbackData, long callbackHandle);

    static native void ffi_rmp_recce_rust_future_cancel_f32(long handle);

    static native void ffi_rmp_recce_rust_future_free_f32(long handle);

    static native float ffi_rmp_recce_rust_future_complete_f32(long handle, byte[][] out_status);

    static native void ffi_rmp_recce_rust_future_poll_f64(long handle, long callbackData, long callbackHandle);

    static native void ffi_rmp_recce_rust_future_cancel_f64(long handle);

    static native void ffi_rmp_recce_rust_future_free_f64(long handle);

    static native double ffi_rmp_recce_rust_future_complete_f64(long handle, byte[][] out_status);

    static native void ffi_rmp_recce_rust_future_poll_pointer(long handle, long callbackData,
            long callbackHandle);

    static native void ffi_rmp_recce_rust_future_cancel_pointer(long handle);

    static native void ffi_rmp_recce_rust_future_free_pointer(long handle);

    /**
     * Pointer results arrive as long, the same type used for object handles below.
     */
    static native long ffi_rmp_recce_rust_future_complete_pointer(long handle, byte[][] out_status);

    static native void ffi_rmp_recce_rust_future_poll_rust_buffer(long handle, long callbackData,
            long callbackHandle);

    static native void ffi_rmp_recce_rust_future_cancel_rust_buffer(long handle);

    static native void ffi_rmp_recce_rust_future_free_rust_buffer(long handle);

    /**
     * Buffer results arrive as a byte array, as the RecceConfig getters' results do.
     */
    static native byte[] ffi_rmp_recce_rust_future_complete_rust_buffer(long handle, byte[][] out_status);

    static native void ffi_rmp_recce_rust_future_poll_void(long handle, long callbackData, long callbackHandle);

    static native void ffi_rmp_recce_rust_future_cancel_void(long handle);

    static native void ffi_rmp_recce_rust_future_free_void(long handle);

    /**
     * The void variant yields no value; only the status slot reports the outcome.
     */
    static native void ffi_rmp_recce_rust_future_complete_void(long handle, byte[][] out_status);

    /**
     * Takes no status slot, unlike the calls that can fail.
     */
    static native int ffi_rmp_recce_uniffi_contract_version();

    /**
     * Returns a new handle for ptr; RecceConfigImpl.cloneHandle calls it before every method call.
     */
    static native long uniffi_rmp_recce_fn_clone_recceconfig(long ptr, byte[][] out_status);

    /**
     * Called by RecceConfigImpl's FreeHandleRunnable, which never passes a zero handle.
     */
    static native void uniffi_rmp_recce_fn_free_recceconfig(long ptr, byte[][] out_status);

    /**
     * Takes the Class object itself, so the native side gets the vtable type rather than an
     * instance.
     */
    static native void uniffi_rmp_recce_fn_init_callback_vtable_recceconfig(
            Class<UniffiVTableCallbackInterfaceRecceConfig> vtable);

    /**
     * Takes the config as a long handle plus a status slot.
     */
    static native void uniffi_rmp_recce_fn_func_recce_config_init(long recceConfig, byte[][] out_status);

    /**
     * Each getter takes the cloned handle and returns bytes that RecceConfigImpl lifts with the
     * converter for its result type.
     */
    static native byte[] uniffi_rmp_recce_fn_method_recceconfig_get_app_name(long ptr, byte[][] out_status);

    static native byte[] uniffi_rmp_recce_fn_method_recceconfig_get_recce_region(long ptr, byte[][] out_status);

    static native byte[] uniffi_rmp_recce_fn_method_recceconfig_get_user_id(long ptr, byte[][] out_status);

    static native byte[] uniffi_rmp_recce_fn_method_recceconfig_get_city_id(long ptr, byte[][] out_status);

    static native byte[] uniffi_rmp_recce_fn_method_recceconfig_get_recce_sdk_version(long ptr,
            byte[][] out_status);

    static native byte[] uniffi_rmp_recce_fn_method_recceconfig_get_prop_major_version(long ptr,
            byte[][] out_status);

    static native byte[] uniffi_rmp_recce_fn_method_recceconfig_get_prop_minor_version(long ptr,
            byte[][] out_status);

    static native byte[] uniffi_rmp_recce_fn_method_recceconfig_get_uuid(long ptr, byte[][] out_status);

    static native byte[] uniffi_rmp_recce_fn_method_recceconfig_get_device_model(long ptr, byte[][] out_status);

    /**
     * is_debug alone among the getters returns a single byte rather than an array.
     */
    static native byte uniffi_rmp_recce_fn_method_recceconfig_is_debug(long ptr, byte[][] out_status);

    /**
     * Checksum functions take no arguments and return a short, one per RecceConfig method and one
     * for recce_config_init.
     */
    static native short uniffi_rmp_recce_checksum_method_recceconfig_get_app_name();

    static native short uniffi_rmp_recce_checksum_method_recceconfig_get_recce_region();

    static native short uniffi_rmp_recce_checksum_method_recceconfig_get_user_id();

    static native short uniffi_rmp_recce_checksum_method_recceconfig_get_city_id();

    static native short uniffi_rmp_recce_checksum_method_recceconfig_get_recce_sdk_version();

    static native short uniffi_rmp_recce_checksum_method_recceconfig_get_prop_major_version();

    static native short uniffi_rmp_recce_checksum_method_recceconfig_get_prop_minor_version();

    static native short uniffi_rmp_recce_checksum_method_recceconfig_get_uuid();

    static native short uniffi_rmp_recce_checksum_method_recceconfig_get_device_model();

    static native short uniffi_rmp_recce_checksum_method_recceconfig_is_debug();

    static native short uniffi_rmp_recce_checksum_func_recce_config_init();

}
