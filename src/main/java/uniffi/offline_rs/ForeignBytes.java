/*
 * A length plus a long data field; rustbuffer_from_bytes takes the ByValue subclass.
 */
package uniffi.offline_rs;

public class ForeignBytes {
  public int len;

  public long data;

  public static class ByValue extends ForeignBytes {}
}
