/*
 * Binds the selection controller's fields to views found under a source view and routes clicks on
 * three of them to controller methods. The constructor looks up each view by id and assigns it to
 * the matching controller field. The description, confirm and list-background views get click
 * handlers that call onSelectedGoodsDescClicked, confirmGoods and onListBgClicked. unbind nulls
 * every field and detaches those handlers, and may be called only once.
 */
package com.sankuai.meituan.retail.poster.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.poster.widget.RetailEmptyCategoryView;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;

public class RetailSelectGoodsViewController_ViewBinding implements Unbinder {
  static {
    Paladin.record(-1866347352005076547L);
  }

  /**
   * Null after unbind; unbind uses this to detect a second call.
   */
  public RetailSelectGoodsViewController target;

  /**
   * These three views are kept only so unbind can remove their click listeners.
   */
  public View selectedGoodsDescView;
  public View selectedGoodsConfirmView;
  public View selectedGoodsListBgView;

  @UiThread
  public RetailSelectGoodsViewController_ViewBinding(final RetailSelectGoodsViewController target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is of another type; the quoted text names the field
    // in that error message.
    target.mListGoodsCategory = Utils.findRequiredViewAsType(source, R.id.list_goods_category, "field 'mListGoodsCategory'", EmptyRecyclerView.class);
    target.mTxtFoodcategoryName = Utils.findRequiredViewAsType(source, R.id.txt_foodcategory_name, "field 'mTxtFoodcategoryName'", TextView.class);
    target.mListGoods = Utils.findRequiredViewAsType(source, R.id.list_goods, "field 'mListGoods'", EmptyRecyclerView.class);
    // One lookup serves both the field and the click handler, so the view is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.selected_goods_desc, "field 'mSelectedGoodsDesc' and method 'onSelectedGoodsDescClicked'");
    target.mSelectedGoodsDesc = Utils.castView(view, R.id.selected_goods_desc, "field 'mSelectedGoodsDesc'", TextView.class);
    selectedGoodsDescView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap triggers the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectedGoodsDescClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.selected_goods_confirm, "field 'mSelectedGoodsConfirm' and method 'confirmGoods'");
    target.mSelectedGoodsConfirm = Utils.castView(view, R.id.selected_goods_confirm, "field 'mSelectedGoodsConfirm'", Button.class);
    selectedGoodsConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirmGoods();
      }
    });
    target.mEmptyCategoryView = Utils.findRequiredViewAsType(source, R.id.goods_category_empty, "field 'mEmptyCategoryView'", RetailEmptyCategoryView.class);
    target.mGoodsEmpty = Utils.findRequiredViewAsType(source, R.id.goods_empty, "field 'mGoodsEmpty'", EmptyView.class);
    target.mSelectedGoodsList = Utils.findRequiredViewAsType(source, R.id.selected_goods_list, "field 'mSelectedGoodsList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.selected_goods_list_bg, "field 'mSelectedGoodsBg' and method 'onListBgClicked'");
    // Stored without a cast because the field is a plain View.
    target.mSelectedGoodsBg = view;
    selectedGoodsListBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onListBgClicked();
      }
    });
    // The same container id the activity later adds the sort fragment into.
    target.mBossSelectContainer = Utils.findRequiredView(source, R.id.boss_select_container, "field 'mBossSelectContainer'");
    target.mPullToRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_goods, "field 'mPullToRefreshView'", PullToRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RetailSelectGoodsViewController target = this.target;
    // A second unbind fails rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind call hits the check above.
    this.target = null;

    target.mListGoodsCategory = null;
    target.mTxtFoodcategoryName = null;
    target.mListGoods = null;
    target.mSelectedGoodsDesc = null;
    target.mSelectedGoodsConfirm = null;
    target.mEmptyCategoryView = null;
    target.mGoodsEmpty = null;
    target.mSelectedGoodsList = null;
    target.mSelectedGoodsBg = null;
    target.mBossSelectContainer = null;
    target.mPullToRefreshView = null;

    // Removing listeners stops the views from keeping the controller reachable through the click
    // closures.
    selectedGoodsDescView.setOnClickListener(null);
    selectedGoodsDescView = null;
    selectedGoodsConfirmView.setOnClickListener(null);
    selectedGoodsConfirmView = null;
    selectedGoodsListBgView.setOnClickListener(null);
    selectedGoodsListBgView = null;
  }
}
