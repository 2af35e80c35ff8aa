/*
 * Empty React view group for the MCGapView component; it adds no behaviour, and MCGapViewManager
 * sets its visibility.
 */
package com.dianping.maxnative.components.mcgapview

import android.content.Context
import com.facebook.react.views.view.ReactViewGroup
import com.meituan.android.paladin.Paladin

internal class MCGapView(context: Context) : ReactViewGroup(context) {
    // 空壳，接受GapView的事件
    companion object {
        init {
            Paladin.record(-6114624206914708589)
        }
    }


}
