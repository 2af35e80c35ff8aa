/*
 * Binds the six views of a retail search result row to the matching public fields of
 * RetailSearchResultAdapter.ViewHolder, and clears them again. inject looks up each view by
 * resource id through the supplied ButterKnife.Finder, casts it to ImageView or TextView, and
 * stores it in the holder. reset sets the same six fields back to null. Each method, and the
 * constructor, first asks PatchProxy whether the call is redirected through changeQuickRedirect;
 * if so, the call goes to accessDispatch and the method's own body does not run.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class RetailSearchResultAdapter$ViewHolder$$ViewInjector {
    /**
     * Shared static hook passed to every PatchProxy check in this class; its value decides whether
     * calls here are redirected.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public RetailSearchResultAdapter$ViewHolder$$ViewInjector() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7251aeb553b64e5b8d28b00de8d23850", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7251aeb553b64e5b8d28b00de8d23850", new Class[0], Void.TYPE);
        }
    }

    /**
     * obj is the root view the finder searches. The return after accessDispatch stops the fields
     * from being assigned a second time by the code below.
     */
    public static void inject(ButterKnife.Finder finder, RetailSearchResultAdapter.ViewHolder viewHolder, Object obj) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{finder, viewHolder, obj}, null, changeQuickRedirect, true, "84a9bbc10dbc9e52ebd7a558b858d1c8", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, RetailSearchResultAdapter.ViewHolder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, viewHolder, obj}, null, changeQuickRedirect, true, "84a9bbc10dbc9e52ebd7a558b858d1c8", new Class[]{ButterKnife.Finder.class, RetailSearchResultAdapter.ViewHolder.class, Object.class}, Void.TYPE);
            return;
        }
        // findRequiredView fails with the quoted field description when the layout lacks the id,
        // so a row layout missing any of these six views fails when the holder is created rather
        // than when a row is bound.
        viewHolder.mIvRetailFood = (ImageView) finder.findRequiredView(obj, R.id.iv_retail_food, "field 'mIvRetailFood'");
        viewHolder.mTvRetailFoodName = (TextView) finder.findRequiredView(obj, R.id.tv_retail_food_name, "field 'mTvRetailFoodName'");
        viewHolder.mTvRetailFoodCategory = (TextView) finder.findRequiredView(obj, R.id.tv_retail_food_category, "field 'mTvRetailFoodCategory'");
        viewHolder.mRetailFoodSpec = (TextView) finder.findRequiredView(obj, R.id.tv_retail_food_spec, "field 'mRetailFoodSpec'");
        viewHolder.mRetailFoodWeight = (TextView) finder.findRequiredView(obj, R.id.tv_retail_food_weight, "field 'mRetailFoodWeight'");
        viewHolder.mRetailFoodUnit = (TextView) finder.findRequiredView(obj, R.id.tv_retail_food_unit, "field 'mRetailFoodUnit'");
    }

    /**
     * Must stay in step with inject field for field, so that the holder keeps no reference to any
     * view that inject assigned.
     */
    public static void reset(RetailSearchResultAdapter.ViewHolder viewHolder) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{viewHolder}, null, changeQuickRedirect, true, "ca29faf5cccec873e7ad8c212dd200cf", 4611686018427387904L, new Class[]{RetailSearchResultAdapter.ViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder}, null, changeQuickRedirect, true, "ca29faf5cccec873e7ad8c212dd200cf", new Class[]{RetailSearchResultAdapter.ViewHolder.class}, Void.TYPE);
            return;
        }
        viewHolder.mIvRetailFood = null;
        viewHolder.mTvRetailFoodName = null;
        viewHolder.mTvRetailFoodCategory = null;
        viewHolder.mRetailFoodSpec = null;
        viewHolder.mRetailFoodWeight = null;
        viewHolder.mRetailFoodUnit = null;
    }
}
