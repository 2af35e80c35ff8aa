/*
 * Package-private final class that declares no members.
 */
package uniffi.offline_rs;

final class UniffiHelper {
}
