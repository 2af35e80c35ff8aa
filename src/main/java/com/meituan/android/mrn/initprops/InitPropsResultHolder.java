/*
 * Holds one asynchronous init-props result and lets a caller block on it with a time limit, then
 * report the wait time and error code and return the props. The constructor creates a one-count
 * latch. onInitPropsResult stores the props on success or the error code on failure, keeps the
 * step infos, and counts the latch down. getParams waits up to timeoutMillis for that signal,
 * records code 1 on timeout, reports, and raises a debug-only exception for any nonzero code. The
 * latch also makes writes made before countDown visible after a successful await.
 */
package com.meituan.android.mrn.initprops;

import com.facebook.react.bridge.ReactContext;
import com.meituan.android.mrn.config.horn.MRNInitPropsHornConfig;
import com.meituan.android.mrn.debug.DebugMode;
import com.meituan.android.mrn.exception.NativeModuleException;
import com.meituan.android.mrn.msi.MRNMsiApiStepInfo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 结果获取类，负责同步阻塞获取分析结果，如果超时或者失败也会返回默认结果
 */
public final class InitPropsResultHolder implements InitPropsCallback {

    /**
     * Created once in the constructor; after it reaches zero, every later await returns at once.
     */
    public CountDownLatch latch;
    public Map<String, Object> props = null;
    public List<MRNMsiApiStepInfo> stepInfos = null;
    /**
     * 0 means success; getParams maps 1 to a timeout, 2 to a config parse failure and any other
     * value to a bundle environment problem.
     */
    public int errorCode = 0;
    /**
     * Read from the config singleton when the holder is built.
     */
    public int timeoutMillis = MRNInitPropsHornConfig.INSTANCE.getParamParseTimeout();

    private void resetLatch() {
        latch = new CountDownLatch(1);
    }

    private void setTimeout(int timeout) {
        // Non-positive values keep the current timeout.
        timeoutMillis = timeout > 0 ? timeout : timeoutMillis;
    }

    /**
     * 异步回调
     */
    @Override
    public final void onInitPropsResult(int errorType, int errorCode, Map<String, Object> props,
                                        List<MRNMsiApiStepInfo> stepInfos) {
        // On failure props stays as it was (null unless set earlier), and only the code is kept.
        if (errorType == 0) {
            this.props = props;
        } else {
            this.errorCode = errorCode;
        }
        this.stepInfos = stepInfos;
        if (latch != null) {
            latch.countDown();
        }
    }

    /**
     * 阻塞同步获取PropsResult
     */
    public final Map<String, Object> getParams(ReactContext context, String bundleName, String componentName,
                                               String bundleConfig) {
        long start = System.currentTimeMillis();
        boolean timeout = false;
        try {
            if (latch != null) {
                // await returns false when the time runs out first, e.g. with timeoutMillis 500
                // and no callback within 500 ms, errorCode becomes 1.
                timeout = !latch.await(timeoutMillis, TimeUnit.MILLISECONDS);
                errorCode = timeout ? 1 : errorCode;
            }
        } catch (Exception e) {
        }
        MRNInitPropsManager.reportInitPropsWaitTime(bundleName, componentName, bundleConfig,
                System.currentTimeMillis() - start);
        MRNInitPropsManager.reportInitPropsSuccessRate(bundleName, componentName, bundleConfig, errorCode);
        // Only in debug mode does a nonzero code surface as an exception through the React
        // context; props is still returned.
        if (DebugMode.isDebug() && context != null && errorCode != 0) {
            String errorMsg;
            switch (errorCode) {
                case 1:
                    errorMsg = "获取配置参数超时";
                    break;
                case 2:
                    errorMsg = "配置文件解析异常，可能是数据类型错误";
                    break;
                default:
                    errorMsg = "容器环境问题，未能获取正确bundle信息";
                    break;
            }
            context.handleException(new NativeModuleException("初始化参数预取失败，可能导致页面参数缺失，无法正常运行",
                    new Exception(errorMsg)));
        }

        return props;
    }

    private List<MRNMsiApiStepInfo> getStepInfos() {
        return stepInfos;
    }

    public InitPropsResultHolder() {
        resetLatch();
    }
}
