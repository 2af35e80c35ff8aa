/*
 * Drives one scanner view's scan session and reports results to Flutter over a channel named per
 * view. setupChannel wires the channel, reads the code limit from creation params, hooks the scan
 * listener and starts scanning, in that order. Decoded texts collect in scannedCodes until the
 * limit is reached or one second passes after the first code. dispatchScanResults then stops the
 * preview, sends all codes as one JSON string and empties the list. The resultSubmitted flag
 * blocks further codes until Flutter calls startPreviewAndScan or continueScan, which restart
 * scanning.
 */
package com.sankuai.meituan.retail.flutter.sn;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.sankuai.meituan.retail.flutter.sn.model.RetailScanResultModel;
import com.sankuai.meituan.retail.flutter.sn.model.ScannerConfigModel;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ScanMethodChannelHandler - MethodChannel 处理器
 *
 * <p>提供完整的多码和单码扫码结果处理逻辑：</p>
 * <ul>
 *   <li>延迟策略：首个码出现 1 秒后或达到最大数量时一次性回传</li>
 *   <li>多码限制：最多 6 个（从 Flutter 端传入的配置读取）</li>
 *   <li>闪光灯控制：处理 turnTorchOn</li>
 * </ul>
 */
public final class ScanMethodChannelHandler implements MethodChannel.MethodCallHandler, EventChannel.StreamHandler {

    /**
     * Suffixed with the view id, so view 3 listens on key_retail_scanner_method_channel_3 and
     * several scanner views never share a channel.
     */
    public static final String CHANNEL_NAME_PREFIX = "key_retail_scanner_method_channel_";

    /**
     * Key in the creation params whose value is the scanner config as a JSON string.
     */
    public static final String PARAMS_SCANNER_CONFIG_KEY = "key_params_scanner_config";

    public static String LOG_TAG = "MTFSNChannelFree";

    public static final String METHOD_CONTINUE_SCAN = "continueScan";
    public static final String METHOD_START_PREVIEW_AND_SCAN = "startPreviewAndScan";
    public static final String METHOD_STOP_PREVIEW_AND_SCAN = "stopPreviewAndScan";
    public static final String METHOD_TURN_TORCH_ON = "turnTorchOn";

    /**
     * Method name this side invokes on Flutter to deliver results, with the JSON under the
     * resultString argument.
     */
    public static final String RESULT_METHOD_KEY = "key_method_scan_result";

    /**
     * 最大多码限制
     */
    public static final int MAX_CODES_LIMIT = 6;

    public ScanPlatformView platformView;

    public MethodChannel channel;

    /**
     * Stays 1 unless a valid multi-code config is parsed, so by default the first code is
     * dispatched at once.
     */
    public int maxCodeCount = 1;

    /**
     * 本次扫码是否已回传结果，防止重复返回。
     */
    public boolean resultSubmitted = false;

    /**
     * Unique texts in order of first detection; the timeout task reads this same list, and each
     * dispatch clears it.
     */
    public List<String> scannedCodes = new ArrayList<>();

    /**
     * 首个码出现 1 秒后的超时回传任务。
     */
    private final Runnable dispatchTimeoutTask = () -> dispatchScanResults(this, this.scannedCodes);

    public ScanMethodChannelHandler(ScanPlatformView scannerView) {
        this.platformView = scannerView;
    }

    public void setupChannel(FlutterPlugin.FlutterPluginBinding binding, int viewId, Map<String, Object> creationParams) {
        channel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL_NAME_PREFIX + viewId);
        // 关键：MethodChannel 必须绑定本类为 handler，否则 Flutter 侧 invokeMethod 不会被 Android 接收
        channel.setMethodCallHandler(this);

        // Parsed before the listener is attached so maxCodeCount is settled before any scan result
        // can arrive.
        parseScannerConfig(creationParams);

        // 设置扫码监听
        attachScanListener();

        // MethodChannel 就绪后立刻开启预览/取景，无需等待 startPreviewAndScan
        startScanning();
    }

    private void parseScannerConfig(Map<String, Object> creationParams) {
        if (creationParams != null) {
            try {
                Object value = creationParams.get(PARAMS_SCANNER_CONFIG_KEY);
                if (value != null) {
                    Gson gson = new Gson();
                    // A non-string value throws ClassCastException and malformed JSON throws from
                    // Gson; both land in the catch and leave maxCodeCount at 1.
                    ScannerConfigModel scannerConfigModel = gson.fromJson((String) value, ScannerConfigModel.class);
                    // Only limits 2 through 6 with multi-code switched on are taken; maxNumber 3
                    // gives a limit of 3, while 1, 0 or 7 keep the single-code limit.
                    if (scannerConfigModel != null && scannerConfigModel.isOpenScanMultipleCodes && scannerConfigModel.maxNumber > 1 && scannerConfigModel.maxNumber <= MAX_CODES_LIMIT) {
                        maxCodeCount = scannerConfigModel.maxNumber;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void attachScanListener() {
        platformView.scanView.setOnHandleScanResult(result -> {
            // Checks run as empty text, then duplicate, then already submitted; a code already in
            // the list is dropped without touching the timer.
            if (result == null || TextUtils.isEmpty(result.getText())) {
                return;
            }

            // 检查是否已存在
            if (scannedCodes.contains(result.getText())) {
                return;
            }

            if (resultSubmitted) {
                return;
            }

            scannedCodes.add(result.getText());
            AppLogger.logInfo(ScanMethodChannelHandler.getLogTag(),"add code: " + result.getText());

            // 达到最大数量，立即返回
            if (ScanMethodChannelHandler.this.scannedCodes.size() >= ScanMethodChannelHandler.this.maxCodeCount) {
                ScanMethodChannelHandler.dispatchScanResults(this, ScanMethodChannelHandler.this.scannedCodes);
            } else if (ScanMethodChannelHandler.this.scannedCodes.size() == 1) {
                // 第一个码出现后，启动 1 秒超时回传
                ScanMethodChannelHandler.this.platformView.scanView.postDelayed(ScanMethodChannelHandler.this.dispatchTimeoutTask, 1000);
            }
        });
    }

    /**
     * 回传扫码结果给 Flutter 端
     */
    private void sendScanResults(List<String> codes) {
        dispatchScanResults(this, codes);
    }

    public static void dispatchScanResults(ScanMethodChannelHandler scanHandler, List<String> codes) {
        // Returns early on an empty list, which is what the timeout task sees if an earlier
        // dispatch already emptied scannedCodes.
        if (codes == null || codes.isEmpty()) {
            return;
        }

        // Cancels any pending timeout so the same round cannot be dispatched a second time.
        scanHandler.platformView.scanView.removeCallbacks(scanHandler.dispatchTimeoutTask);
        scanHandler.stopScanPreview();
        // Set before sending so codes detected while the preview winds down are ignored by the
        // listener.
        scanHandler.resultSubmitted = true;

        List<RetailScanResultModel> models = scanHandler.toScanResultModels(codes);

        String scanResultJson = JsonUtils2.toJson10(models);
        AppLogger.logInfo(LOG_TAG, "Handle scan result json: " + scanResultJson);

        HashMap<String, Object> params = new HashMap<>();
        params.put("resultString", scanResultJson);
        // Flutter receives a single call whose map holds resultString, a JSON array with one model
        // per code.
        scanHandler.channel.invokeMethod(RESULT_METHOD_KEY, params);

        // 清空已扫码列表
        codes.clear();
    }

    private List<RetailScanResultModel> toScanResultModels(List<String> codes) {
        List<RetailScanResultModel> models = new ArrayList<>();
        for (int i = 0; i < codes.size(); i++) {
            String text = codes.get(i);
            // Every code gets the same fixed numeric arguments; only the text differs between
            // models.
            RetailScanResultModel model = new RetailScanResultModel(text, 0, 0, 0, 0, 1);
            models.add(model);
        }
        return models;
    }


    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        try {
            // Each known method answers success(null) after its action. Unknown names get
            // notImplemented, and any exception becomes an UNEXPECTED_ERROR reply carrying the
            // exception message.
            switch (call.method) {
                case METHOD_START_PREVIEW_AND_SCAN:
                    startScanning();
                    break;
                case METHOD_STOP_PREVIEW_AND_SCAN:
                    stopScanPreview();
                    break;
                case METHOD_TURN_TORCH_ON:
                    toggleTorch();
                    break;
                case METHOD_CONTINUE_SCAN:
                    resumeScanning();
                    break;
                default:
                    result.notImplemented();
                    return;
            }
            result.success(null);
        } catch (Exception e) {
            result.error("UNEXPECTED_ERROR", e.getMessage(), null);
        }
    }

    private void startScanning() {
        this.platformView.scanView.startScan();
        // Clearing the flag lets the listener accept codes again; after a dispatch scannedCodes is
        // already empty, so a new round starts from zero.
        resultSubmitted = false;
    }

    private void stopScanPreview() {
        this.platformView.scanView.stopScan();
    }

    private void resumeScanning() {
        // Same restart as startScanning, reached through continueScan.
        this.platformView.scanView.startScan();
        resultSubmitted = false;
    }

    private void toggleTorch() {
        // turnTorchOn is routed here, and the call passes no on or off state to the view.
        this.platformView.scanView.setTorch();
    }

    @Override
    public void onListen(Object o, EventChannel.EventSink eventSink) {

    }

    @Override
    public void onCancel(Object o) {

    }


    public static String getLogTag() {
        return LOG_TAG;
    }
}
