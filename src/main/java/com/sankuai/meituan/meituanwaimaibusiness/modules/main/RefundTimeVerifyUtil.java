/*
 * Decides when the app checks the refund time and shows the refund image alert.
 * registerActivityCallback counts started activities; when a start finds the count at zero (the
 * app comes to the foreground), it runs checkRefundTime, whose loaded records go to
 * RefundTimeVerifyAction. Unless the started screen is SplashActivity, it also runs
 * fetchRefundImg, whose response goes to RefundImgCallback. That callback uses syncReadCount and
 * showCustomAlert, which broadcasts the chosen image's fields and bumps its read count.
 * RefundImgClickListener reports clicks on an image and opens its link with the router that
 * matches the link prefix.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.view.View;

import com.sankuai.meituan.meituanwaimaibusiness.modules.main.request.GetRefundImgRequestBuilder;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.request.RefundImgResponse;
import com.sankuai.meituan.meituanwaimaibusiness.mrn.rnbridge.pagerouter.FlutterPageRouterUtil;
import com.sankuai.meituan.meituanwaimaibusiness.mrn.rnbridge.pagerouter.MrnPageRouter;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.PoiCategoryChecker;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.knb.KnbNavigator;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.BroadcastUtil;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.ObjectIdentity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 核验是否需要弹出自定义弹窗
 * <p>
 * 基于{@link ActivityStackTracker}
 */
public final class RefundTimeVerifyUtil {
    public static final String TAG = "RefundTimeVerifyUtil";
    // 单PoiID最大显示次数
    public static final int MAX_READ_COUNT = 3;
    /**
     * Static count of started but not yet stopped activities, shared by the lifecycle callback
     * below and kept from going below zero by it.
     */
    public static int activityCount;

    public static int getActivityCount() {
        return activityCount;
    }

    public static int setActivityCount(int activityCount) {
        RefundTimeVerifyUtil.activityCount = activityCount;
        return activityCount;
    }

    /**
     * Post-decrement, so this returns the value before the change; the callers here ignore the
     * result.
     */
    public static int decrementActivityCount() {
        return activityCount--;
    }

    public static int incrementActivityCount() {
        return activityCount++;
    }

    /**
     * If the user is logged in, this loads the saved RefundTimeSPModel list asynchronously;
     * otherwise it emits null, which the action treats as nothing to check.
     */
    public static void checkRefundTime(Context context, String tag) {
        RefundTimeVerifyAction action = new RefundTimeVerifyAction(context, tag);
        Observable.just(0)
                .subscribeOn(Schedulers.computation()) // 查询及核验需要切换线程
                .flatMap(param ->
                        UserCenter2.isLogin() ? SpManager.getInstance().loadListAsync(RefundTimeSPModel.class) :
                                Observable.just(null)
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(action);
    }

    /**
     * Requires a logged-in user and POI category 1. The stored time defaults to -1 when never
     * written. Non-test users fetch only if that time is not on the server's current day, so a
     * normal account fetches at most once per server day after a successful fetch with data.
     */
    public static void fetchRefundImg(Context context, String tag) {
        if (!UserCenter2.isLogin()) {
            return;
        }

        if (!PoiCategoryChecker.isPoiCategory(1)) {
            return;
        }

        long updateTime = SpManager.getInstance().getLong("key_refund_img_update_time", -1L);
        if (isTestUser() || !TimeUtil2.isSameDayAsServer(updateTime)) {
            fetchRefundImgSilently(context, tag);
        }
    }

    /**
     * Membership in a fixed set of usernames; this also lets RefundImgCallback ignore the read
     * limit.
     */
    private static boolean isTestUser() {
        final String username = AccountManager2.getInstance().getCurrentUser().username;
        return getTestUsernames().contains(username);
    }

    private static Set<String> getTestUsernames() {
        return new HashSet<>(Arrays.asList("sample_user_1", "sample_user_2", "sample_user_3", "sample_user_4",
                "sample_user_5", "sample_user_6"));
    }

    private static void fetchRefundImgSilently(Context context, String tag) {
        if (!PoiCategoryChecker.isPoiCategory(1)) {
            return;
        }
        RefundImgCallback callback = new RefundImgCallback(context, tag);
        WMNetwork.sendRequest(WMNetwork.getService(GetRefundImgRequestBuilder.class).request(), callback, tag);
    }

    private static void syncReadCountInList(List<RefundImgResponse.RefundImg> localImgList, RefundImgResponse.RefundImg newImg) {
        if (CollectionUtil.isEmpty(localImgList) || newImg == null) {
            return;
        }
        for (final RefundImgResponse.RefundImg img : localImgList) {
            if (img.info_id == newImg.info_id && img.readCount > 0) {
                newImg.readCount = img.readCount;
                return;
            }
        }
    }
    
    @UiThread
    private static void showCustomAlertOnUi(Context context, RefundImgResponse.RefundImg img, String tag) {
        Activity activity;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = ActivityStackTracker.getCurrentActivityIfIncluded();
        }

        if (activity == null || activity.isFinishing()) {
            return;
        }

        if (activity.getClass().getSimpleName().equals("SplashActivity")) {
            return;
        }

        final Map<String, Object> params = new HashMap<>();
        params.put("imageUrl", img.image);
        params.put("contentUrl", img.link_url);
        params.put("messageId", img.info_id);
        params.put("wmEPoiMsgId", img.wmEPoiMsgId);
        params.put("wmEMsgTraceId", img.wmEMsgTraceId);

        BroadcastUtil.sendMapBroadcast("waimai_e_flutter/custom_alert", params);
        img.readCount++;
    }

    public static boolean isTestAccount() {
        return isTestUser();
    }

    /**
     * A null context, as passed from the lifecycle callback, falls back to the tracked current
     * activity. Nothing is sent if there is no activity, if it is finishing, or if it is the
     * splash screen. readCount is incremented on the passed object after the broadcast, and
     * RefundImgCallback saves that object afterwards.
     */
    public static void showCustomAlert(Context context, RefundImgResponse.RefundImg img, String tag) {
        Activity activity;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = ActivityStackTracker.getCurrentActivityIfIncluded();
        }

        if (activity == null || activity.isFinishing()) {
            return;
        }

        if (activity.getClass().getSimpleName().equals("SplashActivity")) {
            return;
        }

        final Map<String, Object> params = new HashMap<>();
        params.put("imageUrl", img.image);
        params.put("contentUrl", img.link_url);
        params.put("messageId", img.info_id);
        params.put("wmEPoiMsgId", img.wmEPoiMsgId);
        params.put("wmEMsgTraceId", img.wmEMsgTraceId);

        BroadcastUtil.sendMapBroadcast("waimai_e_flutter/custom_alert", params);
        img.readCount++;
    }

    /**
     * Copies the first positive stored readCount whose info_id matches onto the new image. A
     * stored count of 0 leaves the server value unchanged.
     */
    public static void syncReadCount(List<RefundImgResponse.RefundImg> localImgList, RefundImgResponse.RefundImg newImg) {
        if (CollectionUtil.isEmpty(localImgList) || newImg == null) {
            return;
        }
        for (final RefundImgResponse.RefundImg img : localImgList) {
            if (img.info_id == newImg.info_id && img.readCount > 0) {
                newImg.readCount = img.readCount;
                return;
            }
        }
    }

    /**
     * 是否需要弹出自定义弹窗
     * 条件：
     * 1. 前台Activity数量为0（这个时候弹窗应该是第一个）
     * 2. 拉取RefundImg时类不为SplashActivity
     */
    public static void registerActivityCallback() {
        // In onActivityStarted, the check runs before the increment, so only the first start from
        // an empty count triggers it. For example, A starts (check runs, count 1), B starts (count
        // 2), A stops (1), B stops (0), and the next start checks again.
        final ActivityStackTracker.LifecycleCallbackAdapter callback = new ActivityStackTracker.LifecycleCallbackAdapter() {
            @Override
            public final void onActivityStarted(Activity activity) {
                if (getActivityCount() <= 0) {
                    setActivityCount(0);
                    checkRefundTime(activity, ObjectIdentity.getTag(activity));
                    if (!activity.getClass().getSimpleName().equals("SplashActivity")) {
                        // Null context and tag make showCustomAlert resolve the activity through
                        // ActivityStackTracker.
                        fetchRefundImg(null, null);
                    }
                }
                incrementActivityCount();
            }

            @Override
            public final void onActivityStopped(Activity activity) {
                super.onActivityStopped(activity);
                decrementActivityCount();
                if (getActivityCount() <= 0) {
                    setActivityCount(0);
                }
            }
        };
        ActivityStackTracker.addLifecycleCallback(callback);
    }

    /**
     * Selects which click event id RefundImgClickListener reports; TYPE_THREE only reports and
     * does not navigate.
     */
    static final class ClickType {
        public static final int TYPE_ONE = 1;
        public static final int TYPE_TWO = 2;
        public static final int TYPE_THREE = 3;

        public ClickType() {
        }
    }

    /**
     * RefundImg弹窗监听器
     */
    private final static class RefundImgClickListener implements View.OnClickListener {
        /**
         * The image whose link is opened, the ClickType value that selects the reported event, and
         * the tag used for the follow-up detail request.
         */
        public RefundImgResponse.RefundImg refundImg;
        public int type;
        public String sourceTag;

        private RefundImgClickListener(final RefundImgResponse.RefundImg refundImg, int type, final String sourceTag) {
            this.refundImg = refundImg;
            this.type = type;
            this.sourceTag = sourceTag;
        }

        @Override
        public final void onClick(final View view) {
            // Without a link, nothing happens, not even the click report.
            if (refundImg == null || refundImg.link_url == null) {
                return;
            }

            // 埋点
            String bId = "";
            // Any other type value reports with an empty event id.
            if (type == ClickType.TYPE_ONE) {
                bId = "b_ssdmcc84";
            } else if (type == ClickType.TYPE_TWO) {
                bId = "b_waimai_e_dnlothyu_mc";
            } else if (type == ClickType.TYPE_THREE) {
                bId = "b_waimai_e_nmp0kf7b_mc";
            }
            OceanBuilder oceanBuilder = OceanBuilder.forPageWithCid(view.getContext(), "c_uxfn0j8e");
            oceanBuilder.bid = bId;
            oceanBuilder.keys = new String[]{"wmb_pic_msg_id"};
            oceanBuilder.values = new Object[]{refundImg.info_id};
            oceanBuilder.build().reportClick();

            if (type == ClickType.TYPE_THREE) {
                return;
            }

            String gotoUrl = refundImg.link_url;
            // Navigation needs a live tracked activity, and the click is already reported even
            // when this returns. After routing, a detail request for the image's info_id is sent
            // under sourceTag.
            final Activity activity = ActivityStackTracker.getCurrentActivityIfIncluded();
            if (null == activity || activity.isFinishing()) {
                return;
            }

            // 弹窗短链
            if (gotoUrl.startsWith("itakeawaybiz://waimaieapi.meituan.com/mrn")) {
                // MRN
                MrnPageRouter.openUrl(activity, gotoUrl);
            } else if (gotoUrl.startsWith("itakeawaybiz://waimaieapi.meituan.com/mtf")) {
                // Flutter
                FlutterPageRouterUtil.routeUrl(activity, gotoUrl, -1, null);
            } else {
                // 钨丝
                KnbNavigator.openPage(view.getContext(), gotoUrl);
            }

            // 跳转后调用一次详情接口
            WMNetwork.sendRequest(WMNetwork.getService(GetRefundImgRequestBuilder.class).requestDetail(refundImg.info_id),
                    new ResponseSubscriber<StringResponse>() {
                        // The detail response is not read; success does nothing.
                        @Override
                        public void onSuccess(@NonNull StringResponse data) {
                        }
                    },
                    this.sourceTag);
        }
    }
}
