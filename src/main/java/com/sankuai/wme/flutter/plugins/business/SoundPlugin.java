/*
 * Serves the sound-settings method channel for Flutter. onAttachedToEngine registers this object
 * as the handler, and onMethodCall dispatches on the method name to read or change per-sound play
 * counts, the voice style and notification vibration, or to play a sound as an audition. Most
 * branches answer at once, usually with null. soundAudition instead hands its result to a
 * SoundAuditionListener kept in auditionListener, which answers when playback ends. startAudition,
 * cancelSoundAudition and onDetachedFromEngine each unregister that listener from SoundManager
 * before clearing the field, so a new audition replaces the old listener instead of adding to it.
 */
package com.sankuai.wme.flutter.plugins.business;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.me.sound.SoundSettingUtil;
import com.sankuai.wme.me.sound.model.SoundConfigManager;
import com.sankuai.wme.me.sound.model.SoundItem;
import com.sankuai.wme.me.sound.model.SoundPlayStrategyEnum;
import com.sankuai.wme.media.MediaService;
import com.sankuai.wme.sound.SoundManager;
import com.sankuai.wme.sound.SoundManager2;
import com.sankuai.wme.sound.SoundNames;
import com.sankuai.wme.utils.AppLogger;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Collection;

/**
 * Flutter语音插件
 */
public class SoundPlugin implements MethodChannel.MethodCallHandler, FlutterPlugin {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static String CHANNEL = "com.wme.sound/plugin";
    public MethodChannel channel;

    static {
        Paladin.record(9040695756546841948L);
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        if (channel != null) {
            channel.setMethodCallHandler(null);
            channel = null;
        }
        // The listener is unregistered before the field is cleared, because clearing it first
        // would leave nothing to remove it with.
        SoundManager.removePlayListener(auditionListener);
        clearAuditionListener();
    }

    /**
     * These are the replies sent when an audition ends; SUCCESS is also sent at once when the
     * sound name has no id.
     */
    public static String SUCCESS  = "success";
    public static String FAIL = "fail";
    public static String STOP = "stop";

    public MediaService.MediaPlaybackListener auditionListener;

    private void startAudition(MethodChannel.Result result) {
        // The previous listener is removed first so that the new sound's events reach only the new
        // listener.
        SoundManager.removePlayListener(auditionListener);
        clearAuditionListener();
        auditionListener = new SoundAuditionListener(result);
        SoundManager.addPlayListener(auditionListener);
    }

    //清除试听
    private void clearAuditionListener() {
        // When PatchProxy.isSupport is true, the dispatched call replaces the body below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "b95839b6a80c8eec84b44fb8250cb6a9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, "b95839b6a80c8eec84b44fb8250cb6a9");
            return;
        }
        if (auditionListener == null) {
            return;
        }
        // This only drops the reference. Unregistering from SoundManager is done by each caller
        // just before it calls this.
        auditionListener = null;
    }

    @Override
    public void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
        if (methodCall.method.equals("setSoundPlayCount")) {
            //设置播放次数
            if (!methodCall.hasArgument("soundName") || !methodCall.hasArgument("playCount")) {
                // Missing arguments are not an error here: nothing changes and the call is
                // answered with null.
                result.success(null);
                return;
            }
            try {
                String soundName = (String) methodCall.argument("soundName");
                // The casts throw if the arguments are not a String and an Integer. The catch
                // below logs that, and the call is still answered with null.
                int playCount = (int) methodCall.argument("playCount");
                int soundId = SoundNames.getSoundId(soundName);
                // playCount arrives in the iOS encoding. It is converted to the Android
                // loop-strategy id before fromId looks up the enum.
                int andoridLoopStrategy = SoundPlayStrategyEnum.iosToAndoridLoopStrategy(playCount);
                SoundPlayStrategyEnum strategyEnum = SoundPlayStrategyEnum.fromId(andoridLoopStrategy);
                //设置播放次数
                SoundConfigManager soundConfigManager = SoundConfigManager.getInstance();
                Collection<SoundItem> items = soundConfigManager.getAllItems();
                // Every item whose type equals soundId gets the new strategy and is uploaded on
                // its own. If no item matches, nothing changes.
                for (SoundItem item : items) {
                    if (item.type == soundId) {
                        item.setStrategy(strategyEnum);
                        SoundSettingUtil.uploadSoundPlayCount(null, item);
                    }
                }
            } catch (Exception e) {
                AppLogger.logThrowableWithTag(e);
            }
            result.success(null);
        } else if (methodCall.method.equals("getSoundPlayCount")) {
            //获取播放次数
            int loopStrategy = 2;
            // Without soundName, the reply is the converted value of the fixed strategy 2.
            // Otherwise the sound's current level from SoundManager is converted to the iOS
            // encoding.
            if (methodCall.hasArgument("soundName")) {
                String soundName = (String) methodCall.argument("soundName");
                int soundId = SoundNames.getSoundId(soundName);
                int soundLevel = SoundManager.getSoundLevel(soundId);
                loopStrategy = soundLevel;
            }
            result.success(SoundPlayStrategyEnum.andoridToIosLoopStrategy(loopStrategy));
        } else if (methodCall.method.equals("getSoundSeriesName")) {
            //配音音色名
            String displayName = SoundManager2.getInstance().getCurrentStyle().groupName;
            result.success(displayName);
        } else if (methodCall.method.equals("setVibrationOpen")) {
            //开启震动
            if (!methodCall.hasArgument("open")) {
                result.success(null);
                return;
            }
            boolean open = (boolean) methodCall.argument("open");
            boolean isNotificationVibratorOn = SoundManager.isNotificationVibratorOn();
            // The setter is called only when the requested state differs from the current one.
            if (isNotificationVibratorOn != open) {
                SoundManager.setNotificationVibrator(open);
            }
            result.success(null);
        } else if (methodCall.method.equals("getVibrationStatus")) {
            //获取是否开启震动
            boolean isNotificationVibratorOn = SoundManager.isNotificationVibratorOn();
            result.success(isNotificationVibratorOn);
        } else if (methodCall.method.equals("setSoundPlayCountDefault")) {
            //设置默认播放次数
            SoundConfigManager soundConfigManager = SoundConfigManager.getInstance();
            Collection<SoundItem> items = soundConfigManager.getAllItems();
            for (SoundItem soundItem : items) {
                // Every item is reset to its own default strategy, and then all items are uploaded
                // together in one call.
                soundItem.setStrategy(soundItem.defaultStrategy);
            }
            SoundSettingUtil.uploadSoundPlayCount(null, items.toArray(new SoundItem[0]));
            result.success(null);
        } else if (methodCall.method.equals("setSoundSeriesName")) {
            //更改配音音色名
            if (!methodCall.hasArgument("seriesName")) {
                result.success(null);
                return;
            }
            try {
                // The seriesName argument is read as an integer style id. A non-integer value
                // throws ClassCastException, which is logged, and the call is still answered with
                // null.
                int newStyle = (int) methodCall.argument("seriesName");
                SoundManager.setSoundType(newStyle);
            } catch (Exception e) {
                AppLogger.logThrowableWithTag(e);
            }
            result.success(null);
        } else if (methodCall.method.equals("cancelSoundAudition")) {
            //取消试听
            SoundManager.stopSound(400);
            SoundManager.removePlayListener(auditionListener);
            clearAuditionListener();
            result.success(null);
        } else if (methodCall.method.equals("soundAudition")) {
            //开始试听
            String soundName = (String) methodCall.argument("soundName");
            int soundId = SoundNames.getSoundId(soundName);
            // An id of 0 means there is nothing to play, so the call is answered with SUCCESS
            // right away and no listener is registered.
            if (soundId == 0) {
                result.success(SUCCESS);//可能不存在该音效
                return;
            }
            // The result is not answered here. It passes to the new listener, which replies with
            // success, fail or stop when playback ends, so the listener is registered before
            // playSound starts.
            startAudition(result);
            String newStyle = SoundManager2.getInstance().getCurrentStyle().groupName;
            // The sound plays in the style currently selected, identified by its groupName.
            SoundManager.playSound(soundId, newStyle);
        } else {
            result.notImplemented();
        }
    }

}
