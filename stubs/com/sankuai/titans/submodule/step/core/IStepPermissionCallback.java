// Stand-in for the Titans step module's IStepPermissionCallback (com.sankuai.titans.submodule.step.core): written from the app's calls (not the original).
package com.sankuai.titans.submodule.step.core;

/**
 * Result of the step permission request.
 */
public interface IStepPermissionCallback {
    void onSuccess();

    void onFail(int code, String errorMsg);
}
