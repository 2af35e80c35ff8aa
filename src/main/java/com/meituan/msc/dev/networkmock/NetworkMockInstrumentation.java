/*
 * Intercepts activity launches, activity creation and new-intent delivery so that every intent
 * passing through is parsed before the framework continues. Each path funnels into
 * parseMockParams, which first applies DebugIntentHandler's perf flags and then reads four query
 * parameters from the intent's hierarchical data URI. The parsed values are written into one
 * shared NetworkMockManager: whether mocking is on, the request match mode, a global minimum spend
 * time, per-URL spend times and the external-storage flag. Only parameters actually present change
 * the manager, and an invalid value throws out of the launch or creation that triggered parsing.
 */
package com.meituan.msc.dev.networkmock;

import android.app.Activity;
import android.app.Fragment;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PersistableBundle;
import android.os.UserHandle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.devtools.DebugIntentHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.arbiter.hook.MTInstrumentation;

/**
 * 解析 Intent 中的参数，设置 Network Mock 参数
 * <p>
 * mscNetworkMockMode 非空时开启 Network Mock，按 "-" 分隔后第二段为 url 或者 noquery 时设置请求匹配方式
 * <p>
 * mscNetworkMockSpendTime 为数值，设置最短请求时长
 * <p>
 * mscNetworkMockConfig 为 Json 数组（url 列表）或 Json 对象（url 到请求时长）
 * <p>
 * mscNetworkMockStoreSdCard 为 true 或 false
 */

public final class NetworkMockInstrumentation extends MTInstrumentation {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The manager mutated by every parse; values persist across intents, and enabled is only ever
     * set to true here, never cleared.
     */
    public NetworkMockManager settings;

    static {
        Paladin.record(6736312233420781312L);
    }

    /**
     * settings must be non-null, because parseMockParams dereferences it as soon as a URI carries
     * any mock parameter.
     */
    public NetworkMockInstrumentation(NetworkMockManager settings) {
        Object[] args = {settings};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a29ef1f45d594aefadad23a5fd2469fe",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "a29ef1f45d594aefadad23a5fd2469fe");
            return;
        }
        this.settings = settings;
    }

    /**
     * Names are matched case-sensitively by Uri.getQueryParameter, so mscnetworkmockmode would be
     * ignored.
     */
    public static final String MODE_KEY = "mscNetworkMockMode";
    public static final String SPEND_TIME_KEY = "mscNetworkMockSpendTime";
    public static final String CONFIG_KEY = "mscNetworkMockConfig";
    public static final String STORE_SD_CARD_KEY = "mscNetworkMockStoreSdCard";

    /**
     * Each execStartActivity overload parses the outgoing intent before delegating, so the
     * settings are updated before the target starts; an exception during parsing means super is
     * never called and the launch is aborted.
     */
    @Override
    public final Instrumentation.ActivityResult execStartActivity(
            Context who,
            IBinder contextThread,
            IBinder token,
            Activity target,
            Intent intent,
            int requestCode) {
        parseMockParams(intent);
        return super.execStartActivity(who, contextThread, token, target,
                intent, requestCode);
    }

    @Override
    public final Instrumentation.ActivityResult execStartActivity(
            Context who,
            IBinder contextThread,
            IBinder token,
            Fragment target,
            Intent intent,
            int requestCode) {
        parseMockParams(intent);
        return super.execStartActivity(who, contextThread, token, target,
                intent, requestCode);
    }

    @Override
    public final Instrumentation.ActivityResult execStartActivity(
            Context who,
            IBinder contextThread,
            IBinder token,
            Activity target,
            Intent intent,
            int requestCode,
            Bundle options) {
        parseMockParams(intent);
        return super.execStartActivity(who, contextThread, token, target,
                intent, requestCode, options);
    }

    @Override
    public final Instrumentation.ActivityResult execStartActivity(
            Context who,
            IBinder contextThread,
            IBinder token,
            Fragment target,
            Intent intent,
            int requestCode,
            Bundle options) {
        parseMockParams(intent);
        return super.execStartActivity(who, contextThread, token, target,
                intent, requestCode, options);
    }

    @Override
    public final Instrumentation.ActivityResult execStartActivity(
            Context who,
            IBinder contextThread,
            IBinder token,
            Activity target,
            Intent intent,
            int requestCode,
            Bundle options,
            UserHandle user) {
        parseMockParams(intent);
        return super.execStartActivity(who, contextThread, token, target,
                intent, requestCode, options, user);
    }

    @Override
    public final Instrumentation.ActivityResult execStartActivity(
            Context who,
            IBinder contextThread,
            IBinder token,
            String target,
            Intent intent,
            int requestCode,
            Bundle options,
            UserHandle user) {
        parseMockParams(intent);
        return super.execStartActivity(who, contextThread, token, target,
                intent, requestCode, options, user);
    }

    @Override
    public final Instrumentation.ActivityResult execStartActivity(
            Context who,
            IBinder contextThread,
            IBinder token,
            String target,
            Intent intent,
            int requestCode,
            Bundle options) {
        parseMockParams(intent);
        return super.execStartActivity(who, contextThread, token, target,
                intent, requestCode, options);
    }

    /**
     * The activity's own intent is parsed before super, so the settings are in place before the
     * activity's onCreate runs.
     */
    @Override
    public final void callActivityOnCreate(Activity activity, Bundle icicle) {
        handleActivityIntent(activity);
        super.callActivityOnCreate(activity, icicle);
    }

    @Override
    public final void callActivityOnCreate(Activity activity, Bundle icicle, PersistableBundle persistentState) {
        handleActivityIntent(activity);
        super.callActivityOnCreate(activity, icicle, persistentState);
    }

    /**
     * For a reused activity the new intent is parsed, not activity.getIntent(), which may still
     * hold the older one.
     */
    @Override
    public final void callActivityOnNewIntent(Activity activity, Intent intent) {
        handleIntent(intent);
        super.callActivityOnNewIntent(activity, intent);
    }

    private void handleActivityIntent(@NonNull Activity activity) {
        parseMockParams(activity.getIntent());
    }

    private void handleIntent(@Nullable Intent intent) {
        parseMockParams(intent);
    }

    private void parseMockParams(Intent intent) {
        if (intent == null) {
            return;
        }

        // Perf flags are applied to every non-null intent, including intents that have no data URI
        // or mock parameters.
        DebugIntentHandler.applyPerfIntentFlags(intent);

        Uri uri = intent.getData();
        if (uri == null) {
            return;
        }
        // getQueryParameter throws UnsupportedOperationException on opaque URIs such as mailto:x,
        // so those intents are skipped.
        if (uri.isOpaque()) {
            return;
        }

        String networkMockMode = uri.getQueryParameter(MODE_KEY);
        String networkMockSpendTime = uri.getQueryParameter(SPEND_TIME_KEY);
        String networkMockConfig = uri.getQueryParameter(CONFIG_KEY);
        String storedSdCardStr = uri.getQueryParameter(STORE_SD_CARD_KEY);


        // Any non-empty value other than true, compared case-insensitively, sets externalStorage
        // to false; an absent or empty parameter keeps the previous value.
        if (!TextUtils.isEmpty(storedSdCardStr)) {
            settings.externalStorage = Boolean.parseBoolean(storedSdCardStr);
        }

        // 解析参数，开启模式
        if (!TextUtils.isEmpty(networkMockMode)) {
            // 设置模式，开启 Network Mock
            settings.enabled = true;
            // Only the second dash-separated segment is used: mock-noquery splits into [mock,
            // noquery] and selects URL_WITHOUT_QUERY, mock-url-x still selects URL, while mock or
            // mock- (split drops the trailing empty string) enables mocking but leaves matchMode
            // unchanged.
            String[] paramSplit = networkMockMode.split("-");
            if (paramSplit.length >= 2) {
                String modeStr = paramSplit[1];
                RequestMatchMode matchMode;
                if ("url".equals(modeStr)) {
                    matchMode = RequestMatchMode.URL;
                } else if ("noquery".equals(modeStr)) {
                    matchMode = RequestMatchMode.URL_WITHOUT_QUERY;
                } else {
                    // Any other segment, including URL in capitals, throws after enabled has
                    // already been set to true.
                    throw new IllegalArgumentException("不支持的参数值: " + modeStr);
                }
                settings.matchMode = matchMode;
            }
        }

        // 解析最短响应时长
        if (!TextUtils.isEmpty(networkMockSpendTime)) {
            // 设置模式，开启 Network Mock
            settings.enabled = true;
            // Non-numeric text makes parseLong throw NumberFormatException; zero or a negative
            // number still enables mocking but keeps the previous global spend time.
            long spendTime = Long.parseLong(networkMockSpendTime);
            if (spendTime > 0) {
                settings.setGlobalSpendTime(spendTime);
            }

        }

        // 解析需要 Mock 的 URL
        if (!TextUtils.isEmpty(networkMockConfig)) {
            // 设置模式，开启 Network Mock
            settings.enabled = true;
            // 开启 CONFIG 模式
            settings.mode = NetworkMockMode.CONFIG;

            // enabled and CONFIG mode are already set before parsing, so they stay set even if
            // this JSON is rejected.
            JsonElement configElement = new JsonParser().parse(networkMockConfig);

            // Array form registers each element as a URL with a null spend time, e.g. ["a","b"]
            // makes two setUrlSpendTime calls.
            if (configElement.isJsonArray()) {
                JsonArray configArray = configElement.getAsJsonArray();
                for (int i = 0; i < configArray.size(); i++) {
                    JsonElement element = configArray.get(i);
                    String url = element.getAsString();
                    // 解析资源的 URL
                    settings.setUrlSpendTime(url, null);
                }
            } else if (configElement.isJsonObject()) {
                // Object form maps each URL key to a long duration, e.g. {"u":300} calls
                // setUrlSpendTime("u", 300); a value that can't be read as a long throws.
                JsonObject configObject = configElement.getAsJsonObject();
                for (String key : configObject.keySet()) {
                    settings.setUrlSpendTime(key, configObject.get(key).getAsLong());
                }
            } else {
                // Scalars and JSON null reach this branch, since neither is an array nor an
                // object.
                throw new IllegalArgumentException("mscNetworkMockConfig参数不支持当前值类型");
            }
        }
    }
}
