/*
 * Manages the vertical RECScrollView component: it builds a RecceScrollView and its
 * RecceScrollViewShadowNode, and applies props decoded from binary updates. onUpdateSelfProperty
 * passes the prop tag and BinReader to PropVisitorAcceptIndex.accept, which calls back into the
 * matching visit method on this manager. Sizes arrive in dp and are converted to pixels with the
 * screen density before they reach the view. The optional FpsListener given at construction is
 * shared by every view this manager creates.
 */
package com.meituan.android.recce.views.scroll;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import com.meituan.android.recce.context.RecceContext2;
import com.meituan.android.recce.exception.RetryableMountingLayerException;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.gens.OverScrollMode;
import com.meituan.android.recce.props.gens.Overflow;
import com.meituan.android.recce.utils.DensityUtils2;
import com.meituan.android.recce.views.annotation.BaseView;
import com.meituan.android.recce.views.base.shadow.RecceShadowNodeImpl;
import com.facebook.react.uimanager.DisplayMetricsHolder;
import com.meituan.android.recce.views.base.viewmanager.AbstractRecceViewGroupManager;
import com.meituan.android.recce.views.scroll.props.gens.PropVisitor;
import com.meituan.android.recce.views.scroll.props.gens.PropVisitorAcceptIndex;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@BaseView
public class RecceScrollViewManager extends AbstractRecceViewGroupManager<RecceScrollView> implements PropVisitor<RecceScrollView> {

    public static final String TAG = "RecceScrollViewManager";

    /**
     * Holds the same string that getName returns as the component name.
     */
    public static final String RECCE_CLASS = "RECScrollView";

    /**
     * Passed unchanged into every RecceScrollView built by createViewInstance; null when the
     * no-argument constructor is used.
     */
    @Nullable
    public FpsListener mFpsListener;

    public RecceScrollViewManager() {
        this(null);
    }

    public RecceScrollViewManager(@Nullable FpsListener fpsListener) {
        this.mFpsListener = null;
        this.mFpsListener = fpsListener;
    }

    @Override
    public RecceScrollView createViewInstance(RecceContext2 recceContext) {
        return new RecceScrollView(recceContext, this.mFpsListener);
    }

    @Override
    public String getName() {
        return "RECScrollView";
    }

    @Override
    public RecceShadowNodeImpl createShadowNodeInstance() {
        return new RecceScrollViewShadowNode();
    }

    /**
     * Focusability follows the scroll flag, so a scroll view that cannot scroll also cannot take
     * focus.
     */
    public void setScrollEnabled(RecceScrollView view, boolean scrollEnabled) {
        view.setScrollEnabled(scrollEnabled);
        view.setFocusable(scrollEnabled);
    }

    @Override
    public void visitAlwaysBounceHorizontal(RecceScrollView view, boolean value) {

    }

    @Override
    public void visitAlwaysBounceVertical(RecceScrollView view, boolean value) {

    }

    @Override
    public void visitAutomaticallyAdjustContentInsets(RecceScrollView view, boolean value) {

    }

    @Override
    public void visitBounces(RecceScrollView view, boolean value) {

    }

    @Override
    public void visitBouncesZoom(RecceScrollView view, boolean value) {

    }

    @Override
    public void visitCanCancelContentTouches(RecceScrollView view, boolean value) {

    }

    @Override
    public void visitCenterContent(RecceScrollView view, boolean value) {

    }

    @Override
    public void visitContentInset(RecceScrollView view, String value) {

    }

    @Override
    public void visitContentInsetAdjustmentBehavior(RecceScrollView view, int value) {

    }

    @Override
    public void visitDecelerationRate(RecceScrollView view, float value) {
        view.setDecelerationRate(value);
    }

    @Override
    public void visitDirectionalLockEnabled(RecceScrollView view, boolean value) {

    }

    @Override
    public void visitDisableIntervalMomentum(RecceScrollView view, boolean value) {
        view.setDisableIntervalMomentum(value);
    }

    @Override
    public void visitIndicatorStyle(RecceScrollView view, int value) {

    }

    @Override
    public void visitMaintainVisibleContentPosition(RecceScrollView view, String value) {

    }

    @Override
    public void visitMaximumZoomScale(RecceScrollView view, float value) {

    }

    @Override
    public void visitObsoleteContentOffset(RecceScrollView view, String value) {

    }

    @Override
    public void visitOnScrollToTop(RecceScrollView view) {

    }

    @Override
    public void visitPinchGestureEnabled(RecceScrollView view, boolean value) {

    }

    @Override
    public void visitScrollIndicatorInsets(RecceScrollView view, String value) {

    }

    @Override
    public void visitScrollsToTop(RecceScrollView view, boolean value) {

    }

    @Override
    public void visitZoomScale(RecceScrollView view, float value) {

    }

    /**
     * The dp interval is multiplied by screen density and truncated by the int cast, for example
     * 100 dp at density 2.75 gives a 275 px snap interval.
     */
    @Override
    public void visitSnapToInterval(RecceScrollView view, float intervalInDP) {
        view.setSnapInterval((int) (intervalInDP * DisplayMetricsHolder.getScreenDisplayMetrics().density));
    }

    @Override
    public void visitScrollEnabled(RecceScrollView view, boolean enabled) {
        this.setScrollEnabled(view, enabled);
    }

    @Override
    public void visitSnapToStart(RecceScrollView view, boolean snapToStart) {
        view.setSnapToStart(snapToStart);
    }

    @Override
    public void visitSnapToEnd(RecceScrollView view, boolean snapToEnd) {
        view.setSnapToEnd(snapToEnd);
    }

    @Override
    public void visitPagingEnabled(RecceScrollView view, boolean pagingEnabled) {
        view.setPagingEnabled(pagingEnabled);
    }

    /**
     * The generated enum turns the int into its case name, and RecceScrollViewHelper maps that
     * name to the over-scroll mode value the view accepts.
     */
    @Override
    public void visitOverScrollMode(RecceScrollView view, int value) {
        view.setOverScrollMode(RecceScrollViewHelper.parseOverScrollMode(OverScrollMode.caseName(value)));
    }

    @Override
    public void visitPersistentScrollbar(RecceScrollView view, boolean persistent) {
        // The prop asks for a scrollbar that stays visible, so the flag is inverted: persistent
        // true switches scrollbar fading off.
        view.setScrollbarFadingEnabled(!persistent);
    }

    /**
     * A positive length turns on the vertical fading edge with the length truncated to int and not
     * density-scaled; zero or a negative length turns the edge off and resets the length to 0.
     */
    @Override
    public void visitFadingEdgeLength(RecceScrollView view, float length) {
        if (length > 0.0F) {
            view.setVerticalFadingEdgeEnabled(true);
            view.setFadingEdgeLength((int) length);
        } else {
            view.setVerticalFadingEdgeEnabled(false);
            view.setFadingEdgeLength(0);
        }
    }

    @Override
    public void visitShowsVerticalScrollIndicator(RecceScrollView view, boolean value) {
        view.setVerticalScrollBarEnabled(value);
    }

    @Override
    public void visitOverflow(RecceScrollView view, int value) {
        // The overflow int is passed to the view as its case name string, not as the raw number.
        view.setOverflow(Overflow.caseName(value));
    }

    @Override
    public void visitSnapToAlignment(RecceScrollView view, int snapToAlignment) {
        view.setSnapToAlignment(snapToAlignment);
    }

    @Override
    public void visitSnapToOffsets(RecceScrollView view, String snapToOffsetsJSONArrayPayload) {
        // An empty or null payload clears any earlier snap offsets by passing null.
        if (TextUtils.isEmpty(snapToOffsetsJSONArrayPayload)) {
            view.setSnapOffsets(null);
            return;
        }

        DisplayMetrics displayMetrics = DisplayMetricsHolder.getScreenDisplayMetrics();
        List<Integer> snapOffsets = new ArrayList<>();

        try {
            JSONArray snapOffsetsArray = new JSONArray(snapToOffsetsJSONArrayPayload);
            for (int ii = 0; ii < snapOffsetsArray.length(); ii++) {
                snapOffsets.add((int) (snapOffsetsArray.getDouble(ii) * displayMetrics.density));
            }
            // The view only receives the list after the whole array has parsed, so malformed JSON
            // leaves the previous offsets unchanged rather than applying part of the list.
            view.setSnapOffsets(snapOffsets);
        } catch (JSONException e) {
            return;
        }
    }

    @Override
    public void visitEndFillColor(RecceScrollView view, int endFillColor) {
        view.setEndFillColor(endFillColor);
    }

    @Override
    public void visitNestedScrollEnabled(RecceScrollView view, boolean enabled) {
        ViewCompat.setNestedScrollingEnabled(view, enabled);
    }

    @Override
    public void visitRemoveClippedSubviews(RecceScrollView view, boolean removeClippedSubviews) {
        view.setRemoveClippedSubviews(removeClippedSubviews);
    }

    /**
     * Both momentum callbacks set the same flag, so registering either one turns on momentum
     * events.
     */
    @Override
    public void visitOnMomentumScrollBegin(RecceScrollView view) {
        view.setSendMomentumEvents(true);
    }

    @Override
    public void visitOnMomentumScrollEnd(RecceScrollView view) {
        view.setSendMomentumEvents(true);
    }

    @Override
    public void visitOnScroll(RecceScrollView view) {
        view.setSupportOnScrollEvent(true);
    }

    @Override
    public void visitOnScrollBeginDrag(RecceScrollView view) {
        view.setSupportOnScrollBeginDragEvent(true);
    }

    @Override
    public void visitOnScrollEndDrag(RecceScrollView view) {
        view.setSupportOnScrollEndDragEvent(true);
    }

    @Override
    public void visitScrollTo(RecceScrollView view, String payload) {
        if (TextUtils.isEmpty(payload)) {
            return;
        }

        try {
            // Missing keys fall back to defaults: "animated" becomes false, so the scroll jumps,
            // and a missing x or y becomes 0.
            JSONObject json = new JSONObject(payload);
            boolean animated = json.optBoolean("animated");
            // optInt drops any fraction before conversion, then dpToPx scales and Math.round picks
            // the nearest pixel, for example x 10.7 dp at density 3 gives 10 dp and then 30 px.
            int x = Math.round(DensityUtils2.dpToPx(json.optInt("x")));
            int y = Math.round(DensityUtils2.dpToPx(json.optInt("y")));
            if (animated) {
                view.recceSmoothScrollTo(x, y);
            } else {
                view.recceScrollTo(x, y);
            }
        } catch (JSONException e) {
            // Invalid JSON is ignored and no scroll happens.
            return;
        }
    }

    @Override
    public void visitScrollToEnd(RecceScrollView view, String payload) {
        if (TextUtils.isEmpty(payload)) {
            return;
        }

        ((RecceContext2) view.getContext()).runOnUiQueue(() -> {
            View child = view.getChildAt(0);
            if (child == null) {
                // With no content child there is no end to scroll to, so the block throws
                // RetryableMountingLayerException instead of scrolling.
                throw new RetryableMountingLayerException("scrollToEnd called on ScrollView without child");
            }
            try {
                boolean animated = new JSONObject(payload).optBoolean("animated");
                // The target y is the content height plus the bottom padding, while x stays at the
                // current scroll position, for example a 2000 px child with 40 px padding gives y
                // 2040.
                int childSize = child.getHeight() + view.getPaddingBottom();
                if (animated) {
                    view.recceSmoothScrollTo(view.getScrollX(), childSize);
                } else {
                    view.recceScrollTo(view.getScrollX(), childSize);
                }
            } catch (JSONException e) {
                return;
            }
        });
    }

    @Override
    public void visitFlashScrollIndicators(RecceScrollView view, boolean flash) {
        // Only true triggers a flash; false does nothing rather than hiding the indicators.
        if (flash) {
            view.flashScrollIndicators();
        }
    }

    @Override
    public void visitContentOffset(RecceScrollView view, double[] offsetInDP) {
        // The offset array is handed over still in dp; any conversion happens inside the view.
        view.setContentOffset(offsetInDP);
    }

    /**
     * Returns whatever PropVisitorAcceptIndex.accept reports for this tag after it has read the
     * value from the reader and called the matching visit method.
     */
    @Override
    public boolean onUpdateSelfProperty(@NonNull @NotNull View view, int tag, BinReader reader) {
        return PropVisitorAcceptIndex.accept(tag, view, reader, this);
    }

    @Override
    public void visitScrollEventThrottle(RecceScrollView view, int scrollEventThrottle) {
        // The throttle value is stored on the view as given, with no unit conversion.
        view.setScrollEventThrottle(scrollEventThrottle);
    }
}
