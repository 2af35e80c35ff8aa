/*
 * Flags a node as a problem when ViewUtils2.isOutOfScreen, given the node's Android view and the
 * configured threshold, reports it off screen. It marks itself terminal and uses the same fixed
 * label for name and description.
 */
package com.meituan.msc.dev.performance.rule;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.performance.TreeNode;
import com.meituan.msc.dev.performance.ViewInfo2;
import com.meituan.msc.dev.performance.ViewUtils2;

public class OffScreenNodeRule extends PerformanceRule {

  /**
   * Passed unchanged to ViewUtils2.isOutOfScreen on every match; its unit and range are decided
   * there.
   */
  public final float threshold;

  static {
    Paladin.record(8383579756666538804L);
  }

  public OffScreenNodeRule(float threshold) {
    this.threshold = threshold;
  }

  @Override
  public final boolean matches(TreeNode<ViewInfo2> node) {
    return ViewUtils2.isOutOfScreen(node.value.getView(), threshold);
  }

  @Override
  public final String getName() {
    return "屏外节点";
  }

  @Override
  public final String getDescription() {
    return "屏外节点";
  }

  /**
   * Overrides the base default of false.
   */
  @Override
  public final boolean isTerminal() {
    return true;
  }
}
