/*
 * Lets a user pull a header down or a footer up around a scrolling child and reports refresh and
 * load requests to listeners; both effects come from changing only the header's top margin. The
 * header is added hidden during construction and the footer appended in onFinishInflate, after
 * which the list or ScrollView child is found. onInterceptTouchEvent takes a drag once the child
 * sits at an edge and sets pullDirection; onTouchEvent then moves the margin with damping, updates
 * arrow and text, and on release starts a refresh or hides the header. finishRefreshing restores
 * the resting margin afterwards.
 */
package com.sankuai.meituan.print.bluetooth.refreshview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.aop.TouchMoveAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 实现下拉刷新和上拉加载更多
 *
 * 通过 setHeaderRefreshable / setFooterRefreshale 控制是否允许下拉刷新或上拉加载
 */
public class PullToRefreshView extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = PullToRefreshView.class.getSimpleName();
    // 下拉状态
    public static final int PULL_STATE = 2;
    // 释放状态
    public static final int RELEASE_STATE = 3;
    // 正在加载状态
    public static final int REFRESHING_STATE = 4;

    static {
        Paladin.record(6732895200780209980L);
    }

    // 箭头从 0° 转到 -180° 的动画
    public RotateAnimation rotateUpAnimation;
    // 箭头从 -180° 转回 -360° 的动画
    public RotateAnimation rotateDownAnimation;
    /**
     * Measured once in initHeader; the hidden resting margin is its negative, and a header refresh
     * fires when the margin reaches 0.
     */
    public int headerHeight;
    /**
     * Measured in initFooter; a footer load fires when the margin reaches -(headerHeight +
     * footerHeight), so the content has moved up by the footer's height.
     */
    public int footerHeight;
    public View headerView;
    public View footerView;
    // 顶部刷新
    public ImageView headerArrowView;
    // 底端刷新
    public ImageView footerArrowView;
    // 顶部文本描述
    public TextView headerTextView;
    // 底部文本描述
    public TextView footerTextView;
    public ProgressBar headerProgressBar;
    public ProgressBar footerProgressBar;

    /**
     * Raw screen Y of the last handled point; written on ACTION_DOWN in onInterceptTouchEvent and
     * on every ACTION_MOVE in onTouchEvent, so dy at intercept time is the total distance from the
     * down point.
     */
    public int lastTouchY;
    /**
     * Both states start at 0, which matches none of the state constants, so the first update whose
     * offset falls in a band always changes text and arrow.
     */
    public int headerState;
    public int footerState;
    // 当前拖动的方向：HEADER_DIRECTION 为下拉，FOOTER_DIRECTION 为上拉
    public int pullDirection;
    /**
     * pullDirection starts at 0, equal to this value, until an intercept sets it.
     */
    public static final int FOOTER_DIRECTION = 0;
    public static final int HEADER_DIRECTION = 1;
    public LayoutInflater inflater;

    // 上拉加载的回调
    public OnFooterRefreshListener footerRefreshListener;
    // 下拉刷新的回调
    public OnHeaderRefreshListener headerRefreshListener;
    // 上拉未达到加载位置时的回调
    public OnFooterPullListener footerPullListener;

    public String tipText;
    // 列表为空时上拉是否按下拉刷新处理
    public boolean refreshWhenEmpty = true;
    /**
     * When set, onTouchEvent consumes every event without moving the header; interception is not
     * affected.
     */
    public boolean touchDisabled = false;
    // 列表类子控件的滚动位置判断
    public ScrollableHelper scrollableHelper;
    /**
     * Set only if a ScrollView child is found; it is tested in addition to scrollableHelper, so
     * both can be present.
     */
    public ScrollView scrollView;

    // 控制是否能刷新，默认都可以；
    public boolean headerRefreshable = true;
    public boolean footerRefreshable = true;

    public PullToRefreshView(Context context) {
        super(context);
        initAnimations();
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimations();

    }

    private void initAnimations() {
        //设置下拉刷新动画 起点终点  相对图片中心点左右偏移位置
        rotateUpAnimation = new RotateAnimation(0.0f, -180.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateUpAnimation.setInterpolator(new LinearInterpolator());
        rotateUpAnimation.setDuration(250);
        // Fill-after keeps the arrow at its end angle between moves; rotateDownAnimation then
        // turns from -180 to -360, which ends at the same pose as 0.
        rotateUpAnimation.setFillAfter(true);
        rotateDownAnimation = new RotateAnimation(-180.0f, -360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateDownAnimation.setInterpolator(new LinearInterpolator());
        rotateDownAnimation.setDuration(250);
        rotateDownAnimation.setFillAfter(true);

        // Must be set before initHeader, which inflates with it.
        inflater = LayoutInflater.from(getContext());
        // Runs from the constructor, before inflated XML children are added, so the header becomes
        // child 0.
        initHeader();  //初始化下拉刷新布局

    }

    // 初始化下拉刷新布局 ，并添加到LinearLayout 顶部
    private void initHeader() {
        // Inflated with this as parent but not attached, so the XML layout params are kept for
        // measureView.
        headerView = inflater.inflate(Paladin.trace(R.layout.view_sdk_pulltorefresh_header), this, false);
        headerArrowView = (ImageView) headerView.findViewById(R.id.pull_to_refresh_image);
        headerTextView = (TextView) headerView.findViewById(R.id.pull_to_refresh_text);
        headerProgressBar = (ProgressBar) headerView.findViewById(R.id.pull_to_refresh_progress);
        // Measured before any layout pass so its height is known for the negative margin.
        measureView(headerView);
        headerHeight = headerView.getMeasuredHeight();
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight);
        // A negative margin equal to the height places the header just above the visible area;
        // this margin is the single value the drag code moves.
        lp.topMargin = -(headerHeight);
        addView(headerView, lp);
    }

    //初始化上拉加载更多的布局 并添加到LinearLayout 底部
    private void initFooter() {

        footerView = inflater.inflate(Paladin.trace(R.layout.view_sdk_pulltorefresh_footer), this, false);
        footerArrowView = (ImageView) footerView.findViewById(R.id.pull_to_load_image);
        footerTextView = (TextView) footerView.findViewById(R.id.pull_to_load_text);
        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.pull_to_load_progress);
        measureView(footerView);
        footerHeight = footerView.getMeasuredHeight();
        LayoutParams lp = new LayoutParams(
                LayoutParams.MATCH_PARENT, footerHeight);

        // Added last, after the XML children, so it sits below the content and moves into view as
        // the header margin drops below -headerHeight.
        addView(footerView, lp);

    }


    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The footer must be appended before initScrollableHelper, which skips the last child as
        // the footer.
        initFooter();
        initScrollableHelper();
    }

    private void initScrollableHelper() {
        int currentChildCount = getChildCount();
        // Three children means header, at least one content view and footer.
        if (currentChildCount < 3) {
            throw new IllegalArgumentException("this layout must contain 3 child views,and AdapterView or ScrollView must in the second position!");
        }

        // Stops before the last child; the header at index 0 matches none of the types. If several
        // lists are present, the last one found replaces the helper.
        for (int i = 0; i < currentChildCount - 1; i++) {
            View child;
            child = getChildAt(i);
            if (child instanceof AdapterView) {
                scrollableHelper = new AdapterViewHelper((AdapterView) child);
            }
            if (child instanceof ScrollView) {
                scrollView = (ScrollView) child;
            }
            if (child instanceof RecyclerView) {
                scrollableHelper = new LinearScrollHelper((RecyclerView)child);
            }
        }

        // Without either target no edge test is possible, so inflation fails here.
        if (scrollableHelper == null && scrollView == null) {
            throw new IllegalArgumentException("must contain a AdapterView or ScrollView" + " in this layout!");
        }
    }

    /**
     * Measures a view before layout: the height is exact when the layout params give a positive
     * height, otherwise unspecified so the view reports its natural height; missing params default
     * to match-parent width and wrap-content height.
     */
    private void measureView(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // A parent spec of 0 is an unspecified size of 0, so this view does not constrain the
        // width.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

    /**
     * touch 事件是先经过父控件再给子控件的，所以如果父控件拦截了触摸事件，是不会再给到子view的
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The superclass result is ignored; interception is decided only below.
        super.onInterceptTouchEvent(ev);
        int currentTouchY = (int) ev.getRawY();
        boolean possible = false;
        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN: //记录位置
                // Baseline for dy; it is not updated on later moves here, so dy grows from the
                // down point until the drag is intercepted. Example: down at 500 and a move to 520
                // give dy 20, past TOUCH_SLOP 15.
                lastTouchY = currentTouchY;
                break;
            case MotionEvent.ACTION_MOVE:
                // 如果是拦截，该事件交由 onTouchEvent 的move处理
                // 如果当前是刷新状态，不允许下拉刷新
                if (isRefreshing()) {
                    return possible;
                }
                //以下是消耗滑动的条件； 当前上下滑动的距离
                int dy = currentTouchY - lastTouchY;
                // Positive dy is a downward drag toward the header, negative an upward drag toward
                // the footer; a disabled side never intercepts.
                if (dy > 0 && !isHeaderRefreshable()) {
                    return possible;
                }
                if (dy < 0 && !isFooterRefreshable()) {
                    return possible;
                }
                if (scrollableHelper != null) {
                    // RecyclerView 需要先拿到 LinearLayoutManager 才能判断位置
                    boolean isRecyclerReady = !(scrollableHelper instanceof LinearScrollHelper) || ((LinearScrollHelper) scrollableHelper).resolveLayoutManager();

                    if (!isRecyclerReady) {
                        return possible;
                    }
                    // 表示下滑动作,并且滑动的距离大于指定的阈值
                    if (dy > TOUCH_SLOP) {
                        View firstView = scrollableHelper.getFirstChild();
                        // null的情况下，向下拉也是可以刷新的，因为这时候列表没有数据；
                        if (firstView == null) {
                            pullDirection = HEADER_DIRECTION;
                            return true;
                        }
                        // 第一个元素可见并且它的top为0，证明到第一条数据了；
                        if (scrollableHelper.isAtTop() && firstView.getTop() == 0) {
                            pullDirection = HEADER_DIRECTION;
                            return true;
                        }

                        int top;
                        // firstView的top 需要减去topmargin，若不减去，则firstChild走到顶部的时候不会刷新，总会差topMargin像素
                        top = firstView.getLayoutParams() instanceof RecyclerView.LayoutParams ? firstView.getTop() - ((RecyclerView.LayoutParams) firstView.getLayoutParams()).topMargin : firstView.getLayoutParams() instanceof LinearLayout.LayoutParams ? firstView.getTop() - ((LinearLayout.LayoutParams) firstView.getLayoutParams()).topMargin : firstView.getLayoutParams() instanceof RelativeLayout.LayoutParams ? firstView.getTop() - ((RelativeLayout.LayoutParams) firstView.getLayoutParams()).topMargin : firstView.getTop();
                        // Example: padding 10, child top 16 with a top margin of 4 gives 12, which
                        // is within 8 of 10, so the header pull starts.
                        int paddingTop = scrollableHelper.getTopPadding();
                        // 与顶部 padding 相差不超过 8 像素即视为到达顶部
                        if (scrollableHelper.isAtTop() && Math.abs(top - paddingTop) <= 8) {
                            pullDirection = HEADER_DIRECTION;
                            return true;
                        }
                    }
                    // 上拉的距离超过阈值
                    else if (dy < -TOUCH_SLOP) {
                        View lastView = scrollableHelper.getLastChild();
                        // 列表数据为空，按设置决定是否按下拉处理
                        if (lastView == null) {
                            if (!refreshWhenEmpty) {
                                return possible;
                            }
                            // In applyHeaderOffset, upward moves in the header direction stop once
                            // the header is hidden, so only a later downward move reveals it.
                            pullDirection = HEADER_DIRECTION;
                            return true;
                        }
                        // 列表的最后一个view已完全显示，可以上拉；
                        if (lastView.getBottom() <= getHeight() && scrollableHelper.isAtBottom()) {
                            pullDirection = FOOTER_DIRECTION;
                            return true;
                        }
                    }

                }
                // Also reached when the list branch did not intercept; possible is only set here,
                // so the ScrollView test decides the remaining cases.
                if (scrollView != null) {
                    View child = scrollView.getChildAt(0);
                    if (dy > TOUCH_SLOP && scrollView.getScrollY() == 0) {
                        pullDirection = HEADER_DIRECTION;
                        possible = true;
                    } else if (dy < -TOUCH_SLOP && child.getMeasuredHeight() <= getHeight() + scrollView.getScrollY()) {
                        pullDirection = FOOTER_DIRECTION;
                        possible = true;
                    }
                }
                break;
            default:
                break;
        }

        return possible;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        TouchMoveAspect.onTouchMove(this, event);
        if (touchDisabled) {
            // Consumed so the drag goes no further, but the header stays where it is.
            return true;
        }

        int currentY = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                // 手指移动的时候更新头部或底部的箭头和文字
                int dy = (currentY - lastTouchY);
                if (pullDirection == HEADER_DIRECTION) {
                    updateHeaderState(dy);
                } else if (pullDirection == FOOTER_DIRECTION) {
                    updateFooterState(dy);
                }

                lastTouchY = currentY;

                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // The header margin alone tells how far the drag went in either direction.
                int headerTopMargin = getHeaderTopMargin();
                if (pullDirection == HEADER_DIRECTION) {
                    //如果需要刷新
                    if (headerTopMargin >= 0) {
                        startHeaderRefresh();
                    } else {
                        // 不需要刷新直接隐藏头布局
                        setHeaderTopMargin(-(headerHeight));
                    }
                } else if (pullDirection == FOOTER_DIRECTION) {
                    // Example: header 100 and footer 60: a margin of -160 or lower starts loading,
                    // while -130 snaps back to -100.
                    if (Math.abs(headerTopMargin) >= headerHeight + footerHeight) {
                        startFooterRefresh();
                    } else { //拉得很小，啥都不干
                        setHeaderTopMargin(-(headerHeight));
                    }
                }
                // pullDirection keeps its value after release until the next interception sets it.
                break;
        }
        return super.onTouchEvent(event);
    }

    //-----------------------------------------------------------------------------------------
    // Refresh and load more operations
    //-----------------------------------------------------------------------------------------

    /**
     * 下拉刷新或者上拉加载的状态是否是 REFRESHING_STATE
     */
    private boolean isRefreshing() {
        // Blocks new drags in onInterceptTouchEvent and canPull while either side is loading.
        return headerState == REFRESHING_STATE || footerState == REFRESHING_STATE;
    }

    private boolean isHeaderRefreshing() {
        return headerState == REFRESHING_STATE;
    }

    private boolean isFooterRefreshing() {
        return footerState == REFRESHING_STATE;
    }

    private boolean isHeaderRefreshable() {
        return headerRefreshable;
    }

    public void setHeaderRefreshable(boolean refresh) {
        headerRefreshable = refresh;
    }

    private boolean isFooterRefreshable() {
        return footerRefreshable;
    }

    public void setFooterRefreshale(boolean refresh) {
        footerRefreshable = refresh;
    }

    /**
     * Applies the same edge tests as onInterceptTouchEvent and also sets pullDirection whenever it
     * returns true, so calling it has that side effect.
     */
    private boolean canPull(int dy) { //dy 距离
        if (isRefreshing()) { //如果当前是刷新状态，不允许下拉刷新
            return false;
        }

        if (dy > 0 && !isHeaderRefreshable()) {
            return false;
        }

        if (dy < 0 && !isFooterRefreshable()) {
            return false;
        }

        if (scrollableHelper != null) {
            final boolean isRecyclerReady = !(scrollableHelper instanceof LinearScrollHelper) || ((LinearScrollHelper) scrollableHelper).resolveLayoutManager();

            if (!isRecyclerReady) {
                return false;
            }

            if (dy > TOUCH_SLOP) {
                View firstView = scrollableHelper.getFirstChild();

                if (firstView == null) {
                    pullDirection = HEADER_DIRECTION;
                    return true;
                }
                //第一个元素的top为0
                if (scrollableHelper.isAtTop() && firstView.getTop() == 0) {
                    pullDirection = HEADER_DIRECTION;
                    return true;
                }

                //头部视图是被滑出的
                int t = firstView.getTop();
                // Removes the first child's top margin for the three layout param types handled;
                // any other type uses the raw top.
                if (firstView.getLayoutParams() instanceof RecyclerView.LayoutParams) {
                    t -= ((RecyclerView.LayoutParams) firstView.getLayoutParams()).topMargin;
                } else if (firstView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                    t -= ((LinearLayout.LayoutParams) firstView.getLayoutParams()).topMargin;
                } else if (firstView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                    t -= ((RelativeLayout.LayoutParams) firstView.getLayoutParams()).topMargin;
                }
                int padding = scrollableHelper.getTopPadding();
                // 与顶部 padding 相差不超过 8 像素即视为到达顶部
                if (scrollableHelper.isAtTop() && Math.abs(t - padding) <= 8) {
                    pullDirection = HEADER_DIRECTION;
                    return true;
                }
            } else if (dy < -TOUCH_SLOP) {
                View lastView = scrollableHelper.getLastChild();
                if (lastView == null) {
                    if (!refreshWhenEmpty) {
                        return false;
                    }

                    //设置了为空列表可以刷新可以刷新
                    pullDirection = HEADER_DIRECTION;
                    return true;
                } else {
                    if (lastView.getBottom() <= getHeight() && scrollableHelper.isAtBottom()) {
                        pullDirection = FOOTER_DIRECTION;
                        return true;
                    }
                }
            }
        }

        if (scrollView != null) {
            View child = scrollView.getChildAt(0);
            if (dy > TOUCH_SLOP && this.scrollView.getScrollY() == 0) {
                pullDirection = HEADER_DIRECTION;
                return true;
            } else if (dy < -TOUCH_SLOP && child.getMeasuredHeight() <= getHeight() + this.scrollView.getScrollY()) {
                pullDirection = FOOTER_DIRECTION;
                return true;
            }
        }

        return false;
    }

    private void updateHeaderState(int dy) {
        // The margin after the damped move; labels and arrow change only when it crosses into
        // another band.
        int offset = applyHeaderOffset(dy);
        //需要刷新 && 当前非“释放”状态
        if (offset >= 0 && headerState != RELEASE_STATE) {
            headerTextView.setText(R.string.wm_pull_to_refresh_release_label);
            headerArrowView.clearAnimation();
            //翻转180°
            headerArrowView.startAnimation(rotateUpAnimation);
            headerState = RELEASE_STATE;
        }

        // Margins at or below -headerHeight change nothing, so a fully hidden header keeps its
        // last state.
        if (offset < 0
                && offset > -(headerHeight)
                && headerState != PULL_STATE) {
            //未达到刷新位置，切回下拉状态
            headerArrowView.clearAnimation();
            //翻转180°
            headerArrowView.startAnimation(rotateDownAnimation);
            headerTextView.setText(R.string.wm_pull_to_refresh_pull_label);
            headerState = PULL_STATE;
        }
    }

    /**
     * Like the header, the state changes only on a transition, so the down animation starts and
     * onFooterPull is called once when the offset drops below the threshold.
     */
    private void updateFooterState(int dy) {
        // Uses the same header margin as the header side; footerState starts at 0, so the first
        // footer move below the threshold takes the pull branch and also calls onFooterPull.
        int offset = applyHeaderOffset(dy);
        //需要刷新 && 当前非“释放”状态
        if (Math.abs(offset) >= headerHeight + footerHeight
                && footerState != RELEASE_STATE) {
            footerTextView.setText(R.string.wm_pull_to_refresh_footer_release_label);
            footerArrowView.clearAnimation();
            //翻转180°
            footerArrowView.startAnimation(rotateUpAnimation);
            footerState = RELEASE_STATE;
        } else if (Math.abs(offset) < headerHeight + footerHeight && footerState != PULL_STATE) {
            //未达到加载位置，切回上拉状态
            footerArrowView.clearAnimation();
            //翻转180°
            footerArrowView.startAnimation(rotateDownAnimation);
            footerTextView.setText(R.string.wm_pull_to_refresh_footer_pull_label);
            footerState = PULL_STATE;
            if (footerPullListener != null) {
                footerPullListener.onFooterPull(this);
            }
        }
    }

    /**
     * Moves the header margin by 30 percent of dy and returns the new margin, so the content moves
     * slower than the finger. Example: margin -100 and dy 50 give -85; the int cast truncates
     * toward zero.
     */
    private int applyHeaderOffset(int dy) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerView.getLayoutParams();
        float hf = 0.3f;
        float offset = lp.topMargin + dy * hf;
        if (dy > 0 && pullDirection == FOOTER_DIRECTION) {
            //上拉时往回滑，头部已回到隐藏位置就不再继续移动
            if (Math.abs(lp.topMargin) <= headerHeight) {
                return lp.topMargin;
            }
        }

        if (dy < 0 && pullDirection == HEADER_DIRECTION) {
            //下拉时往回滑，头部已完全隐藏就不再继续移动
            if (lp.topMargin <= -(headerHeight)) {
                return lp.topMargin;
            }
        }
        lp.topMargin = (int) offset;
        headerView.setLayoutParams(lp);
        invalidate();
        return lp.topMargin;
    }


    /**
     * 开始下拉刷新
     */
    public final void startHeaderRefresh() {
        // Set first so onInterceptTouchEvent and canPull refuse new drags during the refresh.
        headerState = REFRESHING_STATE;
        // Margin 0 shows the whole header and holds it there until resetHeader.
        setHeaderTopMargin(0);
        headerArrowView.setVisibility(View.GONE);
        headerArrowView.clearAnimation();
        // The image is cleared, so resetHeader must set the arrow drawable again.
        headerArrowView.setImageDrawable(null);
        headerProgressBar.setVisibility(View.VISIBLE);
        headerTextView.setText(R.string.wm_pull_to_refresh_refreshing_label);
        // Until finishRefreshing or resetHeader runs, headerState stays REFRESHING_STATE and no
        // new drag is intercepted.
        if (headerRefreshListener != null) {
            headerRefreshListener.onHeaderRefresh(this);
        }
    }

    /**
     * 开始上拉加载
     */
    private void startFooterRefresh() {
        footerState = REFRESHING_STATE;
        // Header hidden and content moved up by footerHeight, which keeps the footer in view while
        // loading.
        setHeaderTopMargin(-(headerHeight + footerHeight));
        footerArrowView.setVisibility(View.GONE);
        footerArrowView.clearAnimation();
        footerArrowView.setImageDrawable(null);
        footerProgressBar.setVisibility(View.VISIBLE);
        footerTextView.setText(R.string.wm_pull_to_refresh_footer_refreshing_label);
        if (footerRefreshListener != null) {
            footerRefreshListener.onFooterRefresh(this);
        }
    }


    private void setHeaderTopMargin(int top) {

        // The cast holds because initHeader added the header with LinearLayout.LayoutParams.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerView.getLayoutParams();
        lp.topMargin = top;
        headerView.setLayoutParams(lp);
        invalidate();
    }

    /**
     * 重置 header 状态
     */
    public final void resetHeader() {

        // Restores the hidden margin and the arrow image that startHeaderRefresh removed; callable
        // directly, not only through finishRefreshing.
        setHeaderTopMargin(-(headerHeight));
        headerArrowView.setVisibility(View.VISIBLE);
        headerArrowView.setImageResource(Paladin.trace(R.drawable.ic_sdk_pulltorefresh_arrow));
        headerTextView.setText(R.string.wm_pull_to_refresh_pull_label);
        headerProgressBar.setVisibility(View.GONE);
        headerState = PULL_STATE;
    }

    /**
     * Ends a header or footer refresh: both go back to their pull state.
     */
    public final void finishRefreshing() {
        // Only a side in REFRESHING_STATE is reset, and if neither is, nothing changes; both reset
        // paths set the same hidden margin.
        if (footerState == REFRESHING_STATE) {
            resetFooter();
        }
        if (headerState == REFRESHING_STATE) {
            resetHeader();
        }
    }

    private void resetFooter() {

        setHeaderTopMargin(-(headerHeight));
        footerArrowView.setVisibility(View.VISIBLE);
        //设置为上拉加载的标示
        footerArrowView.setImageResource(Paladin.trace(R.drawable.ic_sdk_pulltorefresh_arrow_up));
        footerTextView.setText(R.string.wm_pull_to_refresh_footer_pull_label);
        footerProgressBar.setVisibility(View.GONE);
        footerState = PULL_STATE;
    }

    private int getHeaderTopMargin() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerView.getLayoutParams();
        return lp.topMargin;
    }

    private void disableTouch() {
        // Affects onTouchEvent only, through touchDisabled.
        touchDisabled = true;
    }

    private void enableTouch() {
        touchDisabled = false;
    }

    /**
     * 设置刷新回调接口
     */
    public void setOnHeaderRefreshListener(OnHeaderRefreshListener refreshListener) {
        headerRefreshListener = refreshListener;
    }

    /**
     * 设置加载回调接口
     */
    public void setOnFooterRefreshListener(OnFooterRefreshListener refreshListener) {
        footerRefreshListener = refreshListener;
    }

    /**
     * The listener is called from updateFooterState each time the footer enters its pull state.
     */
    public void setmnFooterAnimationListener(OnFooterPullListener listener) {
        footerPullListener = listener;
    }

    public void setHeaderRefreshableListEmpty(boolean empty) {
        // Passing false makes an upward drag over an empty list intercept nothing.
        refreshWhenEmpty = empty;
    }

    /**
     * Raw pixel distance a drag must exceed before interception or canPull picks a direction; it
     * is not scaled for screen density.
     */
    public static final int TOUCH_SLOP = 15;

    //-----------------------------------------------------------------------------------------
    // Event dispatchers
    //-----------------------------------------------------------------------------------------

    public interface OnHeaderRefreshListener {
        /**
         * Called from startHeaderRefresh, which runs when a header drag is released at a margin of
         * 0 or more.
         */
        void onHeaderRefresh(PullToRefreshView view);
    }

    public interface OnFooterRefreshListener {
        /**
         * Called from startFooterRefresh on release past the footer threshold.
         */
        void onFooterRefresh(PullToRefreshView view);
    }

    public interface OnFooterPullListener {
        void onFooterPull(PullToRefreshView view);
    }
}
