package com.sankuai.meituan.retail.modules.exfood.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The base UI's zoomable TouchImageView under the retail product package, where the retail
 * picture preview pages and their layout (retail_mul_pic_item) name it.
 */
public class TouchImageView extends com.sankuai.wme.baseui.widget.imageview.TouchImageView {

    public TouchImageView(Context context) {
        super(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
