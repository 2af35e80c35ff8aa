/*
 * An abstract presenter that, once a view is attached, reads the three-column binding and a column
 * width from that view. It then builds the left, center and right adapters through subclass
 * factories and sets each one on its list. None of the fields are set until attachView runs with a
 * non-null view.
 */
package com.sankuai.meituan.retail.treelist;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.wme.utils.DisplayUtil;

public abstract class TreeListPresenter<D> extends BasePresenter2<TreeListContract.View> implements TreeListContract.Presenter {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * This field is set in refresh; when it is null, setupAdapters does nothing.
   */
  public TreeListFragment.Builder binding;
  public TreeListAdapter<D> leftAdapter;
  public TreeListAdapter<D> centerAdapter;
  public TreeListAdapter<D> rightAdapter;
  /**
   * The column width is one third of the screen width using integer division, so a 1080 px screen
   * gives 360 and a 1081 px screen also gives 360.
   */
  public int columnWidth;

  @Override
  public void attachView(final TreeListContract.View view, @Nullable Bundle bundle) {
    if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "0eb1711005426c855fbeb7711b24b636",
                             4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "0eb1711005426c855fbeb7711b24b636");
      return;
    }
    super.attachView(view, bundle);
    if (view == null) {
      return;
    }
    // refresh must run before setupAdapters, because setupAdapters reads the binding that refresh
    // assigns.
    refresh();
    setupAdapters();
  }

  private void refresh() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c4d86a23203af39f0c800d7128959c49", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c4d86a23203af39f0c800d7128959c49");
      return;
    }
    binding = view.getTreeAdapter();
    // 一屏展示3列
    columnWidth = DisplayUtil.getScreenWidth(view.getHostActivity()) / 3;
  }

  private void setupAdapters() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "868dc96140ede13cdd61c56017a4dca0", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "868dc96140ede13cdd61c56017a4dca0");
      return;
    }
    if (binding == null) {
      return;
    }
    // The factories are called on every attach, so earlier adapters are replaced; if a factory
    // returns null, that list gets no new adapter.
    leftAdapter = createLeftAdapter();
    centerAdapter = createCenterAdapter();
    rightAdapter = createRightAdapter();
    if (leftAdapter != null) {
      binding.primaryList.setAdapter(leftAdapter);
    }
    if (centerAdapter != null) {
      binding.secondaryList.setAdapter(centerAdapter);
    }
    if (rightAdapter != null) {
      binding.tertiaryList.setAdapter(rightAdapter);
    }
  }

  public abstract TreeListAdapter<D> createLeftAdapter();
  public abstract TreeListAdapter<D> createCenterAdapter();
  public abstract TreeListAdapter<D> createRightAdapter();

}
