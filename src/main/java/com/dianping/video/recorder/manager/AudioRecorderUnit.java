/*
 * Captures microphone PCM on a background thread and hands it on as timestamped Buffers through
 * the shared AudioPcmDataQueue, reporting progress to an optional listener. start() launches the
 * capture runnable. That runnable opens an AudioRecord and reads in a loop while isStarted is set
 * and focusEnd is clear. It then releases the recorder and reports onStoped. stop() only clears
 * isStarted, so the old thread may still be running when start() is called again; in that case the
 * restart is queued in mRunInEnding and run by the ending thread.
 */
package com.dianping.video.recorder.manager;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.dianping.util.exception.ExceptionUtil;
import com.dianping.video.log.CodeLogProxy;
import com.dianping.video.model.AudioPcmDataQueue;
import com.dianping.video.recorder.model.Buffer;
import com.sankuai.android.jarvis.c;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class AudioRecorderUnit {

    /**
     * Passed as the encoding argument to both getMinBufferSize and the AudioRecord constructor, so
     * the buffer size matches the recorder's sample format.
     */
    public static final int AUDIO_FORMAT = 2;
    public static final String TAG = "AudioRecorderUnit";

    /**
     * Its callbacks run on the capture thread, not on the caller of start().
     */
    public OnAudioRecorderStatusListener mStatusListener;
    public AudioRecord mAudioRecord;
    public AudioPcmDataQueue mAudioPcmDataQueue;
    public Thread mCaptureThread;

    // 初始声音采样率
    public int mSampleRate = 44100;
    // 声道数
    public int mChannelCount = 1;
    /**
     * Derived from mChannelCount in initAudioRecord each time capture begins.
     */
    public int mChannelConfig;

    /**
     * These flags are written by both the caller and the capture thread. isStarted is the request
     * to capture, focusEnd forces the loop out for a restart even while isStarted is true, and
     * isAlive tracks whether a capture thread has not yet finished its ending block.
     */
    public volatile boolean isStarted;
    public volatile boolean focusEnd;
    public volatile boolean isAlive;
    /**
     * Holds restart tasks left by start() while a thread is still ending. Its monitor also makes
     * the ending thread's drain and start()'s isAlive recheck exclusive of each other.
     */
    public Queue<Runnable> mRunInEnding = new ConcurrentLinkedQueue<>();

    public Runnable audioRecordRunnable = new Runnable() {
        @Override
        public void run() {
            isAlive = true;
            CodeLogProxy.getInstance().i(AudioRecorderUnit.class, TAG, "start to record audio");

            try {
                // An unsupported channel count, or a recorder that cannot start, throws here; that
                // skips onStarted and goes to the catch below.
                initAudioRecord();
                //正式开始开始之前发送开启回调
                if (mStatusListener != null) {
                    mStatusListener.onStarted();
                }
                int readErrorCount = 0;
                while (isStarted && !focusEnd) {
                    // 从audioRecord获取采集的数据
                    Buffer buffer = Buffer.obtainBuffer();
                    buffer.clear();
                    if (mAudioRecord != null) {
                        // read returns the byte count or a negative error code, and a result of
                        // zero or less counts as a failed read below.
                        buffer.limit = mAudioRecord.read(buffer.data, buffer.offset, buffer.capacity);
                        // Timestamp in microseconds, taken after the read returns.
                        buffer.pts = (System.nanoTime() / 1000);
                    } else {
                        Buffer.recycle(buffer);
                        CodeLogProxy.getInstance().i(AudioRecorderUnit.class, "mAudioRecord is null");
                        if (mStatusListener != null) {
                            mStatusListener.onError();
                        }
                        break;
                    }

                    // Only consecutive failures count, because any successful read resets the
                    // counter. From the sixth failure in a row a warning is logged on each pass,
                    // and the eleventh calls onError and leaves the loop.
                    if (buffer.limit <= 0) {
                        readErrorCount += 1;
                        if (readErrorCount > 5) {
                            CodeLogProxy.getInstance().print(TAG, "warning!!!!!!!!!!!!!");
                        }
                        if (readErrorCount > 10) {
                            CodeLogProxy.getInstance().i(AudioRecorderUnit.class, "mAudioRecord read data is always empty");
                            //错误和停止事件流程一致
                            if (mStatusListener != null) {
                                mStatusListener.onError();
                            }
                            break;
                        }
                    } else {
                        readErrorCount = 0;
                    }

                    // With more than 30 buffers unconsumed and a listener set, capture ends
                    // through onError and the current buffer is not queued.
                    if (mAudioPcmDataQueue.size() > 30) {
                        CodeLogProxy.getInstance().e(AudioRecorderUnit.class, "too many audio data is not consumed");
                        //错误和停止事件流程一致
                        if (mStatusListener != null) {
                            mStatusListener.onError();
                            break;
                        }
                    }
                    mAudioPcmDataQueue.push(buffer);
                }
                CodeLogProxy.getInstance().i(AudioRecorderUnit.class, TAG, "stop to record audio");
            } catch (Exception e) {
                e.printStackTrace();
                String throwableString = ExceptionUtil.throwable2string(e);
                CodeLogProxy.getInstance().e(AudioRecorderUnit.class, throwableString);
                if (mStatusListener != null) {
                    mStatusListener.onError();
                }
            } finally {
                // Runs on every exit path. Exceptions from stop and release, including those from
                // a null recorder, are caught and logged inside.
                releaseAudioRecord();
            }
            // Reported after release, even after onError, so a listener can see onError followed
            // by onStoped.
            if (mStatusListener != null) {
                mStatusListener.onStoped();
            }

            boolean restarted = false;
            synchronized (mRunInEnding) {
                // Each queued restart runs on this ending thread and starts the next capture
                // thread while the lock is still held.
                while (!mRunInEnding.isEmpty()) {
                    Runnable runnable = mRunInEnding.poll();
                    if (runnable != null) {
                        restarted = true;
                        runnable.run();
                    }
                }
                // A restart run above keeps isStarted and isAlive for the new thread; a start()
                // that has set focusEnd runs its restart after this block and needs isStarted kept.
                if (!restarted) {
                    isAlive = false;
                    if (!focusEnd) {
                        // The loop ended on its own through an error, empty reads or backlog, so
                        // isStarted is cleared to let a later start() through; after stop() it is
                        // already false.
                        isStarted = false;
                    }
                }
            }
        }
    };

    public AudioRecorderUnit(AudioPcmDataQueue audioPcmDataQueue) {
        this.mAudioPcmDataQueue = audioPcmDataQueue;
    }

    /**
     * Releases any recorder left over from an earlier run before building a new one.
     */
    private void initAudioRecord() {
        CodeLogProxy.getInstance().i(AudioRecorderUnit.class, TAG, "initAudioRecord");
        switch (mChannelCount) {
            case 1:
                mChannelConfig = AudioFormat.CHANNEL_IN_MONO;
                break;
            case 2:
                mChannelConfig = AudioFormat.CHANNEL_IN_STEREO;
                break;
            default:
                throw new IllegalArgumentException();
        }
        // getMinBufferSize returns a negative error code for unsupported parameters; that case
        // falls back to 1024 bytes below.
        int recordBufSize = AudioRecord.getMinBufferSize(mSampleRate, mChannelConfig, AUDIO_FORMAT);

        if (mAudioRecord != null) {
            int state = mAudioRecord.getState();
            CodeLogProxy.getInstance().i(AudioRecorderUnit.class, "mAudioRecord state = " + state + " ; warning waring !!!! , mAudioRecord is not null");
            //这种情况外部不应该启动两次
            releaseAudioRecord();
        }

        if (recordBufSize <= 0) {
            CodeLogProxy.getInstance().i(AudioRecorderUnit.class, "minBufferSize = " + recordBufSize);
            recordBufSize = 1024;
        }
        // Requests four times the minimum; for example, a minimum of 2048 bytes gives an 8192-byte
        // buffer.
        mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.CAMCORDER, mSampleRate, mChannelConfig, AUDIO_FORMAT, recordBufSize * 4);
        // An uninitialized recorder is only logged here; startRecording then throws
        // IllegalStateException, which the capture runnable catches.
        if (mAudioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            CodeLogProxy.getInstance().i(AudioRecorderUnit.class, "mAudioRecord state is error !!!");
        }
        mAudioRecord.startRecording();
    }

    private void releaseAudioRecord() {
        CodeLogProxy.getInstance().i(AudioRecorderUnit.class, TAG, "releaseAudioRecord");
        try {
            mAudioRecord.stop();
        } catch (Exception e) {
            e.printStackTrace();
            String throwableString = ExceptionUtil.throwable2string(e);
            CodeLogProxy.getInstance().e(AudioRecorderUnit.class, "e = " + throwableString);
        }
        try {
            mAudioRecord.release();
        } catch (Exception e) {
            e.printStackTrace();
            String throwableString = ExceptionUtil.throwable2string(e);
            CodeLogProxy.getInstance().e(AudioRecorderUnit.class, "e = " + throwableString);
        }
        CodeLogProxy.getInstance().i(AudioRecorderUnit.class, TAG, "releaseAudioRecord");
        // Cleared even if stop or release failed, so the next initAudioRecord builds a fresh
        // recorder.
        mAudioRecord = null;
    }

    /**
     * Ignored while capture is already requested. Otherwise it starts a thread at once if none is
     * running, or arranges a restart behind the thread that is still ending after stop().
     */
    public void start() {
        if (isStarted) {
            CodeLogProxy.getInstance().e(AudioRecorderUnit.class, TAG, "isStarted , focusEnd = " + focusEnd);
            return;
        }

        isStarted = true;

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                focusEnd = false;
                // Set before the thread starts so a quick stop() and start() finds it alive.
                isAlive = true;
                mCaptureThread = c.a(TAG, audioRecordRunnable);
                //是否需要设置优先级，这里先不设置
                mCaptureThread.start();
                CodeLogProxy.getInstance().i(AudioRecorderUnit.class, TAG, "audio capture thread is started");
            }
        };

        // Either there is no thread yet, or the last one has already finished its ending block.
        if (mCaptureThread == null || !isAlive) {
            CodeLogProxy.getInstance().i(AudioRecorderUnit.class, TAG, "audio capture thread is dead");
            runnable.run();
            return;
        }

        // Needed because isStarted is true again; without focusEnd the old loop would keep running
        // and this restart would never happen. Example: calling start(), stop(), start() quickly
        // reaches this line while the first thread is still inside read.
        focusEnd = true;
        synchronized (mRunInEnding) {
            // Rechecked under the lock. If the ending thread has already cleared isAlive, it will
            // not drain the queue again, so the restart has to run here instead.
            if (isAlive) {
                mRunInEnding.add(runnable);
            } else {
                runnable.run();
            }
        }
        CodeLogProxy.getInstance().i(AudioRecorderUnit.class, TAG, "audio capture thread is not dead");
    }

    /**
     * Does not wait for the thread. Release and onStoped follow on the capture thread after the
     * current read returns.
     */
    public void stop() {
        if (!isStarted) {
            CodeLogProxy.getInstance().e(AudioRecorderUnit.class, TAG, "isStopped , focusEnd = " + focusEnd);
            return;
        }
        // 录音线程检测到isStarted为false后退出采集循环
        isStarted = false;
    }

    public void setOnAudioRecorderStatusListener(OnAudioRecorderStatusListener statusListener) {
        this.mStatusListener = statusListener;
    }

    /**
     * All three callbacks are invoked from the capture thread.
     */
    public interface OnAudioRecorderStatusListener {
        void onError();
        void onStarted();
        void onStoped();
    }

}
