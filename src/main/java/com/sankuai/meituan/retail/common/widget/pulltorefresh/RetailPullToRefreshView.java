/*
 * Wraps one scrollable child between a header, built in the constructor, and a footer, added after
 * inflation, and turns vertical drags at the child's top or bottom into pull-to-refresh gestures.
 * Both panels are moved by changing only the header's top margin: -headerHeight hides the header,
 * 0 shows it fully, and -(headerHeight + footerHeight) pushes the content up until the footer is
 * fully shown. onInterceptTouchEvent uses the child's scroll position to decide whether to take a
 * drag and stores its direction in pullDirection. onTouchEvent then shifts the margin by 0.3 of
 * each finger move, updates the labels, and on release either starts a refresh and calls the
 * matching listener or snaps back. While either state is STATE_REFRESHING no drag is intercepted,
 * so callers call resetHeader or resetFooter when loading ends.
 */
package com.sankuai.meituan.retail.common.widget.pulltorefresh;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meituan.msc.dev.aop.TouchMoveAspect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.pulltorefresh.AdapterViewScroller;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullScroller;
import com.sankuai.wme.baseui.widget.pulltorefresh.RecyclerViewScroller;

/**
 * After inflation the children are ordered header, the children declared in the layout, then
 * footer, and findScrollableChild requires at least three of them.
 */
public class RetailPullToRefreshView extends LinearLayout {
    public static final String TAG = RetailPullToRefreshView.class.getSimpleName();
    /**
     * These label states are shared by header and footer. Both state fields start at 0, which
     * matches none of them, until the first move or refresh sets them. Only STATE_REFRESHING
     * blocks interception.
     */
    public static final int STATE_PULL = 2;
    public static final int STATE_RELEASE = 3;
    public static final int STATE_REFRESHING = 4;

    public int headerState;
    public int footerState;

    // 上拉是footer，下拉是header
    public static final int FOOTER_MODE = 0;
    public static final int HEADER_MODE = 1;
    /**
     * Set only when a drag is intercepted and never cleared, so onTouchEvent acts on the direction
     * of the last intercepted drag. Its default of 0 equals FOOTER_MODE.
     */
    public int pullDirection;

    /**
     * Set when a child is an AdapterView or RecyclerView; if several such children exist, the last
     * one checked is kept. After onFinishInflate, either this or scrollView is non-null.
     */
    public PullScroller pullHelper;
    /**
     * Checked after pullHelper in touch handling, so when both are set a drag that the list checks
     * did not claim can still be claimed here.
     */
    public ScrollView scrollView;
    public View headerView;
    public View footerView;
    public ImageView headerImage;
    public ImageView footerImage;
    public TextView headerText;
    public TextView footerText;
    public ProgressBar headerProgress;
    public ProgressBar footerProgress;

    public LayoutInflater inflater;
    /**
     * Measured once before layout. The header must be pulled by this many margin pixels to reach
     * 0; for a height of 60 that is 60 / 0.3 = 200 px of finger travel.
     */
    public int headerHeight;
    /**
     * The footer is fully shown once the header margin reaches -(headerHeight + footerHeight).
     * With heights 60 and 50 that margin is -110: 50 px past rest, or about 167 px of finger
     * travel at the 0.3 factor.
     */
    public int footerHeight;

    public OnHeaderRefreshListener headerListener;
    public OnFooterRefreshListener footerListener;

    /**
     * A move must exceed this many pixels from the down position, so 16 px or more, before any
     * pull is intercepted; smaller movements stay with the child.
     */
    public static final int SCROLL_THRESHOLD = 15;

    // 用于控制手势处理
    public boolean touchDisabled;
    /**
     * Raw screen Y. It is set on ACTION_DOWN in the intercept pass and advanced on each move in
     * onTouchEvent, so the intercept check sees total travel since the down event while
     * onTouchEvent applies per-event steps.
     */
    public int lastTouchY;

    // 控制是否能够刷新
    // 列表数据为空时是否可刷新，默认为true
    public boolean headerRefreshableListEmpty = true;
    // 是否能进行Header刷新,默认为true
    public boolean headerRefreshable = true;
    // 是否能进行Footer刷新,默认为true
    public boolean footerRefreshable = true;

    public RetailPullToRefreshView(Context context) {
        super(context);
        init();
    }

    public RetailPullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Only the header is built here; the footer is added in onFinishInflate so that it lands after
     * the children inflated from the layout.
     */
    private void init() {
        inflater = LayoutInflater.from(getContext());
        initHeaderView();
    }

    private void initHeaderView() {
        // Inflating with this view as parent but without attaching gives the header the layout
        // params of its layout file's root, which measureView then reads.
        headerView = inflater.inflate(R.layout.retail_common_view_pulltorefresh_header, this, false);
        headerImage = headerView.findViewById(R.id.pull_to_refresh_image);
        headerText = headerView.findViewById(R.id.pull_to_refresh_text);
        headerProgress = headerView.findViewById(R.id.pull_to_refresh_progress);
        measureView(headerView);
        headerHeight = headerView.getMeasuredHeight();

        // A negative top margin equal to the measured height places the header entirely above the
        // visible area.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight);
        lp.topMargin = -headerHeight;
        addView(headerView, lp);
    }

    public void setHeaderViewBackground(Drawable drawable) {
        if (headerView != null) {
            headerView.setBackground(drawable);
        }
    }

    /**
     * Builds the footer the same way onFinishInflate does and appends it as the last child, with
     * no negative margin, so it sits below the content.
     */
    private void initFooterView() {
        footerView = inflater.inflate(R.layout.retail_common_view_pulltorefresh_footer, this, false);
        footerImage = footerView.findViewById(R.id.pull_to_load_image);
        footerText = footerView.findViewById(R.id.pull_to_load_text);
        footerProgress = footerView.findViewById(R.id.pull_to_load_progress);
        measureView(footerView);
        footerHeight = footerView.getMeasuredHeight();
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, footerHeight);
        addView(footerView, lp);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Runs after super.onFinishInflate, so the footer follows the children declared in the
        // layout and becomes the last child, the one findScrollableChild skips.
        footerView = inflater.inflate(R.layout.retail_common_view_pulltorefresh_footer, this, false);
        footerImage = footerView.findViewById(R.id.pull_to_load_image);
        footerText = footerView.findViewById(R.id.pull_to_load_text);
        footerProgress = footerView.findViewById(R.id.pull_to_load_progress);
        measureView(footerView);
        footerHeight = footerView.getMeasuredHeight();
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, footerHeight);
        addView(footerView, lp);
        // Must run after the footer is added, because the child-count check includes both header
        // and footer.
        findScrollableChild();
    }

    /**
     * Throws IllegalArgumentException when there are fewer than three children, or when no
     * AdapterView, RecyclerView or ScrollView is found at any index except the last.
     */
    private void findScrollableChild() {
        int childCount = getChildCount();
        if (childCount < 3) {
            throw new IllegalArgumentException("this layout must contain 3 child views,and AdapterView or "
                    + "ScrollView must in the second position!");
        }
        View child;
        // Stops before the last child, which is the footer. Index 0, the header, is included but
        // matches none of the types.
        for (int i = 0; i < childCount - 1; i++) {
            child = getChildAt(i);
            if (child instanceof AdapterView<?>) {
                pullHelper = new AdapterViewScroller((AdapterView<?>) child);
            }
            if (child instanceof ScrollView) {
                scrollView = (ScrollView) child;
            }
            if (child instanceof RecyclerView) {
                pullHelper = new RecyclerViewScroller((RecyclerView) child);
            }
        }
        if (pullHelper == null && scrollView == null) {
            throw new IllegalArgumentException("must contain a AdapterView or ScrollView in this layout!");
        }

    }

    /**
     * Measures a view before it has been laid out, so its height is known in time to set the
     * hidden margin.
     */
    private void measureView(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        // Falls back to full width and wrapped height when the view carries no layout params.
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Width is given an unspecified spec because the parent's size is not known yet; only the
        // measured height is used afterward.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        // A positive fixed height is measured exactly. MATCH_PARENT, WRAP_CONTENT or zero get an
        // UNSPECIFIED spec, so the content decides the height.
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The superclass result is ignored; the return value depends only on doIntercepted.
        super.onInterceptTouchEvent(ev);

        int y = (int) ev.getRawY();
        boolean doIntercepted = false;

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = y; // 记录初始按下位置
                break;
            case MotionEvent.ACTION_MOVE:

                // Measured from the down position rather than the previous move, because this
                // method never advances lastTouchY.
                int deltaTouch = y - lastTouchY; // 滑动距离

                // 刷新中不处理事件
                if (isRefreshing()) {
                    break;
                }

                // 用户设置不能上拉和下拉均直接返回不进行拦截，转响应往下走（响应子类）
                if ((deltaTouch > 0 && !isHeaderRefreshable()) || (deltaTouch < 0 && !isFooterRefreshable())) {
                    break;
                }

                if (pullHelper != null) {
                    if (pullHelper instanceof RecyclerViewScroller) {
                        // 非LinearLayoutManager暂时不允许滑动
                        if (!((RecyclerViewScroller) pullHelper).ensureLinearLayoutManager()) {
                            break;
                        }
                    }
                    // 下拉
                    if (deltaTouch > SCROLL_THRESHOLD) {
                        // 判断第一个子视图
                        View contentView = pullHelper.getFirstVisibleChild();
                        // A null first visible child, such as in an empty list, counts as being at
                        // the top.
                        if (contentView == null) {
                            doIntercepted = true;
                            pullDirection = HEADER_MODE;
                            break;
                        }
                        // The quick case: the list is at the top and the first child sits flush
                        // with the list's top edge.
                        if (pullHelper.isAtTop() && contentView.getTop() == 0) {
                            doIntercepted = true;
                            pullDirection = HEADER_MODE;
                            break;
                        }

                        // 去掉子视图自身topMargin的影响
                        int top = contentView.getTop();
                        // The child's own top margin is subtracted before comparing with the list
                        // padding. For example, top 20, margin 4 and padding 16 give |16 - 16| =
                        // 0, which is within the 8 px tolerance.
                        if (contentView.getLayoutParams() instanceof RecyclerView.LayoutParams) {
                            top -= ((RecyclerView.LayoutParams) contentView.getLayoutParams()).topMargin;
                        } else if (contentView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                            top -= ((LinearLayout.LayoutParams) contentView.getLayoutParams()).topMargin;
                        } else if (contentView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                            top -= ((RelativeLayout.LayoutParams) contentView.getLayoutParams()).topMargin;
                        }

                        // 消除PaddingTop的影响
                        int paddingTop = pullHelper.getPaddingTop();

                        if (pullHelper.isAtTop() && Math.abs(top - paddingTop) <= 8) {
                            doIntercepted = true;
                            pullDirection = HEADER_MODE;
                            break;
                        }

                    }
                    // 上拉
                    else if (deltaTouch < -SCROLL_THRESHOLD) { // 手指向上滑动，等价于上拉
                        // 判断最后一个子视图
                        View contentView = pullHelper.getLastVisibleChild();
                        // A missing last visible child means an empty list. An upward drag is then
                        // taken, but as a header-mode drag, and only when
                        // headerRefreshableListEmpty allows it.
                        if (contentView == null) {
                            if (headerRefreshableListEmpty) {
                                doIntercepted = true;
                                pullDirection = HEADER_MODE;
                            }
                            break;
                        }
                        // Both conditions are required: the last child's bottom must be inside
                        // this view and the helper must report the bottom. A list that can still
                        // scroll keeps the drag.
                        if (contentView.getBottom() <= getHeight() && pullHelper.isAtBottom()) {
                            doIntercepted = true;
                            pullDirection = FOOTER_MODE;
                            break;
                        }
                    } else {
                        // Moves within the threshold end here, and the ScrollView check is
                        // skipped.
                        break;
                    }
                }
                // ScrollView的情况
                if (scrollView != null) {
                    View child = scrollView.getChildAt(0);
                    // 滚动到顶部时下拉
                    if (deltaTouch > SCROLL_THRESHOLD && scrollView.getScrollY() == 0) {
                        doIntercepted = true;
                        pullDirection = HEADER_MODE;
                    } else if (deltaTouch < -SCROLL_THRESHOLD
                            && child.getMeasuredHeight() <= getHeight() + scrollView.getScrollY()) { // 滚动到底部时上拉
                        doIntercepted = true;
                        pullDirection = FOOTER_MODE;
                    }
                }
            default:
                break;
        }

        if (doIntercepted) {
            return true;
        } else {
            return false;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Runs before the touchDisabled check, so it sees every event.
        TouchMoveAspect.onTouchMove(this, event);
        // While touch is disabled, every event is consumed and none reaches the pull logic.
        if (touchDisabled) {
            return true;
        }
        int y = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                // Distance from the previous move, or from the down position on the first move, so
                // each event adds only its own step to the margin.
                int deltaMove = y - lastTouchY;
                if (pullDirection == HEADER_MODE) {
                    updateHeaderState(deltaMove);
                } else if (pullDirection == FOOTER_MODE) {
                    updateFooterState(deltaMove);
                }
                // Advancing the position here keeps the next delta incremental; otherwise each
                // move would re-add all travel since the down event.
                lastTouchY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:

                // 获取当前headerView的topMargin值
                int topMargin = getHeaderTopMargin();
                // 是下拉刷新Header还是上拉刷新Footer
                if (pullDirection == HEADER_MODE) {
                    // A release refreshes only if the header was pulled fully into view. With
                    // headerHeight 60, a margin of -1 snaps back to -60.
                    if (topMargin >= 0) {
                        // 开始刷新
                        startHeaderRefresh();
                    } else {
                        // 还原
                        setHeaderTopMargin(-headerHeight);
                    }
                } else if (pullDirection == FOOTER_MODE) {
                    // The margin is negative here, so its absolute value measures how far the
                    // content was pushed up. Below header plus footer height the header snaps back
                    // to its hidden position.
                    if (Math.abs(topMargin) >= headerHeight + footerHeight) {
                        // 开始刷新
                        startFooterRefresh();
                    } else {
                        // 还原
                        setHeaderTopMargin(-headerHeight);
                    }
                }
                break;
            default:
                break;
        }
        // Returns the superclass result rather than reporting the event as handled itself.
        return super.onTouchEvent(event);
    }

    /**
     * 判断是否正在刷新
     *
     * @return true刷新中, 不能再次触发刷新
     */
    private boolean isRefreshing() {
        // Either state blocks new interceptions, so a running header refresh also prevents a
        // footer refresh from starting.
        return headerState == STATE_REFRESHING || footerState == STATE_REFRESHING;
    }

    /**
     * Header 是否处在刷新状态
     *
     * @return true刷新中
     */
    private boolean isHeaderRefreshing() {
        return headerState == STATE_REFRESHING;
    }

    /**
     * Footer 是否处在刷新
     *
     * @return true刷新中
     */
    private boolean isFooterRefreshing() {
        return footerState == STATE_REFRESHING;
    }

    /**
     * Header 是否能够刷新
     *
     * @return true可以刷新
     */
    private boolean isHeaderRefreshable() {
        return headerRefreshable;
    }

    public void setHeaderRefreshable(boolean headerRefreshable) {
        this.headerRefreshable = headerRefreshable;
    }

    /**
     * Footer 是否能够刷新
     *
     * @return true可以刷新
     */
    private boolean isFooterRefreshable() {
        return footerRefreshable;
    }

    /**
     * Disabling this stops upward drags from being intercepted. The footer view stays visible
     * unless setFooterGone is called.
     */
    public void setFooterRefreshale(boolean footerRefreshale) {
        this.footerRefreshable = footerRefreshale;
    }

    /**
     * Makes the same decision as the ACTION_MOVE branch of onInterceptTouchEvent for a given
     * delta, using early returns instead of breaks. It sets pullDirection whenever it returns
     * true.
     */
    private boolean shouldInterceptPull(int deltaMoveY) {
        if (isRefreshing()) {
            return false;
        }
        // 用户设置不能刷新的View需要交给子View处理
        if (deltaMoveY > 0 && !headerRefreshable) {
            // 如果往下拉，但是当前Header不能刷新
            return false;
        }
        if (deltaMoveY < 0 && !footerRefreshable) {
            // 如果往上拉，但是当前Footer不能刷新
            return false;
        }

        if (pullHelper != null) {
            // RecyclerView只允许线性布局滚动
            if (pullHelper instanceof RecyclerViewScroller) {
                // 非LinearLayoutManager暂时不允许滑动
                if (!((RecyclerViewScroller) pullHelper).ensureLinearLayoutManager()) {
                    return false;
                }
            }
            // 下拉
            if (deltaMoveY > SCROLL_THRESHOLD) {
                // 判断第一个子视图
                View contentView = pullHelper.getFirstVisibleChild();
                if (contentView == null) {
                    pullDirection = HEADER_MODE;
                    return true;
                }
                if (pullHelper.isAtTop() && contentView.getTop() == 0) {
                    pullDirection = HEADER_MODE;
                    return true;
                }

                // 去掉子视图自身topMargin的影响
                int top = contentView.getTop();
                if (contentView.getLayoutParams() instanceof RecyclerView.LayoutParams) {
                    top -= ((RecyclerView.LayoutParams) contentView.getLayoutParams()).topMargin;
                } else if (contentView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                    top -= ((LinearLayout.LayoutParams) contentView.getLayoutParams()).topMargin;
                } else if (contentView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                    top -= ((RelativeLayout.LayoutParams) contentView.getLayoutParams()).topMargin;
                }

                // 消除PaddingTop的影响
                int paddingTop = pullHelper.getPaddingTop();

                if (pullHelper.isAtTop() && Math.abs(top - paddingTop) <= 8) {
                    pullDirection = HEADER_MODE;
                    return true;
                }

            }
            // 上拉
            else if (deltaMoveY < -SCROLL_THRESHOLD) {
                // 判断最后一个子视图
                View contentView = pullHelper.getLastVisibleChild();
                if (contentView == null) {
                    if (headerRefreshableListEmpty) {
                        pullDirection = HEADER_MODE;
                        return true;
                    }
                    return false;
                }
                if (contentView.getBottom() <= getHeight() && pullHelper.isAtBottom()) {
                    pullDirection = FOOTER_MODE;
                    return true;
                }
            } else {
                return false;
            }

        }
        // ScrollView的情况
        if (scrollView != null) {
            View child = scrollView.getChildAt(0);
            // 滚动到顶部时下拉
            if (deltaMoveY > SCROLL_THRESHOLD && scrollView.getScrollY() == 0) {
                pullDirection = HEADER_MODE;
                return true;
            } else if (deltaMoveY < -SCROLL_THRESHOLD
                    && child.getMeasuredHeight() <= getHeight() + scrollView.getScrollY()) { // 滚动到底部时上拉
                pullDirection = FOOTER_MODE;
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Moves the margin, then changes the label only when a boundary is crossed: 0 or more shows
     * the release text, and a margin between -headerHeight and 0 shows the pull text. At exactly
     * -headerHeight the state is left as it was.
     */
    private void updateHeaderState(int moveOffset) {
        // 更新UI
        int topMargin = applyPullOffset(moveOffset);

        // 更新pull状态
        if (topMargin >= 0 && headerState != STATE_RELEASE) {
            headerText.setText(R.string.retail_common_pull_to_refresh_release_label);
            headerState = STATE_RELEASE;
        } else if (topMargin < 0 && topMargin > -headerHeight && headerState != STATE_PULL) {
            headerText.setText(R.string.retail_common_pull_to_refresh_pull_label);
            headerState = STATE_PULL;
        }
    }

    /**
     * Unlike the header, the pull text and STATE_PULL are set on every move below the footer
     * threshold, not only when the state changes.
     */
    private void updateFooterState(int moveOffset) {
        // 更新UI
        int topMargin = applyPullOffset(moveOffset);
        /*
         * Header隐藏的时候，topMargin是-headerHeight， Footer完全显示的时候，topMargin是-(headerHeight+footerHeight)
         */
        // 更新pull状态
        if (Math.abs(topMargin) >= headerHeight + footerHeight && footerState != STATE_RELEASE) {
            footerText.setText(R.string.retail_common_pull_to_refresh_footer_release_label);
            footerState = STATE_RELEASE;
        } else if (Math.abs(topMargin) < headerHeight + footerHeight) {
            footerText.setText(R.string.retail_common_pull_to_refresh_footer_pull_label);
            footerState = STATE_PULL;
        }
    }

    /**
     * Scales finger movement by 0.3 and adds it to the header margin; for example, margin -60 and
     * a 50 px move down give -60 + 15 = -45. The int cast truncates toward zero, so -59.7 becomes
     * -59.
     */
    private int applyPullOffset(int moveOffset) {
        // 获取Header的LayoutParams
        LayoutParams lp = (LayoutParams) headerView.getLayoutParams();

        // 设置的是上边距，初始状态下Header上边距为-headerHeight,Footer完全显示时上边距为-(headerHeight+footerHeight)
        float MOVE_FACTOR = 0.3f;
        float deltaHeight = lp.topMargin + moveOffset * MOVE_FACTOR;
        // During a footer drag, further downward moves are ignored once the margin is back at
        // -headerHeight or above, so the drag cannot go on to reveal the header.
        if (moveOffset > 0 && pullDirection == FOOTER_MODE && Math.abs(lp.topMargin) <= headerHeight) {
            return lp.topMargin;
        }
        // In the same way, upward moves during a header drag are ignored once the header is fully
        // hidden, so a header drag cannot push the content up.
        if (moveOffset < 0 && pullDirection == HEADER_MODE && lp.topMargin <= -headerHeight) {
            return lp.topMargin;
        }
        // 设置新的上外边距
        lp.topMargin = (int) (deltaHeight);

        // Setting the params again requests a new layout, which makes the changed margin take
        // effect.
        headerView.setLayoutParams(lp);
        // 重绘页面
        invalidate();
        return lp.topMargin;
    }


    private void startHeaderRefresh() {

        // The state is set before the listener runs, so interception is already blocked during the
        // callback and afterward.
        headerState = STATE_REFRESHING;
        setHeaderTopMargin(0);

        headerImage.setVisibility(View.GONE);

        headerProgress.setVisibility(View.VISIBLE);
        headerText.setText(R.string.retail_common_pull_to_refresh_refreshing_label);
        // 回调刷新监听器
        if (headerListener != null) {
            headerListener.onHeaderRefresh(this);
        }
    }

    private void startFooterRefresh() {
        // 更新刷新状态
        footerState = STATE_REFRESHING;
        // Keeps the content pushed up by exactly the footer height, so the footer stays fully
        // visible while loading.
        setHeaderTopMargin(-(headerHeight + footerHeight));

        // 显示进度条
        footerImage.setVisibility(View.GONE);

        footerProgress.setVisibility(View.VISIBLE);
        footerText.setText(R.string.retail_common_pull_to_refresh_footer_refreshing_label);
        // 回调刷新监听器
        if (footerListener != null) {
            footerListener.onFooterRefresh(this);
        }
    }

    /**
     * 还原header
     */
    public final void resetHeader() {
        // Restoring STATE_PULL clears the refreshing state, so onInterceptTouchEvent accepts pulls
        // again.
        setHeaderTopMargin(-headerHeight);
        headerImage.setVisibility(View.VISIBLE);
        headerText.setText(R.string.retail_common_pull_to_refresh_pull_label);
        headerProgress.setVisibility(View.GONE);
        headerState = STATE_PULL;
    }

    /**
     * 还原footer
     */
    public final void resetFooter() {
        // Footer refreshes also work through the header margin, so resetting it to -headerHeight
        // returns the content to its resting position.
        setHeaderTopMargin(-headerHeight);
        footerImage.setVisibility(View.VISIBLE);
        footerText.setText(R.string.retail_common_pull_to_refresh_footer_pull_label);
        footerProgress.setVisibility(View.GONE);
        footerState = STATE_PULL;
    }

    /**
     * Only hides the views. footerHeight is unchanged, so the footer release threshold still
     * includes it.
     */
    public void setFooterGone() {
        footerView.setVisibility(View.GONE);
        footerText.setVisibility(View.GONE);
        footerImage.setVisibility(View.GONE);
    }

    /**
     * Apart from applyPullOffset, every margin change goes through here, including snap-back,
     * refresh positions and resets.
     */
    private void setHeaderTopMargin(int topMargin) {
        LayoutParams lp = (LayoutParams) headerView.getLayoutParams();
        lp.topMargin = topMargin;
        headerView.setLayoutParams(lp);
        invalidate();
    }

    private int getHeaderTopMargin() {
        LayoutParams lp = (LayoutParams) headerView.getLayoutParams();
        return lp.topMargin;
    }

    private void disableTouch() {
        this.touchDisabled = true;
    }

    private void enableTouch() {
        this.touchDisabled = false;
    }


    /**
     * Replaces any earlier listener. With null, a header refresh still changes the UI and state
     * but notifies nothing.
     */
    public void setOnHeaderRefreshListener(OnHeaderRefreshListener headerListener) {
        this.headerListener = headerListener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener footerListener) {
        this.footerListener = footerListener;
    }

    /**
     * 列表为空时是否允许刷新
     *
     * @param headerRefreshableListEmpty true则列表为空时上拉也按Header刷新处理
     */
    public void setHeaderRefreshableListEmpty(boolean headerRefreshableListEmpty) {
        // Read only when an upward drag finds no last visible child in a list.
        this.headerRefreshableListEmpty = headerRefreshableListEmpty;
    }

    // ------------ interface OnHeaderRefreshListener ----------
    public interface OnHeaderRefreshListener {
        /**
         * Called from startHeaderRefresh after the header has switched to its loading display.
         */
        void onHeaderRefresh(RetailPullToRefreshView pullToRefreshView);
    }

    public interface OnFooterRefreshListener {
        /**
         * Called from startFooterRefresh after the footer has switched to its loading display.
         */
        void onFooterRefresh(RetailPullToRefreshView pullToRefreshView);
    }
}
