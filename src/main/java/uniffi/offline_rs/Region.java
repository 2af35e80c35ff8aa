/*
 * Wire value is ordinal plus one; HK is 1, SA 2.
 */
package uniffi.offline_rs;

public enum Region {
  HK,
  SA;
}
