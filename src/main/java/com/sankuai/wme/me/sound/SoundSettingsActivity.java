/*
 * Shows and edits the sound alert settings: which of four bell sounds is chosen, how often order,
 * refund and reminder alerts repeat, ring volume, vibration, forced max volume, the alert-on-mute
 * option and whether setting guides appear. When SoundConfig reports the new settings screen is
 * enabled, it hands off to SoundSettingsNewActivity and finishes. Otherwise onCreate binds views
 * and registers a volume receiver, and onStart loads the controls from SoundConfig, SpHelper and
 * AudioManager. onResume and each volume broadcast refresh the volume bar and the polling health
 * row. Click and check handlers write choices straight back to SoundConfig or SpHelper, and the
 * two choice dialogs relabel their rows when dismissed.
 */
package com.sankuai.wme.me.sound;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.waimai.gallery.util.GalleryPermissionUtil;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.widget.MTSwitch;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.data.polling.IPolling;
import com.sankuai.wme.data.polling.PollingSettings;
import com.sankuai.wme.flutter.R;
import com.sankuai.wme.Router;
import com.sankuai.wme.me.data.ErrandRemindResponse;
import com.sankuai.wme.me.data.ErrandRemindService;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.polling.OrderRiskDialog;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sound.SoundConfig;
import com.sankuai.wme.sp.SpHelper;
import com.sankuai.wme.utils.NotificationHelper2;
import com.sankuai.wme.utils.LogUtils2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class SoundSettingsActivity extends BaseTitleBackActivity {

    @BindView(R.id.image_food)
    public LinearLayout llSoundSettingGirl;
    @BindView(R.id.poster_theme_tab)
    public TextView mTxtSoundSettingGirl;
    @BindView(R.id.sequencerGroup)
    public TextView mTxtSoundSettingYue;
    @BindView(R.id.id_poster_theme_sequence_synthesize)
    public LinearLayout getLlSoundSettingYang;
    @BindView(com.sankuai.wme.order.R.id.view)
    public TextView txtSoundYue;
    @BindView(R.id.poster_theme_tab_direction)
    public LinearLayout getLlSoundSettingYue;
    @BindView(R.id.id_add_poster_theme_type_window_anchor)
    public TextView txtSoundGirl;
    @BindView(R.id.id_poster_theme_sequence_sales)
    public TextView txtSoundYang;
    @BindView(R.id.id_poster_theme_sequence_price)
    public LinearLayout getLlSoundSettingZhao;
    @BindView(R.id.id_poster_theme_sequence_price_up)
    public TextView txtSoundZhao;
    @BindView(R.id.restaurant_name_group)
    public TextView mTxtOrderSoundAutoSetting;
    /**
     * 轮询播放语音Views
     */
    @BindView(R.id.restaurant_name)
    public LinearLayout mLlSettingVolume;
    @BindView(R.id.poster_list)
    public TextView mTxtLoopSettingOrder;
    @BindView(R.id.foods_categories_list)
    public TextView mTxtLoopSettingRefund;
    @BindView(R.id.poster_preview_layout)
    public TextView mTxtLoopSettingReminder;

    @BindView(R.id.status_bar)
    public LinearLayout orderSoundAutoSetting;

    @BindView(R.id.poster_title)
    public LinearLayout mLlSettingVibrator;

    @BindView(R.id.restaurant_signage)
    public LinearLayout mLlSwitchSoundMax;

    @BindView(R.id.foods_list)
    public LinearLayout mLlLoopSettingReminder;

    @BindView(R.id.restaurant_logo)
    public LinearLayout mLlLoopSettingOrder;

    @BindView(R.id.poster_container)
    public LinearLayout errandRemindLayout;

    @BindView(R.id.blank)
    public ImageView errandRemindDivider;

    @BindView(R.id.foot_view_groups)
    public LinearLayout mLlLoopSettingRefund;

    /**
     * 提示轮询Views
     */
    @BindView(R.id.guideline_top)
    public LinearLayout mLlPollingStatus;

    @BindView(R.id.guideline_bottom)
    public TextView mTvPollingStatus;

    @BindView(R.id.poster_logisitic_time)
    public SeekBar mSbVolumeSetting;

    @BindView(R.id.banner_title)
    public MTSwitch mSwitchSoundMaxSetting;

    @BindView(R.id.preview_groups)
    public MTSwitch mSwitchVibrateSetting;

    @BindView(R.id.preview_container)
    public MTSwitch mSwitchShowSettingGuides;

    private TextView mTxtView = null;
    private boolean mIsProgressChangedStop = false;
    /**
     * Labels indexed by loop dialog position: index 0 is three plays, index 1 is looping.
     */
    private static final String[] LOOP_NAMES = {"播放3遍", "循环播放"};
    /**
     * Request code for the audition screen; onActivityResult chooses its branch by result code,
     * not by this value.
     */
    private static final int REQUEST_CODE = 10;

    /**
     * Working selection of the open loop dialog; reloaded from SoundConfig each time a dialog
     * opens and saved only on confirm.
     */
    private int mLoopIndex;
    /**
     * Labels for the alert-on-mute dialog, indexed by the value stored through
     * SoundConfig.setAutoSoundSetting.
     */
    private ArrayList<String> mAutoSoundSettingsStrings;
    /**
     * Created only on the old-screen path of onCreate; stays null when the activity hands off to
     * the new screen.
     */
    private VolumeReceiver mVolumeReceiver;
    private int mAutoSoundTurnOnSetting;

    //技陪配送提醒的点击事件
    @OnClick(R.id.poster_container)
    public void onClickErrandRemind() {
        // Opens the routed push-setting page; requestErrandRemindStatus hides this entry when the
        // server reports entrance false.
        Router.getInstance().build("/paotuib/pushsetting").navigate(this);
    }

    /**
     * Each of the four sound rows passes its sound type (1 to 4) to the audition screen; initMusic
     * uses the same numbers to mark the saved choice.
     */
    @OnClick(R.id.poster_theme_tab_direction)
    public void onClickLlYue() {
        toAuditionBellActivity(2);

    }

    @OnClick(R.id.image_food)
    public void onClickLlGirl() {
        toAuditionBellActivity(1);
    }

    @OnClick(R.id.id_poster_theme_sequence_synthesize)
    public void onClickLlYang() {
        toAuditionBellActivity(3);
    }

    @OnClick(R.id.id_poster_theme_sequence_price)
    public void onClickLlZhao() {
        toAuditionBellActivity(4);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set on both paths. When the new screen takes over, calling finish() inside
        // onCreate makes Android skip onStart and onResume and go straight to onDestroy, so
        // initData never runs against unbound views.
        setContentView(com.sankuai.wme.setting.R.layout.activity_sound_settings);
        if (SoundConfig.isNewSettingsEnabled()) {
            startActivity(new Intent(this, SoundSettingsNewActivity.class));
            finish();
        } else {
            // The strings must be loaded before onStart, because initData's
            // initAutoSoundTurnOnSetting indexes into them.
            initSoundSettingsStrings();
            ButterKnife.bind(this);
            registerReceiver();
            requestErrandRemindStatus();//设置页面，查询技陪配送提醒
        }
    }

    private void initSoundSettingsStrings() {
        mAutoSoundSettingsStrings = new ArrayList<>(Arrays.asList(getResources().getStringArray(com.sankuai.wme.setting.R.array.autoordersoundsetting)));
    }

    private void requestErrandRemindStatus() {
        WMNetwork.sendRequest(WMNetwork.getService(ErrandRemindService.class).request(), new ResponseCallback() {
            @Override
            public void onSuccess(@NonNull BaseResponse baseResponse) {
                updateErrandRemindView((ErrandRemindResponse) baseResponse);
            }

            private void updateErrandRemindView(@NonNull ErrandRemindResponse response) {
                // A response without data leaves both views at their layout visibility; otherwise
                // entrance true shows the errand entry and its divider together, and false hides
                // both.
                if (response.data != null) {
                    errandRemindLayout.setVisibility(response.data.entrance ? View.VISIBLE : View.GONE);
                    errandRemindDivider.setVisibility(response.data.entrance ? View.VISIBLE : View.GONE);
                }
            }

        }, getNetWorkTag());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloading in onStart means values changed on the audition screen or elsewhere are reread
        // each time the page becomes visible again.
        initData();
    }

    @Override
    public void onResume() {
        OceanTracker.pageView(this, "c_a8a3th22");
        super.onResume();
        refreshView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result codes map 1001 to the Yue row, 1002 to Girl, 1003 to Yang and 1004 to Zhao.
        // Any other code, such as the 0 from a plain back press, leaves the check marks as they
        // were.
        switch (resultCode) {
            case 1001:
                mTxtView = txtSoundYue;
                setTxtViewState(txtSoundYue, true);
                break;
            case 1002:
                mTxtView = txtSoundGirl;
                setTxtViewState(txtSoundGirl, true);
                break;
            case 1003:
                mTxtView = txtSoundYang;
                setTxtViewState(txtSoundYang, true);
                break;
            case 1004:
                mTxtView = txtSoundZhao;
                setTxtViewState(txtSoundZhao, true);
                break;
        }
    }

    /**
     * Acts like a radio group over the four sound rows. With b true, the passed view gets icon_ok
     * and the other three get icon_normal; for example, passing txtSoundYang checks Yang and
     * clears Girl, Yue and Zhao. With b false, only the passed view is cleared, and a null view
     * does nothing.
     */
    private void setTxtViewState(TextView txtView, boolean b) {
        if (txtView != null) {
            if (b) {
                txtSoundGirl.setCompoundDrawablesWithIntrinsicBounds(txtView == txtSoundGirl ?
                        com.sankuai.wme.setting.R.drawable.icon_ok : com.sankuai.wme.setting.R.drawable.icon_normal, 0, 0, 0);
                txtSoundYue.setCompoundDrawablesWithIntrinsicBounds(txtView == txtSoundYue ?
                        com.sankuai.wme.setting.R.drawable.icon_ok : com.sankuai.wme.setting.R.drawable.icon_normal, 0, 0, 0);
                txtSoundYang.setCompoundDrawablesWithIntrinsicBounds(txtView == txtSoundYang ?
                        com.sankuai.wme.setting.R.drawable.icon_ok : com.sankuai.wme.setting.R.drawable.icon_normal, 0, 0, 0);
                txtSoundZhao.setCompoundDrawablesWithIntrinsicBounds(txtView == txtSoundZhao ?
                        com.sankuai.wme.setting.R.drawable.icon_ok : com.sankuai.wme.setting.R.drawable.icon_normal, 0, 0, 0);
            } else {
                txtView.setCompoundDrawablesWithIntrinsicBounds(com.sankuai.wme.setting.R.drawable.icon_normal, 0, 0, 0);
            }
        }
    }

    private void refreshView() {
        // 刷新音量
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Runs on every resume and every volume broadcast, so the bar follows ring volume changed
        // with the hardware keys; the bar's maximum is set earlier by initVolume in onStart.
        int current = audioManager.getStreamVolume(AudioManager.STREAM_RING);
        mSbVolumeSetting.setProgress(current);

        // 配置提示信息
        final IPolling polling = PollingSettings.getPolling();
        // The listener rechecks polling state at click time. When polling is abnormal, it opens
        // the guides page if any guides exist; otherwise it shows the order risk dialog, clears
        // the key_show_show_solve_polling flag and cancels notification 10015.
        mLlPollingStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!polling.isPollingNormal()) {
                    List<?> data = polling.getSettingGuides(SoundSettingsActivity.this);
                    if (data.size() > 0) {
                        Router.getInstance().build("/setting/guides").navigate(SoundSettingsActivity.this);
                    } else {
                        OrderRiskDialog.showOrderRiskDialog(SoundSettingsActivity.this);
                        SpHelper.getInstance().putBoolean("key_show_show_solve_polling", false);
                        NotificationHelper2.cancelNotification(10015);
                    }
                }
            }
        });
        // Clears any arrow left by an earlier refresh before deciding whether to draw it again.
        mTvPollingStatus.setCompoundDrawables(null, null, null, null);
        if (polling.isPollingNormal()) {
            mTvPollingStatus.setText("正常");
            mTvPollingStatus.setTextColor(getResources().getColor(com.sankuai.wme.setting.R.color.text_list_item_right));
            mLlPollingStatus.setClickable(false);
        } else {
            mTvPollingStatus.setText("异常");
            mTvPollingStatus.setTextColor(getResources().getColor(com.sankuai.wme.setting.R.color.red_FF5F59));
            // Abnormal polling is shown in red, and the row becomes clickable with a right arrow
            // only when guides exist.
            List<?> data = polling.getSettingGuides(AppContext.getContext());
            if (data.size() > 0) {
                mLlPollingStatus.setClickable(true);
                Drawable arrow = getResources().getDrawable(com.sankuai.wme.setting.R.drawable.ic_right);
                // setCompoundDrawables draws nothing without bounds, so the arrow is given its
                // minimum size first.
                arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
                mTvPollingStatus.setCompoundDrawables(null, null, arrow, null);
            } else {
                mLlPollingStatus.setClickable(false);
            }
        }
    }

    public void toAuditionBellActivity(int resource) {
        // The chosen sound comes back as a result code through onActivityResult.
        Intent intent = new Intent(this, AuditionBellActivity.class);
        intent.putExtra("KEY_SOUND_URI", resource);
        startActivityForResult(intent, REQUEST_CODE);
    }

    private void initData() {
        // The three loop rows use alert types 110 (order), 80 (refund) and 50 (reminder), the same
        // numbers the row clicks pass to setSoundLoop.
        initMusic();
        initLoopText(110);
        initLoopText(80);
        initLoopText(50);
        initAutoSoundTurnOnSetting();
        initVolume();
        initVibrator();
        boolean isSoundMax = SpHelper.getInstance().getBoolean("KEY_SET_SOUND_MAX", false);
        mSwitchSoundMaxSetting.setChecked(isSoundMax);
        // Setting a switch from storage can fire its check listener; switchShowSettingGuides
        // compares against the stored value, so this reload writes nothing there.
        mSwitchShowSettingGuides.setChecked(SpHelper.getInstance().getBoolean("KEY_SHOW_SETTING_GUIDES", true));
    }

    private void initVibrator() {
        mSwitchVibrateSetting.setChecked(SoundConfig.isVibrateEnabled());
    }

    @OnCheckedChanged(R.id.preview_container)
    public void switchShowSettingGuides(boolean isChecked) {
        // Only a real change is saved; it then restarts the KEY_SHOW_SETTING_GUIDES_TIMES counter
        // as today's yyyy-MM-dd date followed by "_0".
        if (isChecked != SpHelper.getInstance().getBoolean("KEY_SHOW_SETTING_GUIDES", true)) {
            SpHelper.getInstance().putBoolean("KEY_SHOW_SETTING_GUIDES", isChecked);
            String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            SpHelper.getInstance().putString("KEY_SHOW_SETTING_GUIDES_TIMES", dateStr + "_" + 0);
        }
    }

    @OnClick(R.id.poster_title)
    public void clickVibrator() {
        // Tapping the row toggles the switch, so the row and the switch share one path into
        // setVibrator.
        mSwitchVibrateSetting.performClick();
    }

    @OnCheckedChanged(R.id.preview_groups)
    public void setVibrator(boolean isChecked) {
        SoundConfig.setVibrateEnabled(isChecked);
        // Saves the new state, then logs the toggle with "0" for on and "1" for off.
        if (isChecked) {
            SeedManager.getInstance().getSeedStore().saveLog("30000003", "vibrate", "click", "", "0");
        } else {
            SeedManager.getInstance().getSeedStore().saveLog("30000003", "vibrate", "click", "", "1");
        }
    }

    @OnClick(R.id.restaurant_signage)
    public void setSoundMax() {
        // Reads the switch's current state. Turning on applies max sound and stores true only when
        // GalleryPermissionUtil reports the permission; otherwise it requests the permission and
        // stores nothing. Turning off stores false with no further action.
        boolean isOpenMode = mSwitchSoundMaxSetting.isChecked();
        if (isOpenMode) {
            if (GalleryPermissionUtil.hasPermission(this)) {
                SoundConfig.applySoundMax(getApplicationContext());
                SpHelper.getInstance().putBoolean("KEY_SET_SOUND_MAX", isOpenMode);
            } else {
                GalleryPermissionUtil.requestPermission(this);
            }
        } else {
            SpHelper.getInstance().putBoolean("KEY_SET_SOUND_MAX", isOpenMode);
        }
    }

    private void initMusic() {
        // Marks the saved sound type: 1 Girl, 2 Yue, 3 Yang, 4 Zhao. Any other value leaves all
        // four icons as the layout set them.
        int position = SoundConfig.getSoundType();
        switch (position) {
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
        }
    }

    private void initVolume() {
        final AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
        int current = audioManager.getStreamVolume(AudioManager.STREAM_RING);
        // The bar is scaled to the ring stream's range, so progress is the volume index itself;
        // for example, a max of 7 gives positions 0 to 7.
        mSbVolumeSetting.setMax(max);
        mSbVolumeSetting.setProgress(current);

        mSbVolumeSetting.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // The volume is written only when the user lets go, not on each progress step.
            // FLAG_VIBRATE asks for vibration feedback when the change lands in vibrate mode, and
            // a SecurityException from the call is logged rather than ending the page.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                try {
                    if (GalleryPermissionUtil.hasPermission(SoundSettingsActivity.this)) {
                        audioManager.setStreamVolume(AudioManager.STREAM_RING, seekBar.getProgress(), AudioManager.FLAG_VIBRATE);
                    } else {
                        GalleryPermissionUtil.requestPermission(SoundSettingsActivity.this);
                    }
                } catch (SecurityException e) {
                    LogUtils2.logException(e);
                }
            }
        });
    }

    @OnClick(R.id.restaurant_logo)
    public void setOrderLoop() {
        setSoundLoop(110);
    }


    @OnClick(R.id.status_bar)
    public void setOrderAutoSound() {
        // The dialog opens on the raw stored setting, while the row label falls back to index 1
        // when no setting was ever made.
        int turnOnSetting = SoundConfig.getAutoSoundSetting();
        new AutoSoundDialog(mAutoSoundSettingsStrings, turnOnSetting).show(this);
    }

    @OnClick(R.id.foot_view_groups)
    public void setRefundLoop() {
        setSoundLoop(80);
    }

    @OnClick(R.id.foods_list)
    public void setReminderLoop() {
        setSoundLoop(50);
    }

    private void setSoundLoop(final int type) {
        // Starts from the stored choice; for example, a stored strategy of 1 preselects index 1
        // (loop). Taps only move mLoopIndex, the positive button converts and saves it for this
        // type, and any dismissal, confirmed or not, rewrites the row label from storage.
        mLoopIndex = getLoopIndex(type);
        String[] loopName = getLoopNames();
        AlertDialog dialog = new AlertDialog.Builder(this).
                setTitle("选择播放频率").
                setSingleChoiceItems(loopName, mLoopIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mLoopIndex = which;
                    }
                }).
                setPositiveButton(getString(com.sankuai.wme.setting.R.string.setting_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SoundConfig.setLoopStrategy(type,
                                loopIndexToStrategy(mLoopIndex));
                    }
                }).
                create();

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                initLoopText(type);
            }
        });
        dialog.show();
        // Logged when the dialog opens, whether or not a choice is then saved.
        SeedManager.getInstance().getSeedStore().saveLog("30000039", "click_music_loop_dialog", "click");
    }

    private void initLoopText(int type) {
        // Any type other than 80 or 50 falls back to the order row, so 110 and unknown types both
        // relabel mTxtLoopSettingOrder.
        TextView loopTextView = mTxtLoopSettingOrder;
        if (type == 80) {
            loopTextView = mTxtLoopSettingRefund;
        } else if (type == 50) {
            loopTextView = mTxtLoopSettingReminder;
        }
        loopTextView.setText(getLoopName(type));
    }

    private void initAutoSoundTurnOnSetting() {
        mTxtOrderSoundAutoSetting.setText(getSoundTurnOnSettingText());
    }

    private String getSoundTurnOnSettingText() {
        int turnOnSetting = SoundConfig.getAutoSoundSetting();
        // With no saved choice, index 1 is shown; the stored index must lie within the
        // autoordersoundsetting array, or get throws IndexOutOfBoundsException.
        if (!SoundConfig.isAutoSoundSet()) {
            turnOnSetting = 1;
        }
        return mAutoSoundSettingsStrings.get(turnOnSetting);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterReceiver();
    }

    private void registerReceiver() {
        mVolumeReceiver = new VolumeReceiver();
        IntentFilter filter = new IntentFilter();
        // Listens for the volume-change action string, so refreshView can resync the bar whenever
        // volume changes.
        filter.addAction("android.media.VOLUME_CHANGED_ACTION");
        registerReceiver(mVolumeReceiver, filter);
    }

    private void unRegisterReceiver() {
        // The null check covers the hand-off path, where registerReceiver never ran.
        if (mVolumeReceiver != null) {
            unregisterReceiver(mVolumeReceiver);
        }
    }

    public String getLoopName(int type) {
        // The index comes from loopStrategyToIndex, which only yields 0 or 1, so the lookup stays
        // within LOOP_NAMES.
        return LOOP_NAMES[getLoopIndex(type)];
    }

    public String[] getLoopNames() {
        // Returns the shared array itself rather than a copy.
        return LOOP_NAMES;
    }

    private int getLoopIndex(int type) {
        return loopStrategyToIndex(SoundConfig.getLoopStrategy(type));
    }

    // index 0 plays three times, any other index loops
    private int loopIndexToStrategy(int position) {
        return (
                position == 0 ? 0 :
                        1
        );
    }

    /**
     * Inverse of loopIndexToStrategy: stored strategy 0 maps to index 0, and anything else, such
     * as 2 or -1, maps to index 1.
     */
    private int loopStrategyToIndex(int strategy) {
        return (
                strategy == 0 ? 0 :
                        1
        );
    }

    private class VolumeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each matching broadcast triggers a full refreshView, which also rebuilds the polling
            // row.
            if (intent.getAction().equals("android.media.VOLUME_CHANGED_ACTION")) {
                refreshView();
            }
        }
    }

    /**
     * Single-choice dialog for the alert-on-mute setting. selectedIndex starts at the stored
     * value, follows each tap through clickListener and is saved by the positive button; on any
     * dismiss, the activity's row label is redrawn.
     */
    public final class AutoSoundDialog {

        private int selectedIndex;
        private List<String> items;
        private DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectedIndex = which;
            }
        };

        /**
         * Private, yet callable from the activity because this is an inner class of it.
         */
        private AutoSoundDialog(List<String> items, int selectedIndex) {
            this.items = items;
            this.selectedIndex = selectedIndex;
        }

        public void show(Context context) {
            // Each row uses the sounds_setting_item layout, and the adapter writes the label into
            // its checkedText view.
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, com.sankuai.wme.setting.R.layout.sounds_setting_item, com.sankuai.wme.setting.R.id.checkedText, items);
            AlertDialog alertDialog = new AlertDialog.Builder(context).setTitle(com.sankuai.wme.setting.R.string.turn_on_the_sound_while_phone_mute)
                    .setSingleChoiceItems(arrayAdapter, selectedIndex, clickListener).
                            setPositiveButton(context.getString(com.sankuai.wme.setting.R.string.setting_confirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    SoundConfig.setAutoSoundSetting(selectedIndex);
                                }
                            }).
                            create();
            alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    initAutoSoundTurnOnSetting();
                }
            });
            alertDialog.show();
        }
    }
}
