/*
 * Checked exception whose constructor is private, so only nested subclasses such as
 * RecceConfigNotInited can be created.
 */
package uniffi.mtb_container_recce_core;

public class RecceFfiException extends Exception {
    private RecceFfiException(String message) {
        super(message);
    }
    public static class RecceConfigNotInited extends RecceFfiException {
        public RecceConfigNotInited() {
            super(new StringBuilder().toString());
        }
    }
}
