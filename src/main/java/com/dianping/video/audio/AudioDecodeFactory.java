/*
 * Decodes the audio track of a media file into a raw PCM file, optionally limited to a time
 * window, and reshapes the samples to a requested sample width, channel count and sample rate.
 * Callers build the object with the source and target paths, chain the setters, then call decode.
 * decode opens a MediaExtractor, picks the track, reads its format, configures a MediaCodec
 * decoder and hands both to getDecodeData. That method feeds compressed samples in and pulls PCM
 * out, passing each chunk through convertByteNumber and then convertChannelNumber before appending
 * it to the file; afterwards resample rewrites the file when the decoded rate differs from the
 * wanted one. Progress and errors go to the optional listener.
 */
package com.dianping.video.audio;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.util.Log;

import com.dianping.video.log.CodeLogProxy;
import com.dianping.video.util.CommonUtil;
import com.dianping.video.util.FileUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Single-use decoding job: the setter fields are read while decoding, and audioChannels and
 * audioSampleRate are overwritten from the stream when they are zero or below.
 */
public class AudioDecodeFactory {
    static {
        Paladin.record(-4103414714107352283L);
    }

    public static final String TAG = "AudioDecodeFactory";
    /**
     * When this is non-null and PatchProxy.isSupport accepts the call, setAudioDecodeTime and
     * decode return PatchProxy.accessDispatch's result instead of running their own bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String originAudioPath; // 原始音频路径
    public String targetAudioPcmPath;  // 目标PCM文件路径
    /**
     * Wanted output rate; zero or below means keep the decoded rate, which getDecodeData writes
     * back here after the loop so no resampling happens.
     */
    public int audioSampleRate;
    /**
     * Wanted output channel count; zero or below is replaced by the decoded channel count when the
     * first chunk is written.
     */
    public int audioChannels;
    /**
     * Used as bits per sample: audioBitRate / 8 is the byte width given to convertByteNumber,
     * convertChannelNumber and SSRC, so the default 16 gives 2-byte samples.
     */
    public int audioBitRate = 16;
    /**
     * Window bounds compared against MediaExtractor sample times, so they are in microseconds;
     * chunks before the start are dropped and decoding stops after the end.
     */
    public long decodeAudioStart;
    public long decodeAudioEnd;

    /**
     * When true, decode searches for the first track whose mime starts with "audio/" and ignores
     * decodeAudioEnd, decoding up to the track duration.
     */
    public boolean isVideo;

    public IAudioDecodeListener mAudioDecodeListener;

    public AudioDecodeFactory(String originPath, String audioPcmPath) {
        originAudioPath = originPath;
        targetAudioPcmPath = audioPcmPath;
    }

    public AudioDecodeFactory setIsVideo(boolean isVideo) {
        this.isVideo = isVideo;
        return this;
    }

    public AudioDecodeFactory setAudioSampleRate(int sampleRate) {
        audioSampleRate = sampleRate;
        return this;
    }

    public AudioDecodeFactory setAudioChannels(int channels) {
        audioChannels = channels;
        return this;
    }

    public AudioDecodeFactory setAudioBitRate(int bitRate) {
        audioBitRate = bitRate;
        return this;
    }

    /**
     * Both values are in microseconds, matching extractor.getSampleTime in getDecodeData; the end
     * is also clamped to the track duration in decode.
     */
    public AudioDecodeFactory setAudioDecodeTime(long decodeAudioStart, long decodeAudioEnd) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{decodeAudioStart, decodeAudioEnd}, this, redirect, false, "bfe7127cb84d648e2c0ce8c853c91eee", 4611686018427387904L)) {
            return (AudioDecodeFactory) PatchProxy.accessDispatch(new Object[]{decodeAudioStart, decodeAudioEnd}, this, redirect, false, "bfe7127cb84d648e2c0ce8c853c91eee");
        }

        this.decodeAudioStart = decodeAudioStart;
        this.decodeAudioEnd = decodeAudioEnd;
        return this;
    }

    public AudioDecodeFactory setAudioDecodeListener(IAudioDecodeListener listener) {
        mAudioDecodeListener = listener;
        return this;
    }

    /**
     * onProgress receives values from 0 to 1: decode sends 0 first, getDecodeData sends clamped
     * fractions and finally 1; onError receives the failure text.
     */
    public interface IAudioDecodeListener {
        void onProgress(float progress);

        void onError(String error);
    }

    /**
     * Returns false, after releasing the extractor, when the source cannot be opened, the track
     * format cannot be read, the mime is not audio, or the decoder cannot be created; returns true
     * once getDecodeData has run, even if that loop reported errors, because getDecodeData takes
     * over releasing the codec and extractor.
     */
    public boolean decode() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "cc77dd7c5310172b76e61754c65f3b9f", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, redirect, false, "cc77dd7c5310172b76e61754c65f3b9f");
        }
        // Starts as the requested end and may be replaced below by the track duration.
        long end = decodeAudioEnd;
        MediaExtractor mediaExtractor = new MediaExtractor();
        if (mAudioDecodeListener != null) {
            mAudioDecodeListener.onProgress(0);
        }
        try {
            mediaExtractor.setDataSource(originAudioPath);
        } catch (Exception e) {
            e.printStackTrace();
            if (mAudioDecodeListener != null) {
                mAudioDecodeListener.onError(CommonUtil.throwable2string(e));
            }
            mediaExtractor.release();
            return false;
        }

        // Stays 0 for non-video input and for video with no audio track; in that case the mime
        // check on track 0 further down decides whether decoding goes ahead.
        int trackIndex = 0;
        String mime = "";
        if (isVideo) {
            for (int i = 0; i < mediaExtractor.getTrackCount(); i++) {
                MediaFormat format = mediaExtractor.getTrackFormat(i);

                if (format.containsKey(MediaFormat.KEY_MIME)) {
                    mime = format.getString(MediaFormat.KEY_MIME);
                } else {
                    mime = "";
                }

                if (!CommonUtil.isEmpty(mime) && mime.startsWith("audio/")) {
                    trackIndex = i;
                    break;
                }
            }
        }

        // Fallbacks used only when the track format lacks the matching key.
        int sampleRate = 44100;
        int channelCount = 1;
        long durationUs = 0;

        MediaFormat mediaFormat;
        try {
            mediaFormat = mediaExtractor.getTrackFormat(trackIndex);

            if (mediaFormat.containsKey(MediaFormat.KEY_SAMPLE_RATE)) {
                sampleRate = mediaFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            }

            if (mediaFormat.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) {
                channelCount = mediaFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
            }

            if (mediaFormat.containsKey(MediaFormat.KEY_DURATION)) {
                durationUs = mediaFormat.getLong(MediaFormat.KEY_DURATION);
            }

            if (mediaFormat.containsKey(MediaFormat.KEY_MIME)) {
                mime = mediaFormat.getString(MediaFormat.KEY_MIME);
            } else {
                mime = "";
            }
        } catch (Exception e) {
            e.printStackTrace();

            String string = CommonUtil.throwable2string(e);
            CodeLogProxy.getInstance().i(AudioDecodeFactory.class, "decode", "errorMsg=" + string);
            if (mAudioDecodeListener != null) {
                mAudioDecodeListener.onError(string);
            }

            mediaExtractor.release();
            return false;
        }

        // Clamps the window end, e.g. a requested end of 10000000 with a 6000000 µs track gives
        // end = 6000000; for video the end is always the duration.
        if (isVideo || decodeAudioEnd > durationUs) {
            end = durationUs;
        }
        Log.d(TAG, "Track info: mime:" + mime + " 采样率sampleRate:" + sampleRate + " channels:" + channelCount + " duration:" + durationUs);

        if (!CommonUtil.isEmpty(mime) && mime.startsWith("audio/")) {
            // The rewritten type goes into both mime and mediaFormat, so createDecoderByType and
            // configure see the same type.
            if (mime.equals("audio/ffmpeg")) {
                mime = "audio/mpeg";
                mediaFormat.setString(MediaFormat.KEY_MIME, "audio/mpeg");
            }

            MediaCodec mediaCodec = null;
            try {
                mediaCodec = MediaCodec.createDecoderByType(mime);
                // A null surface, null crypto and flags 0 set the codec up as a plain decoder
                // writing into its own output buffers.
                mediaCodec.configure(mediaFormat, null, null, 0);
            } catch (Exception e) {
                e.printStackTrace();

                String string = CommonUtil.throwable2string(e);
                CodeLogProxy.getInstance().i(AudioDecodeFactory.class, "decode", "errorMsg=" + string);
                if (mAudioDecodeListener != null) {
                    mAudioDecodeListener.onError(string);
                }

                if (mediaCodec != null) {
                    mediaCodec.release();
                }
                mediaExtractor.release();
                return false;
            }

            //真正的开始转换音频编码
            getDecodeData(mediaExtractor, mediaCodec, targetAudioPcmPath, sampleRate, channelCount, decodeAudioStart, end, trackIndex);

            // Reached after decoding finished or stopped early; errors inside getDecodeData reach
            // only the listener.
            return true;
        } else {
            if (mAudioDecodeListener != null) {
                mAudioDecodeListener.onError("!mime.startsWith(\"audio/\"),mime = " + mime);
            }

            mediaExtractor.release();
            return false;
        }
    }

    /**
     * 开始转换音频编码
     *
     * @param extractor           音频分离器
     * @param mediaCodec          解码器
     * @param pcmPath             PCM文件路径
     * @param sampleRate          采样率
     * @param channelCount        声道数
     * @param decodeAudioStart    开始解码时间
     * @param decodeAudioEnd      解码结束时间
     * @param audioTrackIndex     音频track 索引位
     */
    private void getDecodeData(MediaExtractor extractor, MediaCodec mediaCodec, String pcmPath, int sampleRate, int channelCount, long decodeAudioStart, long decodeAudioEnd, int audioTrackIndex) {
        // Timeout for both dequeue calls, so each pass waits at most 100 µs for a buffer instead
        // of blocking.
        long timeoutUs = 100;  // us
        long startMs = System.currentTimeMillis();

        MediaFormat mediaFormat;
        // Bytes per decoded sample: the "bit-width" key is in bits and is divided by 8, e.g. 16
        // gives 2; a missing key leaves 0, and convertByteNumber then returns chunks unchanged.
        int bitWidth = 0;
        try {
            mediaFormat = mediaCodec.getOutputFormat();
        } catch (Exception e) {
            e.printStackTrace();
            mediaFormat = null;
        }
        if (mediaFormat != null) {
            if (mediaFormat.containsKey("bit-width")) {
                bitWidth = mediaFormat.getInteger("bit-width");
            }

            bitWidth /= 8;
        }

        // start must come before the buffer arrays are fetched, and selectTrack before
        // readSampleData so the extractor only returns samples of the chosen track.
        mediaCodec.start(); //开启解码器
        ByteBuffer[] inputBuffers = mediaCodec.getInputBuffers();  // 获取输入缓存
        ByteBuffer[] outputBuffers = mediaCodec.getOutputBuffers();  // 获取输出缓存
        extractor.selectTrack(audioTrackIndex); // 选择音频track
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        // May be null; chunks are then decoded and counted for progress but not written.
        BufferedOutputStream bufferedOutputStream = FileUtil.getBufferedOutputStreamFromFile(pcmPath);
        boolean sawInputEOS = false;
        boolean sawOutputEOS = false;

        // Presentation time of the last sample queued as input, not of the chunk being written;
        // the window start check, the end check and progress all use this value.
        long timeStamp = 0;

        // The loop ends on the output end-of-stream flag, or through a break once timeStamp passes
        // decodeAudioEnd or an error stops decoding.
        while (!sawOutputEOS) {

            long nowMs = System.currentTimeMillis();
            long nextTime = 1000;
            if (nowMs - startMs > nextTime) {
                startMs = nowMs;
            }

            try {
                // 获取到输入流
                int inputBufIndex = sawInputEOS ? -1 : mediaCodec.dequeueInputBuffer(timeoutUs);  // 用作获取输入流是否有用
                if (inputBufIndex >= 0) { // 有
                    ByteBuffer dstBuf = inputBuffers[inputBufIndex];
                    int sampleSize = extractor.readSampleData(dstBuf, 0); // 返回的是读取的音频数据的byte数组大小
                    // A negative size marks the end of the track; an empty buffer flagged
                    // END_OF_STREAM is queued so the decoder flushes and later reports end of
                    // output.
                    if (sampleSize < 0) {  // 说明已经读取完毕
                        sampleSize = 0;
                        sawInputEOS = true;
                    } else {
                        timeStamp = extractor.getSampleTime(); // 拿到时间戳
                    }
                    int flag = sawInputEOS ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0;
                    mediaCodec.queueInputBuffer(inputBufIndex, 0, sampleSize, timeStamp, flag);
                    // Advances only after a real sample, so the next pass reads the following one.
                    if (!sawInputEOS) {
                        extractor.advance();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();

                String string = CommonUtil.throwable2string(e);
                CodeLogProxy.getInstance().i(AudioDecodeFactory.class, "getDecodeData", "errorMsg=" + string);
                if (mAudioDecodeListener != null) {
                    mAudioDecodeListener.onError(string);
                }

                // Stops decoding here instead of retrying input on the next pass.
                break;
            }

            //获取输出流
            try {
                // Negative results are status codes; after handling them, continue starts the next
                // pass without writing anything.
                int outputBufIndex = mediaCodec.dequeueOutputBuffer(info, timeoutUs);
                ByteBuffer outBuf;
                if (outputBufIndex < 0) {
                    switch (outputBufIndex) {
                        // With the buffer-array API, indices refer to the array returned here, so
                        // it must be refreshed or later indices would point into the old array.
                        case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
                            outputBuffers = mediaCodec.getOutputBuffers();
                            Log.d(TAG, "MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED[AudioDecoder]output buffers have changed.");
                            break;

                        // Updates sampleRate, channelCount and bitWidth, which drive chunk
                        // conversion and the resample decision after the loop; e.g. a "bit-width"
                        // of 16 sets bitWidth to 2, and a missing key sets it to 0.
                        case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                            MediaFormat format = mediaCodec.getOutputFormat();
                            if (format.containsKey(MediaFormat.KEY_SAMPLE_RATE)) {
                                sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                            }

                            if (format.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) {
                                channelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                            }

                            if (format.containsKey("bit-width")) {
                                bitWidth = format.getInteger("bit-width");
                            } else {
                                bitWidth = 0;
                            }

                            bitWidth /= 8;

                            Log.d(TAG, "MediaCodec.INFO_OUTPUT_FORMAT_CHANGED [AudioDecoder]output format has changed to " + mediaCodec.getOutputFormat());
                            Log.d(TAG, "sampleRate:" + sampleRate + "    channelCount:" + channelCount + "   byteNumber:" + bitWidth);
                            break;

                        // Other codes, such as INFO_TRY_AGAIN_LATER when nothing is ready within
                        // the timeout, are only logged.
                        default:
                            Log.d(TAG, "error [AudioDecoder] dequeueOutputBuffer returned " + outputBufIndex);
                            break;
                    }
                    continue;
                }

                outBuf = outputBuffers[outputBufIndex];

                // Copies info.size bytes out before releasing the buffer back to the decoder;
                // outBuf must not be read after releaseOutputBuffer.
                final byte[] chunk = new byte[info.size];
                outBuf.get(chunk);  // 将output 转为字节数组 到chunk里面
                outBuf.clear();
                mediaCodec.releaseOutputBuffer(outputBufIndex, false);
                // The chunk carrying this flag is still written and checked below; the loop then
                // ends on its condition.
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) { // 代表是否是解码的最后一帧
                    sawOutputEOS = true;
                }

                if (chunk.length > 0 && bufferedOutputStream != null) {
                    // Chunks are dropped while the last queued input time is before the window
                    // start; continue also skips the end check and progress update.
                    if (timeStamp < decodeAudioStart) {
                        continue;
                    }

                    // Converts decoder width to target width, e.g. decoder 2 bytes with
                    // audioBitRate 8 turns each 16-bit sample into one byte, and with audioBitRate
                    // 16 the chunk is unchanged.
                    byte[] bs = convertByteNumber(bitWidth, audioBitRate / 8, chunk);
                    // Filled once from the stream so every later chunk is converted to the same
                    // channel count.
                    if (audioChannels <= 0) {
                        audioChannels = channelCount;
                    }

                    // Uses the target byte width because bs already has that width after
                    // convertByteNumber.
                    bs = convertChannelNumber(channelCount, audioChannels, audioBitRate / 8, bs);

                    try {
                        bufferedOutputStream.write(bs);
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (mAudioDecodeListener != null) {
                            mAudioDecodeListener.onError(CommonUtil.throwable2string(e));
                        }
                        // A failed write ends decoding; the stream is still closed and the codec
                        // released below.
                        break;
                    }
                }

                // 超过解码结束时间则停止
                if (timeStamp > decodeAudioEnd) {
                    break;
                }

                // 已完成百分比，刷新UI，这里控制进度的百分比，暂时不调整
                if (mAudioDecodeListener != null) {
                    // Example: start 0, end 5000000 and timeStamp 2000000 give 0.4; the negated
                    // test also turns NaN, from equal start and end, into 0, and values above 1
                    // are capped.
                    float currentProgress = (float) (timeStamp - decodeAudioStart) / (decodeAudioEnd - decodeAudioStart);
                    if (!(currentProgress >= 0.00F)) {
                        currentProgress = 0.00F;
                    } else if (currentProgress > 1.00F) {
                        currentProgress = 1.00F;
                    }

                    mAudioDecodeListener.onProgress(currentProgress);
                }
            } catch (Exception e) {
                e.printStackTrace();

                String string = CommonUtil.throwable2string(e);
                CodeLogProxy.getInstance().i(AudioDecodeFactory.class, "getDecodeData", "errorMsg=" + string);
                if (mAudioDecodeListener != null) {
                    mAudioDecodeListener.onError(string);
                }
            }
        }

        // Closed before resample so resample reads the whole file.
        if (bufferedOutputStream != null) {
            try {
                bufferedOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Adopting the decoded rate when none was requested makes the check below false, so no
        // resampling is done.
        if (this.audioSampleRate <= 0) {
            this.audioSampleRate = sampleRate;
        }

        // Passes the decoded rate; resample hands it to SSRC ahead of the wanted audioSampleRate.
        if (sampleRate != this.audioSampleRate) {
            resample(sampleRate, pcmPath);
        }

        // The codec and extractor created in decode are released here on every path out of the
        // loop.
        if (mediaCodec != null) {
            mediaCodec.stop();
            mediaCodec.release();
        }
        if (extractor != null) {
            extractor.release();
        }
        // Sent even when the loop ended through an error break.
        if (mAudioDecodeListener != null) {
            mAudioDecodeListener.onProgress(1);
        }
    }

    /**
     * 重新配置采样率
     */
    private void resample(int destSampleRate, String pcmPath) {
        // Writes to a sibling file with "new" appended, then renames it over the original, so the
        // original stays as it was if SSRC or a stream throws IOException.
        String outPcmPath = pcmPath + "new";
        FileInputStream inputStream = null;
        FileOutputStream fos = null;
        try {
            inputStream = new FileInputStream(new File(pcmPath));
            fos = new FileOutputStream(new File(outPcmPath));
            // SSRC gets both streams, the decoded and wanted rates, the same byte width for input
            // and output, and at least one channel; the remaining arguments are passed as
            // constants.
            new SSRC(inputStream, fos, destSampleRate, audioSampleRate, audioBitRate / 8, audioBitRate / 8, Math.max(audioChannels, 1), Integer.MAX_VALUE, 0.0, 0, true);
            // You should close input an output streams.
            inputStream.close();
            fos.close();

            // Renaming only after both streams are closed, so the new file is complete when it
            // replaces the original.
            FileUtil.renameFile(outPcmPath, pcmPath);
        } catch (IOException e) {
            e.printStackTrace();

            String string = CommonUtil.throwable2string(e);
            CodeLogProxy.getInstance().i(AudioDecodeFactory.class, "resample", "errorMsg=" + string);
            if (mAudioDecodeListener != null) {
                mAudioDecodeListener.onError(string);
            }
        } finally {
            // Repeats the closes for the exception path; closing an already closed file stream
            // again has no effect.
            closeQuietly(inputStream);
            closeQuietly(fos);
        }
    }

    /**
     * Ignores null and prints, without rethrowing, any IOException from close.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 字节数转化为字节数2,1字节数为1字节或者2字节
     */
    private byte[] convertByteNumber(int bytes1, int bytes2, byte[] pcm) {
        // Returns the same array when widths match; only 1-to-2 and 2-to-1 byte conversions are
        // handled, and every other pair, including a width of 0, falls through to return pcm
        // unchanged.
        if (bytes1 == bytes2) {
            return pcm;
        }

        int dataLength = pcm.length;
        byte[] temp;

        switch (bytes1) {
            case 1: // byte
                switch (bytes2) {
                    case 2:
                        // byte to short
                        temp = new byte[dataLength * 2];
                        for (int i = 0; i < dataLength; i++) {
                            // Treats each byte as a signed 8-bit sample and scales it by 256, e.g.
                            // -3 becomes -768; the two bytes from CommonUtil.getBytes are stored
                            // in order.
                            short value = (short) (pcm[i] * 256);
                            byte[] short2bytes = CommonUtil.getBytes(value, Variable.isBigEnding);
                            temp[2 * i] = short2bytes[0];
                            temp[2 * i + 1] = short2bytes[1];
                        }
                        return temp;
                }
                break;

            case 2: // short
                switch (bytes2) {
                    case 1:
                        // short to byte
                        dataLength /= 2;
                        temp = new byte[dataLength];
                        for (int i = 0; i < dataLength; i++) {
                            short value = CommonUtil.getShort(pcm[2 * i], pcm[2 * i + 1], Variable.isBigEnding);
                            // Integer division truncates toward zero, e.g. 300 gives 1 and -300
                            // gives -1.
                            byte b = (byte) (value / 256);
                            temp[i] = b;
                        }
                        return temp;

                    default:
                        break;
                }
                break;

            default:
                break;
        }

        return pcm;
    }

    /**
     * 声道数转化
     * 为1个声道或者2个声道,1声道数为1字节或者2字节
     */
    private static byte[] convertChannelNumber(int channelNumber1, int channelNumber2, int byteNumber, byte[] pcm) {
        // Only 1-to-2 and 2-to-1 channel changes for 1- or 2-byte samples are handled; other
        // combinations return pcm unchanged.
        if (channelNumber1 == channelNumber2) {
            return pcm;
        }

        byte[] temp;
        int dataLength;  // 8位数的数据长度
        switch (byteNumber) {
            case 1:
                dataLength = pcm.length;

                switch (channelNumber1) {
                    case 1:
                        switch (channelNumber2) {
                            case 2:
                                // 单声道改为双声道，拷贝
                                temp = new byte[dataLength * 2];
                                for (int i = 0; i < dataLength; i++) {
                                    byte b = pcm[i];
                                    temp[2 * i] = b;
                                    temp[2 * i + 1] = b;
                                }
                                return temp;
                        }
                        break;

                    case 2:
                        switch (channelNumber2) {
                            case 1:
                                // 双声道改为单声道，取平均值
                                dataLength /= 2;
                                temp = new byte[dataLength];
                                for (int i = 0; i < dataLength; i += byteNumber) {
                                    // Adds the two 8-bit samples as shorts so the sum cannot
                                    // overflow before halving, e.g. 10 and 20 give 15.
                                    short value = (short) ((short) pcm[i * 2] + (short) pcm[i * 2 + 1]);
                                    temp[i] = (byte) (value >> 1);
                                }
                                return temp;
                        }
                        break;
                }
                break;

            case 2:
                dataLength = pcm.length;

                switch (channelNumber1) {
                    case 1:
                        switch (channelNumber2) {
                            case 2:
                                // 单声道改为双声道，拷贝
                                temp = new byte[dataLength * 2];
                                // Each 2-byte sample at input index i is written twice, to
                                // temp[2i..2i+1] and temp[2i+2..2i+3], e.g. i = 2 fills
                                // temp[4..7].
                                for (int i = 0; i < dataLength; i += byteNumber) {
                                    byte b0 = pcm[i];
                                    byte b1 = pcm[i + 1];
                                    temp[2 * i] = b0;
                                    temp[2 * i + 1] = b1;
                                    temp[2 * i + 2] = b0;
                                    temp[2 * i + 3] = b1;
                                }
                                return temp;
                        }
                        break;

                    case 2:
                        switch (channelNumber2) {
                            case 1:
                                dataLength /= 2;
                                temp = new byte[dataLength];
                                for (int i = 0; i < dataLength; i += byteNumber) {
                                    // 双声道改为单声道，取平均值
                                    int k = i * 2;
                                    byte[] bytes = CommonUtil.averageShortByteArray(pcm[k], pcm[k + 1], pcm[k + 2], pcm[k + 3], Variable.isBigEnding);
                                    temp[i] = bytes[0];
                                    temp[i + 1] = bytes[1];
                                }
                                return temp;
                        }
                        break;
                }
                break;

            default:
                break;
        }

        return pcm;
    }
}
