/*
 * Positions child views inside a text view's laid-out text, one per InlineSpan placeholder, and
 * can report their boxes to script. setInlineBlockTextView must run first: it stores the text view
 * whose Spanned text and Layout drive placement and reads the runtime's inline and margin flags.
 * layoutInlineViews then finds each span's child by view id, takes its left from the character's
 * horizontal offset with right-to-left handling and its top from measureBaseline, and calls layout
 * on the child itself, because onLayout does nothing. When the text view's reportInlineViews is
 * set, each child's visibility and dp box are collected, sorted by span start and sent as a
 * topInlineViewLayout event.
 */
package com.meituan.msc.mmpviews.text;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.TintContextWrapper;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.config.MSCRenderRealtimeConfig;
import com.meituan.msc.jse.bridge.Arguments;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.jse.bridge.WritableArray;
import com.meituan.msc.jse.bridge.WritableMap;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.modules.reporter.MessageFormatter;
import com.meituan.msc.uimanager.events.RCTEventEmitter;
import com.meituan.msc.uimanager.DensityUtil2;
import com.meituan.msc.views.text.InlineSpan;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class MPTextInlineViewContainer extends FrameLayout {

    static {
        Paladin.record(3256590525639008980L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Source of the text, Layout, paddings, line limit and report flag used by layoutInlineViews;
     * while null, layoutInlineViews returns at once.
     */
    public MPInlineBlockTextView inlineBlockTextView;
    /**
     * When true, each span's margins array is read as left, right, top, bottom; only the left and
     * bottom entries move the child.
     */
    public boolean inlineMarginEnabled;

    public MPTextInlineViewContainer(@NonNull Context context) {
        super(context);
    }

    public MPTextInlineViewContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MPTextInlineViewContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private MPTextInlineViewContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setInlineBlockTextView(MPInlineBlockTextView inlineBlockTextView) {
        // If PatchProxy.isSupport returns true, the call goes to PatchProxy.accessDispatch and the
        // rest of the method does not run; the same guard opens every method below.
        if (PatchProxy.isSupport(new Object[]{inlineBlockTextView}, this, changeQuickRedirect, false, "b480c7b24d60e93bd29ffd14fefda5bd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{inlineBlockTextView}, this, changeQuickRedirect, false, "b480c7b24d60e93bd29ffd14fefda5bd");
            return;
        }
        this.inlineBlockTextView = inlineBlockTextView;
        boolean textInlineEnabled = getContext() instanceof ReactContext
                && getReactContext().getRuntimeDelegate() != null
                && getReactContext().getRuntimeDelegate().enableTextInline();
        if (textInlineEnabled) {
            // With clipping off, a child placed past this container's bounds can still be drawn.
            setClipChildren(false);
        }
        // The margin flag changes only when a runtime delegate exists; otherwise it keeps its
        // earlier value, false on a new instance.
        if (getReactContext() != null && getReactContext().getRuntimeDelegate() != null) {
            inlineMarginEnabled = getReactContext().getRuntimeDelegate().enableTextInlineMargin();
        }
    }

    public final void layoutInlineViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d25328ccf864965cee3ac8b18e364f65", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d25328ccf864965cee3ac8b18e364f65");
            return;
        }
        // Text inline support
        if (inlineBlockTextView == null) {
            return;
        }
        // Placeholders are found through spans, so plain unstyled text has nothing to place.
        if (!(inlineBlockTextView.getText() instanceof Spanned)) {
            return;
        }

        // The container's own bounds; width and height decide the gone test, and left and top are
        // added to every child position afterwards.
        int left = getLeft();
        int top = getTop();
        int right = getRight();
        int bottom = getBottom();
        ReactContext context = getReactContext();

        Spanned text = (Spanned) inlineBlockTextView.getText();
        Layout layout = inlineBlockTextView.getLayout();
        // A null Layout or text stops the method only when this config switch is on; otherwise the
        // null reaches the calls below.
        if (MSCRenderRealtimeConfig.isFixInlineLayoutCrashEnabled() && (layout == null || text == null)) {
            ReporterLogger.a("[MPTextInlineViewContainer@onLayoutForInlineBlock] ", "layout or text is null when layout placeholders");

            return;
        }
        InlineSpan[] inlineSpans = text.getSpans(0, text.length(), InlineSpan.class);
        // Stays null unless reporting is on; each later use checks the same flag.
        ArrayList<WritableMap> infoList = inlineBlockTextView.reportInlineViews ? new ArrayList<WritableMap>(inlineSpans.length) : null;

        final int containerWidth = right - left;
        final int containerHeight = bottom - top;

        for (InlineSpan inlineSpan : inlineSpans) {

            // A span whose child is not found is logged, reported through the runtime delegate if
            // one exists, and skipped, so it gets no entry in the report.
            View child = findChildView(inlineSpan.tag);
            if (child == null) {
                ReporterLogger.a("[MPTextView@onLayout] ", "child null, tag: " + inlineSpan.tag);
                if (context != null && context.getRuntimeDelegate() != null) {
                    context.getRuntimeDelegate().reportMessage(
                            MessageFormatter.format(
                                    "[MPTextView@onLayout] child is null",
                                    " appId:" + context.getRuntimeDelegate().getAppId(),
                                    " path:" + context.getRuntimeDelegate().getPagePath())
                    );
                }
                continue;
            }

            boolean isEllipsized = false;

            int start = text.getSpanStart(inlineSpan);
            int end = text.getSpanEnd(inlineSpan);
            int currentLineNum = layout.getLineForOffset(start);
            if (layout.getEllipsisCount(currentLineNum) > 0) {
                isEllipsized = true;
            }

            // When drawText() is called, out of visible area will be cropped.
            if (!(isEllipsized && start >= layout.getLineStart(currentLineNum) + layout.getEllipsisStart(currentLineNum))
                    && (currentLineNum < inlineBlockTextView.getNumberOfLines() && start < layout.getLineEnd(currentLineNum))) {

                int childWidth = inlineSpan.width;
                // The span's offset field is used as the child's height.
                int childHeight = inlineSpan.offset;

                int marginLeft = 0;
                int marginRight = 0;
                int marginTop = 0;
                int marginBottom = 0;
                if (inlineMarginEnabled) {
                    marginLeft = inlineSpan.margins[0];
                    marginRight = inlineSpan.margins[1];
                    marginTop = inlineSpan.margins[2];
                    marginBottom = inlineSpan.margins[3];
                }

                boolean isCharRTL = layout.isRtlCharAt(start);
                boolean isTextRTL = layout.getParagraphDirection(currentLineNum) == Layout.DIR_RIGHT_TO_LEFT;
                int layoutLeft;
                // The span sits on the last character of the text.
                if (start == text.length() - 1) {
                    // Last char of text is always LTR and align to right which is different from other LTR chars
                    if (isTextRTL) {
                        // For right-to-left text the left edge becomes the container width minus
                        // the line width, e.g. 300 - 180 = 120.
                        layoutLeft = containerWidth - (int) layout.getLineWidth(currentLineNum);
                    } else {
                        layoutLeft = (int) layout.getLineRight(currentLineNum) - childWidth;
                    }
                } else {
                    // When text-align is right or text is RTL, getPrimaryHorizontal() returns right of char while getSecondaryHorizontal() returns left
                    // When isCharRTL, draw image with [left: leftOfChar - childWidth and right: leftOfChar]
                    layoutLeft = isCharRTL == isTextRTL ? (int) layout.getPrimaryHorizontal(start) : (int) layout.getSecondaryHorizontal(start);

                    // When text-align right and isTextRTL: reverse right of x
                    if (isTextRTL) {
                        // Mirrors the offset against the line's right edge, e.g. width 300, line
                        // right 250, offset 200 gives 300 - (250 - 200) = 250.
                        layoutLeft = containerWidth - ((int) layout.getLineRight(currentLineNum) - layoutLeft);
                    }
                    if (isCharRTL) {
                        // A right-to-left character's child is shifted left by its width, e.g. 250
                        // - 20 = 230.
                        layoutLeft = layoutLeft - childWidth;
                    }
                }

                // Drawing with inline padding
                layoutLeft += isCharRTL ? inlineBlockTextView.getTotalPaddingRight() : inlineBlockTextView.getTotalPaddingLeft();
                // The child's bottom sits on the measured baseline, e.g. padding top 5 plus
                // baseline 33 minus height 20 gives 18.
                int layoutTop = inlineBlockTextView.getTotalPaddingTop() + measureBaseline(layout, currentLineNum, start, end) - childHeight;

                // Checked in container-relative coordinates, before the container's left and top
                // are added: a child starting at or past the right or bottom edge is hidden but
                // still laid out.
                boolean gone = containerWidth <= layoutLeft || containerHeight <= layoutTop;
                int visibility = gone ? GONE : VISIBLE;

                // E.g. a left of 48 (offset 40 plus padding 8) in a container at left 100 becomes
                // 148.
                layoutLeft += left;
                layoutTop += top;

                // Despite its name this holds the child's right edge, e.g. 148 + 20 = 168;
                // childTop likewise holds the bottom edge.
                int childLeft = layoutLeft + childWidth;
                int childTop = layoutTop + childHeight;
                // The left margin moves the child right and the bottom margin moves it up, both
                // keeping its size, e.g. left 148 with margin 4 gives 152 to 172.
                if (inlineMarginEnabled) {
                    layoutLeft += marginLeft;
                    childLeft = childWidth + layoutLeft;
                    layoutTop -= marginBottom;
                    childTop = childHeight + layoutTop;
                }

                child.setVisibility(visibility);
                child.layout(layoutLeft, layoutTop, childLeft, childTop);


                if (inlineBlockTextView.reportInlineViews) {
                    infoList.add(createInlineViewInfo(visibility, start, layoutLeft,
                            layoutTop, childLeft, childTop));
                }
            } else {

                child.setVisibility(GONE);

                if (inlineBlockTextView.reportInlineViews) {
                    // Hidden children are reported with their span start only; the -1 coordinates
                    // are not written to the map.
                    infoList.add(createInlineViewInfo(GONE, start,
                            -1, -1, -1, -1));
                }
            }
        }

        if (inlineBlockTextView.reportInlineViews) {
            // Entries are ordered by span start, which may differ from the order getSpans
            // returned.
            Collections.sort(infoList, new Comparator<WritableMap>() {
                @Override
                public int compare(WritableMap o1, WritableMap o2) {
                    if (PatchProxy.isSupport(new Object[]{o1, o2}, this, changeQuickRedirect, false, "769d8ff043bafef81872333f79a96ee8",
                            4611686018427387904L)) {
                        return (int) PatchProxy
                                .accessDispatch(new Object[]{o1, o2}, this,
                                        changeQuickRedirect, false, "769d8ff043bafef81872333f79a96ee8");
                    }
                    // Subtraction is safe here because both values are character offsets and so
                    // non-negative.
                    return o1.getInt("index") - o2.getInt("index");
                }
            });
            WritableArray array = Arguments.createArray();

            for (WritableMap info : infoList) {
                array.pushMap(info);
            }
            WritableMap inlineViewLayoutInfo = Arguments.createMap();
            inlineViewLayoutInfo.putArray("inlineViews", array);
            // Without a context, runtime delegate or emitter, the list is built but no event is sent.
            if (context != null && context.getRuntimeDelegate() != null && context.getJSModule(RCTEventEmitter.class) != null) {
                context
                        .getJSModule(RCTEventEmitter.class)
                        .receiveEvent(context.getRuntimeDelegate().getPageId(), getId(), "topInlineViewLayout", inlineViewLayoutInfo);
            }
        }
    }

    /**
     * Returns the line's baseline plus the larger bottom bound of the nearest
     * characters before and after the placeholder on that line.
     *
     * @param layout     文本布局
     * @param line       行号
     * @param imgLeftPos 图片占位符左边的字符的offset
     * @param bottomPos  图片占位符右边的字符的offset
     */
    private int measureBaseline(Layout layout, int line, int imgLeftPos, int bottomPos) {
        // Returns the delegated result instead of measuring when the guard applies.
        if (PatchProxy.isSupport(new Object[]{layout, new Integer(line), new Integer(imgLeftPos), new Integer(bottomPos)}, this, changeQuickRedirect, false, "6189e3a5b8973b1b5c09715b499e9be4", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{layout, new Integer(line), new Integer(imgLeftPos), new Integer(bottomPos)}, this, changeQuickRedirect, false, "6189e3a5b8973b1b5c09715b499e9be4");
        }
        final int lineStart = layout.getLineStart(line);
        final int lineEnd = layout.getLineEnd(line);
        // Offset of the line's baseline from the layout's top.
        final int baselineToTextBounds = layout.getLineBaseline(line);
        int deltaTop = 0;
        int deltaBottom = 0;
        String text = inlineBlockTextView.getText().toString();
        String emptyLineText;
        // Only the text size is copied to this Paint, so glyph bounds use the Paint's default
        // typeface and style.
        Paint borrowPain = new Paint();
        borrowPain.setTextSize(inlineBlockTextView.getTextSize());
        // Walks left from the placeholder start, staying on this line, and takes the first
        // character that is not '0'; if none, deltaTop stays 0.
        if (imgLeftPos > lineStart && imgLeftPos > 0) {
            for (emptyLineText = ""; imgLeftPos > lineStart && imgLeftPos > 0; --imgLeftPos) {
                char c = text.charAt(imgLeftPos - 1);
                if (c != '0') {
                    emptyLineText = String.valueOf(c);
                    break;
                }
            }
            if (!TextUtils.isEmpty(emptyLineText)) {
                Rect bounds = new Rect();
                borrowPain.getTextBounds(emptyLineText, 0, 1, bounds);
                // The glyph's bounds bottom is its reach below the baseline.
                deltaTop = bounds.bottom;
            }
        }

        // Same search rightward from the span end, bounded by the line end and the text length.
        if (bottomPos < lineEnd && bottomPos < text.length()) {
            for (emptyLineText = ""; bottomPos < lineEnd && bottomPos < text.length(); ++bottomPos) {
                char c = text.charAt(bottomPos);
                if (c != '0') {
                    emptyLineText = String.valueOf(c);
                    break;
                }
            }
            if (!TextUtils.isEmpty(emptyLineText)) {
                Rect bounds = new Rect();
                borrowPain.getTextBounds(emptyLineText, 0, 1, bounds);
                deltaBottom = bounds.bottom;
            }
        }
        // The deeper of the two neighbours wins, e.g. baseline 30 with bottoms 2 and 5 gives 35.
        deltaBottom = Math.max(deltaTop, deltaBottom);
        return deltaBottom + baselineToTextBounds;
    }

    /**
     * Builds one report entry; every branch writes visibility and index, and only visible entries
     * add edges converted from px to dp by DensityUtil2.pxToDp.
     */
    private static WritableMap createInlineViewInfo(int visibility, int index, int left, int top,
                                                    int right, int bottom) {
        if (PatchProxy.isSupport(new Object[]{new Integer(visibility), new Integer(index), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, null, changeQuickRedirect, true, "5aa7bd86bb64c0751c901014b8078177", 4611686018427387904L)) {
            return (WritableMap) PatchProxy.accessDispatch(new Object[]{new Integer(visibility), new Integer(index), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, null, changeQuickRedirect, true, "5aa7bd86bb64c0751c901014b8078177");
        }
        WritableMap viewInfo = Arguments.createMap();
        if (visibility == View.GONE) {
            viewInfo.putString("visibility", "gone");
            viewInfo.putInt("index", index);
        } else if (visibility == View.VISIBLE) {
            viewInfo.putString("visibility", "visible");
            viewInfo.putInt("index", index);
            viewInfo.putDouble("left", DensityUtil2.pxToDp(left));
            viewInfo.putDouble("top", DensityUtil2.pxToDp(top));
            viewInfo.putDouble("right", DensityUtil2.pxToDp(right));
            viewInfo.putDouble("bottom", DensityUtil2.pxToDp(bottom));
        } else {
            viewInfo.putString("visibility", "unknown");
            viewInfo.putInt("index", index);
        }
        return viewInfo;
    }

    /**
     * Linear scan matching a child's view id against the span tag; the first match wins, and null
     * means no child carries that id.
     */
    private View findChildView(int tag) {
        if (PatchProxy.isSupport(new Object[]{new Integer(tag)}, this, changeQuickRedirect, false, "bafa9c694431087e5dbdcf4a3da6ee78", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(tag)}, this, changeQuickRedirect, false, "bafa9c694431087e5dbdcf4a3da6ee78");
        }
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view.getId() == tag) {
                return view;
            }
        }
        return null;
    }

    /**
     * Unwraps a TintContextWrapper and casts its base context to ReactContext; any other context
     * that is not a ReactContext yields null.
     */
    private ReactContext getReactContext() {
        Context context = getContext();
        if (context instanceof TintContextWrapper) {
            return (ReactContext) ((TintContextWrapper) context).getBaseContext();
        }

        if (context instanceof ReactContext) {
            return (ReactContext) context;
        }

        return null;
    }

    /**
     * Empty, so FrameLayout's own child placement never runs and children keep the bounds that
     * layoutInlineViews gave them.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
