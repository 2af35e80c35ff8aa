/*
 * Lifts the whole component tree when the window's visible display frame ends above the decor view
 * height recorded at attach, so this container is not covered. On attach it records that height,
 * takes the decor view's ViewTreeObserver and posts the registration of a global layout listener
 * to the container view. On each layout pass the listener compares the visible frame's bottom and
 * the container's bottom on screen with that height, then scrolls the root component's view.
 * Detach and destroy both remove the listener.
 */
package com.sankuai.waimai.machpro.component.keyborad;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.meituan.android.paladin.Paladin;
import com.sankuai.waimai.mach.log.MachLogger;
import com.sankuai.waimai.machpro.component.MPComponent;
import com.sankuai.waimai.machpro.component.input.MPInputComponent;
import com.sankuai.waimai.machpro.component.view.MPContainerLayout;
import com.sankuai.waimai.machpro.component.view.MPViewComponent;
import com.sankuai.waimai.machpro.instance.MPContext;
import com.sankuai.waimai.machpro.util.MachProLogger;

public class KeyboardAvoidComponent extends MPViewComponent {
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    public ViewTreeObserver treeObserver;

    static {
        Paladin.record(2150644736618436439L);
    }

    public KeyboardAvoidComponent(MPContext context) {
        super(context);
    }

    @Override
    public View createView() {
        return createLayout();
    }

    @Override
    public final MPContainerLayout createLayout() {
        return new MPContainerLayout(mMachContext.getContext(), mYogaNode);
    }

    @Override
    public void onAttachToParent() {
        super.onAttachToParent();
        // The decor view supplies both the reference height and, inside the listener, the visible
        // display frame.
        View decorView = ((Activity) mMachContext.getContext()).getWindow().getDecorView();

        MPComponent rootComponent = findRootComponent(this);
        View rootView = rootComponent.getView();
        // Read once per attach and captured by the listener, so later passes all measure against
        // this value.
        final int oldHeight = decorView.getHeight();
        // An observer already held is reused until detach or destroy clears it.
        if (treeObserver == null) {
            treeObserver = decorView.getViewTreeObserver();
        }
        ((MPContainerLayout)mView).post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Stops a second listener from being registered if attach runs again while one
                    // is still held.
                    if (layoutListener != null) {
                        return;
                    }
                    layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (mMachContext.getContext() instanceof Activity) {
                                Rect rect = new Rect();

                                decorView.getWindowVisibleDisplayFrame(rect);

                                int newHeight = rect.bottom;

                                // Example: oldHeight 2000 and a visible bottom of 1200 give
                                // heightDiff 800; zero or negative means nothing covers the
                                // window.
                                int heightDiff = oldHeight - newHeight;

                                // Keyboard offsets of direct child input components are added to
                                // the scroll amount.
                                int count = mChildComponents.size();
                                int height = 0;
                                for (int i = 0; i < count; i ++) {
                                    MPComponent component = (MPComponent) mChildComponents.get(i);
                                    if (component instanceof MPInputComponent) {
                                        height += ((MPInputComponent) component).getKeyboardOffset();
                                    }
                                }

                                int location[] = new int[2];
                                ((MPContainerLayout)mView).getLocationOnScreen(location);
                                int viewHeight = ((MPContainerLayout)mView).getHeight();
                                int bottom = viewHeight + location[1];
                                // Distance from the container's bottom down to the recorded
                                // height. Example: a bottom at 1500 gives diff 500; since 500 <
                                // 800, the scroll is 800 - 500 + height = 300 + height.
                                int diff = oldHeight - bottom;
                                // Scroll the root view so this container stays above the visible area's bottom edge.
                                if (diff < heightDiff && heightDiff > 0) {
                                    rootView.scrollTo(0, heightDiff - diff + height);
                                } else {
                                    // Restores the root to its unscrolled position once the frame
                                    // is no longer covered or the container already sits above it.
                                    rootView.scrollTo(0, 0);
                                }
                            }
                        }
                    };
                    if (treeObserver != null) {
                        treeObserver.addOnGlobalLayoutListener(layoutListener);
                    }
                } catch (Exception e) {
                    MachLogger.logError("MPKeyboardAvoidComponent error" + e.getMessage());
                }

            }
        });
    }

    /**
     * Follows parent links up to the first component without a parent, which is this one when it
     * has no parent.
     */
    private MPComponent findRootComponent(MPComponent component) {
        MPComponent currentComponent = component;
        while (currentComponent.getParentComponent() != null) {
            currentComponent = currentComponent.getParentComponent();
        }
        return currentComponent;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Children are destroyed explicitly after the superclass teardown.
        for (MPComponent component : getChildComponent()) {
            component.onDestroy();
        }
        try {
            if (treeObserver != null && layoutListener != null) {
                treeObserver.removeOnGlobalLayoutListener(layoutListener);
                treeObserver = null;
            }
        } catch (Exception e) {
            MachProLogger.logError("input remove globalLayout error");
        }
    }

    @Override
    public void onDetachFromParent() {
        super.onDetachFromParent();
        try {
            // Clearing both fields lets the next attach fetch a fresh observer and build a new
            // listener.
            if (treeObserver != null && layoutListener != null) {
                treeObserver.removeOnGlobalLayoutListener(layoutListener);
                treeObserver = null;
                layoutListener = null;
            }
        } catch (Exception e) {
            MachProLogger.logError("avoid remove globalLayout error");
        }
    }
}
