/*
 * Declares the JNI entry points of the native offline_rs library and loads it once, when the class
 * initializes. The static block loads the library, then hands each of the four callback classes to
 * the native side so it can call back into Java. The natives fall into groups: per-function
 * checksums and a contract version, clone and free for object pointers, the exported functions and
 * methods, future operations per return type, and buffer management. Most take a byte[][] status
 * whose slot 0 can receive a result code and message.
 */
package uniffi.offline_rs;

import com.meituan.android.paladin.Paladin;

final class UniffiLib {
  static {
    // Must run first: every line after it calls native methods, which fail to link until the
    // library is loaded. The name passes through the imported trace helper before loading.
    System.loadLibrary(Paladin.trace("mtb_container_recce_ffi"));
    // Each register call gives its class to the matching init_callback_vtable native below, so the
    // native side can invoke those static methods.
    UniffiVTableCallbackInterfaceIOfflineCallback.register();
    UniffiVTableCallbackInterfaceIRecceOfflineInstance.register();
    UniffiVTableCallbackInterfaceOfflineLoaderCreator.register();
    UniffiVTableCallbackInterfaceOfflineReporter.register();
    CLEANER = new CleanerBridge();
  }

  /**
   * Assigned only at the end of the static block, after loading and registration succeed.
   */
  static Cleaner CLEANER;

  /**
   * Builds a fresh CleanerBridge each call rather than returning CLEANER.
   */
  private static Cleaner newVTable() {
    return new CleanerBridge();
  }

  /**
   * Each receives a Class object rather than an instance, so the callback classes expose their
   * entry points as static methods.
   */
  static native void uniffi_offline_rs_fn_init_callback_vtable_iofflinecallback(
      Class<UniffiVTableCallbackInterfaceIOfflineCallback> vtableClass);

  static native void uniffi_offline_rs_fn_init_callback_vtable_irecceofflineinstance(
      Class<UniffiVTableCallbackInterfaceIRecceOfflineInstance> vtableClass);

  static native void uniffi_offline_rs_fn_init_callback_vtable_offlineloadercreator(
      Class<UniffiVTableCallbackInterfaceOfflineLoaderCreator> vtableClass);

  static native void uniffi_offline_rs_fn_init_callback_vtable_offlinereporter(
      Class<UniffiVTableCallbackInterfaceOfflineReporter> vtableClass);

  /**
   * There are eight checksums, one per exported function or method below. Comparing them with
   * expected values is how UniFFI bindings detect a library built from a different interface.
   */
  static native short uniffi_offline_rs_checksum_func_set_create_offline_creator();

  static native short uniffi_offline_rs_checksum_method_iofflinecallback_on_response();

  static native short uniffi_offline_rs_checksum_method_irecceofflineinstance_check_bundle_cache();

  static native short uniffi_offline_rs_checksum_method_irecceofflineinstance_get_resource_path();

  static native short uniffi_offline_rs_checksum_method_irecceofflineinstance_prefetch();

  static native short
      uniffi_offline_rs_checksum_method_offlineloadercreator_create_offline_instance_ffi();

  static native short uniffi_offline_rs_checksum_method_offlinereporter_single_report_lx();

  static native short uniffi_offline_rs_checksum_method_offlinereporter_single_report_raptor();

  /**
   * The int version of the binding contract the native library was built for.
   */
  static native int ffi_offline_rs_uniffi_contract_version();

  /**
   * clone returns a further pointer to the object behind ptr, and free releases one such pointer.
   * Each free must pair with a pointer obtained once; freeing twice releases native memory twice.
   */
  static native long uniffi_offline_rs_fn_clone_iofflinecallback(
      long ptr, byte[][] status);

  static native long uniffi_offline_rs_fn_clone_irecceofflineinstance(
      long ptr, byte[][] status);

  static native long uniffi_offline_rs_fn_clone_offlineloadercreator(
      long ptr, byte[][] status);

  static native long uniffi_offline_rs_fn_clone_offlinereporter(
      long ptr, byte[][] status);

  static native void uniffi_offline_rs_fn_free_iofflinecallback(
      long ptr, byte[][] status);

  static native void uniffi_offline_rs_fn_free_irecceofflineinstance(
      long ptr, byte[][] status);

  static native void uniffi_offline_rs_fn_free_offlineloadercreator(
      long ptr, byte[][] status);

  static native void uniffi_offline_rs_fn_free_offlinereporter(
      long ptr, byte[][] status);

  /**
   * Record and enum arguments and results travel as byte arrays produced by the converters, such
   * as FfiConverterTypeOfflineResource.lower, and are read back with lift.
   */
  static native byte uniffi_offline_rs_fn_func_set_create_offline_creator(
      byte[] creator, byte[][] status);

  /**
   * isHit is a boolean lowered to a byte, and resource is an OfflineRequest encoded by
   * FfiConverterTypeOfflineResource.
   */
  static native void uniffi_offline_rs_fn_method_iofflinecallback_on_response(
      long ptr, byte isHit, byte[] resource, byte[][] status);

  /**
   * The byte result is a lowered boolean, decoded with FfiConverterBoolean.lift.
   */
  static native byte uniffi_offline_rs_fn_method_irecceofflineinstance_check_bundle_cache(
      long ptr,
      byte[] name,
      byte[] variant,
      byte[][] status);

  /**
   * callback is a long handle for an IOfflineCallback object, unlike info and options, which are
   * serialized buffers.
   */
  static native void uniffi_offline_rs_fn_method_irecceofflineinstance_get_resource_path(
      long ptr,
      byte[] info,
      byte[] options,
      long callback,
      byte[][] status);

  static native void uniffi_offline_rs_fn_method_irecceofflineinstance_prefetch(
      long ptr, byte[][] status);

  /**
   * Returns a long pointer to the created instance; reporter is a serialized optional value.
   */
  static native long uniffi_offline_rs_fn_method_offlineloadercreator_create_offline_instance_ffi(
      long ptr, byte[] reporter, byte[][] status);

  static native void uniffi_offline_rs_fn_method_offlinereporter_single_report_lx(
      long ptr,
      byte[] name,
      byte[] tags,
      byte[] values,
      byte[][] status);

  static native void uniffi_offline_rs_fn_method_offlinereporter_single_report_raptor(
      long ptr,
      byte[] name,
      byte[] tags,
      byte[] values,
      byte[][] status);

  /**
   * In UniFFI's async protocol a future handle is polled with a continuation callback until ready,
   * then complete yields the result and fills status, and free releases the handle once; cancel
   * stops it early. Each return type has its own family of four.
   */
  static native void ffi_offline_rs_rust_future_poll_u8(
      long handle, long uniffiCallback, long uniffiCallbackData);

  static native void ffi_offline_rs_rust_future_cancel_u8(long handle);

  static native void ffi_offline_rs_rust_future_free_u8(long handle);

  /**
   * Unsigned results come back in the signed Java type of the same width. A native 200 arrives as
   * byte -56, and (b & 0xFF) gives 200 again; u16, u32 and u64 need the same care.
   */
  static native byte ffi_offline_rs_rust_future_complete_u8(
      long handle, byte[][] status);

  static native void ffi_offline_rs_rust_future_poll_i8(
      long handle, long uniffiCallback, long uniffiCallbackData);

  static native void ffi_offline_rs_rust_future_cancel_i8(long handle);

  static native void ffi_offline_rs_rust_future_free_i8(long handle);

  static native byte ffi_offline_rs_rust_future_complete_i8(
      long handle, byte[][] status);

  static native void ffi_offline_rs_rust_future_poll_u16(
      long handle, long uniffiCallback, long uniffiCallbackData);

  static native void ffi_offline_rs_rust_future_cancel_u16(long handle);

  static native void ffi_offline_rs_rust_future_free_u16(long handle);

  static native short ffi_offline_rs_rust_future_complete_u16(
      long handle, byte[][] status);

  static native void ffi_offline_rs_rust_future_poll_i16(
      long handle, long uniffiCallback, long uniffiCallbackData);

  static native void ffi_offline_rs_rust_future_cancel_i16(long handle);

  static native void ffi_offline_rs_rust_future_free_i16(long handle);

  static native short ffi_offline_rs_rust_future_complete_i16(
      long handle, byte[][] status);

  static native void ffi_offline_rs_rust_future_poll_u32(
      long handle, long uniffiCallback, long uniffiCallbackData);

  static native void ffi_offline_rs_rust_future_cancel_u32(long handle);

  static native void ffi_offline_rs_rust_future_free_u32(long handle);

  static native int ffi_offline_rs_rust_future_complete_u32(
      long handle, byte[][] status);

  static native void ffi_offline_rs_rust_future_poll_i32(
      long handle, long uniffiCallback, long uniffiCallbackData);

  static native void ffi_offline_rs_rust_future_cancel_i32(long handle);

  static native void ffi_offline_rs_rust_future_free_i32(long handle);

  static native int ffi_offline_rs_rust_future_complete_i32(
      long handle, byte[][] status);

  static native void ffi_offline_rs_rust_future_poll_u64(
      long handle, long uniffiCallback, long uniffiCallbackData);

  static native void ffi_offline_rs_rust_future_cancel_u64(long handle);

  static native void ffi_offline_rs_rust_future_free_u64(long handle);

  static native long ffi_offline_rs_rust_future_complete_u64(
      long handle, byte[][] status);

  static native void ffi_offline_rs_rust_future_poll_i64(
      long handle, long uniffiCallback, long uniffiCallbackData);

  static native void ffi_offline_rs_rust_future_cancel_i64(long handle);

  static native void ffi_offline_rs_rust_future_free_i64(long handle);

  static native long ffi_offline_rs_rust_future_complete_i64(
      long handle, byte[][] status);

  static native void ffi_offline_rs_rust_future_poll_f32(
      long handle, long uniffiCallback, long uniffiCallbackData);

  static native void ffi_offline_rs_rust_future_cancel_f32(long handle);

  static native void ffi_offline_rs_rust_future_free_f32(long handle);

  static native float ffi_offline_rs_rust_future_complete_f32(
      long handle, byte[][] status);

  static native void ffi_offline_rs_rust_future_poll_f64(
      long handle, long uniffiCallback, long uniffiCallbackData);

  static native void ffi_offline_rs_rust_future_cancel_f64(long handle);

  static native void ffi_offline_rs_rust_future_free_f64(long handle);

  static native double ffi_offline_rs_rust_future_complete_f64(
      long handle, byte[][] status);

  static native void ffi_offline_rs_rust_future_poll_pointer(
      long handle, long uniffiCallback, long uniffiCallbackData);

  static native void ffi_offline_rs_rust_future_cancel_pointer(long handle);

  static native void ffi_offline_rs_rust_future_free_pointer(long handle);

  /**
   * A pointer result arrives as a long, like the clone results above.
   */
  static native long ffi_offline_rs_rust_future_complete_pointer(
      long handle, byte[][] status);

  static native void ffi_offline_rs_rust_future_poll_rust_buffer(
      long handle, long uniffiCallback, long uniffiCallbackData);

  static native void ffi_offline_rs_rust_future_cancel_rust_buffer(long handle);

  static native void ffi_offline_rs_rust_future_free_rust_buffer(long handle);

  /**
   * Buffer results arrive as a byte array, ready for a converter's lift.
   */
  static native byte[] ffi_offline_rs_rust_future_complete_rust_buffer(
      long handle, byte[][] status);

  static native void ffi_offline_rs_rust_future_poll_void(
      long handle, long uniffiCallback, long uniffiCallbackData);

  static native void ffi_offline_rs_rust_future_cancel_void(long handle);

  static native void ffi_offline_rs_rust_future_free_void(long handle);

  /**
   * Nothing is returned; status alone reports success or failure.
   */
  static native void ffi_offline_rs_rust_future_complete_void(
      long handle, byte[][] status);

  /**
   * Allocates a native buffer of size bytes and returns it as an array.
   */
  static native byte[] ffi_offline_rs_rustbuffer_alloc(
      long size, byte[][] status);

  static native byte[] ffi_offline_rs_rustbuffer_from_bytes(
      ForeignBytes.ByValue bytes, byte[][] status);

  static native void ffi_offline_rs_rustbuffer_free(
      byte[] buf, byte[][] status);

  /**
   * Grows buf by at least additional bytes and returns the resulting buffer, which the caller uses
   * in place of buf.
   */
  static native byte[] ffi_offline_rs_rustbuffer_reserve(
      byte[] buf, long additional, byte[][] status);
}
