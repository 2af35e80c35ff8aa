/*
 * Binds Java to the native kernel_rust library. Loading the class loads the library, registers
 * callback vtables for thirteen host interfaces, and picks the task scheduler kept in impl. The
 * rest is a flat table of static native entry points in the UniFFI naming scheme: checksum and
 * contract-version probes, RustBuffer management, per-return-type future polling, vtable
 * installation, init functions that hand host handles to the library, and clone/free/method groups
 * for each object interface. Many calls end with an outStatus array through which the native side
 * reports the call's status.
 */
package com.meituan.android.pay.uniffi.kernel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Holds only static members. All of its state is the two static fields below plus the native
 * library loaded in the static initializer.
 */
public final class UniffiLib {

    /**
     * Patch hook consulted by getImpl. When PatchProxy reports support for that method, the
     * patched body replaces the default one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set once during class initialization. It is public and non-final, so it can be reassigned
     * afterwards.
     */
    public static TaskScheduler impl;

    // A hot patch may supply the scheduler; otherwise the default dispatcher is used.
    private static TaskScheduler getImpl() {
        // The array is empty because getImpl takes no parameters, and PatchProxy receives the
        // intercepted method's arguments in this form.
        Object[] os = new Object[0];
        // Copied to a local so that the support check and the dispatch below use the same value
        // even if the static field changes between them.
        ChangeQuickRedirect changeQuickRedirect = UniffiLib.changeQuickRedirect;
        // The method is static, so the target object is null and the static flag is true. The
        // string and long arguments identify this method to the patch lookup.
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "40d7eff52fa3d0b0ac9462402000eb3b",
                4611686018427387904L)) {
            // The patched result is cast to TaskScheduler. Because getImpl runs inside the static
            // initializer, a patch returning another type would throw here and fail class
            // initialization.
            return (TaskScheduler) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "40d7eff52fa3d0b0ac9462402000eb3b");
        }
        // Creates a new instance per call. getImpl is private and called only from the static
        // initializer, so one dispatcher is created per class load.
        return new DefaultDispatcher();
    }

    static {
        Paladin.record(-421096601974403418L);
        // This must come before every other step. Every method below is native, and calling one
        // before the library is loaded fails with UnsatisfiedLinkError. If loading fails, class
        // initialization fails and later uses of the class fail too.
        System.loadLibrary(Paladin.trace("kernel_rust"));
        // Registration follows the library load, so any native call these helpers make can link.
        // Each of the thirteen interfaces is registered once per class load, in this fixed order.
        UniffiVTableCallbackInterfaceIDebug.register();
        UniffiVTableCallbackInterfaceIEnvInfo.register();
        UniffiVTableCallbackInterfaceIExceptionReporter.register();
        UniffiVTableCallbackInterfaceIHorn.register();
        UniffiVTableCallbackInterfaceILogan.register();
        UniffiVTableCallbackInterfaceINetwork.register();
        UniffiVTableCallbackInterfaceIRaptor.register();
        UniffiVTableCallbackInterfaceIRouter.register();
        UniffiVTableCallbackInterfaceISntp.register();
        UniffiVTableCallbackInterfaceIStatistics.register();
        UniffiVTableCallbackInterfaceIStorage.register();
        UniffiVTableCallbackInterfaceITimer.register();
        UniffiVTableCallbackInterfaceIddd.register();

        // Assigned last, so impl stays null until the library has loaded and every vtable
        // registration has returned. Code reading impl from inside a register() call would see
        // null.
        impl = getImpl();
    }

    /**
     * In UniFFI, each checksum probe returns a 16-bit value derived from the matching exported
     * function's signature. The binding layer compares it with the value it was generated against,
     * to detect a library built from a different interface definition. These probes take no status
     * array.
     */
    public static native short uniffi_kernel_rust_checksum_func_init();

    public static native short uniffi_kernel_rust_checksum_func_init_ddd();

    public static native short uniffi_kernel_rust_checksum_func_init_debug();

    public static native short uniffi_kernel_rust_checksum_func_init_env_info();

    public static native short uniffi_kernel_rust_checksum_func_init_exception_reporter();

    public static native short uniffi_kernel_rust_checksum_func_init_horn();

    public static native short uniffi_kernel_rust_checksum_func_init_logan();

    public static native short uniffi_kernel_rust_checksum_func_init_network();

    public static native short uniffi_kernel_rust_checksum_func_init_raptor();

    public static native short uniffi_kernel_rust_checksum_func_init_router();

    public static native short uniffi_kernel_rust_checksum_func_init_sntp();

    public static native short uniffi_kernel_rust_checksum_func_init_statistics();

    public static native short uniffi_kernel_rust_checksum_func_init_storage();

    public static native short uniffi_kernel_rust_checksum_func_init_timer();

    /**
     * Method checksums follow the same pattern, one per interface method. This includes the
     * callback-interface methods on_response, on_changed, on_success, on_fail and on_fire.
     */
    public static native short uniffi_kernel_rust_checksum_method_iddd_create_ddd();

    public static native short uniffi_kernel_rust_checksum_method_iddd_fetch_resource();

    public static native short uniffi_kernel_rust_checksum_method_iddd_load_preset_resources();

    public static native short uniffi_kernel_rust_checksum_method_iddd_load_resource();

    public static native short uniffi_kernel_rust_checksum_method_iddd_set_test_env();

    public static native short uniffi_kernel_rust_checksum_method_idddcallback_on_response();

    public static native short uniffi_kernel_rust_checksum_method_idebug_fin_log();

    public static native short uniffi_kernel_rust_checksum_method_idebug_log();

    public static native short uniffi_kernel_rust_checksum_method_idebug_toast();

    public static native short uniffi_kernel_rust_checksum_method_ienvinfo_get_env_info();

    public static native short uniffi_kernel_rust_checksum_method_iexceptionreporter_report();

    public static native short uniffi_kernel_rust_checksum_method_ihorn_access_cached();

    public static native short uniffi_kernel_rust_checksum_method_ihorn_access_cached_sync();

    public static native short uniffi_kernel_rust_checksum_method_ihorn_access_cached_with_timeout();

    public static native short uniffi_kernel_rust_checksum_method_ihorn_register_key();

    public static native short uniffi_kernel_rust_checksum_method_ihorn_set_debug();

    public static native short uniffi_kernel_rust_checksum_method_ihorncallback_on_changed();

    public static native short uniffi_kernel_rust_checksum_method_ilogan_log();

    public static native short uniffi_kernel_rust_checksum_method_inetwork_request();

    public static native short uniffi_kernel_rust_checksum_method_iraptor_report();

    public static native short uniffi_kernel_rust_checksum_method_irequestcallback_on_fail();

    public static native short uniffi_kernel_rust_checksum_method_irequestcallback_on_success();

    public static native short uniffi_kernel_rust_checksum_method_irouter_open();

    public static native short uniffi_kernel_rust_checksum_method_isntp_current_time_millis();

    public static native short uniffi_kernel_rust_checksum_method_istatistics_report_mc();

    public static native short uniffi_kernel_rust_checksum_method_istatistics_report_mv();

    public static native short uniffi_kernel_rust_checksum_method_istatistics_report_pv();

    public static native short uniffi_kernel_rust_checksum_method_istatistics_report_sc();

    public static native short uniffi_kernel_rust_checksum_method_istatistics_set_tag();

    public static native short uniffi_kernel_rust_checksum_method_istorage_create_storage();

    public static native short uniffi_kernel_rust_checksum_method_istorage_get_all_keys();

    public static native short uniffi_kernel_rust_checksum_method_istorage_get_bool();

    public static native short uniffi_kernel_rust_checksum_method_istorage_get_channel_path();

    public static native short uniffi_kernel_rust_checksum_method_istorage_get_data_from_web();

    public static native short uniffi_kernel_rust_checksum_method_istorage_get_int();

    public static native short uniffi_kernel_rust_checksum_method_istorage_get_string();

    public static native short uniffi_kernel_rust_checksum_method_istorage_remove_key();

    public static native short uniffi_kernel_rust_checksum_method_istorage_set_bool();

    public static native short uniffi_kernel_rust_checksum_method_istorage_set_data_to_web();

    public static native short uniffi_kernel_rust_checksum_method_istorage_set_int();

    public static native short uniffi_kernel_rust_checksum_method_istorage_set_string();

    public static native short uniffi_kernel_rust_checksum_method_itimer_invalid_timer();

    public static native short uniffi_kernel_rust_checksum_method_itimer_schedule();

    public static native short uniffi_kernel_rust_checksum_method_itimercallback_on_fire();

    /**
     * Returns the UniFFI contract version the library was built with. Bindings compare it with
     * their own version to reject an incompatible library before making any other call.
     */
    public static native int ffi_kernel_rust_uniffi_contract_version();

    /**
     * Requests a native buffer of size bytes. In these declarations a RustBuffer crosses the
     * boundary as a byte array rather than as a struct.
     */
    public static native byte[] ffi_kernel_rust_rustbuffer_alloc(long size, byte[][] outStatus);

    /**
     * Copies foreign bytes, passed by value as the ForeignBytes struct, into a new native buffer.
     */
    public static native byte[] ffi_kernel_rust_rustbuffer_from_bytes(ForeignBytes.ByValue bytes, byte[][] outStatus);

    /**
     * Releases a buffer obtained from alloc, from_bytes, reserve or a native return value. UniFFI
     * requires each buffer to be released exactly once.
     */
    public static native void ffi_kernel_rust_rustbuffer_free(byte[] buf, byte[][] outStatus);

    /**
     * Grows the buffer by at least additional bytes and returns the buffer to use from then on. In
     * UniFFI the buffer passed in is consumed and must not be reused.
     */
    public static native byte[] ffi_kernel_rust_rustbuffer_reserve(byte[] buf, long additional, byte[][] outStatus);

    /**
     * Async results follow one protocol per return type. Poll registers callback and callbackData,
     * which are invoked when the future can make progress. Complete is called once the future is
     * ready and yields the value and status. Free releases the handle exactly once, after complete
     * or cancel.
     */
    public static native void ffi_kernel_rust_rust_future_poll_u8(long handle, long callback, long callbackData);

    /**
     * Cancel asks the future to stop. Free is still required afterwards.
     */
    public static native void ffi_kernel_rust_rust_future_cancel_u8(long handle);

    /**
     * Both u8 and i8 results arrive as a Java byte, because Java has no unsigned types. An
     * unsigned caller reinterprets the bits, so byte -1 means u8 255.
     */
    public static native byte ffi_kernel_rust_rust_future_complete_u8(long handle, byte[][] outStatus);

    public static native void ffi_kernel_rust_rust_future_free_u8(long handle);

    public static native void ffi_kernel_rust_rust_future_poll_i8(long handle, long callback, long callbackData);

    public static native void ffi_kernel_rust_rust_future_cancel_i8(long handle);

    public static native byte ffi_kernel_rust_rust_future_complete_i8(long handle, byte[][] outStatus);

    public static native void ffi_kernel_rust_rust_future_free_i8(long handle);

    public static native void ffi_kernel_rust_rust_future_poll_u16(long handle, long callback, long callbackData);

    public static native void ffi_kernel_rust_rust_future_cancel_u16(long handle);

    /**
     * u16 and i16 share short, so u16 65535 arrives as short -1.
     */
    public static native short ffi_kernel_rust_rust_future_complete_u16(long handle, byte[][] outStatus);

    public static native void ffi_kernel_rust_rust_future_free_u16(long handle);

    public static native void ffi_kernel_rust_rust_future_poll_i16(long handle, long callback, long callbackData);

    public static native void ffi_kernel_rust_rust_future_cancel_i16(long handle);

    public static native short ffi_kernel_rust_rust_future_complete_i16(long handle, byte[][] outStatus);

    public static native void ffi_kernel_rust_rust_future_free_i16(long handle);

    public static native void ffi_kernel_rust_rust_future_poll_u32(long handle, long callback, long callbackData);

    public static native void ffi_kernel_rust_rust_future_cancel_u32(long handle);

    /**
     * u32 values above Integer.MAX_VALUE appear negative; for example, 4294967295 arrives as -1.
     */
    public static native int ffi_kernel_rust_rust_future_complete_u32(long handle, byte[][] outStatus);

    public static native void ffi_kernel_rust_rust_future_free_u32(long handle);

    public static native void ffi_kernel_rust_rust_future_poll_i32(long handle, long callback, long callbackData);

    public static native void ffi_kernel_rust_rust_future_cancel_i32(long handle);

    public static native int ffi_kernel_rust_rust_future_complete_i32(long handle, byte[][] outStatus);

    public static native void ffi_kernel_rust_rust_future_free_i32(long handle);

    public static native void ffi_kernel_rust_rust_future_poll_u64(long handle, long callback, long callbackData);

    public static native void ffi_kernel_rust_rust_future_cancel_u64(long handle);

    /**
     * u64 likewise shares long with i64, so values of 2^63 and above read as negative.
     */
    public static native long ffi_kernel_rust_rust_future_complete_u64(long handle, byte[][] outStatus);

    public static native void ffi_kernel_rust_rust_future_free_u64(long handle);

    public static native void ffi_kernel_rust_rust_future_poll_i64(long handle, long callback, long callbackData);

    public static native void ffi_kernel_rust_rust_future_cancel_i64(long handle);

    public static native long ffi_kernel_rust_rust_future_complete_i64(long handle, byte[][] outStatus);

    public static native void ffi_kernel_rust_rust_future_free_i64(long handle);

    public static native void ffi_kernel_rust_rust_future_poll_f32(long handle, long callback, long callbackData);

    public static native void ffi_kernel_rust_rust_future_cancel_f32(long handle);

    public static native float ffi_kernel_rust_rust_future_complete_f32(long handle, byte[][] outStatus);

    public static native void ffi_kernel_rust_rust_future_free_f32(long handle);

    public static native void ffi_kernel_rust_rust_future_poll_f64(long handle, long callback, long callbackData);

    public static native void ffi_kernel_rust_rust_future_cancel_f64(long handle);

    public static native double ffi_kernel_rust_rust_future_complete_f64(long handle, byte[][] outStatus);

    public static native void ffi_kernel_rust_rust_future_free_f64(long handle);

    public static native void ffi_kernel_rust_rust_future_poll_pointer(long handle, long callback, long callbackData);

    public static native void ffi_kernel_rust_rust_future_cancel_pointer(long handle);

    /**
     * Pointer results come back as long handles to native objects.
     */
    public static native long ffi_kernel_rust_rust_future_complete_pointer(long handle, byte[][] outStatus);

    public static native void ffi_kernel_rust_rust_future_free_pointer(long handle);

    public static native void ffi_kernel_rust_rust_future_poll_rust_buffer(long handle, long callback, long callbackData);

    public static native void ffi_kernel_rust_rust_future_cancel_rust_buffer(long handle);

    /**
     * Values that need serialization, such as strings or records, arrive as a RustBuffer, which is
     * a byte array here.
     */
    public static native byte[] ffi_kernel_rust_rust_future_complete_rust_buffer(long handle, byte[][] outStatus);

    public static native void ffi_kernel_rust_rust_future_free_rust_buffer(long handle);

    public static native void ffi_kernel_rust_rust_future_poll_void(long handle, long callback, long callbackData);

    public static native void ffi_kernel_rust_rust_future_cancel_void(long handle);

    /**
     * The void variant has no value to return, so complete only reports status through outStatus.
     */
    public static native void ffi_kernel_rust_rust_future_complete_void(long handle, byte[][] outStatus);

    public static native void ffi_kernel_rust_rust_future_free_void(long handle);

    /**
     * These thirteen entries mirror the thirteen register() calls in the static initializer, one
     * per callback interface. The Class argument names the Java type the native side uses for that
     * interface.
     */
    public static native void uniffi_kernel_rust_fn_init_callback_vtable_idebug(Class<UniffiVTableCallbackInterfaceIDebug> vtableCallback);

    public static native void uniffi_kernel_rust_fn_init_callback_vtable_ienvinfo(Class<UniffiVTableCallbackInterfaceIEnvInfo> vtableCallback);

    public static native void uniffi_kernel_rust_fn_init_callback_vtable_iexceptionreporter(Class<UniffiVTableCallbackInterfaceIExceptionReporter> vtableCallback);

    public static native void uniffi_kernel_rust_fn_init_callback_vtable_ihorn(Class<UniffiVTableCallbackInterfaceIHorn> vtableCallback);

    public static native void uniffi_kernel_rust_fn_init_callback_vtable_ilogan(Class<UniffiVTableCallbackInterfaceILogan> vtableCallback);

    public static native void uniffi_kernel_rust_fn_init_callback_vtable_inetwork(Class<UniffiVTableCallbackInterfaceINetwork> vtableCallback);

    public static native void uniffi_kernel_rust_fn_init_callback_vtable_iraptor(Class<UniffiVTableCallbackInterfaceIRaptor> vtableCallback);

    public static native void uniffi_kernel_rust_fn_init_callback_vtable_irouter(Class<UniffiVTableCallbackInterfaceIRouter> vtableCallback);

    public static native void uniffi_kernel_rust_fn_init_callback_vtable_isntp(Class<UniffiVTableCallbackInterfaceISntp> vtableCallback);

    public static native void uniffi_kernel_rust_fn_init_callback_vtable_istatistics(Class<UniffiVTableCallbackInterfaceIStatistics> vtableCallback);

    public static native void uniffi_kernel_rust_fn_init_callback_vtable_istorage(Class<UniffiVTableCallbackInterfaceIStorage> vtableCallback);

    public static native void uniffi_kernel_rust_fn_init_callback_vtable_itimer(Class<UniffiVTableCallbackInterfaceITimer> vtableCallback);

    public static native void uniffi_kernel_rust_fn_init_callback_vtable_iddd(Class<UniffiVTableCallbackInterfaceIddd> vtableCallback);

    /**
     * Initializes the library without a host handle. Each of the other init functions passes it
     * one host implementation as a long handle.
     */
    public static native void uniffi_kernel_rust_fn_func_init(byte[][] outStatus);

    /**
     * Any call to these functions first completes class initialization, so every vtable is
     * registered before an init function runs.
     */
    public static native void uniffi_kernel_rust_fn_func_init_ddd(long handle, byte[][] outStatus);

    public static native void uniffi_kernel_rust_fn_func_init_debug(long handle, byte[][] outStatus);

    public static native void uniffi_kernel_rust_fn_func_init_env_info(long handle, byte[][] outStatus);

    public static native void uniffi_kernel_rust_fn_func_init_exception_reporter(long handle, byte[][] outStatus);

    public static native void uniffi_kernel_rust_fn_func_init_horn(long handle, byte[][] outStatus);

    public static native void uniffi_kernel_rust_fn_func_init_logan(long handle, byte[][] outStatus);

    public static native void uniffi_kernel_rust_fn_func_init_network(long handle, byte[][] outStatus);

    public static native void uniffi_kernel_rust_fn_func_init_raptor(long handle, byte[][] outStatus);

    public static native void uniffi_kernel_rust_fn_func_init_router(long handle, byte[][] outStatus);

    public static native void uniffi_kernel_rust_fn_func_init_sntp(long handle, byte[][] outStatus);

    public static native void uniffi_kernel_rust_fn_func_init_statistics(long handle, byte[][] outStatus);

    public static native void uniffi_kernel_rust_fn_func_init_storage(long handle, byte[][] outStatus);

    public static native void uniffi_kernel_rust_fn_func_init_timer(long handle, byte[][] outStatus);

    /**
     * Object interfaces share one pattern. Clone returns a new pointer to the same native object
     * for a second owner, and free drops one owner's reference. Every method takes that pointer
     * first. A pointer passed to free must not be used again.
     */
    public static native long uniffi_kernel_rust_fn_clone_iddd(long ptr, byte[][] outStatus);

    public static native void uniffi_kernel_rust_fn_free_iddd(long ptr, byte[][] outStatus);

    /**
     * Strings such as path travel as serialized byte arrays. create_ddd returns nothing, so only
     * outStatus can report a failure.
     */
    public static native void uniffi_kernel_rust_fn_method_iddd_create_ddd(long ptr, byte[] path, byte[][] outStatus);

    /**
     * The result does not come back as a return value. It arrives later through the callback
     * object that callbackHandle stands for.
     */
    public static native void uniffi_kernel_rust_fn_method_iddd_fetch_resource(long ptr, byte[] path, byte[] domain, byte[] namespace, long callbackHandle, byte[][] outStatus);

    public static native void uniffi_kernel_rust_fn_method_iddd_load_preset_resources(long ptr, byte[] jsonString, long callbackHandle, byte[][] outStatus);

    public static native void uniffi_kernel_rust_fn_method_iddd_load_resource(long ptr, byte[] path, byte[] namespace, int version, long callbackHandle, byte[][] outStatus);

    /**
     * Booleans cross as a byte, which UniFFI encodes as 0 for false and 1 for true.
     */
    public static native void uniffi_kernel_rust_fn_method_iddd_set_test_env(long ptr, byte[] env, byte enabled, byte[][] outStatus);

    public static native long uniffi_kernel_rust_fn_clone_idddcallback(long ptr, byte[][] outStatus);

    public static native void uniffi_kernel_rust_fn_free_idddcallback(long ptr, byte[][] outStatus);

    /**
     * Callback interfaces such as this one also get clone, free and method entries. This lets Java
     * hold and invoke a native implementation of a callback.
     */
    public static native void uniffi_kernel_rust_fn_method_idddcallback_on_response(long ptr, byte success, byte[] content, byte[][] outStatus);

    public static native long uniffi_kernel_rust_fn_clone_idebug(long ptr, byte[][] outStatus);

    public static native void uniffi_kernel_rust_fn_free_idebug(long ptr, byte[][] outStatus);

    public static native void uniffi_kernel_rust_fn_method_idebug_fin_log(long ptr, long timestamp, byte[] key, byte[] description, byte[] regexPattern, byte[] property, byte[] targetChannel, byte[][] outStatus);

    public static native void uniffi_kernel_rust_fn_method_idebug_log(long ptr, byte[] log, byte[][] outStatus);

    public static native void uniffi_kernel_rust_fn_method_idebug_toast(long ptr, byte[] message, byte[][] outStatus);

    public static native long uniffi_kernel_rust_fn_clone_ienvinfo(long ptr, byte[][] outStatus);

    public static native void uniffi_kernel_rust_fn_free_ienvinfo(long ptr, byte[][] outStatus);

    /**
     * Returns its data directly as a buffer rather than through a callback handle.
     */
    public static native byte[] uniffi_kernel_rust_fn_method_ienvinfo_get_env_info(long ptr, byte[][] outStatus);

    public static native long uniffi_kernel_rust_fn_clone_iexceptionreporter(long ptr, byte[][] outStatus);

    public static native void uniffi_kernel_rust_fn_free_iexceptionreporter(long ptr, byte[][] outStatus);

    public static native void uniffi_kernel_rust_fn_method_iexceptionreporter_report(long ptr, byte[] error, byte[][] outStatus);

    public static native long uniffi_kernel_rust_fn_clone_ihorn(long ptr, byte[][] outStatus);

    public static native void uniffi_kernel_rust_fn_free_ihorn(long ptr, byte[][] outStatus);

    /**
     * access_cached delivers its value through callbackHandle. access_cached_sync returns the
     * value directly as a buffer. access_cached_with_timeout adds timeoutMs as a 64-bit
     * millisecond count.
     */
    public static native void uniffi_kernel_rust_fn_method_ihorn_access_cached(long ptr, byte[] key, long callbackHandle, byte[][] outStatus);

    public static native byte[] uniffi_kernel_rust_fn_method_ihorn_access_cached_sync(long ptr, byte[] key, byte[][] outStatus);

    public static native void uniffi_kernel_rust_fn_method_ihorn_access_cached_with_timeout(long ptr, byte[] key, long callbackHandle, long timeoutMs, byte[][] outStatus);

    /**
     * Pairs a key with a callback handle and a defaultValue buffer in a single call.
     */
    public static native void uniffi_kernel_rust_fn_method_ihorn_register_key(long ptr, byte[] key, long callbackHandle, byte[] defaultValue, byte[][] outStatus);

    public static native void uniffi_kernel_rust_fn_method_ihorn_set_debug(long ptr, byte[] key, byte enabled, byte[][] outStatus);

    public static native long uniffi_kernel_rust_fn_clone_ihorncallback(long ptr, byte[][] outStatus);

    public static native void uniffi_kernel_rust_fn_free_ihorncallback(long ptr, byte[][] outStatus);

    /**
     * success is a 0/1 byte, and value is a serialized buffer.
     */
    public static native void uniffi_kernel_rust_fn_method_ihorncallback_on_changed(long ptr, byte success, byte[] value, byte[][] outStatus);

    public static native long uniffi_kernel_rust_fn_clone_ilogan(long ptr, byte[][] outStatus);

    public static native void uniffi_kernel_rust_fn_free_ilogan(long ptr, byte[][] outStatus);

    /**
     * level is a plain int, and this declaration enforces no range on it.
     */
    public static native void uniffi_kernel_rust_fn_method_ilogan_log(long ptr, int level, byte[] tag, byte[] message, byte[][] outStatus);

    public static native long uniffi_kernel_rust_fn_clone_inetwork(long ptr, byte[][] outStatus);

    public static native void uniffi_kernel_rust_fn_free_inetwork(long ptr, byte[][] outStatus);

    /**
     * Returns nothing directly; the outcome is delivered through callbackHandle.
     */
    public static native void uniffi_kernel_rust_fn_method_inetwork_request(long ptr, byte[] url, byte[] request, long callbackHandle, byte[][] outStatus);

    public static native long uniffi_kernel_rust_fn_clone_irequestcallback(long ptr, byte[][] outStatus);

    public static native void uniffi_kernel_rust_fn_free_irequestcallback(long ptr, byte[][] outStatus);

    public static native void uniffi_kernel_rust_fn_method_irequestcallback_on_success(long ptr, byte[] content, byte[][] outStatus);

    /**
     * on_fail carries its detail in one buffer named jsonString, while on_success carries content.
     */
    public static native void uniffi_kernel_rust_fn_method_irequestcallback_on_fail(long ptr, byte[] jsonString, byte[][] outStatus);

    public static native long uniffi_kernel_rust_fn_clone_iraptor(long ptr, byte[][] outStatus);

    public static native void uniffi_kernel_rust_fn_free_iraptor(long ptr, byte[][] outStatus);

    public static native void uniffi_kernel_rust_fn_method_iraptor_report(long ptr, byte[] category, byte[] action, byte[] label, byte[] details, byte[][] outStatus);

    public static native long uniffi_kernel_rust_fn_clone_irouter(long ptr, byte[][] outStatus);

    public static native void uniffi_kernel_rust_fn_free_irouter(long ptr, byte[][] outStatus);

    public static native void uniffi_kernel_rust_fn_method_irouter_open(long ptr, byte[] scheme, byte[][] outStatus);

    public static native long uniffi_kernel_rust_fn_clone_isntp(long ptr, byte[][] outStatus);

    public static native void uniffi_kernel_rust_fn_free_isntp(long ptr, byte[][] outStatus);

    /**
     * The time comes back as a double count of milliseconds rather than a long. Any whole count up
     * to 2^53 is still represented exactly.
     */
    public static native double uniffi_kernel_rust_fn_method_isntp_current_time_millis(long ptr, byte[][] outStatus);

    public static native long uniffi_kernel_rust_fn_clone_istatistics(long ptr, byte[][] outStatus);

    public static native void uniffi_kernel_rust_fn_free_istatistics(long ptr, byte[][] outStatus);

    /**
     * report_mc, report_mv and report_sc share this signature, including gesture. report_pv omits
     * gesture.
     */
    public static native void uniffi_kernel_rust_fn_method_istatistics_report_mc(long ptr, byte[] action, byte[] source, byte[] name, byte[] gesture, byte[] property, byte[][] outStatus);

    public static native void uniffi_kernel_rust_fn_method_istatistics_report_mv(long ptr, byte[] action, byte[] source, byte[] name, byte[] gesture, byte[] property, byte[][] outStatus);

    public static native void uniffi_kernel_rust_fn_method_istatistics_report_pv(long ptr, byte[] action, byte[] source, byte[] name, byte[] property, byte[][] outStatus);

    public static native void uniffi_kernel_rust_fn_method_istatistics_report_sc(long ptr, byte[] action, byte[] source, byte[] name, byte[] gesture, byte[] property, byte[][] outStatus);

    public static native void uniffi_kernel_rust_fn_method_istatistics_set_tag(long ptr, byte[] key, byte[] value, byte[][] outStatus);

    public static native long uniffi_kernel_rust_fn_clone_istorage(long ptr, byte[][] outStatus);

    public static native void uniffi_kernel_rust_fn_free_istorage(long ptr, byte[][] outStatus);

    /**
     * Storage calls identify a store by channelId, and this call sets one up with an int mode.
     */
    public static native void uniffi_kernel_rust_fn_method_istorage_create_storage(long ptr, byte[] channelId, int storageMode, byte[][] outStatus);

    public static native byte[] uniffi_kernel_rust_fn_method_istorage_get_all_keys(long ptr, byte[] channelId, byte removeInvalid, byte trimKey, byte[][] outStatus);

    /**
     * Each typed getter takes a default of its own type: a byte for bool, an int for int, a buffer
     * for string. removeInvalid and trimKey are 0/1 byte flags passed on every keyed call.
     */
    public static native byte uniffi_kernel_rust_fn_method_istorage_get_bool(long ptr, byte[] channelId, byte[] key, byte defaultValue, byte removeInvalid, byte trimKey, byte[][] outStatus);

    /**
     * createIfNeeded and trimKey are byte booleans, and the path comes back as a buffer.
     */
    public static native byte[] uniffi_kernel_rust_fn_method_istorage_get_channel_path(long ptr, byte[] scheme, byte[] channelId, byte createIfNeeded, byte trimKey, byte[][] outStatus);

    /**
     * The web data calls take only a key, with no channelId.
     */
    public static native byte[] uniffi_kernel_rust_fn_method_istorage_get_data_from_web(long ptr, byte[] key, byte[][] outStatus);

    public static native int uniffi_kernel_rust_fn_method_istorage_get_int(long ptr, byte[] channelId, byte[] key, int defaultValue, byte removeInvalid, byte trimKey, byte[][] outStatus);

    public static native byte[] uniffi_kernel_rust_fn_method_istorage_get_string(long ptr, byte[] channelId, byte[] key, byte[] defaultValue, byte removeInvalid, byte trimKey, byte[][] outStatus);

    public static native void uniffi_kernel_rust_fn_method_istorage_remove_key(long ptr, byte[] channelId, byte[] key, byte removeInvalid, byte trimKey, byte[][] outStatus);

    /**
     * Each setter returns a byte boolean from the native side, while remove_key returns nothing.
     */
    public static native byte uniffi_kernel_rust_fn_method_istorage_set_bool(long ptr, byte[] channelId, byte[] key, byte value, byte removeInvalid, byte trimKey, byte[][] outStatus);

    public static native byte uniffi_kernel_rust_fn_method_istorage_set_data_to_web(long ptr, byte[] key, byte[] data, byte[][] outStatus);

    public static native byte uniffi_kernel_rust_fn_method_istorage_set_int(long ptr, byte[] channelId, byte[] key, int value, byte removeInvalid, byte trimKey, byte[][] outStatus);

    public static native byte uniffi_kernel_rust_fn_method_istorage_set_string(long ptr, byte[] channelId, byte[] key, byte[] value, byte removeInvalid, byte trimKey, byte[][] outStatus);

    public static native long uniffi_kernel_rust_fn_clone_itimer(long ptr, byte[][] outStatus);

    public static native void uniffi_kernel_rust_fn_free_itimer(long ptr, byte[][] outStatus);

    /**
     * Takes a timer id of the kind schedule returns and gives back a byte boolean.
     */
    public static native byte uniffi_kernel_rust_fn_method_itimer_invalid_timer(long ptr, long timerId, byte[][] outStatus);

    /**
     * Returns a 64-bit timer id. intervalMs is a 32-bit int, so the longest expressible interval
     * is 2147483647 ms, about 24.8 days.
     */
    public static native long uniffi_kernel_rust_fn_method_itimer_schedule(long ptr, int intervalMs, long callbackHandle, byte[][] outStatus);

    public static native long uniffi_kernel_rust_fn_clone_itimercallback(long ptr, byte[][] outStatus);

    public static native void uniffi_kernel_rust_fn_free_itimercallback(long ptr, byte[][] outStatus);

    /**
     * on_fire carries a 64-bit timerId, the same width as the id that schedule returns.
     */
    public static native void uniffi_kernel_rust_fn_method_itimercallback_on_fire(long ptr, long timerId, byte[][] outStatus);

}
