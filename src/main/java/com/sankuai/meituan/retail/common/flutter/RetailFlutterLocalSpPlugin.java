/*
 * Flutter plugin that lets Dart read and write per-POI flags and counters kept in the LocalSP
 * returned by RetailInfoHelper. onMethodCall matches the method name against a fixed if-else
 * chain. Getters pass the stored value to result.success. Setters check one argument, store it,
 * call apply() and reply with a status string. getNameConfigV2 returns a JSON-converted list. For
 * V2 engines the channel field is set on attach and cleared on detach, while registerWith binds V1
 * engines through a local channel of the same name.
 */
package com.sankuai.meituan.retail.common.flutter;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.util.sharepreference.LocalSP;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.wme.flutter.IFlutterPlugin;
import com.sankuai.wme.json.JsonUtils2;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

public class RetailFlutterLocalSpPlugin implements IFlutterPlugin, MethodChannel.MethodCallHandler {

    public static ChangeQuickRedirect changeQuickRedirect;

    public MethodChannel channel;

    /**
     * Must match the literal in registerWith, or V1 and V2 engines would be served on different
     * channels.
     */
    public final String channelName = "com.meituan.smb.localsp/plugin";

    /**
     * Setters report their outcome through result.success with this or ERROR, so Dart receives
     * "success" or "error" as an ordinary reply, never as a platform error.
     */
    public static final String SUCCESS = "success";

    public static final String ERROR = "error";

    public static final String METHOD_GET_NAME_CONFIG_V2 = "getNameConfigV2";

    static {
        Paladin.record(-7350567297767447987L);
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), channelName);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        // Clearing the handler before dropping the field detaches this instance; the null check
        // makes repeated detaches harmless.
        if (channel != null) {
            channel.setMethodCallHandler(null);
            channel = null;
        }
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        // The LocalSP is fetched again on every call, even one that ends in notImplemented, so no
        // instance is cached between calls.
        LocalSP localSPForPoi = RetailInfoHelper.getLocalSPForPoi();
        if ("getTaskId".equals(call.method)) {
            result.success(localSPForPoi.getTaskId());
        } else if ("setTaskId".equals(call.method)) {
            // Every setter branch follows this pattern: the argument must be present and non-null,
            // or ERROR is returned and nothing is stored; otherwise the value is set, apply()
            // runs, and then SUCCESS is sent.
            if (call.hasArgument("taskId") && null != call.argument("taskId")) {
                // taskId must arrive as a Java Integer, which the standard codec produces for Dart
                // ints that fit in 32 bits.
                Integer taskId = call.argument("taskId");
                localSPForPoi.setTaskId(taskId);
                localSPForPoi.apply();
                result.success(SUCCESS);
            } else {
                result.success(ERROR);
            }
        } else if ("getSleepTime".equals(call.method)) {
            result.success(localSPForPoi.getSleepTime());
        } else if ("isShowExceedMaxCategoryNumTip".equals(call.method)) {
            result.success(localSPForPoi.isShowExceedMaxCategoryNumTip());
        } else if ("setShowExceedMaxCategoryNumTip".equals(call.method)) {
            if (call.hasArgument("showExceedMaxCategoryNumTip") && null != call.argument("showExceedMaxCategoryNumTip")) {
                // Boolean setters like this one need a Dart bool for the argument to arrive as a
                // Boolean.
                Boolean showExceedMaxCategoryNumTip = call.argument("showExceedMaxCategoryNumTip");
                localSPForPoi.setShowExceedMaxCategoryNumTip(showExceedMaxCategoryNumTip);
                localSPForPoi.apply();
                result.success(SUCCESS);
            } else {
                result.success(ERROR);
            }
        } else if ("getFirstTagNum".equals(call.method)) {
            result.success(localSPForPoi.getFirstTagNum());
        } else if ("getMoreTagTip".equals(call.method)) {
            result.success(localSPForPoi.getMoreTagTip());
        } else if ("getMoreTagTipUrl".equals(call.method)) {
            result.success(localSPForPoi.getMoreTagTipUrl());
        } else if ("isCategorySmartSortTip".equals(call.method)) {
            result.success(localSPForPoi.isCategorySmartSortTip());
        } else if ("setCategorySmartSortTip".equals(call.method)) {
            if (call.hasArgument("categorySmartSortTip") && null != call.argument("categorySmartSortTip")) {
                Boolean categorySmartSortTip = call.argument("categorySmartSortTip");
                localSPForPoi.setCategorySmartSortTip(categorySmartSortTip);
                localSPForPoi.apply();
                result.success(SUCCESS);
            } else {
                result.success(ERROR);
            }
        } else if ("getTitleRecommendTipCount".equals(call.method)) {
            result.success(localSPForPoi.getTitleRecommendTipCount());
        } else if ("setTitleRecommendTipCount".equals(call.method)) {
            if (call.hasArgument("titleRecommendTipCount") && null != call.argument("titleRecommendTipCount")) {
                // As with setTaskId, the count must arrive as an Integer before it is stored and
                // applied.
                Integer titleRecommendTipCount = call.argument("titleRecommendTipCount");
                localSPForPoi.setTitleRecommendTipCount(titleRecommendTipCount);
                localSPForPoi.apply();
                result.success(SUCCESS);
            } else {
                result.success(ERROR);
            }
        } else if ("isShouldShowKaCateDialog".equals(call.method)) {
            result.success(localSPForPoi.isShouldShowKaCateDialog());
        } else if ("setShouldShowKaCateDialog".equals(call.method)) {
            if (call.hasArgument("shouldShowKaCateDialog") && null != call.argument("shouldShowKaCateDialog")) {
                Boolean shouldShowKaCateDialog = call.argument("shouldShowKaCateDialog");
                localSPForPoi.setShouldShowKaCateDialog(shouldShowKaCateDialog);
                localSPForPoi.apply();
                result.success(SUCCESS);
            } else {
                result.success(ERROR);
            }
        } else if ("isHasShowPrivilegeCategroyTaskFinishDialog".equals(call.method)) {
            result.success(localSPForPoi.isHasShowPrivilegeCategroyTaskFinishDialog());
        } else if ("setHasShowPrivilegeCategroyTaskFinishDialog".equals(call.method)) {
            if (call.hasArgument("hasShowPrivilegeCategroyTaskFinishDialog") && null != call.argument("hasShowPrivilegeCategroyTaskFinishDialog")) {
                Boolean hasShowPrivilegeCategroyTaskFinishDialog = call.argument("hasShowPrivilegeCategroyTaskFinishDialog");
                localSPForPoi.setHasShowPrivilegeCategroyTaskFinishDialog(hasShowPrivilegeCategroyTaskFinishDialog);
                localSPForPoi.apply();
                result.success(SUCCESS);
            } else {
                result.success(ERROR);
            }
        } else if ("getExistBTemplate".equals(call.method)) {
            result.success(localSPForPoi.getExistBTemplate());
        } else if ("getIsUsedBTemplate".equals(call.method)) {
            result.success(localSPForPoi.getIsUsedBTemplate());
        } else if ("isFirstGoCategoryManager".equals(call.method)) {
            result.success(localSPForPoi.isFirstGoCategoryManager());
        } else if ("setFirstGoCategoryManager".equals(call.method)) {
            if (call.hasArgument("firstGoCategoryManager") && null != call.argument("firstGoCategoryManager")) {
                Boolean firstGoCategoryManager = call.argument("firstGoCategoryManager");
                localSPForPoi.setFirstGoCategoryManager(firstGoCategoryManager);
                localSPForPoi.apply();
                result.success(SUCCESS);
            } else {
                result.success(ERROR);
            }
        } else if ("getCategoryAttrSwitch".equals(call.method)) {
            result.success(localSPForPoi.getCategoryAttrSwitch());
        } else if ("isSupportNormalAudit".equals(call.method)) {
            result.success(localSPForPoi.isSupportNormalAudit());
        } else if ("isSupportCorrectionAudit".equals(call.method)) {
            result.success(localSPForPoi.isSupportCorrectionAudit());
        } else if (METHOD_GET_NAME_CONFIG_V2.equals(call.method)) {
            // Unlike the other getters, this one sends the output of JsonUtils2.toJson10 for the
            // product name config list rather than the raw value, and its method name comes from
            // the public constant.
            result.success(JsonUtils2.toJson10(localSPForPoi.getProductNameConfigListV2()));
        } else {
            // Any name not in the chain gets notImplemented, which the Dart side sees as a
            // MissingPluginException.
            result.notImplemented();
        }
    }

    // For V1 engines
    @Override
    public final void registerWith(PluginRegistry.Registrar registrar) {
        MethodChannel channel = new MethodChannel(registrar.messenger(), "com.meituan.smb.localsp/plugin");
        channel.setMethodCallHandler(this);
    }
}
