/*
 * Takes the bundle name from the request params, looks up that bundle and the JS executor
 * registered for it, and posts the request onto the handler paired with the executor. A missing
 * name, executor or handler releases the caller's latch at once, and no request runs. Errors are
 * ignored here, and bundle lookup by id goes to MRNBundleManager.
 */
package com.meituan.android.mrn.network;

import android.os.Handler;
import android.text.TextUtils;

import com.dianping.jscore.JSExecutor;
import com.facebook.common.logging.FLog;
import com.meituan.android.mrn.engine.MRNBundle;
import com.meituan.android.mrn.engine.MRNBundleManager;
import com.meituan.android.mrn.module.NetworkProxy;
import com.meituan.android.paladin.Paladin;

import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

public final class DefaultNetworkProxy implements NetworkProxy {

    public MRNRequestCommonParamManager paramManager;

    static {
        Paladin.record(-1730666334268624463L);
    }

    public DefaultNetworkProxy(MRNRequestCommonParamManager paramManager) {
        this.paramManager = paramManager;
    }

    @Override
    public void requestAsync(final String name, final JSONObject params, final CountDownLatch countDownLatch) {

        String bundleName = "";
        if (params.has("bundleName")) {
            bundleName = params.optString("bundleName");
        }

        // An absent or empty bundleName ends the call, and the latch is counted down so waiting
        // threads continue.
        if (TextUtils.isEmpty(bundleName)) {
            countDownLatch.countDown();
            return;
        }

        // The bundle is passed on even if it is null; only a missing executor or handler stops the
        // request.
        final MRNBundle bundle = MRNBundleManager.sharedInstance().getBundle(bundleName);
        final JSExecutor executor = paramManager.getExecutor(bundleName);
        final Handler handler = executor != null ? MRNRequestCommonParamManager.handlerByExecutor.get(executor) : null;

        if (executor != null && handler != null) {

            handler.post(new Runnable() {
                @Override
                public void run() {
                    paramManager.executeRequest(executor, bundle, name, countDownLatch, params);
                }
            });
        } else {
            FLog.d("DefaultNetWorkProxy", "js引擎创建失败");
            countDownLatch.countDown();
        }
    }

    @Override
    public void onError(String errorMessage) {
    }

    @Override
    public MRNBundle findBundle(String bundleId) {
        try {
            // An IllegalStateException from the manager is logged and turned into a null result.
            return MRNBundleManager.sharedInstance().getBundle(bundleId);
        } catch (IllegalStateException e) {
            FLog.d("DefaultNetWorkProxy", "MRN未初始化");
        }
        return null;
    }
}
