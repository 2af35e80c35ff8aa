package com.sankuai.meituan.meituanwaimaibusiness.modules.main;

import android.arch.lifecycle.ViewModelProviders;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import com.dianping.monitor.impl.MetricMonitorService;
import com.dianping.titans.utils.StorageUtil;
import com.meituan.metrics.TagsProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.ad.utils.PoiAdHomeUtils;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening.AuditStatusListener;
import com.sankuai.meituan.meituanwaimaibusiness.util.VersionUtils;
import com.sankuai.meituan.waimaib.account.CommonGrayManager;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.waimai.foundation.core.base.activity.IdentifierProvider;
import com.sankuai.waimai.touchmatrix.rebuild.biz.TMatrixBizProvider;
import com.sankuai.wme.PageCaptureSource;
import com.sankuai.wme.adapter.Adapter;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.manager.BaseTopTabManager;
import com.sankuai.wme.baseui.manager.TopTabType;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.orderapi.ActivityResultHandler;
import com.sankuai.wme.orderapi.GuideView2;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.OrderViewModel;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import io.flutter.embedding.android.SplashScreenProvider;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public class MainActivity extends BaseActivity implements ActivityResultHandler, AuditStatusListener,
    TagsProvider, SplashScreenProvider, GuideView2, TMatrixBizProvider,
    IdentifierProvider, PageCaptureSource {

  public static final String TAG;
  public static ChangeQuickRedirect changeQuickRedirect;
  public static long sStartTime;
  public LocalBroadcastManager mBroadcastManager;
  public Observer mPoiObserver;
  public static int sCancelOrderCount;
  public static boolean sHasReport;// 只上报一次
  public BaseTopTabManager tabManager;
  public BatteryAlertManager mReportStatusManager;
  public boolean isShowRedOnMeAccording2Reward = false; // 是否按照激励任务显示小红点
  public boolean isPoiPromotionRedPointShowing = false; // 营销中心tab是否展示了小红点

  private void reportPoiPromotionTabMCForWM() {
    Map<String, Object> customParams = new HashMap<>();
    customParams.put("poi_id", safeGetPoiId());
    String cid;
    // The bid depends on whether the red dot is showing. The mrn page uses its own cid and bid
    // pairs and sends no page_mode, while mach and h5 share the same ids and are told apart only
    // by page_mode.
    String bid = isPoiPromotionRedPointShowing ? "b_waimai_e_jpaj2gc6_mc" : "b_waimai_e_at7nuh1v_mc";
    cid = "c_waimai_e_kc1286zu";
    if (PoiAdHomeUtils.isCurrentAdHomeType("mrn")) {
      bid = isPoiPromotionRedPointShowing ? "b_waimai_e_08gglsko_mc" : "b_waimai_e_pisto5fo_mc";
      cid = "c_waimai_e_51zb1syg";
    } else if (PoiAdHomeUtils.isCurrentAdHomeType("mach")) {
      customParams.put("page_mode", "mach");
    } else {
      customParams.put("page_mode", "h5");
    }

    OceanBuilder.forPageWithIds(this, cid, bid)
        .withParams(customParams)
        .build().send();
    // 营销中心tab的MC埋点发送后，首页耗时只上报一次
    if (!sHasReport) {
      sHasReport = true;
      MetricMonitorService service = new MetricMonitorService(AppEnv.APP_ID,
          AppEnv.getAppContext(), WMNetwork.getInstance().getUnionId());
      // Elapsed time since sStartTime is sent in seconds as a float. For example, 4500 ms becomes
      // 4.5.
      service.addValues("indexTime", Arrays.asList((System.currentTimeMillis() - sStartTime) / 1000f));
      service.addTags("appVersion", VersionUtils.getVersionName(AppEnv.getAppContext()));
      service.addTags("appTab", String.valueOf(TopTabType.POI_PROMOTION));
      service.send();
    }
  }

  private void updateTabView() {
    updateOrderCount(getNewOrderCount());

    updateTabPoiDot();
    updateTabMeDot();
  }

  private void updateTabBadge(final String tab, final String data) {
    // Tabs other than "shop" and "mine" are ignored.
    if ("shop".equals(tab)) {
      updatePoiBadge(data);
    } else if ("mine".equals(tab)) {
      updateMineBadge(data);
    }
  }

  private void updatePoiBadge(final String data) {
    // "0" clears both the dot and the number.
    if ("0".equals(data)) {
      tabManager.updateTabBadge(TopTabType.POI_OPS, false);
      tabManager.updateTabCount(TopTabType.POI_OPS, 0);
    } else if ("onlyRedBadge".equals(data)) {
      // This shows a plain red dot with no number.
      tabManager.updateTabBadge(TopTabType.POI_OPS, true);
      tabManager.updateTabCount(TopTabType.POI_OPS, 0);
    } else if ("99+".equals(data)) {
      // "99+" is passed as 100, and the dot state is left unchanged.
      tabManager.updateTabCount(TopTabType.POI_OPS, 100);
    } else {
      try {
        // Non-numeric text is only logged. Parsed values of zero or less, such as "00" or "-1",
        // leave the tab unchanged.
        int count = Integer.parseInt(data);
        if (count > 0) {
          tabManager.updateTabCount(TopTabType.POI_OPS, count);
          tabManager.updateTabBadge(TopTabType.POI_OPS, false);
        }
      } catch (Exception ex) {
        AppLogger.logExceptionTagged(TAG, ex);
      }
    }
  }

  private void updateMineBadge(final String data) {
    // Any value other than "1", including null, hides the reward dot.
    this.isShowRedOnMeAccording2Reward = "1".equals(data);
    updateTabMeDot();
  }

  private void updateOrderCount(int count) {
    if (PoiLicenseHelper.isRetailPoi()) {
      // On the retail new order chain, the old count is ignored. The workbench count is then set
      // only by updateRetailNewOrderCountFromFlutter, so exactly one of the two paths writes it.
      if (OrderApi.getOrderOperations().isNewOrderChain()) {
        AppLogger.logInfo(TAG, "闪购订单新链路，旧版新订单计数直接 return");
        return;
      }
      tabManager.updateTabCount(TopTabType.WORKBENCH, count);
    } else {
      AppLogger.logDebug("Update tab count in MainActivity, newOrderCount:" + getNewOrderCount());
      tabManager.updateTabCount(TopTabType.ORDER, count);
      updateServiceTabDot();
    }
    AppLogger.logDebug("Update tab count in MainActivity, page poi");
  }

  private void updateRetailNewOrderCountFromFlutter(int count) {
    AppLogger.logInfo(TAG, "闪购订单新链路，更新新订单计数");
    // This is the counterpart of the early return in updateOrderCount. Flutter counts are dropped
    // unless the new chain is on.
    if (!OrderApi.getOrderOperations().isNewOrderChain()) {
      return;
    }
    AppLogger.logInfo(TAG, "闪购订单新链路，更新新订单计数，数量为：" + count);
    tabManager.updateTabCount(TopTabType.WORKBENCH, count);
  }

  private void updateTabMeDot() {
    // Keys are suffixed with the account id, so dots are tracked per account. The sound-setting
    // flag defaults to true, so the dot shows when that key was never stored.
    tabManager.updateTabBadge(TopTabType.SETTING, SpManager.getInstance().getInt("key_upgrade_delivery_tips" + PoiLicenseHelper.getAccountId(), 0) == 1 ||
        SpManager.getInstance().getInt("key_modify_dispatch_duration" + PoiLicenseHelper.getAccountId(), 0) == 1 ||
        SpManager.getInstance().getBooleanValue("account_voice_common", "KEY_SOUND_SETTING_NEW", true) ||
        this.isShowRedOnMeAccording2Reward);
  }

  private void updateServiceTabDot() {
    boolean isServiceTabClicked = SpManager.getInstance().getBoolean("top_tab_service_clicked", false);
    boolean isServiceTabUnRead = SpManager.getInstance().getBoolean("top_tab_service_unread", false);
    // The dot shows until the tab is first clicked, and again whenever unread is set.
    tabManager.updateTabBadge(TopTabType.SERVICES, !isServiceTabClicked || isServiceTabUnRead);
  }

  private int getNewOrderCount() {
    return OrderApi.getOrderOperations().getNewOrderCount();
  }

  private <T extends Adapter> T getAdapter(Class<T> classOfT) {
    return AdapterManager.getInstance().getAdapter(classOfT);
  }

  public void updateTabPoiDot() {
    if (!CommonGrayManager.isGray("a1f33179-2463-4a1f-9a9f-4dc0b5c24a58")) {
      tabManager.updateTabBadge(TopTabType.POI_OPS, PoiLicenseHelper.hasUnreadBandMenu());
    } else {
      String shouldShowBadge = StorageUtil.getSharedValue(this, "WMBShopTabShouldShowBadge" + PoiLicenseHelper.getAccountId());
      // An empty or missing stored value shows the badge. Any text other than "true" (ignoring
      // case) hides it.
      tabManager.updateTabBadge(TopTabType.POI_OPS,
          TextUtils.isEmpty(shouldShowBadge) ? true : Boolean.valueOf(shouldShowBadge));
    }
    // Refreshing the shop dot also refreshes the order-find entry.
    updateTabOrderFind();
  }

  private void updateTabOrderFind() {
    // Retail shops never toggle the order-find entry.
    if (PoiLicenseHelper.isRetailPoi()) return;
    // This is a bitwise OR, not a sum. 0|1 gives 1 and 3|0 gives 3, so the entry is visible when
    // either source is nonzero. A negative sCancelOrderCount would keep it hidden.
    int count = sCancelOrderCount | (OrderApi.getOrderOperations().hasPendingOrders() ? 1 : 0);
    OrderViewModel viewModel = ViewModelProviders.of(this).get(OrderViewModel.class);
    viewModel.toggleOrderVisibleState(count > 0);
  }

  private void registerBroadCastReceiver() {
    mBroadcastManager = LocalBroadcastManager.getInstance(this);
    IntentFilter filter = new IntentFilter();
    filter.addAction("com.sankuai.meituan.meituanwaimaibusiness.ACTION_NEW_ORDER_COUNT_CHANGED");
    filter.addAction("com.sankuai.meituan.meituanwaimaibusiness.ACTION_REFUND_ORDER_COUNT_CHANGED");
    filter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_reminder_updated");
    filter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_online_changed");
    filter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_order_find");
    filter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_auto_accept_status_change");
    filter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_keep_screen");
    filter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_release_screen");
    filter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_pre_order_tip_dismiss");
    filter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_pre_order_tip");
    filter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_guide_poi_page");
    filter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_service_fragment_ll_gone");
    filter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_service_dot_change");
    filter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_guide_order_balance");
    filter.addAction("com.sankuai.meituan.meituanwaimaibusiness.ACTION_VOICE_MSG");
    filter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_bluetooth_status_disconnect");
    filter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_bluetooth_status_connected");
    filter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_group_print_status_disconnect");
    filter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_group_print_status_connected");
    filter.addAction("flutter_retail_new_order_count_change");
    // Local broadcasts are delivered only within this app's process.
    mBroadcastManager.registerReceiver(mReceiver, filter);


    IntentFilter remoteFilter = new IntentFilter();
    remoteFilter.addAction("refreshTabBadge");
    remoteFilter.addAction("com.meituan.waimai.e.SMBTaskCenterRedBadgeNotification");
    remoteFilter.addAction("WM_AD_HOMEPAGE_RED_POINT");
    remoteFilter.addAction("native_logan_uploadLog");
    remoteFilter.addAction("waimai_e_flutter_order/putNoDisturbSetting");
    remoteFilter.addAction("com.dianping.dpmtpush.RECEIVE_STATUS");
    remoteFilter.addAction("action_self_start");
    remoteFilter.addAction("action_test_push_dis");
    remoteFilter.addAction("action_ring_minder");
    // These actions are registered on the activity context rather than the local manager, so they
    // receive broadcasts sent outside the local manager.
    registerReceiver(mRemoteReceiver, remoteFilter);

    // 监听电量变化广播
    mReportStatusManager = new BatteryAlertManager();
    mReportStatusManager.registerReceiver(MainActivity.this);
  }

  private void registerObserver() {
    mPoiObserver = new Observer() {
      @Override
      public void update(Observable observable, Object o) {
        // The observer does not rely on the thread it is called on. All refresh work is posted to
        // the UI thread type.
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new Runnable() {
          @Override
          public void run() {
            PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
            updateOldPoiInfo(poiInfo);
            bindAuditInfoFloater();
            SpManager.getInstance().putBoolean(
                "poiinfo_im_status" + PoiLicenseHelper.getAccountId(),
                PoiLicenseHelper.getPoiImSwitch());
            updateAssistVoice();
          }
        });
      }
    };
    SpManager.getInstance().observe(PoiInfo.class, mPoiObserver);
  }

  private void unregisterObserver() {
    // The observer is null until registerObserver has run.
    if (mPoiObserver != null) {
      SpManager.getInstance().observeList(PoiInfo.class, mPoiObserver);
    }
  }

  private void getInnerBtPrinterInfo() {
    OrderApi.getPrint().showInnerBtPrinterInfo(this, getNetWorkTag());
  }


}
