/*
 * Binds and unbinds the annotated view fields of CompleteViewHolder. The constructor looks up each
 * id under the source view and assigns the result to the matching field on the target, casting it
 * to that field's type. unbind clears the same fields and drops the reference to the target. The
 * binding holds the target from construction until unbind, which may run only once because a
 * second call throws. tvCancel is not touched here, since it has no annotation and the holder sets
 * it itself.
 */
package com.sankuai.meituan.retail.view.vh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Barrier;
import android.support.constraint.Group;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.view.widget.GoodsAttrPriceView;
import com.sankuai.meituan.retail.view.widget.GoodsAttrStockView;
import com.sankuai.meituan.retail.view.widget.GoodsAttrWeightView;

public class CompleteViewHolder_ViewBinding implements Unbinder {
    /**
     * The bound holder; it becomes null once unbind has run, which is how a repeated unbind is
     * detected.
     */
    public CompleteViewHolder target;

    /**
     * Must run on the UI thread because it reads the view tree. Each Utils lookup throws
     * IllegalStateException naming the field from its description string, such as "field
     * 'tv_group'", when the id is absent or has the wrong type. A layout lacking any of these 31
     * views therefore fails here rather than at first use.
     */
    @UiThread
    public CompleteViewHolder_ViewBinding(CompleteViewHolder target, View source) {
        this.target = target;

        target.tv_group = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tv_group'", TextView.class);
        target.llBasicInfo = Utils.findRequiredViewAsType(source, R.id.ll_basic_info, "field 'llBasicInfo'", LinearLayout.class);
        target.ivGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic, "field 'ivGoodsPic'", ImageView.class);
        target.tvItemSpTag = Utils.findRequiredViewAsType(source, R.id.tv_item_sp_tag, "field 'tvItemSpTag'", TextView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.ivEditName = Utils.findRequiredViewAsType(source, R.id.iv_edit_name, "field 'ivEditName'", ImageView.class);
        target.ivDeleteItem = Utils.findRequiredViewAsType(source, R.id.iv_delete_item, "field 'ivDeleteItem'", ImageView.class);
        target.tvBasicWeight = Utils.findRequiredViewAsType(source, R.id.tv_basic_weight, "field 'tvBasicWeight'", TextView.class);
        target.tvBasicSpec = Utils.findRequiredViewAsType(source, R.id.tv_basic_spec, "field 'tvBasicSpec'", TextView.class);
        target.tvBasicUpc = Utils.findRequiredViewAsType(source, R.id.tv_basic_upc, "field 'tvBasicUpc'", TextView.class);
        // This field and clShopCategory and vDividerAboveSpec are declared as plain View, so
        // findRequiredView is used with no cast.
        target.vDividerAboveShopCategory = Utils.findRequiredView(source, R.id.v_divider_above_shop_category, "field 'vDividerAboveShopCategory'");
        target.tvShopCategoryLabel = Utils.findRequiredViewAsType(source, R.id.tv_shop_category_label, "field 'tvShopCategoryLabel'", TextView.class);
        target.ivShopCategoryStar = Utils.findRequiredViewAsType(source, R.id.iv_shop_category_star, "field 'ivShopCategoryStar'", ImageView.class);
        target.tvShopCategoryContent = Utils.findRequiredViewAsType(source, R.id.tv_shop_category_content, "field 'tvShopCategoryContent'", TextView.class);
        target.ivShopCategoryRight = Utils.findRequiredViewAsType(source, R.id.iv_shop_category_right, "field 'ivShopCategoryRight'", ImageView.class);
        target.clShopCategory = Utils.findRequiredView(source, R.id.cl_shop_category, "field 'clShopCategory'");
        target.tvShopCategorySuggestTips = Utils.findRequiredViewAsType(source, R.id.tv_shop_category_suggest_tips, "field 'tvShopCategorySuggestTips'", TextView.class);
        target.gShopCategory = Utils.findRequiredViewAsType(source, R.id.g_shop_category, "field 'gShopCategory'", Group.class);
        target.vDividerAboveSpec = Utils.findRequiredView(source, R.id.v_divider_above_spec, "field 'vDividerAboveSpec'");
        target.tvSpecLabel = Utils.findRequiredViewAsType(source, R.id.tv_spec_label, "field 'tvSpecLabel'", TextView.class);
        target.ivSpecStar = Utils.findRequiredViewAsType(source, R.id.iv_spec_star, "field 'ivSpecStar'", ImageView.class);
        target.tvSpecContent = Utils.findRequiredViewAsType(source, R.id.tv_spec_content, "field 'tvSpecContent'", TextView.class);
        target.ivSpecRight = Utils.findRequiredViewAsType(source, R.id.iv_spec_right, "field 'ivSpecRight'", ImageView.class);
        target.llSpec = Utils.findRequiredViewAsType(source, R.id.ll_spec, "field 'llSpec'", LinearLayout.class);
        target.gSpec = Utils.findRequiredViewAsType(source, R.id.g_spec, "field 'gSpec'", Group.class);
        // The attribute widgets are required too, so right after binding they are never null; the
        // holder's null checks only matter once unbind has cleared them.
        target.priceView = Utils.findRequiredViewAsType(source, R.id.gav_price, "field 'priceView'", GoodsAttrPriceView.class);
        target.stockView = Utils.findRequiredViewAsType(source, R.id.gav_stock, "field 'stockView'", GoodsAttrStockView.class);
        target.weigtView = Utils.findRequiredViewAsType(source, R.id.gav_weight, "field 'weigtView'", GoodsAttrWeightView.class);
        target.llMultiSpec = Utils.findRequiredViewAsType(source, R.id.ll_multi_spec, "field 'llMultiSpec'", LinearLayout.class);
        target.bSpecDetail = Utils.findRequiredViewAsType(source, R.id.b_spec_detail, "field 'bSpecDetail'", Barrier.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target into a local lets this.target be cleared before the holder's fields are
        // nulled; a second call then finds null and throws.
        CompleteViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the holder's references to these views so they can be collected
        // even while the holder itself is still reachable; tvCancel keeps its view because it is
        // not bound here.
        target.tv_group = null;
        target.llBasicInfo = null;
        target.ivGoodsPic = null;
        target.tvItemSpTag = null;
        target.tvGoodsName = null;
        target.ivEditName = null;
        target.ivDeleteItem = null;
        target.tvBasicWeight = null;
        target.tvBasicSpec = null;
        target.tvBasicUpc = null;
        target.vDividerAboveShopCategory = null;
        target.tvShopCategoryLabel = null;
        target.ivShopCategoryStar = null;
        target.tvShopCategoryContent = null;
        target.ivShopCategoryRight = null;
        target.clShopCategory = null;
        target.tvShopCategorySuggestTips = null;
        target.gShopCategory = null;
        target.vDividerAboveSpec = null;
        target.tvSpecLabel = null;
        target.ivSpecStar = null;
        target.tvSpecContent = null;
        target.ivSpecRight = null;
        target.llSpec = null;
        target.gSpec = null;
        target.priceView = null;
        target.stockView = null;
        target.weigtView = null;
        target.llMultiSpec = null;
        target.bSpecDetail = null;
        target.tvSubmit = null;
    }
}
