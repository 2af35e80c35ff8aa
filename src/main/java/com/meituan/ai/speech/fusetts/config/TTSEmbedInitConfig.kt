/*
 * Mutable settings for the on-device engine: default language, preferred voice, dynamic so loading
 * with a retry count, and optional voice and language lists. The two string setters first offer
 * each write to PatchProxy. When PatchProxy.isSupport reports true, the value goes to
 * accessDispatch and the backing field is left unchanged.
 */
package com.meituan.ai.speech.fusetts.config

import android.support.annotation.Keep

import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 模型内置知识初始化配置
 */
@Keep
class TTSEmbedInitConfig {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        init {
            Paladin.record(-3357223428318899604L)
        }
    }

    /**
     * 内置模型的默认语言，默认是中文
     */
    var ttsEmbedDefaultLanguage: String = "zh_CN"
        set(value){
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "202adb751390c6cd3b84a6096e06b4db", 4611686018427387904L)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "202adb751390c6cd3b84a6096e06b4db")
                return
            }
            // Property initializers bypass this setter, so the defaults are stored without the
            // PatchProxy check.
            field = value
        }

    /**
     * 指定优先加载引擎的发音人
     */
    var ttsEmbedInitVoiceName: String = "xiaoyu"
        set(value){
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, "ebdd8aeb9706fea2e9df60473aa77502", 4611686018427387904L)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, "ebdd8aeb9706fea2e9df60473aa77502")
                return
            }
            field = value
        }

    /**
     * 是否使用动态加载器加载 so 文件
     */
    var isLoadLibraryByDynLoader: Boolean = false;

    /**
     * 嵌入式动态加载so文件尝试次数
     */
    var embedSoTryCount: Int = 5;

    /**
     * 加载的发音人列表
     */
    var ttsEmbedLoadVoiceNameList: List<String>? = null;

    /**
     * 加载的语音支持列表
     */
    var ttsEmbedLoadLanguageList: List<String>? = null;

    /**
     * Reports only the initial voice and the voice list; the language, loader and retry settings
     * are not printed.
     */
    override fun toString(): String {
        return """
            -----------配置信息-------------------
            初始发音人=${ttsEmbedInitVoiceName}
            加载发音人列表=${ttsEmbedLoadVoiceNameList}
            -----------END-------------------
        """.trimIndent()
    }
}
