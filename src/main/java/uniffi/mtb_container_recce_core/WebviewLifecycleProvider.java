/*
 * Webview lifecycle hooks: show, hide, destroy, back press and binding a provider.
 */
package uniffi.mtb_container_recce_core;

public interface WebviewLifecycleProvider {
    void bindLifecycle(WebviewLifecycleProvider lifecycle);

    Boolean onBackPressed();

    void onDestroy();

    void onHide();

    void onShow();
}
