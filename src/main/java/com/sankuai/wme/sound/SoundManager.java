/*
 * Static entry points that turn a sound type, optional text, order numbers or order view IDs, and
 * callbacks into a SoundRequest, then hand it to MediaService through playMediaMessage. The file
 * also has helpers for music-stream volume, headset detection and a few stored sound preferences.
 * Most play methods get the sound's URI from getSoundText, take priority from
 * SoundVolumeTable.getVolume and play count from SoundStrategy.getLoopCode, and return quietly
 * when there is nothing to play. Count-based methods first ask
 * SoundMessageUtils.updateAndCheckCount and call stopSound for the type when it says no. The
 * volume setters change the stream only with Do Not Disturb access and otherwise prompt the user
 * from an Activity.
 */
package com.sankuai.wme.sound;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.shangou.roodesign.widgets.dialog.DialogBuilder;
import com.sankuai.wme.baseui.alert_manager.AlertDialogWrapper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.OrderRingRecordUtil;
import com.sankuai.wme.media.MediaService;
import com.sankuai.wme.media.SoundRequest;
import com.sankuai.wme.push.vo.OrderBaseInfo;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.AutomatedTestUtils;
import com.sankuai.waimai.gallery.util.GalleryPermissionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state. Playback state lives in MediaService, style and item lookup in
 * SoundManager2, and stored preferences in SpManager, so every member here is a static
 * pass-through or request builder.
 */
public final class SoundManager {
    //setting

    public static final String AUTO_TURN_ON_SOUND_SETTING = "auto_turn_on_sound_setting";
    /**
     * SpManager key for the vibration preference; isNotificationVibratorOn reads it with a default
     * of true when it was never written.
     */
    public static final String NOTIFICATION_VIBRATOR = "notification_vibrator";
    /**
     * Handed as the redirect argument to each PatchProxy.isSupport and accessDispatch call in this
     * class; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once at class load, passing a fixed long constant to Paladin.record before any
        // method here can run.
        Paladin.record(2756083945830391728L);
    }

    /**
     * Stores the level through SoundStrategy; getSoundLevel reads it back with
     * SoundStrategy.getSavedStrategy for the same type.
     */
    public static void setSoundVolume(@SoundType int soundType, int volume) {
        SoundStrategy.setSoundStrategy(soundType, volume);
    }

    public static int getSoundLevel(@SoundType int soundType) {
        return SoundStrategy.getSavedStrategy(soundType);
    }

    public static String getSoundText(@SoundType int type) {
        // When PatchProxy.isSupport returns true, the arguments go to accessDispatch, its result
        // is returned, and the lookup below never runs; the same guard opens most methods in this
        // class, and for void methods it returns right after dispatching.
        if (PatchProxy.isSupport(new Object[]{type}, null, changeQuickRedirect, true, "a07bafae4345f8c3bf266931bea50f2f", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{type}, null, changeQuickRedirect, true, "a07bafae4345f8c3bf266931bea50f2f");
        }
        // The string returned is the registered SoundItem's URI, not text to speak. Several
        // callers treat an empty result as no sound for this type and return without queueing
        // anything.
        SoundItem item = SoundManager2.getInstance().getSound(type);
        return item != null ? item.getUri() : "";
    }

    /**
     * 播放语音 resource直接获取 cancelable = false
     *
     * @param type @see SoundType
     */
    public static void playSound(@SoundType int type) {
        // Starts the chain playSoundWithMessage, then playSound(type, listener, message), then
        // playSound(type, listener, callback, message), then the private six-argument playSound.
        // Text, listeners and session ID all end up null, so the URI comes from getSoundText.
        playSoundWithMessage(type, null);
    }

    private static void playSoundWithMessage(@SoundType int type, String message) {
        if (PatchProxy.isSupport(new Object[]{type, message}, null, changeQuickRedirect, true, "5f7560c9954886a8e833be8d3fc3eda7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{type, message}, null, changeQuickRedirect, true, "5f7560c9954886a8e833be8d3fc3eda7");
            return;
        }
        // With a null second argument, the only three-parameter overload is playSound(int,
        // OrderListener, String). This call therefore goes to the private listener form, not to
        // the public playSound(int, String).
        playSound(type, null, message);
    }

    public static void playSound(@SoundType int type, String text) {
        if (PatchProxy.isSupport(new Object[]{type, text}, null, changeQuickRedirect, true, "af4358b7952e02566681e286ed35f8e9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{type, text}, null, changeQuickRedirect, true, "af4358b7952e02566681e286ed35f8e9");
            return;
        }
        // The second argument is a String, so this six-argument call binds to the private
        // playSound(int, String, boolean, ...) overload rather than the public one whose second
        // parameter is an int count.
        playSound(type, text, false, null, null, null);
    }

    private static void playSound(@SoundType int type, String text, boolean cancelable, SoundRequest.OrderListener orderListener, SoundRequest.CompletionCallback completionCallback, String message) {
        if (PatchProxy.isSupport(new Object[]{type, text, new Byte(cancelable ? (byte) 1 : (byte) 0), orderListener, completionCallback, message}, null, changeQuickRedirect, true, "06104a5fb92f0a5e2d6a596af3e1ad83", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{type, text, new Byte(cancelable ? (byte) 1 : (byte) 0), orderListener, completionCallback, message}, null, changeQuickRedirect, true, "06104a5fb92f0a5e2d6a596af3e1ad83");
            return;
        }
        // Caller text wins when it is non-empty; otherwise the type's registered URI is used. For
        // example, with text null and no SoundItem for the type, finalText is an empty string and
        // the method returns without queueing.
        String finalText = !TextUtils.isEmpty(text) ? text : getSoundText(type);
        if (TextUtils.isEmpty(finalText)) {
            return;
        }
        SoundRequest sr = new SoundRequest(type, finalText);
        // Priority and play count are looked up per type, so callers of this path cannot override
        // them.
        sr.priority = SoundVolumeTable.getVolume(type);
        sr.playCount = SoundStrategy.getLoopCode(type);
        sr.orderListener = orderListener;
        sr.completionCallback = completionCallback;
        sr.cancelable = cancelable;
        // The request returned by setSessionId is the one queued, so the session ID travels with
        // it into MediaService; on the plain playSound(type) path it is null.
        playMediaMessage(sr.setSessionId(message));
    }

    public static void playTTSSound(int type, String message, boolean cancelable) {
        if (PatchProxy.isSupport(new Object[]{type, message, new Byte(cancelable ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "67bc59776c9b687c1e7de4a9bbf42fbe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{type, message, new Byte(cancelable ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "67bc59776c9b687c1e7de4a9bbf42fbe");
            return;
        }
        // Binds to the public playSound(int, int, boolean, String, OrderListener,
        // CompletionCallback), which forwards with useEmbed false and no progress callback. The
        // type's loop code is supplied here because that overload uses its count argument as the
        // play count as is.
        playSound(type, SoundStrategy.getLoopCode(type), cancelable, message, null, null);
    }

    public static void playEmbedTTSSound(int type, String message, boolean cancelable) {
        if (PatchProxy.isSupport(new Object[]{type, message, new Byte(cancelable ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "dffc381cf71af717693bc00d81fc54d6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{type, message, new Byte(cancelable ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "dffc381cf71af717693bc00d81fc54d6");
            return;
        }
        AppLogger.logInfo("MusicApi", "playEmbedTTSSound " + type + " " + message);
        // Same as playTTSSound except that useEmbed is true and the call is logged first. An empty
        // message is still dropped by the final TTS overload after the log line is written.
        playSound(type, SoundStrategy.getLoopCode(type), cancelable, message, true, null, null);
    }

    public static void playSoundWithCount(@SoundType int type, int count) {
        if (PatchProxy.isSupport(new Object[]{type, new Integer(count)}, null, changeQuickRedirect, true, "d74eaecd1e07da34a41693ffb7ba3098", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{type, new Integer(count)}, null, changeQuickRedirect, true, "d74eaecd1e07da34a41693ffb7ba3098");
            return;
        }
        // Looks up the type's sound in style 1; a null result sends control to the TTS-only
        // branches further down.
        SoundItem item = SoundManager2.getInstance().getSoundOfStyle(type, 1);

        // The argument list given to buildSoundMessage holds the single value 8.
        List<Integer> countArgs = new ArrayList<>();
        countArgs.add(8);
        String msg = null;

        // A spoken message is built only in classic style; in any other style msg stays null and
        // only the item's URI plays.
        if (SoundManager2.getInstance().isClassicStyle()) {
            msg = SoundMessageUtils.buildSoundMessage(type, countArgs);
        }

        if (item != null) {
            // Queued under type 400 rather than the caller's type, with the default priority, one
            // play, and playImmediately set.
            SoundRequest sr = new SoundRequest(400, item.getUri());
            sr.priority = SoundVolumeTable.defaultValue;
            sr.playCount = 1;
            sr.ttsMsg = msg;
            sr.playImmediately = true;
            // Embedded TTS is switched on only when there is a message to speak along with the
            // URI.
            if (!TextUtils.isEmpty(msg)) {
                sr.useEmbed = true;
            }
            playMediaMessage(sr);

        } else if (isSoundTypeOn(type)) {
            // Reached only when no styled item exists and the type passes isSoundTypeOn, which
            // accepts 128 alone. The request has no URI and plays only the built TTS text. Any
            // other type with no item queues nothing.
            String textMsg = SoundMessageUtils.buildSoundMessage(type, countArgs);
            SoundRequest sr = new SoundRequest(400);
            sr.priority = SoundVolumeTable.defaultValue;
            sr.playCount = 1;
            sr.ttsMsg = textMsg;
            sr.playImmediately = true;
            sr.useEmbed = true;
            playMediaMessage(sr);
        }
    }

    public static void playStyleSoundWithCount(@SoundType int type, int count, String message) {
        if (PatchProxy.isSupport(new Object[]{type, new Integer(count), message}, null, changeQuickRedirect, true, "002b1438fd14f3852f1a8fbbfbaee28a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{type, new Integer(count), message}, null, changeQuickRedirect, true, "002b1438fd14f3852f1a8fbbfbaee28a");
            return;
        }
        SoundItem item = SoundManager2.getInstance().getSoundOfStyle(type, 1);

        List<Integer> countArgs = new ArrayList<>();
        countArgs.add(8);

        // An empty caller message is replaced by a built message in classic style, or by null in
        // other styles; a non-empty message is kept as it is.
        if (TextUtils.isEmpty(message)) {
            if (SoundManager2.getInstance().isClassicStyle()) {
                message = SoundMessageUtils.buildSoundMessage(type, countArgs);
            } else {
                message = null;
            }
        }

        if (item != null) {
            // Same request shape as the item branch of playSoundWithCount, but the spoken part is
            // the caller's message when one was given.
            SoundRequest sr = new SoundRequest(400, item.getUri());
            sr.priority = SoundVolumeTable.defaultValue;
            sr.playCount = 1;
            sr.ttsMsg = message;
            sr.playImmediately = true;
            if (!TextUtils.isEmpty(message)) {
                sr.useEmbed = true;
            }
            playMediaMessage(sr);

        } else if (isSoundTypeOn(type)) {
            // For type 128 with no item, the freshly built message is spoken and any caller
            // message is not used on this branch.
            String textMsg = SoundMessageUtils.buildSoundMessage(type, countArgs);
            SoundRequest sr = new SoundRequest(400);
            sr.priority = SoundVolumeTable.defaultValue;
            sr.playCount = 1;
            sr.ttsMsg = textMsg;
            sr.playImmediately = true;
            sr.useEmbed = true;
            playMediaMessage(sr);
        } else if (!TextUtils.isEmpty(message)) {
            // Last fallback: any other type with no item still speaks a message that is non-empty
            // after the replacement above, as embedded TTS under type 400. If the message is still
            // empty, nothing is queued.
            SoundRequest sr = new SoundRequest(400);
            sr.priority = SoundVolumeTable.defaultValue;
            sr.playCount = 1;
            sr.ttsMsg = message;
            sr.playImmediately = true;
            sr.useEmbed = true;
            playMediaMessage(sr);
        }
    }

    public static void playSoundWithCount(@SoundType int type, int count, String message) {
        if (PatchProxy.isSupport(new Object[]{type, new Integer(count), message}, null, changeQuickRedirect, true, "5c83cbc349886313a5eaa473ddca5f27", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{type, new Integer(count), message}, null, changeQuickRedirect, true, "5c83cbc349886313a5eaa473ddca5f27");
            return;
        }
        // Without TTS text, nothing is queued and the ring record below is not written either.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // Types 145 and 147 write a ring record through OrderRingRecordUtil before playback; no
        // other type is recorded on this path.
        if (type == 145
                || type == 147) {
            OrderRingRecordUtil.saveRingRecord(type);
        }

        // Built without a URI, so the sound is the embedded TTS message alone. The count is
        // attached as one order sequence number, and priority and play count still come from the
        // per-type tables.
        SoundRequest sr = new SoundRequest(type)
                .addOrderSeq(count);
        sr.priority = SoundVolumeTable.getVolume(type);
        sr.playCount = SoundStrategy.getLoopCode(type);
        sr.useEmbed = true;
        sr.ttsMsg = message;
        playMediaMessage(sr);
    }

    public static void playSoundWithCount(Context context, @SoundType int type, int count) {
        if (PatchProxy.isSupport(new Object[]{context, type, new Integer(count)}, null, changeQuickRedirect, true, "985c4c5c7d4f1fd9a85f78b355463e15", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, type, new Integer(count)}, null, changeQuickRedirect, true, "985c4c5c7d4f1fd9a85f78b355463e15");
            return;
        }
        // The context goes no further; the call becomes the private count-checked form with no
        // listener or callback.
        playSoundWithCount(type, count, null, null);
    }

    private static void playSoundWithCount(@SoundType int type, int count, SoundRequest.OrderListener orderListener, SoundRequest.CompletionCallback completionCallback) {
        if (PatchProxy.isSupport(new Object[]{type, new Integer(count), orderListener, completionCallback}, null, changeQuickRedirect, true, "b2aabb03b63818a60f04714a0004547a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{type, new Integer(count), orderListener, completionCallback}, null, changeQuickRedirect, true, "b2aabb03b63818a60f04714a0004547a");
            return;
        }
        // updateAndCheckCount decides between playing and stopping. A true result queues the
        // type's URI with the given listeners, and a false one calls stopSound for this type.
        if (SoundMessageUtils.updateAndCheckCount(type, count)) {
            // Only type 50 writes a ring record on this path.
            if (type == 50) {
                OrderRingRecordUtil.saveRingRecord(type);
            }
            // Unlike playSound, no empty-text check comes first, so the request is queued even
            // when getSoundText returns an empty string.
            SoundRequest sr = new SoundRequest(type, getSoundText(type));
            sr.priority = SoundVolumeTable.getVolume(type);
            sr.playCount = SoundStrategy.getLoopCode(type);
            sr.orderListener = orderListener;
            sr.completionCallback = completionCallback;
            playMediaMessage(sr);
        } else {
            stopSound(type);
        }
    }

    public static void playSoundWithOrders(@SoundType int type, List<OrderBaseInfo> baseInfos) {
        if (PatchProxy.isSupport(new Object[]{type, baseInfos}, null, changeQuickRedirect, true, "3a21ab2748c98584aecf96153789a365", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{type, baseInfos}, null, changeQuickRedirect, true, "3a21ab2748c98584aecf96153789a365");
            return;
        }
        // updateAndCheckCount always runs first, with the list size or 0 for null, so its count
        // update happens even for an empty list. Playback also needs a non-empty list. For
        // example, a null list reports 0 and then falls to stopSound even if the check returned
        // true.
        if (SoundMessageUtils.updateAndCheckCount(type, baseInfos != null ? baseInfos.size() : 0) && baseInfos != null && baseInfos.size() > 0) {
            // Types 80 and 50 write a ring record before playback.
            if (type == 80 || type == 50) {
                OrderRingRecordUtil.saveRingRecord(type);
            }
            List<Integer> orderSeqs = new ArrayList<>();
            // Each order's num becomes one sequence entry, in list order; the list must not
            // contain null entries, since num is read from each one.
            for (OrderBaseInfo info : baseInfos) {
                orderSeqs.add(info.num);
            }
            SoundRequest sr = new SoundRequest(type, getSoundText(type))
                    .addOrderSeqs(orderSeqs);
            sr.priority = SoundVolumeTable.getVolume(type);
            sr.playCount = SoundStrategy.getLoopCode(type);
            playMediaMessage(sr);
        } else {
            stopSound(type);
        }
    }

    public static void playSoundWithOrderSeqs(@SoundType int type, List<Integer> orderSeqs) {
        if (PatchProxy.isSupport(new Object[]{type, orderSeqs}, null, changeQuickRedirect, true, "101294efaa51f6bdbecaa3cf55f10419", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{type, orderSeqs}, null, changeQuickRedirect, true, "101294efaa51f6bdbecaa3cf55f10419");
            return;
        }
        // No count check and no stop path here. An empty URI text just returns; otherwise the
        // given sequence numbers are attached unchanged.
        String text = getSoundText(type);
        if (TextUtils.isEmpty(text)) {
            return;
        }
        SoundRequest sr = new SoundRequest(type, text)
                .addOrderSeqs(orderSeqs);
        sr.priority = SoundVolumeTable.getVolume(type);
        sr.playCount = SoundStrategy.getLoopCode(type);
        playMediaMessage(sr);
    }

    private static void playSoundWithOrderViewIdems(@SoundType int type, long[] orderViewIds, SoundRequest.OrderListener orderListener, SoundRequest.CompletionCallback completionCallback) {
        if (PatchProxy.isSupport(new Object[]{type, orderViewIds, orderListener, completionCallback}, null, changeQuickRedirect, true, "7a3b88d8dc7e895eb20d3ea4ec87f799", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{type, orderViewIds, orderListener, completionCallback}, null, changeQuickRedirect, true, "7a3b88d8dc7e895eb20d3ea4ec87f799");
            return;
        }
        // Private shortcut that is not cancelable, not persistent and has no availability checker.
        playSoundWithOrderViewIdems(type, orderViewIds, false, false, orderListener, completionCallback, null);
    }

    public static void playSoundWithOrderViewIdems(@SoundType int type, long[] orderViewIds, boolean cancelable, boolean persistent, SoundRequest.OrderListener orderListener, SoundRequest.CompletionCallback completionCallback, SoundRequest.AvailabilityChecker availabilityChecker) {
        if (PatchProxy.isSupport(new Object[]{type, orderViewIds, new Byte(cancelable ? (byte) 1 : (byte) 0), new Byte(persistent ? (byte) 1 : (byte) 0), orderListener, completionCallback, availabilityChecker}, null, changeQuickRedirect, true, "de14f973be5cc7f7f751946bf8fc302b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{type, orderViewIds, new Byte(cancelable ? (byte) 1 : (byte) 0), new Byte(persistent ? (byte) 1 : (byte) 0), orderListener, completionCallback, availabilityChecker}, null, changeQuickRedirect, true, "de14f973be5cc7f7f751946bf8fc302b");
            return;
        }
        // The array length is the count checked, 0 for a null array; a false result stops the type
        // instead of playing it.
        if (SoundMessageUtils.updateAndCheckCount(type, orderViewIds != null ? orderViewIds.length : 0)) {
            // Types 110, 111 and 75 write a ring record before playback.
            if (type == 110
                    || type == 111
                    || type == 75) {
                OrderRingRecordUtil.saveRingRecord(type);
            }
            SoundRequest sr = new SoundRequest(type, getSoundText(type));
            sr.priority = SoundVolumeTable.getVolume(type);
            sr.playCount = SoundStrategy.getLoopCode(type);
            sr.cancelable = cancelable;
            sr.persistent = persistent;
            // sr is reassigned to the request addOrderViewIds returns, and the listener, callback
            // and availability checker below are set on that returned object.
            sr = sr.addOrderViewIds(orderViewIds);
            sr.orderListener = orderListener;
            sr.completionCallback = completionCallback;
            sr.availabilityChecker = availabilityChecker;
            playMediaMessage(sr);
        } else {
            stopSound(type);
        }
    }

    public static void playSoundWithOrderViewIdems(@SoundType int type, long[] orderViewIds, int count, SoundRequest.OrderListener orderListener) {
        if (PatchProxy.isSupport(new Object[]{type, orderViewIds, new Integer(count), orderListener}, null, changeQuickRedirect, true, "94a8a8cd6c9e028ce6d4e4d171e444ca", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{type, orderViewIds, new Integer(count), orderListener}, null, changeQuickRedirect, true, "94a8a8cd6c9e028ce6d4e4d171e444ca");
            return;
        }
        // Forwards with no completion or progress callback.
        playSoundWithOrderViewIdems(type, orderViewIds, count, orderListener, null, null);
    }

    public static void playSoundWithOrderViewIdems(@SoundType int type, long[] orderViewIds, int count, SoundRequest.OrderListener orderListener, SoundRequest.CompletionCallback completionCallback, SoundRequest.ProgressCallback playListener) {
        if (PatchProxy.isSupport(new Object[]{type, orderViewIds, new Integer(count), orderListener, completionCallback, playListener}, null, changeQuickRedirect, true, "249a455f9ca2faa48f877bcd455fbfea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{type, orderViewIds, new Integer(count), orderListener, completionCallback, playListener}, null, changeQuickRedirect, true, "249a455f9ca2faa48f877bcd455fbfea");
            return;
        }
        // No count check here. An empty URI text returns; otherwise the request carries both the
        // view IDs and count as an order sequence number, and it is always cancelable.
        String text = getSoundText(type);
        if (TextUtils.isEmpty(text)) {
            return;
        }
        SoundRequest sr = new SoundRequest(type, text).addOrderViewIds(orderViewIds).addOrderSeq(count);
        sr.cancelable = true;
        sr.priority = SoundVolumeTable.getVolume(type);
        sr.playCount = SoundStrategy.getLoopCode(type);
        sr.orderListener = orderListener;
        sr.completionCallback = completionCallback;
        sr.progressCallback = playListener;
        playMediaMessage(sr);
    }

    public static void playSoundWithSessionId(@SoundType int type, int count, String sessionId) {
        if (PatchProxy.isSupport(new Object[]{type, new Integer(count), sessionId}, null, changeQuickRedirect, true, "0c47757909ac8ff59d08d118e9fb412c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{type, new Integer(count), sessionId}, null, changeQuickRedirect, true, "0c47757909ac8ff59d08d118e9fb412c");
            return;
        }
        // Defaults to not cancelable and no listener, completion or progress callback.
        playSoundWithSessionId(type, count, sessionId, false, null, null, null);
    }

    private static void playSoundWithSessionId(@SoundType int type, int count, String sessionId, boolean cancelable) {
        if (PatchProxy.isSupport(new Object[]{type, new Integer(count), sessionId, new Byte(cancelable ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "cc0b7e6efaeabedcf7b83cf84993ecd3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{type, new Integer(count), sessionId, new Byte(cancelable ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "cc0b7e6efaeabedcf7b83cf84993ecd3");
            return;
        }
        // Lets the caller choose cancelable but still passes no callbacks.
        playSoundWithSessionId(type, count, sessionId, cancelable, null, null, null);
    }

    public static void playSoundWithSessionId(@SoundType int type, int count, String sessionId, boolean cancelable, SoundRequest.OrderListener orderListener, SoundRequest.CompletionCallback completionCallback, SoundRequest.ProgressCallback playListener) {
        if (PatchProxy.isSupport(new Object[]{type, new Integer(count), sessionId, new Byte(cancelable ? (byte) 1 : (byte) 0), orderListener, completionCallback, playListener}, null, changeQuickRedirect, true, "81875685d099bcea5e33bd81d0c43041", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{type, new Integer(count), sessionId, new Byte(cancelable ? (byte) 1 : (byte) 0), orderListener, completionCallback, playListener}, null, changeQuickRedirect, true, "81875685d099bcea5e33bd81d0c43041");
            return;
        }
        // An empty URI text for the type returns before any request is built.
        String text = getSoundText(type);
        if (TextUtils.isEmpty(text)) {
            return;
        }
        SoundRequest sr = new SoundRequest(type, text).addOrderSeq(count);
        sr.cancelable = cancelable;
        // From here on, the request returned by setSessionId is the one configured and queued.
        SoundRequest request = sr.setSessionId(sessionId);
        request.priority = SoundVolumeTable.getVolume(type);
        request.playCount = SoundStrategy.getLoopCode(type);
        request.orderListener = orderListener;
        request.completionCallback = completionCallback;
        request.progressCallback = playListener;
        playMediaMessage(request);
    }

    private static void playSound(@SoundType int type, SoundRequest.OrderListener listener, String message) {
        if (PatchProxy.isSupport(new Object[]{type, listener, message}, null, changeQuickRedirect, true, "f6fd93754cc5f5e1d027ca525df216ef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{type, listener, message}, null, changeQuickRedirect, true, "f6fd93754cc5f5e1d027ca525df216ef");
            return;
        }
        playSound(type, listener, null, message);
    }

    private static void playSound(@SoundType int type, SoundRequest.OrderListener listener, SoundRequest.CompletionCallback callback, String message) {
        if (PatchProxy.isSupport(new Object[]{type, listener, callback, message}, null, changeQuickRedirect, true, "ba95a300cbcbbbe7273c95c2d085fc1c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{type, listener, callback, message}, null, changeQuickRedirect, true, "ba95a300cbcbbbe7273c95c2d085fc1c");
            return;
        }
        // The null second argument cannot match an int, so this reaches the private playSound(int,
        // String, boolean, ...) with no text, and that method falls back to getSoundText.
        playSound(type, null, false, listener, callback, message);
    }

    public static void playSound(@SoundType final int type, final int count, boolean cancelable, String ttsMsg, SoundRequest.OrderListener listener, SoundRequest.CompletionCallback callback) {
        if (PatchProxy.isSupport(new Object[]{type, new Integer(count), new Byte(cancelable ? (byte) 1 : (byte) 0), ttsMsg, listener, callback}, null, changeQuickRedirect, true, "1840cfc257d13bee0550dc725e0e61ad", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{type, new Integer(count), new Byte(cancelable ? (byte) 1 : (byte) 0), ttsMsg, listener, callback}, null, changeQuickRedirect, true, "1840cfc257d13bee0550dc725e0e61ad");
            return;
        }
        // Adds useEmbed false to the full TTS form.
        playSound(type, count, cancelable, ttsMsg, false, listener, callback);
    }

    public static void playSound(@SoundType final int type, final int count, boolean cancelable, String ttsMsg, boolean useEmbed, SoundRequest.OrderListener listener, SoundRequest.CompletionCallback callback) {
        if (PatchProxy.isSupport(new Object[]{type, new Integer(count), new Byte(cancelable ? (byte) 1 : (byte) 0), ttsMsg, new Byte(useEmbed ? (byte) 1 : (byte) 0), listener, callback}, null, changeQuickRedirect, true, "bab019a5b52cfec6c4766b5c94765b63", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{type, new Integer(count), new Byte(cancelable ? (byte) 1 : (byte) 0), ttsMsg, new Byte(useEmbed ? (byte) 1 : (byte) 0), listener, callback}, null, changeQuickRedirect, true, "bab019a5b52cfec6c4766b5c94765b63");
            return;
        }
        // Forwards with no progress callback.
        playSound(type, count, cancelable, ttsMsg, useEmbed, listener, callback, null);
    }

    public static void playSound(@SoundType final int type, final int count, boolean cancelable, String ttsMsg, boolean useEmbed, SoundRequest.OrderListener listener, SoundRequest.CompletionCallback callback, SoundRequest.ProgressCallback playListener) {
        if (PatchProxy.isSupport(new Object[]{type, new Integer(count), new Byte(cancelable ? (byte) 1 : (byte) 0), ttsMsg, new Byte(useEmbed ? (byte) 1 : (byte) 0), listener, callback, playListener}, null, changeQuickRedirect, true, "5a99f73b1d06a2bf53686ed85074f9f0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{type, new Integer(count), new Byte(cancelable ? (byte) 1 : (byte) 0), ttsMsg, new Byte(useEmbed ? (byte) 1 : (byte) 0), listener, callback, playListener}, null, changeQuickRedirect, true, "5a99f73b1d06a2bf53686ed85074f9f0");
            return;
        }
        // TTS-only form: an empty ttsMsg queues nothing, and the request built below has no URI.
        if (TextUtils.isEmpty(ttsMsg)) {
            return;
        }
        SoundRequest sr = new SoundRequest(type);
        sr.priority = SoundVolumeTable.getVolume(type);
        // count is used directly as the play count and is not converted through
        // SoundStrategy.getLoopCode; playTTSSound and playEmbedTTSSound pass the loop code
        // themselves.
        sr.playCount = count;
        sr.ttsMsg = ttsMsg;
        sr.useEmbed = useEmbed;
        sr.cancelable = cancelable;
        sr.orderListener = listener;
        sr.completionCallback = callback;
        sr.progressCallback = playListener;
        playMediaMessage(sr);
    }

    public static void playSoundAlwaysWitText(@SoundType int soundType, final String message, int count, Boolean playImmediately, Boolean cancelable) {
        if (PatchProxy.isSupport(new Object[]{soundType, message, new Integer(count), playImmediately, cancelable}, null, changeQuickRedirect, true, "9ae053dd2f24489375bfa2c4d07929c7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{soundType, message, new Integer(count), playImmediately, cancelable}, null, changeQuickRedirect, true, "9ae053dd2f24489375bfa2c4d07929c7");
            return;
        }
        // An empty message returns without queueing anything.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // message fills the second constructor argument, the slot other methods fill with the URI
        // from getSoundText. Play count, immediacy and cancelability come from the caller rather
        // than the per-type tables.
        SoundRequest sr = new SoundRequest(soundType, message);
        sr.priority = SoundVolumeTable.getVolume(soundType);
        sr.playCount = count;
        sr.playImmediately = playImmediately;
        sr.cancelable = cancelable;
        playMediaMessage(sr);
    }

    // ------------------------------------吃惊的分界线---------------------------------------------------------

    public static void playMediaMessage(SoundRequest soundRequest) {
        // In debug mode with automated testing enabled, the request is first handed to
        // AutomatedTestUtils. It is then passed to MediaService in every case, so the test hook
        // adds to real playback rather than replacing it.
        if (AppEnv.isDebugMode() && AutomatedTestUtils.isAutomatedTestEnabled()) {
            AutomatedTestUtils.playTestSound(soundRequest);
        }
        MediaService.getInstance().requestPlay(soundRequest);
    }

    public static void stopAllSounds() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e80f22aaae97164eee35976ec8c56bec", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e80f22aaae97164eee35976ec8c56bec");
            return;
        }
        MediaService.getInstance().resumeCurrent();
    }

    public static void stopSound(@SoundType int soundType) {
        if (PatchProxy.isSupport(new Object[]{soundType}, null, changeQuickRedirect, true, "fa755d0dbae006bc31f938659015fb47", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{soundType}, null, changeQuickRedirect, true, "fa755d0dbae006bc31f938659015fb47");
            return;
        }
        // Stops by type through MediaService; the count-checked play methods above call this when
        // updateAndCheckCount returns false.
        MediaService.getInstance().stopSound(soundType);
    }

    public static void pauseSound(@SoundType int soundType) {
        if (PatchProxy.isSupport(new Object[]{soundType}, null, changeQuickRedirect, true, "08ed98510b6680818b37e41f57f91fab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{soundType}, null, changeQuickRedirect, true, "08ed98510b6680818b37e41f57f91fab");
            return;
        }
        MediaService.getInstance().pausePlayback();
    }

    public static void resumeSound(@SoundType int soundType) {
        if (PatchProxy.isSupport(new Object[]{soundType}, null, changeQuickRedirect, true, "565a51ca7089b583aaf760c6bc68d0b0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{soundType}, null, changeQuickRedirect, true, "565a51ca7089b583aaf760c6bc68d0b0");
            return;
        }
        MediaService.getInstance().resumePlayback();
    }

    private static boolean isSoundPlaying(@SoundType int soundType) {
        return MediaService.getInstance().isPlaying(soundType);
    }

    //音量相关设置
    public static void setVolumeMax(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "b37f04a7acf4fa4d8dee5c051747479d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "b37f04a7acf4fa4d8dee5c051747479d");
            return;
        }
        AppLogger.logDebug("Set volume max...");
        try {
            // Ringer mode and stream volume are changed only when Do Not Disturb access is
            // granted; without it, the user is prompted instead and the volume stays as it was.
            if (GalleryPermissionUtil.isDoNotDisturbAccessGranted(context)) {
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                // Android requires notification policy access for ringer-mode changes that alter
                // Do Not Disturb, and the check above gates that; any exception still lands in the
                // catch below.
                if (audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                }
                // Sets STREAM_MUSIC to the device maximum. getStreamVolume2 and getMaxStreamVolume
                // read the same stream, so they report what this sets.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                        audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
                        AudioManager.FLAG_VIBRATE);
            } else {
                // The prompt needs an Activity; for any other context nothing is shown and the
                // method ends without changing anything.
                if (context != null && context instanceof Activity) {
                    // The dialog is themed with Theme_RooDesign through a ContextThemeWrapper
                    // around the Activity.
                    DialogBuilder.AlertDialogBuilder builder = new DialogBuilder.AlertDialogBuilder(new ContextThemeWrapper(context, com.sankuai.meituan.meituanwaimaibusiness.R.style.Theme_RooDesign));
                    builder.setMessage(context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.open_wurao_permission));
                    builder.setPositiveButton(context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.go_to_setting), new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            // Opens the system Do Not Disturb settings, then dismisses this
                            // prompt. Nothing re-runs the volume change afterwards, so the caller
                            // must call again once access is granted.
                            GalleryPermissionUtil.openDoNotDisturbSettings(context);
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    });
                    AlertDialogWrapper.create((Activity) context, builder.create()).show(1200);
                }
            }
        } catch (Exception e) {
            // Any exception thrown in the block is logged and swallowed, so callers get no signal
            // that the volume was not changed.
            AppLogger.logThrowableWithTag(e);
        }
    }

    public static int getStreamVolume2(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "b662318391cf5323492d2cf1667881de", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "b662318391cf5323492d2cf1667881de");
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Returns the current STREAM_MUSIC level in the device's own steps, the same units as
        // getMaxStreamVolume; context must not be null.
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public static int getMaxStreamVolume(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "9cd63063ebe1fcd70243231e841ea48e", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "9cd63063ebe1fcd70243231e841ea48e");
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    public static int getVolumeByRatio(Context context, double ratio) {
        if (PatchProxy.isSupport(new Object[]{context, new Double(ratio)}, null, changeQuickRedirect, true, "e911b5b8afa45a3f38650c0b23fd971c", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{context, new Double(ratio)}, null, changeQuickRedirect, true, "e911b5b8afa45a3f38650c0b23fd971c");
        }

        // The ratio is clamped to 0..1 first, so out-of-range input maps to silence or the maximum
        // rather than failing. For example, 1.4 becomes 1 and -0.2 becomes 0.
        if (ratio > 1) {
            ratio = 1;
        } else if (ratio < 0) {
            ratio = 0;
        }
        int max = getMaxStreamVolume(context);
        // Rounds to the nearest step, for example 0.55 of a maximum of 15 is 8.25, which gives 8.
        // A NaN ratio passes both clamps, and Math.round(NaN) returns 0.
        int volume = (int) Math.round(ratio * max);
        return volume;
    }

    public static void setVolumeLevel(Context context, int volume) {
        AppLogger.logDebug("Set volume volume:" + volume);
        try {
            // Same permission flow and Activity prompt as setVolumeMax, but sets the music stream
            // to the given level.
            if (GalleryPermissionUtil.isDoNotDisturbAccessGranted(context)) {
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                if (audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                }
                // volume is passed through as given with no clamping here; getVolumeByRatio yields
                // a value between 0 and the stream maximum for callers that start from a fraction.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume,
                        AudioManager.FLAG_VIBRATE);
            } else {
                if (context != null && context instanceof Activity) {
                    DialogBuilder.AlertDialogBuilder builder = new DialogBuilder.AlertDialogBuilder(new ContextThemeWrapper(context, com.sankuai.meituan.meituanwaimaibusiness.R.style.Theme_RooDesign));
                    builder.setMessage(context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.open_wurao_permission));
                    builder.setPositiveButton(context.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.go_to_setting), new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            GalleryPermissionUtil.openDoNotDisturbSettings(context);
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    });
                    AlertDialogWrapper.create((Activity) context, builder.create()).show(1200);
                }
            }
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
    }

    //----------------吐槽的分隔线:语音设置    Begin----------------

    //声音类型
    public static int getMaxVolumeSetting() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9398e61ffe5c3944e4a160dec36ff5a2", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9398e61ffe5c3944e4a160dec36ff5a2");
        }
        // Returns the styleIndex field of SoundManager2, not a value read from AudioManager.
        return SoundManager2.getInstance().styleIndex;
    }

    public static void setSoundType(int type) {
        if (PatchProxy.isSupport(new Object[]{type}, null, changeQuickRedirect, true, "f8a0ae1b3ac95d2d60b28bb8fd1ea6b2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{type}, null, changeQuickRedirect, true, "f8a0ae1b3ac95d2d60b28bb8fd1ea6b2");
            return;
        }
        int style = type != 1 ? 1 : type;
        SoundManager2.getInstance().setStyleIndex(style);
    }

    public static void setAutoTurnOnSoundSetting(int autoTurnOnSoundSetting) {
        // Stored under AUTO_TURN_ON_SOUND_SETTING in SpManager; getAutoTurnOnSoundSetting reads it
        // back, with 1 as the default when nothing was written.
        SpManager.getInstance().putInt(AUTO_TURN_ON_SOUND_SETTING, autoTurnOnSoundSetting);
    }

    public static int getAutoTurnOnSoundSetting() {
        return SpManager.getInstance().getInt(AUTO_TURN_ON_SOUND_SETTING, 1);
    }

    private static boolean isSilentMode() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6ac0264c7e33a991107bcbcca046f849", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "6ac0264c7e33a991107bcbcca046f849");
        }
        // Counts as silent for 0, 1 or 2 inclusive. With nothing stored, the default 1 gives true,
        // while 3 or -1 gives false.
        int setting = getAutoTurnOnSoundSetting();
        if (setting >= 0 && setting <= 2) {
            return true;
        }

        return false;
    }

    public static void setNotificationVibrator(boolean vibrator) {
        // Read back by isNotificationVibratorOn, which returns true until this has stored false.
        SpManager.getInstance().putBoolean(NOTIFICATION_VIBRATOR, vibrator);
    }

    public static boolean isNotificationVibratorOn() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f1602a6c99eb90f7e4e26280813b7c23", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f1602a6c99eb90f7e4e26280813b7c23");
        }
        return SpManager.getInstance().getBoolean(NOTIFICATION_VIBRATOR, true);
    }

    /**
     * 声音类型是否开放，仅128类型开放
     *
     * @param soundType
     * @return
     */
    private static boolean isSoundTypeOn(@SoundType int soundType) {
        if (PatchProxy.isSupport(new Object[]{new Integer(soundType)}, null, changeQuickRedirect, true, "d7e2a06c32a1d2d20227458de4baf266", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Integer(soundType)}, null, changeQuickRedirect, true, "d7e2a06c32a1d2d20227458de4baf266");
        }
        // playSoundWithCount and playStyleSoundWithCount use this result to allow a TTS-only
        // fallback when no styled sound item exists for the type.
        switch (soundType) {
            case 128:
                return true;
            default:
                break;
        }
        return false;
    }

    //-----------------------------Media-----------------------------

    public static boolean isHeadsetConnected(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "842e0dc6ac001866f0b92fbf07d06817", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "842e0dc6ac001866f0b92fbf07d06817");
        }
        AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // A missing audio service counts as no headset connected.
        if (manager == null) {
            return false;
        }
        // Below API 23, getDevices is not available, so the older AudioManager state checks are
        // used; any one of wired headset, Bluetooth SCO or Bluetooth A2DP being on gives true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return manager.isWiredHeadsetOn() || manager.isBluetoothScoOn() || manager.isBluetoothA2dpOn();
        }

        // From API 23 on, the current output devices are scanned, and the first wired headset,
        // wired headphones, Bluetooth A2DP or Bluetooth SCO output returns true. Other outputs,
        // such as USB headsets, are not counted.
        for (AudioDeviceInfo device : manager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
            int type = device.getType();
            if (type == AudioDeviceInfo.TYPE_WIRED_HEADSET ||
                    type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES ||
                    type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP
                    || type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                return true;
            }
        }

        return false;
    }

    public static void addPlayListener(MediaService.MediaPlaybackListener listener) {
        MediaService.getInstance().addPlayerListener(listener);
    }

    public static void addPlayListener(MediaService.MediaPlaybackListener listener, List<Integer> types) {
        // The types list is passed to MediaService along with the listener; removePlayListener
        // takes the same listener object to unregister it.
        MediaService.getInstance().addPlayerListener(listener, types);
    }

    public static void removePlayListener(MediaService.MediaPlaybackListener listener) {
        MediaService.getInstance().removePlayerListener(listener);
    }

    public static void updatePlayCount(int type, int playCount) {
        MediaService.getInstance().updateVolume(type, playCount);
    }

}
