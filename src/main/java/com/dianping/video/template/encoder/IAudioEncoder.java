/*
 * Contract for an audio encoder that feeds a QueuedMuxer: init, pass in audio data, finish,
 * release, plus pts, finish state and name.
 */
package com.dianping.video.template.encoder;

import com.dianping.video.template.audio.AudioData;
import com.dianping.video.videofilter.transcoder.engine.QueuedMuxer;

public interface IAudioEncoder {
    void init(QueuedMuxer muxer);

    void handleAudioData(AudioData audioData);

    void finishAudio();

    long getAudioPts();

    boolean isFinish();

    void release();

    String getAudioEncoderName();
}
