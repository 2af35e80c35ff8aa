/*
 * Lays out one RecyclerView column per hierarchy level, each with equal weight and separated by
 * thin divider views. Subclasses fill a column through bindLevels. selectLevel must run before
 * selectRange, showRange or any use of recyclerViews, because only addRows creates that list.
 */
package com.sankuai.wme.label.input.levels;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.DisplayUtil2;

import java.util.ArrayList;

public abstract class AbstractCustomFoodHierarchyLayout<T extends CategoryLevelContract> extends LinearLayout {
    /**
     * Divider width in dp, converted to pixels with DisplayUtil2 as each divider is made. A change
     * affects only later calls to selectLevel.
     */
    public float dividerWidth = 0.5f;
    public boolean customLabelEnabled;
    public ArrayList<RecyclerView> recyclerViews;
    /**
     * Kept so addRows can create child views.
     */
    public Context context;

    public AbstractCustomFoodHierarchyLayout(Context context) {
        super(context);
        this.context = context;
    }

    public AbstractCustomFoodHierarchyLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public AbstractCustomFoodHierarchyLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Subclasses fill the column at level with data from levelClass.
     */
    abstract public void bindLevels(int level, T levelClass);

    public void setShowCustomLabel(boolean showCustomLabel) {
        this.customLabelEnabled = showCustomLabel;
    }

    /** Creates count level columns. */
    public void selectLevel(int count) {
        addRows(count);
    }

    /** Shows the columns firstIndex to totalLevel - 1 from their first item. */
    public void selectRange(int firstIndex, int totalLevel) {
        // Starts at 0 when firstIndex is negative and stops at the column count. For example,
        // firstIndex -1 and totalLevel 5 with 3 columns scroll columns 0 to 2.
        for (int i = Math.max(firstIndex, 0); i < totalLevel && i < recyclerViews.size(); i++) {
            recyclerViews.get(i).scrollToPosition(0);
        }
    }

    /** Scrolls column levelIndex to item selectedIndex. */
    public void showRange(int levelIndex, int selectedIndex) {
        // levelIndex must be below the column count created by selectLevel.
        recyclerViews.get(levelIndex).scrollToPosition(selectedIndex);
    }

    private void addRows(int count) {
        if (count <= 0) {
            return;
        }

        // Replaces the list, but views are added to the layout again on every call; a count of
        // zero or less leaves recyclerViews as it was, possibly null.
        recyclerViews = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            RecyclerView recyclerView = new RecyclerView(context);
            // Width 0 with weight 1 gives each column an equal share of the space left after the
            // dividers.
            LayoutParams layoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1;
            recyclerView.setLayoutParams(layoutParams);
            addView(recyclerView);
            recyclerViews.add(recyclerView);

            // no divider after the last column
            if (i == count - 1) {
                break;
            }

            View view = new View(context);
            // Dividers have a fixed pixel width, and count columns get count - 1 of them. For
            // example, count 3 adds column, divider, column, divider, column.
            view.setLayoutParams(new LayoutParams(DisplayUtil2.dpToPx(context, dividerWidth), LayoutParams.MATCH_PARENT));
            view.setBackgroundColor(getResources().getColor(R.color.item_divider));
            addView(view);
        }
    }

    private void setRowColor(int row, int color) {
        // Here row means a column index into recyclerViews.
        recyclerViews.get(row).setBackgroundColor(color);
    }
}
