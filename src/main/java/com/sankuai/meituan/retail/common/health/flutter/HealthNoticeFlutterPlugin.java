/*
 * Connects the Flutter side of the health notice popup to native code over the method channel
 * CHANNEL_NAME, registered either by registerWith or by onAttachedToEngine. onMethodCall routes
 * four method names: the start and dispose notices go to HealthMsgNoticeManager, finishWithResult
 * opens a detail URL, and updateDisplayTime records through NoticeFrequencyUtils that a message
 * was shown. The activity field is filled and cleared by the ActivityAware callbacks, so
 * navigation works only while the plugin is bound to an activity.
 */
package com.sankuai.meituan.retail.common.health.flutter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.health.notice.HealthMsgNoticeManager;
import com.sankuai.meituan.retail.common.health.notice.utils.NoticeFrequencyUtils;
import com.sankuai.wme.flutter.IFlutterPlugin;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.utils.AppLogger;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

public class HealthNoticeFlutterPlugin implements IFlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware {
    public static ChangeQuickRedirect changeQuickRedirect;
    // flutter channel 名
    public static final String CHANNEL_NAME = "com.wme.yiyao.notice/plugin";

    // 弹窗开始、处理完成的通知
    public static final String METHOD_NOTICE_START_FINISH = "noticeStartFinish";
    public static final String METHOD_NOTICE_DISPOSE_FINISH = "noticeDisposeFinish";
    // 弹窗结束后跳转详情页
    public static final String METHOD_FINISH_WITH_RESULT = "finishWithResult";
    // 更新持久化弹窗时间
    public static final String METHOD_UPDATE_DISPLAY_TIME = "updateDisplayTime";

    static {
        Paladin.record(-7023602930816174670L);
    }

    public MethodChannel channel;
    public Activity activity;

    @Override
    public final void registerWith(PluginRegistry.Registrar registrar) {
        // This path keeps the channel in a local variable only, so the channel field stays unset
        // and onDetachedFromEngine has nothing to clear for it.
        MethodChannel channel = new MethodChannel(registrar.messenger(), CHANNEL_NAME);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL_NAME);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        // Clearing the handler stops calls from reaching this instance after the engine detaches;
        // the null check makes a second detach do nothing.
        if (channel != null) {
            channel.setMethodCallHandler(null);
            channel = null;
        }
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        switch (call.method) {
            case METHOD_NOTICE_START_FINISH:
                AppLogger.logInfo("HealthNoticeConstants", "noticeStartFinish");
                // Both the call and its result are handed over, leaving the reply to
                // HealthMsgNoticeManager.
                HealthMsgNoticeManager.getInstance().handleFlutterCall(call, result);
                break;
            case METHOD_NOTICE_DISPOSE_FINISH:
                AppLogger.logInfo("HealthNoticeConstants", "noticeDisposeFinish");
                // Only resets the manager's flag; this case sends no reply on result.
                HealthMsgNoticeManager.getInstance().flutterCalled = false;
                break;
            case METHOD_FINISH_WITH_RESULT:
                String detailUrl = call.argument("detailUrl");
                // Nothing happens when detailUrl is missing or empty, or when no activity is
                // bound, for example between a configuration-change detach and the reattach; no
                // reply is sent in any of these cases.
                if (!TextUtils.isEmpty(detailUrl)) {
                    if (activity != null) {
                        RouterHelper.openUrl(activity, detailUrl, "", true);
                    }
                }
                break;

            case METHOD_UPDATE_DISPLAY_TIME:
                String msgId = call.argument("msgId");
                Integer targetId = call.argument("targetId");
                // A missing targetId counts as 0, so a call carrying only msgId "m1" ends in
                // recordShown("m1", 0).
                if (targetId == null) {
                    targetId = 0;
                }
                if (!TextUtils.isEmpty(msgId)) {
                    NoticeFrequencyUtils.recordShown(msgId, targetId);
                }

                // An empty-string success is sent even when msgId was empty and nothing was
                // recorded.
                result.success("");
                break;
            default:
                // Unknown method names get no reply at all.
                break;
        }
    }

    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        activity = binding.getActivity();
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        // Cleared during a configuration change so the old activity is not used;
        // onReattachedToActivityForConfigChanges supplies the new one.
        activity = null;
    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
        activity = binding.getActivity();
    }

    @Override
    public void onDetachedFromActivity() {
        activity = null;
    }


}
