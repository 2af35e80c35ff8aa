/*
 * Shows a banner of alert tips that are stored in the shared TipListCallbacks singleton.
 * tipViewType is a bit mask that chooses which tip types this view evaluates. refreshTips builds a
 * TipItem for each enabled type from global state, adds it to the store when it is active and
 * removes it otherwise, then calls updateView. Half a second later, updateView shows the view with
 * the latest tip's title and a count, or hides it when hasTips reports none. A local broadcast
 * receiver, registered on attach and unregistered on detach, triggers refreshTips for a fixed set
 * of actions.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.view.tiplist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.common.AppContext;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.auto.AutoPrintConfig;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.EmgcyCheckApi;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.GetNewOrderListener;

import java.util.List;

import pnf.this_.object.does.not.Exist;

import com.sankuai.wme.utils.text.StringUtils;
import com.sankuai.wme.utils.AppLogger;

public class TipListView extends LinearLayout {
    /**
     * Passed to every PatchProxy.isSupport check below, and that check decides whether a method's
     * own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned 61 in the static initializer unless PatchProxy takes over that initializer, in
     * which case it keeps the default 0.
     */
    public static int defaultTipType;
    /**
     * Bit mask tested by isTipEnabled. It starts at 0, so until setTipViewType is called no tip
     * type is enabled, refreshTips only calls updateView, and onAttachedToWindow registers only
     * the four unconditional actions.
     */
    private int tipViewType;
    /**
     * Obtained in onAttachedToWindow. It stays null if the view was never attached, which is why
     * onDetachedFromWindow checks it.
     */
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Created in each constructor only when PatchProxy does not take over. A redirected
     * constructor leaves it null and also skips inflation.
     */
    public BroadcastReceiver receiver;
    /**
     * Filled by TipListView$$ViewInjector.inject during initView and cleared by its reset. The
     * fields are public because the injector assigns them from another class, and updateView
     * checks both for null before writing text.
     */
    @InjectView(R.id.tvExceptionRemind)
    public TextView mTvExceptionRemind;
    @InjectView(R.id.tvSize)
    public TextView mTvSize;

    static {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b95aeb404cc9528e56ccd4b4557da11b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b95aeb404cc9528e56ccd4b4557da11b", new Class[0], Void.TYPE);
        } else {
            defaultTipType = 61;
        }
    }

    /**
     * All three constructors build the same receiver and then inflate the layout. They differ only
     * in which LinearLayout constructor they call.
     */
    public TipListView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "4e50652ad325030b10b24b5e675432ce", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "4e50652ad325030b10b24b5e675432ce", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Each matching broadcast forces a full refresh: five actions pass false,
        // action_online_changed passes true, and any other action is ignored.
        // LocalBroadcastManager delivers on the main thread, so the view updates that follow are
        // allowed here.
        this.receiver = new BroadcastReceiver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.content.BroadcastReceiver
            public void onReceive(Context context2, Intent intent) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{context2, intent}, this, changeQuickRedirect, false, "065109fa624bfa4b52336b7a28b40a32", 4611686018427387904L, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{context2, intent}, this, changeQuickRedirect, false, "065109fa624bfa4b52336b7a28b40a32", new Class[]{Context.class, Intent.class}, Void.TYPE);
                    return;
                }
                AppLogger.log("TopTipView receive intent: " + intent.toURI());
                String action = intent.getAction();
                if ("action_polling_fail".equals(action) || "action_self_service_changed".equals(action) || "action_pre_order_tip".equals(action) || "action_pre_order_tip_dismiss".equals(action) || "action_emgcy_check".equals(action)) {
                    TipListView.this.refreshTips(null, false);
                } else if ("action_online_changed".equals(action)) {
                    TipListView.this.refreshTips(null, true);
                }
            }
        };
        // initView receives null for its string argument in every constructor.
        initView(null, context);
    }

    /**
     * Used when the view is inflated from XML. The attributes go only to LinearLayout, and the
     * rest matches the single-argument constructor.
     */
    public TipListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "25908d873fc8609824c1cb1df6db8aef", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "25908d873fc8609824c1cb1df6db8aef", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.receiver = new BroadcastReceiver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.content.BroadcastReceiver
            public void onReceive(Context context2, Intent intent) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{context2, intent}, this, changeQuickRedirect, false, "065109fa624bfa4b52336b7a28b40a32", 4611686018427387904L, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{context2, intent}, this, changeQuickRedirect, false, "065109fa624bfa4b52336b7a28b40a32", new Class[]{Context.class, Intent.class}, Void.TYPE);
                    return;
                }
                AppLogger.log("TopTipView receive intent: " + intent.toURI());
                String action = intent.getAction();
                if ("action_polling_fail".equals(action) || "action_self_service_changed".equals(action) || "action_pre_order_tip".equals(action) || "action_pre_order_tip_dismiss".equals(action) || "action_emgcy_check".equals(action)) {
                    TipListView.this.refreshTips(null, false);
                } else if ("action_online_changed".equals(action)) {
                    TipListView.this.refreshTips(null, true);
                }
            }
        };
        initView(null, context);
    }

    /**
     * The style argument goes only to LinearLayout; the receiver and initView call are the same as
     * above.
     */
    public TipListView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, Integer.valueOf(i)}, this, changeQuickRedirect, false, "e5a4458f17f3a3468de764fc55c2ba4a", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, Integer.valueOf(i)}, this, changeQuickRedirect, false, "e5a4458f17f3a3468de764fc55c2ba4a", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.receiver = new BroadcastReceiver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.content.BroadcastReceiver
            public void onReceive(Context context2, Intent intent) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{context2, intent}, this, changeQuickRedirect, false, "065109fa624bfa4b52336b7a28b40a32", 4611686018427387904L, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{context2, intent}, this, changeQuickRedirect, false, "065109fa624bfa4b52336b7a28b40a32", new Class[]{Context.class, Intent.class}, Void.TYPE);
                    return;
                }
                AppLogger.log("TopTipView receive intent: " + intent.toURI());
                String action = intent.getAction();
                if ("action_polling_fail".equals(action) || "action_self_service_changed".equals(action) || "action_pre_order_tip".equals(action) || "action_pre_order_tip_dismiss".equals(action) || "action_emgcy_check".equals(action)) {
                    TipListView.this.refreshTips(null, false);
                } else if ("action_online_changed".equals(action)) {
                    TipListView.this.refreshTips(null, true);
                }
            }
        };
        initView(null, context);
    }

    /**
     * Inflates view_toptip_list with this view as parent, so its children attach directly to this
     * view. It then injects the two TextViews and hides the view until updateView finds tips.
     */
    private void initView(String str, Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{null, context}, this, changeQuickRedirect, false, "b0bda5caf10dff780605bbc0997c497c", 4611686018427387904L, new Class[]{String.class, Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{null, context}, this, changeQuickRedirect, false, "b0bda5caf10dff780605bbc0997c497c", new Class[]{String.class, Context.class}, Void.TYPE);
            return;
        }
        ButterKnife.inject(this, LayoutInflater.from(context).inflate(R.layout.view_toptip_list, this));
        setVisibility(View.GONE);
    }

    /**
     * The listener is added to the TipListCallbacks singleton, not to this view. It is therefore
     * shared by every TipListView and stays registered until removeTipListener is called.
     */
    public final void addTipListener(TipListCallbacks.TipSelectionListener tipSelectionListener) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{tipSelectionListener}, this, changeQuickRedirect, false, "af0406b5ff48070313fcbcbd7bf4d357", 4611686018427387904L, new Class[]{TipListCallbacks.TipSelectionListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tipSelectionListener}, this, changeQuickRedirect, false, "af0406b5ff48070313fcbcbd7bf4d357", new Class[]{TipListCallbacks.TipSelectionListener.class}, Void.TYPE);
        } else {
            TipListCallbacks.getInstance().addListener(tipSelectionListener);
        }
    }

    /**
     * Removes the listener from the same shared singleton that addTipListener used.
     */
    public final void removeTipListener(TipListCallbacks.TipSelectionListener tipSelectionListener) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{tipSelectionListener}, this, changeQuickRedirect, false, "56e928d2a92d820736078879c22a995d", 4611686018427387904L, new Class[]{TipListCallbacks.TipSelectionListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tipSelectionListener}, this, changeQuickRedirect, false, "56e928d2a92d820736078879c22a995d", new Class[]{TipListCallbacks.TipSelectionListener.class}, Void.TYPE);
        } else {
            TipListCallbacks.getInstance().removeListener(tipSelectionListener);
        }
    }

    /**
     * Re-evaluates each enabled tip type against current global state, syncs the shared store,
     * then schedules updateView. Types not enabled in tipViewType are left in the store unchanged.
     * If getContext() returns null, nothing happens.
     */
    public final void refreshTips(String str, boolean z) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{str, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "50693e47877762274a3721a4acaf67e2", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "50693e47877762274a3721a4acaf67e2", new Class[]{String.class, Boolean.TYPE}, Void.TYPE);
        } else if (getContext() != null) {
            if (isTipEnabled(1)) {
                // The network tip becomes active once GetNewOrderListener.pollingFailCount reaches
                // 2: a count of 1 removes it, and a count of 2 or more adds it. Its second string
                // comes from the application context, not from this view's context.
                addTip(1, "网络连接异常", AppContext.getContext().getString(R.string.network_error_hint), 0, GetNewOrderListener.pollingFailCount >= 2);
            }
            if (isTipEnabled(4)) {
                // The emergency tip uses the current EmgcyCheckApi.emgcyCheckValue as its first
                // string, with no second string. It is active only while that value is non-empty,
                // so clearing the value removes the tip on the next refresh.
                String str2 = EmgcyCheckApi.emgcyCheckValue;
                addTip(4, str2, null, 0, !StringUtils.isEmpty(str2));
            }
            if (isTipEnabled(8)) {
                // Active only when auto accept is enabled and notification access is not granted.
                // If access is granted or auto accept is off, the tip is removed. The 2 here, like
                // the 0 above, is passed through to TipItem.setContent.
                addTip(8, "自动接单异常", "未授权应用使用通知使用权", 2, !AutoPrintConfig.isNotificationAccessGranted() && AutoPrintConfig.isAutoAcceptEnabled());
            }
            // Called even when no type is enabled, so the banner still reflects tips that other
            // callers added to the store.
            updateView();
        }
    }

    /**
     * Posts the UI sync 500 ms later through this view's post queue. Several refreshes in a row
     * each post their own run, and each run reads the store as it is at that moment, not as it was
     * at the call.
     */
    public final void updateView() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1d89107310a6f7fe36770acf46e0b3d6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1d89107310a6f7fe36770acf46e0b3d6", new Class[0], Void.TYPE);
        } else {
            postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // java.lang.Runnable
                public final void run() {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c176a03eb9ce288d7a12127f62921c7a", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c176a03eb9ce288d7a12127f62921c7a", new Class[0], Void.TYPE);
                        return;
                    }
                    // Both values come from the shared store, so the count includes tips added by
                    // any caller, not only this view's types.
                    List<TipItem> b = TipListCallbacks.getInstance().getTips();
                    boolean c = TipListCallbacks.getInstance().hasTips();
                    // Visibility depends on hasTips alone and is set before the null checks, so it
                    // still changes after the injected views have been reset.
                    TipListView.this.setVisibility(c ? View.VISIBLE : View.GONE);
                    if (TipListView.this.mTvExceptionRemind != null && c && TipListView.this.mTvSize != null) {
                        int size = b.size();
                        // An empty list combined with hasTips true leaves the previous text in
                        // place.
                        if (size != 0) {
                            // The last element of the list supplies the title, shown after the
                            // 异常提醒： prefix.
                            TipListView.this.mTvExceptionRemind.setText(String.format("异常提醒：%s", b.get(size - 1).getTitle()));
                            // From 9 upward the count gets a small plus sign: size 12 shows 12+,
                            // with the + drawn at 8 dip because AbsoluteSizeSpan gets dip true,
                            // and flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE. Sizes 1 to 8 show the plain
                            // number.
                            if (size >= 9) {
                                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                                SpannableString spannableString = new SpannableString(String.valueOf(size));
                                SpannableString spannableString2 = new SpannableString("+");
                                spannableString2.setSpan(new AbsoluteSizeSpan(8, true), 0, spannableString2.length(), 33);
                                spannableStringBuilder.append((CharSequence) spannableString);
                                spannableStringBuilder.append((CharSequence) spannableString2);
                                TipListView.this.mTvSize.setText(spannableStringBuilder);
                                // Returning here stops the plain setText below from overwriting
                                // the spanned text.
                                return;
                            }
                            TipListView.this.mTvSize.setText(String.valueOf(size));
                        }
                    }
                }
            }, 500L);
        }
    }

    /**
     * Builds a new TipItem of type i from the two strings and i2, then adds it to the shared store
     * when z is true and removes it otherwise. Calling it with false is how a tip is cleared.
     */
    private void addTip(int i, String str, String str2, int i2, boolean z) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i), str, str2, new Integer(i2), new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a4aeaa2a0beb730511aa9f42803f9806", 4611686018427387904L, new Class[]{Integer.TYPE, String.class, String.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), str, str2, new Integer(i2), new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a4aeaa2a0beb730511aa9f42803f9806", new Class[]{Integer.TYPE, String.class, String.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        TipItem tipItem = new TipItem(i);
        tipItem.setContent(str, str2, i2);
        tipItem.setActive(z);
        // A second PatchProxy check guards only the add-or-remove step, so a redirect here
        // replaces that step after the item has already been built.
        if (PatchProxy.isSupport(new Object[]{tipItem}, this, changeQuickRedirect, false, "27c28e8df061a84feb3c770b89667c5b", 4611686018427387904L, new Class[]{TipItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tipItem}, this, changeQuickRedirect, false, "27c28e8df061a84feb3c770b89667c5b", new Class[]{TipItem.class}, Void.TYPE);
        } else if (tipItem.isActive()) {
            TipListCallbacks.getInstance().addTip(tipItem);
        } else {
            TipListCallbacks.getInstance().removeTip(tipItem);
        }
    }

    // Tip types are bit flags matched against tipViewType.
    private boolean isTipEnabled(int i) {
        // Every bit of i must be set: with tipViewType 5, isTipEnabled(1) and isTipEnabled(4) are
        // true (5 & 4 = 4), while isTipEnabled(8) is false (5 & 8 = 0).
        Exist.b(Exist.a() ? 1 : 0);
        return PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "5c4f784cb7ba868418b661c461d06a38", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "5c4f784cb7ba868418b661c461d06a38", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue() : i == (this.tipViewType & i);
    }

    /**
     * refreshTips sees the new mask at once, but the broadcast filter is built only in
     * onAttachedToWindow. Set it before the view is attached, or the filter keeps the old types
     * until the next attach.
     */
    public void setTipViewType(int i) {
        this.tipViewType = i;
    }

    /**
     * Returns the shared store's list, so it includes tips from every caller, not only this view's
     * enabled types.
     */
    public final List<TipItem> getTips() {
        Exist.b(Exist.a() ? 1 : 0);
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "15b8fe0064124cc70a05954f9026705d", 4611686018427387904L, new Class[0], List.class) ? (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "15b8fe0064124cc70a05954f9026705d", new Class[0], List.class) : TipListCallbacks.getInstance().getTips();
    }

    /**
     * Registers the receiver each time the view is attached. The polling-fail and emergency
     * actions join the filter only when their types are enabled, so with tipViewType 0 those two
     * broadcasts never reach this view.
     */
    @Override // android.view.View
    public void onAttachedToWindow() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "923bbcd254ffd3f34a287fa057f7ec8e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "923bbcd254ffd3f34a287fa057f7ec8e", new Class[0], Void.TYPE);
            return;
        }
        // This inner redirect check covers only the registration step. When it takes over, no
        // manager is stored, and super.onAttachedToWindow still runs below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3faad2e0d5ed2bec851a75ff783bfdec", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3faad2e0d5ed2bec851a75ff783bfdec", new Class[0], Void.TYPE);
        } else {
            this.localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
            IntentFilter intentFilter = new IntentFilter();
            if (isTipEnabled(1)) {
                intentFilter.addAction("action_polling_fail");
            }
            if (isTipEnabled(4)) {
                intentFilter.addAction("action_emgcy_check");
            }
            // The receiver also handles these actions, so they are always listened for.
            intentFilter.addAction("action_self_service_changed");
            intentFilter.addAction("action_pre_order_tip");
            intentFilter.addAction("action_pre_order_tip_dismiss");
            intentFilter.addAction("action_online_changed");
            // Paired with the unregister call in onDetachedFromWindow, which uses the manager
            // stored just above.
            this.localBroadcastManager.registerReceiver(this.receiver, intentFilter);
        }
        super.onAttachedToWindow();
    }

    /**
     * Unregisters the receiver from the manager used on attach. The null checks cover a view that
     * was never attached or whose registration was redirected. Tips remain in the shared store
     * after the view is detached.
     */
    @Override // android.view.View
    public void onDetachedFromWindow() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9e3039566a10e094d2610ecb6050a675", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9e3039566a10e094d2610ecb6050a675", new Class[0], Void.TYPE);
            return;
        }
        if (this.localBroadcastManager != null && this.receiver != null) {
            this.localBroadcastManager.unregisterReceiver(this.receiver);
        }
        super.onDetachedFromWindow();
    }
}
