/*
 * Finds the MRN instance tied to a React context, picks the JS executor registered for that
 * instance's bundle, and posts the named request onto the handler paired with that executor. When
 * no instance, executor or handler is found, the caller's latch is released at once and nothing is
 * run. Errors are reported through the instance's load logger.
 */
package com.meituan.android.mrn.network;

import android.os.Handler;

import com.dianping.jscore.JSExecutor;
import com.facebook.common.logging.FLog;
import com.facebook.react.bridge.ReactApplicationContext;
import com.meituan.android.mrn.engine.MRNBundle;
import com.meituan.android.mrn.engine.MRNInstance;
import com.meituan.android.mrn.module.NetworkProxy;
import com.meituan.android.mrn.utils.MRNInstanceUtils;
import com.meituan.android.mrn.utils.PageLifecycle;
import com.meituan.android.paladin.Paladin;

import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

public final class BridgeNetworkProxy implements NetworkProxy {

    public ReactApplicationContext reactContext;
    public MRNRequestCommonParamManager requestParamManager;

    static {
        Paladin.record(-79946352073930409L);
    }


    public BridgeNetworkProxy(ReactApplicationContext reactContext, MRNRequestCommonParamManager requestParamManager) {
        this.reactContext = reactContext;
        this.requestParamManager = requestParamManager;
    }

    @Override
    public void requestAsync(final String name, final JSONObject params, final CountDownLatch countDownLatch) {
        // Without an instance there is no bundle name for choosing an executor, so the latch is
        // counted down here and the request is dropped.
        final MRNInstance mrnInstance = MRNInstanceUtils.findInstance(reactContext);
        if (mrnInstance == null) {
            countDownLatch.countDown();
            return ;
        }
        final MRNBundle bundle = mrnInstance.bundle;

        final JSExecutor executor = requestParamManager.getExecutor(bundle.name);
        // Handlers live in a static map keyed by executor, so executeRequest runs on that
        // handler's thread, not on the calling thread.
        final Handler handler = executor != null ? MRNRequestCommonParamManager.handlerByExecutor.get(executor) : null;

        if (executor != null && handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    requestParamManager.executeRequest(executor, bundle, name, countDownLatch, params);
                }
            });
        } else {
            FLog.d("BridgeNetWorkProxy", "js引擎创建失败");
            countDownLatch.countDown();
        }
    }

    @Override
    public void onError(String errorMessage) {
        // With no instance the error message is discarded silently.
        final MRNInstance mrnInstance = MRNInstanceUtils.findInstance(reactContext);
        if (mrnInstance == null) {
            return;
        }
        Throwable throwable = new Throwable(errorMessage);
        PageLifecycle.reportError(mrnInstance.loadLogger, throwable);
    }

    @Override
    public MRNBundle findBundle(String bundleId) {
        return null;
    }
}
