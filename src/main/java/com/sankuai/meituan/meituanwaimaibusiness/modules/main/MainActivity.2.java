package com.sankuai.meituan.meituanwaimaibusiness.modules.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.dianping.nvnetwork.shark.monitor.NetStatusProvider;
import com.dianping.titans.utils.StorageUtil;
import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.android.paladin.Paladin;
import com.meituan.metrics.TagsProvider;
import com.meituan.metrics.util.TimeUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.ad.preload.AdHomePreloader;
import com.sankuai.meituan.meituanwaimaibusiness.mrn.HornConfigManager;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening.AuditStatusLoader.AuditStatusListener;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.DemotionApi;
import com.sankuai.meituan.meituanwaimaibusiness.speed.StartupSpeedTracker;
import com.sankuai.meituan.shell.aspect.RouteManager;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.passport.login.h5.H5LoginManager;
import com.sankuai.meituan.waimaib.account.user.SplashConditionUtils;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.waimai.foundation.core.base.activity.IdentifierProvider;
import com.sankuai.waimai.touchmatrix.rebuild.biz.TMatrixBizProvider;
import com.sankuai.wme.PageCaptureSource;
import com.sankuai.wme.PageContext;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.common.preload.RetailMachProPreloadAdapter;
import com.sankuai.wme.data.horn.dialog.SelfStartDialogManager;
import com.sankuai.wme.mainapi.IRetailMain;
import com.sankuai.wme.meapi.MeApiFactory;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.orderapi.ActivityResultHandler;
import com.sankuai.wme.orderapi.GuideView2;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.tab.PageTab;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.BroadcastUtil;
import io.flutter.embedding.android.SplashScreenProvider;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class MainActivity extends BaseActivity implements ActivityResultHandler, AuditStatusListener, TagsProvider, SplashScreenProvider, GuideView2, TMatrixBizProvider, IdentifierProvider, PageCaptureSource {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG;
    public static int sMainActivityCount;
    public static long sStartTime;
    @BindView(R.layout.retail_view_analyse_result_radio)
    public RelativeLayout mRetailRestaurantAnchor;
    public PageTab mTab = null;
    public MainController mController;
    public Subscription mSubscription;
    public CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    public PushIntentHandler pushIntentHandler;
    public boolean mIsLegalLaunch = true;

    /**
     * 闪购订单新链路：从Intent的data中读取新订单数并更新
     */
    private void handleNewRetailOrderCountChange(Intent intent) {
        // When a redirect is installed for this method, the call is handed to it and the body
        // below is skipped. The same guard opens the other methods.
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "cf7dffa0fa30a0cf836531d5d86e386a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "cf7dffa0fa30a0cf836531d5d86e386a");
            return;
        }
        int count = 0;
        AppLogger.logInfo(TAG, "闪购订单新链路，接受新订单计数");
        // The gray-release switch is checked before the intent. When it is off, nothing is read or
        // updated.
        if (!OrderApi.getOrderOperations().isRetailNewLinkEnabled()) {
            AppLogger.logInfo(TAG, "闪购订单新链路，未开启灰度，直接退出");
            return;
        }
        if (intent == null) {
            return;
        }
        String data = intent.getStringExtra("data");
        AppLogger.logInfo(TAG, "闪购订单新链路，获取新订单计数，数量为：" + data);
        if (TextUtils.isEmpty(data)) {
            return;
        }
        // A value that does not parse leaves count at 0, and 0 is still pushed. For example, "12"
        // gives 12, while "abc" gives 0.
        try {
            count = Integer.parseInt(data);
        } catch (Exception e) {
            AppLogger.logError(TAG, "handleNewRetailOrderCountChange: ", e);
        }
        updateRetailNewOrderCountFromFlutter(count);
    }

    /**
     * 应用在后台停留超过配置的时长后，弹出提醒弹窗
     */
    private void showSelfStartDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8305787b0a020d1b7aae397e624cc609", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8305787b0a020d1b7aae397e624cc609");
            return;
        }
        SeedManager.getInstance().logService.savePmLog("70000032", Build.MANUFACTURER, "");
        long backgroundTime = SpManager.getInstance().getLong("bg_time", 0L);
        int timeInterval = SpManager.getInstance().getInt("timeInterval", 0);
        long currentTimeMillis = System.currentTimeMillis();
        // A stored bg_time of 0 means no background time was recorded, so no dialog is shown.
        // timeInterval is in minutes; for example, 30 gives 30 * 60 * 1000 = 1,800,000 ms.
        if (backgroundTime != 0L && currentTimeMillis - backgroundTime > timeInterval * 60 * 1000) {
            SelfStartDialogManager.getInstance().show(this);
            AppLogger.logInfo("push连接记录", "进入弹窗提醒逻辑");
        }
        // This log line is written whether or not the dialog was shown.
        AppLogger.logInfo("push连接记录", "push 重连接，应用退到后台的时间："
                + new SimpleDateFormat("HH:mm:ss").format(Long.valueOf(backgroundTime)) + " 网络质量"
                + NetStatusProvider.getInstance().getCurrentStatus());
    }

    @Override
    @SuppressLint("InlinedApi")
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it applies when the window and its decor
        // are created.
        setTheme(R.style.AppTheme_Main_NoTitle_NoBackground);

        StartupSpeedTracker.getInstance().setMainCreateTime(System.currentTimeMillis());
        // A create more than 30,000 ms after process start is reported under
        // "MainActivity_create_delayed" instead of "main_created", so the two cases land in
        // separate metrics.
        if (TimeUtil.elapsedTimeMillis() - TimeUtil.processStartElapsedTimeMillis() > 30 * 1000) {
            MonitorManager2.getInstance().startSpeedTask("MainActivity_create_delayed");
        } else {
            MonitorManager2.getInstance().startTask("main_created");
        }
        super.onCreate(savedInstanceState);

        // 判断是否从后台切换到前台
        if (isBroughtToFront()) {
            Bundle bundle = getIntent() != null ? getIntent().getExtras() : null;
            if (bundle == null) {
                AppLogger.logInfo(TAG, "bundle null，close activity");
            }
            AppLogger.logInfo(TAG, "bundle not null");
            Sniffer.smell(TAG, "modules_activity", "", "type_lauch_main", DeviceInfo2.getSessionId());
            mIsLegalLaunch = false;
            return;
        }

        // The counter is static, so it counts instances across the whole process. Any instance
        // after the first finishes at once without inflating a layout.
        sMainActivityCount++;
        if (sMainActivityCount > 1) {
            mIsLegalLaunch = false;
            Sniffer.smell(TAG, "modules_activity", "", "type_double_main", DeviceInfo2.getSessionId());
            finish();
            AppLogger.logInfo("CheckActivityConditionUtils", "sMainActivityCount > 1, restartMainActivity");
            return;
        }

        //加入直达逻辑
        if (SplashConditionUtils.isFirstActivity(this, getIntent())) {
            AppLogger.logInfo("CheckActivityConditionUtils", "isFirstActivity = true, start CheckActivityCondition");

            if (SplashConditionUtils.shouldGoSplash(PoiManager.getInstance().getPoiInfo())) {
                mIsLegalLaunch = false;
                RouteBuilder routeBuilder = RouteManager.createRoute(PageContext.getInstance(), "/app/splash");
                // NEW_TASK together with CLEAR_TASK removes the existing task, so the splash page
                // becomes the new root.
                routeBuilder.flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
                routeBuilder.launch(this);
                finish();
                return;
            } else if (PoiManager.getInstance().isCurrentPoiOnlineEligible()) {
                AppLogger.logInfo("CheckActivityConditionUtils", "goMultiStore");
                mIsLegalLaunch = false;
                RouterHelper.openMultiStoreMain(AppEnv.getAppContext(), null, getIntent());
                finish();
                return;
            }
            Intent intent = getIntent();
            //加入changePoi逻辑
            intent.putExtra("extra_page_code", 11);
            intent.putExtra("changePoi", true);
            setIntent(intent);
        }

        setContentView(Paladin.trace(R.layout.activity_main));

        //设置外卖hf订单通知权限
        setWMBPHFOrderGuideNotificationFlag();

        // This must run after setContentView. Otherwise the bound views, including
        // mRetailRestaurantAnchor, are not found.
        ButterKnife.bind(this);
        PoiManager.getInstance().addDeleteToken(mIChangePoiDeleteToken);
        AppLogger.logInfo("MainActivity", "MainActivity create!!");
        //设置默认环境为https
        WMNetwork.getInstance().setScheme("https");

        mTab = (PageTab) findViewById(R.id.bottom_tab);
        upDateTheme();
        setTabView();
        updateTabView();
        // The retail anchor is shown and bound only for retail stores. If no IRetailMain adapter
        // is registered, it stays visible but unbound.
        if (PoiLicenseHelper.isRetailPoi()) {
            mRetailRestaurantAnchor.setVisibility(View.VISIBLE);
            IRetailMain retailMain = AdapterManager.getInstance().getAdapter(IRetailMain.class);
            if (retailMain != null) {
                retailMain.bindView(this, mRetailRestaurantAnchor);
            }
        }
        // If scheme dispatch returns null, onCreate stops here. In that case no receivers,
        // observers, subscriptions, controller or net-status listener are registered.
        pushIntentHandler = new PushIntentHandler(getIntent());
        Intent intent = pushIntentHandler.handleSchemeDispatch();
        if (intent == null) {
            AppLogger.logInfo("MainActivity onCreate intent == null");
            return;
        }
        setIntent(intent);
        processIntentExtra();
        registerBroadCastReceiver();
        registerObserver();
        addOnCreateDelayInit();
        // In release builds the decor view and its descendants are hidden from accessibility
        // services. Debug builds keep the default behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && !AppEnv.isDebugMode()) {
            //辅助功能TalkBack特殊处理，开发状态下给予默认的叙述。
            getWindow().getDecorView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }
        HornConfigManager.registerCoreConfigs();

        MeApiFactory.getMeApi().init();

        mSubscription = OrderApi.getOrderOperations().observeOrderCount().subscribe(new Action1<Integer>() {
            @Override
            public final void call(Integer num) {
                // With the retail new link enabled, this stream is ignored and counts arrive
                // through handleNewRetailOrderCountChange instead. A null count is shown as 0.
                if (!OrderApi.getOrderOperations().isRetailNewLinkEnabled()) {
                    updateOrderCount(num == null ? 0 : num);
                }
            }
        });
        // Keeping every subscription in one composite lets them all be released together.
        mCompositeSubscription.add(mSubscription);
        registerCountChangeObserver();
        if (1 == AppEnv.getFlavor()) {
            H5LoginManager.getInstance().registerDefaultReceiver(this);
        }
        mController = new MainController(this);
        //fetchGrayApi
        mController.fetchGrayScale(getNetWorkTag());
        StartupSpeedTracker.getInstance().setMainCreateEndTime(System.currentTimeMillis());
        MonitorManager2.getInstance().startTask("main_create_end");

        DemotionApi.lastContext = "";
        //清空大首页mach的预加载api存储
        if (!PoiLicenseHelper.isRetailPoi()) {
            AdHomePreloader.clearPreloadData();
        } else {
            final RetailMachProPreloadAdapter adapter = AdapterManager.getInstance()
                    .getAdapterByKey(RetailMachProPreloadAdapter.class, "retail_mach_pro_preload_api");
            adapter.release();
        }
        NetStatusProvider.getInstance().registerOnNetStatusListener(mOnNetStatusListener);
    }

    /**
     * Intent带有FLAG_ACTIVITY_BROUGHT_TO_FRONT时关闭当前MainActivity，由开关common_brought2front控制
     */
    private boolean isBroughtToFront() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3aec0a5dd0e0278ef3d5db09f90328f0", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3aec0a5dd0e0278ef3d5db09f90328f0");
        }
        // 方法开关
        if (!SpManager.getInstance().getBoolean("common_brought2front", true)) {
            AppLogger.logInfo(TAG, "isBroughtToFront not enable");
            return false;
        }
        // This is a bit test on the launch intent's flags. When the flag is set, this instance
        // finishes itself and the caller must return.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) > 0) {
            AppLogger.logInfo(TAG, "CheckActivityConditionUtils FLAG_ACTIVITY_BROUGHT_TO_FRONT");
            finish();
            return true;
        }
        return false;
    }

    /**
     * 甜品门店首次记录接单时间（秒）
     */
    private void initTakeOrderTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4d9dce41ceb624e1bb10d4bae748c96f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4d9dce41ceb624e1bb10d4bae748c96f");
            return;
        }
        // This only applies to dessert stores; a null poi is skipped.
        if (PoiManager.getInstance().getPoi() != null && PoiManager.getInstance().getPoi().isDessert()) {
            String phfTime = StorageUtil.getSharedValue(AppEnv.getAppContext(), "taking_phf");
            String groupTime = StorageUtil.getSharedValue(AppEnv.getAppContext(), "taking_group");

            if (TextUtils.isEmpty(phfTime)) {
                // The timestamp is stored in seconds. For example, 1,700,000,000,123 ms is stored
                // as "1700000000". It is written only when empty, so the first recorded value is
                // kept.
                StorageUtil.putSharedValue(AppEnv.getAppContext(), "taking_phf", String.valueOf(System.currentTimeMillis() / 1000), 1);
            }
            if (TextUtils.isEmpty(groupTime)) {
                StorageUtil.putSharedValue(AppEnv.getAppContext(), "taking_group", String.valueOf(System.currentTimeMillis() / 1000), 1);
            }
        }
    }

    public void registerCountChangeObserver() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "11c02085ecab1346cd58136d08f89413", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "11c02085ecab1346cd58136d08f89413");
            return;
        }
        // Each count stream is forwarded as a one-key map broadcast on its own action. A new map
        // is built for each emission.
        mCompositeSubscription.add(OrderApi.getOrder().observeReminderCount().subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer num) {
                Map<String, Object> map = new HashMap<>();
                map.put("reminderCount", num);
                BroadcastUtil.sendMapBroadcast("waimai_e_flutter_order/actionReminderCount", map);
            }
        }));

        mCompositeSubscription.add(OrderApi.getOrder().observeRefundCount().subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer num) {
                Map<String, Object> map = new HashMap<>();
                map.put("refundOrderCount", num);
                BroadcastUtil.sendMapBroadcast("waimai_e_flutter_order/actionRefundCount", map);
            }
        }));

        mCompositeSubscription.add(OrderApi.getOrder().observeCompensateCount().subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer num) {
                Map<String, Object> map = new HashMap<>();
                map.put("compensateCount", num);
                BroadcastUtil.sendMapBroadcast("waimai_e_flutter_order/actionCompensateCount", map);
            }
        }));

        mCompositeSubscription.add(OrderApi.getOrder().observeResponsibleCount().subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer num) {
                Map<String, Object> map = new HashMap<>();
                map.put("responsibleOrderCount", num);
                BroadcastUtil.sendMapBroadcast("waimai_e_flutter_order/actionResponsibleCount", map);
            }
        }));

        mCompositeSubscription.add(OrderApi.getOrder().observeAbnormalLogisticCount().subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer num) {
                Map<String, Object> map = new HashMap<>();
                map.put("abnormalLogisticCount", num);
                BroadcastUtil.sendMapBroadcast("waimai_e_flutter_order/actionAbnormalLogisticCount", map);
            }
        }));

        // sStartTime is recorded only after all five count subscriptions are in place.
        sStartTime = System.currentTimeMillis();
    }

}
