/*
 * Shows a two-level product-category picker as a full-width popup near the top of the activity,
 * and dims the activity window while it is open. The constructor fills both lists from the given
 * tags and preselects the current tag. A child tag highlights its parent on the left and lists
 * that parent's children on the right. Taps on the first list either open a tag's children or, for
 * a leaf with products, report it and close. Taps on the second list report the child through
 * categorySelectListener. The shared subTagValues field holds what the second list currently
 * shows.
 */
package com.sankuai.meituan.retail.sort.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.widget.DividerItemDecoration2;
import com.sankuai.meituan.retail.widget.MaxHightRecyclerView;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.utils.DisplayUtil2;

import java.util.ArrayList;

public final class FoodCategoryPopup extends PopupWindow implements FoodCategoryAdapter.PositionSelectedListener {

    static {
        Paladin.record(2865318986608149665L);
    }

    /**
     * Invoked with no null check from both tap handlers, so it must be assigned before the user
     * taps a reportable tag; it is set only through the private setter below.
     */
    public CategorySelectListener categorySelectListener;
    public ArrayList<TagValue> subTagValues;
    public TagValue selectedTag;
    public ArrayList<TagValue> tagValues;
    public MaxHightRecyclerView firstLevelList;
    public MaxHightEmptyRecyclerView secondLevelList;
    public Activity activity;
    public EmptyView emptyView;
    public FoodCategoryAdapter firstAdapter;
    public FoodSecondCategoryAdapter secondAdapter;

    public FoodCategoryPopup(Activity context, TagValue selectedTag, ArrayList<TagValue> tagValues) {
        View view = View.inflate(context, Paladin.trace(R.layout.retail_layout_foodcategory_popup), null);
        setContentView(view);

        activity = context;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setTouchable(true);
        setFocusable(true);
        // PopupWindow needs a non-null background for outside touches and the back key to dismiss
        // it on older Android versions, so an empty drawable is set.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        update();
        // Restores full window opacity whenever the popup closes, undoing the 0.8 alpha applied in
        // show.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public final void onDismiss() {
                setWindowAlpha(1f);
            }
        });
        setAnimationStyle(R.style.retail_AnimBottom);
        this.tagValues = tagValues;
        this.selectedTag = selectedTag;
        firstLevelList = (MaxHightRecyclerView) view.findViewById(R.id.rv_poup_category_first);
        secondLevelList = (MaxHightEmptyRecyclerView) view.findViewById(R.id.rv_poup_category_second);
        emptyView = (EmptyView) view.findViewById(R.id.category_empty);
        secondLevelList.setEmptyView(emptyView);
        emptyView.setEmptyTextImage(-1, "");

        // Both lists get the same height cap, the screen height minus 200 dp, so neither column
        // grows past that height.
        int height = DisplayUtil2.getScreenHeight(activity) - DisplayUtil2.dpToPx(activity, 200.0F);
        firstLevelList.setListViewHeight(height);
        secondLevelList.setListViewHeight(height);
        firstAdapter = new FoodCategoryAdapter(activity, null);
        firstLevelList.setLayoutManager(new LinearLayoutManager(activity));
        firstLevelList.addItemDecoration(new DividerItemDecoration2(activity, 1,
                0, activity.getResources().getColor(R.color.retail_food_line)));
        firstLevelList.setAdapter(firstAdapter);
        firstAdapter.updateItems(this.tagValues, DisplayUtil2.dpToPx(activity, 50.0F));
        // Makes this popup receive onPositionSelected, which scrolls the first list when the
        // adapter reports a position.
        firstAdapter.setPositionListener(this);

        // A child tag is selected: select its parent in the first list and show the parent's children
        if (this.selectedTag.parentId != 0) {
            // If no top-level tag has the child's parentId, subTagValues stays null and nothing is
            // highlighted in the first list.
            for (TagValue parentTag : this.tagValues) {
                if (parentTag.id == this.selectedTag.parentId) {
                    subTagValues = parentTag.mSubTagValues;
                    firstAdapter.selectTag(parentTag);
                    break;
                }
            }
        } else {
            firstAdapter.selectTag(this.selectedTag);
        }

        secondAdapter = new FoodSecondCategoryAdapter(activity, null);
        secondLevelList.setLayoutManager(new LinearLayoutManager(activity));
        secondLevelList.addItemDecoration(new DividerItemDecoration2(activity, 1,
                0, activity.getResources().getColor(R.color.retail_food_line)));
        // Must run after subTagValues is resolved above; it is null for a top-level selection,
        // which leaves the second list empty and shows the empty view.
        secondAdapter.setValues(subTagValues);
        secondLevelList.setAdapter(secondAdapter);
        // Only a child tag can appear in the second list, so a top-level selection highlights
        // nothing here.
        if (this.selectedTag.parentId != 0) {
            secondAdapter.selectValue(this.selectedTag);
        }

        // The message shows only while the second list is empty. For a top-level tag with spuCount
        // 12 and no children, it reports the 12 products and says there is no second level.
        if (selectedTag.spuCount > 0) {
            emptyView.setEmptyTextImage(-1, "该分类下有" + selectedTag.spuCount + "个商品,无二级分类");
        } else {
            emptyView.setEmptyTextImage(-1, "该分类下暂无二级分类");
        }
        firstAdapter.setTagListener(new FoodCategoryAdapter.TagSelectedListener() {
            @Override
            public final void onTagSelected(TagValue tagValue) {
                firstAdapter.selectTag(tagValue);
                // Three cases: a leaf with products is picked at once, a leaf without products
                // keeps the popup open, and a tag with children lists them on the right.
                if (tagValue.mSubTagValues == null || tagValue.mSubTagValues.size() <= 0) {
                    if (tagValue.spuCount > 0) {
                        subTagValues = null;
                        emptyView.setEmptyTextImage(-1, "该分类下有" + tagValue.spuCount + "个商品,无二级分类");
                        categorySelectListener.onCategorySelected(tagValue);
                        // Closing here triggers the dismiss listener, so the window alpha returns
                        // to 1.
                        dismiss();
                    } else {
                        subTagValues = null;
                        emptyView.setEmptyTextImage(-1, "该分类下暂无二级分类");
                    }
                } else {
                    subTagValues = tagValue.mSubTagValues;
                }
                // Runs in every branch, including after dismiss, so the second list always matches
                // subTagValues.
                secondAdapter.setValues(subTagValues);
            }
        });
        secondAdapter.setOnCategoryClickListener(new FoodSecondCategoryAdapter.OnCategoryClickListener() {
            @Override
            public final void onCategoryClick(TagValue tagValue) {
                // Picking a child only reports it; the popup stays open until dismissed some other
                // way.
                if (tagValue != null) {
                    categorySelectListener.onCategorySelected(tagValue);
                }
            }
        });
    }

    public final void show(View view) {
        setWindowAlpha(0.8f);
        // Centred horizontally at the top of the window holding view, 75 dp down from the top.
        showAtLocation(view, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, DisplayUtil2.dpToPx(activity, 75.0F));
    }

    private void setWindowAlpha(float alpha) {
        // Changes the whole activity window's attributes, not the popup's, which is why onDismiss
        // must reset alpha to 1.
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(layoutParams);
    }

    private void setCategorySelectListener(CategorySelectListener listener) {
        categorySelectListener = listener;
    }

    public interface CategorySelectListener {
        void onCategorySelected(TagValue tagValue);
    }

    @Override
    public final void onPositionSelected(int position) {
        // Position 0 is ignored. For position 3 the list scrolls item 2 to the top at offset 0,
        // keeping the previous row visible above the selected one.
        if (position < 1) return;
        ((LinearLayoutManager) firstLevelList.getLayoutManager()).scrollToPositionWithOffset(position - 1, 0);
    }
}
