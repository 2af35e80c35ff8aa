/*
 * Keeps a process-wide cache of integer load error codes, stored as strings in per-id lists, and
 * attaches them to report events. addErrorCode fills the cache; reportErrorCodes reads it by the
 * engine context's id and adds at most a configured number of codes under "loadErrorCodes".
 */
package com.meituan.msc.modules.container;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.config.MSCConfig;
import com.meituan.msc.common.report.ReportEvent;
import com.meituan.msc.common.utils.MPConcurrentHashMap;
import com.meituan.msc.modules.engine.EngineContext;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;

/**
 * 按id缓存加载过程中拦截的异常code
 */
public class LoadErrorCodeCache {
    /**
     * Volatile so the double-checked lazy creation in getInstance never hands out a half-built
     * instance.
     */
    public static volatile LoadErrorCodeCache instance;
    public final Map<String, List<String>> errorCodes = new MPConcurrentHashMap<>();

    static {
        Paladin.record(-8481327589810783286L);
    }

    public static LoadErrorCodeCache getInstance() {
        if (instance == null) {
            synchronized (LoadErrorCodeCache.class) {
                if (instance == null) {
                    instance = new LoadErrorCodeCache();
                }
            }
        }
        return instance;
    }


    /**
     * 添加一个错误码缓存
     * @param appId appid
     * @param errorCode 错误码
     */
    public final void addErrorCode(String appId, int errorCode) {
        // Null or empty ids are ignored, so their codes are dropped.
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        List<String> codes;
        // Locking makes get-then-put atomic, so two threads adding the first code for one id
        // cannot each create a list and lose codes.
        synchronized (errorCodes) {
            codes = errorCodes.get(appId);
            if (codes == null) {
                // A copy-on-write list lets readers iterate while other threads keep adding.
                codes = new CopyOnWriteArrayList<>();
                errorCodes.put(appId, codes);
            }
        }
        codes.add(String.valueOf(errorCode));
    }

    /**
     * 获取缓存的code，数量受配置上限限制
     * @param appId appId
     * @return 缓存的code，无缓存时为空数组
     */
    private JSONArray getErrorCodes(String appId) {
        JSONArray array = new JSONArray();
        List<String> codes = errorCodes.get(appId);
        if (codes == null) {
            return array;
        }
        // Keeps the oldest codes: with five cached and a limit of three, only the first three are
        // added.
        for (int i = 0; i < codes.size() && i < MSCConfig.getLoadErrorCodeMaxCount(); i++) {
            array.put(codes.get(i));
        }
        return array;
    }

    private void removeErrorCodes(String appid) {
        errorCodes.remove(appid);
    }

    public static void reportErrorCodes(ReportEvent reportEvent, EngineContext engineContext) {
        if (reportEvent == null || engineContext == null) {
            return;
        }
        JSONArray array = getInstance().getErrorCodes(engineContext.getId());
        // Empty results leave the event without the key.
        if (array.length() > 0) {
            reportEvent.put("loadErrorCodes", array);
        }
    }

}
