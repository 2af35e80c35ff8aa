/*
 * Measures a text node's content for Yoga layout and hands the result to the UI side.
 * onBeforeLayout flattens the node and its children into mPreparedSpannableText and dirties the
 * node. Yoga then calls mTextMeasureFunction, which builds an Android Layout from that spannable
 * to report a width and height. calculateLayoutOnChildren lays out the inline views whose
 * placeholders sit in the same text. After layout, onCollectExtraUpdates queues the spannable with
 * padding and alignment as a RecceTextUpdate, and most property visitors dirty the node only when
 * a value actually changes.
 */
package com.meituan.android.recce.views.text;

import android.os.Build;
import android.support.annotation.Nullable;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.facebook.yoga.YogaConstants;
import com.facebook.yoga.YogaMeasureFunction;
import com.facebook.yoga.YogaMeasureMode;
import com.facebook.yoga.YogaMeasureOutput;
import com.facebook.yoga.YogaNode;
import com.meituan.android.recce.exception.Assertions;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.utils.FloatUtils;
import com.meituan.android.recce.utils.DensityUtils2;
import com.meituan.android.recce.views.base.RecceNativeViewHierarchyOptimizer;
import com.meituan.android.recce.views.base.message.RecceUIViewOperationQueue;
import com.meituan.android.recce.views.base.shadow.RecceShadowNode;
import com.meituan.android.recce.views.text.props.gens.PropVisitor;
import com.meituan.android.recce.views.text.props.gens.PropVisitorAcceptIndex;

import java.util.ArrayList;
import java.util.List;

/**
 * TextShadowNode
 * 确定文本测量大小的过程
 */
public class RecceTextShadowNode extends RecceBaseTextShadowNode implements PropVisitor {

  public static final String TAG = "RecceTextShadowNode";

  /**
   * One paint is shared by every instance, so the measure function sets its text size on each call
   * before using it and no size carries over from another node.
   */
  public static final TextPaint sTextPaintInstance = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);

  /**
   * Built in onBeforeLayout; the measure function and calculateLayoutOnChildren assert it is
   * non-null, so both must run after onBeforeLayout.
   */
  public @Nullable Spannable mPreparedSpannableText;

  public boolean mShouldNotifyOnTextLayout;

  public RecceTextShadowNode(@Nullable RecceTextViewManagerCallback textManagerCallback) {
    super(textManagerCallback);
    initMeasureFunction();
  }

  public RecceTextShadowNode() {
    this(null);
  }

  /**
   * 初始化测量方法
   */
  private void initMeasureFunction() {
    // Virtual nodes get no measure function, so Yoga never measures them directly.
    if (!isVirtual()) {
      // 不是纯UI（virtual）功能的组件，需要设置测量函数
      setMeasureFunction(mTextMeasureFunction);
    }
  }

  /**
   * Picks one of three layouts: a StaticLayout at the text's natural width for non-boring text
   * that fits, a BoringLayout for single-line boring text that fits, or a StaticLayout wrapped at
   * the given width otherwise. The width and height are packed into one long by YogaMeasureOutput.
   */
  public final YogaMeasureFunction mTextMeasureFunction =
          new YogaMeasureFunction() {
            @Override
            public long measure(
                    YogaNode node,
                    float width,
                    YogaMeasureMode widthYogaMeasureMode,
                    float height,
                    YogaMeasureMode heightYogaMeasureMode) {
              TextPaint textPaint = sTextPaintInstance;
              textPaint.setTextSize(mTextAttributes.getEffectiveFontSize());
              Layout layout;
              int computedHeight = 0;

              Spanned text = Assertions.assertNotNull(mPreparedSpannableText,
                      "Spannable element has not been prepared in onBeforeLayout");
              // isBoring returns metrics only for simple single-line text. desiredWidth is
              // computed just for the non-boring case and left NaN otherwise, so the first branch
              // below never sees NaN.
              BoringLayout.Metrics boring = BoringLayout.isBoring(text, textPaint);
              float desiredWidth = boring == null ? Layout.getDesiredWidth(text, textPaint) : Float.NaN;

              // 宽度未定义或为负数时视为不受限
              boolean unconstrainedWidth = widthYogaMeasureMode == YogaMeasureMode.UNDEFINED || width < 0;

              //计算对齐方式
              Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
              // Gravity values other than LEFT, RIGHT and CENTER_HORIZONTAL keep ALIGN_NORMAL.
              switch (getTextAlign()) {
                case Gravity.LEFT:
                  alignment = Layout.Alignment.ALIGN_NORMAL;
                  break;
                case Gravity.RIGHT:
                  alignment = Layout.Alignment.ALIGN_OPPOSITE;
                  break;
                case Gravity.CENTER_HORIZONTAL:
                  alignment = Layout.Alignment.ALIGN_CENTER;
                  break;
              }

              // Example: with width 200 in EXACTLY mode and a desiredWidth of 150.3, the text
              // fits, so it is laid out at ceil(150.3) = 151 rather than 200, which gives a tight
              // width. With a desiredWidth of 250 it would fall through to the wrapping branch.
              if (boring == null
                      && (unconstrainedWidth || (!YogaConstants.isUndefined(desiredWidth) && desiredWidth <= width))) {
                // Is used for non-boring text that fits into its desired width.
                int desiredWidthCeil = (int) Math.ceil(desiredWidth);

                // The Builder path needs API 23; it also applies the break strategy and
                // hyphenation frequency, which the older constructor cannot take.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                  StaticLayout.Builder builder =
                          StaticLayout.Builder.obtain(
                                  text, 0, text.length(), textPaint, desiredWidthCeil)
                                  .setAlignment(alignment)
                                  .setLineSpacing(0f, 1f)
                                  .setIncludePad(mIncludeFontPadding)
                                  .setBreakStrategy(mTextBreakStrategy)
                                  .setHyphenationFrequency(mHyphenationFrequency);
                  // Justification mode is available from API 26.
                  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    builder.setJustificationMode(mJustificationMode);
                  }
                  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // setUseLineSpacingFromFallbacks needs API 28; any Throwable it raises is
                    // swallowed, so the layout is still built without it.
                    try {
                      builder.setUseLineSpacingFromFallbacks(true);
                    } catch (Throwable ignored) {
                    }
                  }
                  layout = builder.build();
                } else {
                  // Pre-23 fallback: a spacing multiplier of 1 and extra spacing of 0 match the
                  // Builder's setLineSpacing(0f, 1f).
                  layout = new StaticLayout(
                          text, textPaint, desiredWidthCeil, alignment, 1f, 0f, mIncludeFontPadding);
                }
              } else if (boring != null && (unconstrainedWidth || boring.width <= width)) {
                // Is used for single-line, boring text that fits into the width.
                layout =
                        BoringLayout.make(
                                text,
                                textPaint,
                                boring.width,
                                alignment,
                                1.f,
                                0.f,
                                boring,
                                mIncludeFontPadding);
              } else {
                // Is used for multiline text when the width is known.
                Layout shortestLayout;
                // Wraps at the truncated available width, so 199.7 becomes 199.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                  StaticLayout.Builder builder =
                          StaticLayout.Builder.obtain(
                                  text, 0, text.length(), textPaint, (int) width)
                                  .setAlignment(alignment)
                                  .setLineSpacing(0f, 1f)
                                  .setIncludePad(mIncludeFontPadding)
                                  .setBreakStrategy(mTextBreakStrategy)
                                  .setHyphenationFrequency(mHyphenationFrequency);
                  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    try {
                      builder.setUseLineSpacingFromFallbacks(true);
                    } catch (Throwable ignored) {
                    }
                  }
                  shortestLayout = builder.build();
                } else {
                  shortestLayout = new StaticLayout(
                          text,
                          textPaint,
                          (int) width,
                          alignment,
                          1f,
                          0f,
                          mIncludeFontPadding);
                }
                //根据宽度计算layout，取较高的一个
                Layout taller_layout = getMultiLinesLayout(shortestLayout.getWidth());
                // The TextView layout is measured at the StaticLayout's width and replaces it only
                // when it is strictly taller; equal heights or a null layout keep the
                // StaticLayout.
                if (taller_layout == null || shortestLayout.getHeight() >= taller_layout.getHeight()) {
                  taller_layout = shortestLayout;
                }
                layout = taller_layout;
                // Setting computedHeight here means the wrapping branch skips the width correction
                // below.
                computedHeight = layout.getHeight();
              }

              //从layout中获取宽度
              int computedWidth = layout.getWidth();

              // 高度尚未确定时，取layout高度，并用TextView实际测得的宽度修正
              if (computedHeight == 0) {
                // Reached by the two fitting branches, or by any layout of zero height. The width
                // can only grow: a layout width of 151 with a TextView width of 153 reports 153,
                // while -1 from getRealWidth leaves 151.
                computedHeight = layout.getHeight();
                int mrealWidth = getRealWidth();
                if (mrealWidth > computedWidth) {
                  computedWidth = mrealWidth;
                }
              }

              //检测行数是否超过限制
              if (mNumberOfLines != -1
                      && mNumberOfLines < layout.getLineCount()) {
                // Clips the height to the bottom of the last allowed line: with mNumberOfLines set
                // to 2 and a 5-line layout, the height becomes getLineBottom(1), the bottom of the
                // second line. A value of -1 means no limit, and the width is not reduced.
                computedHeight = layout.getLineBottom(mNumberOfLines - 1);
              }

              return YogaMeasureOutput.make(computedWidth, computedHeight);
            }
          };

  private int getTextAlign() {
    return mTextAlign;
  }

  /**
   * Measures the prepared text in a throwaway TextView. measure(0, 0) passes UNSPECIFIED specs, so
   * no width wraps the text. Returns the layout width, or -1 when there is no text or no layout.
   */
  private int getRealWidth() {
    TextView innerTextView = new TextView(getThemedContext().getApplicationContext());
    if (mPreparedSpannableText == null) {
      return -1;
    }
    innerTextView.setText(mPreparedSpannableText);
    innerTextView.measure(0, 0);
    int width = -1;
    Layout layout;
    if ((layout = innerTextView.getLayout()) != null) {
      width = layout.getWidth();
    }
    return width;
  }

  /**
   * Lays the text out in a new TextView fixed to textWidth pixels through setWidth, using the same
   * unconstrained measure specs as getRealWidth. Returns null if the text is not prepared or no
   * layout exists.
   */
  private Layout getMultiLinesLayout(int textWidth) {
    // 用指定宽度的 TextView 测量文本，返回其 layout
    TextView innerTextView = new TextView(getThemedContext().getApplicationContext());
    if (mPreparedSpannableText == null) {
      return null;
    }
    innerTextView.setWidth(textWidth);
    innerTextView.setText(mPreparedSpannableText);
    innerTextView.measure(0, 0);
    return innerTextView.getLayout();
  }

  @Override
  public void onBeforeLayout(RecceNativeViewHierarchyOptimizer nativeViewHierarchyOptimizer) {
    // Rebuilds the spannable before each layout pass; markUpdated then also dirties the Yoga node
    // so the measure function runs on the new text.
    mPreparedSpannableText = spannedFromShadowNode(this, null, true, nativeViewHierarchyOptimizer);
    markUpdated();
  }

  @Override
  public boolean isVirtualAnchor() {
    return false;
  }

  @Override
  public boolean hoistNativeChildren() {
    return true;
  }

  @Override
  public void markUpdated() {
    // dirty() after markUpdated makes Yoga remeasure this node; without it a cached measurement
    // could be reused for changed text.
    super.markUpdated();
    super.dirty();
  }

  @Override
  public void onCollectExtraUpdates(RecceUIViewOperationQueue uiViewOperationQueue) {
    super.onCollectExtraUpdates(uiViewOperationQueue);

    // Nothing is sent until onBeforeLayout has produced text. Padding indices 4, 1, 5 and 3 fill
    // the left, top, right and bottom slots of RecceTextUpdate, in that order.
    if (mPreparedSpannableText != null) {
      RecceTextUpdate recceTextUpdate =
              new RecceTextUpdate(
                      mPreparedSpannableText,
                      mContainsImages,
                      getPadding(4),
                      getPadding(1),
                      getPadding(5),
                      getPadding(3),
                      getTextAlign(),
                      mTextBreakStrategy,
                      mJustificationMode);

      // Keyed by this node's tag so the update reaches the matching view.
      uiViewOperationQueue.enqueueUpdateExtraData(getReactTag(), recceTextUpdate);
    }
  }

  public void setShouldNotifyOnTextLayout(boolean shouldNotifyOnTextLayout) {
    mShouldNotifyOnTextLayout = shouldNotifyOnTextLayout;
  }

  @Override
  public Iterable<? extends RecceShadowNode> calculateLayoutOnChildren() {
    // Null tells the caller there are no inline children to lay out.
    if (mInlineViews == null || mInlineViews.isEmpty()) {
      return null;
    } else {
      Spanned text = Assertions.assertNotNull(mPreparedSpannableText,
              "Spannable element has not been prepared in onBeforeLayout");
      TextInlineViewPlaceholderSpan[] placeholders =
              text.getSpans(0, text.length(), TextInlineViewPlaceholderSpan.class);

      List<RecceShadowNode> inlineRecceNodes = new ArrayList<>(placeholders.length);
      for (TextInlineViewPlaceholderSpan placeholder : placeholders) {
        // Each placeholder's tag is expected to have an entry in mInlineViews. Each inline node is
        // laid out on its own, apart from the text measurement.
        RecceShadowNode node = mInlineViews.get(placeholder.getRecceTag());
        node.calculateLayout();
        inlineRecceNodes.add(node);
      }
      return inlineRecceNodes;
    }
  }

  @Override
  public boolean onUpdateSelfProperty(int id, BinReader reader) {
    // Dispatches the property id to the matching visit method. The view argument is null because a
    // shadow node has no view, and the visitors here do not use it.
    return PropVisitorAcceptIndex.accept(id, null, reader, this);
  }

  @Override
  public void visitSelectable(View view, boolean isSelectable) {
    // NO-OP，无用属性
  }

  @Override
  public void visitAllowFontScaling(View view, boolean allowFontScaling) {
    // The value is compared before it is set, so an unchanged value neither dirties the node nor
    // triggers a remeasure.
    if (mTextAttributes.getAllowFontScaling() != allowFontScaling) {
      mTextAttributes.setAllowFontScaling(allowFontScaling);
      markUpdated();
    }
  }

  @Override
  public void visitMaxFontSizeMultiplier(View view, float maxFontSizeMultiplier) {
    if (!FloatUtils.isFloatEqual(maxFontSizeMultiplier, mTextAttributes.getMaxFontSizeMultiplier())) {
      mTextAttributes.setMaxFontSizeMultiplier(maxFontSizeMultiplier);
      markUpdated();
    }
  }

  @Override
  public void visitAdjustsFontSizeToFit(View view, boolean adjustsFontSizeToFit) {
    if (mAdjustsFontSizeToFit != adjustsFontSizeToFit) {
      mAdjustsFontSizeToFit = adjustsFontSizeToFit;
      markUpdated();
    }
  }

  @Override
  public void visitTextShadowOffset(View view, double[] offset) {
    // A null array or one with fewer than two entries leaves the current offset as it is; extra
    // entries are ignored.
    if (!(null != offset && offset.length >= 2)) {
      return;
    }
    // Offsets arrive in dp and are stored in pixels. Unlike the other visitors, this one marks the
    // node updated even when the values are unchanged.
    mTextShadowOffsetDx = DensityUtils2.dpToPx(offset[0]);
    mTextShadowOffsetDy = DensityUtils2.dpToPx(offset[1]);
    markUpdated();
  }

  @Override
  public void visitFontVariant(View view, int fontVariant) {
    String fontVariantString = RecceTypefaceUtils.parseFontVariant(fontVariant);
    // TextUtils.equals treats two nulls as equal, so a repeated null variant string does not mark
    // the node.
    if (!TextUtils.equals(mFontFeatureSettings, fontVariantString)) {
      mFontFeatureSettings = fontVariantString;
      markUpdated();
    }
  }
}
