/*
 * Extends TreeNode with a public string label, read back through a private getter; the constructor
 * only passes tag and name up.
 */
package com.meituan.msc.blink;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class LabeledTreeNode extends TreeNode {
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(-1170371649893730292L);
  }

  public String label;

  public LabeledTreeNode(int tag, String name) {
    super(tag, name);
  }

  private String getLabel() {
    return label;
  }
}
