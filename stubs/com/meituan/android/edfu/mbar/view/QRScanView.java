// Stand-in for com.meituan.android.edfu.mbar.view.QRScanView of the edfu mbar scan library (not the original): a scanner view with no camera device behind it, so no code is ever found and the torch stays off.
package com.meituan.android.edfu.mbar.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.meituan.android.edfu.mbar.camera.decode.impl.AppInfo2;
import com.meituan.android.edfu.mbar.util.ScanConfig;
import com.meituan.android.edfu.mbar.util.projection;

public class QRScanView extends FrameLayout {

    public interface OnHandleScanResult {
        void onScanResult(projection scanResult);

        void onTorchStatusChanged(AppInfo2 torchStatus);
    }

    private OnHandleScanResult onHandleScanResult;
    private ScanConfig config;
    private boolean cameraStarted;
    private boolean scanning;

    public QRScanView(Context context) {
        super(context);
    }

    public void setOnHandleScanResult(OnHandleScanResult onHandleScanResult) {
        this.onHandleScanResult = onHandleScanResult;
    }

    public void setConfig(ScanConfig config) {
        this.config = config;
    }

    public void startCamera() {
        cameraStarted = true;
        scanning = true;
    }

    public void resumeScan() {
        scanning = cameraStarted;
    }

    public void stopCamera() {
        cameraStarted = false;
        scanning = false;
    }

    public void destroyCamera() {
        stopCamera();
        onHandleScanResult = null;
    }

    /**
     * Switches the torch; there is none, so it stays off. The listener hears the state.
     *
     * @return whether the torch is on
     */
    public boolean toggleTorch() {
        if (onHandleScanResult != null) {
            onHandleScanResult.onTorchStatusChanged(new AppInfo2(false));
        }
        return false;
    }
}
