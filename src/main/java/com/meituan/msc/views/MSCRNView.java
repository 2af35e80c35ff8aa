package com.meituan.msc.views;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meituan.msc.jse.bridge.IRuntimeDelegate;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The container of an MSC page's root view: it holds the {@link RNRootView} filling it and the
 * runtime the page belongs to, and hands each touch event it receives to its touch listeners
 * before dispatching it.
 */
public class MSCRNView extends FrameLayout {

    /** Sees every touch event that reaches the page container. */
    public interface OnTouchEventListener {
        void onTouchEvent(MotionEvent event);
    }

    private final List<OnTouchEventListener> onTouchEventListeners = new CopyOnWriteArrayList<>();
    private RNRootView reactRootView;
    private IRuntimeDelegate runtime;
    private Bundle initialProperties;

    public MSCRNView(Context context) {
        super(context);
    }

    /** Puts the root view into this container, filling it, in place of any previous root. */
    public void setReactRootView(RNRootView rootView) {
        if (reactRootView != null && reactRootView.getParent() == this) {
            removeView(reactRootView);
        }
        reactRootView = rootView;
        if (rootView != null) {
            addView(rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public RNRootView getReactRootView() {
        return reactRootView;
    }

    /** Binds the container to the page's runtime and the properties the page starts with. */
    public void init(IRuntimeDelegate runtime, @Nullable Bundle initialProperties) {
        this.runtime = runtime;
        this.initialProperties = initialProperties;
    }

    public void addOnTouchEventListener(OnTouchEventListener listener) {
        if (listener != null && !onTouchEventListeners.contains(listener)) {
            onTouchEventListeners.add(listener);
        }
    }

    public void removeOnTouchEventListener(OnTouchEventListener listener) {
        onTouchEventListeners.remove(listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        for (OnTouchEventListener listener : onTouchEventListeners) {
            listener.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }
}
