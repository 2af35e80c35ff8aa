/*
 * Lets the user audition the alert sounds of one voice version and then apply that version.
 * onCreate reads the version index from the launching intent, sets the title and row visibility,
 * and asks the server whether the auto-accept rows should be shown. Each row click records which
 * RadioButton is being auditioned and plays a sound id for the current version. A MediaService
 * listener, registered in onCreate and removed in onDestroy, reacts to playback of type 400 by
 * switching that button's listen icon. The apply click saves the version, sets a result code and
 * closes the screen.
 */
package com.sankuai.wme.me.sound;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.R;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.data.autoaccept.AutoAcceptInfo;
import com.sankuai.wme.data.autoaccept.GetAutoAcceptInfoBuilder;
import com.sankuai.wme.media.MediaService;
import com.sankuai.wme.sound.SoundConfig;

public class AuditionBellActivity extends BaseTitleBackActivity {
    @BindView(R.id.title_template)
    public LinearLayout llBellAcceptOrder;
    @BindView(R.id.search_badge)
    public LinearLayout llBellBtConnected;
    @BindView(R.id.search_mag_icon)
    public LinearLayout llBellBtDisconnect;
    @BindView(R.id.search_close_btn)
    public LinearLayout llBellNetOffline;
    @BindView(R.id.submenuarrow)
    public LinearLayout llBellOrderAuto;
    @BindView(R.id.action_context_bar)
    public LinearLayout llBellOrderAutoFail;
    @BindView(R.id.action_mode_bar)
    public LinearLayout llBellOrderCancel;
    @BindView(R.id.search_go_btn)
    public LinearLayout llBellPreOrder;
    @BindView(R.id.titleDividerNoCustom)
    public LinearLayout llBellRefundOrder;
    @BindView(R.id.checkbox)
    public LinearLayout llBellReminderOrder;
    @BindView(R.id.search_bar)
    public LinearLayout llBtConnectedContent;
    @BindView(R.id.search_edit_frame)
    public LinearLayout llBtDisconnectContent;
    @BindView(R.id.search_src_text)
    public LinearLayout llNetOfflineContent;
    @BindView(R.id.radio)
    public LinearLayout llOrderAutoContent;
    @BindView(R.id.action_bar)
    public LinearLayout llOrderAutoFailContent;
    @BindView(R.id.message)
    public RadioButton mLogisticAbnormalOrder;
    @BindView(R.id.action_mode_bar_stub)
    public LinearLayout mOrderCancelContent;
    @BindView(R.id.search_button)
    public RadioButton mRadioBtConnected;
    @BindView(R.id.search_plate)
    public RadioButton mRadioBtDisconnect;
    @BindView(R.id.alertTitle)
    public RadioButton mRadioBtnOrder;
    @BindView(R.id.action_bar_root)
    public RadioButton mRadioBtnOrderAuto;
    @BindView(R.id.decor_content_parent)
    public RadioButton mRadioBtnOrderCancel;
    @BindView(R.id.expanded_menu)
    public RadioButton mRadioBtnRefunder;
    @BindView(R.id.shortcut)
    public RadioButton mRadioBtnReminder;
    @BindView(R.id.submit_area)
    public RadioButton mRadioNetOffline;
    @BindView(R.id.edit_query)
    public RadioButton mRadioOrderAutoFail;
    @BindView(R.id.search_voice_btn)
    public RadioButton mRadioPreOrder;
    @BindView(R.id.action_bar_container)
    public TextView tvListenOther;

    @BindView(com.sankuai.wme.flutter.R.id.list)
    public TextView tvSettingSound;

    /**
     * Selected voice version, expected in 1–4; it picks the title, is passed with every test
     * sound, and chooses what the apply click saves. It defaults to 1 when the intent carries no
     * extra.
     */
    public int mSoundTypeIndex = 1;
    /**
     * Titles are indexed by mSoundTypeIndex minus one, so version 2 shows mArrayStrTitle[1].
     */
    private String[] mArrayStrTitle = {"经典女生版", "岳云鹏版", "杨洋版", "赵丽颖版"};
    /**
     * Button of the row clicked most recently. Click handlers write it and the playback listener
     * reads it. It stays null until the first click, so early callbacks must tolerate null.
     */
    public RadioButton mRadioBtnAudition = null;
    /**
     * Kept in a field so unRegisterReceiver removes the same listener instance that
     * registerReceiver added.
     */
    private MediaService.PlaybackListener mMediaStatusListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.sankuai.wme.setting.R.layout.activity_audition_bell);
        // The listener is added before the views are bound on the next line; its callbacks read
        // those bound fields only when playback events arrive.
        registerReceiver();
        ButterKnife.bind(this);
        // An index outside 1–4 matches no branch below. The title and row visibility then stay as
        // laid out.
        mSoundTypeIndex = getIntent().getIntExtra("KEY_SOUND_URI", 1);
        // Only version 1 hides the "listen to other" text. Version 2 also hides the order-cancel
        // row's content.
        if (mSoundTypeIndex == 1) {
            setTitle(mArrayStrTitle[0]);
            tvListenOther.setVisibility(View.GONE);
        } else if (mSoundTypeIndex == 2) {
            setTitle(mArrayStrTitle[1]);
            mOrderCancelContent.setVisibility(View.GONE);
            tvListenOther.setVisibility(View.VISIBLE);
        } else if (mSoundTypeIndex == 3) {
            setTitle(mArrayStrTitle[2]);
            tvListenOther.setVisibility(View.VISIBLE);
        } else if (mSoundTypeIndex == 4) {
            setTitle(mArrayStrTitle[3]);
            tvListenOther.setVisibility(View.VISIBLE);
        }
        //获取智能设定信息
        GetAutoAcceptInfoBuilder.fetchAutoAcceptInfo(new ResponseCallback<BaseResponse<AutoAcceptInfo>>() {
            @Override
            public final void onSuccess(@NonNull final BaseResponse<AutoAcceptInfo> baseResponse) {
                // A missing response or missing data is treated the same as switched-off
                // auto-accept.
                if (baseResponse == null || baseResponse.data == null) {
                    hideAutoAcceptViews();
                    return;
                }

                AutoAcceptInfo autoAcceptInfo = baseResponse.data;
                // Both switches must equal 1. For example, masterSwitch 1 with citySwitch 0 hides
                // both rows.
                if (autoAcceptInfo.masterSwitch == 1 && autoAcceptInfo.citySwitch == 1) {
                    llOrderAutoContent.setVisibility(View.VISIBLE);
                    llOrderAutoFailContent.setVisibility(View.VISIBLE);
                } else {
                    hideAutoAcceptViews();
                }
            }

            private void hideAutoAcceptViews() {
                llOrderAutoContent.setVisibility(View.GONE);
                llOrderAutoFailContent.setVisibility(View.GONE);
            }

            @Override
            public final void onError(@NonNull final ResponseError<BaseResponse<AutoAcceptInfo>> responseError) {
                // The base callback handles the error first, then the rows are hidden so an
                // unknown state never shows them.
                super.onError(responseError);
                hideAutoAcceptViews();
            }
        }, getNetWorkTag());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterReceiver();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops sounds of type 400, the same type the listener watches, so an audition does not
        // keep playing after the screen leaves the foreground.
        MediaService.getInstance().stopSound(400);
    }

    @OnClick(R.id.title_template)
    public void onAcceptClick() {
        // The button is recorded before playing, so the onPlayStarted callback for type 400
        // highlights this row's button. Every handler below follows the same two steps with its
        // own sound id.
        mRadioBtnAudition = mRadioBtnOrder;
        // Plays sound id 110 in the current version. With mSoundTypeIndex 3, SoundConfig.playSound
        // receives (110, 3).
        playTestSound(110);
    }

    @OnClick(R.id.checkbox)
    public void onReminderClick() {
        mRadioBtnAudition = mRadioBtnReminder;
        playTestSound(50);
    }

    @OnClick(R.id.submenuarrow)
    public void onRefundClick() {
        mRadioBtnAudition = mRadioBtnRefunder;
        playTestSound(80);
    }

    @OnClick(R.id.action_mode_bar)
    public void onCancelClick() {
        mRadioBtnAudition = mRadioBtnOrderCancel;
        playTestSound(90);
    }

    @OnClick(R.id.radio)
    public void onAutoClick() {
        mRadioBtnAudition = mRadioBtnOrderAuto;
        playTestSound(100);
    }

    @OnClick(R.id.action_bar)
    public void onBtConnectedClick() {
        mRadioBtnAudition = mRadioBtConnected;
        playTestSound(10);
    }

    @OnClick(R.id.search_edit_frame)
    public void onBtDisconnectClick() {
        mRadioBtnAudition = mRadioBtDisconnect;
        playTestSound(60);
    }

    @OnClick(R.id.search_src_text)
    public void onNetOfflineClick() {
        mRadioBtnAudition = mRadioNetOffline;
        playTestSound(70);
    }

    @OnClick(R.id.search_bar)
    public void onPreOrderClick() {
        mRadioBtnAudition = mRadioPreOrder;
        playTestSound(40);
    }

    @OnClick(R.id.action_context_bar)
    public void onAutoAcceptFailClick() {
        mRadioBtnAudition = mRadioOrderAutoFail;
        playTestSound(120);
    }

    @OnClick(R.id.search_plate)
    public void onLogisticAbnormalClick() {
        mRadioBtnAudition = mLogisticAbnormalOrder;
        playTestSound(75);
    }
    @OnClick({R.id.search_close_btn, R.id.action_bar_container, R.id.action_bar_root, R.id.action_bar_stub})
    public void onViewClicked(View view) {
    }

    @OnClick(R.id.list)
    public void OnClickApplySoundStyle() {
        // The toast is shown before the switch, so it also appears for an index outside 1–4, where
        // nothing is saved.
        showToast("铃声应用成功");
        // Maps each version to a result code for the caller: 1→1002, 2→1001, 3→1003, 4→1004.
        // Versions 1 and 2 do not follow the 1000-plus-index pattern of 3 and 4.
        switch (mSoundTypeIndex) {
            case 1:
                SoundConfig.saveSoundType(1);
                setResult(1002);
                break;
            case 2:
                SoundConfig.saveSoundType(2);
                setResult(1001);
                break;
            case 3:
                SoundConfig.saveSoundType(3);
                setResult(1003);
                break;
            case 4:
                SoundConfig.saveSoundType(4);
                setResult(1004);
                break;
            default:
                break;
        }
        // Runs for every index, including ones that saved nothing and set no result.
        finish();
    }

    private void registerReceiver() {
        // Both callbacks ignore every playback type except 400. This is the type the audition
        // screen stops on pause.
        mMediaStatusListener = new MediaService.PlaybackListener() {
            @Override
            public final void onPlayEnded(int type) {
                if (type == 400) {
                    // On end, only the button recorded by the last click is reset, through the
                    // false branch of setAuditionState.
                    setAuditionState(mRadioBtnAudition, false);
                }
            }

            @Override
            public final void onPlayStarted(final int type) {
                if (type == 400) {
                    setAuditionState(mRadioBtnAudition, true);
                }
            }
        };
        MediaService.getInstance().addListener(mMediaStatusListener);
    }

    private void unRegisterReceiver() {
        MediaService.getInstance().removeListener(mMediaStatusListener);
    }

    /**
     * With state true, each of the eleven listed buttons is compared by reference to radioButton.
     * The matching one gets the checked listen icon and all others get the normal one, so exactly
     * one icon shows as playing; if radioButton is null, all become normal. With state false, only
     * radioButton is reset. The icon sits in the right-hand slot of
     * setCompoundDrawablesWithIntrinsicBounds, where 0 means no drawable for the other slots.
     */
    public void setAuditionState(RadioButton radioButton, boolean state) {
        if (state) {
            mRadioBtnOrder.setCompoundDrawablesWithIntrinsicBounds(0, 0, mRadioBtnOrder == radioButton ? com.sankuai.wme.setting.R.drawable.listen_checkd : com.sankuai.wme.setting.R.drawable.listen_nomal, 0);
            mRadioBtnRefunder.setCompoundDrawablesWithIntrinsicBounds(0, 0, mRadioBtnRefunder == radioButton ? com.sankuai.wme.setting.R.drawable.listen_checkd : com.sankuai.wme.setting.R.drawable.listen_nomal, 0);
            mRadioBtnReminder.setCompoundDrawablesWithIntrinsicBounds(0, 0, mRadioBtnReminder == radioButton ? com.sankuai.wme.setting.R.drawable.listen_checkd : com.sankuai.wme.setting.R.drawable.listen_nomal, 0);
            mRadioBtnOrderCancel.setCompoundDrawablesWithIntrinsicBounds(0, 0, mRadioBtnOrderCancel == radioButton ? com.sankuai.wme.setting.R.drawable.listen_checkd : com.sankuai.wme.setting.R.drawable.listen_nomal, 0);
            //自动接单
            mRadioBtnOrderAuto.setCompoundDrawablesWithIntrinsicBounds(0, 0, mRadioBtnOrderAuto == radioButton ? com.sankuai.wme.setting.R.drawable.listen_checkd : com.sankuai.wme.setting.R.drawable.listen_nomal, 0);
            mRadioOrderAutoFail.setCompoundDrawablesWithIntrinsicBounds(0, 0, mRadioOrderAutoFail == radioButton ? com.sankuai.wme.setting.R.drawable.listen_checkd : com.sankuai.wme.setting.R.drawable.listen_nomal, 0);

            mRadioBtConnected.setCompoundDrawablesWithIntrinsicBounds(0, 0, mRadioBtConnected == radioButton ? com.sankuai.wme.setting.R.drawable.listen_checkd : com.sankuai.wme.setting.R.drawable.listen_nomal, 0);
            mRadioBtDisconnect.setCompoundDrawablesWithIntrinsicBounds(0, 0, mRadioBtDisconnect == radioButton ? com.sankuai.wme.setting.R.drawable.listen_checkd : com.sankuai.wme.setting.R.drawable.listen_nomal, 0);
            mRadioNetOffline.setCompoundDrawablesWithIntrinsicBounds(0, 0, mRadioNetOffline == radioButton ? com.sankuai.wme.setting.R.drawable.listen_checkd : com.sankuai.wme.setting.R.drawable.listen_nomal, 0);
            mRadioPreOrder.setCompoundDrawablesWithIntrinsicBounds(0, 0, mRadioPreOrder == radioButton ? com.sankuai.wme.setting.R.drawable.listen_checkd : com.sankuai.wme.setting.R.drawable.listen_nomal, 0);
            mLogisticAbnormalOrder.setCompoundDrawablesWithIntrinsicBounds(0, 0, mLogisticAbnormalOrder == radioButton ? com.sankuai.wme.setting.R.drawable.listen_checkd : com.sankuai.wme.setting.R.drawable.listen_nomal, 0);
        } else {
            // Null when playback ends before any row was clicked. In that case there is nothing to
            // reset.
            if (radioButton != null) {
                radioButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.sankuai.wme.setting.R.drawable.listen_nomal, 0);
            }
        }
    }

    /**
     * Forwards the row's sound id together with the selected version index, so the same row plays
     * a different recording for each version.
     */
    public void playTestSound(int mRawSoundId) {
        SoundConfig.playSound(mRawSoundId, mSoundTypeIndex);
    }

}
