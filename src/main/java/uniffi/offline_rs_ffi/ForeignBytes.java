package uniffi.offline_rs_ffi;

/**
 * A byte count and the raw address of the bytes.
 */
public class ForeignBytes {
    /**
     * len is an int, so one block can describe at most Integer.MAX_VALUE bytes.
     */
    public int len;
    public long data;

    public static class ByValue extends ForeignBytes {
    }
}
