/*
 * Connects EditFoodActivity to its layout: the constructor looks up each required view in source
 * by id, stores it in the matching field of the activity and wires the delete text to the
 * activity's onViewClicked. unbind reverses this, nulling those fields and detaching the delete
 * listener, and can run only once per binding. The activity fields stay valid only between
 * construction and unbind.
 */
package com.sankuai.wme.wmproduct.food.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.cell.view.root.RelativeRootCell;
import com.sankuai.wme.wmproduct.food.edit.basic.EditFoodBasicInfoCell;
import com.sankuai.wme.wmproduct.food.edit.detail.EditFoodDetailInfoCell;
import com.sankuai.wme.wmproduct.food.edit.optimize.EditFoodOptimizeCell;
import com.sankuai.wme.wmproduct.food.edit.pro.EditFoodProInfoCell;
import com.sankuai.wme.wmproduct.food.edit.sell.EditFoodSellInfoCell;

public class EditFoodActivity_ViewBinding<T extends EditFoodActivity> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
  /**
   * The bound activity; null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener it gave the delete view.
   */
  private View deleteView;

  static {
      // Runs once when the class loads, registering this class's key with PaladinResolver.
      PaladinResolver.register("7465785f498ed648505fad45c08887a0");
  }

  @UiThread
  public EditFoodActivity_ViewBinding(final T host, View source) {
      Object[] objArr = {host, source};
      ChangeQuickRedirect changeQuickRedirect = patchRedirect;
      if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f8756b35e8368f628e4860c8d79c4e58", 6917529027641081856L)) {
          PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f8756b35e8368f628e4860c8d79c4e58");
          return;
      }
    this.target = host;

    // Each required lookup throws IllegalStateException, naming the field in the quoted text, if
    // the id is missing from source or the view has the wrong type, so a layout change that drops
    // one of these ids fails here rather than later.
    host.rootCell = Utils.findRequiredViewAsType(source, R.id.rl_root_cell, "field 'rootCell'", RelativeRootCell.class);
    host.cellOptimize = Utils.findRequiredViewAsType(source, R.id.cell_optimize, "field 'cellOptimize'", EditFoodOptimizeCell.class);
    host.cellBasic = Utils.findRequiredViewAsType(source, R.id.cell_basic, "field 'cellBasic'", EditFoodBasicInfoCell.class);
    host.cellDetail = Utils.findRequiredViewAsType(source, R.id.cell_detail, "field 'cellDetail'", EditFoodDetailInfoCell.class);
    host.cellSell = Utils.findRequiredViewAsType(source, R.id.cell_sell, "field 'cellSell'", EditFoodSellInfoCell.class);
    host.cellPro = Utils.findRequiredViewAsType(source, R.id.cell_pro, "field 'cellPro'", EditFoodProInfoCell.class);
    host.mScroller = Utils.findRequiredViewAsType(source, R.id.scroller, "field 'mScroller'", ScrollView.class);
    // The delete view is looked up once and used twice: cast to a TextView for the field and kept
    // as a plain View for the listener.
    View view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    host.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    deleteView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
        public final void doClick(View p0) {
          Object[] objArr = {p0};
          ChangeQuickRedirect changeQuickRedirect = patchRedirect;
          if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "cd83846d6feaaea45340482f92243b2e", 4611686018427387904L)) {
              PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "cd83846d6feaaea45340482f92243b2e");
              return;
          }
        host.onViewClicked();
      }
    });
    host.et_background = Utils.findRequiredViewAsType(source, R.id.background_edit, "field 'et_background'", EditText.class);
  }

  @Override
  @CallSuper public void unbind() {
      Object[] objArr = new Object[0];
      ChangeQuickRedirect changeQuickRedirect = patchRedirect;
      if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "dd177409fcf7fbebee3c011f44144be0", 4611686018427387904L)) {
          PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "dd177409fcf7fbebee3c011f44144be0");
          return;
      }
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootCell = null;
    target.cellOptimize = null;
    target.cellBasic = null;
    target.cellDetail = null;
    target.cellSell = null;
    target.cellPro = null;
    target.mScroller = null;
    target.tvDelete = null;
    target.et_background = null;

    // Removing the listener stops its closure, which holds the activity, from keeping the activity
    // reachable through the view.
    deleteView.setOnClickListener(null);
    deleteView = null;

    this.target = null;
  }
}
