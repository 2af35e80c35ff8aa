/*
 * A pair of notices for a view entering (onAppear) or leaving (onDisappear) visibility.
 */
package com.dianping.maxnative.components.mxecposeview

interface IExposeCallback {
    fun onDisappear()

    fun onAppear()
}
