/*
 * Declares a wake-up preprocessing step that takes 16-bit audio samples and a dialog flag and
 * returns an integer.
 */
package com.meituan.ai.speech.base.processor

import android.support.annotation.Keep

@Keep
interface IWakeUpProcessor {
    /**
     * 唤醒预处理接口
     */

    fun process(samples: ShortArray, isDialogOnly: Boolean): Int
}
