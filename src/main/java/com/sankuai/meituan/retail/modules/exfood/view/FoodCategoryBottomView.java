/*
 * Bottom bar of a category list with an edit/sort button and a create button. categoryType sets
 * the create button's label and decides whether creation passes a selected category. Clicks log
 * analytics, then open other screens through FoodUtil with the current type, list and selection.
 * The constructors cast the context to Activity, so it must be one. Both constructors inflate and
 * bind, because the one-argument form delegates.
 */
package com.sankuai.meituan.retail.modules.exfood.view;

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

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.modules.food.util.SaleTimeUtil;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.meituan.retail.util.acquire.SpuEventTracker;

import java.util.ArrayList;

public class FoodCategoryBottomView extends RelativeLayout {
    public final Activity activity;
    @BindView(R.id.tv_food_category_sort)
    public TextView tvFoodCategorySort;
    @BindView(R.id.tv_food_category_new)
    public TextView tvFoodCategoryNew;
    @BindView(R.id.ll_btn_bottom_edit_foodcategory)
    public LinearLayout llBtnBottomEditFoodcategory;

    /**
     * Defaults to 2. Only the value 1 is treated differently, and every other value behaves like
     * the default.
     */
    public int categoryType = 2;
    public ArrayList<TagValue> categoryList;
    public TagValue selectedCategory;

    public FoodCategoryBottomView(Context context) {
        this(context, null);
    }

    /**
     * Inflates the layout and binds the views; the one-argument constructor delegates here.
     */
    public FoodCategoryBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View mContentView = LayoutInflater.from(context).inflate(R.layout.retail_view_food_category_bootomview, this);
        this.activity = (Activity) context;
        ButterKnife.bind(this, mContentView);
    }

    // type 1 creates a second-level category
    public void setCategoryType(final int categoryType) {
        // The type is stored before the label changes, because both click handlers read it later.
        this.categoryType = categoryType;
        if (this.categoryType == 1) {
            tvFoodCategoryNew.setText(activity.getString(R.string.retail_category_create_second_category));
        } else {
            tvFoodCategoryNew.setText(activity.getString(R.string.retail_category_create_category));
        }
    }

    private void setCategoryList(ArrayList<TagValue> categoryList) {
        this.categoryList = categoryList;
    }

    private void setSelectedCategory(TagValue selectedCategory) {
        this.selectedCategory = selectedCategory;
    }

    @OnClick(R.id.tv_food_category_sort)
    public void editFoodCategory() {
        // The event carries a status code derived from categoryType. categoryList and
        // selectedCategory are passed as they are and are null unless assigned.
        AnalyticsHelper
                .createBuilder("b_x0wke0uy")
                .addParam("spu_level", SaleTimeUtil.toStatusCode(this.categoryType))
                .sendClick();

        FoodUtil.intentFoodcategoryListEditActivity(activity, categoryType, categoryList, selectedCategory);
    }

    @OnClick(R.id.tv_food_category_new)
    public void newFoodCategory() {
        // With type 1 and a selection, the selected category's id and name are passed. Otherwise,
        // including type 1 with no selection, the spu level is logged and an empty id string is
        // passed.
        if (categoryType == 1 && selectedCategory != null) {
            FoodUtil.intentCategoryEditActivity(activity, null, selectedCategory.id, selectedCategory.name, true);
        } else {
            SpuEventTracker.logSpuLevel(SaleTimeUtil.toStatusCode(this.categoryType));
            FoodUtil.intentCategoryEditActivity(activity, null, "", true);
        }
    }
}
