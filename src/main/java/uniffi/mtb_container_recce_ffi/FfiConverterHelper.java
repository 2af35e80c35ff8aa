package uniffi.mtb_container_recce_ffi;

/**
 * Helper built around the raw converter type.
 */
public final class FfiConverterHelper<JavaType, FfiType> {
    /**
     * Sizes a value with the given converter; no struct is allocated.
     */
    private static FfiStruct.FfiStructB allocateStruct(FfiConverter converter, Object value) {
        // With a raw FfiConverter, any value compiles here without a type check.
        converter.allocationSize(value);
        return null;
    }
}
