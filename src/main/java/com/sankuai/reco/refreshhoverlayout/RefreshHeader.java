/*
 * Pull-to-refresh header that shows a text label and a progress view for a hover-refresh behavior.
 * On each layout it looks for a HoverRefreshable behavior, first on its own CoordinatorLayout
 * params and then on a PullRefreshHoverLayout parent, and registers itself as that behavior's
 * listener. Pull progress switches the label between pull and release text. State 2 starts a
 * refresh and calls the RefreshListener once. stopRefresh clears the refreshing flag, tells the
 * behavior to finish and hides the progress view.
 */
package com.sankuai.reco.refreshhoverlayout;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.reco.refreshhoverlayout.base.HoverRefreshListener;
import com.sankuai.reco.refreshhoverlayout.base.HoverRefreshable;
import com.sankuai.reco.refreshhoverlayout.base.RefreshListener;

public class RefreshHeader extends LinearLayout implements HoverRefreshListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-8512657409293061580L);
    }

    /**
     * Starts true so the first pull below the threshold counts as a change and sets the pull
     * label.
     */
    public boolean releaseReady = true;
    /**
     * Set when a refresh starts with a listener present and cleared by stopRefresh; while it is
     * set, pull progress and further state 2 calls change nothing.
     */
    public boolean refreshing = false;
    public CharSequence pullLabel;
    public CharSequence releaseLabel;
    public CharSequence refreshingLabel;
    public View progressView;
    public TextView descView;
    /**
     * Set by attachBehavior; stays null until a layout pass finds a behavior, and stopRefresh
     * skips finishRefresh while it is null.
     */
    public HoverRefreshable hoverBehavior;

    public RefreshListener refreshListener;

    public RefreshHeader(Context context) {
        this(context, null);
    }

    public RefreshHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflates into this LinearLayout, so the ids below resolve among the header's own
        // children.
        inflate(context, Paladin.trace(R.layout.view_rhl_refresh_header), this);
        progressView = findViewById(R.id.progress_loading);
        descView = (TextView) findViewById(R.id.text_refresh_des);

        releaseLabel = getResources().getString(R.string.rhl_refresh_release_label);
        pullLabel = getResources().getString(R.string.rhl_refresh_pull_label);
        refreshingLabel = getResources().getString(R.string.rhl_refresh_refreshing_label);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs on every layout pass, so the listener and enabled flag are registered again each
        // time; the parent is tried only when this view's own params hold no HoverRefreshable.
        if (!attachBehavior(this) && getParent() instanceof PullRefreshHoverLayout) {
            attachBehavior((View) getParent());
        }
    }

    private boolean attachBehavior(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "6d2c0b5bbe052831cfb346522ced9436", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "6d2c0b5bbe052831cfb346522ced9436");
        }
        final ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof CoordinatorLayout.LayoutParams) {
            final CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) lp).getBehavior();
            if (behavior instanceof HoverRefreshable) {
                hoverBehavior = (HoverRefreshable) behavior;
                hoverBehavior.setHoverRefreshListener(this);
                // Copies the enabled flag only at attach time; the behavior gets a later change
                // only on the next layout pass.
                hoverBehavior.setRefreshEnabled(isEnabled());
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onPullProgress(int distance, float touchProgress, int delta) {
        if (PatchProxy.isSupport(new Object[]{new Integer(distance), new Float(touchProgress), new Integer(delta)}, this, changeQuickRedirect, false, "6bfc494faba96e70679dcd99a5c3b57b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(distance), new Float(touchProgress), new Integer(delta)}, this, changeQuickRedirect, false, "6bfc494faba96e70679dcd99a5c3b57b");
            return;
        }
        // Example: touchProgress 0.8 is not ready and shows the pull label, while 1.2 is ready and
        // shows the release label; exactly 1 still counts as not ready.
        boolean ready = touchProgress > 1f;
        // The text is set only when readiness flips, not on every progress callback.
        if (!refreshing && ready != releaseReady) {
            releaseReady = ready;
            updateText();
        }
    }

    private void updateText() {
        descView.setText(!releaseReady ? pullLabel : releaseLabel);
    }

    @Override
    public final void onStateChanged(int state) {
        // The label and progress change even with no listener, but refreshing then stays false, so
        // a later state 2 repeats them.
        if (!refreshing && state == 2) {
            descView.setText(refreshingLabel);
            progressView.setVisibility(VISIBLE);
        }
        if (!refreshing && state == 2 && refreshListener != null) {
            // The flag is set before onRefresh, so a listener that calls stopRefresh from inside
            // onRefresh leaves refreshing false.
            refreshing = true;
            refreshListener.onRefresh();
        }
    }

    public void setOnRefreshListener(RefreshListener listener) {
        refreshListener = listener;
    }

    public void stopRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1e8a81df8e1a860689d924428b2ac533", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1e8a81df8e1a860689d924428b2ac533");
            return;
        }
        refreshing = false;
        if (hoverBehavior != null) {
            hoverBehavior.finishRefresh();
        }
        // The label keeps the refreshing text; it changes only when a later pull flips
        // releaseReady.
        progressView.setVisibility(GONE);
    }
}
