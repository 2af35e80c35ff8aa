/*
 * Builds an OfflineException from a Rust error buffer via the OfflineError converter;
 * createOfflineInstance throws what createError returns.
 */
package uniffi.offline_rs;

public final class OfflineErrorHandler implements ErrorFactory {
    private OfflineException liftOfflineError(byte[] errorBuffer) {
        return FfiConverterTypeOfflineError.INSTANCE.lift(errorBuffer);
    }

    @Override
    public final Exception createError(byte[] errorBuffer) {
        return FfiConverterTypeOfflineError.INSTANCE.lift(errorBuffer);
    }
}
