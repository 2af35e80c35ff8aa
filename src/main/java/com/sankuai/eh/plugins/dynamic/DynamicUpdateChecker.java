/*
 * Checks a remote endpoint for a newer dynamic configuration and, when one exists, downloads and
 * stores it. checkForUpdate throttles calls through the static lastCheckTime, then sends a
 * detection request with parameters from buildParams. It compares the returned "tag" with the
 * stored last commit, and on a mismatch it fetches the "get" URL, saves the body and the new tag,
 * and reports progress to the listener. The same detection response also sets or clears the
 * downgrade state in AppInfo2.dynamicState. Each non-private-constructor method first offers the
 * call to the PatchProxy hook, which can take over its body.
 */
package com.sankuai.eh.plugins.dynamic;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.meituan.android.paladin.Paladin;
import com.meituan.metrics.speedmeter.SpeedMeterTimer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.eh.component.service.AppInfo2;
import com.sankuai.eh.component.service.database.Callbacks;
import com.sankuai.eh.component.service.database.DatabaseUtils;
import com.sankuai.eh.component.service.network.EHNetwork;
import com.sankuai.eh.component.service.tools.EHTrace;
import com.sankuai.eh.component.service.utils.JsonUtils2;
import com.sankuai.eh.component.service.utils.ConfigUtils;
import com.sankuai.eh.plugins.DynamicListener;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.ResponseBody;

import java.util.Map;

public final class DynamicUpdateChecker {
    public static final String DETECTION_URL = "https://portal.example/financial/container-service/api/manifest/get?method=detection";
    public static final String FETCH_URL = "https://portal.example/financial/container-service/api/manifest/get?method=fetch";

    /**
     * Minimum gap in milliseconds between checks, used when the config has no usable "interval"
     * value.
     */
    public static final int DEFAULT_INTERVAL = 10000; // 10s
    // hot-fix dispatch hook
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String LAST_COMMIT_KEY = "last_commit";
    /**
     * Static, so the throttle is shared by every instance; it starts at 0, so the first check
     * always passes.
     */
    public static long lastCheckTime;

    /**
     * Supplies the "detection" and "get" request URLs and the optional "interval".
     */
    public JsonElement config;
    public DynamicListener listener;

    static {
        Paladin.record(-1521512926549203654L);
    }

    private DynamicUpdateChecker(JsonElement config) {
        this.config = config;
    }

    public DynamicUpdateChecker(JsonElement config, DynamicListener listener) {
        Object[] args = {config, listener};
        // When the hook handles the call, the body is skipped and the fields are not assigned
        // here.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "8ec0bbf223d02b75ddfa6f32515c7688",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "8ec0bbf223d02b75ddfa6f32515c7688");
            return;
        }
        this.config = config;
        this.listener = listener;
    }

    public final void checkForUpdate() {
        EHTrace.log("------准备动态更新");
        if (!isIntervalElapsed()) {
            EHTrace.log("------未超出最小间隔");
            return;
        }

        // Stamped before the request is queued, so calls inside the interval are dropped even
        // while a check is in flight or after it fails.
        lastCheckTime = System.currentTimeMillis();
        String url = JsonUtils2.getString(config, "detection");
        final SpeedMeterTimer speedMeterTimer = SpeedMeterTimer.create("ehc_dynamic");

        EHNetwork.getService(false).callDynamic(url, buildParams()).enqueue(new Callbacks.Callback2() {
            @Override
            public final void onSuccess(String response) {
                speedMeterTimer.recordStep("ehc_dynamic_detection");
                if (TextUtils.isEmpty(response)) {
                    return;
                }

                JsonElement ack = JsonUtils2.parse(response);
                final String newCommit = JsonUtils2.getString(ack, "tag");
                String lastCommit = DatabaseUtils.getValue(LAST_COMMIT_KEY);
                // An empty tag means no update. equals is called on newCommit, so a missing stored
                // commit (first run) counts as a new version.
                if (TextUtils.isEmpty(newCommit) || newCommit.equals(lastCommit)) {
                    speedMeterTimer.report(null, null);
                    EHTrace.log("------无需动态更新");
                } else {
                    EHTrace.log("检测到动态更新: last-" + lastCommit + ", new-" + newCommit);
                    if (listener != null) {
                        listener.onUpdateStart(null);
                    }

                    // The download uses a separate URL from config key "get" but sends the same
                    // parameters as detection.
                    requestDynamic(JsonUtils2.getString(config, "get"), new Callbacks.Callback2() {
                        @Override
                        public final void onSuccess(String response) {
                            speedMeterTimer.recordStep("ehc_dynamic_get");
                            // On this branch the timer is reported after the download, not at the
                            // earlier no-update report.
                            speedMeterTimer.report(null, null);

                            if (TextUtils.isEmpty(response)) {
                                return;
                            }

                            // 0. 插入数据库
                            DatabaseUtils.saveConfig(response, "horn");
                            // The tag is stored only after a non-empty body is saved, so an empty
                            // or failed download keeps the old tag and the next check past the
                            // interval tries again.
                            DatabaseUtils.putValue(LAST_COMMIT_KEY, newCommit);

                            // 1. 回调监听器
                            if (listener != null) {
                                listener.onUpdateSuccess(null);
                            }
                        }

                        @Override
                        public final void onFailure(Call<ResponseBody> call, Throwable t) {
                            super.onFailure(call, t);

                            if (listener != null) {
                                listener.onUpdateFailed(null);
                            }
                        }
                    });
                }

                // Runs for every non-empty detection response, whether or not an update was found,
                // and before the queued download finishes.
                JsonElement downgrade = JsonUtils2.getPath(ack, "command", "downgrade");
                if (downgrade != null && JsonUtils2.asBoolean(downgrade, false)) {
                    EHTrace.log("检测到动态配置降级");
                    AppInfo2.dynamicState = -2;
                } else if (AppInfo2.dynamicState == -2 && !JsonUtils2.asBoolean(downgrade, false)) {
                    EHTrace.log("动态配置降级恢复");
                    AppInfo2.dynamicState = 1;
                }
            }
        });
    }

    private void requestDynamic(String url, Callbacks.Callback2 callback) {
        Object[] args = {url, callback};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "dee7fda0318f85eaa00ab74f32f7c917",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "dee7fda0318f85eaa00ab74f32f7c917");
            return;
        }
        EHNetwork.getService(false).callDynamic(url, buildParams()).enqueue(callback);
    }

    private Map<String, Object> buildParams() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "1cd88c6c8a6a5ea2ab252af3fb7082dc",
                4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "1cd88c6c8a6a5ea2ab252af3fb7082dc");
        }
        // Request parameters: the app id under "id" plus the common parameters from ConfigUtils.
        return new EHTrace.ParamBuilder()
                .put("id", AppInfo2.getInstance().getId())
                .putAll(ConfigUtils.getCommonParams())
                .params;
    }

    private boolean isIntervalElapsed() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "7c25d547dade75bc82dcd67396e9b24f",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "7c25d547dade75bc82dcd67396e9b24f");
        }
        // The comparison is strict. With the default 10000 and a last check at 1000, a call at
        // 11000 gives 10000, which is not greater, so it is still blocked. A call at 11001 passes.
        return System.currentTimeMillis() - lastCheckTime > JsonUtils2.asInt(JsonUtils2.getChild(config, "interval"), DEFAULT_INTERVAL);
    }
}
