package com.meituan.android.pay.uniffi.bizpay.bridge;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * A helper class for managing the results of Rust calls.
 */
public final class RustCallHelper {

  /**
   * Byte 0 of every status array holds one of these codes. Any bytes after it carry the payload.
   */
  public static final byte STATUS_SUCCESS = (byte)0;
  public static final byte STATUS_ERROR = (byte)1;
  public static final byte STATUS_PANIC = (byte)2;
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final byte STATUS_CANCELLED = (byte)3;


  /**
   * Check the status of a Rust call and throw an exception if it's an error.
   *
   * @param callStatus The status of the Rust call.
   * @throws InternalException If the call status is not STATUS_SUCCESS.
   */
  static public void checkCallStatus(byte[] callStatus) {
    Object[] args = {callStatus};
    ChangeQuickRedirect changeQuickRedirect = RustCallHelper.changeQuickRedirect;
    if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "452b06583de852516a66bb3700513940", 4611686018427387904L)) {
      PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "452b06583de852516a66bb3700513940");
      return;
    }
    // Cancelled (3) is not accepted here and throws as an unknown status.
    if (callStatus[0] == STATUS_SUCCESS){
      return;
    }else if ((callStatus[0] != STATUS_ERROR) && (callStatus[0] != STATUS_PANIC)) {
      throw new InternalException("Unknown rust call status: " + callStatus[0]);
    }else if (callStatus.length > 1) {
      throw new InternalException(new String(callStatus, 1, callStatus.length - 1, StandardCharsets.UTF_8));
    } else {
      throw new InternalException("Rust panic");
    }
  }

  /**
   * Check the status of a Rust call and throw the appropriate exception if it's an error.
   *
   * @param <E>            The type of the exception to throw.
   * @param errorConverter Creates the exception from the error bytes.
   * @param callStatus     The status of the Rust call.
   * @throws E             If the call status indicates an error, an exception of type E will be thrown.
   */
  static private <E extends Exception> void checkCallStatus(ExceptionFactory<E> errorConverter, byte[] callStatus) throws E {
    Object[] args = {errorConverter, callStatus};
    ChangeQuickRedirect changeQuickRedirect = RustCallHelper.changeQuickRedirect;
    if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "4abd0fd79b4ce130d6e704cc8256194d", 4611686018427387904L)) {
      PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "4abd0fd79b4ce130d6e704cc8256194d");
      return;
    }
    if (callStatus[0] ==  STATUS_SUCCESS) {
      return;
    } else if (callStatus[0] ==  STATUS_ERROR) {
      // The converter gets the payload without the status byte. For example, {1, 7, 8} passes {7,
      // 8}.
      throw errorConverter.createException(Arrays.copyOfRange(callStatus, 1, callStatus.length));
    } else if (callStatus[0] ==  STATUS_PANIC) {
      // A panic carries an optional UTF-8 message rather than a typed error.
      if (callStatus.length > 1) {
        throw new InternalException(new String(callStatus, 1, callStatus.length - 1, StandardCharsets.UTF_8));
      }
      throw new InternalException("Rust panic");
    }
    // Cancelled and any unlisted code end here.
    throw new InternalException("Unknown rust call status: " + callStatus[0]);
  }
  static {
    Paladin.record(-482842386068500535L);
  }
}
