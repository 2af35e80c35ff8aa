/*
 * Base for rules that classify view-tree nodes as typical performance problems. Subclasses decide
 * matches, supply a name and description, and may declare themselves terminal, while the base
 * keeps the set of matched nodes.
 */
package com.meituan.msc.dev.performance.rule;

import com.meituan.msc.dev.performance.TreeNode;
import com.meituan.msc.dev.performance.ViewInfo2;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 典型性能问题
 */
public abstract class PerformanceRule {

  /** 匹配到的条目 */
  public final Set<TreeNode<ViewInfo2>> matchedNodes = new LinkedHashSet<>();

  /**
   * 是否是一个典型性能问题
   *
   * @param node 待检查节点
   * @return 是否是一个典型性能问题
   */
  public abstract boolean matches(TreeNode<ViewInfo2> node);

  public abstract String getName();

  /**
   * Returns getName unchanged, so subclasses control both labels through getName alone.
   */
  public final String getDisplayName() {
    return getName();
  }

  public abstract String getDescription();

  private void clearNodes() {
    matchedNodes.clear();
  }

  /**
   * The set is a LinkedHashSet, so adding a node twice keeps one entry, and nodes stay in
   * first-added order.
   */
  public final void addNode(final TreeNode<ViewInfo2> node) {
    matchedNodes.add(node);
  }

  private void removeNode(final TreeNode<ViewInfo2> node) {
    matchedNodes.remove(node);
  }

  private Set<TreeNode<ViewInfo2>> getNodes() {
    return matchedNodes;
  }

  /**
   * Empties the matched set so the rule can be reused for a fresh pass.
   */
  public void reset() {
    matchedNodes.clear();
  }

  private void noop() {
  }

  /**
   * Defaults to false; OffScreenNodeRule and UnstyledViewTextRule override it to return true.
   */
  public boolean isTerminal() {
    return false;
  }
}
