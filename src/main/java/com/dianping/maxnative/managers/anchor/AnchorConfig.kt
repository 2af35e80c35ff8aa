/*
 * Holds one anchor registration: the tags and settings it was registered with, whether the anchor
 * is currently reached, and the page listeners attached for it so that they can later be removed.
 */
package com.dianping.maxnative.managers.anchor

import android.view.ViewTreeObserver

import com.dianping.maxnative.components.mcpage.model.OnScrollChangeEventListener
import com.meituan.android.paladin.Paladin

class AnchorConfig(
        val identifier: String,
        val viewReactTag: Int,
        val pageReactTag: Int,
        val offset: Double,
        val autoInset: Boolean,
        var isReached: Boolean = false,
        var onScrollChangeEventListener: OnScrollChangeEventListener? = null,
        var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
) {

    companion object {
        init {
            Paladin.record(-6972166299943482588)
        }
    }
}
