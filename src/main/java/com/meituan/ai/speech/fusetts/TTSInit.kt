/*
 * Provides a single initialization entry point that passes the context, environment and optional
 * callback unchanged to TTSManager.instance.initTTSManager. It keeps no state of its own.
 */
package com.meituan.ai.speech.fusetts

import android.content.Context
import android.support.annotation.Keep
import com.meituan.ai.speech.fusetts.callback.TTSCallback
import com.meituan.ai.speech.fusetts.config.ITTSEnvironment
import com.meituan.android.paladin.Paladin

/**
 * 初始化
 */
@Keep
object TTSInit {
    /**
     * Runs once, on first access to the object, before initTTS can execute.
     */
    init {
        Paladin.record(4795247134755708822L)
    }

    /**
     * 初始化方法
     *
     * @param context        应用上下文
     * @param ttsEnvironment TTS环境
     * @param initCallback   初始化回调,可为null
     */
    fun initTTS(context: Context, ttsEnvironment: ITTSEnvironment, initCallback: TTSCallback?) {
        TTSManager.instance.initTTSManager(context, ttsEnvironment, initCallback)
    }
}
