/*
 * Reads a webview's config and gets or sets its optional lifecycle provider.
 */
package uniffi.mtb_container_recce_core;

import com.belnonex.lib.SimpleOptional;

public interface WebviewApi {
    SimpleOptional<WebviewLifecycleProvider> getLifecycle();

    void setLifecycle(WebviewLifecycleProvider lifecycle);

    WebviewConfig getConfig();
}
