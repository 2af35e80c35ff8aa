package com.sankuai.wme.framework;

/**
 * Callback fired when the framework component detaches.
 */
public interface FrameworkCallback {

    void onDetach();

}
