/*
 * Answers Flutter calls on the "com.wme.native/ui" channel by showing or hiding a loading
 * indicator on the current activity. The channel is opened either through the older registerWith
 * path or through onAttachedToEngine. The ActivityAware callbacks keep activityBinding pointing at
 * the attached activity, or at null. showProgress records the caller's pageTag, and hideProgress
 * acts only when its tag equals the recorded one, so one page cannot dismiss another page's
 * loading. Activities that do not implement ProgressIndicator are left untouched.
 */
package com.sankuai.wme.commonplugins;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.baseui.ProgressIndicator;
import com.sankuai.wme.flutter.IFlutterPlugin;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

/**
 * 为flutter端提供原生通用UI能力
 */
public class CommonUIPlugin implements IFlutterPlugin, FlutterPlugin, ActivityAware, MethodChannel.MethodCallHandler {

    static {
        Paladin.record(6545681027518892651L);
    }

    public static final String CHANNEL_NAME = "com.wme.native/ui";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set only by registerWith; the newer engine path leaves it null.
     */
    public PluginRegistry.Registrar registrar;

    public MethodChannel channel;

    public ActivityPluginBinding activityBinding;

    /**
     * Tag of the most recent showProgress call; each show overwrites it and hide does not clear
     * it.
     */
    public String pageTag;

    /**
     * Returns null whenever no activity is bound, including the gap between a configuration-change
     * detach and the reattach.
     */
    private Activity getActivity() {
        return activityBinding != null ? activityBinding.getActivity() : null;
    }

    private void showActivityProgress(Activity activity, String message) {
        if (activity instanceof ProgressIndicator) {
            ProgressIndicator target = (ProgressIndicator) activity;
            target.showProgress(message);
        }
    }

    private void hideActivityProgress(Activity activity) {
        if (activity instanceof ProgressIndicator) {
            ProgressIndicator target = (ProgressIndicator) activity;
            target.hideProgress();
        }
    }

    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        activityBinding = binding;
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        activityBinding = null;
    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
        activityBinding = binding;
    }

    @Override
    public void onDetachedFromActivity() {
        activityBinding = null;
    }

    @Override
    public final void registerWith(PluginRegistry.Registrar registrar) {
        this.registrar = registrar;
        this.channel = new MethodChannel(registrar.messenger(), CHANNEL_NAME);
        this.channel.setMethodCallHandler(this);
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        this.channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), CHANNEL_NAME);
        this.channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        // The null check covers a channel that was never created or has already been released.
        if (this.channel != null) {
            this.channel.setMethodCallHandler(null);
            this.channel = null;
        }
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        String method = call.method;
        Activity activity = getActivity();
        // With no bound activity, every method, including unknown names, is answered with
        // "success" and nothing is shown.
        if(activity == null) {
            result.success("success");
            return;
        }
        switch (method) {
            case "showProgress":
                //显示loading
                if (call.hasArgument("pageTag")) {
                    String tag = call.argument("pageTag");
                    if (!activity.isFinishing()) {
                        // The tag is stored before showing, so a show with "A" followed by a hide
                        // with "B" leaves the indicator up, while a hide with "A" removes it.
                        this.pageTag = tag;
                        String loadingMsg = call.argument("message");
                        showActivityProgress(activity, loadingMsg);
                        result.success("success");
                    }
                }
                break;
            case "hideProgress":
                //关闭loading
                if (call.hasArgument("pageTag")) {
                    String tag = call.argument("pageTag");
                    // Hiding needs an earlier show (a non-null tag), an exact tag match and an
                    // activity that is not finishing.
                    if (this.pageTag != null && this.pageTag.equals(tag) && !activity.isFinishing()) {
                        hideActivityProgress(activity);
                        result.success("success");
                    }
                }
                break;
            default:
                result.notImplemented();
                break;
        }
    }
}
