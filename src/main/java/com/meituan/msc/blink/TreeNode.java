/*
 * A general tree node keyed by an integer tag, carrying a name, parent tag, depth and attribute
 * map. It also keeps two child views that are set separately: the node list children and the tag
 * list childTags. The children list is created lazily on the first addChild, so the count and
 * lookup methods treat a null list as empty.
 */
package com.meituan.msc.blink;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TreeNode {
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(-3451012249756715368L);
  }

  public int tag;
  public String name;
  /**
   * Tag of the parent node, 0 or less for none.
   */
  public int parentTag;

  public HashMap<String, Object> attributes;

  public int depth;
  public List<TreeNode> children;

  public List<Integer> childTags;

  public TreeNode(int tag, String name) {
    this.tag = tag;
    this.name = name;
  }

  private void setAttributes(HashMap<String, Object> attributes) {
    this.attributes = attributes;
  }

  private List<Integer> getChildTags() {
    return childTags;
  }
  private void setChildTags(List<Integer> childTags) {
    this.childTags = childTags;
  }

  private void addChild(TreeNode child) {
    Object[] args = {child};
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (PatchProxy.isSupport(args, this, redirect, false, "b1713a8946a86d07f1b3d08a3419667b",
            4611686018427387904L)) {
      PatchProxy.accessDispatch(args, this, redirect, false, "b1713a8946a86d07f1b3d08a3419667b");
      return;
    }
    // children starts null and is only allocated here, on the first child added.
    if (children == null) {
      children = new ArrayList<>();
    }

    children.add(child);
  }

  private void clearChildren() {
    Object[] args = new Object[0];
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (PatchProxy.isSupport(args, this, redirect, false, "597f5c9bc631434e84038934f3be1340",
            4611686018427387904L)) {
      PatchProxy.accessDispatch(args, this, redirect, false, "597f5c9bc631434e84038934f3be1340");
      return;
    }
    // A list that was never allocated stays null, and an allocated one is emptied but kept for
    // reuse.
    if (children != null) {
      children.clear();
    }
  }

  private int getChildCount() {
    return children == null ? 0 : children.size();
  }

  private TreeNode getChild(int i) {
    Object[] args = {Integer.valueOf(i)};
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (PatchProxy.isSupport(args, this, redirect, false, "d69444190095b47739b28e1562d700cc",
            4611686018427387904L)) {
      return (TreeNode) PatchProxy.accessDispatch(args, this, redirect, false,
              "d69444190095b47739b28e1562d700cc");
    }
    // With no list, any index returns null; with a list, an out-of-range index throws
    // IndexOutOfBoundsException from List.get.
    if (children == null) {
      return null;
    }

    return children.get(i);
  }
}
