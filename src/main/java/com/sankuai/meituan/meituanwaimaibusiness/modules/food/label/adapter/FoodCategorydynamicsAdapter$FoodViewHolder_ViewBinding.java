/*
 * Connects the views of one category row holder to its fields, and later disconnects them. The
 * constructor looks up three required views in the row's root view and stores them on the holder.
 * unbind clears those fields and forgets the holder, so each binding can be unbound only once.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodCategorydynamicsAdapter$FoodViewHolder_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect patchRedirect;
  private FoodCategorydynamicsAdapter.FoodViewHolder target;

  /**
   * Each lookup throws if the layout has no view with that id or the view has a different type, so
   * a layout change that drops or retypes one of these views fails here, at bind time.
   */
  @UiThread
  public FoodCategorydynamicsAdapter$FoodViewHolder_ViewBinding(FoodCategorydynamicsAdapter.FoodViewHolder target, View source) {
    if(PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "57e235bb338e73238e0a89014a61bd11", 6917529027641081856L, new Class[]{FoodCategorydynamicsAdapter.FoodViewHolder.class, View.class}, Void.TYPE)){
        PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "57e235bb338e73238e0a89014a61bd11", new Class[]{FoodCategorydynamicsAdapter.FoodViewHolder.class, View.class}, Void.TYPE);
    }else {
        this.target = target;

        target.mTvFoodCategory = Utils.findRequiredViewAsType(source, R.id.tv_food_category, "field 'mTvFoodCategory'", TextView.class);
        target.mViewSelectFlag = Utils.findRequiredViewAsType(source, R.id.view_select_flag, "field 'mViewSelectFlag'", ImageView.class);
        target.mCategoryLayout = Utils.findRequiredViewAsType(source, R.id.category_layout, "field 'mCategoryLayout'", FrameLayout.class);
    }
  }

  /**
   * A second call finds target null and throws IllegalStateException; clearing the fields lets the
   * holder drop its references to the row views.
   */
  @Override
  @CallSuper
  public void unbind() {
      if(PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1e5f10d5da8b281f7e293387df3eb096", 4611686018427387904L, new Class[0], Void.TYPE)){
          PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1e5f10d5da8b281f7e293387df3eb096", new Class[0], Void.TYPE);
      }else {
          FoodCategorydynamicsAdapter.FoodViewHolder target = this.target;
          if (target == null) throw new IllegalStateException("Bindings already cleared.");
          this.target = null;

          target.mTvFoodCategory = null;
          target.mViewSelectFlag = null;
          target.mCategoryLayout = null;
      }
  }
}
