/*
 * Reacts to a quiet music stream. At or below 20% of maximum volume it follows the choice saved in
 * SoundSettings: it raises the volume to maximum, asks the user in a dialog, or only reports. The
 * dialog must pass three gates on the UI thread: an automated-test switch, the static dialogShown
 * flag that stops a second copy, and DailyShowLimiter under a per-account key (three a day, more
 * than two hours apart). Each button saves a new choice into SoundSettings, which steers the next
 * check, and each show is recorded once the dialog appears.
 */
package com.sankuai.wme.media;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.shangou.roodesign.widgets.button.BRooButton;
import com.sankuai.shangou.roodesign.widgets.dialog.DialogBuilder;
import com.sankuai.waimai.gallery.util.GalleryPermissionUtil;
import com.sankuai.wme.baseui.alert_manager.AlertDialogWrapper;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.sound.SoundManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.AutomatedTestUtils;

public final class MuteAlertDialogUtils {

    public static final String TAG = "MuteAlertDialogUtils";
    /**
     * Page id sent with every Ocean click and view event raised by the dialog.
     */
    public static final String CHANNEL_ID = "c_waimai_e_9qy84fu2";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * True from the moment the dialog is shown until a button or the dismiss listener resets it;
     * it is read on the UI thread to keep a second dialog from opening.
     */
    public static boolean dialogShown = false;

    static {
        Paladin.record(4202803522320816038L);
    }

    /**
     * Returns the value just stored, so it can be used inline.
     */
    public static boolean setDialogShown(boolean _dialogShown) {
        dialogShown = _dialogShown;
        return dialogShown;
    }

    public static boolean isDialogShown() {
        return dialogShown;
    }

    /**
     * 检查当前是否应该显示静音弹窗提示
     *
     * @return boolean true: 需要提示，false: 无需提示
     */
    public static boolean shouldShowDialog() {
        // When PatchProxy reports a redirect through changeQuickRedirect, that redirect's result
        // is returned instead; most later methods open with the same guard.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "2a45dd15bf27bd3b9ffb3ce7b1826ca1", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "2a45dd15bf27bd3b9ffb3ce7b1826ca1");
        }

        // Without an account there is no per-account key; returning here also keeps buildDialogKey
        // from producing a key that ends in "null".
        if (PoiLicenseHelper.getAccountId() == null) {
            return false;
        }

        // Allows at most 3 shows a day, each more than 2 * 60 * 60 * 1000 = 7,200,000 ms after the
        // last one.
        return DailyShowLimiter.shouldShow(buildDialogKey(), 3, 2 * 60 * 60 * 1000);
    }

    /**
     * Same key as the check above, so recordShow counts against the same quota.
     */
    public static String getDialogKey() {
        return buildDialogKey();
    }

    public static void showMuteDialog(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "81cd4f05271aa5806c0f2652bcc0bab0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "81cd4f05271aa5806c0f2652bcc0bab0");
            return;
        }
        // The caller's activity is used for the permission check and the dialog; checkMuteVolume
        // passes null instead.
        handleMuteVolume(activity);
    }

    /**
     * 检查系统静音并进行处理。
     * <p>
     * 它会读取当前的静音播放策略，
     * 并相应地处理，例如：取消静音、弹窗询问用户或仅上报埋点。
     * </p>
     *
     * @param activity 用于弹窗询问的Activity，可以为null
     */
    private static void handleMuteVolume(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "1061e213c38628d7d97c1ccfb495d40c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "1061e213c38628d7d97c1ccfb495d40c");
            return;
        }

        try {
            // The AudioManager comes from the application context, so this works even when
            // activity is null.
            Context context = AppEnv.getAppContext();
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager == null) {
                return;
            }
            // Read as a double so the ratio below is floating-point. Volume 3 of 15 gives 0.2 and
            // is handled; 4 of 15 gives about 0.27 and nothing happens. If both are 0, 0.0 / 0 is
            // NaN and the test below is false.
            double volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            double volumeRatio = volume / maxVolume;
            AppLogger.logInfo(TAG, "handleMuteImpl: " + "volume=" + volume + " maxVolume= " + maxVolume + " volumeRatio=" + volumeRatio);
            // 仅当音量不高于20%时，才进行处理
            if (volumeRatio <= 0.2) {
                // An unset preference reads as SETTING_ASK_NEXT_TIME, so the dialog branch runs
                // until the user picks something; any other stored value falls to default and does
                // nothing.
                switch (SoundSettings.getAutoTurnOnSound()) {
                    case SoundSettings.SETTING_TURN_ON:
                        try {
                            // The volume is raised only when checkPermission(activity) returns
                            // true; otherwise this branch neither changes anything nor reports.
                            if (GalleryPermissionUtil.checkPermission(activity)) {
                                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                                        audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
                                        AudioManager.FLAG_VIBRATE);

                                ChainMonitorManager2.reportNormal(new ChainCompleteReportInfo(
                                        "business_order",
                                        "order_ring_while_phone_mute",
                                        "MAX_VOLUME_WHILE_ORDER_RING", ""));
                            }
                        } catch (Exception e) {
                            // A failure here is logged and reported with its message, and does not
                            // reach the outer catch.
                            AppLogger.logThrowableWithTag(e);
                            final ChainCompleteReportInfo reportInfo = new ChainCompleteReportInfo(
                                    "business_order",
                                    "order_ring_while_phone_mute",
                                    "MAX_VOLUME_EXCEPTION_WHILE_ORDER_RING", e.toString());
                            ChainMonitorManager2.reportException(reportInfo);
                        }
                        break;

                    case SoundSettings.SETTING_ASK_NEXT_TIME:
                        // With no activity passed in, the tracker's current activity is used; if
                        // that is also null, the method returns without a report or a dialog.
                        if (activity == null) {
                            activity = ActivityStackTracker.getCurrentActivityIfIncluded();
                            if (activity == null) {
                                return;
                            }
                        }

                        // Reported before the dialog is queued, so it is sent even when the gates
                        // in showAskTurnOnSoundDialog later suppress the dialog.
                        final ChainCompleteReportInfo reportInfo = new ChainCompleteReportInfo(
                                "business_order",
                                "order_ring_while_phone_mute",
                                "ASK_DIALOG_SHOW_WHILE_ORDER_RING", "dialogActivity= " + activity.getClass());
                        ChainMonitorManager2.reportException(reportInfo);
                        showAskTurnOnSoundDialog(activity);
                        break;

                    // The volume is left as it is; the event is only reported.
                    case SoundSettings.SETTING_DO_NOT_TURN_ON:
                        final ChainCompleteReportInfo exceptionReport = new ChainCompleteReportInfo(
                                "business_order",
                                "order_ring_while_phone_mute",
                                "STAY_MUTE_WHILE_ORDER_RING", "");
                        ChainMonitorManager2.reportException(exceptionReport);
                        break;

                    default:
                }
            }
        } catch (Exception e) {
            // Any other failure is logged and reported to MonitorManager2, so the method does not
            // throw to its caller.
            AppLogger.logThrowableWithTag(e);
            MonitorManager2.getInstance().reportException(e, null);
        }
    }

    /**
     * 检查系统静音状态并进行相应处理
     */
    public static void checkMuteVolume() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9a4cd4bf4c52a5568b9eaeb27941555f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9a4cd4bf4c52a5568b9eaeb27941555f");
            return;
        }

        // Entry point with no activity; the ask branch then falls back to ActivityStackTracker.
        handleMuteVolume(null);
    }

    private static void showAskTurnOnSoundDialog(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "74ef230dfcbe0487186de7988d8565c1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "74ef230dfcbe0487186de7988d8565c1");
            return;
        }

        // No dialog is posted for a null or finishing activity.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The checks inside run when the UI thread executes this, not when it is posted, so a
        // dialog shown in between is still seen.
        activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                if (AutomatedTestUtils.isCloseDialogEnabled()) {
                    return;
                }
                // dialogShown stops a second dialog; shouldShowDialog applies the account and
                // DailyShowLimiter gates.
                if (isDialogShown() || !shouldShowDialog()) {
                    return;
                }

                // Wrapping the activity applies Theme_RooDesign to the dialog.
                DialogBuilder.AlertDialogBuilder builder = new DialogBuilder.AlertDialogBuilder(
                        new ContextThemeWrapper(activity, R.style.Theme_RooDesign));
                builder.setTitle(R.string.turn_on_sound_settings);
                builder.setMessage(R.string.agree_trun_on_sound_while_order_ring);
                View view = LayoutInflater.from(activity).inflate(Paladin.trace(R.layout.dialog_ask_turn_on_sound), null);
                builder.setView(view);
                final BRooButton turnOnSound = (BRooButton) view.findViewById(R.id.turn_on_sound_button);
                final BRooButton askSoundNexttimeButton = (BRooButton) view.findViewById(R.id.ask_sound_next_time_button);
                final BRooButton donotTurnOnSoundButton = (BRooButton) view.findViewById(R.id.donot_turn_on_sound_button);
                // Created before the listeners so each click handler can dismiss it.
                final DialogBuilder dialog = builder.create();
                turnOnSound.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        // The volume is set to maximum whether or not checkPermission passes; only
                        // saving SETTING_TURN_ON and clearing the flag depend on it.
                        SoundManager.setVolumeMax(activity);

                        // Here this is the click listener, not the activity.
                        OceanBuilder.forPageWithIds(this, CHANNEL_ID, "b_waimai_e_vb68jii3_mc").build().click();

                        if (GalleryPermissionUtil.checkPermission(activity)) {
                            SoundSettings.setAutoTurnOnSound(SoundSettings.SETTING_TURN_ON);
                            setDialogShown(false);
                        }
                        dialog.dismiss();
                    }
                });

                askSoundNexttimeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        OceanBuilder.forPageWithIds(this, CHANNEL_ID, "b_waimai_e_58tc7bi5_mc").build().click();
                        // Keeps the prompt mode, so later quiet checks can show the dialog again
                        // within the DailyShowLimiter quota.
                        SoundSettings.setAutoTurnOnSound(SoundSettings.SETTING_ASK_NEXT_TIME);
                        setDialogShown(false);
                        dialog.dismiss();
                    }
                });

                donotTurnOnSoundButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        OceanBuilder.forPageWithIds(this, CHANNEL_ID, "b_waimai_e_zl9pes8f_mc").build().click();
                        // Later quiet checks will only report and leave the volume alone.
                        SoundSettings.setAutoTurnOnSound(SoundSettings.SETTING_DO_NOT_TURN_ON);
                        setDialogShown(false);
                        dialog.dismiss();
                    }
                });

                // The dismiss listener is attached only above JELLY_BEAN; on older releases only
                // the button handlers clear dialogShown.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public final void onDismiss(DialogInterface dialog) {
                            setDialogShown(false);
                        }
                    });
                }
                AlertDialogWrapper.create(activity, dialog).show(1200);
                OceanBuilder.forPageWithIds(this, CHANNEL_ID, "b_waimai_e_e3ggbel2_mv").build().view();

                // The flag is set and the show recorded only after show() is called, so a run that
                // stops early never uses up the daily quota or blocks later dialogs.
                setDialogShown(true);

                // 记录今日展示
                DailyShowLimiter.recordShow(getDialogKey());
            }
        });
    }

    /**
     * 判断静音询问弹窗是否到期可以展示。
     * <p>
     * 该方法委托给 {@link DailyShowLimiter#shouldShow(String, int, long)}
     * 来检查是否满足以下条件：
     * 1. 未达到当日最大展示次数限制
     * 2. 距离上次展示时间已超过最小间隔
     * 3. 用户ID有效
     * </p>
     *
     * @return {@code true} 如果弹窗应该展示，否则 {@code false}
     */
    private static boolean isDialogDue() {
        // Same gates as shouldShowDialog: an account must be present, then DailyShowLimiter allows
        // 3 per day at more than 7,200,000 ms apart.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "2a45dd15bf27bd3b9ffb3ce7b1826ca1", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "2a45dd15bf27bd3b9ffb3ce7b1826ca1");
        }

        // 用户ID为空时不展示
        if (PoiLicenseHelper.getAccountId() == null) {
            return false;
        }

        return DailyShowLimiter.shouldShow(buildDialogKey(), 3, 2 * 60 * 60 * 1000);
    }

    /**
     * 构建当前场景的唯一SP key，融入用户ID。
     *
     * @return 对应用户当前场景的SP key
     */
    private static String buildDialogKey() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "a62fbc98036ed93ac359e7e19e9fb0e2", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "a62fbc98036ed93ac359e7e19e9fb0e2");
        }
        // One key per account, so each account has its own count and interval.
        return "SHOW_MUTE_DIALOG_" + PoiLicenseHelper.getAccountId();
    }
}
