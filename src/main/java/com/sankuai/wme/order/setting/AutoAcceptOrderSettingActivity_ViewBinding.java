/*
 * Connects an AutoAcceptOrderSettingActivity to the views of its layout and later releases them.
 * The public constructor looks up each view by resource id under a given root view and writes it
 * straight into the activity's fields, so the activity's content view must already be set. The
 * private constructor uses the activity window's decor view as that root. unbind clears the stored
 * target and every field the constructor filled, and it may run only once per binding.
 */
package com.sankuai.wme.order.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.MTSwitch;

/**
 * Implements Butterknife's Unbinder, so the owner releases these bindings by calling unbind().
 */
public class AutoAcceptOrderSettingActivity_ViewBinding implements Unbinder {
    /**
     * Static hook that PatchProxy reads at the start of the constructor; when PatchProxy reports
     * support for the call, the constructor forwards to it instead of binding.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity whose fields were filled; unbind resets it to null and uses that null to detect a
     * second call.
     */
    public AutoAcceptOrderSettingActivity target;

    static {
        Paladin.record(-1777741798236833222L);
    }

    @UiThread
    private AutoAcceptOrderSettingActivity_ViewBinding(AutoAcceptOrderSettingActivity autoAcceptOrderSettingActivity) {
        // The decor view is the top of the window's hierarchy, so every id in the activity's
        // content view can be found under it.
        this(autoAcceptOrderSettingActivity, autoAcceptOrderSettingActivity.getWindow().getDecorView());
    }

    @UiThread
    public AutoAcceptOrderSettingActivity_ViewBinding(AutoAcceptOrderSettingActivity autoAcceptOrderSettingActivity, View view) {
        Object[] objArr = {autoAcceptOrderSettingActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a replacement for this constructor is available, it runs and the method returns
        // before any lookup, so target and every view field stay unset.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "86ebab30de900da018e77203503aa580", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "86ebab30de900da018e77203503aa580");
            return;
        }
        this.target = autoAcceptOrderSettingActivity;
        // Each lookup needs the id under the root and a view of the named class; otherwise
        // Butterknife's Utils throws an IllegalStateException naming the quoted field, so a layout
        // change that drops or retypes one of these views fails here, at bind time.
        autoAcceptOrderSettingActivity.switchSettingPrintAutoAcceptOrder = Utils.findRequiredViewAsType(view, R.id.switch_setting_print_auto_accept_order, "field 'switchSettingPrintAutoAcceptOrder'", MTSwitch.class);
        autoAcceptOrderSettingActivity.rlSettingAutoAcceptOrder = Utils.findRequiredViewAsType(view, R.id.rl_setting_auto_accept_order, "field 'rlSettingAutoAcceptOrder'", RelativeLayout.class);
        autoAcceptOrderSettingActivity.tvAutoTime = Utils.findRequiredViewAsType(view, R.id.tv_auto_time, "field 'tvAutoTime'", TextView.class);
        autoAcceptOrderSettingActivity.llSettingOsVersion = Utils.findRequiredViewAsType(view, R.id.ll_setting_os_version, "field 'llSettingOsVersion'", LinearLayout.class);
        autoAcceptOrderSettingActivity.llSettingNotification = Utils.findRequiredViewAsType(view, R.id.ll_setting_notification, "field 'llSettingNotification'", LinearLayout.class);
        autoAcceptOrderSettingActivity.llSettingBluetooth = Utils.findRequiredViewAsType(view, R.id.ll_setting_bluetooth, "field 'llSettingBluetooth'", LinearLayout.class);
        autoAcceptOrderSettingActivity.llSettingScreen = Utils.findRequiredViewAsType(view, R.id.ll_setting_screen, "field 'llSettingScreen'", LinearLayout.class);
        autoAcceptOrderSettingActivity.tvPromote = Utils.findRequiredViewAsType(view, R.id.tv_promote, "field 'tvPromote'", TextView.class);
        autoAcceptOrderSettingActivity.switchSettingGprsOrder = Utils.findRequiredViewAsType(view, R.id.switch_setting_gprs_order, "field 'switchSettingGprsOrder'", MTSwitch.class);
        autoAcceptOrderSettingActivity.llSettingGprsOrder = Utils.findRequiredViewAsType(view, R.id.ll_setting_gprs_order, "field 'llSettingGprsOrder'", LinearLayout.class);
        autoAcceptOrderSettingActivity.ivOsCondition = Utils.findRequiredViewAsType(view, R.id.iv_os_condition, "field 'ivOsCondition'", ImageView.class);
        autoAcceptOrderSettingActivity.ivNotificationCondition = Utils.findRequiredViewAsType(view, R.id.iv_notification_condition, "field 'ivNotificationCondition'", ImageView.class);
        autoAcceptOrderSettingActivity.ivBtCondition = Utils.findRequiredViewAsType(view, R.id.iv_bt_condition, "field 'ivBtCondition'", ImageView.class);
        autoAcceptOrderSettingActivity.ivScreenCondition = Utils.findRequiredViewAsType(view, R.id.iv_screen_condition, "field 'ivScreenCondition'", ImageView.class);
        autoAcceptOrderSettingActivity.tvGoNotification = Utils.findRequiredViewAsType(view, R.id.tv_go_notification, "field 'tvGoNotification'", TextView.class);
        autoAcceptOrderSettingActivity.tvGoBt = Utils.findRequiredViewAsType(view, R.id.tv_go_bt, "field 'tvGoBt'", TextView.class);
        autoAcceptOrderSettingActivity.tvGoScreen = Utils.findRequiredViewAsType(view, R.id.tv_go_screen, "field 'tvGoScreen'", TextView.class);
        autoAcceptOrderSettingActivity.tvAutoSettingTips = Utils.findRequiredViewAsType(view, R.id.tv_auto_setting_tips, "field 'tvAutoSettingTips'", TextView.class);
        autoAcceptOrderSettingActivity.mRlPoiBalanceStatus = Utils.findRequiredViewAsType(view, R.id.rl_poi_balance_status, "field 'mRlPoiBalanceStatus'", RelativeLayout.class);
        autoAcceptOrderSettingActivity.mTvPoiBalanceStatus = Utils.findRequiredViewAsType(view, R.id.tv_poi_balance_status, "field 'mTvPoiBalanceStatus'", TextView.class);
        autoAcceptOrderSettingActivity.llPromote = Utils.findRequiredViewAsType(view, R.id.ll_promote, "field 'llPromote'", LinearLayout.class);
        // Bound with findRequiredView and no type check, so any View class at this id is accepted.
        autoAcceptOrderSettingActivity.dividerNotification = Utils.findRequiredView(view, R.id.divider_notification, "field 'dividerNotification'");
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        AutoAcceptOrderSettingActivity autoAcceptOrderSettingActivity = this.target;
        if (autoAcceptOrderSettingActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a second unbind on this object throws instead of
        // clearing again.
        this.target = null;
        // Once these references are dropped, any activity code that reads the fields sees null.
        autoAcceptOrderSettingActivity.switchSettingPrintAutoAcceptOrder = null;
        autoAcceptOrderSettingActivity.rlSettingAutoAcceptOrder = null;
        autoAcceptOrderSettingActivity.tvAutoTime = null;
        autoAcceptOrderSettingActivity.llSettingOsVersion = null;
        autoAcceptOrderSettingActivity.llSettingNotification = null;
        autoAcceptOrderSettingActivity.llSettingBluetooth = null;
        autoAcceptOrderSettingActivity.llSettingScreen = null;
        autoAcceptOrderSettingActivity.tvPromote = null;
        autoAcceptOrderSettingActivity.switchSettingGprsOrder = null;
        autoAcceptOrderSettingActivity.llSettingGprsOrder = null;
        autoAcceptOrderSettingActivity.ivOsCondition = null;
        autoAcceptOrderSettingActivity.ivNotificationCondition = null;
        autoAcceptOrderSettingActivity.ivBtCondition = null;
        autoAcceptOrderSettingActivity.ivScreenCondition = null;
        autoAcceptOrderSettingActivity.tvGoNotification = null;
        autoAcceptOrderSettingActivity.tvGoBt = null;
        autoAcceptOrderSettingActivity.tvGoScreen = null;
        autoAcceptOrderSettingActivity.tvAutoSettingTips = null;
        autoAcceptOrderSettingActivity.mRlPoiBalanceStatus = null;
        autoAcceptOrderSettingActivity.mTvPoiBalanceStatus = null;
        autoAcceptOrderSettingActivity.llPromote = null;
        autoAcceptOrderSettingActivity.dividerNotification = null;
    }
}
