package com.sankuai.meituan.meituanwaimaibusiness.modules.main;

import android.content.Context;
import android.os.PowerManager;
import android.view.ContextThemeWrapper;
import com.dianping.honorpush.HonorPush;
import com.dianping.huaweipush.HuaweiPush;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.preload.config.Net;
import com.meituan.metrics.TagsProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.knb.KNBConfig;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.ad.preload.AdHomePreloader;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening.AuditStatusLoader;
import com.sankuai.meituan.meituanwaimaibusiness.mrn.HornConfigManager;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.PollingConfigApi;
import com.sankuai.meituan.meituanwaimaibusiness.sdk.BadgeSdkInitializer;
import com.sankuai.meituan.keepalive.util.SettingGuideStore;
import com.sankuai.meituan.video.utils.DynResourceManager;
import com.sankuai.meituan.waimaib.account.GrayControlService;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.shangou.roodesign.widgets.dialog.DialogBuilder;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.alert_manager.AlertDialogWrapper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.preload.RetailMachProPreloadAdapter;
import com.sankuai.wme.data.horn.dialog.GuideDialogManager;
import com.sankuai.wme.data.horn.dialog.GuideDialogRunnable;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.host.HostType;
import com.sankuai.wme.im.IIM;
import com.sankuai.wme.knb.KnbBootstrap;
import com.sankuai.wme.knb.utils.JsHandlerRegistry;
import com.sankuai.wme.media.MuteAlertDialogUtils;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.orderapi.ActivityResultHandler;
import com.sankuai.wme.orderapi.GuideView2;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.idletask.IdleTask;
import com.sankuai.wme.idletask.IdleTaskDispatcher;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.sound.SoundManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AutomatedTestUtils;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.NotificationChannelHelper;
import com.sankuai.wme.voice.VoiceBroadcastGrayManager;
import com.sankuai.wme.wmproductapi.WmProductFactory;
import com.sankuai.wme.PageCaptureSource;
import com.sankuai.waimai.foundation.core.base.activity.IdentifierProvider;
import com.sankuai.waimai.gallery.util.GalleryPermissionUtil;
import com.sankuai.waimai.touchmatrix.rebuild.biz.TMatrixBizProvider;
import io.flutter.embedding.android.SplashScreenProvider;

/**
 * Main screen of the app. It implements the result, audit-status, tagging, splash, guide,
 * touch-matrix, identifier and page-capture callbacks listed in its declaration.
 */
public class MainActivity extends BaseActivity implements ActivityResultHandler, AuditStatusLoader.AuditStatusListener, TagsProvider, SplashScreenProvider, GuideView2, TMatrixBizProvider, IdentifierProvider, PageCaptureSource {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG;
    /**
     * Created lazily by an idle task in addOnCreateDelayInit. It is null until that task runs, or
     * if the power service is missing.
     */
    public PowerManager.WakeLock mWakeLock;
    /**
     * May still be null when idle tasks run. The task using it checks for null first.
     */
    public MainController mController;

    /**
     * Defers startup work from creation to the idle task dispatcher, so each step runs later
     * rather than blocking first render. Each task stands alone, and the string passed with a task
     * is only its label. Two tasks have no label.
     */
    public void addOnCreateDelayInit() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If a redirect is registered and reports support for this method, the dispatched call
        // replaces the whole body, and the return keeps the original task list from also being
        // queued.
        if (PatchProxy.isSupport(args, this, redirect, false, "09644ca203b9631c92762f09c5695a93",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "09644ca203b9631c92762f09c5695a93");
            return;
        }
        IdleTaskDispatcher.getInstance()
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public void run() {
                        HuaweiPush.startHWPushService(MainActivity.this);
                        HonorPush.startHonorPushService(MainActivity.this);
                    }
                }, "HuaweiPush"))
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public void run() {
                        OrderApi.getPrint().initPrinter();
                        OrderApi.getPrint().tryConnectBtPrinter();
                        OrderApi.getPrint().bindActivity(MainActivity.this);
                    }
                }, "tryConnectBtPrinter"))
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public void run() {
                        showTipListView();
                    }
                }, "showTipListView"))
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public void run() {
                        // WebView preload is opt-in. The preference defaults to false, so nothing
                        // is preloaded until it is set.
                        if (SpManager.getInstance().getBoolean("key_enable_enlight", false)) {
                            AppLogger.logInfo(TAG, "KnbApi.startWebViewPreload");
                            HostType hostType = HostHelper.getCurrentHostType();
                            Net net = Net.PROD;
                            // Only debug builds map the host type to a preload environment.
                            // Release builds always use PROD, and so does a null host type.
                            if (AppEnv.isDebugMode() && hostType != null) {
                                switch (hostType) {
                                    case STAGE:
                                        net = Net.STAGE;
                                        break;
                                    case TEST:
                                    case TEST_PLUS:
                                    case TEST_PLUS_2:
                                    case TEST_PLUS_3:
                                        net = Net.TEST;
                                        break;
                                    default:
                                        net = Net.PROD;
                                        break;
                                }
                            }
                            KnbBootstrap.initPreload(net);
                        }
                    }
                }, "startWebViewPreload"))
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public void run() {
                        updateScsEntryView();
                    }
                }, "updateScsEntryView"))
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public void run() {
                        // This task runs after creation, so the controller may not have been
                        // assigned yet. In that case the call is skipped rather than failing.
                        if (mController != null) {
                            mController.onCreate(getNetWorkTag());
                        }
                    }
                }, "MainController"))
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public void run() {
                        getInnerBtPrinterInfo();
                        // The audit floater binding is posted with runOnUiThread, so it runs on
                        // the main thread whichever thread runs this task.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                bindAuditInfoFloater();
                            }
                        });
                        DynResourceManager.isAllReady();
                    }
                }, "loadAduit&getInnerBt"))
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public void run() {
                        closeBatteryOptimize();
                    }
                }, "closeBatteryOptimize"))
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public void run() {
                        AdapterManager.getInstance().getAdapter(IIM.class, true).init();
                        initImCount();
                        boolean setSoundMax = SpManager.getInstance().getBoolean("KEY_SET_SOUND_MAX", false);
                        // Volume is forced to maximum only when the permission check passes and
                        // the KEY_SET_SOUND_MAX preference is true. The preference defaults to
                        // false.
                        if (GalleryPermissionUtil.hasPermission(MainActivity.this) && setSoundMax) {
                            SoundManager.setVolumeMax(getApplicationContext());
                        }
                        NotificationChannelHelper.reportChannelImportance("wm_notification_poll");
                    }
                }, "IM-Delay"))
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public void run() {
                        OrderApi.getPrint().updatePrintConfigInfo(getNetWorkTag());
                    }
                }, "OrderApiProvider#updatePrintConfigInfo"))
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public void run() {
                        JsHandlerRegistry.registerJsHandlers();
                    }
                }, "KNBRegisterHandlerUtil#registerJSHandlers"))
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public void run() {
                        // Setting guides load on a background thread. The rest of this task does
                        // not wait for them.
                        ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
                            @Override
                            public void run() {
                                SettingGuideStore.loadSettingGuides();
                            }
                        });

                        PollingConfigApi.requestPollingConfig(getNetWorkTag());

                        WmProductFactory.getProductApi().init();

                        VoiceBroadcastGrayManager.refreshGrayControl(getNetWorkTag());

                        reportKeepAliveData();

                        HornConfigManager.registerAllConfigs();
                    }
                }, "onCreate#LowPriorityWork"))
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public void run() {
                        registerAccessibilityDelegate();
                        RefundTimeVerifyUtil.checkRefundTime(MainActivity.this, getNetWorkTag());
                        RefundTimeVerifyUtil.fetchRefundImg(MainActivity.this, getNetWorkTag());
                        BatteryAlertManager.requestBatteryReminder(MainActivity.this);
                        MuteAlertDialogUtils.showMuteDialog(MainActivity.this);
                        final GuideDialogManager guideDialogManager = GuideDialogManager.getInstance();
                        final MainActivity activity = MainActivity.this;
                        // 若是自动化场景, 则不展示Dialog
                        if (!AutomatedTestUtils.isCloseDialogEnabled()) {
                            // Guide dialogs are scheduled 1000 ms later on a background thread
                            // instead of being shown from this task. In automated test runs they
                            // are skipped entirely.
                            ThreadManager.getInstance().executeDelayed(ThreadManager.ThreadType.BACKGROUND, new GuideDialogRunnable(guideDialogManager, activity), 1000L);
                        }
                        getChangeRemindInfo();
                        GrayControlService.fetchGrayControl(getNetWorkTag(), new GrayControlService.GrayControlCallback() {
                            @Override
                            public void onGrayControlLoaded() {
                                // The gray control result comes back asynchronously, so the
                                // automated-test check is repeated here. The check at task time
                                // only covered the guide dialog.
                                if (AutomatedTestUtils.isCloseDialogEnabled()) {
                                    return;
                                }
                                boolean showDiningOutPromise = SpManager.getInstance().getBooleanValue("diningout_file", "showDiningOutPromise", true);
                                boolean showPromise = GrayControlService.isModuleEnabled(2);
                                // When no store info is loaded, the store counts as retail, so the
                                // dining-out promise dialog stays hidden until store data exists.
                                boolean retailPoi = PoiManager.getInstance().getPoi() != null ? PoiManager.getInstance().getPoi().isRetail() : true; // 门店信息为空时按零售处理
                                // Shows the dialog only if all three hold: the stored flag is
                                // still unset or true (it defaults to true), gray module 2 is
                                // enabled, and the store is not retail.
                                if (showDiningOutPromise && showPromise && !retailPoi) {
                                    // The view event is reported once, just before the dialog is
                                    // created. Each button reports its own click event under the
                                    // same page id.
                                    OceanBuilder.forPageWithIds(MainActivity.this, "c_waimai_e_v01dx0ny", "b_waimai_e_rucjjex5_mv").build().reportView();
                                    AlertDialogWrapper.create(
                                            MainActivity.this,
                                            new DialogBuilder.AlertDialogBuilder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_RooDesign_Light))
                                                    .setTitle(getResources().getString(R.string.set_promise_diningout_time))
                                                    .setView(Paladin.trace(R.layout.dialog_dinningout_promise))
                                                    .setPositiveButton("\u53bb\u8bbe\u7f6e", (dialog, which) -> {
                                                        OceanBuilder.forPageWithIds(MainActivity.this, "c_waimai_e_v01dx0ny", "b_waimai_e_r66pf6qi_mc").build().reportClick();
                                                        WmRouterHelper.getInstance().buildMtfPage("slaMakeFoodTime").open(MainActivity.this);
                                                        // The dialog argument may be null, and dismiss is
                                                        // called only when it is not.
                                                        if (dialog != null) {
                                                            dialog.dismiss();
                                                        }
                                                    })
                                                    .setNegativeButton("\u6682\u4e0d\u8bbe\u7f6e", (dialog, which) -> {
                                                        OceanBuilder.forPageWithIds(MainActivity.this, "c_waimai_e_v01dx0ny", "b_waimai_e_ansscvwu_mc").build().reportClick();
                                                        if (dialog != null) {
                                                            dialog.dismiss();
                                                        }
                                                    })
                                                    .create()
                                    ).showWithPriority(11000);
                                    // The flag is cleared as soon as the dialog is queued,
                                    // whichever button is pressed or even if none is. This keeps
                                    // the dialog from appearing again on later launches.
                                    SpManager.getInstance().putBooleanValue("diningout_file", "showDiningOutPromise", false);
                                }
                            }
                        });
                    }
                }, "someDialog"))
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public void run() {
                        updateAssistVoice();
                    }
                }, "updateAssistVoice"))
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public void run() {
                        PowerManager powerManager = (PowerManager) AppEnv.getAppContext().getSystemService(Context.POWER_SERVICE);
                        if (powerManager != null) {
                            // The wake lock is only created here, not acquired. It stays null if
                            // the power service is unavailable, so any code that uses mWakeLock
                            // must check for null.
                            mWakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "com.sankuai.meituan.meituanwaimaibusiness:auto_accept_order_power");
                        }
                    }
                }, "powerManager#mWakeLock"))
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public void run() {
                        // The app id is set before init so that init sees it.
                        KNBConfig.setAppId(AppEnv.getHost());
                        KNBConfig.init(AppEnv.getApplication());
                    }
                }, "KNB-Offline"))
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public void run() {
                        BadgeSdkInitializer.register();
                    }
                }))
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public void run() {
                        addCaptureSuggestion();

                        checkPackage();

                        checkAndShowRestDialog();

                        initTakeOrderTime();
                    }
                }))
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public void run() {
                        // Non-retail stores preload ad home data. Retail stores use the adapter
                        // registered under "retail_mach_pro_preload_api" instead.
                        if (!PoiLicenseHelper.isRetailPoi()) {
                            AdHomePreloader.preloadMachData();
                        } else {
                            AdapterManager.getInstance().getAdapterByKey(RetailMachProPreloadAdapter.class, "retail_mach_pro_preload_api").preload();
                        }
                    }
                }, "preloadMachHomeApi"))
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public void run() {
                        SeedManager.uploadSeedLog(MainActivity.this);
                    }
                }));
    }


}
