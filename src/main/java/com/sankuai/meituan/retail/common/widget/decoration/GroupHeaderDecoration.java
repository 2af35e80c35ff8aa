/*
 * Draws group headers and plain dividers between the items of a RecyclerView laid out by a
 * LinearLayoutManager, and keeps the current group's header pinned at the top. One header view is
 * inflated and measured once in the constructor, then shared by every drawing. getItemOffsets
 * reserves headerHeight above each item the listener says has a header and dividerHeight above
 * every other item. onDraw fills those gaps: it binds and draws the shared view into header gaps
 * and a rectangle into divider gaps. onDrawOver then draws the same view for the first visible
 * item over the list, pushing it upward when the next item starts a new group.
 */
package com.sankuai.meituan.retail.common.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 需要和LinearLayoutManager一起使用
 */
public final class GroupHeaderDecoration extends RecyclerView.ItemDecoration {
    /**
     * Default header layout, assigned in the static block below right after Paladin.record.
     */
    public static final int GROUP_FLAG_LAYOUT_ID;
    public static final int DEFAULT_DIVIDER_COLOR = Color.DKGRAY;
    public Context context;
    public GroupListener listener;
    public int headerLayoutId = GROUP_FLAG_LAYOUT_ID;
    /**
     * Single shared instance: bindHeader is called on it before every draw, so a listener must set
     * every visible part for the given position each time or stale content from the previous
     * position shows.
     */
    public View headerView;
    /**
     * Measured once in initHeaderView; every reserved gap and every drawn header uses this height,
     * so content that would change the height per position is not reflected.
     */
    public int headerHeight;
    public Paint paint;
    /**
     * With the default 0, non-header items get no gap and onDraw's divider rectangles have zero
     * height.
     */
    public int dividerHeight=0;
    public int dividerColor = DEFAULT_DIVIDER_COLOR;

    static {
        Paladin.record(-2181450857551833071L);
        GROUP_FLAG_LAYOUT_ID = Paladin.trace(R.layout.retail_common_group_flag);
    }

    public GroupHeaderDecoration(Context context, @NonNull GroupListener listener) {
        this(context, listener, GROUP_FLAG_LAYOUT_ID);
    }

    /**
     * Fields are assigned before the init calls because initHeaderView reads context and
     * headerLayoutId.
     */
    private GroupHeaderDecoration(Context context, @NonNull GroupListener listener,
                                  int headerLayoutId) {
        this.context = context;
        this.listener = listener;
        this.headerLayoutId = headerLayoutId;
        initPaint();
        initHeaderView();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(dividerColor);
    }

    private void initHeaderView() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getMetrics(dm);
        // Inflating with a null root means the layout_* attributes on the root element of the
        // header layout are ignored.
        headerView = LayoutInflater.from(context).inflate(headerLayoutId, null);

        // Width is forced to the full display width and height left unspecified, so the measured
        // height is the header's natural height at screen width, not at the RecyclerView's width.
        int measureWidth = View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        headerView.measure(measureWidth, measuredHeight);
        headerHeight = headerView.getMeasuredHeight();
    }

    private void setDividerHeight(int dividerHeight) {
        setDividerStyle(dividerHeight, DEFAULT_DIVIDER_COLOR);
    }

    /**
     * The paint colour is updated here too, because onDraw only reads the paint, not dividerColor.
     */
    private void setDividerStyle(int dividerHeight, int dividerColor) {
        this.dividerHeight = dividerHeight;
        this.dividerColor = dividerColor;
        paint.setColor(dividerColor);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Layout position matches the order of children being drawn in onDraw, so offsets and
        // drawing agree on which items have headers.
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        if (listener != null && listener.hasHeader(position)) {
            outRect.top = headerHeight;
        } else {
            outRect.top = dividerHeight;
        }
    }

    @Override
    public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int count = parent.getChildCount();
        final int paddingLeft = parent.getPaddingLeft();
        // Holds the x coordinate of the right content edge, not a padding amount; it is used
        // directly as the right bound.
        int paddingRight = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < count; i++) {
            View childView = parent.getChildAt(i);
            int viewLayoutPosition = ((RecyclerView.LayoutParams) childView.getLayoutParams()).getViewLayoutPosition();
            if (listener != null && listener.hasHeader(viewLayoutPosition)) {
                // The header fills the gap getItemOffsets reserved, from the child's top minus
                // headerHeight down to the child's top; translating lets the view draw from its
                // own origin.
                int top = (childView.getTop() - headerHeight);
                int bottom = childView.getTop();
                c.save();
                c.translate(0, top);
                if (listener != null) {
                    listener.bindHeader(headerView, viewLayoutPosition);
                }
                // The view was only measured and never attached, so it must be laid out before
                // each draw.
                headerView.layout(paddingLeft, 0, paddingRight, headerHeight);
                headerView.draw(c);
                c.restore();
            } else {
                c.drawRect(paddingLeft, childView.getTop() - dividerHeight, paddingRight,
                        childView.getTop(), paint);
            }
        }
    }

    @Override
    public final void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        // Stops when nothing is visible (-1) or the first visible item is the last one, which
        // keeps firstVisibleItemPosition + 1 below a valid index; with 10 items, a first visible
        // position of 9 returns here.
        if (firstVisibleItemPosition <= -1 || firstVisibleItemPosition >= parent.getAdapter().getItemCount() - 1) {
            return;
        }
        // Returns null when that position has no laid-out view, in which case nothing is pinned.
        RecyclerView.ViewHolder holder = parent.findViewHolderForAdapterPosition(firstVisibleItemPosition);
        if (holder == null || holder.itemView == null) {
            return;
        }

        View firstChildView = holder.itemView;
        int paddingLeft = parent.getPaddingLeft();
        int paddingRight = parent.getWidth() - parent.getPaddingRight();
        // By default the pinned header sits just inside the top padding at its full height.
        int top = parent.getPaddingTop();
        int bottom = top + headerHeight;

        // When the next item starts a new group and the first item's bottom has risen above
        // headerHeight, both branches place the header so it ends at that bottom: child top -30,
        // height 60, header 40 gives top -10 and bottom 30; child top -5, height 20 gives top -25
        // and bottom 15.
        if (listener != null && listener.isGroupStart(firstVisibleItemPosition + 1)) {
            if (firstChildView.getBottom() < headerHeight) {
                if (headerHeight <= firstChildView.getHeight()) {
                    top = firstChildView.getTop() + (firstChildView.getHeight() - headerHeight);
                } else {
                    top = firstChildView.getTop() - (headerHeight - firstChildView.getHeight());
                }
                bottom = firstChildView.getBottom();
            }
        }

        c.save();
        c.translate(0, top);
        if (listener != null) {
            listener.bindHeader(headerView, firstVisibleItemPosition);
        }
        // bottom - top equals headerHeight in every branch above, so the header is never squashed,
        // only shifted.
        headerView.layout(paddingLeft, 0, paddingRight, bottom - top);
        headerView.draw(c);
        c.restore();
    }

    /**
     * hasHeader decides the gaps and the inline headers, isGroupStart is only asked about the item
     * after the first visible one, and bindHeader fills the shared view.
     */
    public interface GroupListener {
        void bindHeader(View view, int position);

        boolean isGroupStart(int position);

        boolean hasHeader(int position);
    }
}
