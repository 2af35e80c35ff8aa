/*
 * Abstract LinearLayout base for form sections that implement SkuFormCallback. It gives subclasses
 * a string lookup that logs and absorbs resource errors, and a helper that styles a left-side type
 * button as current or not.
 */
package com.sankuai.meituan.retail.modules.exfood.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.modules.exfood.view.model.SkuFormCallback;
import com.sankuai.wme.utils.AppLogger;

public abstract class BaseOtherLayout extends LinearLayout implements SkuFormCallback {

    public BaseOtherLayout(Context context) {
        super(context);
    }

    public BaseOtherLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns the empty string if the lookup throws, after logging the exception, so callers never
     * receive null.
     */
    private String loadString(int resId) {
        String mString = "";
        try {
            mString = getResources().getString(resId);
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
        return mString;
    }

    /**
     * 设置左边类型按钮样式
     */
    public void setLayoutStyle(TextView view, boolean isCurrent) {
        // A null view is ignored. Otherwise the selected state and the text colour are set
        // together, so the button's state and its colour stay in step.
        if (view == null) {
            return;
        }
        view.setSelected(isCurrent);

        int textColor = isCurrent ? R.color.retail_product_new_edit_left_text_color_yellow :
                R.color.retail_text_color_gray_CDCDCD;
        view.setTextColor(getResources().getColor(textColor));
    }
}
