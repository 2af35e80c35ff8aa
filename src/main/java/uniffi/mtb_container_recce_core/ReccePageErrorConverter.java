/*
 * Decodes an error buffer from a native call into an exception by lifting it with the
 * ReccePageError converter.
 */
package uniffi.mtb_container_recce_core;

public final class ReccePageErrorConverter implements ErrorDecoder {
    private ReccePageException liftPageException(byte[] backingBuffer) {
        return FfiConverterTypeReccePageError.INSTANCE.lift(backingBuffer);
    }

    @Override
    public final Exception decode(byte[] buffer) {
        return FfiConverterTypeReccePageError.INSTANCE.lift(buffer);
    }
}
