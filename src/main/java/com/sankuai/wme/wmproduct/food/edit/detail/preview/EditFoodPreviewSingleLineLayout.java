/*
 * Lays out text labels left to right on a single line and drops the ones that do not fit. The
 * constructor builds one padded 12dp TextView for each label. onMeasure walks the children in
 * order, adding each width plus margins and the spacing, and stores in lastVisibleIndex the last
 * child that still fits inside the padded width. onLayout places only children 0 through
 * lastVisibleIndex, so it relies on onMeasure having run first. The height is the tallest child
 * measured, including the first one that overflows, plus the vertical padding.
 */
package com.sankuai.wme.wmproduct.food.edit.detail.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.DensityUtils2;

import java.util.ArrayList;

/**
 * 用于显示菜品预览页面的单行子项
 *
 */
public class EditFoodPreviewSingleLineLayout extends ViewGroup {

    // 记录可以显示的最后一个子项的位置
    private int lastVisibleIndex = -1;

    // 子项之间的间隔
    private int labelSpacing;

    /**
     * 用于显示标签的单行布局
     *
     * @param context
     * @param labels 标签
     */
    public EditFoodPreviewSingleLineLayout(Context context, ArrayList<String> labels) {
        super(context, null);

        // density holds the pixel size of 1dp, and each value is truncated to whole pixels; at a
        // density of 3, paddingHor is 21px, paddingVer is 6px and labelSpacing is 13px.
        float density = DensityUtils2.dpToPx(1.0f);
        int paddingHor = (int) (7 * density);
        int paddingVer = (int) (2 * density);
        labelSpacing = (int) (4.4f * density);

        // With no labels the view has no children, so onMeasure gives it only its vertical padding
        // as height and onLayout returns early.
        if (CollectionUtils2.isEmpty(labels)) {
            return;
        }

        for (String label : labels) {
            TextView textView = new TextView(context);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            textView.setTextColor(0xFF333333);
            textView.setText(label);

            // 计算分别是7dp 2dp 7dp 2dp
            textView.setPadding(paddingHor, paddingVer, paddingHor, paddingVer);
            textView.setBackgroundResource(R.drawable.edit_food_preview_label_bg);

            addView(textView);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int mode = MeasureSpec.getMode(heightMeasureSpec);

        parentWidth = parentWidth - getPaddingLeft() - getPaddingRight();

        // Starting at 0 rather than -1 means child 0 counts as visible even when it alone is wider
        // than the row, so it is still laid out and overflows.
        lastVisibleIndex = 0;

        int parentHeight = 0;
        int total = 0;
        int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // Children get the parent's specs and are not limited by the width that earlier labels
            // already use.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();

            int childWidth = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            int childHeight = child.getMeasuredHeight() + params.topMargin + params.bottomMargin;

            // 记录viewgroup的最大高度
            parentHeight = Math.max(parentHeight, childHeight);

            total = total + childWidth;

            // 计算该子项加入后的总长度,超出可用宽度就退出
            if (total > parentWidth) {
                break;
            }

            lastVisibleIndex = i;

            // 这里增加间隔的距离
            total += labelSpacing;
        }

        int frameworksHeight = getPaddingBottom() + getPaddingTop();

        parentHeight = parentHeight + frameworksHeight;

        int measureHeight = MeasureSpec.makeMeasureSpec(parentHeight, mode);

        // 不测量总长度
        setMeasuredDimension(widthMeasureSpec, measureHeight);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();

        // Returns when lastVisibleIndex is still -1 because no measure pass has run yet, or when
        // it refers to more children than now exist.
        if (lastVisibleIndex >= childCount || lastVisibleIndex < 0) {
            return;
        }


        int left = getPaddingLeft();
        int top = getPaddingTop();

        for (int i = 0; i <= lastVisibleIndex; i++) {
            View child = getChildAt(i);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            // Each child starts after its left margin, and the next child begins after this
            // child's width, right margin and labelSpacing, which matches the sums in onMeasure.
            left += params.leftMargin;

            int childRight = left + child.getMeasuredWidth();
            int childBottom = top + child.getMeasuredHeight();

            child.layout(left, top, childRight, childBottom);

            // 将子项的宽度和间隔加起来作为新的位置
            left = left + (child.getMeasuredWidth() + params.rightMargin) + labelSpacing;
        }
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attributeSet) {
        return new MarginLayoutParams(getContext(), attributeSet);
    }

    /**
     * The constructor's addView calls without params get these wrap-content defaults; onMeasure
     * and onLayout cast every child's params to MarginLayoutParams, which all three generators
     * return.
     */
    @Override
    public ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new ViewGroup.MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT,
            MarginLayoutParams.WRAP_CONTENT);
    }
}
