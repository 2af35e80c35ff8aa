/*
 * Declares a single onResult callback taking an Integer code and a String value, implemented by
 * PageResultCallback.
 */
package uniffi.mtb_container_recce_core;

public interface PageResultCallbackInterface {

    void onResult(Integer code, String value);
}
