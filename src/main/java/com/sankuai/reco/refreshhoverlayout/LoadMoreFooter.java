/*
 * A footer view for a CoordinatorLayout that shows pull, release, loading and no-more states with
 * an arrow, a progress view and a text label, driven by callbacks from a LoadMoreBehavior. The
 * footer gets its behavior in one of two ways: getBehavior creates a PullLoadMoreFooterBehavior,
 * or onLayout picks up a LoadMoreBehavior from the layout params. In both cases the footer
 * registers itself as that behavior's LoadStateListener. The behavior reports drag offsets to
 * onOffsetChanged, which flips the arrow between pull and release, and state changes to
 * onStateChanged, which shows the progress view and fires OnLoadMoreListener once per load. The
 * shared loading flag stays true until finishLoad clears it and releases the behavior, so callers
 * must call finishLoad after each load ends.
 */
package com.sankuai.reco.refreshhoverlayout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.reco.refreshhoverlayout.base.LoadMoreBehavior;
import com.sankuai.reco.refreshhoverlayout.base.LoadStateListener;

public class LoadMoreFooter extends LinearLayout implements LoadStateListener, CoordinatorLayout.AttachedBehavior {

    /**
     * Each guarded method checks this with PatchProxy.isSupport; when that returns true, the call
     * goes through accessDispatch and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ImageView refreshImage;
    public View progressView;
    public TextView descText;
    /**
     * Last pullState seen by updateState; it starts at 0, so the first non-zero pullState counts
     * as a change.
     */
    public int state;

    public CharSequence pullLabel;
    public CharSequence releaseLabel;
    public CharSequence refreshingLabel;
    public CharSequence noMoreLabel;
    /**
     * It starts true, so the first offset below the threshold counts as a change: pullReady
     * becomes false, rotateToUp plays and the pull label is shown.
     */
    public boolean pullReady = true;
    /**
     * Set when a load starts in onStateChanged and cleared only by finishLoad; while it is true,
     * offsets leave the arrow and label alone and onLoadMore is not fired again.
     */
    public boolean loading = false;

    public RotateAnimation rotateToUp;
    public RotateAnimation rotateToDown;

    public OnLoadMoreListener loadMoreListener;

    /**
     * Null until getBehavior or onLayout sets it, so setEnabled, finishLoad and setHasMore leave
     * the behavior untouched before then.
     */
    public LoadMoreBehavior behavior;

    static {
        Paladin.record(2394171452489194746L);
    }

    public LoadMoreFooter(Context context) {
        this(context, null);
    }

    public LoadMoreFooter(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreFooter(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // Keeps the behavior's readiness in step with the enabled flag; onLayout and getBehavior
        // copy it again whenever a behavior is attached.
        if (behavior != null) {
            behavior.setLoadMoreReady(enabled);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Only a LoadMoreBehavior found on CoordinatorLayout params is adopted; on every layout
        // pass it is re-registered with this listener and the current enabled state, replacing any
        // behavior stored by getBehavior.
        if (lp instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) lp;
            CoordinatorLayout.Behavior behavior = params.getBehavior();
            if (behavior instanceof LoadMoreBehavior) {
                this.behavior = (LoadMoreBehavior) behavior;
                this.behavior.setLoadStateListener(this);
                this.behavior.setLoadMoreReady(isEnabled());
            }
        }
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // The layout is inflated into this view before the lookups; the labels are read from
        // resources once here and kept in the public label fields.
        inflate(context, Paladin.trace(R.layout.view_rhl_load_more_footer), this);
        refreshImage = (ImageView) findViewById(R.id.image_refresh);
        progressView = findViewById(R.id.progress_loading);
        descText = (TextView) findViewById(R.id.text_refresh_des);
        pullLabel = getResources().getString(R.string.rhl_load_more_pull_label);
        releaseLabel = getResources().getString(R.string.rhl_load_more_release_label);
        refreshingLabel = getResources().getString(R.string.rhl_load_more_refreshing_label);
        noMoreLabel = getResources().getString(R.string.rhl_load_more_no_more);
        initAnimations();
    }

    private void initAnimations() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "94e9ad6d2bed09e6d1d9bace2d451146", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "94e9ad6d2bed09e6d1d9bace2d451146");
            return;
        }
        // Both rotations pivot on the arrow's centre and keep their end angle through
        // setFillAfter: rotateToUp turns 0 to -180 degrees and rotateToDown continues from -180 to
        // -360, so alternating them turns the arrow half a turn each time in the same direction.
        rotateToUp = new RotateAnimation(
                0,
                -180,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
        );
        rotateToUp.setInterpolator(new LinearInterpolator());
        rotateToUp.setDuration(250L);
        rotateToUp.setFillAfter(true);
        rotateToDown = new RotateAnimation(
                -180,
                -360,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
        );
        rotateToDown.setInterpolator(new LinearInterpolator());
        rotateToDown.setDuration(250L);
        rotateToDown.setFillAfter(true);
    }

    @Override
    public final void onFooterMeasured(int newState) {

    }

    /**
     * With first set, the offset drives the pull/release arrow; otherwise it goes to updateState,
     * which switches to the no-more display.
     */
    @Override
    public final void onOffsetChanged(int activePointerId, float progress, int pullState, boolean first) {
        if (PatchProxy.isSupport(new Object[]{new Integer(activePointerId), new Float(progress), new Integer(pullState), new Byte(first ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "34979284885fddea471cf8c7409d9827", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(activePointerId), new Float(progress), new Integer(pullState), new Byte(first ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "34979284885fddea471cf8c7409d9827");
        } else if (first) {
            updatePullState(activePointerId, progress, pullState);
        } else {
            updateState(activePointerId, progress, pullState);
        }
    }

    private void updateState(int activePointerId, float progress, int pullState) {
        if (PatchProxy.isSupport(new Object[]{new Integer(activePointerId), new Float(progress), new Integer(pullState)}, this, changeQuickRedirect, false, "b22d2efbd7822849b7215c2b4334c1e3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(activePointerId), new Float(progress), new Integer(pullState)}, this, changeQuickRedirect, false, "b22d2efbd7822849b7215c2b4334c1e3");
        } else if (state != pullState) {
            state = pullState;
            descText.setText(noMoreLabel);
            refreshImage.clearAnimation();
            progressView.setVisibility(View.GONE);
            refreshImage.setVisibility(View.GONE);
        }
    }

    private void updatePullState(int activePointerId, float progress, int pullState) {
        if (PatchProxy.isSupport(new Object[]{new Integer(activePointerId), new Float(progress), new Integer(pullState)}, this, changeQuickRedirect, false, "017ffa65525cfb75194cc49a34e7770a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(activePointerId), new Float(progress), new Integer(pullState)}, this, changeQuickRedirect, false, "017ffa65525cfb75194cc49a34e7770a");
        } else {
            // Ready once progress is below -1: for example, -1.5 is ready and -0.5 is not.
            // Comparing against pullReady means the arrow animates only when the drag crosses the
            // threshold, and never while loading.
            boolean pullStateReady = progress < -1;
            if (!loading && pullStateReady != pullReady) {
                pullReady = pullStateReady;
                updateArrowState();
            }
        }
    }

    private void updateArrowState() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "b2e56e69f96e1c012920a2b29a127573", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "b2e56e69f96e1c012920a2b29a127573");
            return;
        }
        progressView.setVisibility(View.GONE);
        // When ready, rotateToDown plays and the release label shows; when not ready, rotateToUp
        // plays with the pull label. clearAnimation first stops any running rotation so the new
        // one starts from its own start angle.
        if (pullReady) {
            refreshImage.clearAnimation();
            refreshImage.startAnimation(rotateToDown);
        } else {
            refreshImage.clearAnimation();
            refreshImage.startAnimation(rotateToUp);
        }
        descText.setText(pullReady ? releaseLabel : pullLabel);
    }

    @Override
    public final void onStateChanged(int activePointerId, boolean loading) {
        if (PatchProxy.isSupport(new Object[]{new Integer(activePointerId), new Byte(loading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "8c85f866c9f03dfb796e54c208a787f5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(activePointerId), new Byte(loading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "8c85f866c9f03dfb796e54c208a787f5");
            return;
        }
        // A load starts only on a loading report with activePointerId 2 while no load is running:
        // the progress view replaces the arrow, the listener is called and loading is set, so
        // later reports during the same load repeat none of this.
        if (loading) {
            if (!this.loading && activePointerId == 2) {
                descText.setText(refreshingLabel);
                progressView.setVisibility(View.VISIBLE);
                refreshImage.clearAnimation();
                refreshImage.setVisibility(View.GONE);
            }

            if (!this.loading && activePointerId == 2) {
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadMore();
                }
                // Set after the listener call; only finishLoad clears it again.
                this.loading = true;
            }
        } else {
            // A non-loading report shows the no-more text and hides the arrow and progress view
            // whatever loading holds; the loading flag itself is left as it is.
            descText.setText(noMoreLabel);
            progressView.setVisibility(View.GONE);
            refreshImage.setVisibility(View.GONE);
        }
    }

    /**
     * Call after the work started by onLoadMore has ended: this clears loading so pull updates and
     * new loads can happen, tells the behavior to release, and shows the arrow again in place of
     * the progress view.
     */
    public final void finishLoad() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "3ec1e7c3436da16033a8e35dd659ee3e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "3ec1e7c3436da16033a8e35dd659ee3e");
            return;
        }
        loading = false;
        if (behavior != null) {
            behavior.release();
        }
        progressView.setVisibility(View.GONE);
        refreshImage.setVisibility(View.VISIBLE);
    }

    /**
     * Forwards hasMore to the behavior's auto-load flag; this has no effect before a behavior is
     * stored.
     */
    public void setHasMore(boolean hasMore) {
        if (PatchProxy.isSupport(new Object[]{new Byte(hasMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "508949c67f1d675a8efda8145624d6b9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hasMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "508949c67f1d675a8efda8145624d6b9");
            return;
        }
        if (behavior != null) {
            behavior.setAutoLoad(hasMore);
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Each call builds a new PullLoadMoreFooterBehavior, stores it and registers this footer with
     * it, so the stored behavior is the one returned last until onLayout finds a LoadMoreBehavior
     * in the params.
     */
    @NonNull
    @Override
    public CoordinatorLayout.Behavior getBehavior() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "dd2601e65d835707dc3fb1bd9f249e6f", 4611686018427387904L)) {
            return (CoordinatorLayout.Behavior) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "dd2601e65d835707dc3fb1bd9f249e6f");
        }
        PullLoadMoreFooterBehavior footerBehavior = new PullLoadMoreFooterBehavior();
        behavior = footerBehavior;
        behavior.setLoadStateListener(this);
        behavior.setLoadMoreReady(isEnabled());
        return footerBehavior;
    }

    //回调，滑动到当前view的回调，用以调用加载更多
    public interface OnLoadMoreListener {
        /**
         * Fired from onStateChanged at most once per load; finishLoad must run before it can fire
         * again.
         */
        void onLoadMore();
    }

}
