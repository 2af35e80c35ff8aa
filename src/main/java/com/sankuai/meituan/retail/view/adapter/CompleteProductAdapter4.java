/*
 * Specializes SuggestCompleteAdapter for a list layout with a complete button: it supplies the
 * item layout and the submit label, and overrides several of the superclass's binding hooks.
 * Products for which isSpecialProduct is true get the single-spec layout and a locked name, while
 * others have their spec views updated by updateSpecVisibility. Price and stock views get their
 * default tips action and default status turned on after the superclass has bound or enabled them.
 * The shop-category suggestion tip is hidden once any tag in the item's tag list is marked as
 * existing.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.domain.bean.RetailCompleteProductValueData;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.view.vh.CompleteViewHolder;
import com.sankuai.wme.utils.text.TextResources;

import java.util.List;

public final class CompleteProductAdapter4 extends SuggestCompleteAdapter {

    static {
        Paladin.record(1510444855656324439L);
    }

    public CompleteProductAdapter4(List<RetailCompleteProductValueData> dataList, CompleteItemListener listener, FragmentActivity activity, int fromPage) {
        super(dataList, listener, activity, fromPage);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.retail_layout_complete_item_new;
    }

    @Override
    public final void bindSubmitText(@NonNull CompleteViewHolder holder, RetailCompleteProductValueData item) {
        holder.tvSubmit.setText(TextResources.getString(R.string.retail_complete_page_item_btn_complete));
    }

    @Override
    public final void setSpecMode(CompleteViewHolder holder, RetailCompleteProductValueData item) {
        // Special products show only the single-spec layout, and the same test also locks the name
        // in isNameLocked, so the two always agree.
        if (isSpecialProduct(item)) {
            showSingleSpecLayout(holder, item);
        } else {
            updateSpecVisibility(holder, item);
        }
    }

    @Override
    public final void bindViews(@NonNull CompleteViewHolder h, int position, RetailCompleteProductValueData item) {
        // The superclass binds first, so these two tip settings are applied after whatever it set
        // on the views.
        super.bindViews(h, position, item);
        h.priceView.setOpenDefaultTipsAction(true);
        h.stockView.setOpenDefaultTipsAction(true);
    }

    @Override
    public final void enableEditing(@NonNull CompleteViewHolder h) {
        super.enableEditing(h);
        // Also runs after the superclass, so the default status set here is what remains after
        // editing is enabled.
        h.stockView.setDefaultStatus(true);
        h.priceView.setDefaultStatus(true);
    }

    @Override
    public final void bindTagInfo(@NonNull CompleteViewHolder holder, int position, RetailCompleteProductValueData item) {
        super.bindTagInfo(holder, position, item);
        // The text is reset on every bind, and visibility then follows the tags. For example, a
        // list of [null, isExist 0, isExist 1] hides the tip, while an empty list or one whose
        // flags are all 0 shows it.
        holder.tvShopCategorySuggestTips.setText(R.string.retail_complete_magic_cube_page_item_shop_category_suggest_tips);
        if (formatTags(item.getTagList().getValue())) {
            holder.tvShopCategorySuggestTips.setVisibility(View.GONE);
        } else {
            holder.tvShopCategorySuggestTips.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final boolean isNameLocked(@NonNull RetailCompleteProductValueData item) {
        return isSpecialProduct(item);
    }

    @Override
    public final void bindSpTag(@NonNull CompleteViewHolder holder, int position, RetailCompleteProductValueData item) {
        // Only the value 1 hides the sp tag; 0 or any other value shows it.
        holder.tvItemSpTag.setVisibility(item.getIsSp() == 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Returns true as soon as one non-null tag has isExist equal to 1. A list that
     * CollectionUtils2 reports as empty, or one with only null entries or other flag values, gives
     * false.
     */
    private boolean formatTags(List<TagValue> tagValues) {
        if (CollectionUtils2.isEmpty(tagValues)) {
            return false;
        }
        for (TagValue tagValue : tagValues) {
            if (tagValue != null && tagValue.isExist == 1) {
                return true;
            }
        }
        return false;
    }
}
