/*
 * Turns a debug Intent into command calls. The msc_dev_action string read from the Intent is
 * dispatched first, and then each query parameter name of the data URI is tried as a command name.
 * For each name, every CommandTarget in handlers whose CommandInfoManager knows that name is
 * invoked, with arguments fetched on demand from the same Intent through IntentParams. Results
 * arrive through a CompletableFuture, and only the completion callback logs success or failure.
 */
package com.meituan.msc.dev.command;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.support.java.util.concurrent.CompletableFuture;
import com.meituan.msc.common.support.java.util.function.BiFunction;
import com.meituan.msc.common.utils.IntentUtils;
import com.meituan.msc.modules.reporter.ReporterLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 调试面板指令分发处理器
 */
@SuppressWarnings("rawtypes")
public final class DevUriHandler {

    public static final DevUriHandler INSTANCE;

    static {
        Paladin.record(-8777761658225141132L);
        INSTANCE = new DevUriHandler();
    }

    public static DevUriHandler getInstance() {
        return INSTANCE;
    }

    public final String TAG = "DevUriHandler";

    // action 参数的名称
    public static final String ACTION_PARAM = "msc_dev_action";

    /**
     * Filled by CommandRegistry.registerUriCommands. A name known to several targets runs on each
     * of them, in list order.
     */
    public final List<CommandTarget> handlers;

    public DevUriHandler() {
        this.handlers = new ArrayList<>();
    }

    private void addHandler(Context context, CommandTarget commandTarget) {
        handlers.add(commandTarget);
    }

    public final void handleIntent(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        // Example: the URI has query foo=1 and the command foo has x as its only non-Context
        // parameter. No value named x is found, so the lookup retries with foo and returns "1".
        CommandInfoManager.ArgumentResolver resolver = new CommandInfoManager.ArgumentResolver() {
            @Override
            public Object resolveArgument(String paramName, CommandInfoManager.CommandInfo commandInfo) {
                Object object = IntentParams.getParam(intent, paramName);
                if (object == null && commandInfo.countNonContextParams() == 1) {
                    // 只有一个非 Context 参数时，以命令名作为参数名再取一次
                    return IntentParams.getParam(intent, commandInfo.name);
                }
                return object;
            }
        };

        String action = IntentUtils.getString(intent, ACTION_PARAM);
        if (!TextUtils.isEmpty(action)) {
            dispatchCommand(context, action, resolver);
        }

        Uri uri = intent.getData();
        if (uri == null) {
            return;
        }
        // Every query name is treated as a command name, including names that only carry
        // arguments; names that no target knows are skipped in dispatchCommand.
        Set<String> queryParameterNames = uri.getQueryParameterNames();
        if (queryParameterNames == null || queryParameterNames.isEmpty()) {
            return;
        }
        for (String arg : queryParameterNames) {
            dispatchCommand(context, arg, resolver);
        }
    }

    private void dispatchCommand(Context context, String action, CommandInfoManager.ArgumentResolver resolver) {
        for (CommandTarget commandRegistry : handlers) {
            CommandInfoManager registry = commandRegistry.registry;
            if (!registry.hasCommand(action)) {
                continue;
            }
            ReporterLogger.d(TAG, "开始执行调试面板指令成功, 命令:", action);

            // Invoked with the target object held by the CommandTarget and the shared resolver;
            // the final argument is null.
            CompletableFuture result = registry.invokeCommand(context, action, commandRegistry.target, resolver, null);
            result.a(new BiFunction<Object, Throwable, Object>() {
                @Override
                public Object apply(Object res, Throwable th) {
                    // A failure is logged inside the completion callback, together with the
                    // command name.
                    if (th != null) {
                        ReporterLogger.e(TAG, th, String.format("执行调试面板指令失败, 命令: %s", action));
                        return null;
                    }
                    ReporterLogger.d(TAG, "执行调试面板指令成功, 命令:", action, ", 执行结果:", result);
                    return null;
                }
            });
        }
    }

}
