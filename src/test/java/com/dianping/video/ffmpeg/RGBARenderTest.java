package com.dianping.video.ffmpeg;

import static org.junit.Assert.assertEquals;

import android.media.MediaCodec;
import android.media.MediaFormat;

import com.dianping.video.model.TranscodeVideoModel;
import com.dianping.video.videofilter.transcoder.engine.QueuedMuxer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaCodec;

@RunWith(RobolectricTestRunner.class)
public class RGBARenderTest {
    private static final String AAC = MediaFormat.MIMETYPE_AUDIO_AAC;

    @After
    public void tearDown() {
        ShadowMediaCodec.clearCodecs();
    }

    /** A PCM chunk fed while every encoder input buffer is taken is still encoded, not dropped. */
    @Test
    public void chunkFedToFullEncoderIsEncoded() throws Exception {
        ShadowMediaCodec.addEncoder(AAC, new ShadowMediaCodec.CodecConfig(4096, 4096, (in, out) -> out.put(in)));
        MediaFormat format = MediaFormat.createAudioFormat(AAC, 44100, 1);
        RGBARender render = new RGBARender(new TranscodeVideoModel(), null, format);
        render.mAudioEncoder = MediaCodec.createEncoderByType(AAC);
        render.mAudioEncoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        render.mAudioEncoder.start();
        render.mEncoderAudioOutputBuffers = render.mAudioEncoder.getOutputBuffers();
        // The video track never gets a format here, so every audio sample stays queued and can be counted.
        render.mMuxer = new QueuedMuxer(null, null);

        byte[] chunk = new byte[1024];
        int queued = 0;
        int index;
        while ((index = render.mAudioEncoder.dequeueInputBuffer(0)) >= 0) {
            render.mAudioEncoder.getInputBuffers()[index].put(chunk);
            render.mAudioEncoder.queueInputBuffer(index, 0, chunk.length, queued * 1000L, 0);
            queued++;
        }

        render.drainAudioEncoder(chunk.length, chunk, 1.0f);

        assertEquals(queued + 1, render.mMuxer.mSampleInfoList.size());
        assertEquals(1000000L, render.mAudioBufferInfo.presentationTimeUs);
    }
}
