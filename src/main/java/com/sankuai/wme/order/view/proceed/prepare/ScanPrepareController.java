/*
 * Drives a fragment's scan and preparation-time header. It binds views from a root view, chooses
 * between a statistics panel and a plain scan entry, and shows a rotating strip of tip items. On
 * each resume it requests entrance info, and when data arrives it first rebuilds the tip strip and
 * then fills the statistics panel from the same object. Tip rotation is a self-reposting runnable
 * on the ViewSwitcher, which onStop cancels. A clicked cost-control tip stays hidden for a week
 * through a stored timestamp. Scan navigation passes through a camera-permission aspect, which
 * runs the routed jump via the around-closure.
 */
package com.sankuai.wme.order.view.proceed.prepare;

import android.Manifest;
import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspectj.annotation.PermissionCheck;
import com.sankuai.meituan.aspectj.aspect.PermissionAspect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.CommonGrayManager;
import com.sankuai.meituan.waimaib.account.GrayControlService;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.order.api.FoodPauseReasonService;
import com.sankuai.wme.order.api.WaitingDinnerOutEntranceInfoApi;
import com.sankuai.wme.order.base.OrderEventTracker;
import com.sankuai.wme.sp.SpHelper;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.RequestTagUtils;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Keep
public class ScanPrepareController implements LifecycleObserver {

    public static final String TAG = "ScanPrepareController";

    /**
     * SpHelper file name that pairs with the key below; saveClickControlTipTimestamp writes this
     * pair and canShownControlTip reads it.
     */
    private static final String PREF_FILE_NAME_BLANCE_CONTROL_TIP = "balance_control_tip_click_time";

    /**
     * 控费提示右边有箭头时，保存上一次点击其的时间，一周内不再展示该提示
     */
    private static final String PREF_KEY_BALANCE_CONTROL_TIP_CLICK_TIME =
            "balance_control_tip_last_click_timestamp";

    /**
     * 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms; the L suffix makes the last multiplication long.
     */
    private static final long MILLIS_IN_WEEK = 7 * 24 * 60 * 60 * 1000L;
    /**
     * 单次提示切换间隔时间
     */
    private static final int TIP_SWITCH_INTERVAL_MILIIS = 8000;
    /**
     * Static join-point part for navigationToScan; ajc$preClinit sets it once during class
     * initialisation, and each navigationToScan call reads it to build its JoinPoint.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Redirect holder read by the PatchProxy.isSupport guard at the top of each method; when that
     * guard holds, accessDispatch runs instead and the rest of the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These views are null until ButterKnife.bind runs in the constructor, and every method that
     * touches them assumes binding has already happened.
     */
    @BindView(R.id.statics_layout)
    public View staticsLayout;
    @BindView(R.id.promise_time)
    public TextView promiseTime;
    @BindView(R.id.temp_lack)
    public TextView recommendTime;
    @BindView(R.id.last_week_on_time_percent)
    public TextView lastWeekOnTimePercent;
    @BindView(R.id.last_week_abnormal_label)
    public TextView lastWeekAbnormalLabel;
    @BindView(R.id.promise_time_title)
    public TextView promiseTimeTitle;
    /**
     * Holds the tip items; updateSwitchTipView rebuilds its children, and the two runnables page
     * through them.
     */
    @BindView(R.id.need_prepare_tip_view_switcher)
    public ViewSwitcher tipViewSwitcher;

    @BindView(R.id.need_prepare_scan_cl_scan_layout)
    public View mNormalScan;

    @BindView(R.id.need_prepare_order_food_pause_btn)
    public View mNormalFoodPauseReport;

    /**
     * Supplies the Activity for inflation, routing and tracking, plus the getOrderCacheKey flag
     * that picks branches; some paths check it for null, but createTipItemView and the navigation
     * helpers need it non-null.
     */
    private NeedPrepareOrderFragment mBaseFragment;
    /**
     * Shows the next tip, then reposts itself every 8000 ms until stopTipSwitch removes it.
     */
    private Runnable switchTipRunnable;
    /**
     * Posted 1000 ms after each switch to move focus onto the text of the item now shown.
     */
    private Runnable focusRunnable;

    static {
        PaladinResolver.register("77a70b0ef0950c420e699d8415982539");
        // Runs inside the static block so ajc$tjp_0 is set before any navigationToScan call can
        // use it.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ScanPrepareController.java", ScanPrepareController.class);
        // Describes navigationToScan as a method-execution join point for the aspect; the string
        // arguments must match the real method's declaring class, parameter type, parameter name
        // and return type.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "navigationToScan",
                        "com.sankuai.wme.order.view.proceed.prepare.ScanPrepareController", "android.app.Activity",
                        "activity", "", "void"), 353);
    }

    public ScanPrepareController(NeedPrepareOrderFragment baseFragment, View rootView) {

        // When a redirect handles construction, the constructor returns before the runnables, the
        // bindings and the layout refresh are set up.
        if (PatchProxy.isSupport(new Object[]{baseFragment, rootView}, this, changeQuickRedirect, false, "f2f5a5775faf969472f11f2889f91287", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{baseFragment, rootView}, this, changeQuickRedirect, false, "f2f5a5775faf969472f11f2889f91287");
            return;
        }
        // The runnables are built before binding, but they only read tipViewSwitcher when they
        // run, and by then binding has set it; the null check covers a run while the field is
        // still unset.
        switchTipRunnable = new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "42a92c7826a40e5a9a35c5a78de1323a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "42a92c7826a40e5a9a35c5a78de1323a");
                    return;
                }
                if (tipViewSwitcher == null) {
                    return;
                }
                // showNext wraps from the last child back to the first, so with two items the
                // strip alternates between them.
                tipViewSwitcher.showNext();
                tipViewSwitcher.postDelayed(focusRunnable, 1000);
                // Reposting keeps the cycle going: one switch every 8000 ms, each followed 1000 ms
                // later by focusRunnable; only removeCallbacks in stopTipSwitch ends it.
                tipViewSwitcher.postDelayed(this, TIP_SWITCH_INTERVAL_MILIIS);
            }
        };
        focusRunnable = new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "84e71944ccf158a6e081ef5b680bed55", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "84e71944ccf158a6e081ef5b680bed55");
                    return;
                }
                if (tipViewSwitcher == null) {
                    return;
                }
                // The id looked up is the text view that createTipItemView places in each tip
                // item.
                TextView textView = tipViewSwitcher.getCurrentView().findViewById(R.id.id_fragment_dialog_waiting_dining_out_switcher_tip_txt);
                textView.requestFocus();
            }
        };
        this.mBaseFragment = baseFragment;
        // Binding must come before the listener below and before refreshScanLayout, because both
        // use bound views.
        ButterKnife.bind(this, rootView);
        staticsLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "b17c067e9bd31f078fae5d3937018b1b", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "b17c067e9bd31f078fae5d3937018b1b");
                    return;
                }
                // Tapping the statistics panel opens the preparation-time route with the
                // fragment's activity and records a click event.
                Router.getInstance().build("slaMakeFoodTime").navigate(baseFragment.getActivity());
                OceanTracker.event(baseFragment, "c_waimai_e_4fxki442", "b_waimai_e_qk6c6at3_mc").click().send();
            }
        });

        // Sets the initial choice between panel and scan entry before any entrance info arrives.
        refreshScanLayout();
    }

    public void refreshScanLayout() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1b3432652ddbaaf9206bbb041efc1983", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1b3432652ddbaaf9206bbb041efc1983");
            return;
        }

        LogUtils.log(TAG, "refreshScanLayout");
        // With module 2 enabled the statistics panel replaces the scan entry;
        // updateDinnerOutTimeView may later swap them back.
        if (GrayControlService.isModuleEnabled(2)) {
            staticsLayout.setVisibility(View.VISIBLE);
            mNormalScan.setVisibility(View.GONE);
        } else {
            staticsLayout.setVisibility(View.GONE);
        mNormalScan.setVisibility(View.VISIBLE);


            // In the scan branch, the food-pause button shows only when this gray flag is on, the
            // fragment exists and getOrderCacheKey returns false.
            if (CommonGrayManager.isGray("33385ef7-c33d-4e7d-a189-34b20a408f3d")) {
                if (mBaseFragment == null || mBaseFragment.getOrderCacheKey()) {
                    mNormalFoodPauseReport.setVisibility(View.GONE);
                } else {
                    mNormalFoodPauseReport.setVisibility(View.VISIBLE);
                    if (null != mBaseFragment.getActivity()) {
                        // The view event is sent on every refresh that shows the button, not once
                        // per screen.
                        OrderEventTracker.trackThrottledView(mBaseFragment.getActivity());
                    }
                    // setOnClickListener replaces the previous listener, so repeated refreshes do
                    // not stack handlers.
                    mNormalFoodPauseReport.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(View v) {
                            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "a9af1508d8691807eff41f27187e18b9", 4611686018427387906L)) {
                                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "a9af1508d8691807eff41f27187e18b9");
                                return;
                            }
                            // The dialog needs a BaseActivity host; with any other host the click
                            // is still tracked below, but no dialog opens.
                            if (mBaseFragment != null && mBaseFragment.getActivity() instanceof BaseActivity) {
                                FoodPauseReasonService.showReasonDialog((BaseActivity) mBaseFragment.getActivity());
                            }

                            if (mBaseFragment != null && null != mBaseFragment.getActivity()) {
                                OrderEventTracker.trackThrottledClick(mBaseFragment.getActivity());
                            }
                        }
                    });
                }

            } else {
                mNormalFoodPauseReport.setVisibility(View.GONE);
            }

        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7b75f0ea3ff10ae2b034431d45807a91", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7b75f0ea3ff10ae2b034431d45807a91");
            return;
        }

        // Each resume fetches again, so the tips and statistics are rebuilt from fresh data
        // whenever the screen comes back.
        requestEntranceInfo();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "54ea9a63d77f43674f660f8a2f8119f0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "54ea9a63d77f43674f660f8a2f8119f0");
            return;
        }

        // Cancels the rotation posted by startTipSwitch while the screen is not visible; the
        // refetch on the next resume rebuilds the strip and may restart it.
        stopTipSwitch();
    }

    public void requestEntranceInfo() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2f2119863d31de02ba9cda53dfe2e39f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2f2119863d31de02ba9cda53dfe2e39f");
            return;
        }

        LogUtils.log(TAG, "requestEntranceInfo");
        // The request is made only while module 2 is enabled, matching refreshScanLayout;
        // otherwise the tip strip and panel keep their current state.
        if (GrayControlService.isModuleEnabled(2)) {
            WaitingDinnerOutEntranceInfoApi.request(RequestTagUtils.getTag(mBaseFragment),
                    new ResponseCallback<BaseResponse<WaitingDinnerOutEntranceInfoApi.EntranceInfo>>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onSuccess(@NonNull BaseResponse<WaitingDinnerOutEntranceInfoApi.EntranceInfo> baseResponse) {

                            if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "7567cd3182141a8f5374460754084bb8", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "7567cd3182141a8f5374460754084bb8");
                                return;
                            }

                            // Only a success with non-null data updates the views; this callback
                            // defines no failure handler, so on an error the previous content
                            // stays.
                            if (baseResponse.data != null) {
                                // Tips are rebuilt before the statistics view; both read the same
                                // object but write separate views.
                                updateSwitchTipView(baseResponse.data);
                                updateDinnerOutTimeView(baseResponse.data);

                            }
                        }
                    });
        }
    }

    private void stopTipSwitch() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6528e5ba57729640bef5a3a2e2369a7e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6528e5ba57729640bef5a3a2e2369a7e");
            return;
        }

        // The guard covers a call before binding; removeCallbacks drops every pending post of this
        // runnable, so a single call stops the loop.
        if (tipViewSwitcher != null && switchTipRunnable != null) {
            tipViewSwitcher.removeCallbacks(switchTipRunnable);
        }
    }


    private void updateSwitchTipView(final WaitingDinnerOutEntranceInfoApi.EntranceInfo entranceInfo) {
        if (PatchProxy.isSupport(new Object[]{entranceInfo}, this, changeQuickRedirect, false, "1a12d0830e955a92b634555f8208384d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{entranceInfo}, this, changeQuickRedirect, false, "1a12d0830e955a92b634555f8208384d");
            return;
        }

        // Clearing the children and cancelling rotation first keeps repeated responses from
        // stacking items or starting a second switch loop.
        tipViewSwitcher.removeAllViews();
        stopTipSwitch();
        // With the gray flag on, a fragment that exists and returns false from getOrderCacheKey
        // gets a single food-pause item; otherwise the code follows the same temp, control and
        // period structure as the flag-off branch below.
        if (CommonGrayManager.isGray("33385ef7-c33d-4e7d-a189-34b20a408f3d")) {

            if (mBaseFragment == null || mBaseFragment.getOrderCacheKey()) {
                if (entranceInfo.type == 3
                        && !CommonGrayManager.isGray("33385ef7-c33d-4e7d-a189-34b20a408f3d")) {
                    // 有临时,且没有置灰
                    // 开启了临时营业时间
                    View tempPreparationTipView =
                            createTipItemView(TextFormatUtils.getString(R.string.wait_dining_out_dialog_fragment_tip_has_open_temp,
                                    entranceInfo.sendoutTime / 60), null);
                    tipViewSwitcher.addView(tempPreparationTipView);
                } else {

                    if (!CommonGrayManager.isGray("33385ef7-c33d-4e7d-a189-34b20a408f3d")) {

                        // 如果没有起临时，而且没有置灰，就显示未设置临时出餐时间的提示，
                        // 右侧有箭头，点击跳转到  编辑临时出餐时间的界面

                        View tempPreparationTipView =
                                createTipItemView(TextFormatUtils.getString(R.string.wait_dining_out_dialog_fragment_tip_not_open_temp),
                                        new View.OnClickListener() {
                                            public static ChangeQuickRedirect changeQuickRedirect;

                                            @Override
                                            public final void onClick(View view) {

                                                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "709bff2bd4e34eeef13f6b0ece5934b4", 4611686018427387906L)) {
                                                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "709bff2bd4e34eeef13f6b0ece5934b4");
                                                    return;
                                                }

                                                navigationToTempFoodPrepareTimePage();
                                                OceanTracker.event(mBaseFragment, "c_waimai_e_4fxki442", "b_waimai_e_35h7adoh_mc").click().send();
                                            }
                                        });
                        tipViewSwitcher.addView(tempPreparationTipView);
                    }

                    // The control tip and the period tip are alternatives: the period tip appears
                    // only when the control tip is empty or was clicked within the last week.
                    if (!StringUtils2.isEmpty(entranceInfo.controlTip) && canShownControlTip()) {
                        // 有控费提示，并且一周内没有点击过控费箭头，才显示控费箭头提示
                        View controlTipView = createTipItemView(entranceInfo.controlTip, new View.OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void onClick(View view) {

                                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "de39842a95d4ccf545435a4c4360f655", 4611686018427387906L)) {
                                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "de39842a95d4ccf545435a4c4360f655");
                                    return;
                                }

                                // Recording the click first hides this tip for the next 7 days, as
                                // canShownControlTip checks on later rebuilds.
                                saveClickControlTipTimestamp();
                                navigationToFoodPrepareTimePage();
                                OceanTracker.event(mBaseFragment, "c_waimai_e_4fxki442", "b_waimai_e_hqjd8ye6_mc").click().send();
                            }
                        });
                        tipViewSwitcher.addView(controlTipView);
                    } else if (!StringUtils2.isEmpty(entranceInfo.periodTip)) {
                        // 不展示控费提示时，有时间段提示则显示时间段提示条
                        View mealTimeTipView = createTipItemView(entranceInfo.periodTip, new View.OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void onClick(View view) {

                                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "2bcb5bb9c929b6894ebb03d9ffc0428c", 4611686018427387906L)) {
                                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "2bcb5bb9c929b6894ebb03d9ffc0428c");
                                    return;
                                }

                                navigationToFoodPrepareTimePage();
                                OceanTracker.event(mBaseFragment, "c_waimai_e_4fxki442", "b_waimai_e_hqjd8ye6_mc").click().send();
                            }
                        });
                        tipViewSwitcher.addView(mealTimeTipView);
                    }
                    // Rotation is scheduled only if at least two items were added above.
                    startTipSwitch();
                }
            } else {

                // Single clickable item; this branch never calls startTipSwitch, so it does not
                // rotate.
                View view = createTipItemView(TextFormatUtils.getString(R.string.order_balance_food_pause_tip), new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "8da0b37deef886397a2786586da7d5c6", 4611686018427387906L)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "8da0b37deef886397a2786586da7d5c6");
                            return;
                        }

                        if (mBaseFragment != null && mBaseFragment.getActivity() instanceof BaseActivity) {
                            FoodPauseReasonService.showReasonDialog((BaseActivity) mBaseFragment.getActivity());
                        }

                        if (mBaseFragment != null && null != mBaseFragment.getActivity()) {
                            OrderEventTracker.trackThrottledClick(mBaseFragment.getActivity());
                        }
                    }
                });
                tipViewSwitcher.addView(view);

                // mBaseFragment is non-null here, because the null case takes the branch above.
                if (null != mBaseFragment.getActivity()) {
                    OrderEventTracker.trackThrottledView(mBaseFragment.getActivity());
                }
            }
        } else {

            // Flag off with type 3: the only item shows sendoutTime in whole minutes (for example
            // 1800 → 30) and has no listener, so its arrow is hidden and no rotation starts.
            if (entranceInfo.type == 3 &&
                    !CommonGrayManager.isGray("33385ef7-c33d-4e7d-a189-34b20a408f3d")) {
                // 开启了临时营业时间
                View tempPreparationTipView =
                        createTipItemView(TextFormatUtils.getString(R.string.wait_dining_out_dialog_fragment_tip_has_open_temp,
                                entranceInfo.sendoutTime / 60), null);
                tipViewSwitcher.addView(tempPreparationTipView);
            } else {

                // Otherwise the not-open-temp item comes first, followed by at most one of the
                // control or period tips.
                if (!CommonGrayManager.isGray("33385ef7-c33d-4e7d-a189-34b20a408f3d")) {

                    // 如果没有起临时，而且没有置灰，就显示未设置临时出餐时间的提示，
                    // 右侧有箭头，点击跳转到  编辑临时出餐时间的界面

                    View tempPreparationTipView =
                            createTipItemView(TextFormatUtils.getString(R.string.wait_dining_out_dialog_fragment_tip_not_open_temp),
                                    new View.OnClickListener() {
                                        public static ChangeQuickRedirect changeQuickRedirect;

                                        @Override
                                        public final void onClick(View view) {

                                            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "709bff2bd4e34eeef13f6b0ece5934b4", 4611686018427387906L)) {
                                                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "709bff2bd4e34eeef13f6b0ece5934b4");
                                                return;
                                            }

                                            navigationToTempFoodPrepareTimePage();
                                            OceanTracker.event(mBaseFragment, "c_waimai_e_4fxki442", "b_waimai_e_35h7adoh_mc").click().send();
                                        }
                                    });
                    tipViewSwitcher.addView(tempPreparationTipView);
                }

                if (!StringUtils2.isEmpty(entranceInfo.controlTip) && canShownControlTip()) {
                    // 有控费提示，并且一周内没有点击过控费箭头，才显示控费箭头提示
                    View controlTipView = createTipItemView(entranceInfo.controlTip, new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(View view) {

                            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "de39842a95d4ccf545435a4c4360f655", 4611686018427387906L)) {
                                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "de39842a95d4ccf545435a4c4360f655");
                                return;
                            }

                            saveClickControlTipTimestamp();
                            navigationToFoodPrepareTimePage();
                            OceanTracker.event(mBaseFragment, "c_waimai_e_4fxki442", "b_waimai_e_hqjd8ye6_mc").click().send();
                        }
                    });
                    tipViewSwitcher.addView(controlTipView);
                } else if (!StringUtils2.isEmpty(entranceInfo.periodTip)) {
                    // 不展示控费提示时，有时间段提示则显示时间段提示条
                    View mealTimeTipView = createTipItemView(entranceInfo.periodTip, new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(View view) {

                            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "2bcb5bb9c929b6894ebb03d9ffc0428c", 4611686018427387906L)) {
                                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "2bcb5bb9c929b6894ebb03d9ffc0428c");
                                return;
                            }

                            navigationToFoodPrepareTimePage();
                            OceanTracker.event(mBaseFragment, "c_waimai_e_4fxki442", "b_waimai_e_hqjd8ye6_mc").click().send();
                        }
                    });
                    tipViewSwitcher.addView(mealTimeTipView);
                }
                // Example: the control tip was clicked two days ago and periodTip is non-empty, so
                // there are two items and they rotate; with both tips empty only one item remains
                // and nothing rotates.
                startTipSwitch();
            }

        }

        // The strip is hidden entirely when no item was added, for example when every item
        // condition is false.
        if (tipViewSwitcher.getChildCount() == 0) {
            tipViewSwitcher.setVisibility(View.GONE);
        } else {
            tipViewSwitcher.setVisibility(View.VISIBLE);
        }
    }

    private void startTipSwitch() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "87954ee9a2b38a4410b7b68f6f783551", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "87954ee9a2b38a4410b7b68f6f783551");
            return;
        }

        // Rotation needs two or more items; the first switch comes 8000 ms after this call.
        if (tipViewSwitcher != null && tipViewSwitcher.getChildCount() > 1) {
            tipViewSwitcher.postDelayed(switchTipRunnable, TIP_SWITCH_INTERVAL_MILIIS);
        }
    }

    private void saveClickControlTipTimestamp() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b374671287fd7d4df80bbfd79d3629f6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b374671287fd7d4df80bbfd79d3629f6");
            return;
        }

        // Stores the wall-clock time of the click; canShownControlTip reads the same file and key.
        SpHelper.getInstance().putLong(PREF_FILE_NAME_BLANCE_CONTROL_TIP, PREF_KEY_BALANCE_CONTROL_TIP_CLICK_TIME,
                System.currentTimeMillis());
    }

    private View createTipItemView(String text, View.OnClickListener onClickListener) {

        if (PatchProxy.isSupport(new Object[]{text, onClickListener}, this, changeQuickRedirect, false, "6361625cd9d1753e216353eb067eddd7", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{text, onClickListener}, this, changeQuickRedirect, false, "6361625cd9d1753e216353eb067eddd7");
        }

        // Inflated with a null parent, so the ViewSwitcher supplies layout params when the item is
        // added; the fragment's activity is the inflation context.
        View itemView =
                LayoutInflater.from(mBaseFragment.getActivity()).inflate(PaladinResolver.resolve(R.layout.order_need_prepare_tip_switcher_item), null);
        TextView txtView = itemView.findViewById(R.id.id_fragment_dialog_waiting_dining_out_switcher_tip_txt);
        txtView.setText(text);
        // A null listener marks an informational item: the arrow is hidden and the item gets no
        // click handler.
        if (onClickListener != null) {
            itemView.setOnClickListener(onClickListener);
        } else {
            View arrowView = itemView.findViewById(R.id.id_fragment_dialog_waiting_dining_out_switcher_tip_arrow);
            arrowView.setVisibility(View.GONE);
        }
        return itemView;
    }

    private void updateDinnerOutTimeView(WaitingDinnerOutEntranceInfoApi.EntranceInfo entranceInfo) {
        if (PatchProxy.isSupport(new Object[]{entranceInfo}, this, changeQuickRedirect, false, "02cf21f28893a63db5a11ac7c80b2723", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{entranceInfo}, this, changeQuickRedirect, false, "02cf21f28893a63db5a11ac7c80b2723");
            return;
        }

        // 灰度逻辑
        if (entranceInfo.type == 3 || !GrayControlService.isModuleEnabled(2)) {
            // 如果开启了临时营业/或者灰度没有通过，隐藏商家出餐时间
            staticsLayout.setVisibility(View.GONE);
            // Falling back to the scan entry mirrors the disabled branch of refreshScanLayout; the
            // statistics text views keep whatever they last held.
            mNormalScan.setVisibility(View.VISIBLE);
            LogUtils.log(TAG, "mNormalScan VISIBLE");
            return;
        }

        // Type 2 titles the panel with a time range; for example, offsets 41400 and 48600 s give
        // 11:30 and 13:30. Other types use the normal-period title.
        if (entranceInfo.type == 2) {
            String startTime = formatSecondsToHourMinutes(entranceInfo.beginOffsetSecond);
            String endTime = formatSecondsToHourMinutes(entranceInfo.endOffsetSecond);
            promiseTimeTitle.setText(TextFormatUtils.getString(R.string.wait_dining_out_dialog_fragment_busy_period_dinner_out_time,
                    startTime, endTime));
        } else {
            promiseTimeTitle.setText(TextFormatUtils.getString(R.string.wait_dining_out_dialog_fragment_normal_period_dinner_out_time));
        }

        // Seconds become whole minutes through integer division, so 1750 s → 29.
        promiseTime.setText(TextFormatUtils.getString(R.string.wait_dining_out_dialog_fragment_promise_minutes,
                entranceInfo.sendoutTime / 60));

        // The recommendation appears only for status 2 and only when it differs from the promise;
        // for example, 2400 vs 1800 s shows 40 minutes.
        if (entranceInfo.onTimeStatus == 2
                && entranceInfo.recommendTime != entranceInfo.sendoutTime) {
            recommendTime.setVisibility(View.VISIBLE);
            recommendTime.setText(TextFormatUtils.getString(R.string.wait_dining_out_dialog_fragment_recommend_minutes,
                    entranceInfo.recommendTime / 60));
        } else {
            recommendTime.setVisibility(View.GONE);
        }

        // Status 1 with a zero or negative percentage shows the no-data text; any other
        // combination prints the raw value, for example 95 → "95%".
        boolean isNoLastWeekPercent =
                ((entranceInfo.onTimeStatus == 1)
                        && entranceInfo.weekOnTimePercent <= 0);
        if (isNoLastWeekPercent) {
            lastWeekOnTimePercent.setText(R.string.wait_dining_out_dialog_fragment_no_last_week_percent);
        } else {
            lastWeekOnTimePercent.setText(entranceInfo.weekOnTimePercent + "%");
        }

        if (entranceInfo.onTimeStatus == 2) {
            lastWeekAbnormalLabel.setVisibility(View.VISIBLE);
        } else {
            lastWeekAbnormalLabel.setVisibility(View.GONE);
        }
        // Reaching this point means the type is not 3 and the module is on, so the panel replaces
        // the scan entry.
        staticsLayout.setVisibility(View.VISIBLE);
        mNormalScan.setVisibility(View.GONE);
    }


    /**
     * 输入秒，返回格式为 H:MM，如 12:00，7:00
     */
    private String formatSecondsToHourMinutes(int seconds) {

        if (PatchProxy.isSupport(new Object[]{new Integer(seconds)}, this, changeQuickRedirect, false, "eaf028a83463381246909e2c16bf0f87", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(seconds)}, this, changeQuickRedirect, false, "eaf028a83463381246909e2c16bf0f87");
        }

        // Hours do not wrap at 24, so 90000 s gives 25:00; minutes are zero-padded and leftover
        // seconds are dropped, so 27000 s gives 7:30 and 3659 s gives 1:00.
        int totalHour =
                seconds / 60 / 60;
        int minutes = (seconds / 60) % 60;
        return String.format("%d:%02d", totalHour, minutes);
    }

    private void navigationToTempFoodPrepareTimePage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c47ff660203da6d76ac01b658a399fb6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c47ff660203da6d76ac01b658a399fb6");
            return;
        }

        // Opens the temporary preparation-time editor route with the fragment's activity.
        Router.getInstance().build("balance/editTemporaryTime").navigate(mBaseFragment.getActivity());
    }

    private void navigationToFoodPrepareTimePage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d0bca28e87620ec8bc834437eb2de1d9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d0bca28e87620ec8bc834437eb2de1d9");
            return;
        }

        // Uses the same route as the statistics panel click.
        Router.getInstance().build("slaMakeFoodTime").navigate(mBaseFragment.getActivity());
    }

    /**
     * 是否可以展示控费提示的箭头
     */
    private boolean canShownControlTip() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "742a9e5c3d2e03553266cee456ed430e", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "742a9e5c3d2e03553266cee456ed430e");
        }

        // A missing value defaults to 0, so before any click the difference exceeds a week and the
        // tip is allowed.
        long lastTimestamp = SpHelper.getInstance().getLong(PREF_FILE_NAME_BLANCE_CONTROL_TIP,
                PREF_KEY_BALANCE_CONTROL_TIP_CLICK_TIME,
                0L);

        // Example: a click 3 days ago gives 259,200,000 < 604,800,000, so the tip is hidden;
        // exactly 7 days later the ≥ lets it show again. If the clock is set back before the
        // stored time, the difference is negative and the tip is also hidden.
        return System.currentTimeMillis() - lastTimestamp >= MILLIS_IN_WEEK;
    }

    /**
     * ButterKnife wires both the scan button and the scan layout to this method at bind time.
     */
    @OnClick({R.id.wait_dining_out_scan, R.id.need_prepare_scan_cl_scan_layout})
    public void scanCode() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f2659611f93158c2492f8f94e44f05ad", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f2659611f93158c2492f8f94e44f05ad");
            return;
        }

        OceanTracker.event(this, "c_v2kpydyt", "b_waimai_e_nzvn28sd_mc").click().send();
        // Goes through navigationToScan so the permission aspect runs before routing.
        navigationToScan(mBaseFragment.getActivity());
    }

    @PermissionCheck(permissions = Manifest.permission.CAMERA,
            rationale = "相机权限必须开通，才可以正常使用相机", denyMessage = "拍照前需要您授予相机权限,否则拍照功能不可用，请到开启权限后再使用\n\n" +
            "设置路径：系统设置—>商户助手—>权限",
            requestCode = 1)
    private void navigationToScan(Activity activity) {
        try {
            // The redirect check sits inside the try, so a redirected call returns before the
            // aspect is reached.
            if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "84e06da6b493ccea97dc5f0969553da4", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "84e06da6b493ccea97dc5f0969553da4");
                return;
            }

            // 由权限切面检查相机权限后再执行跳转
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, activity);
            // The state order (this, activity, joinPoint) must match the indices that
            // ScanPrepareController$AjcClosure1.run casts, or those casts fail.
            PermissionAspect.aspectOf().checkPermission(
                    new ScanPrepareController$AjcClosure1(new Object[]{this, activity, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever the aspect or the closure threw, unchanged and without wrapping
            // checked exceptions.
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Invoked by the closure once the aspect lets the call proceed; it routes to
     * /orderScanDelivery with the given activity.
     */
    public static final void navigationToScan_aroundBody0(ScanPrepareController controller, Activity activity,
            JoinPoint joinPoint) {
        Router.getInstance().buildPath("/orderScanDelivery").navigate(activity);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
