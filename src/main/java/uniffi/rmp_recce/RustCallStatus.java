/*
 * Interprets a status byte array filled by native calls: the first byte is the status code and any
 * later bytes are payload. checkCallStatus turns every error into InternalException with a UTF-8
 * message, while checkCallStatusWithError passes error payloads to an ErrorLifter to get a typed
 * exception.
 */
package uniffi.rmp_recce;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class RustCallStatus {
  public static final byte STATUS_SUCCESS = 0;
  public static final byte STATUS_ERROR = 1;
  public static final byte STATUS_UNEXPECTED_ERROR = 2;
  public static final byte STATUS_CANCELLED = 3;

  /**
   * Both error codes are handled alike here; a lone status byte gives the fixed text "Rust panic",
   * and cancelled (3) falls to the unknown-status branch.
   */
  static void checkCallStatus(byte[] callStatus) {
    byte statusCode = callStatus[0];
    if (statusCode == STATUS_SUCCESS) {
      return;
    } else if (statusCode == STATUS_ERROR || statusCode == STATUS_UNEXPECTED_ERROR) {
      // Error, read the message bytes and convert them to an exception.
      if (callStatus.length > 1) {
        throw new InternalException(new String(Arrays.copyOfRange(callStatus, 1, callStatus.length), StandardCharsets.UTF_8));
      }
      throw new InternalException("Rust panic");
    } else {
      throw new InternalException(
          "Unknown rust call status: " + statusCode);
    }
  }

  @SuppressWarnings("SameParameterValue")
  private static <E extends Exception> void checkCallStatusWithError(
      ErrorLifter<E> errorLifter,
      byte[] callStatus
  ) throws E {
    byte statusCode = callStatus[0];
    if (statusCode == STATUS_SUCCESS) {
      return;
    } else if (statusCode == STATUS_ERROR) {
      // Only code 1 is lifted; the bytes after the status byte, possibly none, go to the lifter.
      throw errorLifter.lift(Arrays.copyOfRange(callStatus, 1, callStatus.length));
    } else if (statusCode == STATUS_UNEXPECTED_ERROR) {
      // Error, read the message bytes and convert them to a string.
      if (callStatus.length > 1) {
        throw new InternalException(new String(Arrays.copyOfRange(callStatus, 1, callStatus.length), StandardCharsets.UTF_8));
      }
      throw new InternalException("Rust panic");
    } else {
      throw new InternalException(
          "Unknown rust call status: " + statusCode);
    }
  }

}
