/*
 * Binds ThreeListActivity's three ListView fields to the views first_list, second_list and
 * third_list, and nulls them again on unbind. Each constructor first asks PatchProxy whether a
 * replacement is registered in changeQuickRedirect. If one is, it dispatches to it and returns
 * without running its own body. The one-argument form uses the window's decor view as the source
 * for the lookups.
 */
package com.sankuai.wme.knb.mtnb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class ThreeListActivity_ViewBinding implements Unbinder {
  static {
    Paladin.record(-5911346024235849788L);
  }
  
  /**
   * A static redirect hook that PatchProxy checks. While it reports no support, the constructors
   * run their own code.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  public ThreeListActivity target;

  @UiThread
  private ThreeListActivity_ViewBinding(ThreeListActivity target) {
    // The this() call must come first, so the binding in the two-argument constructor runs before
    // this constructor's own patch check.
    this(target, target.getWindow().getDecorView());
    Object[] args = new Object[] { target };
    ChangeQuickRedirect changeQuickRedirect = ThreeListActivity_ViewBinding.changeQuickRedirect;
    boolean supported = PatchProxy.isSupport(args, this, changeQuickRedirect, false, "3bf7d5c79f2e50c645ed44d91ed788aa", 6917529027641081856L);
    if (supported) {
      PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "3bf7d5c79f2e50c645ed44d91ed788aa");
      return;
    } 
  }

  @UiThread
  public ThreeListActivity_ViewBinding(ThreeListActivity target, View source) {
    Object[] args = new Object[2];
    args[0] = target;
    args[1] = source;
    ChangeQuickRedirect changeQuickRedirect = ThreeListActivity_ViewBinding.changeQuickRedirect;
    boolean supported = PatchProxy.isSupport(args, this, changeQuickRedirect, false, "405acfd0306f07489f1bca5a08c11daf", 6917529027641081856L);
    if (supported) {
      PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "405acfd0306f07489f1bca5a08c11daf");
      return;
    } 
    this.target = target;
    // findRequiredViewAsType throws if a view is missing or has the wrong type, and the quoted
    // field name appears in that error.
    target.mFirstList = Utils.findRequiredViewAsType(source, R.id.first_list, "field 'mFirstList'", ListView.class);
    target.mSecondList = Utils.findRequiredViewAsType(source, R.id.second_list, "field 'mSecondList'", ListView.class);
    target.mThirdList = Utils.findRequiredViewAsType(source, R.id.third_list, "field 'mThirdList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreeListActivity threeListActivity = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (!(threeListActivity != null)) {
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      throw illegalStateException;
    } 
    // Clearing target first is what makes any later unbind call fail.
    this.target = null;
    threeListActivity.mFirstList = null;
    threeListActivity.mSecondList = null;
    threeListActivity.mThirdList = null;
  }
}
