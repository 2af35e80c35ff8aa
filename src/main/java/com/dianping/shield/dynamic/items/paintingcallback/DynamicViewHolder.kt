/*
 * View holder for dynamic items that can also hold a parent ViewGroup, which stays null until it
 * is set.
 */
package com.dianping.shield.dynamic.items.paintingcallback

import android.view.View
import android.view.ViewGroup
import com.dianping.shield.node.adapter.ShieldViewHolder

class DynamicViewHolder(itemView: View) : ShieldViewHolder(itemView) {

    var parentView:ViewGroup? = null

}
