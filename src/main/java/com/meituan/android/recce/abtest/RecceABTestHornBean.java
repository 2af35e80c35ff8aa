/*
 * Holds one experiment config whose JSON keys are set by the @SerializedName annotations;
 * RecceABTestHornManager reads it. Both check flags start true, the other booleans start false,
 * and the list and map start empty. Gson builds the bean through its implicit no-argument
 * constructor, so any key missing from the JSON keeps its initial value.
 */
package com.meituan.android.recce.abtest;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Keep
public class RecceABTestHornBean implements Serializable {
    /**
     * RecceABTestHornManager.shouldRunOnUiThread returns this when no config is loaded or the
     * non-UI list is empty, so bundles run on the UI thread by default.
     */
    public static final boolean DEFAULT_HOST_UI_THREAD = true;
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final long serialVersionUID = 3936080528381000659L;

    static {
        Paladin.record(2448596279355682251L);
    }

    public boolean enabled;
    // 是否开启 hash 校验
    @SerializedName("check_recce_offline_hash")
    public boolean checkRecceOfflineHash = true;

    // 是否开启兼容性校验
    @SerializedName("check_recce_offline_compatible")
    public boolean checkRecceOfflineCompatible = true;
    // 非 UI 线程执行的 bundle
    @SerializedName("non_ui_thread_bundles")
    public List<String> nonUiThreadBundles = new ArrayList<>();
    // 事件上报桥是否异步
    @SerializedName("is_report_event_bridge_async")
    public boolean isReportEventBridgeAsync;

    // 默认关闭，禁用内置jsbundle
    @SerializedName("disable_preset_offline")
    public boolean disablePresetOffline;

    /**
     * RecceABTestHornManager.getQuicklyReturnSizeConfig exposes this map. That method returns a
     * new empty map instead when no config is loaded.
     */
    @SerializedName("quickly_return_recce_size_config")
    public Map<String, Boolean> quicklyReturnRecceSizeConfig = new HashMap<>();

    public boolean isReportEventBridgeAsync() {
        return isReportEventBridgeAsync;
    }

    public void setReportEventBridgeAsync(boolean reportEventBridgeAsync) {
        isReportEventBridgeAsync = reportEventBridgeAsync;
    }

    public List<String> getNonUiThreadBundles() {
        return nonUiThreadBundles;
    }

    public void setNonUiThreadBundles(List<String> nonUiThreadBundles) {
        this.nonUiThreadBundles = nonUiThreadBundles;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isCheckRecceOfflineHash() {
        return checkRecceOfflineHash;
    }

    public void setCheckRecceOfflineHash(boolean checkRecceOfflineHash) {
        this.checkRecceOfflineHash = checkRecceOfflineHash;
    }

    public boolean isCheckRecceOfflineCompatible() {
        return checkRecceOfflineCompatible;
    }

    public void setCheckRecceOfflineCompatible(boolean checkRecceOfflineCompatible) {
        this.checkRecceOfflineCompatible = checkRecceOfflineCompatible;
    }

    public boolean isDisablePresetOffline() {
        return disablePresetOffline;
    }

    public void setDisablePresetOffline(boolean disablePresetOffline) {
        this.disablePresetOffline = disablePresetOffline;
    }

    public Map<String, Boolean> getQuicklyReturnRecceSizeConfig() {
        return quicklyReturnRecceSizeConfig;
    }

    public void setQuicklyReturnRecceSizeConfig(Map<String, Boolean> quicklyReturnRecceSizeConfig) {
        this.quicklyReturnRecceSizeConfig = quicklyReturnRecceSizeConfig;
    }
}
