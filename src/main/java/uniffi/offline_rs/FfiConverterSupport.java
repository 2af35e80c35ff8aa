/*
 * A private helper computes a converter's allocation size, discards it, and returns null.
 */
package uniffi.offline_rs;

public final class FfiConverterSupport<JavaType, FfiType> {
    private static OfflineHandle.Secondary allocate(FfiConverter converter, Object value) {
        converter.allocationSize(value);
        return null;
    }
}
