/*
 * Decodes an error buffer from a native call into an exception by lifting it with the
 * RecceFFIError converter.
 */
package uniffi.mtb_container_recce_core;

public final class RecceFfiErrorConverter implements ErrorDecoder {
    private RecceFfiException liftFfiException(byte[] backingBuffer) {
        return FfiConverterTypeRecceFFIError.INSTANCE.lift(backingBuffer);
    }

    @Override
    public final Exception decode(byte[] buffer) {
        return FfiConverterTypeRecceFFIError.INSTANCE.lift(buffer);
    }
}
