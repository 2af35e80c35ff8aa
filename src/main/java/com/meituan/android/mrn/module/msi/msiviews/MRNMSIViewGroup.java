/*
 * Hosts one MSI native view inside a React view group and keeps that view's size tied to the
 * group. The child is stored in msiView. onMeasure measures it at the group's exact spec size,
 * requestLayout posts a MsiViewMeasureRunnable that remeasures it at the group's current size, and
 * a MsiViewLayoutChangeListener lays it over the whole group after each layout change. The group
 * also listens for React host lifecycle events and, through the released flag, passes onRelease to
 * a MsiViewLifecycle child at most once.
 */
package com.meituan.android.mrn.module.msi.msiviews;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.views.view.ReactViewGroup;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.view.MsiViewLifecycle;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MRNMSIViewGroup extends ReactViewGroup implements MSIViewLayoutListener,
        LifecycleEventListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6245380599193872678L);
    }

    /**
     * This stays null until a native view is attached, and every sizing and lifecycle path here
     * checks for it, either with a null test or with instanceof.
     */
    public View msiView;

    /**
     * Set by the first onHostDestroy, so onRelease reaches msiView at most once.
     */
    private boolean released;

    public MRNMSIViewGroup(Context context) {
        super(context);
        // Only a ReactContext delivers host lifecycle events. This registration is undone in
        // onHostDestroy, which MSIViewManager also calls when React drops the view.
        if (context instanceof ReactContext) {
            ((ReactContext) context).addLifecycleEventListener(this);
        }
    }

    /**
     * Stores the child before addView so that the requestLayout triggered by addView already sees
     * msiView and posts a measure. It then sends onAttached and installs the listener that lays
     * the child over the group.
     */
    private void attachMsiView(View msiViewEle) {
        msiView = msiViewEle;
        addView(msiViewEle);

        if (msiViewEle instanceof MsiViewLifecycle) {
            ((MsiViewLifecycle) msiViewEle).onAttached();
        }
        MsiViewLayoutChangeListener listener =
                new MsiViewLayoutChangeListener(this, msiViewEle);

        addOnLayoutChangeListener(listener);
    }

    public View getMsiView() {
        return msiView;
    }

    /**
     * Measures against the group's size as read when the runnable runs, not the width and height
     * passed in. Posting puts the work on the child's message queue instead of running it inside
     * the current call.
     */
    @Override
    public final void postMeasureAndLayout(View msiViewEle, int width, int height) {
        MsiViewMeasureRunnable msiViewMeasureRunnable =
                new MsiViewMeasureRunnable(this, msiViewEle);
        msiViewEle.post(msiViewMeasureRunnable);
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
        // Each layout request on the group schedules a remeasure of the child, including the
        // request caused by adding it.
        if (msiView != null) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            postMeasureAndLayout(msiView, width, height);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (msiView != null) {
            // getSize drops the mode, so an AT_MOST spec of 300 becomes an EXACTLY 300 spec for
            // the child, and an UNSPECIFIED spec carrying 0 gives the child an exact size of 0.
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            int height = View.MeasureSpec.getSize(heightMeasureSpec);
            msiView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }


    /**
     * Returns true only when the given view is a ViewGroup with children, this group's context is
     * a ThemedReactContext with a UIManagerModule, and at least one child's id resolves to a view
     * there. The loop stops at the first child that resolves.
     */
    private boolean hasResolvedChild(View msiViewEle) {
        if (PatchProxy.isSupport(new Object[]{msiViewEle}, this, changeQuickRedirect, false,
                        "44a50cd4c79008c2e326d7b52e28083e", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{msiViewEle}, this, changeQuickRedirect, false,
                            "44a50cd4c79008c2e326d7b52e28083e");
        }
        if (msiViewEle instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) msiViewEle;
            if (viewGroup.getChildCount() > 0) {
                Context msiContext = getContext();
                if (!(msiContext instanceof ThemedReactContext)) {
                    return false;
                }
                UIManagerModule uiManager =
                        ((ThemedReactContext) msiContext)
                                .getNativeModule(UIManagerModule.class);
                if (uiManager == null) {
                    return false;
                }
                boolean hasChild = false;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    View child = uiManager.resolveView(viewGroup.getChildAt(i).getId());
                    if (child != null) {
                        hasChild = true;
                        break;
                    }
                }
                return hasChild;
            } else {
                return false;
            }
        }
        return false;
    }


    @Override
    public void onHostResume() {
    }

    @Override
    public void onHostPause() {
    }

    /**
     * Reached from host destroy and from MSIViewManager.onDropViewInstance, in either order.
     * Unregistering first means a later host destroy cannot reach this view again, and released
     * keeps a drop after host destroy from sending onRelease a second time.
     */
    @Override
    public void onHostDestroy() {
        Context ctx = getContext();
        if (ctx instanceof ReactContext) {
            ((ReactContext) ctx).removeLifecycleEventListener(this);
        }
        if (released) {
            return;
        }
        released = true;
        // A null or non-lifecycle msiView fails this check, so released is still set but nothing
        // is sent.
        if (msiView instanceof MsiViewLifecycle) {
            ((MsiViewLifecycle) msiView).onRelease();
        }
    }

    /**
     * Sends onDetached to a MsiViewLifecycle child, and it does not touch released or the
     * lifecycle registration.
     */
    private void detachMsiView() {
        if (msiView instanceof MsiViewLifecycle) {
            ((MsiViewLifecycle) msiView).onDetached();
        }
    }
}
