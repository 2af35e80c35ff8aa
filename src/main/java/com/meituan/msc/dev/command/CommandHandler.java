/*
 * Turns broadcast commands into calls on a CommandTarget's annotated methods and reports the
 * outcome as JSON. dispatchBroadcast takes the receiver's pending result with goAsync. It invokes
 * the command through the target's CommandInfoManager, resolves each argument by name from the
 * extras, and records every resolved value for the JSON "args" field. When the returned future
 * completes, the result or error becomes JSON. That JSON is either set as the broadcast result
 * data (code 0 on success, -1 on failure) or POSTed to the URL given under "remoteUrl".
 * registerHandlers is an alternative entry that registers one dynamic receiver per target, with
 * one action per command.
 */
package com.meituan.msc.dev.command;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.msc.common.process.MSCProcess;
import com.meituan.msc.common.support.java.util.concurrent.CompletableFuture;
import com.meituan.msc.common.support.java.util.function.BiFunction;
import com.meituan.msc.dev.utils.MscExecutors;
import com.meituan.msc.jse.bridge.ConversionUtil;
import com.meituan.msc.modules.reporter.ReporterLogger;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * 广播命令的注册、分发及结果回传
 */
public final class CommandHandler {

    public static final String TAG = "BroadcastReceiverHandler";
    /**
     * Extras key naming a URL; when it holds a non-empty string, the command outcome is POSTed
     * there instead of being returned through the broadcast.
     */
    public static final String REMOTE_URL_KEY = "remoteUrl";

    /**
     * 将调用广播命令的结果转换为可展示的Json，成功调用
     *
     * @param action 广播命令
     * @param jsonData 请求参数
     * @param result 结果
     * @return 可展示的Json
     */
    public static String toSuccessJson(String action, Map<String, Object> jsonData, Object result) {
        return buildSuccessJson(action, jsonData, result);
    }

    /**
     * 发送远程Url请求
     * @param json json请求参数
     * @param url url地址
     * @throws IOException
     */
    public static void postJson(String json, String url) throws IOException {
        postJsonFallback(json, url);
    }

    public static boolean isRemoteUrl(Bundle extras) {
        return hasRemoteUrl(extras);
    }

    private static String getActionPrefix(CommandTarget target) {
        // Group "debug" plus command "reload" gives the action "debug.reload", the same shape
        // dispatchBroadcast later splits at the last dot.
        return target.getGroupName() + ".";
    }

    /**
     * 注册广播命令接收器
     *
     * @param context Context
     * @param target  CommandTarget
     */
    @Deprecated
    public static void registerHandlers(Context context, CommandTarget target) {
        IntentFilter filter = new IntentFilter();
        // An empty registry is only logged; a receiver is still registered, with a filter that has
        // no actions.
        if (target.registry.isEmpty()) {
            ReporterLogger.logError(new IllegalArgumentException("没有检测到 @Command注解 修饰的方法，是否没有配置 @Command 的混淆？"));
        }

        for (String commandName : target.registry.getCommandNames()) {
            String action = getActionPrefix(target) + commandName;
            filter.addAction(action);
            ReporterLogger.logDebug(TAG, "已注册BroadcastReceiver处理器, action:", action, ", 处理函数:", commandName);
        }

        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                // The full intent action is passed on, so the command name is taken from the text
                // after its last dot.
                dispatchBroadcast(context, this, target, intent.getAction(), intent.getExtras());
            }
        }, filter);
    }

    private static String buildSuccessJson(String action, Map<String, Object> jsonData, Object result) {
        Map<String, Object> data = new HashMap<>();
        fillRequestInfo(data, action, jsonData);
        data.put("success", true);
        data.put("result", result);
        // Produces keys action, args, processName, success=true and result.
        return ConversionUtil.getGson().toJson(data);
    }

    /**
     * 将result填充到Data中
     *
     * @param data 要填充的数据集合
     * @param action 命令
     * @param result 待填充的Data
     */
    private static void fillRequestInfo(Map<String, Object> data, String action, Map<String, Object> result) {
        data.put("action", action);
        data.put("args", result);
        // processName records which process handled the command.
        data.put("processName", MSCProcess.getCurrentProcessName());
    }

    /**
     * 将调用广播命令的结果转换为可展示的Json，失败调用
     *
     * @param action 广播命令
     * @param jsonData 请求参数
     * @param error 失败原因
     * @return 可展示的Json
     */
    public static String toErrorJson(String action, Map<String, Object> jsonData, Throwable error) {
        Map<String, Object> data = new HashMap<>();
        fillRequestInfo(data, action, jsonData);
        data.put("success", false);
        data.put("message", error.getMessage());
        // Besides the message, the full stack trace is included as a string.
        data.put("errorStack", Log.getStackTraceString(error));
        return ConversionUtil.getGson().toJson(data);
    }

    /**
     * Placeholder answer for remote URL mode. It reports success=false under the key errorMessage,
     * not message, because the real outcome is sent to the URL later.
     */
    private static String toRemoteUrlModeJson(String action, Map<String, Object> jsonData) {
        Map<String, Object> data = new HashMap<>();
        fillRequestInfo(data, action, jsonData);
        data.put("success", false);
        data.put("errorMessage", "In Remote Url Mode");
        return ConversionUtil.getGson().toJson(data);
    }

    /**
     * pendingResult must come from goAsync and must not be finished yet. A null jsonData simply
     * yields a null "args" field.
     */
    public static void finishWithError(String action, Map<String, Object> jsonData, Throwable e, BroadcastReceiver.PendingResult pendingResult) {
        pendingResult.setResultCode(-1);
        pendingResult.setResultData(toErrorJson(action, jsonData, e));
        pendingResult.finish();
    }

    /**
     * 判断该Bundle是否需要走远程URL请求流程
     *
     * @param extras Bundle
     * @return true：需要走远程请求；false：不用走远程url请求
     */
    private static boolean hasRemoteUrl(Bundle extras) {
        // A present key whose value is null, empty or not a String gives false, so the normal
        // broadcast-result path is used.
        return extras != null && extras.containsKey(REMOTE_URL_KEY)
                && !TextUtils.isEmpty(extras.getString(REMOTE_URL_KEY));
    }

    /**
     * 通用的广播接收消息处理方法
     *
     * @param context  Context
     * @param receiver 广播接收器，这里用于告诉系统我们已经处理完毕了
     * @param target   广播命令类所属信息
     * @param action   广播action
     * @param extras   广播消息体/参数
     */
    public static void dispatchBroadcast(
            Context context,
            BroadcastReceiver receiver,
            CommandTarget target,
            String action,
            Bundle extras) {
        ReporterLogger.logDebug(TAG, "receive action", action);
        // "debug.reload" yields "reload"; an action with no dot is used whole as the command name.
        int index = action.lastIndexOf('.');
        String commandName = action;
        if (index >= 0) {
            commandName = action.substring(index + 1);
        }
        // goAsync keeps the broadcast open after onReceive returns, so the result can be set when
        // the future completes, possibly on another thread.
        BroadcastReceiver.PendingResult pendingResult = receiver.goAsync();
        ReporterLogger.logDebug(TAG, "收到广播，正在处理中，action:", action);

        final Map<String, Object> results = new HashMap<>();
        CompletableFuture<Object> future = target.registry.invokeCommand(
                context, commandName, target.target, new CommandInfoManager.ArgumentResolver() {
                    @Override
                    public Object resolveArgument(
                            String argName, CommandInfoManager.CommandInfo commandInfo) {
                        // With no extras, every argument resolves to null.
                        return extras != null ? extras.get(argName) : null;
                    }
                }, new CommandInfoManager.ArgumentCallback() {
                    @Override
                    public void onArgumentResolved(String argName, Object value) {
                        results.put(argName, value);
                    }
                }
        );

        // In remote URL mode the sender is answered at once with the placeholder and the pending
        // result is finished here. handleResult therefore skips it later by repeating the same
        // check.
        if (hasRemoteUrl(extras)) {
            pendingResult.setResultCode(-1);
            pendingResult.setResultData(toRemoteUrlModeJson(action, results));
            pendingResult.finish();
        }

        // handle runs on both outcomes. The error argument is non-null only on failure, so the
        // branch below tests the error, not the result, which may itself be null.
        future.handle(new BiFunction() {
            @Override
            public final Object apply(Object result, Object error) {
                return handleResult(result, (Throwable) error);
            }

            private Object handleResult(Object result, Throwable e) {
                try {
                    String broadcastResult;
                    if (e != null) {
                        broadcastResult = toErrorJson(action, results, e);
                    } else {
                        broadcastResult = toSuccessJson(action, results, result);
                    }
                    if (isRemoteUrl(extras)) {
                        ReporterLogger.logInfo(TAG, "广播超时，向指定服务器发出请求");
                        // The POST blocks the thread that completes the future until the server
                        // responds.
                        postJson(broadcastResult, extras.getString(REMOTE_URL_KEY));
                    } else {
                        // 失败时结果码为-1，成功时为0
                        pendingResult.setResultCode(e != null ? -1 : 0);
                        pendingResult.setResultData(broadcastResult);
                        pendingResult.finish();
                    }
                } catch (Throwable throwable) {
                    // Failures while building the JSON or posting are handed to
                    // MscExecutors.rethrowUncaught rather than thrown from the handler.
                    MscExecutors.rethrowUncaught(throwable);
                }
                return null;
            }
        });
    }

    /** 发送请求到远程服务器 */
    private static void postJsonFallback(String json, String urlString) throws IOException {
        // The current policy is saved, then everything is permitted so that network access on this
        // thread is not flagged. The finally block restores the saved policy even if the request
        // throws.
        StrictMode.ThreadPolicy originPolicy = StrictMode.getThreadPolicy();
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(urlString).openConnection();
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            conn.setRequestProperty("Accept", "application/json");
            conn.setDoOutput(true);
            // The output stream is closed before getResponseCode, which completes the request and
            // reads the status.
            try (OutputStream os = conn.getOutputStream()) {
                byte[] input = json.getBytes(StandardCharsets.UTF_8);
                os.write(input, 0, input.length);
            }
            ReporterLogger.logInfo(TAG, "Response Code : " + conn.getResponseCode());
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
            StrictMode.setThreadPolicy(originPolicy);
        }
    }
}
