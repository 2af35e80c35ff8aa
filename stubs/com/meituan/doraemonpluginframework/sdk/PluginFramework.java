// Stand-in for the Doraemon plugin framework's PluginFramework (com.meituan.doraemonpluginframework.sdk, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.doraemonpluginframework.sdk;

import android.app.Activity;
import android.content.Context;

import com.meituan.doraemonpluginframework.sdk.bean.BundleInfo;
import com.meituan.doraemonpluginframework.sdk.contract.ContainerActivityProxy;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Entry point of the container plugin framework: the host registers its app information and the
 * containers it runs (which page addresses they serve and how to load their bundles).
 */
public class PluginFramework {
    private static volatile AppInfoProvider appInfoProvider;
    private static final List<ContainerProvider> containerProviders = new CopyOnWriteArrayList<>();

    /** Host app information the plugins may read. */
    public interface AppInfoProvider {
        int getAppID();

        String getUnionID();

        String getAppVersion();

        boolean isDebug();

        Context getApplicationContext();

        /** The configuration JSON a bundle carries, or null. */
        JSONObject getBundleConfig(String bundleName);
    }

    /** A container (e.g. the mini-app container "mc") and how its pages are found and loaded. */
    public interface ContainerProvider {
        /** The container serving this page address, or null when it is not one of its pages. */
        String getContainerName(String uri);

        String getContainerVersion(String containerName);

        String getBundleName(String containerName, String url);

        BundleInfo getBundleInfo(String containerName, String bundleUrl, String url);

        ContainerActivityProxy buildContainerActivityProxy(String containerName, Activity activity);
    }

    public static void register(AppInfoProvider provider) {
        appInfoProvider = provider;
    }

    public static void register(ContainerProvider provider) {
        if (provider != null && !containerProviders.contains(provider)) {
            containerProviders.add(provider);
        }
    }

    public static AppInfoProvider getAppInfoProvider() {
        return appInfoProvider;
    }

    public static List<ContainerProvider> getContainerProviders() {
        return containerProviders;
    }

    /** The configuration JSON of the bundle, from the registered app information; null without it. */
    public static JSONObject getBundleJson(String bundleName) {
        AppInfoProvider provider = appInfoProvider;
        return provider != null ? provider.getBundleConfig(bundleName) : null;
    }
}
