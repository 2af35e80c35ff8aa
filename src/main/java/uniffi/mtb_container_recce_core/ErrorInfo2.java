/*
 * Read access to an error's message text and its stack string.
 */
package uniffi.mtb_container_recce_core;

public interface ErrorInfo2 {
    String getMessage();

    String getStack();
}
