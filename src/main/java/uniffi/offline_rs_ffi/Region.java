/*
 * Regions. Their declaration order sets the wire tag as ordinal plus one.
 */
package uniffi.offline_rs_ffi;

public enum Region {
    
    HK,
    SA;
}
