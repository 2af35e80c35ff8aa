/*
 * Wire value is ordinal plus one; keep this order stable.
 */
package uniffi.offline_rs;

public enum OfflineSource {
  PRESET,
  CACHE,
  NETWORK,
  DEBUG;
}
