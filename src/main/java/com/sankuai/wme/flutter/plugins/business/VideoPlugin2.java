/*
 * Bridges Flutter video requests to native code over a method channel. uploadVideo posts a local
 * file to host plus path and answers with the returned video and picture URLs. chooseVideo opens a
 * native chooser route and answers when the activity result comes back. The chooser's answer flows
 * through pendingResult, which onMethodCall sets and onActivityResult consumes and clears.
 * activityBinding follows the current activity through the ActivityAware callbacks, and this
 * object registers for activity results on each attach and reattach.
 */
package com.sankuai.wme.flutter.plugins.business;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.upload.UploadBuilder;
import com.sankuai.wme.upload.UploadCallback;
import com.sankuai.wme.upload.UploadManager;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Flutter视频管理插件
 */
public class VideoPlugin2 implements MethodChannel.MethodCallHandler, FlutterPlugin, ActivityAware, PluginRegistry.ActivityResultListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static String CHANNEL = "com.wme.native/video";
    /**
     * This request code links the chooser started in chooseVideo to the result handled in
     * onActivityResult.
     */
    public static int REQUEST_CODE = 1003;
    /**
     * The missing-parameter pair is sent when uploadVideo lacks an argument. The upload-failure
     * message is sent both when the server returns no data and, with the library's own code, when
     * the upload fails.
     */
    public static String PARAM_MISSING_MSG = "参数不全";
    public static String PARAM_MISSING_CODE = "1081";
    public static String UPLOAD_FAIL_MSG = "上传失败";
    public static String UPLOAD_FAIL_CODE = "1082";
    public MethodChannel channel;
    public ActivityPluginBinding activityBinding;
    /**
     * Holds the chooseVideo call that is waiting for the chooser. A later chooseVideo replaces it,
     * and only the stored call is answered.
     */
    public MethodChannel.Result pendingResult;

    static {
        Paladin.record(2214101966181166386L);
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        if (channel != null) {
            channel.setMethodCallHandler(null);
            channel = null;
        }
    }

    @Override
    public void onMethodCall(MethodCall methodCall, final MethodChannel.Result result) {
        // The activity is read on every call because it can change between calls; it is null when
        // no activity is attached.
        Activity activity = activityBinding != null ? activityBinding.getActivity() : null;
        if (methodCall.method.equals("uploadVideo")) {
            //上传视频
            String videoPath = (String) methodCall.argument("videoPath");
            String host = (String) methodCall.argument("host");
            String path = (String) methodCall.argument("path");
            // All three arguments must be non-empty. Otherwise the call fails with
            // PARAM_MISSING_CODE and nothing is uploaded.
            if (TextUtils.isEmpty(videoPath) || TextUtils.isEmpty(host) || TextUtils.isEmpty(path)) {
                result.error(String.valueOf(PARAM_MISSING_CODE), PARAM_MISSING_MSG, null);
                return;
            }
            // This is plain concatenation, so any slash between host and path must come from the
            // arguments themselves.
            String uploadUrl = host + path;
            // The file is sent under the form field upLoadFile.
            UploadBuilder uploadBuilder = UploadManager.getInstance().newBuilder().addFile("upLoadFile", new File(videoPath));
            uploadBuilder.url = uploadUrl;
            uploadBuilder.callback = new UploadCallback<BaseResponse<VideoModel>>() {
                @Override
                public final void onSuccess(@NonNull BaseResponse<VideoModel> response) {
                    super.onSuccess(response);
                    // A response without data still counts as a failure and is answered with
                    // UPLOAD_FAIL_CODE.
                    if (response.data != null) {
                        VideoModel videoModel = response.data;
                        Map<String, String> map = new HashMap<>();
                        map.put("videoURL", videoModel.videoUrl);
                        map.put("picURL", videoModel.picUrl);
                        // Answers with a map that holds videoURL and picURL taken from the
                        // response.
                        result.success(map);
                    } else {
                        result.error(UPLOAD_FAIL_CODE, UPLOAD_FAIL_MSG, null);
                    }
                }

                @Override
				public final void onProgress(long total, long current) {

                }

                @Override
                public final void onFailure(int code, String taskSn) {
                    super.onFailure(code, taskSn);
                    // The upload library's failure code becomes the error code, paired with the
                    // generic upload-failure message.
                    result.error(String.valueOf(code), UPLOAD_FAIL_MSG, null);
                }
            };
            // The call is answered later from the callback, not here.
            uploadBuilder.upload();
        } else if (methodCall.method.equals("chooseVideo")) {
            //选择视频
            // Without an activity no chooser can start, so no result would ever answer the call.
            if (activity == null) {
                result.error("NO_ACTIVITY", "No activity attached", null);
                return;
            }
            // The result is stored before the chooser starts so that onActivityResult can answer
            // it.
            pendingResult = result;
            Integer maxSize = (Integer) methodCall.argument("maxSize");
            Integer minSecond = (Integer) methodCall.argument("minSecond");
            Integer maxSecond = (Integer) methodCall.argument("maxSecond");
            Integer disMissTipView = (Integer) methodCall.argument("disMissTipView");
            // All four arguments are unboxed here, so each must be present. maxSize, minSecond and
            // maxSecond are passed as floats, and disMissTipView as an int.
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/video/flutter/choose").putFloat("maxSize", maxSize.floatValue())
                    .putFloat("minSecond", minSecond.floatValue())
                    .putFloat("maxSecond", maxSecond.floatValue())
                    .putInt("disMissTipView", disMissTipView.intValue()).startForResult(activity, REQUEST_CODE);
        } else {
            result.notImplemented();
        }
    }

    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        // Registering here sends the chooser's result to onActivityResult.
        activityBinding = binding;
        activityBinding.addActivityResultListener(this);
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        // With the binding cleared, chooseVideo fails with NO_ACTIVITY until an activity is
        // attached again.
        activityBinding = null;
    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
        // The new binding is a different object, so this plugin registers for activity results on
        // it again.
        activityBinding = binding;
        activityBinding.addActivityResultListener(this);
    }

    @Override
    public void onDetachedFromActivity() {
        activityBinding = null;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only results for the chooser's request code are acted on.
        if (requestCode == REQUEST_CODE) {
            // The call is answered only when a call is pending, and with null when the intent
            // carries no video_path.
            // Clearing pendingResult afterwards keeps a later result from answering the same call
            // again.
            if (pendingResult != null) {
                // A null intent is treated the same as an intent with no video_path.
                final String path = intent != null ? intent.getStringExtra("video_path") : null;
                if (path != null) {
                    Map<String, String> map = new HashMap<>();
                    map.put("videoPath", path);
                    pendingResult.success(map);
                } else {
                    pendingResult.success(null);
                }
                pendingResult = null;
            }
        }
        return true;
    }
}
