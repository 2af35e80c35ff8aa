/*
 * Adapter that fills order gift rows, one OrderGiftItem per row, from a list supplied through
 * setGifts. getView reuses a row's ViewHolder from its tag, or inflates the row and binds a new
 * holder. It then shows the name joined with the type description, the count, the amount with a
 * yuan prefix and, on the last row only, the divider. Any field that is empty leaves its view
 * INVISIBLE, so the row keeps its layout space.
 */
package com.sankuai.meituan.retail.card.food;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.orderapi.bean.OrderChargeBusiness;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.FormatUtils;

import java.util.List;

// 礼品信息的适配器
public final class RetailAdapterGifts extends BaseAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;

    public Context context;
    public LayoutInflater inflater;
    /**
     * Held by reference and read on every getCount and getView; null counts as zero rows.
     */
    public List<OrderChargeBusiness.OrderGiftItem> gifts;

    static {
        Paladin.record(-7271618687181002549L);
    }

    RetailAdapterGifts(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Only swaps the reference; nothing here tells an attached list view to redraw.
     */
    void setGifts(List<OrderChargeBusiness.OrderGiftItem> gifts) {
        this.gifts = gifts;
    }

    @Override
    public final int getCount() {
        return gifts == null ? 0 : gifts.size();
    }

    @Override
    public final Object getItem(int position) {
        // Reads the list directly, so it relies on setGifts having supplied one; the list view
        // only asks for positions below getCount.
        return gifts.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // The row is inflated with no parent. The holder is stored as its tag, so a recycled
            // row skips both inflation and view lookup.
            convertView = inflater.inflate(Paladin.trace(R.layout.retail_order_common_adapter_gift), null);
            holder = new ViewHolder(convertView);
            if (convertView != null) {
                convertView.setTag(holder);
            }
        }
        final OrderChargeBusiness.OrderGiftItem giftItem = gifts.get(position);

        // 赠品名
        String name = "";
        if (TextUtils.isEmpty(giftItem.name) && TextUtils.isEmpty(giftItem.typeDesc)) {
            holder.tvName.setVisibility(View.INVISIBLE);
        } else {
            holder.tvName.setVisibility(View.VISIBLE);
            // A null part becomes empty, so name "Pen" with typeDesc null shows "Pen".
            name = (giftItem.name == null ? "" : giftItem.name) + (giftItem.typeDesc == null ? "" : giftItem.typeDesc);
            holder.tvName.setText(name);
        }

        // 赠品数量
        int giftNum = 0;
        if (TextUtils.isEmpty(giftItem.num)) {
            holder.tvCount.setVisibility(View.INVISIBLE);
        } else {
            holder.tvCount.setVisibility(View.VISIBLE);
            holder.tvCount.setText("x" + giftItem.num);
            // The dark color is set first on every bind so that a recycled row that was red does
            // not keep the red. "1" and non-numeric text such as "2.5" leave giftNum at 1 or 0, so
            // the text stays dark, while "3" turns it red.
            holder.tvCount.setTextColor(context.getResources().getColor(R.color.retail_393B4D_black));
            try {
                giftNum = Integer.parseInt(giftItem.num);
            } catch (Exception e) {
                AppLogger.logThrowableWithTag(e);
            }

            if (giftNum > 1) {
                holder.tvCount.setTextColor(context.getResources().getColor(R.color.red_F76C6C));
            }
        }  // of num

        // 金额
        if (TextUtils.isEmpty(giftItem.amount)) {
            holder.tvPrice.setVisibility(View.INVISIBLE);
        } else {
            holder.tvPrice.setVisibility(View.VISIBLE);
            holder.tvPrice.setText(FormatUtils.prefixYuan(giftItem.amount));
        }

        // 分割线
        if (position == gifts.size() - 1) {
            holder.giftDivider.setVisibility(View.VISIBLE);
        } else {
            holder.giftDivider.setVisibility(View.GONE);
        }


        return convertView;
    }

    static class ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        @BindView(R.id.txt_order_common_adapter_gift_name)
        public
        TextView tvName;
        @BindView(R.id.txt_order_common_adapter_gift_count)
        public
        TextView tvCount;
        @BindView(R.id.txt_order_common_adapter_gift_price)
        public
        TextView tvPrice;
        @BindView(R.id.gift_divider)
        public
        View giftDivider;

        /**
         * ButterKnife fills the four annotated fields from the row through the matching
         * ViewBinding class.
         */
        public ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}
