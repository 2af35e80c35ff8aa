/*
 * Pull-to-refresh header that adds a rotating arrow to the label and progress view. It attaches to
 * a HoverRefreshable behavior found on its own CoordinatorLayout params or on a
 * PullRefreshHoverLayout parent, and receives that behavior's pull-progress and state callbacks.
 * Crossing a touch progress of 1 turns the arrow with a 250 ms animation and swaps the pull and
 * release labels. State 2 shows the refreshing label and progress, hides the arrow and calls the
 * RefreshListener once.
 */
package com.sankuai.reco.refreshhoverlayout;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.reco.refreshhoverlayout.base.HoverRefreshListener;
import com.sankuai.reco.refreshhoverlayout.base.HoverRefreshable;
import com.sankuai.reco.refreshhoverlayout.base.RefreshListener;

public class RefreshHeaderState extends LinearLayout implements HoverRefreshListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(4836170770966254237L);
    }

    /**
     * Turns the arrow from 0 to -180 degrees about its center when release becomes ready;
     * fillAfter holds it at the end angle.
     */
    public RotateAnimation flipUpAnim;
    /**
     * Turns the arrow from -180 to -360 degrees, back to its starting orientation, when the pull
     * falls below the threshold.
     */
    public RotateAnimation flipDownAnim;
    /**
     * Starts true so the first pull under the threshold counts as a change and plays flipDownAnim.
     */
    public boolean releaseReady = true;
    /**
     * Set once refresh starts with a listener present; while it is set, pull progress is ignored.
     */
    public boolean refreshing = false;
    public CharSequence pullLabel;
    public CharSequence releaseLabel;
    public CharSequence refreshingLabel;
    public ImageView arrowView;
    public View progressView;
    public TextView descView;
    public RefreshHeaderState(Context context) {
        this(context, null);
    }

    public RefreshHeaderState(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshHeaderState(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflated into this view, so the id lookups below find its own children.
        inflate(context, Paladin.trace(R.layout.view_rhl_refresh_header_state), this);
        arrowView = (ImageView) findViewById(R.id.image_refresh);
        progressView = findViewById(R.id.progress_loading);
        descView = (TextView) findViewById(R.id.text_refresh_des);

        releaseLabel = getResources().getString(R.string.rhl_refresh_release_label);
        pullLabel = getResources().getString(R.string.rhl_refresh_pull_label);
        refreshingLabel = getResources().getString(R.string.rhl_refresh_refreshing_label);

        flipUpAnim = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipUpAnim.setInterpolator(new LinearInterpolator());
        flipUpAnim.setDuration(250);
        flipUpAnim.setFillAfter(true);
        flipDownAnim = new RotateAnimation(-180, -360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipDownAnim.setInterpolator(new LinearInterpolator());
        flipDownAnim.setDuration(250);
        flipDownAnim.setFillAfter(true);
    }

    /**
     * Set by attachBehavior; stays null until a layout pass finds a HoverRefreshable.
     */
    public HoverRefreshable hoverBehavior;

    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Repeats on every layout pass; the parent is tried only when this view's own params lack
        // a HoverRefreshable.
        if (!attachBehavior(this) && getParent() instanceof PullRefreshHoverLayout) {
            attachBehavior((View) getParent());
        }
    }

    private boolean attachBehavior(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (!(lp instanceof CoordinatorLayout.LayoutParams)) {
            return false;
        }
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) lp).getBehavior();
        if (!(behavior instanceof HoverRefreshable)) {
            return false;
        }
        hoverBehavior = (HoverRefreshable) behavior;
        hoverBehavior.setHoverRefreshListener(this);
        // init state
        hoverBehavior.setRefreshEnabled(isEnabled());
        return true;
    }

    private void initAnimations() {
        flipUpAnim = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipUpAnim.setInterpolator(new LinearInterpolator());
        flipUpAnim.setDuration(250);
        flipUpAnim.setFillAfter(true);

        flipDownAnim = new RotateAnimation(-180, -360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipDownAnim.setInterpolator(new LinearInterpolator());
        flipDownAnim.setDuration(250);
        flipDownAnim.setFillAfter(true);
    }

    @Override
    public final void onPullProgress(int distance, float touchProgress, int delta) {
        // Example: 0.5 is not ready, giving flipDownAnim and the pull label; 1.5 is ready, giving
        // flipUpAnim and the release label; exactly 1 is not ready.
        boolean ready = touchProgress > 1f;
        // Nothing happens during a refresh, so the arrow stays hidden and the label keeps the
        // refreshing text.
        if (!refreshing && ready != releaseReady) {
            releaseReady = ready;
            updateArrow();
        }
    }

    private void updateArrow() {
        // Hides progress on every flip, so only the arrow and label show while pulling.
        progressView.setVisibility(GONE);
        if (!releaseReady) {
            // Clearing first stops any flip still running, so the new animation starts from its
            // own start angle.
            arrowView.clearAnimation();
            arrowView.startAnimation(flipDownAnim);
        } else {
            arrowView.clearAnimation();
            arrowView.startAnimation(flipUpAnim);
        }

        descView.setText(!releaseReady ? pullLabel : releaseLabel);
    }

    @Override
    public final void onStateChanged(int state) {
        // Runs even with no listener, and refreshing becomes true only when a listener exists, so
        // without one each state 2 repeats these steps.
        if (!refreshing && state == 2) {
            descView.setText(refreshingLabel);
            progressView.setVisibility(VISIBLE);
            arrowView.clearAnimation();
            arrowView.setVisibility(GONE);
        }
        if (!refreshing && state == 2 && refreshListener != null) {
            // The listener runs before refreshing is set, so during onRefresh the header still
            // reports that it is not refreshing.
            refreshListener.onRefresh();
            refreshing = true;
        }
    }

    /**
     * Receives onRefresh once per refresh; while it is null, state 2 gives no callback and
     * refreshing stays false.
     */
    public RefreshListener refreshListener;

    public void setOnRefreshListener(RefreshListener listener) {
        refreshListener = listener;
    }

    private void resetRefresh() {
        refreshing = false;

        if (hoverBehavior != null) {
            hoverBehavior.finishRefresh();
        }

        progressView.setVisibility(GONE);
        arrowView.setVisibility(VISIBLE);
    }
}
