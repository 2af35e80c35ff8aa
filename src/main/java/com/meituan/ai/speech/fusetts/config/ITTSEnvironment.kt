/*
 * Abstract environment that the host supplies so the TTS code can read its app id, uuid, debug
 * flag and start-up configuration. Only getAppId and getUUID must be implemented.
 */
package com.meituan.ai.speech.fusetts.config

import android.support.annotation.Keep

import com.meituan.robust.ChangeQuickRedirect

/**
 * 引入方负责实现的TTS环境接口，用于TTS内部，获取环境配置的一些参数
 */
@Keep
abstract class ITTSEnvironment {
    public companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    /**
     * 是否Debug环境（构建类型在编译时写入，此处恒为 false）
     */
    open fun isDebug(): Boolean {
        return "release" == "debug";
    }

    /**
     * 获取当前App的appId
     */
    public abstract fun getAppId(): Int

    /**
     * 获取当前的uuid
     */
    public abstract fun getUUID(): String

    /**
     * 初始化配置
     */
    public open fun ttsInitConfig(): TTSInitConfig {
        // By default, each call returns a fresh TTSInitConfig holding that class's defaults.
        // Override it to pass custom settings.
        return TTSInitConfig()
    }
}
