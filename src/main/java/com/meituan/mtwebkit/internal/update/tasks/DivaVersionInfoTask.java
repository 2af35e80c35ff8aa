/*
 * Asks the loader named "mtwebview" for the resource that matches the device ABI and reports that
 * resource's version as an integer code. It first waits on InitDivaEnvTask so the loader factory
 * is initialized and takes its request parameters from DivaParamTask. It completes through the
 * TaskCallback from inside the loader's asynchronous callback.
 */
package com.meituan.mtwebkit.internal.update.tasks;

import android.support.annotation.Nullable;

import com.meituan.met.mercury.load.core.DDLoadCallback;
import com.meituan.met.mercury.load.core.DDLoadParams;
import com.meituan.met.mercury.load.core.DDLoader;
import com.meituan.met.mercury.load.core.DDLoaderFactory;
import com.meituan.met.mercury.load.core.DDResource;
import com.meituan.mtwebkit.internal.AbiUtil;
import com.meituan.mtwebkit.internal.task.BaseTask;
import com.meituan.mtwebkit.internal.task.Depend;
import com.meituan.mtwebkit.internal.task.TaskCallback;
import com.meituan.mtwebkit.internal.task.TaskException;

import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public class DivaVersionInfoTask extends BaseTask<Integer> {

    @Depend
    public InitDivaEnvTask initDivaEnvTask;

    @Depend
    public DivaParamTask divaParamTask;

    @Override
    public final void executeAsync(final TaskCallback<Integer> callback) throws TaskException {
        // The result is discarded; the call makes sure the loader environment set up by
        // InitDivaEnvTask exists before getLoader runs.
        initDivaEnvTask.getResult();

        DDLoader ddLoader = DDLoaderFactory.getLoader("mtwebview");
        DDLoadParams loadParams = new DDLoadParams(0);
        loadParams.extraParams = (List) divaParamTask.getResult();
        // Only one resource is requested: "mtwebview_64" on a 64-bit ABI, otherwise
        // "mtwebview_32".
        ddLoader.load(Collections.singleton(AbiUtil.is64Bit() ? "mtwebview_64" : "mtwebview_32"), loadParams, new DDLoadCallback() {
            @Override
            public void onSuccess(@Nullable List<DDResource> ddList) {
                // A null or empty list succeeds with null, meaning no version, while load errors
                // go to onFailure.
                if (ddList == null || ddList.isEmpty()) {
                    callback.onSuccess(null);
                    return;
                }

                // "major.minor.patch" -> major * 100000 + minor * 100 + patch
                if (Pattern.matches("(\\d+)\\.\\d{1,3}\\.\\d{1,2}", ddList.get(0).getVersion())) {
                    // Only the first resource's version is read. For example, "2.15.7" matches the
                    // pattern and gives 200000 + 1500 + 7 = 201507, while "2.15.700" fails it and
                    // yields null.
                    String[] strArray = ddList.get(0).getVersion().split("\\.");
                    Integer versionCode = Integer.parseInt(strArray[0]) * 100000 + Integer.parseInt(strArray[1]) * 100 + Integer.parseInt(strArray[2]);
                    callback.onSuccess(versionCode);
                } else {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onFail(Exception e) {
                callback.onFailure(e);
            }
        });
    }
}
