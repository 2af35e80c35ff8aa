/*
 * Screen for a store's IM settings: a master IM switch, an auto-send message switch with its text,
 * a busy auto-reply text, and entries that open the nickname, voice-reminder and quick-reply
 * screens. onCreate first draws the master switch from a per-store cached value, then asks the
 * server and redraws only if the server's value differs from that cache. setIMSwitch drives row
 * visibility through setIMStyle and setBusyAutoReply. Turning the master switch on or off passes
 * through confirmation dialogs before updateIMSwitch sends the change, and its reply or error is
 * written back onto the checkboxes. Retail accounts skip the auto-send and busy-reply parts and
 * hand the content area to an IRetailIM adapter.
 */
package com.sankuai.wme.im.setting;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sankuai.meituan.shell.R;
import com.sankuai.meituan.waimaib.account.AccountPermissions;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.Router;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.data.polling.IPolling;
import com.sankuai.wme.im.IRetailIM;
import com.sankuai.wme.im.chat.detail.IMEditQuickReplyActivity;
import com.sankuai.wme.im.model.AutoSendConfig;
import com.sankuai.wme.im.model.SwitchStatusInfo;
import com.sankuai.wme.im.model.IMSwitchGetRequestBuilder;
import com.sankuai.wme.im.model.IMSwitchResponse;
import com.sankuai.wme.im.request.AutoSendRequestBuilder;
import com.sankuai.wme.imapi.request.IMSwitchUpdateRequestBuilder;
import com.sankuai.wme.im.utils.IMChatStatistics;
import com.sankuai.wme.im.view.AutoSendDialog;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.polling.PollingUtil;
import com.sankuai.wme.sp.SpHelper;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.LogUtils2;
import com.sankuai.wme.utils.text.DrawableUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * IM 设置界面
 */
public class IMSettingActivity extends BaseTitleBackActivity {

    /**
     * Refreshed from IMSettingHelper.getNickName() on every onResume, so a name changed on the
     * nickname screen shows once this screen returns.
     */
    @BindView(R.id.advice_one_name)
    public TextView mTvNickName;

    @BindView(R.id.advice_one_pic1)
    public LinearLayout mLlVoiceRemind;

    @BindView(R.id.advice_two_pic1)
    public RelativeLayout mAutoSendRL;

    /**
     * Auto-send switch; its listener is installed in getAutoSwitchStatus, so retail accounts,
     * which never call that method, get no listener on it.
     */
    @BindView(R.id.advice_three_name)
    public CheckBox mAutoSwitch;

    @BindView(R.id.advice_three_pic1)
    public TextView mTvAutoMsg;

    @BindView(R.id.rl_two)
    public LinearLayout busyReplyLL;

    @BindView(R.id.advice_two_name)
    public TextView busyReplyContentTV;

    @BindView(R.id.advice_two_sub)
    public FrameLayout mFlLine;

    @BindView(R.id.advice_one_sub)
    public FrameLayout mLineName;

    @BindView(R.id.advice_three_pic2)
    public TextView mBtAutoMsg;

    @BindView(R.id.advice_three_sub)
    public LinearLayout mLlAutoMsg;

    @BindView(R.id.rl_one)
    public LinearLayout mLlModifyNickName;

    @BindView(R.id.rl_three)
    public ImageView mImageNewAuto;

    @BindView(R.id.rl_four)
    public LinearLayout llEditQuickReplyEntry;

    @BindView(R.id.et_login_capture)
    public ImageView ivClose;

    @BindView(R.id.ll_login_get_captcha)
    public LinearLayout llImOpenTips;
    @BindView(R.id.img_capture)
    public TextView mImTitle;
    /**
     * Master IM switch; its checked state is what setIMStyle and updateIMSwitch read back as the
     * current IM status.
     */
    @BindView(R.id.img_refresh)
    public CheckBox mIMSwitch;

    /**
     * Current auto-send text: filled from the server, replaced when the dialog is confirmed with
     * non-empty text, and handed to the dialog as its starting text.
     */
    private String autoSendContent;
    /**
     * Busy auto-reply text; while it is empty, clicks on the busy-reply row are ignored.
     */
    private String busyAutoReplyContent;

    private String mPoiId;
    /**
     * Prefix of the per-store cache key; for store id "123" the key is "poiinfo_im_status123".
     */
    private String POIINFO_IM_STATUS = "poiinfo_im_status";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im_setting);
        // Binding must follow setContentView so the annotated views exist before any listener or
        // setter below touches them.
        ButterKnife.bind(this);
        mIMSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                // i ends up 1 for a press that turns the switch on and 0 for one that turns it
                // off; it is the status later sent by updateIMSwitch.
                int i = 1;
                // only react to changes made by the user, not programmatic ones
                if (compoundButton.isPressed()) {
                    if (!z) {
                        i = 0;
                    }
                    if (z) {
                        IMChatStatistics.clickIMSettingOpen(IMSettingActivity.this);
                        // The press has already checked the box; the open dialog either sends the
                        // change or unchecks the box again.
                        showOpenTipsDialog(i);
                        return;
                    }
                    IMChatStatistics.clickIMSettingClose(IMSettingActivity.this);
                    // The press has already unchecked the box; the close dialog's cancel button
                    // checks it again.
                    showCloseTipsDialog(i);
                }
            }
        });
        // The store id scopes the cached switch value, so each store keeps its own entry.
        mPoiId = AccountPermissions.getPoiId();
        // Without a cached entry the default 1 draws IM as on until the server answers.
        setIMSwitch(SpHelper.getInstance().getInt(POIINFO_IM_STATUS + mPoiId, 1));
        // Asynchronous; if the server value differs from the cache, the screen is redrawn when the
        // reply arrives.
        getIMSwitchStatus();
        // Clears the settings-guide flag each time this screen is created.
        SpHelper.getInstance().putBoolean("key_im_seting_guide", false);

        llEditQuickReplyEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                IMChatStatistics.clickQuickEdit(IMSettingActivity.this);
                Intent intent = new Intent(IMSettingActivity.this, IMEditQuickReplyActivity.class);
                startActivity(intent);
            }
        });

        // Must run after setIMSwitch above, because setIMStyle makes mAutoSendRL visible whenever
        // IM is on for non-retail accounts. Retail accounts have it hidden here as well.
        if (AccountPermissions.isRetail()) {
            mAutoSendRL.setVisibility(View.GONE);
        } else {
            mAutoSendRL.setVisibility(mIMSwitch.isChecked() ? View.VISIBLE : View.GONE);
            getAutoSwitchStatus();
            getBusyAutoReply();
        }
        // Runs after the auto-send request is sent, so a push deep link can open the auto-send
        // dialog right away.
        getIntentData();

        // The marker stays hidden once key_set_auto is stored, which happens when closeAutoSwitch
        // succeeds, and it is always hidden for retail accounts.
        if (SpHelper.getInstance().getBoolean("key_set_auto", false) || AccountPermissions.isRetail()) {
            mImageNewAuto.setVisibility(View.GONE);
        } else {
            mImageNewAuto.setVisibility(View.VISIBLE);
        }
        if (AccountPermissions.isRetail()) {
            IRetailIM retailIM = AdapterManager.getInstance().getAdapter(IRetailIM.class);
            if (retailIM != null) {
                retailIM.bindView(this, (ViewGroup) findViewById(R.id.ll_setting_content));
            }
        }
    }

    /**
     * Only the extra key_set_push with value "value_set_push" has an effect; it opens the
     * auto-send dialog as if from a deep link.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        String flag = intent.getStringExtra("key_set_push");
        if ("value_set_push".equals(flag)) {
            showOpenSwitchDialog(true, false);
            OceanTracker.with(this, "c_waimai_e_ki9k5l80").action("b_waimai_e_nb6qiqgh_mc").build().send();
        }
    }

    /**
     * One handler for three views: the two entries route by path, and the close icon hides the IM
     * tips until setIMStyle(true) shows them again.
     */
    @OnClick({R.id.ll_modify_nick_name, R.id.ll_voice_remind, R.id.iv_close})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_modify_nick_name) {
            IMChatStatistics.clickModifyNickName(this);
            Router.getInstance().route("/im/setting/IMNickNameSettingActivity").navigate(this);
        } else if (id == R.id.ll_voice_remind) {
            Router.getInstance().route("/im/setting/IMSettingVoiceActivity").navigate(this);
        } else if (id == R.id.iv_close) {
            llImOpenTips.setVisibility(View.GONE);
        }
    }

    /**
     * The reply is compared with the cached value, not with the checkbox, and this method does not
     * write the cache; only updateIMSwitch does. Errors leave the cached state on screen.
     */
    private void getIMSwitchStatus() {
        ResponseCallback<BaseResponse> callback = new ResponseCallback<BaseResponse>() {
            @Override
            public final void onSuccess(BaseResponse baseResponse) {
                IMSwitchResponse imSwitchResponse = (IMSwitchResponse) baseResponse;
                if (imSwitchResponse == null || imSwitchResponse.data == null) {
                    return;
                }
                int imSwitchFlag = SpHelper.getInstance().getInt(POIINFO_IM_STATUS + mPoiId, 1);
                if (imSwitchFlag != imSwitchResponse.data.poiImSwitch) {
                    setIMSwitch(imSwitchResponse.data.poiImSwitch);
                }
            }
        };
        WMNetwork.sendRequest(WMNetwork.getService(IMSwitchGetRequestBuilder.class).request(), callback, getNetWorkTag());
    }


    /**
     * Loads the auto-send state, then installs the auto-send switch listener. The listener does
     * not fire on the setChecked in the reply, because that change is not a press.
     */
    private void getAutoSwitchStatus() {
        ResponseCallback<BaseResponse> callback = new ResponseCallback<BaseResponse>() {
            @Override
            public final void onSuccess(BaseResponse baseResponse) {
                StringResponse stringResponse = (StringResponse) baseResponse;
                if (stringResponse == null || stringResponse.data == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(stringResponse.data);
                    // A missing key throws JSONException, which is logged, and the auto-send rows
                    // keep their previous state.
                    int autoSend = jsonObject.getInt("autoSendSwitch");
                    autoSendContent = jsonObject.getString("autoSendContent");
                    mAutoSwitch.setChecked(autoSend == 1);
                    if (autoSend == 1) {
                        mLlAutoMsg.setVisibility(View.VISIBLE);
                        mTvAutoMsg.setText(autoSendContent);
                    } else {
                        mLlAutoMsg.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    LogUtils2.error(e);
                }
            }
        };
        WMNetwork.sendRequest(WMNetwork.getService(AutoSendRequestBuilder.class).getAutoSend(), callback, getNetWorkTag());
        mAutoSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                // Turning the switch on opens the message dialog; turning it off sends the off
                // request at once.
                if (compoundButton.isPressed()) {
                    if (z) {
                        showOpenSwitchDialog(false, false);
                        OceanTracker.with(this, "c_waimai_e_fiv3kny2").action("b_waimai_e_feus67zv_mc").build().send();
                    } else {
                        closeAutoSwitch();
                    }
                }
            }
        });
    }

    /**
     * fromDeeplink only selects which tracking events are recorded; fromEditAutoMsg decides
     * whether cancelling unchecks the switch. This method sends no request itself, and its
     * callbacks only change local views and fields.
     */
    private void showOpenSwitchDialog(final boolean fromDeeplink, final boolean fromEditAutoMsg) {
        if (fromDeeplink) {
            OceanTracker.with(this, "c_waimai_e_ki9k5l80").action("b_waimai_e_3swb03x6_mv").build().record();
        } else {
            OceanTracker.with(this, "c_waimai_e_fiv3kny2").action("b_waimai_e_jm5ulsvn_mv").build().record();
        }
        AutoSendDialog.showAutoSendDialog(this, autoSendContent, null, new AutoSendDialog.AutoSendCallback() {
            @Override
            public final void onConfirm(String str) {
                // Confirming with empty text counts as a refusal and leaves the switch off.
                if (!TextUtils.isEmpty(str)) {
                    mTvAutoMsg.setText(str);
                    autoSendContent = str;
                    setAutoSwitch(true);
                    // With IM off, the server is asked to turn it on too; its answer lays out the
                    // rows, and a failed update unchecks the switch again.
                    if (!mIMSwitch.isChecked()) {
                        mIMSwitch.setChecked(true);
                        updateIMSwitch(1);
                    }
                } else {
                    setAutoSwitch(false);
                }
                if (fromDeeplink) {
                    OceanTracker.with(this, "c_waimai_e_ki9k5l80").action("b_waimai_e_3swb03x6_mc").build().send();
                } else {
                    OceanTracker.with(this, "c_waimai_e_fiv3kny2").action("b_waimai_e_jm5ulsvn_mc").build().send();
                }
            }

            @Override
            public final void onCancel(String str) {
                if (!TextUtils.isEmpty(str)) {
                    ToastUtils2.show(str);
                }
                // editing the message of an already enabled switch keeps it on
                if (!fromEditAutoMsg) {
                    setAutoSwitch(false);
                }
            }
        });
    }

    /**
     * Sends auto-send status 0. On success the key_set_auto flag is stored and the message row is
     * hidden; on error the switch is checked again, so the screen keeps showing the server's
     * state.
     */
    private void closeAutoSwitch() {
        ResponseCallback<BaseResponse> callback = new ResponseCallback<BaseResponse>() {
            @Override
            public final void onSuccess(BaseResponse baseResponse) {
                SpHelper.getInstance().putBoolean("key_set_auto", true);
                mLlAutoMsg.setVisibility(View.GONE);
            }

            @Override
            public final void onError(@NonNull ResponseError error) {
                super.onError(error);
                mAutoSwitch.setChecked(true);
            }
        };
        WMNetwork.sendRequest(WMNetwork.getService(AutoSendRequestBuilder.class).setAutoSend(0), callback, getNetWorkTag());
    }

    /**
     * Edits the message of an auto-send switch that is already on; passing fromEditAutoMsg as true
     * keeps the switch on if the dialog is cancelled.
     */
    @OnClick(R.id.advice_three_pic2)
    public void setAutoMsg() {
        showOpenSwitchDialog(false, true);
        OceanTracker.with(this, "c_waimai_e_fiv3kny2").action("b_waimai_e_feus67zv_mc").build().send();
    }

    /**
     * status is 1 to open IM and 0 to close it. On success the server's returned value is applied
     * and cached, not the requested one. Example: request 1, reply poiImSwitch 0, so the switch
     * shows off, its rows hide, the cache stores 0, and auto-send is unchecked.
     */
    private void updateIMSwitch(final int status) {
        ResponseCallback<BaseResponse> callback = new ResponseCallback<BaseResponse>() {
            @Override
            public final void onSuccess(BaseResponse baseResponse) {
                IMSwitchResponse imSwitchResponse = (IMSwitchResponse) baseResponse;
                if (imSwitchResponse != null && imSwitchResponse.data != null) {
                    setIMSwitch(imSwitchResponse.data.poiImSwitch);
                    SpHelper.getInstance().putInt(POIINFO_IM_STATUS + mPoiId, imSwitchResponse.data.poiImSwitch);
                }
                // Auto-send is only unchecked on screen here; no auto-send request is sent.
                if (!mIMSwitch.isChecked()) {
                    setAutoSwitch(false);
                }
            }

            @Override
            public final void onError(@NonNull ResponseError error) {
                super.onError(error);
                // revert the switch to its state before the failed update
                mIMSwitch.setChecked(!mIMSwitch.isChecked());
                if (!mIMSwitch.isChecked()) {
                    setAutoSwitch(false);
                }
            }
        };
        WMNetwork.sendRequest(WMNetwork.getService(IMSwitchUpdateRequestBuilder.class).request(String.valueOf(status)), callback, getNetWorkTag());
    }


    /**
     * Any non-zero status counts as on. The checkbox is set first because setIMStyle reads it
     * back.
     */
    private void setIMSwitch(int status) {
        mIMSwitch.setChecked(status != 0);
        setIMStyle(mIMSwitch.isChecked());
        setBusyAutoReply(status);
    }

    /**
     * Swaps the title text, shows the tips only while on, and gives every dependent row the same
     * visibility; the auto-send row stays hidden for retail accounts whatever the state.
     */
    private void setIMStyle(boolean isOn) {
        if (isOn) {
            mImTitle.setText(DrawableUtils.styleText(R.string.switch_im));
            llImOpenTips.setVisibility(View.VISIBLE);
        } else {
            mImTitle.setText(DrawableUtils.styleText(R.string.switch_im_close));
            llImOpenTips.setVisibility(View.GONE);
        }

        int imSwitchVisibility = isOn ? View.VISIBLE : View.GONE;
        mLlModifyNickName.setVisibility(imSwitchVisibility);
        mLlVoiceRemind.setVisibility(imSwitchVisibility);
        busyReplyLL.setVisibility(imSwitchVisibility);
        mFlLine.setVisibility(imSwitchVisibility);
        mLineName.setVisibility(imSwitchVisibility);
        mAutoSendRL.setVisibility(AccountPermissions.isRetail() ? View.GONE : imSwitchVisibility);
        llEditQuickReplyEntry.setVisibility(isOn ? View.VISIBLE : View.GONE);
    }

    /**
     * Changes only the checkbox and the message row; the server is not contacted.
     */
    private void setAutoSwitch(boolean isOn) {
        mAutoSwitch.setChecked(isOn);
        mLlAutoMsg.setVisibility(isOn ? View.VISIBLE : View.GONE);
    }

    /**
     * Both buttons leave IM off without calling updateIMSwitch. The open button also sends the
     * user to the app's system settings, so the switch has to be turned on again afterwards.
     */
    private void showNotificationTipsDialog(final int status) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog dialog = builder.create();

        View view = View.inflate(this, R.layout.dialog_im_notification_hint_msg, null);
        dialog.setView(view);
        // Not cancelable, so the switch can only be settled through one of the buttons.
        dialog.setCancelable(false);

        TextView tvNotOpen = (TextView) view.findViewById(R.id.tv_do_not_open);
        TextView tvOpen = (TextView) view.findViewById(R.id.tv_do_open);

        tvNotOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                mIMSwitch.setChecked(false);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                mIMSwitch.setChecked(false);
                IMSettingHelper.openAppSettings(IMSettingActivity.this);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }


    /**
     * Opening IM is checked in order: notifications first, then volume. Example: notifications
     * enabled but volume not normal, so the volume dialog opens, and its button still sends the
     * update.
     */
    private void showOpenTipsDialog(final int status) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog dialog = builder.create();

        View view = View.inflate(this, R.layout.dialog_im_open_msg, null);
        dialog.setView(view);
        dialog.setCancelable(false);

        TextView tvConditionNotSatisfied = (TextView) view.findViewById(R.id.tv_condition_not_satisfied);
        TextView tvConditionSatisfied = (TextView) view.findViewById(R.id.tv_condition_satisfied);

        tvConditionNotSatisfied.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The press already checked the box, so declining has to uncheck it by hand.
                mIMSwitch.setChecked(false);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        tvConditionSatisfied.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                IPolling polling = OrderApi.getPolling();
                boolean isNoticeSwitchOn = polling.isNotifyEnabled(IMSettingActivity.this);
                boolean isVolumeSwitchOn = PollingUtil.isVolumeNormal();
                if (!isNoticeSwitchOn) {
                    showNotificationTipsDialog(status);
                } else if (!isVolumeSwitchOn) {
                    showVolumeTipsDialog(status);
                } else {
                    updateIMSwitch(status);
                }
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * Informational only: its single button goes on to send the update with the same status.
     */
    private void showVolumeTipsDialog(final int status) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog dialog = builder.create();

        View view = View.inflate(this, R.layout.dialog_im_volume_hint_msg, null);
        dialog.setView(view);
        dialog.setCancelable(false);

        TextView tvIKnow = (TextView) view.findViewById(R.id.tv_i_know);
        tvIKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                updateIMSwitch(status);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }


    /**
     * Declining re-checks the box the press cleared; confirming sends status 0 through
     * updateIMSwitch.
     */
    private void showCloseTipsDialog(final int status) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog dialog = builder.create();

        View dialogView = View.inflate(this, R.layout.dialog_im_close_msg, null);
        dialog.setView(dialogView);
        dialog.setCancelable(false);

        TextView mCloseTipsTv = (TextView) dialogView.findViewById(R.id.tv_close_im_tips);
        TextView mCloseTv = (TextView) dialogView.findViewById(R.id.tv_close);
        TextView mCancelTv = (TextView) dialogView.findViewById(R.id.tv_cancel);
        String content = getResources().getString(R.string.dialog_close_im_notice);
        String mark = getResources().getString(R.string.dialog_close_im_notice_keyword);
        SpannableString spannableString = new SpannableString(content);
        // Colours only the first occurrence of the keyword inside the notice text.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#151515")), content.indexOf(mark), content.indexOf(mark) + mark.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mCloseTipsTv.setText(spannableString);

        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                mIMSwitch.setChecked(true);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        mCloseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                updateIMSwitch(status);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onResume() {
        // The page view is recorded each time the screen comes to the front.
        OceanTracker.pageView(this, "c_qgsd6e4l");
        mTvNickName.setText(IMSettingHelper.getNickName());
        super.onResume();
    }

    /**
     * Skipped for retail accounts. Each call sets the row for the given flag and replaces its
     * click listener; the listener reads busyAutoReplyContent when clicked, so it always uses the
     * latest text.
     */
    private void setBusyAutoReply(int switchFlag) {
        if (AccountPermissions.isRetail()) {
            return;
        }
        busyReplyLL.setVisibility(switchFlag == 0 ? View.GONE : View.VISIBLE);
        busyReplyLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (TextUtils.isEmpty(busyAutoReplyContent)) {
                    return;
                }
                SwitchStatusInfo imStatusRequest = new SwitchStatusInfo();
                imStatusRequest.switchType = 1;
                imStatusRequest.status = 1;
                imStatusRequest.updateStatus = false;
                imStatusRequest.updateContent = true;
                // Only a successful edit updates the row and the field; onError leaves both
                // unchanged.
                IMSettingHelper.showBusyAutoReplyDialog(busyAutoReplyContent, v.getContext(), imStatusRequest, new AutoReplyCallback() {
                    @Override
                    public final void onSuccess(String content) {
                        busyReplyContentTV.setText(content);
                        busyAutoReplyContent = content;
                    }

                    @Override
                    public final void onError() {
                    }
                });
            }
        });
    }

    /**
     * Non-retail only; fills the busy-reply row once at creation, after which only a successful
     * edit through the dialog changes it.
     */
    private void getBusyAutoReply() {
        IMSettingHelper.requestAutoReply(new ResponseCallback<BaseResponse<AutoSendConfig>>() {
            @Override
            public final void onSuccess(@NonNull BaseResponse<AutoSendConfig> baseResponse) {
                if (baseResponse.data != null) {
                    // fall back to the default text when no custom reply is set
                    if (TextUtils.isEmpty(baseResponse.data.autoSendContent)) {
                        busyAutoReplyContent = baseResponse.data.defaultContent;
                    } else {
                        busyAutoReplyContent = baseResponse.data.autoSendContent;
                    }
                    busyReplyContentTV.setText(busyAutoReplyContent);
                }
            }
        }, getNetWorkTag());
    }

}
