/*
 * Binds IMPlatformSessionActivity's two views and releases them again. The constructor finds
 * refreshView and recyclerView under a source view and stores them in the activity's fields.
 * unbind sets those fields to null and clears the target, so calling it a second time throws.
 */
package com.sankuai.meituan.retail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

public class IMPlatformSessionActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  static {
    Paladin.record(-4440799744377816742L);
  }

  /**
   * Non-null until unbind runs; null means the bindings were already cleared.
   */
  public IMPlatformSessionActivity target;

  @UiThread
  private IMPlatformSessionActivity_ViewBinding(IMPlatformSessionActivity target) {
    // Uses the window's decor view as the root for view lookups.
    this(target, target.getWindow().getDecorView());
    if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "d30310068c63eab351b6e0e9b085da0a", 6917529027641081856L)) {
      PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "d30310068c63eab351b6e0e9b085da0a");
      return;
    }
  }

  @UiThread
  public IMPlatformSessionActivity_ViewBinding(IMPlatformSessionActivity target, View source) {
    if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "d5f59b62d7e146d2dfdac7210cb34baf", 6917529027641081856L)) {
      PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "d5f59b62d7e146d2dfdac7210cb34baf");
      return;
    }
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails with the quoted field description if the id is
    // absent or the view is the wrong type.
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'mRefreshView'", PullToRefreshView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IMPlatformSessionActivity target = this.target;
    // A second unbind is rejected instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
    target.mRecyclerView = null;
  }
}
