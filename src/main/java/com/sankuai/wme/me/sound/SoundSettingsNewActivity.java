/*
 * Shows and edits the app's alert-sound settings: notification permission status, vibration,
 * media-stream volume, ringtone style, a per-reminder play-count list and an optional
 * errand-reminder entrance. onCreate binds views, sets up the volume bar, builds the play-count
 * rows from SoundConfigManager, starts the errand-entrance request and registers a volume
 * broadcast receiver. onStart then re-reads notification, vibration, volume and style state, so
 * the screen is current after returning from the pages it opens. Play-count changes are written
 * onto the shared SoundItem objects, and then uploaded through SoundSettingUtil. The receiver is
 * unregistered in onDestroy.
 */
package com.sankuai.wme.me.sound;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.waimai.gallery.util.GalleryPermissionUtil;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.baseui.widget.CommonActionBar;
import com.sankuai.wme.baseui.widget.MTSwitch;
import com.sankuai.wme.data.polling.PollingSettings;
import com.sankuai.wme.me.data.ErrandRemindResponse;
import com.sankuai.wme.me.data.ErrandRemindService;
import com.sankuai.wme.me.sound.model.SoundConfigManager;
import com.sankuai.wme.me.sound.model.SoundItem;
import com.sankuai.wme.me.sound.model.SoundPlayStrategyEnum;
import com.sankuai.wme.me.sound.model.SoundRemindGroup;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.polling.OrderRiskDialog;
import com.sankuai.wme.sound.SoundGroup;
import com.sankuai.wme.sound.SoundManager;
import com.sankuai.wme.sound.SoundManager2;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DebouncedClickListener;
import com.sankuai.wme.utils.NotificationHelper2;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.Collection;
import java.util.List;

public class SoundSettingsNewActivity extends BaseActivity {

    /**
     * Tag used when logging and reporting a SecurityException thrown while setting the volume.
     */
    public static final String TAG = "SoundSettingsNewActivit";

    static {
        Paladin.record(-8597296713616808647L);
    }

    /**
     * Page id set on every analytics report built here, and registered as the page name in
     * onResume.
     */
    public static final String CID = "c_waimai_e_ib0m9grt";

    @BindView(R.id.action_bar)
    public CommonActionBar mActionBar;
    @BindView(R.id.ll_notification_status)
    public View mLlNotificationStatus;
    @BindView(R.id.ll_notification_tip)
    public View mLlNotificationTip;
    @BindView(R.id.tv_notification_status)
    public TextView mTvNotificationStatus;
    @BindView(R.id.errand_layout)
    public LinearLayout mErrandLayout;
    @BindView(R.id.sb_volume_setting)
    public SeekBar mSbVolumeSetting;
    @BindView(R.id.switch_vibrate_setting)
    public MTSwitch mSwitchVibrateSetting;
    @BindView(R.id.tv_volume_warning)
    public TextView mTvVolumeWarning;
    @BindView(R.id.ll_sound_play_count_container)
    public LinearLayout mLlSoundPlayCountContainer;
    @BindView(R.id.ll_sound_style)
    public LinearLayout mLlSoundStyle;
    @BindView(R.id.tv_sound_style_current)
    public TextView mTvSoundStyleCurrent;
    /**
     * Created by registerReceiver during onCreate; it stays null before that, which
     * unRegisterReceiver checks.
     */
    public BroadcastReceiver mVolumeReceiver;


    @OnClick(R.id.errand_layout)
    public void onClickErrandRemind() {
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/paotuib/pushsetting").start(this);
    }

    /**
     * While notifications are allowed, updateNotificationStatus makes the status row unclickable,
     * so from that row this runs only while they are off.
     */
    @OnClick({R.id.ll_notification_status, R.id.tv_notification_setting})
    public void toggleNotification() {
        setNotificationEnabled();
    }

    @OnCheckedChanged(R.id.switch_vibrate_setting)
    public void setVibrator(boolean isChecked) {
        // updateVibratorStatus calls setChecked, which also fires this callback; comparing with
        // the stored value keeps that sync from writing the setting again or sending an analytics
        // report.
        if (SoundManager.isNotificationVibratorOn() != isChecked) {
            SoundManager.setNotificationVibrator(isChecked);
            OceanBuilder oceanBuilder = OceanBuilder.forPage(this);
            oceanBuilder.cid = CID;
            oceanBuilder.bid = "b_waimai_e_adchx885_mc";
            oceanBuilder.build().report();
        }
    }

    @OnClick(R.id.ll_setting_vibrate)
    public void clickVibrator() {
        // Clicking the row toggles the switch, so the change still passes through setVibrator and
        // its stored-value check.
        mSwitchVibrateSetting.performClick();
    }

    @OnClick(R.id.ll_sound_style)
    public void onClickSoundStyle() {
        // The current style's groupCode is passed so the bell screen can start from it;
        // updateSoundStyle in onStart refreshes the label when this screen is shown again.
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/audition/bell")
                .putExtra("KEY_SOUND_TYPE_INDEX", SoundManager2.getInstance().getCurrentStyle().groupCode)
                .start(SoundSettingsNewActivity.this);
        OceanBuilder oceanBuilder = OceanBuilder.forPage(this);
        oceanBuilder.cid = CID;
        oceanBuilder.bid = "b_waimai_e_pkzd2qsy_mc";
        oceanBuilder.build().report();
    }

    @OnClick(R.id.tv_sound_play_count_use_recommend)
    public void onClickUseRecommendSettings() {
        final Collection<SoundItem> recommendedItems = SoundConfigManager.getInstance().getAllItems();
        // With no items, no dialog opens and no analytics report is sent.
        if (recommendedItems == null || recommendedItems.isEmpty()) {
            return;
        }

        SpannableStringBuilder messageBuilder = new SpannableStringBuilder(getString(R.string.sound_play_count_recommend_desc_header));
        // 头部字体大一号
        messageBuilder.setSpan(new AbsoluteSizeSpan(16, true), 0, messageBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        for (SoundItem item : recommendedItems) {
            // Each item adds one formatted line built from its label and the name of its default
            // strategy.
            messageBuilder.append(getString(R.string.sound_play_count_recommend_desc_item, item.label, item.defaultStrategy.getName()));
        }
        WmAlertDialog.Builder builder = new WmAlertDialog.Builder(this)
                .setTitleRes(R.string.sound_play_count_recommend_title)
                .setMessage(messageBuilder)
                .setMessageGravity(Gravity.LEFT);
        final float margin8 = getResources().getDimension(R.dimen._8dp);
        builder.params.dimAmount = margin8;
        builder.params.alpha = 1.0F;
        // The button given a null listener only closes the dialog; only the other button, with its
        // listener, resets items to their defaults.
        builder.setPositiveButtonRes(R.string.sound_play_count_recommend_cancel, null)
                .setNegativeButtonRes(R.string.sound_play_count_recommend_sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Every item is reset to its default strategy, including items that
                        // already use it.
                        for (SoundItem item : recommendedItems) {
                            item.setStrategy(item.defaultStrategy);
                        }
                        // The rows show strategy text captured when they were built, so they are
                        // rebuilt to show the reset values.
                        initSoundPlayCountList();
                        // All items go out in one upload call rather than one call per item.
                        SoundSettingUtil.uploadSoundPlayCount(getNetWorkTag(), recommendedItems.toArray(new SoundItem[0]));
                        ToastUtils2.showToastRes(R.string.sound_setting_success_toast);
                    }
                }).create().show();
        // This report is sent when the dialog opens, whatever the user then picks.
        OceanBuilder oceanBuilder = OceanBuilder.forPage(this);
        oceanBuilder.cid = CID;
        oceanBuilder.bid = "b_waimai_e_mcwdk7fp_mc";
        oceanBuilder.build().report();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_sound_settings2));
        // Binding must run before initView and the other setup calls, which all use the bound
        // views.
        ButterKnife.bind(this);
        initView();
        initVolume();
        initSoundPlayCountList();
        // The request runs asynchronously; until it succeeds the errand row keeps its visibility
        // from the layout.
        requestErrandRemindStatus();
        registerReceiver();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refreshing here rather than in onCreate also catches changes made in system settings or
        // in the screens opened from here.
        updateNotificationStatus();
        updateVibratorStatus();
        updateVolume();
        updateSoundStyle();

    }

    @Override
    public void onResume() {
        // The page name is set before super.onResume runs.
        OceanBuilder.configurePageName(this, CID);
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterReceiver();
    }

    private void initView() {
        mActionBar.setBackBtnOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        mActionBar.setActionBarTitleToCenter();
    }

    /**
     * =============================跑腿通知==========================================================
     */
    private void requestErrandRemindStatus() {
        // The request is tied to this screen's network tag, and only onSuccess is overridden here.
        WMNetwork.sendRequest(WMNetwork.getService(ErrandRemindService.class).request(), new ResponseSubscriber() {

            @Override
            public void onSuccess(@NonNull BaseResponse baseResponse) {
                // The cast relies on ErrandRemindService returning an ErrandRemindResponse.
                ErrandRemindResponse errandResponse = (ErrandRemindResponse) baseResponse;
                applyErrandRemind(errandResponse);
            }

            private void applyErrandRemind(@NonNull ErrandRemindResponse errandResponse) {
                // With null data the row keeps its current visibility instead of being hidden.
                if (errandResponse.data != null) {
                     mErrandLayout.setVisibility(errandResponse.data.entrance ? View.VISIBLE : View.GONE);
                }
            }
        }, getNetWorkTag());
    }

    /**
     * =============================音量设置==========================================================
     */

    private void initVolume() {
        final AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The bar's maximum equals the stream's maximum index, so a progress value maps one-to-one
        // onto a volume index.
        final int streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mSbVolumeSetting.setMax(streamMaxVolume);
        mSbVolumeSetting.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // The volume is applied only when the user lets go of the thumb, not on every progress
            // change while dragging.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                try {
                    // Without the GalleryPermissionUtil permission, a permission request is made
                    // and the volume is left unchanged.
                    if (GalleryPermissionUtil.hasPermission(SoundSettingsNewActivity.this)) {
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, seekBar.getProgress(),
                                AudioManager.FLAG_VIBRATE);
                    } else {
                        GalleryPermissionUtil.requestPermission(SoundSettingsNewActivity.this);
                    }
                } catch (SecurityException e) {
                    AppLogger.logExceptionTagged(TAG, e);
                    MonitorManager2.getInstance().reportException(e, TAG);
                }
            }
        });
    }

    /**
     * =============================各类提醒音播放次数==========================================================
     */

    private void initSoundPlayCountList() {
        List<SoundRemindGroup> groups = SoundConfigManager.getInstance().groups;
        // Returning early leaves any rows already in the container as they are.
        if (groups == null || groups.isEmpty()) {
            return;
        }
        // Clearing first lets this run again, as after applying the recommended settings, without
        // duplicating rows.
        mLlSoundPlayCountContainer.removeAllViews();
        for (int i = 0; i < groups.size(); i++) {
            final SoundRemindGroup group = groups.get(i);
            // Only the first group hides its top divider.
            final View groupView = createRemindGroupView(group, i == 0);
            mLlSoundPlayCountContainer.addView(groupView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private View createRemindGroupView(SoundRemindGroup group, boolean topIsFirst) {
        // Inflated without a parent, so the layout params are supplied when the view is added to
        // the container.
        @SuppressLint("InflateParams") final View rootView = getLayoutInflater().inflate(Paladin.trace(R.layout.sounds_remind_group_item), null);
        TextView groupNameView = (TextView) rootView.findViewById(R.id.tv_remind_group_name);
        groupNameView.setText(group.name);
        LinearLayout itemContainer = (LinearLayout) rootView.findViewById(R.id.ll_remind_item_container);
        rootView.findViewById(R.id.iv_top_divider).setVisibility(topIsFirst ? View.GONE : View.VISIBLE);
        final List<SoundItem> items = group.items;
        for (final SoundItem item : items) {
            @SuppressLint("InflateParams") final View itemView = getLayoutInflater().inflate(Paladin.trace(R.layout.sounds_remind_info_item), null);
            final TextView nameView = (TextView) itemView.findViewById(R.id.tv_remind_item_name);
            final TextView playTimesView = (TextView) itemView.findViewById(R.id.tv_remind_item_play_times);
            nameView.setText(item.label);
            final SoundPlayStrategyEnum strategyEnum = item.strategy;
            // Each row shows the strategy name, plus the recommended label when the item uses its
            // default strategy.
            playTimesView.setText(strategyEnum.getName() + (item.isDefaultStrategy() ? getString(R.string.sound_recommend_label) : ""));

            itemContainer.addView(itemView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each click builds a new picker for this item; the override reads the wheel's
                    // selection after the picker's own confirm handling.
                    new SoundPlayCountPicker(SoundSettingsNewActivity.this, item) {
                        @Override
                        public void onConfirm() {
                            super.onConfirm();
                            // 取选中位置对应的播放策略，越界时为空
                            SoundPlayStrategyEnum newStrategy = null;
                            if (wheelView != null && settings != null) {
                                int selectedIndex = wheelView.getSelectedIndex();
                                List<SoundPlayStrategyEnum> strategies = settings.strategies;
                                // An out-of-range index gives no strategy: with three strategies,
                                // index 3 leaves newStrategy null and nothing changes.
                                if (strategies != null && selectedIndex >= 0 && selectedIndex < strategies.size()) {
                                    newStrategy = strategies.get(selectedIndex);
                                }
                            }
                            // Picking the current strategy again sends no upload and shows no
                            // toast.
                            if (newStrategy != null && newStrategy != item.strategy) {
                                item.setStrategy(newStrategy);
                                // Only this row's text is updated; the other rows are not rebuilt.
                                playTimesView.setText(newStrategy.getName() + (item.isDefaultStrategy() ? SoundSettingsNewActivity.this.getString(R.string.sound_recommend_label) : ""));

                                // Only the changed item is uploaded.
                                SoundSettingUtil.uploadSoundPlayCount(SoundSettingsNewActivity.this.getNetWorkTag(), item);
                                ToastUtils2.showToastRes(R.string.sound_setting_success_toast);
                            }
                        }
                    }.show();
                    // An analytics report with the item's resourceKey as bid is sent when the
                    // picker opens, and only for items with a non-empty key.
                    if (!TextUtils.isEmpty(item.resourceKey)) {
                        OceanBuilder oceanBuilder = OceanBuilder.forPage(SoundSettingsNewActivity.this);
                        oceanBuilder.cid = CID;
                        oceanBuilder.bid = item.resourceKey;
                        oceanBuilder.build().report();
                    }
                }
            });
        }
        return rootView;
    }

    /**
     * =============================通知推送==========================================================
     */
    private void updateNotificationStatus() {
        if (isNotificationAllowed()) {
            mTvNotificationStatus.setText(R.string.sound_notification_status_opened);
            mLlNotificationTip.setVisibility(View.GONE);
            // The status row takes clicks only while notifications are off.
            mLlNotificationStatus.setClickable(false);
        } else {
            mTvNotificationStatus.setText(R.string.sound_notification_status_closed);
            mLlNotificationTip.setVisibility(View.VISIBLE);
            mLlNotificationStatus.setClickable(true);
        }
    }

    private boolean isNotificationAllowed() {
        return PollingSettings.getPolling().isNotifyEnabled(this);
    }

    private void setNotificationEnabled() {
        // When getSettingGuides returns any guides, a settings page is opened; otherwise the risk
        // dialog is shown, the stored flag is set to false and notification 10015 is cancelled.
        if (PollingSettings.getPolling().getSettingGuides(this).size() > 0) {
            WmRouterHelper.getInstance().buildMtfPage("newOrderInaudibleSetting").start(this);
        } else {
            OrderRiskDialog.showOrderRiskDialog(this);
            SpManager.clearObservers().saveEncrypted("key_show_show_solve_polling", false);
            NotificationHelper2.cancelNotification(10015);
        }
    }

    private void updateVibratorStatus() {
        // This setChecked fires setVibrator, whose stored-value check stops it from writing or
        // reporting again.
        mSwitchVibrateSetting.setChecked(SoundManager.isNotificationVibratorOn());
    }


    /**
     * =============================声音控制==========================================================
     */
    private void updateVolume() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        mSbVolumeSetting.setProgress(currentVolume);
        // Integer division: with a maximum of 15 the threshold is 7, so a volume of 6 shows the
        // warning and 7 hides it.
        boolean isLow = currentVolume < maxVolume / 2;
        mTvVolumeWarning.setVisibility(isLow ? View.VISIBLE : View.GONE);
    }

    /**
     * =============================外卖铃声样式==========================================================
     */
    private void updateSoundStyle() {
        SoundGroup currentSoundGroup = SoundManager2.getInstance().getCurrentStyle();
        // The style label is refreshed in onStart, so a style chosen on the bell screen shows here
        // when the user comes back.
        mTvSoundStyleCurrent.setText(currentSoundGroup.groupName);
    }

    private void registerReceiver() {
        mVolumeReceiver = new VolumeReceiver();
        IntentFilter filter = new IntentFilter();
        // The filter and onReceive both match this action string, so the receiver only handles
        // volume changes.
        filter.addAction("android.media.VOLUME_CHANGED_ACTION");
        registerReceiver(mVolumeReceiver, filter);
    }

    private void unRegisterReceiver() {
        if (mVolumeReceiver != null) {
            // Unregistering only when a receiver was created avoids unregistering one that was
            // never registered.
            unregisterReceiver(mVolumeReceiver);
        }
    }

    private class VolumeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("android.media.VOLUME_CHANGED_ACTION")) {
                // Volume keys or other apps change the stream while this screen is shown, so the
                // bar and warning are re-read from AudioManager.
                updateVolume();
            }
        }
    }

}
