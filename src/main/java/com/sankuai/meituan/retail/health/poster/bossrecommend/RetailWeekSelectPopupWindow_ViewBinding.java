/*
 * ButterKnife binding for the week popup: it finds the checked-days group and the cancel and done
 * views in the inflated layout, and sends their clicks to onClickCancel and onClickDone. unbind
 * clears the group field, removes both click listeners and drops the references, so the views no
 * longer point at the popup.
 */
package com.sankuai.meituan.retail.health.poster.bossrecommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailWeekSelectPopupWindow_ViewBinding implements Unbinder {

  public RetailWeekSelectPopupWindow target;

  /**
   * Kept so unbind can remove the click listener it set on this view.
   */
  public View cancelView;

  public View doneView;

  @UiThread
  public RetailWeekSelectPopupWindow_ViewBinding(final RetailWeekSelectPopupWindow target, View source) {
    this.target = target;

    View view;
    target.checkedGroup = Utils.findRequiredViewAsType(source, R.id.id_popup_week_select_checked_group, "field 'checkedGroup'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.popup_week_cancel, "method 'onClickCancel'");
    cancelView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onClickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.popup_week_done, "method 'onClickDone'");
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onClickDone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RetailWeekSelectPopupWindow target = this.target;
    // Unbinding works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkedGroup = null;

    // Removing the listeners drops the anonymous classes that hold the popup as target.
    cancelView.setOnClickListener(null);
    cancelView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
