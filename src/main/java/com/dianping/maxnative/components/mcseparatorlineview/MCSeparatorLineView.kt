/*
 * Root view for the one-pixel separator line, with no logic of its own; MCSeparatorLineViewManager
 * sets its visibility from a YogaDisplay extra-data value.
 */
package com.dianping.maxnative.components.mcseparatorlineview

import android.content.Context

import com.facebook.react.views.view.ReactViewGroup
import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect

/**
 * 一像素分隔线Root View，用于配合其一像素分隔线Shadow Node完成不改变布局的足迹像素分隔线实现方式
 */
class MCSeparatorLineView(context: Context) : ReactViewGroup(context) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        init {
            Paladin.record(-2197552973667262174L)
        }
    }
}
