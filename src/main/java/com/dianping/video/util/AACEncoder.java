/*
 * Encodes raw 16-bit PCM chunks to AAC-LC with an Android MediaCodec encoder and returns the
 * output as ADTS-framed packets. The constructor configures and starts the codec from a Config,
 * falling back to 128000 bit/s, 44100 Hz and mono when none is given. encode is then called
 * repeatedly: it feeds one input buffer, advances the presentation time by the samples queued, and
 * drains whatever packets are ready, giving each one a 7-byte header from addADTStoPacket. close
 * stops and releases the codec.
 */
package com.dianping.video.util;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public class AACEncoder {
    public static final String TAG = "AACEncoder";

    public final static String mediaType = "OMX.google.aac.encoder";

    public Config config = null;

    public MediaCodec mediaCodec;
    public ByteBuffer[] inputBuffers = null;
    public ByteBuffer[] outputBuffers = null;
    public MediaCodec.BufferInfo bufferInfo;

    public long presentationTimeUs = 0;

    private long queuedSamples = 0;

    public ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

    /**
     * bitrate is in bits per second and sampleRate in hertz. sampleRate and channelCount also
     * drive the timestamps and the ADTS header.
     */
    public static class Config {
        public int bitrate;
        public int sampleRate;
        public int channelCount;
    }

    private static Config getDefaultConfig() {
        Config config = new Config();
        config.bitrate = 128000;
        config.sampleRate = 44100;
        config.channelCount = 1;
        return config;
    }

    public AACEncoder() {
        this(null);
    }

    public AACEncoder(Config config) {
        this.config = config == null ? getDefaultConfig() : config;

        try {
            mediaCodec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
        } catch (IOException e) {
            e.printStackTrace();
        }
        MediaFormat mediaFormat = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, this.config.sampleRate, this.config.channelCount);
        mediaFormat.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_AAC);
        mediaFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, this.config.bitrate);
        // Asks for input buffers of up to 1 << 20 = 1048576 bytes, so a single encode call can
        // take a large PCM chunk.
        mediaFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 1 << 20);
        mediaCodec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);

        mediaCodec.start();
        inputBuffers = mediaCodec.getInputBuffers();
        outputBuffers = mediaCodec.getOutputBuffers();
        bufferInfo = new MediaCodec.BufferInfo();
    }

    public byte[] encode(byte[] input) throws Exception {
        android.util.Log.d(TAG, "encode" + input.length + " is coming");
        // A timeout of -1 blocks until an input buffer is free, so encode can wait on the codec.
        // An input larger than the buffer's remaining space makes put throw
        // BufferOverflowException out of encode.
        int inputBufferIndex = mediaCodec.dequeueInputBuffer(-1);
        if (inputBufferIndex >= 0) {
            ByteBuffer inputBuffer = inputBuffers[inputBufferIndex];
            inputBuffer.clear();
            inputBuffer.put(input);
            inputBuffer.limit(input.length);

            mediaCodec.queueInputBuffer(inputBufferIndex, 0, input.length, presentationTimeUs, 0);
            // Counts queued 16-bit PCM samples and turns the count into microseconds for the next chunk.
            queuedSamples += input.length / (2 * config.channelCount);
            // For example, 2048 bytes of mono input add 1024 samples, giving 1024 * 1000000 /
            // 44100 = 23219 microseconds after integer division.
            presentationTimeUs = queuedSamples * 1000000L / config.sampleRate;
        }

        int outputBufferIndex = -1;
        // Drains every packet that is ready now without waiting. Negative status codes other than a
        // buffer change end the loop, so output can lag input and an empty array can be returned.
        while ((outputBufferIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, 0))>=0
                || outputBufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED)
        {
            if (outputBufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                outputBuffers = mediaCodec.getOutputBuffers();
                continue;
            }
            // The codec-specific config buffer is released without being written, since every
            // packet written here carries its own ADTS header.
            if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                mediaCodec.releaseOutputBuffer(outputBufferIndex, false);
                continue;
            }
            int outBitSize = bufferInfo.size;
            int outPacketSize = outBitSize + 7;	// 7 is ADTS size
            ByteBuffer outputBuffer = outputBuffers[outputBufferIndex];
            outputBuffer.position(bufferInfo.offset);
            outputBuffer.limit(bufferInfo.offset + outBitSize);

            byte[] outData = new byte[outPacketSize];
            addADTStoPacket(outData, outPacketSize, this.config);

            outputBuffer.get(outData, 7, outBitSize);
            outputBuffer.position(bufferInfo.offset);
            outputStream.write(outData);
            android.util.Log.d(TAG, "encode" + outData.length + " bytes written");

            mediaCodec.releaseOutputBuffer(outputBufferIndex, false);
        }

        // Returns only the packets drained in this call, then empties the stream so the next call
        // starts fresh.
        byte[] outData = outputStream.toByteArray();
        outputStream.flush();
        outputStream.reset();
        return outData;
    }

    public void close() {
        try {
            mediaCodec.stop();
            mediaCodec.release();
            outputStream.flush();
            outputStream.close();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private static void addADTStoPacket(byte[] ba, int packetLen, Config config) {
        int channelCount = config.channelCount;
        int profile = 2; //AAC LC
        // freqIdx becomes the position of sampleRate in this table, so 48000 gives 3. A rate that
        // is not listed keeps index 4, the 44100 entry.
        int[] sampleRates = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};
        int freqIdx = 4; // 44.1KHz
        for (int i = 0; i < sampleRates.length; i++) {
            if (sampleRates[i] == config.sampleRate) {
                freqIdx = i;
                break;
            }
        }

        int chanCfg = channelCount;
        // fill in ADTS data
        ba[0] = (byte) 0xFF;
        ba[1] = (byte) 0xF9;
        // The channel count is split: its bits above the low two go into this byte, and its low
        // two bits go into the next byte.
        ba[2] = (byte) (((profile - 1) << 6) + (freqIdx << 2) + (chanCfg >> 2));
        // packetLen is spread over this byte and the next two. For 371, 371 >> 11 = 0 goes here,
        // (371 & 0x7FF) >> 3 = 46 goes next, and ((371 & 7) << 5) + 0x1F = 127 goes last.
        ba[3] = (byte) (((chanCfg & 3) << 6) + (packetLen >> 11));
        ba[4] = (byte) ((packetLen & 0x7FF) >> 3);
        ba[5] = (byte) (((packetLen & 7) << 5) + 0x1F);
        ba[6] = (byte) 0xFC;
    }
}
