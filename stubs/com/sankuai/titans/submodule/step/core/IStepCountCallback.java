// Stand-in for the Titans step module's IStepCountCallback (com.sankuai.titans.submodule.step.core): written from the app's calls (not the original).
package com.sankuai.titans.submodule.step.core;

/**
 * Result of a step count query: today's steps, or the module's error code and message.
 */
public interface IStepCountCallback {
    void onSuccess(int count);

    void onFail(int code, String errorMsg);
}
