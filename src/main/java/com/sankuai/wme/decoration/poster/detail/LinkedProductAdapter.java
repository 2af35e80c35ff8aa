package com.sankuai.wme.decoration.poster.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.SimpleListView;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.List;

/**
 * Rows of the products linked to a poster (picture, name and price), for a SimpleListView.
 */
public class LinkedProductAdapter implements SimpleListView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final Context context;
    private final List<WmProductSpuVo> products;

    public LinkedProductAdapter(Context context, List<WmProductSpuVo> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public int getCount() {
        return products == null ? 0 : products.size();
    }

    @Override
    public View getView(int position, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(PaladinResolver.resolve(R.layout.item_poster_product), parent, false);
        WmProductSpuVo product = products.get(position);
        ImageView addIcon = (ImageView) view.findViewById(R.id.poster_product_add_icon);
        ImageView pic = (ImageView) view.findViewById(R.id.poster_product_pic);
        TextView name = (TextView) view.findViewById(R.id.poster_product_name);
        TextView price = (TextView) view.findViewById(R.id.poster_product_price);
        if (addIcon != null) {
            addIcon.setVisibility(View.GONE);
        }
        if (product != null) {
            if (pic != null) {
                ImageLoader2.getInstance().with(context).load(product.getPicUrl()).into(pic);
            }
            if (name != null) {
                name.setText(product.name);
            }
            if (price != null) {
                price.setText("￥" + (product.isMultipleSku() ? product.getMultiSkuPriceStr() : String.valueOf(product.price)));
            }
        }
        return view;
    }
}
