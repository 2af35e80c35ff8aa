/*
 * Plays text through one shared speech player and relays its events to the caller's callback, so
 * only one utterance sounds at a time. play reuses a lazily built player (stopping any current
 * speech), records the caller's tag, and starts playback with a config taken from TtsEngine. When
 * the player reports its end, completion is not forwarded at once: it is posted to the UI thread
 * after END_DELAY_MS under END_DELAY_TAG, and both play and the stop methods cancel that tag so a
 * pending completion from earlier speech never fires. The tag-taking pause, resume, stop and query
 * methods act only when their tag equals the tag of the latest play call.
 */
package com.sankuai.wme.tts.online;

import android.text.TextUtils;

import com.meituan.ai.speech.tts.TTSConfig;
import com.meituan.ai.speech.tts.player.TTSPlayer;
import com.meituan.ai.speech.tts.player.TTSPlayerCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.tts.TtsPlayCallback;
import com.sankuai.wme.utils.AppLogger;

public class TtsManager {
    public static final String LOG_TAG = "WMTTSManager";
    public static final String END_DELAY_TAG = "TTS_END_DELAY_TAG";
    // Delay before the end of playback is reported to the caller
    public static final int END_DELAY_MS = 700;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1761566674666654506L);
    }

    /**
     * Lazily creates the single manager; the null check is repeated under the class lock so
     * threads that both saw null still create only one instance.
     */
    public static TtsManager getInstance() {
        // When PatchProxy reports a redirect for this method, the call is handed to it and the
        // body below is skipped; the same pattern opens most methods here.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "be2269810d2e2b110c95527dd7a8dc04", 4611686018427387904L)) {
            return (TtsManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "be2269810d2e2b110c95527dd7a8dc04");
        }
        if (instance == null) {
            synchronized (TtsManager.class) {
                if (instance == null) {
                    instance = new TtsManager();
                }
            }
        }
        return instance;
    }

    /**
     * Null until the first play call builds it, and reused for every later call.
     */
    public TTSPlayer player;
    /**
     * Tag passed to the most recent play call; the tag-taking control methods compare their
     * argument against it.
     */
    public String soundTag;
    public static TtsManager instance;

    public void play(String text, TtsPlayCallback callback, String tag) {
        if (PatchProxy.isSupport(new Object[]{text, callback, tag}, this, changeQuickRedirect, false, "47fa5bad3bc7882bca6662eefd365589", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{text, callback, tag}, this, changeQuickRedirect, false, "47fa5bad3bc7882bca6662eefd365589");
            return;
        }
        TtsEngine.getInstance();
        // The delayed completion task reads the player field and stops it, so a task left over
        // from earlier speech would stop the new speech 700 ms after the old one ended and report
        // a completion that no longer applies.
        ThreadManager.getInstance().cancelByTag(END_DELAY_TAG);
        // Only one player ever exists; stopping it before the next play cuts off any speech still
        // in progress.
        if (player == null) {
            player = new TTSPlayer.Builder().build();
        } else {
            player.stop();
        }
        AppLogger.logInfo(LOG_TAG, "mWMTTSManager play");
        // Overwriting the tag makes later calls with the previous tag no-ops.
        soundTag = tag;
        player.play("A4poK0+aYVFheE/zWGONSHYfrH74oePuI38CiXCBm9o=", text, TtsEngine.getInstance().createConfig(), new TTSPlayerCallback() {
            @Override
            public void onReady() {
                AppLogger.logInfo(LOG_TAG, "onReady");
            }

            @Override
            public void onStart() {
                AppLogger.logInfo(LOG_TAG, "onStart");
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onEnd() {
                AppLogger.logInfo(LOG_TAG, "onEnd");
                // Example: if the player ends at time t, the caller's onComplete runs at t + 700
                // ms on the UI thread, unless play or stop cancels END_DELAY_TAG first. In that
                // case the callback never receives onComplete for this speech.
                ThreadManager.getInstance().postDelayed(ThreadManager.ThreadType.UI, new Runnable() {
                    @Override
                    public void run() {
                        AppLogger.logInfo(LOG_TAG, "real onEnd");
                        if (player != null) {
                            player.stop();
                        }
                        if (callback != null) {
                            callback.onComplete();
                        }
                    }
                }, END_DELAY_MS, END_DELAY_TAG);
            }

            @Override
            public void onBuffer() {
                AppLogger.logInfo(LOG_TAG, "onBuffer");
            }

            @Override
            public void onPause() {
                AppLogger.logInfo(LOG_TAG, "onPause");
            }

            @Override
            public void onStop() {
                AppLogger.logInfo(LOG_TAG, "onStop");
            }

            @Override
            public void onFailed(int code, String message) {
                AppLogger.logError(LOG_TAG, "code:" + code + " onFailed:" + message);
                if (callback != null) {
                    callback.onError(code);
                }
            }
        });
    }

    /**
     * Cancels any pending delayed completion, then stops the player. Exceptions from stopping are
     * logged and reported but not rethrown, so callers never see them.
     */
    public final void stop() {
        if (PatchProxy.isSupport(new Object[]{soundTag}, this, changeQuickRedirect, false, "807ad6c2dec47f26e3743aba27bd0409", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{soundTag}, this, changeQuickRedirect, false, "807ad6c2dec47f26e3743aba27bd0409");
        } else if (player == null || !TextUtils.equals(soundTag, soundTag)) {
            return;
        } else {
            AppLogger.logInfo(LOG_TAG, "mWMTTSManager stopPlay：soundTag" + soundTag);
            ThreadManager.getInstance().cancelByTag(END_DELAY_TAG);
            try {
                player.stop();
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.logExceptionTagged(LOG_TAG, e);
                MonitorManager2.getInstance().reportError(e, LOG_TAG);
            }
        }
    }

    /**
     * Stops only if the given tag matches the stored one, for example play(..., "order") then
     * stopPlay("order") stops while stopPlay("alarm") returns at once. TextUtils.equals counts two
     * nulls as equal, so a null tag matches a play started with a null tag.
     */
    private void stopPlay(String soundTag) {
        if (PatchProxy.isSupport(new Object[]{soundTag}, this, changeQuickRedirect, false, "807ad6c2dec47f26e3743aba27bd0409", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{soundTag}, this, changeQuickRedirect, false, "807ad6c2dec47f26e3743aba27bd0409");
        } else if (player == null || !TextUtils.equals(soundTag, this.soundTag)) {
            return;
        } else {
            AppLogger.logInfo(LOG_TAG, "mWMTTSManager stopPlay：soundTag" + soundTag);
            ThreadManager.getInstance().cancelByTag(END_DELAY_TAG);
            try {
                player.stop();
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.logExceptionTagged(LOG_TAG, e);
                MonitorManager2.getInstance().reportError(e, LOG_TAG);
            }
        }
    }

    private void pause() {
        if (PatchProxy.isSupport(new Object[]{soundTag}, this, changeQuickRedirect, false, "5e16961a8ddc2f86a18a02699ec79289", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{soundTag}, this, changeQuickRedirect, false, "5e16961a8ddc2f86a18a02699ec79289");
        } else if (player == null || !TextUtils.equals(soundTag, this.soundTag)) {
        } else {
            AppLogger.logInfo(LOG_TAG, "mWMTTSManager pause");
            player.pause();
        }
    }

    /**
     * Pauses the current speech only when the tag matches. It does not cancel a pending delayed
     * completion.
     */
    public void pauseSound(String soundTag) {
        if (PatchProxy.isSupport(new Object[]{soundTag}, this, changeQuickRedirect, false, "5e16961a8ddc2f86a18a02699ec79289", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{soundTag}, this, changeQuickRedirect, false, "5e16961a8ddc2f86a18a02699ec79289");
        } else if (player == null || !TextUtils.equals(soundTag, this.soundTag)) {
        } else {
            AppLogger.logInfo(LOG_TAG, "mWMTTSManager pause");
            player.pause();
        }
    }

    private void resume() {
        if (PatchProxy.isSupport(new Object[]{soundTag}, this, changeQuickRedirect, false, "cd4ac0867ee12ec728bb455a03bc1c59", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{soundTag}, this, changeQuickRedirect, false, "cd4ac0867ee12ec728bb455a03bc1c59");
        } else if (player == null || !TextUtils.equals(soundTag, this.soundTag)) {
        } else {
            AppLogger.logInfo(LOG_TAG, "mWMTTSManager resume");
            player.resume();
        }
    }

    /**
     * Resumes the player only when the given tag matches the tag of the latest play.
     */
    public void resumeSound(String soundTag) {
        if (PatchProxy.isSupport(new Object[]{soundTag}, this, changeQuickRedirect, false, "cd4ac0867ee12ec728bb455a03bc1c59", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{soundTag}, this, changeQuickRedirect, false, "cd4ac0867ee12ec728bb455a03bc1c59");
        } else if (player == null || !TextUtils.equals(soundTag, this.soundTag)) {
        } else {
            AppLogger.logInfo(LOG_TAG, "mWMTTSManager resume");
            player.resume();
        }
    }

    private boolean isPlaying() {
        return PatchProxy.isSupport(new Object[]{soundTag}, this, changeQuickRedirect, false, "6265e556b0726226181d26473ceb46c4", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{soundTag}, this, changeQuickRedirect, false, "6265e556b0726226181d26473ceb46c4")).booleanValue() : (player == null || !TextUtils.equals(soundTag, this.soundTag)) ? false : player.isPlaying();
    }

    /**
     * Returns false when no player exists yet or the tag differs from the latest play's tag;
     * otherwise it reports the player's own playing state.
     */
    public boolean isSoundPlaying(String soundTag) {
        return PatchProxy.isSupport(new Object[]{soundTag}, this, changeQuickRedirect, false, "6265e556b0726226181d26473ceb46c4", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{soundTag}, this, changeQuickRedirect, false, "6265e556b0726226181d26473ceb46c4")).booleanValue() : (player == null || !TextUtils.equals(soundTag, this.soundTag)) ? false : player.isPlaying();
    }
}
