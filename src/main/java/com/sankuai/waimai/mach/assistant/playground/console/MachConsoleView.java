/*
 * Shows console tab views in a TabLayout linked to a ViewPager, built from the built-in
 * PlaygroundTab.tabs followed by any consoles in the playground manager config. Only the attribute
 * constructor inflates the layout and builds the tabs, so the single-context constructor leaves
 * every list empty. The lists tabs and tabViews are filled in the same loop, so a position in one
 * matches the same tab in the other. The pager adapter reads both lists by position. currentIndex
 * follows the shown page so the delete button clears that tab.
 */
package com.sankuai.waimai.mach.assistant.playground.console;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RestrictTo;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.waimai.mach.Mach;
import com.sankuai.waimai.mach.assistant.MachPlaygroundManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 管理、调控 Tab 的展示
 */
public class MachConsoleView<T extends View & MachPlaygroundConsole> extends FrameLayout {

    /**
     * Keyed by each tab's tabId. A duplicate id overwrites the earlier entry here, while both
     * views stay in tabViews.
     */
    public SparseArray<T> tabsById = new SparseArray<>();

    public List<T> tabViews = new ArrayList<>();
    public List<PlaygroundTab> tabs = new ArrayList<>();
    /**
     * Updated only by the adapter's setPrimaryItem and starts at 0.
     */
    public int currentIndex;

    public MachConsoleView(@NonNull Context context) {
        super(context);
    }

    public MachConsoleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context)
                .inflate(R.layout.mach_assistant_playground_console_layout, this);
        // Tabs must exist before initListeners, because the adapter set there takes its page count
        // and titles from tabViews and tabs.
        initTabs();
        initListeners();
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void setMach(Mach mach) {
        // Only the event tab receives the Mach. If that id is missing or holds another view type,
        // nothing happens.
        View view = tabsById.get(PlaygroundTab.eventTabId);
        if(view instanceof MachConsoleEventTabView) {
            ((MachConsoleEventTabView) view).setMach(mach);
        }
    }

    private void initListeners() {
        // 拖动控制高度
        findViewById(R.id.iv_drag_widget).setOnTouchListener(new OnTouchListener() {
            // Updated after every event, including the initial press, so the first move measures
            // from the touch-down point.
            float lastRawY;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_MOVE:
                        float tmpRawY = event.getRawY();
                        float delY = tmpRawY - lastRawY;
                        // Dragging down gives a positive delta, which shrinks the view. For
                        // example, moving from rawY 500 to 530 lowers the height by 30.
                        adjustHeight(delY);
                        break;
                }
                lastRawY = event.getRawY();
                return true;
            }
        });

        TabLayout console = findViewById(R.id.tab_console);
        console.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Indexes tabViews by tab position, which works because the TabLayout tabs come
                // from the adapter pages in the same order.
                tabViews.get(tab.getPosition()).hide();
            }
        });

        ViewPager consoleViewPager = findViewById(R.id.vp_console);
        findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        MachConsolePagerAdapter adapter = new MachConsolePagerAdapter();
        consoleViewPager.setAdapter(adapter);
        console.setupWithViewPager(consoleViewPager);

        findViewById(R.id.iv_delete_log).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tabViews.get(currentIndex).clear();
            }
        });
    }

    private void initTabs() {
        tabs.addAll(PlaygroundTab.tabs);
        List<PlaygroundTab> consoles = MachPlaygroundManager.getInstance().config.consoles;
        // A null config list adds nothing. Configured consoles come after the built-in tabs, so
        // their positions start at PlaygroundTab.tabs.size().
        tabs.addAll(consoles == null ? Collections.<PlaygroundTab>emptyList() : new ArrayList<>(consoles));

        for(PlaygroundTab tab : tabs) {
            View tabView = tab.createView(getContext());

            tabsById.put(tab.tabId, (T) tabView);
            tabViews.add((T) tabView);
        }
    }

    private void adjustHeight(float deltaY) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // The compound assignment truncates to int. For example, a height of 400 minus 2.7 becomes
        // 397.
        params.height -= deltaY;
        requestLayout();
    }

    private class MachConsolePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return tabViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Pages reuse the same view instances. destroyItem only detaches a view, so it can be
            // added again later.
            View view = tabViews.get(position);
            container.addView(view);

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).title;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself, so an identity check is enough.
            return view == object;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // Called by ViewPager whenever the primary page changes, which keeps the delete button
            // aimed at the visible tab.
            currentIndex = position;
        }
    }

    @NonNull
    public final MachPlaygroundConsole findConsole(@IdRes int resId) {
        // An unknown id throws instead of returning null, which matches the @NonNull contract.
        MachPlaygroundConsole child = tabsById.get(resId);
        if (child == null) {
            throw new IllegalArgumentException("Cannot find a console tab whose id is " + resId);
        }
        return (MachPlaygroundConsole) tabsById.get(resId);
    }

    private void hide() {
        setVisibility(View.GONE);
    }

    private void show() {
        setVisibility(View.VISIBLE);
    }

}
