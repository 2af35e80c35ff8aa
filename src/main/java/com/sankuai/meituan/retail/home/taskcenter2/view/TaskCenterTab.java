package com.sankuai.meituan.retail.home.taskcenter2.view;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;

import com.sankuai.meituan.retail.widget.tablayout.Tab;
import com.sankuai.meituan.retail.widget.tablayout.TabSelectionListener;

/**
 * One tab of the task center tab bar: the title, which is also the tab key, followed by the task
 * count. The selected tab is shown selected and bold.
 */
public class TaskCenterTab {

    private final String title;
    private final TextView view;
    private int count;

    public TaskCenterTab(Context context, String title, int count) {
        this.title = title;
        this.view = new TextView(context);
        this.view.setGravity(Gravity.CENTER);
        setCount(count);
    }

    public void setCount(int count) {
        this.count = count;
        view.setText(title + "(" + count + ")");
    }

    /**
     * The same view is reused by every Tab built here; the tab bar removes its views before adding
     * the tabs again.
     */
    public Tab buildTab() {
        return new Tab(view, title, new TabSelectionListener() {
            @Override
            public void onTabSelected(Tab tab) {
                view.setSelected(true);
                view.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onTabUnselected(Tab tab) {
                view.setSelected(false);
                view.setTypeface(Typeface.DEFAULT);
            }
        });
    }
}
