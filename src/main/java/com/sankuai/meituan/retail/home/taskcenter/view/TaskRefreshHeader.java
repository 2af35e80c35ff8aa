/*
 * Header view for a pull-to-refresh layout that shows a prompt and a progress indicator. On each
 * layout pass it looks for a HoverRefreshable behavior, first on its own layout params and then on
 * a PullRefreshHoverLayout parent, and registers itself as that behavior's listener. Pull progress
 * switches the prompt between the pull and release labels. A state change to 2 shows the progress
 * indicator and, when a RefreshListener is set, starts a refresh that lasts until finishRefresh.
 * While isRefreshing is true, progress updates and further state-2 events are ignored.
 */
package com.sankuai.meituan.retail.home.taskcenter.view;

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
import com.sankuai.reco.refreshhoverlayout.PullRefreshHoverLayout;
import com.sankuai.reco.refreshhoverlayout.base.HoverRefreshListener;
import com.sankuai.reco.refreshhoverlayout.base.HoverRefreshable;
import com.sankuai.reco.refreshhoverlayout.base.RefreshListener;

public class TaskRefreshHeader extends LinearLayout implements HoverRefreshListener {
    /**
     * Same value that onStateChanged compares against as a literal.
     */
    public static final int STATE_REFRESHING = 2;
    public static ChangeQuickRedirect changeQuickRedirect;
    private CharSequence pullLabel;
    /**
     * True when the last pull went past the threshold; it starts true, so the first pull at or
     * below the threshold triggers a text update.
     */
    private boolean overThreshold;
    private boolean isRefreshing;
    private CharSequence releaseLabel;
    private CharSequence refreshingLabel;
    private TextView descText;
    private View progressView;
    private RefreshListener refreshListener;
    /**
     * Behavior found by attachToHoverLayout; finishRefresh forwards to it only when one was found.
     */
    private HoverRefreshable hoverBehavior;

    static {
        Paladin.trace("23ce2020abb404aaf28239653a7a58c6");
    }

    /**
     * Delegates through the two-argument constructor to the three-argument one, so initialization
     * has already run before this patch check.
     */
    public TaskRefreshHeader(Context paramContext) {
        this(paramContext, null);
        Object[] arr = new Object[1];
        arr[0] = paramContext;
        if (PatchProxy.isSupport(arr, this, changeQuickRedirect, false, "b7f78831e684161ef0c1c7a8e6335e2b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(arr, this, changeQuickRedirect, false, "b7f78831e684161ef0c1c7a8e6335e2b");
            return;
        }
    }

    public TaskRefreshHeader(Context paramContext, @Nullable AttributeSet paramAttributeSet) {
        this(paramContext, paramAttributeSet, 0);
        Object[] arr = new Object[2];
        arr[0] = paramContext;
        arr[1] = paramAttributeSet;
        if (PatchProxy.isSupport(arr, this, changeQuickRedirect, false, "bace23383af0eec602a8a1a5d40cd1db", 6917529027641081856L)) {
            PatchProxy.accessDispatch(arr, this, changeQuickRedirect, false, "bace23383af0eec602a8a1a5d40cd1db");
            return;
        }
    }

    /**
     * The constructor chain ends here; initView needs the context to inflate the layout into this
     * view.
     */
    public TaskRefreshHeader(Context paramContext, @Nullable AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
        Object[] arr = new Object[3];
        arr[0] = paramContext;
        arr[1] = paramAttributeSet;
        arr[2] = paramInt;
        if (PatchProxy.isSupport(arr, this, changeQuickRedirect, false, "6f5b3dbe7d05feac1ec170b0c87ffa47", 6917529027641081856L)) {
            PatchProxy.accessDispatch(arr, this, changeQuickRedirect, false, "6f5b3dbe7d05feac1ec170b0c87ffa47");
            return;
        }
        this.overThreshold = true;
        this.isRefreshing = false;
        initView(paramContext, paramAttributeSet, paramInt);
    }

    /**
     * Succeeds only when the view's layout params are CoordinatorLayout params whose behavior
     * implements HoverRefreshable. Then this header becomes the behavior's listener and the
     * behavior's refresh switch follows this view's enabled state. Otherwise it returns false and
     * leaves hoverBehavior unchanged.
     */
    private boolean attachToHoverLayout(View paramView) {
        Object[] arr = new Object[1];
        arr[0] = paramView;
        if (PatchProxy.isSupport(arr, this, changeQuickRedirect, false, "734761fffb192bcc55988f3df8b9d74c", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(arr, this, changeQuickRedirect, false, "734761fffb192bcc55988f3df8b9d74c");
        }
        ViewGroup.LayoutParams localLayoutParams = paramView.getLayoutParams();
        if ((localLayoutParams instanceof CoordinatorLayout.LayoutParams)) {
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) localLayoutParams).getBehavior();
            if ((behavior instanceof HoverRefreshable)) {
                this.hoverBehavior = ((HoverRefreshable) behavior);
                this.hoverBehavior.setHoverRefreshListener(this);
                this.hoverBehavior.setRefreshEnabled(isEnabled());
                return true;
            }
        }
        return false;
    }

    private void initView(Context context, AttributeSet attributeSet, int i) {
        Object[] arr = new Object[]{context, attributeSet, i};
        if (PatchProxy.isSupport(arr, this, changeQuickRedirect, false, "b48c389618113ab1a59766807b9b2df4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arr, this, changeQuickRedirect, false, "b48c389618113ab1a59766807b9b2df4");
            return;
        }
        // Paladin.trace receives the layout id, and its result is the id that is inflated, with
        // this view as the parent.
        inflate(context, Paladin.trace(R.layout.retail_task_center_refresh_header), this);
        this.progressView = findViewById(R.id.progress_loading);
        this.descText = (TextView) findViewById(R.id.text_refresh_des);
        // The labels are read once here; updateDescText chooses between them.
        this.releaseLabel = getResources().getString(R.string.rhl_refresh_release_label);
        this.pullLabel = getResources().getString(R.string.rhl_refresh_pull_label);
    }

    private void updateDescText() {
        Object[] arr = new Object[0];
        if (PatchProxy.isSupport(arr, this, changeQuickRedirect, false, "f4fd444fd0caaf434330415858b5c38e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arr, this, changeQuickRedirect, false, "f4fd444fd0caaf434330415858b5c38e");
            return;
        }
        // At or below the threshold it shows pullLabel; past it, releaseLabel.
        this.descText.setText(!this.overThreshold ? this.pullLabel : this.releaseLabel);
    }

    public final void finishRefresh() {
        Object[] arr = new Object[0];
        if (PatchProxy.isSupport(arr, this, changeQuickRedirect, false, "1edccfa23c6b1858f5d8af57ffb418f4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arr, this, changeQuickRedirect, false, "1edccfa23c6b1858f5d8af57ffb418f4");
            return;
        }
        // Clearing the flag lets onPullProgress update the text again and lets the next state-2
        // event start a new refresh.
        this.isRefreshing = false;
        if (this.hoverBehavior != null) {
            this.hoverBehavior.finishRefresh();
        }
        // Hides the indicator that onStateChanged made visible.
        this.progressView.setVisibility(View.GONE);
    }

    @Override
    public void onLayout(boolean bool, int left, int top, int right, int bottom) {
        Object[] arr = new Object[5];
        // The boolean is boxed as a Byte of 1 or 0 for the patch argument array.
        arr[0] = Byte.valueOf(bool ? (byte) 1 : (byte) 0);
        arr[1] = left;
        arr[2] = top;
        arr[3] = right;
        arr[4] = bottom;
        if (PatchProxy.isSupport(arr, this, changeQuickRedirect, false, "24693cf808e4107762a5a241aff72b65", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arr, this, changeQuickRedirect, false, "24693cf808e4107762a5a241aff72b65");
            return;
        }
        super.onLayout(bool, left, top, right, bottom);
        // Runs on every layout pass, so the behavior is looked up and the listener set again each
        // time. The parent is tried only when this view's own params carry no HoverRefreshable
        // behavior.
        if (!attachToHoverLayout(this)) {
            if ((getParent() instanceof PullRefreshHoverLayout)) {
                attachToHoverLayout((View) getParent());
            }
        }
    }

    @Override
    public final void onPullProgress(int paramInt1, float paramFloat, int paramInt2) {
        boolean flag = true;
        Object[] arr = new Object[3];
        arr[0] = paramInt1;
        arr[1] = paramFloat;
        arr[2] = paramInt2;
        if (PatchProxy.isSupport(arr, this, changeQuickRedirect, false, "5ad0be79a5ca0b5ba79007a2ab3bfade", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arr, this, changeQuickRedirect, false, "5ad0be79a5ca0b5ba79007a2ab3bfade");
            return;
        }
        // A ratio above 1.0 counts as past the threshold: 1.2 gives true, and exactly 1.0 gives
        // false.
        if (!(paramFloat > 1.0f)) {
            flag = false;
        }
        if (!(this.isRefreshing)) {
            // The label is rewritten only when the pull crosses the threshold, and never during a
            // refresh.
            if (!(flag == this.overThreshold)) {
                this.overThreshold = flag;
                updateDescText();
            }
        }
    }

    @Override
    public final void onStateChanged(int value) {
        Object[] arr = new Object[1];
        arr[0] = value;
        if (PatchProxy.isSupport(arr, this, changeQuickRedirect, false, "778de900069c4fff83d647b055f68511", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arr, this, changeQuickRedirect, false, "778de900069c4fff83d647b055f68511");
            return;
        }
        // With a listener set, the first state-2 event changes the display and sets isRefreshing,
        // so repeats are ignored until finishRefresh. Without a listener, isRefreshing stays false
        // and each state-2 event repeats the display change without starting a refresh.
        if (!(this.isRefreshing)) {
            if (value == 2) {
                this.descText.setText(this.refreshingLabel);
                this.progressView.setVisibility(View.VISIBLE);
            }
        }
        if (!(this.isRefreshing)) {
            if (value == 2) {
                if (!(this.refreshListener == null)) {
                    // Set before onRefresh, so a state change arriving during the callback is
                    // ignored.
                    this.isRefreshing = true;
                    this.refreshListener.onRefresh();
                }
            }
        }
    }

    public void setOnRefreshListener(RefreshListener listener) {
        this.refreshListener = listener;
    }

}
