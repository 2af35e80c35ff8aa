/*
 * Resolves a requested voice name into an embedded voice name and a sample rate for local
 * synthesis. Both public methods split the name with parseVoiceName into a sex marker, a known
 * stem (firstName) and the remaining suffix (lastName). getSampleRate looks up a caller map, then
 * the shared sampleRates table by stem, then defaults. getEmbedVoiceName tries a chain of
 * candidates and accepts only names that DDDResourceManager.hasVoiceName reports as present.
 */
package com.meituan.ai.speech.fusetts.embed

import android.text.TextUtils
import com.meituan.ai.speech.fusetts.embed.dddresource.DDDResourceManager
import com.meituan.ai.speech.fusetts.log.FuseLogger
import com.meituan.android.paladin.Paladin

object EmbedHelper {

    const val TAG = "EmbedHelper"

    init {
        Paladin.record(-7561999207856973153L)
    }

    /**
     * Worked case: "meixiaoyu" with no custom map has "mei" removed, then "xiao" found, so the
     * rate is sampleRates["xiao"], which is 16000.
     */
    fun getSampleRate(voiceName: String?, customSampleRateConvertList: Map<String, Int>?): Int {
        FuseLogger.debug(
            TAG,
            "getEmbedVoiceNameForNet voiceName=$voiceName customSampleRateConvertList=$customSampleRateConvertList"
        )
        // Zero means "not found yet", so a custom mapping to 0 also falls through to the stem
        // table and then to the default.
        var descSampleRate = 0
        if (customSampleRateConvertList != null) {
            if (voiceName != null && customSampleRateConvertList.containsKey(voiceName)) {
                try {
                    // If the map holds a null for this key, !! throws, the catch prints it, and
                    // the rate stays 0 so the later steps still run.
                    descSampleRate = customSampleRateConvertList[voiceName]!!
                    FuseLogger.debug(TAG, "getEmbedVoiceNameForNet find by customSampleRateConvertList $descSampleRate")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                FuseLogger.debug(TAG, "getEmbedVoiceNameForNet not find by customSampleRateConvertList")
            }
        }
        if (descSampleRate == 0) {
            // Only the stem is used. A name with no recognised stem gets an empty firstName, which
            // is not in the table.
            val voiceNameParts = parseVoiceName(voiceName)
            if (voiceNameParts != null) {
                if (sampleRates.containsKey(voiceNameParts.firstName)) {
                    try {
                        descSampleRate = sampleRates[voiceNameParts.firstName]!!
                        FuseLogger.debug(TAG, "getEmbedVoiceNameForNet find by sampleRateConvertList $descSampleRate")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    FuseLogger.debug(TAG, "getEmbedVoiceNameForNet not find by sampleRateConvertList")
                }
            }
        }
        // Reached when both maps miss or when the name is null or empty, since parseVoiceName then
        // returns null.
        if (descSampleRate == 0) {
            FuseLogger.debug(TAG, "getEmbedVoiceNameForNet descSampleRate==0 set 24000")
            descSampleRate = 24000
        }
        return descSampleRate
    }

    /**
     * Exposed to Java as a plain mutable static field. Entries added or changed here affect every
     * later getSampleRate stem lookup.
     */
    @JvmField
    var sampleRates: MutableMap<String, Int> = HashMap<String, Int>().apply {
        put("xiao", 16000)
        put("an", 16000)
        put("wen", 24000)
        put("lr", 16000)
    }

    /**
     * Returns the first candidate found in this order: the custom list, the stem swap, the last
     * list, then fixed defaults. It returns "" if none exists. Example: "meianyu" with no lists
     * and only "wenyu" installed gives suffix "yu", and "wen"+"yu" is found first.
     */
    fun getEmbedVoiceName(
        voiceName: String,
        customVoiceNameConvertList: Map<String, List<String>?>?,
        lastVoiceNameConvertList: Map<String, List<String?>?>?
    ): String {
        FuseLogger.debug(
            TAG,
            "getEmbedVoiceNameForNet voiceName=$voiceName customVoiceNameConvertList=$customVoiceNameConvertList lastVoiceNameConvertList=$lastVoiceNameConvertList"
        )
        var descVoiceName: String? = getVoiceNameFromConvertList(voiceName, customVoiceNameConvertList)
        FuseLogger.debug(TAG, "getEmbedVoiceNameForNet find by customVoiceNameConvertList $descVoiceName")
        if (TextUtils.isEmpty(descVoiceName)) {
            val voiceNameParts = parseVoiceName(voiceName)
            if (voiceNameParts != null) {
                FuseLogger.debug(TAG, "getEmbedVoiceNameForNet $voiceNameParts")
                // The requested stem is not preferred here. Stems are tried in this fixed order,
                // each joined with the parsed suffix, and the first installed one wins.
                for (name in arrayOf("wen", "an", "xiao", "lr")) {
                    if (DDDResourceManager.hasVoiceName(name + voiceNameParts.lastName)) {
                        descVoiceName = name + voiceNameParts.lastName
                        FuseLogger.debug(TAG, "getEmbedVoiceNameForNet find voiceName $name $voiceNameParts")
                        break
                    }
                    FuseLogger.debug(
                        TAG,
                        "getEmbedVoiceNameForNet VoiceName not exit $name $voiceNameParts"
                    )
                }
            }
        }
        if (TextUtils.isEmpty(descVoiceName)) {
            descVoiceName = getVoiceNameFromConvertList(voiceName, lastVoiceNameConvertList)
            FuseLogger.debug(TAG, "getEmbedVoiceNameForNet find by lastVoiceNameConvertList $descVoiceName")
        }
        if (TextUtils.isEmpty(descVoiceName)) {
            // This is the last resort and ignores the requested name entirely.
            for (name in arrayOf("wenyu", "anyu", "xiaoyu")) {
                if (DDDResourceManager.hasVoiceName(name)) {
                    FuseLogger.debug(
                        TAG,
                        "getEmbedVoiceNameForNet by [wenyu、anyu、xiaoyu] find VoiceName $name"
                    )
                    descVoiceName = name
                    break
                }
                FuseLogger.debug(
                    TAG,
                    "getEmbedVoiceNameForNet by [wenyu、anyu、xiaoyu] VoiceName not exit $name"
                )
            }
            FuseLogger.debug(TAG, "getEmbedVoiceNameForNet find by wenyu、anyu、xiaoyu $descVoiceName")
        }
        return descVoiceName ?: ""
    }

    /**
     * The setters turn null into "", so reads give "" rather than null for unset parts.
     */
    class VoiceNameParts {
        var sex: String? = ""
            set(value) {
                field = value ?: ""
            }
        var firstName: String? = ""
            set(value) {
                field = value ?: ""
            }
        var lastName: String? = ""
            set(value) {
                field = value ?: ""
            }

        override fun toString(): String {
            return "sex=$sex firstName=$firstName lastName=$lastName"
        }
    }

    /**
     * 男声女声的标志符 ["tuan", "mei"]
     * 音色名 ["duo", "rui", "mi", "fan", "xiao", "an", "wen", "lr"]
     * 去掉上述部分后剩余的即为 lastName
     */
    private fun parseVoiceName(voiceName: String?): VoiceNameParts? {
        // Returns null only for null or empty input. Otherwise all three parts are set, and
        // lastName is the whole name when nothing matched.
        if (TextUtils.isEmpty(voiceName)) return null
        val voiceNameParts = VoiceNameParts()
        if (voiceName != null) {
            var newVoiceName = voiceName
            // The sex marker is stripped before stems are searched, so the "an" inside "tuan" is
            // not taken as the stem.
            for (sex in arrayOf("tuan", "mei")) {
                if (voiceName.contains(sex)) {
                    voiceNameParts.sex = sex
                    // replace removes every occurrence, not just the first.
                    newVoiceName = voiceName.replace(voiceNameParts.sex!!, "")
                    FuseLogger.debug(TAG, "getVoiceNameByString by [tuan,mei] $newVoiceName $sex")
                    break
                }
            }
            // The first stem in this array order that appears anywhere in the name wins. For
            // example, "duoan" yields "duo", leaving "an" as lastName.
            for (firsName in arrayOf("duo", "rui", "mi", "fan", "xiao", "an", "wen", "lr")) {
                if (newVoiceName!!.contains(firsName)) {
                    voiceNameParts.firstName = firsName
                    newVoiceName = newVoiceName.replace(firsName, "")
                    FuseLogger.debug(
                        TAG,
                        "getVoiceNameByString by [duo rui mi fan xiao an wen lr] $newVoiceName $firsName"
                    )
                    break
                }
            }
            voiceNameParts.lastName = newVoiceName
        }
        FuseLogger.debug(TAG, "getVoiceNameByString $voiceName $voiceNameParts")
        return voiceNameParts
    }

    private fun getVoiceNameFromConvertList(
        voiceName: String,
        voiceNameConvertList: Map<String, List<String?>?>?
    ): String {
        // Yields the first listed target that is installed. It gives "" when the map is null, the
        // key is missing, the list is null, or no entry is installed.
        var descVoiceName: String? = ""
        if (voiceNameConvertList != null && voiceNameConvertList.containsKey(voiceName)) {
            val descVoiceNames = voiceNameConvertList[voiceName]
            if (descVoiceNames != null) {
                for (tempName in descVoiceNames) {
                    if (tempName != null && DDDResourceManager.hasVoiceName(tempName)) {
                        descVoiceName = tempName
                        break
                    }
                }
            }
        }
        return descVoiceName ?: ""
    }
}
