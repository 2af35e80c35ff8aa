/*
 * Hosts one RetailScanView inside Flutter as a platform view and owns the channel handler that
 * controls it. The scan view is created in continuous mode before the handler, because
 * setupChannel immediately attaches a listener to it and starts scanning. dispose stops scanning
 * and drops the handler, binding and activity references.
 */
package com.sankuai.meituan.retail.flutter.sn;

import android.app.Activity;
import android.view.View;

import com.sankuai.meituan.retail.common.zxing.RetailScanView;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.platform.PlatformView;

import java.util.Map;

/**
 * 承载 RetailScanView 的扫码 PlatformView
 */
public final class ScanPlatformView implements PlatformView {

    public int viewId;

    public FlutterPlugin.FlutterPluginBinding binding;

    public Activity activity;

    public Map<String, Object> creationParams;

    public RetailScanView scanView;

    public ScanMethodChannelHandler scannerHandler;

    public ScanPlatformView(FlutterPlugin.FlutterPluginBinding binding, Activity activity, int viewId, Map<String, Object> creationParams) {
        this.viewId = viewId;
        this.binding = binding;
        this.activity = activity;
        this.creationParams = creationParams;

        this.scanView = new RetailScanView(this.activity);
        this.scanView.setScanMode(RetailScanView.Mode.CONTINUOUS);

        scannerHandler = new ScanMethodChannelHandler(this);
        scannerHandler.setupChannel(binding, viewId, creationParams);
    }

    private void reinitScanner() {
        // Replaces both the view and the handler; the new handler registers on the same per-view
        // channel name, so calls from then on reach it.
        this.scanView = new RetailScanView(this.activity);
        this.scanView.setScanMode(RetailScanView.Mode.CONTINUOUS);
        scannerHandler = new ScanMethodChannelHandler(this);
        scannerHandler.setupChannel(binding, viewId, creationParams);
    }

    @Override
    public View getView() {
        // Returns whichever scan view is current, so it follows a replacement made by
        // reinitScanner.
        return this.scanView;
    }

    private RetailScanView getScanView() {
        return this.scanView;
    }

    @Override
    public void dispose() {
        if (this.scanView != null) {
            // Stops the scan before the other references are dropped; scanView itself stays
            // assigned.
            this.scanView.stopScan();
        }
        if (this.scannerHandler != null) {
            this.scannerHandler = null;
        }
        if (this.binding != null) {
            this.binding = null;
        }
        if (this.activity != null) {
            this.activity = null;
        }
    }
}
