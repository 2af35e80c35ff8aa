/*
 * Shows a one-line white horizontal banner that states a count between two resource texts. The
 * constructors all lead to the three-argument one, which inflates the layout into this view and
 * binds the count TextView. After that, setTVErrorNum can fill the text, with the count
 * highlighted.
 */
package com.sankuai.meituan.retail.modules.exfood.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.text.ResourceUtil;
import com.sankuai.meituan.retail.util.spanhelper.RichTextBuilder;
import com.sankuai.meituan.retail.util.spanhelper.SpanStyle;
import com.sankuai.wme.utils.text.TextFormatUtils;

public class FoodTopTipErrorView extends LinearLayout {

    /**
     * Public so the binding class can assign and clear it directly.
     */
    @BindView(R.id.tv_error_num)
    public TextView mTvErrorNum;

    public FoodTopTipErrorView(Context context) {
        this(context, null);
    }

    public FoodTopTipErrorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public FoodTopTipErrorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Passing this as the root attaches the layout's children to this view. Binding must come
        // after inflation, because tv_error_num only exists once the layout has been inflated.
        View view = LayoutInflater.from(context).inflate(R.layout.retail_view_food_top_tip_error, this);
        ButterKnife.bind(this, view);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
    }

    private TextView getTvErrorNum() {
        return mTvErrorNum;
    }

    // type 1 shows the normal tip texts, any other type the reject tip texts
    public void setTVErrorNum(int errorNum,int type) {
        String tipPrefix = ResourceUtil.getString(type == 1 ? R.string.retail_product_list_top_tip_0 : R.string.retail_product_list_top_tip_reject_0);
        String tipSuffix = ResourceUtil.getString(type == 1 ? R.string.retail_product_list_top_tip_1 : R.string.retail_product_list_top_tip_reject_1);
        // For example, errorNum 3 gives prefix, space, a colored "3", space, suffix. The builder
        // field holds the finished styled text.
        mTvErrorNum.setText(new RichTextBuilder()
                .append(tipPrefix)
                .append(" ")
                .appendStyled(String.valueOf(errorNum),
                        new SpanStyle().setForegroundColor(TextFormatUtils.getColor(R.color.retail_info_monitor_label_light)))
                .append(" ")
                .append(tipSuffix)
                .builder);
    }
}
