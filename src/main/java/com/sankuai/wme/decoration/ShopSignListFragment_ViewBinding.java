/*
 * Connects a ShopSignListFragment to its inflated layout. The constructor looks up each view by
 * id, assigns the views to the fragment's fields, and installs click listeners that call the
 * fragment's onUpdateClick and onNiceCaseClick. It keeps the target and both clicked views so that
 * unbind can later null the fragment's view fields and remove both listeners. Every lookup is
 * required, so a layout missing any of these ids makes construction fail with the quoted
 * description in the error.
 */
package com.sankuai.wme.decoration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class ShopSignListFragment_ViewBinding implements Unbinder {

  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(-6045045073634151865L);
  }

  public ShopSignListFragment target;

  /**
   * These views are kept only so that unbind can remove their click listeners.
   */
  public View updateSignView;
  public View niceCaseView;

  @UiThread
  public ShopSignListFragment_ViewBinding(final ShopSignListFragment target, View source) {
    Object[] objArr = new Object[] { target, source };
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, redirect, false, "bdb84ecd39061c30f53a64b434688b4e", 6917529027641081856L)) {
      PatchProxy.accessDispatch(objArr, this, redirect, false, "bdb84ecd39061c30f53a64b434688b4e");
      return;
    }
    this.target = target;

    target.mShopSignList = Utils.findRequiredViewAsType(source, R.id.shop_sign_list, "field 'mShopSignList'", RecyclerView.class);
    View view;
    // The same view fills the mUpdateSign field and also serves as the click source for
    // onUpdateClick.
    view = Utils.findRequiredView(source, R.id.btn_update_shop_sign, "field 'mUpdateSign' and method 'onUpdateClick'");
    target.mUpdateSign = view;
    updateSignView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap calls
    // onUpdateClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onUpdateClick();
      }
    });
    target.mIconSubmit = Utils.findRequiredViewAsType(source, R.id.iv_submit, "field 'mIconSubmit'", ImageView.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    // This id has no field on the fragment and is looked up only to attach the onNiceCaseClick
    // handler.
    view = Utils.findRequiredView(source, R.id.text_nice_case, "method 'onNiceCaseClick'");
    niceCaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onNiceCaseClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ShopSignListFragment target = this.target;
    // The first call sets target to null, so a second call to unbind throws instead of clearing
    // the bindings twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mShopSignList = null;
    target.mUpdateSign = null;
    target.mIconSubmit = null;
    target.mTvSubmit = null;

    updateSignView.setOnClickListener(null);
    updateSignView = null;

    niceCaseView.setOnClickListener(null);
    niceCaseView = null;
  }
}
