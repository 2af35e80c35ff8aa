/*
 * Plays one sound request at a time through a single AudioPlayer on the ring stream, letting a new
 * request replace the current one only by priority and replaying it until its target number of
 * rounds is reached. Most public entry points move their work onto the UI thread, where the
 * private methods read and change the shared currentRequest, playCount and recording fields.
 * startRequest accepts a request, play starts one round, and the player callback built in
 * createPlayer either starts the next round or finishes the request and notifies listeners. A
 * phone call or a voice recording, seen through two broadcast receivers registered by the
 * constructor, stops the current round and takes one round off the request's target, and the end
 * of either replays it. The static methods at the end reach the private state and methods from
 * outside, most of them on the caller's own thread.
 */
package com.sankuai.wme.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.media.player.AudioPlayer;
import com.sankuai.wme.media.player.AudioPlayerImpl;
import com.sankuai.wme.media.player.PlayerCallback;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.Logger;
import com.sankuai.wme.utils.text.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 播放语音服务
 */
public final class MediaService {
    /**
     * Hot-patch hook checked at the top of each method: when PatchProxy reports a patch for the
     * method, the call is handed to it and the body below is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;

    private static final String TAG = "MediaService";

    /**
     * The one request in progress, or null when idle; it stays set while a call or recording holds
     * its next round back, and startRequest weighs each new request's priority against it.
     */
    private SoundRequest currentRequest;
    /**
     * Created once by createPlayer and reused for every request; only setUri, start and stop are
     * called on it here.
     */
    private AudioPlayer player;
    private TelephonyManager telephonyManager;
    private AudioManager audioManager;
    /**
     * Set and cleared by VoiceBroadcastReceiver; while true, play starts no round.
     */
    private boolean recording;
    /**
     * Maximum ring-stream volume, read once at construction and passed to the order listener next
     * to the current volume; stays 0 when no AudioManager was returned.
     */
    private int maxVolume;
    private PhoneStateReceiver phoneStateReceiver;
    private VoiceBroadcastReceiver voiceBroadcastReceiver;
    /**
     * Rounds started for currentRequest: reset to 0 by startRequest, raised by each play that
     * reaches player.start, and compared with the request's own playCount target on completion.
     */
    private int playCount = 0;
    /**
     * Told about every sound type with no filter: onPlayStarted when the player reports a start
     * and onPlayEnded after each round.
     */
    private List<PlaybackListener> listeners = new ArrayList<>();
    /**
     * Filtered by listenerTypes through accepts; each hears onStart once per accepted request and
     * then onComplete or onStop once when that request ends.
     */
    private List<MediaPlaybackListener> playerListeners = new ArrayList<>();
    /**
     * Sound types each MediaPlaybackListener was registered for; a listener without an entry hears
     * every type.
     */
    private Map<MediaPlaybackListener, List<Integer>> listenerTypes = new HashMap<>();

    /**
     * Runs once, from SingletonHolder; it needs AppContext to hold a context by then, since the
     * system services and both receiver registrations come from it.
     */
    private MediaService() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4a2fbfaa0508d0c495a21395a966589c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4a2fbfaa0508d0c495a21395a966589c");
            return;
        }
        Logger.log(TAG, "create MediaService");
        Context context = AppContext.getContext();
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (null != audioManager) {
            // The ring stream is read here because play requests focus on and reads the volume of
            // the same stream.
            maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
        }
        phoneStateReceiver = new PhoneStateReceiver();
        // Registered with the app context for the system phone-state broadcast; PhoneStateReceiver
        // stops or replays on each change.
        context.registerReceiver(phoneStateReceiver, new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED));

        voiceBroadcastReceiver = new VoiceBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.sankuai.wme.record.voice.start");
        filter.addAction("com.sankuai.wme.record.voice.end");
        // Local broadcasts inside the app; these two actions toggle recording.
        LocalBroadcastManager.getInstance(AppContext.getAppContext()).registerReceiver(voiceBroadcastReceiver, filter);

        // The receivers act only when currentRequest is set, and it is null until a request
        // arrives, so none of them touches the player before it is built here.
        createPlayer();
    }

    /**
     * Playback events of one sound type (mediaId), for listeners registered through
     * SoundManager.addPlayListener.
     */
    public interface MediaPlaybackListener {
        /**
         * Called by startRequest when a request is accepted, before its first round, even if a
         * call or recording then holds that round back.
         */
        void onStart(int mediaId);

        /**
         * Called by stopSoundType when a matching stop ends the request; the request's
         * completionCallback is not run on that path.
         */
        boolean onStop(int mediaId);

        /**
         * Called after the last round, before the request's completionCallback and before
         * currentRequest is cleared.
         */
        boolean onComplete(int mediaId);

        boolean onError(int mediaId, String message);
    }

    /**
     * addListener keeps duplicates, so a listener added twice is told twice.
     */
    public interface PlaybackListener {
        /**
         * Fires after every round, so a request of three rounds gives three calls.
         */
        void onPlayEnded(int soundType);

        //播放成功的回调
        void onPlayStarted(int soundType);
    }

    /**
     * The JVM builds instance on first use of this holder, normally through getInstance, so the
     * constructor and its receiver registrations run once and only when first needed.
     */
    public static final class SingletonHolder {
        public static ChangeQuickRedirect patchRedirect;
        public static MediaService instance = new MediaService();
    }

    public static MediaService getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The callback reads currentRequest when each event arrives, so it always speaks for whichever
     * request is current at that moment.
     */
    private void createPlayer() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f12fcec45064bd79365f6e6d62bb7077", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f12fcec45064bd79365f6e6d62bb7077");
            return;
        }
        AudioPlayerImpl playerImpl = new AudioPlayerImpl(AppContext.getContext());
        playerImpl.setCallback(new PlayerCallback() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onStart(AudioPlayer audioPlayer, Uri uri) {
                if (PatchProxy.isSupport(new Object[]{audioPlayer, uri}, this, patchRedirect, false, "efb3393edd026ba4bfb78a1528947aa3", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{audioPlayer, uri}, this, patchRedirect, false, "efb3393edd026ba4bfb78a1528947aa3");
                    return;
                }
                // A start event with no current request, such as one arriving after a stop, is
                // dropped.
                if (currentRequest != null) {
                    for (PlaybackListener listener : listeners) {
                        listener.onPlayStarted(currentRequest.soundType);
                    }
                }
            }

            @Override
            public void onCompletion(AudioPlayer audioPlayer, Uri uri) {
                if (PatchProxy.isSupport(new Object[]{audioPlayer, uri}, this, patchRedirect, false, "9ab3cffb15f18cabc9ac1bd80b86f067", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{audioPlayer, uri}, this, patchRedirect, false, "9ab3cffb15f18cabc9ac1bd80b86f067");
                    return;
                }
                // Example with a target of 3: startRequest sets the counter to 0 and play raises
                // it to 1; the completions at 1 and 2 replay, and the completion at 3 finishes the
                // request.
                if (currentRequest != null) {
                    for (PlaybackListener listener : listeners) {
                        listener.onPlayEnded(currentRequest.soundType);
                    }
                    // 播放一轮完成检测如果指定了循环播放, 重新播放
                    if (playCount >= currentRequest.playCount) {
                        // Finishing order: stop the player, tell filtered listeners onComplete,
                        // run completionCallback, then clear currentRequest so later requests no
                        // longer compete with it.
                        player.stop();
                        for (MediaPlaybackListener playerListener : playerListeners) {
                            if (accepts(playerListener, currentRequest.soundType)) {
                                playerListener.onComplete(currentRequest.soundType);
                            }
                        }
                        if (currentRequest.completionCallback != null) {
                            currentRequest.completionCallback.onComplete();
                        }
                        currentRequest = null;
                    } else {
                        // play may return early during a call or recording; the counter then stays
                        // unchanged and the request stays current until replayCurrent runs.
                        play(currentRequest);
                    }
                }
            }

            @Override
            public void onProgress(AudioPlayer audioPlayer, Uri uri, int position, int duration) {
                if (PatchProxy.isSupport(new Object[]{audioPlayer, uri, new Integer(position), new Integer(duration)}, this, patchRedirect, false, "b347679b70dd4ca80ca3a8032587f7c4", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{audioPlayer, uri, new Integer(position), new Integer(duration)}, this, patchRedirect, false, "b347679b70dd4ca80ca3a8032587f7c4");
                    return;
                }
                // No listener takes playback progress.
            }
        });
        player = playerImpl;
    }

    /**
     * 播放某种类型的声音
     * 只有以下情况之一成立才能播放：
     * <ul>
     * <li>当前没有正在播放的声音</li>
     * <li>请求要求强制播放</li>
     * <li>正播放低优先级的声音</li>
     * </ul>
     */
    public void requestPlay(final SoundRequest request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, patchRedirect, false, "24ace8ca3521928ecc0d84467024fbbf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{request}, this, patchRedirect, false, "24ace8ca3521928ecc0d84467024fbbf");
            return;
        }
        // On the main thread the request is handled at once; from any other thread it is posted to
        // the UI thread, so the caller cannot tell whether it was accepted.
        if (ThreadManager.isMainThread()) {
            startRequest(request);
        } else {
            ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new Runnable() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b11f429c5c29003ec33dccdffc1128a9", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b11f429c5c29003ec33dccdffc1128a9");
                        return;
                    }
                    startRequest(request);
                }
            });
        }
    }

    /**
     * 停止当前播放的声音
     */
    public void resumeCurrent() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ea5b437a0ff98b66b4c205593d0f63f5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ea5b437a0ff98b66b4c205593d0f63f5");
            return;
        }
        // Despite its name, this stops whatever is current through stopSoundType with that sound's
        // own type, so filtered listeners get onStop; nothing happens when idle.
        if (ThreadManager.isMainThread()) {
            if (currentRequest != null) {
                stopSoundType(currentRequest.soundType);
            }
        } else {
            ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new Runnable() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e85237ef1cdc3e6e151ca30252fc93ab", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e85237ef1cdc3e6e151ca30252fc93ab");
                        return;
                    }
                    if (currentRequest != null) {
                        stopSoundType(currentRequest.soundType);
                    }
                }
            });
        }
    }

    /**
     * 停止声音播放
     *
     * @param soundType 声音类型
     */
    public void stopSound(final int soundType) {
        if (PatchProxy.isSupport(new Object[]{new Integer(soundType)}, this, patchRedirect, false, "26952e761adaa1239c099372b438995c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(soundType)}, this, patchRedirect, false, "26952e761adaa1239c099372b438995c");
            return;
        }
        // A type other than the current one is ignored, so stopping a sound that was already
        // replaced leaves the newer one playing.
        if (ThreadManager.isMainThread()) {
            stopSoundType(soundType);
        } else {
            ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new Runnable() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "cf8850bb5cc2d8230bd7a9071901798b", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "cf8850bb5cc2d8230bd7a9071901798b");
                        return;
                    }
                    stopSoundType(soundType);
                }
            });
        }
    }

    /**
     * 添加声音监听器
     *
     * @param listener 声音监听器
     */
    public void addListener(final PlaybackListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, patchRedirect, false, "eb4671a302e03aaf82759d9bb139cae3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, patchRedirect, false, "eb4671a302e03aaf82759d9bb139cae3");
            return;
        }
        if (listener == null) {
            return;
        }
        this.listeners.add(listener);
    }

    /**
     * 移除监听器
     *
     * @param listener 声音监听器
     */
    public void removePlayerListener(final MediaPlaybackListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, patchRedirect, false, "cfe2d8bc3e1ffc633a0c93e7a3824e48", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, patchRedirect, false, "cfe2d8bc3e1ffc633a0c93e7a3824e48");
            return;
        }
        if (listener == null) {
            return;
        }
        // Only the first occurrence is removed from the list, while the type filter is dropped
        // entirely.
        this.playerListeners.remove(listener);
        this.listenerTypes.remove(listener);
    }

    /**
     * 添加监听器
     *
     * @param listener 声音监听器
     */
    public void addPlayerListener(final MediaPlaybackListener listener, List<Integer> soundTypes) {
        // The listener is added even without types; a null list adds no entry, so it hears every
        // type unless an earlier call left a filter for it, and an empty list makes it hear none.
        addPlayerListener(listener);
        if (listener != null && soundTypes != null) {
            this.listenerTypes.put(listener, soundTypes);
        }
    }

    /**
     * Whether the current sound is of this type.
     */
    public boolean isPlaying(int soundType) {
        // True while a request of this type is current, which includes time when a call or
        // recording holds its round back, so it can be true while nothing sounds.
        return currentRequest != null && currentRequest.soundType == soundType;
    }

    private boolean accepts(MediaPlaybackListener listener, int soundType) {
        List<Integer> types = this.listenerTypes.get(listener);
        // No entry means no filter; the match goes through List.contains with the boxed type, so
        // it compares by value.
        return types == null || types.contains(soundType);
    }

    public void addPlayerListener(final MediaPlaybackListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, patchRedirect, false, "83448070cb6dd723a424704d4672eb18", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, patchRedirect, false, "83448070cb6dd723a424704d4672eb18");
            return;
        }
        if (listener == null) {
            return;
        }
        // No duplicate check; a listener added twice gets two onStart calls per request.
        this.playerListeners.add(listener);
    }

    /**
     * 移除监听器
     *
     * @param listener 声音监听器
     */
    public void removeListener(final PlaybackListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, patchRedirect, false, "ad96a555acfb848bf46f0eaaeec67f74", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, patchRedirect, false, "ad96a555acfb848bf46f0eaaeec67f74");
            return;
        }
        if (listener == null) {
            return;
        }
        this.listeners.remove(listener);
    }

    /**
     * 更新当前声音的播放次数
     */
    public void updateVolume(int soundType, int loop) {
        if (PatchProxy.isSupport(new Object[]{new Integer(soundType), new Integer(loop)}, this, patchRedirect, false, "e6af289f564480f102352a3c7ae23973", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(soundType), new Integer(loop)}, this, patchRedirect, false, "e6af289f564480f102352a3c7ae23973");
            return;
        }
        // Despite its name, this changes the round target of the current request of that type.
        // Example: a one-round request with the counter at 1; setting 3 makes the next two
        // completions replay it, while a value at or below the counter ends it at the next
        // completion.
        if (currentRequest != null && currentRequest.soundType == soundType) {
            currentRequest.playCount = loop;
        }
    }

    /**
     * 是否正在通话
     *
     * @return true 正在通话
     */
    private boolean isCalling() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "8c9fcff3b6cc2c7c3a289fb80a6d8c0a", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "8c9fcff3b6cc2c7c3a289fb80a6d8c0a");
        }
        // Ringing and off-hook both count as a call; only the idle state lets play start a round.
        return telephonyManager.getCallState() != TelephonyManager.CALL_STATE_IDLE;
    }

    /**
     * 启动播放
     *
     * @param request 播放请求
     */
    private void startRequest(SoundRequest request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, patchRedirect, false, "c9d6fd58b659cff68809eef901eed291", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{request}, this, patchRedirect, false, "c9d6fd58b659cff68809eef901eed291");
            return;
        }
        Logger.log(TAG, "startRequest " + request);
        // Null requests and requests of zero or fewer rounds are dropped without any callback, as
        // is one whose soundUri StringUtils.isEmpty treats as empty.
        if (request != null && request.playCount > 0) {
            if (StringUtils.isEmpty(request.soundUri)) {
                return;
            }

            if (currentRequest != null) {
                // Only playImmediately or a strictly higher priority replaces the current sound;
                // an equal priority is refused, so the first of two same-priority requests keeps
                // playing.
                boolean interrupt = request.playImmediately || request.priority > currentRequest.priority;
                if (!interrupt) {
                    Logger.log(TAG,
                            String.format("startRequest soundType %s is ignored for low priority, current soundType %s",
                            request.soundType, currentRequest.soundType));
                    // A refused request still tells its orderListener, passing the sound type that
                    // kept playing.
                    if (request.orderListener != null) {
                        request.orderListener.onOrderUpdate(request.orderViewIdList, currentRequest.soundType);
                    }
                    return;
                }
                Logger.log(TAG,
                        String.format("startRequest soundType %s is interrupted by soundType %s",
                        currentRequest.soundType, request.soundType));
                // The replaced request gets no onStop or onComplete and its completionCallback is
                // not run; only the player is stopped.
                player.stop();
            }
            // Listeners hear onStart before currentRequest switches, so during these calls
            // isPlaying still reports the old request, or none.
            for (MediaPlaybackListener playerListener : playerListeners) {
                if (accepts(playerListener, request.soundType)) {
                    playerListener.onStart(request.soundType);
                }
            }
            currentRequest = request;
            // 播放请求
            playCount = 0;
            // Counter was just reset for the new request; play raises it to 1 once the first round
            // starts.
            play(currentRequest);
        }
    }

    /**
     * 播放声音
     *
     * @param request 播放请求
     */
    private void play(SoundRequest request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, patchRedirect, false, "b9fe35ffb5a05a03f59be85b028aaf77", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{request}, this, patchRedirect, false, "b9fe35ffb5a05a03f59be85b028aaf77");
            return;
        }
        if (null == request) {
            return;
        }
        // The request stays current and the counter unchanged, so replayCurrent, called from the
        // receivers, can start this round later.
        if (isCalling() || recording) {
            Logger.log(TAG, "isCalling = " + isCalling() + " IsRecording = " + recording);
            return;
        }
        // 请求焦点
        int focus = audioManager.requestAudioFocus(null, AudioManager.STREAM_RING, AudioManager
                .AUDIOFOCUS_GAIN_TRANSIENT);
        // Playback goes on even without focus; the refusal is only reported through Sniffer.
        if (focus != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            Sniffer.smell("wme_play", "type_play_no_focus", "focus:" + String.valueOf(focus));
        }

        int streamVolume = 0;
        // A failure in reading the volume is logged and reported but does not
        // stop playback. streamVolume then stays 0, so the callback reports the sound as not
        // audible.
        try {
            streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING);
        } catch (Exception e) {
            Logger.logException(e);
            Sniffer.smell("wme_play", "type_play_volume_error", e.toString());
        }
        Logger.log(TAG, "play: " + request + " volume:" + streamVolume + " focus:" + focus + " sessionId: " + request.sessionId);

        if (request.orderListener != null) {
            // Tells the order listener whether the sound is audible: a ring volume of 0 gives
            // false, 0 and the stored maximum, while a volume of 5 gives true, 5 and the maximum.
            request.orderListener.onOrderUpdateWithEmbed(request.orderViewIdList, (streamVolume > 0), streamVolume, maxVolume);
        }

        player.setUri(Uri.parse(request.soundUri));
        player.start();
        // The counter rises only here, after start, so rounds held back by a call or recording are
        // not counted.
        playCount++;
    }

    /**
     * 停止某种类型的声音
     *
     * @param soundType 声音类型
     */
    private void stopSoundType(final int soundType) {
        if (PatchProxy.isSupport(new Object[]{new Integer(soundType)}, this, patchRedirect, false, "ad1a7b1d3ee755fe967eefa18a7e0376", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(soundType)}, this, patchRedirect, false, "ad1a7b1d3ee755fe967eefa18a7e0376");
            return;
        }
        // Matching is by type, so a stop for another type leaves the current sound alone; this
        // path sends onStop but does not run completionCallback.
        if (currentRequest != null && currentRequest.soundType == soundType) {
            player.stop();
            for (MediaPlaybackListener playerListener : this.playerListeners) {
                if (accepts(playerListener, currentRequest.soundType)) {
                    playerListener.onStop(currentRequest.soundType);
                }
            }
            currentRequest = null;
        }
    }

    private void decrementRepeatAndStop() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "8743153d081dedf1a186f98eee3e4e2a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "8743153d081dedf1a186f98eee3e4e2a");
            return;
        }
        if (currentRequest != null) {
            // Takes one round off the target rather than counting the cut round. Example: target 3
            // with one round started; a call makes it 2, the replay after the call raises the
            // counter to 2, and that round's completion ends the request, so the cut round counts
            // as one of the three.
            currentRequest.playCount--;
            if (currentRequest.playCount <= 0) {
                // A request whose target falls to 0 is dropped without telling any listener and
                // without running its completionCallback; a one-round request cut by a call is
                // gone afterwards.
                currentRequest = null;
            }
            player.stop();
        }
    }

    /**
     * Starts one more round of the current request; play's own call and recording checks still
     * apply, and the counter rises by one if the round starts.
     */
    private void replayCurrent() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1b0ab5555606290cd2219b925d20c0b4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1b0ab5555606290cd2219b925d20c0b4");
            return;
        }
        if (currentRequest != null) {
            play(currentRequest);
        }
    }

    private void applyConfig(@NonNull Map<Integer, String> config) {

    }

    /**
     * Same UI-thread hand-off as requestPlay; each call takes one round off the current request,
     * so repeated pauses can drop it.
     */
    public void pausePlayback() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b6fa53c5db39e8dd040301aabd6b0d73", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b6fa53c5db39e8dd040301aabd6b0d73");
            return;
        }
        if (ThreadManager.isMainThread()) {
            decrementRepeatAndStop();
        } else {
            ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new Runnable() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6fcadf5085ded774fdf617edf7957239", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6fcadf5085ded774fdf617edf7957239");
                        return;
                    }
                    decrementRepeatAndStop();
                }
            });
        }
    }

    /**
     * Same UI-thread hand-off; replays the current request from a fresh round, or does nothing
     * when none is current.
     */
    public void resumePlayback() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "95459630db2d98c91a6554383ba75e70", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "95459630db2d98c91a6554383ba75e70");
            return;
        }
        if (ThreadManager.isMainThread()) {
            replayCurrent();
        } else {
            ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new Runnable() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "70ab2e267b85388bbb51c39c00bb2da8", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "70ab2e267b85388bbb51c39c00bb2da8");
                        return;
                    }
                    replayCurrent();
                }
            });
        }
    }

    private class VoiceBroadcastReceiver extends BroadcastReceiver {
        public static ChangeQuickRedirect patchRedirect;

        private VoiceBroadcastReceiver() {
            if (PatchProxy.isSupport(new Object[]{MediaService.this}, this, patchRedirect, false, "0c941fb80a3b3d8650cb35b440cccc27", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{MediaService.this}, this, patchRedirect, false, "0c941fb80a3b3d8650cb35b440cccc27");
            }
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (PatchProxy.isSupport(new Object[]{context, intent}, this, patchRedirect, false, "8d7f49b9c71056ebf1932258b93a2133", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{context, intent}, this, patchRedirect, false, "8d7f49b9c71056ebf1932258b93a2133");
                return;
            }
            String action = intent.getAction();
            // The flag changes before pause or resume, so play refuses rounds for the whole
            // recording and sees false again once resumePlayback reaches it.
            if (TextUtils.equals("com.sankuai.wme.record.voice.start", action)) {
                recording = true;
                pausePlayback();
            } else if (TextUtils.equals("com.sankuai.wme.record.voice.end", action)) {
                recording = false;
                // Even after recording ends, play still refuses the round while a call is active.
                resumePlayback();
            }
        }
    }

    private class PhoneStateReceiver extends BroadcastReceiver {
        public static ChangeQuickRedirect patchRedirect;

        private PhoneStateReceiver() {
            if (PatchProxy.isSupport(new Object[]{MediaService.this}, this, patchRedirect, false, "3c36c9cafcbc178adaf0d7dee7fae0c6", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{MediaService.this}, this, patchRedirect, false, "3c36c9cafcbc178adaf0d7dee7fae0c6");
            }
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (PatchProxy.isSupport(new Object[]{context, intent}, this, patchRedirect, false, "dba90066512218cfe02e60edf2d01576", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{context, intent}, this, patchRedirect, false, "dba90066512218cfe02e60edf2d01576");
                return;
            }
            Logger.log(TAG, "onReceive:" + intent.getAction());
            // Each phone-state broadcast is handled on its own: ringing and then off-hook are two
            // non-idle broadcasts and take two rounds off the target, while a return to idle
            // replays the current request, which play still refuses during a recording.
            if (isCalling()) {
                // Called directly rather than through pausePlayback, since a receiver registered
                // without a handler already runs on the main thread.
                decrementRepeatAndStop();
            } else {
                replayCurrent();
            }
        }
    }

    /**
     * Calls startRequest on the caller's own thread, without requestPlay's hand-off to the UI
     * thread.
     */
    public static void startSoundRequest(MediaService mediaService, SoundRequest soundRequest) {
        mediaService.startRequest(soundRequest);
    }

    public static void stopBySoundType(MediaService mediaService, int soundType) {
        // Calls stopSoundType on the caller's thread, without stopSound's hand-off.
        mediaService.stopSoundType(soundType);
    }

    public static boolean isCallActive(MediaService mediaService) {
        return mediaService.isCalling();
    }

    /**
     * Goes through resumePlayback, so the UI-thread hand-off still applies.
     */
    public static void resumeAfterVoice(MediaService mediaService) {
        mediaService.resumePlayback();
    }

    public static void replayCurrent(MediaService mediaService) {
        mediaService.replayCurrent();
    }

    public static void decrementRepeatAndStop(MediaService mediaService) {
        mediaService.decrementRepeatAndStop();
    }

    /**
     * Returns the field's list object itself, so a caller changing it changes who is told.
     */
    public static List getListeners(MediaService mediaService) {
        return mediaService.listeners;
    }

    /**
     * Sets currentRequest without any listener calls and without resetting the counter, then
     * returns the same request.
     */
    public static SoundRequest setCurrentRequest(MediaService mediaService, SoundRequest soundRequest) {
        mediaService.currentRequest = soundRequest;
        return soundRequest;
    }

    public static void playSoundRequest(MediaService mediaService, SoundRequest soundRequest) {
        // Starts a round on the caller's thread with play's checks, raising the counter if the
        // round starts.
        mediaService.play(soundRequest);
    }

    public static SoundRequest getCurrentRequest(MediaService mediaService) {
        return mediaService.currentRequest;
    }

    /**
     * Only sets the flag; playback is neither stopped nor replayed, unlike the voice broadcasts.
     */
    public static boolean setRecording(MediaService mediaService, boolean recording) {
        mediaService.recording = recording;
        return recording;
    }

    public static int getPlayCount(MediaService mediaService) {
        // Rounds started for the current request, not its target.
        return mediaService.playCount;
    }

    public static List getPlayerListeners(MediaService mediaService) {
        return mediaService.playerListeners;
    }

    public static AudioPlayer getPlayer(MediaService mediaService) {
        return mediaService.player;
    }

    /**
     * Goes through pausePlayback, so the UI-thread hand-off still applies and one round is taken
     * off the target.
     */
    public static void pauseForVoice(MediaService mediaService) {
        mediaService.pausePlayback();
    }
}
