/*
 * Turns the status arrays filled in by native calls into Java outcomes, reading byte 0 as the
 * status and any later bytes as payload. checkCallStatus returns normally on success and throws
 * InternalException for every other status, using the payload as a UTF-8 message when there is
 * one. checkCallStatusOrThrow differs only for the error status, where it passes the payload to a
 * RustErrorFactory so the caller chooses the exception type.
 */
package com.meituan.android.pay.uniffi.kernel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class RustCallUtils {
    // Rust call status codes
    public static final byte CALL_SUCCESS = 0;
    /**
     * These values are compared against byte 0 of a call-status array; both switches below match
     * on these constants.
     */
    public static final byte CALL_ERROR = 1;
    public static final byte CALL_PANIC = 2;
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final byte CALL_CANCELLED = 3;

    static {
        Paladin.record(-6540898500636582416L);
    }

    /**
     * Precondition: callResult holds at least one element, because byte 0 is read without a guard;
     * an empty array throws ArrayIndexOutOfBoundsException.
     */
    public static void checkCallStatus(byte[] callResult) {
        byte code = callResult[0];
        switch (code) {
            case CALL_SUCCESS -> {
                return;
            }
            // Error and panic are handled alike here: bytes 1 to the end become the message, so
            // {1, 0x6E, 0x6F} gives "no", while a lone {1} or {2} gives the fixed text "Rust
            // panic".
            case CALL_ERROR, CALL_PANIC -> {
                if (callResult.length > 1) {
                    throw new com.meituan.android.pay.uniffi.kernel.InternalException(new String(callResult, 1, callResult.length - 1, StandardCharsets.UTF_8));
                } else {
                    throw new com.meituan.android.pay.uniffi.kernel.InternalException("Rust panic");
                }
            }
            // Any other byte, including CALL_CANCELLED, lands here; for example {3} throws
            // "Unknown rust call status: 3".
            default -> throw new com.meituan.android.pay.uniffi.kernel.InternalException("Unknown rust call status: " + code);
        }
    }

    // Check the call status; an error status throws the exception built by the factory
    private static <E extends Exception> void checkCallStatusOrThrow(RustErrorFactory<E> errorFactory, byte[] callResult) throws E {
        Object[] args = {errorFactory, callResult};
        ChangeQuickRedirect changeQuickRedirect = RustCallUtils.changeQuickRedirect;
        // Robust hot-patch hook: a loaded patch takes over this call.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "f0943af41bff5e9f99c147b21ea75a48",
                4611686018427387904L)) {
            // A patch that takes the call returns here, so no status is checked and nothing is
            // thrown.
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "f0943af41bff5e9f99c147b21ea75a48");
            return;
        }
        byte code = callResult[0];
        switch (code) {
            case CALL_SUCCESS -> {
                return;
            }
            // Only the error status goes to the factory, with byte 0 stripped: {1, 7, 8} passes
            // {7, 8}, and a lone {1} passes an empty array.
            case CALL_ERROR -> {
                throw errorFactory.createException(Arrays.copyOfRange(callResult, 1, callResult.length));
            }
            // Panics never reach the factory; they always become InternalException, using the same
            // message rules as checkCallStatus.
            case CALL_PANIC -> {
                if (callResult.length > 1) {
                    throw new com.meituan.android.pay.uniffi.kernel.InternalException(new String(callResult, 1, callResult.length - 1, StandardCharsets.UTF_8));
                } else {
                    throw new InternalException("Rust panic");
                }
            }
            default -> throw new com.meituan.android.pay.uniffi.kernel.InternalException("Unknown rust call status: " + code);
        }
    }

}
