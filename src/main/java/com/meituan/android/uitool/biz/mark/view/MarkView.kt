/*
 * Supplies the presenter its context and launches the intents it builds.
 */
package com.meituan.android.uitool.biz.mark.view

import android.content.Context
import android.content.Intent

interface MarkView {
    val context2: Context
    fun startActivity(intent: Intent)
}
