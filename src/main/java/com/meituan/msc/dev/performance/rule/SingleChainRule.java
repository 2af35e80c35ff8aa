/*
 * Matches a node that has exactly one child and whose parent also has exactly one child, a chain
 * of two generations of single descendants.
 */
package com.meituan.msc.dev.performance.rule;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.performance.TreeNode;
import com.meituan.msc.dev.performance.ViewInfo2;

public final class SingleChainRule extends PerformanceRule {

  static {
    Paladin.record(5783176058078572785L);
  }

  @Override
  public final boolean matches(final TreeNode<ViewInfo2> node) {
    final TreeNode<ViewInfo2> parent = node.parent;
    // A leaf is rejected before isSingleChild is consulted.
    if (!node.hasChildren()) {
      return false;
    }
    if (!node.isSingleChild()) {
      return false;
    }
    // A root node has a null parent, so it never matches even when it has a single child.
    return parent != null && parent.isSingleChild();
  }

  @Override
  public final String getName() {
    return "两代单传";
  }

  @Override
  public final String getDescription() {
    return "当前节点只有一个孩子节点，其父节点也只有一个孩子节点";
  }
}
