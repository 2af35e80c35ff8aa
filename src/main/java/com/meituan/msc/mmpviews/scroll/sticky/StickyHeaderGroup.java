/*
 * Organises sticky headers as a tree in which each group keeps its ordered children, which are
 * leaf headers or subgroups. addChild files each child into an id-to-header map or a
 * group-index-to-groups map. A root group holds these maps itself, and a non-root group uses its
 * direct parent's maps. getHeader, updateHeaderRect and bindHeaderView later find headers there by
 * a scroll item's tag. Hiding or deactivating a group cascades down the tree, while its sticky
 * height, top and bottom come from its children, and mergeFrom copies state from another tree for
 * headers that match in id and position.
 */
package com.meituan.msc.mmpviews.scroll.sticky;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.view.View;

import com.google.gson.annotations.Expose;
import com.meituan.msc.mmpviews.scroll.custom.MSCCustomScrollView;
import com.meituan.msc.mmpviews.scroll.custom.manager.MSCCustomScrollController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 * 描述：sticky header分组抽象
 * - 可以看作多个相关联的粘性节点按树形结构组织起来
 * </pre>
 */
public final class StickyHeaderGroup extends MultiStickyHeader {

  public int endOffset;
  public int startOffset;
  @Expose
  public int groupIndex;
  @Expose
  public boolean isSticky;
  @Expose
  public int pinOffset;
  @Expose
  public boolean pinned;
  @Expose
  public int sortKey;
  @Expose
  public List<MultiStickyHeader> children;

  public StickyHeaderGroup parent;

  /**
   * While the group's headers are laid out: the top and the bottom of the space still free for them
   * (StickyHeaderHandler2 names them level and depth, StickyHeaderHandler limitTop and limitBottom).
   */
  public int level;
  public int depth;
  public int limitTop;
  public int limitBottom;

  public Map<Integer, MultiStickyHeader> headersById;
  public Map<Integer, List<StickyHeaderGroup>> groupsByIndex;

  public final void setPinState(boolean pinned, int pinOffset) {
    this.pinned = pinned;
    this.pinOffset = pinOffset;
  }

  /**
   * The groupIndex argument reaches only the superclass constructor; the field itself starts at
   * -1, so registerGroup files an unchanged group under key -1.
   */
  public StickyHeaderGroup(StickyHeaderGroup parent, StickyHeaderGroup base, int groupIndex, boolean isSticky) {
    super(base, groupIndex, 0, false);
    this.groupIndex = -1;
    this.pinned = false;
    this.pinOffset = -1;
    this.sortKey = Integer.MIN_VALUE;
    this.children = new ArrayList<>();
    this.headersById = new HashMap<>();
    this.groupsByIndex = new HashMap<>();
    this.parent = parent;
    this.isSticky = isSticky;
  }

  private boolean isRoot() {
    return parent == null;
  }

  /**
   * Registration happens before the append, so registerGroup reads the child's groupIndex now;
   * changing it later does not re-key the map.
   */
  public final void addChild(MultiStickyHeader child) {
    if (child instanceof StickyHeaderGroup) {
      registerGroup((StickyHeaderGroup) child);
    } else {
      registerHeader(child);
    }
    children.add(child);
  }

  public void registerHeader(MultiStickyHeader newChild) {
    // Only one level is climbed: a root stores into its own map, any other group into its direct
    // parent's, whereas getHeaderMap walks all the way up to the root.
    Map<Integer, MultiStickyHeader> integerMultiStickyHeaderMap = isRoot() ? headersById : this.parent.headersById;
    integerMultiStickyHeaderMap.put(newChild.id, newChild);
  }

  public void registerGroup(StickyHeaderGroup group) {
    Map<Integer, List<StickyHeaderGroup>> map = getGroups();
    // Several groups may share an index; the list is created on first use and keeps them in
    // insertion order.
    List<StickyHeaderGroup> groups = map.get(group.groupIndex);
    if (groups == null) {
      map.put(group.groupIndex, groups = new ArrayList<>());
    }
    groups.add(group);
  }

  @NonNull
  private Map<Integer, List<StickyHeaderGroup>> getGroups() {
    return isRoot() ? groupsByIndex : parent.groupsByIndex;
  }

  @Override
  public final void setVisible(boolean visibility) {
    super.setVisible(visibility);
    // Hiding cascades to every descendant, since subgroups override this too; showing a group
    // leaves its children's visibility as it was.
    if (!visibility) {
      for (MultiStickyHeader child : children) {
        child.setVisible(false);
      }
    }
  }

  @Override
  public final void setActive(boolean visibility) {
    super.setActive(visibility);
    if (!visibility) {
      for (MultiStickyHeader child : children) {
        child.setActive(false);
      }
    }
  }

  @Override
  public final int getStickyHeight(boolean stickState) {
    int sum = 0;
    // An inactive or empty group takes no sticky space; otherwise the children's heights add up,
    // e.g. children of 40 and 60 give 100.
    if (!active || children.isEmpty()) return 0;
    for (MultiStickyHeader child : children) {
      sum += child.getStickyHeight(stickState);
    }
    return sum;
  }

  @Override
  public final int getTop() {
    // A hidden group reports Integer.MIN_VALUE, and a visible group with no visible child reports
    // Integer.MAX_VALUE, unlike getBottom, which gives Integer.MIN_VALUE in both cases.
    if (!isVisible()) return Integer.MIN_VALUE;
    for (MultiStickyHeader child : children) {
      if (!child.isVisible()) continue;
      return child.getTop();
    }
    return Integer.MAX_VALUE;
  }

  @Override
  public final int getBottom() {
    if (!isVisible()) return Integer.MIN_VALUE;
    for (int i = children.size() - 1; i >= 0; i--) {
      MultiStickyHeader child = children.get(i);
      if (child.isVisible()) {
        return child.getBottom();
      }
    }
    return Integer.MIN_VALUE;
  }

  public final boolean hasLeaf() {
    for (MultiStickyHeader child : children) {
      if (child instanceof StickyHeaderGroup) {
        if (((StickyHeaderGroup) child).hasLeaf()) return true;
        continue;
      }
      return true;
    }
    return false;
  }

  private void clearChildren() {
    children.clear();
    // Only the root clears the lookup maps, so entries a non-root group registered into its
    // parent's maps stay there.
    if (isRoot()) {
      headersById.clear();
      groupsByIndex.clear();
    }
  }

  /**
   * The adapter position of the first leaf, depth-first, skipping subgroups with no leaf.
   * Integer.MIN_VALUE means the subtree holds no leaf.
   */
  public final int getFirstOffset() {
    int offset;
    if (children.isEmpty()) {
      return Integer.MIN_VALUE;
    }
    // For children [empty subgroup, subgroup holding a leaf at 4, leaf at 9] the first subgroup
    // yields Integer.MIN_VALUE and is skipped, and 4 is returned.
    for (MultiStickyHeader child : children) {
      if (child instanceof StickyHeaderGroup) {
        offset = ((StickyHeaderGroup) child).getFirstOffset();
        if (offset != Integer.MIN_VALUE) {
          return offset;
        }
        continue;
      }
      return child.position;
    }
    return Integer.MIN_VALUE;
  }

  /**
   * Mirror of getFirstOffset, scanning from the last child backwards.
   */
  private int getLastOffset() {
    if (children.isEmpty()) {
      return Integer.MIN_VALUE;
    }
    for (int i = children.size() - 1; i >= 0; i--) {
      MultiStickyHeader child = children.get(i);
      if (!(child instanceof StickyHeaderGroup)) {
        return child.position;
      }
      int offset = ((StickyHeaderGroup) child).getLastOffset();
      if (offset != Integer.MIN_VALUE) {
        return offset;
      }
    }
    return Integer.MIN_VALUE;
  }

  private List<MultiStickyHeader> getChildren() {
    return children;
  }

  public final Map<Integer, MultiStickyHeader> getHeaderMap() {
    StickyHeaderGroup parent = this;
    for (; ; ) {
      if (parent.isRoot()) {
        return parent.headersById;
      }
      parent = parent.parent;
    }
  }

  public final MultiStickyHeader getHeader(int id) {
    return isRoot() ? headersById.get(id) : parent.headersById.get(id);
  }

  public final void mergeFrom(StickyHeaderGroup other) {
    if (other == null) {
      return;
    }
    // Merging needs a leaf on both sides; otherwise nothing is copied.
    if (!hasLeaf() || !other.hasLeaf()) {
      return;
    }
    // 融合同id且offset相同的HeaderView
    Map<Integer, MultiStickyHeader> thisHeaderIdMap = getHeaderMap();
    Map<Integer, MultiStickyHeader> otherHeaderIdMap = other.getHeaderMap();
    // Each header of this tree is matched by id against the other tree's root map; ids found only
    // in the other tree are ignored.
    for (Map.Entry<Integer, MultiStickyHeader> entry : thisHeaderIdMap.entrySet()) {
      MultiStickyHeader otherHeader = otherHeaderIdMap.get(entry.getKey());
      if (otherHeader == null) {
        continue;
      }
      MultiStickyHeader entryValue = entry.getValue();
      // A header whose position changed keeps its own state.
      if (entryValue.position != otherHeader.position) {
        continue;
      }
      entryValue.copyStateFrom(otherHeader);
    }
  }

  public void updateHeaderRect(MSCCustomScrollController.CustomItem child, Rect viewChildRect) {
    MultiStickyHeader header = getHeader(child.tag);
    if (header == null) {
      return;
    }
    // The item is always refreshed, but the rect changes only when height, left or width differ: a
    // header moved from top 100 to 120 with the same size keeps its old top.
    header.item = child;
    if (header.rect.height() != viewChildRect.height()
        || header.rect.left != viewChildRect.left
        || header.rect.width() != viewChildRect.width()
    ) {
      header.rect.set(viewChildRect.left, viewChildRect.top, viewChildRect.right, viewChildRect.bottom);
    }
  }

  public void bindHeaderView(MSCCustomScrollController.CustomItem child, MSCCustomScrollView.ItemViewHolder itemViewHolder, View itemView) {
    MultiStickyHeader header = getHeader(child.tag);
    if (header == null) {
      return;
    }
    header.viewHolder = itemViewHolder;
  }

  @NonNull
  @Override
  public final String toString() {
    return HeaderJsonSerializer.toJson(this);
  }
}
