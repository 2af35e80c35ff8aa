/*
 * Declares an empty package-private final class with no members.
 */
package uniffi.mtb_container_recce_core;

final class EmptyHolder {}
