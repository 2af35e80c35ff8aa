/*
 * Describes a byte region as an int length and a long data address; ByValue adds no fields.
 */
package uniffi.rmp_recce;

public class ForeignBytes {
    public int length;

    public long data;

    public static class ByValue extends ForeignBytes {
    }
}
