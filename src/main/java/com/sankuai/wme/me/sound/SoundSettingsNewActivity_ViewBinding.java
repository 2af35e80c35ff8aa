/*
 * Binds SoundSettingsNewActivity's view fields and event handlers to views looked up by id in a
 * root view, and clears them again in unbind. The public constructor finds each required view and
 * assigns it to the activity's field, cast to the declared type where needed. It keeps the views
 * that get listeners in its own fields and attaches listeners that call the activity's handler
 * methods. unbind may run only once: it nulls the activity's fields, removes every listener and
 * drops the held views. The one-argument constructor uses the window's decor view as the root.
 */
package com.sankuai.wme.me.sound;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.CommonActionBar;
import com.sankuai.wme.baseui.widget.MTSwitch;

public class SoundSettingsNewActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The activity being bound. It is set in the public constructor and cleared by unbind, which
     * uses null to detect a second call.
     */
    public SoundSettingsNewActivity target;
    /**
     * Views kept only so unbind can remove the listeners placed on them. Each is null after
     * unbind.
     */
    public View notificationStatusView;
    public View errandRemindView;
    public View vibrateSwitchView;
    public View soundStyleView;
    public View notificationSettingView;
    public View vibratorSettingView;
    public View useRecommendSettingView;

    static {
        Paladin.record(5792957499626360096L);
    }

    @UiThread
    private SoundSettingsNewActivity_ViewBinding(SoundSettingsNewActivity soundSettingsNewActivity) {
        // Delegates to the two-argument constructor with the window's decor view, so every id is
        // searched across the whole window.
        this(soundSettingsNewActivity, soundSettingsNewActivity.getWindow().getDecorView());
        Object[] objArr = {soundSettingsNewActivity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // This check runs after the delegated binding has already finished, so a redirect here
        // cannot skip that binding.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e1a9fbc18f0f42a1c3f1b6ac2c60437e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e1a9fbc18f0f42a1c3f1b6ac2c60437e");
        }
    }

    @UiThread
    public SoundSettingsNewActivity_ViewBinding(final SoundSettingsNewActivity soundSettingsNewActivity, View view) {
        Object[] objArr = {soundSettingsNewActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When redirected, the dispatched call replaces the whole binding, and no field of this
        // object or the activity is assigned here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "874e53ad1a9a942d73620d193499dfe4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "874e53ad1a9a942d73620d193499dfe4");
            return;
        }
        this.target = soundSettingsNewActivity;
        // ButterKnife's findRequiredView fails when the id is absent. The description string names
        // the field and the handler so that failure can identify which binding broke.
        View findRequiredView = Utils.findRequiredView(view, R.id.ll_notification_status, "field 'mLlNotificationStatus' and method 'toggleNotification'");
        soundSettingsNewActivity.mLlNotificationStatus = findRequiredView;
        this.notificationStatusView = findRequiredView;
        // ButterKnife's debouncing listener lets quick repeated taps reach the handler once.
        // toggleNotification is also wired to tv_notification_setting below, so both views trigger
        // the same action.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                soundSettingsNewActivity.toggleNotification();
            }
        });
        soundSettingsNewActivity.mTvNotificationStatus = Utils.findRequiredViewAsType(view, R.id.tv_notification_status, "field 'mTvNotificationStatus'", TextView.class);
        // This view is only stored, with no listener, so nothing is kept for it in this class.
        soundSettingsNewActivity.mLlNotificationTip = Utils.findRequiredView(view, R.id.ll_notification_tip, "field 'mLlNotificationTip'");
        View findRequiredView2 = Utils.findRequiredView(view, R.id.errand_remind_layout, "field 'mErrandLayout' and method 'onClickErrandRemind'");
        // castView checks the found view against LinearLayout and fails with the given description
        // if it is another type. The uncast view is what errandRemindView holds for the listener.
        soundSettingsNewActivity.mErrandLayout = Utils.castView(findRequiredView2, R.id.errand_remind_layout, "field 'mErrandLayout'", LinearLayout.class);
        this.errandRemindView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                soundSettingsNewActivity.onClickErrandRemind();
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.switch_vibrate_setting, "field 'mSwitchVibrateSetting' and method 'setVibrator'");
        soundSettingsNewActivity.mSwitchVibrateSetting = Utils.castView(findRequiredView3, R.id.switch_vibrate_setting, "field 'mSwitchVibrateSetting'", MTSwitch.class);
        // The cast to CompoundButton on the next line requires the switch view to be one. Every
        // checked change calls setVibrator with the new state, including changes made from code
        // through setChecked.
        this.vibrateSwitchView = findRequiredView3;
        ((CompoundButton) findRequiredView3).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.widget.CompoundButton.OnCheckedChangeListener
            public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                soundSettingsNewActivity.setVibrator(z);
            }
        });
        // Views bound without a handler are looked up and cast only. unbind just nulls these
        // activity fields, since there is no listener to remove.
        soundSettingsNewActivity.mTvVolumeWarning = Utils.findRequiredViewAsType(view, R.id.tv_volume_warning, "field 'mTvVolumeWarning'", TextView.class);
        soundSettingsNewActivity.mSbVolumeSetting = Utils.findRequiredViewAsType(view, R.id.sb_volume_setting, "field 'mSbVolumeSetting'", SeekBar.class);
        View findRequiredView4 = Utils.findRequiredView(view, R.id.ll_sound_style, "field 'mLlSoundStyle' and method 'onClickSoundStyle'");
        soundSettingsNewActivity.mLlSoundStyle = Utils.castView(findRequiredView4, R.id.ll_sound_style, "field 'mLlSoundStyle'", LinearLayout.class);
        this.soundStyleView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                soundSettingsNewActivity.onClickSoundStyle();
            }
        });
        // Bound for display only, with no listener. The sound style row above handles clicks.
        soundSettingsNewActivity.mTvSoundStyleCurrent = Utils.findRequiredViewAsType(view, R.id.tv_sound_style_current, "field 'mTvSoundStyleCurrent'", TextView.class);
        // The play count container is bound only as a field; no listener is attached to it here.
        soundSettingsNewActivity.mLlSoundPlayCountContainer = Utils.findRequiredViewAsType(view, R.id.ll_sound_play_count, "field 'mLlSoundPlayCountContainer'", LinearLayout.class);
        // The action bar is found like the other required views. It gets no listener, so unbind
        // only nulls its field.
        soundSettingsNewActivity.mActionBar = Utils.findRequiredViewAsType(view, R.id.common_action_bar, "field 'mActionBar'", CommonActionBar.class);
        // A view bound only to a method has no activity field. Its description names just the
        // method, and this class keeps the only reference to it.
        View findRequiredView5 = Utils.findRequiredView(view, R.id.tv_notification_setting, "method 'toggleNotification'");
        this.notificationSettingView = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                soundSettingsNewActivity.toggleNotification();
            }
        });
        // A click on this row calls clickVibrator. That is separate from the switch's
        // checked-change listener, which calls setVibrator.
        View findRequiredView6 = Utils.findRequiredView(view, R.id.ll_setting_vibrator, "method 'clickVibrator'");
        this.vibratorSettingView = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                soundSettingsNewActivity.clickVibrator();
            }
        });
        // The recommend-settings view gets a click handler and no activity field, like the two
        // views above.
        View findRequiredView7 = Utils.findRequiredView(view, R.id.tv_use_recommend_setting, "method 'onClickUseRecommendSettings'");
        this.useRecommendSettingView = findRequiredView7;
        // A debounced click here calls onClickUseRecommendSettings on the activity.
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                soundSettingsNewActivity.onClickUseRecommendSettings();
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        SoundSettingsNewActivity soundSettingsNewActivity = this.target;
        // A second unbind finds target already null and throws.
        if (soundSettingsNewActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so any later call sees the bindings as cleared.
        this.target = null;
        // After this block the activity holds no reference to any bound view.
        soundSettingsNewActivity.mLlNotificationStatus = null;
        soundSettingsNewActivity.mTvNotificationStatus = null;
        soundSettingsNewActivity.mLlNotificationTip = null;
        soundSettingsNewActivity.mErrandLayout = null;
        soundSettingsNewActivity.mSwitchVibrateSetting = null;
        soundSettingsNewActivity.mTvVolumeWarning = null;
        soundSettingsNewActivity.mSbVolumeSetting = null;
        soundSettingsNewActivity.mLlSoundStyle = null;
        soundSettingsNewActivity.mTvSoundStyleCurrent = null;
        soundSettingsNewActivity.mLlSoundPlayCountContainer = null;
        soundSettingsNewActivity.mActionBar = null;
        // Each listener is removed before its view is dropped, so a later click on a view that is
        // still alive no longer calls into the activity.
        this.notificationStatusView.setOnClickListener(null);
        this.notificationStatusView = null;
        this.errandRemindView.setOnClickListener(null);
        this.errandRemindView = null;
        ((CompoundButton) this.vibrateSwitchView).setOnCheckedChangeListener(null);
        // The switch's listener was removed the same way it was set, through
        // setOnCheckedChangeListener(null) on the CompoundButton cast.
        this.vibrateSwitchView = null;
        this.soundStyleView.setOnClickListener(null);
        this.soundStyleView = null;
        this.notificationSettingView.setOnClickListener(null);
        this.notificationSettingView = null;
        this.vibratorSettingView.setOnClickListener(null);
        this.vibratorSettingView = null;
        this.useRecommendSettingView.setOnClickListener(null);
        // Once this step is done, every field of this binding and every bound field of the
        // activity is null.
        this.useRecommendSettingView = null;
    }
}
