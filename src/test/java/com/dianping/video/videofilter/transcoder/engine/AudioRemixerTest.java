package com.dianping.video.videofilter.transcoder.engine;

import static org.junit.Assert.assertTrue;

import java.nio.ShortBuffer;

import org.junit.Test;

public class AudioRemixerTest {

    /** Two near-full-scale positive samples mix to a loud positive sample, not a wrapped-around negative one. */
    @Test
    public void downmixOfTwoLoudPositiveSamplesStaysLoudAndPositive() {
        ShortBuffer in = ShortBuffer.wrap(new short[] {32767, 32767});
        ShortBuffer out = ShortBuffer.allocate(1);

        AudioRemixer.DOWNMIX.remix(in, out);

        short mixed = out.get(0);
        assertTrue("mixed sample was " + mixed, mixed > 30000);
    }
}
