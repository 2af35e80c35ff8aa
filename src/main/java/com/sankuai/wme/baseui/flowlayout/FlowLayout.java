/*
 * Lays out child views from left to right and wraps them onto a new line when the next child,
 * margins included, would exceed the width. onMeasure sizes the container with the same wrapping
 * rule and honours maxLine. onLayout rebuilds the lines from scratch into the shared lists
 * allViews, lineHeights and lineCounts, then places each child from those lists. A leading
 * EditText child is taken out of the flow and put on a line of its own below the others.
 * getLineNum reads those lists, so it reflects only the most recent layout pass.
 */
package com.sankuai.wme.baseui.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局
 * 用于
 * 多标签选择组件的流式布局展示
 */
public class FlowLayout extends ViewGroup {
    /**
     * Patch hook; when PatchProxy.isSupport reports a redirect, the guarded method's body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Sentinel for maxLine meaning that lines are counted without a limit.
     */
    public static final int NO_LIMIT = -1;

    // 所有的View记录
    public List<View> allViews = new ArrayList<>();
    // 每一行的高度记录
    public List<Integer> lineHeights = new ArrayList<>();
    // 每一行的view数量
    public List<Integer> lineCounts = new ArrayList<>();

    // 最大的流式布局的行数
    public int maxLine = NO_LIMIT;

    // 当前行的view缓存
    public List<View> viewsCurLine = new ArrayList<>();

    static {
        Paladin.record(-9184769422381714164L);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Children always get MarginLayoutParams, which onMeasure and onLayout cast to without
     * checking.
     */
    @Override
    public LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        // 流式布局的话，我们可以让该view的长宽充满容器
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * 通过onMeasure方法测量出所有view的宽度和高度
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure only records a provisional size; setMeasuredDimension at the end
        // replaces it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int specWidth = MeasureSpec.getSize(widthMeasureSpec);
        int specHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int measureWidth = 0;
        int measureHeight = 0;
        int currentLineWidth = 0;
        int currentLineHeight = 0;
        int currentLineCount = 0;
        int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            // 测量每一个view的宽度和高度
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) childView.getLayoutParams();
            int childWidth = childView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = childView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // 测量当每一行的宽度以及高度总和之后，
            if (currentLineWidth + childWidth > specWidth) {
                // 这里使用MAX是因为考虑到每一行的view的宽度
                measureWidth = Math.max(measureWidth, Math.max(currentLineWidth, childWidth));
                measureHeight += currentLineHeight;
                currentLineCount ++;
                // Counts closed lines. Once the count reaches maxLine, the loop stops before the
                // overflowing child starts a new line, and the last-child step is skipped. With
                // maxLine 1, the example above measures 50 high.
                if (maxLine != NO_LIMIT && currentLineCount == maxLine) {
                    // 到达自己设置的上限之后跳出循环即可
                    break;
                }
                // 重置行宽和行高
                currentLineWidth = childWidth;
                currentLineHeight = childHeight;
            } else {
                currentLineWidth += childWidth;
                // 得到当前行最高的View
                currentLineHeight = Math.max(currentLineHeight, childHeight);
            }
            if (i == childCount - 1) {
                // 到达最后一行时，应该将当前行的宽度以及高度信息统计
                measureWidth = Math.max(measureWidth, currentLineWidth);
                measureHeight += currentLineHeight;
            }

        }
        // 这里使用充满容器模式，采用宽高的测量值，而不是计算值
        setMeasuredDimension(modeWidth == MeasureSpec.EXACTLY ? specWidth : measureWidth
                , modeHeight == MeasureSpec.EXACTLY ? specHeight : measureHeight);

    }

    /**
     * 设置显示的最大行数
     *
     * @param maxLine 行数
     */
    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
    }

    /**
     * 获取当前已经布局的行数
     *
     * @return 当前布局行数
     */
    public int getLineNum() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f6cd891e3341d70d707474aac05d8261", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f6cd891e3341d70d707474aac05d8261");
        }
        // Counts lines from the last onLayout, including the EditText line. It is 0 before any
        // layout pass.
        return lineHeights.size();
    }

    /**
     * 通过onLayout方法，对ViewGroup中的所有View进行定位摆放
     *
     * @param changed 是否采用了新的布局参数
     * @param l       布局在父View中的左边
     * @param t       布局在父View中的顶部
     * @param r       布局在父View中的右边
     * @param b       布局在父View中的底部
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // The lists are rebuilt on every layout pass. Wrapping here uses getWidth(), the final
        // size, rather than the measure spec.
        allViews.clear();
        lineHeights.clear();
        lineCounts.clear();

        int width = getWidth();
        int lineWidth = 0;
        int lineHeight = 0;
        viewsCurLine.clear();

        int cCount = getChildCount();
        // Child 0 is left out of the flow when it is an EditText. With no children, getChildAt
        // returns null and start stays 0.
        View editText = getChildAt(0);
        int start = 0;
        if (editText instanceof EditText) {
            start = 1;
        }

        for (int i = start; i < cCount; i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cWidth = child.getMeasuredWidth();
            int cHeight = child.getMeasuredHeight();

            /*如果需要换行*/
            if (cWidth + lp.leftMargin + lp.rightMargin + lineWidth > width) {
                // 记录当前行的view高度和宽度信息
                lineHeights.add(lineHeight);
                allViews.addAll(viewsCurLine);
                lineCounts.add(viewsCurLine.size());

                // 重新记录新的一行高度和宽度
                viewsCurLine.clear();
                // The overflowing child opens the new line, so lineHeight is reset here and raised
                // to that child's height just below.
                lineHeight = 0;
                lineWidth = cWidth + lp.leftMargin + lp.rightMargin;
            } else {
                lineWidth += cWidth + lp.leftMargin + lp.rightMargin;
            }
            lineHeight = Math.max(lineHeight, cHeight + lp.topMargin + lp.bottomMargin);
            // 将当前行的每一个view缓存
            viewsCurLine.add(child);
        }
        // 记录最后一行
        lineHeights.add(lineHeight);
        // The last line is always recorded, even when it is empty, so every layout pass leaves at
        // least one entry in lineHeights.
        allViews.addAll(viewsCurLine);
        lineCounts.add(viewsCurLine.size());

        // The EditText line's height is the larger of its own height and the last flow line's
        // height; for example, 40 against 50 gives 50.
        if (start == 1 && editText != null) {
            int cHeight = editText.getMeasuredHeight();
            MarginLayoutParams lp = (MarginLayoutParams) editText.getLayoutParams();
            lineHeight = Math.max(lineHeight, cHeight + lp.topMargin + lp.bottomMargin);
            // 记录edit的行数，占一行
            viewsCurLine.clear();
            viewsCurLine.add(editText);
            lineHeights.add(lineHeight);
            allViews.addAll(viewsCurLine);
            lineCounts.add(viewsCurLine.size());
        }

        /*开始定位每一个view的位置*/
        int left = 0;
        // 这里使用y来指定高度摆放
        int y = 0;
        // Children are placed line by line. count is the index in allViews where the current line
        // starts, and y moves down by each line's height.
        int lineNum = lineCounts.size();
        int count = 0;
        for (int i = 0; i < lineNum; i++) {
            // 当前行的View的数量
            int lineCount = lineCounts.get(i);
            // 计算当前行的高度
            lineHeight = lineHeights.get(i);
            // 重置当前行的左边
            left = 0;
            for (int j = count; j < count + lineCount; j++) {
                View child = allViews.get(j);
                // GONE children are skipped without advancing left, so the rest of the line closes
                // the gap.
                if (child.getVisibility() == View.GONE) {
                    continue;
                }

                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                // 计算出当前小view的左上右下四个位置，并设置显示信息
                int lc = left + lp.leftMargin;
                int tc = y + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();
                child.layout(lc, tc, rc, bc);

                left += child .getMeasuredWidth() + lp.rightMargin + lp.leftMargin;
            }
            count += lineCount;
            y += lineHeight;
        }
    }
}
