/*
 * Checked error family whose private constructor lets only the nested classes extend it. UnKnown
 * keeps its string in v1 and uses "=" plus that string as its message. The other two carry an
 * empty message.
 */
package uniffi.offline_rs;

public class OfflineException extends Exception {
  private OfflineException(String message) {
    super(message);
  }

  public static class UnKnown extends OfflineException {
    String v1;

    public UnKnown(String v) {
      super("=" + v);
      v1 = v;
    }

    public String v1() {
      return v1;
    }
  }

  public static class RegionParseException extends OfflineException {
    public RegionParseException() {
      super("");
    }
  }

  public static class RecceConfigNotInited extends OfflineException {
    public RecceConfigNotInited() {
      super("");
    }
  }
}
