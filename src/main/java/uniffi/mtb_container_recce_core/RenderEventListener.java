/*
 * Reports a page's render result: finished for a URL, or a load error.
 */
package uniffi.mtb_container_recce_core;

public interface RenderEventListener {
    void onRenderFinished(String url);

    void onLoadError(String url, String err, String errMsg);
}
