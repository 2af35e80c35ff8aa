/*
 * Declares two private static methods that take a UniffiLib; both have empty bodies.
 */
package uniffi.mtb_container_recce_ffi;

final class UniffiLibVerifier {
    private static void verifyContract(UniffiLib lib) {
    }

    private static void verifyChecksums(UniffiLib lib) {
    }
}
