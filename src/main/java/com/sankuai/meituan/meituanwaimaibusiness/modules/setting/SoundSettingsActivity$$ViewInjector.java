/*
 * Copies the views of SoundSettingsActivity's inflated layout into its public fields and connects
 * each tappable row or switch to the matching handler method on that activity; reset clears all
 * those fields again. inject runs from ButterKnife.inject(this) in the activity's onCreate, after
 * setContentView, so every lookup searches the current layout. Each static method and each
 * listener callback first asks PatchProxy whether changeQuickRedirect redirects it; if so, the
 * call goes to PatchProxy.accessDispatch and the ordinary body is skipped. The listeners capture
 * the final target, so every later tap calls into the activity that was injected.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.setting;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.widget.MTSwitch;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

/**
 * 声音设置
 * 
 */
public class SoundSettingsActivity$$ViewInjector {

    /**
     * Redirect hook used by the PatchProxy checks of the static methods and the constructor; each
     * anonymous listener below declares its own hook of the same type.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The class is only used through its static members, so the constructor does nothing beyond
     * the PatchProxy check.
     */
    public SoundSettingsActivity$$ViewInjector() {
        // The constructor passes this as the receiver with isStatic false, while inject and reset
        // pass null and true.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4ce68d7d28a3fdd374a180a8c8a55dae", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4ce68d7d28a3fdd374a180a8c8a55dae", new Class[0], Void.TYPE);
        }
    }

    /**
     * Binds each view under source in a fixed order: look the id up, cast it into the target
     * field, and, for views with a handler, attach a listener that forwards to that method.
     * findRequiredView fails with ButterKnife's error, quoting the description string, when an id
     * is missing, so fields after the missing view are never assigned.
     */
    public static void inject(ButterKnife.Finder finder, final SoundSettingsActivity target, Object source) {
        Exist.b(Exist.a() ? 1 : 0);
        // The argument array and the Class array describe the same three parameters in the same
        // order, so a redirected call sees the original finder, target and source.
        if (PatchProxy.isSupport(new Object[] { finder, target, source }, null, changeQuickRedirect, true, "f02cfeec7e23aa1921fdddab2e038488", 4611686018427387904L, new Class[] { ButterKnife.Finder.class, SoundSettingsActivity.class, Object.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { finder, target, source }, null, changeQuickRedirect, true, "f02cfeec7e23aa1921fdddab2e038488", new Class[] { ButterKnife.Finder.class, SoundSettingsActivity.class, Object.class }, Void.TYPE);
        } else {
            // One local is reused for every view that both fills a field and gets a listener, so
            // the field and the listener always refer to the same object.
            View view;
            // The third argument is only text for the error message; it names both the field and
            // the method bound to this id.
            view = finder.findRequiredView(source, R.id.switch_show_setting_guides, "field 'mSwitchShowSettingGuides' and method 'switchShowSettingGuides'");
            // The cast requires the layout's view to be an MTSwitch, and the next statement also
            // requires it to be a CompoundButton, because it attaches a checked-change listener.
            target.mSwitchShowSettingGuides = (MTSwitch) view;
            ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                // Each anonymous listener has its own static redirect hook, separate from the
                // outer class's hook.
                public static ChangeQuickRedirect changeQuickRedirect;

                // Listener methods are final, so a redirect can only change behaviour through the
                // PatchProxy check and not through a subclass.
                @Override
                public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    Exist.b(Exist.a() ? 1 : 0);
                    // isChecked is boxed as a Byte of 1 or 0 to fit into the Object array, while
                    // the Class array still records the parameter as boolean.
                    if (PatchProxy.isSupport(new Object[] { buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, "4790c1a783c2f6b902ac2f175dfbc877", 4611686018427387904L, new Class[] { CompoundButton.class, Boolean.TYPE }, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[] { buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, "4790c1a783c2f6b902ac2f175dfbc877", new Class[] { CompoundButton.class, Boolean.TYPE }, Void.TYPE);
                    } else {
                        // Runs on every checked-state change of the switch, including one caused
                        // by setChecked in code, which is why switchShowSettingGuides compares the
                        // value with the stored one before writing.
                        target.switchShowSettingGuides(isChecked);
                    }
                }
            });
            // Plain bindings with no listener; each cast must match the widget type declared in
            // the layout.
            target.mTxtSoundSettingGirl = (TextView) finder.findRequiredView(source, R.id.txt_sound_setting_girl, "field 'mTxtSoundSettingGirl'");
            target.mTxtSoundSettingYue = (TextView) finder.findRequiredView(source, R.id.txt_sound_setting_yue, "field 'mTxtSoundSettingYue'");
            target.mTvPollingStatus = (TextView) finder.findRequiredView(source, R.id.tv_polling_status, "field 'mTvPollingStatus'");
            target.mLlPollingStatus = (LinearLayout) finder.findRequiredView(source, R.id.ll_polling_status, "field 'mLlPollingStatus'");
            // The vibration switch is wired through checked-change, so setVibrator receives the
            // new state as its argument.
            view = finder.findRequiredView(source, R.id.switch_vibrate_setting, "field 'mSwitchVibrateSetting' and method 'setVibrator'");
            target.mSwitchVibrateSetting = (MTSwitch) view;
            ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[] { buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, "0d07598980316b088cd41fcef5973197", 4611686018427387904L, new Class[] { CompoundButton.class, Boolean.TYPE }, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[] { buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, "0d07598980316b088cd41fcef5973197", new Class[] { CompoundButton.class, Boolean.TYPE }, Void.TYPE);
                    } else {
                        // Also reached when clickVibrator toggles the switch by performClick,
                        // because that toggle changes the checked state.
                        target.setVibrator(isChecked);
                    }
                }
            });
            // The whole vibration row is clickable as well; its handler forwards the tap to the
            // switch, which then reaches setVibrator through the listener above.
            view = finder.findRequiredView(source, R.id.ll_setting_vibrator, "field 'mLlSettingVibrator' and method 'clickVibrator'");
            target.mLlSettingVibrator = (LinearLayout) view;
            // Row clicks use a plain OnClickListener, so the handler gets no state and reads
            // whatever it needs from the activity.
            view.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[] { v }, this, changeQuickRedirect, false, "2251241244e5edb6cb028f9e249d30d6", 4611686018427387904L, new Class[] { View.class }, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[] { v }, this, changeQuickRedirect, false, "2251241244e5edb6cb028f9e249d30d6", new Class[] { View.class }, Void.TYPE);
                    } else {
                        target.clickVibrator();
                    }
                }
            });
            // Unlike the vibration switch, the max-sound switch is bound with an OnClickListener,
            // so setSoundMax takes no argument and reads isChecked itself; setChecked in code does
            // not call it.
            view = finder.findRequiredView(source, R.id.switch_sound_max_setting, "field 'mSwitchSoundMaxSetting' and method 'setSoundMax'");
            target.mSwitchSoundMaxSetting = (MTSwitch) view;
            view.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[] { v }, this, changeQuickRedirect, false, "c47641fff238b81ea69f73b19463dd7a", 4611686018427387904L, new Class[] { View.class }, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[] { v }, this, changeQuickRedirect, false, "c47641fff238b81ea69f73b19463dd7a", new Class[] { View.class }, Void.TYPE);
                    } else {
                        // By the time this runs the tap has already toggled the switch, so
                        // isChecked inside setSoundMax holds the new state.
                        target.setSoundMax();
                    }
                }
            });
            // These three views are only read or written by the activity (volume bar, wrapper
            // rows); they get no listener here.
            target.mLlSwitchSoundMax = (LinearLayout) finder.findRequiredView(source, R.id.ll_switch_sound_max, "field 'mLlSwitchSoundMax'");
            target.mSbVolumeSetting = (SeekBar) finder.findRequiredView(source, R.id.sb_volume_setting, "field 'mSbVolumeSetting'");
            target.mLlSettingVolume = (LinearLayout) finder.findRequiredView(source, R.id.ll_setting_volume, "field 'mLlSettingVolume'");
            target.mTxtLoopSettingOrder = (TextView) finder.findRequiredView(source, R.id.txt_loop_setting_order, "field 'mTxtLoopSettingOrder'");
            // The order, refund and reminder loop rows each open the same frequency dialog through
            // their own handler, which differs only in the sound type passed.
            view = finder.findRequiredView(source, R.id.ll_loop_setting_order, "field 'mLlLoopSettingOrder' and method 'setOrderLoop'");
            target.mLlLoopSettingOrder = (LinearLayout) view;
            view.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[] { v }, this, changeQuickRedirect, false, "a4e978ba2bfa70595d6725571feaf7f4", 4611686018427387904L, new Class[] { View.class }, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[] { v }, this, changeQuickRedirect, false, "a4e978ba2bfa70595d6725571feaf7f4", new Class[] { View.class }, Void.TYPE);
                    } else {
                        target.setOrderLoop();
                    }
                }
            });
            // Text view and row are bound as a pair for each loop type; the activity writes the
            // current frequency label into the text view.
            target.mTxtLoopSettingRefund = (TextView) finder.findRequiredView(source, R.id.txt_loop_setting_refund, "field 'mTxtLoopSettingRefund'");
            view = finder.findRequiredView(source, R.id.ll_loop_setting_refund, "field 'mLlLoopSettingRefund' and method 'setRefundLoop'");
            target.mLlLoopSettingRefund = (LinearLayout) view;
            view.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[] { v }, this, changeQuickRedirect, false, "624f6c5d8ed021ac92079a97a7f8e241", 4611686018427387904L, new Class[] { View.class }, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[] { v }, this, changeQuickRedirect, false, "624f6c5d8ed021ac92079a97a7f8e241", new Class[] { View.class }, Void.TYPE);
                    } else {
                        target.setRefundLoop();
                    }
                }
            });
            // Same text-and-row pairing for the reminder loop setting.
            target.mTxtLoopSettingReminder = (TextView) finder.findRequiredView(source, R.id.txt_loop_setting_reminder, "field 'mTxtLoopSettingReminder'");
            view = finder.findRequiredView(source, R.id.ll_loop_setting_reminder, "field 'mLlLoopSettingReminder' and method 'setReminderLoop'");
            target.mLlLoopSettingReminder = (LinearLayout) view;
            view.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[] { v }, this, changeQuickRedirect, false, "e4b70154e9b5bd43bf8b790c3b9af12f", 4611686018427387904L, new Class[] { View.class }, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[] { v }, this, changeQuickRedirect, false, "e4b70154e9b5bd43bf8b790c3b9af12f", new Class[] { View.class }, Void.TYPE);
                    } else {
                        target.setReminderLoop();
                    }
                }
            });
            // The four txtSound views carry the check-mark drawables that setTxtViewState switches
            // on and off.
            target.txtSoundGirl = (TextView) finder.findRequiredView(source, R.id.txt_sound_girl, "field 'txtSoundGirl'");
            target.txtSoundYue = (TextView) finder.findRequiredView(source, R.id.txt_sound_yue, "field 'txtSoundYue'");
            target.txtSoundYang = (TextView) finder.findRequiredView(source, R.id.txt_sound_yang, "field 'txtSoundYang'");
            target.txtSoundZhao = (TextView) finder.findRequiredView(source, R.id.txt_sound_zhao, "field 'txtSoundZhao'");
            // The four bell rows each open the audition screen with a different bell number, 1 for
            // the girl row through 4 for the zhao row, via the handlers named here.
            view = finder.findRequiredView(source, R.id.ll_sound_setting_girl, "field 'llSoundSettingGirl' and method 'onClickLlGirl'");
            target.llSoundSettingGirl = (LinearLayout) view;
            view.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[] { v }, this, changeQuickRedirect, false, "cc1047271b72833394ef1168d448bbbf", 4611686018427387904L, new Class[] { View.class }, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[] { v }, this, changeQuickRedirect, false, "cc1047271b72833394ef1168d448bbbf", new Class[] { View.class }, Void.TYPE);
                    } else {
                        target.onClickLlGirl();
                    }
                }
            });
            // These fields are named getLlSoundSetting... in the activity and in the description
            // string; they are plain fields, not getter methods.
            view = finder.findRequiredView(source, R.id.ll_sound_setting_yue, "field 'getLlSoundSettingYue' and method 'onClickLlYue'");
            target.getLlSoundSettingYue = (LinearLayout) view;
            view.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[] { v }, this, changeQuickRedirect, false, "2257351f0e546c0ff8be7e0db42f72d3", 4611686018427387904L, new Class[] { View.class }, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[] { v }, this, changeQuickRedirect, false, "2257351f0e546c0ff8be7e0db42f72d3", new Class[] { View.class }, Void.TYPE);
                    } else {
                        target.onClickLlYue();
                    }
                }
            });
            // Same pattern as the yue row, with its own handler.
            view = finder.findRequiredView(source, R.id.ll_sound_setting_yang, "field 'getLlSoundSettingYang' and method 'onClickLlYang'");
            target.getLlSoundSettingYang = (LinearLayout) view;
            view.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[] { v }, this, changeQuickRedirect, false, "01b8558ab4a4ef71fe62e8a1c1fef0d5", 4611686018427387904L, new Class[] { View.class }, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[] { v }, this, changeQuickRedirect, false, "01b8558ab4a4ef71fe62e8a1c1fef0d5", new Class[] { View.class }, Void.TYPE);
                    } else {
                        target.onClickLlYang();
                    }
                }
            });
            // Last binding; after this every field listed in reset has been assigned.
            view = finder.findRequiredView(source, R.id.ll_sound_setting_zhao, "field 'getLlSoundSettingZhao' and method 'onClickLlZhao'");
            target.getLlSoundSettingZhao = (LinearLayout) view;
            view.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[] { v }, this, changeQuickRedirect, false, "a6c65e7b55cfc729411c26e87b92f362", 4611686018427387904L, new Class[] { View.class }, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[] { v }, this, changeQuickRedirect, false, "a6c65e7b55cfc729411c26e87b92f362", new Class[] { View.class }, Void.TYPE);
                    } else {
                        // Each bell handler starts the audition screen for a result, so the chosen
                        // bell only shows up when onActivityResult runs.
                        target.onClickLlZhao();
                    }
                }
            });
        }
    }

    /**
     * Nulls every field that inject assigned so the activity no longer holds the views; the
     * listeners set on the views are not detached here.
     */
    public static void reset(SoundSettingsActivity target) {
        Exist.b(Exist.a() ? 1 : 0);
        // Same redirect check as inject, with the activity as the only argument.
        if (PatchProxy.isSupport(new Object[] { target }, null, changeQuickRedirect, true, "839bc541562f5108556e734110a269db", 4611686018427387904L, new Class[] { SoundSettingsActivity.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { target }, null, changeQuickRedirect, true, "839bc541562f5108556e734110a269db", new Class[] { SoundSettingsActivity.class }, Void.TYPE);
        } else {
            // This list has to stay in step with inject: a field bound there needs a matching null
            // assignment here.
            target.mSwitchShowSettingGuides = null;
            target.mTxtSoundSettingGirl = null;
            target.mTxtSoundSettingYue = null;
            target.mTvPollingStatus = null;
            target.mLlPollingStatus = null;
            target.mSwitchVibrateSetting = null;
            target.mLlSettingVibrator = null;
            target.mSwitchSoundMaxSetting = null;
            target.mLlSwitchSoundMax = null;
            target.mSbVolumeSetting = null;
            target.mLlSettingVolume = null;
            target.mTxtLoopSettingOrder = null;
            target.mLlLoopSettingOrder = null;
            target.mTxtLoopSettingRefund = null;
            target.mLlLoopSettingRefund = null;
            target.mTxtLoopSettingReminder = null;
            target.mLlLoopSettingReminder = null;
            target.txtSoundGirl = null;
            target.txtSoundYue = null;
            target.txtSoundYang = null;
            target.txtSoundZhao = null;
            target.llSoundSettingGirl = null;
            target.getLlSoundSettingYue = null;
            target.getLlSoundSettingYang = null;
            target.getLlSoundSettingZhao = null;
        }
    }
}
