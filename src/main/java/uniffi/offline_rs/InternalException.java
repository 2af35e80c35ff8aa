/*
 * Unchecked exception that only carries a message to RuntimeException.
 */
package uniffi.offline_rs;

public class InternalException extends RuntimeException {
  public InternalException(String message) {
    super(message);
  }
}
