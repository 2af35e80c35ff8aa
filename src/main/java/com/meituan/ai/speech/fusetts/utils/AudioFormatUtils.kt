/*
 * Maps audio file extensions and MIME types to integer format codes and answers whether a path
 * names a supported format. The init block fills both tables through registerFormat and only then
 * builds formatSummary from the finished extension table, so registration has to come first. Path
 * checks take the text after the last dot, upper-case it, look it up, and accept the code only if
 * it lies in the basic or MIDI range.
 */
package com.meituan.ai.speech.fusetts.utils

import android.text.TextUtils
import java.util.Locale

/**
 * Description: 音频格式解析工具
 */
object AudioFormatUtils {
    const val TYPE_MP3: Int = 1
    const val TYPE_M4A: Int = 2
    const val TYPE_WAV: Int = 3
    const val TYPE_AMR: Int = 4
    const val TYPE_AWB: Int = 5
    const val TYPE_WMA: Int = 6
    const val TYPE_OGG: Int = 7
    const val MIN_BASIC_FORMAT: Int = TYPE_MP3
    const val MAX_BASIC_FORMAT: Int = TYPE_OGG
    const val TYPE_SMF: Int = 12
    const val TYPE_IMY: Int = 13
    const val TYPE_MID: Int = 11
    /**
     * The MIDI codes span 11 to 13 even though TYPE_MID is declared after the other two.
     * isSupportedType tests these two ranges, not the tables.
     */
    const val MIN_MIDI_FORMAT: Int = TYPE_MID
    const val MAX_MIDI_FORMAT: Int = TYPE_IMY
    // 已注册格式的摘要
    @JvmField
    var formatSummary: String = ""
    // 全局表
    @JvmField
    val formatsByExtension: HashMap<String, FormatInfo> = HashMap()
    @JvmField
    val typesByMimeType: HashMap<String, Int> = HashMap()

    init {

        registerFormat("MP3", TYPE_MP3, "audio/mpeg")
        registerFormat("M4A", TYPE_M4A, "audio/mp4")
        registerFormat("WAV", TYPE_WAV, "audio/x-wav")
        registerFormat("AMR", TYPE_AMR, "audio/amr")
        registerFormat("AWB", TYPE_AWB, "audio/amr-wb")
        registerFormat("WMA", TYPE_WMA, "audio/x-ms-wma")
        registerFormat("OGG", TYPE_OGG, "application/ogg")

        registerFormat("MID", TYPE_MID, "audio/midi")
        // XMF and RTTTL reuse TYPE_MID and the same MIME type, so the MIME table keeps a single
        // "audio/midi" entry whose value stays TYPE_MID.
        registerFormat("XMF", TYPE_MID, "audio/midi")
        registerFormat("RTTTL", TYPE_MID, "audio/midi")
        registerFormat("SMF", TYPE_SMF, "audio/sp-midi")
        registerFormat("IMY", TYPE_IMY, "audio/imelody")

        val builder = StringBuilder()
        // Appends each map entry, not just its key, in HashMap iteration order, so the summary
        // order need not match registration order.
        for (ext in formatsByExtension) {
            if (builder.isNotEmpty()) {
                builder.append(',')
            }
            builder.append(ext)
        }
        formatSummary = builder.toString()

    }

    private fun stripQuery(url: String): String {
        return url.replace("\\?.*".toRegex(), "")
    }

    private fun registerFormat(ext: String, fileType: Int, mimeType: String) {
        formatsByExtension[ext] = FormatInfo(fileType, mimeType)
        typesByMimeType[mimeType] = fileType
    }

    private fun findFormatByPath(path: String): FormatInfo? {
        val lastDot = path.lastIndexOf(".")
        return if (lastDot < 0) {
            null
        } else {
            // Locale.ROOT keeps upper-casing independent of the device locale; for example
            // "song.mp3" becomes "MP3". A path with no dot has already returned null.
            val extension = path.substring(lastDot + 1).toUpperCase(Locale.ROOT)
            formatsByExtension[extension]
        }
    }

    fun isSupportedFormat(path: String): Boolean {
        if (TextUtils.isEmpty(path)) {
            return false
        }
        val info = findFormatByPath(path) ?: return false
        // A registered extension passes only if its code is in range; for example WAV gives 3,
        // which falls within 1 to 7.
        return isSupportedType(info.fileType)
    }

    fun isPcmFormat(path: String): Boolean {
        if (TextUtils.isEmpty(path)) {
            return false
        }
        val lastDot = path.lastIndexOf(".")
        return if (lastDot >= 0) {
            val extension = path.substring(lastDot + 1).toUpperCase(Locale.ROOT)
            extension == "PCM"
        } else {
            false
        }
    }

    private fun isPlayableFormat(path: String): Boolean {
        return isPcmFormat(path) || isSupportedFormat(path)
    }

    private fun isSupportedType(fileType: Int): Boolean {
        return (MIN_BASIC_FORMAT <= fileType && MAX_BASIC_FORMAT >= fileType)
                || (MIN_MIDI_FORMAT <= fileType && MAX_MIDI_FORMAT >= fileType)
    }

    class FormatInfo(var fileType: Int, var mimeType: String)

}
