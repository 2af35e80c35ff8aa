/*
 * Declares the native entry points of the mtb_container_recce_ffi library and loads that library
 * when the class is initialized. The create-open, rustbuffer and complete methods take a byte[][]
 * status argument, whose first inner array the native side fills with a status code and optional
 * error text for callers to check. The rest take none. Apart from the create-open function, its
 * checksum and the contract version, the methods fall into rustbuffer management and one poll,
 * cancel, free and complete set per result type.
 */
package uniffi.mtb_container_recce_ffi;

import com.meituan.android.paladin.Paladin;

final class UniffiLib {
    static {
        // Runs before any native method in this class can be called; if the library cannot be
        // found, System.loadLibrary throws UnsatisfiedLinkError at this point.
        System.loadLibrary(Paladin.trace("mtb_container_recce_ffi"));
    }

    /**
     * Returns a long that MtbContainerOpener.open checks and lifts into a Long.
     */
    static native long uniffi_mtb_container_recce_ffi_fn_func_create_mtb_container_open(byte[][] callStatus);

    /**
     * This method and the checksum below take no status array, so they have no status for callers
     * to check.
     */
    static native int ffi_mtb_container_recce_ffi_uniffi_contract_version();

    static native short uniffi_mtb_container_recce_ffi_checksum_func_create_mtb_container_open();

    /**
     * alloc takes a long size, from_bytes takes a ForeignBytes.ByValue, free takes a buffer, and
     * reserve takes an existing buffer plus a long additional amount; all buffers cross as byte
     * arrays.
     */
    static native byte[] ffi_mtb_container_recce_ffi_rustbuffer_alloc(long size, byte[][] callStatus);

    static native byte[] ffi_mtb_container_recce_ffi_rustbuffer_from_bytes(ForeignBytes.ByValue bytes, byte[][] callStatus);

    static native void ffi_mtb_container_recce_ffi_rustbuffer_free(byte[] buf, byte[][] callStatus);

    static native byte[] ffi_mtb_container_recce_ffi_rustbuffer_reserve(byte[] buf, long additional, byte[][] callStatus);

    /**
     * Each future set shares a long future handle: poll also takes a callback and callback data as
     * longs, cancel and free take only the handle, and complete returns the result in the Java
     * type for that set.
     */
    static native void ffi_mtb_container_recce_ffi_rust_future_poll_u8(long handle, long callback, long callbackData);

    static native void ffi_mtb_container_recce_ffi_rust_future_cancel_u8(long handle);

    static native void ffi_mtb_container_recce_ffi_rust_future_free_u8(long handle);

    /**
     * A u8 result arrives as a signed Java byte, so 200 reads as -56 unless it is masked with &
     * 0xFF.
     */
    static native byte ffi_mtb_container_recce_ffi_rust_future_complete_u8(long handle, byte[][] callStatus);

    static native void ffi_mtb_container_recce_ffi_rust_future_poll_i8(long handle, long callback, long callbackData);

    static native void ffi_mtb_container_recce_ffi_rust_future_cancel_i8(long handle);

    static native void ffi_mtb_container_recce_ffi_rust_future_free_i8(long handle);

    static native byte ffi_mtb_container_recce_ffi_rust_future_complete_i8(long handle, byte[][] callStatus);

    static native void ffi_mtb_container_recce_ffi_rust_future_poll_u16(long handle, long callback, long callbackData);

    static native void ffi_mtb_container_recce_ffi_rust_future_cancel_u16(long handle);

    static native void ffi_mtb_container_recce_ffi_rust_future_free_u16(long handle);

    /**
     * u16 uses the same Java short as i16; masking with 0xFFFF recovers values above 32767.
     */
    static native short ffi_mtb_container_recce_ffi_rust_future_complete_u16(long handle, byte[][] callStatus);

    static native void ffi_mtb_container_recce_ffi_rust_future_poll_i16(long handle, long callback, long callbackData);

    static native void ffi_mtb_container_recce_ffi_rust_future_cancel_i16(long handle);

    static native void ffi_mtb_container_recce_ffi_rust_future_free_i16(long handle);

    static native short ffi_mtb_container_recce_ffi_rust_future_complete_i16(long handle, byte[][] callStatus);

    static native void ffi_mtb_container_recce_ffi_rust_future_poll_u32(long handle, long callback, long callbackData);

    static native void ffi_mtb_container_recce_ffi_rust_future_cancel_u32(long handle);

    static native void ffi_mtb_container_recce_ffi_rust_future_free_u32(long handle);

    /**
     * u32 is returned as int; Integer.toUnsignedLong recovers values above 2147483647.
     */
    static native int ffi_mtb_container_recce_ffi_rust_future_complete_u32(long handle, byte[][] callStatus);

    static native void ffi_mtb_container_recce_ffi_rust_future_poll_i32(long handle, long callback, long callbackData);

    static native void ffi_mtb_container_recce_ffi_rust_future_cancel_i32(long handle);

    static native void ffi_mtb_container_recce_ffi_rust_future_free_i32(long handle);

    static native int ffi_mtb_container_recce_ffi_rust_future_complete_i32(long handle, byte[][] callStatus);

    static native void ffi_mtb_container_recce_ffi_rust_future_poll_u64(long handle, long callback, long callbackData);

    static native void ffi_mtb_container_recce_ffi_rust_future_cancel_u64(long handle);

    static native void ffi_mtb_container_recce_ffi_rust_future_free_u64(long handle);

    /**
     * u64 is returned as long; Long.toUnsignedString shows values above Long.MAX_VALUE correctly.
     */
    static native long ffi_mtb_container_recce_ffi_rust_future_complete_u64(long handle, byte[][] callStatus);

    static native void ffi_mtb_container_recce_ffi_rust_future_poll_i64(long handle, long callback, long callbackData);

    static native void ffi_mtb_container_recce_ffi_rust_future_cancel_i64(long handle);

    static native void ffi_mtb_container_recce_ffi_rust_future_free_i64(long handle);

    static native long ffi_mtb_container_recce_ffi_rust_future_complete_i64(long handle, byte[][] callStatus);

    static native void ffi_mtb_container_recce_ffi_rust_future_poll_f32(long handle, long callback, long callbackData);

    static native void ffi_mtb_container_recce_ffi_rust_future_cancel_f32(long handle);

    static native void ffi_mtb_container_recce_ffi_rust_future_free_f32(long handle);

    static native float ffi_mtb_container_recce_ffi_rust_future_complete_f32(long handle, byte[][] callStatus);

    static native void ffi_mtb_container_recce_ffi_rust_future_poll_f64(long handle, long callback, long callbackData);

    static native void ffi_mtb_container_recce_ffi_rust_future_cancel_f64(long handle);

    static native void ffi_mtb_container_recce_ffi_rust_future_free_f64(long handle);

    static native double ffi_mtb_container_recce_ffi_rust_future_complete_f64(long handle, byte[][] callStatus);

    static native void ffi_mtb_container_recce_ffi_rust_future_poll_pointer(long handle, long callback, long callbackData);

    static native void ffi_mtb_container_recce_ffi_rust_future_cancel_pointer(long handle);

    static native void ffi_mtb_container_recce_ffi_rust_future_free_pointer(long handle);

    /**
     * The pointer set returns its result as a long.
     */
    static native long ffi_mtb_container_recce_ffi_rust_future_complete_pointer(long handle, byte[][] callStatus);

    static native void ffi_mtb_container_recce_ffi_rust_future_poll_rust_buffer(long handle, long callback, long callbackData);

    static native void ffi_mtb_container_recce_ffi_rust_future_cancel_rust_buffer(long handle);

    static native void ffi_mtb_container_recce_ffi_rust_future_free_rust_buffer(long handle);

    /**
     * The rust_buffer set returns a byte array, the same Java form that the rustbuffer methods
     * use.
     */
    static native byte[] ffi_mtb_container_recce_ffi_rust_future_complete_rust_buffer(long handle, byte[][] callStatus);

    static native void ffi_mtb_container_recce_ffi_rust_future_poll_void(long handle, long callback, long callbackData);

    static native void ffi_mtb_container_recce_ffi_rust_future_cancel_void(long handle);

    static native void ffi_mtb_container_recce_ffi_rust_future_free_void(long handle);

    /**
     * The void set returns nothing, so only the status array tells the caller how the call ended.
     */
    static native void ffi_mtb_container_recce_ffi_rust_future_complete_void(long handle, byte[][] callStatus);
}
