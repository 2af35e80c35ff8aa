// Stand-in for the Doraemon plugin framework's ContainerPluginManager (com.meituan.doraemonpluginframework.sdk, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.doraemonpluginframework.sdk;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.meituan.doraemonpluginframework.sdk.contract.PluginContract;

import org.json.JSONObject;

/**
 * The plugins of one container page: the page passes on its lifecycle, its views and its network
 * traffic, and plugins may change them. This stand-in has no plugins to load, so every hook
 * leaves things as they are: views and launch options pass through unchanged, requests are not
 * taken over and responses are not rewritten (null means "no change").
 */
public class ContainerPluginManager {
    private Intent intent;
    private String bundleName;

    /** A page that hosts plugins is handed its manager before it is created. */
    public interface Host {
        void setContainerPluginManager(ContainerPluginManager manager);
    }

    /** Tells the page's manager which bundle was fetched for the page. */
    public static void onBundleFetched(Intent intent, String bundleName, ContainerPluginManager manager) {
        if (manager != null) {
            manager.bundleName = bundleName;
        }
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }

    public String getBundleName() {
        return bundleName;
    }

    public void loadPlugins() {
    }

    public void onCreate() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroyView() {
    }

    public void onShowLoading() {
    }

    public void onShowRootView() {
    }

    public void onShowErrorView() {
    }

    public Bundle customizeLaunchOptions(Bundle launchOptions) {
        return launchOptions;
    }

    /** A replacement loading view, or null to keep the page's own. */
    public View customizeProgressView(View view) {
        return null;
    }

    /** A replacement error view, or null to keep the page's own. */
    public View customizeErrorView(View view) {
        return null;
    }

    /** True when a plugin takes the request over and answers through the callback. */
    public boolean interceptRequest(JSONObject request, PluginContract.RequestCallback callback) {
        return false;
    }

    public JSONObject handleResponseSuccess(JSONObject request, JSONObject response) {
        return null;
    }

    public PluginContract.FailResult handleResponseFail(JSONObject request, PluginContract.FailResult failResult) {
        return null;
    }

    public boolean interceptMAPIRequest(JSONObject request, PluginContract.RequestCallback callback) {
        return false;
    }

    public JSONObject handleMAPIResponseSuccess(JSONObject request, JSONObject response) {
        return null;
    }

    public PluginContract.FailResult handleMAPIResponseFail(JSONObject request, PluginContract.FailResult failResult) {
        return null;
    }
}
