/*
 * Declares an empty package-private final class with no members.
 */
package uniffi.mtb_container_recce_ffi;

final class UniffiReserved {

}
