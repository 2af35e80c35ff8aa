/*
 * Hosts a debug screen whose checkboxes and radio group load their initial state from
 * FFPDebugConfig.sConfig, write every change back to it, and persist it through
 * WeaverDev.sWeaverDev.updateStorage. The intent URI can cut the screen short, either starting a
 * PerfTrace session and finishing, or showing a single tap target that opens another URL inside
 * the app. A background thread loads or downloads mapping data into the volatile hookMethods and
 * hookBeans fields, which the UI thread later reads to install native hooks. Native trace
 * categories, dynamic retransformation by package name and a report listener registered until
 * onDestroy complete the screen.
 */
package com.meituan.android.common.weaver.dev.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.android.common.channel.ChannelReader;
import com.meituan.android.common.weaver.dev.FFPDebugConfig;
import com.meituan.android.common.weaver.dev.WeaverDev;
import com.meituan.android.common.weaver.dev.mapping.HookBean;
import com.meituan.android.common.weaver.dev.mapping.MappingDownloadHelper;
import com.meituan.android.common.weaver.dev.mapping.MappingHelper;
import com.meituan.android.common.weaver.dev.mapping.MappingReader;
import com.meituan.android.common.weaver.dev.tracer.NativeBridge;
import com.meituan.android.common.weaver.dev.tracer.PerfTrace;
import com.meituan.android.common.weaver.dev.tracer.SysTrace;
import com.meituan.android.common.weaver.dev.tracer.Trace2FileImpl;
import com.meituan.android.common.weaver.impl.utils.FFPDebugger;
import com.meituan.android.common.weaver.interfaces.Weaver;
import com.meituan.android.common.weaver.interfaces.ffp.FFPReportListener;
import com.meituan.android.paladin.Paladin;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

public class FFPDebugActivity extends Activity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Static, so it outlives this activity within the process; once hooks are installed, every
     * later instance shows the common-hook box checked and disabled.
     */
    public static boolean isHookCommon = false;
    public CheckBox fullSampleView;
    public CheckBox correctFFPView;
    public CheckBox filterIgnoreView;
    public CheckBox enableView;
    public CheckBox enableForeground;
    public CheckBox show18View;
    public CheckBox blankDebugView;
    public CheckBox cbBlankPic;
    public RadioGroup radioGroup;
    public CheckBox cbTraceCommon;
    public EditText etTransform;
    public MappingHelper mappingHelper;
    /**
     * Written on the "weaver-dev" thread or in the download callback and read on the UI thread
     * when the common-hook box is ticked; it stays null if the download fails.
     */
    public volatile Map<String, Set<String>> hookMethods;
    public volatile HookBean[] hookBeans;
    public FFPReportListener reportListener;
    /**
     * Time of the last accepted PerfTrace deep link, kept static so the one-second debounce in
     * checkFinish also applies across activity instances.
     */
    public static long lastCheck;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before checkFinish, which already calls WeaverDev.sWeaverDev.changeTracer.
        WeaverDev.init(this);
        if (checkFinish()) {
            finish();
            return;
        }
        setContentView(Paladin.trace(R.layout.layout_ffp_debug));
        final String jumpUrl = urlJump();
        if (jumpUrl != null) {
            // The early return leaves every checkbox field null and no listener registered, so in
            // jump mode the screen only offers the jump target.
            delayJump(jumpUrl);
            return;
        }
        fullSampleView = findViewById(R.id.cb_full_sample);
        fullSampleView.setChecked(FFPDebugConfig.sConfig.fullSample);
        correctFFPView = findViewById(R.id.cb_correct_ffp);
        correctFFPView.setChecked(FFPDebugConfig.sConfig.correctFFP);
        filterIgnoreView = findViewById(R.id.cb_filter);
        filterIgnoreView.setChecked(FFPDebugConfig.sConfig.filterIgnore);
        enableView = findViewById(R.id.cb_enable);
        enableView.setChecked(FFPDebugConfig.sConfig.logVerbose);
        enableForeground = findViewById(R.id.cb_foreground);
        enableForeground.setChecked(FFPDebugConfig.sConfig.showForeground);
        show18View = findViewById(R.id.cb_show_18);
        show18View.setChecked(FFPDebugConfig.sConfig.show18Grids);
        blankDebugView = findViewById(R.id.cb_blank);
        blankDebugView.setChecked(FFPDebugConfig.sConfig.blankDebug);
        cbBlankPic = findViewById(R.id.cb_blank_pic);
        cbBlankPic.setChecked(FFPDebugConfig.sConfig.blankPic);
        radioGroup = findViewById(R.id.rg_ffp_trackers);
        etTransform = findViewById(R.id.et_transform);
        cbTraceCommon = findViewById(R.id.cb_hook_common);
        findViewById(R.id.btn_permission).setOnClickListener(this);
        // Replaces the value set from sConfig.logVerbose with the live log state of WeaverDev.
        enableView.setChecked(WeaverDev.sWeaverDev.isWithLog());
        enableForeground.setChecked(FFPDebugConfig.sConfig.showForeground);
        show18View.setChecked(FFPDebugConfig.sConfig.show18Grids);
        fullSampleView.setOnCheckedChangeListener(this);
        correctFFPView.setOnCheckedChangeListener(this);
        filterIgnoreView.setOnCheckedChangeListener(this);
        enableView.setOnCheckedChangeListener(this);
        enableForeground.setOnCheckedChangeListener(this);
        show18View.setOnCheckedChangeListener(this);
        blankDebugView.setOnCheckedChangeListener(this);
        cbBlankPic.setOnCheckedChangeListener(this);
        // Below Android P the box is locked, because native hooking is only attempted on P and
        // later; its checked state mirrors whether hooks were already installed in this process.
        if (isHookCommon || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            //表明已经注入了hook通用方法
            cbTraceCommon.setEnabled(false);
            cbTraceCommon.setChecked(isHookCommon);
        } else {
            cbTraceCommon.setEnabled(true);
        }
        cbTraceCommon.setOnCheckedChangeListener(this);
        findViewById(R.id.btn_ffp_transform).setOnClickListener(this);
        String tracker = FFPDebugConfig.sConfig.tracker;
        // An empty or null tracker selects "none"; any unknown non-empty value leaves the group
        // with no selection.
        if (TextUtils.isEmpty(tracker)) {
            radioGroup.check(R.id.rb_ffp_none);
        } else if (tracker.equals("sys")) {
            radioGroup.check(R.id.rb_ffp_sys);
        } else if (tracker.equals("trace2file")){
            radioGroup.check(R.id.rb_ffp_trace);
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Choosing any real tracker also turns verbose logging on through autoOpenLog.
                if (checkedId != R.id.rb_ffp_none) {
                    autoOpenLog();
                }
                if (checkedId == R.id.rb_ffp_none) {
                    // A current tracer whose class name contains "Application" is kept when "none"
                    // is picked; only other tracers are cleared.
                    if (Weaver.sTracer == null || !Weaver.sTracer.getClass().getName().contains("Application")) {
                        WeaverDev.sWeaverDev.changeTracer(null);
                    }
                    FFPDebugConfig.sConfig.tracker = "";
                } else if (checkedId == R.id.rb_ffp_sys) {
                    WeaverDev.sWeaverDev.changeTracer(new SysTrace());
                    FFPDebugConfig.sConfig.tracker = "sys";
                } else if (checkedId == R.id.rb_ffp_trace ) {
                    // Each selection of this button builds a new Trace2FileImpl, which replaces
                    // the previous tracer.
                    Trace2FileImpl impl = new Trace2FileImpl(FFPDebugActivity.this.getApplicationContext(), "/sdcard/ffptrace.txt");
                    WeaverDev.sWeaverDev.changeTracer(impl);
                    FFPDebugConfig.sConfig.tracker = "trace2file";
                }
                WeaverDev.sWeaverDev.updateStorage();
            }
        });
        // Mapping loading may involve file or network I/O, so it runs on a named Jarvis thread
        // instead of inside onCreate.
        Jarvis.newThread("weaver-dev", new Runnable() {
            @Override
            public void run() {
                initDownloadHelper();
            }
        }).start();
        initCat();
        addReportListener();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code 100 is reused by the overlay-settings request in onClick.
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        }
    }

    /**
     * 监听数据上报
     */
    private void addReportListener() {
        reportListener = new FFPReportListener() {
            @Override
            public void onFFPReport(@NonNull IReportEvent iReportEvent) {
                // Logs the report's extra map, then adds a "wf" entry to the map returned by
                // extraMap and logs it again.
                System.out.println("WF:上报结束监听数据："+iReportEvent.extraMap());
                Map<String, Object> map = iReportEvent.extraMap();
                map.put("wf","防修改测试");
                System.out.println("WF:上报结束监听数据自己修改一下："+map.toString());
            }
        };
        // Registered once per onCreate that reaches this point and removed in onDestroy, so the
        // listener only lives as long as this activity.
        Weaver.getWeaver().registerListener(reportListener, FFPReportListener.class);
    }

    private void initCat() {
        id2Cat(R.id.cb_view, 8L);
        id2Cat(R.id.cb_input, 4L);
        id2Cat(R.id.cb_art, 16384L);
        id2Cat(R.id.cb_webview, 16L);
    }

    /**
     * Binds a checkbox to one bit set of NativeBridge.sTraceTag: it starts checked when any of
     * those bits is set, and toggling it sets or clears them.
     */
    private void id2Cat(int id, final long cat) {
        CheckBox box = findViewById(id);
        box.setChecked((NativeBridge.sTraceTag & cat) != 0);
        box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //避免修改已经开启
                if (NativeBridge.isTraceOpened) {
                    //已经开启过了，重新选择无效，需要重启再重新设置
                    Toast.makeText(FFPDebugActivity.this, "Native Trace已经开启过了，重新选择无效，请重启后重新设置", Toast.LENGTH_SHORT).show();
                } else {
                    // Example: with sTraceTag at 4, checking the box for cat 8 gives 4 | 8 = 12;
                    // unchecking it later gives 12 & ~8 = 4.
                    long value = isChecked ? NativeBridge.sTraceTag | cat : NativeBridge.sTraceTag & ~cat;
                    System.out.println("FFP: cat new value=" + value);
                    NativeBridge.sTraceTag = value;
                }
            }
        });

    }

    /**
     * Returns true, so onCreate finishes at once, whenever the URI carries both sessionId and
     * host, even when the debounce skips the tracer change; path may be null.
     */
    private boolean checkFinish() {
        Uri uri = getIntent().getData();
        if (uri == null) {
            return false;
        }
        String sessionId = uri.getQueryParameter("sessionId");
        String host = uri.getQueryParameter("host");
        String path = uri.getQueryParameter("path");
        if (sessionId != null && host != null) {
            // Example: a second matching link 400 ms after lastCheck returns true without creating
            // another PerfTrace; one at 1500 ms installs a new one.
            if (System.currentTimeMillis() - lastCheck < 1000) {
                //防抖
                return true;
            }
            lastCheck = System.currentTimeMillis();
            Toast.makeText(this, "秒开2.0 Trace工具启动", Toast.LENGTH_SHORT).show();
            // Clearing the stored tracker keeps the radio group on "none", since the PerfTrace
            // installed here is not one of its choices.
            FFPDebugConfig.sConfig.tracker = "";
            WeaverDev.sWeaverDev.changeTracer(new PerfTrace(getApplicationContext(), host , sessionId, path));
            return true;
        }
        return false;
    }

    /**
     * Nothing jumps automatically: the green label waits for a tap, turns red, and then opens the
     * URL.
     */
    private void delayJump(final String url) {
        final TextView jumpStatus = findViewById(R.id.tv_jump);
        jumpStatus.setVisibility(View.VISIBLE);
        jumpStatus.setBackgroundColor(Color.GREEN);
        jumpStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpStatus.setBackgroundColor(Color.RED);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                // Restricting the intent to this package means only this app's activities can
                // handle the URL, and ActivityNotFoundException is shown as a toast.
                intent.setPackage(getPackageName());
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(FFPDebugActivity.this, "跳转失败，页面未找到", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private String urlJump() {
        Uri uri = getIntent().getData();
        // Needs both action=jump and a non-null jumpUrl; otherwise null is returned and the normal
        // settings screen is built.
        if (uri != null && "jump".equals(uri.getQueryParameter("action"))
                && uri.getQueryParameter("jumpUrl") != null) {
            return uri.getQueryParameter("jumpUrl");
        }
        return null;
    }

    private void initDownloadHelper() {
        mappingHelper = new MappingHelper(getApplicationContext(),
                ChannelReader.getChannelInfo(getApplicationContext(), "mthash"));
        Map<String, Set<String>> map = mappingHelper.getClass2MethodName();
        hookBeans = mappingHelper.hookBeans();
        // Mapping data already on hand is used directly; a null or empty map starts a download
        // keyed by the helper's hash.
        if (map == null || map.isEmpty()) {
            System.out.println("FFP: start Download mapping file");
            MappingDownloadHelper helper = new MappingDownloadHelper(mappingHelper.getHash(),
                    new MappingDownloadHelper.ResultCallback() {

                        @Override
                        public void onFetchReader(@NonNull MappingReader reader) {
                            System.out.println("FFP: onFetchReader");
                            try {
                                // An IOException here is only printed; the fields below are
                                // refreshed anyway from whatever state the helper holds.
                                mappingHelper.onFetchReader(reader);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            hookBeans = mappingHelper.hookBeans();
                            hookMethods = mappingHelper.getClass2MethodName();
                        }

                        @Override
                        public void onError(int errCode, Throwable throwable) {
                        }
                    });
            helper.start();
        } else {
            hookMethods = map;
        }

    }

    /**
     * Sets verbose logging in config and in WeaverDev, then checks the log box; if that box was
     * unchecked, the change also fires onCheckedChanged and shows its toast.
     */
    private void autoOpenLog() {
        FFPDebugConfig.sConfig.logVerbose = true;
        WeaverDev.withLog(true);
        enableView.setChecked(true);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == fullSampleView) {
            FFPDebugConfig.sConfig.fullSample = isChecked;
        } else if (buttonView == correctFFPView) {
            FFPDebugConfig.sConfig.correctFFP = isChecked;
        } else if (buttonView == filterIgnoreView) {
            FFPDebugConfig.sConfig.filterIgnore = isChecked;
        } else if (buttonView == enableView) {
            WeaverDev.withLog(isChecked);
            if (isChecked) {
                Toast.makeText(this, "秒开检测已开启", Toast.LENGTH_SHORT).show();
            } else {
                FFPDebugger.getFFPDebugger().hideDebugView(this);
                Toast.makeText(this, "秒开检测已关闭", Toast.LENGTH_SHORT).show();
            }
        } else if (buttonView == show18View) {
            if (isChecked) {
                // Drawing the grid needs overlay permission, which is only checked on Android M
                // and later; on older versions the box is always turned back off.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(this)) {
                    FFPDebugConfig.sConfig.show18Grids = true;
                    enableView.setChecked(true);
                    WeaverDev.sWeaverDev.show18Grid();
                } else {
                    // Unchecking here calls this method again with isChecked false, which stores
                    // show18Grids as false and hides the grid.
                    show18View.setChecked(false);
                    Toast.makeText(this, "请先授予App悬浮窗权限", Toast.LENGTH_SHORT).show();
                }
            } else {
                FFPDebugConfig.sConfig.show18Grids = false;
                WeaverDev.sWeaverDev.hide18Grid();
            }
        } else if (buttonView == blankDebugView) {
            if (isChecked) {
                // Blank debugging also turns on logging, both through the log checkbox and
                // directly.
                enableView.setChecked(true);
                WeaverDev.withLog(true);
                FFPDebugConfig.sConfig.blankDebug = true;
            } else {
                FFPDebugConfig.sConfig.blankDebug = false;
            }
            WeaverDev.withDebugPanel(isChecked);
        } else if (buttonView == enableForeground) {
            FFPDebugConfig.sConfig.showForeground = isChecked;
            WeaverDev.withDebugPanel(isChecked);
        } else if (cbTraceCommon == buttonView) {
            // Unchecking this box does nothing, because hooks cannot be removed without
            // restarting.
            if (isChecked) {
                if (hookMethods == null || hookMethods.isEmpty()) {
                    Toast.makeText(this, "未拉取到hook配置，请稍后重试", Toast.LENGTH_SHORT).show();
                    // This nested uncheck runs the method again, which calls updateStorage, so the
                    // early return below skips nothing that the nested call has not already done.
                    cbTraceCommon.setChecked(false);
                    return;
                } else {
                    cbTraceCommon.setEnabled(false);
                    // The box is disabled and the static flag set before hooking, so the hooks are
                    // installed at most once per process.
                    isHookCommon = true;
                    Toast.makeText(this, "已生效, 再次修改需要重启", Toast.LENGTH_SHORT).show();
                    System.out.println("FFP: hook的通用方法: " + hookMethods);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        // Special hooks from hookBeans are installed before the common
                        // class-to-method hooks.
                        NativeBridge.hookSpecial(FFPDebugActivity.this.getApplicationContext(), hookBeans);
                        NativeBridge.hookCommon(this.getApplicationContext(), hookMethods);
                    }
                }
            }
        } else if (cbBlankPic == buttonView) {
            FFPDebugConfig.sConfig.blankPic = isChecked;
        }
        WeaverDev.sWeaverDev.updateStorage();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_permission) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            intent.setData(Uri.parse("package:" + getPackageName()));
            // Sends the user to the system overlay-permission page for this app, which the 18-grid
            // option needs.
            this.startActivityForResult(intent, 100);
        } else if (v.getId() == R.id.btn_ffp_transform) {
            final String name = etTransform.getText().toString().trim();
            // An empty package name is rejected, so retransformation always targets a named
            // package.
            if (TextUtils.isEmpty(name)) {
                Toast.makeText(this, "不支持全量插桩", Toast.LENGTH_SHORT).show();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // The native bridge and JVMTI are set up on the UI thread before the
                    // retransform task is queued, so that task finds them ready.
                    NativeBridge.init();
                    NativeBridge.initJVMTI(this);
                    Toast.makeText(this, "开始动态插桩: " + name, Toast.LENGTH_SHORT).show();
                    Jarvis.obtainExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            // Retransforming a package may be slow, so it runs on a Jarvis
                            // executor instead of the UI thread.
                            NativeBridge.retransformPackage(name);
                        }
                    });
                } else {
                    Toast.makeText(this, "动态插桩仅支持Android P及以上版本", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Null when onCreate returned early, in which case no listener was registered.
        if (reportListener != null) {
            Weaver.getWeaver().unregisterListener(reportListener, FFPReportListener.class);
        }
        super.onDestroy();
    }
}
