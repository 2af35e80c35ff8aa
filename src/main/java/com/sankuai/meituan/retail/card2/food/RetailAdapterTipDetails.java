/*
 * Supplies rows for tip details in an Android list. Each row shows a detail's name and price text
 * and, under them, one small text line per sub-detail. Items live in the items field. getView
 * inflates the row layout once and keeps a ViewHolder in the row's tag. On every call it rebuilds
 * the sub-detail lines inside the holder's LinearLayout.
 */
package com.sankuai.meituan.retail.card2.food;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.loader.impl.ErrorReporter;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.orderapi.bean.PriceVO;
import com.sankuai.wme.orderapi.bean.SettlementItemTipsDetailVO;

import java.util.Collections;
import java.util.List;

public final class RetailAdapterTipDetails extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(735263414250013437L);
    }

    /**
     * Non-null after construction; setItems may store null, which getCount treats as zero rows.
     */
    public List<SettlementItemTipsDetailVO> items;
    public LayoutInflater inflater;

    private RetailAdapterTipDetails(List<SettlementItemTipsDetailVO> list, @NonNull Context context) {
        if (PatchProxy.isSupport(new Object[]{list, context}, this, changeQuickRedirect, false, "2fdef7a01f5c3c465587df79e94e7136", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{list, context}, this, changeQuickRedirect, false, "2fdef7a01f5c3c465587df79e94e7136");
            return;
        }
        // A null list is swapped for an empty one, so getCount returns 0.
        this.items = list == null ? Collections.emptyList() : list;
        this.inflater = LayoutInflater.from(context);
    }

    private void setItems(List<SettlementItemTipsDetailVO> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, "985998a573789e0aba05925fb4238b88", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false, "985998a573789e0aba05925fb4238b88");
            return;
        }
        // This is a reference check only, so handing in the list already held skips
        // notifyDataSetChanged, even if its contents changed.
        if (this.items != items) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    @Override
    public final int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final Object getItem(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "e295f0ee2cc150ad693ba822e3ee70da", 4611686018427387904L)) {
            return (SettlementItemTipsDetailVO) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "e295f0ee2cc150ad693ba822e3ee70da");
        } else {
            return items.get(position);
        }
    }

    private SettlementItemTipsDetailVO getItemAt(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "e295f0ee2cc150ad693ba822e3ee70da", 4611686018427387904L)) {
            return (SettlementItemTipsDetailVO) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "e295f0ee2cc150ad693ba822e3ee70da");
        } else {
            return items.get(position);
        }
    }

    @Override
    public final long getItemId(int position) {
        // Ids equal positions, so an item's id shifts when items before it are added or removed.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder vh;
        // Reused rows bring their ViewHolder in the tag that was set at inflation below.
        if (convertView != null) {
            vh = (ViewHolder) convertView.getTag();
        } else {
            // The row is inflated without attaching it to parent, and the list adds the returned
            // view itself.
            View newView = inflater.inflate(Paladin.trace(R.layout.retail_order_tips_adapter_detail_item), parent, false);
            vh = new ViewHolder(newView);
            if (newView != null) {
                newView.setTag(vh);
            }
            convertView = newView;
        }


        vh.name.setText(items.get(position).name);
        vh.price.setText(items.get(position).priceText);
        // Clearing first is needed because a recycled row still holds the sub lines of its
        // previous item. For example, a row that showed 3 lines and now gets an item with 2
        // sub-details ends with 2 lines, not 5.
        vh.listLayout.removeAllViews();

        // A null or empty subDetails list leaves the layout empty after the clear above.
        if(items.get(position).subDetails != null && !items.get(position).subDetails.isEmpty()){
            TextView sub = null;
            List<PriceVO> subItems = items.get(position).subDetails;
            for(PriceVO item: subItems){
                // Each PriceVO gets a fresh wrap-content TextView at 12sp in color_666666, and
                // only item.name is set as its text.
                sub = new TextView(vh.listLayout.getContext());
                sub.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
                sub.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
                sub.setTextColor(ErrorReporter.getContext().getResources().getColor(R.color.color_666666));
                sub.setText(item.name);
                vh.listLayout.addView(sub);
            }
        }
        return convertView;
    }

    static class ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.tips_detail_name) public TextView name;
        @BindView(R.id.tips_detail_price) public TextView price;
        @BindView(R.id.tips_sub_detail_list) public LinearLayout listLayout;

        public ViewHolder(final View view) {
            ButterKnife.bind(this, view);
        }
    }
}
