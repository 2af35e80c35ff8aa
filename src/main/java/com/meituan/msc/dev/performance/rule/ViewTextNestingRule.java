/*
 * Matches an MPViewGroup node whose single child's Android view is an MPTextView, whatever the
 * child's styling. Unlike UnstyledViewTextRule, it checks the view class directly and keeps the
 * non-terminal default.
 */
package com.meituan.msc.dev.performance.rule;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.performance.TreeNode;
import com.meituan.msc.dev.performance.ViewInfo2;
import com.meituan.msc.mmpviews.text.MPTextView;
import com.meituan.msc.mmpviews.view.MPViewGroup;

/**
 * View嵌套文本
 */
public final class ViewTextNestingRule extends PerformanceRule {

  static {
    Paladin.record(-5978059490788194438L);
  }

  @Override
  public final boolean matches(final TreeNode<ViewInfo2> node) {
    if (node.value.getView() instanceof MPViewGroup && node.isSingleChild()) {
      // getChild(0) is the only child, since isSingleChild was required in the same condition.
      final TreeNode<ViewInfo2> childNode = node.getChild(0);
      if (childNode.value.getView() instanceof MPTextView) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final String getName() {
    return "View嵌套文本";
  }

  @Override
  public final String getDescription() {
    return "当前节点是View节点，且只有一个孩子节点，且该节点是文本节点";
  }
}
