/*
 * Arranges children in rows from left to right, starting a new row whenever the next child,
 * margins included, would pass the available width. onMeasure walks the children once to total row
 * widths and heights and honours an optional row limit. onLayout then rebuilds rowViews and
 * rowHeights from the measured sizes and places each row below the previous one. The row lists are
 * shared state: they are refilled on every layout pass, and getLineCount reads their size
 * afterwards. When the first child is an EditText, layout moves it to a row of its own after all
 * other children.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public class FlowLayout extends ViewGroup {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Row limit used only while measuring; -1 means no limit.
     */
    private int maxLine;
    /**
     * Children grouped per row by the last onLayout; entry i belongs with rowHeights entry i.
     */
    private List<List<View>> rowViews;
    private List<Integer> rowHeights;

    public FlowLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[] { context, attributeSet }, this, patchRedirect, false, "485762dbbbe9ac665a6f820d136eb3a3", 4611686018427387904L, new Class[] { Context.class, AttributeSet.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { context, attributeSet }, this, patchRedirect, false, "485762dbbbe9ac665a6f820d136eb3a3", new Class[] { Context.class, AttributeSet.class }, Void.TYPE);
        } else {
            // These are set only when no PatchProxy handler takes the constructor, so a handler
            // that does take it must set up the lists and maxLine itself.
            this.rowViews = new ArrayList<>();
            this.rowHeights = new ArrayList<>();
            this.maxLine = -1;
        }
    }

    @Override // android.view.ViewGroup
    public ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams layoutParams) {
        Exist.b(Exist.a() ? 1 : 0);
        // Every child gets MarginLayoutParams, which the measure and layout code casts to; this
        // copy keeps width and height and starts with zero margins.
        return PatchProxy.isSupport(new Object[] { layoutParams }, this, patchRedirect, false, "e0469cdf2aeb0a38071209c6a813c091", 4611686018427387904L, new Class[] { ViewGroup.LayoutParams.class }, ViewGroup.LayoutParams.class) ? (ViewGroup.LayoutParams) PatchProxy.accessDispatch(new Object[] { layoutParams }, this, patchRedirect, false, "e0469cdf2aeb0a38071209c6a813c091", new Class[] { ViewGroup.LayoutParams.class }, ViewGroup.LayoutParams.class) : new ViewGroup.MarginLayoutParams(layoutParams);
    }

    @Override // android.view.ViewGroup
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attributeSet) {
        Exist.b(Exist.a() ? 1 : 0);
        return PatchProxy.isSupport(new Object[] { attributeSet }, this, patchRedirect, false, "0e3c1bcf060e97cf68d3f67dcc1939d9", 4611686018427387904L, new Class[] { AttributeSet.class }, ViewGroup.LayoutParams.class) ? (ViewGroup.LayoutParams) PatchProxy.accessDispatch(new Object[] { attributeSet }, this, patchRedirect, false, "0e3c1bcf060e97cf68d3f67dcc1939d9", new Class[] { AttributeSet.class }, ViewGroup.LayoutParams.class) : new ViewGroup.MarginLayoutParams(getContext(), attributeSet);
    }

    @Override // android.view.ViewGroup
    public ViewGroup.LayoutParams generateDefaultLayoutParams() {
        Exist.b(Exist.a() ? 1 : 0);
        // -1 is MATCH_PARENT, so children added without params ask for the full width and height.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b10017613eb46986975488138e0c7191", 4611686018427387904L, new Class[0], ViewGroup.LayoutParams.class) ? (ViewGroup.LayoutParams) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b10017613eb46986975488138e0c7191", new Class[0], ViewGroup.LayoutParams.class) : new ViewGroup.MarginLayoutParams(-1, -1);
    }

    @Override // android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[] { new Integer(widthMeasureSpec), new Integer(heightMeasureSpec) }, this, patchRedirect, false, "42095857f66d7f683ca18e79c21aa35d", 4611686018427387904L, new Class[] { Integer.TYPE, Integer.TYPE }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { new Integer(widthMeasureSpec), new Integer(heightMeasureSpec) }, this, patchRedirect, false, "42095857f66d7f683ca18e79c21aa35d", new Class[] { Integer.TYPE, Integer.TYPE }, Void.TYPE);
            return;
        }
        // super.onMeasure sets a provisional size, which the final setMeasuredDimension call
        // overwrites.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        int size2 = View.MeasureSpec.getSize(heightMeasureSpec);
        int mode = View.MeasureSpec.getMode(widthMeasureSpec);
        int mode2 = View.MeasureSpec.getMode(heightMeasureSpec);
        int childCount = getChildCount();
        int lineCount = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        int totalWidth = 0;
        int totalHeight = 0;
        // Worked example with width 100 and children 40x20, 40x30 and 40x25 without margins: the
        // first two share a row of width 80 and height 30. The third wraps and adds 30 to
        // totalHeight, then, as the last child, adds its own 25, giving 80 by 55.
        for (int index = 0; index < childCount; index++) {
            View childAt = getChildAt(index);
            measureChild(childAt, widthMeasureSpec, heightMeasureSpec);
            ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
            int childWidth = childAt.getMeasuredWidth() + ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin + ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin;
            int childHeight = childAt.getMeasuredHeight() + ((ViewGroup.MarginLayoutParams) layoutParams).topMargin + ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
            // On a wrap the finished row's height is added and the current child starts the next
            // row, so its own width and height carry into lineWidth and lineHeight below.
            if (lineWidth + childWidth > size) {
                totalWidth = Math.max(totalWidth, Math.max(lineWidth, childWidth));
                totalHeight += lineHeight;
                lineCount++;
                // stop measuring once the maximum number of lines is reached
                if (this.maxLine != -1 && lineCount == this.maxLine) {
                    // With maxLine 1 in the example above, the loop stops at the third child with
                    // totalHeight 30, so only the first row is counted and later children are not
                    // measured in this pass.
                    break;
                }
            } else {
                childHeight = Math.max(lineHeight, childHeight);
                childWidth += lineWidth;
            }
            // The last row is never closed by a wrap, so its width and height are added here.
            if (index == childCount - 1) {
                totalWidth = Math.max(totalWidth, childWidth);
                totalHeight += childHeight;
            }
            lineHeight = childHeight;
            lineWidth = childWidth;
        }
        // 1073741824 is MeasureSpec.EXACTLY; in that mode the given size wins, otherwise the
        // computed totals are used.
        setMeasuredDimension(mode == 1073741824 ? size : totalWidth, mode2 == 1073741824 ? size2 : totalHeight);
    }

    public void setMaxLine(int maxLine) {
        // Takes effect on the next measure pass; nothing here requests a new layout.
        this.maxLine = maxLine;
    }

    public final int getLineCount() {
        Exist.b(Exist.a() ? 1 : 0);
        // Counts the rows from the most recent onLayout, the EditText row included; before the
        // first layout it is 0.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "04c74d0d0d7936eae4e5e59d6ac13527", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "04c74d0d0d7936eae4e5e59d6ac13527", new Class[0], Integer.TYPE)).intValue() : this.rowHeights.size();
    }

    @Override // android.view.ViewGroup
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[] { new Byte(changed ? (byte) 1 : (byte) 0), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom) }, this, patchRedirect, false, "5ea652ccdc211d891f69d94a40b6b712", 4611686018427387904L, new Class[] { Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { new Byte(changed ? (byte) 1 : (byte) 0), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom) }, this, patchRedirect, false, "5ea652ccdc211d891f69d94a40b6b712", new Class[] { Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE }, Void.TYPE);
            return;
        }
        // Rows are rebuilt from scratch on each pass from the children's measured sizes, using the
        // actual width rather than the measure spec.
        this.rowViews.clear();
        this.rowHeights.clear();
        int width = getWidth();
        List<View> lineViews = new ArrayList<>();
        int childCount = getChildCount();
        int lineHeight = 0;
        int lineWidth = 0;
        // With no children getChildAt(0) is null, the loop below is skipped and a single empty row
        // of height 0 is recorded.
        View childAt = getChildAt(0);
        // an EditText as first child is placed on its own line after all others
        int index = childAt instanceof EditText ? 1 : 0;
        while (index < childCount) {
            View child = getChildAt(index);
            ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
            int measuredWidth = child.getMeasuredWidth();
            int measuredHeight = child.getMeasuredHeight();
            // A child that would overflow closes the current row, storing its height and views,
            // and starts an empty one before the child is added.
            if (((ViewGroup.MarginLayoutParams) layoutParams).leftMargin + measuredWidth + ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin + lineWidth > width) {
                this.rowHeights.add(Integer.valueOf(lineHeight));
                this.rowViews.add(lineViews);
                lineWidth = 0;
                lineHeight = 0;
                lineViews = new ArrayList<>();
            }
            int newLineWidth = lineWidth + measuredWidth + ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin + ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin;
            // lineHeight is reset at each new row, so each row records its own tallest child.
            lineHeight = Math.max(lineHeight, measuredHeight + ((ViewGroup.MarginLayoutParams) layoutParams).topMargin + ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin);
            lineViews.add(child);
            index++;
            lineWidth = newLineWidth;
        }
        // The last row is closed after the loop, since no overflow ends it.
        this.rowHeights.add(Integer.valueOf(lineHeight));
        this.rowViews.add(lineViews);
        if ((childAt instanceof EditText) && childAt != null) {
            int editTextHeight = childAt.getMeasuredHeight();
            ViewGroup.LayoutParams editTextParams = childAt.getLayoutParams();
            // The EditText row is at least as tall as the last regular row, because lineHeight
            // still holds that row's height.
            int max = Math.max(lineHeight, editTextHeight + ((ViewGroup.MarginLayoutParams) editTextParams).topMargin + ((ViewGroup.MarginLayoutParams) editTextParams).bottomMargin);
            List<View> editTextRow = new ArrayList<>();
            editTextRow.add(childAt);
            this.rowHeights.add(Integer.valueOf(max));
            this.rowViews.add(editTextRow);
        }
        // Rows are stacked by adding each row's height to offsetY; within a row, each child's left
        // edge is offsetX plus its left margin, and offsetX then advances by its width and both
        // margins.
        int offsetY = 0;
        int size = this.rowViews.size();
        for (int row = 0; row < size; row++) {
            List<View> list = this.rowViews.get(row);
            int rowHeight = this.rowHeights.get(row).intValue();
            int offsetX = 0;
            int position = 0;
            while (position < list.size()) {
                View view = list.get(position);
                // GONE children are not positioned and do not advance offsetX.
                if (view.getVisibility() != View.GONE) {
                    ViewGroup.LayoutParams params = view.getLayoutParams();
                    int childLeft = ((ViewGroup.MarginLayoutParams) params).leftMargin + offsetX;
                    int childTop = offsetY + ((ViewGroup.MarginLayoutParams) params).topMargin;
                    view.layout(childLeft, childTop, view.getMeasuredWidth() + childLeft, view.getMeasuredHeight() + childTop);
                    offsetX += view.getMeasuredWidth() + ((ViewGroup.MarginLayoutParams) params).rightMargin + ((ViewGroup.MarginLayoutParams) params).leftMargin;
                }
                position++;
            }
            offsetY += rowHeight;
        }
    }
}
