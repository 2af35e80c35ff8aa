/*
 * Binds the views of a RightRuleDialog. The constructor fills the list, header, progress and
 * bottom-button fields from the source view and makes the view with id dialog_i_see_tv forward its
 * clicks to onClickISee. unbind clears those fields and that listener. It must follow construction
 * and may run only once; a second call throws.
 */
package com.sankuai.wme.im.right;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RightRuleDialog_ViewBinding<T extends RightRuleDialog> implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  public T target;

  static {
    Paladin.record(3271933275988437108L);
  }

  /**
   * Kept only so unbind can remove the click listener; the dialog has no field for this view.
   */
  public View iSeeView;

  /**
   * 构造方法
   *
   * @param target 目标
   * @param source 构造需要的参数
   */
  @UiThread
  public RightRuleDialog_ViewBinding(final T target, View source) {
    Object[] objArr = {target, source};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6b0ae5f349b670e996266fbde474d5dc", 6917529027641081856L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6b0ae5f349b670e996266fbde474d5dc");
      return;
    }
    this.target = target;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.dialog_right_content_lv, "field 'mListView'", ListView.class);
    // mTitleView is bound as a plain View with no cast, so any view type with this id is accepted.
    target.mTitleView = Utils.findRequiredView(source, R.id.dialog_right_header_view, "field 'mTitleView'");
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.dialog_right_progressbar_rl, "field 'mProgressView'", RelativeLayout.class);
    target.mIseeView = Utils.findRequiredViewAsType(source, R.id.dialog_right_bottom_button_rl, "field 'mIseeView'", RelativeLayout.class);
    // This view is looked up only for its click; unlike the lookups above, it is not stored on the
    // dialog.
    View view = Utils.findRequiredView(source, R.id.dialog_i_see_tv, "method 'onClickISee'");
    this.iSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public final void doClick(View arg0) {
        // The clicked view is passed on as the argument, and the debouncing listener drops a click
        // that arrives while an earlier one is still being handled.
        target.onClickISee(arg0);
      }
    });
  }

  /**
   * 解绑定
   */
  @Override
  @CallSuper
  public void unbind() {
    Object[] objArr = new Object[0];
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ea8207d10a033c41ce91b62eac84bade", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ea8207d10a033c41ce91b62eac84bade");
      return;
    }
    T t = this.target;
    if (t == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    t.mListView = null;
    t.mTitleView = null;
    t.mProgressView = null;
    t.mIseeView = null;
    // The listener captures the dialog, so detaching it before the fields are nulled ends the
    // view's reference to the dialog.
    this.iSeeView.setOnClickListener(null);
    this.iSeeView = null;
    this.target = null;
  }
}
