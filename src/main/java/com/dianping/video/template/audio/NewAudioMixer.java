/*
 * Mixes several 16-bit PCM buffers, each scaled by its own volume, into one buffer as long as the
 * longest input. A single input is only scaled. Several inputs are summed with an adaptive gain,
 * which drops when the sum overflows and eases back toward 1.0. Every input buffer is fully read
 * and then cleared.
 */
package com.dianping.video.template.audio;

import java.nio.ShortBuffer;
import java.util.List;

public class NewAudioMixer {
    public static ShortBuffer mixAudio(List<AudioData> audios) {
        float[] volumes = new float[audios.size()];
        int length = 0;
        for (int i = 0; i < audios.size(); i++) {
            // Inputs may differ in length; a shorter input simply stops contributing past its end.
            length = Math.max(audios.get(i).data.remaining(), length);
            volumes[i] = audios.get(i).volume;
        }
        short[][] audiosShort = new short[audios.size()][];
        short[] resultShort = new short[length];
        for (int i = 0; i < audios.size(); i++) {
            audiosShort[i] = new short[audios.get(i).data.remaining()];
            audios.get(i).data.get(audiosShort[i]);
            // clear() resets position and limit so each input buffer can be refilled.
            audios.get(i).data.clear();
        }

        if (audios.size() == 1) {
            for (int i = 0; i < length; i++) {
                // The single-input path has no clipping control.
                resultShort[i] = (short) (audiosShort[0][i] * volumes[0]);
            }
        } else {
            // 溢出时降低增益，之后逐步恢复
            double gain = 1.0;
            for (int i = 0; i < length; i++) {
                double sample = 0;
                for (int j = 0; j < audios.size(); j++) {
                    if (i < audiosShort[j].length) {
                        sample += audiosShort[j][i] * volumes[j] * gain;
                    }
                }
                if (sample > Short.MAX_VALUE) {
                    // Example: a sum of 40000 at gain 1.0 clips to 32767 and sets gain to 32767 /
                    // 40000 - 0.001 = 0.818175, which applies to the following samples.
                    gain = gain * Short.MAX_VALUE / sample - 0.001;
                    sample = Short.MAX_VALUE;
                } else if (sample < Short.MIN_VALUE) {
                    gain = gain * Short.MIN_VALUE / sample - 0.001;
                    sample = Short.MIN_VALUE;
                }
                if (gain < 1.0) {
                    // Recovers one sixteenth of the gap each sample, so 0.818175 rises to about
                    // 0.8295.
                    gain += (1.0 - gain) / 16.0;
                }
                resultShort[i] = (short) sample;
            }
        }

        ShortBuffer resultBuffer = ShortBuffer.allocate(resultShort.length);
        resultBuffer.clear();
        resultBuffer.put(resultShort);
        // Flipped so the caller reads from index 0 up to the mixed length.
        resultBuffer.flip();
        return resultBuffer;
    }
}
