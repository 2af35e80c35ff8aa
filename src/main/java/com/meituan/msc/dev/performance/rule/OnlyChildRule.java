/*
 * Matches any tree node for which TreeNode.isSingleChild is true. Name and description are fixed
 * labels, and the rule keeps the base default of being non-terminal.
 */
package com.meituan.msc.dev.performance.rule;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.performance.TreeNode;
import com.meituan.msc.dev.performance.ViewInfo2;

/**
 * 仅有一个子节点
 *
 */
public final class OnlyChildRule extends PerformanceRule {

  static {
    Paladin.record(-5543504944050816655L);
  }

  @Override
  public final boolean matches(final TreeNode<ViewInfo2> node) {
    if (node.isSingleChild()) {
      return true;
    }
    // The rule does no child counting of its own; the result rests entirely on isSingleChild.
    return false;
  }

  @Override
  public final String getName() {
    return "仅有一个子节点";
  }

  @Override
  public final String getDescription() {
    return "当前节点只有一个孩子节点";
  }
}
