/*
 * Declares render-event callbacks for URL loading, bundle completion, ready resources, content
 * size changes and finished renders.
 */
package uniffi.mtb_container_recce_core;

public interface RecceRenderEventHandlerInterface {
    
    void onRenderFinished(String url);
    
    void onResourceReady(String resourceName, String resourcePath);
    
    void onContentViewSizeChanged(Integer width, Integer height);
    
    void onBundleMainFinished();
    
    void onLoadUrl();
    
}
