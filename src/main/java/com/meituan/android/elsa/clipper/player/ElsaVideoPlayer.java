/*
 * Wraps a VideoPlayerWrapper behind the IVideoEditorPlayer interface. Playback, window and seek
 * calls are forwarded to the wrapper, and many methods first let PatchProxy take the call when it
 * reports support. Player events pass through a relay callback that forwards each one to the
 * caller's listener and, on unlock, resumes playback that a dump paused. dumpImages runs one frame
 * dump at a time: the dumping flag rejects overlapping requests, playback is paused if it was
 * running, and decoded bitmaps collect in a per-request callback. The list goes to the stored
 * callback after the last frame, or null goes out if the native call cannot start.
 */
package com.meituan.android.elsa.clipper.player;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Surface;

import com.meituan.android.elsa.clipper.utils.ClipperLogger;
import com.meituan.android.paladin.Paladin;
import com.meituan.elsa.intf.clipper.IVideoEditorPlayer;
import com.meituan.elsa.player.VideoPlayerJNI;
import com.meituan.elsa.player.VideoPlayerWrapper;
import com.meituan.elsa.statistics.ElsaLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class ElsaVideoPlayer implements IVideoEditorPlayer {
    public static final String TAG = "ElsaVideoPlayer";
    /**
     * Static hook checked at the top of most methods: when PatchProxy.isSupport accepts it,
     * accessDispatch runs in place of the method body and its result is returned instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Every playback, window, seek and dump call in this class goes to this one wrapper instance;
     * release() releases it.
     */
    public VideoPlayerWrapper playerWrapper = new VideoPlayerWrapper();
    // set when playback was paused for an image dump, so it is resumed once the player unlocks
    public boolean pausedForDump = false;
    /**
     * True from the start of dumpImages until the last frame is delivered or a failed start clears
     * it; while it is true, later dumpImages calls are answered with null at once.
     */
    public boolean dumping = false;
    /**
     * Callback of the dump in progress, read only when the final frame arrives, so release()
     * setting it to null drops the result of a dump that is still running.
     */
    public IVideoEditorPlayer.IDumpImageListCallback callback;

    /**
     * Static accessors let the anonymous callbacks below read and write this instance's dump state
     * through one path.
     */
    public static boolean isPausedForDump(ElsaVideoPlayer elsaVideoPlayer) {
        return elsaVideoPlayer.pausedForDump;
    }

    /**
     * Returns the value it stored so it can be used inside an expression.
     */
    public static boolean setDumping(ElsaVideoPlayer elsaVideoPlayer, boolean dumping) {
        elsaVideoPlayer.dumping = dumping;
        return dumping;
    }

    public static IVideoEditorPlayer.IDumpImageListCallback getCallback(ElsaVideoPlayer elsaVideoPlayer) {
        return elsaVideoPlayer.callback;
    }

    static {
        Paladin.record(1636709676917024324L);
    }

    /**
     * Seeks by passing the position to the wrapper's connect() rather than its seek(), with the
     * long position passed on unchanged.
     */
    private void seekTo(long position) {
        Object[] objArr = {new Long(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d9bcfe39e5ff8aaa744922b6b9036822", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d9bcfe39e5ff8aaa744922b6b9036822");
        } else {
            this.playerWrapper.connect(position);
        }
    }

    /**
     * Forwarded straight to the wrapper without the patch check used by most other methods.
     */
    @Override
    public final void setSurface(Surface surface) {
        this.playerWrapper.setSurface(surface);
    }

    @Override
    public final void changeWindow(int width, int height) {
        this.playerWrapper.changeWindow(width, height);
    }

    @Override
    public final void destroyWindow() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9a53dab8cd951564b778c0095a4315e1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9a53dab8cd951564b778c0095a4315e1");
        } else {
            this.playerWrapper.destroyWindow();
        }
    }

    /**
     * Returns the wrapper's prepareAsync status code unchanged.
     */
    private int prepareAsync() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "eb1ebe2cca050e2205c81e074da6d3c4", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "eb1ebe2cca050e2205c81e074da6d3c4")).intValue();
        }
        return this.playerWrapper.prepareAsync();
    }

    /**
     * start, pause, stop and seek return the wrapper's int result unchanged, so callers see the
     * native status codes directly.
     */
    @Override
    public final int start() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2fe428e8b1503cafacce6669c8d6577a", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2fe428e8b1503cafacce6669c8d6577a")).intValue();
        }
        return this.playerWrapper.start();
    }

    @Override
    public final int pause() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8d93255dcbabb39ac553f0e8605a06b8", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8d93255dcbabb39ac553f0e8605a06b8")).intValue();
        }
        return this.playerWrapper.pause();
    }

    /**
     * Resuming calls the wrapper's start(), so it returns whatever start() returns; the wrapper's
     * pause state is left to start() to handle.
     */
    @Override
    public final int resume() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "53a98f556bc3ecfed8dac16bf69c8e00", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "53a98f556bc3ecfed8dac16bf69c8e00")).intValue();
        }
        return this.playerWrapper.start();
    }

    @Override
    public final int stop() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "19049458a8e15acd2327c1a0ddd4fb75", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "19049458a8e15acd2327c1a0ddd4fb75")).intValue();
        }
        return this.playerWrapper.stop();
    }

    /**
     * The dump callback is cleared before the wrapper is released, so a dump that completes later
     * finds no callback and delivers nothing.
     */
    @Override
    public final void release() {
        this.callback = null;
        this.playerWrapper.release();
    }

    @Override
    public final int seek(int position) {
        Object[] objArr = {new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c5c78927bd239e88af299a81cbbb0e40", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c5c78927bd239e88af299a81cbbb0e40")).intValue();
        }
        return this.playerWrapper.seek(position);
    }

    /**
     * Reads the current position and seeks to position plus offset. For example, at 5000 an offset
     * of -2000 seeks to 3000. No clamping is done here, so a negative or past-duration target
     * reaches the wrapper as is.
     */
    @Override
    public final void seekBy(int offset) {
        Object[] objArr = {new Integer(offset)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "67325182d5532bd0a4bca7741ebef8bc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "67325182d5532bd0a4bca7741ebef8bc");
        } else {
            this.playerWrapper.seek(this.playerWrapper.getCurrentPosition() + offset);
        }
    }

    @Override
    public final int getCurrentPosition() {
        return this.playerWrapper.getCurrentPosition();
    }

    @Override
    public final int getDuration() {
        return this.playerWrapper.getDuration();
    }

    @Override
    public final boolean isPlaying() {
        return this.playerWrapper.isPlaying();
    }

    @Override
    public final void setTexScale(float scaleX, float scaleY) {
        Object[] objArr = {new Float(scaleX), new Float(scaleY)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3533405002e99a4385b68a7e6f525849", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3533405002e99a4385b68a7e6f525849");
        } else {
            this.playerWrapper.setTexScale(scaleX, scaleY);
        }
    }

    @Override
    public final void setLooping(boolean looping) {
        this.playerWrapper.setLooping(looping);
    }

    @Override
    public final void setScaleType(IVideoEditorPlayer.PlayerScaleType scaleType) {
        Object[] objArr = {scaleType};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f236f18c8cff51f692f6189b66e47e47", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f236f18c8cff51f692f6189b66e47e47");
        } else {
            this.playerWrapper.setScaleType(scaleType);
        }
    }

    /**
     * Hands the wrapper a relay listener instead of playerCallback itself. A null playerCallback
     * is therefore accepted: events are then dropped, but the unlock hook that resumes after a
     * dump still runs.
     */
    @Override
    public final void setPlayerCallback(final IVideoEditorPlayer.IEditorPlayerCallback playerCallback) {
        Object[] objArr = {playerCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a49b28506be5a0b0457145579f2c099b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a49b28506be5a0b0457145579f2c099b");
            return;
        }
        // Each relay method reads the captured playerCallback and skips the call when it is null;
        // no event is transformed on the way through.
        IVideoEditorPlayer.IEditorPlayerCallback editorPlayerCallback = new IVideoEditorPlayer.IEditorPlayerCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onPlayerPrepared() {
                IVideoEditorPlayer.IEditorPlayerCallback listener = playerCallback;
                if (listener != null) {
                    listener.onPlayerPrepared();
                }
            }

            @Override
            public final void onPlayerStart() {
                IVideoEditorPlayer.IEditorPlayerCallback listener = playerCallback;
                if (listener != null) {
                    listener.onPlayerStart();
                }
            }

            @Override
            public final void onPlayerPause() {
                IVideoEditorPlayer.IEditorPlayerCallback listener = playerCallback;
                if (listener != null) {
                    listener.onPlayerPause();
                }
            }

            @Override
            public final void onPlayerStop() {
                IVideoEditorPlayer.IEditorPlayerCallback listener = playerCallback;
                if (listener != null) {
                    listener.onPlayerStop();
                }
            }

            @Override
            public final void onPlayerError(int errorCode) {
                IVideoEditorPlayer.IEditorPlayerCallback listener = playerCallback;
                if (listener != null) {
                    listener.onPlayerError(errorCode);
                }
            }

            @Override
            public final void onPlayerCompleted() {
                IVideoEditorPlayer.IEditorPlayerCallback listener = playerCallback;
                if (listener != null) {
                    listener.onPlayerCompleted();
                }
            }

            // The caller's listener is told first. Then, if a dump paused playback, the flag is
            // cleared before resume() so that one pause leads to exactly one resume.
            @Override
            public final void onPlayerUnLocked() {
                IVideoEditorPlayer.IEditorPlayerCallback listener = playerCallback;
                if (listener != null) {
                    listener.onPlayerUnLocked();
                }
                if (ElsaVideoPlayer.isPausedForDump(ElsaVideoPlayer.this)) {
                    ElsaVideoPlayer.this.pausedForDump = false;
                    ElsaVideoPlayer.this.resume();
                }
            }

            @Override
            public final void onPlayerFirstFrameRender(int time) {
                IVideoEditorPlayer.IEditorPlayerCallback listener = playerCallback;
                if (listener != null) {
                    listener.onPlayerFirstFrameRender(time);
                }
            }

            @Override
            public final void onPlayerSeekComplete(int position) {
                IVideoEditorPlayer.IEditorPlayerCallback listener = playerCallback;
                if (listener != null) {
                    listener.onPlayerSeekComplete(position);
                }
            }

            @Override
            public final void onPlayerLostFrame(int first, int second) {
                IVideoEditorPlayer.IEditorPlayerCallback listener = playerCallback;
                if (listener != null) {
                    listener.onPlayerLostFrame(first, second);
                }
            }

            @Override
            public final void onPlayerFreeze() {
                IVideoEditorPlayer.IEditorPlayerCallback listener = playerCallback;
                if (listener != null) {
                    listener.onPlayerFreeze();
                }
            }
        };
        // Only the relay is registered, so playerCallback is reached solely through it.
        this.playerWrapper.setPlayerCallback(editorPlayerCallback);
    }

    @Override
    public final void dumpImages(double startTime, final int frameCount, double endTime, int width, int height, IVideoEditorPlayer.IDumpImageListCallback dumpCallback) {
        Object[] objArr = {new Double(startTime), new Integer(frameCount), new Double(endTime), new Integer(width), new Integer(height), dumpCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bab5a5662e44f75688b675568bb62a4d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bab5a5662e44f75688b675568bb62a4d");
            return;
        }
        // A second request while a dump runs hands null to the new dumpCallback, and the running
        // dump keeps its own callback.
        if (this.dumping) {
            ClipperLogger.logDebug(TAG, "dumpImage is not complete, can not start next dump");
            if (dumpCallback != null) {
                dumpCallback.onDumpImageList(null);
            }
            return;
        }
        // Set before pausing or calling native code, so any request made after this point is
        // rejected by the check above.
        this.dumping = true;
        // Kept on the instance rather than only captured, so release() can cut off delivery by
        // setting it to null.
        this.callback = dumpCallback;
        // Only playback that is actually running is paused and flagged, so unlock or a failed
        // start resumes only what this dump stopped.
        if (this.playerWrapper.isPlaying()) {
            pause();
            this.pausedForDump = true;
        }
        // Start time for the cost figures logged as frames arrive.
        final long currentTimeMillis = System.currentTimeMillis();
        VideoPlayerWrapper videoPlayerWrapper = this.playerWrapper;
        IVideoEditorPlayer.IDumpImageCallback dumpImageCallback = new IVideoEditorPlayer.IDumpImageCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;
            // Decoded frames in arrival order; failed or undecodable frames are skipped, so the
            // delivered list can hold fewer than frameCount bitmaps.
            private final List<Bitmap> bitmaps;
            // Counts down once per onDumpImage call, failed frames included; delivery happens when
            // it reaches exactly zero. For example, frameCount 3 delivers on the third call.
            private int remaining;

            {
                this.remaining = frameCount;
                this.bitmaps = new ArrayList<>();
            }

            @Override
            public final void onDumpImage(byte[] data, int index, int result) {
                Object[] objArr2 = {data, new Integer(index), new Integer(result)};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "c6bae8dadf60fe18f28802fd11b1606e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "c6bae8dadf60fe18f28802fd11b1606e");
                    return;
                }
                ClipperLogger.logInfo(ElsaVideoPlayer.TAG, "one image is dumped, and result:" + result);
                this.remaining = this.remaining + (-1);
                // With one frame, the elapsed time since the request is logged on each call. With
                // several, the average per frame is logged once, when the count hits zero: 900 ms
                // over 3 frames logs 300, using integer division.
                if (frameCount == 1) {
                    ClipperLogger.logInfo("ElsaClipperImpl", "single_frame cost time:" + (System.currentTimeMillis() - currentTimeMillis));
                }
                if (this.remaining == 0 && frameCount > 1) {
                    ClipperLogger.logInfo("ElsaClipperImpl", "batch_frame avg cost time: " + ((System.currentTimeMillis() - currentTimeMillis) / frameCount));
                }
                // A nonzero result marks a failed frame; the frame is logged by its index, counted
                // toward remaining, and adds no bitmap.
                if (result != 0) {
                    ClipperLogger.logError(ElsaVideoPlayer.TAG, "dump image fail, and num: " + index);
                } else {
                    // BitmapFactory returns null for bytes it cannot decode, and such frames are
                    // dropped without being logged.
                    Bitmap decodeByteArray = BitmapFactory.decodeByteArray(data, 0, data.length);
                    if (decodeByteArray != null) {
                        this.bitmaps.add(decodeByteArray);
                    }
                }
                // The zero check and delivery run under a lock on the ElsaVideoPlayer class
                // object, which every instance shares.
                synchronized (ElsaVideoPlayer.class) {
                    if (this.remaining == 0) {
                        ClipperLogger.logInfo(ElsaVideoPlayer.TAG, "all image is dumped,is ready to callback");
                        // Dumping is cleared before delivery, so onDumpImageList may start another
                        // dump from inside the callback. pausedForDump stays set until the unlock
                        // hook resumes playback.
                        ElsaVideoPlayer.setDumping(ElsaVideoPlayer.this, false);
                        if (ElsaVideoPlayer.getCallback(ElsaVideoPlayer.this) != null) {
                            ElsaVideoPlayer.getCallback(ElsaVideoPlayer.this).onDumpImageList(this.bitmaps);
                        }
                    }
                }
            }
        };
        // hands the dump request to the native player
        Object[] objArr2 = {new Double(startTime), new Integer(frameCount), new Double(endTime), new Integer(width), new Integer(height), dumpImageCallback};
        // The wrapper's own static patch hook is checked first, in the same pattern as this class;
        // if it takes the call, neither branch below runs.
        ChangeQuickRedirect changeQuickRedirect3 = VideoPlayerWrapper.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, videoPlayerWrapper, changeQuickRedirect3, false, "93b5f8cde1d5d936ac7bb7626f424164", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, videoPlayerWrapper, changeQuickRedirect3, false, "93b5f8cde1d5d936ac7bb7626f424164");
        } else if (videoPlayerWrapper.nativeHandle != 0) {
            // Reached only with a nonzero native handle; otherwise the dump ends and null is
            // delivered. Throwables from the JNI call are logged, not rethrown, and end the dump.
            try {
                // The per-frame callback built above is passed here; its countdown expects one
                // onDumpImage call for each requested frame.
                VideoPlayerJNI.dumpImage(videoPlayerWrapper.nativeHandle, startTime, frameCount, endTime, width, height, dumpImageCallback);
            } catch (Throwable th) {
                ElsaLogger.debug("VideoPlayerWrapper", "dumpImage fail:" + th.getMessage());
                endFailedDump(dumpCallback);
            }
        } else {
            endFailedDump(dumpCallback);
        }
    }

    /**
     * Ends a dump the native player could not start: clears dumping, resumes playback it paused
     * and hands null to its callback.
     */
    private void endFailedDump(IVideoEditorPlayer.IDumpImageListCallback dumpCallback) {
        this.dumping = false;
        // The flag is cleared before resume(), so a later unlock event does not resume playback a
        // second time.
        if (this.pausedForDump) {
            this.pausedForDump = false;
            resume();
        }
        if (dumpCallback != null) {
            dumpCallback.onDumpImageList(null);
        }
    }
}
