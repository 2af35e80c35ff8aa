/*
 * Shows a two-level category picker in a popup: a first-level list, a second-level list, and an
 * empty-state view. showCategoryPopup takes the current selection and highlights its first-level
 * row, which is either the category itself or its parent found by parentId in tagValues. It then
 * fills the second list with the parent's sub-categories or an empty message, and shows the popup.
 * Clicks on first-level rows go to CategoryClickHandler and clicks on second-level rows go to
 * SubItemClickHandler; a picked category goes to selectListener and the popup is dismissed.
 * onViewReady must run before showCategoryPopup, because the latter dereferences the adapters it
 * creates.
 */
package com.sankuai.meituan.retail.widgets;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.popupwindow.BasePopupWindow;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.util.DividerUtils;
import com.sankuai.meituan.retail.util.RecyclerAnimations;
import com.sankuai.meituan.retail.widget.recyclerview.EmptyRecyclerView;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.utils.DisplayUtil2;

import java.util.ArrayList;
import java.util.List;

/**
 * 两级分类选择弹层
 */

public class FoodCategoryListWindow extends BasePopupWindow {
    /**
     * Passed to the PatchProxy.isSupport checks below. When a check succeeds, the method's result
     * comes from PatchProxy.accessDispatch and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3037734192465822181L);
    }

    //　一级分类
    @BindView(R.id.firstLevel)
    public RecyclerView mFirstLevel;

    //　二级分类
    @BindView(R.id.secondLevel)
    public EmptyRecyclerView mSecondLevel;

    //　空分类view
    @BindView(R.id.category_empty)
    public EmptyView mEmptyView;


    //　一级分类适配器
    public RetailFoodCategoryAdapter firstLevelAdapter;

    //　二级分类适配器
    public RetailCategorySubAdapter secondLevelAdapter;

    //　分类列表
    public ArrayList<TagValue> tagValues;

    //　分类监听
    public OnCategorySelectListener selectListener;

    /**
     * Sizes the popup to full width and a fixed 350 dp height, converted to pixels with the
     * context's display density.
     */
    public FoodCategoryListWindow(Context context) {
        super(context);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(DisplayUtil2.dpToPx(context, 350.0F));
    }

    @Override
    public final View getWindowView(LayoutInflater inflater) {
        // Same guard as in most methods here: if a redirect is reported, its returned view is used
        // and the inflation below does not run.
        if (PatchProxy.isSupport(new Object[]{inflater}, this, changeQuickRedirect, false, "e08463a5b104b48328372377fee4634a", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater}, this, changeQuickRedirect, false, "e08463a5b104b48328372377fee4634a");
        }
        // Inflated without a parent, so the root's layout width and height attributes are ignored.
        // The size set in the constructor governs the popup instead.
        return inflater.inflate(Paladin.trace(R.layout.retail_food_category_pop_layout), null);
    }

    @Override
    public final void onViewReady(View contentView) {
        if (PatchProxy.isSupport(new Object[]{contentView}, this, changeQuickRedirect, false, "f442e7a86d417fe50904207c320b3642", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{contentView}, this, changeQuickRedirect, false, "f442e7a86d417fe50904207c320b3642");
            return;
        }
        // super runs first, then the lists are configured. Both init calls use mFirstLevel,
        // mSecondLevel and mEmptyView, so these must already be bound when they run.
        super.onViewReady(contentView);
        initFirstLevel();
        initSecondLevel();
    }

    private void initFirstLevel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8393a186f53bc761ca0a1e11c0ec4e4a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8393a186f53bc761ca0a1e11c0ec4e4a");
            return;
        }
        RecyclerAnimations.disableAnimations(mFirstLevel);
        firstLevelAdapter = new RetailFoodCategoryAdapter();
        // First-level clicks decide between opening sub-categories, selecting directly, and
        // showing the empty message.
        firstLevelAdapter.categoryListener = new CategoryClickHandler();
        mFirstLevel.setLayoutManager(new LinearLayoutManager(context));
        mFirstLevel.setAdapter(firstLevelAdapter);
    }

    private void setCategoryListener(RetailFoodCategoryAdapter.OnCategoryClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "c5c358184672ca9216f9e7d3624c3a42", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "c5c358184672ca9216f9e7d3624c3a42");
            return;
        }
        // A null listener, or an adapter not yet created by onViewReady, leaves things unchanged,
        // so calling this too early has no effect.
        if (firstLevelAdapter != null && listener != null) {
            firstLevelAdapter.categoryListener = listener;
        }
    }

    private void setSubItemClickListener(RetailCategorySubAdapter.OnSubItemClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "13162f9114493600ce2e0f7ed71300f1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "13162f9114493600ce2e0f7ed71300f1");
            return;
        }
        // Same rule as setCategoryListener: it does nothing before initSecondLevel has created the
        // adapter, or when the listener is null.
        if (secondLevelAdapter != null && listener != null) {
            secondLevelAdapter.clickListener = listener;
        }
    }

    private void initSecondLevel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1843299e17777b57a51b86a07b1c0f34", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1843299e17777b57a51b86a07b1c0f34");
            return;
        }
        RecyclerAnimations.disableAnimations(mSecondLevel);
        // updateSecondLevel and CategoryClickHandler set this view's text whenever they clear the
        // second list.
        mSecondLevel.setEmptyView(mEmptyView);
        secondLevelAdapter = new RetailCategorySubAdapter();
        secondLevelAdapter.clickListener = new SubItemClickHandler();
        mSecondLevel.setLayoutManager(new LinearLayoutManager(context));
        DividerUtils.addDefaultDivider(mSecondLevel);
        mSecondLevel.setAdapter(secondLevelAdapter);
    }

    private void setTagValues(ArrayList<TagValue> tagValues) {
        this.tagValues = tagValues;
    }

    private ArrayList<TagValue> getTagValues() {
        return tagValues;
    }


    private boolean hasTagValues() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b07d24653beef6ea19e55b080d6a1824", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b07d24653beef6ea19e55b080d6a1824")).booleanValue();
        }
        // A null list and an empty list are treated alike, so showCategoryPopup shows nothing in
        // either case.
        return tagValues != null && !tagValues.isEmpty();
    }


    /**
     * 展示下拉聚合的分类列表（支持二级）
     *
     * @param view              弹层的锚点view
     * @param topLevelcategory  当前选中的分类（一级或二级）, 为null时不展示
     */
    public final void showCategoryPopup(View view, TagValue topLevelcategory) {
        if (PatchProxy.isSupport(new Object[]{view, topLevelcategory}, this, changeQuickRedirect, false, "af6acd88b1513505a05509336ee17016", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, topLevelcategory}, this, changeQuickRedirect, false, "af6acd88b1513505a05509336ee17016");
            return;
        }
        // Without an anchor the popup cannot be placed, so the call is ignored.
        if (view == null) {
            return;
        }
        // Both lists are refreshed only when there is data and a selection. Otherwise nothing
        // changes and the popup is not shown.
        if (hasTagValues() && topLevelcategory != null) {
            updateFirstLevelSelection(tagValues, topLevelcategory);
            updateSecondLevel(tagValues, topLevelcategory);
            // Vertical offset of 75 dp from the top, horizontally centered. At a density of 2.0
            // this is 150 px.
            int verticalMargin = DisplayUtil2.dpToPx(view.getContext(), 75.0F);
            // The alpha is applied even when the popup is already showing; in that case only the
            // show call and the visibility callback are skipped.
            setWindowAlpha(0.8f);
            if (popupWindow != null && !popupWindow.isShowing()) {
                popupWindow.showAtLocation(view, Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, verticalMargin);
                // Listeners hear true only when the popup actually appears, not on repeated calls
                // while it is visible.
                if (visibilityListener != null) {
                    visibilityListener.onVisibilityChanged(true);
                }
            }
        }
    }

    /**
     * Handles first-level row clicks, checking in a fixed order. A category with sub-tags fills
     * the second list with its first sub-tag selected, even if it also has products. A category
     * with products but no sub-tags is reported straight to selectListener and closes the popup. A
     * category with neither clears the second list and shows the no-sub-category text.
     */
    public final class CategoryClickHandler implements RetailFoodCategoryAdapter.OnCategoryClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        public CategoryClickHandler() {
            if (PatchProxy.isSupport(new Object[]{FoodCategoryListWindow.this}, this, changeQuickRedirect, false, "7b734c69130f7ab103c055e995466e4d", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{FoodCategoryListWindow.this}, this, changeQuickRedirect, false, "7b734c69130f7ab103c055e995466e4d");
            }
        }

        @Override
        public final void onCategoryClick(View view, TagValue category) {
            if (PatchProxy.isSupport(new Object[]{view, category}, this, changeQuickRedirect, false, "0837ed822e38c7321c5700f00031231a", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{view, category}, this, changeQuickRedirect, false, "0837ed822e38c7321c5700f00031231a");
                return;
            }
            if (hasSubTags(category)) {
                // get(0) cannot fail here, because hasSubTags required at least one entry.
                secondLevelAdapter.setCategories(category.mSubTagValues, category.mSubTagValues.get(0));
            } else if (hasProducts(category)) {
                if (selectListener != null) {
                    selectListener.onSelect(category);
                }
                dismissPopup();
            } else {
                secondLevelAdapter.setCategories((List<TagValue>) null, (TagValue) null);
                mEmptyView.setEmptyTextImage(-1, "该分类下暂无二级分类");
            }
        }
    }

    /**
     * Picks the first-level row to mark. A top-level category stands for itself, and a child maps
     * to the entry whose id equals its parentId. For example, a child with parentId 7 in a list
     * containing id 7 marks that entry.
     */
    private void updateFirstLevelSelection(ArrayList<TagValue> TagValues, TagValue secondLevelSelectedCategory) {
        if (PatchProxy.isSupport(new Object[]{TagValues, secondLevelSelectedCategory}, this, changeQuickRedirect, false, "026f4493bd7af8f7229cf32221626d3f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{TagValues, secondLevelSelectedCategory}, this, changeQuickRedirect, false, "026f4493bd7af8f7229cf32221626d3f");
            return;
        }
        // 选中的是一级分类时一级列表选中它本身, 否则选中它的父级分类
        TagValue firstLevelSelectedCategory = secondLevelSelectedCategory;
        if (!isTopLevel(secondLevelSelectedCategory)) {
            // The parent is searched for only in the given list. If no id matches, the category
            // itself is passed, so no first-level row is highlighted.
            TagValue parentCategory = findTagById(TagValues, secondLevelSelectedCategory.parentId);
            firstLevelSelectedCategory = parentCategory != null ? parentCategory : secondLevelSelectedCategory;
        }

        // The whole first-level list is handed over again on every call, together with the row to
        // mark.
        firstLevelAdapter.setTagValues(TagValues, firstLevelSelectedCategory);
    }

    private void updateSecondLevel(ArrayList<TagValue> categories, TagValue selectCategory) {
        if (PatchProxy.isSupport(new Object[]{categories, selectCategory}, this, changeQuickRedirect, false, "60ef4b258da4caa49f40fd90efaab25d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{categories, selectCategory}, this, changeQuickRedirect, false, "60ef4b258da4caa49f40fd90efaab25d");
            return;
        }
        // A top-level selection always clears the second list and puts an explanation in the empty
        // view. spuCount 12 gives 此分类下有12个商品,无二级分类, and spuCount 0 gives the plain no-sub-category
        // text.
        if (isTopLevel(selectCategory)) {
            if (hasProducts(selectCategory)) {
                mEmptyView.setEmptyTextImage(-1, String.format("此分类下有%s个商品,无二级分类", selectCategory.spuCount));
            } else {
                mEmptyView.setEmptyTextImage(-1, "该分类下暂无二级分类");
            }
            secondLevelAdapter.setCategories((List<TagValue>) null, (TagValue) null);
        } else {
            // For a child, the parent's mSubTagValues are shown with the child selected. If no
            // parent matches, both arguments are null and the list is cleared.
            TagValue parentCategory = findTagById(categories, selectCategory.parentId);
            secondLevelAdapter.setCategories(parentCategory != null ? parentCategory.mSubTagValues : null, parentCategory != null ? selectCategory : null);
        }
    }

    private void setSelectListener(OnCategorySelectListener selectListener) {
        this.selectListener = selectListener;
    }

    private OnCategorySelectListener getSelectListener() {
        return selectListener;
    }

    /**
     * Receives the category the user picked. Both handlers call it before dismissing the popup.
     */
    public interface OnCategorySelectListener {
        void onSelect(TagValue selectCategory);
    }

    @Override
    public final int getAnimationStyle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3f75ef7e9fa93a90e097b277d9221cea", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3f75ef7e9fa93a90e097b277d9221cea")).intValue();
        }
        return R.style.retail_AnimBottom;
    }

    //　二级分类点击回调: 通知选中的分类并关闭弹层
    public final class SubItemClickHandler implements RetailCategorySubAdapter.OnSubItemClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onItemClick(View view, TagValue category) {
            // Without a listener, the click still closes the popup.
            if (selectListener != null) {
                selectListener.onSelect(category);
            }
            dismissPopup();
        }
    }

    private boolean hasSubTags(@NonNull TagValue category) {
        if (PatchProxy.isSupport(new Object[]{category}, this, changeQuickRedirect, false, "2d555ca7c608be4097dd2ebb0aa92772", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{category}, this, changeQuickRedirect, false, "2d555ca7c608be4097dd2ebb0aa92772")).booleanValue();
        }
        // A null list and an empty list both count as having no sub-tags.
        return category.mSubTagValues != null && category.mSubTagValues.size() > 0;
    }

    private boolean hasProducts(@NonNull TagValue category) {
        if (PatchProxy.isSupport(new Object[]{category}, this, changeQuickRedirect, false, "3b92a457bb50a84f860a4ac7de7d49d3", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{category}, this, changeQuickRedirect, false, "3b92a457bb50a84f860a4ac7de7d49d3")).booleanValue();
        }
        // A zero or negative spuCount counts as having no products.
        return category.spuCount > 0;
    }

    private boolean isTopLevel(@NonNull TagValue category) {
        if (PatchProxy.isSupport(new Object[]{category}, this, changeQuickRedirect, false, "442fe8ad3d5bc2bf9c4d02e8438e430e", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{category}, this, changeQuickRedirect, false, "442fe8ad3d5bc2bf9c4d02e8438e430e")).booleanValue();
        }
        // top Level思路
        // 1. parentId == 0
        // 2. parentName 为空

        return category.parentId == 0 && TextUtils.isEmpty(category.parentName);
    }


    /**
     * Linear scan of the given list only; children inside mSubTagValues are not searched. The
     * first entry with a matching id wins, and null means no match, which both callers handle by
     * falling back or clearing.
     */
    private TagValue findTagById(@NonNull ArrayList<TagValue> TagValues, @NonNull long id) {
        if (PatchProxy.isSupport(new Object[]{TagValues, new Long(id)}, this, changeQuickRedirect, false, "ba9176ea4b008c30f590d522f2d8a130", 4611686018427387904L)) {
            return (TagValue) PatchProxy.accessDispatch(new Object[]{TagValues, new Long(id)}, this, changeQuickRedirect, false, "ba9176ea4b008c30f590d522f2d8a130");
        }
        for (TagValue cate : TagValues) {
            if (cate.id == id) {
                return cate;
            }
        }
        return null;
    }

}
