/*
 * Binds a SoundSettingsActivity to its inflated layout. The public constructor finds each required
 * view by resource id and stores it in the activity's fields. It then attaches check-change or
 * debounced click listeners that forward to the activity's handler methods. Views that carry a
 * listener are also kept in this object's fields so unbind can detach those listeners. unbind
 * clears every activity field the constructor set and drops the target, so it must come after
 * construction and succeeds only once. Most methods and listeners first ask PatchProxy.isSupport
 * whether the call is redirected; if it is, accessDispatch runs instead of the body.
 */
package com.sankuai.wme.me.sound;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.widget.MTSwitch;
import com.sankuai.wme.setting.R;

import pnf.this_.object.does.not.Exist;

/**
 * Implements butterknife's Unbinder, so the holder of this object calls unbind when the activity's
 * views go away, which ends the binding.
 */
public class SoundSettingsActivity_ViewBinding implements Unbinder {
    /**
     * Static slot that every PatchProxy.isSupport call in this class passes along with the call's
     * arguments and their types.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Activity whose fields are filled; non-null from construction until unbind, which uses null
     * here to detect a second call.
     */
    private SoundSettingsActivity target;
    /**
     * This and the fields below hold only the views that received a listener, so unbind can remove
     * each listener without looking views up again.
     */
    private View switchShowSettingGuidesView;
    private View switchVibrateSettingView;
    private View llSettingVibratorView;
    private View switchSoundMaxSettingView;
    private View txtOrderSoundAutoSettingView;
    private View llLoopSettingOrderView;
    private View llLoopSettingRefundView;
    private View llLoopSettingReminderView;
    private View llSoundSettingGirlView;
    private View llSoundSettingYueView;
    private View llSoundSettingYangView;
    private View llSoundSettingZhaoView;
    private View errandRemindLayoutView;

    /**
     * Binds against the activity's whole window by using its decor view as the root for every id
     * lookup.
     */
    @UiThread
    private SoundSettingsActivity_ViewBinding(SoundSettingsActivity soundSettingsActivity) {
        // Java requires the delegating call to come first, so all bindings below are made before
        // the PatchProxy check on the next line runs.
        this(soundSettingsActivity, soundSettingsActivity.getWindow().getDecorView());
        // Unlike the two-argument constructor there is no return after dispatch, and none is
        // needed: nothing follows it.
        if (PatchProxy.isSupport(new Object[]{soundSettingsActivity}, this, patchRedirect, false, "b1249e5690ba0f10e13c0d9ac74b26ea", 6917529027641081856L, new Class[]{SoundSettingsActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{soundSettingsActivity}, this, patchRedirect, false, "b1249e5690ba0f10e13c0d9ac74b26ea", new Class[]{SoundSettingsActivity.class}, Void.TYPE);
        }
    }

    /**
     * Must run on the UI thread because it reads and mutates views; view is the root under which
     * every id below is searched.
     */
    @UiThread
    public SoundSettingsActivity_ViewBinding(SoundSettingsActivity soundSettingsActivity, View view) {
        // The arguments array and the Class array must list the parameters in the same order for
        // the redirect to match this constructor.
        if (PatchProxy.isSupport(new Object[]{soundSettingsActivity, view}, this, patchRedirect, false, "71f78d5183b7b6db1d94a5f014ba4e34", 6917529027641081856L, new Class[]{SoundSettingsActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{soundSettingsActivity, view}, this, patchRedirect, false, "71f78d5183b7b6db1d94a5f014ba4e34", new Class[]{SoundSettingsActivity.class, View.class}, Void.TYPE);
            // Returning here skips every lookup, leaving the activity's fields and this object's
            // view fields unset.
            return;
        }
        // Recorded first so unbind can later reach the same activity; anonymous listeners capture
        // the parameter itself, not this field.
        this.target = soundSettingsActivity;
        // butterknife's findRequiredView throws if the id is missing under view. The description
        // string names the field and the method so the error says which binding failed.
        View findRequiredView = Utils.findRequiredView(view, R.id.switch_show_setting_guides, "field 'mSwitchShowSettingGuides' and method 'switchShowSettingGuides'");
        // castView throws if the found view is not an MTSwitch; the later cast to CompoundButton
        // relies on MTSwitch being one.
        soundSettingsActivity.mSwitchShowSettingGuides = Utils.castView(findRequiredView, R.id.switch_show_setting_guides, "field 'mSwitchShowSettingGuides'", MTSwitch.class);
        // The view is kept here only so unbind can clear its checked-change listener.
        this.switchShowSettingGuidesView = findRequiredView;
        ((CompoundButton) findRequiredView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect patchRedirect;

            // A CompoundButton also calls this listener when its checked state is set from code,
            // so setting this switch from the activity also runs switchShowSettingGuides.
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                // Runs before the redirect check; its result is not used by this method.
                Exist.b(Exist.a() ? 1 : 0);
                // The primitive boolean is boxed as a Byte of 1 or 0 for the arguments array,
                // while the Class array still declares Boolean.TYPE.
                if (PatchProxy.isSupport(new Object[]{compoundButton, new Byte(z ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "8671c9c3a7efac4ff711275629b249a8", 4611686018427387904L, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{compoundButton, new Byte(z ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "8671c9c3a7efac4ff711275629b249a8", new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE);
                } else {
                    // Reached only when no redirect applies; z is the switch's new checked state.
                    soundSettingsActivity.switchShowSettingGuides(z);
                }
            }
        });
        // Views bound with findRequiredViewAsType get no listener, so only the activity field
        // refers to them and unbind just nulls that field.
        soundSettingsActivity.mTxtSoundSettingGirl = Utils.findRequiredViewAsType(view, R.id.txt_sound_setting_girl, "field 'mTxtSoundSettingGirl'", TextView.class);
        soundSettingsActivity.mTxtSoundSettingYue = Utils.findRequiredViewAsType(view, R.id.txt_sound_setting_yue, "field 'mTxtSoundSettingYue'", TextView.class);
        soundSettingsActivity.mTvPollingStatus = Utils.findRequiredViewAsType(view, R.id.tv_polling_status, "field 'mTvPollingStatus'", TextView.class);
        soundSettingsActivity.mLlPollingStatus = Utils.findRequiredViewAsType(view, R.id.ll_polling_status, "field 'mLlPollingStatus'", LinearLayout.class);
        // Same pattern as the guides switch: setting this switch from code also calls setVibrator
        // with the new state.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.switch_vibrate_setting, "field 'mSwitchVibrateSetting' and method 'setVibrator'");
        soundSettingsActivity.mSwitchVibrateSetting = Utils.castView(findRequiredView2, R.id.switch_vibrate_setting, "field 'mSwitchVibrateSetting'", MTSwitch.class);
        this.switchVibrateSettingView = findRequiredView2;
        ((CompoundButton) findRequiredView2).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{compoundButton, new Byte(z ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "0a4bdd121408a5768b1fae2a63be2694", 4611686018427387904L, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{compoundButton, new Byte(z ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "0a4bdd121408a5768b1fae2a63be2694", new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE);
                } else {
                    soundSettingsActivity.setVibrator(z);
                }
            }
        });
        // The vibrator row is a plain LinearLayout, so it uses a click listener rather than a
        // checked-change listener.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.ll_setting_vibrator, "field 'mLlSettingVibrator' and method 'clickVibrator'");
        soundSettingsActivity.mLlSettingVibrator = Utils.castView(findRequiredView3, R.id.ll_setting_vibrator, "field 'mLlSettingVibrator'", LinearLayout.class);
        this.llSettingVibratorView = findRequiredView3;
        // butterknife's DebouncingOnClickListener uses one flag shared by all its instances, so a
        // second click on any debounced view is dropped until the main thread re-enables it.
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, patchRedirect, false, "bd65fddb4147e4da79fc166693b36379", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, patchRedirect, false, "bd65fddb4147e4da79fc166693b36379", new Class[]{View.class}, Void.TYPE);
                } else {
                    // clickVibrator takes no arguments; the clicked view, view2, is only passed to
                    // the redirect check.
                    soundSettingsActivity.clickVibrator();
                }
            }
        });
        // This switch is also cast to MTSwitch but gets a debounced click listener, not a
        // checked-change listener.
        View findRequiredView4 = Utils.findRequiredView(view, R.id.switch_sound_max_setting, "field 'mSwitchSoundMaxSetting' and method 'setSoundMax'");
        soundSettingsActivity.mSwitchSoundMaxSetting = Utils.castView(findRequiredView4, R.id.switch_sound_max_setting, "field 'mSwitchSoundMaxSetting'", MTSwitch.class);
        this.switchSoundMaxSettingView = findRequiredView4;
        // So setSoundMax runs only on taps, not when the activity changes the switch state from
        // code, and it receives no checked value.
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, patchRedirect, false, "a858a4e5eab953f63c548a7f87124d17", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, patchRedirect, false, "a858a4e5eab953f63c548a7f87124d17", new Class[]{View.class}, Void.TYPE);
                } else {
                    soundSettingsActivity.setSoundMax();
                }
            }
        });
        // The volume SeekBar and its row are bound without a listener here; any seek handling has
        // to be attached elsewhere.
        soundSettingsActivity.mLlSwitchSoundMax = Utils.findRequiredViewAsType(view, R.id.ll_switch_sound_max, "field 'mLlSwitchSoundMax'", LinearLayout.class);
        soundSettingsActivity.mSbVolumeSetting = Utils.findRequiredViewAsType(view, R.id.sb_volume_setting, "field 'mSbVolumeSetting'", SeekBar.class);
        soundSettingsActivity.mLlSettingVolume = Utils.findRequiredViewAsType(view, R.id.ll_setting_volume, "field 'mLlSettingVolume'", LinearLayout.class);
        soundSettingsActivity.mTxtLoopSettingOrder = Utils.findRequiredViewAsType(view, R.id.txt_loop_setting_order, "field 'mTxtLoopSettingOrder'", TextView.class);
        // A TextView that is clickable through a debounced listener calling setOrderAutoSound.
        View findRequiredView5 = Utils.findRequiredView(view, R.id.txt_order_sound_auto_setting, "field 'mTxtOrderSoundAutoSetting' and method 'setOrderAutoSound'");
        soundSettingsActivity.mTxtOrderSoundAutoSetting = Utils.castView(findRequiredView5, R.id.txt_order_sound_auto_setting, "field 'mTxtOrderSoundAutoSetting'", TextView.class);
        this.txtOrderSoundAutoSettingView = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, patchRedirect, false, "0e178927e202980f1a191f2ebc40ce16", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, patchRedirect, false, "0e178927e202980f1a191f2ebc40ce16", new Class[]{View.class}, Void.TYPE);
                } else {
                    soundSettingsActivity.setOrderAutoSound();
                }
            }
        });
        // Tapping the order loop row calls setOrderLoop; the text view bound at 127 is stored only
        // as a field.
        View findRequiredView6 = Utils.findRequiredView(view, R.id.ll_loop_setting_order, "field 'mLlLoopSettingOrder' and method 'setOrderLoop'");
        soundSettingsActivity.mLlLoopSettingOrder = Utils.castView(findRequiredView6, R.id.ll_loop_setting_order, "field 'mLlLoopSettingOrder'", LinearLayout.class);
        this.llLoopSettingOrderView = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, patchRedirect, false, "da44a37cf1dbb79db4999c9993ed764a", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, patchRedirect, false, "da44a37cf1dbb79db4999c9993ed764a", new Class[]{View.class}, Void.TYPE);
                } else {
                    soundSettingsActivity.setOrderLoop();
                }
            }
        });
        soundSettingsActivity.mTxtLoopSettingRefund = Utils.findRequiredViewAsType(view, R.id.txt_loop_setting_refund, "field 'mTxtLoopSettingRefund'", TextView.class);
        // Same shape as the order loop row: the text view is bound plain and the enclosing row
        // carries the click listener.
        View findRequiredView7 = Utils.findRequiredView(view, R.id.ll_loop_setting_refund, "field 'mLlLoopSettingRefund' and method 'setRefundLoop'");
        soundSettingsActivity.mLlLoopSettingRefund = Utils.castView(findRequiredView7, R.id.ll_loop_setting_refund, "field 'mLlLoopSettingRefund'", LinearLayout.class);
        this.llLoopSettingRefundView = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, patchRedirect, false, "b48c3acaad4ba032d1b96f6edaccd903", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, patchRedirect, false, "b48c3acaad4ba032d1b96f6edaccd903", new Class[]{View.class}, Void.TYPE);
                } else {
                    soundSettingsActivity.setRefundLoop();
                }
            }
        });
        soundSettingsActivity.mTxtLoopSettingReminder = Utils.findRequiredViewAsType(view, R.id.txt_loop_setting_reminder, "field 'mTxtLoopSettingReminder'", TextView.class);
        // Reminder loop row; calls setReminderLoop on a debounced click.
        View findRequiredView8 = Utils.findRequiredView(view, R.id.ll_loop_setting_reminder, "field 'mLlLoopSettingReminder' and method 'setReminderLoop'");
        soundSettingsActivity.mLlLoopSettingReminder = Utils.castView(findRequiredView8, R.id.ll_loop_setting_reminder, "field 'mLlLoopSettingReminder'", LinearLayout.class);
        this.llLoopSettingReminderView = findRequiredView8;
        findRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, patchRedirect, false, "77e34a4d2c0a883019cd0b5b1d027cd1", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, patchRedirect, false, "77e34a4d2c0a883019cd0b5b1d027cd1", new Class[]{View.class}, Void.TYPE);
                } else {
                    soundSettingsActivity.setReminderLoop();
                }
            }
        });
        // Four text views bound without listeners, one per option row bound below.
        soundSettingsActivity.txtSoundGirl = Utils.findRequiredViewAsType(view, R.id.txt_sound_girl, "field 'txtSoundGirl'", TextView.class);
        soundSettingsActivity.txtSoundYue = Utils.findRequiredViewAsType(view, R.id.txt_sound_yue, "field 'txtSoundYue'", TextView.class);
        soundSettingsActivity.txtSoundYang = Utils.findRequiredViewAsType(view, R.id.txt_sound_yang, "field 'txtSoundYang'", TextView.class);
        soundSettingsActivity.txtSoundZhao = Utils.findRequiredViewAsType(view, R.id.txt_sound_zhao, "field 'txtSoundZhao'", TextView.class);
        // Each of the four option rows forwards its click to its own handler (onClickLlGirl,
        // onClickLlYue, onClickLlYang, onClickLlZhao).
        View findRequiredView9 = Utils.findRequiredView(view, R.id.ll_sound_setting_girl, "field 'llSoundSettingGirl' and method 'onClickLlGirl'");
        soundSettingsActivity.llSoundSettingGirl = Utils.castView(findRequiredView9, R.id.ll_sound_setting_girl, "field 'llSoundSettingGirl'", LinearLayout.class);
        this.llSoundSettingGirlView = findRequiredView9;
        findRequiredView9.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, patchRedirect, false, "2fd9a60e50e60870bb2e989befe8c0c9", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, patchRedirect, false, "2fd9a60e50e60870bb2e989befe8c0c9", new Class[]{View.class}, Void.TYPE);
                } else {
                    soundSettingsActivity.onClickLlGirl();
                }
            }
        });
        // The activity field is named getLlSoundSettingYue; the description string repeats that
        // name, so renaming the field means changing this line and unbind together.
        View findRequiredView10 = Utils.findRequiredView(view, R.id.ll_sound_setting_yue, "field 'getLlSoundSettingYue' and method 'onClickLlYue'");
        soundSettingsActivity.getLlSoundSettingYue = Utils.castView(findRequiredView10, R.id.ll_sound_setting_yue, "field 'getLlSoundSettingYue'", LinearLayout.class);
        this.llSoundSettingYueView = findRequiredView10;
        findRequiredView10.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, patchRedirect, false, "892fc9414c53b6421a06e706438080c1", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, patchRedirect, false, "892fc9414c53b6421a06e706438080c1", new Class[]{View.class}, Void.TYPE);
                } else {
                    soundSettingsActivity.onClickLlYue();
                }
            }
        });
        View findRequiredView11 = Utils.findRequiredView(view, R.id.ll_sound_setting_yang, "field 'getLlSoundSettingYang' and method 'onClickLlYang'");
        soundSettingsActivity.getLlSoundSettingYang = Utils.castView(findRequiredView11, R.id.ll_sound_setting_yang, "field 'getLlSoundSettingYang'", LinearLayout.class);
        this.llSoundSettingYangView = findRequiredView11;
        findRequiredView11.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, patchRedirect, false, "b8708382761a58a832bd2b762394a4b8", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, patchRedirect, false, "b8708382761a58a832bd2b762394a4b8", new Class[]{View.class}, Void.TYPE);
                } else {
                    soundSettingsActivity.onClickLlYang();
                }
            }
        });
        View findRequiredView12 = Utils.findRequiredView(view, R.id.ll_sound_setting_zhao, "field 'getLlSoundSettingZhao' and method 'onClickLlZhao'");
        soundSettingsActivity.getLlSoundSettingZhao = Utils.castView(findRequiredView12, R.id.ll_sound_setting_zhao, "field 'getLlSoundSettingZhao'", LinearLayout.class);
        this.llSoundSettingZhaoView = findRequiredView12;
        findRequiredView12.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, patchRedirect, false, "9dd226735efbcc600f20d356bad4a21c", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, patchRedirect, false, "9dd226735efbcc600f20d356bad4a21c", new Class[]{View.class}, Void.TYPE);
                } else {
                    soundSettingsActivity.onClickLlZhao();
                }
            }
        });
        // Row that forwards clicks to onClickErrandRemind; the divider bound next to it is a
        // separate ImageView with no listener.
        View findRequiredView13 = Utils.findRequiredView(view, R.id.errand_remind_layout, "field 'errandRemindLayout' and method 'onClickErrandRemind'");
        soundSettingsActivity.errandRemindLayout = Utils.castView(findRequiredView13, R.id.errand_remind_layout, "field 'errandRemindLayout'", LinearLayout.class);
        this.errandRemindLayoutView = findRequiredView13;
        findRequiredView13.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, patchRedirect, false, "517c0debce063b4ebee6a4e0b241215d", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, patchRedirect, false, "517c0debce063b4ebee6a4e0b241215d", new Class[]{View.class}, Void.TYPE);
                } else {
                    soundSettingsActivity.onClickErrandRemind();
                }
            }
        });
        // The last two lookups add no listener, so no view fields are kept for them.
        soundSettingsActivity.errandRemindDivider = Utils.findRequiredViewAsType(view, R.id.errand_remind_divider, "field 'errandRemindDivider'", ImageView.class);
        // The id is ll_order_sound_auto_setting, distinct from txt_order_sound_auto_setting bound
        // at 128.
        soundSettingsActivity.orderSoundAutoSetting = Utils.findRequiredViewAsType(view, R.id.ll_order_sound_auto_setting, "field 'orderSoundAutoSetting'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Runs before the redirect check, matching the listeners above.
        Exist.b(Exist.a() ? 1 : 0);
        // The empty arrays describe a method with no arguments.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "093f2c336dd36b45fb6f4b16960d30ce", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "093f2c336dd36b45fb6f4b16960d30ce", new Class[0], Void.TYPE);
            // Returning here leaves the target, the activity's fields and the listeners all in
            // place.
            return;
        }
        // Copied to a local so the field can be cleared before the activity's own fields are
        // nulled.
        SoundSettingsActivity soundSettingsActivity = this.target;
        // A second unbind on the same instance, or one after a redirected constructor, finds
        // target null and throws instead of running.
        if (soundSettingsActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a later unbind call fails even if a step below throws.
        this.target = null;
        // Each field the constructor set is nulled, in the same order as the bindings, so the
        // activity holds no views after unbinding.
        soundSettingsActivity.mSwitchShowSettingGuides = null;
        soundSettingsActivity.mTxtSoundSettingGirl = null;
        soundSettingsActivity.mTxtSoundSettingYue = null;
        soundSettingsActivity.mTvPollingStatus = null;
        soundSettingsActivity.mLlPollingStatus = null;
        soundSettingsActivity.mSwitchVibrateSetting = null;
        soundSettingsActivity.mLlSettingVibrator = null;
        soundSettingsActivity.mSwitchSoundMaxSetting = null;
        soundSettingsActivity.mLlSwitchSoundMax = null;
        soundSettingsActivity.mSbVolumeSetting = null;
        soundSettingsActivity.mLlSettingVolume = null;
        soundSettingsActivity.mTxtLoopSettingOrder = null;
        soundSettingsActivity.mTxtOrderSoundAutoSetting = null;
        soundSettingsActivity.mLlLoopSettingOrder = null;
        soundSettingsActivity.mTxtLoopSettingRefund = null;
        soundSettingsActivity.mLlLoopSettingRefund = null;
        soundSettingsActivity.mTxtLoopSettingReminder = null;
        soundSettingsActivity.mLlLoopSettingReminder = null;
        soundSettingsActivity.txtSoundGirl = null;
        soundSettingsActivity.txtSoundYue = null;
        soundSettingsActivity.txtSoundYang = null;
        soundSettingsActivity.txtSoundZhao = null;
        soundSettingsActivity.llSoundSettingGirl = null;
        soundSettingsActivity.getLlSoundSettingYue = null;
        soundSettingsActivity.getLlSoundSettingYang = null;
        soundSettingsActivity.getLlSoundSettingZhao = null;
        soundSettingsActivity.errandRemindLayout = null;
        soundSettingsActivity.errandRemindDivider = null;
        soundSettingsActivity.orderSoundAutoSetting = null;
        ((CompoundButton) this.switchShowSettingGuidesView).setOnCheckedChangeListener(null);
        // The preceding line passes null to remove the checked-change listener. It casts to
        // CompoundButton just as the binding did, and the reference is dropped only after
        // detaching.
        this.switchShowSettingGuidesView = null;
        ((CompoundButton) this.switchVibrateSettingView).setOnCheckedChangeListener(null);
        this.switchVibrateSettingView = null;
        // Click listeners are removed from each stored view before its reference is dropped, so no
        // view keeps a listener that captured the activity.
        this.llSettingVibratorView.setOnClickListener(null);
        this.llSettingVibratorView = null;
        this.switchSoundMaxSettingView.setOnClickListener(null);
        this.switchSoundMaxSettingView = null;
        this.txtOrderSoundAutoSettingView.setOnClickListener(null);
        this.txtOrderSoundAutoSettingView = null;
        this.llLoopSettingOrderView.setOnClickListener(null);
        this.llLoopSettingOrderView = null;
        this.llLoopSettingRefundView.setOnClickListener(null);
        this.llLoopSettingRefundView = null;
        this.llLoopSettingReminderView.setOnClickListener(null);
        this.llLoopSettingReminderView = null;
        this.llSoundSettingGirlView.setOnClickListener(null);
        this.llSoundSettingGirlView = null;
        this.llSoundSettingYueView.setOnClickListener(null);
        this.llSoundSettingYueView = null;
        this.llSoundSettingYangView.setOnClickListener(null);
        this.llSoundSettingYangView = null;
        this.llSoundSettingZhaoView.setOnClickListener(null);
        this.llSoundSettingZhaoView = null;
        this.errandRemindLayoutView.setOnClickListener(null);
        // After this line every view field is null and target is null, so this object no longer
        // refers to the activity or any of its views.
        this.errandRemindLayoutView = null;
    }
}
