/*
 * Declares the read-only getters for the native context's sizes, its URL and its optional handler
 * objects; RecceContextCompat implements these getters.
 */
package uniffi.mtb_container_recce_core;

import com.belnonex.lib.SimpleOptional;

public interface RecceContextCompatInterface {
    
    RecceRootViewSize getHeight();
    
    SimpleOptional<RecceCustomTagsProvider> getCustomTagsProvider();
    
    SimpleOptional<RecceExceptionHandler2> getExceptionHandler();
    
    SimpleOptional<RecceRootViewOfflineLoaderImpl> getOfflineLoader();
    
    SimpleOptional<RecceRenderEventHandler> getRenderEventHandler();
    
    String getUrl();
    
    RecceRootViewSize getWidth();
    
}
