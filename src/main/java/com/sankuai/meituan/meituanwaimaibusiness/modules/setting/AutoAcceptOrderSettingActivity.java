/*
 * Screen that turns automatic order acceptance on and off. It shows whether four local conditions
 * hold (OS support, notification permission, Bluetooth connection, keep-screen flag) and offers a
 * switch for GPRS printing. onCreate binds the views, then starts two server reads:
 * initAutoSwitchData mirrors the stored switch states, and a reminder fetch caches the help texts
 * in mAutoAcceptReminderInfo, which the promote link and the post-enable dialog reuse. A user tap
 * on the main switch goes through setAutoAccept, a server check, prepareOpenAutoAccept for the
 * local conditions and then handleAutoAccept. handleAutoAccept sends the change and always ends by
 * calling initAutoSwitchData again, so the switch settles on the server's state. setConditionView
 * is rerun after every event that may change a condition.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.setting;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.base.activity.BaseTitleBackActivity;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.baseui.widget.MTSwitch;
import com.sankuai.wme.common.bean.AppInfo;
import com.sankuai.meituan.keepalive.KeepAliveNotificationUtil;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.knb.KnbNavigator;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.order.auto.AutoAcceptManager;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.auto.AutoAcceptInfo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.auto.AutoAcceptInfoResponse;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.auto.AutoAcceptReminderInfo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.auto.AutoAcceptReminderInfoResponse;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.auto.AutoPrintConfig;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.auto.GetAutoAcceptInfoBuilder;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.auto.GetAutoAcceptReminderInfoBuilder;
import com.sankuai.wme.openhour.OpenHourParser;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ApiUrls;
import com.sankuai.wme.orderapi.print.PrintCallback;
import com.sankuai.wme.printer.api.CloseGprsHelper;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.NetListener;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.JsonRequest;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.JsonResponse;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.NetRequestManager;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.BaseListener;
import com.sankuai.meituan.meituanwaimaibusiness.persistence.PersistenceManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

import com.sankuai.wme.utils.AppLogger;
import com.sankuai.meituan.mtnetwork.DataCallback;
import com.sankuai.wme.baseui.dialog.DialogHelper;

/**
 * getNetWorkTag, showProgress and hideProgress come from BaseTitleBackActivity. Every network
 * request here is created with that tag.
 */
public class AutoAcceptOrderSettingActivity extends BaseTitleBackActivity {
    /**
     * Result code of the check request that leads to the advice dialog. The listener in
     * setAutoAccept compares against the literal 201, which equals this value.
     */
    public static final int CODE_ADVICE_GIVE_UP_AUTO_ACCEPT = 201;
    /**
     * Result code of the change request whose message is shown in a plain dialog by
     * handleAutoAccept. Its listener compares against the literal 2, which equals this value.
     */
    public static final int CODE_AUTO_MASTER_SWITCH_CLOSE = 2;
    /**
     * Request code for opening the printer settings screen. showBtDialog and onActivityResult use
     * the literal 1000, which equals this value.
     */
    private static final int REQUEST_CODE_BT_CONNECT = 1000;
    /**
     * Read by the guard at the top of each method. When PatchProxy.isSupport reports a redirect
     * for that method, the call goes to PatchProxy.accessDispatch and the method body is skipped.
     * Where the method returns a value, that value comes from the dispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This field and the other annotated views below are filled by ButterKnife.inject in onCreate.
     * They are null before that call and after the injector's reset, so no code may use them
     * outside that window.
     */
    @InjectView(R.id.divider_notification)
    public View dividerNotification;
    @InjectView(R.id.iv_bt_condition)
    public ImageView ivBtCondition;
    @InjectView(R.id.iv_notification_condition)
    public ImageView ivNotificationCondition;
    @InjectView(R.id.iv_os_condition)
    public ImageView ivOsCondition;
    @InjectView(R.id.iv_screen_condition)
    public ImageView ivScreenCondition;
    @InjectView(R.id.ll_promote)
    public LinearLayout llPromote;
    @InjectView(R.id.ll_setting_bluetooth)
    public LinearLayout llSettingBluetooth;
    @InjectView(R.id.ll_setting_gprs_order)
    public LinearLayout llSettingGprsOrder;
    @InjectView(R.id.ll_setting_notification)
    public LinearLayout llSettingNotification;
    @InjectView(R.id.ll_setting_os_version)
    public LinearLayout llSettingOsVersion;
    @InjectView(R.id.ll_setting_screen)
    public LinearLayout llSettingScreen;
    @InjectView(R.id.rl_setting_auto_accept_order)
    public RelativeLayout rlSettingAutoAcceptOrder;
    @InjectView(R.id.switch_setting_gprs_order)
    public MTSwitch switchSettingGprsOrder;
    @InjectView(R.id.switch_setting_print_auto_accept_order)
    public MTSwitch switchSettingPrintAutoAcceptOrder;
    @InjectView(R.id.tv_auto_setting_tips)
    public TextView tvAutoSettingTips;
    @InjectView(R.id.tv_auto_time)
    public TextView tvAutoTime;
    @InjectView(R.id.tv_go_bt)
    public TextView tvGoBt;
    @InjectView(R.id.tv_go_notification)
    public TextView tvGoNotification;
    @InjectView(R.id.tv_go_screen)
    public TextView tvGoScreen;
    @InjectView(R.id.tv_promote)
    public TextView tvPromote;
    /**
     * Reminder texts from the last successful reminder request: bottomRemind for the footer tips,
     * gprsUrl for the promote link and openRemind for the dialog shown after enabling. It is null
     * until a reminder response arrives. Each response overwrites it, even when the response's
     * data is null.
     */
    private AutoAcceptReminderInfo mAutoAcceptReminderInfo;
    /**
     * Holds the most recently created reminder request builder. onCreate, the promote link and the
     * post-enable dialog each create a new one that replaces the previous reference, and onDestroy
     * cancels only the one held here.
     */
    private GetAutoAcceptReminderInfoBuilder mGetAutoAcceptReminderInfoBuilder;

    public AutoAcceptOrderSettingActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "44824a883638950d355766e22fcf1ed5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "44824a883638950d355766e22fcf1ed5", new Class[0], Void.TYPE);
        }
    }

    /**
     * The order matters. setContentView and ButterKnife.inject must come before any view field is
     * touched. Texts and listeners come next, then setConditionView draws the local conditions,
     * and only after that are the two server requests submitted, since their callbacks write into
     * the bound views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Exist.report(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "ff064c8599355e67da7f7629fc56af84", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "ff064c8599355e67da7f7629fc56af84", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_accept_order_setting);
        ButterKnife.inject(this);
        // One-time flag. The key reads as 0 when it was never written, so only the first opening
        // stores 1 and sends the local action_guide_pot broadcast; later openings skip both steps.
        if (PersistenceManager.getInstance().getInt("key_auto_accept_order_tips", 0) == 0) {
            PersistenceManager.getInstance().put("key_auto_accept_order_tips", 1);
            Intent intent = new Intent("action_guide_pot");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
        // The stored PoiInfo supplies shippingTimeX, which OpenHourParser formats into the
        // setting_auto_time template. With no stored PoiInfo, tvAutoTime keeps whatever text the
        // layout gives it.
        PoiInfo mPoiInfo = PersistenceManager.getInstance().getObject(PoiInfo.class);
        if (mPoiInfo != null) {
            this.tvAutoTime.setText(String.format(getString(R.string.setting_auto_time), OpenHourParser.formatWeekDescription(this, mPoiInfo.shippingTimeX)));
        }
        // Reacts only while the switch is pressed. Asynchronous setChecked calls, such as the
        // server sync in initAutoSwitchData and the delayed reverts after errors, pass through
        // without reaching setAutoAccept. Only a user's tap starts the enable or disable flow.
        this.switchSettingPrintAutoAcceptOrder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Exist.report(Exist.check() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "aa79ee05d235ae025e2e40bd21962704", 4611686018427387904L, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "aa79ee05d235ae025e2e40bd21962704", new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE);
                } else if (!buttonView.isPressed()) {
                } else {
                    AutoAcceptOrderSettingActivity.this.setAutoAccept(isChecked);
                }
            }
        });
        // The highlight key must occur inside the promote text, because its first index and that
        // index plus its length bound the clickable span. For example, with a 20-character promote
        // whose 4-character key starts at index 16, the span covers 16 up to 20. If the key were
        // absent, indexOf would give -1 and setSpan would reject the range.
        String promote = getResources().getString(R.string.setting_auto_accept_order_promote);
        String highlight = getResources().getString(R.string.setting_auto_accept_order_promote_key);
        SpannableString spannableString = new SpannableString(promote);
        spannableString.setSpan(new ClickableSpan() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Applies the default link style first, then recolours the key with the green colour
            // resource and removes the underline.
            @Override
            public final void updateDrawState(TextPaint ds) {
                Exist.report(Exist.check() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{ds}, this, changeQuickRedirect, false, "e57474b3652d54b4b1cbf01ce923a941", 4611686018427387904L, new Class[]{TextPaint.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{ds}, this, changeQuickRedirect, false, "e57474b3652d54b4b1cbf01ce923a941", new Class[]{TextPaint.class}, Void.TYPE);
                    return;
                }
                super.updateDrawState(ds);
                ds.setColor(AutoAcceptOrderSettingActivity.this.getResources().getColor(R.color.green));
                ds.setUnderlineText(false);
            }

            // Uses the cached gprsUrl when present. Otherwise it refetches the reminder info,
            // caches the new data and opens the page only if the fresh gprsUrl is non-empty; with
            // an empty one the tap has no visible effect.
            @Override
            public final void onClick(View widget) {
                Exist.report(Exist.check() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{widget}, this, changeQuickRedirect, false, "473ad209d113edb1c3edd3fc41ed3530", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{widget}, this, changeQuickRedirect, false, "473ad209d113edb1c3edd3fc41ed3530", new Class[]{View.class}, Void.TYPE);
                } else if (AutoAcceptOrderSettingActivity.this.mAutoAcceptReminderInfo != null && !TextUtils.isEmpty(AutoAcceptOrderSettingActivity.this.mAutoAcceptReminderInfo.gprsUrl)) {
                    KnbNavigator.openPage(AutoAcceptOrderSettingActivity.this, AutoAcceptOrderSettingActivity.this.mAutoAcceptReminderInfo.gprsUrl, null);
                } else {
                    // Replacing the stored builder means onDestroy will cancel this request rather
                    // than an earlier one.
                    AutoAcceptOrderSettingActivity.this.mGetAutoAcceptReminderInfoBuilder = new GetAutoAcceptReminderInfoBuilder(AutoAcceptOrderSettingActivity.this.getNetWorkTag());
                    AutoAcceptOrderSettingActivity.this.mGetAutoAcceptReminderInfoBuilder.setDataCallBack(new DataCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onSuccess(Object o) {
                            Exist.report(Exist.check() ? 1 : 0);
                            AutoAcceptReminderInfoResponse autoAcceptReminderInfoResponse = (AutoAcceptReminderInfoResponse) o;
                            if (PatchProxy.isSupport(new Object[]{autoAcceptReminderInfoResponse}, this, changeQuickRedirect, false, "69f29c993a8b3f2c0a3069600bf36ddf", 4611686018427387904L, new Class[]{AutoAcceptReminderInfoResponse.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{autoAcceptReminderInfoResponse}, this, changeQuickRedirect, false, "69f29c993a8b3f2c0a3069600bf36ddf", new Class[]{AutoAcceptReminderInfoResponse.class}, Void.TYPE);
                            } else if (autoAcceptReminderInfoResponse != null) {
                                AutoAcceptOrderSettingActivity.this.mAutoAcceptReminderInfo = autoAcceptReminderInfoResponse.data;
                                if (AutoAcceptOrderSettingActivity.this.mAutoAcceptReminderInfo != null && !TextUtils.isEmpty(AutoAcceptOrderSettingActivity.this.mAutoAcceptReminderInfo.gprsUrl)) {
                                    KnbNavigator.openPage(AutoAcceptOrderSettingActivity.this, AutoAcceptOrderSettingActivity.this.mAutoAcceptReminderInfo.gprsUrl, null);
                                }
                            }
                        }
                    }).build().submit();
                }
            }
        }, promote.indexOf(highlight), promote.indexOf(highlight) + highlight.length(), 33);
        this.tvPromote.setText(spannableString);
        // A highlight colour of 0 is fully transparent, so a tap leaves no coloured background
        // behind the key. LinkMovementMethod is what routes taps on the text to the ClickableSpan
        // at all.
        this.tvPromote.setHighlightColor(0);
        this.tvPromote.setMovementMethod(LinkMovementMethod.getInstance());
        // Each row gets its own instance of one listener class, which picks its action by the
        // tapped view's id.
        this.llSettingNotification.setOnClickListener(new SettingRowClickListener());
        this.llSettingBluetooth.setOnClickListener(new SettingRowClickListener());
        this.llSettingScreen.setOnClickListener(new SettingRowClickListener());
        // The condition rows depend only on local state read through AutoPrintConfig, so they are
        // drawn at once, without waiting for the server.
        setConditionView();
        // Shows a progress indicator that only the success callback hides, then loads the main and
        // GPRS switch states.
        initAutoSwitchData();
        // Second server read, independent of the first. It fills the footer tips with bottomRemind
        // and caches the reminder data for the promote link and for the dialog shown after
        // enabling.
        this.mGetAutoAcceptReminderInfoBuilder = new GetAutoAcceptReminderInfoBuilder(getNetWorkTag());
        this.mGetAutoAcceptReminderInfoBuilder.setDataCallBack(new DataCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(Object o) {
                Exist.report(Exist.check() ? 1 : 0);
                AutoAcceptReminderInfoResponse autoAcceptReminderInfoResponse = (AutoAcceptReminderInfoResponse) o;
                if (PatchProxy.isSupport(new Object[]{autoAcceptReminderInfoResponse}, this, changeQuickRedirect, false, "813d9e6df0c068bd264044dedbbd7e33", 4611686018427387904L, new Class[]{AutoAcceptReminderInfoResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{autoAcceptReminderInfoResponse}, this, changeQuickRedirect, false, "813d9e6df0c068bd264044dedbbd7e33", new Class[]{AutoAcceptReminderInfoResponse.class}, Void.TYPE);
                } else if (autoAcceptReminderInfoResponse != null) {
                    AutoAcceptOrderSettingActivity.this.mAutoAcceptReminderInfo = autoAcceptReminderInfoResponse.data;
                    if (AutoAcceptOrderSettingActivity.this.mAutoAcceptReminderInfo != null) {
                        AutoAcceptOrderSettingActivity.this.tvAutoSettingTips.setText(AutoAcceptOrderSettingActivity.this.mAutoAcceptReminderInfo.bottomRemind);
                    }
                }
            }
        }).build().submit();
        // The notification row and its divider share one visibility. Both show only on a supported
        // OS, since the notification step cannot be taken elsewhere.
        if (AutoPrintConfig.isOsSupported()) {
            this.llSettingNotification.setVisibility(View.VISIBLE);
            this.dividerNotification.setVisibility(View.VISIBLE);
            return;
        }
        this.llSettingNotification.setVisibility(View.GONE);
        this.dividerNotification.setVisibility(View.GONE);
    }

    /**
     * Mirrors the server's settings into the main switch, the promote row and the GPRS row. It
     * runs once on create and again after every change request from handleAutoAccept, so the
     * switch ends on the server's value, not on what the user tapped. A failed read leaves the
     * views unchanged.
     */
    private void initAutoSwitchData() {
        Exist.report(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b803e146df4691f162c134ec6236ada6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b803e146df4691f162c134ec6236ada6", new Class[0], Void.TYPE);
            return;
        }
        GetAutoAcceptInfoBuilder getAutoAcceptInfoBuilder = new GetAutoAcceptInfoBuilder(getNetWorkTag());
        showProgress(R.string.loading);
        getAutoAcceptInfoBuilder.setDataCallBack(new DataCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(Object o) {
                Exist.report(Exist.check() ? 1 : 0);
                AutoAcceptInfoResponse autoAcceptInfoResponse = (AutoAcceptInfoResponse) o;
                if (PatchProxy.isSupport(new Object[]{autoAcceptInfoResponse}, this, changeQuickRedirect, false, "2e676c65138246a5cdf44cdc75f79bcc", 4611686018427387904L, new Class[]{AutoAcceptInfoResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{autoAcceptInfoResponse}, this, changeQuickRedirect, false, "2e676c65138246a5cdf44cdc75f79bcc", new Class[]{AutoAcceptInfoResponse.class}, Void.TYPE);
                    return;
                }
                // hideProgress runs before the null check, so the indicator closes even when the
                // response is null. A null response leaves every view untouched.
                AutoAcceptOrderSettingActivity.this.hideProgress();
                if (autoAcceptInfoResponse != null) {
                    AutoAcceptInfo result = autoAcceptInfoResponse.data;
                    // Missing data counts as auto accept off. The promote and GPRS rows are then
                    // left as they were.
                    if (result == null) {
                        AutoAcceptOrderSettingActivity.this.switchSettingPrintAutoAcceptOrder.setChecked(false);
                        return;
                    }
                    // Shows on only when both autoSwitch and masterSwitch are non-zero. For
                    // example, autoSwitch 1 with masterSwitch 0 shows off, and so does 0 with 1.
                    if (result.autoSwitch != 0 && result.masterSwitch != 0) {
                        AutoAcceptOrderSettingActivity.this.switchSettingPrintAutoAcceptOrder.setChecked(true);
                    } else {
                        AutoAcceptOrderSettingActivity.this.switchSettingPrintAutoAcceptOrder.setChecked(false);
                    }
                    // The promote row and the GPRS row are opposites. With gprsSwitch 0 the
                    // promote shows and bindGprsSettingView hides the GPRS row; with any other
                    // value the promote hides and the GPRS switch shows checked.
                    if (result.gprsSwitch == 0) {
                        AutoAcceptOrderSettingActivity.this.llPromote.setVisibility(View.VISIBLE);
                    } else {
                        AutoAcceptOrderSettingActivity.this.llPromote.setVisibility(View.GONE);
                    }
                    AutoAcceptOrderSettingActivity.this.bindGprsSettingView(result.gprsSwitch);
                }
            }
        }).build().submit();
    }

    /**
     * Handles a user tap on the main switch. Turning off goes straight to handleAutoAccept.
     * Turning on requires a supported OS, then a passing server check, then the local conditions
     * in prepareOpenAutoAccept. Only after all three does handleAutoAccept send the change, and
     * any failure sets the switch back off.
     */
    private void setAutoAccept(boolean isOn) {
        Exist.report(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Byte(isOn ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7278a151be8a8fddda30aa2bcfd71334", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isOn ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7278a151be8a8fddda30aa2bcfd71334", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (isOn) {
            if (AutoPrintConfig.isOsSupported()) {
                // The server is asked whether enabling is allowed before any local condition is
                // tested. The result decides whether prepareOpenAutoAccept runs at all.
                JsonRequest autoAcceptCheckRequest = new JsonRequest(getNetWorkTag(), ApiUrls.getBaseUrl() + "api/poi/mAutoaccept/check").setListener(new BaseListener<JSONObject>(this) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public boolean onParse(JSONObject jsonObject, JsonResponse<JSONObject> jsonResponse) {
                        Exist.report(Exist.check() ? 1 : 0);
                        if (PatchProxy.isSupport(new Object[]{jsonObject, jsonResponse}, this, changeQuickRedirect, false, "2580064c252f807a11ca2793bbca27c6", 4611686018427387904L, new Class[]{JSONObject.class, JsonResponse.class}, Boolean.TYPE)) {
                            return ((Boolean) PatchProxy.accessDispatch(new Object[]{jsonObject, jsonResponse}, this, changeQuickRedirect, false, "2580064c252f807a11ca2793bbca27c6", new Class[]{JSONObject.class, JsonResponse.class}, Boolean.TYPE)).booleanValue();
                        } else if (jsonResponse == null || (jsonResponse.code != 201 && !super.onParse(jsonObject, jsonResponse))) {
                            return false;
                        } else {
                            return true;
                        }
                    }

                    @Override
                    public void onSuccess(JsonResponse<JSONObject> response) {
                        Exist.report(Exist.check() ? 1 : 0);
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "6254824bb26112e36f87212f1b77c265", 4611686018427387904L, new Class[]{JsonResponse.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "6254824bb26112e36f87212f1b77c265", new Class[]{JsonResponse.class}, Void.TYPE);
                            return;
                        }
                        // Only code 0 goes on to prepareOpenAutoAccept. A null response or any
                        // other code turns the switch back off, because the tap had already turned
                        // it on.
                        if (response == null) {
                            AutoAcceptOrderSettingActivity.this.switchSettingPrintAutoAcceptOrder.setChecked(false);
                        } else if (response.code == 0) {
                            AutoAcceptOrderSettingActivity.this.prepareOpenAutoAccept(isOn);
                        } else {
                            AutoAcceptOrderSettingActivity.this.switchSettingPrintAutoAcceptOrder.setChecked(false);
                            // For 201 the advice dialog shows the server's msg and is not
                            // cancellable, so one of the two buttons must be chosen. Continuing
                            // calls prepareOpenAutoAccept while the switch shows off; if enabling
                            // then succeeds, the sync in handleAutoAccept turns it on. No dialog
                            // is shown when the activity is finishing.
                            if (response.code == 201 && !AutoAcceptOrderSettingActivity.this.isFinishing()) {
                                DialogHelper.show(AutoAcceptOrderSettingActivity.this, AutoAcceptOrderSettingActivity.this.getString(R.string.setting_give_up_auto_advice), response.msg, AutoAcceptOrderSettingActivity.this.getString(R.string.dialog_continue_confirm), new DialogInterface.OnClickListener() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public final void onClick(DialogInterface dialog, int which) {
                                        Exist.report(Exist.check() ? 1 : 0);
                                        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "f6a57c54d58c945f5d4fd555bb150013", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "f6a57c54d58c945f5d4fd555bb150013", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                        } else {
                                            AutoAcceptOrderSettingActivity.this.prepareOpenAutoAccept(isOn);
                                        }
                                    }
                                }, AutoAcceptOrderSettingActivity.this.getResources().getString(R.string.dialog_btn_i_get_it), new DialogInterface.OnClickListener() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public final void onClick(DialogInterface dialog, int which) {
                                        Exist.report(Exist.check() ? 1 : 0);
                                        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "090d034202923e102c1824e12032ee75", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "090d034202923e102c1824e12032ee75", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                        } else {
                                            // Declining the advice leaves auto accept off,
                                            // matching the switch state set above.
                                            AutoAcceptOrderSettingActivity.this.switchSettingPrintAutoAcceptOrder.setChecked(false);
                                        }
                                    }
                                }).setCancelable(false);
                            }
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        Exist.report(Exist.check() ? 1 : 0);
                        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "f4e8758968bfbd850e79cd894b596881", 4611686018427387904L, new Class[]{VolleyError.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "f4e8758968bfbd850e79cd894b596881", new Class[]{VolleyError.class}, Void.TYPE);
                            return;
                        }
                        // After the base error handling, the switch is set off 500 ms later on the
                        // UI thread rather than at once.
                        super.onError(error);
                        ThreadManager.getInstance().postDelayed(ThreadManager.ThreadType.UI, new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void run() {
                                Exist.report(Exist.check() ? 1 : 0);
                                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d0dd02c759df38ff62dc50d91ce03c58", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d0dd02c759df38ff62dc50d91ce03c58", new Class[0], Void.TYPE);
                                } else {
                                    AutoAcceptOrderSettingActivity.this.switchSettingPrintAutoAcceptOrder.setChecked(false);
                                }
                            }
                        }, 500L);
                    }
                });
                // Queued through NetRequestManager. The listener above decides the switch state
                // once the check completes.
                NetRequestManager.getInstance().addRequest(autoAcceptCheckRequest);
            } else {
                // Unsupported OS: the explanation is shown and the tap is reverted without any
                // request being sent.
                showOsDialog();
                this.switchSettingPrintAutoAcceptOrder.setChecked(false);
            }
        } else {
            // Disabling needs no server check and no local conditions.
            handleAutoAccept(isOn);
        }
    }

    /**
     * Second gate for enabling. It tests the local conditions at the moment of the call. If all
     * hold, handleAutoAccept sends the change. Otherwise showCheckDialog explains the first unmet
     * one, the switch is reverted and the rows are redrawn to show which conditions fail. The
     * combined test can itself be replaced through AutoPrintConfig's own redirect.
     */
    private void prepareOpenAutoAccept(boolean isOn) {
        Exist.report(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Byte(isOn ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "be3256510ba7a1291b8c0305c1c345c5", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isOn ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "be3256510ba7a1291b8c0305c1c345c5", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[0], null, AutoPrintConfig.changeQuickRedirect, true, "3d6ae7ab98a917d93dc34c75f7ef63c7", 4611686018427387904L, new Class[0], Boolean.TYPE)
                ? ((Boolean) PatchProxy.accessDispatch(new Object[0], null, AutoPrintConfig.changeQuickRedirect, true, "3d6ae7ab98a917d93dc34c75f7ef63c7", new Class[0], Boolean.TYPE)).booleanValue()
                // all conditions for auto accept have to be met
                : AutoPrintConfig.isOsSupported() && AutoPrintConfig.isNotificationEnabled() && AutoPrintConfig.isBluetoothConnected() && AutoPrintConfig.isKeepScreenEnabled()) {
            handleAutoAccept(isOn);
        } else {
            showCheckDialog();
            this.switchSettingPrintAutoAcceptOrder.setChecked(false);
            setConditionView();
        }
    }

    /**
     * Sends autoAccept as "1" or "0", plus the device uuid when AppInfo has one. Failures set the
     * switch to the opposite of the requested value. Every response, and every error, ends with
     * initAutoSwitchData, so the final display comes from the server.
     */
    private void handleAutoAccept(boolean autoAccept) {
        Exist.report(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Byte(autoAccept ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b15fbe48e3b507a38b898b369c2cd309", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(autoAccept ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b15fbe48e3b507a38b898b369c2cd309", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("autoAccept", autoAccept ? "1" : "0");
        // When AppInfo.uuid is null or empty, the uuid parameter is left out rather than sent
        // empty.
        if (!TextUtils.isEmpty(AppInfo.uuid)) {
            param.put("uuid", AppInfo.uuid);
        }
        JsonRequest autoAccepttRequest = new JsonRequest(getNetWorkTag(), ApiUrls.getBaseUrl() + "api/poi/mAutoaccept/change", JSONObject.class).addParam(param).setListener(new BaseListener<JSONObject>(this) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onParse(JSONObject resultObject, JsonResponse<JSONObject> jsonResponse) {
                Exist.report(Exist.check() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{resultObject, jsonResponse}, this, changeQuickRedirect, false, "91aa568c5b7c73b5b9ed5a2ce71a5916", 4611686018427387904L, new Class[]{JSONObject.class, JsonResponse.class}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{resultObject, jsonResponse}, this, changeQuickRedirect, false, "91aa568c5b7c73b5b9ed5a2ce71a5916", new Class[]{JSONObject.class, JsonResponse.class}, Boolean.TYPE)).booleanValue();
                } else if (jsonResponse == null || (jsonResponse.code != 2 && !super.onParse(resultObject, jsonResponse))) {
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public void onSuccess(JsonResponse<JSONObject> response) {
                Exist.report(Exist.check() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "a8e2eaa5d7e5b2b805403d72039a025f", 4611686018427387904L, new Class[]{JsonResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "a8e2eaa5d7e5b2b805403d72039a025f", new Class[]{JsonResponse.class}, Void.TYPE);
                    return;
                }
                // Reverting to !autoAccept means a failed enable leaves the switch off and a
                // failed disable leaves it on.
                if (response == null) {
                    AutoAcceptOrderSettingActivity.this.switchSettingPrintAutoAcceptOrder.setChecked(!autoAccept);
                } else if (response.code == 0) {
                    // Only a successful enable shows the rules dialog. Both directions redraw the
                    // conditions and tell AutoAcceptManager to update its accept mode.
                    if (autoAccept) {
                        AutoAcceptOrderSettingActivity.this.showOpenAutoAcceptOrderTipsDialog();
                    }
                    AutoAcceptOrderSettingActivity.this.setConditionView();
                    AutoAcceptManager.getInstance().updateAcceptMode();
                } else {
                    AutoAcceptOrderSettingActivity.this.switchSettingPrintAutoAcceptOrder.setChecked(!autoAccept);
                    // For code 2 the server's message is shown in a plain one-button dialog,
                    // unless the activity is finishing.
                    if (response.code == 2 && !AutoAcceptOrderSettingActivity.this.isFinishing()) {
                        DialogHelper.show(AutoAcceptOrderSettingActivity.this, "", response.msg, AutoAcceptOrderSettingActivity.this.getString(R.string.dialog_btn_i_get_it), null);
                    }
                }
                // Resyncs from the server after every response, successful or not.
                AutoAcceptOrderSettingActivity.this.initAutoSwitchData();
            }

            @Override
            public void onError(VolleyError error) {
                Exist.report(Exist.check() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "994e61d47c651863c5b50668aeb4e398", 4611686018427387904L, new Class[]{VolleyError.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "994e61d47c651863c5b50668aeb4e398", new Class[]{VolleyError.class}, Void.TYPE);
                    return;
                }
                super.onError(error);
                // Reverts after 500 ms on the UI thread. The resync below is submitted at once and
                // also sets the switch when its response arrives.
                ThreadManager.getInstance().postDelayed(ThreadManager.ThreadType.UI, new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void run() {
                        Exist.report(Exist.check() ? 1 : 0);
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "50f4a35bb34d8607ab2a27f25b345019", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "50f4a35bb34d8607ab2a27f25b345019", new Class[0], Void.TYPE);
                        } else {
                            AutoAcceptOrderSettingActivity.this.switchSettingPrintAutoAcceptOrder.setChecked(!autoAccept);
                        }
                    }
                }, 500L);
                AutoAcceptOrderSettingActivity.this.initAutoSwitchData();
            }
        });
        NetRequestManager.getInstance().addRequest(autoAccepttRequest);
    }

    /**
     * Redraws the four condition rows from AutoPrintConfig's current answers, and each icon is
     * enabled exactly when its condition holds. For notification, Bluetooth and screen, an unmet
     * condition makes the row clickable and shows its action label, while a met one hides the
     * label and blocks clicks. For example, with Bluetooth disconnected, ivBtCondition is
     * disabled, the row is clickable and tvGoBt reads dialog_go_connect. The OS row only has its
     * icon.
     */
    private void setConditionView() {
        Exist.report(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "60d55597b993c1882f33e92287e439b9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "60d55597b993c1882f33e92287e439b9", new Class[0], Void.TYPE);
            return;
        }
        this.ivOsCondition.setEnabled(AutoPrintConfig.isOsSupported());
        this.ivNotificationCondition.setEnabled(AutoPrintConfig.isNotificationEnabled());
        if (AutoPrintConfig.isNotificationEnabled()) {
            this.llSettingNotification.setClickable(false);
            this.tvGoNotification.setVisibility(View.GONE);
        } else {
            this.llSettingNotification.setClickable(true);
            this.tvGoNotification.setVisibility(View.VISIBLE);
            this.tvGoNotification.setText(getString(R.string.dialog_go_authorization));
        }
        this.ivBtCondition.setEnabled(AutoPrintConfig.isBluetoothConnected());
        if (AutoPrintConfig.isBluetoothConnected()) {
            this.llSettingBluetooth.setClickable(false);
            this.tvGoBt.setVisibility(View.GONE);
        } else {
            this.llSettingBluetooth.setClickable(true);
            this.tvGoBt.setVisibility(View.VISIBLE);
            this.tvGoBt.setText(getString(R.string.dialog_go_connect));
        }
        this.ivScreenCondition.setEnabled(AutoPrintConfig.isKeepScreenEnabled());
        if (AutoPrintConfig.isKeepScreenEnabled()) {
            this.llSettingScreen.setClickable(false);
            this.tvGoScreen.setVisibility(View.GONE);
            return;
        }
        this.llSettingScreen.setClickable(true);
        this.tvGoScreen.setVisibility(View.VISIBLE);
        this.tvGoScreen.setText(R.string.dialog_go_open);
    }

    /**
     * Turns a tap on one of the three condition rows into that row's explanation dialog. Each case
     * rechecks its condition at tap time and does nothing if it now holds, since a row stays
     * clickable until the next redraw. Taps on views with other ids are ignored.
     */
    private final class SettingRowClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private SettingRowClickListener() {
            if (PatchProxy.isSupport(new Object[]{AutoAcceptOrderSettingActivity.this}, this, changeQuickRedirect, false, "c8a5bbcb431859a1a05ddaa002890e40", 4611686018427387904L, new Class[]{AutoAcceptOrderSettingActivity.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{AutoAcceptOrderSettingActivity.this}, this, changeQuickRedirect, false, "c8a5bbcb431859a1a05ddaa002890e40", new Class[]{AutoAcceptOrderSettingActivity.class}, Void.TYPE);
            }
        }

        @Override
        public final void onClick(View view) {
            Exist.report(Exist.check() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "a351f2c53ee3bba04457e0d1bf2f55f4", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "a351f2c53ee3bba04457e0d1bf2f55f4", new Class[]{View.class}, Void.TYPE);
                return;
            }
            switch (view.getId()) {
                case R.id.ll_setting_notification:
                    if (AutoPrintConfig.isNotificationEnabled()) {
                        return;
                    }
                    AutoAcceptOrderSettingActivity.this.showNotificationDialog();
                    return;
                case R.id.ll_setting_bluetooth:
                    if (AutoPrintConfig.isBluetoothConnected()) {
                        return;
                    }
                    AutoAcceptOrderSettingActivity.this.showBtDialog();
                    return;
                case R.id.ll_setting_screen:
                    if (AutoPrintConfig.isKeepScreenEnabled()) {
                        return;
                    }
                    AutoAcceptOrderSettingActivity.this.showKeepScreenDialog();
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Shows at most one dialog per call: the first unmet condition in the order notification,
     * Bluetooth, screen. OS support is not covered, because setAutoAccept tests it before this
     * path is reached. When all three hold, nothing is shown.
     */
    private void showCheckDialog() {
        Exist.report(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "08474a09a3f2fad01555d15e97f74244", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "08474a09a3f2fad01555d15e97f74244", new Class[0], Void.TYPE);
        } else if (!AutoPrintConfig.isNotificationEnabled()) {
            showNotificationDialog();
        } else if (!AutoPrintConfig.isBluetoothConnected()) {
            showBtDialog();
        } else if (!AutoPrintConfig.isKeepScreenEnabled()) {
            showKeepScreenDialog();
        }
    }

    /**
     * Information only. The single button is given a null listener, so this path changes no state.
     */
    private void showOsDialog() {
        Exist.report(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3c2d58e90183fcbf86a2e620cbbd1dfa", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3c2d58e90183fcbf86a2e620cbbd1dfa", new Class[0], Void.TYPE);
        } else {
            DialogHelper.show(this, "", getString(R.string.setting_auto_os_condition_tips), getResources().getString(R.string.dialog_btn_i_get_it), null);
        }
    }

    /**
     * The confirm button starts KeepAliveNotificationUtil.requestPermission; the second button has
     * no listener.
     */
    private void showNotificationDialog() {
        Exist.report(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "19d8dba0a9a01f1ceda9e0992fc89859", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "19d8dba0a9a01f1ceda9e0992fc89859", new Class[0], Void.TYPE);
        } else {
            DialogHelper.show(this, getString(R.string.setting_auto_notification_condition_title), getString(R.string.setting_auto_notification_condition_tips), getString(R.string.dialog_go_authorization), new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    Exist.report(Exist.check() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "eb462162df58b9dfedacdbe2a064feea", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "eb462162df58b9dfedacdbe2a064feea", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    AutoAcceptOrderSettingActivity activity = AutoAcceptOrderSettingActivity.this;
                    // The result comes back to onActivityResult under request code 300.
                    KeepAliveNotificationUtil.requestPermission(activity, 300);
                }
            }, getResources().getString(R.string.dialog_btn_i_get_it), null);
        }
    }

    /**
     * The confirm button opens PrintSettingActivity for a result. On return, onActivityResult
     * redraws the conditions, so a printer connected there shows as met straight away.
     */
    private void showBtDialog() {
        Exist.report(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f0fba03ce6b8ea26810206f3afe578a3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f0fba03ce6b8ea26810206f3afe578a3", new Class[0], Void.TYPE);
        } else {
            DialogHelper.show(this, getString(R.string.setting_auto_bt_condition_title), getString(R.string.setting_auto_bt_condition_tips), getString(R.string.dialog_go_connect), new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    Exist.report(Exist.check() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "834e6db2e5cb1b122f87a9d97e835cbb", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "834e6db2e5cb1b122f87a9d97e835cbb", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    Intent intent = new Intent(AutoAcceptOrderSettingActivity.this, PrintSettingActivity.class);
                    AutoAcceptOrderSettingActivity.this.startActivityForResult(intent, 1000);
                }
            }, getResources().getString(R.string.dialog_btn_i_get_it), null);
        }
    }

    /**
     * Confirming stores true under key_auto_accept_order_keep_screen in PersistenceManager, unless
     * AutoPrintConfig's redirect takes over that step, and then calls setConditionView to
     * re-evaluate the rows. The abandon button has no listener.
     */
    private void showKeepScreenDialog() {
        Exist.report(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d0619caabfe41ce798ef060f3b7eb12d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d0619caabfe41ce798ef060f3b7eb12d", new Class[0], Void.TYPE);
        } else {
            DialogHelper.show(this, getString(R.string.setting_auto_screen_condition_title), getString(R.string.setting_auto_screen_condition_tips), getString(R.string.dialog_continue_confirm), new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    Exist.report(Exist.check() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "3b4e327df2c31052f36eb21d31331dfb", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "3b4e327df2c31052f36eb21d31331dfb", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    if (PatchProxy.isSupport(new Object[]{new Byte((byte) 1)}, null, AutoPrintConfig.changeQuickRedirect, true, "42358b9556a445cde5fc6fffceb14f05", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Byte((byte) 1)}, null, AutoPrintConfig.changeQuickRedirect, true, "42358b9556a445cde5fc6fffceb14f05", new Class[]{Boolean.TYPE}, Void.TYPE);
                    } else {
                        PersistenceManager.getInstance().putBoolean("key_auto_accept_order_keep_screen", true);
                    }
                    AutoAcceptOrderSettingActivity.this.setConditionView();
                }
            }, getString(R.string.dialog_abondon), null);
        }
    }

    /**
     * Shows the GPRS switch only when the server reports a non-zero value. Its switch can only
     * turn GPRS off: pressing it on shows a tip and puts it straight back off, while pressing it
     * off asks for confirmation first. The listener is attached only when a PoiInfo is stored,
     * although the PoiInfo itself is not read. Each call with a non-zero value replaces the
     * earlier listener.
     */
    private void bindGprsSettingView(int isGprsOpen) {
        Exist.report(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(isGprsOpen)}, this, changeQuickRedirect, false, "39f02c55b9b1e38d5e21545927b5d0bd", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(isGprsOpen)}, this, changeQuickRedirect, false, "39f02c55b9b1e38d5e21545927b5d0bd", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (isGprsOpen == 0) {
            this.llSettingGprsOrder.setVisibility(View.GONE);
            this.switchSettingGprsOrder.setChecked(false);
        } else {
            this.llSettingGprsOrder.setVisibility(View.VISIBLE);
            this.switchSettingGprsOrder.setChecked(true);
            PoiInfo poiInfo = PersistenceManager.getInstance().getObject(PoiInfo.class);
            if (poiInfo == null) {
                return;
            }
            this.switchSettingGprsOrder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    Exist.report(Exist.check() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "5c07d29287fb1dbcde4c53727ac7639f", 4611686018427387904L, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "5c07d29287fb1dbcde4c53727ac7639f", new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE);
                    } else if (buttonView.isPressed()) {
                        if (isChecked) {
                            DialogHelper.show(AutoAcceptOrderSettingActivity.this, "", AutoAcceptOrderSettingActivity.this.getString(R.string.setting_open_gprs_tips), AutoAcceptOrderSettingActivity.this.getResources().getString(R.string.dialog_btn_i_get_it), null);
                            AutoAcceptOrderSettingActivity.this.switchSettingGprsOrder.setChecked(false);
                            return;
                        }
                        // Turning off needs confirmation. The close button calls
                        // CloseGprsHelper.closeGprsPrinter, and the cancel button sets the switch
                        // back on.
                        DialogHelper.show(AutoAcceptOrderSettingActivity.this, "", AutoAcceptOrderSettingActivity.this.getString(R.string.setting_close_gprs_tips), AutoAcceptOrderSettingActivity.this.getString(R.string.close), new DialogInterface.OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void onClick(DialogInterface dialogInterface, int i) {
                                Exist.report(Exist.check() ? 1 : 0);
                                if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "3cd4271ac511637b0d5cfc1a231c5709", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "3cd4271ac511637b0d5cfc1a231c5709", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                    return;
                                }
                                CloseGprsHelper.closeGprsPrinter(AutoAcceptOrderSettingActivity.this.getNetWorkTag(), AutoAcceptOrderSettingActivity.this, new PrintCallback() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public void onPrintStart() {
                                    }

                                    // CloseGprsHelper reports an error through onPrintEnd.
                                    @Override
                                    public void onPrintEnd() {
                                        AutoAcceptOrderSettingActivity.this.switchSettingGprsOrder.setChecked(true);
                                    }
                                });
                            }
                        }, AutoAcceptOrderSettingActivity.this.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void onClick(DialogInterface dialogInterface, int i) {
                                Exist.report(Exist.check() ? 1 : 0);
                                if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "a239aff74ae6fd9c1295f12e92510f23", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "a239aff74ae6fd9c1295f12e92510f23", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                } else {
                                    AutoAcceptOrderSettingActivity.this.switchSettingGprsOrder.setChecked(true);
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Shows the openRemind rules text after enabling succeeds, from the cache when it is present.
     * Otherwise it fetches the reminder info, caches it and shows the dialog only if the activity
     * is not finishing and data came back; with no data, nothing is shown.
     */
    private void showOpenAutoAcceptOrderTipsDialog() {
        Exist.report(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c6e1b762677ebbd6a0174dc4c5274ddb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c6e1b762677ebbd6a0174dc4c5274ddb", new Class[0], Void.TYPE);
        } else if (this.mAutoAcceptReminderInfo != null) {
            DialogHelper.show(this, getString(R.string.setting_accept_rule), this.mAutoAcceptReminderInfo.openRemind, getString(R.string.setting_has_read), null);
        } else {
            // Replacing the stored builder means onDestroy will cancel this fetch.
            this.mGetAutoAcceptReminderInfoBuilder = new GetAutoAcceptReminderInfoBuilder(getNetWorkTag());
            this.mGetAutoAcceptReminderInfoBuilder.setDataCallBack(new DataCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(Object o) {
                    Exist.report(Exist.check() ? 1 : 0);
                    AutoAcceptReminderInfoResponse autoAcceptReminderInfoResponse = (AutoAcceptReminderInfoResponse) o;
                    if (PatchProxy.isSupport(new Object[]{autoAcceptReminderInfoResponse}, this, changeQuickRedirect, false, "eb8fd5f62a4876e155e58e7b680beddb", 4611686018427387904L, new Class[]{AutoAcceptReminderInfoResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{autoAcceptReminderInfoResponse}, this, changeQuickRedirect, false, "eb8fd5f62a4876e155e58e7b680beddb", new Class[]{AutoAcceptReminderInfoResponse.class}, Void.TYPE);
                    } else if (autoAcceptReminderInfoResponse != null && !AutoAcceptOrderSettingActivity.this.isFinishing()) {
                        AutoAcceptOrderSettingActivity.this.mAutoAcceptReminderInfo = autoAcceptReminderInfoResponse.data;
                        if (AutoAcceptOrderSettingActivity.this.mAutoAcceptReminderInfo != null) {
                            DialogHelper.show(AutoAcceptOrderSettingActivity.this, AutoAcceptOrderSettingActivity.this.getString(R.string.setting_accept_rule), AutoAcceptOrderSettingActivity.this.mAutoAcceptReminderInfo.openRemind, AutoAcceptOrderSettingActivity.this.getString(R.string.setting_has_read), null);
                        }
                    }
                }
            }).build().submit();
        }
    }

    /**
     * Both request codes this screen uses redraw the conditions after returning. Code 300 also
     * toasts whether KeepAliveNotificationUtil reports the listener as enabled, and 1000 comes
     * back from the printer settings. Any other code only reaches super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Exist.report(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "86c79d48c66e40cace7dff19ee1c3c6a", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "86c79d48c66e40cace7dff19ee1c3c6a", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 300) {
            Toast.makeText(this, KeepAliveNotificationUtil.isListenerEnabled(this) ? getString(R.string.authorization_success) : getString(R.string.authorization_fail), Toast.LENGTH_SHORT).show();
            setConditionView();
        } else if (requestCode != 1000) {
        } else {
            setConditionView();
        }
    }

    /**
     * Cancels the reminder request held in mGetAutoAcceptReminderInfoBuilder, if one was ever
     * created. The auto-accept requests are not touched here.
     */
    @Override
    public void onDestroy() {
        Exist.report(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "794c61b7211fd0528af7d7ee49a88d3f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "794c61b7211fd0528af7d7ee49a88d3f", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        if (this.mGetAutoAcceptReminderInfoBuilder == null) {
            return;
        }
        this.mGetAutoAcceptReminderInfoBuilder.cancel();
    }
}
