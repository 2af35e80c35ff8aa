/*
 * Creates horizontal scroll views and their shadow nodes, and applies binary-encoded properties to
 * those views. onUpdateSelfProperty passes each property index and its BinReader to
 * PropVisitorAcceptIndex, which calls back into one of the visit methods here. Each visit method
 * converts the value (dp to pixels, enum index to case name, JSON string to numbers) and sets it
 * on the view. Event visits only switch event sending on, and a run of visits near the end has
 * empty bodies. Scroll commands arrive as JSON strings, and scrollToEnd is posted to the context's
 * UI queue so the child's width is read when the task runs.
 */
package com.meituan.android.recce.views.scroll;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import com.meituan.android.paladin.Paladin;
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

/**
 * Manager for {@link RecceHorizontalScrollView}
 */

@BaseView
public class RecceHorizonScrollViewManager extends AbstractRecceViewGroupManager<RecceHorizontalScrollView> implements PropVisitor<RecceHorizontalScrollView> {

    static {
        Paladin.record(851531833104443218L);
    }

    public static final String RECCE_CLASS = "RECAndroidHorizontalScrollView";

    /**
     * Given to every view made by createViewInstance, and may be null; it is public and not final,
     * so a value set later reaches only views created after that.
     */
    @Nullable
    public FpsListener mFpsListener = null;

    public RecceHorizonScrollViewManager(@Nullable FpsListener fpsListener) {
        super();

        mFpsListener = fpsListener;
    }

    /**
     * Delegates with a null listener, so views built by this manager get no FpsListener.
     */
    public RecceHorizonScrollViewManager() {
        this(null);
    }

    @Override
    public RecceHorizontalScrollView createViewInstance(@NonNull RecceContext2 context) {
        // Reads mFpsListener at creation time, so each view keeps the listener that was current
        // when it was made.
        return new RecceHorizontalScrollView(context, mFpsListener);
    }

    @Override
    public RecceShadowNodeImpl createShadowNodeInstance() {
        return new RecceHorizontalScrollViewShadowNode();
    }

    @Override
    public void visitScrollEnabled(RecceHorizontalScrollView horizonScrollView, boolean value) {
        horizonScrollView.setScrollEnabled(value);
    }

    @Override
    public void visitDecelerationRate(RecceHorizontalScrollView horizonScrollView, float value) {
        horizonScrollView.setDecelerationRate(value);
    }

    @Override
    public void visitDisableIntervalMomentum(RecceHorizontalScrollView horizonScrollView, boolean value) {
        horizonScrollView.setDisableIntervalMomentum(value);
    }

    @Override
    public void visitSnapToInterval(RecceHorizontalScrollView horizonScrollView, float value) {
        // The interval arrives in dp and is multiplied by screen density, then truncated toward
        // zero: 100.5 dp at density 3.0 gives 301.5, stored as 301 px.
        horizonScrollView.setSnapInterval((int) (value * DisplayMetricsHolder.getScreenDisplayMetrics().density));
    }

    @Override
    public void visitSnapToStart(RecceHorizontalScrollView view, boolean value) {
        view.setSnapToStart(value);
    }

    @Override
    public void visitSnapToEnd(RecceHorizontalScrollView view, boolean value) {
        view.setSnapToEnd(value);
    }

    @Override
    public void visitPagingEnabled(RecceHorizontalScrollView view, boolean value) {
        view.setPagingEnabled(value);
    }

    @Override
    public void visitOverScrollMode(RecceHorizontalScrollView horizonScrollView, int value) {
        // The int is an enum index, which OverScrollMode.caseName turns into a name that the
        // helper then parses into the view's overscroll mode.
        horizonScrollView.setOverScrollMode(RecceScrollViewHelper.parseOverScrollMode(OverScrollMode.caseName(value)));
    }

    @Override
    public void visitPersistentScrollbar(RecceHorizontalScrollView horizonScrollView, boolean value) {
        // A persistent scrollbar is one that never fades, so the flag is inverted before it
        // reaches setScrollbarFadingEnabled.
        horizonScrollView.setScrollbarFadingEnabled(!value);
    }

    @Override
    public void visitFadingEdgeLength(RecceHorizontalScrollView horizonScrollView, float value) {
        // A positive length turns the horizontal fading edge on with the length truncated but not
        // scaled by density, so 12.7 gives 12 px; zero or a negative value turns it off and resets
        // the length to 0.
        if (value > 0) {
            horizonScrollView.setHorizontalFadingEdgeEnabled(true);
            horizonScrollView.setFadingEdgeLength((int) value);
        } else {
            horizonScrollView.setHorizontalFadingEdgeEnabled(false);
            horizonScrollView.setFadingEdgeLength(0);
        }
    }

    @Override
    public void visitShowsHorizontalScrollIndicator(RecceHorizontalScrollView horizonScrollView, boolean value) {
        horizonScrollView.setHorizontalScrollBarEnabled(value);
    }

    @Override
    public void visitOverflow(RecceHorizontalScrollView horizonScrollView, int value) {
        horizonScrollView.setOverflow(Overflow.caseName(value));
    }

    @Override
    public void visitSnapToAlignment(RecceHorizontalScrollView view, int value) {
        view.setSnapToAlignment(value);
    }

    @Override
    public void visitSnapToOffsets(RecceHorizontalScrollView view, String offsets) {
        // A null or empty string clears any snap offsets instead of leaving the old ones in place.
        if (TextUtils.isEmpty(offsets)) {
            view.setSnapOffsets(null);
            return;
        }

        DisplayMetrics displayMetrics = DisplayMetricsHolder.getScreenDisplayMetrics();

        List<Integer> list = new ArrayList<>();
        try {
            JSONArray jsArray = new JSONArray(offsets);
            for (int i = 0; i < jsArray.length(); i++) {
                // Each entry is a dp value scaled by density and truncated: "[0, 50.5]" at density
                // 2.0 becomes [0, 101].
                list.add((int) (jsArray.getDouble(i) * displayMetrics.density));
            }
            // Reached only when every entry parsed; malformed JSON or a non-numeric entry throws
            // JSONException, which is swallowed, so the view keeps its previous offsets.
            view.setSnapOffsets(list);
        } catch (JSONException ignored) {
        }
    }

    @Override
    public void visitEndFillColor(RecceHorizontalScrollView view, int color) {
        view.setEndFillColor(color);
    }

    @Override
    public void visitNestedScrollEnabled(RecceHorizontalScrollView horizonScrollView, boolean value) {
        ViewCompat.setNestedScrollingEnabled(horizonScrollView,value);
    }

    @Override
    public void visitRemoveClippedSubviews(RecceHorizontalScrollView parent, boolean value) {
        parent.setRemoveClippedSubviews(value);
    }

    @Override
    public void visitOnMomentumScrollBegin(RecceHorizontalScrollView horizonScrollView) {
        // Begin and end share one flag on the view, so a handler for either one turns on momentum
        // events.
        horizonScrollView.setSendMomentumEvents(true);
    }

    @Override
    public void visitOnMomentumScrollEnd(RecceHorizontalScrollView horizonScrollView) {
        horizonScrollView.setSendMomentumEvents(true);
    }

    @Override
    public void visitOnScroll(RecceHorizontalScrollView horizonScrollView) {
        // Event visits carry no value: the visit itself means a handler exists, and nothing in
        // this class turns the flag back off.
        horizonScrollView.setSupportOnScrollEvent(true);
    }

    @Override
    public void visitOnScrollBeginDrag(RecceHorizontalScrollView horizonScrollView) {
        horizonScrollView.setSupportOnScrollBeginDragEvent(true);
    }

    @Override
    public void visitOnScrollEndDrag(RecceHorizontalScrollView horizonScrollView) {
        horizonScrollView.setSupportOnScrollEndDragEvent(true);
    }

    @Override
    public void visitScrollTo(RecceHorizontalScrollView horizonScrollView, String to) {
        // A null or empty command is ignored and the view does not move.
        if (TextUtils.isEmpty(to)) {
            return;
        }
        try {
            final JSONObject jsonObject = new JSONObject(to);
            // optBoolean gives false when "animated" is absent, so a command without it jumps
            // instead of animating.
            boolean isAnimatedScrolling = jsonObject.optBoolean("animated");
            // optInt gives 0 for a missing key and truncates a fractional number, so {"x":10.7} is
            // read as 10 dp before DensityUtils2.dpToPx converts it and the result is rounded to a
            // whole pixel.
            int x = Math.round(DensityUtils2.dpToPx(jsonObject.optInt("x")));
            int y = Math.round(DensityUtils2.dpToPx(jsonObject.optInt("y")));
            if (isAnimatedScrolling) {
                horizonScrollView.recceSmoothScrollTo(x, y);
            } else {
                horizonScrollView.scrollTo(x, y);
            }
        } catch (JSONException ignored) {
        }
    }

    @Override
    public void visitScrollToEnd(final RecceHorizontalScrollView horizonScrollView, final String end) {
        if (TextUtils.isEmpty(end)) {
            return;
        }

        ((RecceContext2) horizonScrollView.getContext()).runOnUiQueue(new Runnable() {
            @Override
            public void run() {
                // This runs later on the context's UI queue, which needs the view's context to be
                // a RecceContext2; the first child is the scrolled content whose width sets the
                // end position.
                View child = horizonScrollView.getChildAt(0);
                if (child == null) {
                    // With no child there is no width to scroll to, so the task throws instead of
                    // scrolling.
                    throw new RetryableMountingLayerException("scrollToEnd called on ScrollView without child");
                }

                try {
                    // The JSON is read only for "animated"; a string that is not a JSON object
                    // throws JSONException, which is swallowed, and no scroll happens.
                    JSONObject jsonObject = new JSONObject(end);
                    boolean isAnimatedScrolling = jsonObject.optBoolean("animated");
                    // The target is the content width plus right padding, and the vertical
                    // position is kept: a 1200 px child with 16 px right padding gives x = 1216.
                    int x = child.getWidth() + horizonScrollView.getPaddingRight();
                    if (isAnimatedScrolling) {
                        horizonScrollView.recceSmoothScrollTo(x, horizonScrollView.getScrollY());
                    } else {
                        horizonScrollView.scrollTo(x, horizonScrollView.getScrollY());
                    }
                } catch (JSONException ignored) {
                }
            }
        });
    }

    @Override
    public void visitFlashScrollIndicators(RecceHorizontalScrollView horizonScrollView, boolean flash) {
        // Only true triggers a flash; false does nothing and cancels nothing.
        if (flash) {
            horizonScrollView.flashScrollIndicators();
        }
    }

    @Override
    public void visitContentOffset(RecceHorizontalScrollView view, double[] contentOffset) {
        view.setContentOffset(contentOffset);
    }

    /**
     * This visit and the empty ones after it accept the property but pass the value to no setter,
     * so those props do nothing on this view.
     */
    @Override
    public void visitContentInsetAdjustmentBehavior(RecceHorizontalScrollView view, int value) {

    }

    @Override
    public void visitZoomScale(RecceHorizontalScrollView view, float value) {

    }

    @Override
    public void visitAlwaysBounceVertical(RecceHorizontalScrollView view, boolean value) {

    }

    @Override
    public void visitAlwaysBounceHorizontal(RecceHorizontalScrollView view, boolean value) {

    }

    @Override
    public void visitScrollIndicatorInsets(RecceHorizontalScrollView view, String insets) {

    }

    @Override
    public void visitMaximumZoomScale(RecceHorizontalScrollView view, float value) {

    }

    @Override
    public void visitBouncesZoom(RecceHorizontalScrollView view, boolean value) {

    }

    @Override
    public void visitCanCancelContentTouches(RecceHorizontalScrollView view, boolean value) {

    }

    @Override
    public void visitDirectionalLockEnabled(RecceHorizontalScrollView view, boolean value) {

    }

    @Override
    public void visitAutomaticallyAdjustContentInsets(RecceHorizontalScrollView view, boolean value) {

    }

    @Override
    public void visitIndicatorStyle(RecceHorizontalScrollView view, int value) {

    }

    @Override
    public void visitPinchGestureEnabled(RecceHorizontalScrollView view, boolean value) {

    }

    @Override
    public void visitCenterContent(RecceHorizontalScrollView view, boolean value) {

    }

    @Override
    public void visitScrollsToTop(RecceHorizontalScrollView view, boolean value) {

    }

    @Override
    public void visitBounces(RecceHorizontalScrollView view, boolean value) {

    }

    @Override
    public void visitContentInset(RecceHorizontalScrollView view, String value) {

    }

    @Override
    public void visitObsoleteContentOffset(RecceHorizontalScrollView view, String value) {

    }

    @Override
    public void visitMaintainVisibleContentPosition(RecceHorizontalScrollView view, String value) {

    }

    /**
     * The scroll-to-top event has no effect here; no flag is set on the view.
     */
    @Override
    public void visitOnScrollToTop(RecceHorizontalScrollView horizonScrollView) {

    }

    @Override
    public boolean onUpdateSelfProperty(@NonNull @NotNull View container, int index, BinReader binProp) {
        // Returns what PropVisitorAcceptIndex.accept returns for this index, after it has called
        // the matching visit method with the decoded value.
        return PropVisitorAcceptIndex.accept(index, container, binProp, this);
    }

    @Override
    public void visitScrollEventThrottle(RecceHorizontalScrollView view, int value) {
        // The throttle value is passed through with no unit conversion.
        view.setScrollEventThrottle(value);
    }

    @NotNull
    @Override
    public String getName() {
        return RECCE_CLASS;
    }

}
