/*
 * Implements a horizontal tab strip on a RecyclerView: setTitles feeds the adapter, and
 * TabViewHolder draws each title in a selected or plain style based on currentPosition, with an
 * optional count badge from tabCounts. A tab click and a ViewPager page selection both call
 * setCurrentPosition, which rebinds every item, notifies the position listeners and smooth-scrolls
 * through TabLayoutManager, whose scroller centres the target tab. Once a scroll settles,
 * TabScrollListener tells tabOffsetRightListener how far the last tab's right edge sits from the
 * strip's right edge, or 0 while the last tab is not the last visible item.
 */
package com.sankuai.wme.order.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.recycleview.BaseRecyclerAdapter;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.utils.text.DimensionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewOrderTabLayout extends RecyclerView {
    /**
     * Keyed by adapter position; a missing key or a null value hides that tab's badge.
     */
    private Map<Integer, Integer> tabCounts = new HashMap<>();

    /**
     * Kept free of duplicates by equals and notified in insertion order.
     */
    private final ArrayList<PositionTabItem> positionListeners = new ArrayList<>();

    /**
     * Starts at 0, so the first tab is drawn as selected before any click or page change.
     */
    private int currentPosition = 0;

    /**
     * Both this and tabAdapter are set once in initLayout and are read directly by
     * TabScrollListener.
     */
    private LinearLayoutManager layoutManager;

    private TabAdapter tabAdapter;

    /**
     * May stay null; every call site checks it first.
     */
    private OrderTabLayout.TabOffsetListener tabOffsetRightListener;


    public NewOrderTabLayout(Context context) {
        this(context, null);
    }

    public NewOrderTabLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewOrderTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    private void initLayout() {
        // The custom manager is what makes smoothScrollToPosition centre the chosen tab instead of
        // scrolling it just into view.
        layoutManager = new TabLayoutManager(this, getContext(), LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);
        addOnScrollListener(new TabScrollListener(this));
        layoutManager.findLastVisibleItemPosition();
        tabAdapter = new TabAdapter();
        setAdapter(tabAdapter);
    }

    public void setTitles(List<String> titles) {
        // Neither currentPosition nor tabCounts is reset here, so after new titles they still
        // refer to the same positions as before.
        tabAdapter.setData(titles);
    }

    private void setCurrentPosition(int position) {
        // Returning early on the same position skips the full rebind, the listener calls and the
        // scroll.
        if (currentPosition == position) return;
        currentPosition = position;
        // A full rebind is needed because the previously selected tab must also lose its bold
        // style and indicator.
        tabAdapter.notifyDataSetChanged();
        for (PositionTabItem li : positionListeners) {
            li.onPositionSelected(position);
        }
        // RecyclerView hands this to TabLayoutManager.smoothScrollToPosition, which starts the
        // centring TabSmoothScroller.
        smoothScrollToPosition(position);
    }

    private void setTabCount(int position, @Nullable Integer count) {
        // Passing null stores a null that bindCount treats as no badge; only this one item is
        // rebound.
        tabCounts.put(position, count);
        tabAdapter.notifyItemChanged(position);
    }

    private void addPositionListener(@NonNull PositionTabItem listener) {
        if (!positionListeners.contains(listener)) {
            positionListeners.add(listener);
        }
    }


    public void setTabOffsetRightListener(OrderTabLayout.TabOffsetListener tabOffsetRightListener) {
        this.tabOffsetRightListener = tabOffsetRightListener;
    }


    final class TabViewHolder extends BaseViewHolder<String> {

        TextView titleView;

        View indicatorView;

        TextView countView;


        private TabViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tab_title);
            indicatorView = itemView.findViewById(R.id.tab_indicator);
            countView = (TextView) itemView.findViewById(R.id.tab_count);
        }

        @Override
        public final void bindData(String title, int position) {
            titleView.setText(title);
            Integer count = tabCounts.get(position);
            bindCount(count);
            // A fresh listener is set on each bind so the captured position matches the position
            // the recycled view now shows.
            itemView.setOnClickListener(new TabItemClickListener(NewOrderTabLayout.this, position));
            boolean activate = currentPosition == position;
            if (activate) {
                // The selected tab uses 18sp bold with the indicator shown; the others use 16sp
                // normal weight, and the indicator stays INVISIBLE so item widths do not jump.
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                indicatorView.setVisibility(View.VISIBLE);
            } else {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                titleView.setTypeface(Typeface.DEFAULT);
                indicatorView.setVisibility(View.INVISIBLE);
            }
        }

        private void bindCount(Integer count) {
            if (count == null) {
                countView.setVisibility(View.GONE);
                return;
            }
            // Example: 5 uses the round background with no padding and shows "5"; 25 uses the oval
            // background with 4dp side padding and shows "25"; 150 shows "99+".
            if (count > 9) {
                countView.setBackgroundResource(com.meituan.android.paladin.b.a(R.drawable.bg_order_red_pop_oval));
                int padding = (int) DimensionUtils.getDimension(R.dimen._4dp);
                countView.setPadding(padding, 0, padding, 0);
            } else {
                countView.setBackgroundResource(com.meituan.android.paladin.b.a(R.drawable.bg_order_red_pop));
                countView.setPadding(0, 0, 0, 0);
            }
            // Zero or a negative count still picks the background above, then hides the badge and
            // clears its text.
            if (count != null && count > 0) {
                String countString = count > 99 ? "99+" : String.valueOf(count);
                countView.setText(countString);
                countView.setVisibility(View.VISIBLE);
            } else {
                countView.setVisibility(View.GONE);
                countView.setText("");
            }
        }
    }


    final class TabAdapter extends BaseRecyclerAdapter {

        @NonNull
        private BaseViewHolder<String> createTabViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            return new TabViewHolder(LayoutInflater.from(getContext()).inflate(com.meituan.android.paladin.b.a(R.layout.order_secondary_tab), viewGroup, false));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createTabViewHolder(parent,viewType);
        }
    }

    /**
     * Only onPageSelected acts, so the tab changes when the pager settles on a page and not while
     * it is being dragged.
     */
    public static class OnPageChangeListener implements ViewPager.OnPageChangeListener {

        private NewOrderTabLayout tabLayout;

        /**
         * The constructor is private, so only code inside this class can create the listener.
         */
        private OnPageChangeListener(NewOrderTabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            tabLayout.setCurrentPosition(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    static final class TabItemClickListener implements View.OnClickListener {

        private final NewOrderTabLayout layout;

        private final int position;

        TabItemClickListener(NewOrderTabLayout tabLayout, int position) {
            this.layout = tabLayout;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The position is the one captured when the item was last bound.
            layout.setCurrentPosition(position);
        }
    }

    static class TabLayoutManager extends LinearLayoutManager {

        private final NewOrderTabLayout tabLayout;

        private TabLayoutManager(NewOrderTabLayout tabLayout, Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
            this.tabLayout = tabLayout;
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            // A new scroller is built for every request; its target is set before
            // startSmoothScroll runs it.
            LinearSmoothScroller scroller = new TabSmoothScroller(this, recyclerView.getContext());
            scroller.setTargetPosition(position);
            startSmoothScroll(scroller);
        }

        static final class TabSmoothScroller extends LinearSmoothScroller {
            private TabSmoothScroller(TabLayoutManager layoutManager, Context context) {
                super(context);
                this.layoutManager = layoutManager;
            }

            @Override
            protected final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel: at 480 dpi this is about 0.208 ms, so a 1000 px scroll
                // runs for about 208 ms.
                return 100f / displayMetrics.densityDpi;
            }

            @Override
            public final int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // 理论上的boxStart 和 boxEnd
                if (!layoutManager.getClipToPadding()) {
                    // With clip-to-padding off, items may draw into the padding, so the box is
                    // widened to the full width from 0 to the padded end.
                    boxEnd += layoutManager.getPaddingRight();
                    boxStart = 0;
                }
                // snapPreference is ignored; the result always moves the view's centre onto the
                // box's centre. Example: box 0 to 1000 and view 800 to 1000 give 500 minus 900, so
                // -400 shifts the tab 400 px left.
                int distanceToHorizontalCenter = (boxEnd + boxStart) / 2;
                int horizontalCenter = viewStart + (viewEnd - viewStart) / 2;
                int dalate = distanceToHorizontalCenter - horizontalCenter;
                return dalate;
            }

            /**
             * Assigned in the constructor; the scroller reads clip and padding settings from it.
             */
            private final TabLayoutManager layoutManager;
        }
    }

    static final class TabScrollListener extends OnScrollListener {


        final NewOrderTabLayout layout;

        public TabScrollListener(NewOrderTabLayout newOrderTabLayout) {
            layout = newOrderTabLayout;
        }

        @Override
        public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Acts only once scrolling has fully stopped, not on every drag or fling frame.
            if (newState != RecyclerView.SCROLL_STATE_IDLE) return;
            int currentPosition = layout.layoutManager.findLastVisibleItemPosition();
            // While the final tab is not the last visible item, the reported offset is 0. With an
            // empty adapter both sides are -1, so this is skipped and the null view check below
            // returns.
            if (currentPosition < layout.tabAdapter.getItemCount() - 1) {
                if (layout.tabOffsetRightListener != null)
                    layout.tabOffsetRightListener.onOffsetRight(0);
                return;
            }
            // The view can be null when the item is not laid out, and then nothing is reported.
            View view = layout.layoutManager.findViewByPosition(currentPosition);
            if (view == null) {
                return;
            }
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // Subtracting right padding measures to the content's right edge, not the item's outer
            // edge; screen coordinates put both edges in one frame.
            int viewRight = location[0] + view.getWidth() - view.getPaddingRight();

            int[] location2 = new int[2];
            layout.getLocationOnScreen(location2);
            int layoutRight = location2[0] + layout.getWidth();
            // Example: strip at x 0 with width 1080, tab at x 900, width 200, right padding 20
            // gives 1080 minus 1080, so 0; a gap past the last tab gives a positive value.
            int offset = layoutRight - viewRight;
            if (layout.tabOffsetRightListener != null)
                layout.tabOffsetRightListener.onOffsetRight(offset);
        }
    }
}
