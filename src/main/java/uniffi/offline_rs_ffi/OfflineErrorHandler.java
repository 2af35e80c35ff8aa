/*
 * Lifts error bytes from a native call into an OfflineException through
 * FfiConverterTypeOfflineError. liftError returns it typed as a plain Exception.
 */
package uniffi.offline_rs_ffi;

public final class OfflineErrorHandler implements ErrorHandler {
  private OfflineException liftOfflineException(final byte[] errorBytes) {
    return FfiConverterTypeOfflineError.INSTANCE.lift(errorBytes);
  }

  public final Exception liftError(final byte[] errorBytes) {
    return FfiConverterTypeOfflineError.INSTANCE.lift(errorBytes);
  }
}
