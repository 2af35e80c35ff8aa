package com.sankuai.wme.framework;

/**
 * Callback fired when the framework component starts (its view resumes).
 */
public interface FrameworkCallback {

    void onStart();

}
