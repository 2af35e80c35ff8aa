/*
 * Declares the root view's lifecycle and size callbacks; onBackPressed returns a Boolean result.
 */
package uniffi.mtb_container_recce_core;

public interface RecceRootViewInterface {
    
    void onLoadStarted();
    
    void onRootSizeChanged(RecceRootViewSize rect);
    
    void onContentSizeChanged(RecceRootViewSize rect);
    
    void onClose();
    
    Boolean onBackPressed();
    
    void onRefresh();
    
    void onError();
    
    void onReady();
    
}
