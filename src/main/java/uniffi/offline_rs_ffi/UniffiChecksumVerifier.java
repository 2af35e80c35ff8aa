/*
 * Two private static hooks that receive the UniffiLib instance; their bodies are empty and have no
 * effect.
 */
package uniffi.offline_rs_ffi;

final class UniffiChecksumVerifier {

  private static void verifyApiChecksum(UniffiLib lib) {
  }

  private static void verifyContractVersion(UniffiLib lib) {
  }
}
