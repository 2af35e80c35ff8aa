/*
 * Receives the outcome of one speed-test run. A non-null result is uploaded, the end is logged,
 * and the tester is stopped with reason "success". An Rx error is only logged and reported.
 */
package com.meituan.android.pin.bosswifi.speedtest;

import com.meituan.android.pin.bosswifi.speedtest.model.TestSpeedResult;
import com.meituan.android.pin.bosswifi.utils.LogUtils2;

import rx.Subscriber;

public final class ResultSubscriber extends Subscriber<TestSpeedResult> {
    private final WifiSpeedTester tester;

    public ResultSubscriber(WifiSpeedTester tester) {
        this.tester = tester;
    }

    @Override
    public void onNext(TestSpeedResult result) {
        // Null arrives when the config was missing or closed, or when the test failed and was
        // mapped to null upstream. It is only logged, and stop is not called.
        if (result != null) {
            LogUtils2.info("NSC", "onNext: result= " + result);
            WifiSpeedTester.reportResultTo(tester, result);
            SpeedTestLogger.reportEnd();
            tester.stop("success");
        } else {
            LogUtils2.error("NSC", "result is null");
        }
    }

    @Override
    public void onCompleted() {
        LogUtils2.info("NSC", "onCompleted");
    }

    @Override
    public void onError(Throwable e) {
        LogUtils2.error("NSC", "onError: " + e);
        SpeedTestLogger.reportError("error_main_procedure", "error=" + e.getMessage());
    }
}
