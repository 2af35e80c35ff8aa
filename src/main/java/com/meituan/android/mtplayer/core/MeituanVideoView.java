/*
 * Presents a PlayerEngine through the VideoView API, drawing into a SurfaceView child and relaying
 * engine events and periodic progress to registered PlayerControllerCallback listeners on the main
 * looper. open() rebuilds the SurfaceView, restarts the progress Timer and handler, and shows the
 * view. The created surface then calls openVideo, which starts a SurfaceOpenVideoThread; the
 * engine's onPrepared marks the view prepared and may begin playback, while a destroyed surface
 * saves the position and releases engine and surface. Events go through sendEmptyMessage or
 * sendMessage to PlayerHandler, which maps each code to a listener call. The flags prepared,
 * videoOnPlay, paused and pausedByHost, together with the cached positions, decide what start,
 * resume and pause do. Most methods first ask PatchProxy.isSupport and, when it answers yes, hand
 * the call to PatchProxy.accessDispatch and skip their own body.
 */
package com.meituan.android.mtplayer.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.mtplayer.video.utils.PlayerLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MeituanVideoView extends VideoView {
    /**
     * Redirect hook read by the PatchProxy.isSupport checks in this class's own methods and static
     * initializer; the anonymous callbacks and inner classes each declare their own.
     */
    public static ChangeQuickRedirect patchRedirect;
    private static String tag;
    /**
     * Position last cached by ProgressTask or computed by seekTo; start() seeks back to it when it
     * is above 0, and release() sets it to 0.
     */
    private int currentPosition;
    /**
     * Duration cached by ProgressTask; the task only posts MSG_PROGRESS once this is above 0, and
     * listeners receive it together with currentPosition.
     */
    private int duration;
    /**
     * Main-looper handler that fans messages out to listeners; it is replaced on every open() and
     * nulled by release(), and both send helpers do nothing while it is null.
     */
    private PlayerHandler handler;
    /**
     * Set by pause() and cleared by resume(); while it is set, onPrepared does not auto-start
     * playback even when the PlayParam asks for it.
     */
    private boolean paused;
    /**
     * Position captured by pause() right after it pauses the engine; start() seeks back to it when
     * the pause came from onHostVisibilityChanged.
     */
    private int pausePosition;
    private PlayerEngine player;
    /**
     * Set when onHostVisibilityChanged pauses a playing engine and cleared before it resumes one.
     * While set, start() restores pausePosition and stays paused, and resume() takes the start()
     * path instead of restarting the engine directly.
     */
    private boolean pausedByHost = false;
    /**
     * True from the engine's onPrepared until the next surfaceDestroyed or release(); start() does
     * nothing while it is false.
     */
    private boolean prepared = false;
    /**
     * Position saved when the surface is destroyed; onPrepared of the next engine seeks to it when
     * auto-play is off or blocked by paused.
     */
    private int startPosition = 0;
    /**
     * Listeners notified by PlayerHandler; addListener creates the list lazily, and until then
     * every handler message is dropped.
     */
    private List<PlayerControllerCallback> controllerCallbacks = null;
    private PlayParam playParam = null;
    /**
     * Timer and its repeating ProgressTask; startProgressTimer replaces both and release() cancels
     * both.
     */
    private Timer timer = null;
    private ProgressTask progressTask = null;
    /**
     * Holder of the current surface; createSurfaceView sets it, surfaceCreated overwrites it with
     * the holder it receives, and both teardown paths null it.
     */
    private SurfaceHolder surfaceHolder = null;
    private SurfaceView surfaceView = null;
    /**
     * Last pair passed to setVolume, kept so onPrepared can apply it to an engine created after
     * the call; null leaves the engine's own volume untouched.
     */
    private Pair<Float, Float> volume = null;
    /**
     * True once start() or restart() begins playback; pause() and surface teardown only pause the
     * engine while it is set, and resume() restarts the engine directly only when it is set.
     */
    private boolean videoOnPlay = false;
    /**
     * Receives engine events and turns those that listeners care about into handler messages,
     * delivered on the main looper; onSeekComplete and onInfo only log.
     */
    private PlayerCallback playerCallback = new PlayerCallback() {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public final void onPrepared() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0fea7d0defc1a8ffc5a23e5469cbf3bc", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0fea7d0defc1a8ffc5a23e5469cbf3bc", new Class[0], Void.TYPE);
                return;
            }
            PlayerLog.debug(MeituanVideoView.tag, "entry mFSPlayerCallback onPrepared");
            // Prepared must be set before start() is reached below, because start() returns
            // without doing anything while prepared is false.
            MeituanVideoView.setPrepared(MeituanVideoView.this, true);
            // 2 is MSG_PREPARED; any undelivered copy is removed before posting, so listeners see
            // one onPrepared per delivery.
            MeituanVideoView.this.sendEmptyMessage(MeituanVideoView.this.handler, 2);
            if (MeituanVideoView.this.volume != null) {
                MeituanVideoView.this.player.setVolume(MeituanVideoView.this.volume.first.floatValue(), MeituanVideoView.this.volume.second.floatValue());
            }
            // playParam is read without a null check; openVideo only launches the opening thread
            // when it is set. Example: auto-play on and paused false calls start(). Auto-play off,
            // or paused true, with startPosition 12000 starts the engine, seeks to 12000 and
            // pauses it again, leaving it paused there.
            if (MeituanVideoView.this.playParam.isAutoPlay() && !MeituanVideoView.this.paused) {
                MeituanVideoView.this.start();
            } else if (MeituanVideoView.this.startPosition > 0) {
                MeituanVideoView.this.player.start();
                MeituanVideoView.this.player.seekTo(MeituanVideoView.this.startPosition);
                MeituanVideoView.this.player.pause();
            }
        }

        @Override
        public final void onCompletion() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f4502b5dee10351691280e6fa874450e", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f4502b5dee10351691280e6fa874450e", new Class[0], Void.TYPE);
                return;
            }
            PlayerLog.debug(MeituanVideoView.tag, "entry mFSPlayerCallback onCompletion");
            // Clearing videoOnPlay makes a later resume() go through start() instead of restarting
            // the engine directly; 6 is MSG_COMPLETION.
            MeituanVideoView.setVideoOnPlay(MeituanVideoView.this, false);
            MeituanVideoView.this.sendEmptyMessage(MeituanVideoView.this.handler, 6);
        }

        @Override
        public final void onSeekComplete() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "360f8e77cc9ea7b31c03cab7815c7570", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "360f8e77cc9ea7b31c03cab7815c7570", new Class[0], Void.TYPE);
                return;
            }
            PlayerLog.debug(MeituanVideoView.tag, "entry mFSPlayerCallback onSeekComplete");
        }

        @Override
        public final void onBufferingUpdate(int i) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, patchRedirect, false, "2a5e5c31665e41d3f9bae65a348b734f", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, patchRedirect, false, "2a5e5c31665e41d3f9bae65a348b734f", new Class[]{Integer.TYPE}, Void.TYPE);
                return;
            }
            PlayerLog.debug(MeituanVideoView.tag, "entry mFSPlayerCallback onBufferingUpdate percent(" + i + ")");
            // 8 is MSG_BUFFERING with the percentage in arg1; sendMessage drops an undelivered
            // earlier buffering message, so only the newest percentage reaches listeners when
            // updates arrive faster than the main looper handles them.
            Message message = new Message();
            message.what = 8;
            message.arg1 = i;
            MeituanVideoView.this.sendMessage(MeituanVideoView.this.handler, message);
        }

        @Override
        public final void onVideoSizeChanged(int i, int i2) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2)}, this, patchRedirect, false, "8b1946d388c7ec4e8056d9d050cdd40a", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2)}, this, patchRedirect, false, "8b1946d388c7ec4e8056d9d050cdd40a", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
                return;
            }
            PlayerLog.debug(MeituanVideoView.tag, "entry mFSPlayerCallback onVideoSizeChanged width(" + i + "),height(" + i2 + ")");
            // 9 is MSG_VIDEO_SIZE, with width in arg1 and height in arg2.
            Message message = new Message();
            message.what = 9;
            message.arg1 = i;
            message.arg2 = i2;
            MeituanVideoView.this.sendMessage(MeituanVideoView.this.handler, message);
        }

        @Override
        public final boolean onError(int i, int i2) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2)}, this, patchRedirect, false, "3c77fd9afef9f19086cc3281f016a932", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2)}, this, patchRedirect, false, "3c77fd9afef9f19086cc3281f016a932", new Class[]{Integer.TYPE, Integer.TYPE}, Boolean.TYPE)).booleanValue();
            }
            PlayerLog.debug(MeituanVideoView.tag, "entry mFSPlayerCallback onError what(" + i + "),extra(" + i2 + ")");
            // 10 is MSG_ERROR carrying what and extra; the method returns true at once, and the
            // listeners' own onError results are only used inside PlayerHandler.
            Message message = new Message();
            message.what = 10;
            message.arg1 = i;
            message.arg2 = i2;
            MeituanVideoView.this.sendMessage(MeituanVideoView.this.handler, message);
            return true;
        }

        @Override
        public final boolean onInfo(int i, int i2) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2)}, this, patchRedirect, false, "bc85106c1fa8ac3699d195c8233faea9", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2)}, this, patchRedirect, false, "bc85106c1fa8ac3699d195c8233faea9", new Class[]{Integer.TYPE, Integer.TYPE}, Boolean.TYPE)).booleanValue();
            }
            PlayerLog.debug(MeituanVideoView.tag, "entry mFSPlayerCallback onInfo what(" + i + "),extra(" + i2 + ")");
            return true;
        }
    };
    /**
     * Ties the engine's life to the surface: a created surface opens the video, and a destroyed
     * one saves the position and releases both the engine and the surface.
     */
    private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public final void surfaceCreated(SurfaceHolder surfaceHolder) {
            if (PatchProxy.isSupport(new Object[]{surfaceHolder}, this, patchRedirect, false, "3ff6cef2bc25c905603e53e421f6fda5", 4611686018427387904L, new Class[]{SurfaceHolder.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{surfaceHolder}, this, patchRedirect, false, "3ff6cef2bc25c905603e53e421f6fda5", new Class[]{SurfaceHolder.class}, Void.TYPE);
                return;
            }
            PlayerLog.debug(MeituanVideoView.tag, "entry surfaceCreated");
            // The holder received here replaces the one stored by createSurfaceView before
            // openVideo runs, so getSurfaceHolder returns the created holder by the time the
            // opening thread starts.
            MeituanVideoView.this.surfaceHolder = surfaceHolder;
            MeituanVideoView.this.openVideo();
        }

        @Override
        public final void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
            if (PatchProxy.isSupport(new Object[]{surfaceHolder, new Integer(i), new Integer(i2), new Integer(i3)}, this, patchRedirect, false, "949bed825aa07fdc65707021f308d475", 4611686018427387904L, new Class[]{SurfaceHolder.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{surfaceHolder, new Integer(i), new Integer(i2), new Integer(i3)}, this, patchRedirect, false, "949bed825aa07fdc65707021f308d475", new Class[]{SurfaceHolder.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                return;
            }
            PlayerLog.debug(MeituanVideoView.tag, "entry surfaceChanged");
        }

        @Override
        public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            if (PatchProxy.isSupport(new Object[]{surfaceHolder}, this, patchRedirect, false, "e19f8dc43dd0ab70531fc7e86ff13cdc", 4611686018427387904L, new Class[]{SurfaceHolder.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{surfaceHolder}, this, patchRedirect, false, "e19f8dc43dd0ab70531fc7e86ff13cdc", new Class[]{SurfaceHolder.class}, Void.TYPE);
                return;
            }
            PlayerLog.debug(MeituanVideoView.tag, "entry surfaceDestroyed");
            // The position is read before the engine is released, since getCurrentPosition returns
            // 0 once player is null; onPrepared of the next engine seeks back to it.
            MeituanVideoView.setStartPosition(MeituanVideoView.this, MeituanVideoView.this.getCurrentPosition());
            MeituanVideoView.setPrepared(MeituanVideoView.this, false);
            if (MeituanVideoView.this.player != null) {
                if (MeituanVideoView.this.videoOnPlay) {
                    MeituanVideoView.this.player.pause();
                    MeituanVideoView.setVideoOnPlay(MeituanVideoView.this, false);
                }
                // The engine is released and nulled, so start, pause and the getters treat the
                // view as having no engine until setPlayer stores a new one.
                MeituanVideoView.this.player.release();
                MeituanVideoView.this.player = null;
            }
            if (MeituanVideoView.this.surfaceHolder != null) {
                MeituanVideoView.this.surfaceHolder.getSurface().release();
                MeituanVideoView.this.surfaceHolder = null;
            }
        }
    };

    /**
     * Repeating task, run about once a second on the Timer's own background thread, that caches
     * position and duration, restarts a stalled engine and asks the handler to post progress. It
     * does nothing while the engine is absent or not playing, so its stall count only changes
     * during playback.
     */
    private final class ProgressTask extends TimerTask {
        public static ChangeQuickRedirect patchRedirect;
        private int lastPosition;
        private int stallMillis;

        /**
         * Stall tracking starts from position 0, so a playing engine that never leaves 0 counts as
         * stalled from the first tick.
         */
        private ProgressTask() {
            if (PatchProxy.isSupport(new Object[]{MeituanVideoView.this}, this, patchRedirect, false, "44edaa76e7289c0455f78a12fb4f7332", 6917529027641081856L, new Class[]{MeituanVideoView.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{MeituanVideoView.this}, this, patchRedirect, false, "44edaa76e7289c0455f78a12fb4f7332", new Class[]{MeituanVideoView.class}, Void.TYPE);
                return;
            }
            this.lastPosition = 0;
            this.stallMillis = 0;
        }

        /**
         * The OpenVideoThread argument is not read; startProgressTimer passes null.
         */
        public ProgressTask(OpenVideoThread ignored) {
            this();
            if (PatchProxy.isSupport(new Object[]{MeituanVideoView.this, null}, this, patchRedirect, false, "e2b8e34dbf771a091a8de27c862d3e14", 6917529027641081856L, new Class[]{MeituanVideoView.class, OpenVideoThread.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{MeituanVideoView.this, null}, this, patchRedirect, false, "e2b8e34dbf771a091a8de27c862d3e14", new Class[]{MeituanVideoView.class, OpenVideoThread.class}, Void.TYPE);
            }
        }

        @Override
        public final void run() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2f0841e732975885a3c04e00f00e71d7", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2f0841e732975885a3c04e00f00e71d7", new Class[0], Void.TYPE);
                return;
            }
            if (MeituanVideoView.this.isPlaying()) {
                MeituanVideoView.setCurrentPosition(MeituanVideoView.this, MeituanVideoView.this.getCurrentPosition());
                MeituanVideoView.setDuration(MeituanVideoView.this, MeituanVideoView.this.getDuration());
                // Each unchanged tick adds 1000 because the task is scheduled every 1000 ms.
                // Example: after a tick records position 5000, three unchanged ticks give 1000,
                // 2000, then 3000, which is above 2000 and triggers the kick. The kick does not
                // reset the count, so it repeats on every tick until the position moves.
                if (this.lastPosition == MeituanVideoView.this.currentPosition) {
                    this.stallMillis += 1000;
                } else {
                    this.stallMillis = 0;
                    this.lastPosition = MeituanVideoView.this.currentPosition;
                }
                // kick the player when the position has not moved for more than two seconds
                if (this.stallMillis > 2000) {
                    PlayerEngine engine = MeituanVideoView.this.player;
                    if (engine != null) {
                        engine.pause();
                        engine.start();
                    }
                }
                // Progress is only posted once a positive duration is known; the handler reads
                // currentPosition and duration when the message is delivered, not when it is sent.
                if (MeituanVideoView.this.duration > 0) {
                    MeituanVideoView.this.sendEmptyMessage(MeituanVideoView.this.handler, 7);
                }
            }
        }
    }

    /**
     * Runs on the looper passed in, the main looper in startProgressTimer, and turns message codes
     * into listener calls. Messages are ignored while no listener list exists. A listener that
     * adds or removes listeners from inside a callback can make the for-each over the ArrayList
     * throw ConcurrentModificationException.
     */
    final class PlayerHandler extends Handler {
        /**
         * Message codes; the senders in this class use the matching literal numbers rather than
         * these names.
         */
        public static final int MSG_BUFFERING = 8;
        public static final int MSG_COMPLETION = 6;
        public static final int MSG_ERROR = 10;
        public static final int MSG_PAUSE = 5;
        public static final int MSG_PREPARED = 2;
        public static final int MSG_PROGRESS = 7;
        public static final int MSG_RESUME = 4;
        public static final int MSG_START_PLAY = 3;
        public static final int MSG_START_PREPARE = 1;
        public static final int MSG_VIDEO_SIZE = 9;
        public static ChangeQuickRedirect patchRedirect;

        public PlayerHandler(Looper looper) {
            super(looper);
            if (PatchProxy.isSupport(new Object[]{MeituanVideoView.this, looper}, this, patchRedirect, false, "50e7eb5a64426862dd93003eebc23ddf", 6917529027641081856L, new Class[]{MeituanVideoView.class, Looper.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{MeituanVideoView.this, looper}, this, patchRedirect, false, "50e7eb5a64426862dd93003eebc23ddf", new Class[]{MeituanVideoView.class, Looper.class}, Void.TYPE);
            }
        }

        @Override
        public final void handleMessage(Message message) {
            if (PatchProxy.isSupport(new Object[]{message}, this, patchRedirect, false, "ebde3b658267717a2f6e58bc96777e69", 4611686018427387904L, new Class[]{Message.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{message}, this, patchRedirect, false, "ebde3b658267717a2f6e58bc96777e69", new Class[]{Message.class}, Void.TYPE);
            } else if (message == null || MeituanVideoView.this.controllerCallbacks == null) {
            } else {
                switch (message.what) {
                    case 1:
                        for (PlayerControllerCallback callback : MeituanVideoView.this.controllerCallbacks) {
                            callback.onStartPrepare();
                        }
                        break;
                    case 2:
                        for (PlayerControllerCallback callback : MeituanVideoView.this.controllerCallbacks) {
                            callback.onPrepared();
                        }
                        break;
                    case 3:
                        for (PlayerControllerCallback callback : MeituanVideoView.this.controllerCallbacks) {
                            callback.onStartPlay();
                        }
                        break;
                    case 4:
                        for (PlayerControllerCallback callback : MeituanVideoView.this.controllerCallbacks) {
                            callback.onPlayOrPause(true);
                        }
                        break;
                    case 5:
                        for (PlayerControllerCallback callback : MeituanVideoView.this.controllerCallbacks) {
                            callback.onPlayOrPause(false);
                        }
                        break;
                    case 6:
                        for (PlayerControllerCallback callback : MeituanVideoView.this.controllerCallbacks) {
                            callback.onCompletion();
                        }
                        break;
                    case 7:
                        for (PlayerControllerCallback callback : MeituanVideoView.this.controllerCallbacks) {
                            // Values are read from the fields at delivery time, so the progress
                            // message posted by release() reports position 0 with the last cached
                            // duration.
                            callback.onProgressUpdate(MeituanVideoView.this.currentPosition, MeituanVideoView.this.duration);
                        }
                        break;
                    case 8:
                        for (PlayerControllerCallback callback : MeituanVideoView.this.controllerCallbacks) {
                            callback.onBufferingUpdate(message.arg1);
                        }
                        break;
                    case 9:
                        for (PlayerControllerCallback callback : MeituanVideoView.this.controllerCallbacks) {
                            callback.onVideoSizeChanged(message.arg1, message.arg2);
                        }
                        break;
                    case 10:
                        // stop at the first callback that handles the error
                        boolean z = false;
                        for (PlayerControllerCallback callback : MeituanVideoView.this.controllerCallbacks) {
                            if (!z) {
                                z = callback.onError(message.arg1, message.arg2);
                            } else {
                                super.handleMessage(message);
                                return;
                            }
                        }
                        break;
                }
                // Every handled message ends in Handler.handleMessage, whose base implementation
                // does nothing.
                super.handleMessage(message);
            }
        }
    }

    /**
     * Static accessors over private fields that take the view explicitly, so code outside the
     * class can read and write its state; the setters return what they store.
     */
    public static int setStartPosition(MeituanVideoView meituanVideoView, int i) {
        meituanVideoView.startPosition = i;
        return i;
    }

    public static int setCurrentPosition(MeituanVideoView meituanVideoView, int i) {
        meituanVideoView.currentPosition = i;
        return i;
    }

    public static boolean setPrepared(MeituanVideoView meituanVideoView, boolean z) {
        meituanVideoView.prepared = z;
        return z;
    }

    public static int setDuration(MeituanVideoView meituanVideoView, int i) {
        meituanVideoView.duration = i;
        return i;
    }

    // always clears the flag, whatever is passed
    public static boolean setVideoOnPlay(MeituanVideoView meituanVideoView, boolean z) {
        meituanVideoView.videoOnPlay = false;
        return false;
    }

    public static SurfaceHolder getSurfaceHolder(MeituanVideoView meituanVideoView) {
        return meituanVideoView.surfaceHolder;
    }

    public static PlayerEngine getPlayer(MeituanVideoView meituanVideoView) {
        return meituanVideoView.player;
    }

    /**
     * The only assignment in this class that can store a non-null engine; start, pause, resume and
     * the getters all use whatever engine is stored here.
     */
    public static PlayerEngine setPlayer(MeituanVideoView meituanVideoView, PlayerEngine player) {
        meituanVideoView.player = player;
        return player;
    }

    public static PlayerCallback getPlayerCallback(MeituanVideoView meituanVideoView) {
        return meituanVideoView.playerCallback;
    }

    public static PlayParam getPlayParam(MeituanVideoView meituanVideoView) {
        return meituanVideoView.playParam;
    }

    public static PlayerHandler getHandler(MeituanVideoView meituanVideoView) {
        return meituanVideoView.handler;
    }

    /**
     * Lets code outside the class post a code through the same remove-then-send path as the
     * private helper; a null handler makes it do nothing.
     */
    public static void dispatchEmptyMessage(MeituanVideoView meituanVideoView, Handler messageHandler, int i) {
        meituanVideoView.sendEmptyMessage(messageHandler, i);
    }

    public static String getLogTag() {
        return tag;
    }

    static {
        // Sets the log tag to the class's simple name unless PatchProxy takes over the static
        // initializer.
        if (!PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "8074d1671adfe92b11106e9797841b3b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            tag = MeituanVideoView.class.getSimpleName();
        } else {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "8074d1671adfe92b11106e9797841b3b", new Class[0], Void.TYPE);
        }
    }

    /**
     * Each constructor resets the pause state and builds a hidden SurfaceView child at once;
     * open() later replaces it with a fresh one.
     */
    public MeituanVideoView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "eda99c3034a9ec75ca60ad3892f95927", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "eda99c3034a9ec75ca60ad3892f95927", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.pausePosition = 0;
        this.paused = false;
        createSurfaceView();
    }

    public MeituanVideoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, patchRedirect, false, "58c53f856f8167ed70f89de616c99000", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, patchRedirect, false, "58c53f856f8167ed70f89de616c99000", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.pausePosition = 0;
        this.paused = false;
        createSurfaceView();
    }

    @SuppressLint({"NewApi"})
    public MeituanVideoView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(i)}, this, patchRedirect, false, "ade611c77eab3242921f473598a35edc", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(i)}, this, patchRedirect, false, "ade611c77eab3242921f473598a35edc", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.pausePosition = 0;
        this.paused = false;
        createSurfaceView();
    }

    /**
     * Replaces any existing SurfaceView: the old one is detached, hidden and has its surface
     * released before a new hidden one is created, hooked to surfaceCallback and added to fill the
     * parent (-1 is MATCH_PARENT for width and height).
     */
    private void createSurfaceView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "8b6ed5c57d3c049fc993ed4c6d5a214a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "8b6ed5c57d3c049fc993ed4c6d5a214a", new Class[0], Void.TYPE);
            return;
        }
        if (this.surfaceView != null) {
            removeView(this.surfaceView);
            this.surfaceView.setVisibility(View.GONE);
            this.surfaceView.getHolder().getSurface().release();
            this.surfaceView = null;
            this.surfaceHolder = null;
        }
        this.surfaceView = new SurfaceView(getContext());
        // The new view stays GONE until open() shows it; its surface, and with it surfaceCreated
        // and openVideo, normally only appears once the view is visible and attached.
        this.surfaceView.setVisibility(View.GONE);
        this.surfaceHolder = this.surfaceView.getHolder();
        this.surfaceHolder.addCallback(this.surfaceCallback);
        addView(this.surfaceView, new ViewGroup.LayoutParams(-1, -1));
    }

    /**
     * Resets the progress machinery. It cancels the old timer and task and drops every message
     * queued on the old handler, then builds a new main-looper handler and a task that first runs
     * after 500 ms and then every 1000 ms.
     */
    private void startProgressTimer() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4f3c97aac25b54f9250cd7ae1d1b9a0b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4f3c97aac25b54f9250cd7ae1d1b9a0b", new Class[0], Void.TYPE);
            return;
        }
        if (this.timer != null) {
            this.timer.cancel();
            this.timer.purge();
            this.timer = null;
        }
        if (this.progressTask != null) {
            this.progressTask.cancel();
            this.progressTask = null;
        }
        if (this.handler != null) {
            // Pending messages on the old handler are discarded here, so listener events queued
            // before open() are never delivered.
            this.handler.removeCallbacksAndMessages(null);
            this.handler = null;
        }
        // The handler is created before the timer starts, so the first tick already has a handler
        // to post to.
        this.handler = new PlayerHandler(Looper.getMainLooper());
        this.timer = new Timer();
        this.progressTask = new ProgressTask(null);
        this.timer.schedule(this.progressTask, 500, 1000);
    }

    /**
     * A SurfaceOpenVideoThread is started only when a PlayParam has been set through
     * setDataSource; without one, a created surface only logs.
     */
    private void openVideo() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "952f8b1cc4dca246403c2c5a7cb51b8a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "952f8b1cc4dca246403c2c5a7cb51b8a", new Class[0], Void.TYPE);
        } else if (this.playParam == null) {
            PlayerLog.debug(tag, "openVideo() mPlayParam is null, do nothing");
        } else {
            new SurfaceOpenVideoThread(this).start();
            PlayerLog.debug(tag, "openVideo() has invoked play method of player");
        }
    }

    /**
     * Removes any undelivered message with the same code before posting, so at most one message of
     * each code is pending. A null handler, as before open() or after release(), makes the call do
     * nothing.
     */
    private void sendEmptyMessage(Handler messageHandler, int i) {
        if (PatchProxy.isSupport(new Object[]{messageHandler, new Integer(i)}, this, patchRedirect, false, "b801a310012cb1476e8ef98495707e98", 4611686018427387904L, new Class[]{Handler.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{messageHandler, new Integer(i)}, this, patchRedirect, false, "b801a310012cb1476e8ef98495707e98", new Class[]{Handler.class, Integer.TYPE}, Void.TYPE);
        } else if (messageHandler != null) {
            messageHandler.removeMessages(i);
            messageHandler.sendEmptyMessage(i);
        }
    }

    /**
     * Same coalescing as sendEmptyMessage, but keeps arg1 and arg2 of the new message; the earlier
     * pending message of that code is dropped together with its arguments.
     */
    private void sendMessage(Handler messageHandler, Message message) {
        if (PatchProxy.isSupport(new Object[]{messageHandler, message}, this, patchRedirect, false, "03819de15ccfd37c256f349a567e67ea", 4611686018427387904L, new Class[]{Handler.class, Message.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{messageHandler, message}, this, patchRedirect, false, "03819de15ccfd37c256f349a567e67ea", new Class[]{Handler.class, Message.class}, Void.TYPE);
        } else if (messageHandler != null) {
            messageHandler.removeMessages(message.what);
            messageHandler.sendMessage(message);
        }
    }

    /**
     * Creates the list on first use and skips a listener already present by equals, so a listener
     * is notified once per event however often it is added.
     */
    @Override
    public final void addListener(PlayerControllerCallback playerControllerCallback) {
        if (PatchProxy.isSupport(new Object[]{playerControllerCallback}, this, patchRedirect, false, "752b842bb0b704982030d011a828e14e", 4611686018427387904L, new Class[]{PlayerControllerCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{playerControllerCallback}, this, patchRedirect, false, "752b842bb0b704982030d011a828e14e", new Class[]{PlayerControllerCallback.class}, Void.TYPE);
            return;
        }
        PlayerLog.debug(tag, "addPlayerControllerCallback");
        if (this.controllerCallbacks == null) {
            this.controllerCallbacks = new ArrayList();
        }
        if (!this.controllerCallbacks.contains(playerControllerCallback)) {
            this.controllerCallbacks.add(playerControllerCallback);
        }
    }

    /**
     * Removal does nothing when no listener was ever added.
     */
    @Override
    public final void removeListener(PlayerControllerCallback playerControllerCallback) {
        if (PatchProxy.isSupport(new Object[]{playerControllerCallback}, this, patchRedirect, false, "31d0f036afc0b983bb4ba94727170a97", 4611686018427387904L, new Class[]{PlayerControllerCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{playerControllerCallback}, this, patchRedirect, false, "31d0f036afc0b983bb4ba94727170a97", new Class[]{PlayerControllerCallback.class}, Void.TYPE);
            return;
        }
        PlayerLog.debug(tag, "removePlayerControllerCallback");
        if (this.controllerCallbacks != null) {
            this.controllerCallbacks.remove(playerControllerCallback);
        }
    }

    /**
     * Stores the source only. It is read when a surface is created and by onPrepared for the
     * auto-play flag, so it has to be set before open() shows the surface.
     */
    @Override
    public void setDataSource(PlayParam playParam) {
        this.playParam = playParam;
    }

    /**
     * The pair is applied at once when an engine exists, and kept for any engine prepared later.
     */
    @Override
    public void setVolume(float f, float f2) {
        if (PatchProxy.isSupport(new Object[]{new Float(f), new Float(f2)}, this, patchRedirect, false, "ad585beef31ed9a2af7748f5d40372fe", 4611686018427387904L, new Class[]{Float.TYPE, Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Float(f), new Float(f2)}, this, patchRedirect, false, "ad585beef31ed9a2af7748f5d40372fe", new Class[]{Float.TYPE, Float.TYPE}, Void.TYPE);
            return;
        }
        this.volume = new Pair<>(Float.valueOf(f), Float.valueOf(f2));
        if (this.player != null) {
            this.player.setVolume(f, f2);
        }
    }

    /**
     * Entry point for playback: rebuilds the SurfaceView, resets the timer and handler, then shows
     * the view so that its surface gets created and openVideo runs. The handler has to exist
     * before the engine reports onPrepared, or sendEmptyMessage skips MSG_PREPARED.
     */
    @Override
    public final void open() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "bd0eeb8da8a292d14ca1460ddac24e9c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "bd0eeb8da8a292d14ca1460ddac24e9c", new Class[0], Void.TYPE);
            return;
        }
        createSurfaceView();
        startProgressTimer();
        if (this.surfaceView != null) {
            this.surfaceView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing until prepared, and uses the engine without a null check. After a host-driven
     * pause it restores pausePosition and pauses again. With currentPosition above 0 it seeks
     * there and hands over to resume(); otherwise it starts the engine and posts MSG_START_PLAY.
     * Example: with currentPosition 8000 and no host pause it seeks to 8000, then resume() sees
     * videoOnPlay true, starts the engine and posts MSG_RESUME.
     */
    @Override
    public final void start() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4e94152f6b917687f78d3e20887443d6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4e94152f6b917687f78d3e20887443d6", new Class[0], Void.TYPE);
        } else if (this.prepared) {
            this.videoOnPlay = true;
            // Calling pause() instead of pausing the engine directly records pausePosition again,
            // sets paused and posts MSG_PAUSE.
            if (this.pausedByHost) {
                this.player.start();
                this.player.seekTo(this.pausePosition);
                pause();
                return;
            }
            if (this.currentPosition > 0) {
                this.player.seekTo(this.currentPosition);
                resume();
            } else {
                this.player.start();
                sendEmptyMessage(this.handler, 3);
            }
        }
    }

    /**
     * Without an engine, or before preparation, this falls back to a full open(). Otherwise
     * seekTo(0) maps to position 0 through the percentage formula, and playback starts without
     * posting MSG_START_PLAY.
     */
    @Override
    public final void restart() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "469d0f3d3fa6109514070b662ba376b9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "469d0f3d3fa6109514070b662ba376b9", new Class[0], Void.TYPE);
        } else if (this.player == null || !this.prepared) {
            open();
        } else {
            seekTo(0);
            this.player.start();
            this.videoOnPlay = true;
        }
    }

    /**
     * Clears paused first, so a later onPrepared may auto-play. With an engine that was playing
     * and was not paused by the host, it restarts the engine and posts MSG_RESUME; otherwise, if
     * prepared, it goes through start(), which applies the saved positions.
     */
    @Override
    public final void resume() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "aa472ae0a5008cecde98259c026e6324", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "aa472ae0a5008cecde98259c026e6324", new Class[0], Void.TYPE);
            return;
        }
        PlayerLog.debug(tag, "entry resume,isVideoOnPlay==" + this.videoOnPlay);
        this.paused = false;
        if (this.player != null && this.videoOnPlay && !this.pausedByHost) {
            this.player.start();
            sendEmptyMessage(this.handler, 4);
        } else if (this.player != null && this.prepared) {
            start();
        }
    }

    /**
     * The engine is paused and pausePosition recorded only while videoOnPlay is set, but paused is
     * set in every case, which also keeps onPrepared from auto-playing an engine that is still
     * preparing.
     */
    @Override
    public final void pause() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "3ae9967a91a3e84b547c3742422e8804", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "3ae9967a91a3e84b547c3742422e8804", new Class[0], Void.TYPE);
            return;
        }
        PlayerLog.debug(tag, "entry pause,isVideoOnPlay==" + this.videoOnPlay);
        if (this.player != null && this.videoOnPlay) {
            this.player.pause();
            this.pausePosition = getCurrentPosition();
            sendEmptyMessage(this.handler, 5);
        }
        this.paused = true;
    }

    /**
     * Full teardown in this order: stop the timer, zero the cached position, flush the handler and
     * post one last progress message, release the engine, remove the surface view, clear prepared.
     * Any exception skips the remaining steps and is swallowed. duration, paused, pausedByHost and
     * startPosition keep their values for the next open().
     */
    @Override
    public final void release() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "080754b7c53dc016227a7b20c1024dca", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "080754b7c53dc016227a7b20c1024dca", new Class[0], Void.TYPE);
            return;
        }
        try {
            if (this.timer != null) {
                this.timer.cancel();
                this.timer.purge();
                this.timer = null;
            }
            if (this.progressTask != null) {
                this.progressTask.cancel();
                this.progressTask = null;
            }
            this.currentPosition = 0;
            if (this.handler != null) {
                this.handler.removeCallbacksAndMessages(null);
                // Posted after the flush so it is the only message left; the handler object still
                // delivers it even though the field is nulled on the next line.
                sendEmptyMessage(this.handler, 7);
                this.handler = null;
            }
            if (this.player != null) {
                if (this.videoOnPlay) {
                    this.player.pause();
                    this.videoOnPlay = false;
                }
                this.player.release();
                this.player = null;
            }
            if (this.surfaceView != null) {
                removeView(this.surfaceView);
                this.surfaceView.setVisibility(View.GONE);
                this.surfaceView.getHolder().getSurface().release();
                this.surfaceView = null;
                this.surfaceHolder = null;
            }
            this.prepared = false;
        } catch (Exception e) {
        }
    }

    /**
     * The argument is a percentage of the engine's duration, not a position. Example: duration
     * 200000 and 25 give 200000 * 25 / 100 = 50000. The product is an int, so duration times the
     * argument must stay below 2147483647; a duration above 21474836 overflows at 100.
     * MSG_PROGRESS is posted at once so listeners see the new position before the next tick.
     */
    @Override
    public final void seekTo(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, patchRedirect, false, "3b4dc8fcac5b5d8099e0ce4ce94cae15", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, patchRedirect, false, "3b4dc8fcac5b5d8099e0ce4ce94cae15", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (this.player != null) {
            this.currentPosition = (this.player.getDuration() * i) / 100;
            this.player.seekTo(this.currentPosition);
            sendEmptyMessage(this.handler, 7);
        }
    }

    /**
     * Toggles on the engine's actual state rather than on any visibility value. A playing engine
     * is paused and flagged pausedByHost; otherwise the flag is cleared first, so resume() can
     * restart the engine directly when videoOnPlay is still set.
     */
    @Override
    public final void onHostVisibilityChanged() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6521267a9861dd13f908c8a3aa0a15de", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6521267a9861dd13f908c8a3aa0a15de", new Class[0], Void.TYPE);
        } else if (this.player != null) {
            if (this.player.isPlaying()) {
                pause();
                this.pausedByHost = true;
                return;
            }
            this.pausedByHost = false;
            resume();
        }
    }

    /**
     * False whenever there is no engine; ProgressTask skips its work while this is false.
     */
    @Override
    public final boolean isPlaying() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7e59a70784fe96ee7c7fecf9dfadb8f1", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7e59a70784fe96ee7c7fecf9dfadb8f1", new Class[0], Boolean.TYPE)).booleanValue() : this.player != null && this.player.isPlaying();
    }

    /**
     * Returns 0 without an engine, which ProgressTask then caches, so no progress message is
     * posted.
     */
    @Override
    public final int getDuration() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a893bdeb0b93bd6586472a8e97d80ba3", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a893bdeb0b93bd6586472a8e97d80ba3", new Class[0], Integer.TYPE)).intValue();
        }
        if (this.player != null) {
            return this.player.getDuration();
        }
        return 0;
    }

    /**
     * Returns 0 without an engine; surfaceDestroyed reads it before releasing, and pause() reads
     * it right after pausing.
     */
    @Override
    public final int getCurrentPosition() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2b6a08bcfcfa20307bd7c3986aabd8bb", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2b6a08bcfcfa20307bd7c3986aabd8bb", new Class[0], Integer.TYPE)).intValue();
        }
        if (this.player != null) {
            return this.player.getCurrentPosition();
        }
        return 0;
    }

    /**
     * Passes the engine's value through, or 0 when there is no engine.
     */
    @Override
    public final int getBufferPercentage() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "db474d8ad1a1068e1ea911a219d11888", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "db474d8ad1a1068e1ea911a219d11888", new Class[0], Integer.TYPE)).intValue();
        }
        if (this.player != null) {
            return this.player.getBufferPercentage();
        }
        return 0;
    }

    @Override
    public final int getBufferedPosition() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "50ec7df3e550e2db4f426e195c78335a", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "50ec7df3e550e2db4f426e195c78335a", new Class[0], Integer.TYPE)).intValue();
        }
        if (this.player != null) {
            return this.player.getBufferedPosition();
        }
        return 0;
    }

    /**
     * Returns the PlayParam exactly as given to setDataSource, which may be null.
     */
    @Override
    public final PlayParam getDataSource() {
        return this.playParam;
    }
}
