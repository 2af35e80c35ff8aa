/*
 * Holds a foreign byte region's length and address, with a ByValue subtype.
 */
package uniffi.mtb_container_recce_core;

public class ForeignBytes {
    public int length;
    public long address;
    public static class ByValue extends ForeignBytes  {}
}
