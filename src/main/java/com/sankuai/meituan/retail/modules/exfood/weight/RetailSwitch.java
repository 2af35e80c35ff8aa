/*
 * SwitchCompat with a fixed track drawable, thumb drawable, thumb text, text color and text size.
 * Only the two-argument constructor applies this styling; the one- and three-argument constructors
 * just call super. The layout inflater uses the two-argument constructor for views declared in
 * XML.
 */
package com.sankuai.meituan.retail.modules.exfood.weight;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 开关按钮，统一设置轨道、滑块、文字等样式
 */
public class RetailSwitch extends SwitchCompat {

    static {
        Paladin.record(5749202405285321633L);
    }

    public RetailSwitch(Context context) {
        super(context);
    }

    public RetailSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTrackResource(Paladin.trace(R.drawable.retail_merchantstyle_switch_inner_holo_light));
        setThumbResource(Paladin.trace(R.drawable.retail_merchantstyle_switch_track_holo_light));
        setShowText(true);//true：在滑块上显示开关文字  false：不显示
        // For example, 5 dp at density 3 becomes 15 px of padding on each side of the thumb text.
        setThumbTextPadding(dpToPx(5f));// 设置滑块文字左右的内边距，使文字不贴边
        setTextColor(getResources().getColor(R.color.retail_switch_text));
        // getDimension already returns pixels, so the unit is COMPLEX_UNIT_PX to avoid scaling the
        // size a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.retail_text_size_small));
    }

    public RetailSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initStyle(Context context, AttributeSet attrs) {
        setTrackResource(Paladin.trace(R.drawable.retail_merchantstyle_switch_inner_holo_light));
        setThumbResource(Paladin.trace(R.drawable.retail_merchantstyle_switch_track_holo_light));
        setShowText(true);//true：在滑块上显示开关文字  false：不显示
        setThumbTextPadding(dpToPx(5f));// 设置滑块文字左右的内边距，使文字不贴边
        setTextColor(getResources().getColor(R.color.retail_switch_text));
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.retail_text_size_small));
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 5 dp at density 2.75 is 13.75,
     * which becomes 14.25 and then 14.
     */
    private int dpToPx(float dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
