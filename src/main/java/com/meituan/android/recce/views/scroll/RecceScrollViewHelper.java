package com.meituan.android.recce.views.scroll;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.recce.events.RecceEventFactory;
import com.meituan.android.recce.utils.DensityUtils2;
import com.meituan.android.recce.utils.RecceJsonUtils;
import com.meituan.android.recce.views.base.RecceUIManagerUtils;
import com.meituan.android.recce.views.scroll.props.gens.OnMomentumScrollBegin;
import com.meituan.android.recce.views.scroll.props.gens.OnMomentumScrollEnd;
import com.meituan.android.recce.views.scroll.props.gens.OnScroll;
import com.meituan.android.recce.views.scroll.props.gens.OnScrollBeginDrag;
import com.meituan.android.recce.views.scroll.props.gens.OnScrollEndDrag;

/** Shared by the vertical and horizontal Recce scroll views: prop parsing and scroll events. */
public class RecceScrollViewHelper {

    public static final String OVER_SCROLL_ALWAYS = "always";
    public static final String AUTO = "auto";
    public static final String OVER_SCROLL_NEVER = "never";

    /** Maps the overScrollMode prop name onto View.OVER_SCROLL_*; null or unknown gives IF_CONTENT_SCROLLS. */
    public static int parseOverScrollMode(@Nullable String jsOverScrollMode) {
        if (jsOverScrollMode == null || AUTO.equals(jsOverScrollMode)) {
            return View.OVER_SCROLL_IF_CONTENT_SCROLLS;
        } else if (OVER_SCROLL_ALWAYS.equals(jsOverScrollMode)) {
            return View.OVER_SCROLL_ALWAYS;
        } else if (OVER_SCROLL_NEVER.equals(jsOverScrollMode)) {
            return View.OVER_SCROLL_NEVER;
        }
        return View.OVER_SCROLL_IF_CONTENT_SCROLLS;
    }

    public static void emitScrollEvent(ViewGroup scrollView, float xVelocity, float yVelocity) {
        emitScrollEvent(scrollView, OnScroll.INDEX_ID, "onScroll", xVelocity, yVelocity);
    }

    public static void emitScrollBeginDragEvent(ViewGroup scrollView) {
        emitScrollEvent(scrollView, OnScrollBeginDrag.INDEX_ID, "onScrollBeginDrag", 0, 0);
    }

    public static void emitScrollEndDragEvent(ViewGroup scrollView, float xVelocity, float yVelocity) {
        emitScrollEvent(scrollView, OnScrollEndDrag.INDEX_ID, "onScrollEndDrag", xVelocity, yVelocity);
    }

    public static void emitScrollMomentumBeginEvent(ViewGroup scrollView, int xVelocity, int yVelocity) {
        emitScrollEvent(scrollView, OnMomentumScrollBegin.INDEX_ID, "onMomentumScrollBegin", xVelocity, yVelocity);
    }

    public static void emitScrollMomentumEndEvent(ViewGroup scrollView) {
        emitScrollEvent(scrollView, OnMomentumScrollEnd.INDEX_ID, "onMomentumScrollEnd", 0, 0);
    }

    /**
     * Sends offset, content size, visible size (all in dp) and velocity of the scroll view.
     */
    private static void emitScrollEvent(ViewGroup scrollView, int eventId, String name, float xVelocity, float yVelocity) {
        View contentView = scrollView.getChildAt(0);
        if (contentView == null) {
            return;
        }
        String payload = new RecceJsonUtils.Builder()
                .put("contentOffset", new RecceJsonUtils.Builder()
                        .put("x", DensityUtils2.pxToDp(scrollView.getScrollX()))
                        .put("y", DensityUtils2.pxToDp(scrollView.getScrollY()))
                        .jsonObject)
                .put("contentSize", new RecceJsonUtils.Builder()
                        .put("width", DensityUtils2.pxToDp(contentView.getWidth()))
                        .put("height", DensityUtils2.pxToDp(contentView.getHeight()))
                        .jsonObject)
                .put("layoutMeasurement", new RecceJsonUtils.Builder()
                        .put("width", DensityUtils2.pxToDp(scrollView.getWidth()))
                        .put("height", DensityUtils2.pxToDp(scrollView.getHeight()))
                        .jsonObject)
                .put("velocity", new RecceJsonUtils.Builder()
                        .put("x", xVelocity)
                        .put("y", yVelocity)
                        .jsonObject)
                .build();
        RecceUIManagerUtils.getRecceEventDispatcher(scrollView)
                .dispatch(RecceEventFactory.createEvent(scrollView.getId(), eventId, name, payload));
    }
}
