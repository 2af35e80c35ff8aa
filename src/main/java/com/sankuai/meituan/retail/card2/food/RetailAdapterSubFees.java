/*
 * Feeds a list of sub-settlement items to an Android list widget, one row per item. Each row shows
 * a fee name, an optional label, an optional tips icon and a price text. The list is kept in
 * subItems, and the row count comes from its size. getView inflates a row layout once, ties it to
 * a ViewHolder through the view tag, and rebinds that holder each time the row is reused. Tapping
 * a visible tips icon opens a dialog with that row's tips info.
 */
package com.sankuai.meituan.retail.card2.food;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.loader.impl.ErrorReporter;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card2.util.OrderActionUtils;
import com.sankuai.ixvoza.roodesign.widgets.label.BRooLabel;
import com.sankuai.wme.orderapi.bean.SubSettlementItemVO;

import java.util.Collections;
import java.util.List;

public final class RetailAdapterSubFees extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6325435255522277336L);
    }

    /**
     * Non-null after the constructor; only setSubItems can store null here, and getCount then
     * reports zero rows.
     */
    public List<SubSettlementItemVO> subItems;
    public LayoutInflater inflater;

    public RetailAdapterSubFees(List<SubSettlementItemVO> items, @NonNull Context context) {
        if (PatchProxy.isSupport(new Object[]{items, context}, this, changeQuickRedirect, false, "7ba35d87cafb43333d9b6b4a3b7fb1b5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{items, context}, this, changeQuickRedirect, false, "7ba35d87cafb43333d9b6b4a3b7fb1b5");
            return;
        }
        // A null list becomes an empty list, so an adapter created without data reports 0 rows
        // instead of failing.
        subItems = items == null ? Collections.emptyList() : items;
        this.inflater = LayoutInflater.from(context);
    }

    private void setSubItems(List<SubSettlementItemVO> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, "2a22429df9accdc1b22574d7c746752c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false, "2a22429df9accdc1b22574d7c746752c");
            return;
        }
        // The comparison is by reference, so passing the same list object again, even after
        // changing its contents, does not call notifyDataSetChanged.
        if (subItems != items) {
            subItems = items;
            notifyDataSetChanged();
        }
    }

    @Override
    public final int getCount() {
        return subItems == null ? 0 : subItems.size();
    }

    @Override
    public final Object getItem(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "d7576d3e8c0f73f6ef8294b75854dcf0", 4611686018427387904L)) {
            return (SubSettlementItemVO) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "d7576d3e8c0f73f6ef8294b75854dcf0");
        } else {
            return subItems.get(position);
        }
    }

    private SubSettlementItemVO getSubItemAt(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "d7576d3e8c0f73f6ef8294b75854dcf0", 4611686018427387904L)) {
            return (SubSettlementItemVO) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "d7576d3e8c0f73f6ef8294b75854dcf0");
        } else {
            return subItems.get(position);
        }
    }

    @Override
    public final long getItemId(int position) {
        // The position itself is the id, so the id for a given item changes when items before it
        // are added or removed.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder vh;
        // A recycled row already carries its ViewHolder in its tag, which was set below when that
        // row was first inflated.
        if (convertView != null) {
            vh = (ViewHolder) convertView.getTag();
        } else {
            // attachToRoot is false, so inflate only returns the row, and the list adds it to
            // parent itself.
            View newView = inflater.inflate(Paladin.trace(R.layout.retail_order_common_adapter_sub_fees_item), parent, false);
            vh = new ViewHolder(newView);
            if (newView != null) {
                newView.setTag(vh);
            }
            convertView = newView;
        }
        final SubSettlementItemVO item = subItems.get(position);
        // TextUtils.isEmpty is true for null as well as for empty text, so a null name is shown as
        // "".
        vh.name.setText(!TextUtils.isEmpty(item.name) ? item.name : "");
        // Visibility is set in both branches because a recycled row keeps the label state of the
        // item it showed before.
        if (item.nameTag != null && !item.nameTag.isEmpty()) {
            vh.label.setText(item.nameTag);
            vh.label.setVisibility(View.VISIBLE);
        } else {
            vh.label.setVisibility(View.GONE);
        }
        if (item.tipsInfo == null || !item.tipsInfo.isShow) {
            vh.tips.setVisibility(View.GONE);
        } else {
            // A new listener is set on each bind, so a recycled row opens the dialog for the
            // current item rather than for the one it showed earlier.
            vh.tips.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderActionUtils.showFeeTipsDialog(ErrorReporter.getContext(), item.tipsInfo);
                }
            });
            vh.tips.setVisibility(View.VISIBLE);
        }
        vh.price.setText(!TextUtils.isEmpty(item.priceText) ? item.priceText : "");
        return convertView;
    }

    static class ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.fee_name)  public TextView name;
        @BindView(R.id.fee_tips)  public ImageView tips;
        @BindView(R.id.fee_price) public TextView price;
        @BindView(R.id.fee_month_settle_label) public BRooLabel label;

        public ViewHolder(final View view) {
            ButterKnife.bind(this, view);
        }
    }

}
