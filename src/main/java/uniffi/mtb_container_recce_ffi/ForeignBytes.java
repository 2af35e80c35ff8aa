/*
 * Pairs an int length with a long data value; UniffiLib passes the ByValue subclass to a native
 * method.
 */
package uniffi.mtb_container_recce_ffi;

public class ForeignBytes {

    public int len;
    public long data;

    public static class ByValue extends ForeignBytes { }
}
