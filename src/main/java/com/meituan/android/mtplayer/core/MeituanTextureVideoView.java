/*
 * Plays a video from a PlayParam onto this TextureView through a PlayerEngine and reports engine
 * events to PlayerControllerCallback listeners. When the SurfaceTexture first becomes available,
 * an OpenVideoThread wraps it in a Surface, sets the data source and prepares. Engine callbacks
 * and a once-per-second progress timer then post coded messages to a PlayerEventHandler on the
 * main looper, which passes them on to listeners. Messages reach listeners only after start2() has
 * created that handler and a listener has been added. Control methods share the position fields
 * and the prepared, playing and pause flags, and release() tears everything down. Most methods
 * first let PatchProxy dispatch to a registered replacement.
 */
package com.meituan.android.mtplayer.core;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Surface;
import android.view.TextureView;

import com.meituan.android.mtplayer.video.utils.PlayerLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import pnf.this_.object.does.not.Exist;

public class MeituanTextureVideoView extends VideoTextureView {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Set in the static initializer to the class's simple name; OpenVideoThread and the callbacks
    * read it through getLogTag().
    */
   private static String logTag;
   /**
    * Surface built over surfaceTexture by OpenVideoThread and handed to the engine; it is created
    * only while this is null and is reused until release() frees it.
    */
   private Surface surface;
   /**
    * Captured on the first onSurfaceTextureAvailable. While it is non-null, later availability
    * reattaches it instead of reopening the video, and onSurfaceTextureDestroyed keeps the view
    * from releasing it.
    */
   private SurfaceTexture surfaceTexture;
   private PlayParam dataSource;
   /**
    * Last volume requested through setVolume(), left then right. It is kept so onPrepared can
    * apply it to an engine that was not ready, or did not exist, when it was set; null means no
    * volume was ever set.
    */
   private Pair<Float, Float> volume;
   /**
    * Listeners notified by PlayerEventHandler; addListener creates it on first use, and while it
    * is null every message is dropped.
    */
   private List<PlayerControllerCallback> controllerCallbacks;
   /**
    * Engine doing the playback; initPlayer or OpenVideoThread creates it and release() nulls it,
    * so every use checks for null first.
    */
   private PlayerEngine player;
   /**
    * Main-looper handler that delivers listener callbacks; it exists only between start2() and
    * release(), and posts made while it is null are dropped.
    */
   private PlayerEventHandler eventHandler;
   private Timer progressTimer;
   private TimerTask progressTask;
   /**
    * Last known position in the engine's units, written by the progress task and by seekTo, and
    * read by play() and by progress messages.
    */
   private int currentPosition;
   private int duration;
   /**
    * Position captured by pause(); play() returns to it when a pause was requested through
    * togglePause().
    */
   private int pausedPosition;
   private int seekPosition;
   /**
    * Set by togglePause() when it pauses and cleared when it resumes. While it is set, play()
    * restores the paused frame instead of playing, and resume() does not restart the engine
    * directly.
    */
   private boolean pauseRequested;
   /**
    * Set by every pause() call and cleared by resume(); while it is set, onPrepared skips
    * autoplay.
    */
   private boolean isPaused;
   /**
    * True from the engine's onPrepared until release(). play() does nothing before then, and
    * replay() and resume() use it to decide whether the engine can be started.
    */
   private boolean isPrepared;
   /**
    * True once play() or replay() starts a session, until completion or release(); pause() only
    * stops the engine while it is true.
    */
   private boolean isVideoOnPlay;
   private boolean destroyOnPlay;
   private PlayerCallback playerCallback;
   private TextureView.SurfaceTextureListener surfaceTextureListener;

   static {
      Exist.b(Exist.a() ? 1 : 0);
      if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1926c7c5ab1d9fc6a3993574d9b71d82", 4611686018427387904L, new Class[0], void.class)) {
         PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1926c7c5ab1d9fc6a3993574d9b71d82", new Class[0], void.class);
      } else {
         logTag = MeituanTextureVideoView.class.getSimpleName();
      }
   }

   /**
    * Delegates to the two-argument constructor, which delegates to the three-argument one; only
    * that one initialises state and creates the engine.
    */
   public MeituanTextureVideoView(Context context) {
      this(context, (AttributeSet)null);
      if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "6c16c12a12f7fa2e28432815e5153fb0", 6917529027641081856L, new Class[]{Context.class}, void.class)) {
         PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "6c16c12a12f7fa2e28432815e5153fb0", new Class[]{Context.class}, void.class);
      }

   }

   public MeituanTextureVideoView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
      if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "134a27f00fbe0e07a42748eebf1a96f3", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, void.class)) {
         PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "134a27f00fbe0e07a42748eebf1a96f3", new Class[]{Context.class, AttributeSet.class}, void.class);
      }

   }

   public MeituanTextureVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      if (PatchProxy.isSupport(new Object[]{context, attrs, Integer.valueOf(defStyleAttr)}, this, changeQuickRedirect, false, "370bc5ad197d065c96dcc1ff281aabbf", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, int.class}, void.class)) {
         PatchProxy.accessDispatch(new Object[]{context, attrs, Integer.valueOf(defStyleAttr)}, this, changeQuickRedirect, false, "370bc5ad197d065c96dcc1ff281aabbf", new Class[]{Context.class, AttributeSet.class, int.class}, void.class);
      } else {
         // Runs only when no patch replaces the constructor. The two callback objects are created
         // nowhere else, and initPlayer() at the end registers the texture listener and creates
         // the engine.
         this.surface = null;
         this.dataSource = null;
         this.volume = null;
         this.controllerCallbacks = null;
         this.player = null;
         this.eventHandler = null;
         this.progressTimer = null;
         this.progressTask = null;
         this.currentPosition = 0;
         this.duration = 0;
         this.pausedPosition = 0;
         this.seekPosition = 0;
         this.pauseRequested = false;
         this.isPaused = false;
         this.isPrepared = false;
         this.isVideoOnPlay = false;
         this.destroyOnPlay = false;
         // Receives engine events. onPrepared also drives playback. onCompletion,
         // onBufferingUpdate, onVideoSizeChanged and onError post a message code to eventHandler
         // so listeners are called on the main looper, and onSeekComplete and onInfo only log.
         this.playerCallback = new PlayerCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onPrepared() {
               Exist.b(Exist.a() ? 1 : 0);
               if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3c4e7b6437f1ce6343c479b4ec9c1a1f", 4611686018427387904L, new Class[0], void.class)) {
                  PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3c4e7b6437f1ce6343c479b4ec9c1a1f", new Class[0], void.class);
               } else {
                  PlayerLog.info(MeituanTextureVideoView.getLogTag(), "entry mFSPlayerCallback onPrepared");
                  // Must be set before play() is called at the autoplay step, because play() does
                  // nothing while isPrepared is false.
                  MeituanTextureVideoView.this.isPrepared = true;
                  MeituanTextureVideoView.this.postEmptyMessage(MeituanTextureVideoView.this.eventHandler, 2);
                  // Reapplies a volume set before preparation; for example, setVolume(0f, 0f)
                  // called while the video was loading keeps it muted once prepared.
                  if (MeituanTextureVideoView.this.volume != null) {
                     MeituanTextureVideoView.this.player.setVolume(MeituanTextureVideoView.this.volume.first.floatValue(), MeituanTextureVideoView.this.volume.second.floatValue());
                  }

                  // Autoplay is skipped when pause() was called before preparation finished,
                  // because pause() sets isPaused even when nothing is playing.
                  if (MeituanTextureVideoView.this.dataSource.isAutoPlay() && !MeituanTextureVideoView.this.isPaused) {
                     MeituanTextureVideoView.this.play();
                  } else if (MeituanTextureVideoView.this.seekPosition > 0) {
                     MeituanTextureVideoView.this.player.start();
                     MeituanTextureVideoView.this.player.seekTo(MeituanTextureVideoView.this.seekPosition);
                     MeituanTextureVideoView.this.player.pause();
                  }
               }
            }

            @Override
            public final void onCompletion() {
               Exist.b(Exist.a() ? 1 : 0);
               if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5e49aeb50bc2b144a51654b3c74f2ad4", 4611686018427387904L, new Class[0], void.class)) {
                  PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5e49aeb50bc2b144a51654b3c74f2ad4", new Class[0], void.class);
               } else {
                  PlayerLog.info(MeituanTextureVideoView.getLogTag(), "entry mFSPlayerCallback onCompletion");
                  // Clearing the session flag stops pause() from acting and sends a later resume()
                  // back through play() instead of restarting the engine directly.
                  MeituanTextureVideoView.this.isVideoOnPlay = false;
                  MeituanTextureVideoView.this.postEmptyMessage(MeituanTextureVideoView.this.eventHandler, 6);
               }
            }

            @Override
            public final void onSeekComplete() {
               Exist.b(Exist.a() ? 1 : 0);
               if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "36020586a36d339dab399330e80f1da3", 4611686018427387904L, new Class[0], void.class)) {
                  PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "36020586a36d339dab399330e80f1da3", new Class[0], void.class);
               } else {
                  PlayerLog.info(MeituanTextureVideoView.getLogTag(), "entry mFSPlayerCallback onSeekComplete");
               }
            }

            @Override
            public final void onBufferingUpdate(int percent) {
               Exist.b(Exist.a() ? 1 : 0);
               if (PatchProxy.isSupport(new Object[]{Integer.valueOf(percent)}, this, changeQuickRedirect, false, "cba260c828c4a781168c2d9641841c40", 4611686018427387904L, new Class[]{int.class}, void.class)) {
                  PatchProxy.accessDispatch(new Object[]{Integer.valueOf(percent)}, this, changeQuickRedirect, false, "cba260c828c4a781168c2d9641841c40", new Class[]{int.class}, void.class);
               } else {
                  PlayerLog.info(MeituanTextureVideoView.getLogTag(), "entry mFSPlayerCallback onBufferingUpdate percent(" + percent + ")");
                  // The buffering percent travels in arg1. postMessage first removes any pending
                  // code-8 message, so only the newest percent waits for delivery.
                  Message message = new Message();
                  message.what = 8;
                  message.arg1 = percent;
                  MeituanTextureVideoView.this.postMessage(MeituanTextureVideoView.this.eventHandler, message);
               }
            }

            @Override
            public final void onVideoSizeChanged(int width, int height) {
               Exist.b(Exist.a() ? 1 : 0);
               if (PatchProxy.isSupport(new Object[]{Integer.valueOf(width), Integer.valueOf(height)}, this, changeQuickRedirect, false, "d315b0e9c015a34004f762b3be81f933", 4611686018427387904L, new Class[]{int.class, int.class}, void.class)) {
                  PatchProxy.accessDispatch(new Object[]{Integer.valueOf(width), Integer.valueOf(height)}, this, changeQuickRedirect, false, "d315b0e9c015a34004f762b3be81f933", new Class[]{int.class, int.class}, void.class);
               } else {
                  PlayerLog.info(MeituanTextureVideoView.getLogTag(), "entry mFSPlayerCallback onVideoSizeChanged width(" + width + "),height(" + height + ")");
                  // Width and height travel in arg1 and arg2 under code 9, with the same
                  // coalescing.
                  Message message = new Message();
                  message.what = 9;
                  message.arg1 = width;
                  message.arg2 = height;
                  MeituanTextureVideoView.this.postMessage(MeituanTextureVideoView.this.eventHandler, message);
               }
            }

            @Override
            public final boolean onError(int what, int extra) {
               Exist.b(Exist.a() ? 1 : 0);
               if (PatchProxy.isSupport(new Object[]{Integer.valueOf(what), Integer.valueOf(extra)}, this, changeQuickRedirect, false, "5bf6a4b09d3095d473d1c67cd1b1cd46", 4611686018427387904L, new Class[]{int.class, int.class}, boolean.class)) {
                  return ((Boolean)PatchProxy.accessDispatch(new Object[]{Integer.valueOf(what), Integer.valueOf(extra)}, this, changeQuickRedirect, false, "5bf6a4b09d3095d473d1c67cd1b1cd46", new Class[]{int.class, int.class}, boolean.class)).booleanValue();
               } else {
                  PlayerLog.info(MeituanTextureVideoView.getLogTag(), "entry mFSPlayerCallback onError what(" + what + "),extra(" + extra + ")");
                  // The error codes travel in arg1 and arg2 under code 10. The method returns true
                  // whatever listeners later decide, because they only see the error after this
                  // call has returned.
                  Message message = new Message();
                  message.what = 10;
                  message.arg1 = what;
                  message.arg2 = extra;
                  MeituanTextureVideoView.this.postMessage(MeituanTextureVideoView.this.eventHandler, message);
                  return true;
               }
            }

            @Override
            public final boolean onInfo(int what, int extra) {
               Exist.b(Exist.a() ? 1 : 0);
               if (PatchProxy.isSupport(new Object[]{Integer.valueOf(what), Integer.valueOf(extra)}, this, changeQuickRedirect, false, "f26ca13122eca5db34a7bbd9f0738488", 4611686018427387904L, new Class[]{int.class, int.class}, boolean.class)) {
                  return ((Boolean)PatchProxy.accessDispatch(new Object[]{Integer.valueOf(what), Integer.valueOf(extra)}, this, changeQuickRedirect, false, "f26ca13122eca5db34a7bbd9f0738488", new Class[]{int.class, int.class}, boolean.class)).booleanValue();
               } else {
                  PlayerLog.info(MeituanTextureVideoView.getLogTag(), "entry mFSPlayerCallback onInfo what(" + what + "),extra(" + extra + ")");
                  return true;
               }
            }
         };
         // Drives opening from the texture lifecycle: the first availability opens the video, and
         // later ones reattach the retained texture.
         this.surfaceTextureListener = new TextureView.SurfaceTextureListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
               Exist.b(Exist.a() ? 1 : 0);
               if (PatchProxy.isSupport(new Object[]{texture, Integer.valueOf(width), Integer.valueOf(height)}, this, changeQuickRedirect, false, "a2c021b83003f1321dab424b5c0f0428", 4611686018427387904L, new Class[]{SurfaceTexture.class, int.class, int.class}, void.class)) {
                  PatchProxy.accessDispatch(new Object[]{texture, Integer.valueOf(width), Integer.valueOf(height)}, this, changeQuickRedirect, false, "a2c021b83003f1321dab424b5c0f0428", new Class[]{SurfaceTexture.class, int.class, int.class}, void.class);
               } else if(MeituanTextureVideoView.this.surfaceTexture == null) {
                  MeituanTextureVideoView.this.surfaceTexture = texture;
                  MeituanTextureVideoView.this.openVideo2();
               } else {
                  // Reattach the texture kept from the first time the view was available.
                  MeituanTextureVideoView.this.setSurfaceTexture(MeituanTextureVideoView.this.surfaceTexture);
               }

            }

            @Override
            public final void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
               Exist.b(Exist.a() ? 1 : 0);
               if (PatchProxy.isSupport(new Object[]{texture, Integer.valueOf(width), Integer.valueOf(height)}, this, changeQuickRedirect, false, "a452c33f46086ffae2ef8d3c537f2f0a", 4611686018427387904L, new Class[]{SurfaceTexture.class, int.class, int.class}, void.class)) {
                  PatchProxy.accessDispatch(new Object[]{texture, Integer.valueOf(width), Integer.valueOf(height)}, this, changeQuickRedirect, false, "a452c33f46086ffae2ef8d3c537f2f0a", new Class[]{SurfaceTexture.class, int.class, int.class}, void.class);
               } else {
                  PlayerLog.info(MeituanTextureVideoView.getLogTag(), "entry TextureSizeChanged");
               }
            }

            @Override
            public final boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
               Exist.b(Exist.a() ? 1 : 0);
               if (PatchProxy.isSupport(new Object[]{texture}, this, changeQuickRedirect, false, "297f1ef4373f8ab9fc573d27d3157d04", 4611686018427387904L, new Class[]{SurfaceTexture.class}, boolean.class)) {
                  return ((Boolean)PatchProxy.accessDispatch(new Object[]{texture}, this, changeQuickRedirect, false, "297f1ef4373f8ab9fc573d27d3157d04", new Class[]{SurfaceTexture.class}, boolean.class)).booleanValue();
               } else {
                  PlayerLog.info(MeituanTextureVideoView.getLogTag(), "entry SurfaceTextureDestroyed");
                  // Returning true lets TextureView release the texture itself; returning false
                  // while surfaceTexture is held keeps it alive so it can be reattached when the
                  // view becomes available again.
                  return MeituanTextureVideoView.this.surfaceTexture == null;
               }
            }

            @Override
            public final void onSurfaceTextureUpdated(SurfaceTexture texture) {
               Exist.b(Exist.a() ? 1 : 0);
               if (PatchProxy.isSupport(new Object[]{texture}, this, changeQuickRedirect, false, "9b2ff6fef48cc530c58e7fd338360a4c", 4611686018427387904L, new Class[]{SurfaceTexture.class}, void.class)) {
                  PatchProxy.accessDispatch(new Object[]{texture}, this, changeQuickRedirect, false, "9b2ff6fef48cc530c58e7fd338360a4c", new Class[]{SurfaceTexture.class}, void.class);
               } else {
                  PlayerLog.info(MeituanTextureVideoView.getLogTag(), "entry SurfaceTextureUpdated");
               }
            }
         };
         this.initPlayer();
      }

   }

   /**
    * Registers the texture listener and creates the engine if construction or release() left it
    * null. It runs from the constructor and again from start2(), so a released view gets a fresh
    * engine.
    */
   private void initPlayer() {
      Exist.b(Exist.a() ? 1 : 0);
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a11e1ad0e42c3fa4a70ac6f8ec9f5847", 4611686018427387904L, new Class[0], void.class)) {
         PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a11e1ad0e42c3fa4a70ac6f8ec9f5847", new Class[0], void.class);
      } else {
         this.setSurfaceTextureListener(this.surfaceTextureListener);
         if (this.player == null) {
            PlayerLog.info(logTag, "openVideo() mPlayer is null, create mPlayer");
            this.player = new DefaultVideoPlayer(this.playerCallback);
         }

      }
   }

   /**
    * Replaces any existing timer, task and handler with new ones, so repeated start2() calls never
    * leave two timers ticking; pending listener messages are discarded along with the old handler.
    */
   private void startProgressTimer() {
      Exist.b(Exist.a() ? 1 : 0);
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "596f8e4938bbb2fa77a93f61159b4d50", 4611686018427387904L, new Class[0], void.class)) {
         PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "596f8e4938bbb2fa77a93f61159b4d50", new Class[0], void.class);
      } else {
         if (this.progressTimer != null) {
            this.progressTimer.cancel();
            this.progressTimer.purge();
            this.progressTimer = null;
         }

         if (this.progressTask != null) {
            this.progressTask.cancel();
            this.progressTask = null;
         }

         if (this.eventHandler != null) {
            this.eventHandler.removeCallbacksAndMessages((Object)null);
            this.eventHandler = null;
         }

         // Bound to the main looper whatever thread calls this, so listener callbacks run on the
         // UI thread even when messages are posted from the timer thread or OpenVideoThread.
         this.eventHandler = new PlayerEventHandler(Looper.getMainLooper());
         this.progressTimer = new Timer();
         this.progressTask = new MeituanTextureVideoView.ProgressTask((OpenVideoThread)null);
         // The first tick comes after 500 ms and then every 1000 ms, at 0.5 s, 1.5 s, 2.5 s and so
         // on; ProgressTask's stall counter adds 1000 per tick to match this period.
         this.progressTimer.schedule(this.progressTask, 500L, 1000L);
      }

   }

   public void setIsDestroyOnPlay(boolean destroyOnPlay) {
      this.destroyOnPlay = destroyOnPlay;
   }

   /**
    * Opening needs a data source, and it starts only from the first onSurfaceTextureAvailable, so
    * a data source set later opens nothing by itself. Engine setup and prepare() then run on a new
    * thread rather than the caller's.
    */
   private void openVideo2() {
      Exist.b(Exist.a() ? 1 : 0);
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b15bec15441882e9fa9e74ad3a82e94f", 4611686018427387904L, new Class[0], void.class)) {
         PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b15bec15441882e9fa9e74ad3a82e94f", new Class[0], void.class);
      } else if (this.dataSource == null) {
         PlayerLog.info(logTag, "openVideo() mPlayParam is null, do nothing");
      } else {
         (new OpenVideoThread(this)).start();
         PlayerLog.info(logTag, "openVideo() has invoked play method of player");
      }
   }

   /**
    * Removing pending messages with the same code first collapses bursts: if three progress ticks
    * post code 7 before the main looper runs, listeners get one onProgressUpdate. A null handler,
    * before start2() or after release(), drops the message.
    */
   private void postEmptyMessage(Handler handler, int what) {
      Exist.b(Exist.a() ? 1 : 0);
      if (PatchProxy.isSupport(new Object[]{handler, Integer.valueOf(what)}, this, changeQuickRedirect, false, "6ca5629390482bc54a946cab1b0affa0", 4611686018427387904L, new Class[]{Handler.class, int.class}, void.class)) {
         PatchProxy.accessDispatch(new Object[]{handler, Integer.valueOf(what)}, this, changeQuickRedirect, false, "6ca5629390482bc54a946cab1b0affa0", new Class[]{Handler.class, int.class}, void.class);
      } else if (handler != null) {
         handler.removeMessages(what);
         handler.sendEmptyMessage(what);
      }

   }

   /**
    * Coalesces the same way as postEmptyMessage, keyed on message.what, so an older pending
    * message's args give way to the new one's.
    */
   private void postMessage(Handler handler, Message message) {
      Exist.b(Exist.a() ? 1 : 0);
      if (PatchProxy.isSupport(new Object[]{handler, message}, this, changeQuickRedirect, false, "f710304d531c69a67df79ed2bf034077", 4611686018427387904L, new Class[]{Handler.class, Message.class}, void.class)) {
         PatchProxy.accessDispatch(new Object[]{handler, message}, this, changeQuickRedirect, false, "f710304d531c69a67df79ed2bf034077", new Class[]{Handler.class, Message.class}, void.class);
      } else if (handler != null) {
         handler.removeMessages(message.what);
         handler.sendMessage(message);
      }

   }

   /**
    * The source is only stored here. It is read when the texture first becomes available, by
    * OpenVideoThread, and by the autoplay check in onPrepared, so it must be set before the
    * texture appears for the video to open.
    */
   @Override
   public void setDataSource(PlayParam dataSource) {
      this.dataSource = dataSource;
   }

   @Override
   public void setVolume(final float leftVolume, final float rightVolume) {
      Exist.b(Exist.a() ? 1 : 0);
      if (PatchProxy.isSupport(new Object[]{Float.valueOf(leftVolume), Float.valueOf(rightVolume)}, this, changeQuickRedirect, false, "950fe184ae65df409951d0143879a492", 4611686018427387904L, new Class[]{float.class, float.class}, void.class)) {
         PatchProxy.accessDispatch(new Object[]{Float.valueOf(leftVolume), Float.valueOf(rightVolume)}, this, changeQuickRedirect, false, "950fe184ae65df409951d0143879a492", new Class[]{float.class, float.class}, void.class);
      } else {
         // Stored first, so the level survives while there is no engine and is reapplied in
         // onPrepared.
         this.volume = new Pair(leftVolume, rightVolume);
         if(this.player == null){
            return;
         }

         this.player.setVolume(leftVolume, rightVolume);

      }
   }

   /**
    * Ensures an engine exists and restarts the progress timer and event handler. It does not open
    * or start the video, which still waits for the texture and for preparation.
    */
   @Override
   public final void start2() {
      Exist.b(Exist.a() ? 1 : 0);
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a0dfd3dbd56e0e3c690b507d316c8250", 4611686018427387904L, new Class[0], void.class)) {
         PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a0dfd3dbd56e0e3c690b507d316c8250", new Class[0], void.class);
      } else {
         this.initPlayer();
         this.startProgressTimer();
      }

   }

   /**
    * Does nothing until prepared. A pause requested through togglePause() shows pausedPosition and
    * stays paused. A known position above zero seeks there and resumes. Otherwise the engine
    * starts and listeners get onStartPlay.
    */
   @Override
   public final void play() {
      Exist.b(Exist.a() ? 1 : 0);
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f251265a38b00a7141c2896cf4ba5765", 4611686018427387904L, new Class[0], void.class)) {
         PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f251265a38b00a7141c2896cf4ba5765", new Class[0], void.class);
      } else if (this.isPrepared) {
         // Set before the branches, so pause() in the first case acts and resume() in the second
         // takes its direct-start branch instead of calling play() again.
         this.isVideoOnPlay = true;
         if (this.pauseRequested) {
            // The engine is started, moved to pausedPosition and paused again; pause() also
            // records pausedPosition again and notifies listeners with code 5.
            this.player.start();
            this.player.seekTo(this.pausedPosition);
            this.pause();
         } else if (this.currentPosition > 0) {
            // currentPosition is above zero after any progress tick or positive seek; for example,
            // after seekTo(50) with a duration of 60000 it is 30000, and playback resumes there.
            this.player.seekTo(this.currentPosition);
            this.resume();
         } else {
            this.player.start();
            this.postEmptyMessage(this.eventHandler, 3);
         }
      }

   }

   /**
    * If prepared, seeks to the start (which also posts a progress update at position 0) and
    * starts. Otherwise it falls back to start2(), which only sets up the engine and timer.
    */
   @Override
   public final void replay() {
      Exist.b(Exist.a() ? 1 : 0);
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9c6c6f0ea682028f85d404116d98090e", 4611686018427387904L, new Class[0], void.class)) {
         PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9c6c6f0ea682028f85d404116d98090e", new Class[0], void.class);
      } else if (this.player != null && this.isPrepared) {
         this.seekTo(0);
         this.player.start();
         this.isVideoOnPlay = true;
      } else {
         this.start2();
      }

   }

   /**
    * Inside an active session with no requested pause, restarts the engine directly and notifies
    * listeners with code 4. Otherwise, if prepared, it goes through play(), so with pauseRequested
    * still set it ends paused at pausedPosition again.
    */
   @Override
   public final void resume() {
      Exist.b(Exist.a() ? 1 : 0);
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7d1eebb2b4e592e218667d3e821e7677", 4611686018427387904L, new Class[0], void.class)) {
         PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7d1eebb2b4e592e218667d3e821e7677", new Class[0], void.class);
      } else {
         PlayerLog.info(logTag, "entry resume,isVideoOnPlay==" + this.isVideoOnPlay);
         // Cleared even when neither branch runs, so calling resume() before preparation
         // re-enables autoplay in onPrepared.
         this.isPaused = false;
         if (this.player != null && this.isVideoOnPlay && !this.pauseRequested) {
            this.player.start();
            this.postEmptyMessage(this.eventHandler, 4);
         } else if (this.player != null && this.isPrepared) {
            this.play();
         }
      }

   }

   /**
    * Stops the engine only inside an active session, but always sets isPaused, so a pause() before
    * preparation still suppresses autoplay.
    */
   @Override
   public final void pause() {
      Exist.b(Exist.a() ? 1 : 0);
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0b0753ec68cf32fe5af7f87f994aa0b7", 4611686018427387904L, new Class[0], void.class)) {
         PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0b0753ec68cf32fe5af7f87f994aa0b7", new Class[0], void.class);
      } else {
         PlayerLog.info(logTag, "entry pause,isVideoOnPlay==" + this.isVideoOnPlay);
         if (this.player != null && this.isVideoOnPlay) {
            this.player.pause();
            // Read after the engine has stopped, so play() can return to exactly this point when a
            // pause was requested.
            this.pausedPosition = this.getCurrentPosition();
            this.postEmptyMessage(this.eventHandler, 5);
         }

         this.isPaused = true;
      }

   }

   /**
    * Tears down in order: the timer first, so no tick touches the engine during release, then the
    * handler, the engine, the Surface and the texture. An exception in any step skips the
    * remaining steps and is not reported.
    */
   @Override
   public final void release() {
      Exist.b(Exist.a() ? 1 : 0);
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b0c2d75e118737ca15c617b490568eba", 4611686018427387904L, new Class[0], void.class)) {
         PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b0c2d75e118737ca15c617b490568eba", new Class[0], void.class);
      } else {
         try {
            if (this.progressTimer != null) {
               this.progressTimer.cancel();
               this.progressTimer.purge();
               this.progressTimer = null;
            }

            if (this.progressTask != null) {
               this.progressTask.cancel();
               this.progressTask = null;
            }

            // Zeroed before the final progress message, so listeners see position 0 with the last
            // known duration.
            this.currentPosition = 0;
            if (this.eventHandler != null) {
               this.eventHandler.removeCallbacksAndMessages((Object)null);
               // Posted after the queue is cleared, so it is the only message still delivered,
               // even though the field is nulled right after.
               this.postEmptyMessage(this.eventHandler, 7);
               this.eventHandler = null;
            }

            if (this.player != null) {
               // The engine is paused first only while a session is active, and the session flag
               // is reset for the next open.
               if (this.isVideoOnPlay) {
                  this.player.pause();
                  this.isVideoOnPlay = false;
               }

               this.player.release();
               this.player = null;
            }

            if (this.surface != null) {
               this.surface.release();
               this.surface = null;
            }

            // Clearing the texture makes the next onSurfaceTextureAvailable take the opening
            // branch again.
            if (this.surfaceTexture != null) {
               this.surfaceTexture.release();
               this.surfaceTexture = null;
            }

            this.isPrepared = false;
         } catch (Exception ignored) {
         }

      }
   }

   @Override
   public final void seekTo(int percent) {
      Exist.b(Exist.a() ? 1 : 0);
      if (PatchProxy.isSupport(new Object[]{Integer.valueOf(percent)}, this, changeQuickRedirect, false, "f6141db51d2ca5dbb5bb646e9d8aa082", 4611686018427387904L, new Class[]{int.class}, void.class)) {
         PatchProxy.accessDispatch(new Object[]{Integer.valueOf(percent)}, this, changeQuickRedirect, false, "f6141db51d2ca5dbb5bb646e9d8aa082", new Class[]{int.class}, void.class);
      } else if (this.player != null) {
         // Seeks to the given percentage of the duration.
         this.currentPosition = this.player.getDuration() * percent / 100;
         // Example: a duration of 60000 and a percent of 25 give 60000 * 25 / 100 = 15000, which
         // is stored so that play() and progress messages use it.
         this.player.seekTo(this.currentPosition);
         // Listeners see the new position at once, without waiting for a timer tick, since ticks
         // only post while playing.
         this.postEmptyMessage(this.eventHandler, 7);
      }

   }

   /**
    * Chooses by the engine's actual playing state, not by the flags. pauseRequested is cleared
    * before resume() so that resume() restarts playback instead of restoring the paused frame.
    */
   @Override
   public final void togglePause() {
      Exist.b(Exist.a() ? 1 : 0);
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "389063d9fdf496451cf7d9999b18c583", 4611686018427387904L, new Class[0], void.class)) {
         PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "389063d9fdf496451cf7d9999b18c583", new Class[0], void.class);
      } else if (this.player != null) {
         if (this.player.isPlaying()) {
            this.pause();
            this.pauseRequested = true;
         } else {
            this.pauseRequested = false;
            this.resume();
         }
      }

   }

   /**
    * False when there is no engine, such as after release().
    */
   @Override
   public final boolean isPlaying() {
      Exist.b(Exist.a() ? 1 : 0);
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a48caac7c9a1a5cbe48dd62f26490188", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
         return ((Boolean)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a48caac7c9a1a5cbe48dd62f26490188", new Class[0], Boolean.TYPE)).booleanValue();
      } else {
         return this.player != null && this.player.isPlaying();
      }
   }

   /**
    * Returns 0 when there is no engine; the position, buffered-position and state getters below
    * fall back the same way.
    */
   @Override
   public final int getDuration() {
      Exist.b(Exist.a() ? 1 : 0);
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0123359d3d7a8933a7241377e7344b2e", 4611686018427387904L, new Class[0], Integer.TYPE)) {
         return ((Integer)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0123359d3d7a8933a7241377e7344b2e", new Class[0], Integer.TYPE)).intValue();
      } else {
         return this.player != null ? this.player.getDuration() : 0;
      }
   }

   @Override
   public final int getCurrentPosition() {
      Exist.b(Exist.a() ? 1 : 0);
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6ae19366d6dd84e976fb28c66af5711d", 4611686018427387904L, new Class[0], Integer.TYPE)) {
         return ((Integer)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6ae19366d6dd84e976fb28c66af5711d", new Class[0], Integer.TYPE)).intValue();
      } else {
         return this.player != null ? this.player.getCurrentPosition() : 0;
      }
   }

   @Override
   public final int getBufferedPosition() {
      Exist.b(Exist.a() ? 1 : 0);
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d2cbcaf32e58de41245b73fba0e0a7a9", 4611686018427387904L, new Class[0], Integer.TYPE)) {
         return ((Integer)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d2cbcaf32e58de41245b73fba0e0a7a9", new Class[0], Integer.TYPE)).intValue();
      } else {
         return this.player != null ? this.player.getBufferedPosition() : 0;
      }
   }

   @Override
   public final int getPlayerState() {
      Exist.b(Exist.a() ? 1 : 0);
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8cdd82882b35b8677255033f9a1464af", 4611686018427387904L, new Class[0], Integer.TYPE)) {
         return ((Integer)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8cdd82882b35b8677255033f9a1464af", new Class[0], Integer.TYPE)).intValue();
      } else {
         return this.player != null ? this.player.getPlayerState() : 0;
      }
   }

   @Override
   public final PlayParam getDataSource() {
      Exist.b(Exist.a() ? 1 : 0);
      return this.dataSource;
   }

   /**
    * Creates the list on first use and skips a listener already present by equals(), so adding the
    * same one twice still gives one callback per event.
    */
   @Override
   public final void addListener(PlayerControllerCallback listener) {
      Exist.b(Exist.a() ? 1 : 0);
      if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "34717b3ee36de10f2b33997409bf9422", 4611686018427387904L, new Class[]{PlayerControllerCallback.class}, void.class)) {
         PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "34717b3ee36de10f2b33997409bf9422", new Class[]{PlayerControllerCallback.class}, void.class);
      } else {
         PlayerLog.info(logTag, "addPlayerControllerCallback");
         if (this.controllerCallbacks == null) {
            this.controllerCallbacks = new ArrayList();
         }

         if (!this.controllerCallbacks.contains(listener)) {
            this.controllerCallbacks.add(listener);
         }

      }
   }

   /**
    * Does nothing if no listener was ever added.
    */
   @Override
   public final void removeListener(PlayerControllerCallback listener) {
      Exist.b(Exist.a() ? 1 : 0);
      if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "6f0c7266c71e2c61e6c5965fe0e5c307", 4611686018427387904L, new Class[]{PlayerControllerCallback.class}, void.class)) {
         PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "6f0c7266c71e2c61e6c5965fe0e5c307", new Class[]{PlayerControllerCallback.class}, void.class);
      } else {
         PlayerLog.info(logTag, "removePlayerControllerCallback");
         if (this.controllerCallbacks != null) {
            this.controllerCallbacks.remove(listener);
         }

      }
   }

   public static String getLogTag() {
      Exist.b(Exist.a() ? 1 : 0);
      return logTag;
   }

   // Accessors used by OpenVideoThread.
   public static PlayerEngine readPlayer(MeituanTextureVideoView view) {
      Exist.b(Exist.a() ? 1 : 0);
      return view.player;
   }

   /**
    * Returns the stored value, so the caller can assign and use it in one expression.
    */
   public static PlayerEngine writePlayer(MeituanTextureVideoView view, PlayerEngine player) {
      view.player = player;
      return player;
   }

   public static PlayerCallback readPlayerCallback(MeituanTextureVideoView view) {
      Exist.b(Exist.a() ? 1 : 0);
      return view.playerCallback;
   }

   public static Surface readSurface(MeituanTextureVideoView view) {
      Exist.b(Exist.a() ? 1 : 0);
      return view.surface;
   }

   public static Surface writeSurface(MeituanTextureVideoView view, Surface surface) {
      view.surface = surface;
      return surface;
   }

   public static SurfaceTexture readSurfaceTexture(MeituanTextureVideoView view) {
      Exist.b(Exist.a() ? 1 : 0);
      return view.surfaceTexture;
   }

   public static PlayParam readPlayParam(MeituanTextureVideoView view) {
      Exist.b(Exist.a() ? 1 : 0);
      return view.dataSource;
   }

   public static PlayerEventHandler readEventHandler(MeituanTextureVideoView view) {
      Exist.b(Exist.a() ? 1 : 0);
      return view.eventHandler;
   }

   /**
    * Lets OpenVideoThread use the private coalescing post. The handler is passed in, so a null one
    * read before start2() drops the message.
    */
   public static void postEmptyMessage(MeituanTextureVideoView view, Handler handler, int what) {
      view.postEmptyMessage(handler, what);
   }

   /**
    * Runs on the timer thread. Each tick while playing, it copies position and duration into the
    * view's fields, restarts a stalled engine, and asks for a progress message.
    */
   private final class ProgressTask extends TimerTask {
      public static ChangeQuickRedirect changeQuickRedirect;
      /**
       * Position at the last tick where it changed; it starts at 0, so a video still at 0 on its
       * first tick already counts as unchanged.
       */
      private int lastPosition;
      /**
       * How long the position has stayed at lastPosition, counted as 1000 per tick.
       */
      private int stableTicks;

      private ProgressTask() {
         if (PatchProxy.isSupport(new Object[]{MeituanTextureVideoView.this}, this, changeQuickRedirect, false, "b07cd6a0c2b57fac933081ac85899869", 6917529027641081856L, new Class[]{MeituanTextureVideoView.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{MeituanTextureVideoView.this}, this, changeQuickRedirect, false, "b07cd6a0c2b57fac933081ac85899869", new Class[]{MeituanTextureVideoView.class}, void.class);
         } else {
            this.lastPosition = 0;
            this.stableTicks = 0;
         }
      }

      public ProgressTask(OpenVideoThread thread) {
         this();
         if (PatchProxy.isSupport(new Object[]{MeituanTextureVideoView.this, thread}, this, changeQuickRedirect, false, "75ca09651ac22a888e657753e3b9bd7e", 6917529027641081856L, new Class[]{MeituanTextureVideoView.class, OpenVideoThread.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{MeituanTextureVideoView.this, thread}, this, changeQuickRedirect, false, "75ca09651ac22a888e657753e3b9bd7e", new Class[]{MeituanTextureVideoView.class, OpenVideoThread.class}, void.class);
         }

      }

      @Override
      public final void run() {
         Exist.b(Exist.a() ? 1 : 0);
         if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b08b6734adddbd7069e649f05983b0b1", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b08b6734adddbd7069e649f05983b0b1", new Class[0], void.class);
         } else if (MeituanTextureVideoView.this.isPlaying()) {
            MeituanTextureVideoView.this.currentPosition = MeituanTextureVideoView.this.getCurrentPosition();
            MeituanTextureVideoView.this.duration = MeituanTextureVideoView.this.getDuration();
            // Example: positions 5000, 5000, 5000, 5000 on four ticks give stableTicks 0, 1000,
            // 2000, 3000, and only the fourth exceeds 2000. The count is not reset after a
            // restart, so a stuck engine is restarted on each further tick until the position
            // moves.
            if (this.lastPosition == MeituanTextureVideoView.this.currentPosition) {
               this.stableTicks += 1000;
            } else {
               this.stableTicks = 0;
               this.lastPosition = MeituanTextureVideoView.this.currentPosition;
            }

            // Restart playback when the position has not advanced for more than two seconds.
            if (this.stableTicks > 2000) {
               PlayerEngine tickPlayer = MeituanTextureVideoView.this.player;
               if (tickPlayer != null) {
                  tickPlayer.pause();
                  tickPlayer.start();
               }
            }

            // Ticks post progress only once a positive duration is known, so a tick never reports
            // a duration of 0.
            if (MeituanTextureVideoView.this.duration > 0) {
               MeituanTextureVideoView.this.postEmptyMessage(MeituanTextureVideoView.this.eventHandler, 7);
            }
         }

      }
   }

   /**
    * Runs on the looper passed in (the main one, from startProgressTimer) and turns each message
    * code into calls on the listeners, in list order.
    */
   final class PlayerEventHandler extends Handler {
      public static ChangeQuickRedirect changeQuickRedirect;
      /**
       * The codes used by the posts in this class and in OpenVideoThread; the switch in
       * handleMessage matches the same literal values.
       */
      public static final int MSG_START_PREPARE = 1;
      public static final int MSG_PREPARED = 2;
      public static final int MSG_START_PLAY = 3;
      public static final int MSG_PLAY = 4;
      public static final int MSG_PAUSE = 5;
      public static final int MSG_COMPLETION = 6;
      public static final int MSG_PROGRESS = 7;
      public static final int MSG_BUFFERING = 8;
      public static final int MSG_VIDEO_SIZE = 9;
      public static final int MSG_ERROR = 10;

      public PlayerEventHandler(Looper looper) {
         super(looper);
         if (PatchProxy.isSupport(new Object[]{MeituanTextureVideoView.this, looper}, this, changeQuickRedirect, false, "1dc2a6a932aa328b91dcafad22f49c9e", 6917529027641081856L, new Class[]{MeituanTextureVideoView.class, Looper.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{MeituanTextureVideoView.this, looper}, this, changeQuickRedirect, false, "1dc2a6a932aa328b91dcafad22f49c9e", new Class[]{MeituanTextureVideoView.class, Looper.class}, void.class);
         }

      }

      /**
       * Does nothing for a null message or while no listener list exists, because there is nobody
       * to notify.
       */
      @Override
      public final void handleMessage(Message message) {
         Exist.b(Exist.a() ? 1 : 0);
         if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "fbe6554e990365339c437d2e882255d9", 4611686018427387904L, new Class[]{Message.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "fbe6554e990365339c437d2e882255d9", new Class[]{Message.class}, void.class);
         } else if (message != null && MeituanTextureVideoView.this.controllerCallbacks != null) {
            Iterator callbackIterator;
            PlayerControllerCallback callback;
            // Each case loops over the listeners and leaves the whole switch through label78 once
            // the iterator is exhausted, so no case falls into the next one.
            label78:
            switch(message.what) {
            case 1:
               callbackIterator = MeituanTextureVideoView.this.controllerCallbacks.iterator();

               while(true) {
                  if (!callbackIterator.hasNext()) {
                     break label78;
                  }

                  callback = (PlayerControllerCallback)callbackIterator.next();
                  callback.onStartPrepare();
               }
            case 2:
               callbackIterator = MeituanTextureVideoView.this.controllerCallbacks.iterator();

               while(true) {
                  if (!callbackIterator.hasNext()) {
                     break label78;
                  }

                  callback = (PlayerControllerCallback)callbackIterator.next();
                  callback.onPrepared();
               }
            case 3:
               callbackIterator = MeituanTextureVideoView.this.controllerCallbacks.iterator();

               while(true) {
                  if (!callbackIterator.hasNext()) {
                     break label78;
                  }

                  callback = (PlayerControllerCallback)callbackIterator.next();
                  callback.onStartPlay();
               }
            case 4:
               callbackIterator = MeituanTextureVideoView.this.controllerCallbacks.iterator();

               while(true) {
                  if (!callbackIterator.hasNext()) {
                     break label78;
                  }

                  callback = (PlayerControllerCallback)callbackIterator.next();
                  callback.onPlayOrPause(true);
               }
            case 5:
               callbackIterator = MeituanTextureVideoView.this.controllerCallbacks.iterator();

               while(true) {
                  if (!callbackIterator.hasNext()) {
                     break label78;
                  }

                  callback = (PlayerControllerCallback)callbackIterator.next();
                  callback.onPlayOrPause(false);
               }
            case 6:
               callbackIterator = MeituanTextureVideoView.this.controllerCallbacks.iterator();

               while(true) {
                  if (!callbackIterator.hasNext()) {
                     break label78;
                  }

                  callback = (PlayerControllerCallback)callbackIterator.next();
                  callback.onCompletion();
               }
            // Position and duration are read from the fields when the message is handled, not when
            // it was posted, so a coalesced message still reports the latest values.
            case 7:
               callbackIterator = MeituanTextureVideoView.this.controllerCallbacks.iterator();

               while(true) {
                  if (!callbackIterator.hasNext()) {
                     break label78;
                  }

                  callback = (PlayerControllerCallback)callbackIterator.next();
                  callback.onProgressUpdate(MeituanTextureVideoView.this.currentPosition, MeituanTextureVideoView.this.duration);
               }
            case 8:
               callbackIterator = MeituanTextureVideoView.this.controllerCallbacks.iterator();

               while(true) {
                  if (!callbackIterator.hasNext()) {
                     break label78;
                  }

                  callback = (PlayerControllerCallback)callbackIterator.next();
                  callback.onBufferingUpdate(message.arg1);
               }
            case 9:
               callbackIterator = MeituanTextureVideoView.this.controllerCallbacks.iterator();

               while(true) {
                  if (!callbackIterator.hasNext()) {
                     break label78;
                  }

                  callback = (PlayerControllerCallback)callbackIterator.next();
                  callback.onVideoSizeChanged(message.arg1, message.arg2);
               }
            case 10:
               // Stop at the first callback that handles the error.
               Iterator iterator = MeituanTextureVideoView.this.controllerCallbacks.iterator();

               while(true) {
                  if (!iterator.hasNext()) {
                     break label78;
                  }

                  PlayerControllerCallback listener = (PlayerControllerCallback)iterator.next();
                  if (listener.onError(message.arg1, message.arg2)) {
                     // This break leaves only the while loop; control then passes through the
                     // empty default to super.handleMessage, like every other case.
                     break;
                  }
               }
            default:
            }

            super.handleMessage(message);
         }
      }
   }
}
