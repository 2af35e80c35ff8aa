/*
 * Binds the views of the food-editing layout onto fields of an EditFoodAcitivty, and later clears
 * those fields. inject looks up each view through the ButterKnife Finder, casts it to the field's
 * type and stores it. It also wires three click listeners that forward to the activity's
 * onClickUpload or onClickFomat. reset sets the same fifteen fields back to null, so it belongs
 * after inject, and any read of those fields afterwards yields null. Each method first offers its
 * call to PatchProxy and skips its own body when that call is dispatched elsewhere.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.toolbox.NetworkImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.view.FoodEditAdditionView;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.view.FoodEditAttrView;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.view.FoodEditBottomView;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.view.FoodForamtShowView;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.view.FoodFormatView;

import pnf.this_.object.does.not.Exist;

public class EditFoodAcitivty$$ViewInjector {
    /**
     * Redirect handle passed to every PatchProxy.isSupport and accessDispatch call in this class;
     * the static methods pass null as the receiver and true as the static flag.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * An instance holds no state and does nothing beyond the patch check; the binding work lives
     * in the static inject and reset.
     */
    public EditFoodAcitivty$$ViewInjector() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "22ff48398edd0c86da854bea2b5d8f9b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "22ff48398edd0c86da854bea2b5d8f9b", new Class[0], Void.TYPE);
        }
    }

    /**
     * finder resolves views inside obj, and editFoodAcitivty receives the results.
     * findRequiredView throws when an id is absent, so a missing view stops binding partway:
     * fields looked up before it are already assigned and the rest stay untouched. A view whose
     * class differs from the field's type fails the cast with a ClassCastException.
     */
    public static void inject(ButterKnife.Finder finder, EditFoodAcitivty editFoodAcitivty, Object obj) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{finder, editFoodAcitivty, obj}, null, changeQuickRedirect, true, "fb42d3254ff7660f52512094eebad1af", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, EditFoodAcitivty.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, editFoodAcitivty, obj}, null, changeQuickRedirect, true, "fb42d3254ff7660f52512094eebad1af", new Class[]{ButterKnife.Finder.class, EditFoodAcitivty.class, Object.class}, Void.TYPE);
            // Returning here keeps the body below from running in addition to the dispatched call.
            return;
        }
        // The third argument only names the target for the error message ButterKnife builds when
        // the id is missing; renaming a field without updating this text leaves the message stale.
        editFoodAcitivty.mEdTagName = (TextView) finder.findRequiredView(obj, R.id.ed_tag_name, "field 'mEdTagName'");
        editFoodAcitivty.mEdFoodName = (EditText) finder.findRequiredView(obj, R.id.ed_food_name, "field 'mEdFoodName'");
        editFoodAcitivty.mTvTipImg = (TextView) finder.findRequiredView(obj, R.id.tv_tip_img, "field 'mTvTipImg'");
        // The looked-up view is both the field value and the click target, so it is kept in a
        // local before the cast.
        View findRequiredView = finder.findRequiredView(obj, R.id.img_upload, "field 'mImgUpload' and method 'onClickUpload'");
        editFoodAcitivty.mImgUpload = (NetworkImageView) findRequiredView;
        // The anonymous listener captures editFoodAcitivty, so the view keeps a reference to the
        // activity for as long as it holds the listener; reset does not remove these listeners.
        findRequiredView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "2a32e500a2330b73e18caa70c8d0262b", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "2a32e500a2330b73e18caa70c8d0262b", new Class[]{View.class}, Void.TYPE);
                } else {
                    // Reached only when isSupport declines, so a patched click never also runs the
                    // activity's handler.
                    editFoodAcitivty.onClickUpload();
                }
            }
        });
        editFoodAcitivty.mLlFormats = (LinearLayout) finder.findRequiredView(obj, R.id.ll_formats, "field 'mLlFormats'");
        editFoodAcitivty.mFoodEditAttrView = (FoodEditAttrView) finder.findRequiredView(obj, R.id.foodEditAttrView, "field 'mFoodEditAttrView'");
        editFoodAcitivty.mFoodEditAdditionAttrView = (FoodEditAdditionView) finder.findRequiredView(obj, R.id.foodEditAdditonView, "field 'mFoodEditAdditionAttrView'");
        editFoodAcitivty.mScroller = (ScrollView) finder.findRequiredView(obj, R.id.scroller, "field 'mScroller'");
        // This label and the multi-format label bound below both call onClickFomat, so the
        // activity cannot tell from the call which of the two was tapped.
        View findRequiredView2 = finder.findRequiredView(obj, R.id.tv_edit_tomats, "field 'mTvEditTomats' and method 'onClickFomat'");
        editFoodAcitivty.mTvEditTomats = (TextView) findRequiredView2;
        findRequiredView2.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "63d569c2a00bf6e17afa2696aacb43a8", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "63d569c2a00bf6e17afa2696aacb43a8", new Class[]{View.class}, Void.TYPE);
                } else {
                    editFoodAcitivty.onClickFomat();
                }
            }
        });
        editFoodAcitivty.mLlMultiFomats = (LinearLayout) finder.findRequiredView(obj, R.id.ll_multi_fomats, "field 'mLlMultiFomats'");
        editFoodAcitivty.mLlFoodFormatView = (FoodFormatView) finder.findRequiredView(obj, R.id.ll_food_format_view, "field 'mLlFoodFormatView'");
        editFoodAcitivty.mLlFoodFormatShowView = (FoodForamtShowView) finder.findRequiredView(obj, R.id.ll_food_format_show_view, "field 'mLlFoodFormatShowView'");
        // Second route into onClickFomat; its description string names the method so a missing
        // view reports both the field and the handler.
        View findRequiredView3 = finder.findRequiredView(obj, R.id.tv_edit_multi_formats, "field 'mTvEditMultiFormats' and method 'onClickFomat'");
        editFoodAcitivty.mTvEditMultiFormats = (TextView) findRequiredView3;
        findRequiredView3.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "1849181db999be3e30a7f829b79c2a37", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "1849181db999be3e30a7f829b79c2a37", new Class[]{View.class}, Void.TYPE);
                } else {
                    editFoodAcitivty.onClickFomat();
                }
            }
        });
        // Last two lookups; they come after all listeners are set, so a missing bottom view still
        // leaves the three click handlers wired.
        editFoodAcitivty.mFoodEditBottomView = (FoodEditBottomView) finder.findRequiredView(obj, R.id.foodEditBottomView, "field 'mFoodEditBottomView'");
        editFoodAcitivty.mOfflineLongDescription = (TextView) finder.findRequiredView(obj, R.id.offline_long_description, "field 'mOfflineLongDescription'");
    }

    /**
     * Clears each of the fifteen fields inject assigns, in the same order, so the activity stops
     * referencing the views; the views themselves keep their listeners.
     */
    public static void reset(EditFoodAcitivty editFoodAcitivty) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{editFoodAcitivty}, null, changeQuickRedirect, true, "3dbf7be3a8da0a31c268d99af93ba00a", 4611686018427387904L, new Class[]{EditFoodAcitivty.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{editFoodAcitivty}, null, changeQuickRedirect, true, "3dbf7be3a8da0a31c268d99af93ba00a", new Class[]{EditFoodAcitivty.class}, Void.TYPE);
            // Stops the nulling below when a patch handled the call.
            return;
        }
        editFoodAcitivty.mEdTagName = null;
        editFoodAcitivty.mEdFoodName = null;
        editFoodAcitivty.mTvTipImg = null;
        editFoodAcitivty.mImgUpload = null;
        editFoodAcitivty.mLlFormats = null;
        editFoodAcitivty.mFoodEditAttrView = null;
        editFoodAcitivty.mFoodEditAdditionAttrView = null;
        editFoodAcitivty.mScroller = null;
        editFoodAcitivty.mTvEditTomats = null;
        editFoodAcitivty.mLlMultiFomats = null;
        editFoodAcitivty.mLlFoodFormatView = null;
        editFoodAcitivty.mLlFoodFormatShowView = null;
        editFoodAcitivty.mTvEditMultiFormats = null;
        editFoodAcitivty.mFoodEditBottomView = null;
        editFoodAcitivty.mOfflineLongDescription = null;
    }
}
