/*
 * Contract for a loading view: read its Boolean visibility and register a show-change listener.
 */
package uniffi.mtb_container_recce_core;

public interface LoadingViewInterface {
    public Boolean isShow();
    public void setListener(LoadingViewPropertyShowChangeListener listener);

}
