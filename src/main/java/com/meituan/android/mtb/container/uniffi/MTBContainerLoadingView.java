/*
 * Shows a centred loading image whose visibility follows a LoadingViewInterface from the container
 * core bindings. bind sets the first visibility from isShow and registers a listener for later
 * changes. It then rebuilds the content by inflating the loading layout and loading the drawable
 * into its ImageView. The listener holds this view only weakly, so a listener kept by the core
 * does not keep the view in memory.
 */
package com.meituan.android.mtb.container.uniffi;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.meituan.android.mtb.container.activity.ActivityHost;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.lang.ref.WeakReference;

import uniffi.mtb_container_recce_core.LoadingViewInterface;
import uniffi.mtb_container_recce_core.LoadingViewPropertyShowChangeListener;

public class MTBContainerLoadingView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8495547527083511604L);
    }

    private static final class LoadingStateListener implements LoadingViewPropertyShowChangeListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public WeakReference<MTBContainerLoadingView> viewRef;

        public LoadingStateListener(MTBContainerLoadingView view) {
            Object[] objArr = {view};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8f56e3a9df1f5ba23e89c5d92864c922", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8f56e3a9df1f5ba23e89c5d92864c922");
                return;
            }
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public final void onChange(Boolean visible) {
            Object[] objArr = {visible};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "61f2b0afed8340cbc8c6c06a1a689bc2", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "61f2b0afed8340cbc8c6c06a1a689bc2");
                return;
            }
            MTBContainerLoadingView view = this.viewRef.get();
            // Once the view has been garbage-collected, change notifications are ignored.
            if (view != null) {
                // A null flag is treated as hidden.
                if (visible == null) {
                    MTBContainerLoadingView.setLoadingVisible(view, false);
                } else {
                    MTBContainerLoadingView.setLoadingVisible(view, visible.booleanValue());
                }
            }
        }
    }

    /**
     * Static entry point that lets the listener reach the private setVisible.
     */
    public static void setLoadingVisible(MTBContainerLoadingView view, boolean visible) {
        view.setVisible(visible);
    }

    /**
     * Hiding uses GONE rather than INVISIBLE, so the loading view gives up its layout space while
     * hidden.
     */
    private void setVisible(boolean visible) {
        if (visible) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    public MTBContainerLoadingView(Context context) {
        super(context);
    }

    public MTBContainerLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MTBContainerLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private MTBContainerLoadingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The activity from host is used both for inflation and for the image load.
     */
    public final void bind(ActivityHost host, LoadingViewInterface view) {
        Object[] objArr = {host, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8a554d701dbb4c39ba0741360b1b6263", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8a554d701dbb4c39ba0741360b1b6263");
            return;
        }
        Activity activity = host.getActivity();
        // Visibility is applied before the listener is registered, so the view shows the current
        // state even if no change ever arrives.
        setVisible(view.isShow().booleanValue());
        view.setListener(new LoadingStateListener(this));
        // Clearing the children first lets bind run again on the same view without stacking a
        // second copy of the layout.
        removeAllViews();
        setGravity(Gravity.CENTER);
        // The layout is inflated with this view as its parent and attached at once, so
        // findViewById below can find the image inside it.
        LayoutInflater.from(activity).inflate(Paladin.trace(R.layout.mtb_container_loading), this);
        ImageView ivPic = (ImageView) findViewById(R.id.mtb_container_loading_img);
        // Glide is scoped to the activity, so this image request follows that activity's
        // lifecycle.
        com.bumptech.glide.Glide.with(activity).load(Integer.valueOf(Paladin.trace(R.drawable.mtb_container_loading))).into(ivPic);
    }
}
