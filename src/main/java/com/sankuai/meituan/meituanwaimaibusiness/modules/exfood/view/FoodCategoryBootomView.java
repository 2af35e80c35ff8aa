/*
 * Shows a bottom bar with a category-edit button and a new-category button, each routed through
 * ButterKnife @OnClick. The host pushes state in through setCategoryType, setCategoryList and
 * setSelectedTag. The click handlers read whatever was stored last and pass it to FoodUtil to
 * start the matching screen. categoryType starts at 0; a value of 1 changes the new button's label
 * and the screen it opens.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.FoodUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductTagVo;
import com.sankuai.meituan.shell.R;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

public class FoodCategoryBootomView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.btn_food_category_edit)
    public TextView tvFoodCategorySort;
    @BindView(R.id.btn_food_category_edit_new)
    public TextView tvFoodCategoryNew;
    @BindView(R.id.tv_product_spu_count)
    public LinearLayout llBtnBottomEditFoodcategory;
    /**
     * Cast from the constructor's context, so a non-Activity context throws ClassCastException.
     */
    private Activity activity;
    /**
     * Both constructors set this to 0 before the PatchProxy check, so the default holds even when
     * the rest of the body is redirected.
     */
    private int categoryType;
    /**
     * Null until setCategoryList is called; editFoodCategory passes it on as it is.
     */
    private ArrayList<WmProductTagVo> categoryList;
    private WmProductTagVo selectedTag;

    /**
     * Like the attrs constructor, this one stores the activity, inflates the layout and binds the
     * views.
     */
    public FoodCategoryBootomView(Context context) {
        super(context);
        this.categoryType = 0;
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "2ad67867f83919032468633a80ac42cf", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "2ad67867f83919032468633a80ac42cf", new Class[]{Context.class}, Void.TYPE);
        } else {
            this.activity = (Activity) context;
            View inflate = LayoutInflater.from(context).inflate(com.sankuai.meituan.meituanwaimaibusiness.R.layout.view_food_category_bootomview, this);
            ButterKnife.bind(this, inflate);
        }
    }

    public FoodCategoryBootomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.categoryType = 0;
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "1739057a3f4a95ece809e5c38822b99e", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "1739057a3f4a95ece809e5c38822b99e", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        View inflate = LayoutInflater.from(context).inflate(com.sankuai.meituan.meituanwaimaibusiness.R.layout.view_food_category_bootomview, this);
        this.activity = (Activity) context;
        ButterKnife.bind(this, inflate);
    }

    /**
     * Stores the type and relabels the new button: 1 gets the second-level label, and every other
     * value, including 0 and 2, gets the plain label. Call this only after construction, because
     * tvFoodCategoryNew is bound there.
     */
    public void setCategoryType(int type) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, "c171961b10e31a8d26b8ca46569d9566", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, "c171961b10e31a8d26b8ca46569d9566", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.categoryType = type;
        if (this.categoryType == 1) {
            this.tvFoodCategoryNew.setText("新建二级分类");
        } else {
            this.tvFoodCategoryNew.setText("新建分类");
        }
    }

    public final void setCategoryList(ArrayList<WmProductTagVo> arrayList) {
        this.categoryList = arrayList;
    }

    public final void setSelectedTag(WmProductTagVo wmProductTagVo) {
        this.selectedTag = wmProductTagVo;
    }

    @OnClick({R.id.btn_food_category_edit})
    public void editFoodCategory() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "69ca58d7d880af3e99eaf53bd89113f0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "69ca58d7d880af3e99eaf53bd89113f0", new Class[0], Void.TYPE);
        } else {
            // Passes the current type, list and tag; any setter not yet called contributes its
            // default, 0 or null.
            FoodUtil.intentFoodcategoryListEditActivity(this.activity, this.categoryType, this.categoryList, this.selectedTag);
        }
    }

    @OnClick({R.id.btn_food_category_edit_new})
    public void newFoodCategory() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "faf834349947cbdfb8c65d726549b5a4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "faf834349947cbdfb8c65d726549b5a4", new Class[0], Void.TYPE);
        } else if (this.categoryType == 0) {
            FoodUtil.addOrUpdateFoodTag(this.activity, -1L, true);
        } else if (this.categoryType == 1 && this.selectedTag != null) {
            FoodUtil.intentCategoryEditActivity(this.activity, null, this.selectedTag.id, this.selectedTag.name, true);
        } else {
            FoodUtil.intentCategoryEditActivity(this.activity, null, "", true);
        }
    }
}
