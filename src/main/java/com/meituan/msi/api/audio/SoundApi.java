/*
 * Plays short sounds: custom effects through a lazily built SoundPool, and system tones through a
 * lazily built ToneGenerator. playCustomSoundEffect loads an asset or a local file and parks the
 * callback in pendingCallbacks under the returned sound ID. The load-complete listener later
 * removes it, plays the sound once and replies with the ID. releaseCustomSoundEffect unloads an
 * ID, and onDestroy releases both players so later calls rebuild them.
 */
package com.meituan.msi.api.audio;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.media.ToneGenerator;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.MsiEnvironment;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.lifecycle.Lifecycle2;
import com.meituan.msi.log.MsiLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

public class SoundApi implements IMsiApi, Lifecycle2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    public SoundPool soundPool;
    public ToneGenerator toneGenerator;
    
    public static final int PLAY_PRIORITY = 1;
    public static final int PLAY_LOOP_NONE = 0;
    public static final int PLAY_RATE_DEFAULT = 1;
    public static final int LOAD_PRIORITY = 1;
    public static final int LOOP_NONE = 0;
    
    /**
     * Maps a sound ID returned by SoundPool.load to the callback awaiting that load; onSoundLoaded
     * removes each entry when its load completes.
     */
    public final ConcurrentHashMap<Integer, MsiCallback> pendingCallbacks = new ConcurrentHashMap<>();
    
    public static final int ERROR_SYSTEM = 10001;
    public static final int ERROR_INVALID_SOUND_ID = 10002;
    
    public static final int ERROR_FILE_PATH_EMPTY = 20001;
    public static final int ERROR_FILE_NOT_EXISTS = 20002;
    public static final int ERROR_LOAD_FAILED = 20003;
    public static final int ERROR_ASSET_NOT_FOUND = 20004;

    static {
        Paladin.record(1743726385742717226L);
    }

    @MsiApiMethod(name = "playCustomSoundEffect", request = SoundEffectParam.class, response = SoundEffectResponse.class)
    public void playCustomSoundEffect(SoundEffectParam param, MsiCallback callback) {
        // Robust 热修复分发
        Object[] args = {param, callback};
        // A PatchProxy replacement, when present, runs instead of the body below.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "");
            return;
        }
        // Must come first, because both loaders call soundPool.load without a null check.
        initSoundPool();
        // Only the exact type "resource" reads from app assets; any other value, null included, is
        // treated as a path for the file manager.
        if ("resource".equals(param.type)) {
            loadAssetSound(param.filePath, callback);
        } else {
            loadCustomSound(param.filePath, callback);
        }
    }
    
    @MsiApiMethod(name = "playSystemSoundEffect", request = SystemSoundEffectParam.class)
    public void playSystemSoundEffect(SystemSoundEffectParam param, MsiCallback callback) {
        Object[] args = {param, callback};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "");
            return;
        }
        // Created on first use; a failed constructor leaves the field null so the next call tries
        // again.
        if (toneGenerator == null) {
            try {
                toneGenerator = new ToneGenerator(AudioManager.STREAM_SYSTEM, ToneGenerator.MAX_VOLUME);
            } catch (Exception e) {
                toneGenerator = null;
                callback.onErrorWithStatus(500, "system error: " + e.getMessage(), ApiError.fatal(ERROR_SYSTEM));
                return;
            }
        }
        // param.soundId is passed as the ToneGenerator tone type, and startTone returning false
        // yields error 10002.
        boolean result = toneGenerator.startTone(param.soundId);
        if (result) {
            callback.onSuccess(null);
        } else {
            callback.onErrorWithStatus(500, "soundId is invalid", ApiError.fatal(ERROR_INVALID_SOUND_ID));
        }
    }
    
    @MsiApiMethod(name = "releaseCustomSoundEffect", request = ReleaseSoundEffectParam.class)
    public void releaseCustomSoundEffect(ReleaseSoundEffectParam param, MsiCallback callback) {
        Object[] args = {param, callback};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "");
            return;
        }
        // Nothing can be loaded before the pool exists, so a missing pool still replies success.
        if (soundPool != null) {
            soundPool.unload(param.soundId);
        }
        callback.onSuccess(null);
    }
    
    private void loadAssetSound(String assetPath, MsiCallback callback) {
        Object[] args = {assetPath, callback};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "");
            return;
        }
        AssetManager assetManager = MsiEnvironment.getContext().getAssets();
        
        try {
            // openFd throws IOException for a missing asset, which is mapped to status 400 with
            // code 20004.
            AssetFileDescriptor afd = assetManager.openFd(Paladin.trace(assetPath));
            int soundId = soundPool.load(afd, LOAD_PRIORITY);
            // The reply is deferred: the callback waits here until onSoundLoaded fires for this
            // ID.
            pendingCallbacks.put(soundId, callback);
        } catch (IOException e) {
            callback.onErrorWithStatus(400, "asset file not found", ApiError.error(ERROR_ASSET_NOT_FOUND));
        }
    }
    
    private void loadCustomSound(String filePath, MsiCallback callback) {
        Object[] args = {filePath, callback};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "");
            return;
        }
        // The caller's path is resolved through the callback's file manager; a null or empty
        // result gives 20001 and a missing file gives 20002.
        String realPath = callback.getFileManager().getLocalPath(filePath);
        if (TextUtils.isEmpty(realPath)) {
            callback.onErrorWithStatus(400, "filePath is error", ApiError.error(ERROR_FILE_PATH_EMPTY));
            return;
        }
        if (!new File(realPath).exists()) {
            callback.onErrorWithStatus(400, "filePath is not exists", ApiError.error(ERROR_FILE_NOT_EXISTS));
            return;
        }
        int soundId = soundPool.load(realPath, LOAD_PRIORITY);
        pendingCallbacks.put(soundId, callback);
    }
    
    /**
     * synchronized so concurrent calls build at most one pool; later calls find it non-null and
     * return.
     */
    private synchronized void initSoundPool() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "");
            return;
        }
        if (soundPool == null) {
            // Legacy music stream, the same stream SetVoiceRequestParams defaults to.
            AudioAttributes attrs = new AudioAttributes.Builder()
                    .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                    .build();

            // At most one stream plays at a time, and every load completion on this pool goes to
            // onSoundLoaded.
            soundPool = new SoundPool.Builder()
                    .setAudioAttributes(attrs)
                    .setMaxStreams(1)
                    .build();
            soundPool.setOnLoadCompleteListener(this::onSoundLoaded);
        }
    }
    
    private void onSoundLoaded(SoundPool pool, int soundId, int status) {
        Object[] args = {pool, new Integer(soundId), new Integer(status)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "");
            return;
        }
        // Status 0 means the load succeeded; the callback is removed before use so it answers only
        // once.
        MsiCallback callback = pendingCallbacks.remove(soundId);
        if (callback == null) {
            // An ID with no waiting callback is only logged as a number.
            MsiLogger.log(soundId + "");
            return;
        }
        if (status == 0) {
            SoundEffectResponse response = new SoundEffectResponse();
            
            float leftVolume = 1.0f;
            float rightVolume = 1.0f;
            // Plays once at full left and right volume, with stream priority 0, no loop and normal
            // rate 1.
            pool.play(soundId, leftVolume, rightVolume, 0, PLAY_LOOP_NONE, PLAY_RATE_DEFAULT);
            
            response.soundId = soundId;
            callback.onSuccess(response);
        } else {
            // The message carries the raw SoundPool status number as text.
            callback.onError(status + "", ApiError.error(ERROR_LOAD_FAILED));
        }
    }
    
    @Override
    public void onCreate() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    /**
     * Fields are nulled after release so initSoundPool and playSystemSoundEffect build new players
     * on the next call.
     */
    @Override
    public void onDestroy() {
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
    }
}
