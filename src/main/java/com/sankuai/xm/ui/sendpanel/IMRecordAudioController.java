/*
 * Bridges the chat panel's hold-to-record voice controls to the message transfer service and sends
 * finished recordings into the current session. The base controller reports start, stop, cancel
 * and timeout through the Callback methods here. These forward to MessageTransferManager and start
 * or stop a main-thread timer that pushes the microphone amplitude to the record notifier. The
 * recorder reports back through mListener, whose handlers switch to the UI thread to update the
 * notifier, show toasts or build and send an AudioMessage. Once onDestroy clears mActivity, any
 * callback still in flight does nothing.
 */
package com.sankuai.xm.ui.sendpanel;

import android.Manifest;
import android.os.Handler;
import android.os.Looper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.util.ToastUtils;
import com.sankuai.xm.base.voicemail.IRecordListener;
import com.sankuai.xm.chatkit.panel.RecordPopWindow;
import com.sankuai.xm.chatkit.panel.controller.DefaultRecordAudioController;
import com.sankuai.xm.im.message.bean.AudioMessage;
import com.sankuai.xm.threadpool.scheduler.ThreadPoolScheduler;
import com.sankuai.xm.ui.R;
import com.sankuai.xm.ui.service.MessageTransferManager;
import com.sankuai.xm.ui.session.SessionActivity;
import com.sankuai.xm.ui.session.SessionFragment;
import com.sankuai.xm.ui.util.IMKitMessageUtils;

import java.io.File;

/**
 * Acts as both the recording UI controller and its own Callback, so events raised by the base
 * class come back into this object.
 */
public class IMRecordAudioController extends DefaultRecordAudioController implements DefaultRecordAudioController.Callback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The single runtime permission checked before any recording is attempted.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.RECORD_AUDIO};
    /**
     * Recording limit in seconds, handed to the base class in the constructor; reaching it leads
     * to onRecordTimeout.
     */
    private int MAX_DURATION = 60;
    /**
     * Owning screen; set in the constructor and cleared in onDestroy, so every UI-thread callback
     * checks it for null first.
     */
    private SessionActivity mActivity;
    /**
     * Created at the end of the constructor; the listener and Callback methods below use it
     * without a null check.
     */
    private ChangeVolumeTimerTask mChangeVolumeTimerTask;
    /**
     * Passed to startRecordVoice; each event hops to the UI thread before touching views, the
     * notifier or the volume timer.
     */
    public IRecordListener mListener = new IRecordListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onStart(String recordType) {
            // When PatchProxy.isSupport returns true, the call goes to accessDispatch and the
            // normal body is skipped; every method in both files begins this way.
            if (PatchProxy.isSupport(new Object[]{recordType}, this, changeQuickRedirect, false, "492d1c2d9bea85a3e17edf0c206ccec7", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{recordType}, this, changeQuickRedirect, false, "492d1c2d9bea85a3e17edf0c206ccec7", new Class[]{String.class}, Void.TYPE);
            } else {
                // The recorder may call from any thread, so the real work is posted to the UI
                // thread.
                ThreadPoolScheduler.getInstance().runOnUIThread(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3f9418b71abdb6760ae619eb0b86c94e", 6917529027641081856L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3f9418b71abdb6760ae619eb0b86c94e", new Class[0], Void.TYPE);
                        } else if (IMRecordAudioController.this.mActivity != null) {
                            // Reached only while the activity is still attached; amplitude polling
                            // begins when the recorder reports it has started.
                            IMRecordAudioController.this.mChangeVolumeTimerTask.start();
                            // Tells the panel's notifier that the recording resource is active.
                            IMRecordAudioController.this.getRecordNotifier().notifyRecordResourceStart();
                        }
                    }
                });
            }
        }

        @Override
        public void onFinish(final long duration, long fileSize, final File file) {
            if (PatchProxy.isSupport(new Object[]{new Long(duration), new Long(fileSize), file}, this, changeQuickRedirect, false, "761b7f0ec055cce6e39261c7d8e9822e", 6917529027641081856L, new Class[]{Long.TYPE, Long.TYPE, File.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(duration), new Long(fileSize), file}, this, changeQuickRedirect, false, "761b7f0ec055cce6e39261c7d8e9822e", new Class[]{Long.TYPE, Long.TYPE, File.class}, Void.TYPE);
            } else {
                ThreadPoolScheduler.getInstance().runOnUIThread(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "96e244321f31e751de6675dccda00fd9", 6917529027641081856L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "96e244321f31e751de6675dccda00fd9", new Class[0], Void.TYPE);
                        } else if (IMRecordAudioController.this.mActivity != null) {
                            // Polling stops before the result is handled, including on the
                            // too-short path below.
                            IMRecordAudioController.this.mChangeVolumeTimerTask.stop();
                            IMRecordAudioController.this.getRecordNotifier().notifyRecordResourceFinished();
                            // Milliseconds are truncated to whole seconds, e.g. 1500 gives 1 and
                            // 999 gives 0.
                            short duration2 = (short) (int) (duration / 1000);
                            // Any recording under one second shows a toast, and nothing is sent.
                            if (duration2 <= 0) {
                                ToastUtils.showToast(IMRecordAudioController.this.mActivity, "录音时间太短");
                                return;
                            }
                            // The message points at the recorded file by its absolute path and
                            // carries the duration in seconds.
                            AudioMessage message = IMKitMessageUtils.createAudioMessage(file.getAbsolutePath(), (short) 0, duration2);
                            // The session fragment is looked up by container id; if it is not
                            // attached, the recording is dropped without feedback.
                            SessionFragment sessionFragment = (SessionFragment) IMRecordAudioController.this.mActivity.getSupportFragmentManager().findFragmentById(R.id.list);
                            if (sessionFragment != null) {
                                sessionFragment.sendMessage(message, false);
                            }
                        }
                    }
                });
            }
        }

        @Override
        public void onError(final String message) {
            if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "dca4c5a0dd1b2c3a8d8da8ec886f883c", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "dca4c5a0dd1b2c3a8d8da8ec886f883c", new Class[]{String.class}, Void.TYPE);
            } else {
                ThreadPoolScheduler.getInstance().runOnUIThread(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3cd000b7dd126098fb1c02832b51c410", 6917529027641081856L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3cd000b7dd126098fb1c02832b51c410", new Class[0], Void.TYPE);
                        } else if (IMRecordAudioController.this.mActivity != null) {
                            // An error stops polling, signals the notifier and shows a toast; the
                            // message argument is not used.
                            IMRecordAudioController.this.mChangeVolumeTimerTask.stop();
                            IMRecordAudioController.this.getRecordNotifier().notifyRecordResourceError();
                            ToastUtils.showToast(IMRecordAudioController.this.mActivity, "录音失败");
                        }
                    }
                });
            }
        }
    };

    /**
     * Wires the controller into the base class: sets the 60-second cap, registers itself as the
     * Callback and creates the volume timer.
     */
    public IMRecordAudioController(SessionActivity activity, RecordPopWindow recordPopWindow) {
        super(activity, recordPopWindow);
        // This check runs after super(), because a constructor must call super first.
        if (PatchProxy.isSupport(new Object[]{activity, recordPopWindow}, this, changeQuickRedirect, false, "18908822e62a3d8e6880c755c492b52b", 6917529027641081856L, new Class[]{SessionActivity.class, RecordPopWindow.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, recordPopWindow}, this, changeQuickRedirect, false, "18908822e62a3d8e6880c755c492b52b", new Class[]{SessionActivity.class, RecordPopWindow.class}, Void.TYPE);
            return;
        }
        this.mActivity = activity;
        // The base class enforces the maximum length and calls onRecordTimeout when it is reached.
        setMaxSecondDuration(this.MAX_DURATION);
        // Without this, the start, stop, cancel and timeout events would not reach the methods
        // below.
        setCallback(this);
        this.mChangeVolumeTimerTask = new ChangeVolumeTimerTask();
    }

    @Override
    public void onStartRecord(DefaultRecordAudioController defaultRecordAudioController) {
        if (PatchProxy.isSupport(new Object[]{defaultRecordAudioController}, this, changeQuickRedirect, false, "0b74afcb9c7178e9931abefd4de6e2d0", 6917529027641081856L, new Class[]{DefaultRecordAudioController.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{defaultRecordAudioController}, this, changeQuickRedirect, false, "0b74afcb9c7178e9931abefd4de6e2d0", new Class[]{DefaultRecordAudioController.class}, Void.TYPE);
            return;
        }
        // Any voice message playing in the list is stopped first, so playback and recording do not
        // overlap.
        SessionFragment messageListFragment = (SessionFragment) this.mActivity.getSupportFragmentManager().findFragmentById(R.id.list);
        if (messageListFragment != null) {
            messageListFragment.stopPlayVoice();
        }
        // The recording itself starts only after the permission check inside startRecordAudio.
        startRecordAudio();
    }

    @Override
    public void onStopRecord(DefaultRecordAudioController defaultRecordAudioController) {
        if (PatchProxy.isSupport(new Object[]{defaultRecordAudioController}, this, changeQuickRedirect, false, "5747b959462d08c82962c6bc4b26aab2", 6917529027641081856L, new Class[]{DefaultRecordAudioController.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{defaultRecordAudioController}, this, changeQuickRedirect, false, "5747b959462d08c82962c6bc4b26aab2", new Class[]{DefaultRecordAudioController.class}, Void.TYPE);
            return;
        }
        // A normal stop ends polling right away; the recorder then reports through
        // mListener.onFinish, which sends the message.
        this.mChangeVolumeTimerTask.stop();
        MessageTransferManager.getInstance().stopRecordVoice();
    }

    @Override
    public void onCancelRecord(DefaultRecordAudioController defaultRecordAudioController) {
        if (PatchProxy.isSupport(new Object[]{defaultRecordAudioController}, this, changeQuickRedirect, false, "4cee6ced97070d89cbde5222f4dbf16f", 6917529027641081856L, new Class[]{DefaultRecordAudioController.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{defaultRecordAudioController}, this, changeQuickRedirect, false, "4cee6ced97070d89cbde5222f4dbf16f", new Class[]{DefaultRecordAudioController.class}, Void.TYPE);
            return;
        }
        // Same teardown as a stop, but the recorder is asked to cancel rather than stop.
        this.mChangeVolumeTimerTask.stop();
        MessageTransferManager.getInstance().cancelRecordVoice();
    }

    @Override
    public void onRecordTimeout(DefaultRecordAudioController defaultRecordAudioController) {
        if (PatchProxy.isSupport(new Object[]{defaultRecordAudioController}, this, changeQuickRedirect, false, "a7c39bc06df8de4845503524a0345d62", 6917529027641081856L, new Class[]{DefaultRecordAudioController.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{defaultRecordAudioController}, this, changeQuickRedirect, false, "a7c39bc06df8de4845503524a0345d62", new Class[]{DefaultRecordAudioController.class}, Void.TYPE);
            return;
        }
        // A timeout is handled like a normal stop, so a recording that hits the cap is still sent.
        this.mChangeVolumeTimerTask.stop();
        MessageTransferManager.getInstance().stopRecordVoice();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "70b775d4676ab10ca513c7f69f61b1e9", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "70b775d4676ab10ca513c7f69f61b1e9", new Class[0], Void.TYPE);
            return;
        }
        // Pending amplitude posts are removed before the base class tears down.
        this.mChangeVolumeTimerTask.stop();
        super.onDestroy();
        // Cleared last, so UI-thread callbacks still queued see null and return without touching
        // the dead screen.
        this.mActivity = null;
    }

    /**
     * Does nothing if the activity or its session fragment is gone; otherwise recording is gated
     * on the RECORD_AUDIO permission.
     */
    private void startRecordAudio() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a76c3f389297c303ee82ee98832657fd", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a76c3f389297c303ee82ee98832657fd", new Class[0], Void.TYPE);
        } else if (this.mActivity != null && this.mActivity.getSessionFragment() != null) {
            // The fragment's permission handler receives the request code, the permission array, a
            // prompt and the Runnable that starts recording.
            this.mActivity.getSessionFragment().handlePermission(102, PERMISSIONS, "录制语音需要您允许语音权限。", new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ab5f1a2db4fad625d2064784b1ec7fae", 6917529027641081856L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ab5f1a2db4fad625d2064784b1ec7fae", new Class[0], Void.TYPE);
                        return;
                    }
                    // Returns 0 on success; the listener is registered here, so every later event
                    // goes to mListener.
                    int startErrorCode = MessageTransferManager.getInstance().startRecordVoice(IMRecordAudioController.this.mListener);
                    // 10017: recording is not permitted
                    if (startErrorCode == 10017) {
                        // This code gets its own toast and notifier signal instead of the generic
                        // error path.
                        IMRecordAudioController.this.mChangeVolumeTimerTask.stop();
                        IMRecordAudioController.this.getRecordNotifier().notifyRecordResourceError();
                        ToastUtils.showToast(IMRecordAudioController.this.mActivity, "没有录音权限");
                    } else if (startErrorCode != 0) {
                        // Any other non-zero code goes through the standard error handling, e.g. a
                        // code of 1 runs onError(null), which stops polling and shows the failure
                        // toast.
                        IMRecordAudioController.this.mListener.onError(null);
                    }
                }
            });
        }
    }

    // Polls the recording amplitude every INTERVAL ms on the main thread
    private class ChangeVolumeTimerTask implements Runnable {
        /**
         * Polling state: the delay between samples and a Handler bound to the main looper.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private long INTERVAL;
        private Handler mHandler;

        public ChangeVolumeTimerTask() {
            if (PatchProxy.isSupport(new Object[]{IMRecordAudioController.this}, this, changeQuickRedirect, false, "b315a4b131d9051bfb230383711176db", 6917529027641081856L, new Class[]{IMRecordAudioController.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{IMRecordAudioController.this}, this, changeQuickRedirect, false, "b315a4b131d9051bfb230383711176db", new Class[]{IMRecordAudioController.class}, Void.TYPE);
                return;
            }
            // 500 ms means the amplitude is sampled about twice a second while recording.
            this.INTERVAL = 500;
            // The Handler is bound to the main looper, so run() always executes on the UI thread
            // whatever thread calls start().
            this.mHandler = new Handler(Looper.getMainLooper());
        }

        public void start() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "096ca6aea269c17fec8576d9c44c8888", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "096ca6aea269c17fec8576d9c44c8888", new Class[0], Void.TYPE);
                return;
            }
            // Clearing first means calling start() twice still leaves only one pending post, so
            // the polling rate does not double.
            stop();
            this.mHandler.postDelayed(this, this.INTERVAL);
        }

        public void stop() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "154e8bf4ae44849a3a8bf103f02a244a", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "154e8bf4ae44849a3a8bf103f02a244a", new Class[0], Void.TYPE);
            } else {
                // A null token removes every callback and message on this Handler, which only ever
                // holds this task.
                this.mHandler.removeCallbacksAndMessages(null);
            }
        }

        public void run() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6f0870fc7aed04affe660080eae7954d", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6f0870fc7aed04affe660080eae7954d", new Class[0], Void.TYPE);
                return;
            }
            // Reposting before notifying keeps the loop going each INTERVAL until stop() removes
            // it.
            this.mHandler.postDelayed(this, this.INTERVAL);
            IMRecordAudioController.this.getRecordNotifier().notifyChangeAmplitude(MessageTransferManager.getInstance().getAmplitude());
        }
    }
}
