/*
 * Lays out a header RecyclerView above a body RecyclerView in a vertical LinearLayout and keeps
 * them scrolled together horizontally. The header is an ordinary horizontal list. Each of its
 * scroll deltas goes through scrollBy, which clamps a shared offset, stores it in the adapter and
 * applies it to every visible body row with View.scrollTo. The body scrolls vertically. Its touch
 * listener passes horizontal drags on to the header, and each body scroll applies the offset to
 * rows that come into view. setAdapter must run before the header can scroll, since scrollBy reads
 * adapter.totalWidth.
 */
package com.sankuai.wme.baseui.widget.excel;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MTExcel extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read by scrollBy for totalWidth, so it must be set before any header scroll reaches the
     * listener.
     */
    public ExcelAdapter adapter;
    public RecyclerView.OnScrollListener scrollListener;
    /**
     * Current horizontal offset, kept within 0 and totalWidth minus this view's width.
     */
    public int scrollX;
    public RecyclerView topRecyclerView;
    public RecyclerView bodyRecyclerView;

    static {
        Paladin.record(-7122458699889049061L);
    }

    public MTExcel(Context context) {
        this(context, null);
    }

    public MTExcel(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public MTExcel(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.scrollX = 0;
        this.scrollListener = new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.support.v7.widget.RecyclerView.OnScrollListener
            public final void onScrolled(RecyclerView recyclerView, int i2, int i3) {
                super.onScrolled(recyclerView, i2, i3);
                // i2 is the horizontal delta of the header scroll. It is accumulated into the
                // shared offset, not used as an absolute position.
                MTExcel.scrollBy(MTExcel.this, i2);
            }

            @Override // android.support.v7.widget.RecyclerView.OnScrollListener
            public final void onScrollStateChanged(RecyclerView recyclerView, int i2) {
                super.onScrollStateChanged(recyclerView, i2);
            }
        };
        // The listener is created first because initTopRecyclerView registers it.
        initViews();
    }

    private void initViews() {
        // 1 is vertical orientation, so the header is stacked above the body.
        setOrientation(1);
        initTopRecyclerView();
        initBodyRecyclerView();
    }

    private void initTopRecyclerView() {
        this.topRecyclerView = new RecyclerView(getContext());
        // 0 makes the header a horizontal list, so dragging it produces horizontal scroll deltas.
        this.topRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        addView(this.topRecyclerView);
        this.topRecyclerView.addOnScrollListener(this.scrollListener);
    }

    private void initBodyRecyclerView() {
        this.bodyRecyclerView = new RecyclerView(getContext());
        // Horizontal drags on the body are forwarded to the header row so both scroll together.
        this.bodyRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            private int touchSlop;
            private float downX = 0.0f;
            private float downY = 0.0f;
            private boolean isVertical = false;
            private boolean isHorizontal = false;

            @Override // android.view.View.OnTouchListener
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    // On ACTION_DOWN the gesture state is reset and the down event always goes to
                    // the header, so the header has a start point if the drag later turns
                    // horizontal.
                    case 0:
                        this.touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                        this.downX = motionEvent.getX();
                        this.downY = motionEvent.getY();
                        this.isVertical = false;
                        this.isHorizontal = false;
                        MTExcel.this.topRecyclerView.onTouchEvent(motionEvent);
                        break;
                    // The first ACTION_MOVE to pass the touch slop on its dominant axis locks the
                    // gesture. For example, with a slop of 8, a move of dx 20 and dy 5 marks it
                    // horizontal, while dx 5 and dy 20 marks it vertical. Later moves do not
                    // change the choice.
                    case 2:
                        if (!this.isHorizontal && !this.isVertical) {
                            float abs = Math.abs(motionEvent.getY() - this.downY);
                            float abs2 = Math.abs(motionEvent.getX() - this.downX);
                            if (abs > this.touchSlop && abs > abs2) {
                                this.isVertical = true;
                                break;
                            } else if (abs2 > this.touchSlop && abs2 > abs) {
                                this.isHorizontal = true;
                                break;
                            }
                        }
                        break;
                }
                // Once a gesture is horizontal, every later event in it, the final up included,
                // goes to the header. Returning true consumes it, so the body does not scroll
                // vertically at the same time.
                if (this.isHorizontal) {
                    MTExcel.this.topRecyclerView.onTouchEvent(motionEvent);
                }
                return this.isHorizontal;
            }
        });
        this.bodyRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.support.v7.widget.RecyclerView.OnScrollListener
            public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
                super.onScrolled(recyclerView, i, i2);
                // Rows that scroll into view may still hold an old offset, so the current one is
                // applied to them too.
                MTExcel.this.syncVisibleItems();
            }
        });
        // -1 is MATCH_PARENT, and weight 1 gives the body all height left below the header.
        LayoutParams layoutParams = new LayoutParams(-1, -1);
        layoutParams.weight = 1.0f;
        addView(this.bodyRecyclerView, layoutParams);
        this.bodyRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
    }

    /**
     * Each list gets its own adapter from the same ExcelAdapter, so both share its data, widths
     * and scrollX.
     */
    public void setAdapter(ExcelAdapter excelAdapter) {
        Object[] objArr = {excelAdapter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6fdeb6a820effd00c371a6b11fd23b9d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6fdeb6a820effd00c371a6b11fd23b9d");
            return;
        }
        this.adapter = excelAdapter;
        this.topRecyclerView.setAdapter(excelAdapter.topAdapter);
        this.bodyRecyclerView.setAdapter(excelAdapter.bodyAdapter);
    }

    /**
     * Adds the delta, then clamps it. With totalWidth 1000, a width of 400 and scrollX 550, a
     * delta of 100 gives 650, which is cut to 600. When totalWidth is no more than the width, the
     * result is always 0.
     */
    public static void scrollBy(MTExcel mTExcel, int i) {
        mTExcel.scrollX += i;
        if (mTExcel.scrollX < 0) {
            mTExcel.scrollX = 0;
        }
        if (mTExcel.scrollX > mTExcel.adapter.totalWidth - mTExcel.getWidth()) {
            mTExcel.scrollX = Math.max(0, mTExcel.adapter.totalWidth - mTExcel.getWidth());
        }
        // Copying the value into the adapter means rows bound later use the same offset as the
        // ones realigned now.
        mTExcel.adapter.scrollX = mTExcel.scrollX;
        mTExcel.syncVisibleItems();
    }

    /**
     * Only the attached rows between the first and last visible positions are realigned. The null
     * check skips positions that have no attached view.
     */
    private void syncVisibleItems() {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.bodyRecyclerView.getLayoutManager();
        int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        int findLastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
        while (findFirstVisibleItemPosition <= findLastVisibleItemPosition) {
            View findViewByPosition = linearLayoutManager.findViewByPosition(findFirstVisibleItemPosition);
            if (findViewByPosition != null) {
                findViewByPosition.scrollTo(this.scrollX, 0);
            }
            findFirstVisibleItemPosition++;
        }
    }

    /**
     * Exposes the header list so callers can configure it directly.
     */
    public RecyclerView getTopTitleRecyclerView() {
        return this.topRecyclerView;
    }
}
