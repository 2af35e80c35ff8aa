package com.sankuai.meituan.meituanwaimaibusiness.modules.main;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import butterknife.BindView;
import com.meituan.metrics.TagsProvider;
import com.sankuai.meituan.keepalive.product.SettingGuide;
import com.sankuai.meituan.keepalive.util.SettingGuideStore;
import com.sankuai.meituan.keepalive.util.SettingGuideUtil;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.ad.preload.AdHomePreloader;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.request.CallWayApi;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening.AuditStatusLoader;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.GrayControlService;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.waimai.foundation.core.base.activity.IdentifierProvider;
import com.sankuai.waimai.touchmatrix.rebuild.biz.TMatrixBizProvider;
import com.sankuai.wme.PageCaptureSource;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.manager.BaseTopTabManager;
import com.sankuai.wme.baseui.manager.TopTabType;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.common.preload.RetailMachProPreloadAdapter;
import com.sankuai.wme.im.IIM;
import com.sankuai.wme.im.SizeChangeListener;
import com.sankuai.wme.im.manager.GrayStrategyManager;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.orderapi.ActivityResultHandler;
import com.sankuai.wme.orderapi.GuideView2;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.tip.TipListView;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.AutomatedTestUtils;
import com.sankuai.wme.utils.NetworkUtil2;
import io.flutter.embedding.android.SplashScreenProvider;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements ActivityResultHandler, AuditStatusLoader.AuditStatusListener, TagsProvider, SplashScreenProvider, GuideView2, TMatrixBizProvider, IdentifierProvider, PageCaptureSource {
    public static final String TAG;

    public boolean mIsLegalLaunch = true;

    public PushIntentHandler pushIntentHandler;

    @BindView(R.layout.adapter_open_hours_delete)
    public TextView mAuditStatus;

    @BindView(R.layout.xm_sdk_msg_side_bottom_default)
    public ViewStub mNotOpenLyViewStub;
    public View mNotOpenLy;
    public TextView mBackOpenPage;

    public TipListView mLlToptiplist;

    public MainController mController;
    public BaseTopTabManager tabManager;

    /**
     * Bound to the main looper, so posted work always runs on the UI thread.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());

    private void getChangeRemindInfo() {
        if(AutomatedTestUtils.isCloseDialogEnabled()){
            return ;
        }
        // Both reminder flags are keyed by account id, so each account reads its own reminder
        // state.
        boolean isRemind = SpManager.getInstance().getBoolean("rate_change_remind" + PoiLicenseHelper.getAccountId(), false);
        // Accounts flagged for the enhanced reminder skip the delayed policy dialog below.
        if(isRemind) {
            showEnhanceChangeRemind();
            return;
        }
        // 延迟500毫秒展示
        ThreadManager.getInstance().executeDelayed(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
            @Override
            public void run() {
                new PolicyRemindUtil().setChangeRemindDialog(MainActivity.this);
            }
        }, 500);
    }

    /**
     * Shows the enhanced rate reminder page when the server response asks for it, at most once per
     * server day.
     */
    private void showEnhanceChangeRemind() {
        long lastRemindDate = SpManager.getInstance().getLong("enhance_rate_last_remind_date" + PoiLicenseHelper.getAccountId(), -1L);
        // A stored value of -1 or 0 means never reminded. Otherwise the reminder shows at most
        // once per server day.
        if(lastRemindDate > 0 && TimeUtil2.isSameDayAsServer(lastRemindDate)) {
            return;
        }
        // 延迟1000毫秒展示, 走网络
        ThreadManager.getInstance().executeDelayed(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
            @Override
            public void run() {
                ResponseSubscriber<BaseResponse> subscriber = new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess (BaseResponse response) {
                        StringResponse stringResponse = (StringResponse) response;
                        try {
                            JSONObject jsonObject = new JSONObject(stringResponse.data);
                            // optBoolean yields false when the key is missing, so an incomplete
                            // payload shows nothing.
                            boolean isRemind = jsonObject.optBoolean("isRemind");
                            String title = jsonObject.optString("title");
                            String content = jsonObject.optString("content");
                            if (isRemind) {
                                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://bizapp.example/mtf?mtf_page=new/fee/rate/remind&mtf_opaque=false")
                                        .appendParam("title", title)
                                        .appendParam("content", content)
                                        .start(MainActivity.this);
                                // The date is stored only after the page was opened. It uses
                                // server time so the same-day check above compares like with like.
                                SpManager.getInstance().putLong("enhance_rate_last_remind_date" + PoiLicenseHelper.getAccountId(), TimeUtil2.getServerTimeMillis());
                            }
                        }
                        catch (JSONException e) {
                            AppLogger.logExceptionTagged(TAG, e);
                        }
                    }
                };
                WMNetwork.request(WMNetwork.getService(CallWayApi.class).changeSignInfo(), subscriber, NetworkUtil2.getNetworkTypeName(MainActivity.this));
            }
        }, 1000);
    }

    /**
     * Reports which keep-alive setting guides are still visible, and whether auto polling is on.
     */
    private void reportKeepAliveData() {
        // Debug builds send no keep-alive report.
        if (AppEnv.isDebugMode()) {
            return;
        }
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
            @Override
            public void run() {
                try {
                    ArrayList<SettingGuide> list = SettingGuideUtil.getVisibleGuides(MainActivity.this);
                    List<String> openedSettingCodes = new ArrayList<>();
                    for (SettingGuide guide : list) {
                        openedSettingCodes.add(guide.settingCode);
                        // Visible guides are logged as "false", and auto guides not among them are
                        // logged as "true". With visible {A} and auto {A, B}, A is logged as false
                        // and B as true.
                        SeedManager.getInstance().seedStore.savePmLog("70000022", guide.settingCode, "false", Build.MANUFACTURER);
                    }
                    for (SettingGuide guide : SettingGuideStore.getAutoSettingGuides()) {
                        if (!openedSettingCodes.contains(guide.settingCode)) {
                            SeedManager.getInstance().seedStore.savePmLog("70000022", guide.settingCode, "true", Build.MANUFACTURER);
                        }
                    }
                    boolean isAutoPolling = OrderApi.getPolling().isAutoPolling(AppEnv.getAppContext());
                    SeedManager.getInstance().seedStore.savePmLog("70000024", isAutoPolling + "", Build.MANUFACTURER);
                } catch (Exception e) {
                    AppLogger.logExceptionTagged(TAG, e);
                }
            }
        });
    }

    private void registerAccessibilityDelegate(){
        // Only flavor 0 release builds on API 14 or higher install this delegate; every other
        // build keeps the platform's default accessibility handling.
        if(AppEnv.getFlavor() == 0 && !AppEnv.isDebugMode() && Build.VERSION.SDK_INT >= 14) {
            View decorView = this.getWindow().getDecorView();
            // None of these overrides call super, so the default accessibility work for the decor
            // view is skipped and each callback only writes a debug log.
            decorView.setAccessibilityDelegate(new View.AccessibilityDelegate(){
                @Override
                public void sendAccessibilityEvent(View host, int eventType) {
                    AppLogger.logDebug("**************sendAccessibilityEvent**********");
                }

                @Override
                public void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
                    AppLogger.logDebug("**************sendAccessibilityEventUnchecked**********");
                }

                @Override
                public boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
                    AppLogger.logDebug("**************dispatchPopulateAccessibilityEvent**********");
                    // Returning true reports the event as fully populated, so the default pass
                    // over child views does not run.
                    return true;
                }

                @Override
                public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
                    AppLogger.logDebug("**************onPopulateAccessibilityEvent**********");
                }

                @Override
                public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
                    AppLogger.logDebug("**************onInitializeAccessibilityEvent**********");
                }

                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                    AppLogger.logDebug("**************onInitializeAccessibilityNodeInfo**********");
                }

                @Override
                public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
                    AppLogger.logDebug("**************onRequestSendAccessibilityEvent**********");
                    // Returning true lets a child's event request carry on upward instead of being
                    // dropped here.
                    return true;
                }
            });
        }
    }

    // 更新top上的审核未通过文案
    private void updateNotOpenTopTip() {
        // Retail pois always take the else branch and keep the plain audit status text.
        if (GrayControlService.isOpen(4) && !PoiLicenseHelper.isRetailPoi()) {
            mAuditStatus.setVisibility(View.GONE);
            if (mNotOpenLy == null) {
                // A ViewStub can be inflated only once, so the inflated view is cached and reused
                // on later calls.
                mNotOpenLy = mNotOpenLyViewStub.inflate();
            }
            mNotOpenLy.setVisibility(View.VISIBLE);
            mBackOpenPage = (TextView) mNotOpenLy.findViewById(R.id.back_open_page);
            // setOnClickListener replaces any earlier listener, so repeated updates do not stack
            // click handlers.
            mBackOpenPage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterHelper.openBusinessGamification();
                    String poiId = UserCenter2.getPoiId();
                    Map<String, Object> map = new HashMap<>();
                    map.put("poi_id", poiId);
                    OceanBuilder.forPageWithIds(this, "c_waimai_e_t7f7vxw2",
                            "b_waimai_e_8o3bl5el_mc")
                            .withParams(map)
                            .build()
                            .reportClick();
                }
            });
            // The view report sends an empty string when no poi id is set.
            String poiId = UserCenter2.getPoiId() == null ? "" : UserCenter2.getPoiId();
            Map<String, Object> map = new HashMap<>();
            map.put("poi_id", poiId);
            OceanBuilder.forPageWithIds(this, "c_waimai_e_t7f7vxw2",
                    "b_waimai_e_8o3bl5el_mv")
                    .withParams(map)
                    .build()
                    .reportView();
        } else {
            mAuditStatus.setVisibility(View.VISIBLE);
            if (mNotOpenLy != null) {
                mNotOpenLy.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AppLogger.logInfo(TAG, "onNewIntent");
        // Handling stops here when the launch was marked illegal. The field starts as true.
        if (!mIsLegalLaunch) {
            AppLogger.logInfo(TAG, "MainActivity onNewIntent return  mIsLegalLaunch:" + mIsLegalLaunch);
            return;
        }
        // The handler reads this field, so it must be set before handleSchemeDispatch runs.
        pushIntentHandler.intent = intent;

        Intent newIntent = pushIntentHandler.handleSchemeDispatch();
        // A null result means there is nothing to route, and the activity keeps its current
        // intent.
        if (newIntent == null) {
            AppLogger.log("MainActivity onCreate newIntent == null");
            return;
        }
        boolean changePoi;
        try {
            changePoi = intent.getBooleanExtra("changePoi", false);
            if(tabManager != null){
                tabManager.handleIntent(intent);
            }
            if(changePoi) {
                // A poi switch drops stale preloaded data. Non-retail pois clear and reload the ad
                // home data, and retail pois release and re-preload the retail adapter.
                if(!PoiLicenseHelper.isRetailPoi()) {
                    AdHomePreloader.clearPreloadData();
                    AdHomePreloader.preloadMachData();
                }
                else {
                    RetailMachProPreloadAdapter retailMachProPreloadAdapter = AdapterManager.getInstance().getAdapterByKey(RetailMachProPreloadAdapter.class, "retail_mach_pro_preload_api");
                    retailMachProPreloadAdapter.release();
                    retailMachProPreloadAdapter.preload();
                }
            }
        }
        catch (Exception e) {
            // Any failure while reading extras or reloading preload data ends handling here, so
            // the today fragment never receives this intent.
            AppLogger.logExceptionTagged(TAG, e);
            return;
        }
        // The flag is copied onto the dispatched intent so later consumers see the same poi switch
        // as the incoming intent.
        newIntent.putExtra("changePoi", changePoi);
        Fragment todayFragment = tabManager.getFragment(TopTabType.TODAY);
        OrderApi.getOrder().dispatchNewIntent(todayFragment, newIntent);
        // The dispatched intent replaces the activity intent before extras are processed, so later
        // getIntent calls return it.
        setIntent(newIntent);
        processIntentExtra();
        if (changePoi) {
            if (mController != null) {
                mController.checkSyncReasons();
                updateScsEntryView();
            }
        }
        getChangeRemindInfo();
    }

    private void initImCount() {
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND,new Runnable() {
            @Override
            public void run() {
                IIM iim = AdapterManager.getInstance().findAdapter(IIM.class, true);
                iim.setSizeListener(new SizeChangeListener() {
                    @Override
                    public void onSizeChanged(final int imCount,
                                              final int otherCount) {
                        // Tab updates are posted to mHandler, which runs on the main looper,
                        // whatever thread delivers this callback.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Retail pois and gray-enabled accounts leave the IM tab
                                // untouched.
                                if (!PoiLicenseHelper.isRetailPoi() && !GrayStrategyManager.getInstance().isGrayEnabled()) {
                                    // A positive IM count shows the number without a dot. With no
                                    // IM messages, the count is cleared and a dot marks any other
                                    // pending items. For (3, 5) the tab shows 3, and for (0, 2) it
                                    // shows only the dot.
                                    if (imCount > 0) {
                                        tabManager.updateTabCount(TopTabType.IM, imCount);
                                        tabManager.updateTabBadge(TopTabType.IM, false);
                                    }
                                    else {
                                        tabManager.updateTabCount(TopTabType.IM, 0);
                                        tabManager.updateTabBadge(TopTabType.IM, otherCount > 0);
                                    }
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    private void refreshTopTipList() {
        // The tip list may not be created yet, and then the refresh is skipped.
        if (mLlToptiplist != null) {
            mLlToptiplist.onTipChanged(getNetWorkTag(), false);
        }
    }

    private void reportTabClick(int id){
        String cid, bid;
        switch (id) {
            case 1:
                cid = "30009998";
                bid = "click_top_tab_find";
                break;
            case 2:
                cid = "30009997";
                bid = "click_top_tab_poi";
                break;
            case 3:
                cid = "30009996";
                bid = "click_top_tab_setting";
                break;
            // Ids other than 1 to 3 are reported as the today tab.
            case 0:
            default:
                cid = "30009999";
                bid = "click_top_tab_today";
                break;
        }
        String tabTag = tabManager.getCurrentTabTag();
        SeedManager.getInstance().seedStore.savePmLog(cid, bid, "click", tabTag);
    }
}
