/*
 * An abstract RecyclerView adapter for one column of a tree list, holding the column's items and a
 * display mode that is either collapsed or expanded. setItems replaces the list, resets the mode
 * to collapsed and refreshes the list. setMode changes the mode and refreshes only when asked. On
 * each bind, the ItemHolder first binds its data and then the expanded or collapsed layout chosen
 * by the current mode, and gets a click handler that passes the item at its current position to
 * the optional OnItemClickListener. Subclasses must create the holders, which have to extend
 * ItemHolder.
 */
package com.sankuai.meituan.retail.treelist;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 树形列表中单列的适配器，支持展开与收缩两种呈现模式
 */
public abstract class TreeListAdapter<T> extends RecyclerView.Adapter {

  /**
   * These are the values stored in mode; any value other than MODE_EXPAND is bound as collapsed.
   */
  public static final int MODE_COLLAPSE = 0;
  public static final int MODE_EXPAND = 1;
  /**
   * This listener is optional; while it is null, clicks on items do nothing.
   */
  public OnItemClickListener<T> onItemClickListener;
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * The mode is read on every bind; it starts as MODE_COLLAPSE and is reset to it by each setItems
   * call.
   */
  public int mode;
  /**
   * setItems copies the caller's elements into this list instead of keeping the caller's list, so
   * later changes to that list are not seen here.
   */
  public List<T> items;

  public TreeListAdapter() {
    // When PatchProxy reports a redirect for this call, the call is dispatched there and the body
    // below is skipped; the same guard opens every method here that uses it.
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f55ab59fb049b24ebaf579931f576030",
        6917529027641081856L)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f55ab59fb049b24ebaf579931f576030");
      return;
    }
    this.items = new ArrayList<>();
    this.mode = MODE_COLLAPSE;
  }

  /**
   * 设置页面呈现模式，静默设置，即不主动刷新页面
   * @param mode 页面呈现模式
   */
  private void setModeQuietly(int mode) {
    if (PatchProxy.isSupport(new Object[]{new Integer(mode)}, this, changeQuickRedirect, false, "4ac1d2d7fbea77191f43daf92ae2c476",
        4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{new Integer(mode)}, this, changeQuickRedirect, false, "4ac1d2d7fbea77191f43daf92ae2c476");
      return;
    }
    // Because notifyNow is false, the new mode only shows when rows are next rebound.
    setMode(mode, false);
  }

  /**
   * 设置页面呈现模式
   * @param mode 页面呈现模式
   */
  public final void setMode(int mode, boolean notifyNow) {
    if (PatchProxy.isSupport(new Object[]{new Integer(mode), new Byte(notifyNow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
        "b3939adefc7f73d3750dd58962e2006e", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{new Integer(mode), new Byte(notifyNow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
          "b3939adefc7f73d3750dd58962e2006e");
      return;
    }
    this.mode = mode;
    // Without notifyNow, the rows already on screen keep their old layout until something rebinds
    // them.
    if (notifyNow) {
      notifyDataSetChanged();
    }
  }

  /**
   * 设置需要呈现的列表数据
   * @param newItems 需呈现的列表数据
   */
  public void setItems(List<T> newItems) {
    if (PatchProxy.isSupport(new Object[]{newItems}, this, changeQuickRedirect, false, "d039335f6aca523cb33577bf7fbebfd8",
        4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{newItems}, this, changeQuickRedirect, false, "d039335f6aca523cb33577bf7fbebfd8");
      return;
    }
    // The list is cleared first, so a null or empty newItems leaves the column empty rather than
    // keeping the old items.
    this.items.clear();
    if (!CollectionUtils2.isEmpty(newItems)) {
      this.items.addAll(newItems);
    }
    // New data always starts collapsed whatever the previous mode was; the single
    // notifyDataSetChanged below covers both the list change and the mode change.
    this.mode = MODE_COLLAPSE;
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d9d17d04642c3cb3f186955fcf8557b5",
        4611686018427387904L)) {
      return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d9d17d04642c3cb3f186955fcf8557b5");
    }
    return items != null ? items.size() : 0;
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "6f6739b715daf518442ba2ea60ceabf0",
        4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "6f6739b715daf518442ba2ea60ceabf0");
      return;
    }
    // Every holder the subclass creates must extend ItemHolder, otherwise this cast throws
    // ClassCastException.
    final ItemHolder itemHolder = (ItemHolder) holder;
    // bindData runs before the mode-specific bind, so bindExpanded and bindCollapsed can rely on
    // the data already being set.
    itemHolder.bindData(position);
    if (mode == MODE_EXPAND) {
      itemHolder.bindExpanded(position);
    } else {
      itemHolder.bindCollapsed(position);
    }
    // A new listener is set on every bind and replaces the one left from the holder's previous
    // position.
    itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The position is read at click time instead of using the bind-time value, so it stays
        // correct after items move without a rebind; the index check that follows guards the
        // items.get call.
        int position = itemHolder.getAdapterPosition();
        if (!CollectionUtils2.isValidIndex(items, position)) {
          return;
        }
        if (onItemClickListener != null) {
          onItemClickListener.onItemClick(position, items.get(position));
        }
      }
    });
  }

  /**
   * 获取某个特定位置的数据
   * @param position adapter对此项数据的位置
   * @return 此项的数据
   */
  public T getItem(int position) {
    if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "23ec364212040e8ecc764d8c1580ec0e",
        4611686018427387904L)) {
      return (T) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false,
          "23ec364212040e8ecc764d8c1580ec0e");
    }
    // An empty list returns null, but with a non-empty list an out-of-range position makes
    // List.get throw IndexOutOfBoundsException.
    return CollectionUtils2.isEmpty(items) ? null : items.get(position);
  }

  /**
   * 设置每一项的点击事件
   * @param onItemClickListener 需要设置的点击事件
   */
  private void setItemClickListener(OnItemClickListener<T> onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  /**
   * 获取列表项点击事件
   * @return 列表项的点击事件
   */
  private OnItemClickListener<T> getItemClickListener() {
    return onItemClickListener;
  }

  /**
   * 列表项
   */
  public static abstract class ItemHolder extends RecyclerView.ViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;

    public ItemHolder(View itemView) {
      super(itemView);
    }

    /**
     * 绑定数据
     *  @param position adapter此项数据的位置
     */
    public abstract void bindData(int position);

    /**
     * 绑定数据至展开状态
     * @param position adapter此项数据的位置
     */
    public abstract void bindExpanded(int position);

    /**
     * 绑定数据至收缩状态
     * @param position adapter此项数据的位置
     */
    public abstract void bindCollapsed(int position);
  }

  /**
   * 列表项的点击事件
   */
  public interface OnItemClickListener<T> {

    /**
     * 点击事件的事件体
     * @param position 点击的adapter中列表项的位置
     * @param item 点击的项的列表数据
     */
    void onItemClick(int position, T item);
  }
}
