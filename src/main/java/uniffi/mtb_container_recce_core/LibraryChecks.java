/*
 * Declares two private static check hooks that take the loaded native library.
 */
package uniffi.mtb_container_recce_core;

final class LibraryChecks {

    private static void uniffiCheckApiChecksums(UniffiLib lib) {
    }

    private static void uniffiCheckContractApiVersion(UniffiLib lib) {
    }
}
