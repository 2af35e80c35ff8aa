/*
 * Binds ChoiceItem objects into checkbox rows of a multiple-choice bottom list and keeps an
 * optional cap on how many can be checked at once. onBindViewHolder fills each row and installs a
 * click handler. The handler toggles the item's checked flag and the checkbox together, then
 * forwards the click to the listener from getClickListener. Before checking an unchecked item, the
 * handler asks isMaxSelected, which counts checked items across the adapter's whole items list, so
 * the cap spans all rows. The adapter given to the constructor supplies that list, so it should be
 * the one holding these rows.
 */
package com.sankuai.meituan.retail.common.widget.dialog;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.BaseViewHolder2;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.List;

public final class BottomMultipleChoiceVB extends BaseViewHolderAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 最大选择值，如果为0则表示无限制
     */
    public int maxSelectCount;
    /**
     * This is the list source that isMaxSelected scans. It is read at click time, so the count
     * includes toggles made since the row was bound.
     */
    public DefaultMultiTypeAdapter adapter;

    static {
        Paladin.record(1742797014632049915L);
    }

    public BottomMultipleChoiceVB(DefaultMultiTypeAdapter adapter, int maxSelectCount) {
        Object[] objArr = {adapter, new Integer(maxSelectCount)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy reports a redirect, the call goes there and neither field is set, leaving
        // adapter null and maxSelectCount zero.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "17a21af35d23aaca0f648d6849eb6993", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "17a21af35d23aaca0f648d6849eb6993");
            return;
        }
        this.adapter = adapter;
        this.maxSelectCount = maxSelectCount;
    }

    @Override // com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b2fdef7b9cc4b3f32155caeece33184c", 4611686018427387904L) ? (ViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b2fdef7b9cc4b3f32155caeece33184c") : new ViewHolder(view);
    }

    @Override // com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter
    public final int getLayout() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "725e9610ac89ac09d9c34aa1d62bf61a", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "725e9610ac89ac09d9c34aa1d62bf61a")).intValue() : Paladin.trace(R.layout.retail_common_item_bottom_multiple_choice);
    }

    @Override // com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final Object item, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final ChoiceItem choiceItem = (ChoiceItem) item;
        Object[] objArr = {viewHolder, choiceItem, Integer.valueOf(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "89fe7df5bc7058abef1bf81bd50cfbc7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "89fe7df5bc7058abef1bf81bd50cfbc7");
            return;
        }
        // A null item collapses the row with GONE. Rows are recycled, so the next line must reset
        // VISIBLE for non-null items.
        if (choiceItem == null) {
            viewHolder.itemView.setVisibility(View.GONE);
            return;
        }
        viewHolder.itemView.setVisibility(View.VISIBLE);
        viewHolder.itemView.setEnabled(!choiceItem.enabled);
        int color = ContextCompat.getColor(viewHolder.itemView.getContext(), choiceItem.enabled ? R.color.gray_CBCCD1 : R.color.gray_36394D);
        // An empty or null label makes the subtitle INVISIBLE rather than GONE, which keeps its
        // space in the layout.
        if (TextUtils.isEmpty(choiceItem.label)) {
            viewHolder.subtitleTV.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.subtitleTV.setVisibility(View.VISIBLE);
            viewHolder.subtitleTV.setText(choiceItem.label);
            viewHolder.subtitleTV.setTextColor(color);
        }
        viewHolder.titleTV.setText(choiceItem.hint);
        viewHolder.titleTV.setTextColor(color);
        viewHolder.choiceBtn.setEnabled(!choiceItem.enabled);
        viewHolder.choiceBtn.setChecked(choiceItem.checked);
        // The listener captures this binding's item and holder. It is replaced on every bind, so a
        // recycled row acts on its current item.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // Unchecking is always allowed, but checking is refused with a toast once the cap
                // is reached. Example: with maxSelectCount 3 and 3 items checked, isMaxSelected is
                // true, so tapping a fourth unchecked row shows the toast and changes nothing.
                if (!choiceItem.checked && BottomMultipleChoiceVB.this.isMaxSelected()) {
                    ToastUtils2.showViewToast(viewHolder.itemView, "当前商品最大仅支持" + BottomMultipleChoiceVB.this.maxSelectCount + "个属性值");
                    return;
                }
                ChoiceItem choiceItem2 = choiceItem;
                // The model flag is flipped before the callback below runs, so that listener sees
                // the new state when it reads the items.
                choiceItem2.checked = !choiceItem2.checked;
                viewHolder.choiceBtn.setChecked(!viewHolder.choiceBtn.isChecked());
                if (BottomMultipleChoiceVB.this.getClickListener() != null) {
                    BottomMultipleChoiceVB.this.getClickListener().onClick(view);
                }
            }
        });
    }

    /**
     * Counts the checked ChoiceItem entries in adapter.items and reports whether that count has
     * reached maxSelectCount. Entries of other types are skipped, and a null list counts as zero
     * checked. A cap of zero or below means no limit and returns false at once. Example: with cap
     * 2 and 2 checked, 2 <= 2 gives true; with 1 checked, the result is false.
     */
    private boolean isMaxSelected() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        int i = 0;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "386b4495b474e72d098d5b8410e7a237", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "386b4495b474e72d098d5b8410e7a237")).booleanValue();
        }
        if (this.maxSelectCount <= 0) {
            return false;
        }
        List<Object> items = this.adapter.items;
        if (items != null) {
            for (Object obj : items) {
                if ((obj instanceof ChoiceItem) && ((ChoiceItem) obj).checked) {
                    i++;
                }
            }
        }
        return this.maxSelectCount <= i;
    }

    /**
     * Row holder whose three view fields are assigned by the companion ViewBinding class.
     */
    static class ViewHolder extends BaseViewHolder2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.layout.retail_logistics_period_empty_view)
        public CheckBox choiceBtn;
        @BindView(R.layout.retail_order_activity_cancel_logistics_reason)
        public TextView subtitleTV;
        @BindView(R.layout.retail_order_activity_details)
        public TextView titleTV;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
