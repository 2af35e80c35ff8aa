/*
 * Fills the single content TextView of a recommended-category row holder from its inflated view,
 * and clears it again on unbind. ButterKnife.bind in the adapter's holder builds this object, and
 * unbind may be called only once per binding.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodLabelCategoryRecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect patchRedirect;
  private FoodLabelCategoryRecommendAdapter.ViewHolder target;

  /**
   * findRequiredViewAsType throws when the row layout has no R.id.content view or that view is not
   * a TextView, so such a mismatch surfaces as soon as the holder is created.
   */
  @UiThread
  public FoodLabelCategoryRecommendAdapter$ViewHolder_ViewBinding(FoodLabelCategoryRecommendAdapter.ViewHolder target, View source) {
    if(PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "2639bd23fb252864d8c2d1cfd60aa90e", 6917529027641081856L, new Class[]{FoodLabelCategoryRecommendAdapter.ViewHolder.class, View.class}, Void.TYPE)){
        PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "2639bd23fb252864d8c2d1cfd60aa90e", new Class[]{FoodLabelCategoryRecommendAdapter.ViewHolder.class, View.class}, Void.TYPE);
    }else {
        this.target = target;

        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    }
  }

  /**
   * Throws IllegalStateException if already unbound; otherwise it forgets the holder and nulls its
   * content field.
   */
  @Override
  @CallSuper
  public void unbind() {
      if(PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e32725779c20c0fd6b00c3218250ea59", 4611686018427387904L, new Class[0], Void.TYPE)){
          PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e32725779c20c0fd6b00c3218250ea59", new Class[0], Void.TYPE);
      }else {
          FoodLabelCategoryRecommendAdapter.ViewHolder target = this.target;
          if (target == null) throw new IllegalStateException("Bindings already cleared.");
          this.target = null;

          target.content = null;
      }
  }
}
