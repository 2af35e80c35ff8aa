package com.meituan.ai.speech.fusetts.cache

import com.meituan.ai.speech.fusetts.synthesis.ActualSynthesisConfig
import java.io.IOException

/**
 * 合成文件缓存回调处理, 没有其它状态回调, 只是合成文件可用了，返回合成结果或者错误信息
 */
interface CacheCallback {
    /**
     * 准备开始合成
     */
    fun onStart(actualSynConfig: ActualSynthesisConfig)

    /**
     * 合成文件已存在或者已合成并保存
     */
    @Throws(IOException::class)
    fun onData(actualSynConfig: ActualSynthesisConfig, data: ByteArray)

    /**
     * 合成文件生成错误
     */
    fun onError(actualSynConfig: ActualSynthesisConfig, errorCode: Int, message: String)


}
