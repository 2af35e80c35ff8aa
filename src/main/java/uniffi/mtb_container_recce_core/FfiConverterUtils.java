/*
 * Holds one private helper that asks a converter for an allocation size, discards it and returns
 * null.
 */
package uniffi.mtb_container_recce_core;

// Convenience FfiConverterUtils methods
public final class FfiConverterUtils <JavaType, FfiType> {

    private static FfiStruct.FfiStructB sizeOf(FfiConverter converter, Object value) {
        converter.allocationSize(value);
        return null;
    }
}
