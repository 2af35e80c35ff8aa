/*
 * Mutable settings a host hands in at TTS start-up: synthesis buffer size, default language,
 * default offline voice, optional voice and language lists, and a dynamic-loader flag. Each write
 * to the three custom setters first goes through PatchProxy.isSupport. When that is true,
 * accessDispatch takes the value and the setter returns before any check or store.
 * ITTSEnvironment.ttsInitConfig returns a new instance carrying these defaults.
 */
package com.meituan.ai.speech.fusetts.config

import android.support.annotation.Keep

import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 初始化的配置
 */
@Keep
class TTSInitConfig {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        init {
            Paladin.record(4031105997788590963L)
        }
    }
    /**
     * 合成缓存区大小，只允许 50 到 500
     */
    var cacheMaxSize: Int = 100
        set(value){
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "c605f3d90070d8dd9990c5da1b582de4", 4611686018427387904L)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "c605f3d90070d8dd9990c5da1b582de4")
                return
            }
            // Bounds are inclusive: 50 and 500 are stored, while 49 or 501 throw a
            // RuntimeException and keep the old value. A write dispatched through PatchProxy skips
            // this check, and the initial 100 never passes through it.
            if (value < 50 || value > 500){
                throw RuntimeException("缓存区大小不可过大或过小")
            }
            field = value
        }

    /**
     * 默认语言
     */
    var defaultLanguage: String = ""
        set(value){
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "5e99cc74ebd480c93f4f5541a9645d65", 4611686018427387904L)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "5e99cc74ebd480c93f4f5541a9645d65")
                return
            }
            // Stores any string, including an empty one, without checking it.
            field = value
        }
    /**
     * 默认的离线支持发音
     */
    var defaultOfflineVoiceName: String = "xiaoyu"
        set(value){
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "b0716235d2e531fb183ba36300125d7f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "b0716235d2e531fb183ba36300125d7f")
                return
            }
            field = value
        }
    /**
     * 加载的发音人列表
     */
    var offlineVoiceNameList: List<String>? = null;

    /**
     * 加载的语音支持列表
     */
    var languageList: List<String>? = null;

    /**
     * 是否使用动态加载器加载 so 文件
     */
    var shouldUseDyLoader = false;

    /**
     * Leaves the default language, the language list and the loader flag out of the printout.
     */
    override fun toString(): String {
        return """
            -----------配置信息-------------------
            合成缓存区大小=${cacheMaxSize}
            初始发音人=${defaultOfflineVoiceName}
            加载发音人列表=${offlineVoiceNameList}
            -----------END-------------------
        """.trimIndent()
    }
}
