/*
 * Hosts an H5 page inside an activity. onCreate takes the target URL from the launching intent. It
 * then either sends the page to SubProKNBWebViewActivity in a separate web process, or embeds a
 * KNB fragment here (the preload or the common variant). In the first case the sub-activity's
 * result is passed back to this activity's caller. In the second case the activity forwards back
 * keys, activity and permission results, title and tab changes, capture requests and page
 * identification to the fragment. mKnbFragment is the state these methods share: it stays null
 * when the page goes to the web process, so most methods check it first.
 */
package com.sankuai.wme.knb;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.preload.PreloadConstants;
import com.meituan.android.preload.util.CommonParams;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.metrics.NamedPage;
import com.sankuai.common.utils.permissionner.PermissionRequester;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wm.webview.mtnb.WmTitleSetter;
import com.sankuai.wm.webview.multipro.utils.MultiProcessUtils;
import com.sankuai.wme.PageCaptureSource;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.asg.ASGSmartManager;
import com.sankuai.wme.baseui.activity.BaseTitleActivity;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.knb.data.ActionBarTabs;
import com.sankuai.wme.knb.handler.ClearHistoryHandler;
import com.sankuai.wme.knb.listener.NavigationActionListener;
import com.sankuai.wme.knb.listener.OnTabClickListener;
import com.sankuai.wme.knb.preload.PreloadWebViewHelper;
import com.sankuai.wme.knb.utils.KnbUtils;
import com.sankuai.wme.knb.utils.UrlUtils2;
import com.sankuai.wme.knb.webprocess.SubProKNBWebViewActivity;
import com.sankuai.wme.knb.webprocess.WebProcessManager;
import com.sankuai.wme.sp.SharedPreferencesBase;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.tab.PageTab;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.StatusBarUtils2;
import com.sankuai.waimai.touchmatrix.rebuild.utils.TMatrixLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Keep
public class KNBWebViewActivity extends BaseTitleActivity implements KnbJsPerformer.StatusFlagListener, ClearHistoryHandler.ClearHistoryCallback, WmTitleSetter, NamedPage, PageCaptureSource, CaptureViewProvider {

    public static final String TAG = "KNBWebViewActivity";

    /**
     * Preference key holding the millisecond timestamp of the last debug test alert; showTestAlert
     * writes it and showedInOneDay reads it.
     */
    public static final String KNB_TEST_PAGE_ALERT = "knb_test_page_alert";

    /**
     * One day in milliseconds (24 × 60 × 60 × 1000), the shortest gap allowed between two debug
     * test alerts.
     */
    public static final long ONE_DAY = 86400000L;

    /**
     * Action value that popPage puts on its synthetic back-key event, so smartAppScene can tell it
     * apart from real presses (ACTION_DOWN is 0, ACTION_UP is 1).
     */
    public static final int SMART_ACTION = 100;

    /**
     * Request code used to start SubProKNBWebViewActivity; onActivityResult uses it to recognise
     * that activity's result.
     */
    public static final int MUTILE_REQUEST_CODE = 999;

    /**
     * When true, onResume reloads the web page every time the activity returns to the foreground.
     */
    public boolean mReloadWhenAppear = false;

    /**
     * Optional external listener; onActivityResult calls it before it calls the fragment.
     */
    public PreferenceManager.OnActivityResultListener mActivityResultListener;

    /**
     * Tab strip inflated by setTabs; it is only assigned when the tab data does not hold exactly
     * one tab.
     */
    public PageTab mPageTab;

    @BindView(R.id.content_parent)
    public View viewParent;

    /**
     * URL resolved in onCreate, before any web-process parameters are added; getName appends it.
     */
    public String mUrl = "";

    /**
     * Stays null when the page was handed to the web process or onCreate found no URL, and is
     * cleared in onDestroy, so every use must null-check it.
     */
    public BaseKNBFragment mKnbFragment;


    static {
        Paladin.record(1829145096466957496L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        doCreate();
        setContentView(Paladin.trace(R.layout.wme_activity_knb_web_view));

        // Binding must come after setContentView, otherwise viewParent cannot be found in the
        // inflated layout.
        ButterKnife.bind(this);

        StatusBarUtils2.setTranslucent(this);

        // The native action bar starts hidden so that the fragment's own title bar is used;
        // setTabs can show it again.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        AppLogger.logInfo("oncreate knbwebview");
        String url = getUrl();
        if (TextUtils.isEmpty(url) && getIntent().getData() != null) {
            url = getIntent().getData().getQueryParameter("url");
        }
        if (TextUtils.isEmpty(url)) {
            url = getIntent().getDataString();
        }
        mUrl = url;

        // With no URL there is nothing to load, so the activity closes without adding a fragment.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        Bundle bundle = handleIntent(url);
        // The page goes to the web process only when all of these hold: this is the main process,
        // a current poi exists and is not retail, no debug override forces the main process, and
        // the URL is not blacklisted. In addition, either the web process is enabled or the debug
        // flag "test_web" is set.
        if (MultiProcessUtils.isMainProcess() && PoiManager.getInstance().getPoi() != null && !PoiManager.getInstance().getPoi().isRetail() && !testMainProcess(bundle) && !testMainUrl(url) && !WebProcessManager.isBlackListUrl(url) && (WebProcessManager.canOpenWebProcess() || testWebProcess(bundle))) {
            AppLogger.logInfo(TAG, "H5Jump: from main process to web process");
            // The URL is rewritten with process and KNB parameters. This activity stays open to
            // receive the sub-activity's result under MUTILE_REQUEST_CODE.
            bundle.putString("url", UrlUtils2.addKnbParams(UrlUtils2.appendProcessParam(url)));
            Intent intent = new Intent(KNBWebViewActivity.this, SubProKNBWebViewActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, MUTILE_REQUEST_CODE);
        } else {
            instantiateFragment(bundle, url);

            // commitAllowingStateLoss keeps the transaction from throwing if the activity state
            // has already been saved.
            getSupportFragmentManager().beginTransaction().add(R.id.content, mKnbFragment).commitAllowingStateLoss();

            showTestAlert();

        }

    }

    public void instantiateFragment(Bundle bundle, String url) {

        // The preload fragment is used only when preload is supported for the "waimaibiz" business
        // and this URL, the preloaded WebView document has finished loading, and
        // preloadPageIsWhite accepts the page. Otherwise the common fragment is used.
        boolean supportPreload = PreloadConstants.isSupportPreload(KNBWebViewActivity.this, "waimaibiz", url);
        AppLogger.logInfo(TAG, "instantiateFragment : supportPreload = " + supportPreload + ", onWebViewDocLoadEnd = " + PreloadWebViewHelper.webViewDocLoadEnd);
        if (supportPreload && PreloadWebViewHelper.webViewDocLoadEnd && preloadPageIsWhite(url)) {
            mKnbFragment = (KNBFragmentPreload) Fragment.instantiate(KNBWebViewActivity.this, KNBFragmentPreload.class.getName(), bundle);
        } else {
            mKnbFragment = (KNBFragmentCommon) Fragment.instantiate(KNBWebViewActivity.this, KNBFragmentCommon.class.getName(), bundle);
        }

    }

    //商家版用于判断预加载能否命中
    public boolean preloadPageIsWhite(String urlStr) {

        // With the switch off, every page counts as allowed.
        if (EnlightWhitePageConfig.getInstance().whitePageSwitch == false) {
            return true;
        }

        boolean blackResult = false;
        // Otherwise the URL's "el_page" value must equal an entry in whitePageList. For example,
        // with the list ["a","b"], "...?el_page=b" returns true. A missing el_page, an empty or
        // null list, or no match calls reportBadUrl and returns false.
        String elPage = CommonParams.getQueryParameter(urlStr, "el_page");

        EnlightWhitePageConfig config = EnlightWhitePageConfig.getInstance();
        if (!TextUtils.isEmpty(elPage) && config.whitePageList != null && config.whitePageList.size() > 0) {//正向列表
            for (String page : config.whitePageList) {
                if (elPage.equals(page)) {
                    blackResult = true;
                    break;
                }
            }
        }

        if (blackResult) {
            return true;
        }

        KnbUtils.reportBadUrl(urlStr, elPage);
        return false;
    }

    public boolean testWebProcess(Bundle bundle) {
        // Debug builds return the "test_web" extra (false when absent); release builds always
        // return false.
        if (!AppEnv.isDebugMode()) {
            return false;
        }
        if (bundle != null) {
            return bundle.getBoolean("test_web");
        }
        return false;
    }

    public boolean testMainProcess(Bundle bundle) {
        // Same debug-only rule as testWebProcess, reading the "test_main" extra; true keeps the
        // page in the main process.
        if (!AppEnv.isDebugMode()) {
            return false;
        }
        if (bundle != null) {
            return bundle.getBoolean("test_main");
        }
        return false;
    }

    public boolean testMainUrl(String url) {
        if (!AppEnv.isDebugMode()) {
            return false;
        }
        if (!TextUtils.isEmpty(url)) {
            // A plain substring test, so "test_main=10" also matches.
            return url.contains("test_main=1");
        }
        return false;
    }


    private void showTestAlert() {
        // Shown only in debug builds and at most once per ONE_DAY; the negative button opens the
        // "/test/web" route.
        if (!AppEnv.isDebugMode()) {
            return;
        }
        if (!showedInOneDay()) {
            WmAlertDialog wmAlertDialog = new WmAlertDialog.Builder(this)
                    .setTitleRes(R.string.knb_test_alert_title)
                    .setMessageRes(R.string.knb_test_alert_message)
                    .setPositiveButtonRes(R.string.knb_alert_i_know, null)
                    .setPositiveButtonRes(R.string.dialog_btn_i_get_it, null)
                    .setNegativeButtonRes(R.string.knb_test_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/test/web").open(KNBWebViewActivity.this);
                        }
                    })
                    .create();
            wmAlertDialog.show();

            // The timestamp is saved when the dialog is shown, not when it is dismissed.
            long now = System.currentTimeMillis();
            getSPManager().putLong(KNB_TEST_PAGE_ALERT, now);
        }
    }

    private boolean showedInOneDay() {
        // A missing key reads as 0, so the first check compares against the epoch and returns
        // false. If the system clock moves backwards, the difference is negative and the alert
        // stays suppressed.
        return System.currentTimeMillis() - getSPManager().getLong(KNB_TEST_PAGE_ALERT, 0L) < ONE_DAY;
    }

    public View getViewParent() {
        return viewParent;
    }

    @Override
    public void onDestroy() {
        mKnbFragment = null;
        super.onDestroy();
    }

    private Bundle handleIntent(String url) {
        // Extras are copied first, so the resolved URL overwrites any "url" extra; this matters
        // when the URL came from the data URI.
        Bundle bundle = new Bundle();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            bundle.putAll(extras);
        }

        bundle.putString("url", url);

        return bundle;
    }

    private String getUrl() {
        // Returns "" when there is no intent, no extras, or neither key holds a value; onCreate
        // then falls back to the intent data.
        if (getIntent() == null) {
            return "";
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return "";
        }
        String url = bundle.getString("url");
        if (TextUtils.isEmpty(url)) {
            url = bundle.getString("inner_url");
        }
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // The access token is appended as a "token" parameter only when "go_to_self_in" is true.
        // Both checks read the same intent extras.
        if (getIntent().getBooleanExtra("go_to_self_in", false)) {
            final Map<String, String> extraQurries = new HashMap<>();
            if (bundle.getBoolean("go_to_self_in", false)) {
                extraQurries.put("token", UserCenter2.getAccessToken());
                url = UrlUtils2.appendParams(url, extraQurries);
            }
        }
        return url;
    }

    @Override
    public void clearHistory() {
        // Clears the fragment's web history and then calls onConfirm2; this does nothing when no
        // fragment is embedded.
        if (mKnbFragment != null) {
            mKnbFragment.webCompat.getWebHandler().clearHistory();
            mKnbFragment.onConfirm2();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The PrivacyAspect calls bracket the whole result handling, including the external
        // listener and the fragment.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        if (mActivityResultListener != null) {
            mActivityResultListener.onActivityResult(requestCode, resultCode, data);
        }
        if (mKnbFragment != null) {
            mKnbFragment.onActivityResult(requestCode, resultCode, data);
        }
        // The web-process activity's result is passed unchanged to this activity's caller, and
        // this activity finishes, so the caller sees that result as if it came from this activity.
        if (requestCode == MUTILE_REQUEST_CODE) {
            // mutile process web result
            setResult(resultCode, data);
            finish();
            AppLogger.logDebug(TAG, "get sub web process result");
        }
        PrivacyAspect.afterActivityResult();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mKnbFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results go first to the fragment and then to PermissionRequester.
        PermissionRequester.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The page reloads only when the flag is set and the fragment has a web handler.
        if (mReloadWhenAppear && mKnbFragment != null) {
            if (mKnbFragment.webCompat.getWebHandler() != null) {
                mKnbFragment.webCompat.getWebHandler().reload();
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        // setIntent makes later getIntent calls, such as getUrl, return the new intent.
        setIntent(newIntent);

        // pass the new intent's extras on to the fragment arguments
        if (mKnbFragment != null && mKnbFragment.getArguments() != null && newIntent != null && newIntent.getExtras() != null) {
            // Keys in the new extras replace arguments of the same name; the page itself is not
            // reloaded here.
            mKnbFragment.getArguments().putAll(newIntent.getExtras());
        }
    }

    public void setReloadWhenAppear(boolean b) {
        mReloadWhenAppear = b;
    }

    /**
     * 获取退出方式。
     */
    public int getExitType() {

        // Reads "exit_type" from the fragment arguments; it is 0 when the key is missing or no
        // fragment is embedded.
        if (mKnbFragment != null && mKnbFragment.getArguments() != null) {
            return mKnbFragment.getArguments().getInt("exit_type",0);
        }

        return 0;
    }

    @Override
    public Map<String, String> getIdentifier() {
        Map<String, String> map = new HashMap<>();
        if (mKnbFragment != null && !TextUtils.isEmpty(mKnbFragment.currentUrl)) {
            Uri parse = Uri.parse(mKnbFragment.currentUrl);
            if (parse != null) {
                String path = parse.getEncodedPath();
                String query = parse.getEncodedFragment();
                if (TextUtils.isEmpty(path)) {
                    return map;
                }
                if (!TextUtils.isEmpty(query)) {
                    int qIndex = query.indexOf("?");
                    if (qIndex != -1) {
                        query = query.substring(0, qIndex);
                    }
                    path = path + "_" + query;
                }

                map.put("page_id", path);
                TMatrixLogger.logDebug("***** WebView 唯一标识： " + path);
            }
        }
        return map;
    }

    public void setActivityResultListener(PreferenceManager.OnActivityResultListener listener) {
        mActivityResultListener = listener;
    }

    @Override
    public void setWmTitle(String wmTitle) {
        if (mKnbFragment != null) {
            // The title is applied only when the fragment has a title bar and the title is
            // non-null; the action bar is hidden in every case.
            if (mKnbFragment.titleBar != null && wmTitle != null) {
                mKnbFragment.titleBar.showTitleBar(true);
                mKnbFragment.titleBar.setWebTitle(wmTitle);
            }
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null && actionBar.isShowing()) {
            actionBar.hide();
        }
    }

    /**
     * Only hides the loading indicator; it does not navigate.
     */
    public void goback() {
        if (mKnbFragment != null) {
            mKnbFragment.hideLoading();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        AppLogger.logInfo(TAG, "onKeyDown keyCode: " + keyCode);
        if (mKnbFragment != null) {
            // A synthetic back event from popPage, with the ASG back interrupt on and web history
            // present, steps the WebView back and is consumed. Every other key goes to the
            // fragment, whose return value is used; super is reached only when there is no
            // fragment.
            if (smartAppScene(event) && canPageGoBack()) {
                mKnbFragment.webCompat.getWebView().goBack();
                return true;
            }
            return mKnbFragment.handleBackKey(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean canPageGoBack() {
        // Checks webCompat and the handler for null; the caller has already checked mKnbFragment.
        return mKnbFragment.webCompat != null && mKnbFragment.webCompat.getWebHandler() != null && mKnbFragment.webCompat.getWebHandler().canGoBack();
    }

    public void popPage() {
        // KeyEvent(action, code) is given SMART_ACTION as its action, which marks the event as
        // synthetic for smartAppScene.
        onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(SMART_ACTION, KeyEvent.KEYCODE_BACK));
    }

    private boolean smartAppScene(KeyEvent event) {
        // 4 is KeyEvent.KEYCODE_BACK; all three conditions plus the ASG interrupt flag must hold.
        return event != null && SMART_ACTION == event.getAction() && 4 == event.getKeyCode() && ASGSmartManager.getInstance().mKNBBackInterrupt;
    }

    public BaseKNBFragment getBaseKNBFragment() {
        return mKnbFragment;
    }

    public void setLLButtonClickListener(NavigationActionListener navigationActionListener) {
        if (mKnbFragment != null) {
            mKnbFragment.setBackListener(navigationActionListener);
        }
    }

    public void setTabs(ActionBarTabs actionBarTabs, final OnTabClickListener tabClickListener) {
        // A single tab needs no strip: its title (or "" when the tab is null) becomes the page
        // title.
        if (actionBarTabs != null && actionBarTabs.tabs != null && actionBarTabs.tabs.length == 1) {
            setWmTitle(actionBarTabs.tabs[0] != null ? actionBarTabs.tabs[0].title : "");
            return;
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFFFF")));
        }
        View view = LayoutInflater.from(this).inflate(Paladin.trace(R.layout.knb_comment_actionbar), null);
        mPageTab = (PageTab) view.findViewById(R.id.tab_page);
        // The selected position is the index of the tab whose id equals selectedId. For example,
        // ids ["a","b","c"] with selectedId "b" give 1; no match gives 0. When ids repeat, the
        // last match wins.
        int position = 0;
        List<PageTab.TabItem> tabItemHeaders = new ArrayList<>();
        if (actionBarTabs != null && actionBarTabs.tabs != null) {
            ActionBarTabs.Tab[] tabs = actionBarTabs.tabs;
            int length = tabs.length;
            int idx = 0;
            for (int i = 0; i < length; i++) {
                ActionBarTabs.Tab tab2 = tabs[i];
                PageTab.TabItem tempHeader = new PageTab.TabItem();
                tempHeader.title = tab2.title;
                tempHeader.type = 17;
                // The tab id is stored in subtitle, so the click listener can return it.
                tempHeader.subtitle = tab2.id;
                tempHeader.order = idx;
                tabItemHeaders.add(tempHeader);
                if (!TextUtils.isEmpty(actionBarTabs.selectedId) && !TextUtils.isEmpty(tempHeader.subtitle) && actionBarTabs.selectedId.equals(tempHeader.subtitle)) {
                    position = idx;
                }
                idx++;
            }
        }
        mPageTab.setHeaders(tabItemHeaders);
        mPageTab.setSelection(position);

        // A click passes the clicked tab's id to the caller's listener and hides the fragment
        // title bar, so only the tab strip stays visible.
        mPageTab.setTabListener(new PageTab.TabClickListener() {
                                    @Override
                                    public void onTabClick(int position) {
                                        PageTab.TabItem tempItem = mPageTab.getTabItem(position);
                                        if (tempItem != null && tabClickListener != null) {
                                            tabClickListener.onTabClick(tempItem.subtitle);
                                            if (mKnbFragment != null) {
                                                mKnbFragment.hideTitleBar();
                                            }
                                        }
                                    }
                                }

        );
        setHomeButtonEnabled(true);
        // The strip is centred as a custom title and the action bar is shown. The fragment's title
        // bar is hidden so that two bars never appear together.
        setCustomTitleView(view, new ActionBar.LayoutParams(Gravity.CENTER));
        if (actionBar != null) {
            actionBar.show();
        }
        if (mKnbFragment != null) {
            mKnbFragment.hideTitleBar();
        }
    }

    public void hideTitleBar() {
        // Hides both the fragment bar and the action bar, but only when a fragment exists.
        if (mKnbFragment != null) {
            mKnbFragment.hideTitleBar();
            hideActionBar();
        }
    }

    public void showTitleBar() {
        if (mKnbFragment != null) {
            // Restores the fragment bar through its web settings and clears its hidden flag; the
            // action bar is left unchanged.
            mKnbFragment.webCompat.getWebSettings().visibleTitleBar();
            mKnbFragment.titleBarHidden = false;
        }
    }

    public void hideActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null && actionBar.isShowing()) {
            actionBar.hide();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.webview_close, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Home only hides the loading indicator when a fragment exists, and finishes the
            // activity otherwise; the close item always finishes.
            case android.R.id.home:
                if (mKnbFragment != null) {
                    mKnbFragment.hideLoading();
                    return true;
                } else {
                    finish();
                    return true;
                }
            case R.id.action_close_webview:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public Bitmap getCaptureWebView() {
        if (mKnbFragment == null) {
            return null;
        }
        // Returns null whenever the fragment, webCompat or web handler is missing.
        return mKnbFragment != null && mKnbFragment.webCompat != null && mKnbFragment.webCompat.getWebHandler() != null ? mKnbFragment.webCompat.getWebHandler().getCaptureWebView() : null;
    }

    @Override
    public void updateStatusFlag(int flag) {

    }


    public SharedPreferencesBase getSPManager() {
        // Preference store used for the test-alert timestamp; getName also reads "knb_page"
        // through the same call.
        return SpManager.clearObservers();
    }

    @Override
    public String getName() {
        StringBuilder sb = new StringBuilder(getClass().getName());
        if (SpManager.clearObservers().getBoolean("knb_page", false)) {
            if (!TextUtils.isEmpty(mUrl)) {
                sb.append("-");
                sb.append(mUrl);
            }
        }

        return sb.toString();
    }

    @Override
    public Bitmap getCaptureView() {
        return getCaptureWebView();
    }

    @Override
    public String getPageUrl() {
        // Returns "" without a fragment, webCompat or web handler.
        if (mKnbFragment == null || mKnbFragment.webCompat == null || mKnbFragment.webCompat.getWebHandler() == null) {
            return "";
        }
        String url = getBaseKNBFragment().webCompat.getWebHandler().getUrl();
        try {
            Uri uri = Uri.parse(url);
            url = uri.getHost() + uri.getPath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    @Override
    public Bitmap getKnbCaptureView() {
        return getCaptureWebView();
    }
}
