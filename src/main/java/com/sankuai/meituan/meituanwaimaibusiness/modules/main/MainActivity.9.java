package com.sankuai.meituan.meituanwaimaibusiness.modules.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.meituan.android.paladin.Paladin;
import com.meituan.metrics.TagsProvider;
import com.sankuai.meituan.keepalive.wrapper.KeepAliveManager;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening.AuditStatusLoader;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening.MiniAuditInformationOpeningGuideActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening.WmPoiAuditStatusVo;
import com.sankuai.meituan.meituanwaimaibusiness.util.DialogUtils;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.waimai.foundation.core.base.activity.IdentifierProvider;
import com.sankuai.waimai.touchmatrix.rebuild.biz.TMatrixBizProvider;
import com.sankuai.wme.PageCaptureSource;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.manager.BaseTopTabManager;
import com.sankuai.wme.baseui.manager.TopTabType;
import com.sankuai.wme.im.model.IMSwitchGetRequestBuilder;
import com.sankuai.wme.im.model.IMSwitchResponse;
import com.sankuai.wme.mainapi.IRetailMain;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.orderapi.ActivityResultHandler;
import com.sankuai.wme.orderapi.GuideView2;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.tip.Tip;
import com.sankuai.wme.tip.TipListView;
import com.sankuai.wme.tip.TipManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.ToastUtils2;

import de.greenrobot.event.EventBus;
import io.flutter.embedding.android.SplashScreenProvider;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity implements ActivityResultHandler, AuditStatusLoader.AuditStatusListener,
        TagsProvider, SplashScreenProvider, GuideView2, TMatrixBizProvider, IdentifierProvider, PageCaptureSource {

    public static final String TAG;

    /**
     * Only called for results that come back with RESULT_OK.
     */
    public PreferenceManager.OnActivityResultListener mActivityResultListener;

    @BindView(R.layout.adapter_open_hours_delete)
    public TextView mAuditStatus;

    public Fragment mLastCheckFragment;

    public TipListView mLlToptiplist;

    public View mNotOpenLy;

    @BindView(R.layout.retail_view_analyse_result_radio)
    public RelativeLayout mRetailRestaurantAnchor;

    public TipManager.TipCountListener mTipDataChangeListener;

    public PowerManager.WakeLock mWakeLock;

    public BaseTopTabManager tabManager;

    /**
     * Set by the audit loader or by the code 1000 result. A non-empty poiDisplay overrides the
     * status text.
     */
    public WmPoiAuditStatusVo mWmPoiAuditStatusVo = null;

    /**
     * When false, onStop returns early and skips all teardown.
     */
    public boolean mIsLegalLaunch = true;

    /**
     * 上报顶部提示条的曝光，remind_type 为各提示类型以逗号拼接
     */
    public void reprotFloatViewShow() {
        List<Tip> tipListData = mLlToptiplist.getTipListData();
        StringBuilder builder = new StringBuilder();
        if (!CollectionUtil.isEmpty(tipListData)) {
            // For tips with types 1 and 3 this gives "1,3". An empty or null list still reports an
            // empty remind_type.
            int size = tipListData.size();
            for (int i = 0; i < size; i++) {
                Tip tip = tipListData.get(i);
                if (tip != null) {
                    builder.append(tip.type);
                    if (i != size - 1) {
                        builder.append(",");
                    }
                }
            }
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("remind_type", builder.toString());
        OceanBuilder.create(this, "c_waimai_e_xiv1bp1v", "b_waimai_e_zxsuma0f_mv").withValLab(map).moduleView().send();
    }

    @Override
    public void onStop() {
        super.onStop();
        AppLogger.logError(TAG, "MainActivity onStop ");
        //反注册全局监听
        if (!mIsLegalLaunch) {
            AppLogger.logInfo(TAG, "MainActivity onStop mIsLegalLaunch:" + mIsLegalLaunch);
            return;
        }
        if (mLlToptiplist != null) {
            mLlToptiplist.removeMainTabGlobalListener(mTipDataChangeListener);
        }
        //反注册所有监听
        OrderApi.getOrderOperations().unregisterListeners();
        //上报 seed 日志
        SeedManager.getInstance().uploadSeedLog(getApplicationContext());
        //停止轮询
        OrderApi.getOrder().stopPolling();
        OrderApi.getPolling().stop();
    }

    /**
     * 未忽略电池优化时，弹出系统设置请求忽略电池优化
     */
    private void closeBatteryOptimize() {
        String pkgName = getApplication().getPackageName();
        Intent intent = new Intent();
        try {
            PowerManager powerManager = (PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE);
            // isIgnoringBatteryOptimizations exists only from API 23 (M), so older systems neither
            // prompt nor log.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                boolean isIgnore = true;
                // A null PowerManager counts as already ignoring, so no prompt is shown and "0" is
                // logged.
                if (powerManager != null) {
                    isIgnore = powerManager.isIgnoringBatteryOptimizations(pkgName);
                }
                if (!isIgnore) {
                    intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    intent.setData(Uri.parse("package:" + pkgName));
                    startActivity(intent);
                    AppLogger.logError(TAG, "允许后台运行弹窗");
                }
                // The last value logged is "1" when the settings prompt was launched and "0"
                // otherwise.
                SeedManager.getInstance().seedLogger.saveLog("70000013", "ignore_battery", Build.MANUFACTURER, "", isIgnore ? "0" : "1");
            }
        } catch (Exception e) {
            AppLogger.logExceptionWithTag(TAG, e);
            AppLogger.logError(TAG, "允许后台运行弹窗--异常");
            SeedManager.getInstance().seedLogger.saveLog("70000020", "pw_exception", "", this.getClass().getSimpleName());
        }
    }


    @Override
    public void setOnActivityResultListener(PreferenceManager.OnActivityResultListener activityResultListener) {
        mActivityResultListener = activityResultListener;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Retail stores get every result first, whatever the request or result code.
        if (PoiLicenseHelper.isRetail()) {
            IRetailMain retailMain = AdapterManager.getInstance().getAdapter(IRetailMain.class);
            if (retailMain != null) {
                retailMain.onActivityResult(requestCode, resultCode, data);
            }
        }
        if (requestCode == 1300) {
            boolean active = KeepAliveManager.isKeepAliveActive(this);
            ToastUtils2.showToast(MainActivity.this, getString(active ? R.string.authorization_success : R.string.authorization_fail));
            //通知保活授权状态变更
            EventBus.getDefault().post(new Tip(8, !active));
        }
        // Codes 1300, 100 and 1000 are handled before the RESULT_OK check, so they run even when
        // the user cancels. Code 1000 refreshes today's orders on any result and reads the audit
        // extra only on RESULT_OK.
        if (requestCode == 100 || requestCode == 1000) {
            Fragment todayFragment = tabManager.getFragment(TopTabType.TODAY);
            OrderApi.getOrder().refreshTodayOrders(todayFragment);
        }
        // Everything below, including the forwarded listener and the services tab, sees only
        // successful results.
        if (resultCode != RESULT_OK) {
            return;
        }
        AppLogger.logDebug("Captcha verify success now loader history Order again from MainActivity");
        if (mActivityResultListener != null) {
            mActivityResultListener.onActivityResult(requestCode, resultCode, data);
        }

        //Audit更新
        if (requestCode == 1000
                && null != data) {
            Serializable objSer = data.getSerializableExtra("wmPoiAuditStatusVo");
            if (objSer != null && objSer instanceof WmPoiAuditStatusVo) {
                mWmPoiAuditStatusVo = (WmPoiAuditStatusVo) objSer;
                bindAuditInfoFloater();
            }
        }
        if (requestCode == 10000 || requestCode == 10001) {
            Fragment servicesFragment = tabManager.getFragment(TopTabType.SERVICES);
            if (servicesFragment != null) {
                servicesFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
        if (requestCode == 1003) {
            selectPage(24);
        }
    }

    @Override
    public void onLoadCompelete(WmPoiAuditStatusVo wmPoiAuditStatusVo) {
        this.mWmPoiAuditStatusVo = wmPoiAuditStatusVo;

        // With a null result the field is cleared, but the floater is left in whatever state it
        // already had.
        if (null == this.mWmPoiAuditStatusVo) {
            return;
        }

        //初始化页面，根据Audit状态显示
        bindAuditInfoFloater();
    }

    /**
     * 根据审核信息设置浮层
     */
    private void bindAuditInfoFloater() {
        // 零售系统不展示开店浮层
        if (PoiLicenseHelper.isRetail()) {
            hideOpenRestaurantView();
            return;
        }
        mRetailRestaurantAnchor.setVisibility(View.GONE);
        // Valid value 1, or no current store, hides the floater. Only 3 (passed) and 2 (in review)
        // keep it visible.
        if (null == PoiManager.getInstance().getPoi() || UserCenter2.getValid() == 1) {
            hideOpenRestaurantView();
            return;
        }


        int status = UserCenter2.getValid();
        mAuditStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, MiniAuditInformationOpeningGuideActivity.class);
                // The result returns to onActivityResult with code 1000, which refreshes today's
                // orders and rebinds with the returned audit status.
                MainActivity.this.startActivityForResult(intent, 1000);
            }
        });
        String poiStatus = "";
        if (status == 3) {
            mAuditStatus.setBackgroundDrawable(getResources().getDrawable(Paladin.trace(R.drawable.bg_audit_passed_background)));
            poiStatus = getString(R.string.poi_status_ready_on);
            updateNotOpenTopTip();
        } else if (status == 2) {
            mAuditStatus.setBackgroundDrawable(getResources().getDrawable(Paladin.trace(R.drawable.bg_audit_in_review_background)));
            poiStatus = getString(R.string.poi_status_prepare);
            updateNotOpenTopTip();
        } else {
            //其他状态，隐藏开店浮层
            hideOpenRestaurantView();
        }

        // A non-empty poiDisplay from the server replaces the locally chosen status text. In the
        // hidden branch the text is still set, but it is not visible.
        if (null != mWmPoiAuditStatusVo && !TextUtils.isEmpty(mWmPoiAuditStatusVo.poiDisplay)) {
            mAuditStatus.setText(getString(R.string.poi_status) + mWmPoiAuditStatusVo.poiDisplay);
        } else {
            mAuditStatus.setText(getString(R.string.poi_status) + poiStatus);
        }
    }

    @Override
    public Map<String, Object> getTags(String arg) {
        //页面维度的主动判断添加keytag
        Map<String, Object> finalMap = new HashMap<>();
        //处理order设置tag
        Map<String, Object> orderKeyTags = OrderApi.getOrderOperations().getKeyTags();
        if (!CollectionUtil.isEmpty(orderKeyTags)) {
            finalMap.putAll(orderKeyTags);
        }
        if (mLastCheckFragment instanceof TagsProvider) {
            TagsProvider fragmentProvider = (TagsProvider) mLastCheckFragment;
            Map<String, Object> fragmentKeyTags = fragmentProvider.getTags(arg);
            // Fragment tags are added after order tags, so the fragment's value wins when both use
            // the same key.
            finalMap.putAll(fragmentKeyTags);
        }
        return finalMap;
    }

    /**
     * 保持屏幕常亮
     */
    private void keepScreen() {
        // The isHeld check stops a second acquire while a session is held, so one releaseScreen
        // call is enough to let the screen turn off.
        if (mWakeLock != null && !mWakeLock.isHeld()) {
            //新订单时的接单开关
            boolean orderAcceptOpen = (OrderApi.getOrderAutoAccept().isAcceptConditionMet()
                    && OrderApi.getOrderAutoAccept().isSwitchOn());
            if (orderAcceptOpen) {
                mWakeLock.acquire();
            }
        }
        AppLogger.logInfo(TAG, "keepScreen current accept order accept condition:" + OrderApi.getOrderAutoAccept().isAcceptConditionMet() +
                ",switch:" + OrderApi.getOrderAutoAccept().isSwitchOn());
    }

    /**
     * 释放屏幕常亮
     */
    private void releaseScreen() {
        // Releasing a wake lock that is not held throws a RuntimeException, so release only when
        // isHeld is true.
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
    }

    private void hideOpenRestaurantView() {
        // mNotOpenLy may be null, but mAuditStatus is used without a check and must already be
        // bound.
        if (mNotOpenLy != null) {
            mNotOpenLy.setVisibility(View.GONE);
        }
        mAuditStatus.setVisibility(View.GONE);
    }

    // 通过反射启动系统的 FinalizerWatchdogDaemon 与 FinalizerDaemon
    private void startFinalizerDaemons() {
        try {
            Class Daemons_class = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");
            Field INSTANCE_field = Daemons_class.getDeclaredField("INSTANCE");
            INSTANCE_field.setAccessible(true);
            Object INSTANCE_obj = INSTANCE_field.get(null);
            // The start and stop methods are looked up on the superclass of the INSTANCE object's
            // class. Any failure, such as a missing class or method on this runtime, is only
            // logged at debug level.
            Class INSTANCE_class = INSTANCE_obj.getClass().getSuperclass();
            Method start = INSTANCE_class.getDeclaredMethod("start");
            start.invoke(INSTANCE_obj);

            Class Daemons_class1 = Class.forName("java.lang.Daemons$FinalizerDaemon");
            INSTANCE_field = Daemons_class1.getDeclaredField("INSTANCE");
            INSTANCE_field.setAccessible(true);
            INSTANCE_obj = INSTANCE_field.get(null);
            INSTANCE_class = INSTANCE_obj.getClass().getSuperclass();
            start = INSTANCE_class.getDeclaredMethod("start");
            start.invoke(INSTANCE_obj);
        } catch (Exception e) {
            AppLogger.logDebug(TAG, e.getMessage());
        }

    }

    // 通过反射停止系统的 FinalizerWatchdogDaemon 与 FinalizerDaemon
    private void stopFinalizerDaemons() {
        try {
            Class Daemons_class = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");
            Field INSTANCE_field = Daemons_class.getDeclaredField("INSTANCE");
            INSTANCE_field.setAccessible(true);
            Object INSTANCE_obj = INSTANCE_field.get(null);
            Class INSTANCE_class = INSTANCE_obj.getClass().getSuperclass();
            Method start = INSTANCE_class.getDeclaredMethod("stop");
            start.invoke(INSTANCE_obj);

            Class Daemons_class1 = Class.forName("java.lang.Daemons$FinalizerDaemon");
            INSTANCE_field = Daemons_class1.getDeclaredField("INSTANCE");
            INSTANCE_field.setAccessible(true);
            INSTANCE_obj = INSTANCE_field.get(null);
            INSTANCE_class = INSTANCE_obj.getClass().getSuperclass();
            start = INSTANCE_class.getDeclaredMethod("stop");
            start.invoke(INSTANCE_obj);
        } catch (Exception e) {
            AppLogger.logDebug(TAG, e.getMessage());
        }
    }

    private void checkShowIMGuideDialog() {
        final PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        // Skip when there is no store info or the activity is finishing, so the dialog is never
        // shown on a closing window.
        if (poiInfo == null || isFinishing()) {
            return;
        }
        // The flag is kept per store through wmPoiId, so each store shows the guide at most once.
        boolean isPop = SpManager.clearObservers().getBoolean("key_im_guide_dialog" + poiInfo.wmPoiId, false);
        // Also returns early when poiInfo.isNotFoodCateOrOpen() is true.
        if (isPop || poiInfo.isNotFoodCateOrOpen()) {
            return;
        }

        //拉取 IM 开关，开关关闭时弹出 IM 引导弹窗，且只弹一次
        ResponseSubscriber<IMSwitchResponse> subscriber = new ResponseSubscriber<IMSwitchResponse>() {
            @Override
            public void onSuccess(IMSwitchResponse imSwitchResponse) {
                if (imSwitchResponse != null
                        && imSwitchResponse.data != null) {
                    if (imSwitchResponse.data.poiImSwitch == 0) {
                        // The flag is written before the dialog is shown, so it is not shown again
                        // even if the dialog is dismissed right away. A failed or empty response
                        // leaves the flag unset, so the check runs again next time.
                        SpManager.clearObservers().putBoolean("key_im_guide_dialog" + poiInfo.wmPoiId, true);
                        DialogUtils.showImFunctionDialog(MainActivity.this);
                    }
                }
            }
        };
        WMNetwork.sendRequest(WMNetwork.getService(IMSwitchGetRequestBuilder.class).request(), subscriber, getNetWorkTag());
    }
}
