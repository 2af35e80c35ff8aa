/*
 * Supplies a list widget with one row per settlement fee item, showing the name, an optional tips
 * icon, the price and, when the item has sub-fees, a nested list that can be folded. getView
 * reuses a recycled row through the ViewHolder kept in its tag and fills it from the item at that
 * position. It also wires the expand icon and the price text to toggleSubitems, which flips the
 * holder's expanded flag and swaps the icon and the nested list's visibility together. The
 * expanded state lives on the ViewHolder, so it belongs to the row view and not to the data item.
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
import com.sankuai.wme.baseui.widget.SimpleListView;
import com.sankuai.wme.orderapi.bean.SettlementItemVO;

import java.util.Collections;
import java.util.List;

public final class RetailAdapterFees extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The constructor replaces a null list with an empty one, so getCount returns 0 rather than
     * failing.
     */
    public List<SettlementItemVO> settlementItems;

    public LayoutInflater inflater;

    static {
        Paladin.record(9108646796632960254L);
    }

    /**
     * Only a different list instance triggers notifyDataSetChanged, so passing the same list
     * again, even after changing it in place, does not refresh the rows.
     */
    private void setItems(List<SettlementItemVO> o2oFees) {
        Object[] args = {o2oFees};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "7be24da3205f86a65d23528edd78865f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "7be24da3205f86a65d23528edd78865f");
            return;
        }
        if (settlementItems != o2oFees) {
            settlementItems = o2oFees;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return settlementItems == null ? 0 : settlementItems.size();
    }

    @Override
    public Object getItem(int position) {
        // A registered patch replaces this lookup; otherwise the item comes straight from
        // settlementItems, so a position outside 0..getCount()-1 throws.
        Object[] args = {Integer.valueOf(position)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "ba4a05f3aabaaa394cb0633d843a21b9", 4611686018427387904L)) {
            return (SettlementItemVO) PatchProxy.accessDispatch(args, this, redirect, false, "ba4a05f3aabaaa394cb0633d843a21b9");
        }
        return settlementItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply positions, so they do not stay stable when the data changes.
        return position;
    }

    public RetailAdapterFees(List<SettlementItemVO> items, @NonNull Context context) {
        Object[] args = {items, context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "1f68bfe6f199af96bc2c77ad7d566214", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "1f68bfe6f199af96bc2c77ad7d566214");
            return;
        }
        settlementItems = items == null ? Collections.emptyList() : items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            // A recycled row already carries the ViewHolder that was put in its tag when this
            // method first inflated it.
            holder = (ViewHolder) convertView.getTag();
        } else {
            // With attachToRoot false, the parent only supplies layout params, and the list adds
            // the returned view itself.
            convertView = inflater.inflate(Paladin.trace(R.layout.retail_order_common_adapter_fees_item), parent, false);
            holder = new ViewHolder(convertView);
            if (null != convertView) {
                convertView.setTag(holder);
            }
        }

        // 费用项名称
        final SettlementItemVO item = settlementItems.get(position);
        // A null or empty name is written as an empty string, so a recycled row never keeps the
        // previous item's text.
        holder.name.setText(TextUtils.isEmpty(item.name) ? "" : item.name);
        // The tips icon shows only when tipsInfo exists and isShow is true. Clicking it opens a
        // dialog for that tipsInfo, using the context from ErrorReporter.getContext().
        if (item.tipsInfo != null && item.tipsInfo.isShow) {
            holder.tips.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderActionUtils.showFeeTipsDialog(ErrorReporter.getContext(), item.tipsInfo);
                }
            });
            holder.tips.setVisibility(View.VISIBLE);
        } else {
            holder.tips.setVisibility(View.GONE);
        }

        // 费用数额
        holder.price.setText(TextUtils.isEmpty(item.priceText) ? "" : item.priceText);

        // 子费用项数量，折叠按钮
        if (item.subSettlementItems == null || item.subSettlementItems.isEmpty()) {
            // With no sub-items, the nested list hides and the price click is cleared, because a
            // recycled row may still hold a toggle listener. The expand icon becomes INVISIBLE
            // rather than GONE, so it keeps its space in the layout.
            holder.subitemListView.setVisibility(View.GONE);
            holder.price.setOnClickListener(null);
            holder.expand.setVisibility(View.INVISIBLE);
        } else {
            // A new sub-adapter is built on every bind, so the nested list always reflects this
            // item's sub-items.
            holder.subitemListView.setAdapter(new RetailAdapterSubFees(item.subSettlementItems, ErrorReporter.getContext()));

            // The icon and the list visibility follow the holder's expanded flag, which starts
            // true and persists when the row is recycled.
            if (holder.expanded) {
                holder.expand.setImageResource(Paladin.trace(R.drawable.retail_order_common_fee_fold));
                holder.subitemListView.setVisibility(View.VISIBLE);
            } else {
                holder.expand.setImageResource(Paladin.trace(R.drawable.retail_order_common_fee_expand));
                holder.subitemListView.setVisibility(View.GONE);
            }

            // The anonymous listeners need an effectively final reference. Both the icon and the
            // price text toggle this same holder.
            final ViewHolder finalHolder = holder;
            holder.expand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleSubitems(finalHolder);
                }
            });
            holder.price.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleSubitems(finalHolder);
                }
            });
            holder.expand.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    private void toggleSubitems(ViewHolder holder) {
        Object[] args = {holder};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "99cb5c4a435314531d6122003b48c3c9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "99cb5c4a435314531d6122003b48c3c9");
            return;
        }
        // The code branches on the current flag before flipping it. An expanded row gets the
        // expand icon and a hidden list, while a collapsed row gets the fold icon and a visible
        // list.
        if (holder.expanded) {
            holder.expand.setImageResource(Paladin.trace(R.drawable.retail_order_common_fee_expand));
            holder.subitemListView.setVisibility(View.GONE);
        } else {
            holder.expand.setImageResource(Paladin.trace(R.drawable.retail_order_common_fee_fold));
            holder.subitemListView.setVisibility(View.VISIBLE);
        }
        holder.expanded = !holder.expanded;
    }

    static class ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.fee_name)
        public TextView name;
        @BindView(R.id.fee_tips)
        public ImageView tips;
        @BindView(R.id.fee_price)
        public TextView price;
        @BindView(R.id.fee_expand)
        public ImageView expand;
        @BindView(R.id.fee_subitem_list)
        public SimpleListView subitemListView;

        /**
         * Starts true, so a freshly inflated row that has sub-items shows them unfolded.
         */
        public boolean expanded = true;

        public ViewHolder(View view) {
            // Fills the @BindView fields through the generated ViewHolder_ViewBinding, which finds
            // each view by id inside this row.
            ButterKnife.bind(this, view);
        }
    }
}
