/*
 * Builds styled text for a tree of text nodes and measures it with an Android StaticLayout.
 * measure calls toSpannable, which calls buildSpans recursively over the node's children: labeled
 * nodes add their text, nested text nodes recurse, and inline span nodes add a one-character
 * placeholder. buildSpans only collects span operations; toSpannable applies them to the builder
 * afterwards and records the tallest inline image or view height on the root's attributes. measure
 * then lays the result out, and the text, layout and line limit it produces are kept in fields for
 * later use.
 */
package com.meituan.msc.blink;

import android.graphics.Color;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.Dynamic;
import com.meituan.android.recce.exception.JSApplicationIllegalArgumentException;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.jse.bridge.ReadableType;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.uimanager.ShadowNode;
import com.meituan.msc.views.text.CustomLetterSpacingSpan;
import com.meituan.msc.views.text.CustomLineHeightSpan;
import com.meituan.msc.views.text.CustomStyleSpan;
import com.meituan.msc.views.text.ReactAbsoluteSizeSpan;
import com.meituan.msc.views.text.ReactBackgroundColorSpan;
import com.meituan.msc.views.text.ReactForegroundColorSpan;
import com.meituan.msc.views.text.ReactStrikethroughSpan;
import com.meituan.msc.views.text.ReactTagSpan;
import com.meituan.msc.views.text.ReactUnderlineSpan;
import com.meituan.msc.views.text.ShadowStyleSpan;
import com.meituan.msc.views.text.TextAttributes;
import com.meituan.msc.views.text.TextInlineImageSpan;
import com.meituan.msc.views.text.TextInlineViewPlaceholderSpan;
import com.meituan.msc.views.text.TextTransform;
import com.meituan.msc.views.text.TypefaceUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A text node whose style fields feed the spans built in buildSpans; each nested text node's own
 * fields are read for its own range of the text.
 */
public class ReactTextShadowNode2 extends TreeNode {
    public static final String HEIGHT_KEY = "height";
    public static final String PLACEHOLDER_TEXT = "0";
    public static final String TEXT_SHADOW_COLOR_KEY = "textShadowColor";
    public static final String TEXT_SHADOW_OFFSET_KEY = "textShadowOffset";
    public static final String TEXT_SHADOW_RADIUS_KEY = "textShadowRadius";
    public static final String TEXT_TRANSFORM_KEY = "textTransform";
    public static final int UNSET = -1;
    public static final String WIDTH_KEY = "width";
    public static ChangeQuickRedirect changeQuickRedirect;
    public int backgroundColor;
    public int breakStrategy;
    public boolean hasBackgroundColor;
    public boolean hasCustomLineHeight;
    public Map<Integer, ShadowNode> inlineViewNodes;
    /**
     * Null means text is clipped with no ellipsis; see setTextOverflow.
     */
    public TextUtils.TruncateAt ellipsizeMode = TextUtils.TruncateAt.END;
    /**
     * Opaque black in ARGB (0xFF000000), used for the foreground span every node gets.
     */
    public int foregroundColor = -16777216;
    public int lineHeight = UNSET;
    /**
     * Written by measure with the line limit it used, Integer.MAX_VALUE when numberOfLines is not
     * positive.
     */
    public int maxLines = Integer.MAX_VALUE;
    /**
     * Holds a Gravity value: 0 for auto, 3 left, 5 right, 1 center, as set in setTextAlign.
     */
    public int textAlign = 0;
    public int hyphenationMode = 0;
    public int justificationMode = 0;
    public float textShadowOffsetDx = 0.0f;
    public float textShadowOffsetDy = 0.0f;
    public float textShadowRadius = 0.0f;
    /**
     * A shadow span is only built when this color has non-zero alpha and an offset or radius is
     * non-zero.
     */
    public int textShadowColor = DEFAULT_TEXT_SHADOW_COLOR;
    public boolean isUnderlineText = false;
    public boolean isStrikethroughText = false;
    public boolean isSelectable = true;
    public boolean isInline = false;
    public ReactContext reactContext;
    /**
     * 0x55000000 in ARGB: black with alpha 85 of 255.
     */
    public static final int DEFAULT_TEXT_SHADOW_COLOR = 1426063360;
    public float letterSpacing = 0.0f;
    public int fontStyle = 0;
    public int fontWeight = 0;

    @Nullable
    public String fontFamily = null;

    @Nullable
    public String fontFeatureSettings = "";
    public TextAttributes textAttributes;
    public boolean hasFontFamilyChanged = false;
    public boolean isFontDirty = false;
    public boolean isLayoutDirty = false;
    public boolean isTextDirty = false;
    /**
     * Lines the text may take; -1 for no limit.
     */
    public int numberOfLines = UNSET;
    /**
     * Text props sent with the view update of this node.
     */
    public HashMap<String, Object> textProps;
    /**
     * The text and its layout from the last measure.
     */
    public Spannable spannedText;
    public Layout textLayout;
    /**
     * Inline elements (images, views) placed in this text.
     */
    public List<TextSpanLayout> inlineChildren;

    static {
        Paladin.record(-2365470256671815451L);
    }

    public ReactTextShadowNode2(ReactContext reactContext, int i, String str) {
        super(i, str);
        // 0 and 1 are the StaticLayout simple and high-quality break strategies; the builder that
        // uses this exists only from M on.
        this.breakStrategy = Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? 0 : 1;
        this.reactContext = reactContext;
    }

    /**
     * Creates the children list on first use; unlike addSpanChild, the same child can be added
     * more than once.
     */
    public void addTextChild(TreeNode child) {
        if (children == null) {
            children = new ArrayList<>();
        }
        children.add(child);
    }

    /**
     * A span already in the list, by equals, is not added again.
     */
    public void addSpanChild(TextSpanLayout span) {
        if (inlineChildren == null) {
            inlineChildren = new ArrayList<>();
        }
        if (!inlineChildren.contains(span)) {
            inlineChildren.add(span);
        }
    }

    /**
     * Drops the raw text and inline children, so the next measure links them again.
     */
    public void clearRawTextInline() {
        if (children != null) {
            children.clear();
        }
        if (inlineChildren != null) {
            inlineChildren.clear();
        }
    }

    /**
     * Lays the text out within widthPx (no limit when 0 or less) and returns its size in px,
     * {width, height}; heightPx, when positive, caps the height.
     */
    public int[] measure(int widthPx, int heightPx) {
        // The text is rebuilt from the children on every call; passing null means no leading text
        // is added.
        spannedText = toSpannable(this, null, true);
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        // This size applies where no span overrides it; buildSpans adds a size span over the
        // root's range whenever the root has no parent attributes.
        paint.setTextSize(textAttributes.getEffectiveFontSize());
        // Widest line of the text without wrapping; for example desired 180 and widthPx 120 gives
        // a layout width of 120, while widthPx 0 keeps 180.
        int desired = (int) Math.ceil(Layout.getDesiredWidth(spannedText, paint));
        int layoutWidth = widthPx > 0 ? Math.min(desired, widthPx) : desired;
        Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
        // Only the horizontal gravity bits are compared, so left (3), auto (0) and justify (stored
        // as 3) all give ALIGN_NORMAL.
        if ((textAlign & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL) {
            alignment = Layout.Alignment.ALIGN_CENTER;
        } else if ((textAlign & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
            alignment = Layout.Alignment.ALIGN_OPPOSITE;
        }
        int lines = numberOfLines > 0 ? numberOfLines : Integer.MAX_VALUE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This path applies the line limit, ellipsis mode, break strategy and, from O on,
            // justification.
            StaticLayout.Builder builder = StaticLayout.Builder.obtain(spannedText, 0, spannedText.length(), paint, Math.max(layoutWidth, 0))
                    .setAlignment(alignment)
                    .setMaxLines(lines)
                    .setEllipsize(ellipsizeMode)
                    .setBreakStrategy(breakStrategy);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setJustificationMode(justificationMode);
            }
            textLayout = builder.build();
        } else {
            // This constructor takes no line limit, break strategy or justification, so on these
            // versions the text is limited only by width; spacing is 1.0 times plus 0 and
            // ellipsizing uses the same width.
            textLayout = new StaticLayout(spannedText, 0, spannedText.length(), paint, Math.max(layoutWidth, 0), alignment, 1.0f, 0.0f, true, ellipsizeMode, Math.max(layoutWidth, 0));
        }
        // The reported width is the widest laid-out line, which can be narrower than the layout
        // width; lines of 96.2 and 110.5 px give 111.
        int width = 0;
        for (int i = 0; i < textLayout.getLineCount(); i++) {
            width = Math.max(width, (int) Math.ceil(textLayout.getLineWidth(i)));
        }
        int height = textLayout.getHeight();
        // A positive heightPx cuts the reported height but not the layout itself.
        if (heightPx > 0) {
            height = Math.min(height, heightPx);
        }
        maxLines = lines;
        // Width is capped again by widthPx so the result never exceeds the space given.
        return new int[]{widthPx > 0 ? Math.min(width, widthPx) : width, height};
    }

    private int getTextAlign() {
        return this.textAlign;
    }

    private int getMaxLines() {
        return this.maxLines;
    }

    private float getFontSize() {
        return this.textAttributes.fontSize;
    }

    private void setTextOverflow(@Nullable String str) {
        // Null counts as ellipsis; any value other than ellipsis or clip throws.
        if (str == null || str.equals("ellipsis")) {
            this.ellipsizeMode = TextUtils.TruncateAt.END;
        } else if (str.equals("clip")) {
            this.ellipsizeMode = null;
        } else {
            throw new JSApplicationIllegalArgumentException("Invalid textOverflow: " + str);
        }
    }

    private void setTextAlign(@Nullable String str) {
        // Justify is stored as left gravity plus inter-word justification mode 1, which measure
        // only passes on from O on.
        if ("justify".equals(str)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                this.justificationMode = 1;
            }
            this.textAlign = 3;
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Every other value turns justification off before setting the alignment.
            this.justificationMode = 0;
        }
        if (str == null || "auto".equals(str)) {
            this.textAlign = 0;
            return;
        }
        if ("left".equals(str)) {
            this.textAlign = 3;
            return;
        }
        if ("right".equals(str)) {
            this.textAlign = 5;
        } else if ("center".equals(str)) {
            this.textAlign = 1;
        } else {
            // An unknown value is logged and the previous alignment is kept.
            ReporterLogger.d("Invalid textAlign: " + str);
        }
    }

    private void setFontWeight(@Nullable Dynamic dynamic) {
        int weight;
        if (dynamic == null) {
            return;
        }
        ReadableType type = dynamic.getType();
        // Strings and numbers are both parsed; a value of any other type is ignored.
        if (type == ReadableType.String) {
            weight = TypefaceUtils.parseFontWeight(dynamic.asString());
        } else if (type != ReadableType.Number) {
            return;
        } else {
            weight = TypefaceUtils.parseFontWeight(dynamic.asInt());
        }
        // The font is marked dirty only when the parsed weight differs from the stored one.
        if (weight != this.fontWeight) {
            this.fontWeight = weight;
            this.isFontDirty = true;
        }
    }

    public final Spannable toSpannable(ReactTextShadowNode2 reactTextShadowNode2, String str, boolean z) {
        Object[] objArr = {reactTextShadowNode2, str, Byte.valueOf(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = ReactTextShadowNode2.changeQuickRedirect;
        // An installed patch replaces the whole method and returns its own Spannable.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a493d193050c8c10bc6d7a5dbdf2dc18", 4611686018427387904L)) {
            return (Spannable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a493d193050c8c10bc6d7a5dbdf2dc18");
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        ArrayList arrayList = new ArrayList();
        // Leading text, when given, uses the root's text transform and starts at index 0, before
        // all child text.
        if (str != null) {
            spannableStringBuilder.append((CharSequence) TextTransform.apply(str, reactTextShadowNode2.textAttributes.textTransform));
        }
        // The root call starts at 0 with no parent attributes, so the root always gets its full
        // set of spans.
        buildSpans(this.reactContext, reactTextShadowNode2, spannableStringBuilder, arrayList, null, z, 0);
        Iterator it = arrayList.iterator();
        // Stays NaN when the text has no inline image or inline view placeholder.
        float f = Float.NaN;
        int i = 0;
        while (it.hasNext()) {
            TextShadowNode.SetSpanOperation operation = (TextShadowNode.SetSpanOperation) it.next();
            if (operation.what instanceof TextInlineImageSpan) {
                int height = ((TextInlineImageSpan) operation.what).getHeight();
                if (Float.isNaN(f) || height > f) {
                    f = height;
                }
            } else if (operation.what instanceof TextInlineViewPlaceholderSpan) {
                int i2 = ((TextInlineViewPlaceholderSpan) operation.what).height;
                if (Float.isNaN(f) || i2 > f) {
                    f = i2;
                }
            }
            // Spans at index 0 are inclusive-inclusive, others exclusive-inclusive; the span index goes into the priority bits
            spannableStringBuilder.setSpan(operation.what, operation.start, operation.end, ((operation.start == 0 ? 18 : 34) & (-16711681)) | (16711680 & (i << 16)));
            i++;
        }
        // Written to the node passed in, not to this, when the two differ.
        reactTextShadowNode2.textAttributes.heightOfTallestInlineViewOrImage = f;
        return spannableStringBuilder;
    }

    private static void buildSpans(ReactContext reactContext, ReactTextShadowNode2 reactTextShadowNode2, SpannableStringBuilder spannableStringBuilder, List<TextShadowNode.SetSpanOperation> list, TextAttributes parentAttributes, boolean z, int i) {
        TextAttributes effectiveAttributes;
        TreeNode treeNode;
        Object[] objArr = {reactContext, reactTextShadowNode2, spannableStringBuilder, list, parentAttributes, Byte.valueOf(z ? (byte) 1 : (byte) 0), Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = ReactTextShadowNode2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "1e0bea6a78deb2ea4e14b770f1673ec4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "1e0bea6a78deb2ea4e14b770f1673ec4");
            return;
        }
        if (parentAttributes != null) {
            // Merges this node's attributes into the inherited ones; the root, with no parent,
            // uses its own as they are.
            effectiveAttributes = parentAttributes.applyChild(reactTextShadowNode2.textAttributes);
        } else {
            effectiveAttributes = reactTextShadowNode2.textAttributes;
        }
        int childCount = reactTextShadowNode2.children == null ? 0 : reactTextShadowNode2.children.size();
        for (int i2 = 0; i2 < childCount; i2++) {
            Object[] objArr2 = {Integer.valueOf(i2)};
            ChangeQuickRedirect changeQuickRedirect2 = TreeNode.changeQuickRedirect;
            // An installed patch can supply the child returned for each index.
            if (PatchProxy.isSupport(objArr2, reactTextShadowNode2, changeQuickRedirect2, false, "d69444190095b47739b28e1562d700cc", 4611686018427387904L)) {
                treeNode = (TreeNode) PatchProxy.accessDispatch(objArr2, reactTextShadowNode2, changeQuickRedirect2, false, "d69444190095b47739b28e1562d700cc");
            } else {
                treeNode = reactTextShadowNode2.children == null ? null : reactTextShadowNode2.children.get(i2);
            }
            if (treeNode instanceof LabeledTreeNode) {
                spannableStringBuilder.append((CharSequence) TextTransform.apply(((LabeledTreeNode) treeNode).label, effectiveAttributes.textTransform));
            } else if (treeNode instanceof ReactTextShadowNode2 && !(treeNode instanceof TextSpanLayout)) {
                buildSpans(reactContext, (ReactTextShadowNode2) treeNode, spannableStringBuilder, list, effectiveAttributes, z, spannableStringBuilder.length());
            } else if (treeNode instanceof TextSpanLayout) {
                TextSpanLayout textSpanLayout = (TextSpanLayout) treeNode;
                int i3 = textSpanLayout.tag;
                float f = textSpanLayout.offsetX;
                float f2 = textSpanLayout.height;
                // Each inline span node takes one placeholder character covered by a placeholder
                // span carrying its tag, offsetX and height cut to int; children of other types
                // add nothing.
                spannableStringBuilder.append((CharSequence) PLACEHOLDER_TEXT);
                list.add(new TextShadowNode.SetSpanOperation(spannableStringBuilder.length() - 1, spannableStringBuilder.length(), new TextInlineViewPlaceholderSpan(i3, (int) f, (int) f2, 0, 0, 0, 0)));
            }
        }
        // The range runs from where this node's text began to the current end, including any
        // nested text; a node that appended nothing still gets zero-length spans.
        int length = spannableStringBuilder.length();
        if (length >= i) {
            // Color, tag and, when set, background, underline and strikethrough spans are added on
            // every call, whatever the parent has.
            list.add(new TextShadowNode.SetSpanOperation(i, length, new ReactForegroundColorSpan(reactTextShadowNode2.foregroundColor)));
            if (reactTextShadowNode2.hasBackgroundColor) {
                list.add(new TextShadowNode.SetSpanOperation(i, length, new ReactBackgroundColorSpan(reactTextShadowNode2.backgroundColor)));
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                float effectiveLetterSpacing = effectiveAttributes.getEffectiveLetterSpacing();
                // Letter spacing, font size and line height spans are skipped when equal to the
                // parent's, since the parent's span already covers this range.
                if (!Float.isNaN(effectiveLetterSpacing) && (parentAttributes == null || parentAttributes.getEffectiveLetterSpacing() != effectiveLetterSpacing)) {
                    list.add(new TextShadowNode.SetSpanOperation(i, length, new CustomLetterSpacingSpan(effectiveLetterSpacing)));
                }
            }
            int effectiveFontSize = effectiveAttributes.getEffectiveFontSize();
            if (parentAttributes == null || parentAttributes.getEffectiveFontSize() != effectiveFontSize) {
                list.add(new TextShadowNode.SetSpanOperation(i, length, new ReactAbsoluteSizeSpan(effectiveFontSize)));
            }
            // With the field defaults (style 0, weight 0, settings empty string) this holds, so a
            // node only skips the style span when both are -1 and the settings are null.
            if (reactTextShadowNode2.fontStyle != UNSET || reactTextShadowNode2.fontWeight != UNSET || reactTextShadowNode2.fontFeatureSettings != null) {
                list.add(new TextShadowNode.SetSpanOperation(i, length, new CustomStyleSpan(reactTextShadowNode2.fontStyle, reactTextShadowNode2.fontWeight, reactTextShadowNode2.fontFamily, reactTextShadowNode2.fontFeatureSettings, reactContext.getAssets(), reactContext)));
            }
            if (reactTextShadowNode2.isUnderlineText) {
                list.add(new TextShadowNode.SetSpanOperation(i, length, new ReactUnderlineSpan()));
            }
            if (reactTextShadowNode2.isStrikethroughText) {
                list.add(new TextShadowNode.SetSpanOperation(i, length, new ReactStrikethroughSpan()));
            }
            // A shadow with zero offset and radius, or a fully transparent color, draws nothing,
            // so no span is made.
            if ((reactTextShadowNode2.textShadowOffsetDx != 0.0f || reactTextShadowNode2.textShadowOffsetDy != 0.0f || reactTextShadowNode2.textShadowRadius != 0.0f) && Color.alpha(reactTextShadowNode2.textShadowColor) != 0) {
                list.add(new TextShadowNode.SetSpanOperation(i, length, new ShadowStyleSpan(reactTextShadowNode2.textShadowOffsetDx, reactTextShadowNode2.textShadowOffsetDy, reactTextShadowNode2.textShadowRadius, reactTextShadowNode2.textShadowColor)));
            }
            float effectiveLineHeight = effectiveAttributes.getEffectiveLineHeight();
            if (!Float.isNaN(effectiveLineHeight) && (parentAttributes == null || parentAttributes.getEffectiveLineHeight() != effectiveLineHeight)) {
                // The span is given the font size too, along with the line height.
                list.add(new TextShadowNode.SetSpanOperation(i, length, new CustomLineHeightSpan(reactContext, effectiveLineHeight, effectiveFontSize)));
            }
            // Added last, so within this node's spans the tag span gets the highest index in
            // toSpannable.
            list.add(new TextShadowNode.SetSpanOperation(i, length, new ReactTagSpan(reactTextShadowNode2.tag)));
        }
    }
}
