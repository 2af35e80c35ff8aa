/*
 * ButterKnife binding for a ranked food row. It looks up the picture, number, name, praise, rank
 * and sales-count views, the rank container and a divider, and stores each on the view holder.
 * unbind nulls all eight fields and then target, so the holder keeps no view references, and a
 * second unbind throws IllegalStateException.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class CommentStatisticsFragment$RankFoodAdapter$RankFoodViewHolder_ViewBinding<T extends CommentStatisticsFragment.RankFoodAdapter.RankFoodViewHolder> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    protected T target;

    @UiThread
    public CommentStatisticsFragment$RankFoodAdapter$RankFoodViewHolder_ViewBinding(T t, View view) {
        Object[] objArr = new Object[]{t, view};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        // If a patch is registered for this constructor, accessDispatch handles the binding and
        // returns before target is set.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3145ea1c6f19c3138c3908a545fbe636", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3145ea1c6f19c3138c3908a545fbe636");
            return;
        }
        this.target = t;
        // Each lookup throws if its id is missing or the view is not of the stated class. The
        // first failing field stops the binding, so the fields after it stay unset while target is
        // already assigned.
        t.ivFoodPic = Utils.findRequiredViewAsType(view, R.id.iv_food_pic, "field 'ivFoodPic'", ImageView.class);
        t.tvFoodNo = Utils.findRequiredViewAsType(view, R.id.tv_food_no, "field 'tvFoodNo'", TextView.class);
        t.tvFoodName = Utils.findRequiredViewAsType(view, R.id.tv_food_name, "field 'tvFoodName'", TextView.class);
        t.tvPraise = Utils.findRequiredViewAsType(view, R.id.tv_praise, "field 'tvPraise'", TextView.class);
        t.tvRank = Utils.findRequiredViewAsType(view, R.id.tv_rank, "field 'tvRank'", TextView.class);
        t.tvSaleNum = Utils.findRequiredViewAsType(view, R.id.tv_sale_num, "field 'tvSaleNum'", TextView.class);
        t.llRankView = Utils.findRequiredViewAsType(view, R.id.ll_rank_view, "field 'llRankView'", LinearLayout.class);
        // divider is bound with findRequiredView, which does no class check, so any view type at
        // that id is accepted.
        t.divider = Utils.findRequiredView(view, R.id.divider, "field 'divider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "98f2553b58cfdf3064f4ee2b82323461", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "98f2553b58cfdf3064f4ee2b82323461");
            return;
        }
        T t = this.target;
        if (t == null) {
            // Reached on a repeat unbind, because target is set to null as the last step.
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.ivFoodPic = null;
        t.tvFoodNo = null;
        t.tvFoodName = null;
        t.tvPraise = null;
        t.tvRank = null;
        t.tvSaleNum = null;
        t.llRankView = null;
        t.divider = null;
        this.target = null;
    }
}
