package com.meituan.banma.errand.quickpublish.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meituan.peisong.paotui.capture.bean.ShopBean;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop switcher below the waybill list's toolbar: one row per shop of the account, the current shop in the
 * platform's colour (yellow for Meituan, account type 3, green for the others).
 */
public class ShopListAdapter extends BaseAdapter {
    private final Context context;
    private final int accountType;
    private final List<ShopBean> shops = new ArrayList<>();
    private ShopBean currentShop;

    public ShopListAdapter(Context context, int accountType) {
        this.context = context;
        this.accountType = accountType;
    }

    public void setShops(List<ShopBean> shopList) {
        shops.clear();
        if (shopList != null) {
            shops.addAll(shopList);
        }
        notifyDataSetChanged();
    }

    public void setCurrentShop(ShopBean shop) {
        currentShop = shop;
    }

    @Override
    public int getCount() {
        return shops.size();
    }

    @Override
    public ShopBean getItem(int position) {
        return shops.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) convertView;
        if (row == null) {
            row = new TextView(context);
            int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding, padding, padding);
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ShopBean shop = getItem(position);
        row.setText(shop == null ? "" : shop.shopName);
        boolean current = shop != null && currentShop != null && TextUtils.equals(shop.id, currentShop.id);
        int color = !current ? R.color.errand_qp_text_primary_gray
                : accountType == 3 ? R.color.errand_qp_yellow_primary : R.color.errand_qp_primary_green;
        row.setTextColor(ContextCompat.getColor(context, color));
        return row;
    }
}
