/*
 * Lays out adapter items in rows sized in spans: items are packed into a new horizontal
 * LinearLayout until their span total reaches maxSpan, each sized from its span, tagged with its
 * data item and given the stored click listeners. Spacing, listeners and row params are read only
 * inside setAdapter, so they must be set before it. Checked state is tracked by checkedPosition,
 * and item views are found again by their tag, so setAdapter must run before any check or select
 * call.
 */
package com.meituan.android.base.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.meituan.android.base.ui.DimensionUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class InProportionGridLayout extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public LayoutParams rowLayoutParams;
    public View.OnClickListener onItemClickListener;
    public View.OnLongClickListener onLongClickListener;

    /**
     * Spacing values are density-independent and converted to pixels in setAdapter; rowSpace
     * becomes both the top and bottom margin of each row.
     */
    public int rowSpace = 1;
    public int columnSpaceLeft = 1;
    public int columnSpaceRight = 1;
    public GridAdapter adapter;
    /**
     * -1 means nothing is checked.
     */
    public int checkedPosition = -1;

    static {
        Paladin.record(9053892705012298469L);
    }

    public InProportionGridLayout(Context context) {
        super(context);
    }

    public InProportionGridLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setRowSpace(int rowSpace) {
        this.rowSpace = rowSpace;
    }

    /**
     * The listener is kept for the item views and not registered on this layout itself.
     */
    @Override
    public void setOnLongClickListener(View.OnLongClickListener listener) {
        this.onLongClickListener = listener;
    }

    /**
     * One value sets both sides; each item gets it as its left and right margin.
     */
    public void setColumnSpace(int columnSpace) {
        this.columnSpaceLeft = columnSpace;
        this.columnSpaceRight = columnSpace;
    }

    public GridAdapter getAdapter() {
        return adapter;
    }

    public void setRowLayoutParams(LayoutParams layoutParams) {
        this.rowLayoutParams = layoutParams;
    }

    private void selectPosition(int position) {
        Object[] objects = {new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect = InProportionGridLayout.changeQuickRedirect;
        // When the dispatcher accepts the call it handles it, and the method returns without doing
        // its own work.
        if ( PatchProxy.isSupport(objects, this, changeQuickRedirect, false,"ba21e1db47475b24c07c646e2c0b8316", 4611686018427387904L) ) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false,"ba21e1db47475b24c07c646e2c0b8316");
            return;
        }
        // Passing -1 clears the current check, and passing the already checked position does
        // nothing; otherwise the old view is unselected before the new one is selected, then the
        // position is stored.
        if (position == -1 || position != checkedPosition) {
            if (checkedPosition != -1) {
                setCheckedStateForView(checkedPosition, false);
            }

            if (position != -1) {
                setCheckedStateForView(position, true);
            }
            setCheckedPosition(position);
        }

    }

    private void deselectPosition(int position) {
        Object[] objects = {new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect = InProportionGridLayout.changeQuickRedirect;
        if ( PatchProxy.isSupport(objects, this, changeQuickRedirect, false,"793e7a5b2f8496aadd4c6c71eb5df4fc", 4611686018427387904L) ) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false,"793e7a5b2f8496aadd4c6c71eb5df4fc");
            return;
        }
        // Clears only when the given position is the checked one; any other position, and -1, are
        // ignored.
        if (position != -1) {
            if (position == checkedPosition) {
                setCheckedStateForView(position, false);
                setCheckedPosition(-1);
            }

        }
    }

    private void setCheckedPosition(int str) {
        this.checkedPosition = str;
    }

    public void setCheckedStateForView(int index, boolean check) {
        Object[] objects = {new Integer(index), new Byte(check ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = InProportionGridLayout.changeQuickRedirect;
        if ( PatchProxy.isSupport(objects, this, changeQuickRedirect, false,"55d8b2e1634121b56510a9eb7d24f892", 4611686018427387904L) ) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false,"55d8b2e1634121b56510a9eb7d24f892");
            return;
        }
        // Finds the view by the tag setAdapter gave it; if two items are equal, the first match in
        // the tree is used.
        View v = findViewWithTag(adapter.getItem(index));
        if (v != null){
            v.setSelected(check);
        }
    }

    /**
     * 设置一个SpannedGridAdapter
     *
     * @param maxSpan        每行的Span全部总数 == 和宽
     * @param oneSideWidth   一个Span的默认宽度
     * @param SpanItemHeight 条目的高度
     */
    public void setAdapter(SpannedGridAdapter adapter, int maxSpan, int oneSideWidth, int SpanItemHeight) {
        Object[] objects = {adapter, new Integer(maxSpan), new Integer(oneSideWidth), new Integer(SpanItemHeight)};
        ChangeQuickRedirect changeQuickRedirect = InProportionGridLayout.changeQuickRedirect;
        if ( PatchProxy.isSupport(objects, this, changeQuickRedirect, false,"5d6df4fe68d727508ead90e018257875", 4611686018427387904L) ) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false,"5d6df4fe68d727508ead90e018257875");
            return;
        }
        this.adapter = adapter;
        int count = adapter.getCount();
        // Caller-supplied row params are reused, and the margins set below are written into that
        // same object.
        if (rowLayoutParams == null) {
            rowLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }

        float scale = getContext().getResources().getDisplayMetrics().density;
        // Row margins are truncated, while column spacing and item height are rounded by
        // scaleToPx.
        rowLayoutParams.setMargins(0, (int) (rowSpace * scale), 0, (int) (rowSpace * scale));
        int actColumnSpaceLeft = DimensionUtils.scaleToPx(scale, columnSpaceLeft);
        int actColumnSpaceRight = DimensionUtils.scaleToPx(scale, columnSpaceRight);
        int actSpanItemHeight = DimensionUtils.scaleToPx(scale, SpanItemHeight);
        // Existing children are not removed, so another call appends rows after the old ones.
        // Example with maxSpan 4 and spans [2, 1, 2]: the first row takes items 0 and 1, item 2
        // overflows it, i steps back to 1 and the outer i++ makes item 2 start the second row.
        for (int i = 0; i < count; i++) {
            int currentWidth = 0;
            LinearLayout rowLayout = new LinearLayout(getContext());
            rowLayout.setLayoutParams(rowLayoutParams);
            // Items are top-aligned, not shifted to line up their text baselines.
            rowLayout.setBaselineAligned(false);
            while (currentWidth < maxSpan && i < count) {

                int itemSpan = adapter.getSpanSize(i);
                // 跳过Span为0的条目
                if (itemSpan == 0) {
                    i++;
                    continue;
                }
                currentWidth += itemSpan;
                // 一行摆不开时添加一行
                if (currentWidth > maxSpan && rowLayout.getChildCount() > 0) {
                    i--;
                    break;
                }

                LinearLayout.LayoutParams columnLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                columnLayoutParams.setMargins(actColumnSpaceLeft, 0, actColumnSpaceRight, 0);
                int itemWidth = itemSpan * oneSideWidth;
                // Span 2 with oneSideWidth 150 gives 300 minus twice the left spacing;
                // oneSideWidth is used as given, while the spacing is already in pixels.
                columnLayoutParams.width = itemWidth - actColumnSpaceLeft * 2;
                columnLayoutParams.height = actSpanItemHeight;
                View itemView = adapter.getView(i);
                // setCheckedStateForView searches for this tag later.
                itemView.setTag(adapter.getItem(i));
                if (onItemClickListener != null) {
                    itemView.setOnClickListener(onItemClickListener);
                }
                if (onLongClickListener != null) {
                    itemView.setOnLongClickListener(onLongClickListener);
                }
                rowLayout.addView(itemView, columnLayoutParams);
                // 行已排满时由外层循环前进到下一条目
                if (currentWidth < maxSpan) {
                    i++;
                }
            }
            // A row whose items all had span 0 is still added, empty.
            addView(rowLayout, rowLayoutParams);
        }
    }
}
