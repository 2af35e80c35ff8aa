/*
 * Callback interface that receives the new Boolean show value through onChange.
 */
package uniffi.mtb_container_recce_core;

public interface LoadingViewPropertyShowChangeListener {
    public void onChange(Boolean show);

}
