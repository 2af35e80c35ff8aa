/*
 * Turns the status bytes of a native call into Java exceptions. Byte 0 is the code, and any later
 * bytes carry an error payload.
 */
package uniffi.offline_rs_ffi;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class RustCallStatus {
  public static final byte CALL_SUCCESS = (byte)0,
      CALL_ERROR = (byte)1,
      CALL_UNEXPECTED_ERROR = (byte)2,
      CALL_CANCELLED = (byte)3;

  static void checkCallStatus(final byte[] status) {
    final byte code = status[0];
    if(code == CALL_SUCCESS) {
    } else if(code == CALL_ERROR || code == CALL_UNEXPECTED_ERROR) {
      if(status.length > 1) {
        throw new InternalException(new String(status, 1, status.length - 1, StandardCharsets.UTF_8));
      } else {
        throw new InternalException("Rust panic");
      }
    } else {
      // Any other code, including CALL_CANCELLED, lands here; code 3 gives the message Unknown
      // rust call status: 3.
      throw new InternalException(new StringBuilder().append("Unknown rust call status: ").append((int)code).toString());
    }
  }

  private static <E extends Exception> void checkCallStatusWithError(final ErrorHandler<E> errorHandler, final byte[] status) throws E {
    final byte code = status[0];
    if (code == CALL_SUCCESS) {
    } else if (code == CALL_ERROR) {
      // Only declared errors go to the handler, which gets the bytes after the code. For example,
      // status {1, x, y} passes {x, y}.
      throw errorHandler.liftError(Arrays.copyOfRange(status, 1, status.length));
    } else if (code == CALL_UNEXPECTED_ERROR) {
      if(status.length > 1) {
        throw new InternalException(new String(status, 1, status.length - 1, StandardCharsets.UTF_8));
      } else {
        throw new InternalException("Rust panic");
      }
    } else {
      throw new InternalException(new StringBuilder().append("Unknown rust call status: ").append((int)code).toString());
    }
  }
}
