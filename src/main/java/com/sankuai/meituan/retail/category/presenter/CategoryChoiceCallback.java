/*
 * Handles the category list that comes back after a rename request and turns it into a choice
 * dialog. The result is cast to `CategoryTagResult`, and the progress indicator is hidden. Each
 * non-null tag becomes a `ChoiceItem` that carries a count label, an enabled flag and a checked
 * flag. The items, the dialog config and the original tag are then passed to the view. Nothing is
 * shown if the view is detached or the tag list is empty.
 */
package com.sankuai.meituan.retail.category.presenter;

import android.support.annotation.NonNull;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.category.domain.usecase.GetAllCategoriesUseCase;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.widget.dialog.ChoiceItem;
import com.sankuai.meituan.retail.common.widget.dialog.DialogConfig;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;

final class CategoryChoiceCallback implements BasePresenter3.PresenterCallback {

    /**
     * The presenter supplies the view, the resource context and the parent tag used to pre-check
     * an item.
     */
    private final CategoryListPresenter presenter;
    private final String name;
    private final TagValue tag;

    CategoryChoiceCallback(CategoryListPresenter presenter, String name, TagValue tag) {
        this.presenter = presenter;
        this.name = name;
        this.tag = tag;
    }

    @Override
    public void onResult(@NonNull Object oo) {
        // The cast assumes the attached use case delivers a `CategoryTagResult`; any other payload
        // throws `ClassCastException`.
        GetAllCategoriesUseCase.CategoryTagResult categoryTagResult = (GetAllCategoriesUseCase.CategoryTagResult) oo;

        // A null view means the screen is gone, so no view call is made; `onComplete` does the
        // same check.
        if (presenter.view == null) {
            return;
        }

        ((CategoryContract.CategoryManagerView) presenter.view).hideNormalProgress();

        // With a null or empty list the progress is already hidden, but no dialog is opened.
        if (CollectionUtil.isEmpty(categoryTagResult.tags)) {
            return;
        }

        DialogConfig config = new DialogConfig();
        // The passed-in name becomes the dialog content and the title is fixed text.
        config.content = name;
        config.title = "无法调整到有商品的一级分类下";
        java.util.ArrayList<ChoiceItem<TagValue>> choiceItems = new ArrayList<>();
        ArrayList<TagValue> tags = categoryTagResult.tags;
        for (int i = 0; i < tags.size(); ++i) {
            TagValue tagValue = tags.get(i);
            if (tagValue == null) {
                continue;
            }
            ChoiceItem<TagValue> item = new ChoiceItem<>();
            // The index is the position in the full tag list, null entries included, so indexes
            // can skip: a null at position 1 yields items with index 0 and 2.
            item.index = i;
            item.hint = tagValue.name;
            // A tag with sub-tags is labelled with its sub-tag count, otherwise with its product
            // count; for example, three sub-tags format the label string with "3".
            item.label = !CollectionUtil.isEmpty(tagValue.mSubTagValues) ? String.format(((CategoryContract.CategoryManagerView) presenter.view).getContext().getString(R.string.retail_category_label_count), String.valueOf(tagValue.mSubTagValues.size())) :
                    String.format(((CategoryContract.CategoryManagerView) presenter.view).getContext().getString(R.string.retail_category_product_count), String.valueOf(tagValue.spuCount));
            // Only categories that have no products, plus the tag itself, can be chosen. Example:
            // spuCount 5 with a different id is disabled.
            item.enabled = tagValue.spuCount <= 0 || tagValue.id == tag.id;
            item.value = tagValue;
            // Marks the entry equal to the presenter's parent tag; when that parent is null, no
            // item is checked.
            item.checked = tagValue.equals(presenter.getParentTag());
            choiceItems.add(item);
        }

        ((CategoryContract.CategoryManagerView) presenter.view).onLoadCategoryChoice(tag, config, choiceItems);
    }

    /**
     * This can run after `onResult`, so `hideNormalProgress` may be called twice.
     */
    @Override
    public void onComplete() {
        if (presenter.view != null) {
            ((CategoryContract.CategoryManagerView) presenter.view).hideNormalProgress();
        }
    }
}
