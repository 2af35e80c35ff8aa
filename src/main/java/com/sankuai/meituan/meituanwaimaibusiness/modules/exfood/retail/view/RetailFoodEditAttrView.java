/*
 * Shows a product's attribute section. The two-argument constructor inflates the section layout
 * into this view and binds its views, and setSpuVo keeps the product. refreshAttrs or showAttrs
 * pushes an attribute list into the embedded RetailFoodAttributeShowView, and a tap on the edit
 * label opens the attribute editor for the stored product through FoodUtil. refreshAttrs needs
 * setSpuVo to have run first.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.FoodUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductSpuAttrVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductSpuVo;

import java.util.List;

import pnf.this_.object.does.not.Exist;

public class RetailFoodEditAttrView extends LinearLayout {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Obtained by casting the constructor's context, so this view must be created with an Activity
     * context or construction throws ClassCastException.
     */
    private Activity activity;
    @InjectView(R.id.ll_emputy_attr)
    public LinearLayout llEmputyAttr;
    @InjectView(R.id.ll_attr_view)
    public RetailFoodAttributeShowView mLlAttrView;
    /**
     * Null until setSpuVo runs; refreshAttrs reads its attribute list and onClickAttr passes it
     * on.
     */
    private WmProductSpuVo spuVo;
    @InjectView(R.id.tv_edit_attr)
    public TextView tvEditAttr;

    public RetailFoodEditAttrView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "2d8bc6e85610f887c52523c02f7df997", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "2d8bc6e85610f887c52523c02f7df997", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Only the activity is set here. The layout and bound fields come from the two-argument
        // constructor, which showAttrs and refreshAttrs rely on.
        this.activity = (Activity) context;
    }

    public RetailFoodEditAttrView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, patchRedirect, false, "fa89fafd0e82e68e293ee6b5aede9616", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "fa89fafd0e82e68e293ee6b5aede9616", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        // Inflating with this as the parent attaches the layout's contents directly under this
        // LinearLayout and returns this view, which inject then binds.
        View view = LayoutInflater.from(context).inflate(R.layout.retail_view_edit_food_attr, this);
        this.activity = (Activity) context;
        ButterKnife.inject(this, view);
    }

    /**
     * Returns this so calls can be chained, as in setSpuVo(spu).refreshAttrs().
     */
    public final RetailFoodEditAttrView setSpuVo(WmProductSpuVo spuVo) {
        this.spuVo = spuVo;
        return this;
    }

    public final void refreshAttrs() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e6eea8511bb646787efc1093410c7651", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e6eea8511bb646787efc1093410c7651", new Class[0], Void.TYPE);
        } else {
            // Passes the product's own list, so deleting a row in the list view also removes it
            // from spuVo.wmProductSpuAttrVos.
            showAttrs(this.spuVo.wmProductSpuAttrVos);
        }
    }

    public final void showAttrs(List<WmProductSpuAttrVo> wmProductSpuAttrVos) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{wmProductSpuAttrVos}, this, patchRedirect, false, "a63fb0205c7427879f4cfba95af92580", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{wmProductSpuAttrVos}, this, patchRedirect, false, "a63fb0205c7427879f4cfba95af92580", new Class[]{List.class}, Void.TYPE);
        } else {
            // A null list is allowed and leaves the rows empty.
            this.mLlAttrView.setData(wmProductSpuAttrVos);
        }
    }

    @OnClick({2131691417})
    public void onClickAttr() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "cef2bd906ec24b7ce94e43bde24e5c4c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "cef2bd906ec24b7ce94e43bde24e5c4c", new Class[0], Void.TYPE);
        } else {
            // Opens the editor with the activity and the stored product. Rows here are redrawn
            // only through refreshAttrs or showAttrs.
            FoodUtil.intentToAttrEditActivity(this.activity, this.spuVo);
        }
    }
}
