/*
 * A ListView adapter that shows one row per gift item of an order: name with type description,
 * quantity, amount and a closing divider. setGifts only stores the list reference and does not
 * notify observers, while getCount treats a null list as empty. getView reuses a row's ViewHolder
 * through its tag and resets each view's visibility and count colour, so a recycled row keeps
 * nothing from its previous gift.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.commonadapter;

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

public final class AdapterGifts extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "AdapterGifts";
    public Context context;
    public List<OrderChargeBusiness.OrderGiftItem> gifts;
    public LayoutInflater inflater;

    static {
        Paladin.record(1819532948568654059L);
    }

    public AdapterGifts(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        // Row ids are the positions themselves.
        return position;
    }

    public final void setGifts(List<OrderChargeBusiness.OrderGiftItem> gifts) {
        this.gifts = gifts;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return this.gifts == null ? 0 : this.gifts.size();
    }

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        return this.gifts.get(position);
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView != null) {
            // A recycled row already carries its ViewHolder as the tag set below.
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            // Inflated with no parent, so the row root's layout attributes are not applied.
            convertView = this.inflater.inflate(Paladin.trace(R.layout.order_common_adapter_gift), null);
            viewHolder = new ViewHolder(convertView);
            if (convertView != null) {
                convertView.setTag(viewHolder);
            }
        }
        OrderChargeBusiness.OrderGiftItem gift = this.gifts.get(position);
        // The name is made invisible, keeping its space, only when both name and typeDesc are
        // empty. Otherwise the two are joined with a null part read as empty, so name "Cola" with
        // a null typeDesc gives "Cola".
        if (TextUtils.isEmpty(gift.name) && TextUtils.isEmpty(gift.typeDesc)) {
            viewHolder.tvName.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.tvName.setVisibility(View.VISIBLE);
            viewHolder.tvName.setText((gift.name == null ? "" : gift.name) + (gift.typeDesc == null ? "" : gift.typeDesc));
        }
        if (TextUtils.isEmpty(gift.num)) {
            viewHolder.tvCount.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.tvCount.setVisibility(View.VISIBLE);
            viewHolder.tvCount.setText("x" + gift.num);
            // Colour is reset to black before the check because a recycled row may still be red
            // from an earlier gift.
            viewHolder.tvCount.setTextColor(this.context.getResources().getColor(R.color._393B4D_black));
            int intValue = 0;
            try {
                // A num that does not parse is logged and treated as 0, so it stays black: "2"
                // turns red, while "1" stays black.
                intValue = Integer.parseInt(gift.num);
            } catch (Exception e) {
                AppLogger.logExceptionTagged(TAG, e);
            }
            if (intValue > 1) {
                viewHolder.tvCount.setTextColor(this.context.getResources().getColor(R.color.red_F76C6C));
            }
        }
        if (TextUtils.isEmpty(gift.amount)) {
            viewHolder.tvPrice.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.tvPrice.setVisibility(View.VISIBLE);
            viewHolder.tvPrice.setText(FormatUtils.prefixYuan(gift.amount));
        }
        // Only the last gift row shows its divider.
        if (position == this.gifts.size() - 1) {
            viewHolder.giftDivider.setVisibility(View.VISIBLE);
        } else {
            viewHolder.giftDivider.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.txt_order_common_adapter_gift_count)
        public TextView tvCount;
        @BindView(R.id.txt_order_common_adapter_gift_name)
        public TextView tvName;
        @BindView(R.id.txt_order_common_adapter_gift_price)
        public TextView tvPrice;
        @BindView(R.id.gift_divider)
        public View giftDivider;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
