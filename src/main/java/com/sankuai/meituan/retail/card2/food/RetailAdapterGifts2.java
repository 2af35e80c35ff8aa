/*
 * Supplies one row per gift item, showing its name with the type description, a quantity and an
 * amount. The text is gray when the adapter is dimmed and black otherwise. getView recycles rows
 * through a ViewHolder held in the tag, then sets each field, or makes it INVISIBLE when its
 * source value is empty so the columns keep their place. The gifts field starts null, and getCount
 * reports zero until a list is assigned.
 */
package com.sankuai.meituan.retail.card2.food;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.text.Html;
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
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.utils.text.TextResources;

import java.util.List;

/**
 * 礼品列表 Adapter
 */
public final class RetailAdapterGifts2 extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public List<OrderChargeBusiness.OrderGiftItem> gifts;
    public LayoutInflater inflater;
    /**
     * Fixed at construction and applied to all three text views on every bind.
     */
    public boolean dimmed;

    static {
        Paladin.record(-8861872726630728717L);
    }

    public RetailAdapterGifts2(@NonNull Context context, boolean dimmed) {
        inflater = LayoutInflater.from(context);
        this.dimmed = dimmed;
    }

    private void setGifts(List<OrderChargeBusiness.OrderGiftItem> gifts) {
        // Only the reference is stored; notifyDataSetChanged is not called here.
        this.gifts = gifts;
    }


    @Override
    public int getCount() {
        return gifts == null ? 0 : gifts.size();
    }

    @Override
    public Object getItem(int position) {
        // Reads the list directly, so it needs a list to be set and a position within
        // 0..getCount()-1.
        return gifts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(Paladin.trace(R.layout.retail_order_common_adapter_gift_new), null);
            holder = new ViewHolder(convertView);
            if (null != convertView) {
                convertView.setTag(holder);
            }
        }

        // The color is reset on every bind, so recycled rows always match the current dimmed
        // setting.
        int color = TextResources.getColor(dimmed ? R.color.retail_order_color_gray_666666 : R.color.retail_order_color_black_222222);
        holder.tvName.setTextColor(color);
        holder.tvCount.setTextColor(color);
        holder.tvPrice.setTextColor(color);

        OrderChargeBusiness.OrderGiftItem item = gifts.get(position);

        // The name is hidden only when both name and typeDesc are empty. Otherwise any null part
        // becomes an empty string in the formatted text, and typeDesc is then highlighted in a
        // lighter gray.
        if (TextUtils.isEmpty(item.name) && TextUtils.isEmpty(item.typeDesc)) {
            holder.tvName.setVisibility(View.INVISIBLE);
        } else {
            holder.tvName.setVisibility(View.VISIBLE);
            holder.tvName.setText(TextResources.getFormattedString(R.string.retail_order_food_name, item.name == null ? "" : item.name, item.typeDesc == null ? "" : item.typeDesc));
            TextHighlightUtils.highlightKeyword(holder.tvName, item.typeDesc, TextResources.getColor(R.color.retail_order_color_gray_999999));
        }

        if (TextUtils.isEmpty(item.num)) {
            holder.tvCount.setVisibility(View.INVISIBLE);
        } else {
            holder.tvCount.setVisibility(View.VISIBLE);
            // A num that does not parse as an int is logged and shown as 0. For example, "3" gives
            // bold text from the red count string, while "1" or "abc" gives normal weight with the
            // plain count string.
            int count = 0;
            try {
                count = Integer.parseInt(item.num);
            } catch (Exception e) {
                AppLogger.logThrowableWithTag(e);
            }
            if (count > 1) {
                // The typeface is set in both branches because a recycled view may still be bold
                // from an earlier row.
                holder.tvCount.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                holder.tvCount.setText(Html.fromHtml(TextResources.getFormattedString(R.string.retail_order_food_count_red, count)));
            } else {
                holder.tvCount.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.tvCount.setText(Html.fromHtml(TextResources.getFormattedString(R.string.retail_order_food_count, count)));
            }

        }

        if (TextUtils.isEmpty(item.amount)) {
            holder.tvPrice.setVisibility(View.INVISIBLE);
        } else {
            holder.tvPrice.setVisibility(View.VISIBLE);
            // The amount string is passed to prefixYuan unchanged; a null or empty amount hides
            // the price instead.
            holder.tvPrice.setText(FormatUtils.prefixYuan(item.amount));
        }

        return convertView;
    }

    /**
     * Holds the row's three text views, found once when the row is inflated and reused each time
     * it is recycled.
     */
    static class ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.txt_order_common_adapter_gift_name)
        public TextView tvName;
        @BindView(R.id.txt_order_common_adapter_gift_count)
        public TextView tvCount;
        @BindView(R.id.txt_order_common_adapter_gift_price)
        public TextView tvPrice;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
