/*
 * Connects a script-side audio API to native MCAudioPlayer instances, each keyed by a string
 * handle that the caller supplies. invoke dispatches on the method name to private handlers. Each
 * handler validates its params, finds or creates a player in audioPlayerMap, acts on it, and
 * reports through the ErrorCodeMsg helpers or the callback. Only setInnerAudioContextParams
 * creates a player. The other per-handle calls answer with a context error for an unknown handle,
 * and destroy removes the entry. Every player gets a listener that forwards its state changes as
 * events tagged with the handle, and destroying the host container releases all players and
 * empties the map.
 */
package com.meituan.doraemon.api.modules;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.b;
import com.meituan.doraemon.api.basic.ApiParamUtils;
import com.meituan.doraemon.api.basic.ErrorCodeMsg;
import com.meituan.doraemon.api.basic.IContainerLifecycleEventListener;
import com.meituan.doraemon.api.basic.IModuleMethodArgumentArray;
import com.meituan.doraemon.api.basic.IModuleMethodArgumentMap;
import com.meituan.doraemon.api.basic.IModuleResultCallback;
import com.meituan.doraemon.api.basic.MCBaseModule;
import com.meituan.doraemon.api.basic.MCContext;
import com.meituan.doraemon.api.basic.ModuleArgumentType;
import com.meituan.doraemon.api.media.audioplayer.IMCAudioPlayerEventListener;
import com.meituan.doraemon.api.media.audioplayer.MCAudioPlayer;
import com.meituan.doraemon.api.media.audioplayer.MCAudioPlayerParam;

import java.util.Hashtable;
import java.util.Map;

/**
 * One instance owns all players created through it; the mixWithOther flag decides whether starting
 * one player resets the others.
 */
public class MCAudioPlayerModule extends MCBaseModule {
    static {
        b.a("9e5d89027cd4ee703dcd5a34e4effb35");
    }

    /**
     * These values equal the literal keys that emitEventMessageToJS writes into every event map,
     * and ACTION is the channel name for every emitted event.
     */
    protected static final String ID_KEY = "handle";
    protected static final String EVENT = "event";
    protected static final String ACTION = "MCAudioPlayerAction";

    /**
     * Handle to player; entries are added only by createAudioPlayer and removed by
     * deleteAudioPlayer or releaseAudioPlayers.
     */
    private Map<String, MCAudioPlayer> audioPlayerMap;
    /**
     * Read at two points: when a player is created, where it is copied into that player through
     * setMixWithOther, and on every startPlayer call, where it decides the reset sweep.
     */
    private volatile boolean mixWithOther;
    private volatile boolean backgroundMode;
    /**
     * Only onHostDestroy does anything; it is registered in onCreate and unregistered in
     * onDestroy.
     */
    private IContainerLifecycleEventListener containerLifecycleListener;

    public MCAudioPlayerModule(MCContext mcContext) {
        super(mcContext);

        containerLifecycleListener = new IContainerLifecycleEventListener() {
            @Override
            public void onHostCreate() {

            }

            @Override
            public void onHostResume() {

            }

            @Override
            public void onHostPause() {

            }

            @Override
            public void onHostDestroy() {
                // The flag returns to false so that a later container starts from the non-mixing
                // default, and the players are then released and the map emptied.
                mixWithOther = false;
                releaseAudioPlayers();
            }
        };

        // A Hashtable synchronizes each single call and throws on null keys, so every lookup and
        // insert first passes a non-empty handle.
        audioPlayerMap = new Hashtable<>(2);
    }

    @Override
    public int getScheduleMode() {
        return 1;
    }

    @Override
    public void invoke(@NonNull String methodName, IModuleMethodArgumentMap params, IModuleResultCallback resultCallback) {
        // Each case hands params and the callback straight to a handler, and that handler alone
        // reports success or failure.
        switch (methodName) {
            case "setInnerAudioOption":
                setInnerAudioOption(params, resultCallback);
                break;
            case "getAvailableAudioSources":
                getAvailableAudioSources(resultCallback);
                break;
            // This name, not setAudioPlayerParams, is the one callers use to create or reconfigure
            // a player.
            case "setInnerAudioContextParams":
                setAudioPlayerParams(params, resultCallback);
                break;
            case "setLooping":
                setLooping(params, resultCallback);
                break;
            case "setVolume":
                setVolume(params, resultCallback);
                break;
            case "play":
                play(params, resultCallback);
                break;
            case "pause":
                pause(params, resultCallback);
                break;
            case "stop":
                stop(params, resultCallback);
                break;
            case "seek":
                seek(params, resultCallback);
                break;
            case "destroy":
                destroy(params, resultCallback);
                break;
            default:
                // Any name not listed, including one with a different case, gets the not-exist
                // error.
                ErrorCodeMsg.notExistFunctionCallBack(methodName, resultCallback);
                break;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Without this registration onHostDestroy never runs, and players would outlive the host
        // container.
        getMCContext().addLifecycleEventListener(containerLifecycleListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getMCContext().removeLifecycleEventListener(containerLifecycleListener);
    }

    /**
     * Null params skip all checks and still succeed. The keys are checked in order, and a bad key
     * returns at once, after earlier keys have been applied. For example, mixWithOther=true with
     * backgroundMode="yes" sets mixWithOther to true and then reports a params error.
     */
    private void setInnerAudioOption(IModuleMethodArgumentMap params, IModuleResultCallback resultCallback) {
        if (params != null) {
            String mixWithKey = "mixWithOther";
            if (params.hasKey(mixWithKey)) {
                if (params.getType(mixWithKey) != ModuleArgumentType.Boolean) {
                    ErrorCodeMsg.paramsErrorCallBack(resultCallback);
                    return;
                }
                // Existing players keep the value they were given at creation, but the reset sweep
                // in startPlayer reads this field, so a change affects that sweep immediately.
                this.mixWithOther = params.getBoolean(mixWithKey);
            }
            // obeyMuteSwitch is only validated, not applied
            String obeyMuteSwitchKey = "obeyMuteSwitch";
            if (params.hasKey(obeyMuteSwitchKey)) {
                if (params.getType(obeyMuteSwitchKey) != ModuleArgumentType.Boolean) {
                    ErrorCodeMsg.paramsErrorCallBack(resultCallback);
                    return;
                }
            }
            String backgroundModeKey = "backgroundMode";
            if (params.hasKey(backgroundModeKey)) {
                if (params.getType(backgroundModeKey) != ModuleArgumentType.Boolean) {
                    ErrorCodeMsg.paramsErrorCallBack(resultCallback);
                    return;
                }
                this.backgroundMode = params.getBoolean(backgroundModeKey);
            }
        }
        // The success report also covers the case where no key was present.
        if (resultCallback != null) {
            resultCallback.success(null);
        }
    }

    /**
     * Returns a fixed list of source names without asking the device; with no callback it does
     * nothing.
     */
    private void getAvailableAudioSources(IModuleResultCallback resultCallback) {
        if (resultCallback == null) {
            return;
        }
        IModuleMethodArgumentArray array = getModuleArgumentFactory().createMethodArgumentArrayInstance();
        array.pushString("auto").pushString("mic").pushString("camcorder").pushString("voice_communication").pushString("voice_recognition");

        IModuleMethodArgumentMap result = getModuleArgumentFactory().createMethodArgumentMapInstance();
        result.putArray("audioSources", array);
        resultCallback.success(result);
    }

    /**
     * Every check runs before createAudioPlayer, so any invalid field returns without adding or
     * changing a player. handle and src are required non-empty strings, and the other fields fall
     * back to defaults when absent.
     */
    private void setAudioPlayerParams(IModuleMethodArgumentMap params, IModuleResultCallback resultCallback) {
        if (!ApiParamUtils.checkApiParam(params, "handle", ModuleArgumentType.String)) {
            ErrorCodeMsg.paramsErrorCallBack(resultCallback);
            return;
        }
        String handle = params.getString("handle");
        if (TextUtils.isEmpty(handle)) {
            ErrorCodeMsg.paramsErrorCallBack(resultCallback);
            return;
        }
        if (!ApiParamUtils.checkApiParam(params, "src", ModuleArgumentType.String)) {
            ErrorCodeMsg.paramsErrorCallBack(resultCallback);
            return;
        }
        String src = params.getString("src");
        if (TextUtils.isEmpty(src)) {
            ErrorCodeMsg.paramsErrorCallBack(resultCallback);
            return;
        }
        // The player receives this converted path rather than the raw src string.
        String srcFile = MCContext.absoluteFilePathMaybeAddFileScheme(src);

        // Given in seconds; it must be zero or more, and a value that is not a number is rejected
        // before its range is checked.
        double startTime = 0;
        if (params.hasKey("startTime")) {
            if (params.getType("startTime") != ModuleArgumentType.Number) {
                ErrorCodeMsg.paramsErrorCallBack(resultCallback);
                return;
            }
            startTime = params.getDouble("startTime");
            if (startTime < 0) {
                ErrorCodeMsg.paramsErrorCallBack(resultCallback);
                return;
            }
        }

        // A call without a loop key turns looping off on a reused player; it does not keep the
        // player's earlier setting.
        boolean loop = false;
        if (params.hasKey("loop")) {
            if (params.getType("loop") != ModuleArgumentType.Boolean) {
                ErrorCodeMsg.paramsErrorCallBack(resultCallback);
                return;
            }
            loop = params.getBoolean("loop");
        }

        boolean autoplay = false;
        if (params.hasKey("autoplay")) {
            if (params.getType("autoplay") != ModuleArgumentType.Boolean) {
                ErrorCodeMsg.paramsErrorCallBack(resultCallback);
                return;
            }
            autoplay = params.getBoolean("autoplay");
        }

        //[0,1]
        Double volume = 1.0d;
        if (params.hasKey("volume")) {
            if (params.getType("volume") != ModuleArgumentType.Number) {
                ErrorCodeMsg.paramsErrorCallBack(resultCallback);
                return;
            }
            volume = params.getDouble("volume");
            if (volume < 0 || volume > 1.0) {
                ErrorCodeMsg.paramsErrorCallBack(resultCallback);
                return;
            }
        }

        //[0.5, 2.0]
        Double playBackRate = 1.0d;
        if (params.hasKey("playbackRate")) {
            if (params.getType("playbackRate") != ModuleArgumentType.Number) {
                ErrorCodeMsg.paramsErrorCallBack(resultCallback);
                return;
            }
            playBackRate = params.getDouble("playbackRate");
            if (playBackRate < 0.5 || playBackRate > 2) {
                ErrorCodeMsg.paramsErrorCallBack(resultCallback);
                return;
            }
        }

        // Returns the existing player for this handle if there is one; otherwise it needs a
        // current activity to build a new one, and without one the call fails with a context
        // error.
        MCAudioPlayer audioPlayer = createAudioPlayer(handle);
        if (audioPlayer == null) {
            ErrorCodeMsg.contextErrorCallBack(resultCallback);
            return;
        }

        MCAudioPlayerParam playerParam = new MCAudioPlayerParam(srcFile);
        // A new player has no data source, so no reset happens. A reused player is reset only when
        // customEquals finds the new source different, so repeating the same src keeps its state.
        if (audioPlayer.getDataSource() != null && !playerParam.customEquals(audioPlayer.getDataSource())) {
            audioPlayer.reset();
        }
        audioPlayer.setDataSource(playerParam);
        audioPlayer.setLooping(loop);
        // Seconds become whole milliseconds: 1.5 becomes 1500, and 0.0019 becomes 1.9, which
        // truncates to 1. A start time of 0 skips seeking entirely.
        if (startTime > 0) {
            audioPlayer.seekTo(Double.valueOf(startTime * 1000).intValue());
        }
        // The same level is applied to both channels, so 0.5 sets left and right to 0.5f.
        audioPlayer.setVolume(volume.floatValue(), volume.floatValue());
        audioPlayer.prepare();

        //在所有属性都设置过后，再执行start，否则`autoplay`字段无意义
        if (playBackRate != 1.0) {
            audioPlayer.setPlaySpeed(playBackRate.floatValue());
        }

        // startPlayer may reset other players here, so autoplay can stop audio on other handles.
        if (autoplay) {
            startPlayer(audioPlayer);
        }
        // Success is reported whether or not playback was started.
        ErrorCodeMsg.defSuccessCallBack(resultCallback);
    }

    /**
     * Needs an existing player; a missing loop key means false, so a call with only the handle
     * turns looping off.
     */
    private void setLooping(IModuleMethodArgumentMap params, IModuleResultCallback resultCallback) {
        String handle;
        boolean loop = false;

        if (params == null || !params.hasKey("handle") || params.getType("handle") != ModuleArgumentType.String) {
            ErrorCodeMsg.paramsErrorCallBack(resultCallback);
            return;
        } else {
            handle = params.getString("handle");
            if (TextUtils.isEmpty(handle)) {
                ErrorCodeMsg.paramsErrorCallBack(resultCallback);
                return;
            }
        }

        String loopKey = "loop";
        if (params.hasKey(loopKey)) {
            if (params.getType(loopKey) != ModuleArgumentType.Boolean) {
                ErrorCodeMsg.paramsErrorCallBack(resultCallback);
                return;
            }
            loop = params.getBoolean(loopKey);
        }

        MCAudioPlayer audioPlayer = getAudioPlayer(handle);
        if (audioPlayer == null) {
            ErrorCodeMsg.contextErrorCallBack(resultCallback);
            return;
        }
        audioPlayer.setLooping(loop);
        ErrorCodeMsg.defSuccessCallBack(resultCallback);
    }

    /**
     * A missing volume key sets full volume (1.0) rather than leaving the current level; values
     * outside [0, 1] are rejected.
     */
    private void setVolume(IModuleMethodArgumentMap params, IModuleResultCallback resultCallback) {
        String handle;

        if (params == null || !params.hasKey("handle") || params.getType("handle") != ModuleArgumentType.String) {
            ErrorCodeMsg.paramsErrorCallBack(resultCallback);
            return;
        } else {
            handle = params.getString("handle");
            if (TextUtils.isEmpty(handle)) {
                ErrorCodeMsg.paramsErrorCallBack(resultCallback);
                return;
            }
        }

        Double volume = 1.0d;
        String volumeKey = "volume";
        if (params.hasKey(volumeKey)) {
            // The literal here is the same string as volumeKey.
            if (params.getType("volume") != ModuleArgumentType.Number) {
                ErrorCodeMsg.paramsErrorCallBack(resultCallback);
                return;
            }
            volume = params.getDouble(volumeKey);
            if (volume < 0 || volume > 1.0) {
                ErrorCodeMsg.paramsErrorCallBack(resultCallback);
                return;
            }
        }

        MCAudioPlayer audioPlayer = getAudioPlayer(handle);
        if (audioPlayer == null) {
            ErrorCodeMsg.contextErrorCallBack(resultCallback);
            return;
        }
        audioPlayer.setVolume(volume.floatValue(), volume.floatValue());
        ErrorCodeMsg.defSuccessCallBack(resultCallback);
    }

    /**
     * A player that is already playing is left alone and the call still succeeds; otherwise
     * startPlayer prepares it, starts it and may reset the others.
     */
    private void play(IModuleMethodArgumentMap params, IModuleResultCallback resultCallback) {
        String handle;
        if (params == null || !params.hasKey("handle") || params.getType("handle") != ModuleArgumentType.String) {
            ErrorCodeMsg.paramsErrorCallBack(resultCallback);
            return;
        } else {
            handle = params.getString("handle");
            if (TextUtils.isEmpty(handle)) {
                ErrorCodeMsg.paramsErrorCallBack(resultCallback);
                return;
            }
        }

        MCAudioPlayer audioPlayer = getAudioPlayer(handle);
        if (audioPlayer == null) {
            ErrorCodeMsg.contextErrorCallBack(resultCallback);
            return;
        }
        if (!audioPlayer.isPlaying()) {
            startPlayer(audioPlayer);
        }
        ErrorCodeMsg.defSuccessCallBack(resultCallback);
    }

    /**
     * Pauses without checking the play state, and reports success whenever the handle exists.
     */
    private void pause(IModuleMethodArgumentMap params, IModuleResultCallback resultCallback) {
        String handle;
        if (params == null || !params.hasKey("handle") || params.getType("handle") != ModuleArgumentType.String) {
            ErrorCodeMsg.paramsErrorCallBack(resultCallback);
            return;
        } else {
            handle = params.getString("handle");
            if (TextUtils.isEmpty(handle)) {
                ErrorCodeMsg.paramsErrorCallBack(resultCallback);
                return;
            }
        }

        MCAudioPlayer audioPlayer = getAudioPlayer(handle);
        if (audioPlayer == null) {
            ErrorCodeMsg.contextErrorCallBack(resultCallback);
            return;
        }
        audioPlayer.pause();
        ErrorCodeMsg.defSuccessCallBack(resultCallback);
    }

    /**
     * Stopping is a reset; the player stays in the map, so a later setInnerAudioContextParams can
     * give it a source again.
     */
    private void stop(IModuleMethodArgumentMap params, IModuleResultCallback resultCallback) {
        String handle;
        if (params == null || !params.hasKey("handle") || params.getType("handle") != ModuleArgumentType.String) {
            ErrorCodeMsg.paramsErrorCallBack(resultCallback);
            return;
        } else {
            handle = params.getString("handle");
            if (TextUtils.isEmpty(handle)) {
                ErrorCodeMsg.paramsErrorCallBack(resultCallback);
                return;
            }
        }

        MCAudioPlayer audioPlayer = getAudioPlayer(handle);
        if (audioPlayer == null) {
            ErrorCodeMsg.contextErrorCallBack(resultCallback);
            return;
        }
        audioPlayer.reset();
        ErrorCodeMsg.defSuccessCallBack(resultCallback);
    }

    /**
     * position is in seconds and is converted to milliseconds before the range check; a missing
     * key seeks to 0.
     */
    private void seek(IModuleMethodArgumentMap params, IModuleResultCallback resultCallback) {
        String handle;
        if (params == null || !params.hasKey("handle") || params.getType("handle") != ModuleArgumentType.String) {
            ErrorCodeMsg.paramsErrorCallBack(resultCallback);
            return;
        } else {
            handle = params.getString("handle");
            if (TextUtils.isEmpty(handle)) {
                ErrorCodeMsg.paramsErrorCallBack(resultCallback);
                return;
            }
        }

        double position = 0;
        String positionKey = "position";
        if (params.hasKey(positionKey)) {
            if (params.getType(positionKey) != ModuleArgumentType.Number) {
                ErrorCodeMsg.paramsErrorCallBack(resultCallback);
                return;
            }
            position = params.getDouble(positionKey) * 1000;
            if (position < 0) {
                ErrorCodeMsg.paramsErrorCallBack(resultCallback);
                return;
            }
        }

        MCAudioPlayer audioPlayer = getAudioPlayer(handle);
        if (audioPlayer == null) {
            ErrorCodeMsg.contextErrorCallBack(resultCallback);
            return;
        }
        // Fractions of a millisecond are truncated: 2.7505 seconds becomes 2750.5, then 2750.
        audioPlayer.seekTo(Double.valueOf(position).intValue());
        ErrorCodeMsg.defSuccessCallBack(resultCallback);
    }

    /**
     * The entry is removed before release, so any later call for this handle gets a context error
     * unless setInnerAudioContextParams creates a new player.
     */
    private void destroy(IModuleMethodArgumentMap params, IModuleResultCallback resultCallback) {
        String handle;
        MCAudioPlayer audioPlayer;

        if (params == null || !params.hasKey("handle") || params.getType("handle") != ModuleArgumentType.String) {
            ErrorCodeMsg.paramsErrorCallBack(resultCallback);
            return;
        } else {
            handle = params.getString("handle");
            if (TextUtils.isEmpty(handle)) {
                ErrorCodeMsg.paramsErrorCallBack(resultCallback);
                return;
            }
        }

        audioPlayer = deleteAudioPlayer(handle);
        if (audioPlayer == null) {
            ErrorCodeMsg.contextErrorCallBack(resultCallback);
            return;
        }
        audioPlayer.release();
        // The listener is detached after release, so events fired during release may still reach
        // the script side.
        audioPlayer.setPlayEventListener(null);
        ErrorCodeMsg.defSuccessCallBack(resultCallback);
    }

    @NonNull
    @Override
    public String getModuleName() {
        return "MCAudioPlayerModule";
    }

    /**
     * Returns null for an empty handle, or when no player exists and there is no current activity.
     * A new player copies the current mixWithOther and gets a listener bound to its handle.
     */
    private MCAudioPlayer createAudioPlayer(String handle) {
        MCAudioPlayer audioPlayer = null;
        if (!TextUtils.isEmpty(handle)) {
            audioPlayer = getAudioPlayer(handle);
            if (audioPlayer == null && getCurrentActivity() != null) {
                audioPlayer = new MCAudioPlayer(getContext());
                audioPlayer.setMixWithOther(mixWithOther);
                audioPlayer.setPlayEventListener(new DefaultAudioPlayerEventListener(handle));
                audioPlayerMap.put(handle, audioPlayer);
            }
        }
        return audioPlayer;
    }

    /**
     * Returns the removed player, or null when the handle was not present.
     */
    private MCAudioPlayer deleteAudioPlayer(String handle) {
        MCAudioPlayer audioPlayer;
        audioPlayer = audioPlayerMap.remove(handle);
        return audioPlayer;
    }

    private MCAudioPlayer getAudioPlayer(String handle) {
        return audioPlayerMap.get(handle);
    }

    /**
     * Each player is released and the map is then cleared in one step, so no entries are removed
     * while the key set is being iterated.
     */
    private void releaseAudioPlayers() {
        if (audioPlayerMap.isEmpty()) {
            return;
        }
        for (String audioId : audioPlayerMap.keySet()) {
            MCAudioPlayer audioPlayer = audioPlayerMap.get(audioId);
            if (audioPlayer != null) {
                audioPlayer.release();
            }
        }
        audioPlayerMap.clear();
    }

    /**
     * prepare is called before every start, including straight after setAudioPlayerParams has
     * already prepared the same player when autoplay is set.
     */
    private void startPlayer(MCAudioPlayer player) {
        if (player != null) {
            player.prepare();
            player.start();
        }
        // Unless mixing is allowed, reset every other player that is not idle
        if (!mixWithOther) {
            for (String audioId : audioPlayerMap.keySet()) {
                MCAudioPlayer audioPlayer = audioPlayerMap.get(audioId);
                // The player just started is skipped, and so is any player in state 0.
                if (audioPlayer != null && audioPlayer != player && audioPlayer.getCurrentPlayState() != 0) {
                    audioPlayer.reset();
                }
            }
        }
    }

    /**
     * One listener is created per player, bound to its handle, so every event it sends can be
     * matched to the right player on the script side.
     */
    public class DefaultAudioPlayerEventListener implements IMCAudioPlayerEventListener {

        private String audioId;

        public DefaultAudioPlayerEventListener(@NonNull String audioId) {
            this.audioId = audioId;
        }

        @Override
        public void onPlayError(int error, String msg) {
            // The error code and message from the player are passed on unchanged, under errCode
            // and errMsg.
            IModuleMethodArgumentMap map = newArgMap();
            map.putInt("errCode", error);
            map.putString("errMsg", msg);
            emitEventMessageToJS(map, "ErrorEvent");
        }

        @Override
        public void onPlayIdle() {
            emitEventMessageToJS(newArgMap(), "StopEvent");
        }

        @Override
        public void onPlayPreparing() {
            emitEventMessageToJS(newArgMap(), "PreparingEvent");
        }

        @Override
        public void onPlayPrepared() {
            emitEventMessageToJS(newArgMap(), "CanPlayEvent");
        }

        @Override
        public void onPlayPlaying() {
            emitEventMessageToJS(newArgMap(), "PlayEvent");
        }

        @Override
        public void onPlayPaused() {
            emitEventMessageToJS(newArgMap(), "PauseEvent");
        }

        @Override
        public void onPlayBufferingWhenPlaying() {
            // Both buffering callbacks emit WaitingEvent, so receivers cannot tell whether the
            // player was playing or paused when buffering began.
            emitEventMessageToJS(newArgMap(), "WaitingEvent");
        }

        @Override
        public void onPlayBufferingWhenPaused() {
            emitEventMessageToJS(newArgMap(), "WaitingEvent");
        }

        @Override
        public void onPlayCompleted() {
            emitEventMessageToJS(newArgMap(), "EndedEvent");
        }

        @Override
        public void onPlayProgressChange(int position, int duration) {
            IModuleMethodArgumentMap params = newArgMap();
            // Milliseconds become seconds as doubles: position 12345 and duration 60000 are sent
            // as 12.345 and 60.0.
            params.putDouble("currentPosition", (double) position / 1000);
            params.putDouble("totalDuration", (double) duration / 1000);
            emitEventMessageToJS(params, "TimeUpdateEvent");
        }

        /**
         * Each event starts from a fresh map built by the owning module's factory.
         */
        private IModuleMethodArgumentMap newArgMap() {
            return MCAudioPlayerModule.this.getModuleArgumentFactory().createMethodArgumentMapInstance();
        }

        /**
         * Adds the handle and the event name to the map and sends it under ACTION through the
         * module's context; callers put their own fields in first.
         */
        private void emitEventMessageToJS(IModuleMethodArgumentMap params, String eventName) {
            params.putString("handle", audioId);
            params.putString("event", eventName);
            MCAudioPlayerModule.this.getMCContext().emitEventMessageToJS(ACTION, params);
        }
    }

}
