/*
 * An empty package-private class with no members or behavior.
 */
package uniffi.offline_rs_ffi;

final class FfiMarker {
}
