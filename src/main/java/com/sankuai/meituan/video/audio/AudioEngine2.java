/*
 * Mixes two raw 16-bit PCM files into one PCM file with per-source weights, a start offset and
 * optional fades. It also encodes a PCM file into AAC, and writes a given number of bytes of
 * silence as AAC. Sample byte order comes from the static VideoConfig.bigEndian in every
 * conversion, and VideoAudioComposer.sEnabled decides whether the mix fades. The three methods
 * share no state. Each one opens its own streams or encoder and closes them before it returns.
 */
package com.sankuai.meituan.video.audio;

import android.util.Log;

import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.video.config.VideoConfig;
import com.sankuai.wme.utils.FileUtil2;
import com.sankuai.meituan.video.utils.CommonUtil2;
import com.sankuai.wme.utils.ExceptionUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * 完成音频的混音、剪辑、编码。
 */
public final class AudioEngine2 {
    public static final String LOG_TAG = "AudioEngine";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1575440005474550406L);
    }

    /**
     * Output length follows pcm1: mixing stops when pcm1 ends, while pcm2 is reopened and replayed
     * each time it runs out. delay_time is a byte offset. A positive value plays pcm1 alone for
     * that many bytes first, and a negative value lets pcm2 lead. Returns false if any exception
     * occurred while mixing. The streams are still closed in that case, and if remove is set both
     * inputs are still deleted.
     */
    public static boolean mixAudioFiles(String pcm1, String pcm2, String tofile, boolean remove, float weight1, float weight3, int delay_time) {
        byte[] music_buffer = new byte[1024];
        byte[] audio_buffer = new byte[1024];
        byte[] mix_buffer = new byte[4096];
        // 512 shorts hold exactly the samples of one 1024-byte read.
        short[] shorts = new short[512];
        FileInputStream instream1 = FileUtil2.openInputStream(pcm1);
        FileInputStream instream2 = FileUtil2.openInputStream(pcm2);
        FileOutputStream outstream = FileUtil2.openOutputStream(tofile);
        // pcm1's byte size is used only to place the start of the fade-out.
        long lengthM = new File(pcm1).length();
        long lengthNow = 0;

        boolean success = true;
        try {
            int count1, count2;
            boolean f1IsEnd = false, f2IsEnd = false;
            // 按delay_time先单独写出其中一个文件的数据
            while (true) {
                int readLen;
                if (delay_time < 0) {
                    //先单独写出第二个文件的数据
                    count2 = instream2.read(audio_buffer, 0, Math.min(audio_buffer.length, -delay_time));
                    readLen = count2 / 2;
                    for (int i = 0; i < readLen; i++) {
                        //读取到的每2byte转为一个short
                        shorts[i] = (short) ((CommonUtil2.bytesToShort(audio_buffer[2 * i], audio_buffer[2 * i + 1], VideoConfig.bigEndian) * weight3));
                    }
                    // Adding the bytes read moves the negative offset toward zero. No read goes past
                    // zero, so pcm2 leads by exactly the requested bytes.
                    delay_time = delay_time + count2;
                    // At end of stream read returns -1, so the flag is set and the lead phase
                    // stops early. Any delay still left is dropped.
                    if (count2 < 0) {
                        f2IsEnd = true;
                        break;
                    }
                } else {
                    // Reached when the offset is zero, either from the start or after a negative
                    // lead has counted up to zero.
                    if (delay_time <= 0) {
                        break;
                    }
                    //先单独写出第一个文件的数据
                    count1 = instream1.read(music_buffer, 0, Math.min(music_buffer.length, delay_time));
                    readLen = count1 / 2;
                    for (int i = 0; i < readLen; i++) {
                        //读取到的每2byte转为一个short
                        shorts[i] = (short) ((CommonUtil2.bytesToShort(music_buffer[2 * i], music_buffer[2 * i + 1], VideoConfig.bigEndian) * weight1));
                    }
                    // Example: a delay_time of 3000 reads 1024, 1024, then 952 bytes of pcm1 and
                    // reaches zero.
                    delay_time = delay_time - count1;
                    if (count1 < 0) {
                        f1IsEnd = true;
                        break;
                    }
                }
                if (readLen > 0) {
                    CommonUtil2.shortsToBytes(shorts, readLen, mix_buffer, VideoConfig.bigEndian);
                    outstream.write(mix_buffer, 0, readLen * 2);
                    // lengthNow counts every byte written, lead included, so the fades below
                    // measure from the start of the output file.
                    lengthNow = lengthNow + readLen * 2;
                }
            }

            while (true) {
                if (f1IsEnd && f2IsEnd) {
                    //all end
                    break;
                }
                count1 = instream1.read(music_buffer);
                count2 = instream2.read(audio_buffer);
                int readLen2 = Math.min(count1, count2);
                int maxReadLen = Math.max(count1, count2);
                // The end of pcm1 ends the whole mix, whatever state pcm2 is in.
                if (count1 < 0) {
                    //第一个文件已经读取完毕
                    break;
                }
                // On this pass count2 is still -1, so pcm1 is written alone for this block. pcm2
                // restarts on the next pass.
                if (count2 < 0) {
                    //第二个已经读取完毕，重新打开后重复读取
                    instream2.close();
                    instream2 = FileUtil2.openInputStream(pcm2);
                    f2IsEnd = true;
                }
                // Both sources are combined only for the samples that both reads supplied.
                for (int i = 0; i < readLen2 / 2; i++) {
                    //读取到的每2byte转为一个short
                    shorts[i] = CommonUtil2.mixWeighted(music_buffer[2 * i],
                            music_buffer[2 * i + 1],
                            audio_buffer[2 * i],
                            audio_buffer[2 * i + 1],
                            weight1,
                            weight3,
                            VideoConfig.bigEndian);
                }

                // When pcm2 has just ended, count2 is -1, so readLen2 is -1 and -1/2 truncates to
                // 0. The loop above then runs zero times, and this branch fills every sample from
                // pcm1. For example, count1 = 1024 gives samples 0 to 511 of pcm1 scaled by
                // weight1.
                if (count1 != count2) {
                    //第一个读取最大值大于第二个，后续值使用第一个
                    if (count1 > count2) {
                        for (int i = readLen2 / 2; i < maxReadLen / 2; i++) {
                            shorts[i] = (short) ((CommonUtil2.bytesToShort(music_buffer[2 * i], music_buffer[2 * i + 1], VideoConfig.bigEndian) * weight1));
                        }

                    } else {
                        // Taken when pcm1's final partial read returned fewer bytes than pcm2. The
                        // surplus pcm2 samples go out unmixed.
                        for (int i = readLen2 / 2; i < maxReadLen / 2; i++) {
                            //读取到的每2byte转为一个short
                            shorts[i] = (short) ((CommonUtil2.bytesToShort(audio_buffer[2 * i], audio_buffer[2 * i + 1], VideoConfig.bigEndian) * weight3));
                        }
                    }
                }

                if (maxReadLen / 2 > 0) {
                    if (VideoAudioComposer.sEnabled) {
                        // The gain is set once per block, so the fade-in rises in steps. For
                        // example, after 22050 bytes of output a block is scaled by 0.5.
                        if (lengthNow < 44100) {
                            CommonUtil2.applyVolume(shorts, lengthNow * 1.0f / 44100);
                        } else if (lengthNow > lengthM - 44100) {
                            // The fade-out covers the last 44100 bytes of pcm1's length. With
                            // lengthM = 441000 and lengthNow = 420000, the gain is 1 -
                            // 23100/44100, about 0.48.
                            CommonUtil2.applyVolume(shorts, 1f - (lengthNow - (lengthM - 44100)) * 1.0f / 44100);
                        }
                    }
                    CommonUtil2.shortsToBytes(shorts, maxReadLen / 2, mix_buffer, VideoConfig.bigEndian);
                    // Halving and doubling keeps the write to whole two-byte samples.
                    outstream.write(mix_buffer, 0, maxReadLen / 2 * 2);
                    lengthNow = lengthNow + maxReadLen / 2 * 2;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            ExceptionUtils.report(e);
            success = false;
        }
        // The output is closed before the inputs are deleted, and the deletion happens even when
        // success is false.
        try {
            outstream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (remove) {
            FileUtil2.deleteFile(new File(pcm1));
            FileUtil2.deleteFile(new File(pcm2));
        }
        try {
            instream1.close();
            instream2.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return success;
    }

    /**
     * Reads rawAudio in 4096-byte chunks, encodes each chunk with AacEncoder and appends the
     * returned bytes to aacAudio. An empty input yields an empty output and true. Failures are
     * reported through ExceptionUtils and Sniffer, and the method returns false.
     */
    public static boolean encodePcmToAac(String rawAudio, String aacAudio) {
        File aacFile = new File(aacAudio);
        File rawPcmFile = new File(rawAudio);
        // A failed create is only reported. Opening the FileOutputStream below then throws into
        // the catch blocks.
        if (!aacFile.exists()) {
            try {
                aacFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                Sniffer.smell("business_basic_function2", "wme_video_sound", "type_sound_codec", "", ExceptionUtils.getStackTraceString(e));
            }
        }
        AacEncoder encoder = new AacEncoder();
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            fileInputStream = new FileInputStream(rawPcmFile);
            fileOutputStream = new FileOutputStream(aacFile);
            byte[] buffer = new byte[1024 * 4];
            int size = 0;
            // Obtain number of bytesRead; -1 indicates end of stream.
            while (true) {
                size = fileInputStream.read(buffer);
                {
                    if (-1 == size) {
                        break;
                    } else {

                        // The last chunk is usually short. Copying it to its real size keeps stale
                        // bytes from the previous chunk out of the encoder.
                        byte[] adts = encoder.encode(size == buffer.length ? buffer : Arrays.copyOf(buffer, size));
                        Log.d("encodeAACFromPCM", "read size=" + size + " result size=" + adts.length);
                        fileOutputStream.write(adts);
                    }
                }
            }
            //将没有刷入文件的数据刷入
            fileOutputStream.flush();
            // The finally block still runs before this return, so the streams close and the
            // encoder is released on success as well.
            Sniffer.normal("business_basic_function2", "wme_video_sound", "type_sound_codec");
            return true;
        } catch (FileNotFoundException e) {
            ExceptionUtils.report(e);
            Sniffer.smell("business_basic_function2", "wme_video_sound", "type_sound_codec", "", ExceptionUtils.getStackTraceString(e));

        } catch (IOException e) {
            ExceptionUtils.report(e);
            Sniffer.smell("business_basic_function2", "wme_video_sound", "type_sound_codec", "", ExceptionUtils.getStackTraceString(e));
        } catch (Exception e) {
            ExceptionUtils.report(e);
            Sniffer.smell("business_basic_function2", "wme_video_sound", "type_sound_codec", "", ExceptionUtils.getStackTraceString(e));
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            encoder.release();
        }
        return false;
    }


    //把指定字节数的静音数据编码后写入文件
    public static boolean writeSilentPcm(String tofile, long shortsize) {
        File silentDesFile = new File(tofile);
        if (!silentDesFile.exists()) {
            try {
                silentDesFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        AacEncoder encoder = new AacEncoder();
        // New Java arrays are zero-filled, so the buffer already holds silent samples and is
        // reused unchanged for every full block.
        byte[] buffer = new byte[4096];
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(silentDesFile);
            int sizeRead = 0;
            while (true) {
                // Worked cases: 10000 bytes encodes 4096, 4096, then 1808. Exactly 8192 bytes
                // gives two full blocks and stops. A value of 0 encodes one empty array. A
                // negative value makes the array allocation throw, which the catch blocks turn
                // into false.
                if (shortsize < 4096) {
                    buffer = new byte[(int) shortsize];
                    shortsize = 0;
                } else {
                    shortsize = shortsize - 4096;
                }
                byte[] adts = encoder.encode(buffer);
                Log.d("encodeAACFromPCM", "read size=" + sizeRead + " result size=" + adts.length);
                outputStream.write(adts);
                if (shortsize <= 0) {
                    break;
                }
            }
            //将没有刷入文件的数据刷入
            outputStream.flush();
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ExceptionUtils.report(e);
        } catch (IOException e) {
            e.printStackTrace();
            ExceptionUtils.report(e);
        } catch (Exception e) {
            e.printStackTrace();
            ExceptionUtils.report(e);
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The encoder is released whether the method returns true or false.
            encoder.release();
        }
        return false;
    }
}
