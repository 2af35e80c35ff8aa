/*
 * Extends the shared food-row binding for ListFoodAdapter.ListFoodViewHolder with three more
 * views: the advantage hint, its detail trigger and the promotion picture TextView. The parent
 * constructor binds the fields common to FoodViewHolder first, then this constructor adds the
 * three. unbind lets the parent clear its fields before nulling these.
 */
package com.sankuai.wme.wmproduct.food.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class ListFoodAdapter$ListFoodViewHolder_ViewBinding<T extends ListFoodAdapter.ListFoodViewHolder> extends FoodAdapter$FoodViewHolder_ViewBinding<T> {
    public static ChangeQuickRedirect quickRedirect;
    @UiThread
    public ListFoodAdapter$ListFoodViewHolder_ViewBinding(T target, View source) {
        // Java requires the parent constructor to run first, and it binds the fields shared with
        // FoodViewHolder before the three below.
        super(target, source);
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "34d0f9953a89e5cd3405275e54455743", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "34d0f9953a89e5cd3405275e54455743");
            return;
        }

        // findRequiredView only checks that the id exists, so these two stay plain Views. mPromPic
        // is also type-checked as a TextView.
        target.mFoodAdvantageHint = Utils.findRequiredView(source, R.id.main_food_advantage_hint, "field 'mFoodAdvantageHint'");
        target.mMainAdvantageViewDetail = Utils.findRequiredView(source, R.id.main_advantage_view_detail, "field 'mMainAdvantageViewDetail'");
        target.mPromPic = Utils.findRequiredViewAsType(source, R.id.btn_prom_pic, "field 'mPromPic'", TextView.class);
    }

    @Override
    public void unbind() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "af5fcdb490f912614a9b8cf68f3fe0bb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "af5fcdb490f912614a9b8cf68f3fe0bb");
            return;
        }
        // The holder is captured into a local before super.unbind, so the three fields below can
        // still be cleared whatever the parent does with this.target.
        ListFoodAdapter.ListFoodViewHolder target = (ListFoodAdapter.ListFoodViewHolder) this.target;

        super.unbind();

        target.mFoodAdvantageHint = null;
        target.mMainAdvantageViewDetail = null;
        target.mPromPic = null;
    }
}
