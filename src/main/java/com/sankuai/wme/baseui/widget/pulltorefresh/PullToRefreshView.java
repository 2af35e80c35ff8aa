/*
 * Adds pull-down refresh and pull-up load-more to a vertical LinearLayout that holds one
 * scrollable child, by moving a header placed above the content through its topMargin. The
 * constructor inserts the header first, hidden by a negative margin; onFinishInflate appends the
 * footer after the XML children and locates the scrollable child. onInterceptTouchEvent asks
 * shouldInterceptMove whether a drag at the list's top or bottom should be taken over, and picks
 * scrollDirection. onTouchEvent then feeds each move to updateHeaderState or updateFooterState,
 * both of which move the header through applyPullDistance. On release it starts a refresh or hides
 * the header again, and the on*RefreshComplete calls restore the idle look.
 */
package com.sankuai.wme.baseui.widget.pulltorefresh;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
 * Expects at least one child from XML, with the scrollable one anywhere before the footer. The
 * header ends up at index 0 and the footer at the last index.
 */
public class PullToRefreshView extends LinearLayout {
    public static final String LOG_TAG;

    /**
     * Read by every PatchProxy.isSupport check below; while it is null those checks fall through
     * to the method bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * headerState and footerState use these values. No named state is 0, which is the value both
     * fields start with.
     */
    public static final int STATE_PULL = 2;
    public static final int STATE_RELEASE = 3;
    public static final int STATE_REFRESHING = 4;
    /**
     * DIRECTION_UP is 0, the default of scrollDirection, so scrollDirection reads as an upward
     * pull until an intercept sets it.
     */
    public static final int DIRECTION_UP = 0;
    public static final int DIRECTION_DOWN = 1;
    /**
     * Minimum drag in raw pixels, measured from the ACTION_DOWN point, before a move is taken from
     * the child. A 15px drag is ignored; a 16px drag can be intercepted.
     */
    public static final int SCROLL_THRESHOLD = 15;

    static {
        Paladin.record(-4544183135033623673L);
        LOG_TAG = PullToRefreshView.class.getSimpleName();
    }

    public View headerView, footerView;
    public ImageView headerImage, footerImage;
    public TextView headerText, footerText;
    public ProgressBar headerProgress, footerProgress;
    public HeaderRefreshListener headerRefreshListener;
    public FooterRefreshListener footerRefreshListener;
    public FooterPullListener footerPullListener;
    /**
     * Set for an AdapterView or RecyclerView child. It lets shouldInterceptMove check top and
     * bottom edges without knowing which kind of list it is.
     */
    public PullScroller scrollHelper;
    /**
     * Set only for a ScrollView child. It uses its own scrollY checks instead of a PullScroller.
     */
    public ScrollView scrollView;

    /**
     * Shared by the header and footer arrows. rotateUp flips an arrow to point the other way;
     * rotateDown turns it back.
     */
    public RotateAnimation rotateUpAnimation, rotateDownAnimation;
    /**
     * Measured once, when each view is inflated. Every margin threshold below is computed from
     * these two values.
     */
    public int headerHeight, footerHeight;

    public LayoutInflater inflater;

    /**
     * Only updateHeaderState, updateFooterState, the start*Refresh methods and the reset methods
     * change these. A STATE_REFRESHING value blocks new intercepts until a reset.
     */
    public int headerState, footerState;
    /**
     * headerRefreshableWhenEmpty governs an upward drag when the list has no last visible child.
     * headerRefreshable gates downward intercepts, and footerRefreshable gates upward ones.
     */
    public boolean headerRefreshableWhenEmpty = true, headerRefreshable = true, footerRefreshable = true; // headerRefreshable:是否可以下拉刷新,默认可以下拉刷新:true
    /**
     * Holds the ACTION_DOWN position while intercepting. Once onTouchEvent owns the gesture, it
     * moves to each new position, so later deltas are per event.
     */
    public int lastTouchY; // 上次触摸位置的Y坐标
    /**
     * When true, onTouchEvent consumes every event without moving the header or changing any
     * state.
     */
    public boolean touchLocked; // 触摸锁定标志位，设为true时Touch不再响应滑动
    public String name;
    public int scrollDirection;

    public PullToRefreshView(Context context, AttributeSet arg1) {
        super(context, arg1);
        // Both constructors run this, so the header is added before the XML children and takes
        // index 0.
        initAnimations();
    }

    public PullToRefreshView(Context context) {
        super(context);
        initAnimations();
    }

    private void initAnimations() {
        // Turns 0 to -180 degrees about the view's centre in 250ms. fillAfter keeps the arrow
        // flipped once the animation ends.
        rotateUpAnimation = new RotateAnimation(0.0f, -180.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateUpAnimation.setInterpolator(new LinearInterpolator());
        rotateUpAnimation.setDuration(250L);
        rotateUpAnimation.setFillAfter(true);

        // Goes from -180 to -360 degrees, which matches the upright 0-degree pose. This lets it
        // follow rotateUpAnimation without a jump.
        rotateDownAnimation = new RotateAnimation(-180.0f, -360.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateDownAnimation.setInterpolator(new LinearInterpolator());
        rotateDownAnimation.setDuration(250L);
        rotateDownAnimation.setFillAfter(true);

        // Must be set before initHeader, which inflates through it.
        inflater = LayoutInflater.from(getContext());

        initHeader();
    }

    private void initHeader() {
        // If PatchProxy reports support for this method, the call goes to
        // PatchProxy.accessDispatch and the body below is skipped. The same guard opens most
        // methods in this class.
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "12274458569b08ec5972cc413f411297", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "12274458569b08ec5972cc413f411297");
            return;
        }
        headerView = inflater.inflate(Paladin.trace(R.layout.view_pulltorefresh_header), this, false);
        headerImage = headerView.findViewById(R.id.pull_to_refresh_image);
        headerText = headerView.findViewById(R.id.pull_to_refresh_text);
        headerProgress = headerView.findViewById(R.id.pull_to_refresh_progress);
        // The header has not been laid out yet, so it is measured by hand to learn the height its
        // content needs.
        measureView(headerView);
        headerHeight = headerView.getMeasuredHeight();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, headerHeight);
        // A margin equal to minus the height pushes the header fully above the top edge. A
        // topMargin of -headerHeight means hidden, and 0 means fully shown.
        params.topMargin = -headerHeight;
        addView(headerView, params); // 把headerView添加到最顶部
    }

    public void setHeaderViewBackground(Drawable background) {
        if (PatchProxy.isSupport(new Object[]{background}, this, changeQuickRedirect, false, "263acaa95745eadc230e4da4dcbd99ea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{background}, this, changeQuickRedirect, false, "263acaa95745eadc230e4da4dcbd99ea");
            return;
        }
        // Skips the call if the header has not been created.
        if (headerView != null) {
            headerView.setBackground(background);
        }
    }

    private void initFooter() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "c1fc5edb9e146905f0fe35337c00add3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "c1fc5edb9e146905f0fe35337c00add3");
            return;
        }
        footerView = inflater.inflate(Paladin.trace(R.layout.view_pulltorefresh_footer), this, false);
        footerImage = footerView.findViewById(R.id.pull_to_load_image);
        footerText = footerView.findViewById(R.id.pull_to_load_text);
        footerProgress = footerView.findViewById(R.id.pull_to_load_progress);
        measureView(footerView);
        footerHeight = footerView.getMeasuredHeight();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, footerHeight);
        addView(footerView, params); // 添加到底部
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Adds the footer after the inflated XML children, so it is the last child. This must
        // happen before findScrollableChild, whose scan leaves out the last index.
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "c1fc5edb9e146905f0fe35337c00add3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "c1fc5edb9e146905f0fe35337c00add3");
        } else {
            footerView = inflater.inflate(Paladin.trace(R.layout.view_pulltorefresh_footer), this, false);
            footerImage = footerView.findViewById(R.id.pull_to_load_image);
            footerText = footerView.findViewById(R.id.pull_to_load_text);
            footerProgress = footerView.findViewById(R.id.pull_to_load_progress);
            measureView(footerView);
            footerHeight = footerView.getMeasuredHeight();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, footerHeight);
            addView(footerView, params); // 添加到底部
        }
        // Runs after the footer is added, so childCount covers the header, the XML children and
        // the footer.
        findScrollableChild();
    }

    /** 寻找ScrollView或者AdapterView的实例 */
    private void findScrollableChild() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "d3d5396767809399df257283abfd883d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "d3d5396767809399df257283abfd883d");
            return;
        }
        int childCount = getChildCount();
        // Header and footer make two children, so a count under 3 means the XML supplied none.
        if (childCount < 3) {
            throw new IllegalArgumentException("this layout must contain 3 child views,and AdapterView or ScrollView must in " +
                    "the second position!");
        }
        // Checks every index except the last one, the footer. When several children match, the one
        // found last wins, and a RecyclerView match overwrites an AdapterView match on the same
        // child.
        for (int i = 0; i < childCount - 1; i++) {
            View child = getChildAt(i);
            if (child instanceof AdapterView<?>) {
                scrollHelper = new AdapterViewScroller((AdapterView<?>) child);
            }
            if (child instanceof ScrollView) {
                scrollView = (ScrollView) child;
            }
            if (child instanceof RecyclerView) {
                scrollHelper = new RecyclerViewScroller((RecyclerView) child);
            }
        }
        // Throws during inflation if no AdapterView, RecyclerView or ScrollView was found.
        if (scrollHelper == null && scrollView == null) {
            throw new IllegalArgumentException("must contain a AdapterView or ScrollView in this layout!");
        }
    }

    private void measureView(View child) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        // A view inflated without params is treated as full width with wrap-content height.
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The width is resolved against a parent spec of 0 with no padding, so it does not depend
        // on the real width of this layout.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, params.width);
        int lpHeight = params.height;
        int childHeightSpec;
        // A fixed positive height is measured exactly. MATCH_PARENT or WRAP_CONTENT are measured
        // UNSPECIFIED, so the content sets the height.
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        super.onInterceptTouchEvent(event);
        // Raw screen coordinates keep deltas steady while the header margin moves this view's
        // children.
        int y = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 记录down事件的y坐标
                lastTouchY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // deltaY > 0是向下运动,< 0是向上运动
                int deltaY = y - lastTouchY;
                // Returning true takes the gesture away from the child, and the following events
                // go to onTouchEvent.
                if (shouldInterceptMove(deltaY)) {
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        TouchMoveAspect.onTouchMove(this, event);

        // A locked view still reports the event as handled, so the gesture is not passed on to any
        // other view.
        if (touchLocked) {
            return true;
        }
        int y = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The header margin shows how far the pull went. A downward pull is armed at 0 or
                // more; an upward pull is armed at minus (headerHeight + footerHeight) or less.
                int topMargin = getHeaderTopMargin();
                if (scrollDirection == DIRECTION_DOWN) {
                    if (topMargin >= 0) {
                        // 开始刷新
                        startHeaderRefresh();
                    } else {
                        // 还没有执行刷新，重新隐藏
                        setHeaderTopMargin(-headerHeight);
                    }
                } else if (scrollDirection == DIRECTION_UP) {
                    // Example: headerHeight 60 and footerHeight 50 need a margin of -110 or lower,
                    // meaning the footer is fully on screen, before the load starts.
                    if (Math.abs(topMargin) >= headerHeight + footerHeight) {
                        // 开始刷新
                        startFooterRefresh();
                    } else {
                        // 还没有执行刷新，重新隐藏
                        setHeaderTopMargin(-headerHeight);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The first move after an intercept still measures from the ACTION_DOWN point.
                // lastTouchY is then updated, so each later move only adds its own step.
                int deltaY = y - lastTouchY;
                if (scrollDirection == DIRECTION_DOWN) {
                    updateHeaderState(deltaY);
                } else if (scrollDirection == DIRECTION_UP) {
                    updateFooterState(deltaY);
                }
                lastTouchY = y;
                break;
        }
        // The return value of LinearLayout.onTouchEvent decides whether this view keeps receiving
        // the gesture.
        return super.onTouchEvent(event);
    }

    public final boolean isRefreshing() {
        // True while either end is loading. shouldInterceptMove then refuses every drag until
        // onHeaderRefreshComplete, onFooterRefreshComplete or onRefreshComplete resets the state.
        return headerState == STATE_REFRESHING || footerState == STATE_REFRESHING;
    }

    public final boolean isHeaderRefreshing() {
        return headerState == STATE_REFRESHING;
    }

    public final boolean isFooterRefreshing() {
        return footerState == STATE_REFRESHING;
    }

    private boolean isHeaderRefreshable() {
        return headerRefreshable;
    }

    public void setHeaderRefreshable(boolean headerRefreshable) {
        this.headerRefreshable = headerRefreshable;
    }

    private boolean isFooterRefreshable() {
        return footerRefreshable;
    }

    public void setFooterRefreshale(boolean footerRefreshale) {
        this.footerRefreshable = footerRefreshale;
    }

    /** 判断是否应该拦截触摸滑动事件 */
    private boolean shouldInterceptMove(int deltaY) {
        if (PatchProxy.isSupport(new Object[]{deltaY}, this, changeQuickRedirect, false, "1fcbc39188e893d12ce0e57a35fe91b8", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{deltaY}, this, changeQuickRedirect, false, "1fcbc39188e893d12ce0e57a35fe91b8");
        }
        // Checks run in order: refresh in progress, disabled direction, then the edge tests. The
        // first rule that fails returns false before scrollDirection is changed.
        if (isRefreshing()) {
            // 正在刷新不拦截
            return false;
        }
        if (deltaY > 0 && !isHeaderRefreshable()) {
            // 下拉刷新被禁用
            return false;
        }
        if (deltaY < 0 && !isFooterRefreshable()) {
            // 上拉加载更多被禁用
            return false;
        }
        if (scrollHelper != null) {
            if (scrollHelper instanceof RecyclerViewScroller) {
                // For a RecyclerView, only a linear layout manager can have its edges tested here.
                // Any other layout manager never intercepts through this branch.
                if (!((RecyclerViewScroller) scrollHelper).ensureLinearLayoutManager()) {
                    // 不是线性布局管理器
                    return false;
                }
            }

            if (deltaY > SCROLL_THRESHOLD) {
                // 向下滑动超过阈值
                View firstChild = scrollHelper.getFirstVisibleChild();
                // An empty list has no first child, so any downward drag past the threshold counts
                // as a pull.
                if (firstChild == null) {
                    scrollDirection = DIRECTION_DOWN;
                    return true;
                } else {
                    // At the top, with the first child flush against the edge, the pull is taken
                    // at once.
                    if (scrollHelper.isAtTop() && firstChild.getTop() == 0) {
                        scrollDirection = DIRECTION_DOWN;
                        return true;
                    } else {
                        /* first child绝对位置 */
                        int firstChildTop = firstChild.getTop();

                        /* first child实际占用的位置，加上了margin */
                        if (firstChild.getLayoutParams() instanceof RecyclerView.LayoutParams) {
                            // Each of these LayoutParams types stores a top margin, so subtracting
                            // it gives the top of the child's margin box.
                            firstChildTop -= ((RecyclerView.LayoutParams) firstChild.getLayoutParams()).topMargin;
                        } else if (firstChild.getLayoutParams() instanceof LayoutParams) {
                            firstChildTop -= ((LayoutParams) firstChild.getLayoutParams()).topMargin;
                        } else if (firstChild.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                            firstChildTop -= ((RelativeLayout.LayoutParams) firstChild.getLayoutParams()).topMargin;
                        }

                        // Compared with the list's top padding, so a list with clipToPadding off
                        // or with a top inset still counts as at the top.
                        int paddingTop = scrollHelper.getPaddingTop();

                        int topChildTopOffset = Math.abs(firstChildTop - paddingTop);

                        // Allows 8px of slack. Example: child top 20, topMargin 12 and paddingTop
                        // 0 give an offset of |8 - 0| = 8, which is intercepted; a child top of 21
                        // gives 9, which is not.
                        if (scrollHelper.isAtTop() && topChildTopOffset <= 8) {
                            scrollDirection = DIRECTION_DOWN;
                            return true;
                        }
                    }
                }
            } else if (deltaY < -SCROLL_THRESHOLD) {
                // 向上滑动超过阈值
                View lastChild = scrollHelper.getLastVisibleChild();

                // With no last visible child, an upward drag is taken as DIRECTION_DOWN unless
                // setHeaderRefreshableListEmpty(false) was called.
                if (lastChild == null) {
                    if (!headerRefreshableWhenEmpty) {
                        return false;
                    }
                    scrollDirection = DIRECTION_DOWN;
                    return true;
                } else {
                    // 判断分为两类 AbsListView与ScrollView
                    if (lastChild.getBottom() <= getHeight() && scrollHelper.isAtBottom()) {
                        scrollDirection = DIRECTION_UP;
                        return true;
                    }
                }
            }
        }
        // Also runs after the scrollHelper branch, when that branch did not return.
        if (scrollView != null) {
            View childView = scrollView.getChildAt(0);
            // A ScrollView is at the top when scrollY is 0.
            if (deltaY > SCROLL_THRESHOLD && scrollView.getScrollY() == 0) {
                scrollDirection = DIRECTION_DOWN;
                return true;
            } else if (deltaY < -SCROLL_THRESHOLD && childView.getMeasuredHeight() <= getHeight() + scrollView.getScrollY()) {
                scrollDirection = DIRECTION_UP;
                return true;
            }
        }
        return false;
    }

    private void updateHeaderState(int deltaY) {
        if (PatchProxy.isSupport(new Object[]{deltaY}, this, changeQuickRedirect, false, "75ea0825fa20ae48212de82825f4fe56", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{deltaY}, this, changeQuickRedirect, false, "75ea0825fa20ae48212de82825f4fe56");
            return;
        }
        // Moves the header first, then picks the label and arrow from the new margin.
        int headerMarginTop = applyPullDistance(deltaY);
        // The state checks mean the arrow animation and text change run only when the state
        // changes, not on every move.
        if (headerMarginTop >= 0 && headerState != STATE_RELEASE) {
            headerText.setText(R.string.wm_pull_to_refresh_release_label);
            if (headerImage != null) {
                headerImage.clearAnimation();
                headerImage.startAnimation(rotateUpAnimation);
            }
            headerState = STATE_RELEASE;
        } else if (headerMarginTop < 0 && headerMarginTop > -headerHeight && headerState != STATE_PULL) {
            if (headerImage != null) {
                headerImage.clearAnimation();
                headerImage.startAnimation(rotateDownAnimation);
            }
            headerText.setText(R.string.wm_pull_to_refresh_pull_label);
            headerState = STATE_PULL;
        }
    }

    private void updateFooterState(int deltaY) {
        if (PatchProxy.isSupport(new Object[]{deltaY}, this, changeQuickRedirect, false, "d79d294a203e4c7abf250954bbd0d511", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{deltaY}, this, changeQuickRedirect, false, "d79d294a203e4c7abf250954bbd0d511");
            return;
        }
        // The same header margin drives the footer. An upward pull makes it more negative than
        // -headerHeight, and the footer appears from under the content.
        int headerMarginTop = applyPullDistance(deltaY);
        // Example: with heights 60 and 50, a margin of -110 or below arms the load; -100 shows
        // "pull" again.
        if (Math.abs(headerMarginTop) >= headerHeight + footerHeight && footerState != STATE_RELEASE) {
            footerText.setText(R.string.wm_pull_to_refresh_footer_release_label);
            if (footerImage != null) {
                footerImage.clearAnimation();
                footerImage.startAnimation(rotateUpAnimation);
            }
            footerState = STATE_RELEASE;
        } else if (Math.abs(headerMarginTop) < headerHeight + footerHeight && footerState != STATE_PULL) {
            if (footerImage != null) {
                footerImage.clearAnimation();
                footerImage.startAnimation(rotateDownAnimation);
            }
            footerText.setText(R.string.wm_pull_to_refresh_footer_pull_label);
            footerState = STATE_PULL;
            // Runs each time the footer goes back into STATE_PULL, including the first upward
            // move, because footerState also starts at 0.
            if (footerPullListener != null) {
                footerPullListener.onFooterPull(this);
            }
        }
    }

    /**
     * 根据下拉或者上拉的距离改变Header的topMargin实现下拉或者上拉效果
     */
    private int applyPullDistance(int distance) {
        if (PatchProxy.isSupport(new Object[]{distance}, this, changeQuickRedirect, false, "e870fa18d3cd8e6535da4bb801a7563d", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{distance}, this, changeQuickRedirect, false, "e870fa18d3cd8e6535da4bb801a7563d");
        }
        // Only 30% of the finger movement reaches the margin. Example: with headerHeight 60, a
        // 200px downward drag moves the margin from -60 to 0.
        LayoutParams lp = (LayoutParams) headerView.getLayoutParams();
        float pullDistance = lp.topMargin + distance * 0.3f;
        // During an upward gesture, a downward move stops the header from coming back below its
        // hidden position: once |margin| is headerHeight or less, the margin does not change.
        if (distance > 0 && scrollDirection == DIRECTION_UP && Math.abs(lp.topMargin) <= headerHeight) {
            // 上拉时不允许下拉
            return lp.topMargin;
        } else if (distance < 0 && scrollDirection == DIRECTION_DOWN && lp.topMargin <= -headerHeight) {
            // 下拉时不允许上拉
            return lp.topMargin;
        }
        // The cast rounds toward zero. Example: -60 + (-5 * 0.3) = -61.5 becomes -61, so very
        // small moves can lose part of their distance.
        lp.topMargin = (int) pullDistance;
        headerView.setLayoutParams(lp);
        invalidate();
        return lp.topMargin;
    }

    /** 开始刷新 */
    public final void startHeaderRefresh() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "94073ed6429915bf4a9014dbc501ee0d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "94073ed6429915bf4a9014dbc501ee0d");
            return;
        }
        // STATE_REFRESHING is set before the listener runs, so a listener that reads
        // isHeaderRefreshing sees true.
        headerState = STATE_REFRESHING;
        // A margin of 0 keeps the whole header in view while loading.
        setHeaderTopMargin(0);

        // The arrow drawable is cleared here. resetHeader sets it again, so a later pull shows the
        // arrow.
        headerImage.setVisibility(View.GONE);
        headerImage.clearAnimation();
        headerImage.setImageDrawable(null);
        headerProgress.setVisibility(View.VISIBLE);
        headerText.setText(R.string.wm_pull_to_refresh_refreshing_label);
        if (headerRefreshListener != null) {
            headerRefreshListener.onHeaderRefresh(this);
        }
    }

    /** 开始刷新 */
    public final void startFooterRefresh() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "01e08118ba22f874dffe43e9c1292f08", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "01e08118ba22f874dffe43e9c1292f08");
            return;
        }
        // As in startHeaderRefresh, the state is set before any callback so that new intercepts
        // are blocked.
        footerState = STATE_REFRESHING;
        // -(headerHeight + footerHeight) holds the content up far enough that the whole footer
        // stays visible during the load.
        setHeaderTopMargin(-(headerHeight + footerHeight));

        footerImage.setVisibility(View.GONE);
        footerImage.clearAnimation();
        footerImage.setImageDrawable(null);
        footerProgress.setVisibility(View.VISIBLE);
        footerText.setText(R.string.wm_pull_to_refresh_footer_refreshing_label);
        if (footerRefreshListener != null) {
            footerRefreshListener.onFooterRefresh(this);
        }
    }

    /** 设置Header的topMargin的值 */
    private void setHeaderTopMargin(int topMargin) {
        if (PatchProxy.isSupport(new Object[]{topMargin}, this, changeQuickRedirect, false, "d1011d83cb90f9a1c42a7992be2223e9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{topMargin}, this, changeQuickRedirect, false, "d1011d83cb90f9a1c42a7992be2223e9");
            return;
        }
        // Assumes the header holds LinearLayout params, which addView in initHeader guarantees.
        LayoutParams params = (LayoutParams) headerView.getLayoutParams();
        params.topMargin = topMargin;
        headerView.setLayoutParams(params);
        invalidate();
    }

    /** 重置Header */
    public final void resetHeader() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "67c78d8f742dec98d0e243f78a51b47a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "67c78d8f742dec98d0e243f78a51b47a");
            return;
        }
        // Hides the header and restores the arrow, label and STATE_PULL, so the next pull starts
        // from a known state.
        setHeaderTopMargin(-headerHeight);
        headerImage.setVisibility(View.VISIBLE);
        headerImage.setImageResource(Paladin.trace(R.drawable.ic_pulltorefresh_arrow));
        headerText.setText(R.string.wm_pull_to_refresh_pull_label);
        headerProgress.setVisibility(View.GONE);
        headerState = STATE_PULL;
    }

    /** 重置Footer */
    public final void resetFooter() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "76b2a8a7924296446ada1d5eeac4d859", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "76b2a8a7924296446ada1d5eeac4d859");
            return;
        }
        // Brings the layout back to the resting margin -headerHeight. That also slides the footer
        // back under the content.
        setHeaderTopMargin(-headerHeight);
        footerImage.setVisibility(View.VISIBLE);
        footerImage.setImageResource(Paladin.trace(R.drawable.ic_pulltorefresh_arrow_up));
        footerText.setText(R.string.wm_pull_to_refresh_footer_pull_label);
        footerProgress.setVisibility(View.GONE);
        footerState = STATE_PULL;
    }

    /*
     * The names screens use for the resets above, once their load has finished.
     */

    public final void onHeaderRefreshComplete() {
        // Restores only the header. A footer that is still loading stays in STATE_REFRESHING and
        // keeps blocking intercepts.
        resetHeader();
    }

    public final void onFooterRefreshComplete() {
        resetFooter();
    }

    /**
     * Resets both ends. Each reset sets the margin to -headerHeight, so the final position is the
     * same whichever end was active.
     */
    public final void onRefreshComplete() {
        resetHeader();
        resetFooter();
    }

    /** 隐藏Footer */
    public void setFooterGone() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "251b3d38efa2a91c5d925411f27ff85c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "251b3d38efa2a91c5d925411f27ff85c");
            return;
        }
        // Only hides the views. footerHeight keeps its value, so the upward release threshold
        // still includes it.
        footerView.setVisibility(View.GONE);
        footerText.setVisibility(View.GONE);
        footerImage.setVisibility(View.GONE);
    }

    /** 获取Header的topMargin的值 */
    private int getHeaderTopMargin() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "23b80047b0f3f44f875449cd1f52b90e", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "23b80047b0f3f44f875449cd1f52b90e");
        }
        // Read when a gesture ends to decide between starting a refresh and hiding the header.
        LayoutParams params = (LayoutParams) headerView.getLayoutParams();
        return params.topMargin;
    }

    /** 锁定触摸事件 */
    private void lockTouch() {
        touchLocked = true;
    }

    /** 解锁触摸事件 */
    private void unlockTouch() {
        touchLocked = false;
    }

    public void setOnHeaderRefreshListener(HeaderRefreshListener headerRefreshListener) {
        this.headerRefreshListener = headerRefreshListener;
    }

    public void setOnFooterRefreshListener(FooterRefreshListener footerRefreshListener) {
        this.footerRefreshListener = footerRefreshListener;
    }

    public void setmnFooterAnimationListener(FooterPullListener footerPullListener) {
        this.footerPullListener = footerPullListener;
    }

    public interface HeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshView view);
    }

    public interface FooterRefreshListener {
        void onFooterRefresh(PullToRefreshView view);
    }

    /**
     * HeaderRefreshListener under the name most screens implement.
     */
    public interface OnHeaderRefreshListener extends HeaderRefreshListener {
    }

    /**
     * FooterRefreshListener under the name most screens implement.
     */
    public interface OnFooterRefreshListener extends FooterRefreshListener {
    }

    public interface FooterPullListener {
        void onFooterPull(PullToRefreshView view);
    }

    /**
     * Only affects an upward drag over a list with no last visible child. Passing false stops that
     * drag from being intercepted.
     */
    public void setHeaderRefreshableListEmpty(boolean headerRefreshableListEmpty) {
        this.headerRefreshableWhenEmpty = headerRefreshableListEmpty;
    }
}
