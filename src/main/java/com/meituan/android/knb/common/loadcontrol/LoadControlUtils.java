/*
 * Connects KNB preload blocks to the degrade resource manager in two steps. submitPreloadBlock
 * asks the manager to load a block and logs which callback fires. traceWhenPreloadUsed later
 * records, through saveResource, that a block with a given version and name was used. Both methods
 * log and return early on missing input instead of throwing.
 */
package com.meituan.android.knb.common.loadcontrol;

import android.text.TextUtils;

import com.meituan.android.degrade.interfaces.resource.ResourceCallback;
import com.meituan.android.degrade.interfaces.resource.ResourceManagerProxy;
import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.paladin.Paladin;

import org.json.JSONObject;

/**
 * 加载控制工具类
 */
public final class LoadControlUtils {

    public static final String TAG = "KnbLoadControlUtils";

    static {
        Paladin.record(-232665814683697494L);
    }

    /**
     * 提交一个preload困素
     * <br/>
     * 可在以下情况使用：<br/>
     * 当你想预加载一个任务的时候，可以使用该方法。
     *
     * @param preloadBlock 预加载困素
     */
    public static void submitPreloadBlock(final BasePreloadBlock preloadBlock) {
        // A null block is logged as a warning and dropped, so loadResource never sees it.
        if (preloadBlock == null) {
            KnbLog.warn("knb_common", TAG, "submitPreloadBlock preloadBlock is null");
            return;
        }
        KnbLog.info("knb_common", TAG, "submitPreloadBlock: " + preloadBlock.getVersion() + " " + preloadBlock.name);
        // The callback keeps a reference to the final preloadBlock so its version and name can be
        // logged whenever the manager answers.
        ResourceManagerProxy.getInstance().loadResource(preloadBlock, new ResourceCallback() {
            @Override
            public final void onResponse(String s, JSONObject jsonObject) {
                KnbLog.info("knb_common", TAG, "onExecuteDenied: " + preloadBlock.getVersion() + " " + preloadBlock.name);
            }

            @Override
            public final void onComplete() {
                // The manager's onComplete is logged as an allowed execution.
                KnbLog.info("knb_common", TAG, "onExecuteAllow: " + preloadBlock.getVersion() + " " + preloadBlock.name);
            }
        });
    }

    /**
     * 在使用某个preload困素之后调用，将该困素的version和name传入
     *
     * @param version 版本号
     * @param name    name
     */
    public static void traceWhenPreloadUsed(String version, String name) {
        // Both values are required; an empty or null one skips the save and only logs a warning.
        if (TextUtils.isEmpty(version) || TextUtils.isEmpty(name)) {
            KnbLog.warn("knb_common", TAG, "traceWhenPreloadUsed param is null");
            return;
        }
        KnbLog.info("knb_common", TAG, "traceWhenPreloadUsed: " + version + " " + name);
        // Uses the fixed source "KNB", so the record pairs with blocks whose getName returns
        // SOURCE.
        ResourceManagerProxy.getInstance().saveResource(BasePreloadBlock.SOURCE, version, name);
    }
}
