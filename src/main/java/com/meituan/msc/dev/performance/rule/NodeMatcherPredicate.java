/*
 * Wraps an ObscuredNodeRule as a Predicate over tree nodes. Each test call passes the stored rule
 * and the node to ObscuredNodeRule.checkObscured and returns its answer unchanged.
 */
package com.meituan.msc.dev.performance.rule;

import com.meituan.msc.common.support.java.util.function.Predicate;
import com.meituan.msc.dev.performance.TreeNode;
import com.meituan.msc.dev.performance.ViewInfo2;

public final class NodeMatcherPredicate implements Predicate<TreeNode<ViewInfo2>> {

  /**
   * The rule every node is checked against; it is final, so it stays fixed for the predicate's
   * lifetime.
   */
  public final ObscuredNodeRule target;

  public NodeMatcherPredicate(final ObscuredNodeRule target) {
    this.target = target;
  }

  private static Predicate<TreeNode<ViewInfo2>> of(final ObscuredNodeRule rule) {
    return new NodeMatcherPredicate(rule);
  }

  @Override
  public final boolean test(final TreeNode<ViewInfo2> node) {
    return ObscuredNodeRule.checkObscured(target, node);
  }
}
