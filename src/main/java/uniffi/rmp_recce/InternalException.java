/*
 * Unchecked exception that carries only a message.
 */
package uniffi.rmp_recce;

public class InternalException extends RuntimeException {
  public InternalException(String message) {
    super(message);
  }
}
