/*
 * Shows the auto-accept-order settings screen: a switch that turns automatic order acceptance on
 * or off on the server, three device condition rows, an optional GPRS printer row and an optional
 * store balance tip. Turning the switch on passes four gates in order: the Android version check,
 * a server precheck, the local device conditions, and then the change request. Turning it off goes
 * straight to the change request. After every change request the server state is fetched again so
 * the switch matches it. The reminder info cached in mAutoAcceptReminderInfo is shared by the
 * bottom tip, the GPRS guide link and the rules dialog shown after enabling.
 */
package com.sankuai.wme.order.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Spannable;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.sankuai.meituan.keepalive.KeepAliveNotificationUtil;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.CommonGrayManager;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.api.BalanceApi;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.dialog.DialogUtils;
import com.sankuai.wme.baseui.widget.MTSwitch;
import com.sankuai.wme.common.KnbWebLauncher;
import com.sankuai.wme.data.autoaccept.AutoAcceptInfo;
import com.sankuai.wme.data.autoaccept.GetAutoAcceptInfoBuilder;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.openhour.OpenHourParser;
import com.sankuai.wme.order.api.OrderGuideApi;
import com.sankuai.wme.order.api.OrderPoiInfoApi;
import com.sankuai.wme.order.auto.AutoAcceptHelper;
import com.sankuai.wme.order.auto.AutoAcceptManager;
import com.sankuai.wme.order.auto.AutoAcceptReminderInfo;
import com.sankuai.wme.order.auto.GetAutoAcceptReminderInfoService;
import com.sankuai.wme.orderapi.print.PrintCallback;
import com.sankuai.wme.printer.PrintSettingActivity;
import com.sankuai.wme.printer.api.CloseGprsHelper;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import java.util.List;

public class AutoAcceptOrderSettingActivity extends BaseTitleBackActivity {
    /**
     * Request code for PrintSettingActivity, opened from the bluetooth dialog; its result
     * refreshes the condition rows.
     */
    public static final int REQUEST_CODE_BT_CONNECT = 1000;
    /**
     * Response code from the change request that is handled in onSuccess as a closed master switch
     * rather than as a generic error.
     */
    public static final int CODE_AUTO_MASTER_SWITCH_CLOSE = 2;
    /**
     * Request code passed to KeepAliveNotificationUtil.requestPermission; onActivityResult matches
     * it to toast the outcome.
     */
    public static final int REQUEST_GRANT_NOTIFICATION_PERMISSION = 1300;
    /**
     * Response code from the precheck that turns into a dialog advising against auto accept, which
     * the user can still override.
     */
    public static final int CODE_ADVICE_GIVE_UP_AUTO_ACCEPT = 201;

    @BindView(R.id.ll_setting_os_version)
    public LinearLayout llSettingOsVersion;

    @BindView(R.id.iv_setting_notification_condition)
    public ImageView ivNotificationCondition;

    @BindView(R.id.tv_go_notification)
    public TextView tvGoNotification;
    @BindView(R.id.ll_setting_notification)
    public LinearLayout llSettingNotification;
    @BindView(R.id.divider_notification)
    public View dividerNotification;

    @BindView(R.id.iv_setting_bt_condition)
    public ImageView ivBtCondition;
    @BindView(R.id.tv_go_bt)
    public TextView tvGoBt;
    @BindView(R.id.ll_setting_bluetooth)
    public LinearLayout llSettingBluetooth;

    @BindView(R.id.iv_setting_screen_condition)
    public ImageView ivScreenCondition;
    @BindView(R.id.tv_go_screen)
    public TextView tvGoScreen;
    @BindView(R.id.ll_setting_screen)
    public LinearLayout llSettingScreen;
    @BindView(R.id.tv_auto_setting_tips)
    public TextView tvAutoSettingTips;

    @BindView(R.id.iv_setting_os_condition)
    public ImageView ivOsCondition;

    @BindView(R.id.tv_promote)
    public TextView tvPromote;

    @BindView(R.id.tv_auto_time)
    public TextView tvAutoTime;

    @BindView(R.id.switch_setting_print_auto_accept_order)
    public MTSwitch switchSettingPrintAutoAcceptOrder;

    @BindView(R.id.rl_setting_auto_accept_order)
    public RelativeLayout rlSettingAutoAcceptOrder;

    /**
     * Set from the intent extra key isFramTask. When true, onDestroy sends a local broadcast so
     * the caller learns this screen was left.
     */
    public boolean isFromTask = false;

    /**
     * Reminder texts and guide URL from GetAutoAcceptReminderInfoService. Up to three separate
     * requests may write this field, and the last response to arrive wins. It stays null until one
     * of them succeeds with data.
     */
    public AutoAcceptReminderInfo mAutoAcceptReminderInfo;

    @BindView(R.id.l_setting_gprs_order)
    public LinearLayout llSettingGprsOrder;

    @BindView(R.id.switch_setting_gprs_order)
    public MTSwitch switchSettingGprsOrder;

    @BindView(R.id.l_promote)
    public LinearLayout llPromote;

    /**
     * 门店余额相关状态提示
     */
    @BindView(R.id.rl_setting_poi_balance_status)
    public RelativeLayout mRlPoiBalanceStatus;

    @BindView(R.id.tv_setting_poi_balance_status)
    public TextView mTvPoiBalanceStatus;

    static {
        Paladin.record(1138489810085193383L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_auto_accept_order_setting));
        ButterKnife.bind(this);

        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // Bundle.getBoolean returns false when the key is absent, so a plain launch leaves
                // isFromTask false.
                isFromTask = bundle.getBoolean("isFramTask");
            }
            // 处理引导页意图
            OrderGuideApi.handleGuideIntent(getIntent(), "15", getNetWorkTag());
        }

        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        // Without cached store info the time text keeps whatever the layout defines.
        if (poiInfo != null) {
            tvAutoTime.setText(String.format(getString(R.string.setting_auto_time),
                    OpenHourParser.formatWeekDescription(this, poiInfo.shippingTimeX)));
        }

        switchSettingPrintAutoAcceptOrder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only real user taps pass this check. The many programmatic setChecked calls
                // below that revert or sync the switch would otherwise re-enter setAutoAccept and
                // send requests in a loop.
                if (!compoundButton.isPressed()) {
                    return;
                }
                setAutoAccept(b);
            }
        });

        // Only the key substring inside the promote text becomes a tappable link. The key must
        // occur in the text, because indexOf would return -1 and setSpan rejects a negative start.
        String autoAcceptOrderHas = getResources().getString(R.string.setting_auto_accept_order_promote);
        String autoAcceptOrderHasKey = getResources().getString(R.string.setting_auto_accept_order_promote_key);
        SpannableString spannableString = new SpannableString(autoAcceptOrderHas);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.yellow_FFD161));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {
                // 打开GPRS设置引导页
                if (mAutoAcceptReminderInfo == null || TextUtils.isEmpty(mAutoAcceptReminderInfo.gprsUrl)) {
                    ResponseSubscriber<BaseResponse<AutoAcceptReminderInfo>> callback = new ResponseSubscriber<BaseResponse<AutoAcceptReminderInfo>>() {
                        @Override
                        public void onSuccess(BaseResponse<AutoAcceptReminderInfo> response) {
                            if (response == null) {
                                return;
                            }
                            mAutoAcceptReminderInfo = response.data;
                            if (mAutoAcceptReminderInfo != null && !TextUtils.isEmpty(mAutoAcceptReminderInfo.gprsUrl)) {
                                KnbWebLauncher.openUrlWithTitle(AutoAcceptOrderSettingActivity.this, mAutoAcceptReminderInfo.gprsUrl, null);
                            }
                        }
                    };
                    WMNetwork.sendRequest(WMNetwork.getService(GetAutoAcceptReminderInfoService.class).request(), callback, getNetWorkTag());
                } else {
                    KnbWebLauncher.openUrlWithTitle(AutoAcceptOrderSettingActivity.this, mAutoAcceptReminderInfo.gprsUrl, null);
                }
            }

        },
                autoAcceptOrderHas.indexOf(autoAcceptOrderHasKey),
                autoAcceptOrderHas.indexOf(autoAcceptOrderHasKey) + autoAcceptOrderHasKey.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPromote.setText(spannableString);
        // A transparent highlight stops the tapped span from flashing a selection background.
        tvPromote.setHighlightColor(Color.TRANSPARENT);
        // A ClickableSpan only receives clicks when the TextView uses LinkMovementMethod.
        tvPromote.setMovementMethod(LinkMovementMethod.getInstance());

        // Three separate instances share one listener class, which dispatches on the clicked
        // view's id.
        llSettingNotification.setOnClickListener(new ConditionRowClickListener());
        llSettingBluetooth.setOnClickListener(new ConditionRowClickListener());
        llSettingScreen.setOnClickListener(new ConditionRowClickListener());

        // Conditions are drawn from local device state right away, while the switch state arrives
        // later from initAutoSwitchData.
        setConditionView();
        initAutoSwitchData();

        // This request fills the bottom tip text and primes the cache used by the GPRS link and
        // the rules dialog.
        ResponseSubscriber<BaseResponse<AutoAcceptReminderInfo>> subscriber = new ResponseSubscriber<BaseResponse<AutoAcceptReminderInfo>>() {
            @Override
            public void onSuccess(BaseResponse<AutoAcceptReminderInfo> response) {
                if (response == null) {
                    return;
                }
                mAutoAcceptReminderInfo = response.data;
                if (mAutoAcceptReminderInfo != null) {
                    tvAutoSettingTips.setText(mAutoAcceptReminderInfo.bottomRemind);
                }
            }
        };
        WMNetwork.sendRequest(WMNetwork.getService(GetAutoAcceptReminderInfoService.class).request(), subscriber, getNetWorkTag());

        // On unsupported Android versions the notification row and its divider are removed, while
        // the OS row still shows the failed condition.
        if (AutoAcceptHelper.isAndroidVersionSupported()) {
            llSettingNotification.setVisibility(View.VISIBLE);
            dividerNotification.setVisibility(View.VISIBLE);
        } else {
            llSettingNotification.setVisibility(View.GONE);
            dividerNotification.setVisibility(View.GONE);
        }
    }

    private void initAutoSwitchData() {
        // The matching hideProgress runs in onSuccess, which the error path also reaches.
        showProgress(R.string.loading);
        // The switch is checked only when the server reports both autoSwitch and masterSwitch as
        // nonzero. For example autoSwitch=1 with masterSwitch=0 gives an unchecked switch. Missing
        // data also leaves it unchecked.
        GetAutoAcceptInfoBuilder.fetchAutoAcceptInfo(new ResponseSubscriber<BaseResponse<AutoAcceptInfo>>() {
            // 展示自动接单状态
            @Override
            public void onSuccess(@NonNull BaseResponse<AutoAcceptInfo> response) {
                hideProgress();

                if (response != null) {
                    AutoAcceptInfo autoAcceptInfo = response.data;

                    if (autoAcceptInfo == null) {
                        switchSettingPrintAutoAcceptOrder.setChecked(false);
                    } else {
                        if (autoAcceptInfo.autoSwitch != 0 && autoAcceptInfo.masterSwitch != 0) {
                            switchSettingPrintAutoAcceptOrder.setChecked(true);
                        } else {
                            switchSettingPrintAutoAcceptOrder.setChecked(false);
                        }

                        // gprsSwitch 0 shows the promote link and, through bindGprsSettingView,
                        // hides the GPRS row. Any nonzero value does the reverse.
                        if (autoAcceptInfo.gprsSwitch == 0) {
                            llPromote.setVisibility(View.VISIBLE);
                        } else {
                            llPromote.setVisibility(View.GONE);
                        }
                        bindGprsSettingView(autoAcceptInfo.gprsSwitch);
                    }
                }
                // 请求自动接单状态之后，刷新页面状态
                queryBalancePoiStatus();
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<BaseResponse<AutoAcceptInfo>> apiError) {
                super.handleError(apiError);
                // Forwarding null runs only the parts of onSuccess that tolerate it. Progress is
                // hidden and the balance tip is refreshed, but the switch and GPRS views keep
                // their current state.
                onSuccess(null);
            }


        }, getNetWorkTag());
    }

    @Override
    public void onResume() {
        OceanBuilder.configurePageName(this, "c_hbgmnz3k");
        super.onResume();
        // Re-queried on every resume, so returning from another screen refreshes the balance tip.
        // This adds to the query made after the initial switch fetch.
        queryBalancePoiStatus();
    }

    private void setAutoAccept(final boolean accept) {
        // Enabling is gated by the OS check and then a server precheck. Disabling skips both and
        // sends the change at once.
        if (accept) {
            if (AutoAcceptHelper.isAndroidVersionSupported()) {
                WMNetwork.sendRequest(WMNetwork.getService(OrderPoiInfoApi.class).checkPoiAutoAccept(), new ResponseSubscriber<BaseResponse<String>>() {
                    @Override
                    public boolean isValidResponse(BaseResponse<String> o) {
                        // Code 201 is accepted as valid so it reaches onSuccess instead of the
                        // generic error handling. There it becomes an advice dialog the user can
                        // override.
                        return super.isValidResponse(o) || (o != null && o.code == CODE_ADVICE_GIVE_UP_AUTO_ACCEPT);
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> o) {
                        // Code 0 moves on to the local condition checks. Any other valid code,
                        // meaning 201 here, first unchecks the switch that the tap had already
                        // turned on.
                        if (o.code == 0) {
                            prepareOpenAutoAccept(accept);
                        } else {
                            switchSettingPrintAutoAcceptOrder.setChecked(false);
                            // The dialog is skipped when the activity is finishing, so a late
                            // response cannot attach a dialog to a closing window.
                            if (o.code == CODE_ADVICE_GIVE_UP_AUTO_ACCEPT && !isFinishing()) {
                                DialogUtils.showTextDialog(AutoAcceptOrderSettingActivity.this,
                                        getString(R.string.setting_give_up_auto_advice),
                                        o.msg,
                                        getString(R.string.dialog_continue_confirm),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                // Continue overrides the server's advice and resumes
                                                // the same path as code 0.
                                                prepareOpenAutoAccept(accept);
                                            }
                                        },
                                        getResources().getString(R.string.dialog_btn_i_get_it),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                switchSettingPrintAutoAcceptOrder.setChecked(false);
                                            }
                                        }).setCancelable(false);
                            }
                        }
                    }

                    @Override
                    public void handleError(@NonNull ResponseWrapper<BaseResponse<String>> o) {
                        super.handleError(o);
                        // On a failed precheck the switch is turned back off 500 ms later on the
                        // UI thread.
                        ThreadManager.getInstance().postDelayed(ThreadManager.ThreadType.UI, new Runnable() {
                            @Override
                            public void run() {
                                switchSettingPrintAutoAcceptOrder.setChecked(false);
                            }
                        }, 500);
                    }
                }, getNetWorkTag());
            } else {
                // The switch is reset right after the dialog because the tap had already checked
                // it.
                showOsDialog();
                switchSettingPrintAutoAcceptOrder.setChecked(false);
            }
        } else {
            handleAutoAccept(accept);
        }
    }

    private void prepareOpenAutoAccept(boolean accept) {
        // Only when every local condition holds does the change request go out. Otherwise one
        // dialog for the first unmet condition is shown, the switch is reverted and the rows are
        // redrawn.
        if (AutoAcceptHelper.isAutoAcceptEnabled()) {
            handleAutoAccept(accept);
        } else {
            showCheckDialog();
            switchSettingPrintAutoAcceptOrder.setChecked(false);
            setConditionView();
        }
    }

    private void handleAutoAccept(final boolean accept) {
        // The server takes "1" to enable and "0" to disable.
        WMNetwork.sendRequest(WMNetwork.getService(OrderPoiInfoApi.class).changePoiAutoAccept(accept ? "1" : "0"), new ResponseSubscriber<BaseResponse<String>>() {
            @Override
            public boolean isValidResponse(BaseResponse<String> response) {
                // Code 2 means the master switch is closed. It is accepted as valid so the
                // server's message can be shown in a dialog from onSuccess.
                return super.isValidResponse(response) || (response != null && response.code == CODE_AUTO_MASTER_SWITCH_CLOSE);// 自动接单的总开关关闭
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                if (response.code == 0) {
                    if (accept) {
                        // The rules dialog appears only after a successful enable, never after a
                        // disable.
                        showOpenAutoAcceptOrderTipsDialog();
                    }
                    setConditionView();
                    // After a successful change the accept mode held by AutoAcceptManager is
                    // updated so it matches the server.
                    AutoAcceptManager.getInstance().updateAcceptMode();
                } else {
                    // Reverts the switch to its state before the tap. For example, an enable
                    // (accept=true) rejected with code 2 sets it back to unchecked.
                    switchSettingPrintAutoAcceptOrder.setChecked(!accept);

                    if (response.code == CODE_AUTO_MASTER_SWITCH_CLOSE && !isFinishing()) {
                        DialogUtils.showSimpleDialog(AutoAcceptOrderSettingActivity.this,
                                "",
                                response.msg,
                                getString(R.string.dialog_btn_i_get_it),
                                null);
                    }
                }
                // The server state is fetched again after every outcome, so the switch ends up
                // matching the server even if the local revert guessed wrong.
                initAutoSwitchData();
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<BaseResponse<String>> o) {
                super.handleError(o);
                ThreadManager.getInstance().postDelayed(ThreadManager.ThreadType.UI, new Runnable() {
                    @Override
                    public void run() {
                        // Same revert as above, delayed 500 ms on the UI thread. The fetch on the
                        // next line also resyncs the switch from the server.
                        switchSettingPrintAutoAcceptOrder.setChecked(!accept);
                    }
                }, 500);
                initAutoSwitchData();
            }
        }, getNetWorkTag());
    }

    private void setConditionView() {
        // An enabled icon marks a met condition. The OS row only reflects state and gets no click
        // handling here.
        ivOsCondition.setEnabled(AutoAcceptHelper.isAndroidVersionSupported());

        // The notification row follows isPrinterConnected. When it is unmet the row becomes
        // clickable and shows the authorization action.
        ivNotificationCondition.setEnabled(AutoAcceptHelper.isPrinterConnected());
        if (AutoAcceptHelper.isPrinterConnected()) {
            llSettingNotification.setClickable(false);
            tvGoNotification.setVisibility(View.GONE);
        } else {
            llSettingNotification.setClickable(true);
            tvGoNotification.setVisibility(View.VISIBLE);
            tvGoNotification.setText(getString(R.string.dialog_go_authorization));
        }

        // The bluetooth row follows isPrinterEnabled. Unmet leaves the row clickable with the
        // connect action.
        ivBtCondition.setEnabled(AutoAcceptHelper.isPrinterEnabled());
        if (AutoAcceptHelper.isPrinterEnabled()) {
            llSettingBluetooth.setClickable(false);
            tvGoBt.setVisibility(View.GONE);
        } else {
            llSettingBluetooth.setClickable(true);
            tvGoBt.setVisibility(View.VISIBLE);
            tvGoBt.setText(getString(R.string.dialog_go_connect));
        }

        // The screen row follows isKeepScreenOn. Unmet leaves the row clickable with the open
        // action.
        ivScreenCondition.setEnabled(AutoAcceptHelper.isKeepScreenOn());
        if (AutoAcceptHelper.isKeepScreenOn()) {
            llSettingScreen.setClickable(false);
            tvGoScreen.setVisibility(View.GONE);
        } else {
            llSettingScreen.setClickable(true);
            tvGoScreen.setVisibility(View.VISIBLE);
            tvGoScreen.setText(R.string.dialog_go_open);
        }
    }

    private void bindGprsSettingView(int status) {
        // Status 0 hides the row. Any other value shows it checked, since the server reports GPRS
        // printing as on.
        if (status == 0) {
            llSettingGprsOrder.setVisibility(View.GONE);
            switchSettingGprsOrder.setChecked(false);
        } else {
            llSettingGprsOrder.setVisibility(View.VISIBLE);
            switchSettingGprsOrder.setChecked(true);

            // Without store info the row stays visible and checked but no listener is attached, so
            // taps change only the switch itself.
            if (PoiManager.getInstance().getPoiInfo() == null) {
                return;
            }

            // Each bind replaces the previous listener, so repeated initAutoSwitchData calls do
            // not stack handlers.
            switchSettingGprsOrder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(final CompoundButton compoundButton, boolean b) {
                    if (!compoundButton.isPressed()) {
                        return;
                    }

                    // Turning GPRS on is not possible here. The tap shows a tip and the switch is
                    // set back off.
                    if (b) {
                        DialogUtils.showSimpleDialog(AutoAcceptOrderSettingActivity.this,
                                "",
                                getString(R.string.setting_open_gprs_tips),
                                getResources().getString(R.string.dialog_btn_i_get_it),
                                null
                        );
                        switchSettingGprsOrder.setChecked(false);
                    } else {
                        DialogUtils.showTextDialog(AutoAcceptOrderSettingActivity.this,
                                "",
                                getString(R.string.setting_close_gprs_tips),
                                getString(R.string.close),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Closing goes through CloseGprsHelper. The callback holds
                                        // this switch and sets it back on when printing ends.
                                        CloseGprsHelper.closeGprsPrinter(getNetWorkTag(), AutoAcceptOrderSettingActivity.this, new GprsPrintCallback(switchSettingGprsOrder));
                                    }
                                },
                                getResources().getString(R.string.cancel),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Cancel restores the on state that the tap had cleared.
                                        switchSettingGprsOrder.setChecked(true);
                                    }
                                });
                    }

                }

            });
        }
    }

    private void showCheckDialog() {
        // Checks run in a fixed order (notification, bluetooth, screen), and only the first unmet
        // one gets a dialog. If all three hold, nothing is shown.
        if (!AutoAcceptHelper.isPrinterConnected()) {
            showNotificationDialog();
        } else if (!AutoAcceptHelper.isPrinterEnabled()) {
            showBtDialog();
        } else if (!AutoAcceptHelper.isKeepScreenOn()) {
            showKeepScreenDialog();
        }
    }

    private void showOsDialog() {
        DialogUtils.showSimpleDialog(this,
                "",
                getString(R.string.setting_auto_os_condition_tips),
                getResources().getString(R.string.dialog_btn_i_get_it),
                null);
    }

    private void showNotificationDialog() {
        DialogUtils.showTextDialog(this,
                getString(R.string.setting_auto_notification_condition_title),
                getString(R.string.setting_auto_notification_condition_tips),
                getString(R.string.dialog_go_authorization),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The permission flow returns through onActivityResult with
                        // REQUEST_GRANT_NOTIFICATION_PERMISSION.
                        KeepAliveNotificationUtil.requestPermission(AutoAcceptOrderSettingActivity.this, REQUEST_GRANT_NOTIFICATION_PERMISSION);
                    }
                },
                getResources().getString(R.string.dialog_btn_i_get_it),
                null);
    }

    private void showBtDialog() {
        DialogUtils.showTextDialog(this,
                getString(R.string.setting_auto_bt_condition_title),
                getString(R.string.setting_auto_bt_condition_tips),
                getString(R.string.dialog_go_connect),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // 连接蓝牙，直接打开PrintSettingActivity
                        Intent intent = new Intent(AutoAcceptOrderSettingActivity.this, PrintSettingActivity.class);
                        // Started for a result so the bluetooth row is redrawn when the user comes
                        // back.
                        startActivityForResult(intent, REQUEST_CODE_BT_CONNECT);
                    }
                },
                getResources().getString(R.string.dialog_btn_i_get_it),
                null);
    }

    private void showKeepScreenDialog() {
        DialogUtils.showTextDialog(this,
                getString(R.string.setting_auto_screen_condition_title),
                getString(R.string.setting_auto_screen_condition_tips),
                getString(R.string.dialog_continue_confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Keep-screen-on is the one condition fixed directly here. Confirming sets
                        // it and redraws the rows at once.
                        AutoAcceptHelper.setKeepScreenOn(true);
                        setConditionView();
                    }
                },
                getString(R.string.dialog_abondon),
                null);
    }

    private void showOpenAutoAcceptOrderTipsDialog() {
        // With cached info, "has read" also calls dealRetail for retail stores. When the info has
        // to be fetched first, the dialog has no button listener, so dealRetail is not called on
        // that path.
        if (mAutoAcceptReminderInfo != null) {
            DialogUtils.showSimpleDialog(this,
                    getString(R.string.setting_accept_rule),
                    mAutoAcceptReminderInfo.openRemind,
                    getString(R.string.setting_has_read),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (!PoiLicenseHelper.isRetailPoi()) {
                                return;
                            }
                            dealRetail();
                        }
                    }
            );
        } else {
            ResponseSubscriber<BaseResponse<AutoAcceptReminderInfo>> subscriber = new ResponseSubscriber<BaseResponse<AutoAcceptReminderInfo>>() {
                @Override
                public void onSuccess(BaseResponse<AutoAcceptReminderInfo> response) {
                    // Skips when the activity is finishing or the response is empty. The cache is
                    // replaced before the data is checked for null.
                    if (response == null || isFinishing()) {
                        return;
                    }
                    mAutoAcceptReminderInfo = response.data;
                    if (mAutoAcceptReminderInfo == null) {
                        return;
                    }
                    DialogUtils.showSimpleDialog(AutoAcceptOrderSettingActivity.this,
                            getString(R.string.setting_accept_rule),
                            mAutoAcceptReminderInfo.openRemind,
                            getString(R.string.setting_has_read),
                            null);
                }
            };
            WMNetwork.sendRequest(WMNetwork.getService(GetAutoAcceptReminderInfoService.class).request(), subscriber, getNetWorkTag());
        }
    }

    /**
     * 零售门店确认接单规则后调用，默认不做处理
     */
    public void dealRetail() {
    }

    /**
     * 查询门店余额相关状态并刷新提示
     */
    private void queryBalancePoiStatus() {
        // Runs only when the gray flag is on and the store is a dessert store. Otherwise it
        // returns without touching the tip, which then keeps its last visibility.
        if (!CommonGrayManager.isGray("33385ef7-c33d-4e7d-a189-34b20a408f3d") || !PoiLicenseHelper.isDessertPoi()) {
            return;
        }

        ResponseSubscriber<BaseResponse<List<String>>> responseSubscriber = new ResponseSubscriber<BaseResponse<List<String>>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<List<String>> response) {
                // Only the first string of the list is shown. A null or empty list hides the tip.
                List<String> data = response.data;
                if (!CollectionUtil.isEmpty(data)) {
                    String balanceStatus = data.get(0);
                    refreshPoiBalanceStatus(balanceStatus);
                } else {
                    refreshPoiBalanceStatus(null);
                }
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<BaseResponse<List<String>>> apiError) {
                // The progress from initAutoSwitchData may still be up when this fails, so it is
                // hidden here as well.
                hideProgress();
                super.handleError(apiError);
                refreshPoiBalanceStatus(null);
            }

        };
        // The balance API is queried with the scene value "autoOrder".
        WMNetwork.sendRequest(WMNetwork.getService(BalanceApi.class).request("autoOrder"), responseSubscriber, getNetWorkTag());
    }

    private void refreshPoiBalanceStatus(String poiBalanceStatus) {
        // An empty or null status hides the whole tip container rather than showing an empty row.
        if (!TextHighlightUtils.isEmptyOrNullText(poiBalanceStatus)) {
            mRlPoiBalanceStatus.setVisibility(View.VISIBLE);
            mTvPoiBalanceStatus.setText(poiBalanceStatus);
        } else {
            mRlPoiBalanceStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The PrivacyAspect before and after calls bracket the whole result handling, including
        // the super call.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_GRANT_NOTIFICATION_PERMISSION) {
            // The toast reports the real listener state after returning, not whether the user
            // tapped grant.
            ToastUtils2.showToast(getString(KeepAliveNotificationUtil.isListenerEnabled(this) ? R.string.order_authorization_success
                    : R.string.order_authorization_fail));
            setConditionView();
        } else if (requestCode == REQUEST_CODE_BT_CONNECT) {
            setConditionView();
        }
        PrivacyAspect.afterActivityResult();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The local broadcast goes out only when the screen was opened with the isFramTask extra
        // set.
        if (isFromTask) {
            Intent intent = new Intent("com.sankuai.meituan.meituanwaimaibusiness.action.auto.accept.task.complete");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
    }

    /**
     * A static nested class keeps only the switch, with no reference to the enclosing activity.
     * onPrintStart does nothing.
     */
    private static final class GprsPrintCallback implements PrintCallback {

        public MTSwitch gprsSwitch;

        public GprsPrintCallback(MTSwitch gprsSwitch) {
            this.gprsSwitch = gprsSwitch;
        }

        @Override
        public void onPrintStart() {

        }

        @Override
        public void onPrintEnd() {
            // Sets the GPRS switch back on once CloseGprsHelper reports that printing has ended.
            gprsSwitch.setChecked(true);
        }

    }

    private final class ConditionRowClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Each condition is checked again at click time, so a row that became met since the
            // last redraw shows no dialog.
            switch (v.getId()) {
                case R.id.ll_setting_notification:
                    if (!AutoAcceptHelper.isPrinterConnected()) {
                        showNotificationDialog();
                    }
                    break;
                case R.id.ll_setting_bluetooth:
                    if (!AutoAcceptHelper.isPrinterEnabled()) {
                        showBtDialog();
                    }
                    break;
                case R.id.ll_setting_screen:
                    if (!AutoAcceptHelper.isKeepScreenOn()) {
                        showKeepScreenDialog();
                    }
                    break;
            }
        }
    }

}
