/*
 * Declares private get and set accessors for a RustBuffer.ByReference.
 */
package uniffi.offline_rs_ffi;

public final class RustBufferHolder {
    private RustBuffer.ByReference getReference() {
        return null;

    }

    private void setReference(RustBuffer.ByReference value) {
    }
}
