/*
 * Read access to a webview config's URL and render event handler.
 */
package uniffi.mtb_container_recce_core;

public interface WebviewConfigApi {
    String getUrl();

    WebViewRenderEventHandler getRenderEventHandler();
}
