/*
 * Checked exception with a private constructor; ReccePageContextNotRegistered is the only subclass
 * that can be created from it.
 */
package uniffi.mtb_container_recce_core;

public class ReccePageException extends Exception {
    private ReccePageException(String message) {
        super(message);
    }
    public static class ReccePageContextNotRegistered extends ReccePageException {
        public ReccePageContextNotRegistered() {
            super(new StringBuilder().toString());
        }
    }
}
