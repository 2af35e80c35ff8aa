/*
 * Shows tip text in response to the app's tip broadcasts. While attached, it listens on the
 * app-wide LocalBroadcastManager and turns each recognised action into onTipChanged. onTipChanged
 * passes the view and a flag to a static UpdateViewCallback, which does the actual view update.
 * The online-changed action is reported with true and the others with false, always with null
 * text. A ShowInterceptor can veto refresh, hiding the view instead of letting BaseTipView
 * refresh. Registration happens in onAttachedToWindow and is undone in onDetachedFromWindow.
 */
package com.sankuai.wme.tip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.util.AttributeSet;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;

/**
 * 展示提示文本的View.
 */
@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class TipListView extends BaseTipView {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3078934609464638148L);
    }

    public TipListView(Context context) {
        super(context);
    }

    public TipListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    // Consulted on every refresh; returning false hides the view.
    public interface ShowInterceptor {
        boolean allowShow();
    }

    public ShowInterceptor showInterceptor;

    // Static, so one callback serves every TipListView instance, and setting it replaces the
    // previous callback for all of them.
    public static UpdateViewCallback updateViewCallback;

    public interface UpdateViewCallback {
        void updateView(TipListView tipListView, String text, boolean isCrossDomainMsg);
    }

    // Set on attach and read on detach to unregister the receiver; it stays null for a view that
    // was never attached.
    public LocalBroadcastManager broadcastManager;

    /**
     * 重写一个接口来拦截决定是否展示
     *
     * @param interceptor 拦截器
     */
    public void setShowInterceptor(ShowInterceptor interceptor) {
        showInterceptor = interceptor;
    }

    @Override
    public final void refresh() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a6b9bcaa57d1bf3f353a4b404b476154",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "a6b9bcaa57d1bf3f353a4b404b476154");
            return;
        }
        // With no interceptor the refresh always goes ahead. When allowShow returns false, the
        // view is set GONE and super.refresh is skipped, so the shown content is left as it was.
        if (showInterceptor != null && !showInterceptor.allowShow()) {
            AppLogger.logInfo("TipListView", "showInterceptor intercepted not to show");
            setVisibility(GONE);
            return;
        }
        super.refresh();
    }

    @Override
    public final void onTipChanged(String text, boolean isCrossDomainMsg) {
        Object[] args = {text, Byte.valueOf(isCrossDomainMsg ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "641babcbb38188b160f0c1ef1098e53e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "641babcbb38188b160f0c1ef1098e53e");
            return;
        }
        if (getContext() == null) return;

        // Reading the static field once into a local means the null check and the call see the
        // same callback, even if setUpdateViewCallback runs in between.
        UpdateViewCallback call = updateViewCallback;
        if (call != null) {
            call.updateView(this, text, isCrossDomainMsg);
        }
    }


    public BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            AppLogger.logDebug("TopTipView receive intent: " + intent.toURI());
            // 上线状态变化时以 true 通知, 其余动作以 false 通知
            String action = intent.getAction();
            // Actions are matched by string equality, and any other action is ignored. The filter
            // and these lists must stay in step when a tip type is added.
            if ("com.sankuai.meituan.meituanwaimaibusiness.action_polling_fail".equals(action)
                    || "com.sankuai.meituan.meituanwaimaibusiness.action_self_service_changed".equals(action)
                    || "com.sankuai.meituan.meituanwaimaibusiness.action_pre_order_tip".equals(action)
                    || "com.sankuai.meituan.meituanwaimaibusiness.action_pre_order_tip_dismiss".equals(action)
                    || "com.sankuai.meituan.meituanwaimaibusiness.action_demotion_info".equals(action)
                    || "com.sankuai.meituan.meituanwaimaibusiness.action_emgcy_check".equals(action)) {
                onTipChanged(null, false);

            } else if ("com.sankuai.meituan.meituanwaimaibusiness.action_online_changed".equals(action)) {
                onTipChanged(null, true);
            }
        }
    };

    // Registers the same receiver with a narrower filter than onAttachedToWindow: polling-fail and
    // emergency-check when hasTipType allows them, plus demotion info, but not the online,
    // self-service or pre-order actions.
    private void registerReceivers() {
        broadcastManager = LocalBroadcastManager.getInstance(AppEnv.getAppContext());

        IntentFilter filter = new IntentFilter();
        if (hasTipType(TipFlags.POLLING_FAIL)) {
            filter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_polling_fail");
        }
        if (hasTipType(TipFlags.EMERGENCY_CHECK)) {
            filter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_emgcy_check");
        }
        filter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_demotion_info");
        broadcastManager.registerReceiver(receiver, filter);
    }

    @Override
    public void onAttachedToWindow() {
        // The filter follows this view's tip types via hasTipType, and demotion info, online,
        // self-service and pre-order actions are always listened for. Every attach registers
        // again, so this must stay paired with the unregister
        // in onDetachedFromWindow.
        broadcastManager = LocalBroadcastManager.getInstance(AppEnv.getAppContext());

        IntentFilter filter = new IntentFilter();
        if (hasTipType(TipFlags.POLLING_FAIL)) {
            filter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_polling_fail");
        }
        if (hasTipType(TipFlags.EMERGENCY_CHECK)) {
            filter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_emgcy_check");
        }
        filter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_demotion_info");
        filter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_online_changed");
        filter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_self_service_changed");
        filter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_pre_order_tip");
        filter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_pre_order_tip_dismiss");

        broadcastManager.registerReceiver(receiver, filter);

        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        // Unregistering before super stops broadcasts from reaching the detached view. The null
        // checks cover a view detached without an earlier attach and a receiver field cleared from
        // outside.
        if (broadcastManager != null && receiver != null) {
            broadcastManager.unregisterReceiver(receiver);
        }
        super.onDetachedFromWindow();
    }

    // Passing null clears the callback; onTipChanged then does nothing.
    public static void setUpdateViewCallback(UpdateViewCallback callback) {
        updateViewCallback = callback;
    }
}
