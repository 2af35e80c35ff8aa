/*
 * Lays out a column-title RecyclerView that scrolls horizontally above a content RecyclerView that
 * scrolls vertically, and keeps the two aligned horizontally. Horizontal drags on the content list
 * are forwarded to the title list. The title list's scroll deltas accumulate into scrollOffset,
 * which is clamped, copied to the adapter and applied with scrollTo to each visible content row.
 * Vertical scrolling of the content list re-applies the same offset to rows that come into view.
 * setAdapter must run before the titles scroll, since applyScroll reads the adapter's totalWidth.
 */
package com.sankuai.meituan.meituanwaimaibusiness.ui.excel;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Excel表格
 */
public class MTExcel extends LinearLayout {

    public RecyclerView titleRecyclerView;
    public RecyclerView contentRecyclerView;

    public int scrollOffset = 0;
    public ExcelAdapter adapter;

    public MTExcel(Context context) {
        this(context, null);
    }

    public MTExcel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MTExcel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();

    }

    private void initViews() {
        // The title list is added first, so it sits above the content list.
        setOrientation(VERTICAL);

        initTitleRecyclerView();

        initContentRecyclerView();
    }

    private void initContentRecyclerView() {

        contentRecyclerView = new RecyclerView(getContext());
        contentRecyclerView.setOnTouchListener(new OnTouchListener() {

            float downX = 0;
            float downY = 0;
            boolean isVerticalDrag = false;
            boolean isHorizontalDrag = false;
            int touchSlop;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        //记得处理多点触控
                        touchSlop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                        downX = event.getX();
                        downY = event.getY();
                        isHorizontalDrag = false;
                        isVerticalDrag = false;
                        // The down event also goes to the title list, so a horizontal drag
                        // forwarded later starts from the same point there.
                        titleRecyclerView.onTouchEvent(event);
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        // Direction is decided once per gesture, on the first move past the slop,
                        // and then held until the next down. Example: with slop 8, dx 20 and dy 5
                        // give a horizontal drag, while dx 6 and dy 6 decide nothing yet.
                        if (!isHorizontalDrag && !isVerticalDrag) {
                            float dy = Math.abs(event.getY() - downY);
                            float dx = Math.abs(event.getX() - downX);
                            if (dy > touchSlop && dy > dx) {
                                //纵滑
                                isVerticalDrag = true;
                            } else if (dx > touchSlop && dx > dy) {
                                //横滑
                                isHorizontalDrag = true;
                            }
                        }
                        break;
                    }
                }
                if (isHorizontalDrag) {
                    titleRecyclerView.onTouchEvent(event);
                }
                // Returning true consumes the event, so the content list does not scroll
                // vertically during a horizontal drag; otherwise the content list handles the
                // event itself.
                return isHorizontalDrag;
            }
        });

        contentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Rows laid out during vertical scrolling get the current offset as well.
                refreshScroll(MTExcel.this);
            }
        });

        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // With weight 1, the content list takes the height left after the title row.
        params.weight = 1;
        addView(contentRecyclerView, params);

        //竖滑
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                RecyclerView.VERTICAL, false);
        contentRecyclerView.setLayoutManager(layoutManager);

    }

    private void initTitleRecyclerView() {

        titleRecyclerView = new RecyclerView(getContext());

        LinearLayoutManager titleLinearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        titleRecyclerView.setLayoutManager(titleLinearLayoutManager);

        addView(titleRecyclerView);

        //横滑
        titleRecyclerView.addOnScrollListener(scrollListener);
    }

    public RecyclerView.OnScrollListener scrollListener =
            new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    applyScroll(MTExcel.this, dx);
                }
            };

    public void setAdapter(ExcelAdapter adapter) {
        this.adapter = adapter;
        this.titleRecyclerView.setAdapter(adapter.titleAdapter);
        this.contentRecyclerView.setAdapter(adapter.contentAdapter);

    }

    //根据新增的滚动距离
    private void applyScroll(MTExcel mtExcel, int scrollDx) {
        mtExcel.scrollOffset += scrollDx;
        if (mtExcel.scrollOffset < 0) {
            mtExcel.scrollOffset = 0;
        }
        // The upper bound keeps the last column at the right edge. Example: totalWidth 1000 and
        // width 400 allow at most 600, so an offset of 580 plus 50 becomes 600. When totalWidth is
        // below the view width this bound is negative and, being checked after the zero bound,
        // sets a negative offset.
        if (mtExcel.scrollOffset > mtExcel.adapter.totalWidth - mtExcel.getWidth()) {
            mtExcel.scrollOffset = mtExcel.adapter.totalWidth - mtExcel.getWidth();
        }
        // The offset is stored in the adapter too, so rows bound later get the same offset.
        mtExcel.adapter.scrollOffset = mtExcel.scrollOffset;
        mtExcel.syncChildScroll();
    }

    private void refreshScroll(MTExcel mtExcel) {
        mtExcel.syncChildScroll();
    }

    //根据当前scrollOffset 对所有child scroll
    private void syncChildScroll() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) contentRecyclerView.getLayoutManager();
        // Only laid-out positions are visited, and positions without a view are skipped; rows off
        // screen pick up the offset when they are bound.
        int start = layoutManager.findFirstVisibleItemPosition();
        int end = layoutManager.findLastVisibleItemPosition();
        for (int i = start; i <= end; i++) {
            View view = layoutManager.findViewByPosition(i);
            if (view != null) {
                view.scrollTo(scrollOffset, 0);
            }
        }
    }

    public RecyclerView getTopTitleRecyclerView(){
        return titleRecyclerView;
    }

    public RecyclerView getContentView() {
        return contentRecyclerView;
    }
}
