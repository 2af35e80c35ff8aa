/*
 * Receives the result of a DDLoader model fetch started by ModelLoader and reports it to that
 * loader's listener. It also records how long the fetch took as a success or failure cost metric.
 */
package com.meituan.android.edfu.cardscanner.model;

import android.support.annotation.Nullable;

import com.meituan.android.edfu.cardscanner.tools.MetricReporter;
import com.meituan.android.edfu.cardscanner.utils.EdfuLogWrapper;
import com.meituan.met.mercury.load.core.DDResource;
import com.meituan.met.mercury.load.core.LoadCallback;
import com.meituan.robust.ChangeQuickRedirect;

public final class ModelLoadCallback implements LoadCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final ModelLoader loader;

    /**
     * Wall-clock milliseconds taken just before loadResource, used for both cost metrics.
     */
    public final long startTime;

    public ModelLoadCallback(ModelLoader loader, long startTime) {
        this.loader = loader;
        this.startTime = startTime;
    }

    @Override
    public void onSuccess(@Nullable DDResource ddResource) {
        EdfuLogWrapper.logRaw("ModelLoader", "dd load model success");
        // For example, a startTime of 1000 and completion at 1450 report a cost of 450 ms.
        long spendTime = System.currentTimeMillis() - startTime;
        MetricReporter.getInstance().reportMetric("cardscanner_model_downloadsuccess_cost", spendTime);
        // A null resource on the success path is still reported to the listener as a failure with
        // an empty path, after the success metric has already been sent.
        if (ddResource != null) {
            ModelLoader.getListener(loader).onLoadModel(true, ModelLoader.getModelName(loader), ddResource.getLocalPath());
            EdfuLogWrapper.logTagged("ModelLoader", "model path:" + ddResource.getLocalPath());
        } else {
            ModelLoader.getListener(loader).onLoadModel(false, ModelLoader.getModelName(loader), "");
        }
    }

    @Override
    public void onFail(Exception e) {
        e.printStackTrace();
        EdfuLogWrapper.logTagged("ModelLoader", "dd load model failed, message:" + e.getMessage() + " ,cause:" + e.getCause());
        // Here the listener runs before the cost is measured, so time spent inside it counts
        // toward the failure metric, unlike in onSuccess.
        ModelLoader.getListener(loader).onLoadModel(false, ModelLoader.getModelName(loader), "");
        long spendTime = System.currentTimeMillis() - startTime;
        MetricReporter.getInstance().reportMetric("cardscanner_model_downloadfailed_cost", spendTime);
    }

}
