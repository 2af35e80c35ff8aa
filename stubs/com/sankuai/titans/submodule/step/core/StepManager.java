// Stand-in for the Titans step module's StepManager (com.sankuai.titans.submodule.step.core): written from the app's calls (not the original).
package com.sankuai.titans.submodule.step.core;

import android.app.Activity;

import com.sankuai.titans.submodule.step.core.params.GetStepCountParam;
import com.sankuai.titans.submodule.step.core.params.RequestPermissionParam;

/**
 * Hands out the step module's tasks. The module's step store (the daily step history kept from the
 * step sensor) is not in this build: the permission task grants at once, since the caller (MSI)
 * has asked for the motion permission before the call, and the count task throws, so the caller
 * reports its unknown-error result.
 */
public final class StepManager {
    private static final StepManager INSTANCE = new StepManager();

    private StepManager() {
    }

    public static StepManager getInstance() {
        return INSTANCE;
    }

    public AbsStepCountTask<RequestPermissionParam, IStepPermissionCallback> getStepCountPermissionTask() {
        return new AbsStepCountTask<RequestPermissionParam, IStepPermissionCallback>() {
            @Override
            public void exec(Activity activity, RequestPermissionParam param, IStepPermissionCallback callback) {
                callback.onSuccess();
            }
        };
    }

    public AbsStepCountTask<GetStepCountParam, IStepCountCallback> getStepCountTask() {
        return new AbsStepCountTask<GetStepCountParam, IStepCountCallback>() {
            @Override
            public void exec(Activity activity, GetStepCountParam param, IStepCountCallback callback) {
                throw new UnsupportedOperationException("step store not in this build");
            }
        };
    }
}
