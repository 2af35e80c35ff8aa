/*
 * Turns a raw error byte buffer into a typed exception.
 */
package uniffi.rmp_recce;

public interface ErrorLifter<E extends Exception> {
  public E lift(byte[] errorBuf);
}
