package com.lansalix.vadsdk.vadCheck;

import android.util.Log;

import com.lansalix.vadsdk.log.SdkLogger;
import com.lansalix.vadsdk.nativelib.VadEngine;
import com.lansalix.vadsdk.nativelib.VadNative;

public class VadManager {
	protected static final String TAG = "VADManager";

	/**
	 * Created once under the class lock. engine and nativeLib are static, so they are shared
	 * process-wide.
	 */
	private static VadManager instance = null;//单例
	private static final VadNative nativeLib = new VadNative(); //JNI类
	private static VadEngine engine = null; //引擎
	protected int mode = 0;

	private VadManager() {}

	public static VadManager getInstance() {
		if (null == instance) {
			synchronized (VadManager.class) {
				if (null == instance) {
					instance = new VadManager();
				}
			}
		}
		return instance;
	}

	/**
	 * 初始化引擎
	 * @param appKey      用于日志上报
	 * @param initModel   vad模型字节数据
	 * @param modelSzie   模型字节数组长度
	 */
	public final VadEngine initEngine(String appKey, byte[] initModel, int modelSzie) {
		// Only the first successful init creates an engine, and later calls return it and ignore
		// their model. A negative native handle is logged and returned as null, so the next call
		// tries again.
		if (engine == null) {
			long vadInfo = nativeLib.nativeInitFrontEnd(initModel, modelSzie, mode);
			SdkLogger.log(appKey, "", (int) vadInfo, "vad engine init completed");

			if (vadInfo < 0) {
				Log.e(TAG, "Init vad engine error!code=" + vadInfo);
				return null;
			} else {
				engine = VadEngine.create(vadInfo, nativeLib);
			}
		}
		return engine;
	}

	public final boolean isInitialized() {
		if (null == engine)
			return false;
		else
			return true;
	}

	/**
	 * 音频处理，将音频交给引擎计算结果
	 * @param audioData  待计算的音频数据
	 * @param dataLen    音频数据长度
	 * @param sampleRate 采样率
	 * @param isEnd      是否为结束帧
	 * @return 计算结果序列，out[0]为返回码，从out[2]起依次为vad起点与终点；引擎未初始化时返回全0
	 */
	public final int[] process(short[] audioData, int dataLen, int sampleRate, boolean isEnd) {
		int[] vadRet;
		if (engine != null) {
			vadRet = engine.process(audioData, dataLen, sampleRate, isEnd, mode);
		} else {
			// Without an engine the result is four zeros, which VadProcessor reads as code 0 and
			// one segment from 0 to 0 ms.
			int[] out = new int[4];
			out[0] = 0;
			out[1] = 0;
			out[2] = 0;
			out[3] = 0;
			vadRet = out;
		}

		return vadRet;
	}


	/**
	 * 释放引擎句柄
	 */
	public final void release() {
		// engine is cleared after release, so isInitialized returns false and the next init creates a new one.
		if (engine != null) {
			engine.release(mode);
			engine = null;
		}
	}

}
