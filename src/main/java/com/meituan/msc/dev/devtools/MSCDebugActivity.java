/*
 * Developer settings screen for the mini-program runtime. It reads a target app id and runtime id
 * from the launching intent, then builds a four-tab panel of switches and buttons. These store
 * debug flags in shared preferences or static fields, open test screens, scan QR codes and attach
 * an IDE debugger. Info labels come from intent extras, while actions that need the live engine
 * resolve it through getCurrentRuntime at click time. Scanner flows go from
 * onRequestPermissionsResult to startActivityForResult and back through onActivityResult, keyed by
 * request code. A list at the bottom, rebuilt by refreshData on resume and when a process dies,
 * shows running engines and app processes with buttons to destroy, kill or crash them.
 */
package com.meituan.msc.dev.devtools;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.Switch;
import android.widget.TextView;

import com.dianping.nvnetwork.NVAppMockManager;
import com.google.zxing.BarcodeFormat;
import com.meituan.android.base.util.QrCodeEncoder;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.ClipboardService;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.met.mercury.load.bean.ExtraParamsBean;
import com.meituan.msc.common.executor.TaskExecutor;
import com.meituan.msc.common.process.GlobalEngineMonitor;
import com.meituan.msc.common.process.MSCProcess;
import com.meituan.msc.common.process.ProcessListenerRegistry;
import com.meituan.msc.common.utils.IntentUtils;
import com.meituan.msc.common.utils.GuardConfig;
import com.meituan.msc.common.utils.AppMetaUtils;
import com.meituan.msc.common.utils.ToastUtils2;
import com.meituan.msc.dev.aop.MSCWidgetFragmentAop;
import com.meituan.msc.dev.aop.NoOpAop;
import com.meituan.msc.dev.command.DevUriHandler;
import com.meituan.msc.dev.devtools.debugger.DebuggerManager;
import com.meituan.msc.dev.devtools.debugger.MSCDebugger;
import com.meituan.msc.dev.devtools.debugger.utils.MessagePrefixes;
import com.meituan.msc.dev.devtools.lockversion.bean.StoreBizPackageBean;
import com.meituan.msc.dev.devtools.lockversion.ui.BaseVersionLockDialog;
import com.meituan.msc.dev.devtools.lockversion.ui.BizPackageListUI;
import com.meituan.msc.dev.devtools.lockversion.util.LockedAppVersionStore;
import com.meituan.msc.dev.devtools.preload.PreloadPanel;
import com.meituan.msc.dev.modules.update.packageattachment.PackageAttachmentUtils;
import com.meituan.msc.dev.performance.PerfDebugSettings;
import com.meituan.msc.dev.widget.TabWidgetActivity;
import com.meituan.msc.dev.widget.TestDialogActivity;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.msc.jse.bridge.ConversionUtil;
import com.meituan.msc.modules.api.appLifecycle.MSCAppLifecycle;
import com.meituan.msc.modules.api.appLifecycle.MSCAppLifecycleObserver;
import com.meituan.msc.modules.api.appLifecycle.MSCAppLifecycleParams;
import com.meituan.msc.modules.container.ContainerController;
import com.meituan.msc.modules.container.ContainerManager2;
import com.meituan.msc.modules.devtools.DebugHelper;
import com.meituan.msc.modules.devtools.Debugger;
import com.meituan.msc.modules.engine.ActiveRuntimeHolder;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.page.PageDelegate;
import com.meituan.msc.modules.page.render.BaseRenderer;
import com.meituan.msc.modules.page.render.webview.MSCWebViewRenderer;
import com.meituan.msc.modules.page.render.webview.WebViewCacheManager;
import com.meituan.msc.modules.reporter.ReportConfig2;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.modules.update.UpdateSettings;
import com.meituan.msc.modules.update.bean.AppPackageInfo;
import com.meituan.msc.modules.update.metainfo.MetaFetchRulerManager;
import com.meituan.msc.modules.update.pkg.PackageHelper;
import com.meituan.msi.MsiEnvironment;
import com.sankuai.common.utils.ColorUtils2;
import com.sankuai.meituan.android.ui.widget.CustomToast;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds the selected app and runtime ids, the tab views, the engine and process list with its
 * adapter, and the extra download parameters entered on screen. All of it lives for one activity
 * instance.
 */
public class MSCDebugActivity extends Activity {

    /**
     * Log tag, also used for the IDE-attach debug log, where MessagePrefixes adds a prefix to it.
     */
    public static final String TAG = "MSCDebugActivity";
    /**
     * Activity request code for the scanner opened by the IDE attach button. onActivityResult
     * matches on it to start a live-debug session.
     */
    public static final int REQUEST_CODE_IDE_ATTACH = 10;

    /**
     * Permission request code used only by the storage request in onCreate. Its result is logged
     * and nothing else.
     */
    public static final int REQUEST_WRITE_EXTERNAL_STORAGE = 1;
    /**
     * Used both as the permission request code for the scan button and as the activity request
     * code for the scanner it opens, so onRequestPermissionsResult and onActivityResult both
     * branch on this value.
     */
    public static final int REQUEST_CODE_CAMERA = 2;

    /**
     * Preference key in MSCEnvHelper's default preferences. It holds the last scanned URL that was
     * not an app-mock URL.
     */
    public static final String SP_LAST_SCAN_URL = "last_scan_url";

    /**
     * Written only by extractIntentExtra. Together with currentRuntimeId it is the lookup key
     * handed to ActiveRuntimeHolder.
     */
    public String currentAppId;
    /**
     * Defaults to 0 when the intent carries no runtime id extra.
     */
    public int currentRuntimeId;


    /**
     * Returns the renderer of the current runtime's page delegate. It returns null when the
     * runtime cannot be found or has no page delegate, and callers treat null as non-WebView
     * rendering.
     */
    private BaseRenderer getCurrentRender() {
        final EngineContext currentRuntime = getCurrentRuntime();
        if (currentRuntime == null) {
            return null;
        }
        PageDelegate pageDelegate = currentRuntime.getPageDelegate();
        return pageDelegate == null ? null : pageDelegate.getRenderer();
    }

    /**
     * Returns null for any renderer that is not an MSCWebViewRenderer, including a null renderer,
     * so the WebView label in onCreate must treat null as a possible value.
     */
    private WebViewCacheManager.WebViewType getWebViewType() {
        BaseRenderer baseRenderer = getCurrentRender();
        if (baseRenderer instanceof MSCWebViewRenderer) {
            return ReportConfig2.getWebViewType(baseRenderer);
        } else {
            return null;
        }
    }

    /**
     * Copies the target app id and runtime id from the intent into fields. Because onCreate and
     * onNewIntent both call it, a new intent retargets every later getCurrentRuntime lookup.
     */
    private void extractIntentExtra(Intent intent) {
        String appId = IntentUtils.getStringExtra(intent, "extra.key.app.id");
        int runtimeId = IntentUtils.getIntExtra(intent, "extra.key.runtime.id", 0);
        currentAppId = appId;
        currentRuntimeId = runtimeId;
        ReporterLogger.debug(TAG, appId, runtimeId);
    }


    /**
     * Not cached. Each call asks ActiveRuntimeHolder again, so button handlers see the runtime as
     * it is at click time and must handle null when it has gone away.
     */
    private EngineContext getCurrentRuntime() {
        return ActiveRuntimeHolder.getRuntime(currentRuntimeId, currentAppId);
    }

    /**
     * Runs the same three intent steps as onCreate. setIntent is not called here, so the getters
     * that read getIntent(), such as the launch scheme and package info, keep returning the extras
     * of the launching intent; only the two id fields change.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        DebugIntentHandler.getInstance().handleDebugIntent(this, intent);

        DevUriHandler.getInstance().handleIntent(this, intent);

        extractIntentExtra(intent);
    }

    /**
     * Write-storage results are only logged. For the camera code, only the first grant result is
     * checked, which is CAMERA in the array the scan button requests; READ_EXTERNAL_STORAGE is not
     * looked at. Every other case, including a denied camera or an empty result array, shows the
     * needs-permission toast. For example, grantResults {0, -1} for the camera code still opens
     * the scanner.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_WRITE_EXTERNAL_STORAGE) {
            // An empty result array maps to -1, which never equals PERMISSION_GRANTED, so a
            // cancelled request logs false instead of throwing.
            boolean writeGranted = (grantResults.length > 0 ? grantResults[0] : -1) == PackageManager.PERMISSION_GRANTED;
            ReporterLogger.debug(TAG, "write storage granted:", writeGranted);
        } else if (requestCode == REQUEST_CODE_CAMERA && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent();
            // Opens the scanner with album scanning enabled and asks for a result. setPackage
            // keeps resolution inside this app, and the scanned URL comes back in onActivityResult
            // under REQUEST_CODE_CAMERA.
            intent.setData(Uri.parse("iapp://www.host.example/scanQRCodeForResult?openAR=0&albumScanEnable=1&needResult=1"));
            intent.setPackage(getPackageName());
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        } else {
            ToastUtils2.show("需要权限");
        }
    }

    /**
     * Four tab content layouts, four tab titles and four underline views. The show*Layout methods
     * and resetTextColors keep exactly one layout and one underline visible at a time.
     */
    public LinearLayout baseLayout;
    public LinearLayout performanceLayout;
    public LinearLayout renderLayout;
    public LinearLayout otherLayout;
    public TextView baseOption;
    public TextView performanceOption;
    public TextView renderOption;
    public TextView otherOption;
    public View baseOption_li;
    public View performanceOption_li;
    public View renderOption_li;
    public View otherOption_li;

    /**
     * The storage permission request is sent before anything else; its answer arrives later in
     * onRequestPermissionsResult and only gets logged.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                REQUEST_WRITE_EXTERNAL_STORAGE);
        if (PerfDebugSettings.isPerfTestEnabled()) {
            DebugManager2.resetPicasso(this);
        }
        // Debug intents and dev URIs are handled before the content view is inflated, and
        // extractIntentExtra runs before any widget that calls getCurrentRuntime or
        // getCurrentRender below.
        super.onCreate(savedInstanceState);

        DebugIntentHandler.getInstance().handleDebugIntent(this, getIntent());

        DevUriHandler.getInstance().handleIntent(this, getIntent());
        extractIntentExtra(getIntent());

        com.meituan.msc.dev.utils.AppContextProvider.setAppContext(this.getApplicationContext());
        // setContentView must stay before every findViewById below, or each lookup returns null.
        setContentView(R.layout.msc_debugview_activity);
        // Hands PackageHelper the bundleExtraParams list, which the add-params button later
        // appends to and echoes in its toast.
        PackageHelper.setExtraParams(bundleExtraParams);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        baseLayout = (LinearLayout) findViewById(R.id.navigation_base_layout);
        performanceLayout = (LinearLayout) findViewById(R.id.navigation_performance_layout);
        renderLayout = (LinearLayout) findViewById(R.id.navigation_render_layout);
        otherLayout = (LinearLayout) findViewById(R.id.navigation_other_layout);
        baseOption = (TextView) findViewById(R.id.navigation_base);
        performanceOption = (TextView) findViewById(R.id.navigation_performance);
        renderOption = (TextView) findViewById(R.id.navigation_render);
        otherOption = (TextView) findViewById(R.id.navigation_other);
        baseOption_li = findViewById(R.id.navigation_base_li);
        performanceOption_li = findViewById(R.id.navigation_performance_li);
        renderOption_li = findViewById(R.id.navigation_render_li);
        otherOption_li = findViewById(R.id.navigation_other_li);

        // Each tab click first shows its layout, then resetTextColors turns every title black and
        // hides every underline, and only then highlights this tab. Swapping the last two steps
        // would wipe out the highlight just set. The second argument to parseColor is the fallback
        // used if parsing fails.
        baseOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBaseLayout();
                resetTextColors();
                baseOption.setTextColor(ColorUtils2.parseColor("#43b3f9", 67179249));
                baseOption_li.setVisibility(View.VISIBLE);
            }
        });
        performanceOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPerformanceLayout();
                resetTextColors();
                performanceOption.setTextColor(ColorUtils2.parseColor("#43b3f9", 67179249));
                performanceOption_li.setVisibility(View.VISIBLE);
            }
        });
        renderOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRenderLayout();
                resetTextColors();
                renderOption.setTextColor(ColorUtils2.parseColor("#43b3f9", 67179249));
                renderOption_li.setVisibility(View.VISIBLE);
            }
        });
        otherOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOtherLayout();
                resetTextColors();
                otherOption.setTextColor(ColorUtils2.parseColor("#43b3f9", 67179249));
                otherOption_li.setVisibility(View.VISIBLE);
            }
        });

        // Selects the base tab at start with the same highlight and layout a base click would
        // give, without the reset step.
        baseOption.setTextColor(ColorUtils2.parseColor("#43b3f9", 67179249));
        baseOption_li.setVisibility(View.VISIBLE);
        showBaseLayout();

        final EditText miniAppPathTxt = (EditText) findViewById(R.id.mini_app_path_txt);
        // loadDebugSettings must run before miniAppPath is read so the saved path can prefill the
        // field. An empty path leaves the field as inflated.
        DebugManager2.loadDebugSettings();
        if (!TextUtils.isEmpty(DebugManager2.miniAppPath)) {
            miniAppPathTxt.setText(DebugManager2.miniAppPath);
        }
        Button enterBtn = (Button) findViewById(R.id.enter_button);
        // Parses whatever is in the path field as a URI and starts an activity limited to this
        // package. Any exception, such as no matching activity, is only printed.
        enterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Uri uri = Uri.parse(miniAppPathTxt.getText().toString());
                    Intent intent = new Intent()
                            .setData(uri)
                            .setPackage(MSCDebugActivity.this.getPackageName());
                    MSCDebugActivity.this.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        findViewById(R.id.btn_tab_widget).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent tab = new Intent();
                tab.setComponent(new ComponentName(MSCDebugActivity.this, TabWidgetActivity.class));
                MSCDebugActivity.this.startActivity(tab);
            }
        });

        findViewById(R.id.btn_popup_window).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent tab = new Intent();
                tab.setComponent(new ComponentName(MSCDebugActivity.this, TestDialogActivity.class));
                MSCDebugActivity.this.startActivity(tab);
            }
        });

        Button startWidgetActivityButton = (Button) findViewById(R.id.start_widget_activity);
        startWidgetActivityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(miniAppPathTxt.getText().toString());
                uri = uri.buildUpon().appendQueryParameter("isWidget", "true").build();

                Intent intent = new Intent(Intent.ACTION_VIEW,
                        uri);
                intent.setPackage(MSCDebugActivity.this.getPackageName());
                MSCDebugActivity.this.startActivity(intent);
            }
        });

        final Switch cbGuard = (Switch) findViewById(R.id.cb_guard);
        // GuardConfig is both the source of the initial state and the target of each change, so
        // the switch always mirrors it.
        cbGuard.setChecked(GuardConfig.isEnabled());
        cbGuard.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                GuardConfig.setEnabled(isChecked);
            }
        });

        final Switch prefetchCrashCheckButton = (Switch) findViewById(R.id.prefetch_crash_check);
        // Defaults to on when the key has never been written; the listener writes the same key in
        // DebugManager2's preferences.
        prefetchCrashCheckButton.setChecked(DebugManager2.getSharedPreferences().getBoolean("prefetch_crash_check", true));
        prefetchCrashCheckButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                DebugManager2.getSharedPreferences().edit().putBoolean("prefetch_crash_check", isChecked).apply();
            }
        });

        RadioGroup group = (RadioGroup) findViewById(R.id.radio_group_widget_path_debug);
        // The RadioGroup's children are laid out so that child index equals the widget debug mode.
        // The initial check picks the child at the current mode, so widgetDebugMode must be a
        // valid child index here.
        RadioButton radioButton = (RadioButton) group.getChildAt(MSCWidgetFragmentAop.widgetDebugMode);
        radioButton.setChecked(true);
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked view id back to its child position. For example, if the second
                // radio button is checked, widgetDebugMode becomes 1. The loop stops at the first
                // match.
                for (int i = 0; i < group.getChildCount(); i++) {
                    View view = group.getChildAt(i);
                    if (view.getId() == checkedId) {
                        MSCWidgetFragmentAop.widgetDebugMode = i;
                        break;
                    }
                }
            }
        });

        // packageInfo
        TextView versionInfo = (TextView) findViewById(R.id.tv_versioninfo);
        // Package info comes from the "package_info" extra. Null, empty, or the exact all-"null"
        // template (compared ignoring case) counts as no app selected and shows the prompt
        // instead.
        String versionText = getPackageInfo();
        boolean isJarvisVersion = !TextUtils.isEmpty(versionText)
                && !"null\nnull:null\nnull:null\n发布编号: null\n小程序版本号: null".equalsIgnoreCase(versionText);
        versionInfo.setText(isJarvisVersion ? versionText : "请先选择一个业务小程序哦");

        // biz pkg info
        final TextView bizPackageInfo = (TextView) findViewById(R.id.tv_bizPackage_version_info);
        // Same rule as the package info above, but for the "extra.key.biz.pkg.info" extra and its
        // own all-"null" template.
        String bizPkgInfo = getBizPackageInfo();
        boolean isBizPkgVersion = !TextUtils.isEmpty(bizPkgInfo)
                && !"环境: null\nappId: null\nbuildId: null\n小程序版本号: null".equalsIgnoreCase(bizPkgInfo);
        bizPackageInfo.setText(isBizPkgVersion ? bizPkgInfo : "请先选择一个业务小程序哦");
        // Stores the current runtime's package as a locked version through lockCurrentBiz.
        final Button lockCurrentMSCBizPackageBtn = (Button) findViewById(R.id.btn_lock_current_mscbizPackage);
        lockCurrentMSCBizPackageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lockCurrentBiz();
            }
        });

        // The dialog listener is attached only when the intent carries a check_update_url. The URL
        // is read again from the intent at click time.
        if (!TextUtils.isEmpty(getCheckUpdateUrl())) {
            versionInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AlertDialog.Builder(v.getContext()).setMessage(getCheckUpdateUrl()).show();
                }
            });
        }

        findViewById(R.id.description_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title is always version plus the not-preview suffix, so a missing "version"
                // extra gives a title that starts with "null". The description list is shown only
                // when the version equals the preview resource string.
                String info = IntentUtils.getStringExtra(getIntent(), "description");
                String version = IntentUtils.getStringExtra(getIntent(), "version");
                String title = version + getResources().getString(R.string.mmp_debug_description_not_preview);
                BuildInfoView buildInfoView = new BuildInfoView(MSCDebugActivity.this, title);
                if (getResources().getString(R.string.mmp_debug_preview).equals(IntentUtils.getStringExtra(getIntent(), "version"))) {
                    buildInfoView.showBuildInfo(info);
                    // list the description entries inside the dialog
                    Context baseContext = getBaseContext();
                    ListView infoListView = new ListView(baseContext);
                    infoListView.setLayoutParams(buildInfoView.layoutParams);
                    // The keys must match those filled into buildInfoView.list by
                    // showBuildInfo, and the two id arrays pair with them by position.
                    infoListView.setAdapter(new SimpleAdapter(baseContext, buildInfoView.list,
                            Paladin.trace(R.layout.msc_description_info_item),
                            new String[]{"description_key", "description_value"},
                            new int[]{R.id.description_key, R.id.description_value}));
                    // The ListView goes into the dialog's own container after showBuildInfo has
                    // filled buildInfoView.list, and before show() is called.
                    buildInfoView.container.addView(infoListView);
                }
                buildInfoView.show();
            }
        });


        final Switch mDebugWebViewServiceSwitch = (Switch) findViewById(R.id.force_webview_service);
        // Takes its initial state from the static DebugHelper.forceWebViewService. Each change
        // writes both the "debug_webview_service" preference and that static, so the current
        // process sees it at once.
        mDebugWebViewServiceSwitch.setChecked(DebugHelper.forceWebViewService);
        mDebugWebViewServiceSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferenceManager.getDefaultSharedPreferences(MSCEnvHelper.getContext()).edit().putBoolean("debug_webview_service", isChecked).apply();
                DebugHelper.forceWebViewService = isChecked;
                if (isChecked) {
                    ToastUtils2.show("WebViewService enable");
                } else {
                    ToastUtils2.show("WebViewService disable");
                }
            }
        });

        final Switch cbDebugWebView = (Switch) findViewById(R.id.debug_webview_btn);
        cbDebugWebView.setChecked(DebugHelper.debugWebView);
        // This listener writes only the "debug_webview" preference and shows a toast; the initial
        // state is read from DebugHelper.debugWebView.
        cbDebugWebView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferenceManager.getDefaultSharedPreferences(MSCEnvHelper.getContext())
                        .edit()
                        .putBoolean("debug_webview", isChecked)
                        .apply();
                if (isChecked) {
                    ToastUtils2.show("debugWebView enable");
                } else {
                    ToastUtils2.show("debugWebView disable");
                }
            }
        });

        // These helpers bind their own sections of this layout, so they must run after
        // setContentView.
        new BaseVersionLockDialog(this).initView();
        new BizPackageListUI(this).initView();
        new PreloadPanel(this).bindPreloadButton();

        final Switch cbKeepVersion = (Switch) findViewById(R.id.cb_keep_cached_version);
        cbKeepVersion.setChecked(DebugHelper.keepCachedVersion);
        // The change goes through DebugManager2.setKeepCachedVersion. The explanatory toast
        // appears only when the switch is turned on.
        cbKeepVersion.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                DebugManager2.setKeepCachedVersion(isChecked);
                if (isChecked) {
                    ToastUtils2.show("保持当前缓存包，正常启动不检查更新，不阻止checkUpdateUrl生效");
                }
            }
        });

        // Read once at creation. Toggling writes UpdateSettings and warns that the change needs a
        // restart.
        final boolean hostBetaEnabled = UpdateSettings.isHostBetaEnable();
        final Switch useBizPackageBetaSwitch = (Switch) findViewById(R.id.biz_package_update_switch);
        useBizPackageBetaSwitch.setChecked(hostBetaEnabled);
        useBizPackageBetaSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                UpdateSettings.setHostBetaEnable(isChecked);
                ToastUtils2.show("重启生效");
            }
        });

        final Switch showDebugBtn = (Switch) findViewById(R.id.cb_show_debug);
        // Defaults to off. Each change updates DebugHelper's runtime debug flag and stores
        // "mmp_debug" so the state is read back next time.
        boolean enabled = DebugManager2.getSharedPreferences().getBoolean("mmp_debug", false);
        showDebugBtn.setChecked(enabled);
        showDebugBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                DebugHelper.setDebug(isChecked);
                DebugManager2.getSharedPreferences().edit().putBoolean("mmp_debug", isChecked).apply();
            }
        });

        final Switch showDebugBtn2 = (Switch) findViewById(R.id.msi_debug_switch);
        // State is read from and written to MsiEnvironment directly, with nothing stored by this
        // screen.
        boolean enabled2 = MsiEnvironment.isDebugEnabled();
        showDebugBtn2.setChecked(enabled2);
        showDebugBtn2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MsiEnvironment.setDebugEnabled(isChecked);
            }
        });

        final Switch allowPreDownloadBtn = (Switch) findViewById(R.id.cb_allow_pre_download);
        // Pre-download is read and written through DebugManager2.
        allowPreDownloadBtn.setChecked(DebugManager2.isPreDownloadEnabled());
        allowPreDownloadBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                DebugManager2.setPreDownloadEnabled(isChecked);
            }
        });

        final Switch useMtWebViewBtn = (Switch) findViewById(R.id.cb_useMtWebView);
        // Read through DebugHelper but written through DebugManager2.setUseMtWebView.
        useMtWebViewBtn.setChecked(DebugHelper.isUseMtWebView());
        useMtWebViewBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                DebugManager2.setUseMtWebView(isChecked);
            }
        });
        // Builds the WebView label. With a WebView renderer, MT_WEB_VIEW gets the in-house label,
        // CHROME or MT_WEB_VIEW_SYSTEM get the system label, and any other type gets unknown.
        // Without one, webViewType is null and the non-WebView label is used.
        WebViewCacheManager.WebViewType webViewType = getWebViewType();
        boolean isWebViewRender = getCurrentRender() instanceof MSCWebViewRenderer;
        String lblText = "当前使用WebView：";
        if (isWebViewRender) {
            if (webViewType == WebViewCacheManager.WebViewType.MT_WEB_VIEW) {
                lblText += "自研浏览器";
            } else if (webViewType == WebViewCacheManager.WebViewType.CHROME || webViewType == WebViewCacheManager.WebViewType.MT_WEB_VIEW_SYSTEM) {
                lblText += "系统浏览器";
            } else {
                lblText += "未知";
            }
        } else {
            lblText += "非WebView渲染模式";
        }
        // Extra WebView info is appended in parentheses only when it is non-empty. For example,
        // info "v1" gives "...(v1)".
        String worker = ReportConfig2.getWebViewInfo(webViewType);
        lblText += TextUtils.isEmpty(worker) ? "" : "(" + worker + ")";
        TextView webViewTypeView = (TextView) findViewById(R.id.lbl_webView_type);
        webViewTypeView.setText(lblText);
        // Opens a dev WebView page limited to this package; launch errors are only printed.
        findViewById(R.id.btn_open_url).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Uri uri = Uri.parse("iapp://www.host.example/dev/mtwebview");
                    Intent intent = new Intent()
                            .setData(uri)
                            .setPackage(MSCDebugActivity.this.getPackageName());
                    MSCDebugActivity.this.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        final Switch cbForceSameLayerErrorDowngrade = (Switch) findViewById(R.id.cb_forceSameLayerErrorDowngrade);
        // These three switches write DebugHelper statics directly, so they take effect in the
        // current process and nothing is stored except where a preference is also written.
        cbForceSameLayerErrorDowngrade.setChecked(DebugHelper.forceSameLayerErrorDowngrade);
        cbForceSameLayerErrorDowngrade.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                DebugHelper.forceSameLayerErrorDowngrade = isChecked;
            }
        });
        final Switch cbMockPreloadSubPkgFailed = (Switch) findViewById(R.id.cb_mock_prefetch_subpkg_failed);
        cbMockPreloadSubPkgFailed.setChecked(DebugHelper.mockPrefetchSubPkgFailed);
        cbMockPreloadSubPkgFailed.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                DebugHelper.mockPrefetchSubPkgFailed = isChecked;
            }
        });
        final Switch cbV8Inspect = (Switch) findViewById(R.id.cb_v8Inspect);
        cbV8Inspect.setChecked(DebugHelper.v8Inspect);
        cbV8Inspect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                DebugHelper.v8Inspect = isChecked;
                // The V8 inspect flag is also stored under "debug_v8_inspector" so it survives a
                // restart.
                PreferenceManager.getDefaultSharedPreferences(MSCEnvHelper.getContext()).edit().putBoolean("debug_v8_inspector", isChecked).apply();
            }
        });
        final Switch cbShowPagePath = (Switch) findViewById(R.id.cb_show_page_path);
        // Backed only by the "debug_show_page_path" preference, default off.
        cbShowPagePath.setChecked(PreferenceManager.getDefaultSharedPreferences(MSCEnvHelper.getContext()).getBoolean("debug_show_page_path", false));
        cbShowPagePath.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferenceManager.getDefaultSharedPreferences(MSCEnvHelper.getContext()).edit().putBoolean("debug_show_page_path", isChecked).apply();
            }
        });

        findViewById(R.id.btn_open_cip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Targets the activity by class name string, so no compile-time reference is
                    // needed. If that class is not in the app, startActivity throws and the catch
                    // prints the error.
                    Intent intent = new Intent()
                            .setClassName(MSCDebugActivity.this.getApplicationContext(), "com.meituan.android.cips.mt.CIPSTestActivity")
                            .setPackage(MSCDebugActivity.this.getPackageName());
                    MSCDebugActivity.this.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        final Switch cbVConsole = (Switch) findViewById(R.id.cb_v_console);
        // Stored in "msc_ide_sp_v_console_switch". The toast says the change applies after the app
        // restarts.
        cbVConsole.setChecked(PreferenceManager.getDefaultSharedPreferences(MSCEnvHelper.getContext()).getBoolean("msc_ide_sp_v_console_switch", false));
        cbVConsole.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ToastUtils2.showLong("%svConsole，重启App后生效", isChecked ? "已开启" : "已关闭");
            PreferenceManager.getDefaultSharedPreferences(MSCEnvHelper.getContext()).edit().putBoolean("msc_ide_sp_v_console_switch", isChecked).apply();
        });

        findViewById(R.id.btn_ide_attach).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing without a current runtime. If its debugger is already debugging, it
                // warns and stops. Otherwise it stops any existing session, tagged "attach", and
                // then opens the scanner with album scanning off.
                EngineContext engineContext = getCurrentRuntime();
                if (engineContext == null) {
                    return;
                }
                MSCDebugger debugger = (MSCDebugger) engineContext.getModule(Debugger.class);
                if (debugger != null) {
                    if (debugger.isDebugging()) {
                        ToastUtils2.showLong("调试已开启，请勿重复操作");
                        return;
                    }
                    DebuggerManager.stopDebug(engineContext, "attach");
                }
                Intent intent = new Intent();
                // The result comes back under REQUEST_CODE_IDE_ATTACH, where the scanned URL's
                // debugSessionId starts the session.
                intent.setData(Uri.parse("iapp://www.host.example/scanQRCodeForResult?openAR=0&albumScanEnable=0&needResult=1"));
                intent.setPackage(getPackageName());
                startActivityForResult(intent, REQUEST_CODE_IDE_ATTACH);
            }
        });

        final Button debugWidgetDebug = (Button) findViewById(R.id.btn_ide_widget_debug);
        // "isWidgetDebug" defaults to true. The button text names the action a click would take,
        // so it reads close while enabled.
        debugWidgetDebug.setText(MSCEnvHelper.getDefaultSharedPreferences().getBoolean("isWidgetDebug", true) ? "关闭" : "打开");
        debugWidgetDebug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isEnabled = MSCEnvHelper.getDefaultSharedPreferences().getBoolean("isWidgetDebug", true);
                // The preference is flipped and the button relabeled even when no runtime exists.
                // The runtime's debugger gets the new value only when both the runtime and its
                // debugger are present.
                boolean isWidgetDebug = modifyWidgetDebug(MSCEnvHelper.getDefaultSharedPreferences().edit(), debugWidgetDebug, isEnabled);
                EngineContext engineContext = getCurrentRuntime();
                if (engineContext == null) {
                    return;
                }
                MSCDebugger debugger = (MSCDebugger) engineContext.getModule(Debugger.class);
                if (debugger != null) {
                    debugger.setWidgetDebug(isWidgetDebug);
                }
            }
        });

        Button flipperButton = (Button) findViewById(R.id.btn_flipper);
        // Flipper classes are reached only by reflection, so the app still runs when they are
        // absent. Any failure leaves the class or client variables null and flipperInfo empty, and
        // the button then offers to open.
        Class FlipperClientClass = null;
        Class MRNFlipperManager = null;
        Object flipperClient = null;
        String flipperInfo = "";
        try {
            Class AndroidFlipperClientClass = Class.forName("com.facebook.flipper.android.AndroidFlipperClient");
            FlipperClientClass = Class.forName("com.facebook.flipper.android.FlipperClientImpl");
            Method getInstance = AndroidFlipperClientClass.getMethod("getInstance", Context.class);
            // getInstance is static, so it is invoked with a null receiver and the application
            // context.
            flipperClient = getInstance.invoke(null, getApplicationContext());
            flipperClient = FlipperClientClass.cast(flipperClient);
            MRNFlipperManager = Class.forName("com.meituan.android.flipperplugin.MRNFlipperManager");
            Method init = MRNFlipperManager.getMethod("init", Context.class);
            // MRNFlipperManager.init is already invoked here during screen setup, before getState
            // is read for the label.
            init.invoke(null, getApplicationContext());
            final Method getState = FlipperClientClass.getMethod("getState");
            flipperInfo = (String) getState.invoke(flipperClient);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        flipperButton.setText(getFlipperIsOpen(flipperInfo) ? "关闭" : "打开");

        // The effectively final copies let the click listener capture values that were reassigned
        // inside the try block.
        Object finalFlipperClient = flipperClient;
        Class finalFlipperClientClass = FlipperClientClass;
        Class finalMRNFlipperManager = MRNFlipperManager;
        flipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // If any reflective piece failed during setup, the click only logs an error.
                    if (finalFlipperClient == null || finalFlipperClientClass == null || finalMRNFlipperManager == null) {
                        ReporterLogger.error(TAG, "flipperClient, FlipperClientClass or MRNFlipperManager is null");
                        return;
                    }
                    //把isInited设置成可更改的
                    Field flipperInited = finalMRNFlipperManager.getDeclaredField("isInited");
                    // isInited is a static field of MRNFlipperManager, so it is read with a null
                    // receiver after being made accessible.
                    flipperInited.setAccessible(true);
                    final Method getState = finalFlipperClientClass.getMethod("getState");
                    final String flipperInfo = (String) getState.invoke(finalFlipperClient);
                    // Reads the client state again at click time instead of trusting the label.
                    // When closed, it calls init and reports success only if the isInited flag is
                    // then true. When open, it clears that flag and calls stop.
                    if (!getFlipperIsOpen(flipperInfo)) {
                        final Method init = finalMRNFlipperManager.getMethod("init", Context.class);
                        init.invoke(null, getApplicationContext());
                        AtomicBoolean isInited = (AtomicBoolean)flipperInited.get(null);
                        if (isInited != null && isInited.get()) {
                            ToastUtils2.show("Flipper打开成功");
                            flipperButton.setText("关闭");
                        }
                    } else {
                        AtomicBoolean isInited = (AtomicBoolean)flipperInited.get(null);
                        if (isInited != null) {
                            isInited.set(false);
                        }
                        Method stopMethod = finalFlipperClientClass.getMethod("stop");
                        stopMethod.invoke(finalFlipperClient);
                        ToastUtils2.show("Flipper关闭成功");
                        flipperButton.setText("打开");
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });

        final Switch cbShowReuseCL = (Switch) findViewById(R.id.cb_show_custom_list_reuse);
        // Backed only by the "msc_custom_list_show_reuse" preference; the toast says the change
        // applies on re-entering the page.
        cbShowReuseCL.setChecked(PreferenceManager.getDefaultSharedPreferences(MSCEnvHelper.getContext()).getBoolean("msc_custom_list_show_reuse", false));
        cbShowReuseCL.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ToastUtils2.show("%s，重进页面后生效", isChecked ? "已开启" : "已关闭");
            PreferenceManager.getDefaultSharedPreferences(MSCEnvHelper.getContext()).edit().putBoolean("msc_custom_list_show_reuse", isChecked).apply();
        });

        final EditText etGetVersion = (EditText) findViewById(R.id.et_get_version);
        findViewById(R.id.btn_get_version).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Shows AppMetaUtils.getVersion for the typed app id. Concatenating with an empty
                // string prints a null result as "null" rather than failing.
                ToastUtils2.show("%s", AppMetaUtils.getVersion(etGetVersion.getText().toString()) + "");
            }
        });

        final EditText etKey = (EditText) findViewById(R.id.et_key);
        final EditText etValue = (EditText) findViewById(R.id.et_value);
        final EditText etAppId = (EditText) findViewById(R.id.et_appid);
        findViewById(R.id.btn_add_pkg_download_params).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an app id, the key and value go to MetaFetchRulerManager for that app only.
                // Without one, they are added as package-level extra params for all apps. In both
                // cases they are also added to bundleExtraParams, and the toast prints the whole
                // accumulated list.
                String key = etKey.getText().toString();
                String value = etValue.getText().toString();
                String appId = etAppId.getText().toString();
                if (!TextUtils.isEmpty(appId)) {
                    MetaFetchRulerManager.getInstance().putExtraParam(appId, key, value);
                } else {
                    List<ExtraParamsBean> extraParams = new ArrayList<>();
                    extraParams.add(new ExtraParamsBean(key, value));
                    PackageHelper.addPkgExtraParams(extraParams);
                }
                bundleExtraParams.add(new ExtraParamsBean(key, value));
                ToastUtils2.show("添加自定义参数成功" + String.valueOf(bundleExtraParams));
            }
        });

        findViewById(R.id.btn_check_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a batch update check; the toast only confirms that it was triggered.
                PackageHelper.batchCheckUpdate();
                ToastUtils2.show("触发包更新");
            }
        });

        findViewById(R.id.mmp_to_msc_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent tab = new Intent();
                tab.setComponent(new ComponentName(MSCDebugActivity.this, MSCMMPRouterActivity.class));
                MSCDebugActivity.this.startActivity(tab);
            }
        });

        TextView currentRuntimeSourceText = (TextView) findViewById(R.id.current_runtime_source);
        // Known runtime sources map to a label formatted into msc_debug_runtime_type, and any
        // other value is shown raw. A null or empty source leaves the view as inflated. For
        // example, "keepAlive" shows the reused keep-alive label.
        String runtimeSource = getRuntimeSource();
        if (runtimeSource != null && !runtimeSource.isEmpty()) {
            switch (runtimeSource) {
                case "coldStart":
                    currentRuntimeSourceText.setText(String.format(getString(R.string.msc_debug_runtime_type), "使用冷启动的"));
                    break;
                case "basePreload":
                    currentRuntimeSourceText.setText(String.format(getString(R.string.msc_debug_runtime_type), "使用基础预热的"));
                    break;
                case "bizPreload":
                    currentRuntimeSourceText.setText(String.format(getString(R.string.msc_debug_runtime_type), "使用业务预热的"));
                    break;
                case "keepAlive":
                    currentRuntimeSourceText.setText(String.format(getString(R.string.msc_debug_runtime_type), "复用保活的"));
                    break;
                case "new":
                    currentRuntimeSourceText.setText(String.format(getString(R.string.msc_debug_runtime_type), "新建"));
                    break;
                default:
                    currentRuntimeSourceText.setText("当前小程序的启动来源：" + runtimeSource);
            }
        }

        // Captured once at creation, so the handler copies the launching intent's scheme even
        // after onNewIntent.
        final String finalScheme = getLaunchScheme();
        findViewById(R.id.copy_launch_scheme).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalScheme != null && !finalScheme.isEmpty()) {
                    // The clipboard goes through the privacy wrapper with a placeholder token.
                    // Success is judged by hasPrimaryClip after the write, and only then is the QR
                    // dialog shown.
                    ClipboardService manager = Privacy.createClipboardManager(MSCDebugActivity.this, "pt-placeholder");
                    ClipData clipData = ClipData.newPlainText("Launch Scheme", finalScheme);
                    manager.setPrimaryClip(clipData);
                    if (manager.hasPrimaryClip()) {
                        ToastUtils2.show("已复制当前启动链接到剪切板！");
                        showQrCodeDialog(finalScheme);
                    } else {
                        ToastUtils2.show("复制启动链接失败！");
                    }
                } else {
                    ToastUtils2.show("启动链接为空！");
                }
            }
        });

        Button scanButton = (Button) findViewById(R.id.scanner_button);
        scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code cache is cleared before the permission check, so it happens even if the
                // camera permission is later denied.
                PackageAttachmentUtils.clearCodeCache();
                // Asks for camera and read storage. If both are already granted,
                // onRequestPermissionsResult is called directly and the scanner opens right away.
                requestPermissionsOrGo(MSCDebugActivity.this, new String[]{Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE},
                        REQUEST_CODE_CAMERA);
            }
        });

        final Switch closeKeepAliveSwitch = (Switch) findViewById(R.id.close_keepAliveEngine);
        // Keep-alive shutdown is stored under "isCloseKeepAliveEngine", default false, and takes
        // effect after a restart.
        closeKeepAliveSwitch.setChecked(PreferenceManager.getDefaultSharedPreferences(MSCEnvHelper.getContext()).getBoolean("isCloseKeepAliveEngine", false));
        closeKeepAliveSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ToastUtils2.show("关闭保活,重启App后生效");
                } else {
                    ToastUtils2.show("开启保活,重启App后生效");
                }
                PreferenceManager.getDefaultSharedPreferences(MSCEnvHelper.getContext()).edit().putBoolean("isCloseKeepAliveEngine", isChecked).apply();
            }
        });

        ListView listView = (ListView) findViewById(R.id.list_view);
        // The adapter reads mItemList, which refreshData fills in onResume.
        listView.setAdapter(mAdapter);

        // Registered here and removed in onDestroy, so a process death refreshes the list only
        // while this activity exists.
        ProcessListenerRegistry.addProcessDieListener(processDieListener);
        warnWithoutAop();
    }

    /**
     * Locks the package of the current runtime. A missing runtime, missing updateInfo or missing
     * appPackageInfo all end in the same select-an-app toast. A stored lock applies after a
     * restart.
     */
    private void lockCurrentBiz() {
        EngineContext engineContext = getCurrentRuntime();
        if (engineContext == null) {
            ToastUtils2.show("请先选择一个业务小程序哦");
            return;
        }
        AppPackageInfo appPackageInfo = engineContext.updateInfo != null ? engineContext.updateInfo.appPackageInfo : null;
        StoreBizPackageBean storeBizPackageBean = createLockAppBean(appPackageInfo);
        if (storeBizPackageBean != null) {
            LockedAppVersionStore.addPackage(storeBizPackageBean);
            ToastUtils2.show("锁定成功，重启生效");
        } else {
            ToastUtils2.show("请先选择一个业务小程序哦");
        }
    }

    /**
     * Returns null only for null package info. Otherwise it copies app id, name, check-update URL,
     * version and build id, and also stores metaInfo as a JSON string. metaInfo itself must be
     * non-null.
     */
    public StoreBizPackageBean createLockAppBean(AppPackageInfo appPackageInfo) {
        if (appPackageInfo == null) {
            return null;
        }
        StoreBizPackageBean bizPkgBean = new StoreBizPackageBean();
        bizPkgBean.appId = appPackageInfo.metaInfo.getAppId();
        bizPkgBean.name = appPackageInfo.getName();
        bizPkgBean.checkUpdateUrl = appPackageInfo.checkUpdateUrl;
        bizPkgBean.versionName = appPackageInfo.metaInfo.getVersion();
        bizPkgBean.buildId = appPackageInfo.metaInfo.getBuildId();
        bizPkgBean.metaInfoJson = ConversionUtil.toJsonString(appPackageInfo.metaInfo);
        return bizPkgBean;
    }

    private String getBizPackageInfo() {
        // Read from the launching intent, not from any intent delivered later through onNewIntent.
        return getIntent().getStringExtra("extra.key.biz.pkg.info");
    }

    /**
     * Flips the stored flag and returns the new value. For example, with isEnabled true it writes
     * false, says widget debugging is now closed, labels the button open, and returns false.
     */
    private static boolean modifyWidgetDebug(SharedPreferences.Editor editor, Button debugWidgetDebug, boolean isEnabled) {
        String state = isEnabled ? "关闭" : "打开";
        editor.putBoolean("isWidgetDebug", !isEnabled);
        editor.apply();
        ToastUtils2.show("Widget调试已经" + state);
        debugWidgetDebug.setText(isEnabled ? "打开" : "关闭");
        return !isEnabled;
    }

    /**
     * Treats the client as open unless its state log is empty or its last line is exactly the
     * stop-success message. For example, "init\n[Success] Stop client" gives false and
     * "init\nconnected" gives true. A string of only newlines splits to an empty array, which is
     * why the length check exists.
     */
    private static boolean getFlipperIsOpen(String flipperInfo) {
        if (TextUtils.isEmpty(flipperInfo)) {
            return false;
        }
        String[] splitInfo = flipperInfo.split("\n");
        if (splitInfo.length == 0) return false;
        return !splitInfo[splitInfo.length - 1].equals("[Success] Stop client");
    }

    /**
     * Shows the dialog at once with an empty image. createQrCodeAsync fills the image later, so
     * the text and close button are usable before the bitmap exists.
     */
    private void showQrCodeDialog(String finalScheme) {
        final Dialog dialog = new Dialog(this);
        dialog.setTitle("启动链接的二维码");

        LinearLayout layout = new LinearLayout(this);
        layout.setPadding(10, 10, 10, 10);
        layout.setBackgroundColor(Color.WHITE);
        layout.setOrientation(LinearLayout.VERTICAL);

        ImageView qrCodeImageView = new ImageView(this);
        createQrCodeAsync(finalScheme, qrCodeImageView);
        layout.addView(qrCodeImageView);

        TextView messageTextView = new TextView(this);
        messageTextView.setText("启动链接已复制到剪切板");
        layout.addView(messageTextView);

        Button closeButton = new Button(this);
        closeButton.setText("关闭");
        LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        closeButton.setLayoutParams(buttonLayoutParams);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        layout.addView(closeButton);

        dialog.setContentView(layout);
        dialog.show();
    }

    private void createQrCodeAsync(String finalScheme, ImageView qrCodeImageView) {
        // Encoding runs on TaskExecutor so the 600x600 bitmap is not built on the calling thread.
        TaskExecutor.execute(() -> generateQrCode(finalScheme, qrCodeImageView));
    }

    /**
     * Encodes the scheme as a 600x600 QR bitmap and posts it to the UI thread, because ImageView
     * must only be touched there. If encoding throws, a failure toast is scheduled and the image
     * stays empty.
     */
    public static void generateQrCode(String finalScheme, ImageView qrCodeImageView) {
        try {
            Bitmap bitmap = QrCodeEncoder.encodeAsBitmap(finalScheme, BarcodeFormat.QR_CODE, 600, 600);
            TaskExecutor.runOnUiThread(() -> setQrBitmap(qrCodeImageView, bitmap));
        } catch (Exception e) {
            TaskExecutor.execute(() -> showQrGenerateFailed());
        }
    }

    public static void setQrBitmap(ImageView qrCodeImageView, Bitmap bitmap) {
            // Must run on the UI thread; generateQrCode guarantees this by posting through
            // runOnUiThread.
            qrCodeImageView.setImageBitmap(bitmap);
    }

    public static void showQrGenerateFailed() {
        ToastUtils2.show("生成二维码失败");
    }

    /**
     * Checks each permission in order and stops at the first one not granted. Only when every
     * permission is granted does it call the activity's onRequestPermissionsResult directly, with
     * an all-granted array. Otherwise the system dialog is shown and the result arrives later. For
     * example, camera granted and storage denied goes to the system request.
     */
    public static void requestPermissionsOrGo(Activity activity, String[] permissions, int requestCode) {
        // if all permissions are already granted, deliver the result directly; otherwise request them
        int[] grantResults = new int[permissions.length];
        // grantResults is filled only while permissions keep passing, and it is used only when all
        // of them passed.
        boolean hasAllPermissions = true;
        for (int i = 0; i < permissions.length; i++) {
            int state = ContextCompat.checkSelfPermission(activity, permissions[i]);
            if (state != PackageManager.PERMISSION_GRANTED) {
                hasAllPermissions = false;
                break;
            }
            grantResults[i] = PackageManager.PERMISSION_GRANTED;
        }

        if (hasAllPermissions) {
            activity.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    /**
     * Wraps every active runtime in a new AppEngineRecord. Order follows ActiveRuntimeHolder's map
     * iteration.
     */
    private List<EngineItem> getRunningEngines() {
        List<EngineItem> engineItemList = new ArrayList<>();
        for (EngineContext engineContext : ActiveRuntimeHolder.getAllRuntimes().values()) {
            EngineItem engine = new EngineItem(engineContext);
            engineItemList.add(engine);
        }

        return engineItemList;
    }

    /**
     * Keeps only records whose isKeepAlive flag is set, out of every record GlobalEngineMonitor
     * tracks.
     */
    private List<EngineItem> getKeepAliveEngines() {
        List<EngineItem> engineItemList = new ArrayList<>();
        GlobalEngineMonitor monitor = GlobalEngineMonitor.getInstance();
        for (GlobalEngineMonitor.AppEngineRecord item : monitor.appEngineRecords.values()) {
            if (item.isKeepAlive) {
                EngineItem engine = new EngineItem(item);
                engineItemList.add(engine);
            }
        }

        return engineItemList;
    }

    /**
     * Lists every running process the ActivityManager reports. A state is attached only when the
     * process name maps to an MSCProcess; other processes get a null state, and their rows omit
     * the state line.
     */
    private List<ProcessItem> getProcessBeanList() {
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        Map<MSCProcess, MSCProcess.ProcessState> processStateList = MSCProcess.checkAllProcessStates();

        List<ProcessItem> processItems = new ArrayList<>();

        for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
            MSCProcess mscProcess = MSCProcess.getProcessByName(processInfo.processName);
            MSCProcess.ProcessState processState = mscProcess != null ? processStateList.get(mscProcess) : null;
            processItems.add(new ProcessItem(processInfo.processName, processInfo.pid, processState));
        }

        return processItems;
    }

    public Activity getActivity() {
        return this;
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    /**
     * Refreshing here means returning from another screen, such as after killing a process or
     * destroying an engine, shows current data.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    /**
     * IDE attach needs RESULT_OK and a non-empty result_url with a debugSessionId query parameter,
     * plus a live runtime. Otherwise it toasts and returns without finishing. The activity
     * finishes whenever the URL is non-empty and both checks pass, whether or not a container was
     * found.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String resultUrl = null;
        if (requestCode == REQUEST_CODE_IDE_ATTACH && resultCode == RESULT_OK) {
            resultUrl = data != null ? data.getStringExtra("result_url") : null;
            if (!TextUtils.isEmpty(resultUrl)) {
                Uri uri = Uri.parse(resultUrl);
                String debugSessionId = uri.getQueryParameter("debugSessionId");
                if (TextUtils.isEmpty(debugSessionId)) {
                    ToastUtils2.show("未获取到debug session id");
                    return;
                }
                EngineContext engineContext = getCurrentRuntime();
                if (engineContext == null) {
                    ToastUtils2.show("MSCRuntime null");
                    return;
                }
                // Logs the full IDE URL with runtime info, which ties the scanned session to the
                // runtime it is applied to.
                ReporterLogger.debug(MessagePrefixes.withPrefix(TAG), "IDE url:" + uri.toString()
                        + ",runtime:"
                        + engineContext.getRuntimeInfo());
                String pikeEnv = uri.getQueryParameter("pikeEnv");
                ContainerManager2 containerManager = engineContext.getContainerManager();
                // The live-debug extras are written onto the top container's own intent before
                // startDebug, which receives that container. pikeEnv defaults to "prod" and
                // sourceMap to false when absent.
                if (containerManager != null && containerManager.getTopContainer() instanceof ContainerController) {
                    Intent listIntent = ((ContainerController) containerManager.getTopContainer()).getIntent();
                    listIntent.putExtra("debugSessionId", debugSessionId);
                    listIntent.putExtra("mscVersion", engineContext.appInfoWrapper.getMscVersion());
                    listIntent.putExtra("runMode", "liveDebug");
                    listIntent.putExtra("pikeEnv", TextUtils.isEmpty(pikeEnv) ? "prod" : pikeEnv);
                    listIntent.putExtra("sourceMap", uri.getBooleanQueryParameter("sourceMap", false));
                    listIntent.putExtra("debugType", "attach");
                    DebuggerManager.startDebug((ContainerController) engineContext.getContainerManager().getTopContainer());
                }
                finish();
            }
        } else if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            // For scanner results, URLs containing the mock host register an app mock; every other
            // non-null URL is stored as the last scan and opened. A null URL does nothing.
            resultUrl = data != null ? data.getStringExtra("result_url") : null;
            if (resultUrl != null) {
                if (resultUrl.contains("appmock.internal.example")) {
                    final String mockUrl = resultUrl;
                    NVAppMockManager.instance().registerMock(resultUrl, new NVAppMockManager.RegisterCallback() {
                        @Override
                        public void success() {
                            // On success, mocking is switched on and both the enabled flag and the
                            // mock URL are stored in CIP storage named after the app's package
                            // plus a suffix.
                            CIPStorageCenter cipStorageCenter = CIPStorageCenter.instance(MSCEnvHelper.getContext(), MSCEnvHelper.getContext().getPackageName() + "_cipstoragecenter");
                            NVAppMockManager.instance().mock(true);
                            cipStorageCenter.setBoolean("dianping_mock_enable", true);
                            cipStorageCenter.setString("dianping_mock_url", mockUrl);
                            ToastUtils2.show("appmock成功!");
                        }

                        @Override
                        public void failed(String message) {
                            // On failure, the message is shown and mocking is switched off.
                            ToastUtils2.show("appmock失败，提示信息：" + message);
                            NVAppMockManager.instance().mock(false);
                        }
                    });
                } else {
                    // The URL is stored before the launch, so it is kept even if the launch fails.
                    SharedPreferences pref = MSCEnvHelper.getDefaultSharedPreferences();
                    pref.edit().putString(SP_LAST_SCAN_URL, resultUrl).apply();
                    startActivityFromScanResult(resultUrl);
                }
            }
        }
    }

    private void startActivityFromScanResult(String resultUrl) {
        ReporterLogger.info(TAG, "startActivityFromScanResult:" + resultUrl);
        Intent intent = new Intent();
        intent.setData(Uri.parse(resultUrl).buildUpon().appendQueryParameter("reload", "true").build());
        intent.setPackage(getPackageName());
        try {
            startActivity(intent);
        } catch (Exception e) { // 考虑到intent协议可能有误
            ToastUtils2.show("非法的url: " + resultUrl);
        }
    }

    /**
     * When passThrough reports that the calls are not being intercepted, a two-line toast at the
     * bottom warns that some debug features will not work.
     */
    private void warnWithoutAop() {
        if (NoOpAop.passThrough(this).withoutAop) {
            CustomToast.make(this, "当前App没有接入bytecode-manipulator插件或者没有配置msc的aop，一些调试相关功能会受到影响", 0)
                    .setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL).setMaxLines(2).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in onCreate, so the registry no longer holds this listener
        // after the activity is destroyed.
        ProcessListenerRegistry.removeProcessDieListener(processDieListener);
    }

    /**
     * A dying process changes both the engine and process sections, so the whole list is rebuilt.
     */
    public ProcessListenerRegistry.ProcessDieListener processDieListener = new ProcessListenerRegistry.ProcessDieListener() {
        @Override
        public void onProcessDie(MSCProcess process) {
            refreshData();
        }
    };

    /**
     * Filled only by refreshData and read by ItemAdapter by position. Because ListView reads it
     * during layout, changes must be followed by notifyDataSetChanged on the UI thread.
     */
    public final List<ListItem> mItemList = new ArrayList<>();
    public final ItemAdapter mAdapter = new ItemAdapter();

    /**
     * Rebuilds from scratch each time: a title row, every running engine, a title row, then every
     * process. Keep-alive records are not part of this list.
     */
    private void refreshData() {
        mItemList.clear();
        mItemList.add(new TitleItem("引擎（不含reload状态的）"));
        mItemList.addAll(getRunningEngines());
        mItemList.add(new TitleItem("进程"));
        mItemList.addAll(getProcessBeanList());

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Refreshes on the UI thread now and again 1000 ms later. The second snapshot picks up engine
     * or process changes that land after the first one.
     */
    final void doubleRefresh() {
        TaskExecutor.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshData();
            }
        });
        TaskExecutor.postOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                refreshData();
            }
        }, 1000);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The action bar home button just closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each row type constant doubles as the adapter's view type, so values must stay in the range
     * 0 to VIEW_TYPE_COUNT minus 1.
     */
    static abstract class ListItem {
        public static final int TYPE_TITLE = 0;
        public static final int TYPE_ENGINE = 1;
        public static final int TYPE_PROCESS = 2;

        public abstract int getItemType();
    }

    /**
     * A section header row. When clickListener is null its button is hidden; otherwise the button
     * shows buttonText and runs the listener.
     */
    static final class TitleItem extends ListItem {

        public String title;
        public String buttonText;
        public View.OnClickListener clickListener;

        public TitleItem(String title) {
            this.title = title;
        }

        private TitleItem(String title, String buttonText, View.OnClickListener clickListener) {
            this.title = title;
            this.buttonText = buttonText;
            this.clickListener = clickListener;
        }

        @Override
        public int getItemType() {
            return TYPE_TITLE;
        }
    }

    /**
     * An engine row built either from an existing monitor record or from a new record wrapping an
     * EngineContext.
     */
    static final class EngineItem extends ListItem {

        public GlobalEngineMonitor.AppEngineRecord engineRecord;

        public EngineItem(GlobalEngineMonitor.AppEngineRecord engineRecord) {
            this.engineRecord = engineRecord;
        }

        public EngineItem(EngineContext engineContext) {
            this.engineRecord = new GlobalEngineMonitor.AppEngineRecord(engineContext);
        }

        @Override
        public int getItemType() {
            return TYPE_ENGINE;
        }
    }

    /**
     * A process row. processState is null for processes that are not MSCProcess ones.
     */
    static final class ProcessItem extends ListItem {

        public String processName;
        public int pid;
        public MSCProcess.ProcessState processState;

        public ProcessItem(String processName, int pid, MSCProcess.ProcessState processState) {
            this.processName = processName;
            this.pid = pid;
            this.processState = processState;
        }

        @Override
        public int getItemType() {
            return TYPE_PROCESS;
        }
    }

    /**
     * Binds the three row kinds onto one shared row layout. ListView recycles views per view type,
     * and bindItem fills in each row kind.
     */
    final class ItemAdapter extends BaseAdapter {

        /** The owning activity, for the click handlers of the list rows. */
        final MSCDebugActivity activity = MSCDebugActivity.this;

        /**
         * Must equal the number of ListItem type constants, because getItemViewType returns those
         * values directly.
         */
        private static final int VIEW_TYPE_COUNT = 3;

        public ItemAdapter() {

        }

        @Override
        public int getCount() {
            return mItemList.size();
        }

        @Override
        public Object getItem(int position) {
            // Rows are read from mItemList by position inside getView, so neither the item nor the
            // id is used.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public int getViewTypeCount() {
            return VIEW_TYPE_COUNT;
        }

        @Override
        public int getItemViewType(int position) {
            return mItemList.get(position).getItemType();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh holder is made every call but replaced by the tagged one when a recycled
            // view is reused. Fields are looked up only when inflating.
            ViewHolder viewHolder = new ViewHolder();

            ListItem item = mItemList.get(position);

            if (null == convertView) {
                convertView = LayoutInflater.from(getBaseContext()).inflate(Paladin.trace(R.layout.msc_debugview_listview_item), null);
                viewHolder.title = (TextView) convertView.findViewById(R.id.item_title_view);
                viewHolder.summary = (TextView) convertView.findViewById(R.id.item_summary_view);
                viewHolder.firstButton = (Button) convertView.findViewById(R.id.item_button_1);
                viewHolder.secondButton = (Button) convertView.findViewById(R.id.item_button_2);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            bindItem(item, viewHolder);
            return convertView;
        }

        /**
         * Recycled rows keep their previous text, listeners and visibility, so each branch sets or
         * hides the widgets it uses.
         */
        private void bindItem(final ListItem item, final ViewHolder viewHolder) {

            switch (item.getItemType()) {
                case ListItem.TYPE_TITLE: {
                    TitleItem titleItem = (TitleItem) item;
                    viewHolder.title.setText(titleItem.title);
                    if (titleItem.clickListener != null) {
                        viewHolder.firstButton.setOnClickListener(titleItem.clickListener);
                        viewHolder.firstButton.setText(titleItem.buttonText);
                        viewHolder.firstButton.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.firstButton.setVisibility(View.GONE);
                    }
                    viewHolder.secondButton.setVisibility(View.GONE);
                    viewHolder.summary.setVisibility(View.GONE);
                    break;
                }
                case ListItem.TYPE_ENGINE: {
                    EngineItem engineItem = (EngineItem) item;
                    viewHolder.title.setText(engineItem.engineRecord.appId);
                    // The package name is removed from the process name. For package "com.app",
                    // process "com.app" becomes empty and shows the main-process label, while
                    // "com.app:mini" shows the process label with ":mini".
                    String process = engineItem.engineRecord.process.getProcessName().replace(MSCDebugActivity.this.getPackageName(), "");
                    CharSequence summary = process.isEmpty() ? "主进程" : "进程 " + process;
                    // Keep-alive engines are destroyed by app id through the keep-alive path, and
                    // other engines by their record. Both then refresh twice so the list catches
                    // up.
                    if (engineItem.engineRecord.isKeepAlive) {
                        summary = summary + "\n引擎保活";
                        viewHolder.firstButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                GlobalEngineMonitor.getInstance().destroyKeepAliveEngine(engineItem.engineRecord.appId);
                                doubleRefresh();
                            }
                        });
                    } else {
                        viewHolder.firstButton.setText("销毁预热");
                        viewHolder.firstButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                GlobalEngineMonitor.getInstance().destroyEngine(engineItem.engineRecord);
                                doubleRefresh();
                            }
                        });
                    }
                    viewHolder.summary.setText(summary);
                    viewHolder.secondButton.setVisibility(View.GONE);
                    break;
                }
                case ListItem.TYPE_PROCESS: {
                    ProcessItem processItem = (ProcessItem) item;
                    viewHolder.title.setText(processItem.processName);
                    // For example, pid 1234 in state RUNNING that is the main and current process
                    // shows "pid: 1234", then "State: RUNNING", the main label and the current
                    // label on separate lines.
                    StringBuilder sb = new StringBuilder("pid: " + processItem.pid);
                    if (processItem.processState != null) {
                        sb.append("\nState: " + processItem.processState.name());
                    }
                    if (MSCProcess.MAIN == MSCProcess.getProcessByName(processItem.processName)) {
                        sb.append("\n主进程");
                    }
                    if (TextUtils.equals(MSCProcess.getCurrentProcessName(), processItem.processName)) {
                        sb.append("\n当前进程");
                    }
                    viewHolder.summary.setText(sb);
                    viewHolder.firstButton.setText("杀死进程");
                    viewHolder.firstButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The kill runs in the background and refreshes the list only if it
                            // succeeds.
                            killProcess(processItem.processName, processItem.pid);
                        }
                    });
                    viewHolder.secondButton.setVisibility(View.VISIBLE);
                    viewHolder.secondButton.setText(R.string.mmp_debug_crash_web_view);
                    // The crash button applies to every runtime ActiveRuntimeHolder returns, not
                    // just the process in the clicked row.
                    viewHolder.secondButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mockWebViewCrash();
                        }
                    });
                    break;
                }
            }
        }

        /**
         * Caches the four row widgets on the row view's tag so reused rows skip the lookups.
         */
        private final class ViewHolder {
            public TextView title;
            public TextView summary;
            public Button firstButton;
            public Button secondButton;
        }

    }

    /**
     * Runs "kill -9 pid" as a shell command on the background executor. Only an exit code of 0
     * shows the toast and refreshes. Any exception, including an interrupted wait, is only
     * printed.
     */
    final void killProcess(final String name, final int pid) {
        TaskExecutor.backgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Runtime runtime = Runtime.getRuntime();
                try {
                    Process exec = runtime.exec("kill -9 " + pid + "\n");
                    if (exec.waitFor() == 0) {
                        ToastUtils2.show("Process已经终止，进程id : " + pid);
                        doubleRefresh();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    final void mockWebViewCrash() {
        TaskExecutor.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Collection<EngineContext> engineContexts = ActiveRuntimeHolder.getAllRuntimes().values();
                if (engineContexts.isEmpty()) {
                    ToastUtils2.showLong("no running app in target process, cannot mock a crash");
                    return;
                }

                try {
                    for (EngineContext engineContext : engineContexts) {
                        WebViewCacheManager webViewCacheManager = engineContext.webViewCacheManager;
                        if (!WebViewCacheManager.cacheEnabled) {
                            continue;
                        }
                        webViewCacheManager.getWebView(MSCEnvHelper.getContext(), engineContext, "")
                                .loadUrl("chrome://crash");
                        ToastUtils2.showLong("WebView will crash");
                    }
                } catch (Exception e) {
                    ToastUtils2.showLong(e.toString());
                }
            }
        });
    }

    /**
     * Each show*Layout method makes exactly its own section visible and hides the other three.
     */
    private void showBaseLayout() {
        baseLayout.setVisibility(View.VISIBLE);
        performanceLayout.setVisibility(View.GONE);
        renderLayout.setVisibility(View.GONE);
        otherLayout.setVisibility(View.GONE);
    }

    private void showPerformanceLayout() {
        baseLayout.setVisibility(View.GONE);
        performanceLayout.setVisibility(View.VISIBLE);
        renderLayout.setVisibility(View.GONE);
        otherLayout.setVisibility(View.GONE);
    }

    private void showRenderLayout() {
        baseLayout.setVisibility(View.GONE);
        performanceLayout.setVisibility(View.GONE);
        renderLayout.setVisibility(View.VISIBLE);
        otherLayout.setVisibility(View.GONE);
    }

    private void showOtherLayout() {
        baseLayout.setVisibility(View.GONE);
        performanceLayout.setVisibility(View.GONE);
        renderLayout.setVisibility(View.GONE);
        otherLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Resets every tab to black with its underline hidden. Tab click handlers call it before
     * highlighting the chosen tab.
     */
    private void resetTextColors() {
        baseOption.setTextColor(Color.BLACK);
        performanceOption.setTextColor(Color.BLACK);
        renderOption.setTextColor(Color.BLACK);
        otherOption.setTextColor(Color.BLACK);

        baseOption_li.setVisibility(View.GONE);
        performanceOption_li.setVisibility(View.GONE);
        renderOption_li.setVisibility(View.GONE);
        otherOption_li.setVisibility(View.GONE);
    }

    private String getLaunchScheme() {
        // Read from the launching intent at each call; onCreate reads it once and holds it for the
        // copy button.
        return getIntent().getStringExtra("launch_scheme");
    }

    private String getPackageInfo() {
        return getIntent().getStringExtra("package_info");
    }

    private String getCheckUpdateUrl() {
        // Read twice, once to decide whether to attach the click listener and again inside it.
        return getIntent().getStringExtra("check_update_url");
    }

    private String getRuntimeSource() {
        return getIntent().getStringExtra("runtimeSource");
    }

    /**
     * Collects every key and value pair added on this screen. The add-params toast prints the
     * whole list, and the same list object is given to PackageHelper.setExtraParams in onCreate.
     */
    public final List<ExtraParamsBean> bundleExtraParams = new ArrayList<>();
    /**
     * Lifecycle observer that declares interest in will-enter, did-enter, will-leave and
     * launch-fail. For each change it logs the lifecycle with the target path, enter URI and leave
     * info, under the fixed app id from getAppId.
     */
    public MSCAppLifecycleObserver observer = new MSCAppLifecycleObserver() {
        @Override
        public List<MSCAppLifecycle> getLifecycles() {
            return Arrays.asList(
                    MSCAppLifecycle.MSC_WILL_ENTER_APP_LIFECYCLE,
                    MSCAppLifecycle.MSC_DID_ENTER_APP_LIFECYCLE,
                    MSCAppLifecycle.MSC_WILL_LEAVE_APP_LIFECYCLE,
                    MSCAppLifecycle.MSC_LAUNCH_FAIL_APP_LIFECYCLE
            );
        }

        @Override
        public void onLifecycleChanged(MSCAppLifecycle mscAppLifecycle, MSCAppLifecycleParams appLifecycleParams) {
            ReporterLogger.info("TestMSCAppLifecycleObserver", "appId:", getAppId(), "mscAppLifecycleName:", mscAppLifecycle.toString(), "targetPath:", appLifecycleParams.targetPath, "enterUri:", appLifecycleParams.enterUri, "leaveAppInfo:", appLifecycleParams.leaveAppInfo);
        }

        @Override
        public String getAppId() {
            return "qa_mscdemo_2";
        }
    };
}
