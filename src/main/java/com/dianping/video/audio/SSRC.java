package com.dianping.video.audio;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Sample rate converter for raw PCM: reads interleaved little-endian samples of bps bytes
 * (1, 2 or 3) and nch channels at sfrq Hz from the input, and writes them at dfrq Hz with dbps
 * bytes per sample. Conversion runs in the constructor, as with the SSRC converter this stands in
 * for (a Kaiser-windowed sinc interpolator, not SSRC's own multi-stage filter). At most length
 * input bytes are read; att is an output attenuation in dB. dither and twopass are accepted and
 * not used. The streams are not closed.
 */
public class SSRC {
    public static final int HALF_TAPS = 16;
    public static final double KAISER_BETA = 8.0;
    public static final int WINDOW_TABLE_SIZE = 4096;

    public SSRC(InputStream fpi, OutputStream fpo, int sfrq, int dfrq, int bps, int dbps, int nch,
                int length, double att, int dither, boolean twopass) throws IOException {
        double[][] input = readSamples(fpi, bps, nch, length);
        int inCount = input.length == 0 ? 0 : input[0].length;
        double gain = Math.pow(10, -att / 20.0);
        BufferedOutputStream out = new BufferedOutputStream(fpo);
        if (sfrq == dfrq || inCount == 0) {
            for (int i = 0; i < inCount; i++) {
                for (int c = 0; c < nch; c++) {
                    writeSample(out, input[c][i] * gain, dbps);
                }
            }
            out.flush();
            return;
        }

        double ratio = (double) dfrq / sfrq;
        // 降采样时截止频率随之降低，防止混叠
        double cutoff = Math.min(1.0, ratio);
        long outCount = (long) Math.floor(inCount * ratio);
        double i0Beta = I0Bessel.value(KAISER_BETA);
        double[] window = new double[WINDOW_TABLE_SIZE + 1];
        for (int i = 0; i <= WINDOW_TABLE_SIZE; i++) {
            window[i] = kaiser(2.0 * i / WINDOW_TABLE_SIZE - 1, i0Beta);
        }
        for (long n = 0; n < outCount; n++) {
            double center = n / ratio;
            int first = (int) Math.floor(center) - HALF_TAPS + 1;
            int last = (int) Math.floor(center) + HALF_TAPS;
            for (int c = 0; c < nch; c++) {
                double sum = 0;
                double weightSum = 0;
                for (int k = first; k <= last; k++) {
                    if (k < 0 || k >= inCount) {
                        continue;
                    }
                    double x = k - center;
                    double t = x / HALF_TAPS;
                    if (t <= -1 || t >= 1) {
                        continue;
                    }
                    double w = cutoff * sinc(cutoff * x) * window[(int) ((t + 1) / 2 * WINDOW_TABLE_SIZE)];
                    sum += input[c][k] * w;
                    weightSum += w;
                }
                double value = weightSum != 0 ? sum / weightSum : 0;
                writeSample(out, value * gain, dbps);
            }
        }
        out.flush();
    }

    private static double sinc(double x) {
        if (x == 0) {
            return 1.0;
        }
        double px = Math.PI * x;
        return Math.sin(px) / px;
    }

    private static double kaiser(double t, double i0Beta) {
        if (t <= -1 || t >= 1) {
            return 0;
        }
        return I0Bessel.value(KAISER_BETA * Math.sqrt(1 - t * t)) / i0Beta;
    }

    /**
     * Reads the samples as values in [-1, 1), one array per channel.
     */
    private static double[][] readSamples(InputStream fpi, int bps, int nch, int length) throws IOException {
        InputStream in = fpi;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        long remaining = length;
        int read;
        while (remaining > 0 && (read = in.read(buffer, 0, (int) Math.min(buffer.length, remaining))) != -1) {
            bytes.write(buffer, 0, read);
            remaining -= read;
        }
        byte[] data = bytes.toByteArray();
        int frameSize = bps * nch;
        int frames = data.length / frameSize;
        double[][] samples = new double[nch][frames];
        double scale = 1.0 / (1L << (8 * bps - 1));
        int pos = 0;
        for (int i = 0; i < frames; i++) {
            for (int c = 0; c < nch; c++) {
                int value;
                if (bps == 1) {
                    value = (data[pos] & 0xff) - 128;
                } else {
                    value = 0;
                    for (int b = 0; b < bps; b++) {
                        value |= (data[pos + b] & 0xff) << (8 * b);
                    }
                    int shift = 32 - 8 * bps;
                    value = (value << shift) >> shift;
                }
                samples[c][i] = value * scale;
                pos += bps;
            }
        }
        return samples;
    }

    private static void writeSample(OutputStream out, double value, int dbps) throws IOException {
        long max = (1L << (8 * dbps - 1)) - 1;
        long min = -(1L << (8 * dbps - 1));
        long v = Math.round(value * (max + 1));
        if (v > max) {
            v = max;
        } else if (v < min) {
            v = min;
        }
        if (dbps == 1) {
            out.write((int) (v + 128));
            return;
        }
        for (int b = 0; b < dbps; b++) {
            out.write((int) ((v >> (8 * b)) & 0xff));
        }
    }
}
