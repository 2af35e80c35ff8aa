/*
 * Callback contract invoked when a holder has received its data and an optional node path for
 * painting.
 */
package com.dianping.shield.dynamic.items.paintingcallback

import com.dianping.shield.node.adapter.ShieldViewHolder
import com.dianping.shield.node.cellnode.NodePath

interface DynamicPaitingInterface {
    fun onPaintingInputComplete(holder:ShieldViewHolder, data: Any?,nodePath: NodePath?)
}
