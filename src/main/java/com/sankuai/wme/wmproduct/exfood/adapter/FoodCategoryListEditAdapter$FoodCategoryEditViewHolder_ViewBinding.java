/*
 * Binds and releases the five views of a FoodCategoryEditViewHolder. The constructor looks up each
 * view in the item view by its id and stores it in the matching holder field. unbind sets those
 * fields and the stored target back to null. Binding must happen before the holder's fields are
 * read, and unbind may run only once per binding.
 */
package com.sankuai.wme.wmproduct.exfood.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodCategoryListEditAdapter$FoodCategoryEditViewHolder_ViewBinding<T extends FoodCategoryListEditAdapter.FoodCategoryEditViewHolder>
  implements Unbinder
{
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Holder whose fields were filled. It becomes null after unbind, which is how a second unbind is
   * detected.
   */
  protected T target;
  
  @UiThread
  public FoodCategoryListEditAdapter$FoodCategoryEditViewHolder_ViewBinding(T target, View view)
  {
    // If PatchProxy reports a redirect for this constructor, the call is dispatched there and no
    // views are bound here.
    if (PatchProxy.isSupport(new Object[] { target, view }, this, changeQuickRedirect, false, "49f864fa4bc2ea57951d39fe3f827d9d", 6917529027641081856L))
    {
      PatchProxy.accessDispatch(new Object[] { target, view }, this, changeQuickRedirect, false, "49f864fa4bc2ea57951d39fe3f827d9d");
      return;
    }
    this.target = target;
    // findRequiredViewAsType fails if the id is missing from the layout or the view has another
    // type; the quoted field name identifies the field in that failure.
    target.imgFoodCategoryDelete = Utils.findRequiredViewAsType(view, R.id.img_food_category_delete, "field 'imgFoodCategoryDelete'", ImageView.class);
    target.tvFoodCategoryEditName = Utils.findRequiredViewAsType(view, R.id.tv_food_category_edit_name, "field 'tvFoodCategoryEditName'", TextView.class);
    target.imgCategoryDrag = Utils.findRequiredViewAsType(view, R.id.img_food_category_edit_drag, "field 'imgCategoryDrag'", ImageView.class);
    target.imgCategorySettop = Utils.findRequiredViewAsType(view, R.id.img_food_category_edit_settop, "field 'imgCategorySettop'", ImageView.class);
    target.tvSpucount = Utils.findRequiredViewAsType(view, R.id.tv_product_spu_count, "field 'tvSpucount'", TextView.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b42f9b9e9fe9e6642f4287e8b9a99bac", 4611686018427387904L))
    {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b42f9b9e9fe9e6642f4287e8b9a99bac");
      return;
    }
    T holder = this.target;
    // A second unbind, or an unbind after a redirected constructor that never set target, throws
    // here instead of silently doing nothing.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    holder.imgFoodCategoryDelete = null;
    holder.tvFoodCategoryEditName = null;
    holder.imgCategoryDrag = null;
    holder.imgCategorySettop = null;
    holder.tvSpucount = null;
    // Dropping the reference lets the holder be collected and marks this binding as cleared.
    this.target = null;
  }
}
