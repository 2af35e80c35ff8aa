package com.sankuai.meituan.meituanwaimaibusiness.modules.main;
import android.content.Intent;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.ViewStub;
import android.widget.ImageView;

import butterknife.BindView;
import com.meituan.android.paladin.Paladin;
import com.meituan.metrics.TagsProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.keepalive.wrapper.KeepAliveManager;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.ad.utils.PoiAdHomeUtils;
import com.sankuai.meituan.meituanwaimaibusiness.control.push.PushUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.request.FetchPromotionRedPoint;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.request.PromotionRedPointData;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening.AuditStatusLoader;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.DemotionApi;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.EmgcyCheckApi;
import com.sankuai.meituan.meituanwaimaibusiness.ui.view.CommonScsEntryFloatView;
import com.sankuai.meituan.meituanwaimaibusiness.ui.view.VoiceFloatView;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.waimai.foundation.core.base.activity.IdentifierProvider;
import com.sankuai.waimai.touchmatrix.rebuild.biz.TMatrixBizProvider;
import com.sankuai.wme.PageCaptureSource;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.data.voicebroadcast.VoicePushInfo;
import com.sankuai.wme.ocean.Ocean;
import com.sankuai.wme.orderapi.ActivityResultHandler;
import com.sankuai.wme.orderapi.GuideView2;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.tip.TipListView;
import com.sankuai.wme.tts.interceptor.VoiceBroadcastTtsManager;
import com.sankuai.wme.utils.AppLogger;

import io.flutter.embedding.android.DrawableSplashScreen;
import io.flutter.embedding.android.SplashScreen;
import io.flutter.embedding.android.SplashScreenProvider;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Main screen activity; it also implements the splash, guide, result-handler, audit-status,
 * metrics-tag and page-capture interfaces listed here.
 */
public class MainActivity extends BaseActivity implements ActivityResultHandler, AuditStatusLoader
        .AuditStatusListener, TagsProvider, SplashScreenProvider, GuideView2, TMatrixBizProvider, IdentifierProvider,
        PageCaptureSource {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG;
    public static       String noDisturbValue;
    public static       String poiNoDisturbData;
    public static       String allNoDisturbData;
    public static       boolean isShowSelfStart;

    public CommonScsEntryFloatView mCommonScsEntryView;
    public VoiceFloatView mVoiceView;
    @BindView(2131495804)
    public ViewStub mVoiceViewStub;

    @Override
    public SplashScreen provideSplashScreen() {
        // The third argument is the Flutter splash crossfade duration in milliseconds, so the
        // loading drawable fades out over 500 ms.
        return new DrawableSplashScreen(getResources().getDrawable(Paladin.trace(R.drawable.common_base_ui_loading)),
                ImageView.ScaleType.CENTER, 500L);
    }

    /**
     * Each tip is set only if the list already contains its id, and nothing is shown until
     * refreshTips at the end applies all changes together.
     */
    private static void updateView(TipListView tipListView, String dataDetail, boolean isVisible) {

        if (tipListView.containsTip(128)) {
            String lastDemotionContext1 = DemotionApi.lastContext;
            boolean isDisplay1 = !(TextUtils.isEmpty(lastDemotionContext1));
            tipListView.setTip(128, "系统消息", lastDemotionContext1, 0, isDisplay1);
        }

        if (tipListView.containsTip(4)) {
            String emgcyTip = EmgcyCheckApi.emgcyTip;
            boolean isDisplay2 = !(TextUtils.isEmpty(emgcyTip));
            tipListView.setTip(4, emgcyTip, null, 0, isDisplay2);
        }

        if (tipListView.containsTip(8)) {
            //自动接单插件未正常运行时提醒
            tipListView.setTip(8, "自动接单异常", "未授权应用使用通知使用权", 2,
                    !KeepAliveManager.isKeepAliveActive(AppEnv.getAppContext())
                            && OrderApi.getAutoAcceptHelper().isAutoAcceptOn());
        }

        if (tipListView.containsTip(64)) {
            PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
            if (poiInfo != null) {
                final boolean isDisplay = poiInfo.showBindBankCardSwitch;
                // Button text is "去绑定" only when bindBankCardStatus is exactly 1; every other
                // value gets "去修改".
                final String tipButtonText = poiInfo.bindBankCardStatus == 1 ? "去绑定" : "去修改";
                tipListView.setTipWithButton(64, poiInfo.showBindBankCardNoticeTitle, poiInfo
                        .showBindBankCardNoticeContent, 2, tipButtonText, isDisplay);
            }
        }


        if (tipListView.containsTip(256)) {
            PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
            if (poiInfo != null) {
                boolean isDisplay = false;
                // The all-device value is checked before the per-shop value, so it wins if both
                // match. allNoDisturbData and poiNoDisturbData must be non-null here or equals
                // throws; noDisturbValue may be null.
                if (allNoDisturbData.equals(noDisturbValue)) {
                    isDisplay = true;
                } else if (poiNoDisturbData.equals(noDisturbValue)) {
                    // For the per-shop value, the tip shows unless status is 1 and subStatus is 0.
                    isDisplay = poiInfo.status != 1L || poiInfo.subStatus != 0L;
                    //零售商家开启免打扰不再展示
                    if (PoiLicenseHelper.isRetailPoi()) {
                        isDisplay = false;
                    }
                }

                tipListView.setTipWithButton(256, "铃声播报异常", "需注意，当前手机已开启铃声免打扰",
                        2, "去修改", isDisplay);
            }
        }

        if (tipListView.containsTip(512)) {
            tipListView.setTipWithButton(512, "重要信息提醒", "自启动管理设置中请将自动管理改为手动管理", 2,
                    "查看教程", isShowSelfStart);
        }
        if (tipListView.containsTip(1)) {
            tipListView.setTip(1, "网络连接异常",
                    AppEnv.getApplication().getString(R.string.network_error_hint),
                    0, OrderApi.getNetworkMonitor().isNetworkError());
        }

        tipListView.refreshTips();
    }

    private void checkPackage() {
        // Debug-only guard: the literal must match the runtime class name, so moving or renaming
        // this class, or running a subclass, throws at once.
        if (AppEnv.isDebug() && !"com.sankuai.meituan.meituanwaimaibusiness.modules.main.MainActivity".equals(getClass()
                .getName())) {
            throw new RuntimeException("check com.sankuai.meituan.meituanwaimaibusiness.modules.main" +
                    ".MainActivity when you moved MainActivity");
        }
    }



    private void parseRefreshTabData(Intent intent) {
        if (intent != null && intent.hasExtra("data")) {
            final String data = intent.getStringExtra("data");
            AppLogger.info(TAG, "refreshTabBadge data = " + data);
            if (!TextUtils.isEmpty(data)) {
                // The split uses "\\|" because split takes a regex. "order|3" gives tab "order"
                // with badge "3". "a|" leaves one segment and is ignored, while "a|b|" is accepted
                // because trailing empty strings are dropped.
                final String[] segments = data.split("\\|");
                if (segments.length == 2) {
                    final String tabName = segments[0];
                    final String tabBadge = segments[1];
                    updateTabBadge(tabName, tabBadge);
                }
            }
        }
    }

    private void parseRefreshTabDataFromRewardCenter(Intent intent) {
        if (intent != null && intent.hasExtra("data")) {
            final String data = intent.getStringExtra("data");
            AppLogger.info(TAG, "refreshTabBadge data from reward center = " + data);
            if (!TextUtils.isEmpty(data)) {
                try {
                    JSONObject object = new JSONObject(data);
                    // getInt throws if the key is missing or not a number, and that case is only
                    // logged. Any number other than 1 clears the "mine" badge.
                    final boolean isShow = object.getInt("isHasAward") == 1;
                    updateTabBadge("mine", isShow ? "1" : "0");
                } catch (JSONException e) {
                    AppLogger.error(TAG, e);
                }
            }
        }
    }


    private void releaseVoiceBroadcast() {
        // The manager is only released if the voice view was ever inflated.
        if (mVoiceView != null) {
            VoiceBroadcastTtsManager.getInstance().release();
            VoiceBroadcastTtsManager.getInstance().removeCallBack(mVoiceView);
        }
    }

    public void handleVoiceMsg(VoicePushInfo voicePushInfo) {
        AppLogger.info(TAG, "onReceivePushInfo  " + voicePushInfo.id + " isFinishing  = " + (isFinishing()));
        // Nothing plays unless the IM ring is enabled and the activity is not finishing.
        if (!(PushUtil.isImRingEnabled() && !isFinishing())) {
            return;
        }
        // A ViewStub can be inflated only once, so the inflated view is cached and reused.
        if (mVoiceView == null) {
            mVoiceView = (VoiceFloatView) mVoiceViewStub.inflate();
        }
        mVoiceView.play(voicePushInfo);
        handleVoiceConflictScs();
    }

    private void handleVoiceConflictScs() {
        // Runs only while the service entry is attached as a window view.
        if (mCommonScsEntryView != null && mCommonScsEntryView.isAttachedToWindow()) {
            Rect scsRect = new Rect();
            if (mVoiceView == null) {
                mVoiceView = (VoiceFloatView) mVoiceViewStub.inflate();
            }
            mVoiceView.getGlobalVisibleRect(scsRect);
            int[] locInWindows = new int[2];
            mVoiceView.getLocationOnScreen(locInWindows);
            int voiceTop = locInWindows[1];
            int voiceHeight = mVoiceView.getHeight();
            //客服入口与语音浮层重叠时上移客服入口
            if (scsRect.intersect(mCommonScsEntryView.layoutParams.x, mCommonScsEntryView.layoutParams.y,
                    mCommonScsEntryView.layoutParams.x + mCommonScsEntryView.viewWidth,
                    mCommonScsEntryView.layoutParams.y + mCommonScsEntryView.viewHeight + 20)) {
                // The entry moves above the voice view's top by its own height plus half the voice
                // height. For example, voiceTop 1500, entry height 100 and voice height 200 give y
                // = 1300.
                mCommonScsEntryView.layoutParams.y = voiceTop - mCommonScsEntryView.viewHeight - voiceHeight / 2;
                mCommonScsEntryView.windowManager.updateViewLayout(mCommonScsEntryView,
                        mCommonScsEntryView.layoutParams);
            }
        }
    }

    private void refreshPromotionTabRedPoint(Intent intent) {
        if (intent != null && intent.hasExtra("data")) {
            final String data = intent.getStringExtra("data");
            AppLogger.info(TAG, "refreshPromotionTabRedPoint data = " + data);
            if (!TextUtils.isEmpty(data)) {
                try {
                    JSONObject object = new JSONObject(data);
                    // getBoolean throws if "show" is missing, and that case is only logged.
                    updatePromotionRedPoint(object.getBoolean("show"));
                } catch (JSONException e) {
                    AppLogger.error(TAG, e);
                }
            }
        }
    }

    /**
     * 接口获取促销任务拖，红点
     */
    private void getPromotionTabData() {
        if (PoiLicenseHelper.isRetailPoi()) {
            return;
        }
        //不显示推广中心拖 不获取红点
        if (!PoiAdHomeUtils.isAdHomeEnabled()) {
            return;
        }
        FetchPromotionRedPoint adHomeRerPoint = WMNetwork.getService(FetchPromotionRedPoint.class);
        WMNetwork.request(adHomeRerPoint.fetchPromotionRedPointData(), new ResponseSubscriber() {
            @Override
            public final void onSuccess(@NonNull BaseResponse baseResponse) {
                PromotionRedPointData redPointRes = (PromotionRedPointData) baseResponse;
                if (redPointRes.data != null) {
                    // Only a value of exactly 1 shows the red point.
                    boolean show = ((PromotionRedPointData) redPointRes.data).show == 1;
                    updatePromotionRedPoint(show);

                    String poiId = safeGetPoiId();
                    Map<String, Object> params = new HashMap<>();
                    params.put("poi_id", poiId);
                    // The "mrn" home type swaps both ids and adds no page_mode. "mach" and any
                    // other type keep the default page id and add page_mode instead.
                    String moduleId = show ? "b_waimai_e_jpaj2gc6_mv" : "b_waimai_e_at7nuh1v_mv";
                    String pageId = "c_waimai_e_kc1286zu";
                    if (PoiAdHomeUtils.isCurrentAdHomeType("mrn")) {
                        moduleId = show ? "b_waimai_e_08gglsko_mv" : "b_waimai_e_pisto5fo_mv";
                        pageId = "c_waimai_e_51zb1syg";
                    } else if (PoiAdHomeUtils.isCurrentAdHomeType("mach")) {
                        params.put("page_mode", "mach");
                    } else {
                        params.put("page_mode", "h5");
                    }
                    Ocean.forPageWithIds(MainActivity.this, pageId, moduleId)
                            .withParams(params)
                            .build()
                            .report();
                }
            }
        }, getNetWorkTag());
    }

    /**
     * Never returns null, so the poi_id report parameter is an empty string when no shop id is
     * set.
     */
    public String safeGetPoiId() {
        if(UserCenter2.getPoiId() != null){
            return UserCenter2.getPoiId();
        }else{
            return "";
        }
    }
}
