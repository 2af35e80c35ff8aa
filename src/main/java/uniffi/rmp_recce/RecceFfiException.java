/*
 * Checked error base whose constructor is private, so only its nested classes can extend it;
 * RecceConfigNotInited passes an empty message.
 */
package uniffi.rmp_recce;

public class RecceFfiException extends Exception {
  private RecceFfiException(String message) {
    super(message);
  }

  public static class RecceConfigNotInited extends RecceFfiException {
    public RecceConfigNotInited() {
      super("");
    }

  }
}
