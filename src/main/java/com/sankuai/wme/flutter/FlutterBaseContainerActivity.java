/*
 * Hosts Flutter pages as an Android activity: it rewrites the launching intent, registers a shared
 * set of native plugins, styles the status bar, and reports page identity to statistics, capture
 * and matrix interfaces. onCreate prepares the intent before the base class runs, then registers
 * plugins on the registry held by the RouteManager singleton. Each onPostResume reapplies the
 * status bar style, choosing between a full-screen light bar and a per-page style with an
 * exclusion list. A single lazily created progress dialog serves showProgress and hideProgress
 * until onDestroy discards it. The name, URL and identifier methods all build strings from the
 * page config's pageName, flap_id and flap_entry params.
 */
package com.sankuai.wme.flutter;

import com.sankuai.mtflutter.mt_flutter_route.container.ContainerManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.common.weaver.interfaces.ffp.IgnoreNativeFFP;
import com.meituan.android.mrn.utils.StatusBarUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.metrics.NamedPage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.mrn.MrnManager;
import com.sankuai.meituan.meituanwaimaibusiness.voice_assistant.VoiceAssistantPlugin;
import com.sankuai.mtflutter.mt_flutter_route.container.FlutterRouteFragmentActivity;
import com.sankuai.mtflutter.mt_flutter_route.container.PageConfig;
import com.sankuai.mtflutter.mt_flutter_route.container.RouteManager;
import com.sankuai.wme.PageCaptureSource;
import com.sankuai.wme.baseui.ProgressIndicator;
import com.sankuai.wme.baseui.dialog.SafeProgressDialog;
import com.sankuai.wme.flutter.plugins.business.GotoFlutterPlugin;
import com.sankuai.wme.flutter.plugins.business.VideoPlugin2;
import com.sankuai.wme.flutter.plugins.business.VoiceBroadcastPlugin;
import com.sankuai.wme.flutter.plugins.business.SoundPlugin;
import com.sankuai.wme.flutter.plugins.business.TtsPlugin;
import com.sankuai.wme.flutter.plugins.business.AsgPlugin;
import com.sankuai.wme.flutter.plugins.business.WmeInfoPlugin;
import com.sankuai.wme.flutter.plugins.business.volume.VolumeFlutterPlugin;
import com.sankuai.wme.flutter.plugins.business.goods.GoodsPlugin;
import com.sankuai.wme.flutter.plugins.business.shop_signboard.ShopSignPlugin;
import com.sankuai.wme.flutter.plugins.common.AlitaFlutterPlugin;
import com.sankuai.wme.flutter.plugins.common.CommonFlutterPlugin;
import com.sankuai.wme.flutter.plugins.common.HornFlutterPlugin;
import com.sankuai.wme.flutter.plugins.common.LocalStoragePlugin;
import com.sankuai.wme.flutter.plugins.common.LogFlutterPlugin;
import com.sankuai.wme.flutter.plugins.common.NetworkProxyFlutterPlugin;
import com.sankuai.wme.flutter.plugins.common.ProgressPlugin;
import com.sankuai.wme.flutter.plugins.common.RoutePlugin;
import com.sankuai.wme.flutter.plugins.common.ToastPlugin;
import com.sankuai.wme.flutter.utils.FlutterEnvUtils;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.waimai.touchmatrix.rebuild.biz.TMatrixBizProvider;

import io.flutter.embedding.android.DrawableSplashScreen;
import io.flutter.embedding.android.RenderMode;
import io.flutter.embedding.android.SplashScreen;
import io.flutter.embedding.engine.plugins.PluginRegistry;

import java.util.HashMap;
import java.util.Map;

@Keep
public class FlutterBaseContainerActivity extends FlutterRouteFragmentActivity implements ProgressIndicator, NamedPage,
        PageCaptureSource, IgnoreNativeFFP, TMatrixBizProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1867684150185058281L);
    }

    /**
     * Only this exact string in the full_status_bar extra turns on the full-screen light status
     * bar; any other value, or none, falls back to setStatusBar.
     */
    public static final String SHOW_FULL_STATUS_BAR = "1";

    /**
     * Stays null unless the launching intent carries full_status_bar; it is read on every
     * onPostResume.
     */
    public String fullStatusBar;

    /**
     * Created on first use by getProgressDialog and reused across shows; set back to null only in
     * destroyProgress.
     */
    public SafeProgressDialog mProgressDialog;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        {
            // The intent is rewritten before super.onCreate so that anything the base class reads
            // from it during creation already sees the parsed URI and the renamed extra.
            Intent intent = getIntent();
            String url = getIntent().getStringExtra("flutterUrl");
            AppLogger.logInfo("openContainer url in activity: " + url);
            // With no flutterUrl extra, Uri.parse receives null and throws; the exception is
            // logged and the intent keeps its existing data.
            try {
                intent.setData(Uri.parse(url));
            } catch (NullPointerException e) {
                AppLogger.logThrowableWithTag(e);
            }
            // Moves the payload from mtf_data to data and removes the old key, so only one copy
            // travels on.
            if (intent.hasExtra("mtf_data")) {
                intent.putExtra("data", intent.getSerializableExtra("mtf_data"));
                intent.removeExtra("mtf_data");
            }
            if (intent.hasExtra("full_status_bar")) {
                fullStatusBar = intent.getStringExtra("full_status_bar");
            }
        }
        // Automatic page view reporting is switched off for this page key before the base class
        // creates the page.
        Statistics.disableAutoPVPD(AppUtil.generatePageInfoKey(this));
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // Plugins go into the registry held by the RouteManager singleton, which registerPlugin
        // leaves untouched if it is null; its has checks keep repeated launches from adding a
        // plugin twice.
        registerPlugin(RouteManager.getInstance().getPlugins());
        // The initialized flag limits MRN setup to the first container created while it is false.
        if (!MrnManager.initialized) {
            MrnManager.initMRN();
        }
    }

    @Override
    public void onPostResume() {
        // Running after every resume reapplies the status bar whenever the page returns to the
        // foreground, not just at creation.
        super.onPostResume();
        setFullStatusBar();
    }

    private void setFullStatusBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d221356f025b028b71eeeb25cbf7e146", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d221356f025b028b71eeeb25cbf7e146");
            return;
        }
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23. Older devices, and pages without the full
        // status bar extra, take the setStatusBar path.
        if (SHOW_FULL_STATUS_BAR.equals(fullStatusBar) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            // Drawing the system bar background plus layout-fullscreen lets Flutter content extend
            // under a transparent bar, with dark icons from the light-status-bar flag.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            setStatusBar();
        }
    }


    private void setStatusBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c024531ecc6c46e6108d550ad258d583", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c024531ecc6c46e6108d550ad258d583");
            return;
        }
        // Below M the else branch runs only on KITKAT and older. On M and above it always runs.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            StatusBarUtils.setColor(this, R.color.wm_status_bar_color, 0);
        } else {
            try {
                //白名单,指定页面关闭沉浸式状态栏
                String flapEntry = getPageConfig() != null ? getPageConfig().params.get("flap_entry") : "";
                // Pages that exclude matches keep the default status bar style, because the shared
                // style is not applied to them.
                if (!exclude(flapEntry)) {
                    FlutterEnvUtils.applyStatusBarStyle(this);
                }
            } catch (Exception e) {
                // Any exception from reading the config or applying the style is logged, so a
                // styling failure cannot stop the resume.
                AppLogger.logThrowableWithTag(e);
            }
        }
    }

    /**
     * True when the current page is on the exclusion list; pageName falls back to an empty string
     * when there is no page config.
     */
    private boolean exclude(String flapEntry) {
        if (PatchProxy.isSupport(new Object[]{flapEntry}, this, changeQuickRedirect, false, "dee386ea4f0dd0c8a29d2dce244c4ed8", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{flapEntry}, this, changeQuickRedirect, false, "dee386ea4f0dd0c8a29d2dce244c4ed8");
        }
        String pageName = "";
        if (getPageConfig() != null) {
            pageName = getPageConfig().pageName;
        }
        // Example: pageName closing_protect with entry ClosingProtectPage matches; the same page
        // with any other entry does not.
        boolean closingProtect = "closing_protect".equals(pageName) && ("ClosingProtectPage".equals(flapEntry));
        // The rule depends on whether flap_entry was given: with an entry, pageName flap and entry
        // OpenBusinessGamificationPage match; with a null entry, only pageName
        // openBusinessGamification matches.
        boolean openBusiness = flapEntry != null ? ("flap".equals(pageName) && "OpenBusinessGamificationPage".equals(flapEntry)) : "openBusinessGamification".equals(pageName);
        return closingProtect || openBusiness;
    }


    @Override
    @NonNull
    public RenderMode getRenderMode() {
        // Texture rendering is requested instead of the default surface mode.
        return RenderMode.texture;
    }


    public static void registerPlugin(PluginRegistry pluginRegistry) {
        if (PatchProxy.isSupport(new Object[]{pluginRegistry}, null, changeQuickRedirect, true, "1d6de2729de87c07a4e9523af890cb0f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pluginRegistry}, null, changeQuickRedirect, true, "1d6de2729de87c07a4e9523af890cb0f");
            return;
        }
        // A null registry means there is nothing to register into, so the method returns quietly.
        if (pluginRegistry == null) {
            return;
        }

        // Every plugin is added only when its class is not already in the registry, so calling
        // this again on a shared registry adds nothing new.
        if (!pluginRegistry.has(RoutePlugin.class)) {
            pluginRegistry.add(new RoutePlugin());
        }
        if (!pluginRegistry.has(ToastPlugin.class)) {
            pluginRegistry.add(new ToastPlugin());
        }
        if (!pluginRegistry.has(ProgressPlugin.class)) {
            pluginRegistry.add(new ProgressPlugin());
        }
        if (!pluginRegistry.has(NetworkProxyFlutterPlugin.class)) {
            pluginRegistry.add(new NetworkProxyFlutterPlugin());
        }
        if (!pluginRegistry.has(LogFlutterPlugin.class)) {
            pluginRegistry.add(new LogFlutterPlugin());
        }
        if (!pluginRegistry.has(GotoFlutterPlugin.class)) {
            pluginRegistry.add(new GotoFlutterPlugin());
        }
        if (!pluginRegistry.has(WmeInfoPlugin.class)) {
            pluginRegistry.add(new WmeInfoPlugin());
        }
        if (!pluginRegistry.has(GoodsPlugin.class)) {
            pluginRegistry.add(new GoodsPlugin());
        }
        if (!pluginRegistry.has(AlitaFlutterPlugin.class)) {
            pluginRegistry.add(new AlitaFlutterPlugin());
        }
        if (!pluginRegistry.has(VoiceBroadcastPlugin.class)) {
            pluginRegistry.add(new VoiceBroadcastPlugin());
        }
        if (!pluginRegistry.has(ShopSignPlugin.class)) {
            pluginRegistry.add(new ShopSignPlugin());
        }
        if (!pluginRegistry.has(VolumeFlutterPlugin.class)) {
            pluginRegistry.add(new VolumeFlutterPlugin());
        }
        if (!pluginRegistry.has(CommonFlutterPlugin.class)) {
            pluginRegistry.add(new CommonFlutterPlugin());
        }
        if (!pluginRegistry.has(SoundPlugin.class)) {
            pluginRegistry.add(new SoundPlugin());
        }
        if (!pluginRegistry.has(HornFlutterPlugin.class)) {
            pluginRegistry.add(new HornFlutterPlugin());
        }
        if (!pluginRegistry.has(TtsPlugin.class)) {
            pluginRegistry.add(new TtsPlugin());
        }
        if (!pluginRegistry.has(AsgPlugin.class)) {
            pluginRegistry.add(new AsgPlugin());
        }
        if (!pluginRegistry.has(VoiceAssistantPlugin.class)) {
            pluginRegistry.add(new VoiceAssistantPlugin());
        }
        if (!pluginRegistry.has(VideoPlugin2.class)) {
            pluginRegistry.add(new VideoPlugin2());
        }
        if (!pluginRegistry.has(LocalStoragePlugin.class)) {
            pluginRegistry.add(new LocalStoragePlugin());
        }
    }

    @Override
    public void onDestroy() {
        // Destroying the progress dialog here stops the activity's dialog from outliving it.
        super.onDestroy();
        destroyProgress();
    }

    private ProgressDialog getProgressDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "861ea4c2d3b627719aa888382726fbf4", 4611686018427387904L)) {
            return (ProgressDialog) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "861ea4c2d3b627719aa888382726fbf4");
        }
        // Built lazily with outside touches ignored; the cancelable flag set here is replaced by
        // whatever showProgress passes.
        if (mProgressDialog == null) {
            mProgressDialog = new SafeProgressDialog(this);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setCancelable(true);
        }
        return mProgressDialog;
    }

    @Override
    public void showProgress(String hint) {
        // The one-argument form from ProgressIndicator always allows the user to cancel with back.
        showProgress(hint, true);
    }

    public void showProgress(final String hint, final boolean cancelable) {
        if (PatchProxy.isSupport(new Object[]{hint, new Byte(cancelable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "27621646e6ee7d9840e1daa0246c67ca", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{hint, new Byte(cancelable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "27621646e6ee7d9840e1daa0246c67ca");
            return;
        }
        ProgressDialog progressDialog = getProgressDialog();
        if (progressDialog == null) {
            return;
        }
        // A finishing activity shows no dialog, so no window is attached to an activity that is
        // going away.
        if (this.isFinishing()) {
            return;
        }
        {
            progressDialog.setCancelable(cancelable);
            progressDialog.setMessage(hint);

            // Any exception thrown by show is logged rather than passed to the caller.
            try {
                progressDialog.show();
            } catch (Exception e) {
                AppLogger.logThrowable(e);
            }
        }
    }

    @Override
    public void hideProgress() {
        // Dismisses without clearing the field, so the next showProgress reuses the same dialog.
        if (null != mProgressDialog && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    private void destroyProgress() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e37b3cfc11d398e553bd9e8dab6bdd91", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e37b3cfc11d398e553bd9e8dab6bdd91");
            return;
        }
        // Dismissing and clearing the field means a later getProgressDialog would build a new
        // dialog.
        if (null != mProgressDialog) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    @Nullable
    public SplashScreen provideSplashScreen() {
        // The splash is a plain drawable built from the bg_white color resource.
        return new DrawableSplashScreen(getResources().getDrawable(R.color.bg_white));
    }

    @Override
    public String getName() {
        // Example: with the flutter_page preference on, pageName flap, flap_id 12 and flap_entry
        // Home, the result is the class name followed by -flap-12-Home; with the preference off,
        // only the class name is returned.
        StringBuilder sb = new StringBuilder(getClass().getName());
        PageConfig pageConfig = getPageConfig();
        //添加 flutter 分类
        //如果原生记录页面则开启
        if (SpManager.getInstance().getBoolean("flutter_page", false)) {
            if (pageConfig != null) {
                sb.append("-").append(pageConfig.pageName);
                // Both id and entry are appended only when the flap_id key exists, and each is
                // skipped if empty.
                if (pageConfig.params != null && pageConfig.params.containsKey("flap_id")) {
                    String flapId = pageConfig.params.get("flap_id");
                    String flapEntry = pageConfig.params.get("flap_entry");
                    if (!TextUtils.isEmpty(flapId)) {
                        sb.append("-").append(flapId);
                    }
                    if (!TextUtils.isEmpty(flapEntry)) {
                        sb.append("-").append(flapEntry);
                    }
                }
            }
        }
        return sb.toString();
    }

    @Override
    public Bitmap getCaptureView() {
        return RouteManager.getInstance().flutterJni.getBitmap();
    }

    @Override
    public String getPageUrl() {
        // Builds the same suffix as getName but always, with a flutter prefix; for the example
        // above it gives flutter-flap-12-Home.
        StringBuilder sb = new StringBuilder("flutter");
        PageConfig pageConfig = getPageConfig();
        if (pageConfig != null) {
            sb.append("-").append(pageConfig.pageName);
            if (pageConfig.params != null && pageConfig.params.containsKey("flap_id")) {
                String flapId = pageConfig.params.get("flap_id");
                String flapEntry = pageConfig.params.get("flap_entry");
                if (!TextUtils.isEmpty(flapId)) {
                    sb.append("-").append(flapId);
                }
                if (!TextUtils.isEmpty(flapEntry)) {
                    sb.append("-").append(flapEntry);
                }
            }
        }
        return sb.toString();
    }

    @Override
    public Map<String, String> getIdentifier() {
        Map<String, String> params = new HashMap<>();
        String pageNo = "MTFlutterViewController";
        // The identifier reads the page config of the container manager's current page, not
        // getPageConfig of this activity.
        PageConfig pageConfig = ContainerManager.getCurrentPage(RouteManager.getInstance().containerManager) != null ? ContainerManager.getCurrentPage(RouteManager.getInstance().containerManager).getPageConfig() : null;
        if (pageConfig != null && pageConfig.params != null) {
            String flapId = pageConfig.params.get("flap_id");
            String flapEntry = pageConfig.params.get("flap_entry");
            // Example: channel c, flap_id 12 and flap_entry Home give c__12__Home; if any of these
            // is missing, the id uses the channel and the page name, as in c__flap.
            if (!TextUtils.isEmpty(flapId) && !TextUtils.isEmpty(flapEntry) && pageConfig.channel != null) {
                pageNo = String.format("%s__%s__%s", pageConfig.channel, flapId, flapEntry);
            } else {
                pageNo = String.format("%s__%s", pageConfig.channel, pageConfig.pageName);
            }
        }
        // Without a current page config or its params, page_id keeps the MTFlutterViewController
        // default.
        params.put("page_id", pageNo);
        return params;
    }

    @Override
    public String getTMatrixBiz() {
        return "waimaibiz";
    }
}
