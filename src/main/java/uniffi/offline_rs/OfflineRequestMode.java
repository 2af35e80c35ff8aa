/*
 * Wire value is ordinal plus one, so constant order matters.
 */
package uniffi.offline_rs;

public enum OfflineRequestMode {
  SPECIFIED_ONLY,
  CACHE_ONLY;
}
