/*
 * Contract for pruning the dump: ViewNode.toJson calls filter on each visible node when a filter
 * is given, and emits nothing when it returns true.
 */
package com.dianping.shield.component.shielder.dump.filter;

import android.support.annotation.NonNull;

import com.dianping.shield.component.shielder.dump.node.ViewNode;

public interface NodeInfoFilter {
    /**
     * 是否过滤到该节点，即是否将该节点信息加到json里面
     *
     * @return true则表示该node不生成节点信息
     */
    boolean filter(@NonNull ViewNode node);
}
