/*
 * Captures microphone PCM through a privacy-wrapped AudioRecord, encodes it to AAC with MediaCodec
 * and writes the encoded samples into a shared MuxerWrapper. start() launches a dedicated looper
 * thread and posts MSG_START, after which MSG_ENCODE messages keep re-posting themselves. Each
 * encode step reads PCM, passes it through an AudioBlockBuffer, queues chunks into the codec and
 * drains its output to the muxer. pause() and resume() only toggle a flag that makes the loop
 * idle, and stop() posts MSG_STOP and blocks until the looper thread has exited. release() frees
 * the codec and recorder and belongs after stop(), since the loop uses both until it ends.
 */
package com.meituan.android.elsa.clipper.encoder.avs;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.meituan.android.elsa.clipper.encoder.intf.EncoderControl;
import com.meituan.android.elsa.clipper.utils.ClipperLogger;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.android.privacy.interfaces.PrivacyAudioRecord;
import com.meituan.elsa.bean.record.RecordConfig2;
import com.sankuai.android.jarvis.Jarvis;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;

public final class AudioEncoder2 implements EncoderControl, Runnable {

    public static final String TAG = "AudioEncoder";
    public static final boolean DEBUG = false;
    public static final int MSG_START = 0;
    public static final int MSG_STOP = 1;
    public static final int MSG_ENCODE = 2;
    public static final int MSG_QUIT = 3;
    public static final int MSG_PAUSE = 4;
    public static final int MSG_RESUME = 5;

    /**
     * Set by run() once the handler exists; read and written under lock so start() knows whether
     * it has to wait.
     */
    public boolean looperReady;
    public EncoderHandler handler;
    /**
     * Counted down once at the end of run(); stop() blocks on it, so stop() returns only after the
     * encoder thread has left its loop.
     */
    public CountDownLatch stopLatch;
    public int sampleRate, channelCount;
    public PrivacyAudioRecord audioRecord;
    public int channelConfig = AudioFormat.CHANNEL_IN_STEREO;
    public int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    public int minBufferSize;
    public byte[] pcmBuffer;

    public String mimeType = MediaFormat.MIMETYPE_AUDIO_AAC;
    public MediaCodec codec;
    public int audioTrackIndex = -1;
    /**
     * Volatile because start() and stop() touch it on the caller's thread while handleStopRecord
     * clears it on the handler thread; once false, the next MSG_ENCODE ends the loop.
     */
    public volatile boolean recording;
    public AudioBlockBuffer audioBuffer;
    public MuxerWrapper muxer;
    /**
     * Set to true by markEndOfStream() when MSG_START is handled, before the first MSG_ENCODE;
     * while true, queued input chunks carry the manager's timestamp instead of 0.
     */
    public boolean stopping = false;
    public boolean paused = false;

    /**
     * Guards looperReady and handler between the caller thread in start() and the encoder thread
     * in run().
     */
    public Object lock = new Object();
    public ElsaAvsManager manager;
    public byte[] chunkBuffer;
    /**
     * Each queued chunk rewraps chunkBuffer, so after the first chunk this field holds that wrap
     * rather than the buffer allocated in the constructor.
     */
    public ByteBuffer byteBuffer;
    /**
     * Timestamp of the last sample actually written to the muxer; drainOutput raises any earlier
     * or equal pts to this value.
     */
    public long lastPtsUs = 0;

    public AudioEncoder2(MuxerWrapper muxer, ElsaAvsManager manager, RecordConfig2 config) throws IOException {
        this.muxer = muxer;
        this.manager = manager;

        // Sample rate, channel count and bit rate each take the config value when nonzero, else
        // the camcorder profile's value, else a default; for example audioSampleRate 0 with no
        // profile gives 48000 Hz.
        sampleRate = config.audioSampleRate != 0 ? config.audioSampleRate : (config.camcorderProfile != null ? config.camcorderProfile.audioSampleRate : 48000);
        channelCount = config.audioChannels != 0 ? config.audioChannels : (config.camcorderProfile != null ? config.camcorderProfile.audioChannels : 2);
        MediaFormat format = MediaFormat.createAudioFormat(mimeType, sampleRate, channelCount);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        int bitRate = config.audioBitRate != 0 ? config.audioBitRate : (config.camcorderProfile != null ? config.camcorderProfile.audioBitRate : 128000);
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
        // Requests input buffers of up to 16384 bytes; each chunk queued later is at most
        // minBufferSize bytes.
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 16384);
        codec = MediaCodec.createEncoderByType(mimeType);
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        // 录音
        channelConfig = channelCount == 1 ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO;
        minBufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        // The recorder buffer is the platform minimum for this rate, layout and 16-bit PCM, and
        // the same size is used for every read and every chunk below.
        audioRecord = Privacy.createAudioRecord(config.name, MediaRecorder.AudioSource.MIC, sampleRate, channelConfig, audioFormat, minBufferSize);
        stopLatch = new CountDownLatch(1);

        // The manager learns the same PCM layout before the block buffer is built; the buffer
        // takes the manager's speed as it stands at this moment.
        manager.configureAudio(sampleRate, channelCount, minBufferSize);
        audioBuffer = new AudioBlockBuffer(sampleRate, channelCount);
        audioBuffer.speed = manager.speed;
        pcmBuffer = new byte[minBufferSize];
        chunkBuffer = new byte[minBufferSize];
        byteBuffer = ByteBuffer.allocate(minBufferSize);
        recording = false;
        lastPtsUs = 0;
    }

    /**
     * 开始收录
     */
    @Override
    public void start() {
        ClipperLogger.logInfo(TAG, "start");
        codec.start();
        audioRecord.startRecording();
        recording = true;
        // The new thread runs run(), which prepares a looper and creates handler; nothing can be
        // posted until that has happened.
        Thread t = Jarvis.newThread("AudioEncoder", this);
        t.start();
        // Waits for run() to set looperReady and notify; if the thread is already ready, the wait
        // is skipped so a notify that came first is not waited for.
        synchronized (lock) {
            if (!looperReady) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // MSG_START sets stopping and posts the first MSG_ENCODE, which then keeps re-posting
            // itself.
            handler.sendEmptyMessage(MSG_START);
        }
    }

    @Override
    public void seek(long ptsUsec) {

    }

    @Override
    public void pause() {
        ClipperLogger.logInfo(TAG, "pause");
        // Only sets a flag on the handler thread; the recorder keeps running, but its data is not
        // read while paused.
        handler.sendEmptyMessage(MSG_PAUSE);
    }

    @Override
    public void resume() {
        ClipperLogger.logInfo(TAG, "resume");
        handler.sendEmptyMessage(MSG_RESUME);
    }

    /**
     * 停止收录
     */
    @Override
    public void stop() {
        ClipperLogger.logInfo(TAG, "stop");
        // Returning here keeps a second stop() from posting to the handler that run() clears after
        // the looper quits.
        if (!recording) {
            ClipperLogger.logWarning(TAG, "stop: !isRecording.");
            return;
        }
        // MSG_STOP clears recording and posts MSG_QUIT; an MSG_ENCODE still queued then returns
        // without encoding.
        handler.sendEmptyMessage(MSG_STOP);
        try {
            // Blocks the caller until run() has left Looper.loop().
            stopLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 释放资源
     */
    @Override
    public void release() {
        ClipperLogger.logInfo(TAG, "release");
        // Stopping a codec that is not executing throws IllegalStateException; it is logged so the
        // codec is still released.
        if (codec != null) {
            try {
                codec.stop();
            } catch (IllegalStateException e) {
                ClipperLogger.logWithFlag(TAG, "release: stop audio codec illegalStateException.", true);
            }
            codec.release();
            codec = null;
        }
        if (audioRecord != null) {
            try {
                audioRecord.stop();
            } catch (IllegalStateException e) {
                ClipperLogger.logWithFlag(TAG, "release: stop audio recorder illegalStateException.", true);
            }
            audioRecord.release();
            audioRecord = null;
        }
    }

    @Override
    public void run() {

        // Binds a looper to this thread so the EncoderHandler created next handles every message
        // here.
        Looper.prepare();

        handler = new EncoderHandler(this);

        synchronized (lock) {
            looperReady = true;
            lock.notify();
        }
        // Blocks until MSG_QUIT calls quit(); every encode step runs inside this call.
        Looper.loop();

        synchronized (lock) {
            looperReady = false;
            handler = null;
        }

        ClipperLogger.logInfo(TAG, "thread finish");

        stopLatch.countDown();
    }

    /**
     * Holds the encoder weakly; once the encoder is collected, remaining messages are dropped.
     */
    static final class EncoderHandler extends Handler {

        public WeakReference<AudioEncoder2> ownerRef;

        public EncoderHandler(AudioEncoder2 encoder) {
            ownerRef = new WeakReference<>(encoder);
        }

        @Override
        public void handleMessage(Message inputMessage) {

            int what = inputMessage.what;
            AudioEncoder2 encoder = ownerRef.get();
            if (encoder == null) {
                return;
            }
            switch (what) {
                case MSG_START:
                    encoder.markEndOfStream();
                    break;
                case MSG_STOP:
                    encoder.handleStopRecord();
                    break;
                case MSG_QUIT:
                    ClipperLogger.logInfo(TAG, "handleMessage: looper quit.");
                    // Quitting lets run() return from Looper.loop(), clear the handler and count
                    // down stopLatch.
                    Looper.myLooper().quit();
                    break;
                case MSG_ENCODE:
                    encoder.handleAudioStep();
                    break;
                case MSG_PAUSE:
                    encoder.setPaused();
                    break;
                case MSG_RESUME:
                    encoder.clearPaused();
                    break;
            }
        }
    }

    private void markEndOfStream() {
        stopping = true;
        handler.sendEmptyMessage(MSG_ENCODE);
    }

    private void setPaused() {
        paused = true;
    }

    private void clearPaused() {
        paused = false;
    }

    private void handleStopRecord() {
        ClipperLogger.logInfo(TAG, "handleStopRecord.");
        // Cleared on the handler thread, so the MSG_ENCODE already queued behind this message sees
        // it and returns.
        recording = false;
        handler.sendEmptyMessage(MSG_QUIT);
    }

    /**
     * One step: a single recorder read, as many chunks as the block buffer yields, then one drain;
     * returns false on a caught codec error or when drainOutput sees end of stream.
     */
    private boolean encodeFrame() {
        try {
            byteBuffer.clear();
            // Reads at most minBufferSize bytes; zero or a negative error code skips the input
            // side and only drains.
            int size = audioRecord.read(pcmBuffer, 0, minBufferSize);
            if (size > 0) {
                audioBuffer.write(pcmBuffer, size);
                // One timestamp is taken per read, so every chunk queued from this read shares it.
                long nowUs = manager.getAudioFrameNano();
                int pcmSize;
                do {
                    // When the block buffer yields nothing, continue jumps to the loop condition,
                    // which then fails and ends the loop.
                    pcmSize = audioBuffer.read(chunkBuffer, minBufferSize);
                    if (pcmSize <= 0) {
                        continue;
                    }
                    byteBuffer.clear();
                    // Wrapping and flipping at pcmSize leaves position 0 and limit pcmSize, so
                    // put() copies exactly the chunk; with pcmSize 3840, only the first 3840 bytes
                    // of chunkBuffer go in.
                    byteBuffer = ByteBuffer.wrap(chunkBuffer);
                    byteBuffer.position(pcmSize);
                    byteBuffer.flip();
                    // Non-blocking; when no input buffer is free, the condition still holds, so
                    // the next read from the block buffer overwrites this chunk and it is never
                    // queued.
                    int index = codec.dequeueInputBuffer(0);
                    if (index < 0) {
                        continue;
                    }
                    ByteBuffer inputBuffer = getInputBuffer(codec, index);
                    inputBuffer.clear();
                    inputBuffer.put(byteBuffer);
                    // stopping is already true once MSG_START has run, so steps driven by
                    // MSG_ENCODE queue nowUs; the end-of-stream flag is set only when recording is
                    // false.
                    if (!stopping) {
                        codec.queueInputBuffer(
                                index,
                                0,
                                pcmSize,
                                0L,
                                recording ? 0 : MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    } else {
                        codec.queueInputBuffer(
                                index,
                                0,
                                pcmSize,
                                nowUs,
                                recording ? 0 : MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    }

                } while (recording && pcmSize > 0);
            }

            return drainOutput();
        } catch (IllegalStateException | MediaCodec.CryptoException | IllegalArgumentException e) {
            ClipperLogger.logWithFlag(TAG, "encoder error", true);
            return false;
        }
    }

    /**
     * Same read, chunk and queue sequence as encodeFrame followed by a drain, but codec exceptions
     * reach the caller.
     */
    private boolean encodeChunk() {
        byteBuffer.clear();
        int size = audioRecord.read(pcmBuffer, 0, minBufferSize);
        if (size > 0) {
            audioBuffer.write(pcmBuffer, size);
            long nowUs = manager.getAudioFrameNano();
            int pcmSize;
            do {
                pcmSize = audioBuffer.read(chunkBuffer, minBufferSize);
                if (pcmSize <= 0) {
                    continue;
                }
                byteBuffer.clear();
                byteBuffer = ByteBuffer.wrap(chunkBuffer);
                byteBuffer.position(pcmSize);
                byteBuffer.flip();
                int index = codec.dequeueInputBuffer(0);
                if (index < 0) {
                    continue;
                }
                ByteBuffer inputBuffer = getInputBuffer(codec, index);
                inputBuffer.clear();
                inputBuffer.put(byteBuffer);
                if (stopping) {
                    codec.queueInputBuffer(
                            index,
                            0,
                            pcmSize,
                            nowUs,
                            recording ? 0 : MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                } else {
                    codec.queueInputBuffer(
                            index,
                            0,
                            pcmSize,
                            0L,
                            recording ? 0 : MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                }

            } while (recording && pcmSize > 0);
        }

        return drainOutput();
    }

    /**
     * Same input side as encodeChunk without draining output; returns early when the recorder read
     * yields nothing.
     */
    private void feedEncoder() {
        byteBuffer.clear();
        int size = audioRecord.read(pcmBuffer, 0, minBufferSize);
        if (size <= 0) {
            return;
        }
        audioBuffer.write(pcmBuffer, size);
        long nowUs = manager.getAudioFrameNano();
        int pcmSize;
        do {
            pcmSize = audioBuffer.read(chunkBuffer, minBufferSize);
            if (pcmSize <= 0) {
                continue;
            }
            byteBuffer.clear();
            byteBuffer = ByteBuffer.wrap(chunkBuffer);
            byteBuffer.position(pcmSize);
            byteBuffer.flip();
            int index = codec.dequeueInputBuffer(0);
            if (index < 0) {
                continue;
            }
            ByteBuffer inputBuffer = getInputBuffer(codec, index);
            inputBuffer.clear();
            inputBuffer.put(byteBuffer);
            if (stopping) {
                codec.queueInputBuffer(
                        index,
                        0,
                        pcmSize,
                        nowUs,
                        recording ? 0 : MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            } else {
                codec.queueInputBuffer(
                        index,
                        0,
                        pcmSize,
                        0L,
                        recording ? 0 : MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            }

        } while (recording && pcmSize > 0);
    }

    /**
     * Pulls every output buffer ready right now without waiting; returns false once the
     * end-of-stream buffer arrives, true when nothing more is ready.
     */
    private boolean drainOutput() {
        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
        int index;
        do {
            index = codec.dequeueOutputBuffer(bufferInfo, 0);
            if (index >= 0) {
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    ClipperLogger.logDebug(TAG, "audio end");

                    codec.releaseOutputBuffer(index, false);
                    return false;
                }
                ByteBuffer outputBuffer = getOutputBuffer(codec, index);
                // Sets the start of the encoded data; the muxer gets offset and size through
                // bufferInfo.
                outputBuffer.position(bufferInfo.offset);
                long pts = bufferInfo.presentationTimeUs;
                // Keeps timestamps from going backwards: with lastPtsUs 40000 and pts 38000, pts
                // becomes 40000, equal to the last one rather than above it.
                if (pts <= lastPtsUs) {
                    pts += (lastPtsUs - pts);
                }
                bufferInfo.presentationTimeUs = pts;
                // Samples produced before the muxer starts, or with pts 0, are released without
                // being written, and lastPtsUs advances only on a successful write.
                if (muxer.started && pts > 0) {
                    try {
                        muxer.writeSampleData(audioTrackIndex, outputBuffer, bufferInfo);
                        lastPtsUs = pts;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Each output buffer goes back to the codec whether it was written or skipped.
                codec.releaseOutputBuffer(index, false);
            } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                audioTrackIndex = muxer.addTrack(codec.getOutputFormat());
                ClipperLogger.logDebug(TAG, "add audio track-->" + audioTrackIndex);

                if (audioTrackIndex >= 0) {
                    // Asks the muxer to start; until muxer.started is true, samples are dropped by
                    // the check above.
                    muxer.startIfReady();
                }

            }
        } while (index >= 0);

        return true;
    }

    /**
     * API 21 and later fetch a single buffer by index; older versions index into the full buffer
     * array.
     */
    private ByteBuffer getInputBuffer(MediaCodec codec, int index) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                ? codec.getInputBuffer(index)
                : codec.getInputBuffers()[index];
    }

    private ByteBuffer getOutputBuffer(MediaCodec codec, int index) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                ? codec.getOutputBuffer(index)
                : codec.getOutputBuffers()[index];
    }

    ///// 以下方法，都在handler内执行 /////

    public void handleAudioStep() {
        // Runs for each MSG_ENCODE and returns without re-posting once recording is false, which
        // ends the loop; while paused it re-posts without reading, so the handler thread keeps
        // cycling until resume or stop.
        if (!recording) {
            ClipperLogger.logInfo(TAG, "handleAudioStep: !isRecording return.");
            return;
        }

        if (paused) {
            handler.sendEmptyMessage(MSG_ENCODE);
        } else {
            encodeFrame();
            handler.sendEmptyMessage(MSG_ENCODE);
        }
    }
}
