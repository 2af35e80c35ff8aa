/*
 * Mixes and encodes raw 16-bit PCM audio files using stream I/O. composeAudio writes a lead-in
 * from whichever file starts first. It then sums both files sample by sample with per-file
 * weights, restarting the second file whenever it runs out, until the first file ends.
 * encodeAacFromPcm feeds a PCM file to an AACEncoder in 4096-byte chunks and writes each encoded
 * result to the output. encodeEmptyAacFile does the same with zero-filled buffers that add up to a
 * requested byte count. Exceptions inside each method's main loop are logged through CodeLogProxy
 * and turned into a false return.
 */
package com.dianping.video.audio;

import android.util.Log;

import com.dianping.video.log.CodeLogProxy;
import com.dianping.video.util.AACEncoder;
import com.dianping.video.util.CommonUtil;
import com.dianping.video.util.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * Holds only static helpers with no shared state; each call opens and closes its own streams and
 * encoder.
 */
public class AudioEngine {
    public static final String Tag = "AudioEngine";

    /**
     * 音频拼接
     *
     * @param file1Path      音频1路径
     * @param file2Path      音频2路径
     * @param newFilePath    新的音频拼接路径
     * @param isDeleteSrc    拼接完成后是否删除原音频
     * @param file1Weight    音频1权重，范围为0-1
     * @param file2Weight    音频2权重，范围为0-1
     * @param startLeftPoint 音频2同音频1的起始点，单位为byte
     * @return 是否拼接成功
     */
    public static boolean composeAudio(String file1Path, String file2Path, String newFilePath, boolean isDeleteSrc, float file1Weight, float file2Weight, int startLeftPoint) {
        byte[] buffer1 = new byte[1024];//音频1缓存
        byte[] buffer2 = new byte[1024];//音频2缓存
        // Output bytes for up to 512 samples, but only the first maxLen*2 bytes (at most 1024) are
        // ever written.
        byte[] buffer = new byte[1024 * 4];
        // Each 16-bit sample takes two input bytes, so 512 slots hold one full 1024-byte read.
        short[] shortBuf = new short[1024 / 2];
        FileInputStream inputStream1 = FileUtil.getFileInputStreamFromFile(file1Path);
        FileInputStream inputStream2 = FileUtil.getFileInputStreamFromFile(file2Path);
        FileOutputStream outputStream = FileUtil.getFileOutputStreamFromFile(newFilePath);

        File file1 = new File(file1Path);
        long file1Length = file1.length();
        // Negative means file2 leads by that many bytes, positive means file1 leads, and zero
        // skips the lead-in loop at once.
        int startLeftPos = startLeftPoint;
        boolean end1 = false;
        boolean end2 = false;
        boolean isSucceed = true;
        try {
            // Lead-in loop, copying the leading file alone with its weight. For startLeftPoint
            // -3000 it reads 1024 bytes (leaving -1976), then 1024 (leaving -952), then min(1024,
            // 952) = 952, which reaches 0.
            while (true) {
                int offset = 0;//代表拷贝偏移量
                int len = 0;//代表当次读数据的大小
                if (startLeftPos < 0) {
                    len = inputStream2.read(buffer2, 0, Math.min(buffer2.length, -startLeftPos));
                    // len/2 drops an odd trailing byte, and a -1 read gives -1/2 = 0 in integer
                    // division, so no samples are converted.
                    for (int j = 0; j < len / 2; j++) {
                        shortBuf[j] = (short) (CommonUtil.getShort(buffer2[j * 2], buffer2[j * 2 + 1], Variable.isBigEnding) * file2Weight);
                    }
                    offset = len / 2;
                    startLeftPos += len;//开始位置向前移(注意这个时候是越加越大，越加越大)
                    // The end-of-stream test comes after offset is computed, but offset is 0 then,
                    // so nothing from this pass is written.
                    if (len < 0) {
                        end2 = true;
                        break;
                    }
                    // Writes the chunk that crosses the start point here, then leaves the loop.
                    if (startLeftPos >= 0) {//代表后面要进行合成了，前面只有一个文件，拷贝就可以了,循环使命也结束了
                        if (offset > 0) {
                            CommonUtil.shorts2bytes(shortBuf, offset, buffer, Variable.isBigEnding);
                            outputStream.write(buffer, 0, offset * 2);
                        }
                        break;
                    }
                } else if (startLeftPos > 0) {
                    // Mirror of the branch above: file1 is read alone, at most the remaining
                    // startLeftPos bytes, so the lead-in never overshoots.
                    len = inputStream1.read(buffer1, 0, Math.min(buffer1.length, startLeftPos));
                    for (int j = 0; j < len / 2; j++) {
                        shortBuf[j] = (short) (CommonUtil.getShort(buffer1[j * 2], buffer1[j * 2 + 1], Variable.isBigEnding) * file1Weight);
                    }
                    offset = len / 2;
                    startLeftPos -= len;//开始位置向前移(注意这个时候是越减越小)
                    // With end1 set, the mixing loop's first read of file1 returns -1 and the
                    // method stops without mixing.
                    if (len < 0) {
                        end1 = true;
                        break;
                    }
                    if (startLeftPos <= 0) {//代表后面要进行合成了，前面只有一个文件，拷贝就可以了,循环使命也结束了
                        if (offset > 0) {
                            CommonUtil.shorts2bytes(shortBuf, offset, buffer, Variable.isBigEnding);
                            outputStream.write(buffer, 0, offset * 2);
                        }
                        break;
                    }
                } else {
                    break;
                }
                if (offset > 0) {
                    CommonUtil.shorts2bytes(shortBuf, offset, buffer, Variable.isBigEnding);
                    outputStream.write(buffer, 0, offset * 2);
                }
            }
            // Mixing loop. Overlapping samples go through weightShort, and samples past the
            // shorter read keep only their own file's weight.
            while (true) {
                if (end1 && end2) {
                    break;
                }
                int len1 = inputStream1.read(buffer1);
                int len2 = inputStream2.read(buffer2);
                // When file2 has ended, len2 is -1, so shortLen is 0 and maxLen is len1/2, and
                // that chunk is written from file1 alone.
                int shortLen = Math.min(len1, len2) / 2;
                int maxLen = Math.max(len1, len2) / 2;
                // The end of file1 stops the mix, so anything just read from file2 in this pass is
                // dropped and the output never runs past file1.
                if (len1 < 0) {
                    break;
                }
                // Reopening file2 restarts it from its first byte, so it repeats under the rest of
                // file1. end2 only records that it wrapped at least once.
                if (len2 < 0) {
                    inputStream2.close();
                    inputStream2 = FileUtil.getFileInputStreamFromFile(file2Path);
                    end2 = true;
                }
                for (int j = 0; j < shortLen; j++) {
                    shortBuf[j] = CommonUtil.weightShort(buffer1[j * 2], buffer1[j * 2 + 1], buffer2[j * 2], buffer2[j * 2 + 1], file1Weight, file2Weight, Variable.isBigEnding);
                }
                // Example: len1 1024 and len2 600 give 300 mixed samples, then samples 300 to 511
                // from file1 scaled by file1Weight.
                if (len1 != len2) {
                    if (len1 > len2) {
                        for (int j = shortLen; j < maxLen; j++) {
                            shortBuf[j] = (short) (CommonUtil.getShort(buffer1[j * 2], buffer1[j * 2 + 1], Variable.isBigEnding) * file1Weight);
                        }
                    } else {
                        for (int j = shortLen; j < maxLen; j++) {
                            shortBuf[j] = (short) (CommonUtil.getShort(buffer2[j * 2], buffer2[j * 2 + 1], Variable.isBigEnding) * file2Weight);
                        }
                    }
                }
                if (maxLen > 0) {
                    CommonUtil.shorts2bytes(shortBuf, maxLen, buffer, Variable.isBigEnding);
                    outputStream.write(buffer, 0, maxLen * 2);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            CodeLogProxy.getInstance().i(AudioEngine.class, "composeAudio", "errorMsg=" + CommonUtil.throwable2string(e));
            isSucceed = false;
        }
        // The output is closed before the sources may be deleted, and deletion runs whether or not
        // mixing succeeded.
        try {
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isDeleteSrc) {
            FileUtil.deleteFile(file1Path);
            FileUtil.deleteFile(file2Path);
        }
        try {
            inputStream1.close();
            inputStream2.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return isSucceed;
    }

    /**
     * 从PCM文件转成AAC
     *
     * @param inPath  PCM文件绝对路径
     * @param outPath AAC文件绝对路径
     * @return 是否转换成功
     */
    public static boolean encodeAacFromPcm(String inPath, String outPath) {

        File inFile = new File(inPath);
        File outFile = new File(outPath);
        // A failure to create the file is only printed; opening the FileOutputStream below then
        // decides whether the method fails.
        if (!outFile.exists()) {
            try {
                outFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // One encoder serves the whole file and is closed in the finally block after the streams.
        AACEncoder aacEncoder = new AACEncoder();
        byte[] byteBuffer = new byte[4096];
        FileInputStream m_fInPCM = null;
        FileOutputStream m_fOutAAC = null;
        boolean isSucceed = true;
        try {
            m_fInPCM = new FileInputStream(inFile);
            m_fOutAAC = new FileOutputStream(outFile);
            int readByte = 0;
            // Example: a 10000-byte PCM file is encoded as chunks of 4096, 4096 and 1808 bytes.
            while (-1 != (readByte = m_fInPCM.read(byteBuffer))) {
                // Only the readByte bytes read are passed to the encoder.
                byte[] result = aacEncoder.encode(readByte == byteBuffer.length ? byteBuffer : Arrays.copyOf(byteBuffer, readByte));
                Log.d("encodeAACFromPCM", "read size=" + readByte + " result size=" + result.length);
                m_fOutAAC.write(result);
            }
            // Flushed inside the try block, so a flush error is logged like any other and returns
            // false.
            m_fOutAAC.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            CodeLogProxy.getInstance().i(AudioEngine.class, "encodeAacFromPcm", "errorMsg=" + CommonUtil.throwable2string(e));
            isSucceed = false;
        } catch (IOException e) {
            e.printStackTrace();
            CodeLogProxy.getInstance().i(AudioEngine.class, "encodeAacFromPcm", "errorMsg=" + CommonUtil.throwable2string(e));
            isSucceed = false;
        } catch (Exception e) {
            e.printStackTrace();
            CodeLogProxy.getInstance().i(AudioEngine.class, "encodeAacFromPcm", "errorMsg=" + CommonUtil.throwable2string(e));
            isSucceed = false;
        } finally {
            // Each stream is checked for null because opening may have failed before it was
            // assigned.
            if (m_fInPCM != null) {
                try {
                    m_fInPCM.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (m_fOutAAC != null) {
                try {
                    m_fOutAAC.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (aacEncoder != null) {
                aacEncoder.close();
            }

        }
        return isSucceed;
    }

    /**
     * 输出指定长度的空音乐
     *
     * @param outPath     AAC文件绝对路径
     * @param microSecond 空PCM数据的长度，单位为byte
     * @return 是否输出成功
     */
    public static boolean encodeEmptyAacFile(String outPath, long microSecond) {

        File outFile = new File(outPath);
        if (!outFile.exists()) {
            try {
                outFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        AACEncoder aacEncoder = new AACEncoder();
        byte[] byteBuffer = new byte[4096];
        FileOutputStream m_fOutAAC = null;
        boolean isSucceed = true;
        try {
            m_fOutAAC = new FileOutputStream(outFile);
            int readByte = 0;
            while (true) {
                // The buffer is shrunk only for the final partial chunk, so the zero bytes passed
                // to the encoder add up exactly to the requested count.
                if (microSecond < byteBuffer.length) {
                    byteBuffer = new byte[(int) microSecond];
                }
                // A new byte array is all zeros, so every chunk encodes silence.
                byte[] result = aacEncoder.encode(byteBuffer);
                Log.d("encodeAACFromPCM", "read size=" + readByte + " result size=" + result.length);
                m_fOutAAC.write(result);
                // Example: 10000 encodes 4096, 4096, then a 1808-byte buffer, ending at 0. A
                // request of 0 encodes one empty buffer and stops. A negative request throws
                // NegativeArraySizeException, which is caught and returns false.
                microSecond = microSecond - byteBuffer.length;
                if (microSecond <= 0) {
                    break;
                }
            }
            m_fOutAAC.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            CodeLogProxy.getInstance().i(AudioEngine.class, "encodeEmptyAacFile", "errorMsg=" + CommonUtil.throwable2string(e));
            isSucceed = false;
        } catch (IOException e) {
            e.printStackTrace();
            CodeLogProxy.getInstance().i(AudioEngine.class, "encodeEmptyAacFile", "errorMsg=" + CommonUtil.throwable2string(e));
            isSucceed = false;
        } catch (Exception e) {
            e.printStackTrace();
            CodeLogProxy.getInstance().i(AudioEngine.class, "encodeEmptyAacFile", "errorMsg=" + CommonUtil.throwable2string(e));
            isSucceed = false;
        } finally {
            // The output stream is null here only if opening it threw, so the close is skipped in
            // that case.
            if (m_fOutAAC != null) {
                try {
                    m_fOutAAC.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (aacEncoder != null) {
                aacEncoder.close();
            }
        }
        // True only when every encode and write succeeded and no exception reached the catch
        // blocks.
        return isSucceed;
    }

}
