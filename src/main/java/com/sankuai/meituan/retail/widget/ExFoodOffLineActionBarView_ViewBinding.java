/*
 * Looks up the three views of ExFoodOffLineActionBarView by id, writes them into its public fields
 * and clears them again on unbind. ButterKnife.bind(target, source) builds it through the (target,
 * source) constructor; the one-argument form passes the target as its own source. The target is
 * kept so unbind can null the same fields, and unbind may run only once.
 */
package com.sankuai.meituan.retail.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class ExFoodOffLineActionBarView_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Held between construction and unbind and null afterwards, which is how a second unbind is
   * detected.
   */
  private com.sankuai.meituan.retail.widget.ExFoodOffLineActionBarView target;

  @UiThread
  private ExFoodOffLineActionBarView_ViewBinding(
      com.sankuai.meituan.retail.widget.ExFoodOffLineActionBarView target) {
    // Searches the target's own view tree for the ids.
    this(target, target);
    if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "3f8477f6e8bc6b917e24ae8ccdc6a674", 6917529027641081856L, new Class[]{com.sankuai.meituan.retail.widget.ExFoodOffLineActionBarView.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "3f8477f6e8bc6b917e24ae8ccdc6a674", new Class[]{com.sankuai.meituan.retail.widget.ExFoodOffLineActionBarView.class}, Void.TYPE);
    }
  }

  @UiThread
  public ExFoodOffLineActionBarView_ViewBinding(
      com.sankuai.meituan.retail.widget.ExFoodOffLineActionBarView target, View source) {
    if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "92950928403a868641a8fe191c577e36", 6917529027641081856L, new Class[]{com.sankuai.meituan.retail.widget.ExFoodOffLineActionBarView.class, View.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "92950928403a868641a8fe191c577e36", new Class[]{com.sankuai.meituan.retail.widget.ExFoodOffLineActionBarView.class, View.class}, Void.TYPE);
    } else {
      // Stored first so unbind can reach the same target later.
      this.target = target;
      // findRequiredViewAsType throws IllegalStateException naming this field if the id is missing
      // from source or the view is not a TextView.
      target.txtActionbarTitle = Utils.findRequiredViewAsType(source, R.id.txt_actionbar_title,
          "field 'txtActionbarTitle'", TextView.class);
      target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'"
          , ImageView.class);
      target.flMyFeedback = Utils.findRequiredViewAsType(source, R.id.fl_my_feedback, "field "
          + "'flMyFeedback'", RelativeLayout.class);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    Exist.b(Exist.a() ? 1 : 0);
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1b4f52779f6284829aac69fef4aa8478", 4611686018427387904L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1b4f52779f6284829aac69fef4aa8478", new Class[0], Void.TYPE);
    }
    else {
      com.sankuai.meituan.retail.widget.ExFoodOffLineActionBarView target = this.target;
      // A second call finds target already null and fails here rather than clearing anything
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Cleared before the view fields, so this binding no longer refers to the view once unbind
      // returns.
      this.target = null;

      // Leaves the target holding none of the views this binding assigned.
      target.txtActionbarTitle = null;
      target.imgSearch = null;
      target.flMyFeedback = null;
    }
  }
}
