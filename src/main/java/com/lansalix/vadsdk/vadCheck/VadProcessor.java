/*
 * Turns raw PCM byte chunks into speech segments for a listener. init starts the shared engine in
 * VadManager only once; processAudio converts each chunk to 16-bit samples, runs it at 16000 Hz
 * and reports segments or an error; an end-of-stream chunk releases the engine so a later init
 * builds a new one.
 */
package com.lansalix.vadsdk.vadCheck;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lansalix.vadsdk.custom.CustomModelHelper;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * 端点检测处理类
 */
public final class VadProcessor {
    public static VadProcessor INSTANCE = new VadProcessor();
    /*日志TAG*/
    private static final String TAG = "VADProcessor";
    /*端点检测监听*/
    private VadListener listener;

    private static VadProcessor getInstance() {
        return INSTANCE;
    }

    /**
     * 端点检测引擎初始化
     *
     * @param context 上下文
     * @param vadEnv  初始化所需的参数
     */
    private void init(Context context, VadEnvironment vadEnv) {
        if (context != null && vadEnv != null) {
            // appId only has to be nonzero; just appKey is passed on to the engine.
            if (vadEnv.getAppId() != 0 && !TextUtils.isEmpty(vadEnv.getAppKey())) {
                //如果初始化过就不再重复初始化
                if (!VadManager.getInstance().isInitialized()) {
                    byte[] byteVad = CustomModelHelper.getVADModelData(context, "drive_vad");
                    // If no model data is found, init ends silently with the engine still
                    // uninitialized.
                    if (null != byteVad) {
                        VadManager.getInstance().initEngine(vadEnv.getAppKey(), byteVad, byteVad.length);
                    }
                }
            } else {
                Log.e(TAG, "init error appid == 0 or appkey is null");
            }
        } else {
            Log.e(TAG, "init error context or vadEnvironment is null");
        }
    }

    /**
     * 处理音频算法
     *
     * @param bytes 输入音频数据
     */
    private synchronized void processAudio(byte[] bytes, boolean eos) {
        try {
            // A null chunk makes toShorts return null, so audioData.length throws and the catch
            // reports error 10003.
            short[] audioData = toShorts(bytes);
            int[] results = VadManager.getInstance().process(audioData, audioData.length, 16000, eos);
            if (this.listener != null && results != null) {
                //1、出现异常
                if (results.length <= 2 && results.length > 0 && results[0] < 0) {
                    listener.onError(results[0], "引擎错误");
                } else {
                    //2.回调端点检测结果
                    List<VadSegment> list = new ArrayList<>();
                    for (int i = 2; i < results.length; i += 2) {
                        VadSegment vadRange = new VadSegment();
                        // Engine values are scaled by 10 into milliseconds: results {0, 0, 15, 42}
                        // give one segment from 150 to 420.
                        vadRange.setStart(results[i] * 10);
                        vadRange.setEnd(results[i + 1] * 10);
                        list.add(vadRange);
                    }

                    listener.onSegments(list);
                }
            }
            // Release happens on end of stream even with no listener; release re-enters this
            // instance's lock, which Java allows.
            if (eos) {
                release();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onError(10003, e.getMessage());
            }
        }
    }

    /**
     * 端点检测结果监听
     *
     * @param vadListener 结果监听者
     */
    private void setListener(VadListener vadListener) {
        this.listener = vadListener;
    }

    /**
     * 格式转换
     *
     * @param byteData byte类型的数据
     * @return short类型的音频数据
     */
    private short[] toShorts(byte[] byteData) {
        if (byteData == null) {
            return null;
        } else {
            // An odd trailing byte is dropped: 5 bytes give 2 samples, each built low byte first.
            short[] samples = new short[byteData.length / 2];
            ByteBuffer.wrap(byteData).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples);
            return samples;
        }
    }


    private void clearListener() {
        this.listener = null;
    }

    /**
     * 释放引擎
     */
    private synchronized void release() {
        VadManager.getInstance().release();
    }
}
