/*
 * Builds RecceFfiException values from error buffers through the shared
 * FfiConverterTypeRecceFFIError instance.
 */
package uniffi.rmp_recce;

public final class RecceErrorLifter implements ErrorLifter {
  private RecceFfiException liftRecceFfiError(byte[] errorBuf) {
    return FfiConverterTypeRecceFFIError.INSTANCE.lift(errorBuf);
  }

  /**
   * Implements the raw ErrorLifter type, so this override returns plain Exception.
   */
  @Override
  public final Exception lift(byte[] errorBuf) {
    return FfiConverterTypeRecceFFIError.INSTANCE.lift(errorBuf);
  }
}
