package com.meituan.android.elsa.clipper.encoder.avs;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;

import com.meituan.elsa.bean.record.RecordConfig2;

import java.io.IOException;

/**
 * Video encoder with a variable bit rate: the codec may spend more bits on busy frames and fewer on
 * still ones, around the configured rate.
 */
public class VariantVideoEncoder extends VideoEncoder2 {

    public VariantVideoEncoder(MuxerWrapper mediaMuxer, RecordConfig2 recordConfig)
            throws IOException, IllegalStateException, MediaCodec.CryptoException {
        super(mediaMuxer, recordConfig);
    }

    @Override
    public void configure(MediaFormat mediaFormat) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mediaFormat.setInteger(MediaFormat.KEY_BITRATE_MODE,
                    MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR);
        }
        super.configure(mediaFormat);
    }
}
