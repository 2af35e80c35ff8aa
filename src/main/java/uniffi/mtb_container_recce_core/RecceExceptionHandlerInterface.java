/*
 * Declares two error callbacks, each taking a code and a tag plus either a message or an
 * ErrorInfo2.
 */
package uniffi.mtb_container_recce_core;

public interface RecceExceptionHandlerInterface {
    
    void handleNotifyError(Integer code, String tag, String message);
    
    void handleException(Integer code, String tag, ErrorInfo2 errorInfo);
    
}
