/*
 * Builds the sound settings screen: a list of selectable order-reminder sound styles and, below
 * it, groups of reminder sounds that can each be previewed. A SoundStyleViewModel holds two
 * LiveData values that all rows share: the selected style (soundStyle) and the item currently
 * being previewed (playStrategy). Rows register their own observers on these values, so a style
 * change updates check icons, the tip and per-item style labels, while play/stop taps and playback
 * completion refresh the play buttons. Observers are attached before onCreate first sets
 * soundStyle, and a playback listener is registered in onCreate and removed in onDestroy.
 */
package com.sankuai.wme.me.sound;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.me.sound.model.SoundConfigManager;
import com.sankuai.wme.me.sound.model.SoundItem;
import com.sankuai.wme.me.sound.model.SoundRemindGroup;
import com.sankuai.wme.media.MediaService;
import com.sankuai.wme.sound.SoundGroup;
import com.sankuai.wme.sound.SoundManager;
import com.sankuai.wme.sound.SoundManager2;
import com.sankuai.wme.sound.SoundType;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Description : 音效设置
 */
public class AuditionBellNewActivity extends BaseTitleBackActivity {
    static {
        Paladin.record(4927064650050461886L);
    }

    @BindView(R.id.ll_sound_style_container)
    public LinearLayout mBellItemContainer;

    @BindView(R.id.ll_order_type_container)
    public LinearLayout mOrderBellContainer;

    @BindView(R.id.tv_bell_tip)
    public TextView mBellTip;

    /**
     * Created in onCreate before the list-building methods, because those methods attach observers
     * to its LiveData fields.
     */
    public SoundStyleViewModel mSoundStyleViewModel;

    /**
     * Kept in a field so unRegisterReceiver removes the same listener instance that
     * registerReceiver added.
     */
    public MediaService.MediaPlaybackListener mMediaStatusListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_audition_bell2));
        // Binding must come before initSoundStyleList and initRemindSoundList, since both add
        // child views to the bound containers.
        ButterKnife.bind(this);
        mSoundStyleViewModel = ViewModelProviders.of(this).get(SoundStyleViewModel.class);
        initSoundStyleList();
        initRemindSoundList();
        // Hides the tip when the selected style equals the classic style; otherwise it fills the
        // tip string with the selected style's name.
        mSoundStyleViewModel.soundStyle.observe(this, new Observer<SoundGroup>() {

            @Override
            public void onChanged(@Nullable SoundGroup sounndGroup) {
                updateBellTip(sounndGroup);
            }

            private void updateBellTip(@Nullable SoundGroup soundGroup) {
                if (SoundManager2.getInstance().getClassicStyle().equals(soundGroup)) {
                    mBellTip.setVisibility(View.GONE);
                } else {
                    mBellTip.setText(getString(R.string.sound_style_listen_tip, soundGroup.groupName));
                    mBellTip.setVisibility(View.VISIBLE);
                }
            }
        });

        // Set only after every observer is attached, so each one receives the current style once
        // the activity is active and builds its initial icon, tip and label state; playStrategy
        // starts as null so every play button shows "start".
        mSoundStyleViewModel.soundStyle.setValue(SoundManager2.getInstance().getCurrentStyle());
        mSoundStyleViewModel.playStrategy.setValue(null);

        // 监听播放事件
        registerReceiver();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any preview when the screen leaves the foreground.
        SoundManager.stopSound(400);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the playback listener so completion callbacks no longer write to this screen's
        // view model.
        unRegisterReceiver();
    }

    /**
     * Fills mBellItemContainer with one row per style in groupList, which here holds only the
     * entry from styles.get(1). Each row gets a name, a click handler and an observer for its
     * check icon, and every row except the first is preceded by a divider.
     */
    private void initSoundStyleList() {

        // 订单提醒音效风格部分UI
        SoundManager2 soundManager = SoundManager2.getInstance();
        List<SoundGroup> groupList = new ArrayList<>(4);
        groupList.add(soundManager.styles.get(1));
        if (groupList == null || groupList.isEmpty()) {
            return;
        }

        for (int i = 0; i < groupList.size(); i++) {
            final SoundGroup group = groupList.get(i);
            // The divider goes between rows: with three rows, dividers are added before rows 1 and
            // 2 and none before row 0.
            boolean hasSpliterLine = i != 0;

            if (hasSpliterLine) {
                View spliterLine = new View(this);
                spliterLine.setBackgroundResource(R.color.gray_E6E6E8);
                LinearLayout.LayoutParams spliterParams = new LinearLayout.LayoutParams
                        (ViewGroup.LayoutParams.MATCH_PARENT,DisplayUtil2.dpToPx(0.5f));
                // A 0.5dp line converted to pixels, inset from the start by the large default
                // margin.
                spliterParams.setMarginStart(getResources().getDimensionPixelSize(R.dimen.default_ui_margin_large));
                mBellItemContainer.addView(spliterLine, spliterParams);
            }

            View viewItem = getLayoutInflater().inflate(Paladin.trace(R.layout.sounds_style_choose_item), null);
            TextView tvSoundName = viewItem.findViewById(R.id.tv_sound_style_name);
            final View icon = viewItem.findViewById(R.id.icon_selected);

            tvSoundName.setText(group.groupName);

            mBellItemContainer.addView(viewItem, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            viewItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The reference check makes a tap on the already selected group object a
                    // no-op, with no upload and no toast. Otherwise the equals check decides
                    // whether the style index is persisted and soundStyle updated, and the upload,
                    // preview stop and toast always follow.
                    if (mSoundStyleViewModel.soundStyle.getValue() != group) {
                        if (group != null && !group.equals(mSoundStyleViewModel.soundStyle.getValue())) {
                            SoundManager2 styleManager = SoundManager2.getInstance();
                            if (group != null) {
                                styleManager.setStyleIndex(group.groupCode);
                            }
                            mSoundStyleViewModel.soundStyle.setValue(group);
                        }
                        SoundSettingUtil.uploadSoundStyle(getNetWorkTag(), group);
                        // Choosing a style stops any running preview and clears playStrategy, so
                        // all play buttons reset to "start".
                        com.sankuai.wme.sound.SoundItem playingItem = mSoundStyleViewModel.playStrategy.getValue();
                        if (playingItem != null) {
                            stopPlaySound(playingItem.type);
                        }
                        ToastUtils2.showToastRes(R.string.sound_style_setting_success_toast);
                    }
                }
            });

            // Each row's observer compares against the group captured by that row, so the check
            // icon shows only on rows whose group equals the selected style.
            mSoundStyleViewModel.soundStyle.observe(this, new Observer<SoundGroup>() {

                @Override
                public void onChanged(@Nullable SoundGroup sounndGroup) {
                    updateIcon(sounndGroup);
                }

                private void updateIcon(@Nullable SoundGroup soundGroup) {
                    icon.setVisibility(group.equals(soundGroup) ? View.VISIBLE : View.GONE);
                }
            });
        }
    }

    /**
     * Rebuilds mOrderBellContainer from the SoundConfigManager groups. A null or empty list leaves
     * the container untouched. Only the first group gets isTop set to true, which hides its top
     * divider.
     */
    private void initRemindSoundList() {
        List<SoundRemindGroup> groups = SoundConfigManager.getInstance().groups;
        if (groups == null || groups.isEmpty()) {
            return;
        }
        mOrderBellContainer.removeAllViews();
        for (int i = 0; i < groups.size(); i++) {
            View view = createRemindGroupView(groups.get(i), i == 0);
            mOrderBellContainer.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Inflates one group header, then adds one listen row for each item that dealTTSRemindInfo
     * keeps. Each row observes soundStyle to show its style label and playStrategy to show its
     * play/stop state, and its button toggles a preview.
     */
    private View createRemindGroupView(SoundRemindGroup group, boolean isTop) {
        View viewItem = getLayoutInflater().inflate(Paladin.trace(R.layout.sounds_remind_group_item), null);
        TextView tvGroupName = viewItem.findViewById(R.id.tv_remind_group_name);
        tvGroupName.setText(group.name);
        final LinearLayout llRemindItemContainer = viewItem.findViewById(R.id.ll_remind_item_container);
        viewItem.findViewById(R.id.iv_top_divider).setVisibility(isTop ? View.GONE : View.VISIBLE);

        List<SoundItem> remindInfoList = dealTTSRemindInfo(group);
        if (remindInfoList != null) {
            for (final SoundItem item : remindInfoList) {
                View viewItemPlayState = getLayoutInflater().inflate(Paladin.trace(R.layout.sound_remind_listen_item), null);
                TextView tvPlayItemName = viewItemPlayState.findViewById(R.id.tv_remind_item_name);
                final TextView tvTip = viewItemPlayState.findViewById(R.id.tv_sound_style_tip);
                final TextView tvPlayState = viewItemPlayState.findViewById(R.id.tv_play_state);

                tvPlayItemName.setText(item.label);
                // The activity is the lifecycle owner, so these per-row observers are removed when
                // it is destroyed.
                mSoundStyleViewModel.soundStyle.observe(this, new Observer<SoundGroup>() {

                    @Override
                    public void onChanged(@Nullable SoundGroup sounndGroup) {
                        updateTip(sounndGroup);
                    }

                    // The label is hidden when the selected style has no sound for this item's
                    // type, or when that sound's group field is 1; otherwise it shows the selected
                    // style's name.
                    private void updateTip(@Nullable SoundGroup soundGroup) {
                        com.sankuai.wme.sound.SoundItem itemSound = soundGroup.getItem(item.type);
                        if (itemSound == null || itemSound.group == 1) {
                            tvTip.setVisibility(View.GONE);
                        } else {
                            tvTip.setText(soundGroup.groupName);
                            tvTip.setVisibility(View.VISIBLE);
                        }
                    }
                });

                mSoundStyleViewModel.playStrategy.observe(this, new Observer<com.sankuai.wme.sound.SoundItem>() {

                    @Override
                    public void onChanged(@Nullable com.sankuai.wme.sound.SoundItem soundItem) {
                        updatePlayState(soundItem);
                    }

                    // The argument is ignored and the state is read back through
                    // isPlayingSoundType. Because every row observes playStrategy, starting one
                    // item flips all other rows back to "start".
                    private void updatePlayState(@Nullable com.sankuai.wme.sound.SoundItem soundItem) {
                        if (isPlayingSoundType(item.type)) {
                            tvPlayState.setText(getString(R.string.sound_listen_button_stop));
                            tvPlayState.setCompoundDrawablesWithIntrinsicBounds(Paladin.trace(R.drawable.icon_sound_pause), 0, 0, 0);
                        } else {
                            tvPlayState.setText(getString(R.string.sound_listen_button_start));
                            tvPlayState.setCompoundDrawablesWithIntrinsicBounds(Paladin.trace(R.drawable.icon_sound_play), 0, 0, 0);
                        }
                    }
                });

                tvPlayState.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tap toggles: if this type is the one recorded as playing it stops,
                        // otherwise it starts and replaces whatever playStrategy held.
                        int sounType = item.type;
                        boolean isPlaying = isPlayingSoundType(sounType);
                        if (isPlaying) {
                            stopPlaySound(sounType);
                        } else {
                            playSound(sounType);
                        }
                    }
                });
                llRemindItemContainer.addView(viewItemPlayState, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }


        return viewItem;
    }

    /**
     * Removes every item whose enabled flag is true from groupInfo.items, in place, and returns
     * that same list, or null when items is null. The list belongs to a group held by the
     * SoundConfigManager singleton, so the removed items are also gone for any later reader of
     * that group.
     */
    private List<SoundItem> dealTTSRemindInfo(SoundRemindGroup groupInfo) {
        List<SoundItem> infoList = groupInfo.items;
        if (infoList != null) {
            Iterator<SoundItem> it = infoList.iterator();
            while (it.hasNext()) {
                SoundItem item = it.next();
                if (item.enabled) {
                    it.remove();
                }
            }
        }
        return infoList;
    }

    /**
     * True only when playStrategy holds an item of the same type; null means nothing is playing.
     */
    private boolean isPlayingSoundType(final int type) {
        boolean isPlayType;
        com.sankuai.wme.sound.SoundItem playing = mSoundStyleViewModel.playStrategy.getValue();
        if (playing == null) {
            isPlayType = false;
        } else {
            isPlayType = playing.type == type;
        }
        return isPlayType;
    }

    /**
     * Plays the sound using the currently selected style's group code, then records
     * SoundManager2's item for that type as playing so every row's button refreshes.
     */
    private void playSound(@SoundType int type) {
        SoundManager.playSoundWithCount(type, SoundManager2.getInstance().getCurrentStyle().groupCode);
        mSoundStyleViewModel.setPlayStrategy(SoundManager2.getInstance().getSound(type));
    }

    /**
     * Stops whatever is playing, not only the given type, and clears playStrategy so every row
     * shows "start".
     */
    private void stopPlaySound(@SoundType int type) {
        SoundManager.stopSound(400);
        mSoundStyleViewModel.setPlayStrategy(null);
    }

    /**
     * Only onComplete acts: it clears playStrategy when playback finishes, so the button returns
     * to "start" without a tap. The other callbacks do nothing, and every callback returns false.
     */
    private void registerReceiver() {
        mMediaStatusListener = new MediaService.MediaPlaybackListener() {
            @Override
            public void onStart(int soundId) {
            }

            @Override
            public boolean onStop(int soundId) {
                return false;
            }

            @Override
            public boolean onComplete(int i) {
                mSoundStyleViewModel.setPlayStrategy(null);
                return false;
            }

            @Override
            public boolean onError(int i, String s) {
                return false;
            }
        };
        SoundManager.addPlayListener(mMediaStatusListener);
    }

    private void unRegisterReceiver() {
        SoundManager.removePlayListener(mMediaStatusListener);
    }
}
