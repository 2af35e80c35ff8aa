/*
 * Shows a strip at the top of the order screen holding several independent tips: GPRS auto-accept,
 * polling failure, emergency check, pre-order, the weighted-ranking gift and guide, and
 * notification permission. tipViewType is a bit mask that chooses which tips this instance may
 * show and, in onAttachedToWindow, which local broadcast actions it listens for. Each received
 * action, and each dismiss or close click, re-runs updateTips. updateTips reads persisted PoiInfo,
 * AutoAcceptInfo, per-day counters and static status fields, toggles each tip row and its divider,
 * and shows the whole strip only if at least one tip remains visible. setTipViewType must be
 * called before the view is attached, because the receiver's filter is built from the mask at
 * attach time.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.control.user.UserCenter;
import com.sankuai.wme.adapter.account.bean.PoiInfo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.auto.AutoAcceptInfo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.auto.AutoAcceptNotifyHelper;
import com.sankuai.wme.order.find.pre.PreOrderActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordersearch.PreOrderTipHelper;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.PageController;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ApiUrls;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.EmgcyCheckApi;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.OpenGateHelper;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.CommonNetListener;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.GetNewOrderListener;
import com.sankuai.meituan.meituanwaimaibusiness.persistence.PersistenceManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.wme.utils.text.StringUtils;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.utils.AppLogger;

/**
 * 顶部提示栏，按标志位显示各类提示
 */
public class TopTipView extends LinearLayout {

    /**
     * Hook read by PatchProxy.isSupport in each method; when a redirect is reported,
     * accessDispatch handles the call and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each flag is a distinct power of two, so a tip set is just the OR of its flags and can be
     * tested one bit at a time with isFlagEnabled.
     */
    public static int pollingFailFlag = 1;  // binary:00000001
    public static int selfServiceFlag = 2;  // binary:00000010
    public static int preOrderTipFlag = 4;  // binary:00000100
    public static int onlineChangedFlag = 8;    // binary:00001000
    public static int preOrderDismissFlag = 16; // binary:00010000
    public static int emgcyCheckFlag = 32; // binary:00100000
    public static int noWeightedFlag = 64;  // binary:01000000
    public static int weightedGuideFlag = 128;  // binary:10000000
    public static int notificationFlag = 256;  // binary:100000000

    /**
     * Works out to 1 | 4 | 16 | 32 | 64 | 128 | 256 = 501, so selfServiceFlag (2) and
     * onlineChangedFlag (8) are not part of this combined mask.
     */
    public static int allTipFlags = pollingFailFlag | preOrderTipFlag | preOrderDismissFlag | emgcyCheckFlag | noWeightedFlag |
            weightedGuideFlag | notificationFlag;

    /**
     * Bit mask built from the flags above; with the default 0, no flag is enabled, no broadcast
     * action is registered and only unconditional branches of updateTips run.
     */
    int tipViewType;    // tip弹窗类型
    /**
     * Set in onAttachedToWindow and used again in onDetachedFromWindow to unregister the same
     * receiver.
     */
    LocalBroadcastManager broadcastManager;
    @InjectView(R.id.tv_gprs_switch)
    TextView mTvGprsSwitch;
    @InjectView(R.id.ll_tip_gprs)
    LinearLayout mLlTipGprs;
    @InjectView(R.id.divider_gprs)
    View mDividerGprs;
    @InjectView(R.id.divider_tip_net)
    View mDividerTipNet;
    @InjectView(R.id.tv_tip_net)
    TextView mTvTipNet;
    @InjectView(R.id.divider_pre_order)
    View mDividerPreOrder;
    @InjectView(R.id.tv_tip_pre_order)
    TextView mTvTipPreOrder;
    @InjectView(R.id.ll_tip_pre_order)
    LinearLayout mLlTipPreOrder;
    @InjectView(R.id.ll_open_gate)
    LinearLayout mLlOpenGate;
    @InjectView(R.id.divider_open_gate)
    View mDividerOpenGate;
    @InjectView(R.id.ll_open_gate_expand)
    LinearLayout mLlOpenGateExpand;
    @InjectView(R.id.tv_check)
    TextView mTvCheck;
    @InjectView(R.id.tv_open_gate)
    TextView mTvOpenGate;
    @InjectView(R.id.tv_open_gate_words)
    TextView mTvOpenGateWords;
    @InjectView(R.id.ll_connect_bd)
    LinearLayout mLlConnectBd;
    @InjectView(R.id.ll_item)
    LinearLayout mLlItem;
    @InjectView(R.id.tv_emgcy_check)
    TextView tvEmgcyCheck;
    @InjectView(R.id.divider_emgcy_check)
    View mDividerEmgcyCheck;
    @InjectView(R.id.divider_gift_no_weighted)
    View mDividerGiftNoWeighted;
    @InjectView(R.id.iv_weighted_close)
    ImageView mIvWeightedClose;
    @InjectView(R.id.ll_no_weighted)
    LinearLayout mLlNoWeighted;
    @InjectView(R.id.divider_gift_no_weighted_guide)
    View mDividerGiftNoWeightedGuide;
    @InjectView(R.id.ll_no_weighted_guide)
    LinearLayout mLlNoWeightedGuide;
    @InjectView(R.id.tv_no_weighted_guide)
    TextView mTvNoWeightedGuide;
    @InjectView(R.id.tv_gprs_des)
    TextView mTvGprsDes;
    @InjectView(R.id.close_gprs_icon)
    ImageView mCloseGprsIcon;
    @InjectView(R.id.divider_notification)
    View mDividerNotification;
    @InjectView(R.id.tv_notification)
    TextView mTvNotification;
    /**
     * Tracks whether the open-gate details panel is expanded, and therefore which arrow mTvCheck
     * shows; it flips on each click.
     */
    private boolean gprsExpanded;
    /**
     * These show* values feed the final visibility decision in updateTips; some are only
     * reassigned when their flag is enabled, so they keep their last value otherwise.
     */
    private boolean pollingFailed;      // 是否上次轮询失败超过一定次数
    private boolean showGprsTip;        // 是否显示gprs提示
    private boolean showOtherTip;       // 是否显示其它提示
    private boolean showPreOrderTip;    // 是否显示提前下单提示
    private boolean showEmgcyCheck;     // 是否显示紧急检测提示
    private boolean showNoWeightedGift;// 是否显示未获得排序特权礼包提示
    private boolean showNoWeightedGuide;// 是否显示排序特权过期7天内引导
    private boolean showNotificationTip;// 是否显示开启通知入口提示
    /**
     * Receives only the actions added to the filter in onAttachedToWindow, so each action arrives
     * here only when its flag is set in tipViewType.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, 19478, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, 19478, new Class[]{Context.class, Intent.class}, Void.TYPE);
                return;
            }

            AppLogger.log("TopTipView receive intent: " + intent.toURI());
            String action = intent.getAction();
            // These actions refresh every tip without touching the daily GPRS counter; only
            // action_online_changed passes true so that the counter increases.
            if ("action_polling_fail".equals(action)
                    || "action_self_service_changed".equals(action)
                    || "action_pre_order_tip".equals(action)
                    || "action_pre_order_tip_dismiss".equals(action)
                    || "action_emgcy_check".equals(action)) {
                updateTips(null, false);

            } else if ("action_online_changed".equals(action)) {
                // 上下线状态变化，计入当日提示次数
                updateTips(null, true);
            }
        }
    };

    /**
     * All three constructors inflate the layout through initView, so any construction path yields
     * bound views that start out hidden.
     */
    public TopTipView(Context context) {
        super(context);
        initView(context);
    }

    public TopTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TopTipView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * 设置弹窗类型
     */
    public void setTipViewType(int type) {
        // This value is read during attach to build the broadcast filter, so changing it after
        // attach changes which tips updateTips evaluates but not which actions are received.
        tipViewType = type;
    }

    /**
     * The PatchProxy arguments pass null in the first slot to match a String parameter, and the
     * method returns early when a redirect is reported.
     */
    private void initView(Context context) {
        if (PatchProxy.isSupport(new Object[]{null, context}, this, changeQuickRedirect, false, 19479, new Class[]{String.class, Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{null, context}, this, changeQuickRedirect, false, 19479, new Class[]{String.class, Context.class}, Void.TYPE);
            return;
        }
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Passing this as the root attaches the inflated layout directly into this LinearLayout,
        // so rootView is this view and ButterKnife can search it for the ids.
        View rootView = layoutInflater.inflate(R.layout.view_toptip, this);
        // Injection must come before the listener setup below, because those calls dereference the
        // injected fields.
        ButterKnife.inject(this, rootView);
        // Opens the pre-order screen and then clears the stored pre-order tip through
        // PreOrderTipHelper, so the next updateTips that checks the pre-order flags will hide this
        // row.
        mLlTipPreOrder.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 19496, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 19496, new Class[]{View.class}, Void.TYPE);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), PreOrderActivity.class);
                    getContext().startActivity(intent);
                    PreOrderTipHelper.clearTip(getContext());
                }
            }
        });
        // Toggles the open-gate details: the arrow is picked from the state before the flip, so a
        // collapsed panel gets the up arrow, and the panel's visibility is toggled independently
        // of gprsExpanded.
        mTvCheck.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 19493, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 19493, new Class[]{View.class}, Void.TYPE);
                } else {
                    if (PatchProxy.isSupport(new Object[0], TopTipView.this, TopTipView.changeQuickRedirect, false, 19489, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], TopTipView.this, TopTipView.changeQuickRedirect, false, 19489, new Class[0], Void.TYPE);
                    } else {
                        // The arrow part has its own PatchProxy check against the outer view, so
                        // it can be redirected separately from the panel toggle below.
                        if (gprsExpanded) {
                            mTvCheck.setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getResources().getDrawable(R.drawable.ic_down_arron), null);
                        } else {
                            mTvCheck.setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getResources().getDrawable(R.drawable.ic_up_arron), null);
                        }
                        gprsExpanded = !gprsExpanded;
                    }
                    if (mLlOpenGateExpand.getVisibility() == VISIBLE) {
                        mLlOpenGateExpand.setVisibility(GONE);
                    } else {
                        mLlOpenGateExpand.setVisibility(VISIBLE);
                    }
                }
            }
        });
        mTvOpenGate.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 19508, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 19508, new Class[]{View.class}, Void.TYPE);
                } else {
                    // Sends the polling-failure flag value as text, "1", to OpenGateHelper with a
                    // null third argument.
                    OpenGateHelper.openGateAndNotify(String.valueOf(pollingFailFlag), getContext(), null);
                }
            }
        });
        mIvWeightedClose.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 19515, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 19515, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Without a stored PoiInfo the click does nothing, because the dismissal key is
                // built from wmPoiId.
                PoiInfo poiInfo = PersistenceManager.getInstance().getObject(PoiInfo.class, null);
                if (poiInfo != null) {
                    // Storing 1 under the per-store key makes hasShownToday non-zero in
                    // updateTips, so the gift tip stays hidden for that wmPoiId for as long as the
                    // value remains 1.
                    PersistenceManager.getInstance().putInt("KEY_HAS_SHOW_NO_WEIGHTED" + poiInfo.wmPoiId, 1);
                    updateTips(null, false);
                }
            }
        });
        mLlNoWeightedGuide.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 19510, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 19510, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                PoiInfo poiInfo = PersistenceManager.getInstance().getObject(PoiInfo.class, null);
                if (poiInfo != null) {
                    // Records the server time of this click; updateTips compares its calendar day
                    // with today's and hides the guide until the next day.
                    PersistenceManager.getInstance().putLong("KEY_HAS_SHOW_WEIGHTED_OUT_OF_DATE_GUIDE_TIME" + poiInfo.wmPoiId, TimeUtil2.getServerTimeMillis());
                    updateTips(null, false);
                    // The refresh above runs before navigation, so the guide is already hidden
                    // when the user returns.
                    PageController.goPage(getContext(), ApiUrls.buildUrl("v2/poi/manage/promote/magic"), "");
                }
            }
        });
        // Starts hidden; only updateTips makes the strip visible.
        setVisibility(GONE);
    }

    /**
     * Builds a numeric-looking day key of year, month field and day, so a later day in the same
     * year produces a larger integer; it serves both as the key for the daily counter and as the
     * stored dismiss date.
     */
    private String getDateKey() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19480, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 19480, new Class[0], String.class);
        } else {
            // Calendar.getInstance uses the device's default time zone and locale, so the key
            // changes at local midnight.
            Calendar instance = Calendar.getInstance();
            // 月、日补零，保证按数值比较时与日期先后一致
            return String.format(Locale.US, "%d%02d%02d", instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH));
        }
    }

    /**
     * Reads the count of GPRS tips shown today, stored under the day key, which defaults to 0 on a
     * new day because the key has never been written.
     */
    private int getTodaysTipDisplayTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19481, new Class[0], Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 19481, new Class[0], Integer.TYPE);
        }
        String dateKey = getDateKey();
        // getInt already yields an int; the Integer.valueOf wrapping is unboxed back to int on
        // return.
        return Integer.valueOf(PersistenceManager.getInstance().getInt(dateKey, 0));
    }

    /**
     * Overwrites today's counter; counters from earlier days stay under their own keys.
     */
    private void setTodaysTipDisplayTime(int times) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(times)}, this, changeQuickRedirect, false, 19482, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(times)}, this, changeQuickRedirect, false, 19482, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        String dateKey = getDateKey();
        PersistenceManager.getInstance().putInt(dateKey, times);
    }

    /**
     * 更新顶部提示
     *
     * @param checkAutoChanged true时计入当日gprs提示次数
     */
    public final void updateTips(String gprsTip, boolean checkAutoChanged) {
        // The boolean is passed to PatchProxy as a Byte of 1 or 0, alongside Boolean.TYPE in the
        // signature array.
        if (PatchProxy.isSupport(new Object[]{gprsTip, Byte.valueOf(checkAutoChanged ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 19483, new Class[]{String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{gprsTip, Byte.valueOf(checkAutoChanged ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 19483, new Class[]{String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Returns without changing any view or flag when no context is available.
        if (getContext() == null) {
            return;
        }
        // The GPRS section runs only when the self-service or online-changed flag is set and
        // auto-accept is not fully on, meaning the info is missing or either switch is 0;
        // otherwise the GPRS row is hidden.
        AutoAcceptInfo autoAcceptInfo = PersistenceManager.getInstance().getObject(AutoAcceptInfo.class, null);
        if ((isFlagEnabled(selfServiceFlag) || isFlagEnabled(onlineChangedFlag)) &&
                (autoAcceptInfo == null || autoAcceptInfo.citySwitch == 0 || autoAcceptInfo.masterSwitch == 0)) {

            PoiInfo poiInfo = PersistenceManager.getInstance().getObject(PoiInfo.class, null);
            // In GPRS self-service mode, shows the close-GPRS text and action button and hides the
            // close icon; this branch does not depend on poiInfo or on the daily counter.
            if (GetNewOrderListener.selfServiceType == PoiInfo.SELF_SERVICE_TYPE_GPRS) {
                mLlTipGprs.setVisibility(VISIBLE);
                mDividerGprs.setVisibility(VISIBLE);
                mTvGprsDes.setText(R.string.close_auto_gprs_accept_order);
                mTvGprsSwitch.setText(R.string.close_gprs_action);
                // A new listener is set on each refresh and captures the current gprsTip, so the
                // dialog always uses the value from the latest updateTips call.
                mTvGprsSwitch.setOnClickListener(new OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 19497, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 19497, new Class[]{View.class}, Void.TYPE);
                        } else {
                            // Refreshes the tips with the same gprsTip whether the close request
                            // succeeds or fails, so the row reflects the resulting self-service
                            // state.
                            DialogHelper.createCloseGprsDialog(gprsTip, getContext(), new CommonNetListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onError(VolleyError error) {
                                    if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, 19518, new Class[]{VolleyError.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, 19518, new Class[]{VolleyError.class}, Void.TYPE);
                                    } else {
                                        updateTips(gprsTip, false);
                                    }
                                }

                                @Override
                                public void onSuccess(Object retObj) {
                                    if (PatchProxy.isSupport(new Object[]{retObj}, this, changeQuickRedirect, false, 19519, new Class[]{Object.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[]{retObj}, this, changeQuickRedirect, false, 19519, new Class[]{Object.class}, Void.TYPE);
                                    } else {
                                        updateTips(gprsTip, false);
                                    }
                                }
                            }).show();
                        }
                    }
                });
                mTvGprsSwitch.setVisibility(VISIBLE);
                mCloseGprsIcon.setVisibility(GONE);
                showGprsTip = true;

            } else if (poiInfo != null) {
                // When not in GPRS mode and poiInfo is null, neither branch runs and showGprsTip
                // keeps its previous value.
                int lastDisplayedDate = 0, todaysTimeDisplayed, todaysDate = 0;
                // 上次用户选择不再显示日期
                String lastDismissedDateStr = PersistenceManager.getInstance().getString("key_open_gprs_tip_dismissed_by_user", "0");
                // 今日已提示次数
                todaysTimeDisplayed = getTodaysTipDisplayTime();
                // The dismiss date defaults to "0", so before any dismissal every positive day key
                // compares greater.
                try {
                    todaysDate = Integer.parseInt(getDateKey());
                    lastDisplayedDate = Integer.parseInt(lastDismissedDateStr);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    // On a parse failure both values become 0, so todaysDate > lastDisplayedDate
                    // is false and the tip is hidden.
                    todaysDate = 0;
                    lastDisplayedDate = 0;
                }
                // The open-GPRS tip needs a GPRS printer, autoAcceptType other than 4, no
                // dismissal today, and a count of at most 20. For example, a count of 20 still
                // shows the tip and, with checkAutoChanged, stores 21, which hides it for the rest
                // of that day.
                if (poiInfo.hasGprsPrinter == 1
                        && poiInfo.autoAcceptType != 4
                        && todaysDate > lastDisplayedDate && todaysTimeDisplayed <= 20) {
                    mLlTipGprs.setVisibility(VISIBLE);
                    mDividerGprs.setVisibility(VISIBLE);
                    mTvGprsDes.setText(R.string.open_auto_gprs_accept_order);
                    mTvGprsSwitch.setVisibility(GONE);
                    // 选择关闭提示时记录日期
                    mCloseGprsIcon.setOnClickListener(new OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(View view) {
                            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 19499, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 19499, new Class[]{View.class}, Void.TYPE);
                            } else {
                                // Stores today's key as the dismiss date, so todaysDate equals
                                // lastDisplayedDate for the rest of the day and the refresh below
                                // hides the row.
                                PersistenceManager.getInstance().putString("key_open_gprs_tip_dismissed_by_user", getDateKey());
                                updateTips(gprsTip, false);
                            }
                        }
                    });
                    mCloseGprsIcon.setVisibility(VISIBLE);
                    showGprsTip = true;
                    // 增加提示次数+1
                    if (checkAutoChanged) {
                        // Only online-status changes count toward the daily limit; other refreshes
                        // show the tip without raising the count.
                        todaysTimeDisplayed += 1;
                    }
                    // Written on every visible pass, even when unchanged, which also creates
                    // today's key on its first display.
                    setTodaysTipDisplayTime(todaysTimeDisplayed);

                } else {
                    // Hidden when any condition fails, including dismissal earlier today or a
                    // count already above 20.
                    mLlTipGprs.setVisibility(GONE);
                    mDividerGprs.setVisibility(GONE);
                    showGprsTip = false;
                }
            }
        } else {
            mLlTipGprs.setVisibility(GONE);
            mDividerGprs.setVisibility(GONE);
            showGprsTip = false;
        }

        // 有轮询失败
        if (isFlagEnabled(pollingFailFlag)) {
            // Two or more consecutive polling failures, as counted by GetNewOrderListener, are
            // needed to show the network tip; a single failure keeps it hidden.
            pollingFailed = GetNewOrderListener.pollingFailCount >= 2;
            mTvTipNet.setVisibility(pollingFailed ? VISIBLE : GONE);
            mDividerTipNet.setVisibility(pollingFailed ? VISIBLE : GONE);
        } else {
            mDividerTipNet.setVisibility(GONE);
            mTvTipNet.setVisibility(GONE);
        }
        // 紧急检测提示
        if (isFlagEnabled(emgcyCheckFlag)) {
            String desc = EmgcyCheckApi.emgcyCheckValue;
            // Shows the emergency-check text only when the static value is non-empty; when the
            // flag is off, neither the views nor showEmgcyCheck change.
            showEmgcyCheck = !StringUtils.isEmpty(desc);
            if (showEmgcyCheck) {
                mDividerEmgcyCheck.setVisibility(VISIBLE);
                tvEmgcyCheck.setVisibility(VISIBLE);
                tvEmgcyCheck.setText(desc);
            } else {
                tvEmgcyCheck.setVisibility(GONE);
                mDividerEmgcyCheck.setVisibility(GONE);
            }
        }
        // 检查提前下单提示，仅对推送所属门店显示
        if (isFlagEnabled(preOrderTipFlag) || isFlagEnabled(preOrderDismissFlag)) {
            // The tip is shown only when it has text, a default store exists, and the store the
            // tip belongs to equals that default, so a tip for another store stays hidden.
            String tipText = PreOrderTipHelper.getTipText(getContext());
            String tipPoiId = PreOrderTipHelper.getTipPoiId(getContext());
            String defaultPoiId = UserCenter.getDefaultPoiId();
            showPreOrderTip = !TextUtils.isEmpty(tipText)
                    && !TextUtils.isEmpty(defaultPoiId) && defaultPoiId.equals(tipPoiId);
            mTvTipPreOrder.setText(tipText);
            mLlTipPreOrder.setVisibility(showPreOrderTip ? VISIBLE : GONE);
            if (showPreOrderTip) {
                mDividerPreOrder.setVisibility(VISIBLE);
            } else {
                mDividerPreOrder.setVisibility(GONE);
            }
        } else {
            // The pre-order divider is left as it is on this path; only the row is hidden.
            mLlTipPreOrder.setVisibility(GONE);
        }
        // 没有排序特权礼包
        if (isFlagEnabled(noWeightedFlag)) {
            // Without a stored PoiInfo this section changes nothing, and showNoWeightedGift keeps
            // its previous value.
            PoiInfo poiInfo = PersistenceManager.getInstance().getObject(PoiInfo.class, null);
            if (poiInfo != null) {
                // The key is per store and is only written by the close icon, so despite its name
                // it does not reset daily in this class.
                int hasShownToday = PersistenceManager.getInstance().getInt("KEY_HAS_SHOW_NO_WEIGHTED" + poiInfo.wmPoiId, 0);
                if (poiInfo.weightedStatus == PoiInfo.NO_WEIGHTED && hasShownToday == 0) {
                    showNoWeightedGift = true;
                    mDividerGiftNoWeighted.setVisibility(VISIBLE);
                    mLlNoWeighted.setVisibility(VISIBLE);
                } else {
                    showNoWeightedGift = false;
                    mDividerGiftNoWeighted.setVisibility(GONE);
                    mLlNoWeighted.setVisibility(GONE);
                }
            }
        }
        // 排序特权过期7天内引导
        if (isFlagEnabled(weightedGuideFlag)) {
            PoiInfo poiInfo = PersistenceManager.getInstance().getObject(PoiInfo.class, null);
            if (poiInfo != null) {
                // Reset before the check so that a parse failure or a status other than
                // out-of-date leaves the guide hidden.
                showNoWeightedGuide = false;
                boolean isShown;
                long lastShowTimestamp = PersistenceManager.getInstance().getLong("KEY_HAS_SHOW_WEIGHTED_OUT_OF_DATE_GUIDE_TIME" +
                        poiInfo.wmPoiId, 0L);
                long currentTimestamp = TimeUtil2.getServerTimeMillis();
                // Formatting and re-parsing each timestamp truncates it to local midnight, so the
                // interval is a whole number of days between calendar dates, not elapsed time.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    // A stored value of 0 still parses, but the lastShowTimestamp != 0 test below
                    // treats it as never shown.
                    Date lastShownDate = simpleDateFormat.parse(simpleDateFormat.format(new Date(lastShowTimestamp)));
                    Date currentDate = simpleDateFormat.parse(simpleDateFormat.format(new Date(currentTimestamp)));
                    long interval = currentDate.getTime() - lastShownDate.getTime();
                    // interval间隔1天以内都不显示
                    isShown = lastShowTimestamp != 0 && (interval / 1000 / 86400) < 1;
                } catch (ParseException e) {
                    // On a parse failure the guide is treated as already shown, which keeps it
                    // hidden.
                    isShown = true;
                    e.printStackTrace();
                }
                // For example, a click at 23:00 followed by a check at 01:00 the next day gives an
                // interval of 86,400,000 ms, one day, which is not below 1, so the guide shows
                // again.
                if (poiInfo.weightedStatus == PoiInfo.WEIGHTED_OUT_OF_DATE_IN_7_DAY && !isShown) {
                    showNoWeightedGuide = true;
                    mDividerGiftNoWeightedGuide.setVisibility(VISIBLE);
                    mLlNoWeightedGuide.setVisibility(VISIBLE);
                    // The expiry text is built from poiInfo.weightedDate as it is stored, with no
                    // extra formatting.
                    mTvNoWeightedGuide.setText("排序特权在" + poiInfo.weightedDate + "到期,学技巧提升排名!");
                } else {
                    showNoWeightedGuide = false;
                    mDividerGiftNoWeightedGuide.setVisibility(GONE);
                    mLlNoWeightedGuide.setVisibility(GONE);
                }
            }
        }
        // 有未打开的通知
        if (isFlagEnabled(notificationFlag)) {
            // Shown only when app notifications are off and the helper says the tip is still due;
            // either condition failing hides it.
            if (!AutoAcceptNotifyHelper.isNotificationEnabled() && AutoAcceptNotifyHelper.shouldShowNotificationTip()) {
                showNotificationTip = true;
                mDividerNotification.setVisibility(VISIBLE);
                mTvNotification.setVisibility(VISIBLE);
            } else {
                showNotificationTip = false;
                mDividerNotification.setVisibility(GONE);
                mTvNotification.setVisibility(GONE);
            }
        } else {
            showNotificationTip = false;
            mDividerNotification.setVisibility(GONE);
            mTvNotification.setVisibility(GONE);
        }

        // The two steps together make the strip visible when any tip flag is true and hide it only
        // when all are false.
        int visibility = (showGprsTip || pollingFailed
                || showPreOrderTip || showOtherTip || showEmgcyCheck) ? VISIBLE : GONE;
        // Applies only when the first check gave GONE, adding the gift, guide and notification
        // tips to the visibility decision.
        visibility = (visibility == GONE && (showNoWeightedGift || showNoWeightedGuide || showNotificationTip)) ? VISIBLE : visibility;
        setVisibility(visibility);
        // Logs only the GPRS, polling and pre-order states; the other tips are not included in
        // this log line.
        AppLogger.log("Update toptip view, showGPRSTip=" + showGprsTip + ", pollingFail=" + pollingFailed + ", showPreOrderTip=" + showPreOrderTip);
    }

    /**
     * 获取某个标志是否起效
     */
    private boolean isFlagEnabled(int flag) {
        // 与起效标志位做“与”处理，如果都有效则为true
        return flag == (tipViewType & flag);
    }

    @Override
    public void onAttachedToWindow() {
        // The outer PatchProxy check returns without calling super when a redirect is reported,
        // whereas the inner check below still reaches super.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19491, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 19491, new Class[0], Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19490, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 19490, new Class[0], Void.TYPE);
        } else {
            // Builds a filter with one action for each flag set in tipViewType; there are no
            // actions for the gift, guide or notification flags, so those tips refresh only
            // through updateTips.
            broadcastManager = LocalBroadcastManager.getInstance(getContext());
            IntentFilter intentFilter = new IntentFilter();
            if (isFlagEnabled(pollingFailFlag)) {
                intentFilter.addAction("action_polling_fail");
            }
            if (isFlagEnabled(selfServiceFlag)) {
                intentFilter.addAction("action_self_service_changed");
            }
            if (isFlagEnabled(preOrderTipFlag)) {
                intentFilter.addAction("action_pre_order_tip");
            }
            if (isFlagEnabled(preOrderDismissFlag)) {
                intentFilter.addAction("action_pre_order_tip_dismiss");
            }
            if (isFlagEnabled(onlineChangedFlag)) {
                intentFilter.addAction("action_online_changed");
            }
            if (isFlagEnabled(emgcyCheckFlag)) {
                intentFilter.addAction("action_emgcy_check");
            }
            // The filter is fixed at attach time; changing tipViewType later has no effect on the
            // actions received until the view is re-attached.
            broadcastManager.registerReceiver(receiver, intentFilter);
        }
        // Called after registration, so the receiver is already active when the default attach
        // handling runs.
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        // Unregisters the receiver registered in onAttachedToWindow; when a redirect is reported,
        // neither the unregister nor super runs here.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19492, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 19492, new Class[0], Void.TYPE);
        } else {
            // broadcastManager is null if the view was never attached, or if attach was handled by
            // a redirect, so the null check avoids unregistering in that case.
            if (broadcastManager != null && receiver != null) {
                broadcastManager.unregisterReceiver(receiver);
            }
            super.onDetachedFromWindow();
        }
    }
}
