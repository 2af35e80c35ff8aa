/*
 * Contract for a ViewGroup holder whose item view can be added, removed and read.
 */
package com.dianping.maxnative.components.mclist.base

import android.view.View
import android.view.ViewGroup

interface IItemViewHolder<H : ViewGroup> {
    fun getHolder(): H
    fun addItemView(view: View)
    fun removeItemView(): View?
    fun getItemView(): View?
}
