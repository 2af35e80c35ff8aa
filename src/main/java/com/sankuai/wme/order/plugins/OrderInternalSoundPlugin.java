/*
 * Bridges a Flutter method channel to the app's sound, vibration and notification settings. Both
 * registration paths, registerWith and onAttachedToEngine, create the channel and route its calls
 * to onMethodCall. onMethodCall switches on the method name and answers through the Result it is
 * given. Activity-dependent actions read the activity from the binding kept by the ActivityAware
 * callbacks. A sound audition is answered later: startAudition registers a listener whose first
 * playback event sends the answer, and audioCallback holds that listener until a cancel, a new
 * audition or an engine detach removes it.
 */
package com.sankuai.wme.order.plugins;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.gallery.util.GalleryPermissionUtil;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.flutter.IFlutterPlugin;
import com.sankuai.wme.meapi.sound.SoundProvider;
import com.sankuai.wme.media.MediaService;
import com.sankuai.wme.sound.SoundManager;
import com.sankuai.wme.sound.SoundManager2;
import com.sankuai.wme.sound.SoundNames;
import com.sankuai.wme.utils.AppLogger;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

public class OrderInternalSoundPlugin implements IFlutterPlugin, ActivityAware,
        MethodChannel.MethodCallHandler{

    /**
     * Both registration paths use this name, so the Dart side must open a channel with the same
     * name to reach onMethodCall.
     */
    public static final String CHANNEL_NAME = "com.wme.order.sound/plugin";

    /**
     * Static hook that PatchProxy reads at the top of startAudition.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public PluginRegistry.Registrar registrar;

    /**
     * The attach and reattach callbacks set this, and both detach callbacks clear it; getActivity
     * reads it on every call.
     */
    public ActivityPluginBinding activityBinding;
    /**
     * Replaced on each registration, and cleared together with its handler on engine detach.
     */
    public MethodChannel methodChannel;

    /**
     * Listener of the pending audition, or null. startAudition clears it before adding a new one,
     * so this plugin keeps at most one listener registered.
     */
    public MediaService.MediaPlaybackListener audioCallback;
    /**
     * String answers sent back over the channel; only the audition listener uses the stop value.
     */
    public static String resultSuccess = "success";
    public static String resultFail = "fail";
    public static String resultStop = "stop";

    static {
        Paladin.record(-5302049016655095910L);
    }

    /**
     * Older embedding path: it keeps the registrar and sets up the same channel and handler as
     * onAttachedToEngine.
     */
    @Override
    public final void registerWith(PluginRegistry.Registrar registrar){
        this.registrar = registrar;
        methodChannel = new MethodChannel(registrar.messenger(),CHANNEL_NAME);
        methodChannel.setMethodCallHandler(this);
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        methodChannel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL_NAME);
        methodChannel.setMethodCallHandler(this);
    }

    /**
     * Unhooks the handler before dropping the channel, so later calls no longer reach this
     * instance. It then removes any audition listener from SoundManager.
     */
    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        if(methodChannel != null) {
            methodChannel.setMethodCallHandler(null);
            methodChannel = null;
        }
        clearAudioCallback();
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        String methodName = call.method;
        // Fetched once for the whole switch and may be null; only setAutoOpenVolume and
        // goNotificationPage check it.
        Activity activity = getActivity();
        switch (methodName) {
            // 无声自动打开相关配置
            case "setAutoOpenVolume":
                if (activity == null) {
                    result.success(resultFail);
                    return;
                }
                // A non-zero type is stored as it is. Type 0 first raises the volume to maximum
                // and is stored only when the permission check passes. For example, type 2 stores
                // 2, while type 0 without the permission maxes the volume and keeps the previous
                // setting.
                if (call.hasArgument("autoOpenType")) {
                    int autoOpenType = (int) call.argument("autoOpenType");
                    if (autoOpenType != 0) {
                        SoundManager.setAutoTurnOnSoundSetting(autoOpenType);
                    }
                    if (autoOpenType == 0) {
                        SoundManager.setVolumeMax(activity);
                        if (GalleryPermissionUtil.hasPermission(activity)) {
                            SoundManager.setAutoTurnOnSoundSetting(0);
                        }
                    }
                }
                result.success(resultSuccess);
                break;
            case "getAutoOpenVolume":
                int autoOpenVolume = SoundManager.getAutoTurnOnSoundSetting();
                result.success(autoOpenVolume);
                break;
            case "cancelSoundAudition":
                // Stops playback first, then drops the audition listener, and answers this call
                // itself.
                SoundManager.stopSound(400);
                clearAudioCallback();
                result.success(resultSuccess);
                break;
            case "soundAudition":
                if (call.hasArgument("soundName")) {
                    String soundName = (String) call.argument("soundName");
                    int soundId = SoundNames.getSoundId(soundName);
                    // An id of 0 means the name is not known, so the call is answered at once and
                    // nothing plays.
                    if (soundId == 0) {
                        result.success(resultSuccess);
                        break;
                    }
                    // The Result is handed to the listener rather than answered here. Registering
                    // before playback starts keeps the listener from missing an early end event.
                    startAudition(result);

                    String ttsContent = (String) call.argument("ttsContent");
                    // Non-empty ttsContent selects the overload that also takes the text; both
                    // overloads get the groupCode of the current style.
                    if (!TextUtils.isEmpty(ttsContent)) {
                        SoundManager.playSoundWithCount(
                                soundId,
                                SoundManager2.getInstance().getCurrentStyle().groupCode,
                                ttsContent);
                    } else {
                        SoundManager.playSoundWithCount(soundId, SoundManager2.getInstance().getCurrentStyle().groupCode);
                    }
                }
                break;
            case "setSoundPlayCountDefault":
                // Only stops every sound through SoundProvider; no count is touched here.
                SoundProvider.getSound().stopAll();
                result.success(resultSuccess);
                break;
            case "getVibrationStatus":
                boolean isVibrationOpen = SoundManager.isNotificationVibratorOn();
                result.success(isVibrationOpen);
                break;
            case "setVibrationOpen":
                if (!call.hasArgument("open")) {
                    return;
                }
                boolean isVibrationOpen2 = (boolean) call.argument("open");
                // Writes the setting only when it differs from the current state.
                if (SoundManager.isNotificationVibratorOn() != isVibrationOpen2) {
                    SoundManager.setNotificationVibrator(isVibrationOpen2);
                }
                result.success(resultSuccess);
                break;
            case "setSoundSeriesName":
                if (!call.hasArgument("seriesName")) {
                    return;
                }
                // seriesName carries an int sound type. A failed cast or setter error is logged,
                // and the call is still answered with success.
                try {
                    int soundType = (int) call.argument("seriesName");
                    SoundManager.setSoundType(soundType);
                } catch (Exception e) {
                    AppLogger.logThrowableWithTag(e);
                }
                result.success(resultSuccess);
                break;
            case "getSoundSeriesName":
                // Same groupCode that auditions pass to playSoundWithCount.
                result.success(SoundManager2.getInstance().getCurrentStyle().groupCode);
                break;
            case "getSoundPlayCount":
                if (call.hasArgument("soundName")) {
                    String soundName = (String) call.argument("soundName");
                    // Answers with SoundProvider's loop count for the given name.
                    int count = SoundProvider.getSound().getLoopTimes(soundName);
                    result.success(count);
                }
                break;
            case "setSoundPlayCount":
                if (!call.hasArgument("soundName") || !call.hasArgument("playCount")) {
                    return;
                }
                String soundName = (String) call.argument("soundName");
                int playCount = (int) call.argument("playCount");
                // Hands the name and count to SoundProvider's play.
                SoundProvider.getSound().play(soundName, playCount);
                result.success(resultSuccess);
                break;
            case "goNotificationPage":
                if (activity != null) {
                    try {
                        Intent localIntent = new Intent();
                        // API 26 and up uses the public notification-settings action with the
                        // package extra. API 21 to 25 uses the same action string with the
                        // app_package and app_uid extras. Earlier versions open the app details
                        // page through a package URI.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            localIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                            localIntent.putExtra(Settings.EXTRA_APP_PACKAGE, AppEnv.getApplication().getPackageName());
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                            localIntent.putExtra("app_package", AppEnv.getApplication().getPackageName());
                            localIntent.putExtra("app_uid", AppEnv.getApplication().getApplicationInfo().uid);
                        } else {
                            localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            localIntent.setData(Uri.fromParts("package", AppEnv.getApplication().getPackageName(), null));
                        }
                        activity.startActivity(localIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                result.success(resultSuccess);

            // The goNotificationPage case has no break and falls through to here, and this case
            // only breaks.
            default:
                break;
        }
    }

    /**
     * If PatchProxy reports support, the call is dispatched there and the rest of the body does
     * not run. Otherwise, any earlier listener is removed and a new one that answers result
     * exactly once is added to SoundManager.
     */
    private void startAudition(@NonNull MethodChannel.Result result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "a8361092f90393ad57a7f74e1a6621c4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "a8361092f90393ad57a7f74e1a6621c4");
            return;
        }
        clearAudioCallback();
        // The first outcome answers the Result with success, fail or stop.
        audioCallback = new MediaService.MediaPlaybackListener() {
            // The listener cannot leave MediaService from inside its own callback, so it stays
            // registered (and in audioCallback) until the next audition or detach removes it.
            // Events of other sounds reach it meanwhile and must not answer again.
            private boolean answered;

            private void answer(Object value) {
                if (!answered) {
                    answered = true;
                    result.success(value);
                }
            }

            @Override
            public boolean onComplete(int soundId) {
                answer(resultSuccess);
                return true;
            }

            @Override
            public boolean onError(int soundId, String msg) {
                answer(resultFail);
                return true;
            }

            // Start events send no answer; only complete, error or stop answer the call.
            @Override
            public void onStart(int i) {

            }

            @Override
            public boolean onStop(int soundId) {
                answer(resultStop);
                return true;
            }
        };
        SoundManager.addPlayListener(audioCallback);
    }

    /**
     * Passes the current field to removePlayListener, even when it is null, and then clears it.
     * After this, the plugin no longer refers to the old listener.
     */
    private void clearAudioCallback() {
        SoundManager.removePlayListener(audioCallback);
        audioCallback = null;
    }

    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        activityBinding = binding;
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        // A config-change detach clears the binding just like a full detach. Calls that arrive
        // before the reattach see no activity.
        activityBinding = null;
    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
        activityBinding = binding;
    }

    @Override
    public void onDetachedFromActivity() {
        activityBinding = null;
    }


    /**
     * Returns null whenever no activity binding is held.
     */
    private Activity getActivity() {
        if (activityBinding != null) {
            return activityBinding.getActivity();
        } else {
            return null;
        }
    }

}
