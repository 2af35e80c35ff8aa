package com.sankuai.meituan.meituanwaimaibusiness.modules.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ListView;

import butterknife.BindView;
import com.meituan.metrics.TagsProvider;
import com.sankuai.meituan.keepalive.wrapper.KeepAliveManager;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.speed.launchstarter.utils.LaunchStateUtils;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.meituanwaimaibusiness.util.DialogUtils;
import com.sankuai.meituan.shell.aspect.RouterAspect;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.waimai.foundation.core.base.activity.IdentifierProvider;
import com.sankuai.waimai.touchmatrix.rebuild.biz.TMatrixBizProvider;
import com.sankuai.wme.PageCaptureSource;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.manager.BaseTopTabManager;
import com.sankuai.wme.baseui.manager.TopTabType;
import com.sankuai.wme.baseui.widget.FloatingBottomPopup;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.idletask.IdleTask;
import com.sankuai.wme.idletask.IdleTaskDispatcher;
import com.sankuai.wme.im.IIM;
import com.sankuai.wme.inflater.ViewPreInflater;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.orderapi.IOrderLifecycle;
import com.sankuai.wme.orderapi.GuideView2;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.tab.PageTab;
import com.sankuai.wme.tip.Tip;
import com.sankuai.wme.tip.TipListAdapter;
import com.sankuai.wme.tip.TipListView;
import com.sankuai.wme.tip.TipManager;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.GroupSettings;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.voice.VoiceMessageInitiativeRequestManager;
import io.flutter.embedding.android.SplashScreenProvider;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity
        implements com.sankuai.wme.orderapi.ActivityResultHandler, com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening.AuditStatusLoader.AuditStatusListener,
        TagsProvider, SplashScreenProvider, GuideView2, TMatrixBizProvider, IdentifierProvider, PageCaptureSource {

    @BindView(R.id.ll_toptip_viewStud)
    public ViewStub mLlToptipViewStud;

    public static final String TAG;

    public static boolean isShowSelfStart;

    public long mExitTime;

    public BaseTopTabManager tabManager;

    public TipListView mLlToptiplist;

    public TipManager.TipCountListener mTipDataChangeListener;

    public boolean mIsLegalLaunch = true;

    public FloatingBottomPopup mFloatView = null;

    public PageTab mTab = null;

    public static int mResultExceptionToReStartCount;

    /**
     * Queues resume work on the idle dispatcher so it runs after the resume itself instead of
     * inside it.
     */
    private void addOnResumeDelayInit() {
        IdleTaskDispatcher.getInstance()
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public final void run() {
                        refreshTopTipList();
                    }
                }, "onResume#refreshTopTipList"))
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public final void run() {
                        keepScreen();
                    }
                }, "onResume#keepScreen"))
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public final void run() {
                        VoiceMessageInitiativeRequestManager.getInstance().request(MainActivity.this);
                        if (!PoiLicenseHelper.isRetailPoi()) {
                            getPromotionTabData();
                        } else {
                            getPromotionTabDataForRetail();
                        }
                    }
                }, "onResume#LowPriorityWork"))
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public final void run() {
                        LaunchStateUtils.setLaunchCompleted(true);
                    }
                }))
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public final void run() {
                        // The battery reminder is requested only when the notify-enabled state
                        // differs from the last stored value. The new value is then saved, so each
                        // change triggers one request. The stored default is false, so a first run
                        // with notifications enabled also triggers it.
                        boolean readstatus = OrderApi.getPolling().isNotifyEnabled(AppEnv.getAppContext());
                        if (readstatus != SpManager.getInstance().getBoolean("KEY_ACTION_NOTIFY_CHANGED", false)) {
                            BatteryAlertManager.requestBatteryReminder(MainActivity.this);
                            SpManager.getInstance().putBoolean("KEY_ACTION_NOTIFY_CHANGED", readstatus);
                        }
                    }
                }, "onResume#IPolling"))
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public final void run() {
                        OrderApi.getOrderAutoAccept().refresh();
                        checkShowIMGuideDialog();
                        AdapterManager.getInstance().findAdapter(IIM.class, true).onPause();
                        sendWMBPHFOrderGuideNotificationBroadCast();
                    }
                }, "onResume#other"))
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public final void run() {
                        List<IOrderLifecycle> list = AdapterManager.getInstance().getAdapters(IOrderLifecycle.class);
                        // No registered order-lifecycle adapters means nothing to notify.
                        if (CollectionUtil.isEmpty(list)) {
                            return;
                        }
                        for (IOrderLifecycle orderLifecycle : list) {
                            orderLifecycle.onLifecycle();
                        }
                    }
                }, "onResume#Order"));
    }

    /**
     * Compares the stored snapshot of the previous store state with the current one and shows at
     * most one alert per state change. Nothing happens when no store info is loaded yet.
     */
    private void checkAndShowRestDialog() {
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo == null) {
            return;
        }
        String oldPoiId = SpManager.getInstance().getString("KEY_OLD_POI_ID", (String) null);
        long oldStatus = SpManager.getInstance().getLong("KEY_OLD_POI_STATUS", -1L);
        String oldRestType = SpManager.getInstance().getString("KEY_OLD_POI_REST_TYPE", (String) null);
        // The snapshot counts as missing when the status is below 0 (the stored default is -1) or
        // either string is null. In that case the method only logs, then saves a fresh snapshot.
        if (oldStatus >= 0 && oldRestType != null && oldPoiId != null) {
            Long oldStatusObj = oldStatus;
            // Alerts fire only for the same store id, so switching stores never shows a stale
            // transition.
            if (!TextUtils.isEmpty(oldPoiId) && oldPoiId.equals(poiInfo.wmPoiId)) {
                // The rest alert fires on entering status 3 with restType "1". The previous state
                // must differ: either its status was not 3, or it was 3 with restType "0".
                if (poiInfo.status == 3 && !TextUtils.isEmpty(poiInfo.restType) && poiInfo.restType.equals("1")
                        && (oldStatusObj != 3 || oldRestType.equals("0"))) {
                    DialogUtils.showAlert(this, poiInfo.statusDesc, poiInfo.statusDescInfo);
                }
                // This is the reverse transition: it fires when the previous state was status 3
                // with restType "1" and the current one no longer is.
                if ((poiInfo.status != 3 || "0".equals(poiInfo.restType))
                        && oldStatusObj == 3 && oldRestType.equals("1")) {
                    DialogUtils.showAlert(this, "恢复营业", "您的门店已经恢复营业，谢谢！");
                }
            }
        } else {
            AppLogger.log("Show rest dialog without an old poi, statusObj: "
                    + oldStatus + ", restTypeObj: " + oldRestType + ", poiIdObj: " + oldPoiId);
        }
        // The snapshot is rewritten on every check, so the same transition does not alert again
        // next time.
        updateOldPoiInfo(poiInfo);
    }

    /**
     * A null info removes all three keys, which sends the next check down the logging path.
     */
    private void updateOldPoiInfo(final PoiInfo poiInfo) {
        if (poiInfo == null) {
            SpManager.getInstance().remove("KEY_OLD_POI_ID");
            SpManager.getInstance().remove("KEY_OLD_POI_STATUS");
            SpManager.getInstance().remove("KEY_OLD_POI_REST_TYPE");
        } else {
            SpManager.getInstance().putString("KEY_OLD_POI_ID", poiInfo.wmPoiId);
            SpManager.getInstance().putLong("KEY_OLD_POI_STATUS", poiInfo.status);
            SpManager.getInstance().putString("KEY_OLD_POI_REST_TYPE", poiInfo.restType);
        }
    }


    /**
     * A ViewStub can be inflated only once, so this must not run a second time for the same stub.
     */
    private void showTipListView() {
        mLlToptiplist = (TipListView) mLlToptipViewStud.inflate();
        final View popupView = ViewPreInflater.getInstance()
                .inflate(this, R.layout.view_toptip_popup, null, false, null);

        final ListView listView = (ListView) popupView.findViewById(R.id.lvExceptionRemindList);

        final TipListAdapter adapter = new TipListAdapter(this, new TipListAdapter.OnTipClickListener() {
            @Override
            public final void onTipClick(Tip tip) {
                Map<String, Object> params = new HashMap<>();
                params.put("remind_type", tip.title);
                OceanBuilder.forPageWithIds(
                        MainActivity.this,
                        "c_waimai_e_xiv1bp1v",
                        "b_waimai_e_hz4le314_mc")
                        .withParams(params).build().send();
                switch (tip.type) {
                    case 8:
                        KeepAliveManager.startPollingWithId(MainActivity.this, 1300);
                        break;
                    case 16:
                        SeedManager.getInstance().seedStore.savePmLog(
                                "70000033",
                                Build.MANUFACTURER,
                                "");
                        WmRouterHelper.getInstance()
                                .buildMtfPage("newOrderInaudibleSetting")
                                .open(MainActivity.this);
                        break;
                    case 32:
                        // For this tip type, the subtitle carries the route to open. The tip is
                        // hidden and stored back after opening, so it does not reappear.
                        String url = tip.subtitle;
                        if (!TextHighlightUtils.isEmptyOrNullText(url)) {
                            RouterAspect.build(WmRouterHelper.getInstance(), url).open(MainActivity.this);
                            tip.visible = false;
                            TipManager.getInstance().putTip(tip);
                        }
                        break;
                    case 64:
                        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
                        if (poiInfo != null && !TextHighlightUtils.isEmptyOrNullText(poiInfo.bindBankCardUrl)) {
                            RouterAspect.build(WmRouterHelper.getInstance(), poiInfo.bindBankCardUrl)
                                    .open(MainActivity.this);
                        }
                        break;
                    case 256:
                        WmRouterHelper.getInstance().buildMtfPage("message_and_sound_setting")
                                .appendParam("noDisturbGray", "true")
                                .open(MainActivity.this);
                        break;
                    case 512:
                        RouterAspect.build(WmRouterHelper.getInstance(),
                                "itakeawaybiz://deeplink.example/mtf?mtf_page=guide/detail&type=1&moduleName=waimai_e_flutter_order")
                                .open(MainActivity.this);
                        // 记录
                        SeedManager.getInstance().seedStore.savePmLog(
                                "70000031",
                                Build.MANUFACTURER,
                                "");
                        // Clearing the flag and refreshing right away removes this tip from the
                        // bar.
                        isShowSelfStart = false;
                        MainActivity.this.refreshTopTipList();
                        break;
                    default:
                        break;
                }
            }
        });
        mLlToptiplist.setTipViewType(1021);
        // Tips are shown only while the order or workbench tab is current.
        mLlToptiplist.setShowInterceptor(new TipListView.ShowInterceptor() {
            @Override
            public boolean allowShow() {
                TopTabType type = tabManager.getCurrentTabType2();
                return type == TopTabType.ORDER || type == TopTabType.WORKBENCH;
            }
        });
        mLlToptiplist.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (mLlToptiplist.getTipListData() != null && mLlToptiplist.getTipListData().size() > 0) {
                    // The popup is built on the first click and reused afterwards. The adapter is
                    // attached once, and only its data is replaced on later clicks.
                    if (mFloatView == null) {
                        mFloatView = new FloatingBottomPopup(MainActivity.this, popupView,
                                getWindow().getDecorView(), null, 3);
                        listView.setAdapter(adapter);
                    }
                    adapter.setTipList(mLlToptiplist.getTipListData());
                    mFloatView.show();
                    reprotFloatViewShow();
                    Map<String, Object> params = new HashMap<>();
                    // The list is non-empty here, so index is at least 0. The report uses the last
                    // tip's title; with 3 tips that is index 2.
                    int index = mLlToptiplist.getTipListData().size() - 1;
                    params.put("remind_type", ((Tip) mLlToptiplist.getTipListData().get(index)).title);
                    OceanBuilder.forPageWithIds(
                            MainActivity.this,
                            "c_waimai_e_xiv1bp1v",
                            "b_waimai_e_q3jomxj8_mc")
                            .withParams(params).build().send();
                } else {
                    listView.setVisibility(View.GONE);
                }
            }
        });
        if (mTipDataChangeListener == null) {
            mTipDataChangeListener = new TipManager.TipCountListener() {
                @Override
                public final void onTipCountChanged(int count) {
                    // When the count drops to 0, the open popup is dismissed. The bar is refreshed
                    // either way.
                    if (count > 0) {
                        adapter.setTipList(mLlToptiplist.getTipListData());
                    } else if (mFloatView != null) {
                        mFloatView.dismiss2();
                    }
                    mLlToptiplist.refresh();
                }
            };
        }
    }

    public void selectPage(final int code) {
        // Retail stores skip the code-to-tab mapping and pass the raw code straight to the tab
        // manager.
        if (PoiLicenseHelper.isRetailPoi()) {
            tabManager.onTabPositionChanged(code);
            return;
        }
        final TopTabType tabType = pageCodeToTopTabType(code);
        tabManager.selectTab(tabType);

        // Codes of 11 and above are also broadcast. The package is set so that only this app
        // receives the intent.
        if (code >= 11) {
            Intent intent = new Intent("waimai_e_flutter_order/actionPagetabSelectChange");
            intent.setPackage(AppEnv.getApplication().getPackageName());
            intent.putExtra("data", code);
            AppEnv.getApplication().sendBroadcast(intent);
        }
        final Fragment fragment = tabManager.getFragment(tabType);
        if (fragment == null) {
            return;
        }
        if (fragment instanceof com.sankuai.wme.orderapi.view.OrderViewCallback) {
            ((com.sankuai.wme.orderapi.view.OrderViewCallback) fragment).setOrderStatus(code);
        } else {
            // A fragment that does not yet implement the callback gets one retry after 20 ms. If
            // it still does not implement it, the status is dropped.
            mTab.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    Fragment fragment = tabManager.getFragment(tabType);
                    if (fragment instanceof com.sankuai.wme.orderapi.view.OrderViewCallback) {
                        ((com.sankuai.wme.orderapi.view.OrderViewCallback) fragment).setOrderStatus(code);
                    }
                }
            }, 20);
        }
    }

    /**
     * Known codes map to fixed tabs, for example 2 and 103 to POI_OPS. Any other code falls back
     * to the default tab. The group setting takes precedence over retail when picking that
     * default.
     */
    private TopTabType pageCodeToTopTabType(final int code) {
        boolean isManagedGroup = GroupSettings.isGroupEnabled();
        TopTabType defaultType;
        if (isManagedGroup) {
            defaultType = TopTabType.GROUP;
        } else if (PoiLicenseHelper.isRetailPoi()) {
            defaultType = TopTabType.WORKBENCH;
        } else {
            defaultType = TopTabType.ORDER;
        }
        switch (code) {
            case 2:
            case 103:
                return TopTabType.POI_OPS;
            case 3:
            case 105:
                return TopTabType.SETTING;
            case 102:
                return TopTabType.IM;
            case 104:
                return TopTabType.POI_PROMOTION;
            default:
                break;
        }
        return defaultType;
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLogger.e(TAG, "MainActivity onPause");
        // When the launch was not legal, the background phase is not recorded.
        if (!mIsLegalLaunch) {
            AppLogger.i(TAG, "MainActivity onPause mIsLegalLaunch:" + mIsLegalLaunch);
            return;
        }
        MonitorManager2.getInstance().recordPhase("goBackGround");
    }

    @Override
    public void onResumeExceptionToFinish() {
        // The counter is static, so at most 3 restarts are attempted per process, across all
        // instances of this activity.
        if (mResultExceptionToReStartCount >= 3) {
            return;
        }
        AppLogger.e(TAG, "BaseActivity super.onResume crashed -> to reStart MainActivity");
        Intent mainIntent = RouterHelper.createMainIntent(getBaseContext());
        mainIntent.putExtra("extra_page_code", 17);
        Activity activityIfIncluded = ActivityStackTracker.getCurrentActivityIfIncluded();
        if (activityIfIncluded != null) {
            activityIfIncluded.startActivity(mainIntent);
        }
        // The attempt is counted even when no current activity was found to start the intent.
        mResultExceptionToReStartCount++;
    }

    @Override
    public void onBackPressed() {
        // While auto-accept is enabled and running, back sends the user to the home screen instead
        // of finishing this activity. A failure to start the home screen is only logged.
        if (OrderApi.getOrderAutoAccept().isEnabled() && OrderApi.getOrderAutoAccept().isRunning()) {
            try {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
            } catch (Exception e) {
                AppLogger.logExceptionTagged(TAG, e);
            }
            return;
        }
        // Two presses within 2000 ms exit. For example, a first press at t shows the toast; a
        // second at t+1500 exits, while one at t+2500 shows the toast again. mExitTime starts at
        // 0, so the first press always shows the toast.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            ToastUtils2.showToast((Context) this, "再按一次退出程序");
            mExitTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }
}
