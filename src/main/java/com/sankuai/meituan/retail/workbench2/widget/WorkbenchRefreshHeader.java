/*
 * Provides a pull-to-refresh header that attaches itself to a hover-refresh behavior found on the
 * layout params of its own view or of its parent. The behavior reports pull progress and scroll
 * states back to this header. Pulling makes an indicator appear. When the state reaches settling,
 * the indicator is swapped for a progress spinner and the refresh listener fires once.
 * finishRefresh must then be called to clear the refreshing flag, reset the behavior and hide the
 * spinner.
 */
package com.sankuai.meituan.retail.workbench2.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.reco.refreshhoverlayout.PullRefreshHoverLayout;
import com.sankuai.reco.refreshhoverlayout.base.HoverRefreshListener;
import com.sankuai.reco.refreshhoverlayout.base.HoverRefreshable;
import com.sankuai.reco.refreshhoverlayout.base.RefreshListener;

public class WorkbenchRefreshHeader extends LinearLayout implements HoverRefreshListener {
    public CharSequence releaseLabel;
    public CharSequence pullLabel;
    public CharSequence loadingLabel;

    /**
     * Records whether the last pull passed the threshold. It starts as true, so the first pull
     * reported below the threshold counts as a change and shows the indicator.
     */
    public boolean released = true;
    /**
     * Blocks new pull updates and stops the listener from firing again until finishRefresh runs.
     */
    public boolean refreshing = false;

    public View progressView;
    public ImageView indicatorView;
    public RefreshListener refreshListener;
    public HoverRefreshable hoverBehavior;

    /**
     * The onStateChanged value that starts a refresh.
     */
    public static final int SETTLING_STATE = 2;

    static {
        Paladin.record(-2513071018563857669L);
    }

    public WorkbenchRefreshHeader(Context context) {
        super(context);
        initView(context);
    }

    public WorkbenchRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WorkbenchRefreshHeader(Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates the header layout into this view and caches the spinner and indicator views along
     * with the label strings.
     */
    private void initView(Context context) {
        inflate(context, Paladin.trace(R.layout.retail_order_refresh_header), this);
        progressView = findViewById(R.id.progress_loading);
        indicatorView = findViewById(R.id.iv_indicator);
        releaseLabel = getResources().getString(R.string.rhl_refresh_release_label);
        pullLabel = getResources().getString(R.string.rhl_refresh_pull_label);
    }

    /**
     * This runs on every layout pass, so the behavior is looked up and this header is registered
     * again each time. The header's own params are tried first, then the parent's, but only when
     * the parent is a PullRefreshHoverLayout.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!attachBehavior(WorkbenchRefreshHeader.this)
                && getParent() instanceof PullRefreshHoverLayout) {
            attachBehavior((View) getParent());
        }
    }

    /**
     * Succeeds only for CoordinatorLayout params whose behavior implements HoverRefreshable. In
     * that case this header becomes the behavior's listener and the behavior's refresh-enabled
     * flag is set to match this view.
     */
    private boolean attachBehavior(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof CoordinatorLayout.LayoutParams
                && ((CoordinatorLayout.LayoutParams) layoutParams).getBehavior() instanceof HoverRefreshable) {
            CoordinatorLayout.Behavior behavior =
                    ((CoordinatorLayout.LayoutParams) layoutParams).getBehavior();
            hoverBehavior = (HoverRefreshable) behavior;
            hoverBehavior.setHoverRefreshListener(this);
            hoverBehavior.setRefreshEnabled(isEnabled());
            return true;
        }
        return false;
    }

    @Override
    public final void onPullProgress(int state, float progress, int y) {
        // A progress above 1 means the pull has gone past the refresh threshold. For example, 1.2
        // counts as pulled, while 0.8 and exactly 1 do not.
        boolean pulled = progress > 1;

        // The indicator is updated only when the pulled state flips, and never while a refresh is
        // running.
        if (!refreshing && pulled != released) {
            released = pulled;
            showIndicator();
        }
    }

    private void showIndicator() {
        if (indicatorView.getVisibility() != View.VISIBLE) {
            indicatorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onStateChanged(int newState) {
        // If no listener is set, the spinner is shown but refreshing stays false, so later
        // settling states repeat this step.
        if(!refreshing && newState == SETTLING_STATE){
            indicatorView.setVisibility(View.GONE);
            progressView.setVisibility(View.VISIBLE);
        }

        if (!refreshing && newState == SETTLING_STATE && refreshListener != null) {
            // The flag is set before the callback, so a settling state reported during onRefresh
            // does not trigger a second refresh.
            refreshing = true;
            refreshListener.onRefresh();
        }
    }

    public void setOnRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * The indicator is left hidden here. It becomes visible again only when a later pull changes
     * the pulled state.
     */
    public final void finishRefresh() {
        refreshing = false;
        if (hoverBehavior != null) {
            hoverBehavior.finishRefresh();
        }
        progressView.setVisibility(View.GONE);
    }
}
