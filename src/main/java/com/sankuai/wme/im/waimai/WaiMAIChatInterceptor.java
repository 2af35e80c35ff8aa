/*
 * Decides whether opening a chat session should be taken over and sent to a page resolved by URL.
 * intercept accepts only non-null sessions on channel 1001 while the gray strategy is enabled. It
 * then looks up the real chat scene code for a fixed business scene and hands off to routeChat.
 * routeChat turns the session's extra bundle into a string map and adds an optional red-package
 * JSON entry. It merges that map with session and client identifiers into URL params and asks the
 * router config for a URL. A non-empty URL starts performance monitoring, opens the page and
 * returns true; otherwise false is returned.
 */
package com.sankuai.wme.im.waimai;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.ptcommonim.router.horn.PTIMRouterConfigHornUtil;
import com.meituan.android.ptcommonim.router.utils.RouterUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.JsonUtils2;
import com.sankuai.wme.im.IWaiMAIChatInterceptor;
import com.sankuai.wme.im.manager.GrayStorageManager;
import com.sankuai.wme.im.manager.GrayStrategyManager;
import com.sankuai.wme.im.performance.PerformanceMonitor;
import com.sankuai.wme.im.request.ImRequests;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.im.utils.MessageUtils;
import com.sankuai.xm.imui.session.SessionProvider;
import com.sankuai.xm.imui.session.entity.SessionParams;

import java.util.HashMap;
import java.util.Map;

public class WaiMAIChatInterceptor implements IWaiMAIChatInterceptor {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(6411975302107284144L);
    }

    @Override
    public final boolean intercept(Context context, SessionId sessionId, SessionProvider sessionProvider, SessionParams sessionParams) {
        // When the PatchProxy check reports support, accessDispatch answers the call and the body
        // below is skipped; every method in this class opens with the same guard.
        if (PatchProxy.isSupport(new Object[]{context, sessionId, sessionProvider, sessionParams}, this, changeQuickRedirect, false, "1c0fe53ca7e2a6097f7e953f2ccc10f9", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{context, sessionId, sessionProvider, sessionParams}, this, changeQuickRedirect, false, "1c0fe53ca7e2a6097f7e953f2ccc10f9");
        }
        // A null session or any other channel returns false before the gray check, which also
        // guarantees that sessionId is non-null inside routeChat.
        if (sessionId == null || sessionId.getChannel() != 1001) {
            return false;
        }

        // With gray disabled the result is false, even on channel 1001.
        if (GrayStrategyManager.getInstance().isGrayEnabled()) {
            String bizScene = "waimai_b_user_single_1001";
            String chatSceneCode = PTIMRouterConfigHornUtil.getRealChatSceneCode(bizScene);
            // intercept reports whatever routeChat returns, which is true only when a URL was
            // resolved and opened.
            return routeChat(sessionId, sessionParams, context, chatSceneCode);
        }
        return false;
    }

    private boolean routeChat(SessionId sessionId, SessionParams sessionParams, Context context, String chatSceneCode) {
        if (PatchProxy.isSupport(new Object[]{sessionId, sessionParams, context, chatSceneCode}, this, changeQuickRedirect, false, "82fe503d4ff40e2696e64558dc139e1e", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{sessionId, sessionParams, context, chatSceneCode}, this, changeQuickRedirect, false, "82fe503d4ff40e2696e64558dc139e1e");
        }
        // Holds every usable extra-bundle entry as a string; it later supplies entranceSource and
        // is serialized to JSON for the bizExtraInfo param.
        Map<String, String> bizInfoMap = new HashMap<>();
        if (sessionParams != null) {
            Bundle bundle = sessionParams.getExtraParamBundle();

            if (bundle != null) {
                // Each bundle value goes through toStringValue, and entries whose string form is
                // null or empty are dropped, so a key mapped to "" never reaches bizInfoMap.
                for (String key : bundle.keySet()) {
                    Object obj = bundle.get(key);
                    String value = toStringValue(obj);
                    if (!TextUtils.isEmpty(value)) {
                        bizInfoMap.put(key, value);
                    }
                }
            }
        }

        Bundle bundle = null;
        if (sessionParams != null) {
            bundle = sessionParams.getExtraParamBundle();
        }
        // Bundle.getString returns null for a non-String value, so only the String "true" matches
        // and a Boolean true does not; on a match, the "true" copied above is overwritten with a
        // JSON object of userId, orderId and refundId.
        if (bundle != null && bundle.containsKey("sendRedPackage") && "true".equals(bundle.getString("sendRedPackage"))) {
            Map<String, String> kvs = new HashMap<>();
            kvs.put("userId", bundle.getString("userId"));
            kvs.put("orderId", bundle.getString("orderId"));
            kvs.put("refundId", bundle.getString("refundId"));
            String sendRedPkgJsonStr = JsonUtils2.toJson(kvs);
            AppLogger.log("WMChatInterceptor", "sendRedPkgJsonStr : " + sendRedPkgJsonStr);
            bizInfoMap.put("sendRedPackage", sendRedPkgJsonStr);
        }

        Map<String, String> params = new HashMap<>();
        params.put("chatID", String.valueOf(sessionId.getChatId()));
        params.put("peerUid", String.valueOf(sessionId.getSubChatId()));
        params.put("channel", String.valueOf(sessionId.getChannel()));
        params.put("category", String.valueOf(sessionId.getCategory()));
        params.put("peerAppId", String.valueOf(sessionId.getPeerAppId()));
        params.put("sid", String.valueOf(sessionId.getSID()));
        params.put("sessionType", MessageUtils.categoryToPushChatType(sessionId.getCategory(), sessionId.getSubCategory()));
        params.put("dxUid", String.valueOf(IMClient.getInstance().getUid()));
        params.put("chatSceneCode", chatSceneCode);
        params.put("appId", "4");
        params.put("clientType", ImRequests.getRoleCode());
        // A missing entranceSource is sent as an empty string rather than null; an empty one was
        // already dropped above, so both cases send "".
        params.put("entranceSource", bizInfoMap.get("entranceSource") == null ? "" : bizInfoMap.get("entranceSource"));

        // Serialized after the red-package step, so bizExtraInfo carries that JSON as a nested
        // string value.
        String bizInfo = JsonUtils2.toJson(bizInfoMap);
        params.put("bizExtraInfo", bizInfo);

        // An empty or null URL returns false without starting the monitor or opening anything.
        String url = PTIMRouterConfigHornUtil.resolveRouteUrl(sessionId.getChannel(), chatSceneCode, params);
        if (!TextUtils.isEmpty(url)) {

            // Monitoring starts before openUrl, with the same params that were used to resolve the
            // URL.
            reportPerformance(params);

            RouterUrlBuilder.openUrl(context, url);
            return true;
        }
        return false;
    }

    private String toStringValue(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "609a5f8d8fca46e0a2e323f8df6704d2", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "609a5f8d8fca46e0a2e323f8df6704d2");
        }
        // Strings pass through as they are; any other value, such as an Integer, is converted with
        // JsonUtils2.toJson.
        if (obj instanceof String) {
            return (String) obj;
        }
        return JsonUtils2.toJson(obj);
    }

    private void reportPerformance(Map<String, String> params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "41a293ca49ebd816c8330162d48b9345", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "41a293ca49ebd816c8330162d48b9345");
            return;
        }
        // Nothing is reported when GrayStorageManager has performance monitoring switched off.
        if (!GrayStorageManager.getInstance().isPerformanceMonitorEnabled()) {
            return;
        }

        // A copy of params is passed, so later changes to the monitor's map leave the caller's map
        // untouched.
        PerformanceMonitor.getInstance().startChatPageMonitor(new HashMap<>(params));
    }
}
