/*
 * Keeps one shared, lazily created instance that collects a user-agent string for each renderer
 * type and joins them into one full user-agent. setRendererUserAgent stores strings in a map, and
 * buildUserAgent later reads that map. It then appends the system "http.agent" value, fixed
 * miniprogram and MSC markers, the host app's code and version from MSCEnvHelper, and an optional
 * custom name/value pair. Each method first lets PatchProxy take over the call when it reports
 * support; otherwise the normal body runs.
 */
package com.meituan.msc.modules.api.msi.hook;

import android.text.TextUtils;
import android.util.Pair;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.extern.IEnvInfo;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.msc.modules.page.render.RendererType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UserAgentProvider {

    static {
        Paladin.record(1335190719353402643L);
    }

    public static volatile UserAgentProvider instance;
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String defaultUserAgent;

    static {
        // Read once at class load; if the property is unset this is null and StringBuilder appends
        // the text "null".
        defaultUserAgent = System.getProperty("http.agent");
    }

    public Map<RendererType, String> renderUserAgents = new ConcurrentHashMap<>();

    public static UserAgentProvider getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "4ccc2d850c435a44719b78ca695f2c07", 4611686018427387904L)) {
            return (UserAgentProvider) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "4ccc2d850c435a44719b78ca695f2c07");
        }

        // Double-checked locking: the volatile field lets the unlocked first check see a fully
        // built instance. The second check inside the lock stops two threads that both saw null
        // from each creating an instance.
        if (instance == null) {
            synchronized (UserAgentProvider.class) {
                if (instance == null) {
                    instance = new UserAgentProvider();
                }
            }
        }
        return instance;
    }

    public final void setRendererUserAgent(RendererType rendererType, String userAgent) {
        if (PatchProxy.isSupport(new Object[]{rendererType, userAgent}, this, changeQuickRedirect, false, "f3607a4d799f7c0cae25344c7fd1efa8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{rendererType, userAgent}, this, changeQuickRedirect, false, "f3607a4d799f7c0cae25344c7fd1efa8");
            return;
        }

        // A later call for the same renderer replaces the earlier string; ConcurrentHashMap throws
        // NullPointerException on a null key or value.
        renderUserAgents.put(rendererType, userAgent);
    }

    public final String buildUserAgent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a880a8e7c81dc25a71923986cc56e0b6", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a880a8e7c81dc25a71923986cc56e0b6");
        }

        StringBuilder appendedUserAgent = new StringBuilder();
        // render
        for (RendererType rendererType : RendererType.values()) {
            if (renderUserAgents.containsKey(rendererType)
                    && !TextUtils.isEmpty(renderUserAgents.get(rendererType))) {
                appendedUserAgent.append(renderUserAgents.get(rendererType)).append(" ");
            }
        }
        // old miniprogram
        appendedUserAgent.append(defaultUserAgent)
                .append(" ").append("MicroMessenger/6.5.7  miniprogram")
                .append(" MMP/").append(1.0).append(".")
                .append("1.71.3.2-wmsj").append(" MSC/")
                .append("1.71.3.2-wmsj");

        IEnvInfo envInfo = MSCEnvHelper.getEnvInfo();
        appendedUserAgent.append(' ').append(envInfo.getAppCode()).append('/')
                .append(envInfo.getAppVersionName());

        Pair<String, String> customUA = MSCEnvHelper.getCustomUA();
        if (customUA != null) {
            appendedUserAgent.append(" ").append(customUA.first).append("/")
                    .append(customUA.second);
        }

        return appendedUserAgent.toString();
    }

}
