/*
 * Encodes raw PCM audio to AAC with an Android MediaCodec and returns each call's output as
 * ADTS-framed bytes. The constructor creates, configures and starts the codec and caches its
 * buffer arrays, so encode can be called right away; release comes last and stops and frees the
 * codec. Each encode call feeds one chunk in, drains whatever encoded frames are already ready,
 * prefixes each with a 7-byte header from writeAdtsHeader, and returns them joined. The frameCount
 * field carries timing across calls.
 */
package com.sankuai.meituan.video.audio;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * aac音频硬编码
 *
 */
@SuppressLint("InlinedApi")
@TargetApi(16)
public final class AacEncoder {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final static String TAG = "AACEncoder";
  public final static String CODEC_NAME = "OMX.google.aac.encoder";
  public AudioConfig2 config;
  public MediaCodec codec;
  public ByteBuffer[] inputBuffers;
  public ByteBuffer[] outputBuffers;
  public MediaCodec.BufferInfo bufferInfo;

  /**
   * Running count of PCM sample frames fed in so far, used for each input's presentation time;
   * only encode changes it after construction, so one instance follows one continuous stream.
   */
  public long frameCount;

  /**
   * Gathers the packets of a single encode call and is reset before that call returns.
   */
  public ByteArrayOutputStream outputStream;

  static {
    Paladin.record(5418286173834887498L);
  }

  /**
   * A null config makes the private constructor fall back to defaultConfig.
   */
  public AacEncoder() {
    this(null);
  }

  /**
   * aac音频编码器
   *
   */
  private AacEncoder(AudioConfig2 config) {

    Object[] objArr = {config};
    // When the patch dispatch runs, the constructor returns before any field is set, leaving codec
    // and the buffer arrays null.
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3483848a5720825e51fdfc1e79d62aae", 6917529027641081856L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3483848a5720825e51fdfc1e79d62aae");
      return;
    }

    inputBuffers = null;
    outputBuffers = null;
    frameCount = 0;
    outputStream = new ByteArrayOutputStream();

    this.config = config == null ? defaultConfig() : config;

    try {
      // A failure is rethrown with its cause, since the encoder cannot work without a codec.
      codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
    } catch (IOException e) {
      throw new IllegalStateException("Cannot create AAC encoder", e);
    }

    // Rate and channel count come from the resolved config, the same object later read for
    // timestamps and ADTS headers.
    MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC,
            this.config.sampleRate, this.config.channelCount);
    format.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_AAC);
    format.setInteger(MediaFormat.KEY_AAC_PROFILE,
            MediaCodecInfo.CodecProfileLevel.AACObjectLC);
    // Set aac bitrate.
    format.setInteger(MediaFormat.KEY_BIT_RATE, this.config.bitrate);
    // Set INPUT buffer size.
    format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 1048576);

    // configure must come before start, and the buffer arrays are read only after start; encode
    // refreshes outputBuffers when the codec reports they changed.
    codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
    codec.start();
    inputBuffers = codec.getInputBuffers();
    outputBuffers = codec.getOutputBuffers();
    bufferInfo = new MediaCodec.BufferInfo();
  }

  /**
   * 编码
   */
  public final byte[] encode(final byte[] data) throws Exception {

    //  打印一个日志
    Log.d(TAG, "encode" + data.length + " is coming");

    //timeoutUs 输入帧数据
    final int inputBufferIndex = codec.dequeueInputBuffer(-1);
    // The -1 timeout above makes dequeueInputBuffer wait until an input buffer is free.
    if (inputBufferIndex >= 0) {
      ByteBuffer buffer = inputBuffers[inputBufferIndex];
      buffer.clear();
      // put throws BufferOverflowException when data exceeds the buffer's capacity, so each chunk
      // must fit one input buffer.
      buffer.put(data);
      buffer.limit(data.length);
      // Taken before frameCount advances, so it marks the chunk's first sample: with the defaults,
      // after one 2048-byte chunk frameCount is 1024 and the next chunk gets 1024 * 1000000 /
      // 44100 = 23219 microseconds, the fraction dropped by integer division.
      long presentationTimeUs = frameCount * 1000000L / config.sampleRate;
      codec.queueInputBuffer(inputBufferIndex, 0, data.length, presentationTimeUs, 0);
      // Counts 2 bytes per sample per channel, so 2048 bytes are 1024 frames in mono and 512 in
      // stereo.
      frameCount += data.length / (2 * config.channelCount);
    }

    //timeoutUs 输出帧数据
    int outputBufferIndex = codec.dequeueOutputBuffer(bufferInfo, 0);
    //加码
    ByteBuffer outputBuffer;
    // Output is polled with a zero timeout, so the loop drains only output already ready and stops
    // at any other negative status; encoding lags input, so a call can return an empty array and a
    // chunk's audio can show up in a later call's result.
    while (outputBufferIndex >= 0 || outputBufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
      if (outputBufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
        // The cached array is refetched and polling goes on without writing anything.
        outputBuffers = codec.getOutputBuffers();
        outputBufferIndex = codec.dequeueOutputBuffer(bufferInfo, 0);
        continue;
      }
      // Codec-config buffers are released unwritten, so only encoded audio frames reach the
      // result.
      if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
        codec.releaseOutputBuffer(outputBufferIndex, false);
        outputBufferIndex = codec.dequeueOutputBuffer(bufferInfo, 0);
        continue;
      }
      // Each packet is the payload plus the header: a 371-byte frame becomes a 378-byte packet.
      int outPacketSize = bufferInfo.size +
              7;//7 is ADTS size
      outputBuffer = outputBuffers[outputBufferIndex];//拿到输出Buffer

      // Position and limit bound the read to exactly the valid bytes that bufferInfo describes.
      outputBuffer.position(bufferInfo.offset);
      outputBuffer.limit(bufferInfo.offset + bufferInfo.size);

      byte[] outData = new byte[outPacketSize];
      //添加ADTS
      writeAdtsHeader(outData, outPacketSize, config);

      // Copies the payload after the header, filling offsets 7 up to outPacketSize.
      outputBuffer.get(outData, 7, bufferInfo.size);
      // Puts the position back to the offset before the buffer is handed back to the codec.
      outputBuffer.position(bufferInfo.offset);

      outputStream.write(outData);

      Log.d(TAG, "encode" + outData.length + " bytes written");

      // Each dequeued buffer must be released, or the codec runs out of output buffers.
      codec.releaseOutputBuffer(outputBufferIndex, false);
      outputBufferIndex = codec.dequeueOutputBuffer(bufferInfo, 0);
    }

    //返回
    byte[] result = outputStream.toByteArray();
    // Copying before the reset lets the next call return only its own packets.
    outputStream.flush();
    //重置数据
    outputStream.reset();
    return result;
  }

  /**
   * 释放资源
   */
  public final void release() {
    // stop comes before release; an exception is printed, not rethrown, and skips every step after
    // the one that threw.
    try {
      codec.stop();
      codec.release();
      outputStream.flush();
      outputStream.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private static AudioConfig2 defaultConfig() {

    Object[] objArr = new Object[0];
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "346a8cbd86818920455570534a1c3cd4", 4611686018427387904L)) {
      return (AudioConfig2) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "346a8cbd86818920455570534a1c3cd4");
    } else {

      // The timestamp math, frame counting and ADTS header all read these same values.
      AudioConfig2 audioConfig2 = new AudioConfig2();
      audioConfig2.bitrate = 128000;
      audioConfig2.sampleRate = 44100;
      audioConfig2.channelCount = 1;
      return audioConfig2;
    }
  }

  private static void writeAdtsHeader(byte[] packet, int packetLen, AudioConfig2 config) {

    Object[] objArr = {packet, new Integer(packetLen), config};
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "177daaab7a2d893c6d1c20e3b1574a5c", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "177daaab7a2d893c6d1c20e3b1574a5c");
    } else {
    /*
      fill in ADTS data
    */
      int chanCfg = config.channelCount;
      // The bytes are fixed except where values are mixed in: chanCfg >> 2 goes into byte 2 and
      // chanCfg's low two bits into the top of byte 3, while packetLen spreads over bytes 3 to 5,
      // from its bits above 10 down to its low three. With chanCfg 1 and packetLen 100, byte 2 is
      // 0x50, byte 3 is 64, byte 4 is 12 and byte 5 is 128 + 0x1F = 159.
      packet[0] = (byte) 0xFF;
      packet[1] = (byte) 0xF9;
      packet[2] = (byte) ((chanCfg >> 2) + 0x50);
      packet[3] = (byte) (((chanCfg & 3) << 6) + (packetLen >> 11));
      packet[4] = (byte) ((packetLen & 0x7FF) >> 3);
      packet[5] = (byte) (((packetLen & 7) << 5) + 0x1F);
      packet[6] = (byte) 0xFC;
    }
  }

  /**
   * Plain settings holder read by the constructor, encode and writeAdtsHeader: bitrate is in bits
   * per second, sampleRate in Hz, and channelCount also drives frame counting.
   */
  public final static class AudioConfig2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int bitrate;
    public int sampleRate;
    public int channelCount;
  }
}
