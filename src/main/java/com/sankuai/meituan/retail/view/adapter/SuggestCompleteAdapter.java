/*
 * Variant of the complete-product list adapter that overrides a handful of its parent's binding
 * hooks and leaves the rest to the parent. It changes tag visibility, name locking, the spec
 * layout choice, editing defaults for price and stock, and the submit label. Some overrides
 * replace the parent step outright. The others call the parent first and then adjust views on the
 * holder, so the adjustments sit on top of the parent's setup.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import android.view.View;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.domain.bean.RetailCompleteProductValueData;
import com.sankuai.meituan.retail.view.vh.CompleteViewHolder;
import com.sankuai.wme.utils.text.TextResources;

import java.util.List;

public class SuggestCompleteAdapter extends CompleteProductAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7875190650116678034L);
    }

    public SuggestCompleteAdapter(List<RetailCompleteProductValueData> list, CompleteProductAdapter.CompleteItemListener completeItemListener, FragmentActivity fragmentActivity, int i) {
        super(list, completeItemListener, fragmentActivity, i);
    }

    @Override
    public void bindSpTag(@NonNull CompleteViewHolder completeViewHolder, int i, RetailCompleteProductValueData retailCompleteProductValueData) {
        // The tag is hidden when isSp equals 1 and shown for any other value, such as 0 or 2.
        completeViewHolder.tvItemSpTag.setVisibility(retailCompleteProductValueData.getIsSp() == 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean isNameLocked(@NonNull RetailCompleteProductValueData retailCompleteProductValueData) {
        // A name is locked exactly when isSpecialProduct accepts the entry.
        return isSpecialProduct(retailCompleteProductValueData);
    }

    @Override
    public void bindTagInfo(@NonNull CompleteViewHolder completeViewHolder, int i, RetailCompleteProductValueData retailCompleteProductValueData) {
        // The parent binds the tag information first. The suggestion tip is then shown on every
        // row, whatever the entry holds.
        super.bindTagInfo(completeViewHolder, i, retailCompleteProductValueData);
        completeViewHolder.tvShopCategorySuggestTips.setVisibility(View.VISIBLE);
    }

    @Override
    public void enableEditing(@NonNull CompleteViewHolder completeViewHolder) {
        // The parent runs first, so the two status calls below are applied after whatever it sets
        // on these views.
        super.enableEditing(completeViewHolder);
        completeViewHolder.stockView.setDefaultStatus(true);
        completeViewHolder.priceView.setDefaultStatus(true);
    }

    @Override
    public void bindViews(@NonNull CompleteViewHolder completeViewHolder, int i, RetailCompleteProductValueData retailCompleteProductValueData) {
        // The default-tips action for price and stock is switched on after the parent has bound
        // the row, so the parent's binding runs before these settings.
        super.bindViews(completeViewHolder, i, retailCompleteProductValueData);
        completeViewHolder.priceView.setOpenDefaultTipsAction(true);
        completeViewHolder.stockView.setOpenDefaultTipsAction(true);
    }

    @Override
    public void setSpecMode(CompleteViewHolder completeViewHolder, RetailCompleteProductValueData retailCompleteProductValueData) {
        // Special products always get the single-spec layout. All other entries go through
        // updateSpecVisibility with the same holder and entry.
        if (isSpecialProduct(retailCompleteProductValueData)) {
            showSingleSpecLayout(completeViewHolder, retailCompleteProductValueData);
        } else {
            updateSpecVisibility(completeViewHolder, retailCompleteProductValueData);
        }
    }

    @Override
    public void bindSubmitText(@NonNull CompleteViewHolder completeViewHolder, RetailCompleteProductValueData retailCompleteProductValueData) {
        // The submit label is always this one string resource, regardless of the entry.
        completeViewHolder.tvSubmit.setText(TextResources.getString(R.string.retail_complete_page_item_btn_cube));
    }
}
