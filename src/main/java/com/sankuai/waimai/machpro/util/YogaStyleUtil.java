/*
 * Maps CSS-like style keys and string values onto a Yoga layout node, and can undo them. A caller
 * may first test a key with isSupportedStyle; applyStyle then sends the key through a string
 * switch, either to a Yoga setter or to a helper. The helpers turn keywords into Yoga enums or
 * split margin and padding shorthands. Numeric strings go to CssValueParser, and a trailing
 * percent sign picks the percent setter. resetStyle takes the same 32 keys and writes a fixed
 * default or NaN for each. applyPercentStyle sets a node value as a share of its parent's declared
 * width or height, so it needs the node to be attached to a parent first.
 */
package com.sankuai.waimai.machpro.util;

import android.text.TextUtils;

import com.facebook.yoga.YogaAlign;
import com.facebook.yoga.YogaEdge;
import com.facebook.yoga.YogaFlexDirection;
import com.facebook.yoga.YogaJustify;
import com.facebook.yoga.YogaPositionType;
import com.facebook.yoga.YogaUnit;
import com.facebook.yoga.YogaWrap;
import com.facebook.yoga.YogaNode;
import com.meituan.android.paladin.Paladin;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Each key constant appears in three places: SUPPORTED_KEYS, a case in applyStyle and a case in
 * resetStyle. A new key needs all three, or it will be reported as supported but never applied, or
 * applied but never reset.
 */
public final class YogaStyleUtil {


    static {
        // Static initialisers run in textual order, so this call runs before the SUPPORTED_KEYS
        // block below fills the set.
        Paladin.record(-8982138336311769177L);
    }

    /**
     * These are the exact property names callers pass. Both the set lookup and the String switches
     * compare with equals, so "Width" or "MARGIN" matches nothing.
     */
    public static final String WIDTH = "width";
    public static final String HEIGHT = "height";
    public static final String MARGIN = "margin";
    public static final String MARGIN_TOP = "margin-top";
    public static final String MARGIN_BOTTOM = "margin-bottom";
    public static final String MARGIN_LEFT = "margin-left";
    public static final String MARGIN_RIGHT = "margin-right";
    public static final String PADDING = "padding";
    public static final String PADDING_TOP = "padding-top";
    public static final String PADDING_BOTTOM = "padding-bottom";
    public static final String PADDING_LEFT = "padding-left";
    public static final String PADDING_RIGHT = "padding-right";
    public static final String FLEX_DIRECTION = "flex-direction";
    public static final String JUSTIFY_CONTENT = "justify-content";
    public static final String ALIGN_ITEMS = "align-items";
    public static final String ALIGN_CONTENT = "align-content";
    public static final String ALIGN_SELF = "align-self";
    public static final String FLEX_GROW = "flex-grow";
    public static final String FLEX_SHRINK = "flex-shrink";
    public static final String FLEX = "flex";
    public static final String MAX_WIDTH = "max-width";
    public static final String MIN_WIDTH = "min-width";
    public static final String MAX_HEIGHT = "max-height";
    public static final String MIN_HEIGHT = "min-height";
    public static final String POSITION = "position";
    public static final String FLEX_WRAP = "flex-wrap";
    public static final String FLEX_BASIS = "flex-basis";
    public static final String ASPECT_RATIO = "aspect-ratio";
    public static final String TOP = "top";
    public static final String BOTTOM = "bottom";
    public static final String LEFT = "left";
    public static final String RIGHT = "right";

    /**
     * isSupportedStyle answers from this set, so any key in it is reported as supported. The
     * static block below adds all 32 key constants, the same keys that applyStyle and resetStyle
     * switch on.
     */
    public static Set<String> SUPPORTED_KEYS;

    static {
        // A HashSet gives constant-time contains. The add order below is not kept and has no
        // effect.
        SUPPORTED_KEYS = new HashSet<>();
        SUPPORTED_KEYS.add(WIDTH);
        SUPPORTED_KEYS.add(HEIGHT);
        SUPPORTED_KEYS.add(MARGIN);
        SUPPORTED_KEYS.add(MARGIN_TOP);
        SUPPORTED_KEYS.add(MARGIN_BOTTOM);
        SUPPORTED_KEYS.add(MARGIN_LEFT);
        SUPPORTED_KEYS.add(MARGIN_RIGHT);
        SUPPORTED_KEYS.add(PADDING);
        SUPPORTED_KEYS.add(PADDING_TOP);
        SUPPORTED_KEYS.add(PADDING_BOTTOM);
        SUPPORTED_KEYS.add(PADDING_LEFT);
        SUPPORTED_KEYS.add(PADDING_RIGHT);
        SUPPORTED_KEYS.add(FLEX_DIRECTION);
        SUPPORTED_KEYS.add(JUSTIFY_CONTENT);
        SUPPORTED_KEYS.add(ALIGN_ITEMS);
        SUPPORTED_KEYS.add(ALIGN_CONTENT);
        SUPPORTED_KEYS.add(FLEX_GROW);
        SUPPORTED_KEYS.add(FLEX_SHRINK);
        SUPPORTED_KEYS.add(MAX_WIDTH);
        SUPPORTED_KEYS.add(MIN_WIDTH);
        SUPPORTED_KEYS.add(MAX_HEIGHT);
        SUPPORTED_KEYS.add(MIN_HEIGHT);
        SUPPORTED_KEYS.add(POSITION);
        SUPPORTED_KEYS.add(FLEX_WRAP);
        SUPPORTED_KEYS.add(FLEX_BASIS);
        SUPPORTED_KEYS.add(ALIGN_SELF);
        SUPPORTED_KEYS.add(ASPECT_RATIO);
        SUPPORTED_KEYS.add(TOP);
        SUPPORTED_KEYS.add(BOTTOM);
        SUPPORTED_KEYS.add(LEFT);
        SUPPORTED_KEYS.add(RIGHT);
        SUPPORTED_KEYS.add(FLEX);
    }

    /**
     * A null or empty key returns false before the set is read. Otherwise this is an exact
     * membership test: "margin-top" gives true, "margin-Top" gives false.
     */
    public static boolean isSupportedStyle(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        return SUPPORTED_KEYS.contains(key);
    }

    /**
     * Returns without change on a null node, a null or empty key, or a null value. An empty value
     * string passes this guard and reaches the parsers. A key with no matching case falls out of
     * the switch and is ignored.
     */
    public static void applyStyle(YogaNode node, String key, String styleValue) {
        if (node == null || TextUtils.isEmpty(key) || styleValue == null) {
            return;
        }

        switch (key) {
            case WIDTH:
                // The trailing "%" alone picks the branch. "50%" goes to parsePercent and
                // setWidthPercent; "50", or a value with any other ending, goes to parseDimension
                // and setWidth.
                if (styleValue.endsWith("%")) {
                    node.setWidthPercent(CssValueParser.parsePercent(styleValue));
                } else {
                    node.setWidth(CssValueParser.parseDimension(styleValue));
                }
                break;
            case HEIGHT:
                if (styleValue.endsWith("%")) {
                    node.setHeightPercent(CssValueParser.parsePercent(styleValue));
                } else {
                    node.setHeight(CssValueParser.parseDimension(styleValue));
                }
                break;
            case MARGIN:
                // The shorthand ends in the same per-edge helper as margin-top and the others, so
                // percent detection works the same way for every edge.
                applyMarginShorthand(node, styleValue);
                break;
            case MARGIN_TOP:
                applyMarginEdge(node, YogaEdge.TOP, styleValue);
                break;
            case MARGIN_BOTTOM:
                applyMarginEdge(node, YogaEdge.BOTTOM, styleValue);
                break;
            case MARGIN_LEFT:
                applyMarginEdge(node, YogaEdge.LEFT, styleValue);
                break;
            case MARGIN_RIGHT:
                applyMarginEdge(node, YogaEdge.RIGHT, styleValue);
                break;
            case PADDING:
                applyPaddingShorthand(node, styleValue);
                break;
            case PADDING_TOP:
                applyPaddingEdge(node, YogaEdge.TOP, styleValue);
                break;
            case PADDING_BOTTOM:
                applyPaddingEdge(node, YogaEdge.BOTTOM, styleValue);
                break;
            case PADDING_LEFT:
                applyPaddingEdge(node, YogaEdge.LEFT, styleValue);
                break;
            case PADDING_RIGHT:
                applyPaddingEdge(node, YogaEdge.RIGHT, styleValue);
                break;
            case FLEX_DIRECTION:
                applyFlexDirection(node, styleValue);
                break;
            case JUSTIFY_CONTENT:
                applyJustifyContent(node, styleValue);
                break;
            case ALIGN_ITEMS:
                applyAlignItems(node, styleValue);
                break;
            case ALIGN_CONTENT:
                applyAlignContent(node, styleValue);
                break;
            case ALIGN_SELF:
                applyAlignSelf(node, styleValue);
                break;
            case FLEX_GROW:
                // flex-grow and flex-shrink parse a bare number and have no percent branch, unlike
                // the length keys.
                node.setFlexGrow(CssValueParser.parseNumber(styleValue));
                break;
            case FLEX_SHRINK:
                node.setFlexShrink(CssValueParser.parseNumber(styleValue));
                break;
            // A single number sets grow from the value, pins shrink to 1, then calls setFlexBasisAuto().
            // resetStyle repeats the same three steps with grow 0, so keep the two in step.
            case FLEX:
                node.setFlexGrow(CssValueParser.parseNumber(styleValue));
                node.setFlexShrink(1.0F);
                node.setFlexBasisAuto();
                break;
            case MAX_WIDTH:
                if (styleValue.endsWith("%")) {
                    // Same percent-or-dimension split as width; the min and max keys below repeat
                    // it with their own setters.
                    node.setMaxWidthPercent(CssValueParser.parsePercent(styleValue));
                } else {
                    node.setMaxWidth(CssValueParser.parseDimension(styleValue));
                }
                break;
            case MIN_WIDTH:
                if (styleValue.endsWith("%")) {
                    node.setMinWidthPercent(CssValueParser.parsePercent(styleValue));
                } else {
                    node.setMinWidth(CssValueParser.parseDimension(styleValue));
                }
                break;
            case MAX_HEIGHT:
                if (styleValue.endsWith("%")) {
                    node.setMaxHeightPercent(CssValueParser.parsePercent(styleValue));
                } else {
                    node.setMaxHeight(CssValueParser.parseDimension(styleValue));
                }
                break;
            case MIN_HEIGHT:
                if (styleValue.endsWith("%")) {
                    node.setMinHeightPercent(CssValueParser.parsePercent(styleValue));
                } else {
                    node.setMinHeight(CssValueParser.parseDimension(styleValue));
                }
                break;
            case POSITION:
                // Only the exact strings "absolute" and "relative" change the node. Any other
                // value leaves the current position type in place, whereas the keyword helpers
                // below fall back to a default.
                if ("absolute".equals(styleValue)) {
                    node.setPositionType(YogaPositionType.ABSOLUTE);
                } else if ("relative".equals(styleValue)) {
                    node.setPositionType(YogaPositionType.RELATIVE);
                }
                break;
            case FLEX_WRAP:
                applyFlexWrap(node, styleValue);
                break;
            case FLEX_BASIS:
                if (styleValue.endsWith("%")) {
                    // A percent or dimension basis set here replaces the auto basis that the flex
                    // case and the flex-basis reset write.
                    node.setFlexBasisPercent(CssValueParser.parsePercent(styleValue));
                } else {
                    node.setFlexBasis(CssValueParser.parseDimension(styleValue));
                }
                break;
            case ASPECT_RATIO:
                // The guard skips "auto" and any value that parses to zero or less, so the node
                // keeps whatever ratio it had. For example "1.5" sets 1.5, while "0" or "-2" sets
                // nothing.
                if (!StyleKeywords.AUTO.equals(styleValue) && CssValueParser.parseNumber(styleValue) > 0) {
                    node.setAspectRatio(CssValueParser.parseNumber(styleValue));
                }
                break;
            case TOP:
                // top, bottom, left and right are position offsets, not margins; each goes to
                // setPosition or setPositionPercent on its own edge.
                applyEdgeStyle(node, YogaEdge.TOP, styleValue);
                break;
            case BOTTOM:
                applyEdgeStyle(node, YogaEdge.BOTTOM, styleValue);
                break;
            case LEFT:
                applyEdgeStyle(node, YogaEdge.LEFT, styleValue);
                break;
            case RIGHT:
                applyEdgeStyle(node, YogaEdge.RIGHT, styleValue);
                break;
        }
    }

    /**
     * Writes one position edge. value must be non-null, which applyStyle's guard has already
     * checked.
     */
    private static void applyEdgeStyle(YogaNode node, YogaEdge edge, String value) {
        if (value.endsWith("%")) {
            node.setPositionPercent(edge, CssValueParser.parsePercent(value));
        } else {
            node.setPosition(edge, CssValueParser.parseDimension(value));
        }
    }

    private static void applyFlexWrap(YogaNode node, String flexWrapStyle) {
        // "nowrap" and every unrecognised value both give NO_WRAP, the same value resetStyle
        // writes for flex-wrap.
        switch (flexWrapStyle) {
            case StyleKeywords.WRAP:
                node.setWrap(YogaWrap.WRAP);
                break;
            case StyleKeywords.NOWRAP:
                node.setWrap(YogaWrap.NO_WRAP);
                break;
            case StyleKeywords.WRAP_REVERSE:
                node.setWrap(YogaWrap.WRAP_REVERSE);
                break;
            default:
                node.setWrap(YogaWrap.NO_WRAP);
        }
    }

    private static void applyFlexDirection(YogaNode node, String flexDirectionStyle) {
        // "row" has no case of its own. It reaches the default along with every unrecognised value
        // and gives ROW, which matches the flex-direction reset.
        switch (flexDirectionStyle) {
            case StyleKeywords.COLUMN:
                node.setFlexDirection(YogaFlexDirection.COLUMN);
                break;
            case StyleKeywords.COLUMN_REVERSE:
                node.setFlexDirection(YogaFlexDirection.COLUMN_REVERSE);
                break;
            case StyleKeywords.ROW_REVERSE:
                node.setFlexDirection(YogaFlexDirection.ROW_REVERSE);
                break;
            default:
                node.setFlexDirection(YogaFlexDirection.ROW);
        }
    }

    // Shorthand with one to four values, in the order top, right, bottom, left.
    private static void applyMarginShorthand(YogaNode node, String styleValue) {
        // The list size picks the branch. An empty list, or one with five or more entries, matches
        // no branch and leaves every margin unchanged.
        ArrayList<String> parseList = CssValueParser.splitValues(styleValue);
        if (parseList.size() == 1) {
            // A single value goes to YogaEdge.ALL in one call rather than four edge calls.
            applyMarginEdge(node, YogaEdge.ALL, parseList.get(0));
        } else if (parseList.size() == 2) {
            // Two values: the list ["10", "20"] gives top and bottom 10, and left and right 20.
            applyMarginEdge(node, YogaEdge.TOP, parseList.get(0));
            applyMarginEdge(node, YogaEdge.BOTTOM, parseList.get(0));
            applyMarginEdge(node, YogaEdge.LEFT, parseList.get(1));
            applyMarginEdge(node, YogaEdge.RIGHT, parseList.get(1));
        } else if (parseList.size() == 3) {
            // Three values: ["1", "2", "3"] gives top 1, left and right 2, and bottom 3.
            applyMarginEdge(node, YogaEdge.TOP, parseList.get(0));
            applyMarginEdge(node, YogaEdge.LEFT, parseList.get(1));
            applyMarginEdge(node, YogaEdge.RIGHT, parseList.get(1));
            applyMarginEdge(node, YogaEdge.BOTTOM, parseList.get(2));
        } else if (parseList.size() == 4) {
            applyMarginEdge(node, YogaEdge.TOP, parseList.get(0));
            applyMarginEdge(node, YogaEdge.RIGHT, parseList.get(1));
            applyMarginEdge(node, YogaEdge.BOTTOM, parseList.get(2));
            applyMarginEdge(node, YogaEdge.LEFT, parseList.get(3));
        }
    }

    /**
     * Each value is checked for "%" on its own. So the shorthand list ["10%", "4"] sets top and
     * bottom through setMarginPercent and left and right through setMargin.
     */
    private static void applyMarginEdge(YogaNode node, YogaEdge edge, String value) {
        if (value.endsWith("%")) {
            node.setMarginPercent(edge, CssValueParser.parsePercent(value));
        } else {
            node.setMargin(edge, CssValueParser.parseDimension(value));
        }
    }

    /**
     * Mirrors applyMarginShorthand with padding setters: the same one-to-four value order, and any
     * other count changes nothing.
     */
    private static void applyPaddingShorthand(YogaNode node, String styleValue) {
        ArrayList<String> parseList = CssValueParser.splitValues(styleValue);
        if (parseList.size() == 1) {
            applyPaddingEdge(node, YogaEdge.ALL, parseList.get(0));
        } else if (parseList.size() == 2) {
            applyPaddingEdge(node, YogaEdge.TOP, parseList.get(0));
            applyPaddingEdge(node, YogaEdge.BOTTOM, parseList.get(0));
            applyPaddingEdge(node, YogaEdge.LEFT, parseList.get(1));
            applyPaddingEdge(node, YogaEdge.RIGHT, parseList.get(1));
        } else if (parseList.size() == 3) {
            applyPaddingEdge(node, YogaEdge.TOP, parseList.get(0));
            applyPaddingEdge(node, YogaEdge.LEFT, parseList.get(1));
            applyPaddingEdge(node, YogaEdge.RIGHT, parseList.get(1));
            applyPaddingEdge(node, YogaEdge.BOTTOM, parseList.get(2));
        } else if (parseList.size() == 4) {
            applyPaddingEdge(node, YogaEdge.TOP, parseList.get(0));
            applyPaddingEdge(node, YogaEdge.RIGHT, parseList.get(1));
            applyPaddingEdge(node, YogaEdge.BOTTOM, parseList.get(2));
            applyPaddingEdge(node, YogaEdge.LEFT, parseList.get(3));
        }
    }

    /**
     * Same per-value percent check as applyMarginEdge, so shorthand and single-edge padding keys
     * resolve values the same way.
     */
    private static void applyPaddingEdge(YogaNode node, YogaEdge edge, String value) {
        if (value.endsWith("%")) {
            node.setPaddingPercent(edge, CssValueParser.parsePercent(value));
        } else {
            node.setPadding(edge, CssValueParser.parseDimension(value));
        }
    }

    private static void applyJustifyContent(YogaNode node, String justifyContentStyle) {
        // Six keywords map one to one. Anything else, such as "stretch" or "baseline", gives
        // FLEX_START, which matches the justify-content reset.
        switch (justifyContentStyle) {
            case StyleKeywords.FLEX_START:
                node.setJustifyContent(YogaJustify.FLEX_START);
                break;
            case StyleKeywords.FLEX_END:
                node.setJustifyContent(YogaJustify.FLEX_END);
                break;
            case StyleKeywords.CENTER:
                node.setJustifyContent(YogaJustify.CENTER);
                break;
            case StyleKeywords.SPACE_BETWEEN:
                node.setJustifyContent(YogaJustify.SPACE_BETWEEN);
                break;
            case StyleKeywords.SPACE_AROUND:
                node.setJustifyContent(YogaJustify.SPACE_AROUND);
                break;
            case StyleKeywords.SPACE_EVENLY:
                node.setJustifyContent(YogaJustify.SPACE_EVENLY);
                break;
            default:
                node.setJustifyContent(YogaJustify.FLEX_START);
        }
    }

    private static void applyAlignItems(YogaNode node, String alignItemsStyle) {
        // Eight keywords are mapped. "space-evenly" and any other value fall to STRETCH, which is
        // also what resetStyle writes for align-items.
        switch (alignItemsStyle) {
            case StyleKeywords.FLEX_START:
                node.setAlignItems(YogaAlign.FLEX_START);
                break;
            case StyleKeywords.FLEX_END:
                node.setAlignItems(YogaAlign.FLEX_END);
                break;
            case StyleKeywords.CENTER:
                node.setAlignItems(YogaAlign.CENTER);
                break;
            case StyleKeywords.SPACE_BETWEEN:
                node.setAlignItems(YogaAlign.SPACE_BETWEEN);
                break;
            case StyleKeywords.AUTO:
                node.setAlignItems(YogaAlign.AUTO);
                break;
            case StyleKeywords.STRETCH:
                node.setAlignItems(YogaAlign.STRETCH);
                break;
            case StyleKeywords.SPACE_AROUND:
                node.setAlignItems(YogaAlign.SPACE_AROUND);
                break;
            case StyleKeywords.BASELINE:
                node.setAlignItems(YogaAlign.BASELINE);
                break;
            default:
                node.setAlignItems(YogaAlign.STRETCH);
        }
    }

    private static void applyAlignContent(YogaNode node, String alignContentStyle) {
        switch (alignContentStyle) {
            case StyleKeywords.FLEX_START:
                node.setAlignContent(YogaAlign.FLEX_START);
                break;
            case StyleKeywords.FLEX_END:
                node.setAlignContent(YogaAlign.FLEX_END);
                break;
            case StyleKeywords.CENTER:
                node.setAlignContent(YogaAlign.CENTER);
                break;
            case StyleKeywords.SPACE_BETWEEN:
                node.setAlignContent(YogaAlign.SPACE_BETWEEN);
                break;
            case StyleKeywords.AUTO:
                node.setAlignContent(YogaAlign.AUTO);
                break;
            case StyleKeywords.STRETCH:
                node.setAlignContent(YogaAlign.STRETCH);
                break;
            case StyleKeywords.SPACE_AROUND:
                node.setAlignContent(YogaAlign.SPACE_AROUND);
                break;
            default:
                // Any value outside the seven keywords, including "baseline" and "space-evenly",
                // falls back to FLEX_START, the same value resetStyle writes.
                node.setAlignContent(YogaAlign.FLEX_START);
        }
    }

    /**
     * Only five keywords are mapped, "auto" giving AUTO. "stretch" and any unrecognised value
     * become STRETCH.
     */
    private static void applyAlignSelf(YogaNode node, String alignSelfStyle) {
        switch (alignSelfStyle) {
            case StyleKeywords.FLEX_START:
                node.setAlignSelf(YogaAlign.FLEX_START);
                break;
            case StyleKeywords.FLEX_END:
                node.setAlignSelf(YogaAlign.FLEX_END);
                break;
            case StyleKeywords.CENTER:
                node.setAlignSelf(YogaAlign.CENTER);
                break;
            case StyleKeywords.BASELINE:
                node.setAlignSelf(YogaAlign.BASELINE);
                break;
            case StyleKeywords.AUTO:
                node.setAlignSelf(YogaAlign.AUTO);
                break;
            default:
                // This fallback writes STRETCH, but resetStyle writes AUTO for align-self, so an
                // unknown value and a reset leave the node in different states.
                node.setAlignSelf(YogaAlign.STRETCH);
        }
    }

    // Sets the style to the given percentage of the parent's width or height value.
    public static void applyPercentStyle(YogaNode node, float percent, String styleKey) {
        // The value is derived from the parent, so a null node or a node with no parent returns
        // without change.
        if (node == null) {
            return;
        }
        YogaNode parentNode = node.getParent();
        if (parentNode == null) {
            return;
        }
        // styleKey must be non-null, because a String switch on null throws NullPointerException.
        // Keys outside these ten cases leave the node unchanged, and that includes every padding
        // key.
        switch (styleKey) {
            case WIDTH:
                // Horizontal keys scale the parent's getWidth() value and vertical keys its getHeight() value,
                // keeping its unit. Example: unit POINT with value 200 and percent 25 gives 200 * 25
                // / 100 = 50 points. Unit PERCENT with value 80 and percent 50 gives 40 percent. Any
                // other unit leaves the node unchanged.
                if (parentNode.getWidth().unit == YogaUnit.PERCENT) {
                    // getWidth() returns the parent's declared style value, not its laid-out size.
                    // A parent whose width is auto or unset therefore matches neither branch.
                    node.setWidthPercent(parentNode.getWidth().value * percent / 100);
                } else if (parentNode.getWidth().unit == YogaUnit.POINT) {
                    node.setWidth(parentNode.getWidth().value * percent / 100);
                }
                break;
            case HEIGHT:
                // For example, a parent height of PERCENT 60 with percent 50 gives
                // setHeightPercent(30).
                if (parentNode.getHeight().unit == YogaUnit.PERCENT) {
                    node.setHeightPercent(parentNode.getHeight().value * percent / 100);
                } else if (parentNode.getHeight().unit == YogaUnit.POINT) {
                    node.setHeight(parentNode.getHeight().value * percent / 100);
                }
                break;
            case LEFT:
                // left and right offsets scale by the parent's width, just as width does.
                if (parentNode.getWidth().unit == YogaUnit.PERCENT) {
                    node.setPositionPercent(YogaEdge.LEFT, parentNode.getWidth().value * percent / 100);
                } else if (parentNode.getWidth().unit == YogaUnit.POINT) {
                    node.setPosition(YogaEdge.LEFT, parentNode.getWidth().value * percent / 100);
                }
                break;
            case RIGHT:
                if (parentNode.getWidth().unit == YogaUnit.PERCENT) {
                    node.setPositionPercent(YogaEdge.RIGHT, parentNode.getWidth().value * percent / 100);
                } else if (parentNode.getWidth().unit == YogaUnit.POINT) {
                    node.setPosition(YogaEdge.RIGHT, parentNode.getWidth().value * percent / 100);
                }
                break;
            case TOP:
                // top and bottom offsets scale by the parent's height. For example, a height of
                // 400 points with percent 10 gives a top offset of 40.
                if (parentNode.getHeight().unit == YogaUnit.PERCENT) {
                    node.setPositionPercent(YogaEdge.TOP, parentNode.getHeight().value * percent / 100);
                } else if (parentNode.getHeight().unit == YogaUnit.POINT) {
                    node.setPosition(YogaEdge.TOP, parentNode.getHeight().value * percent / 100);
                }
                break;
            case BOTTOM:
                if (parentNode.getHeight().unit == YogaUnit.PERCENT) {
                    node.setPositionPercent(YogaEdge.BOTTOM, parentNode.getHeight().value * percent / 100);
                } else if (parentNode.getHeight().unit == YogaUnit.POINT) {
                    node.setPosition(YogaEdge.BOTTOM, parentNode.getHeight().value * percent / 100);
                }
                break;
            case MARGIN_LEFT:
                // Horizontal margins scale by the parent's width, with the same PERCENT and POINT
                // branches as the offsets.
                if (parentNode.getWidth().unit == YogaUnit.PERCENT) {
                    node.setMarginPercent(YogaEdge.LEFT, parentNode.getWidth().value * percent / 100);
                } else if (parentNode.getWidth().unit == YogaUnit.POINT) {
                    node.setMargin(YogaEdge.LEFT, parentNode.getWidth().value * percent / 100);
                }
                break;
            case MARGIN_RIGHT:
                if (parentNode.getWidth().unit == YogaUnit.PERCENT) {
                    node.setMarginPercent(YogaEdge.RIGHT, parentNode.getWidth().value * percent / 100);
                } else if (parentNode.getWidth().unit == YogaUnit.POINT) {
                    node.setMargin(YogaEdge.RIGHT, parentNode.getWidth().value * percent / 100);
                }
                break;
            case MARGIN_TOP:
                // Vertical margins scale by the parent's height. For example, a height of 300
                // points with percent 20 gives a top margin of 60.
                if (parentNode.getHeight().unit == YogaUnit.PERCENT) {
                    node.setMarginPercent(YogaEdge.TOP, parentNode.getHeight().value * percent / 100);
                } else if (parentNode.getHeight().unit == YogaUnit.POINT) {
                    node.setMargin(YogaEdge.TOP, parentNode.getHeight().value * percent / 100);
                }
                break;
            case MARGIN_BOTTOM:
                if (parentNode.getHeight().unit == YogaUnit.PERCENT) {
                    node.setMarginPercent(YogaEdge.BOTTOM, parentNode.getHeight().value * percent / 100);
                } else if (parentNode.getHeight().unit == YogaUnit.POINT) {
                    node.setMargin(YogaEdge.BOTTOM, parentNode.getHeight().value * percent / 100);
                }
                break;
        }
    }

    public static void resetStyle(YogaNode node, String key) {
        // Same guard as applyStyle, minus the value check; keys with no case are ignored. Each
        // case writes one fixed value and never reads the node, so it can be called for a key that
        // was never applied.
        if (node == null || TextUtils.isEmpty(key)) {
            return;
        }

        switch (key) {
            case WIDTH:
                // width and height go back to auto; most other length keys below reset by writing
                // NaN.
                node.setWidthAuto();
                break;
            case HEIGHT:
                node.setHeightAuto();
                break;
            case MARGIN:
                // NaN is Yoga's undefined value, so this clears the margin stored on YogaEdge.ALL;
                // the single-edge keys below clear one edge each.
                node.setMargin(YogaEdge.ALL, Float.NaN);
                break;
            case MARGIN_TOP:
                node.setMargin(YogaEdge.TOP, Float.NaN);
                break;
            case MARGIN_BOTTOM:
                node.setMargin(YogaEdge.BOTTOM, Float.NaN);
                break;
            case MARGIN_LEFT:
                node.setMargin(YogaEdge.LEFT, Float.NaN);
                break;
            case MARGIN_RIGHT:
                node.setMargin(YogaEdge.RIGHT, Float.NaN);
                break;
            case PADDING:
                // Padding clears the same way as margin: NaN on ALL for the shorthand key, NaN on
                // one edge for the others.
                node.setPadding(YogaEdge.ALL, Float.NaN);
                break;
            case PADDING_TOP:
                node.setPadding(YogaEdge.TOP, Float.NaN);
                break;
            case PADDING_BOTTOM:
                node.setPadding(YogaEdge.BOTTOM, Float.NaN);
                break;
            case PADDING_LEFT:
                node.setPadding(YogaEdge.LEFT, Float.NaN);
                break;
            case PADDING_RIGHT:
                node.setPadding(YogaEdge.RIGHT, Float.NaN);
                break;
            case FLEX_DIRECTION:
                // These four defaults, ROW, FLEX_START, STRETCH and FLEX_START, match the
                // fallbacks of applyFlexDirection, applyJustifyContent, applyAlignItems and
                // applyAlignContent.
                node.setFlexDirection(YogaFlexDirection.ROW);
                break;
            case JUSTIFY_CONTENT:
                node.setJustifyContent(YogaJustify.FLEX_START);
                break;
            case ALIGN_ITEMS:
                node.setAlignItems(YogaAlign.STRETCH);
                break;
            case ALIGN_CONTENT:
                node.setAlignContent(YogaAlign.FLEX_START);
                break;
            case ALIGN_SELF:
                node.setAlignSelf(YogaAlign.AUTO);
                break;
            case FLEX_GROW:
                // flex-grow and flex-shrink reset to the explicit numbers 0 and 1, not to NaN.
                node.setFlexGrow(0.0F);
                break;
            case FLEX_SHRINK:
                node.setFlexShrink(1.0F);
                break;
            case FLEX:
                node.setFlexGrow(0.0F);
                node.setFlexShrink(1.0F);
                node.setFlexBasisAuto();
                break;
            case MAX_WIDTH:
                // The min and max sizes clear by passing NaN to the point setters.
                node.setMaxWidth(Float.NaN);
                break;
            case MIN_WIDTH:
                node.setMinWidth(Float.NaN);
                break;
            case MAX_HEIGHT:
                node.setMaxHeight(Float.NaN);
                break;
            case MIN_HEIGHT:
                node.setMinHeight(Float.NaN);
                break;
            case POSITION:
                // position resets to RELATIVE, one of the two values applyStyle accepts for this
                // key.
                node.setPositionType(YogaPositionType.RELATIVE);
                break;
            case FLEX_WRAP:
                node.setWrap(YogaWrap.NO_WRAP);
                break;
            case FLEX_BASIS:
                // The flex-basis reset only calls setFlexBasisAuto(), the same call that ends the flex case.
                node.setFlexBasisAuto();
                break;
            case ASPECT_RATIO:
                // Writing NaN here is the only way to clear a ratio once it is set, because
                // applyStyle ignores "auto" and non-positive values.
                node.setAspectRatio(Float.NaN);
                break;
            case TOP:
                // Offsets clear with NaN one edge at a time; no shorthand key covers all four.
                node.setPosition(YogaEdge.TOP, Float.NaN);
                break;
            case BOTTOM:
                node.setPosition(YogaEdge.BOTTOM, Float.NaN);
                break;
            case LEFT:
                node.setPosition(YogaEdge.LEFT, Float.NaN);
                break;
            case RIGHT:
                node.setPosition(YogaEdge.RIGHT, Float.NaN);
                break;
        }
    }

    /**
     * Keyword strings shared by the enum-mapping helpers. Matching is exact and case-sensitive, so
     * "Center" falls to each helper's default.
     */
    private static final class StyleKeywords {
        public static final String FLEX_START = "flex-start";
        public static final String CENTER = "center";
        public static final String FLEX_END = "flex-end";
        public static final String SPACE_BETWEEN = "space-between";
        public static final String SPACE_EVENLY = "space-evenly";
        public static final String AUTO = "auto";
        public static final String STRETCH = "stretch";
        public static final String SPACE_AROUND = "space-around";
        public static final String BASELINE = "baseline";

        /**
         * The direction and wrap keywords belong to applyFlexDirection and applyFlexWrap; the
         * alignment helpers above do not use them.
         */
        public static final String ROW = "row";
        public static final String ROW_REVERSE = "row-reverse";
        public static final String COLUMN = "column";
        public static final String COLUMN_REVERSE = "column-reverse";
        public static final String NOWRAP = "nowrap";
        public static final String WRAP = "wrap";
        public static final String WRAP_REVERSE = "wrap-reverse";

        public StyleKeywords() {
        }
    }
}
