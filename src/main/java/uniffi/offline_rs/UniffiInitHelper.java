/*
 * Declares private vtable and checksum initialization hooks; both bodies do nothing.
 */
package uniffi.offline_rs;

final class UniffiInitHelper {
    private static void initVtables(UniffiLib lib) {
    }

    private static void initChecksums(UniffiLib lib) {
    }
}
