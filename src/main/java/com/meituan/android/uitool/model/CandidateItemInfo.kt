/*
 * Wraps a single read-only desc string; @Keep exempts it from code shrinking.
 */
package com.meituan.android.uitool.model

import android.support.annotation.Keep

@Keep
data class CandidateItemInfo(val desc: String) {
}
