/*
 * Holds the layout data for an inline element placed inside a text node, and computes where that
 * element sits. getSpanPosition finds the TagSpan in the root node's spanned text whose tag equals
 * this node's tag. It places that span with the root's Layout, taking account of ellipsis,
 * maxLines and right-to-left text, and returns x and y in dp. measureLineBaseline supplies the
 * vertical part: the line baseline plus the depth of the nearby glyphs. The root node's
 * spannedText and textLayout must already be built, and parentTextNode must be set, or the result
 * is {0, 0}.
 */
package com.meituan.msc.blink;

import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.modules.reporter.MessageFormatter;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.uimanager.DensityUtil2;
import com.meituan.msc.views.text.TagSpan;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class TextSpanLayout extends ReactTextShadowNode2 {
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(3213662604119522127L);
  }

  public int startLine, endLine;
  public float offsetX, offsetY;
  /**
   * Size of the inline element in px.
   */
  public float width, height;

  /**
   * The text node that holds this span; BlinkNodeManager sets it when it builds the span.
   */
  public ReactTextShadowNode2 parentTextNode;

  /**
   * Only delegates to ReactTextShadowNode2; the PatchProxy check after super can end the
   * constructor early, but no other code follows it either way.
   */
  public TextSpanLayout(
          ReactContext context,
          int tag,
          String name) {
    super(context, tag, name);
    Object[] args = {context, Integer.valueOf(tag), name};
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (PatchProxy.isSupport(args, this, redirect, false, "cade3559f1facf1c5c5b055b99d5c58f",
            6917529027641081856L)) {
      PatchProxy.accessDispatch(args, this, redirect, false, "cade3559f1facf1c5c5b055b99d5c58f");
      return;
    }
  }

  private void setTextInfo(ReactTextShadowNode2 info) {
    this.parentTextNode = info;
  }
  private ReactTextShadowNode2 getTextInfo() {
    return parentTextNode;
  }

  /**
   * Returns {x, y} in dp for the first TagSpan whose tag equals this node's tag. Returns {0, 0}
   * when parentTextNode is null, when no such span exists, or when the span is ellipsized or lies
   * past maxLines.
   */
  public final float[] getSpanPosition(ReactContext reactContext, ReactTextShadowNode2 rootNode, Map<Integer, TreeNode> allTextSpans, int left, int top, int right, int bottom) {
    Object[] args = {reactContext, rootNode, allTextSpans, Integer.valueOf(left), Integer.valueOf(top),
            Integer.valueOf(right), Integer.valueOf(bottom)};
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (PatchProxy.isSupport(args, this, redirect, false, "5465238d4e331477cfc1e5f862c0e470",
            4611686018427387904L)) {
      return (float[]) PatchProxy.accessDispatch(args, this, redirect, false,
              "5465238d4e331477cfc1e5f862c0e470");
    }
    // The parent text node supplies maxLines below, so without one the position falls back to the
    // origin.
    if (parentTextNode == null) {
      return new float[]{0, 0};
    }

    Spanned text = rootNode.spannedText;
    Layout layout = rootNode.textLayout;

    // Every TagSpan in the whole text is fetched, and the loop returns on the first one that
    // matches this tag and is visible.
    TagSpan spans[] = text.getSpans(0, text.length(), TagSpan.class);

    // width is the view width in px and serves as the measured width when mirroring x for
    // right-to-left paragraphs; height is not read below.
    int width = right - left;
    int height = bottom - top;

    for (TagSpan span : spans) {
      if (span.tag != tag) {
        continue;
      }

      // A matching span with no registered node is logged and reported with app id and page path,
      // then skipped rather than placed.
      TreeNode child = allTextSpans.get(span.tag);
      if (child == null) {
        ReporterLogger.log("[MPTextView@onLayout] ", "child null, tag: " + span.tag);
        if (reactContext != null && reactContext.getRuntimeDelegate() != null) {
          reactContext.getRuntimeDelegate()
            .reportMessage(MessageFormatter.format("[MPTextView@onLayout] child is null",
              " appId:" + reactContext.getRuntimeDelegate().getAppId(),
              " path:" + reactContext.getRuntimeDelegate().getPagePath()));
        }
        continue;
      }

      int start = text.getSpanStart(span);
      int end = text.getSpanEnd(span);

      int lineIndex = layout.getLineForOffset(start);
      // The span is visible only if its line has no ellipsis or it starts before the ellipsis. For
      // example, with line start 40 and ellipsis start 10, offsets from 50 onward are cut off.
      if (layout.getEllipsisCount(lineIndex) <= 0 ||
          start < layout.getLineStart(lineIndex) + layout.getEllipsisStart(lineIndex)) {
        // Lines at or past maxLines are hidden too, and the span start must fall before the end of
        // its line.
        if (lineIndex < parentTextNode.maxLines && start < layout.getLineEnd(lineIndex)) {
          final int measuredWidth = width;
          final int offsetLeft = span.offsetLeft;
          final int offsetTop = span.offsetTop;
          final int boundLeft = span.bounds[0];
          final int boundTop = span.bounds[1];
          final int boundRight = span.bounds[2];
          final int boundBottom = span.bounds[3];

          boolean rtlChar = layout.isRtlCharAt(start);
          boolean rtlPara = layout.getParagraphDirection(lineIndex) == Layout.DIR_RIGHT_TO_LEFT;
          int px;
          // A span on the last character is pinned to the line edge. For RTL it uses the measured
          // width minus the line width; for LTR it uses the line's right edge less the span's
          // offsetLeft.
          if (start == text.length() - 1) {
            if (rtlPara) {
              px = measuredWidth - (int) layout.getLineWidth(lineIndex);
            } else {
              px = (int) layout.getLineRight(lineIndex) - offsetLeft;
            }
          } else {
            // When the character and paragraph directions agree, the primary caret position is
            // used; at a bidi boundary the secondary one is used instead.
            if (rtlPara == rtlChar) {
              px = (int) layout.getPrimaryHorizontal(start);
            } else {
              px = (int) layout.getSecondaryHorizontal(start);
            }
            if (rtlPara) {
              // Mirrors x for RTL paragraphs. For example, width 300, line right 280 and caret 200
              // give 300 - (280 - 200) = 220.
              px = measuredWidth - ((int) layout.getLineRight(lineIndex) - px);
            }
            if (rtlChar) {
              px -= offsetLeft;
            }
          }

          // Shifts x from layout coordinates into the view frame by adding left.
          px = left + px + 0;
          // y is the baseline with neighbour glyph depth, minus the span's offsetTop, shifted down
          // by top.
          int py = top + measureLineBaseline(parentTextNode, layout, lineIndex, start, end) - offsetTop;

          // The bounds are read as {left, top, right, bottom}, and only left and bottom are
          // applied. For example, a bottom of 4 px lifts the point by 4 px.
          px += boundLeft;
          py -= boundBottom;

          // Both coordinates are converted from px to dp before returning.
          return new float[]{DensityUtil2.toDp(px), DensityUtil2.toDp(py)};
        }
      }
    }

    return new float[]{0, 0};
  }

  /**
   * Returns the baseline of lineIndex plus the larger bottom extent (the depth below the baseline)
   * of the nearest glyphs just left of start and just right of end on that line. These glyphs are
   * measured with a fresh Paint at the root text size.
   */
  private int measureLineBaseline(ReactTextShadowNode2 rootNode, Layout layout, int lineIndex, int start, int end) {
    Object[] args = {rootNode, layout, Integer.valueOf(lineIndex), Integer.valueOf(start), Integer.valueOf(end)};
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (PatchProxy.isSupport(args, this, redirect, false, "da84126d4d5f7287393b27aac0705e3d",
            4611686018427387904L)) {
      return (Integer) PatchProxy.accessDispatch(args, this, redirect, false,
              "da84126d4d5f7287393b27aac0705e3d");
    }
    int start1 = layout.getLineStart(lineIndex);
    int end1 = layout.getLineEnd(lineIndex);

    String text = rootNode.spannedText.toString();
    Paint paint = new Paint();
    paint.setTextSize(rootNode.textAttributes.textSize);

    int bottomLeft = 0;
    // A left neighbour exists only when start is past the line start; the loop steps left and
    // stays within the line and the string.
    if (start > start1 && start > 0) {
      String textSS = "";
      while (start > start1 && start > 0) {
        char prevChar = text.charAt(start - 1);
        if (prevChar != '0') {
          textSS = String.valueOf(prevChar);
          break;
        }
        start--;
      }
      if (!TextUtils.isEmpty(textSS)) {
        Rect bounds = new Rect();
        paint.getTextBounds(textSS, 0, 1, bounds);
        bottomLeft = bounds.bottom; // 说明左边有字符，且位于行内
      }
    }

    int bottomRight = 0;
    // This is the mirror image on the right side: it scans forward from end, bounded by the line
    // end and the text length.
    if (end < end1 && end < text.length()) {
      String textSE = "";
      while (end < end1 && end < text.length()) {
        char nextChar = text.charAt(end);
        if (nextChar != '0') {
          textSE = String.valueOf(nextChar);
          break;
        }
        end++;
      }
      if (!TextUtils.isEmpty(textSE)) {
        Rect bounds = new Rect();
        paint.getTextBounds(textSE, 0, 1, bounds);
        bottomRight = bounds.bottom; // 说明右边有字符，且位于行内
      }
    }

    // For example, a baseline of 40 with glyph bottoms 3 and 5 gives 45; with no neighbours found
    // the plain baseline is returned.
    return Math.max(bottomLeft, bottomRight) + layout.getLineBaseline(lineIndex);
  }
}
