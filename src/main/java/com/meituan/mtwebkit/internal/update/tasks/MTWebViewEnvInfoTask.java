/*
 * Fetches environment info asynchronously from the EnvInfoManager singleton and completes with it;
 * DivaParamTask and InitDivaEnvTask depend on this result.
 */
package com.meituan.mtwebkit.internal.update.tasks;

import com.meituan.mtwebkit.MTValueCallback;
import com.meituan.mtwebkit.internal.env.EnvInfo;
import com.meituan.mtwebkit.internal.env.EnvInfoManager;
import com.meituan.mtwebkit.internal.task.BaseTask;
import com.meituan.mtwebkit.internal.task.TaskCallback;

public class MTWebViewEnvInfoTask extends BaseTask<EnvInfo> {
    @Override
    public final void executeAsync(final TaskCallback<EnvInfo> callback) throws Throwable {
        EnvInfoManager.getInstance().fetchEnvInfo(new MTValueCallback<EnvInfo>() {
            @Override
            public void onReceiveValue(EnvInfo value) {
                // The value is forwarded as received; this task never calls onFailure.
                callback.onSuccess(value);
            }
        });
    }

}
