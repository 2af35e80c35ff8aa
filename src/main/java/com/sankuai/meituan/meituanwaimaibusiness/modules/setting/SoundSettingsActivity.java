/*
 * Sound settings screen: it loads stored sound preferences into its widgets and writes the user's
 * changes back through SoundConfig, PersistenceManager and the system AudioManager. onCreate
 * inflates the layout, lets ButterKnife fill the view fields and wire handlers, then registers a
 * receiver for volume-change broadcasts. onStart runs initData to load bell, loop, volume,
 * vibration, max-sound and guide settings, and onResume plus each volume broadcast runs
 * refreshView to sync the ring volume bar and the polling status row. Picking a bell goes through
 * AuditionBellActivity, whose result code decides which bell gets the check mark.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.setting;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.sankuai.meituan.base.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.widget.MTSwitch;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.data.polling.PollingSettings;
import com.sankuai.wme.polling.OrderRiskDialog;
import com.sankuai.wme.sound.SoundConfig;
import com.sankuai.wme.sound.SoundTypeConstants;
import com.sankuai.wme.utils.NotificationHelper2;
import com.sankuai.meituan.keepalive.product.SettingGuidesActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.setting.qrscan.zxing.AuditionBellActivity;
import com.sankuai.meituan.meituanwaimaibusiness.persistence.PersistenceManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.meituan.meituanwaimaibusiness.util.EventTracker;

/**
 * 声音设置
 * 
 */
public class SoundSettingsActivity extends BaseTitleBackActivity {

    /**
     * Request code passed to startActivityForResult for the audition screen; onActivityResult does
     * not compare against it.
     */
    private static final int REQUEST_CODE = 10;

    @InjectView(R.id.switch_show_setting_guides)
    public MTSwitch mSwitchShowSettingGuides;
    @InjectView(R.id.txt_sound_setting_girl)
    public TextView mTxtSoundSettingGirl;
    @InjectView(R.id.txt_sound_setting_yue)
    public TextView mTxtSoundSettingYue;
    @InjectView(R.id.tv_polling_status)
    public TextView mTvPollingStatus;
    @InjectView(R.id.ll_polling_status)
    public LinearLayout mLlPollingStatus;

    @InjectView(R.id.switch_vibrate_setting)
    public MTSwitch mSwitchVibrateSetting;
    @InjectView(R.id.ll_setting_vibrator)
    public LinearLayout mLlSettingVibrator;
    @InjectView(R.id.switch_sound_max_setting)
    public MTSwitch mSwitchSoundMaxSetting;
    @InjectView(R.id.ll_switch_sound_max)
    public LinearLayout mLlSwitchSoundMax;
    @InjectView(R.id.sb_volume_setting)
    public SeekBar mSbVolumeSetting;
    @InjectView(R.id.ll_setting_volume)
    public LinearLayout mLlSettingVolume;

    @InjectView(R.id.txt_loop_setting_order)
    public TextView mTxtLoopSettingOrder;
    @InjectView(R.id.ll_loop_setting_order)
    public LinearLayout mLlLoopSettingOrder;
    @InjectView(R.id.txt_loop_setting_refund)
    public TextView mTxtLoopSettingRefund;
    @InjectView(R.id.ll_loop_setting_refund)
    public LinearLayout mLlLoopSettingRefund;
    @InjectView(R.id.txt_loop_setting_reminder)
    public TextView mTxtLoopSettingReminder;
    @InjectView(R.id.ll_loop_setting_reminder)
    public LinearLayout mLlLoopSettingReminder;
    /**
     * Selected row of the currently open loop dialog; preset from the stored strategy, changed by
     * each tap in the list, and read when the user confirms.
     */
    private int mLoopIndex;
    /**
     * Index 0 is the play-three-times label and index 1 the loop label; both the dialog and the
     * row labels index into this array.
     */
    private static final String[] LOOP_NAMES = {"播放3遍", "循环播放"};

    @InjectView(R.id.txt_sound_girl)
    public TextView txtSoundGirl;
    @InjectView(R.id.txt_sound_yue)
    public TextView txtSoundYue;
    @InjectView(R.id.txt_sound_yang)
    public TextView txtSoundYang;
    @InjectView(R.id.txt_sound_zhao)
    public TextView txtSoundZhao;
    @InjectView(R.id.ll_sound_setting_girl)
    public LinearLayout llSoundSettingGirl;
    @InjectView(R.id.ll_sound_setting_yue)
    public LinearLayout getLlSoundSettingYue;
    @InjectView(R.id.ll_sound_setting_yang)
    public LinearLayout getLlSoundSettingYang;
    @InjectView(R.id.ll_sound_setting_zhao)
    public LinearLayout getLlSoundSettingZhao;
    /**
     * Created in onCreate and unregistered in onDestroy, so volume broadcasts are received for the
     * whole life of the activity.
     */
    private VolumeReceiver mVolumeReceiver;
    /**
     * Holds the bell text view picked by the last audition result.
     */
    private TextView mTxtView = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sound_settings);
        // Must run after setContentView, because the bindings look the views up in the inflated
        // layout.
        ButterKnife.inject(this);
        // Registering here means a volume broadcast can call refreshView before onResume, once the
        // views are bound.
        registerReceiver();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loading settings in onStart rather than onCreate re-reads them each time the screen
        // becomes visible again, for example after returning from the audition screen.
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onStart, so initVolume has already set the seek bar's max and listener before
        // refreshView sets its progress.
        refreshView();

    }

    /**
     * Only resultCode is examined: 1001 selects yue, 1002 girl, 1003 yang and 1004 zhao; any other
     * code, including a cancelled audition, leaves the check marks unchanged.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // 根据试听页返回的结果码选中对应铃声
        switch (resultCode) {
            case 1001:
                mTxtView = txtSoundYue;
                setTxtViewState(mTxtView, true);
                break;
            case 1002:
                mTxtView = txtSoundGirl;
                setTxtViewState(mTxtView, true);
                break;
            case 1003:
                mTxtView = txtSoundYang;
                setTxtViewState(mTxtView, true);
                break;
            case 1004:
                mTxtView = txtSoundZhao;
                setTxtViewState(mTxtView, true);
                break;
            default:
                break;
        }
    }

    /**
     * With state true the given view gets icon_ok and the other three get icon_normal, so exactly
     * one bell is marked; with state false only the given view is reset to icon_normal. A null
     * view changes nothing, and the four bell fields must already be bound.
     */
    private void setTxtViewState(TextView textView, boolean state) {
        if (null != textView) {
            if (state) {
                // Each bell is compared by reference with the given view, so passing a view other
                // than the four bell fields clears all four marks.
                txtSoundGirl.setCompoundDrawablesWithIntrinsicBounds(textView == txtSoundGirl ? R.drawable.icon_ok : R.drawable.icon_normal, 0, 0, 0);
                txtSoundYue.setCompoundDrawablesWithIntrinsicBounds(textView == txtSoundYue ? R.drawable.icon_ok : R.drawable.icon_normal, 0, 0, 0);
                txtSoundYang.setCompoundDrawablesWithIntrinsicBounds(textView == txtSoundYang ? R.drawable.icon_ok : R.drawable.icon_normal, 0, 0, 0);
                txtSoundZhao.setCompoundDrawablesWithIntrinsicBounds(textView == txtSoundZhao ? R.drawable.icon_ok : R.drawable.icon_normal, 0, 0, 0);
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_normal, 0, 0, 0);
            }
        }

    }

    /**
     * Syncs the volume bar with the current ring-stream volume and redraws the polling status row;
     * called from onResume and from each volume-change broadcast.
     */
    private void refreshView() {
        final AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING);
        // If the progress differs, this triggers the seek bar listener from initVolume, which
        // writes the same value back to the ring stream.
        mSbVolumeSetting.setProgress(currentVolume);
        // A new listener replaces the old one on every refresh; the click only acts while polling
        // is abnormal, and it sends the user to the guides screen if any guide exists.
        mLlPollingStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PollingSettings.getPolling().isPollingNormal()) {
                    if (PollingSettings.getPolling().getSettingGuides(SoundSettingsActivity.this).size() > 0) { // 有解决方法，直接跳转到解决方法
                        final Intent intent = new Intent();
                        intent.setClass(SoundSettingsActivity.this, SettingGuidesActivity.class);
                        startActivity(intent);
                    } else {
                        // Without guides, the risk dialog is shown, key_show_show_solve_polling is
                        // stored as false and notification 10015 is cancelled.
                        OrderRiskDialog.showOrderRiskDialog(SoundSettingsActivity.this);
                        PersistenceManager.getInstance().putBoolean("key_show_show_solve_polling", false);
                        NotificationHelper2.cancelNotification(10015);
                    }

                }
            }
        });
        // Clears any arrow left from an earlier abnormal state before the row is redrawn.
        mTvPollingStatus.setCompoundDrawables(null, null, null, null);
        if (PollingSettings.getPolling().isPollingNormal()) {
            mTvPollingStatus.setText("正常");
            mTvPollingStatus.setTextColor(getResources().getColor(R.color.text_list_item_right));
            // setOnClickListener above makes the view clickable, so the setClickable calls have to
            // come after it to decide whether the row actually responds.
            mLlPollingStatus.setClickable(false);
        } else {
            mTvPollingStatus.setText("异常");
            mTvPollingStatus.setTextColor(getResources().getColor(R.color.text_red));
            if (PollingSettings.getPolling().getSettingGuides(this).size() > 0) {
                Drawable drawable = getResources().getDrawable(R.drawable.ic_right);
                // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds
                // are set to the drawable's minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvPollingStatus.setCompoundDrawables(null, null, drawable, null);
                // Only the abnormal-with-guides case leaves the row clickable, matching the right
                // arrow drawn just before.
                mLlPollingStatus.setClickable(true);
            } else {
                mLlPollingStatus.setClickable(false);
            }
        }

    }

    @OnClick(R.id.ll_sound_setting_girl)
    public void onClickLlGirl() {
        // Bell numbers passed here follow SoundConfig.getSoundType's values in initMusic: 1 girl,
        // 2 yue, 3 yang, 4 zhao.
        toAuditionBellActivity(1);
    }

    @OnClick(R.id.ll_sound_setting_yue)
    public void onClickLlYue() {
        toAuditionBellActivity(2);
    }

    @OnClick(R.id.ll_sound_setting_yang)
    public void onClickLlYang() {
        toAuditionBellActivity(3);
    }

    @OnClick(R.id.ll_sound_setting_zhao)
    public void onClickLlZhao() {
        toAuditionBellActivity(4);
    }

    /*********************** 试听铃声 ***************************/
    public void toAuditionBellActivity(final int bell) {
        final Intent intent = new Intent(this, AuditionBellActivity.class);
        // The extra named KEY_SOUND_URI carries the int bell number 1 to 4, not a URI.
        intent.putExtra("KEY_SOUND_URI", bell);
        // Started for a result so onActivityResult can mark the bell chosen on the audition
        // screen.
        startActivityForResult(intent, REQUEST_CODE);
    }

    private void initData() {
        // initMusic uses setTxtViewState, so a stored sound type outside 1 to 4 leaves all four
        // check marks unchanged.
        initMusic();
        initLoopText(SoundTypeConstants.SOUND_TYPE_110);
        initLoopText(SoundTypeConstants.REFUND_REQUEST);
        initLoopText(SoundTypeConstants.CUSTOMER_URGE);
        initVolume();
        initVibrator();
        // Max-sound defaults to off when nothing is stored; setChecked here does not reach
        // setSoundMax, because that handler is bound to clicks.
        final boolean checked = PersistenceManager.getInstance().getBoolean("KEY_SET_SOUND_MAX", false);
        mSwitchSoundMaxSetting.setChecked(checked);
        // Guides default to shown; if this setChecked changes the switch, switchShowSettingGuides
        // runs but returns at once, since the value equals the stored one.
        mSwitchShowSettingGuides.setChecked(PersistenceManager.getInstance().getBoolean("KEY_SHOW_SETTING_GUIDES", true));
    }

    private void initVibrator() {
        final boolean isVibrator = SoundConfig.isVibrateEnabled();
        // If this changes the switch, setVibrator runs through the checked-change binding and
        // writes the same value back.
        mSwitchVibrateSetting.setChecked(isVibrator);
    }

    /**
     * 显示配置指引
     */
    @OnCheckedChanged(R.id.switch_show_setting_guides)
    public void switchShowSettingGuides(boolean checked) {
        // Returns when nothing changed, so programmatic setChecked calls with the stored value
        // neither write the flag nor reset the counter.
        if (checked == PersistenceManager.getInstance().getBoolean("KEY_SHOW_SETTING_GUIDES", true)) {
            return;
        }
        // 修改了配置，清除次数
        PersistenceManager.getInstance().putBoolean("KEY_SHOW_SETTING_GUIDES", checked);
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        final String date = simpleDateFormat.format(new Date());
        // Resets the stored counter to today's date in yyyy-MM-dd form followed by _0.
        PersistenceManager.getInstance().putString("KEY_SHOW_SETTING_GUIDES_TIMES", date + "_" + 0);
    }

    @OnClick(R.id.ll_setting_vibrator)
    public void clickVibrator() {
        // performClick toggles the switch, and the toggle reaches setVibrator through the
        // checked-change binding.
        mSwitchVibrateSetting.performClick();
    }

    /**
     * 设置震动
     */
    @OnCheckedChanged(R.id.switch_vibrate_setting)
    public void setVibrator(boolean checked) {
        SoundConfig.setVibrateEnabled(checked);
        if (checked) {
            // The last argument is 0 when vibration is turned on and 1 when it is turned off.
            EventTracker.trackEvent("30000003", "vibrate", "click", "", "0");
        } else {
            EventTracker.trackEvent("30000003", "vibrate", "click", "", "1");
        }
    }

    @OnClick(R.id.switch_sound_max_setting)
    public void setSoundMax() {
        // Read after the click has toggled the switch, so this is the new state.
        final boolean checked = mSwitchSoundMaxSetting.isChecked();
        PersistenceManager.getInstance().putBoolean("KEY_SET_SOUND_MAX", checked);
        // Only turning the option on applies a change; turning it off just stores false and leaves
        // the current volume as it is.
        if (checked) {
            SoundConfig.applySoundMax(getApplicationContext());
        }
    }

    /**
     * 初始化音乐
     * 
     */
    private void initMusic() {
        // Sound types 1 to 4 map to the girl, yue, yang and zhao rows; any other value leaves
        // every mark as it was.
        switch (SoundConfig.getSoundType()) {
            case 1:
                setTxtViewState(txtSoundGirl, true);
                break;
            case 2:
                setTxtViewState(txtSoundYue, true);
                break;
            case 3:
                setTxtViewState(txtSoundYang, true);
                break;
            case 4:
                setTxtViewState(txtSoundZhao, true);
                break;
            default:
                break;
        }
    }

    /**
     * 声音控制栏
     * 
     */
    private void initVolume() {
        final AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        final int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
        final int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING);
        // The bar spans 0 to the ring stream's maximum, so progress equals the stream volume: with
        // a maximum of 7, dragging to 5 sets the ring volume to 5.
        mSbVolumeSetting.setMax(maxVolume);
        mSbVolumeSetting.setProgress(currentVolume);
        mSbVolumeSetting.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
                // fromUser is not checked, so progress set from code, as in refreshView, is also
                // written to the ring stream.
                audioManager.setStreamVolume(AudioManager.STREAM_RING, progress, AudioManager.FLAG_VIBRATE);
            }

            @Override
            public void onStartTrackingTouch(final SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(final SeekBar seekBar) {

            }
        });
    }

    /**
     * 外卖提醒
     * 
     */
    @OnClick(R.id.ll_loop_setting_order)
    public void setOrderLoop() {
        setSoundLoop(SoundTypeConstants.SOUND_TYPE_110);
    }

    /**
     * 退款退单提醒
     * 
     */
    @OnClick(R.id.ll_loop_setting_refund)
    public void setRefundLoop() {
        setSoundLoop(SoundTypeConstants.REFUND_REQUEST);
    }

    /**
     * 订单提醒
     * 
     */
    @OnClick(R.id.ll_loop_setting_reminder)
    public void setReminderLoop() {
        setSoundLoop(SoundTypeConstants.CUSTOMER_URGE);
    }

    /**
     * 设置铃声循环次数
     */
    private void setSoundLoop(final int type) {
        // Strategy 0 preselects index 0; any other stored value preselects index 1.
        mLoopIndex = SoundConfig.getLoopStrategy(type) == 0 ? 0 : 1;
        final String[] Loops = LOOP_NAMES;
        final AlertDialog dialog = new AlertDialog.Builder(this).setTitle("选择播放频率").setSingleChoiceItems(Loops, mLoopIndex, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                // Only updates the field; nothing is stored until the confirm button is pressed.
                mLoopIndex = which;
            }
        }).setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                // index 0 plays three times (strategy 0), index 1 loops (strategy 1)
                SoundConfig.setLoopStrategy(type, mLoopIndex == 0 ? 0 : 1);
            }
        }).create();
        // The dismiss listener runs however the dialog closes, including cancel, so the row label
        // is always re-read from SoundConfig afterwards.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(final DialogInterface dialogInterface) {
                initLoopText(type);
            }
        });
        dialog.show();
        // Tracked when the dialog opens, whether or not the user confirms.
        EventTracker.trackEvent("30000039", "click_music_loop_dialog", "click");
    }

    /**
     * 初始化循环播放
     */
    private void initLoopText(final int type) {
        final TextView textView;
        // REFUND_REQUEST selects the refund label and CUSTOMER_URGE the reminder label; any other
        // type, including SOUND_TYPE_110, falls back to the order label.
        if (type == SoundTypeConstants.REFUND_REQUEST) {
            textView = mTxtLoopSettingRefund;
        } else if (type == SoundTypeConstants.CUSTOMER_URGE) {
            textView = mTxtLoopSettingReminder;
        } else {
            textView = mTxtLoopSettingOrder;
        }
        // Strategy 0 shows LOOP_NAMES[0]; every other stored value shows LOOP_NAMES[1].
        textView.setText(LOOP_NAMES[SoundConfig.getLoopStrategy(type) == 0 ? 0 : 1]);
    }

    /*****************************************
     * 监听Android 内置 音量键的广播
     * 
     ***********************************/

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate.
        unRegisterReceiver();
    }

    private void registerReceiver() {
        mVolumeReceiver = new VolumeReceiver();
        final IntentFilter filter = new IntentFilter();
        // The action string is matched again in VolumeReceiver.onReceive.
        filter.addAction("android.media.VOLUME_CHANGED_ACTION");
        registerReceiver(mVolumeReceiver, filter);
    }

    private void unRegisterReceiver() {
        // The check avoids unregistering when onCreate never created the receiver.
        if (null != mVolumeReceiver) {
            unregisterReceiver(mVolumeReceiver);
        }
    }

    /**
     * Inner class, so it can call refreshView on the activity that registered it.
     */
    private class VolumeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (intent.getAction().equals("android.media.VOLUME_CHANGED_ACTION")) {
                // Refreshes the whole status view, not just the volume bar, on each volume change.
                refreshView();
            }
        }
    }

}
