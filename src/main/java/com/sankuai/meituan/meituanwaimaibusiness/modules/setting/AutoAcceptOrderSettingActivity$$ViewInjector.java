/*
 * Binds twenty widget fields of AutoAcceptOrderSettingActivity to views from its inflated layout,
 * and clears them again. inject looks up each view id through the given ButterKnife.Finder on
 * source and casts the result to the field's declared type. reset sets the same twenty fields back
 * to null. The two lists must stay in step: a field added to one has to be added to the other.
 * Each method first asks PatchProxy about a redirect and skips its own body when one applies.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.setting;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.widget.MTSwitch;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

/**
 * The static methods do all the work, so no instance state is kept. ButterKnife.inject(activity)
 * in the activity's onCreate reaches inject with the activity as both target and source.
 */
public class AutoAcceptOrderSettingActivity$$ViewInjector {
    /**
     * Read by every PatchProxy.isSupport call in this class. When a redirect applies, the call is
     * handed to accessDispatch instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public AutoAcceptOrderSettingActivity$$ViewInjector() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b1d829304543244e4122d8d44b40a895", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b1d829304543244e4122d8d44b40a895", new Class[0], Void.TYPE);
        }
    }

    /**
     * Must run after the layout is set on source, because every lookup is a required one. The
     * views are assigned in the same order as the field list in reset.
     */
    public static void inject(ButterKnife.Finder finder, AutoAcceptOrderSettingActivity target, Object source) {
        Exist.report(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{finder, target, source}, null, changeQuickRedirect, true, "bff31f9b17005cb130552ad992754f22", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, AutoAcceptOrderSettingActivity.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, target, source}, null, changeQuickRedirect, true, "bff31f9b17005cb130552ad992754f22", new Class[]{ButterKnife.Finder.class, AutoAcceptOrderSettingActivity.class, Object.class}, Void.TYPE);
            return;
        }
        // findRequiredView fails when the id is absent from source. Its message then uses the
        // quoted field description, so that text should name the field it fills.
        target.switchSettingPrintAutoAcceptOrder = (MTSwitch) finder.findRequiredView(source, R.id.switch_setting_print_auto_accept_order, "field 'switchSettingPrintAutoAcceptOrder'");
        target.rlSettingAutoAcceptOrder = (RelativeLayout) finder.findRequiredView(source, R.id.rl_setting_auto_accept_order, "field 'rlSettingAutoAcceptOrder'");
        target.tvAutoTime = (TextView) finder.findRequiredView(source, R.id.tv_auto_time, "field 'tvAutoTime'");
        target.llSettingOsVersion = (LinearLayout) finder.findRequiredView(source, R.id.ll_setting_os_version, "field 'llSettingOsVersion'");
        target.llSettingNotification = (LinearLayout) finder.findRequiredView(source, R.id.ll_setting_notification, "field 'llSettingNotification'");
        target.llSettingBluetooth = (LinearLayout) finder.findRequiredView(source, R.id.ll_setting_bluetooth, "field 'llSettingBluetooth'");
        target.llSettingScreen = (LinearLayout) finder.findRequiredView(source, R.id.ll_setting_screen, "field 'llSettingScreen'");
        target.tvPromote = (TextView) finder.findRequiredView(source, R.id.tv_promote, "field 'tvPromote'");
        target.switchSettingGprsOrder = (MTSwitch) finder.findRequiredView(source, R.id.switch_setting_gprs_order, "field 'switchSettingGprsOrder'");
        target.llSettingGprsOrder = (LinearLayout) finder.findRequiredView(source, R.id.ll_setting_gprs_order, "field 'llSettingGprsOrder'");
        target.ivOsCondition = (ImageView) finder.findRequiredView(source, R.id.iv_os_condition, "field 'ivOsCondition'");
        target.ivNotificationCondition = (ImageView) finder.findRequiredView(source, R.id.iv_notification_condition, "field 'ivNotificationCondition'");
        target.ivBtCondition = (ImageView) finder.findRequiredView(source, R.id.iv_bt_condition, "field 'ivBtCondition'");
        target.ivScreenCondition = (ImageView) finder.findRequiredView(source, R.id.iv_screen_condition, "field 'ivScreenCondition'");
        target.tvGoNotification = (TextView) finder.findRequiredView(source, R.id.tv_go_notification, "field 'tvGoNotification'");
        target.tvGoBt = (TextView) finder.findRequiredView(source, R.id.tv_go_bt, "field 'tvGoBt'");
        target.tvGoScreen = (TextView) finder.findRequiredView(source, R.id.tv_go_screen, "field 'tvGoScreen'");
        target.tvAutoSettingTips = (TextView) finder.findRequiredView(source, R.id.tv_auto_setting_tips, "field 'tvAutoSettingTips'");
        target.llPromote = (LinearLayout) finder.findRequiredView(source, R.id.ll_promote, "field 'llPromote'");
        // dividerNotification is declared as a plain View, so its lookup needs no cast.
        target.dividerNotification = finder.findRequiredView(source, R.id.divider_notification, "field 'dividerNotification'");
    }

    /**
     * Drops every view reference held by target, one assignment per field set in inject, so the
     * activity no longer points at the layout after this call.
     */
    public static void reset(AutoAcceptOrderSettingActivity target) {
        Exist.report(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{target}, null, changeQuickRedirect, true, "b759003d766e84e6350d8a733807339b", 4611686018427387904L, new Class[]{AutoAcceptOrderSettingActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, null, changeQuickRedirect, true, "b759003d766e84e6350d8a733807339b", new Class[]{AutoAcceptOrderSettingActivity.class}, Void.TYPE);
            return;
        }
        target.switchSettingPrintAutoAcceptOrder = null;
        target.rlSettingAutoAcceptOrder = null;
        target.tvAutoTime = null;
        target.llSettingOsVersion = null;
        target.llSettingNotification = null;
        target.llSettingBluetooth = null;
        target.llSettingScreen = null;
        target.tvPromote = null;
        target.switchSettingGprsOrder = null;
        target.llSettingGprsOrder = null;
        target.ivOsCondition = null;
        target.ivNotificationCondition = null;
        target.ivBtCondition = null;
        target.ivScreenCondition = null;
        target.tvGoNotification = null;
        target.tvGoBt = null;
        target.tvGoScreen = null;
        target.tvAutoSettingTips = null;
        target.llPromote = null;
        target.dividerNotification = null;
    }
}
