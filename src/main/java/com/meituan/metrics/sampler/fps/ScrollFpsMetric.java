/*
 * Builds one scroll frame-rate event that carries the average FPS, the page and the tech stack,
 * plus a tag map assembled in the constructor from the caller's extras, remote sampling config and
 * recorded scroll touches. The order of tag writes decides which value wins on a shared key.
 * getType and getMetricName return the same identifier. fillJson emits only the core fields, not
 * the tags.
 */
package com.meituan.metrics.sampler.fps;

import android.text.TextUtils;

import com.meituan.metrics.config.MetricsConfigManager;
import com.meituan.metrics.config.MetricsRemoteConfigV2;
import com.meituan.metrics.model.MetricsEvent;
import com.meituan.metrics.view.event.TouchEventRecorder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ScrollFpsMetric extends MetricsEvent {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String pageName;
    public String techStack;
    public float avgFps;
    public Map<String, Object> extraParams;
    public String pageNickname;
    public String pageBundle;

    public ScrollFpsMetric(float avgFps, String pageName, String tech, Map<String, Object> extra) {
        Object[] objArr = {Float.valueOf(avgFps), pageName, tech, extra};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When the redirect reports support, the dispatched call handles construction and no field
        // or tag below is set.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3d46495f87b86117edf9c9658ec7bf6b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3d46495f87b86117edf9c9658ec7bf6b");
            return;
        }
        this.avgFps = avgFps;
        this.pageName = pageName;
        this.techStack = tech;
        this.extraParams = extra;
        // The tag map is created here only when none exists yet, so entries already present are
        // kept.
        if (this.tags == null) {
            this.tags = new HashMap();
        }
        MetricsRemoteConfigV2 metricsRemoteConfigV2 = null;
        // Page info is added only when the config switch is on and extras were supplied; otherwise
        // pageNickname and pageBundle stay null.
        if (MetricsConfigManager.getInstance().isScrollPageInfoEnabled() && this.extraParams != null) {
            // React Native pages: nickname and bundle are built from biz, entry and component
            Object bizName = this.extraParams.get("biz");
            Object entryName = this.extraParams.get("entry_name");
            Object componentNameProvider = this.extraParams.get("component_name");
            // All three keys must be strings. For example, biz "food", entry_name "main" and
            // component_name "Home" give the nickname "rn|food|main|Home" and the bundle
            // "rn_food_main".
            if ((componentNameProvider instanceof String) && (bizName instanceof String) && (entryName instanceof String)) {
                StringBuilder pageNicknameBuilder = new StringBuilder();
                pageNicknameBuilder.append("rn|");
                pageNicknameBuilder.append(bizName);
                pageNicknameBuilder.append("|");
                pageNicknameBuilder.append(entryName);
                pageNicknameBuilder.append("|");
                pageNicknameBuilder.append(componentNameProvider);
                this.pageNickname = pageNicknameBuilder.toString();
                StringBuilder pageBundleBuilder = new StringBuilder();
                pageBundleBuilder.append("rn_");
                pageBundleBuilder.append(bizName);
                pageBundleBuilder.append("_");
                pageBundleBuilder.append(entryName);
                this.pageBundle = pageBundleBuilder.toString();
            }
            // Fallback to a caller-given "pageNickname" string; pageBundle is not filled by this
            // path and stays null.
            if (TextUtils.isEmpty(this.pageNickname)) {
                Object pageNicknameParam = this.extraParams.get("pageNickname");
                if (pageNicknameParam instanceof String) {
                    this.pageNickname = (String) pageNicknameParam;
                }
            }
            // These puts happen even when the values are null, which a HashMap accepts.
            this.tags.put("pageNickname", this.pageNickname);
            this.tags.put("pageBundle", this.pageBundle);
            this.tags.put("gatherSource", "js");
            MetricsRemoteConfigV2 metricsRemoteConfig = MetricsConfigManager.getInstance().getRemoteConfigV2();
            // A sampling-rate tag "$sr" for this page is added only when the remote config and its
            // scroll hitch section both exist.
            if (!(metricsRemoteConfig == null || metricsRemoteConfig.scrollHitchConfig == null)) {
                metricsRemoteConfigV2 = metricsRemoteConfig;
            }
            if (metricsRemoteConfigV2 != null) {
                this.tags.put("$sr", metricsRemoteConfigV2.getScrollHitchPageSR(pageName));
            }
        }
        if (extra != null) {
            // Extras are copied after the page-info tags, so an extra with the same key overwrites
            // them.
            this.tags.putAll(extra);
        }
        // Written after the extras, so these two tags always hold the constructor's arguments.
        this.tags.put("techStack", this.techStack);
        this.tags.put("pageName", this.pageName);
        if (MetricsConfigManager.getInstance().isTouchInfoEnabled()) {
            JSONArray touchInfoJson = TouchEventRecorder.getInstance().getScrollHistoryJson();
            // Touch history is attached only when the array is non-null and non-empty.
            if (touchInfoJson != null && touchInfoJson.length() > 0) {
                this.tags.put("touchInfo", touchInfoJson);
            }
        }
    }

    @Override
    public final String getType() {
        return "mobile.fps.scroll.avg.v2.n";
    }

    @Override
    public final String getMetricName() {
        return "mobile.fps.scroll.avg.v2.n";
    }

    @Override
    public final void fillJson(JSONObject json) throws JSONException {
        json.put("type", getType());
        // The "value" field carries the average FPS; the tag map is not written here.
        json.put("value", this.avgFps);
        json.put("pageName", this.pageName);
        json.put("pageBundle", this.pageBundle);
        json.put("techStack", this.techStack);
        json.put("pageNickname", this.pageNickname);
    }

    @Override
    public final String getPageName() {
        return this.pageName;
    }

    @Override
    public final double getAvgFps() {
        // Widens the stored float to double, so a value like 58.5f is returned as exactly 58.5.
        return (double) this.avgFps;
    }
}
