/*
 * Fills the five view fields of an IMRightShowHolder with views found by id in its item view, and
 * clears them again on unbind. ButterKnife.bind in the holder's constructor reaches this class, so
 * a holder's fields are set as the holder is created, before onBindViewHolder reads them. A
 * missing id or a wrong view type raises an IllegalStateException that names the field.
 */
package com.sankuai.wme.im.right.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class IMRightShowAdapter$IMRightShowHolder_ViewBinding<T extends IMRightShowAdapter.IMRightShowHolder> implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  public T target;

  @UiThread
  public IMRightShowAdapter$IMRightShowHolder_ViewBinding(T target, View source) {
    Object[] objArr = {target, source};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    // If PatchProxy has a replacement registered, it receives target and source, and the lookups
    // below do not run.
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "09f783df2ddee12c299456e07f2d7ccf", 6917529027641081856L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "09f783df2ddee12c299456e07f2d7ccf");
      return;
    }
    this.target = target;
    target.mRightLogo = Utils.findRequiredViewAsType(source, R.id.iv_right_logo, "field 'mRightLogo'", ImageView.class);
    target.mRightName = Utils.findRequiredViewAsType(source, R.id.iv_right_name, "field 'mRightName'", TextView.class);
    target.mRightDesc = Utils.findRequiredViewAsType(source, R.id.iv_right_desc, "field 'mRightDesc'", TextView.class);
    target.mRightStatus = Utils.findRequiredViewAsType(source, R.id.iv_right_status, "field 'mRightStatus'", TextView.class);
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'mLlRoot'", LinearLayout.class);
  }

  /**
   * 解绑定
   */
  @Override
  @CallSuper
  public void unbind() {
    Object[] objArr = new Object[0];
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d26deebc03a6948978fac73c7385b7fe", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d26deebc03a6948978fac73c7385b7fe");
      return;
    }
    T t = this.target;
    // Target is null only after an earlier unbind, so a repeated call throws here.
    if (t == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // This binding attaches no click listeners, so clearing the fields and the target is all
    // unbind has to do.
    t.mRightLogo = null;
    t.mRightName = null;
    t.mRightDesc = null;
    t.mRightStatus = null;
    t.mLlRoot = null;
    this.target = null;
  }
}
