// Stand-in for com.google.zxing.client.android.BaseCaptureActivity of the zxing capture fork (not the original): the camera scan screen, built on the QRScanActivity stand-in; each decoded code goes to handleDecodeResult and scanning resumes through restartPreviewAfterDelay.
package com.google.zxing.client.android;

import android.os.Handler;

import com.meituan.android.edfu.mbar.util.ScanResult;
import com.meituan.android.edfu.mbar.view.QRScanActivity;

public abstract class BaseCaptureActivity extends QRScanActivity {
    private final Handler restartHandler = new Handler();

    public abstract void handleDecodeResult(Result result);

    @Override
    public void handleDecode(ScanResult result) {
        handleDecodeResult(result == null ? null : new Result(result.text));
    }

    public void restartPreviewAfterDelay(long delayMS) {
        restartHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                restart();
            }
        }, delayMS);
    }
}
