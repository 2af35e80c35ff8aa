/*
 * Shows and edits the shop's IM reception settings: the main IM switch, the auto-send switch and
 * its text, the nickname, voice reminders and quick replies. onCreate first applies the IM switch
 * value cached in SpManager, then requests the server state, which later overwrites both the
 * checkbox and the cache. Non-retail shops also load the auto-send state and default template,
 * while retail shops hide the auto-send rows and may get extra views from an IRetailIM adapter.
 * Toggling the IM switch goes through confirmation dialogs that end in updateIMSwitch, and failed
 * updates roll the checkbox back. Both checkbox listeners ignore changes not caused by a press, so
 * setChecked calls from callbacks never reopen dialogs.
 */
package com.sankuai.wme.im.setting.page;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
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

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.AppRouter;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.data.polling.IPolling;
import com.sankuai.wme.im.IRetailIM;
import com.sankuai.wme.im.SceneAdapterFactory;
import com.sankuai.wme.im.model.IMSwitchGetRequestBuilder;
import com.sankuai.wme.im.model.IMSwitchResponse;
import com.sankuai.wme.im.request.AutoSendRequestBuilder;
import com.sankuai.wme.imapi.request.IMSwitchUpdateRequestBuilder;
import com.sankuai.wme.im.setting.IMSettingHelper;
import com.sankuai.wme.im.utils.OceanEventTracker;
import com.sankuai.wme.im.view.AutoSendDialog;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ImPushSwitches;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

import org.json.JSONException;
import org.json.JSONObject;

public class IMSettingActivity extends BaseActivity {

    /**
     * Preference key for the one-time auto-reply hint: initAutoReplyContent shows the hint while
     * it reads false and then writes true, so every later call hides it.
     */
    public static final String KEY_AUTO_REPLAY_NEW = "key_auto_reply_new";

    @BindView(R.id.ll_edit_quick_reply_entry)
    public LinearLayout llEditQuickReplyEntry;

    @BindView(R.id.iv_close)
    public ImageView ivClose;

    @BindView(R.id.ll_im_open_tips)
    public LinearLayout llImOpenTips;

    @BindView(R.id.tv_nick_name)
    public TextView mTvNickName;

    /**
     * Checked state follows the server's poiImSwitch through setIMSwitch, where 0 means off and
     * any other value means on.
     */
    @BindView(R.id.switch_im)
    public CheckBox mIMSwitch;

    @BindView(R.id.switch_auto_send)
    public CheckBox mAutoSwitch;

    @BindView(R.id.ll_modify_nick_name)
    public LinearLayout mLlModifyNickName;

    @BindView(R.id.ll_voice_remind)
    public LinearLayout mLlVoiceRemind;

    @BindView(R.id.tv_voice_tip)
    public TextView mTvVoiceTip;

    @BindView(R.id.ll_auto_reply)
    public LinearLayout mLlAutoReply;

    @BindView(R.id.tv_auto_reply_content)
    public TextView mTvAutoReplyContent;

    @BindView(R.id.ll_auto_send_msg)
    public LinearLayout mLlAutoMsg;

    @BindView(R.id.tv_auto_msg)
    public TextView mTvAutoMsg;

    @BindView(R.id.bt_auto_msg)
    public TextView mBtAutoMsg;

    @BindView(R.id.auto_reply_rl)
    public RelativeLayout mAutoSendRL;

    @BindView(R.id.im_switch_rl)
    public RelativeLayout mRlImSwitch;

    @BindView(R.id.fl_line)
    public FrameLayout mFlLine;

    @BindView(R.id.fl_line_name)
    public FrameLayout mLineName;

    @BindView(R.id.im_title)
    public TextView mImTitle;

    @BindView(R.id.btn_back)
    public ImageView mImBack;

    @BindView(R.id.iv_new_auto)
    public ImageView mImageNewAuto;

    //设置的接待门店ID
    public String mPoiId;

    /**
     * Default auto-send template parsed from "messageTemplate" by getAutoDefaultMsg; it stays null
     * until that response arrives and is handed to AutoSendDialog as its default.
     */
    public String mDefaultMsg;

    /**
     * Current auto-send text, first taken from the server in getAutoSwitchStatus and replaced when
     * the dialog confirms non-empty text; null before either happens.
     */
    public String autoSendContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im_setting);
        // Binding must come before setAllListener and every field access below, since all the view
        // fields are filled by ButterKnife.
        ButterKnife.bind(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // Listeners are attached before setIMSwitch runs; this is harmless because the IM listener
        // returns early for changes that did not come from a press.
        setAllListener();

        mPoiId = PoiLicenseHelper.getAccountId();
        // The cache key appends the account id, so each account keeps its own value; with nothing
        // stored the default 1 shows the switch as on until the server replies.
        setIMSwitch(SpManager.clearObservers().getInt("poiinfo_im_status" + mPoiId, 1));
        // Asynchronous; its onSuccess later replaces the cached state shown here and refreshes the
        // cache.
        getIMSwitchStatus();

        if (PoiLicenseHelper.isRetailPoi()) {
            mAutoSendRL.setVisibility(View.GONE);
        } else {
            //如果总开关打开则显示自动回复
            mAutoSendRL.setVisibility(mIMSwitch.isChecked() ? View.VISIBLE : View.GONE);
            // Besides loading the state, this call installs the auto-switch listener, so only
            // non-retail shops get one.
            getAutoSwitchStatus();
            getAutoDefaultMsg();
        }

        // The scene adapter takes priority when imOtherEnabled is set; otherwise retail shops get
        // views from the IRetailIM adapter, and if that adapter is null nothing is added to
        // ll_setting_content.
        if (ImPushSwitches.imOtherEnabled && SceneAdapterFactory.getSceneAdapter() != null) {
            SceneAdapterFactory.getSceneAdapter().bindView(this, (ViewGroup) findViewById(R.id.ll_setting_content));
        } else if (PoiLicenseHelper.isRetailPoi()) {// 零售门店
            IRetailIM retailIM = AdapterManager.getInstance().getAdapter(IRetailIM.class);
            if (retailIM != null) {
                retailIM.bindView(this, (ViewGroup) findViewById(R.id.ll_setting_content));
            }
        }

        // Runs after the auto-send requests are sent but does not wait for them, so a dialog
        // opened here gets whatever autoSendContent and mDefaultMsg hold at that moment, possibly
        // null.
        getIntentData();
        // Writes false to "key_im_seting_guide" every time this screen is created.
        SpManager.clearObservers().putBoolean("key_im_seting_guide", false);
    }


    private void setAllListener() {
        mIMSwitch.setOnCheckedChangeListener((button, checked) -> {
            // isPressed separates user taps from programmatic setChecked calls (setIMSwitch,
            // dialog buttons, error rollback), which also fire this listener.
            if (!button.isPressed()) {
                return;
            }
            // The checkbox has already changed when the listener runs; the open branch passes
            // status 1 and the close branch passes status 0, and the dialogs either send that
            // status or set the checkbox back.
            if (checked) {
                OceanEventTracker.trackClickSearchEntry(this);
                showOpenTipsDialog(checked ? 1 : 0);
            } else {
                OceanEventTracker.trackClickSortEntry(this);
                showCloseTipsDialog(checked ? 1 : 0);
            }
        });

        llEditQuickReplyEntry.setOnClickListener(view -> {
            OceanEventTracker.trackClickCloseEntry(IMSettingActivity.this);
            MemoryGcHook.createRoute(AppRouter.getInstance(), "/im/edit/quick/reply")
                    .open(IMSettingActivity.this);
        });

        //第一次才显示“new”
        if (!SpManager.clearObservers().getBoolean("key_set_auto", false) && !PoiLicenseHelper.isRetailPoi()) {
            // "key_set_auto" becomes true only after closeAutoSwitch succeeds, so the badge shows
            // on each creation until auto-send has been turned off once; retail shops never see
            // it.
            mImageNewAuto.setVisibility(View.VISIBLE);
        } else {
            mImageNewAuto.setVisibility(View.GONE);
        }


        //返回按钮点击事件
        mImBack.setOnClickListener(v -> finish());

    }

    /**
     * 显示自动回复文案
     */
    private void initAutoReplyContent() {
        // Called only when the server reports the IM switch as exactly 1 for a non-retail shop;
        // the row itself is always shown, only the hint text depends on the flag.
        mLlAutoReply.setVisibility(View.VISIBLE);
        if (!SpManager.clearObservers().getBoolean(KEY_AUTO_REPLAY_NEW, false)) {
            mTvAutoReplyContent.setVisibility(View.VISIBLE);
            SpManager.clearObservers().putBoolean(KEY_AUTO_REPLAY_NEW, true);
        } else {
            mTvAutoReplyContent.setVisibility(View.GONE);
        }
    }

    /**
     * 获取Intent传入的值
     */
    private void getIntentData() {
        Intent intent = getIntent();
        // Without an intent no push handling happens.
        if (intent == null) {
            return;
        }
        String pushType = intent.getStringExtra("key_set_push");
        // Only the exact extra "value_set_push" opens the auto-send dialog, in push mode with
        // isFromBtnMsg false, so cancelling it turns the auto switch off locally.
        if ("value_set_push".equals(pushType)) {//由推送进入时弹出自动回复设置弹窗
            showOpenSwitchDialog(true, false);
            OceanBuilder builder = OceanBuilder.of(this, "");
            builder.bid = "";
            builder.build().reportClick();
        }
    }

    @OnClick({R.id.ll_modify_nick_name, R.id.iv_close, R.id.ll_voice_remind})
    public void onViewClicked(View view) {
        // Dispatches by id among the three views bound in the annotation above.
        if (view.getId() == R.id.ll_modify_nick_name) {
            OceanEventTracker.trackClickMoreEntry(IMSettingActivity.this);
            MemoryGcHook.createRoute(AppRouter.getInstance(),
                    "itakeawaybiz://app.example/mtf?mtf_page=imNameSetting")
                    .open(IMSettingActivity.this);
        } else if (view.getId() == R.id.ll_voice_remind) {
            // Retail shops open a native voice-settings route; other shops open the mtf voice
            // settings page.
            if (PoiLicenseHelper.isRetailPoi()) {//零售
                MemoryGcHook.createRoute(AppRouter.getInstance(), "/im/setting/IMSettingVoiceActivity").open(this);
            } else { //外卖
                AppRouter.getInstance().buildMtfPage("im/voiceSettings").open(this);
            }

        } else if (view.getId() == R.id.iv_close) {
            // Hides the tips only until setIMStyle runs again with the switch on, which makes them
            // visible again.
            llImOpenTips.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.ll_auto_reply)
    public void onAutoReplyClicked(View view) {
        // Opens the auto-reply settings page, passing autoreply_setting_source=3 as a query
        // parameter.
        MemoryGcHook.createRoute(AppRouter.getInstance(),
                "itakeawaybiz://app.example/mtf?mtf_page=im/autoReplySettings&autoreply_setting_source=3")
                .open(IMSettingActivity.this);
    }

    /**
     * 查询IM开关状态
     */
    private void getIMSwitchStatus() {
        ResponseSubscriber<IMSwitchResponse> subscriber = new ResponseSubscriber<IMSwitchResponse>() {
            @Override
            public void onSuccess(IMSwitchResponse response) {
                if (response == null || response.data == null || response.data == null) {
                    return;
                }
                // Only a poiImSwitchForceOpen value of 0 shows the switch row; any other value
                // hides it so the user cannot toggle IM here.
                if (response.data.poiImSwitchForceOpen == 0) {
                    mRlImSwitch.setVisibility(View.VISIBLE);
                } else {
                    mRlImSwitch.setVisibility(View.GONE);
                }
                // setChecked inside setIMSwitch fires the listener, but without a press it
                // returns, so no dialog appears; the value is then cached under the same key read
                // in onCreate.
                setIMSwitch(response.data.poiImSwitch);
                SpManager.clearObservers().putInt("poiinfo_im_status" + mPoiId, response.data.poiImSwitch);
                // The hint is considered only when the switch is exactly 1, not for other non-zero
                // values that still count as on.
                if (response.data.poiImSwitch == 1 && !PoiLicenseHelper.isRetailPoi()) {
                    initAutoReplyContent();
                }
            }
        };
        WMNetwork.sendRequest(WMNetwork.getService(IMSwitchGetRequestBuilder.class).request(), subscriber, getNetWorkTag());
    }

    /**
     * 查询自动回复默认文案
     */
    private void getAutoDefaultMsg() {
        ResponseSubscriber<StringResponse> subscriber = new ResponseSubscriber<StringResponse>() {
            @Override
            public void onSuccess(StringResponse response) {
                if (response == null || response.data == null) {
                    return;
                }
                // response.data is a JSON string; malformed JSON or a missing "messageTemplate"
                // key throws JSONException, which is logged and leaves mDefaultMsg unchanged.
                try {
                    JSONObject jsObject = new JSONObject(response.data);
                    mDefaultMsg = jsObject.getString("messageTemplate");

                } catch (JSONException e) {
                    AppLogger.logThrowableWithTag(e);
                }
            }
        };

        WMNetwork.sendRequest(WMNetwork.getService(AutoSendRequestBuilder.class).getAutoDefaultMsg(), subscriber, getNetWorkTag());
    }

    /**
     * 查询自动回复状态
     */
    private void getAutoSwitchStatus() {
        ResponseSubscriber<StringResponse> subscriber = new ResponseSubscriber<StringResponse>() {
            @Override
            public void onSuccess(StringResponse response) {
                if (response == null || response.data == null) {
                    return;
                }
                try {
                    JSONObject jsObject = new JSONObject(response.data);
                    // getInt and getString throw when a key is missing, so everything after the
                    // failing key is skipped; for example, a missing "soundSettingContent" leaves
                    // the switch and message applied but the voice tip not updated.
                    int status = jsObject.getInt("autoSendSwitch");

                    autoSendContent = jsObject.getString("autoSendContent");

                    // This programmatic change reaches the listener installed below, which returns
                    // because the box was not pressed.
                    mAutoSwitch.setChecked(status == 1);

                    // Only status 1 shows the message row with its text; any other value hides it.
                    if (status == 1) {
                        mLlAutoMsg.setVisibility(View.VISIBLE);
                        mTvAutoMsg.setText(autoSendContent);
                    } else {
                        mLlAutoMsg.setVisibility(View.GONE);
                    }

                    String soundSettingContent = jsObject.getString("soundSettingContent");
                    mTvVoiceTip.setText(soundSettingContent);

                } catch (JSONException e) {
                    AppLogger.logThrowableWithTag(e);
                }
            }
        };

        WMNetwork.sendRequest(WMNetwork.getService(AutoSendRequestBuilder.class).getAutoSend(), subscriber, getNetWorkTag());

        // Installed here rather than in setAllListener, so retail shops, which never call this
        // method, get no auto-switch listener.
        mAutoSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                // In this class, turning on sends no request itself: it opens the dialog, whose
                // callbacks set the final local state. Turning off calls closeAutoSwitch, which
                // sends setAutoSend(0).
                if (isChecked) {
                    showOpenSwitchDialog(false, false);
                    OceanBuilder builder = OceanBuilder.of(this, "");
                    builder.bid = "";
                    builder.build().reportClick();
                } else {
                    closeAutoSwitch();
                }
            }
        });
    }

    /**
     * 显示开启自动回复弹窗
     *
     * @param showEdit     是否由推送进入
     * @param isFromBtnMsg 是否由设置按钮进入
     */
    private void showOpenSwitchDialog(boolean showEdit, boolean isFromBtnMsg) {
        if (showEdit) {
            OceanBuilder builder = OceanBuilder.of(this, "");
            builder.bid = "";
            builder.build().reportView();
        } else {
            OceanBuilder builder = OceanBuilder.of(this, "");
            builder.bid = "";
            builder.build().reportView();
        }
        // The dialog starts from the current text and default template; the callbacks below decide
        // the switch state from what it returns.
        AutoSendDialog.showAutoSendDialog(IMSettingActivity.this, autoSendContent, mDefaultMsg, new AutoSendDialog.AutoSendCallback() {
            @Override
            public void onConfirm(String send) {

                // Confirmed non-empty text updates the label and field and shows auto-send as on.
                // If the main IM switch is off, it is checked without a press, so no open-tips or
                // notification checks run, and updateIMSwitch(1) is sent; a failure there flips
                // the box back.
                if (!TextUtils.isEmpty(send)) {
                    mTvAutoMsg.setText(send);
                    autoSendContent = send;
                    setAutoSwitch(true);
                    if (!mIMSwitch.isChecked()) {
                        mIMSwitch.setChecked(true);
                        updateIMSwitch(1);
                    }
                } else {
                    // Confirming empty text leaves auto-send off, locally only.
                    setAutoSwitch(false);
                }

                if (showEdit) {
                    OceanBuilder builder = OceanBuilder.of(this, "");
                    builder.bid = "";
                    builder.build().reportClick();
                } else {
                    OceanBuilder builder = OceanBuilder.of(this, "");
                    builder.bid = "";
                    builder.build().reportClick();
                }
            }

            @Override
            public void onCancel(String send) {

                if (!TextUtils.isEmpty(send)) {
                    // A non-empty cancel string is shown to the user as a toast.
                    ToastUtils2.showToast(send);
                }
                // When opened from the switch or a push, the user's tap already checked the box,
                // so cancelling unchecks it. From bt_auto_msg the existing state is kept.
                if (!isFromBtnMsg) {
                    setAutoSwitch(false);
                }
            }
        });
    }

    /**
     * 关闭自动回复
     */
    private void closeAutoSwitch() {
        ResponseSubscriber<StringResponse> subscriber = new ResponseSubscriber<StringResponse>() {
            @Override
            public void onSuccess(StringResponse response) {

                //自动回复开关关闭
                SpManager.clearObservers().putBoolean("key_set_auto", true);
                mLlAutoMsg.setVisibility(View.GONE);
            }

            @Override
            public void handleError(@NonNull ResponseWrapper response) {
                super.handleError(response);

                // Reverts the user's uncheck when the request fails; since this is not a press,
                // the listener does not run closeAutoSwitch again.
                mAutoSwitch.setChecked(true);

            }
        };

        WMNetwork.sendRequest(WMNetwork.getService(AutoSendRequestBuilder.class).setAutoSend(0), subscriber, getNetWorkTag());

    }

    /**
     * 设置自动回复内容
     */
    @OnClick(R.id.bt_auto_msg)
    public void setAutoMsg() {
        // isFromBtnMsg is true, so cancelling while editing the text keeps the current auto-send
        // state.
        showOpenSwitchDialog(false, true);
        OceanBuilder builder = OceanBuilder.of(this, "");
        builder.bid = "";
        builder.build().reportClick();

    }

    /**
     * IM接待开关状态更新
     */
    private void updateIMSwitch(final int status) {
        // Shared end point of the open and close flows; status is sent as the string "1" or "0".
        ResponseSubscriber<IMSwitchResponse> subscriber = new ResponseSubscriber<IMSwitchResponse>() {
            @Override
            public void onSuccess(IMSwitchResponse response) {
                // The server's returned poiImSwitch is applied and cached, even if it differs from
                // the requested status; with no data the checkbox is left as it is.
                if (response != null && response.data != null) {
                    setIMSwitch(response.data.poiImSwitch);
                    SpManager.clearObservers().putInt("poiinfo_im_status" + mPoiId, response.data.poiImSwitch);
                }
                // Whenever the main switch ends up off, auto-send is shown as off too, locally and
                // without a closeAutoSwitch request.
                if (!mIMSwitch.isChecked()) {
                    setAutoSwitch(false);
                }
            }

            @Override
            public void handleError(@NonNull ResponseWrapper response) {
                super.handleError(response);
                // Assumes the checkbox currently holds the requested state and flips it back; for
                // example, a failed updateIMSwitch(0) from the close dialog returns the box from
                // unchecked to checked.
                mIMSwitch.setChecked(!mIMSwitch.isChecked());
                if (!mIMSwitch.isChecked()) {
                    setAutoSwitch(false);
                }
            }
        };

        WMNetwork.sendRequest(WMNetwork.getService(IMSwitchUpdateRequestBuilder.class).request("" + status), subscriber, getNetWorkTag());
    }

    /**
     * 设置IM开关状态
     */
    private void setIMSwitch(int status) {
        // Any non-zero status counts as on, 0 as off; the visibility of the dependent rows then
        // follows through setIMStyle.
        mIMSwitch.setChecked(status == 0 ? false : true);
        setIMStyle(mIMSwitch.isChecked());
    }

    /**
     * 设置IM开关样式
     */
    private void setIMStyle(boolean isOpen) {
        // Rows that only make sense with IM on (nickname, voice, divider lines, quick replies,
        // auto-reply) are shown or hidden together below.
        if (isOpen) {
            mImTitle.setText(TextResources.getString(R.string.switch_im));
            llImOpenTips.setVisibility(View.VISIBLE);
        } else {
            mImTitle.setText(TextResources.getString(R.string.switch_im_close));
            llImOpenTips.setVisibility(View.GONE);
        }

        mLlModifyNickName.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        mLlVoiceRemind.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        mFlLine.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        mLineName.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        llEditQuickReplyEntry.setVisibility(isOpen? View.VISIBLE : View.GONE);
        // Retail shops always hide both auto-send rows, whatever the switch state.
        if (PoiLicenseHelper.isRetailPoi()) {
            mAutoSendRL.setVisibility(View.GONE);
            mLlAutoReply.setVisibility(View.GONE);
        } else {
            mLlAutoReply.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            mAutoSendRL.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * 设置自动回复开关状态
     */
    private void setAutoSwitch(boolean checked) {
        // Local view state only; no request is sent from here.
        mAutoSwitch.setChecked(checked);
        mLlAutoMsg.setVisibility(checked ? View.VISIBLE : View.GONE);
    }

    /**
     * 显示提醒开启消息弹窗
     */
    private void showNotificationTipsDialog(final int status) {
        // Not cancelable, so the user must tap one of the two buttons.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View popupView = View.inflate(this, R.layout.dialog_im_notification_hint_msg, null);
        dialog.setView(popupView);
        dialog.setCancelable(false);

        TextView doNotOpen = (TextView) popupView.findViewById(R.id.tv_do_not_open);
        TextView doOpen = (TextView) popupView.findViewById(R.id.tv_do_open);

        doNotOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mIMSwitch.setChecked(false);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        doOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both buttons leave the IM switch off and neither sends an update; this one also
                // opens the app settings screen through IMSettingHelper.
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
     * 显示开启im接待弹窗
     */
    private void showOpenTipsDialog(final int status) {
        // Not cancelable; the negative button sets the box, which the user's tap had checked, back
        // to unchecked.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View popupView = View.inflate(this, R.layout.dialog_im_open_msg, null);
        dialog.setView(popupView);
        dialog.setCancelable(false);

        TextView doNotOpen = (TextView) popupView.findViewById(R.id.tv_condition_not_satisfied);
        TextView doOpen = (TextView) popupView.findViewById(R.id.tv_condition_satisfied);

        doNotOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mIMSwitch.setChecked(false);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        doOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IPolling polling = OrderApi.getPolling();

               // Notifications are checked before polling. For example, notifications enabled with
               // polling running sends updateIMSwitch(status) at once; notifications off shows the
               // notification dialog, which leaves IM off; polling stopped shows the volume
               // dialog, which still proceeds. The opening dialog is dismissed in every branch.
               boolean isNotificationClose = !polling.isNotifyEnabled(IMSettingActivity.this);
               boolean isVolumeClose = !polling.isPollingRunning();
                if (isNotificationClose) {
                    //显示收到消息通知提醒
                    showNotificationTipsDialog(status);
                } else if (isVolumeClose) {
                    //显示提醒音量提醒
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
     * 显示提醒音量提醒弹窗
     */
    private void showVolumeTipsDialog(final int status) {
        // Its single button always goes on to updateIMSwitch, so this dialog only informs and
        // cannot stop the update.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View popupView = View.inflate(this, R.layout.dialog_im_volume_hint_msg, null);
        dialog.setView(popupView);
        dialog.setCancelable(false);

        TextView iknow = (TextView) popupView.findViewById(R.id.tv_i_know);

        iknow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                updateIMSwitch(status);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
    }

    /**
     * 显示关闭im接待弹窗
     */
    private void showCloseTipsDialog(final int status) {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View popupView = View.inflate(this, R.layout.dialog_im_close_msg, null);
        dialog.setView(popupView);
        dialog.setCancelable(false);

        TextView doCancel = (TextView) popupView.findViewById(R.id.tv_cancel);
        TextView doClose = (TextView) popupView.findViewById(R.id.tv_close);

        doCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling re-checks the box the user had just unchecked; since this is not a
                // press, no dialog reopens.
                mIMSwitch.setChecked(true);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        doClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends status 0, the value passed in from the listener's close branch.
                updateIMSwitch(status);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
    }

    /**
     * ocean业务埋点
     */
    @Override
    public void onResume() {

        // The nickname is refreshed on every resume, so a change made on the nickname page shows
        // when the user returns here.
        OceanBuilder.reportPageView(this, "");
        mTvNickName.setText(IMSettingHelper.getNickName());
        super.onResume();
    }
}
