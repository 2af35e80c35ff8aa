/*
 * Turns a tree of text shadow nodes into one Android Spannable and holds the text style properties
 * that feed it. The visit* callbacks convert incoming values and pass them to the set* methods,
 * which store them on this node or in mTextAttributes and call markUpdated when they store a
 * value. spannedFromShadowNode starts the work: buildSpannedFromShadowNode walks the children
 * depth first, appending raw or HTML text and one-character placeholders for inline images and
 * views, and records a SetSpanOperation for each style that applies to a node's range. Only after
 * the whole string exists are the recorded operations applied in list order, each with a rising
 * priority, and the height of the tallest inline element is written back into mTextAttributes.
 */
package com.meituan.android.recce.views.text;

import android.graphics.Color;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;

import com.facebook.yoga.YogaUnit;
import com.facebook.yoga.YogaValue;
import com.meituan.android.recce.exception.Assertions;
import com.meituan.android.recce.exception.IllegalViewOperationException;
import com.meituan.android.recce.exception.JSApplicationIllegalArgumentException;
import com.meituan.android.recce.props.gens.FontStyle;
import com.meituan.android.recce.props.gens.FontWeight;
import com.meituan.android.recce.utils.DensityUtils2;
import com.meituan.android.recce.views.base.RecceNativeViewHierarchyOptimizer;
import com.meituan.android.recce.views.base.shadow.RecceShadowNode;
import com.meituan.android.recce.views.base.shadow.RecceShadowNodeImpl;
import com.meituan.android.recce.views.base.shadow.RecceTextInlineImageShadowNode;
import com.meituan.android.recce.views.text.html.RecceHtmlCompat;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base shadow node for text: its fields hold one node's own style, and its static helpers combine
 * those fields across the nested text tree into spans. In every method below that begins with a
 * PatchProxy check, a supported replacement receives the arguments and the rest of the body is
 * skipped.
 */
public abstract class RecceBaseTextShadowNode extends RecceShadowNodeImpl {
    /**
     * ARGB color with alpha 0x55 and RGB zero, so a shadow gets this partly transparent black when
     * only an offset or radius is given.
     */
    public static final int DEFAULT_TEXT_SHADOW_COLOR = 0x55000000;
    /**
     * One character stands in for each inline image or view, and the span recorded for it covers
     * exactly that character.
     */
    public static final String INLINE_VIEW_PLACEHOLDER = "0";
    public static final String PROP_SHADOW_RADIUS = "textShadowRadius";
    /**
     * Marks number of lines, font style and font weight as not given; for mNumberOfLines it means
     * no line limit.
     */
    public static final int UNSET = -1;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Records a span and its character range so the span can be set only after all text is
     * appended and the final order of operations is known.
     */
    private static class SetSpanOperation {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int start, end;
        public com.meituan.android.recce.views.text.RecceSpan what;

        public SetSpanOperation(
                int start,
                int end,
                com.meituan.android.recce.views.text.RecceSpan what) {
            Object[] objects = {start, end, what};
            if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "ec74234c2e2de6bbbc32df8b186c67c7", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "ec74234c2e2de6bbbc32df8b186c67c7");
                return;
            }
            this.start = start;
            this.end = end;
            this.what = what;
        }

        /**
         * The index is the operation's position in the list, offset past any spans already in the
         * text. Only the eight bits that fit in SPAN_PRIORITY survive, so index 2 gives 0x20000
         * while index 256 gives 0. Spans from nested nodes are recorded before their parent's, so
         * they get larger indices and higher priority. For index 2 and start 5 the flags come out
         * as 0x20000 | SPAN_EXCLUSIVE_INCLUSIVE.
         */
        public void execute(SpannableStringBuilder sb, int index) {
            // priority is in the 16 high bits of flags
            int priority = (index << 16) & Spanned.SPAN_PRIORITY;

            // a span starting at 0 is inclusive at both ends, any other is exclusive-inclusive
            int flags =
                    priority
                            | ((start == 0
                            ? Spanned.SPAN_INCLUSIVE_INCLUSIVE
                            : Spanned.SPAN_EXCLUSIVE_INCLUSIVE) & ~Spanned.SPAN_PRIORITY);
            sb.setSpan(what, start, end, flags);
        }
    }

    /**
     * Appends the text of textShadowNode's subtree to sb and adds span operations to ops.
     * textAttributes is the parent's combined attributes, or null at the root. start is the
     * position in sb where this node's text begins, so the node's own spans cover start to the
     * length of sb after all its children are appended.
     */
    private static void buildSpannedFromShadowNode(
            RecceBaseTextShadowNode textShadowNode,
            SpannableStringBuilder sb,
            List<SetSpanOperation> ops,
            TextAttributes textAttributes,
            boolean supportsInlineViews,
            Map<Integer, RecceShadowNode> inlineViews,
            int start) {
        Object[] objects = {textShadowNode, sb, ops, textAttributes, new Byte(supportsInlineViews ? (byte) 1 : (byte) 0), inlineViews, start};
        if (PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "8cacafc2bd8556391d45c7ac8b5fedcd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "8cacafc2bd8556391d45c7ac8b5fedcd");
            return;
        }
        TextAttributes combinedTextAttributes;
        // A child's attributes are merged over the inherited ones, so effective values such as
        // font size resolve to the nearest node that sets them.
        if (textAttributes != null) {
            combinedTextAttributes = textAttributes.applyChild(textShadowNode.mTextAttributes);
        } else {
            combinedTextAttributes = textShadowNode.mTextAttributes;
        }

        int length = textShadowNode.getChildCount();
        for (int i = 0; i < length; i++) {
            RecceShadowNode child = textShadowNode.getChildAt(i);
            if (child instanceof RecceRawTextShadowNode) {
                RecceRawTextShadowNode rawTextShadowNode = (RecceRawTextShadowNode) child;
                // HTML text brings its own spans, so the flag is raised to make
                // spannedFromShadowNode count them before it numbers the recorded operations.
                if (rawTextShadowNode.isHtmlText()) {
                    textShadowNode.needCheckSpansLen = true;
                    final Spanned spanned =
                            RecceHtmlCompat.HtmlToSpan(
                                    textShadowNode.getThemedContext(),
                                    rawTextShadowNode.getText(),
                                    combinedTextAttributes);
                    sb.append(spanned);
                } else {
                    // Plain text is case-transformed with the combined setting, so a transform set
                    // on an outer Text also applies to raw text nested deeper.
                    sb.append(
                            TextTransform.apply(
                                    ((RecceRawTextShadowNode) child).getText(),
                                    combinedTextAttributes.getTextTransform()));
                }
            } else if (child instanceof RecceBaseTextShadowNode) {
                // Recursion passes the current length of sb as the child's start, so the child's
                // spans cover only the text it appends itself.
                buildSpannedFromShadowNode(
                        (RecceBaseTextShadowNode) child,
                        sb,
                        ops,
                        combinedTextAttributes,
                        supportsInlineViews,
                        inlineViews,
                        sb.length());
                // The HTML flag moves up one level per return, so the root ends up with it set if
                // any descendant holds HTML text.
                if (((RecceBaseTextShadowNode) child).needCheckSpansLen) {
                    textShadowNode.needCheckSpansLen = true;
                }
            } else if (child instanceof RecceTextInlineImageShadowNode) {
                sb.append(INLINE_VIEW_PLACEHOLDER);
                // The image span is recorded for the one placeholder character just appended. Its
                // height is read later when the tallest inline element is found.
                ops.add(
                        new SetSpanOperation(
                                sb.length() - INLINE_VIEW_PLACEHOLDER.length(),
                                sb.length(),
                                ((RecceTextInlineImageShadowNode) child).buildInlineImageSpan()));
            } else {
                // Any other child kind is an inline view. It is rejected with an exception unless
                // the caller asked for inline view support; this check also keeps a null
                // inlineViews map from being used.
                if (!supportsInlineViews) {
                    throw new IllegalViewOperationException(
                            "Unexpected view type nested under a <Text> or <TextInput> node: "
                                    + child.getClass());
                }
                final int reactTag = child.getReactTag();
                float width;
                float height;
                YogaValue width_yg = child.getStyleWidth();
                YogaValue height_yg = child.getStyleHeight();
                // A fixed size is read from the style only when both width and height are in
                // points. Otherwise the child is laid out on its own to get a measured size. Both
                // are truncated to int, so a width of 20.7 becomes 20.
                if (width_yg.unit == YogaUnit.POINT && height_yg.unit == YogaUnit.POINT) {
                    width = width_yg.value;
                    height = height_yg.value;
                } else {
                    child.calculateLayout();
                    width = child.getLayoutWidth();
                    height = child.getLayoutHeight();
                }
                sb.append(INLINE_VIEW_PLACEHOLDER);
                ops.add(
                        new SetSpanOperation(
                                sb.length() - INLINE_VIEW_PLACEHOLDER.length(),
                                sb.length(),
                                new TextInlineViewPlaceholderSpan(reactTag, (int) width, (int) height)));
                // The child is recorded by its tag so that spannedFromShadowNode can find the
                // shadow node again from the placeholder span.
                inlineViews.put(reactTag, child);
            }
            // Each child is marked seen whatever its kind, including children that produced no
            // text.
            child.markUpdateSeen();
        }
        // sb only grows during the walk, so end is at least start. A node that added no text has
        // end equal to start, and its spans then cover no characters.
        int end = sb.length();
        if (end >= start) {
            // Color and background only come from this node's own fields, not inherited
            // attributes. A nested node inherits its parent's color through the parent's wider
            // span.
            if (textShadowNode.mIsColorSet) {
                ops.add(
                        new SetSpanOperation(
                                start, end, new RecceForegroundColorSpan(textShadowNode.mColor)));
            }
            if (textShadowNode.mIsBackgroundColorSet) {
                ops.add(
                        new SetSpanOperation(
                                start,
                                end,
                                new RecceBackgroundColorSpan(textShadowNode.mBackgroundColor)));
            }
            // Only add a letter spacing span when it is set and differs from the parent's.
            float effectiveLetterSpacing = combinedTextAttributes.getEffectiveLetterSpacing();
            // At the root textAttributes is null, so any letter spacing that is not NaN is
            // applied. Inside a parent, a span is added only when the value changes, for example
            // parent 1.5 and child 1.5 adds nothing.
            if (!Float.isNaN(effectiveLetterSpacing)
                    && (textAttributes == null
                    || textAttributes.getEffectiveLetterSpacing() != effectiveLetterSpacing)) {
                ops.add(
                        new SetSpanOperation(
                                start, end, new CustomLetterSpacingSpan(effectiveLetterSpacing)));
            }
            // Font size follows the same rule with no NaN check, so the root always gets a size
            // span. A child at 14 inside a parent at 14 gets none, while a child at 18 gets its
            // own.
            int fontSize = combinedTextAttributes.getEffectiveFontSize();
            if (textAttributes == null || textAttributes.getEffectiveFontSize() != fontSize) {
                ops.add(new SetSpanOperation(start, end, new RecceAbsoluteSizeSpan(fontSize)));
            }
            // One style span carries style, weight, family and feature settings together. It is
            // added when any of the first three is set on this node; font feature settings alone
            // do not trigger it.
            if ((textShadowNode.mFontStyle != -1
                    || textShadowNode.mFontWeight != -1
                    || textShadowNode.mFontFamily != null)) {
                ops.add(
                        new SetSpanOperation(
                                start,
                                end,
                                new RecceCustomStyleSpan(
                                        textShadowNode.mFontStyle,
                                        textShadowNode.mFontWeight,
                                        textShadowNode.mFontFeatureSettings,
                                        textShadowNode.mFontFamily,
                                        textShadowNode.getThemedContext().getAssets())));
            }
            if (textShadowNode.mIsUnderlineTextDecorationSet) {
                ops.add(new SetSpanOperation(start, end, new RecceUnderlineSpan()));
            }
            if (textShadowNode.mIsLineThroughTextDecorationSet) {
                ops.add(new SetSpanOperation(start, end, new RecceStrikethroughSpan()));
            }
            // A shadow span needs a non-zero offset or radius and a color with non-zero alpha.
            // With the default color, setting only a radius of 3 is enough to draw a shadow.
            if (textShadowNode.mTextShadowOffsetDx != 0
                    || textShadowNode.mTextShadowOffsetDy != 0
                    || textShadowNode.mTextShadowRadius != 0) {
                int shadowColor = textShadowNode.mTextShadowColor;
                if (Color.alpha(shadowColor) != 0x00) {
                    ops.add(
                            new SetSpanOperation(
                                    start,
                                    end,
                                    new ShadowStyleSpan(
                                            textShadowNode.mTextShadowOffsetDx,
                                            textShadowNode.mTextShadowOffsetDy,
                                            textShadowNode.mTextShadowRadius,
                                            textShadowNode.mTextShadowColor)));
                }
            }
            // Line height uses the same rule as letter spacing: it is skipped when NaN and, below
            // the root, when it equals the parent's effective value.
            float effectiveLineHeight = combinedTextAttributes.getEffectiveLineHeight();
            if (!Float.isNaN(effectiveLineHeight)
                    && (textAttributes == null
                    || textAttributes.getEffectiveLineHeight() != effectiveLineHeight)) {
                ops.add(
                        new SetSpanOperation(
                                start, end, new RecceCustomLineHeightSpan(effectiveLineHeight)));
            }
            // Every node with a range gets a tag span and a click span, whether or not it is
            // clickable. mEnableClick only decides the value stored in the click span.
            int tag = textShadowNode.getReactTag();
            ops.add(new SetSpanOperation(start, end, new RecceTagSpan(tag)));
            ops.add(
                    new SetSpanOperation(
                            start, end, new RecceClickTagSpan(tag, textShadowNode.mEnableClick)));
        }
    }

    /**
     * Builds the Spannable for a whole text node. text, if given, is case-transformed and placed
     * before the children, and the root's spans cover it because the walk starts at 0. The method
     * also resets and then sets mContainsImages and mInlineViews, and stores the tallest inline
     * height into mTextAttributes. supportsInlineViews requires a non-null optimizer.
     */
    public static Spannable spannedFromShadowNode(
            RecceBaseTextShadowNode textShadowNode,
            String text,
            boolean supportsInlineViews,
            RecceNativeViewHierarchyOptimizer nativeViewHierarchyOptimizer) {
        Object[] objects = {textShadowNode, text, new Byte(supportsInlineViews ? (byte) 1 : (byte) 0), nativeViewHierarchyOptimizer};
        if (PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "08d60cdffbe4993953f15739379b009c", 4611686018427387904L)) {
            return (Spannable) PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "08d60cdffbe4993953f15739379b009c");
        }
        Assertions.assertCondition(
                !supportsInlineViews || nativeViewHierarchyOptimizer != null,
                "nativeViewHierarchyOptimizer is required when inline views are supported");
        SpannableStringBuilder sb = new SpannableStringBuilder();
        List<SetSpanOperation> ops = new ArrayList<>();
        // The map exists only when inline views are allowed; without them any inline view child
        // throws during the walk, so the map is never used while null.
        Map<Integer, RecceShadowNode> inlineViews = supportsInlineViews ? new HashMap<>() : null;

        if (text != null) {
            sb.append(TextTransform.apply(text, textShadowNode.mTextAttributes.getTextTransform()));
        }
        buildSpannedFromShadowNode(textShadowNode, sb, ops, null, supportsInlineViews, inlineViews, 0);
        textShadowNode.mContainsImages = false;
        textShadowNode.mInlineViews = inlineViews;
        float heightOfTallestTextElement = Float.NaN;
        int curCount = 0;
        // Numbering starts after the RecceSpans already in the text. For example, three spans from
        // HTML make the first recorded operation use index 3 and the next 4.
        if (textShadowNode.needCheckSpansLen) {
            // Html text already carries its own spans, so span priorities start after them.
            RecceSpan[] spans = sb.getSpans(0, sb.length(), RecceSpan.class);
            curCount = spans != null ? spans.length : 0;
        }
        // Operations run in the order they were recorded, so their indices and priorities follow
        // the depth-first walk.
        for (SetSpanOperation op : ops) {
            if (op.what instanceof TextInlineImageSpan
                    || op.what instanceof TextInlineViewPlaceholderSpan) {
                final int height;
                if (op.what instanceof TextInlineImageSpan) {
                    height = ((TextInlineImageSpan) op.what).getHeight();
                    textShadowNode.mContainsImages = true;
                } else {
                    TextInlineViewPlaceholderSpan placeholderSpan = (TextInlineViewPlaceholderSpan) op.what;
                    height = placeholderSpan.getHeight();
                    final int reactTag = placeholderSpan.getRecceTag();
                    // The placeholder span leads back to its shadow node by tag. The node is made
                    // non-layout-only and parented to this text node for layout.
                    RecceShadowNode shadowView = inlineViews.get(reactTag);
                    nativeViewHierarchyOptimizer.handleForceViewToBeNonLayoutOnly(shadowView);
                    shadowView.setLayoutParent(textShadowNode);
                }
                // Keeps the largest height of inline images and views. With heights 20, 32 and 24
                // the result is 32, and it stays NaN when there are none.
                if (Float.isNaN(heightOfTallestTextElement) || height > heightOfTallestTextElement) {
                    heightOfTallestTextElement = height;
                }
            }
            op.execute(sb, curCount);
            curCount++;
        }
        textShadowNode.mTextAttributes.setHeightOfTallestInlineViewOrImage(heightOfTallestTextElement);
        return sb;
    }

    /**
     * Line limit, where UNSET means no limit; see setNumberOfLines.
     */
    public int mNumberOfLines;
    /**
     * Gravity constant from setTextAlign, NO_GRAVITY by default.
     */
    public int mTextAlign;
    public int mBackgroundColor;
    public int mColor;
    /**
     * These flags, not the color values, decide whether color and background spans are recorded,
     * so a stale color value is ignored once its flag is false.
     */
    public boolean mIsBackgroundColorSet;
    public boolean mIsColorSet;

    public int mTextBreakStrategy;
    public int mHyphenationFrequency;
    public boolean mIsLineThroughTextDecorationSet;
    public boolean mIsUnderlineTextDecorationSet;
    /**
     * Inherited style values such as font size, line height, letter spacing and text transform;
     * they are combined with the parent's values during the walk.
     */
    public TextAttributes mTextAttributes;
    public int mJustificationMode;
    public float mTextShadowOffsetDx;
    public float mTextShadowOffsetDy;
    public float mTextShadowRadius;
    public int mTextShadowColor;

    public boolean mIncludeFontPadding;
    public boolean mAdjustsFontSizeToFit;
    public float mMinimumFontScale;
    public boolean mEnableClick;
    /**
     * True when this node or a descendant holds HTML text; set during the walk in
     * buildSpannedFromShadowNode.
     */
    public boolean needCheckSpansLen;

    public int mFontStyle;
    public int mFontWeight;
    @Nullable
    public String mFontFamily;
    @Nullable
    public String mFontFeatureSettings;

    /**
     * Set by spannedFromShadowNode: true if any inline image span was applied.
     */
    public boolean mContainsImages;
    @Nullable
    public Map<Integer, RecceShadowNode> mInlineViews;
    @Nullable
    public RecceTextViewManagerCallback mRecceTextViewManagerCallback;

    /**
     * Delegates with no callback, so all defaults are set by the other constructor.
     */
    public RecceBaseTextShadowNode() {
        this(null);

    }

    public RecceBaseTextShadowNode(@Nullable RecceTextViewManagerCallback recceTextViewManagerCallback) {
        Object[] objects = {recceTextViewManagerCallback};
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "1eb119cfccbb73b281806b32f2431b1b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "1eb119cfccbb73b281806b32f2431b1b");
            return;
        }
        mIsColorSet = false;
        mIsBackgroundColorSet = false;
        mNumberOfLines = UNSET;
        mTextAlign = Gravity.NO_GRAVITY;
        // Below Android M zero is stored; from M on, the high-quality strategy is used.
        mTextBreakStrategy =
                (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) ? 0 : Layout.BREAK_STRATEGY_HIGH_QUALITY;
        mHyphenationFrequency = Layout.HYPHENATION_FREQUENCY_NONE;
        mJustificationMode = Layout.JUSTIFICATION_MODE_NONE;
        mTextShadowOffsetDx = 0;
        mTextShadowOffsetDy = 0;
        mTextShadowRadius = 0;
        mTextShadowColor = DEFAULT_TEXT_SHADOW_COLOR;
        mIsUnderlineTextDecorationSet = false;
        mIsLineThroughTextDecorationSet = false;
        mIncludeFontPadding = true;
        mAdjustsFontSizeToFit = false;
        mMinimumFontScale = 0;
        mEnableClick = false;
        needCheckSpansLen = false;
        mFontStyle = UNSET;
        mFontWeight = UNSET;
        mFontFamily = null;
        mFontFeatureSettings = null;
        mContainsImages = false;
        mTextAttributes = new TextAttributes();
        mRecceTextViewManagerCallback = recceTextViewManagerCallback;
    }

    /**
     * Negative values are ignored and leave the old limit. Zero means no limit and is stored as
     * UNSET, while 3 is stored as 3.
     */
    public void setNumberOfLines(int numberOfLines) {
        if (numberOfLines < 0) {
            return;
        }

        mNumberOfLines = numberOfLines == 0 ? UNSET : numberOfLines;
        markUpdated();
    }


    /**
     * line height is kept in TextAttributes and applied through spans
     */
    public void setLineHeight(float lineHeight) {
        Object[] objects = {lineHeight};
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "e7dc13216c874eccfbefe2f46fed4cb2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "e7dc13216c874eccfbefe2f46fed4cb2");
            return;
        }
        mTextAttributes.setLineHeight(lineHeight);
        markUpdated();
    }

    public void setLetterSpacing(float letterSpacing) {
        mTextAttributes.setLetterSpacing(letterSpacing);
        markUpdated();
    }

    /**
     * Maps numeric codes to gravity: 1 left, 2 right, 3 center, 5 start, 6 end, and any other
     * value no gravity. Code 4 justifies by words on Android O and later and aligns to start.
     * Below O the justification mode is left as it was.
     */
    public void setTextAlign(@Nullable int textAlign) {
        Object[] objects = {textAlign};
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "ccaf3f0392ea4a67330c5e0a3694ad2e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "ccaf3f0392ea4a67330c5e0a3694ad2e");
            return;
        }
        if (4 == textAlign) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mJustificationMode = Layout.JUSTIFICATION_MODE_INTER_WORD;
            }
            mTextAlign = Gravity.START;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mJustificationMode = Layout.JUSTIFICATION_MODE_NONE;
            }
            if (1 == textAlign) {
                mTextAlign = Gravity.LEFT;
            } else if (2 == textAlign) {
                mTextAlign = Gravity.RIGHT;
            } else if (5 == textAlign) {
                mTextAlign = Gravity.START;
            } else if (6 == textAlign) {
                mTextAlign = Gravity.END;
            } else if (3 == textAlign) {
                mTextAlign = Gravity.CENTER_HORIZONTAL;
            } else {
                mTextAlign = Gravity.NO_GRAVITY;
            }
        }

        markUpdated();
    }

    /**
     * A null color only clears the flag; the previous mColor stays, but no color span is recorded
     * while the flag is false.
     */
    public void setColor(@Nullable Integer color) {
        Object[] objects = {color};
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "89c1596c5ddef9287eb5ceb2fba98c3b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "89c1596c5ddef9287eb5ceb2fba98c3b");
            return;
        }
        mIsColorSet = color != null;
        if (mIsColorSet) {
            mColor = color;
        }
        markUpdated();
    }

    public void setFontFamily(@Nullable String fontFamily) {
        Object[] objects = {fontFamily};
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "0f3b1f82398d92b146f89a1977976653", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "0f3b1f82398d92b146f89a1977976653");
            return;
        }
        mFontFamily = fontFamily;
        markUpdated();
    }

    /**
     * The string is parsed to an int and the node is marked updated only when the parsed value
     * changes, so repeating the same weight does nothing.
     */
    public void setFontWeight(@Nullable String fontWeightString) {
        int fontWeight = RecceTypefaceUtils.parseFontWeight(fontWeightString);
        if (fontWeight != mFontWeight) {
            mFontWeight = fontWeight;
            markUpdated();
        }
    }

    /**
     * Same rule as font weight: parse the string, then store and mark updated only on a change.
     */
    public void setFontStyle(@Nullable String fontStyleString) {
        Object[] objects = {fontStyleString};
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "12af19ea623878c47f746973db5b4a68", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "12af19ea623878c47f746973db5b4a68");
            return;
        }
        int fontStyle = RecceTypefaceUtils.parseFontStyle(fontStyleString);
        if (fontStyle != mFontStyle) {
            mFontStyle = fontStyle;
            markUpdated();
        }
    }

    /**
     * Stored only on change; a radius of zero and zero offsets mean no shadow span.
     */
    public void setTextShadowRadius(float textShadowRadius) {
        Object[] objects = {textShadowRadius};
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "37ea1f32ef3ec3609df699ae1591c8b7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "37ea1f32ef3ec3609df699ae1591c8b7");
            return;
        }
        if (textShadowRadius != mTextShadowRadius) {
            mTextShadowRadius = textShadowRadius;
            markUpdated();
        }
    }

    /**
     * Stored only on change; a color with zero alpha turns off the shadow span even when an offset
     * or radius is set.
     */
    public void setTextShadowColor(int textShadowColor) {
        Object[] objects = {textShadowColor};
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "b97d2fa554070a717339a1fa7e5a9bc5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "b97d2fa554070a717339a1fa7e5a9bc5");
            return;
        }
        if (textShadowColor != mTextShadowColor) {
            mTextShadowColor = textShadowColor;
            markUpdated();
        }
    }

    /**
     * Null resets to UNSET; any string other than the four names throws and leaves the current
     * transform and update state unchanged.
     */
    public void setTextTransform(@Nullable String textTransform) {
        Object[] objects = {textTransform};
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "8e17a4e3240f0d5c1cdd7423eee96a41", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "8e17a4e3240f0d5c1cdd7423eee96a41");
            return;
        }
        if (textTransform == null) {
            mTextAttributes.setTextTransform(TextTransform.UNSET);
        } else if ("none".equals(textTransform)) {
            mTextAttributes.setTextTransform(TextTransform.NONE);
        } else if ("uppercase".equals(textTransform)) {
            mTextAttributes.setTextTransform(TextTransform.UPPERCASE);
        } else if ("lowercase".equals(textTransform)) {
            mTextAttributes.setTextTransform(TextTransform.LOWERCASE);
        } else if ("capitalize".equals(textTransform)) {
            mTextAttributes.setTextTransform(TextTransform.CAPITALIZE);
        } else {
            throw new JSApplicationIllegalArgumentException("Invalid textTransform: " + textTransform);
        }
        markUpdated();
    }

    @Override
    public void visitColor(View view, int color) {
        Object[] objects = {view, color};
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "e72483e611fc6c721f8caa4c8d2ac932", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "e72483e611fc6c721f8caa4c8d2ac932");
            return;
        }
        // Boxing the int means the color always counts as set; only setColor with null clears it.
        this.setColor(Integer.valueOf(color));
    }

    @Override
    public void visitFontSize(View view, float fontSize) {
        Object[] objects = {view, fontSize};
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "6853840479a10632a4258c3719c10a5c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "6853840479a10632a4258c3719c10a5c");
            return;
        }
        mTextAttributes.setFontSize(fontSize);
        markUpdated();
    }

    @Override
    public void visitFontStyle(View view, int fontStyle) {
        Object[] objects = {view, fontStyle};
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "cca4ad450ba883db2110d13a10c2d398", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "cca4ad450ba883db2110d13a10c2d398");
            return;
        }
        // The numeric style is turned into its case name and then parsed back by setFontStyle, so
        // both paths share one parsing rule.
        this.setFontStyle(FontStyle.caseName(fontStyle));
    }

    @Override
    public void visitFontWeight(View view, int fontWeight) {
        Object[] objects = {view, fontWeight};
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "34462e27e2f44b5376e40903ce8de5d6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "34462e27e2f44b5376e40903ce8de5d6");
            return;
        }
        // Same round trip as font style: numeric code to name, then parsed in setFontWeight.
        this.setFontWeight(FontWeight.caseName(fontWeight));
    }

    @Override
    public void visitFontFamily(View view, String fontFamily) {
        Object[] objects = {view, fontFamily};
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "e5f0b1dbf38b8575fd2e865f6664195d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "e5f0b1dbf38b8575fd2e865f6664195d");
            return;
        }
        this.setFontFamily(fontFamily);
    }

    @Override
    public void visitNumberOfLines(View view, int numberOfLines) {
        Object[] objects = {view, numberOfLines};
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "c6b729130458864cfca2f538e2393eb9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "c6b729130458864cfca2f538e2393eb9");
            return;
        }
        this.setNumberOfLines(numberOfLines);
    }

    @Override
    public void visitLetterSpacing(View view, float value) {
        Object[] objects = {view, value};
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "9ce67b9c700c2ac9cd7b61b3d2a45370", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "9ce67b9c700c2ac9cd7b61b3d2a45370");
            return;
        }
        this.setLetterSpacing(value);
    }

    @Override
    public void visitLineHeight(View view, float value) {
        Object[] objects = {view, value};
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "209d63a7e4edea47add9e2c6d92ecd75", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "209d63a7e4edea47add9e2c6d92ecd75");
            return;
        }
        this.setLineHeight(value);
    }

    @Override
    public void visitTextAlign(View view, int value) {
        Object[] objects = {view, value};
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "9943a51b0c0401e6ebd815efe3e771b9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "9943a51b0c0401e6ebd815efe3e771b9");
            return;
        }
        this.setTextAlign(value);
    }

    @Override
    public void visitIncludeFontPadding(View view, boolean value) {
        // Only the field is stored; markUpdated is not called here.
        this.mIncludeFontPadding = value;
    }

    @Override
    public void visitTextShadowColor(View view, int value) {
        Object[] objects = {view, value};
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "2bf3c500a88ee10ff43300dcbf9faa84", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "2bf3c500a88ee10ff43300dcbf9faa84");
            return;
        }
        this.setTextShadowColor(value);
    }

    @Override
    public void visitTextShadowRadius(View view, float value) {
        Object[] objects = {view, value};
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "93596c8471a2b4dba7251a3147d9f904", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "93596c8471a2b4dba7251a3147d9f904");
            return;
        }
        // The radius arrives in dp and is stored in pixels, so the shadow span works in pixel
        // units.
        this.setTextShadowRadius(DensityUtils2.dpToPx(value));
    }

    @Override
    public void visitTextTransform(View view, int value) {
        Object[] objects = {view, value};
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "e437c19b74f3944ada4c78c079ff2210", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "e437c19b74f3944ada4c78c079ff2210");
            return;
        }
        // The numeric code is mapped to a name by the generated TextTransform enum, then checked
        // by setTextTransform, which throws for an unknown name.
        this.setTextTransform(com.meituan.android.recce.props.gens.TextTransform.caseName(value));
    }

    @Override
    public void visitOnClick(View view) {
        Object[] objects = {view};
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "41548141428b5485e991a98e79919cb7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "41548141428b5485e991a98e79919cb7");
            return;
        }
        // Nothing in this class sets the flag back to false, so a node stays clickable once this
        // has been called.
        mEnableClick = true;
        markUpdated();
    }

    @Override
    public void visitTextDecorationLine(View view, int value) {
        Object[] objects = {view, value};
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "51f36c3194a6c8d26ece3ae398121568", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "51f36c3194a6c8d26ece3ae398121568");
            return;
        }
        // Both flags are cleared first so the previous decoration does not carry over. An invalid
        // value then throws and leaves both cleared.
        mIsUnderlineTextDecorationSet = false;
        mIsLineThroughTextDecorationSet = false;
        // Codes: 0 is line-through, 1 is underline, 2 is both.
        if (0 == value) {
            mIsLineThroughTextDecorationSet = true;
        } else if (1 == value) {
            mIsUnderlineTextDecorationSet = true;
        }else if (2 == value) {
            mIsLineThroughTextDecorationSet = true;
            mIsUnderlineTextDecorationSet = true;
        } else {
            throw new JSApplicationIllegalArgumentException("Invalid textDecorationLine: " + value);
        }
        markUpdated();
    }
}
