/*
 * Development-time interception methods around MSCWidgetFragment. The two inflate-root-view hooks
 * apply CheckUpdateMockManager's intent mock, log the fragment intent and let the original call
 * proceed. beforeOnCreate reads the isWidgetDebug flag from default shared preferences; when it is
 * set, the intent's data is replaced with a stored per-appId debug URL, which the shared static
 * widgetDebugMode can merge with the fragment's widgetPath argument. The before/after pairs for
 * onCreate, updateWidgetData and createInstance open and close PerfTracer2 sections with matching
 * names, so each after call must follow its before call. Most methods first offer the call to
 * PatchProxy and skip their own body when it dispatches.
 */
package com.meituan.msc.dev.aop;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.utils.IntentUtils;
import com.meituan.msc.dev.performance.checkupdatemock.CheckUpdateMockManager;
import com.meituan.msc.dev.utils.UriUtils2;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.msc.modules.container.MSCWidgetFragment;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.util.perf.PerfTracer2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.ui.widget.CustomToast;

import java.util.HashMap;
import java.util.Map;

/**
 * Aop For MSCWidget
 */
public final class MSCWidgetFragmentAop {
    /**
     * Passed to PatchProxy by the methods below; when PatchProxy.isSupport accepts a call,
     * PatchProxy.accessDispatch runs instead of that method's body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Selects how beforeOnCreate rewrites the intent data in widget debug mode. 2 merges
     * widgetPath's targetPath with the debug URL's targetPath through mergeTargetPathUri. 1 takes
     * widgetPath and appends six query parameters copied from the debug URL. Any other value,
     * including the default 0, uses the stored debug URL unchanged.
     */
    public static int widgetDebugMode = 0;

    static {
        Paladin.record(6432813006017900783L);
    }

    public static com.sankuai.waimai.manipulator.runtime.HookResult<View> hookInflateRootView(
            MSCWidgetFragment widgetFragment,
            FragmentActivity activity,
            android.view.ViewGroup container,
            android.view.LayoutInflater inflater,
            @android.support.annotation.Nullable android.os.Bundle savedInstanceState) {
        Object[] args = {widgetFragment, activity, container, inflater, savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect = MSCWidgetFragmentAop.changeQuickRedirect;
        // When PatchProxy dispatches, its result is returned as the hook result and neither the
        // mock nor the log runs.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "16b10f431eb63b32b8ef4093b596d656",
                4611686018427387904L)) {
            return (com.sankuai.waimai.manipulator.runtime.HookResult) PatchProxy.accessDispatch(args, null,
                    changeQuickRedirect, true, "16b10f431eb63b32b8ef4093b596d656");
        }
        // The mock is applied before logging, so the log shows the intent after mocking; proceed()
        // then lets the real inflate run.
        CheckUpdateMockManager.getInstance().applyIntentMock(widgetFragment.getIntent());
        ReporterLogger.info("MSCWidgetFragmentAop", "hookInflateRootView intent:",
                widgetFragment.getIntent());
        return com.sankuai.waimai.manipulator.runtime.HookResult.proceed();
    }

    /**
     * 兼容androidx
     */
    private static com.sankuai.waimai.manipulator.runtime.HookResult<View> hookInflateRootViewCompat(
            MSCWidgetFragment widgetFragment,
            FragmentActivity activity,
            android.view.ViewGroup container,
            android.view.LayoutInflater inflater,
            android.os.Bundle savedInstanceState) {
        Object[] args = {widgetFragment, activity, container, inflater, savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect = MSCWidgetFragmentAop.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "e35b113337318e2d18a5e153cc72d99e",
                4611686018427387904L)) {
            return (com.sankuai.waimai.manipulator.runtime.HookResult) PatchProxy.accessDispatch(args, null,
                    changeQuickRedirect, true, "e35b113337318e2d18a5e153cc72d99e");
        }
        // Same steps as hookInflateRootView; only the log text differs, so both log lines can be
        // told apart.
        CheckUpdateMockManager.getInstance().applyIntentMock(widgetFragment.getIntent());
        ReporterLogger.info("MSCWidgetFragmentAop", "hookInflateRootView2(兼容androidx) intent:",
                widgetFragment.getIntent());
        return com.sankuai.waimai.manipulator.runtime.HookResult.proceed();
    }

    /**
     * widget debug模式下，用保存的debug地址替换intent数据
     */
    public static void beforeOnCreate(MSCWidgetFragment widgetFragment, @Nullable Bundle savedInstanceState) {
        Object[] args = {widgetFragment, savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect = MSCWidgetFragmentAop.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "3d0667e5a6a266f193ebec24fbfc9b33",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "3d0667e5a6a266f193ebec24fbfc9b33");
            return;
        }
        // The section is opened before the null checks, so it is begun even on an early return;
        // afterOnCreate closes it.
        PerfTracer2.begin("MSCWidgetFragment#onCreate");
        if (widgetFragment == null) {
            return;
        }
        FragmentActivity activity = widgetFragment.getActivity();
        if (activity == null) {
            return;
        }

        // Initialization is started before the default shared preferences are read from
        // MSCEnvHelper below.
        if (!MSCEnvHelper.isInited()) {
            MSCEnvHelper.startHostInit(activity);
        }
        SharedPreferences sp = MSCEnvHelper.getDefaultSharedPreferences();
        boolean isWidgetDebug = sp.getBoolean("isWidgetDebug", false);
        if (!isWidgetDebug) { // 非debug都走正常流程
            return;
        }
        Intent intentFromWidget = widgetFragment.getIntent();
        String mscAppId = IntentUtils.getStringExtra(intentFromWidget, "appId");
        // The debug URL is stored per appId, e.g. appId abc reads key
        // widget_debug_check_update_url_abc; a null appId makes the suffix "null". A missing or
        // empty value leaves the intent unchanged and shows no toast.
        String updateScheme = sp.getString("widget_debug_check_update_url_" + mscAppId, null);
        if (TextUtils.isEmpty(updateScheme)) {
            return;
        }
        Uri repoUri = Uri.parse(updateScheme);
        Bundle bundle = widgetFragment.getArguments();
        // Modes 1 and 2 also need non-null fragment arguments; with null arguments every mode
        // falls through to the plain debug URL.
        if (widgetDebugMode == 2 && bundle != null) {
            intentFromWidget.setData(mergeTargetPathUri(bundle, repoUri));
        } else if (widgetDebugMode == 1 && bundle != null) {
            // 以widgetPath为基础，附带debug地址中的参数
            Uri repoWithParams = Uri.parse((bundle.get("widgetPath") == null) ? "" : (String) bundle.get("widgetPath")).buildUpon()
                    .appendQueryParameter("isWidgetDebug", repoUri.getQueryParameter("isWidgetDebug"))
                    .appendQueryParameter("debugSessionId", repoUri.getQueryParameter("debugSessionId"))
                    .appendQueryParameter("debugExpires", repoUri.getQueryParameter("debugExpires"))
                    .appendQueryParameter("isWidget", repoUri.getQueryParameter("isWidget"))
                    .appendQueryParameter("mscVersion", repoUri.getQueryParameter("mscVersion"))
                    .appendQueryParameter("runMode", repoUri.getQueryParameter("runMode"))
                    .build();
            // Without a widgetPath argument the base is an empty URI, so the result holds only the
            // appended query parameters.
            intentFromWidget.setData(repoWithParams);
        } else {
            intentFromWidget.setData(repoUri);
        }
        // Shown only after the intent data was replaced; every earlier return skips it.
        CustomToast.make(activity, "从debug widget包启动", -1)
                .setGravity(Gravity.CENTER).setMode(1).show();
    }

    /**
     * 合并widgetPath与debug地址中targetPath的参数
     */
    private static Uri mergeTargetPathUri(Bundle bundle, Uri repoUri) {
        Object[] args = {bundle, repoUri};
        ChangeQuickRedirect changeQuickRedirect = MSCWidgetFragmentAop.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "7cafbf1a4560f207db9cdefa68ae5da7",
                4611686018427387904L)) {
            return (Uri) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "7cafbf1a4560f207db9cdefa68ae5da7");
        }
        // widgetPath comes from the fragment arguments and the debug URL from preferences. A
        // missing widgetPath or targetPath is read as an empty string, so the steps below never
        // parse null.
        Uri widgetDebug = Uri.parse((bundle.get("widgetPath") == null) ? "" : (String) bundle.get("widgetPath"));
        String dpPageString = widgetDebug.getQueryParameter("targetPath") == null ? "" : widgetDebug.getQueryParameter("targetPath");
        Uri mcPageUri = Uri.parse(repoUri.getQueryParameter("targetPath") == null ? "" : repoUri.getQueryParameter("targetPath"));

        // dpMap holds the debug URL target's parameters and mcMap holds widgetPath's target
        // parameters.
        Map<String, String> dpMap = UriUtils2.parseQueryParams(mcPageUri.toString());
        Map<String, String> mcMap = UriUtils2.parseQueryParams(dpPageString);
        // The early returns give back a bare target path rather than the full debug URL. If
        // widgetPath's target has no parameters, the debug target is returned. If the debug target
        // has none, widgetPath's target string is returned.
        if (mcMap.keySet().size() == 0) {
            // widgetPath中的targetPath无参数，则直接使用debug地址的targetPath
            return mcPageUri;
        }
        if (dpMap.keySet().size() == 0) {
            return Uri.parse(dpPageString);
        }
        // targetPage参数融合
        Map<String, String> res = new HashMap<>();
        // Putting widgetPath's parameters second makes them win on shared keys. e.g. debug target
        // /a?x=1&y=2 and widgetPath target /b?y=3 give {x=1, y=3, is_widget=1} on path /a. Query
        // order follows the HashMap, so it is not kept.
        res.putAll(dpMap);
        res.putAll(mcMap);
        res.put("is_widget", "1");

        Uri.Builder pageUriBuild = new Uri.Builder().path(mcPageUri.getPath());
        for (String k : res.keySet()) {
            pageUriBuild.appendQueryParameter(k, res.get(k));
        }

        // mc外链参数融合
        Map<String, String> mcAppendMap = new HashMap<>();
        // getQueryParameter returns only the first value of a key, so a repeated key in the debug
        // URL keeps one value.
        for (String k : repoUri.getQueryParameterNames()) {
            mcAppendMap.put(k, repoUri.getQueryParameter(k));
        }

        // The query is cleared and rebuilt so that targetPath can be swapped for the merged page
        // URI. Every other parameter is carried over unchanged, and appendQueryParameter encodes
        // the page URI as one value.
        Uri.Builder mcUriWithParams = repoUri.buildUpon().clearQuery();
        for (String k : mcAppendMap.keySet()) {
            if (!TextUtils.equals(k, "targetPath")) {
                mcUriWithParams.appendQueryParameter(k, mcAppendMap.get(k));
                continue;
            }
            mcUriWithParams.appendQueryParameter("targetPath",
                    pageUriBuild.build().toString());
        }
        return mcUriWithParams.build();
    }

    /**
     * 性能打点
     */
    public static void afterOnCreate() {
        // Closes the section beforeOnCreate opened. Unlike the other methods here, it has no
        // PatchProxy check.
        PerfTracer2.end("MSCWidgetFragment#onCreate");
    }

    /**
     * 性能打点
     */
    public static void beforeUpdateWidgetData(MSCWidgetFragment widgetFragment, Map<String, Object> data) {
        Object[] args = {widgetFragment, data};
        ChangeQuickRedirect changeQuickRedirect = MSCWidgetFragmentAop.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "e9f1d8ca1e81eedcb01c163423a82e55",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "e9f1d8ca1e81eedcb01c163423a82e55");
            return;
        }
        // Opened here and closed by afterUpdateWidgetData; the data itself is not read.
        PerfTracer2.begin("MSCWidgetFragment#updateWidgetData");
    }

    /**
     * 性能打点
     */
    public static void afterUpdateWidgetData() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MSCWidgetFragmentAop.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "606d091da02fca9fa4c038785384174d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "606d091da02fca9fa4c038785384174d");
            return;
        }
        PerfTracer2.end("MSCWidgetFragment#updateWidgetData");
    }

    /**
     * 性能打点
     */
    public static com.sankuai.waimai.manipulator.runtime.HookResult<MSCWidgetFragment> beforeCreateInstance
    (MSCWidgetFragment.Builder builder) {
        Object[] args = {builder};
        ChangeQuickRedirect changeQuickRedirect = MSCWidgetFragmentAop.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "68530c4b5c703aad336ad565a31879c0",
                4611686018427387904L)) {
            return (com.sankuai.waimai.manipulator.runtime.HookResult) PatchProxy.accessDispatch(args, null,
                    changeQuickRedirect, true, "68530c4b5c703aad336ad565a31879c0");
        }
        // Opened before the builder creates the fragment; afterCreateInstance closes it.
        PerfTracer2.begin("MSCWidgetFragment#createInstance");
        return com.sankuai.waimai.manipulator.runtime.HookResult.proceed();
    }

    public static MSCWidgetFragment afterCreateInstance(MSCWidgetFragment instance) {
        Object[] args = {instance};
        ChangeQuickRedirect changeQuickRedirect = MSCWidgetFragmentAop.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "62efd3c42b05dfa3949360fd3ad2d88b",
                4611686018427387904L)) {
            return (MSCWidgetFragment) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "62efd3c42b05dfa3949360fd3ad2d88b");
        }
        PerfTracer2.end("MSCWidgetFragment#createInstance");
        // Returns the instance unchanged, so the hook only adds timing.
        return instance;
    }
}
