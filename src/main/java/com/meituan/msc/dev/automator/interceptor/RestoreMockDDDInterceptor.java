/*
 * Handles MSCNative.restoreMockDDD by turning host beta off and then removing mocked entries
 * stored under the "mockDDD" preference key. With no appIds in the request, the whole entry is
 * deleted. Otherwise Gson reads the stored JSON back as a WebSocketMessageBean, the infos for the
 * listed apps are dropped and the rest is written back. The reply is always an empty result and
 * intercept always returns true.
 */
package com.meituan.msc.dev.automator.interceptor;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.mmp.lib.utils.CollectionUtils2;
import com.meituan.msc.common.utils.JsonUtils3;
import com.meituan.msc.dev.automator.WebSocketMessageBean;
import com.meituan.msc.dev.automator.WebSocketMessageBean.MockDDDInfoData;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.modules.update.UpdateSettings;

import java.util.ArrayList;
import java.util.List;

import okhttp3.WebSocket;

public final class RestoreMockDDDInterceptor extends BaseInterceptor {
    static {
        Paladin.record(-8557098413785553932L);
    }

    public static final String TAG = "NativeRestoreMockDDDInterceptor";

    @Override
    public final String getMethodName() {
        return "MSCNative.restoreMockDDD";
    }

    @Override
    public final boolean intercept(@NonNull WebSocket webSocket, @NonNull WebSocketMessageBean message, @NonNull String messageStr) {
        // Host beta is disabled in both branches, even when only some apps are restored.
        UpdateSettings.setHostBetaEnable(false);
        if (message.params == null || CollectionUtils2.isEmpty(message.params.appIds)) {
            restoreMockDDD();
        } else {
            removeMockDDDInfos(message.params.appIds);
        }
        sendEmptyResult(webSocket, message);
        ReporterLogger.info(TAG, "restoreMockDDD success");
        return true;

    }


    /**
     * 清理对应的缓存
     **/
    private void restoreMockDDD() {
        getSharedPreferences().edit().remove("mockDDD").apply();
    }

    private void removeMockDDDInfos(List<String> appIds) {
        SharedPreferences preferences = getSharedPreferences();
        // An empty stored string means nothing was mocked, so nothing is rewritten.
        String moockJson = preferences.getString("mockDDD", "");
        if (!TextUtils.isEmpty(moockJson)) {
            WebSocketMessageBean webSocketMessage = JsonUtils3.gson.fromJson(moockJson, WebSocketMessageBean.class);
            if (webSocketMessage.params == null || webSocketMessage.params.infos == null) {
                return;
            }
            List<MockDDDInfoData> mockDDDInfoDataList = webSocketMessage.params.infos;
            List<MockDDDInfoData> mockDDDInfos = new ArrayList<>();

            // Keeps the original order and drops every info whose appId matches any requested id.
            // For stored infos for apps A, B and C with appIds [B], the list written back holds A
            // and C.
            for (MockDDDInfoData mockDDDInfoData : mockDDDInfoDataList) {
                boolean needDelete = false;
                for (String appId : appIds) {
                    if (TextUtils.equals(mockDDDInfoData.appId, appId)) {
                        needDelete = true;
                    }
                }
                if (!needDelete) {
                    mockDDDInfos.add(mockDDDInfoData);
                }
            }
            webSocketMessage.params.infos = mockDDDInfos;
            preferences.edit().putString("mockDDD", JsonUtils3.gson.toJson(webSocketMessage)).apply();
        }
    }

}
