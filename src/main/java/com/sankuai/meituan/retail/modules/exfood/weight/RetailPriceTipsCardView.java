/*
 * Compound LinearLayout that shows a price tip card: a title built from a price string and a free
 * content text. Every constructor inflates the same layout into this view and caches both
 * TextViews. After that, setPrice and setTipsContent update their views independently.
 */
package com.sankuai.meituan.retail.modules.exfood.weight;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * @description: 价格提示卡片View
 */
public class RetailPriceTipsCardView extends LinearLayout {

    static {
        Paladin.record(-8632252607459979528L);
    }

    public TextView titleView;
    public TextView contentView;

    public RetailPriceTipsCardView(Context context) {
        super(context);
        initView(context);
    }

    public RetailPriceTipsCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RetailPriceTipsCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated with this view as the attached root, so the layout's children become this
        // LinearLayout's own children.
        LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_view_price_tips_card), this);
        titleView = findViewById(R.id.tvPriceTipsTitle);
        contentView = findViewById(R.id.tvPriceTipsContent);
    }

    public void setPrice(String priceStr) {
        Context context = getContext();
        if (context != null && titleView != null) {
            // priceStr fills the argument slot of the title string resource. Without a context or
            // a title view, the title is left unchanged.
            String titleStr = context.getResources().getString(R.string.retail_edit_food_price_tips_view_title, priceStr);
            titleView.setText(titleStr);
        }
    }

    public void setTipsContent(String content) {
        if (contentView != null) {
            contentView.setText(content);
        }
    }
}
