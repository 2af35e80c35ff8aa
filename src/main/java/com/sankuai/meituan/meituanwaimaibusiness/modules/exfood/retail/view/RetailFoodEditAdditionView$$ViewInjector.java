/*
 * Copies the widgets of an inflated layout into the @InjectView fields of
 * RetailFoodEditAdditionView, wires the sale-time tap, and can later clear those fields again.
 * ButterKnife.inject(this, view) in the view's two-argument constructor reaches inject here,
 * passing a Finder and the inflated view as obj. reset undoes exactly the assignments inject
 * makes. Each lookup goes through finder.findRequiredView, so a layout without one of these ids
 * stops binding with an error that quotes the field names given as the last argument. The
 * constructor and both static methods first ask PatchProxy whether a redirect is installed; when
 * it is, they hand the call to accessDispatch and skip their normal body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

/**
 * Carries no instance state. All the work happens in the two static methods, which ButterKnife
 * finds by the view class name plus the $$ViewInjector suffix.
 */
public class RetailFoodEditAdditionView$$ViewInjector {
    /**
     * Shared redirect target handed to every PatchProxy.isSupport check in this class, including
     * the one in the sale-time click listener's own class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Does nothing beyond the PatchProxy check, because there are no instance fields to set up.
     */
    public RetailFoodEditAdditionView$$ViewInjector() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8cb9fa2ba82f2c21fb7bbd96aa99d6d1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8cb9fa2ba82f2c21fb7bbd96aa99d6d1", new Class[0], Void.TYPE);
        }
    }

    /**
     * obj is the root the finder searches, here the view inflated from
     * retail_view_edit_food_addition; retailFoodEditAdditionView is the target whose fields are
     * assigned. Every lookup is cast straight to the field's widget type, so a layout element of
     * another type fails with a ClassCastException at that line. A required id that cannot be
     * found ends the method at that lookup, so any fields after it are never assigned.
     */
    public static void inject(ButterKnife.Finder finder, RetailFoodEditAdditionView retailFoodEditAdditionView, Object obj) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // When PatchProxy reports a redirect, accessDispatch takes over the whole binding and none
        // of the assignments below run.
        if (PatchProxy.isSupport(new Object[]{finder, retailFoodEditAdditionView, obj}, null, changeQuickRedirect, true, "03c7e42ccab23437fb9e5bca5eab25e1", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, RetailFoodEditAdditionView.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, retailFoodEditAdditionView, obj}, null, changeQuickRedirect, true, "03c7e42ccab23437fb9e5bca5eab25e1", new Class[]{ButterKnife.Finder.class, RetailFoodEditAdditionView.class, Object.class}, Void.TYPE);
            return;
        }
        // The string argument only feeds the error message raised when the id is absent; it has no
        // effect on which view is bound.
        retailFoodEditAdditionView.tvFoodCharacter = (TextView) finder.findRequiredView(obj, R.id.tv_food_character, "field 'tvFoodCharacter'");
        retailFoodEditAdditionView.mLlSellTime = (LinearLayout) finder.findRequiredView(obj, R.id.ll_sell_time, "field 'mLlSellTime'");
        // One lookup serves two fields. mSaleDays and tvSaleDays both receive the same TextView,
        // so text set through either name appears in that one widget.
        View findRequiredView = finder.findRequiredView(obj, R.id.tv_sale_days, "field 'mSaleDays' and field 'tvSaleDays'");
        retailFoodEditAdditionView.mSaleDays = (TextView) findRequiredView;
        retailFoodEditAdditionView.tvSaleDays = (TextView) findRequiredView;
        retailFoodEditAdditionView.mMaxSignHint = (TextView) finder.findRequiredView(obj, R.id.maxSignHint, "field 'mMaxSignHint'");
        retailFoodEditAdditionView.mTvLabelPackage = (TextView) finder.findRequiredView(obj, R.id.tv_label_package, "field 'mTvLabelPackage'");
        retailFoodEditAdditionView.mTvLabelSign = (TextView) finder.findRequiredView(obj, R.id.tv_label_sign, "field 'mTvLabelSign'");
        retailFoodEditAdditionView.mEdSubAttr = (EditText) finder.findRequiredView(obj, R.id.ed_sub_attr, "field 'mEdSubAttr'");
        retailFoodEditAdditionView.mLlSubAttr = (LinearLayout) finder.findRequiredView(obj, R.id.ll_sub_attr, "field 'mLlSubAttr'");
        retailFoodEditAdditionView.mEdFoodMiniCount = (EditText) finder.findRequiredView(obj, R.id.ed_food_mini_count, "field 'mEdFoodMiniCount'");
        retailFoodEditAdditionView.tvSalePartTime = (TextView) finder.findRequiredView(obj, R.id.tv_sale_part_time, "field 'tvSalePartTime'");
        retailFoodEditAdditionView.llFoodEditAddtion = (LinearLayout) finder.findRequiredView(obj, R.id.ll_food_edit_addtion, "field 'llFoodEditAddtion'");
        retailFoodEditAdditionView.dividerFoodSaletime = (ImageView) finder.findRequiredView(obj, R.id.divider_food_saletime, "field 'dividerFoodSaletime'");
        retailFoodEditAdditionView.llSellDay = (LinearLayout) finder.findRequiredView(obj, R.id.ll_sell_day, "field 'llSellDay'");
        retailFoodEditAdditionView.llSellPartTime = (LinearLayout) finder.findRequiredView(obj, R.id.ll_sell_part_time, "field 'llSellPartTime'");
        // tv_tag_name backs both the tvSaleTimeDay field and a click handler, so the view is
        // looked up once and reused for both.
        View findRequiredView2 = finder.findRequiredView(obj, R.id.tv_tag_name, "field 'tvSaleTimeDay' and method 'onClickSaleTime'");
        retailFoodEditAdditionView.tvSaleTimeDay = (TextView) findRequiredView2;
        // The listener captures the target view rather than the finder, so taps still reach it
        // after inject has returned. It is the only listener this injector installs.
        findRequiredView2.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Exist.mark(Exist.isPresent() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "a0416129316b397fd15081ff726f94fd", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "a0416129316b397fd15081ff726f94fd", new Class[]{View.class}, Void.TYPE);
                } else {
                    // Forwards the tap to onClickSaleTime, which opens the sale-time editor only
                    // while the target still holds an activity.
                    retailFoodEditAdditionView.onClickSaleTime();
                }
            }
        });
        retailFoodEditAdditionView.mTvFoodCategoryEdit = (TextView) finder.findRequiredView(obj, R.id.tv_food_category_edit, "field 'mTvFoodCategoryEdit'");
        retailFoodEditAdditionView.mTvFoodCategory = (TextView) finder.findRequiredView(obj, R.id.tv_food_category, "field 'mTvFoodCategory'");
        retailFoodEditAdditionView.mIvFoodCategory = (ImageView) finder.findRequiredView(obj, R.id.iv_food_category, "field 'mIvFoodCategory'");
        retailFoodEditAdditionView.mEdPlaceOfOrigin = (EditText) finder.findRequiredView(obj, R.id.ed_place_of_origin, "field 'mEdPlaceOfOrigin'");
        retailFoodEditAdditionView.mTvPlaceOfOrigin = (TextView) finder.findRequiredView(obj, R.id.tv_place_of_origin, "field 'mTvPlaceOfOrigin'");
        retailFoodEditAdditionView.mEdFoodTaste = (EditText) finder.findRequiredView(obj, R.id.ed_food_taste, "field 'mEdFoodTaste'");
        retailFoodEditAdditionView.mLlRetailOriginPlaceCorrection = (LinearLayout) finder.findRequiredView(obj, R.id.ll_retail_origin_place_correction, "field 'mLlRetailOriginPlaceCorrection'");
        retailFoodEditAdditionView.mTvRetailOriginPlaceCorrection = (TextView) finder.findRequiredView(obj, R.id.tv_retail_origin_place_correction, "field 'mTvRetailOriginPlaceCorrection'");
        retailFoodEditAdditionView.mLlRetailClassifyCorrection = (LinearLayout) finder.findRequiredView(obj, R.id.ll_retail_classify_correction, "field 'mLlRetailClassifyCorrection'");
        retailFoodEditAdditionView.mTvRetailClassifyCorrection = (TextView) finder.findRequiredView(obj, R.id.tv_retail_classify_correction, "field 'mTvRetailClassifyCorrection'");
    }

    /**
     * Sets to null every field that inject assigned, so the view no longer references these child
     * widgets.
     */
    public static void reset(RetailFoodEditAdditionView retailFoodEditAdditionView) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{retailFoodEditAdditionView}, null, changeQuickRedirect, true, "9aab34587520edde7df66adfe04ec82f", 4611686018427387904L, new Class[]{RetailFoodEditAdditionView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{retailFoodEditAdditionView}, null, changeQuickRedirect, true, "9aab34587520edde7df66adfe04ec82f", new Class[]{RetailFoodEditAdditionView.class}, Void.TYPE);
            return;
        }
        // After this, any method of the view that reads these widgets, such as bindProduct or the
        // set* copiers, finds null fields until inject runs again.
        retailFoodEditAdditionView.tvFoodCharacter = null;
        retailFoodEditAdditionView.mLlSellTime = null;
        retailFoodEditAdditionView.mSaleDays = null;
        retailFoodEditAdditionView.tvSaleDays = null;
        retailFoodEditAdditionView.mMaxSignHint = null;
        retailFoodEditAdditionView.mTvLabelPackage = null;
        retailFoodEditAdditionView.mTvLabelSign = null;
        retailFoodEditAdditionView.mEdSubAttr = null;
        retailFoodEditAdditionView.mLlSubAttr = null;
        retailFoodEditAdditionView.mEdFoodMiniCount = null;
        retailFoodEditAdditionView.tvSalePartTime = null;
        retailFoodEditAdditionView.llFoodEditAddtion = null;
        retailFoodEditAdditionView.dividerFoodSaletime = null;
        retailFoodEditAdditionView.llSellDay = null;
        retailFoodEditAdditionView.llSellPartTime = null;
        retailFoodEditAdditionView.tvSaleTimeDay = null;
        retailFoodEditAdditionView.mTvFoodCategoryEdit = null;
        retailFoodEditAdditionView.mTvFoodCategory = null;
        retailFoodEditAdditionView.mIvFoodCategory = null;
        retailFoodEditAdditionView.mEdPlaceOfOrigin = null;
        retailFoodEditAdditionView.mTvPlaceOfOrigin = null;
        retailFoodEditAdditionView.mEdFoodTaste = null;
        retailFoodEditAdditionView.mLlRetailOriginPlaceCorrection = null;
        retailFoodEditAdditionView.mTvRetailOriginPlaceCorrection = null;
        retailFoodEditAdditionView.mLlRetailClassifyCorrection = null;
        retailFoodEditAdditionView.mTvRetailClassifyCorrection = null;
    }
}
