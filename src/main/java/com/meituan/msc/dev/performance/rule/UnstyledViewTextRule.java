/*
 * Matches an MPViewGroup node with exactly one child when PerfViewFinder.isTextShell accepts that
 * child and the child's ViewInfo2 reports no property texts. The rule declares itself terminal.
 */
package com.meituan.msc.dev.performance.rule;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.performance.PerfViewFinder;
import com.meituan.msc.dev.performance.TreeNode;
import com.meituan.msc.dev.performance.ViewInfo2;
import com.meituan.msc.mmpviews.view.MPViewGroup;

/**
 * View嵌套无样式文本
 */
public final class UnstyledViewTextRule extends PerformanceRule {

  static {
    Paladin.record(6628188521720293795L);
  }

  @Override
  public final boolean matches(final TreeNode<ViewInfo2> node) {
    if (node.value.getView() instanceof MPViewGroup && node.isSingleChild()) {
      // Index 0 is the only child, because the condition above already required isSingleChild.
      final TreeNode<ViewInfo2> childNode = node.getChild(0);
      final ViewInfo2 childView = childNode.value;
      if (PerfViewFinder.isTextShell(childView)) {
        // A text child that carries property texts counts as styled, and the parent is then not
        // matched.
        if (!childView.hasPropertyTexts()) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public final String getName() {
    return "View嵌套无样式文本";
  }

  @Override
  public final String getDescription() {
    return "当前节点是View节点，且只有一个孩子节点，且该节点是文本节点，且文本节点没有样式信息";
  }

  /**
   * Overrides the base default of false.
   */
  @Override
  public final boolean isTerminal() {
    return true;
  }
}
