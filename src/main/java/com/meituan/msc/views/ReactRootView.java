package com.meituan.msc.views;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;

import com.meituan.msc.jse.bridge.ReactContext;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The root of a rendered view tree. It holds the context whose UI implementation owns the tree
 * and the tag under which the tree is registered there (the view's id is the same tag, so a touch
 * hit test that lands on the root reports that tag). It keeps the last measure specs so that its
 * owner can push the root size to the UI implementation, and tells size listeners when its size
 * changes.
 */
public class ReactRootView extends FrameLayout {

    /** Told the new and old size each time the root's size changes. */
    public interface SizeChangeCallback {
        void onSizeChanged(int w, int h, int oldw, int oldh);
    }

    private final List<SizeChangeCallback> sizeChangeCallbacks = new CopyOnWriteArrayList<>();
    private ReactContext reactContext;
    private int rootViewTag;
    private int widthMeasureSpec;
    private int heightMeasureSpec;
    private String jsModuleName;
    private Bundle appProperties;

    public ReactRootView(Context context) {
        super(context);
    }

    public void setReactContext(ReactContext reactContext) {
        this.reactContext = reactContext;
    }

    @Nullable
    public ReactContext getCurrentReactContext() {
        return reactContext;
    }

    public void setRootViewTag(int rootViewTag) {
        this.rootViewTag = rootViewTag;
        setId(rootViewTag);
    }

    public int getRootViewTag() {
        return rootViewTag;
    }

    /**
     * Names the application module shown in this root and the properties it starts with, and
     * lays the root out again.
     */
    public void startReactApplication(String moduleName, @Nullable Bundle initialProperties) {
        this.jsModuleName = moduleName;
        this.appProperties = initialProperties;
        requestLayout();
    }

    public int getWidthMeasureSpec() {
        return widthMeasureSpec;
    }

    public int getHeightMeasureSpec() {
        return heightMeasureSpec;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.widthMeasureSpec = widthMeasureSpec;
        this.heightMeasureSpec = heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void addSizeChangeCallback(SizeChangeCallback callback) {
        if (callback != null && !sizeChangeCallbacks.contains(callback)) {
            sizeChangeCallbacks.add(callback);
        }
    }

    public void removeSizeChangeCallback(SizeChangeCallback callback) {
        sizeChangeCallbacks.remove(callback);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        for (SizeChangeCallback callback : sizeChangeCallbacks) {
            callback.onSizeChanged(w, h, oldw, oldh);
        }
    }
}
