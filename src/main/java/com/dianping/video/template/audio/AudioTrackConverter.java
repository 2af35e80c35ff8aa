/*
 * Normalizes one audio track's PCM chunks to the target bit width, channel count and sample rate
 * held in audioConfig, then queues the result in audioInfo's output ShortBuffer. updateData runs
 * three conversions in a fixed order, each returning its input unchanged when that property
 * already matches the target, and updateBuffer then appends the samples. audioInfo supplies the
 * source format and also carries the output buffer across calls, so successive chunks accumulate
 * in one buffer. Unsupported source formats end in a TemplateProcessException.
 */
package com.dianping.video.template.audio;

import com.dianping.video.audio.Variable;
import com.dianping.video.model.AudioConfigInfo;
import com.dianping.video.template.constant.TemplateProcessException;
import com.dianping.video.util.CommonUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

//音频轨预处理，将不同的音频输出为同一bitWidth,sampleRate,channelNum，方便后续处理
public class AudioTrackConverter {

    public static final String TAG = AudioTrackConverter.class.getSimpleName();
    /**
     * Source format read by each conversion step, and holder of the output buffer that
     * updateBuffer keeps between calls.
     */
    public AudioInfo audioInfo;
    /**
     * Target format; it must be set before updateData, because every conversion step reads it.
     */
    public AudioConfigInfo audioConfig;

    public AudioTrackConverter(AudioInfo audioInfo) {
        this.audioInfo = audioInfo;
    }

    public AudioTrackConverter(AudioInfo audioInfo, AudioConfigInfo audioConfig) {
        this.audioInfo = audioInfo;
        this.audioConfig = audioConfig;
    }

    /**
     * Required before updateData when the single-argument constructor was used.
     */
    public void setAudioConfig(AudioConfigInfo audioConfig) {
        this.audioConfig = audioConfig;
    }

    /**
     * Returns the same audioInfo instance; the converted samples are in its output buffer, not in
     * the return value.
     */
    public AudioInfo updateData(ByteBuffer data, long ptsInUs) {
        //原始数据依次进行，码深转换，声道转换，采样率转换
        data = convertBitWidth(data, audioInfo.getBitWidth(), data.order());
        // Channel conversion runs after bit width so that it always sees 16-bit samples, and
        // before resampling so that ssrc can use the target channel count.
        data = convertChannelNum(data, audioInfo.getChannelCount(), data.order());
        data = convertSampleRate(data, audioInfo.getSampleRate(), data.order());
        updateBuffer(data);
        return audioInfo;
    }

    /**
     * The output buffer alternates between two modes: it stays in write mode while under 2048
     * shorts, and is flipped to read mode once it reaches that size.
     */
    private void updateBuffer(ByteBuffer data) {
        ShortBuffer resultBuffer = audioInfo.getOutputData();
        if (resultBuffer == null) {
            // Sized from the byte capacity times two, plus one; a 1024-byte chunk gives max(2048,
            // 4096) + 1 = 4097 shorts.
            resultBuffer = ShortBuffer.allocate(Math.max(data.capacity()*2,4096)+1);
            resultBuffer.clear();
        }
        // A limit equal to capacity means the buffer was left in write mode, so new samples simply
        // follow the pending ones unless the buffer must grow.
        if (resultBuffer.limit() == resultBuffer.capacity()) {
            //循环buffer写满
            if (resultBuffer.capacity() < data.capacity()*2) {
                // Flipping exposes the pending samples so they can be copied into the larger
                // buffer in their original order.
                resultBuffer.flip();
                short[] tmp = new short[resultBuffer.remaining()];
                resultBuffer.get(tmp);
                resultBuffer = ShortBuffer.allocate(data.capacity()*2+1);
                resultBuffer.clear();
                resultBuffer.put(tmp);
            }

        }else {
            //有空余空间
            short[] tmp = new short[resultBuffer.remaining()];
            // In read mode, the samples not yet consumed are copied out and written back at index
            // 0, which compacts the buffer before the append.
            resultBuffer.get(tmp);
            if (resultBuffer.capacity() < data.capacity()*2) {
                resultBuffer = ShortBuffer.allocate(data.capacity() * 2 + 1);
            }
            resultBuffer.clear();
            resultBuffer.put(tmp);
        }
        // The short view decodes the bytes with data's own byte order.
        resultBuffer.put(data.asShortBuffer());
        // Example: with 1024-short chunks, the first call leaves the position at 1024 in write
        // mode, and the second reaches 2048 and flips the buffer for reading.
        if (resultBuffer.position() >= 1024*2) {
            resultBuffer.flip();
        }
        audioInfo.setOutputData(resultBuffer);
    }


    public void flush() {
    }

    /**
     * Only an 8-bit source can be widened; any other mismatch throws.
     */
    private ByteBuffer convertBitWidth(ByteBuffer data, int bitWidth, ByteOrder byteOrder) {
        if (bitWidth == audioConfig.bitWidth) {
            return data;
        }
        if (bitWidth == 8) {
            byte[] audioSegment = new byte[data.remaining()];
            data.get(audioSegment);
            byte[] audioSegment2 = new byte[audioSegment.length * 2];
            for (int i = 0; i < audioSegment.length; i++) {
                // Each signed byte is scaled by 256 into a 16-bit sample, so 64 becomes 16384 and
                // -128 becomes -32768; CommonUtil.getBytes splits the result using
                // Variable.isBigEnding rather than byteOrder.
                byte[] bs = CommonUtil.getBytes((short) (audioSegment[i] * 256), Variable.isBigEnding);
                audioSegment2[i * 2] = bs[0];
                audioSegment2[i * 2 + 1] = bs[1];
            }
            ByteBuffer byteBuffer1 = ByteBuffer.allocate(audioSegment2.length).order(byteOrder);
            byteBuffer1.clear();
            byteBuffer1.put(audioSegment2);
            byteBuffer1.flip();
            return byteBuffer1;
        }
        throw new TemplateProcessException(-20034, "AudioTrackConverter convertBitWidth error ");
    }

    /**
     * Only mono-to-stereo duplication and stereo-to-mono averaging are handled; any other source
     * channel count throws.
     */
    private ByteBuffer convertChannelNum(ByteBuffer data, int channelNum, ByteOrder byteOrder) {
        if (channelNum == audioConfig.channelCount) {
            return data;
        }

        if (channelNum == 1) {
            byte[] audioSegment = new byte[data.remaining()];
            data.get(audioSegment);
            byte[] audioSegment2 = new byte[audioSegment.length * 2];
            // Each 2-byte mono sample is written twice, so [a0,a1,b0,b1] becomes
            // [a0,a1,a0,a1,b0,b1,b0,b1]; the input must hold whole 16-bit samples.
            for (int i = 0; i < audioSegment.length; i = i + 2) {
                audioSegment2[i * 2] = audioSegment[i];
                audioSegment2[i * 2 + 1] = audioSegment[i + 1];
                audioSegment2[i * 2 + 2] = audioSegment[i];
                audioSegment2[i * 2 + 3] = audioSegment[i + 1];
            }
            ByteBuffer byteBuffer1 = ByteBuffer.allocate(audioSegment2.length).order(byteOrder);
            byteBuffer1.clear();
            byteBuffer1.put(audioSegment2);
            byteBuffer1.flip();
            return byteBuffer1;
        }

        if (channelNum == 2) {
            byte[] audioSegment = new byte[data.remaining()];
            data.get(audioSegment);
            byte[] audioSegment2 = new byte[audioSegment.length / 2];
            // Each 4-byte frame is read as a left and a right short, and their average is kept as
            // one 2-byte sample, so the output has half as many bytes.
            for (int i = 0; i < audioSegment.length / 4; i++) {
                short left = CommonUtil.getShort(audioSegment[i * 4], audioSegment[i * 4 + 1], Variable.isBigEnding);
                short right = CommonUtil.getShort(audioSegment[i * 4 + 2], audioSegment[i * 4 + 3], Variable.isBigEnding);
                // The sum is computed as an int before halving, so 30000 and 20000 give 25000
                // without wrapping.
                byte[] bs = CommonUtil.getBytes((short) ((left + right) / 2), Variable.isBigEnding);
                audioSegment2[i * 2] = bs[0];
                audioSegment2[i * 2 + 1] = bs[1];
            }
            ByteBuffer byteBuffer1 = ByteBuffer.allocate(audioSegment2.length).order(byteOrder);
            byteBuffer1.clear();
            byteBuffer1.put(audioSegment2);
            byteBuffer1.flip();
            return byteBuffer1;
        }
        throw new TemplateProcessException(-20034, "AudioTrackConverter convertChannelNum error ");
    }

    /**
     * Reinterprets the bytes as shorts, resamples them with ssrc at the target channel count, and
     * re-encodes the result.
     */
    private ByteBuffer convertSampleRate(ByteBuffer data, int sampleRate, ByteOrder byteOrder) {
        if (sampleRate == audioConfig.sampleRate) {
            return data;
        }
        // Each asShortBuffer call creates a fresh view from data's current position, so the second
        // call still reads every sample.
        short[] audioSegment = new short[data.asShortBuffer().remaining()];
        data.asShortBuffer().get(audioSegment);
        short[] audioSegment2 = ssrc(audioSegment, sampleRate, audioConfig.sampleRate, audioConfig.channelCount);
        byte[] audioSegment3 = new byte[audioSegment2.length * 2];
        for (int i = 0; i < audioSegment2.length; i++) {
            byte[] bs = CommonUtil.getBytes(audioSegment2[i], Variable.isBigEnding);
            audioSegment3[i * 2] = bs[0];
            audioSegment3[i * 2 + 1] = bs[1];
        }
        ByteBuffer byteBuffer = ByteBuffer.wrap(audioSegment3).order(byteOrder);
        return byteBuffer;
    }

    //线性插值重采样
    private short[] ssrc(short[] sourceData, long sourceRate, long targetRate, int channelCount) {
        // Resamples interleaved 16-bit PCM by linear interpolation between the two neighbouring
        // source samples of each output position.
        int inputLength = sourceData.length;
        double bitWidth = 32768.0;
        // The frame count is scaled and floored, then multiplied back by the channel count; 2048
        // stereo shorts going from 44100 to 48000 Hz give 1024 * 48000 / 44100 = 1114.56, floored
        // to 1114 frames, which is 2228 shorts.
        int outputLength = (int) (inputLength * 1.0 / channelCount * targetRate / sourceRate) * channelCount;
        double[] inputData = new double[inputLength];
        double[] outputData = new double[outputLength];
        short[] targeData = new short[outputLength];
        for (int i = 0; i < inputLength; i++) {
            // Samples are normalized to the range [-1, 1) for interpolation.
            inputData[i] = sourceData[i] / bitWidth;
        }
        // Maps the first and last output positions onto the first and last input positions.
        double xStepSize = (inputLength - 1.0) / (outputLength - 1.0);
        if (channelCount == 2) {
            // Stereo walks whole frames and interpolates the left and right samples separately,
            // using twice the frame index to address the interleaved arrays.
            for (int outputIndex = 0; outputIndex < outputLength / 2; outputIndex = ++outputIndex) {
                double inputIndex = xStepSize * outputIndex;
                int inputIndexLower = (int) Math.ceil(inputIndex);
                int inputIndexUpper = (int) Math.floor(inputIndex);
                // Here the ceil index is named inputIndexLower; when it passes the last frame it
                // falls back to the floor index, or both are pinned to the last frame.
                if ((inputIndexLower >= inputLength / 2) && (inputIndexUpper < inputLength / 2)) {
                    inputIndexLower = inputIndexUpper;
                } else if ((inputIndexLower >= inputLength / 2) && (inputIndexUpper >= inputLength / 2)) {
                    inputIndexLower = inputLength / 2 - 1;
                    inputIndexUpper = inputIndexLower;
                }
                double currentData = inputData[2 * inputIndexUpper];
                // The floor sample plus the fractional position times the difference to the ceil
                // sample.
                outputData[2 * outputIndex] = (currentData + (inputData[2 * inputIndexLower] - inputData[2 * inputIndexUpper]) * (inputIndex - inputIndexUpper));

                currentData = inputData[2 * inputIndexUpper + 1];
                outputData[2 * outputIndex + 1] = (currentData + (inputData[2 * inputIndexLower + 1] - inputData[2 * inputIndexUpper + 1]) * (inputIndex - inputIndexUpper));
            }
        } else {
            for (int outputIndex = 0; outputIndex < outputLength; outputIndex++) {
                double inputIndex = xStepSize * outputIndex;
                int inputIndexUpper = (int) Math.ceil(inputIndex);
                int inputIndexLower = (int) Math.floor(inputIndex);
                // When the ceil index runs past the end, it is clamped the same way, keeping every
                // read inside the array.
                if ((inputIndexUpper >= inputLength) && (inputIndexLower < inputLength)) {
                    inputIndexUpper = inputIndexLower;
                } else if ((inputIndexUpper >= inputLength) && (inputIndexLower >= inputLength)) {
                    inputIndexUpper = inputLength - 1;
                    inputIndexLower = inputIndexUpper;
                }
                outputData[outputIndex] = (inputData[inputIndexLower] + (inputData[inputIndexUpper] - inputData[inputIndexLower]) * (inputIndex - inputIndexLower));
            }
        }
        for (int i = 0; i < outputLength; i++) {
            // Scaling back and casting truncates toward zero; interpolated values stay between
            // existing samples, so they fit in a short.
            targeData[i] = (short) (outputData[i] * bitWidth);
        }
        return targeData;
    }

}
