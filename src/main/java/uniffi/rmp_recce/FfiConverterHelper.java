/*
 * Final class whose one private static helper calls allocationSize on a given FfiConverter.
 */
package uniffi.rmp_recce;

public final class FfiConverterHelper<JavaType, FfiType> {
    private static RustBuffer.ByReference allocationOf(FfiConverter converter, Object value) {
        converter.allocationSize(value);
        return null;
    }
}
