package com.sankuai.meituan.retail.modules.exfood.selector.helper;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * Fills a product row's subtitle from its brand, specifications, weight and month-sale text. Each
 * setter rewrites the subtitle; empty parts are left out and the rest are joined with " | ".
 */
public class ProductSubtitleBinder {

    private static final String SEPARATOR = " | ";

    private final TextView subtitleView;
    private String brand;
    private String specifications;
    private String weight;
    private String monthSale;

    public ProductSubtitleBinder(TextView subtitleView) {
        this.subtitleView = subtitleView;
    }

    public ProductSubtitleBinder setBrand(String brand) {
        this.brand = brand;
        bind();
        return this;
    }

    public ProductSubtitleBinder setSpecifications(String specifications) {
        this.specifications = specifications;
        bind();
        return this;
    }

    public ProductSubtitleBinder setWeight(String weight) {
        this.weight = weight;
        bind();
        return this;
    }

    public ProductSubtitleBinder setMonthSale(String monthSale) {
        this.monthSale = monthSale;
        bind();
        return this;
    }

    private void bind() {
        if (subtitleView == null) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        for (String part : new String[]{brand, specifications, weight, monthSale}) {
            if (TextUtils.isEmpty(part)) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append(SEPARATOR);
            }
            builder.append(part);
        }
        subtitleView.setText(builder.toString());
    }
}
