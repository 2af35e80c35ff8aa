/*
 * Declares access to the root view's event listener and to its context object.
 */
package uniffi.mtb_container_recce_core;

import com.belnonex.lib.SimpleOptional;

public interface RecceRootViewApi {
    
    void setEventListener(RecceRootViewInterface loader);
    
    RecceContextCompat getCompat();
    
    SimpleOptional<RecceRootViewInterface> getEventListener();
    
}
