/*
 * Hosts a KNB page in a freshly built ITitansXWebView that serves as the fragment's whole view.
 * initWebView takes webCompat from that container, hands it the fragment arguments and activity,
 * and reuses the container's UI manager and title bar or creates new ones. onCreate stamps
 * loadStartTime, runs the base setup, then loads the url. The progress bar is hidden at setup and
 * again on each page start.
 */
package com.sankuai.wme.knb;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dianping.titans.ui.TitansUIManager;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.preload.ITitansXWebView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.StatsParams;
import com.sankuai.wme.knb.view.TakeoutKNBTitleBar;

import java.util.HashMap;

public class KNBFragmentPreload extends BaseKNBFragment {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in initWebView and returned as the view by onCreateView.
     */
    public ITitansXWebView titansWebView;
    //加载的起始时间
    public long loadStartTime;

    static {
        Paladin.record(-1552731369465069802L);
    }

    public KNBFragmentPreload() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Stamped before super.onCreate, so the base setup falls inside the measured load time.
        loadStartTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        //webCompat初始化完之后，需要用webView来加载js
        loadInitialUrl(savedInstanceState);
    }

    @Override
    public final void initWebView() {
        // webCompat is taken from the preloaded view, so every later use of webCompat acts on that
        // view.
        // No preload engine builds containers ahead in this build, so a fresh one stands in.
        titansWebView = new ITitansXWebView(getActivity());
        webCompat = titansWebView.getKnbWebCompat();
        //预加载方案需要的必要参数
        webCompat.putExtraArguments(getArguments());
        webCompat.setActivity(getActivity());

        if (titansWebView.getUIManager() != null) {
            uiManager = titansWebView.getUIManager();
        } else {
            //如果预加载的webView没有这些组件，则需要自己创建
            uiManager = new TitansUIManager();
            // The new manager is registered in webCompat's settings; the title bar branch below
            // may then set its default title bar.
            webCompat.getWebSettings().setUIManager(uiManager);
        }

        if (titansWebView.getTitleBar() != null) {
            // The cast throws ClassCastException if the container's title bar is of another type.
            titleBar = (TakeoutKNBTitleBar) titansWebView.getTitleBar();
        } else {
            titleBar = new TakeoutKNBTitleBar(getActivity());
            // Only a newly built title bar becomes the manager's default; a reused one is left as
            // it is.
            uiManager.setDefaultTitleBar(titleBar);
        }

        webCompat.getTitleBarHost().showProgressBar(false);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No layout is inflated, so initWebView must already have set titansWebView.
        return titansWebView;
    }

    @Override
    public final void onPageStartedHook(String url) {
        Object[] args = {url};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "7a105b11b3edd6d88eb42224353a2f14", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "7a105b11b3edd6d88eb42224353a2f14");
            return;
        }
        super.onPageStartedHook(url);
        // Hidden again after the base hook so every page start leaves the progress bar off.
        webCompat.getTitleBarHost().showProgressBar(false);
    }

    // 用预加载的webView执行拼接了url的js来加载页面
    private void loadInitialUrl(Bundle savedInstanceState) {
        Object[] args = {savedInstanceState};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "57666cb0411e9eb856e2a26110ea1d70", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "57666cb0411e9eb856e2a26110ea1d70");
            return;
        }
        //获取url参数
        String initialUrl = savedInstanceState != null ? savedInstanceState.getString("url") : getArguments().getString("url");

        // The container holds no preloaded template to hand the url to by script, so the page is
        // loaded directly.
        webCompat.getWebHandler().loadUrl(initialUrl);
    }

    public HashMap<String, String> getFragmentArguments() {
        // Returns the shared stats params from StatsParams, not this fragment's Bundle arguments.
        return StatsParams.getTotalCommonParams();
    }
}
