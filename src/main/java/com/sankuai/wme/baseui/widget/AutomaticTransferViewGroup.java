/*
 * Lays out children left to right in rows and starts a new row when the next child and its margins
 * would pass the content width. horizontalSpace goes between children in a row and verticalSpace
 * between rows. onMeasure sizes the group from the widest row and the summed row heights, and
 * onLayout repeats the row breaking to place each child. Both cast child params to
 * MarginLayoutParams, which the generateLayoutParams overrides supply.
 */
package com.sankuai.wme.baseui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class AutomaticTransferViewGroup extends ViewGroup {
    public static ChangeQuickRedirect changeQuickRedirect;
    public float horizontalSpace = 0;
    public float verticalSpace = 0;

    static {
        Paladin.record(4693568958272307771L);
    }

    public AutomaticTransferViewGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Values are read by their position in this array, 0 and 1; missing attributes leave the
        // spacing at 0.
        TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{R.attr.horizontalSpace, R.attr.vertivalSpace});
        horizontalSpace = ta.getDimension(0, 0);
        verticalSpace = ta.getDimension(1, 0);
        ta.recycle();
    }

    public AutomaticTransferViewGroup(Context context) {
        this(context, null);
    }
    public AutomaticTransferViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int width = 0;
        int height = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        int cCount = getChildCount();
        // Counts the children placed in the current row; horizontalSpace is added only before the
        // second and later ones.
        int curLineIsFloating=0;//当前行已放置的子View数量
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            // A GONE last child still closes the final row; otherwise that row's height and width
            // would never be counted.
            if (child.getVisibility() == GONE) {
                if (i == cCount - 1) {
                    height += lineHeight;
                    width = Math.max(width, lineWidth);
                }
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child
                    .getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            float horizontalSpaces=(curLineIsFloating>0?horizontalSpace:(float)0);
            // Example: content width 300, children 100 px wide, spacing 10. The second child makes
            // 210, and the third would make 320 > 300, so it starts a new row.
            if ((float)lineWidth + (float)childWidth+horizontalSpaces > widthSize - getPaddingLeft() - getPaddingRight()) {
                width = Math.max(width, lineWidth);
                lineWidth = childWidth;
                // height is an int, so the compound assignment truncates: 0 + 40 + 8.5 gives 48.
                height += lineHeight+verticalSpace;
                lineHeight = childHeight;
                curLineIsFloating=0;
            } else {
                lineWidth += (curLineIsFloating>0?(int)(horizontalSpace+childWidth):childWidth);
                lineHeight = Math.max(lineHeight ,childHeight);
            }
            if (i == cCount - 1) {
                width = Math.max(lineWidth, width);
                height += lineHeight;
            }
            curLineIsFloating+=1;
        }
        // EXACTLY mode takes the spec size; other modes wrap to the widest row, or the total of
        // the rows, plus padding.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : width + getPaddingLeft() + getPaddingRight(), heightMode == MeasureSpec.EXACTLY ? heightSize : height
                + getPaddingTop() + getPaddingBottom());
    }


    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int width_left = getPaddingLeft();
        int height_top = getPaddingTop();
        int cCount=getChildCount();
        int curLineHeight=0;
        int curLineIndex=0;
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            if(child.getVisibility()==GONE){
                continue;
            }
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child
                    .getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin
                    + lp.rightMargin;
            // The running left edge already includes the spacing added after the previous child,
            // so that spacing counts toward the overflow test.
            if (width_left+childWidth+getPaddingRight() > width) {
                width_left = getPaddingLeft();
                height_top+=curLineHeight+verticalSpace;
                curLineHeight = 0;
                curLineIndex=0;
            }
            //layout
            int lc = width_left + lp.leftMargin;
            int tc = height_top + lp.topMargin;
            int rc = lc + child.getMeasuredWidth();
            int bc = tc + child.getMeasuredHeight();
            child.layout(lc, tc, rc, bc);
            width_left += childWidth;
            curLineHeight = Math.max(
                    curLineHeight,
                    lp.topMargin + child.getMeasuredHeight()
                            + lp.bottomMargin);
            // Spacing is added after a child is placed; the int += float truncates any fraction.
            width_left+=(curLineIndex!=(cCount-1)?horizontalSpace:0);
            curLineIndex++;
        }
    }

    /**
     * These overrides give children MarginLayoutParams from XML, by default as wrap_content, or by
     * converting other params, so the casts in onMeasure and onLayout hold.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }
}
