/*
 * Groups private methods for producing and disposing FfiStruct.FfiStructB values.
 */
package uniffi.mtb_container_recce_ffi;

public final class FfiStructFactory {
    private FfiStruct.FfiStructB newStruct() {
        return null;
    }

    private void disposeStruct(FfiStruct.FfiStructB struct) {
    }
}
