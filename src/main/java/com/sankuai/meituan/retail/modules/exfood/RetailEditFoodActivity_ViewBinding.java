/*
 * Binds views of a RetailEditFoodActivity layout into the activity's fields, wires two clickable
 * views to onClickFormat, and undoes all of it in unbind. The public constructor looks up each
 * view by id inside the source view and casts it to the field's type. The private constructor uses
 * the window's decor view as that source. The binder keeps the target and both clickable views so
 * that unbind can null the fields and detach the listeners. unbind may succeed only once per
 * binder.
 */
package com.sankuai.meituan.retail.modules.exfood;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.R;
import com.sankuai.meituan.retail.common.widget.ObservableScrollview;
import com.sankuai.meituan.retail.modules.exfood.view.BaseView;
import com.sankuai.meituan.retail.modules.exfood.view.FoodEditBottomView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailBrandView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailFoodDescriptionView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailFoodEditAdditionView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailFoodEditAttrView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailFoodFormatView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailNameView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailPictureView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailPlaceView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailProductCategoryView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailProductFormatShowView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailShopCategoryView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailSubTitleView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailTitleView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailTopHintView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailUpccodeView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailVideoUploadView;

import pnf.this_.object.does.not.Exist;

public class RetailEditFoodActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept only so unbind can remove the click listener set on this view, which has no field in
     * the activity.
     */
    private View layoutEditMultiFormatsView;
    /**
     * Non-null only between a successful binding and unbind; unbind treats null as already cleared
     * and throws.
     */
    private RetailEditFoodActivity target;
    /**
     * Same view as mTvEditTomats, held here so unbind can detach its listener.
     */
    private View tvEditTomatsView;

    /**
     * this(...) must come first in Java, so the whole binding in the public constructor finishes
     * before the patch check below. The activity's content view must already be set, or the
     * required lookups in the decor view fail.
     */
    @UiThread
    private RetailEditFoodActivity_ViewBinding(RetailEditFoodActivity target2) {
        this(target2, target2.getWindow().getDecorView());
        // With no return after the dispatch, a registered patch here runs after the views are
        // already bound.
        if (PatchProxy.isSupport(new Object[]{target2}, this, changeQuickRedirect, false, "d0bf341405f53158fb21bdfc434fa0fa", 6917529027641081856L, new Class[]{RetailEditFoodActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target2}, this, changeQuickRedirect, false, "d0bf341405f53158fb21bdfc434fa0fa", new Class[]{RetailEditFoodActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public RetailEditFoodActivity_ViewBinding(final RetailEditFoodActivity target2, View source) {
        // If a patch takes this constructor over, the return skips every lookup, so target stays
        // null and unbind on this binder throws IllegalStateException.
        if (PatchProxy.isSupport(new Object[]{target2, source}, this, changeQuickRedirect, false, "3a8841570df7099758faba3e14453b2c", 6917529027641081856L, new Class[]{RetailEditFoodActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target2, source}, this, changeQuickRedirect, false, "3a8841570df7099758faba3e14453b2c", new Class[]{RetailEditFoodActivity.class, View.class}, Void.TYPE);
            return;
        }
        // Stored first so unbind can reach the activity whose fields are filled below.
        this.target = target2;
        // findRequiredViewAsType throws IllegalStateException when the id is missing or the view
        // has another type, with the quoted description naming the field in the message.
        target2.layoutBody = Utils.findRequiredViewAsType(source, R.id.layoutBody, "field 'layoutBody'", LinearLayout.class);
        target2.tvWarning = Utils.findRequiredViewAsType(source, R.id.tvWarning, "field 'tvWarning'", TextView.class);
        target2.mRetailShopCategoryView = Utils.findRequiredViewAsType(source, R.id.ll_retail_category, "field 'mRetailShopCategoryView'", RetailShopCategoryView.class);
        target2.mUpcView = Utils.findRequiredViewAsType(source, R.id.ll_retail_upc_view, "field 'mUpcView'", RetailUpccodeView.class);
        target2.mCategoryView = Utils.findRequiredViewAsType(source, R.id.layoutCategoryView, "field 'mCategoryView'", RetailProductCategoryView.class);
        target2.mTitleView = Utils.findRequiredViewAsType(source, R.id.ll_retail_title_view, "field 'mTitleView'", RetailTitleView.class);
        target2.mNameView = Utils.findRequiredViewAsType(source, R.id.layout_product_name, "field 'mNameView'", RetailNameView.class);
        target2.mPictureView = Utils.findRequiredViewAsType(source, R.id.ll_retail_pic, "field 'mPictureView'", RetailPictureView.class);
        target2.mVideoView = Utils.findRequiredViewAsType(source, R.id.ll_retail_video, "field 'mVideoView'", RetailVideoUploadView.class);
        target2.mFoodEditAttrView = Utils.findRequiredViewAsType(source, R.id.foodEditAttrView, "field 'mFoodEditAttrView'", RetailFoodEditAttrView.class);
        // Found without a cast, so this field only needs to be a View.
        target2.tvFoodEditAttrViewLabel = Utils.findRequiredView(source, R.id.tvFoodEditAttrViewLabel, "field 'tvFoodEditAttrViewLabel'");
        target2.mFoodEditAdditionAttrView = Utils.findRequiredViewAsType(source, R.id.foodEditAdditionView, "field 'mFoodEditAdditionAttrView'", RetailFoodEditAdditionView.class);
        target2.mScroller = Utils.findRequiredViewAsType(source, R.id.scroller, "field 'mScroller'", ObservableScrollview.class);
        target2.mLinRetailFoodContainer = Utils.findRequiredView(source, R.id.lin_retail_food_container, "field 'mLinRetailFoodContainer'");
        // One lookup serves both the field and the click handler, so the description names both
        // uses in any failure message.
        View view = Utils.findRequiredView(source, R.id.tv_edit_tomats, "field 'mTvEditTomats' and method 'onClickFormat'");
        // castView checks the already found view against TextView before it is assigned.
        target2.mTvEditTomats = Utils.castView(view, R.id.tv_edit_tomats, "field 'mTvEditTomats'", TextView.class);
        this.tvEditTomatsView = view;
        // Butter Knife's debouncing listener drops further clicks until the main thread re-enables
        // it, so a fast double tap calls onClickFormat once. The guard is shared with the second
        // listener below.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View p0) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, "148aca5cdebcd60b8b730cb665afd645", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, "148aca5cdebcd60b8b730cb665afd645", new Class[]{View.class}, Void.TYPE);
                } else {
                    // target2 is the captured final constructor argument, so the listener holds
                    // the activity until unbind removes it.
                    target2.onClickFormat(p0);
                }
            }
        });
        target2.mLlMultiFomats = Utils.findRequiredViewAsType(source, R.id.ll_multi_fomats, "field 'mLlMultiFomats'", LinearLayout.class);
        target2.mLlFoodFormatView = Utils.findRequiredViewAsType(source, R.id.ll_food_format_view, "field 'mLlFoodFormatView'", RetailFoodFormatView.class);
        target2.mLlFoodFormatShowView = Utils.findRequiredViewAsType(source, R.id.ll_food_format_show_view, "field 'mLlFoodFormatShowView'", RetailProductFormatShowView.class);
        target2.mTvEditMultiFormats = Utils.findRequiredViewAsType(source, R.id.tv_edit_multi_formats, "field 'mTvEditMultiFormats'", TextView.class);
        target2.mFoodEditBottomView = Utils.findRequiredViewAsType(source, R.id.foodEditBottomView, "field 'mFoodEditBottomView'", FoodEditBottomView.class);
        target2.mRetailBrandView = Utils.findRequiredViewAsType(source, R.id.ll_retail_brand, "field 'mRetailBrandView'", RetailBrandView.class);
        target2.mFoodDescriptionView = Utils.findRequiredViewAsType(source, R.id.ll_retail_description, "field 'mFoodDescriptionView'", RetailFoodDescriptionView.class);
        target2.mPlaceView = Utils.findRequiredViewAsType(source, R.id.ll_place_of_origin, "field 'mPlaceView'", RetailPlaceView.class);
        target2.mSubTitleView = Utils.findRequiredViewAsType(source, R.id.layout_food_taste, "field 'mSubTitleView'", RetailSubTitleView.class);
        target2.mRetailTopHintView = Utils.findRequiredViewAsType(source, R.id.layout_top_hint, "field 'mRetailTopHintView'", RetailTopHintView.class);
        // This view gets no field, only a click that goes to the same onClickFormat; the handler
        // receives the clicked view, so it can tell the two sources apart.
        View view2 = Utils.findRequiredView(source, R.id.layout_edit_multi_formats, "method 'onClickFormat'");
        this.layoutEditMultiFormatsView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View p0) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, "7c7539032e150cf573c3d4af694bce4c", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, "7c7539032e150cf573c3d4af694bce4c", new Class[]{View.class}, Void.TYPE);
                } else {
                    target2.onClickFormat(p0);
                }
            }
        });
        // Nine of the views bound above are looked up again and collected as BaseView in this
        // order: upc, title, origin place, brand, name, taste, category, pictures, description.
        // The list holds the same objects as the single fields, and any of them that is not a
        // BaseView fails the cast.
        target2.mViewList = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.ll_retail_upc_view, "field 'mViewList'", BaseView.class), Utils.findRequiredViewAsType(source, R.id.ll_retail_title_view, "field 'mViewList'", BaseView.class), Utils.findRequiredViewAsType(source, R.id.ll_place_of_origin, "field 'mViewList'", BaseView.class), Utils.findRequiredViewAsType(source, R.id.ll_retail_brand, "field 'mViewList'", BaseView.class), Utils.findRequiredViewAsType(source, R.id.layout_product_name, "field 'mViewList'", BaseView.class), Utils.findRequiredViewAsType(source, R.id.layout_food_taste, "field 'mViewList'", BaseView.class), Utils.findRequiredViewAsType(source, R.id.ll_retail_category, "field 'mViewList'", BaseView.class), Utils.findRequiredViewAsType(source, R.id.ll_retail_pic, "field 'mViewList'", BaseView.class), Utils.findRequiredViewAsType(source, R.id.ll_retail_description, "field 'mViewList'", BaseView.class));
    }

    /**
     * A Robust patch, if registered, replaces the whole teardown below.
     */
    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9451d64d7330a4b40115cb22f428c06d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9451d64d7330a4b40115cb22f428c06d", new Class[0], Void.TYPE);
            return;
        }
        RetailEditFoodActivity target2 = this.target;
        // A second call, or a call after the constructor body was skipped, throws rather than
        // clearing twice.
        if (target2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so the binder is marked unbound as soon as teardown
        // starts.
        this.target = null;
        // Nulling each bound field drops the activity's references to its views; every field the
        // constructor set is cleared here, including mViewList.
        target2.layoutBody = null;
        target2.tvWarning = null;
        target2.mRetailShopCategoryView = null;
        target2.mUpcView = null;
        target2.mCategoryView = null;
        target2.mTitleView = null;
        target2.mNameView = null;
        target2.mPictureView = null;
        target2.mVideoView = null;
        target2.mFoodEditAttrView = null;
        target2.tvFoodEditAttrViewLabel = null;
        target2.mFoodEditAdditionAttrView = null;
        target2.mScroller = null;
        target2.mLinRetailFoodContainer = null;
        target2.mTvEditTomats = null;
        target2.mLlMultiFomats = null;
        target2.mLlFoodFormatView = null;
        target2.mLlFoodFormatShowView = null;
        target2.mTvEditMultiFormats = null;
        target2.mFoodEditBottomView = null;
        target2.mRetailBrandView = null;
        target2.mFoodDescriptionView = null;
        target2.mPlaceView = null;
        target2.mSubTitleView = null;
        target2.mRetailTopHintView = null;
        target2.mViewList = null;
        // The anonymous listeners capture the activity, so removing them stops the two views from
        // holding the activity after unbind.
        this.tvEditTomatsView.setOnClickListener((View.OnClickListener) null);
        this.tvEditTomatsView = null;
        this.layoutEditMultiFormatsView.setOnClickListener((View.OnClickListener) null);
        this.layoutEditMultiFormatsView = null;
    }
}
