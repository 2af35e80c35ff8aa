/*
 * Binds the views of a RetailEditFoodAcitivty to its fields and click handlers. inject looks up
 * each id through the ButterKnife finder, casts the view to the field's declared type and stores
 * it on the activity. It also attaches listeners, so the upload image calls onClickUpload and both
 * tv_edit_tomats and tv_edit_multi_formats call onClickFomat. reset sets every field that inject
 * filled back to null. inject must run before the activity reads any of these fields, and each
 * static entry point first asks PatchProxy whether a patch should run instead.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.toolbox.NetworkImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.view.RetailFoodEditAdditionView;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.view.RetailFoodEditAttrView;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.view.RetailFoodForamtShowView;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.view.RetailFoodFormatView;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.view.FoodEditBottomView;

import pnf.this_.object.does.not.Exist;

public class RetailEditFoodAcitivty$$ViewInjector {
    /**
     * Patch hook shared by the static methods of this class. Each one passes it to
     * PatchProxy.isSupport and, when that returns true, dispatches through
     * PatchProxy.accessDispatch instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds no state and is used only through its static methods, so construction does nothing
     * beyond the patch check.
     */
    public RetailEditFoodAcitivty$$ViewInjector() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "476ec1fcde0818f32a79fda61c783150", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "476ec1fcde0818f32a79fda61c783150", new Class[0], Void.TYPE);
        }
    }

    /**
     * The activity is the target, and obj is the source that the finder searches for ids, passed
     * through unchanged. The listeners below capture the activity, which is why the parameter is
     * final. Every lookup is required: findRequiredView throws with the quoted field text in its
     * message when an id is absent, so the layout must contain all 33 ids, and a view of another
     * class fails at the cast.
     */
    public static void inject(ButterKnife.Finder finder, final RetailEditFoodAcitivty retailEditFoodAcitivty, Object obj) {
        Exist.b(Exist.a() ? 1 : 0);
        // When a patch is registered for inject, the patch does the whole binding and this method
        // returns without touching any field.
        if (PatchProxy.isSupport(new Object[]{finder, retailEditFoodAcitivty, obj}, null, changeQuickRedirect, true, "c7bd796003e5119db2dafbe4bdb03af8", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, RetailEditFoodAcitivty.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, retailEditFoodAcitivty, obj}, null, changeQuickRedirect, true, "c7bd796003e5119db2dafbe4bdb03af8", new Class[]{ButterKnife.Finder.class, RetailEditFoodAcitivty.class, Object.class}, Void.TYPE);
            return;
        }
        // Lookups run in this fixed order and stop at the first failure, so a missing id leaves
        // every field after it unassigned while the earlier ones stay set.
        retailEditFoodAcitivty.mEdTagName = (TextView) finder.findRequiredView(obj, R.id.ed_tag_name, "field 'mEdTagName'");
        retailEditFoodAcitivty.mTvRetailFoodTitle = (TextView) finder.findRequiredView(obj, R.id.tv_retail_food_title, "field 'mTvRetailFoodTitle'");
        retailEditFoodAcitivty.mTvFoodNameEdit = (TextView) finder.findRequiredView(obj, R.id.tv_food_name_edit, "field 'mTvFoodNameEdit'");
        retailEditFoodAcitivty.mTvFoodName = (TextView) finder.findRequiredView(obj, R.id.tv_food_name, "field 'mTvFoodName'");
        retailEditFoodAcitivty.mIvFoodName = (ImageView) finder.findRequiredView(obj, R.id.iv_food_name, "field 'mIvFoodName'");
        retailEditFoodAcitivty.mEdUpcCode = (EditText) finder.findRequiredView(obj, R.id.ed_upc_code, "field 'mEdUpcCode'");
        retailEditFoodAcitivty.mTvTipImg = (TextView) finder.findRequiredView(obj, R.id.tv_tip_img, "field 'mTvTipImg'");
        // The same view fills mImgUpload and also receives a click listener, so the description
        // string names both the field and the method for the error message.
        View findRequiredView = finder.findRequiredView(obj, R.id.img_upload, "field 'mImgUpload' and method 'onClickUpload'");
        retailEditFoodAcitivty.mImgUpload = (NetworkImageView) findRequiredView;
        // Each anonymous listener has its own static changeQuickRedirect, so a patch can replace
        // one click handler without affecting the others or inject itself.
        findRequiredView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "5ffde3afc218cd5600aa09a7fa3a4f13", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "5ffde3afc218cd5600aa09a7fa3a4f13", new Class[]{View.class}, Void.TYPE);
                } else {
                    // Runs only when no patch claims the click, and forwards to the activity
                    // captured from inject rather than acting on the clicked view.
                    retailEditFoodAcitivty.onClickUpload();
                }
            }
        });
        retailEditFoodAcitivty.mLlFormats = (LinearLayout) finder.findRequiredView(obj, R.id.ll_formats, "field 'mLlFormats'");
        retailEditFoodAcitivty.mFoodEditAttrView = (RetailFoodEditAttrView) finder.findRequiredView(obj, R.id.foodEditAttrView, "field 'mFoodEditAttrView'");
        retailEditFoodAcitivty.mFoodEditAdditionAttrView = (RetailFoodEditAdditionView) finder.findRequiredView(obj, R.id.foodEditAdditonView, "field 'mFoodEditAdditionAttrView'");
        retailEditFoodAcitivty.mScroller = (ScrollView) finder.findRequiredView(obj, R.id.scroller, "field 'mScroller'");
        // This view and tv_edit_multi_formats below both route to onClickFomat, which takes no
        // arguments, so the handler gets no hint of which one was tapped.
        View findRequiredView2 = finder.findRequiredView(obj, R.id.tv_edit_tomats, "field 'mTvEditTomats' and method 'onClickFomat'");
        retailEditFoodAcitivty.mTvEditTomats = (TextView) findRequiredView2;
        findRequiredView2.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "fd2c194fa7c105bbdb1620ad2eb957eb", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "fd2c194fa7c105bbdb1620ad2eb957eb", new Class[]{View.class}, Void.TYPE);
                } else {
                    retailEditFoodAcitivty.onClickFomat();
                }
            }
        });
        retailEditFoodAcitivty.mLlMultiFomats = (LinearLayout) finder.findRequiredView(obj, R.id.ll_multi_fomats, "field 'mLlMultiFomats'");
        retailEditFoodAcitivty.mLlFoodFormatView = (RetailFoodFormatView) finder.findRequiredView(obj, R.id.ll_food_format_view, "field 'mLlFoodFormatView'");
        retailEditFoodAcitivty.mLlFoodFormatShowView = (RetailFoodForamtShowView) finder.findRequiredView(obj, R.id.ll_food_format_show_view, "field 'mLlFoodFormatShowView'");
        View findRequiredView3 = finder.findRequiredView(obj, R.id.tv_edit_multi_formats, "field 'mTvEditMultiFormats' and method 'onClickFomat'");
        retailEditFoodAcitivty.mTvEditMultiFormats = (TextView) findRequiredView3;
        findRequiredView3.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "7a7018cf1f4ab2676e4df56187b2311b", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "7a7018cf1f4ab2676e4df56187b2311b", new Class[]{View.class}, Void.TYPE);
                } else {
                    retailEditFoodAcitivty.onClickFomat();
                }
            }
        });
        retailEditFoodAcitivty.mFoodEditBottomView = (FoodEditBottomView) finder.findRequiredView(obj, R.id.foodEditBottomView, "field 'mFoodEditBottomView'");
        retailEditFoodAcitivty.mOfflineLongDescription = (TextView) finder.findRequiredView(obj, R.id.offline_long_description, "field 'mOfflineLongDescription'");
        retailEditFoodAcitivty.mTvEditUpcCode = (TextView) finder.findRequiredView(obj, R.id.tv_ed_upc_code, "field 'mTvEditUpcCode'");
        retailEditFoodAcitivty.mRgRetailFoodUpc = (RadioGroup) finder.findRequiredView(obj, R.id.rg_retail_food_upc, "field 'mRgRetailFoodUpc'");
        retailEditFoodAcitivty.mLlUpcCode = (LinearLayout) finder.findRequiredView(obj, R.id.ll_upc_code, "field 'mLlUpcCode'");
        retailEditFoodAcitivty.mTvCommodityDesc = (TextView) finder.findRequiredView(obj, R.id.tv_commodity_desc, "field 'mTvCommodityDesc'");
        retailEditFoodAcitivty.mTvCommodityBrand = (TextView) finder.findRequiredView(obj, R.id.tv_commodity_brand, "field 'mTvCommodityBrand'");
        retailEditFoodAcitivty.mTvCommodityBrandEdit = (TextView) finder.findRequiredView(obj, R.id.tv_commodity_brand_edit, "field 'mTvCommodityBrandEdit'");
        retailEditFoodAcitivty.mLlCorrectionFood = (LinearLayout) finder.findRequiredView(obj, R.id.ll_correction_food, "field 'mLlCorrectionFood'");
        retailEditFoodAcitivty.mTvCorrectionFood = (TextView) finder.findRequiredView(obj, R.id.tv_correction_food, "field 'mTvCorrectionFood'");
        retailEditFoodAcitivty.mTtvCorrectionAction = (TextView) finder.findRequiredView(obj, R.id.tv_correction_action, "field 'mTtvCorrectionAction'");
        retailEditFoodAcitivty.mLlRetailNameCorrection = (LinearLayout) finder.findRequiredView(obj, R.id.ll_retail_name_correction, "field 'mLlRetailNameCorrection'");
        retailEditFoodAcitivty.mTvRetailNameCorrection = (TextView) finder.findRequiredView(obj, R.id.tv_retail_name_correction, "field 'mTvRetailNameCorrection'");
        retailEditFoodAcitivty.mLlRetailBranchCorrection = (LinearLayout) finder.findRequiredView(obj, R.id.ll_retail_branch_correction, "field 'mLlRetailBranchCorrection'");
        retailEditFoodAcitivty.mTvRetailBranchCorrection = (TextView) finder.findRequiredView(obj, R.id.tv_retail_branch_correction, "field 'mTvRetailBranchCorrection'");
        // Last binding. Any field added to inject must also be cleared in reset so the two lists
        // keep matching.
        retailEditFoodAcitivty.mRlRetailFoodTitle = (RelativeLayout) finder.findRequiredView(obj, R.id.rl_retail_food_title, "field 'mRlRetailFoodTitle'");
    }

    /**
     * Clears the 33 view fields that inject assigned, in the same order, so the activity stops
     * holding references to those views. The click listeners set in inject are not detached and
     * stay on the view objects.
     */
    public static void reset(RetailEditFoodAcitivty retailEditFoodAcitivty) {
        Exist.b(Exist.a() ? 1 : 0);
        // A registered patch takes over the whole reset, and the fields are then left as they are.
        if (PatchProxy.isSupport(new Object[]{retailEditFoodAcitivty}, null, changeQuickRedirect, true, "18d6711c09d6d71e7142e61c9a9d647a", 4611686018427387904L, new Class[]{RetailEditFoodAcitivty.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{retailEditFoodAcitivty}, null, changeQuickRedirect, true, "18d6711c09d6d71e7142e61c9a9d647a", new Class[]{RetailEditFoodAcitivty.class}, Void.TYPE);
            return;
        }
        retailEditFoodAcitivty.mEdTagName = null;
        retailEditFoodAcitivty.mTvRetailFoodTitle = null;
        retailEditFoodAcitivty.mTvFoodNameEdit = null;
        retailEditFoodAcitivty.mTvFoodName = null;
        retailEditFoodAcitivty.mIvFoodName = null;
        retailEditFoodAcitivty.mEdUpcCode = null;
        retailEditFoodAcitivty.mTvTipImg = null;
        retailEditFoodAcitivty.mImgUpload = null;
        retailEditFoodAcitivty.mLlFormats = null;
        retailEditFoodAcitivty.mFoodEditAttrView = null;
        retailEditFoodAcitivty.mFoodEditAdditionAttrView = null;
        retailEditFoodAcitivty.mScroller = null;
        retailEditFoodAcitivty.mTvEditTomats = null;
        retailEditFoodAcitivty.mLlMultiFomats = null;
        retailEditFoodAcitivty.mLlFoodFormatView = null;
        retailEditFoodAcitivty.mLlFoodFormatShowView = null;
        retailEditFoodAcitivty.mTvEditMultiFormats = null;
        retailEditFoodAcitivty.mFoodEditBottomView = null;
        retailEditFoodAcitivty.mOfflineLongDescription = null;
        retailEditFoodAcitivty.mTvEditUpcCode = null;
        retailEditFoodAcitivty.mRgRetailFoodUpc = null;
        retailEditFoodAcitivty.mLlUpcCode = null;
        retailEditFoodAcitivty.mTvCommodityDesc = null;
        retailEditFoodAcitivty.mTvCommodityBrand = null;
        retailEditFoodAcitivty.mTvCommodityBrandEdit = null;
        retailEditFoodAcitivty.mLlCorrectionFood = null;
        retailEditFoodAcitivty.mTvCorrectionFood = null;
        retailEditFoodAcitivty.mTtvCorrectionAction = null;
        retailEditFoodAcitivty.mLlRetailNameCorrection = null;
        retailEditFoodAcitivty.mTvRetailNameCorrection = null;
        retailEditFoodAcitivty.mLlRetailBranchCorrection = null;
        retailEditFoodAcitivty.mTvRetailBranchCorrection = null;
        retailEditFoodAcitivty.mRlRetailFoodTitle = null;
    }
}
