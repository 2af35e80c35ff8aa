/*
 * Defines the string keys for style properties, each made by joining a layer prefix such as
 * "fill", "line", "circle", "icon", "text", "heatmap" or "marker" to a property name with a
 * hyphen. Private fragments hold the shared pieces, and the public constants combine them, so a
 * single fragment can feed many keys. The class holds only static constants and has no behavior.
 * Any attempt to construct it fails at runtime.
 */
package com.meituan.mtmap.rendersdk.style.layer;

import com.meituan.android.paladin.b;

public class PropertyConstant {
    static {
        b.a("c467fb8e51e0385f1a128b572c6f5dc8");
    }

    /**
     * These private fragments are only building blocks for the public keys. Editing one changes
     * every key that uses it: changing TRANSLATE also changes FILL_TRANSLATE, LINE_TRANSLATE,
     * CIRCLE_TRANSLATE, ICON_TRANSLATE and TEXT_TRANSLATE.
     */
    private static final String TRANSLATE = "translate";
    private static final String TRANSLATE_ANCHOR = "translate-anchor";
    /**
     * The hyphen is the only separator placed between a prefix and the rest of a composed key.
     */
    private static final String DIVISION = "-";
    private static final String TEXT = "text";
    private static final String ICON = "icon";
    private static final String COLOR = "color";
    private static final String OPACITY = "opacity";
    private static final String FILL = "fill";
    private static final String LINE = "line";
    private static final String CIRCLE = "circle";
    private static final String BACKGROUND = "background";
    private static final String PATTERN = "pattern";
    /**
     * This prefix has no inner hyphen, so the heatmap keys come out as "heatmap-color",
     * "heatmap-weight", "heatmap-type" and so on.
     */
    private static final String HEAT_MAP = "heatmap";
    private static final String GRADIENT = "gradient";
    private static final String MARKER = "marker";
    /**
     * This prefix is a literal, not FILL + DIVISION + "extrusion", although the value is the same.
     * Every key built on it therefore also starts with "fill-", so a key beginning with "fill-" is
     * not necessarily one of the plain fill keys above.
     */
    private static final String FILL_EXTRUSION = "fill-extrusion";
    private static final String GRADIENT_TYPE = "gradient-type";

    /**
     * Fill properties
     */
    public static final String FILL_ANTIALIAS = FILL + DIVISION + "antialias";
    /**
     * Joining constant strings with + is folded by the Java compiler, so FILL_OPACITY is the
     * compile-time constant "fill-opacity". Such constants are inlined into every class that reads
     * them, so callers must be recompiled after a value here changes.
     */
    public static final String FILL_OPACITY = FILL + DIVISION + OPACITY;
    public static final String FILL_COLOR = FILL + DIVISION + COLOR;
    public static final String FILL_OUTLINE_COLOR = FILL + DIVISION + "outline-color";
    public static final String FILL_TRANSLATE = FILL + DIVISION + TRANSLATE;
    /**
     * "fill" + "-" + "translate-anchor" gives "fill-translate-anchor". The line, circle, icon and
     * text translate-anchor keys follow the same pattern with their own prefixes.
     */
    public static final String FILL_TRANSLATE_ANCHOR = FILL + DIVISION + TRANSLATE_ANCHOR;
    public static final String FILL_PATTERN = FILL + DIVISION + PATTERN;


    /**
     * line properties
     */
    public static final String LINE_GRADIENT_TYPE = LINE + DIVISION + GRADIENT_TYPE;
    public static final String LINE_CAP = LINE + DIVISION + "cap";
    public static final String LINE_JOIN = LINE + DIVISION + "join";
    public static final String LINE_MITER_LIMIT = LINE + DIVISION + "miter-limit";
    public static final String LINE_ROUND_LIMIT = LINE + DIVISION + "round-limit";
    public static final String LINE_OPACITY = LINE + DIVISION + OPACITY;
    public static final String LINE_COLOR = LINE + DIVISION + COLOR;
    public static final String LINE_TRANSLATE = LINE + DIVISION + TRANSLATE;
    public static final String LINE_TRANSLATE_ANCHOR = LINE + DIVISION + TRANSLATE_ANCHOR;
    public static final String LINE_WIDTH = LINE + DIVISION + "width";
    public static final String LINE_GAP_WIDTH = LINE + DIVISION + "gap-width";
    public static final String LINE_OFFSET = LINE + DIVISION + "offset";
    public static final String LINE_BLUR = LINE + DIVISION + "blur";
    public static final String LINE_DASHARRAY = LINE + DIVISION + "dasharray";
    public static final String LINE_PATTERN = LINE + DIVISION + PATTERN;
    public static final String LINE_DISPLAY_PART = LINE + DIVISION + "display-part";
    public static final String LINE_PATTERN_SPACING = LINE + DIVISION + "pattern-spacing";

    public static final String LINE_HEIGHT = LINE + DIVISION + "height";

    /**
     * The value is "line-gradient", which is a leading part of LINE_GRADIENT_TYPE,
     * "line-gradient-type". The two keys are told apart only when compared as whole strings.
     */
    public static final String LINE_GRADIENT = LINE + DIVISION + GRADIENT;

    /**
     * Fill-extrusion properties
     */
    public static final String FILL_EXTRUSION_OPACITY = FILL_EXTRUSION + DIVISION + OPACITY;

    public static final String FILL_EXTRUSION_COLOR = FILL_EXTRUSION + DIVISION + COLOR;
    public static final String FILL_EXTRUSION_TOP_SURFACE_COLOR = FILL_EXTRUSION + DIVISION + "top-surface-color";
    public static final String FILL_EXTRUSION_MIN_PITCH = FILL_EXTRUSION + DIVISION + "min-pitch";
    public static final String FILL_EXTRUSION_OUTLINE_COLOR = FILL_EXTRUSION + DIVISION + "outline-color";

    public static final String FILL_EXTRUSION_HEIGHT = FILL_EXTRUSION + DIVISION + "height";
    /**
     * Built from another public key rather than from the fragments: "fill-extrusion-height" +
     * "-unit" gives "fill-extrusion-height-unit". Changing FILL_EXTRUSION_HEIGHT therefore changes
     * this key as well.
     */
    public static final String FILL_EXTRUSION_HEIGHT_UNIT = FILL_EXTRUSION_HEIGHT + "-unit";


    /**
     * circle properties
     */
    public static final String CIRCLE_OPACITY = CIRCLE + DIVISION + OPACITY;
    public static final String CIRCLE_COLOR = CIRCLE + DIVISION + COLOR;
    public static final String CIRCLE_RADIUS = CIRCLE + DIVISION + "radius";
    public static final String CIRCLE_BLUR = CIRCLE + DIVISION + "blur";
    public static final String CIRCLE_STROKE_COLOR = CIRCLE + DIVISION + "stroke-color";
    public static final String CIRCLE_STROKE_WIDTH = CIRCLE + DIVISION + "stroke-width";
    public static final String CIRCLE_STROKE_OPACITY = CIRCLE + DIVISION + "stroke-opacity";
    public static final String CIRCLE_TRANSLATE = CIRCLE + DIVISION + TRANSLATE;
    public static final String CIRCLE_TRANSLATE_ANCHOR = CIRCLE + DIVISION + TRANSLATE_ANCHOR;
    /**
     * "circle" + "-" + "arc" gives "circle-arc". Like the other suffixes not shared across layer
     * types, "arc" is written inline instead of being kept as a fragment.
     */
    public static final String CIRCLE_ARC = CIRCLE + DIVISION + "arc";

    public static final String CIRCLE_PITCH_ALIGNMENT = CIRCLE + DIVISION + "pitch-alignment";
    public static final String CIRCLE_DASH_STROKE = CIRCLE + DIVISION + "dash-stroke";
    public static final String CIRCLE_RADIUS_SCALE = CIRCLE + DIVISION + "radius-scale";


    /**
     * icon properties
     */
    public static final String ICON_OPACITY = ICON + DIVISION + OPACITY;
    public static final String ICON_PITCH_ALIGNMENT = ICON + DIVISION + "pitch-alignment";

    public static final String ICON_SIZE = ICON + DIVISION + "size";

    /**
     * This key uses the literal "color" instead of the COLOR fragment. The value is still
     * "icon-color", but unlike TEXT_COLOR or CIRCLE_COLOR, this key would not follow an edit to
     * COLOR.
     */
    public static final String ICON_COLOR = ICON + DIVISION + "color";
    public static final String ICON_HALO_COLOR = ICON + DIVISION + "halo-color";
    public static final String ICON_HALO_WIDTH = ICON + DIVISION + "halo-width";
    public static final String ICON_HALO_BLUR = ICON + DIVISION + "halo-blur";


    public static final String ICON_IMAGE = ICON + DIVISION + "image";

    public static final String ICON_ROTATE = ICON + DIVISION + "rotate";
    public static final String ICON_ANCHOR = ICON + DIVISION + "anchor";
    /**
     * "icon-anchor-xy" is a separate key from ICON_ANCHOR's "icon-anchor", even though it starts
     * with it. TEXT_ANCHOR_XY and TEXT_ANCHOR relate in the same way.
     */
    public static final String ICON_ANCHOR_XY = ICON + DIVISION + "anchor-xy";
    public static final String ICON_ROTATION_ALIGNMENT = ICON + DIVISION + "rotation-alignment";
    public static final String ICON_PADDING = ICON + DIVISION + "padding";
    public static final String ICON_KEEP_UPRIGHT = ICON + DIVISION + "keep-upright";
    public static final String ICON_OFFSET = ICON + DIVISION + "offset";
    public static final String ICON_ALLOW_OVERLAP = ICON + DIVISION + "allow-overlap";
    public static final String ICON_IGNORE_PLACEMENT = ICON + DIVISION + "ignore-placement";
    public static final String ICON_OPTIONAL = ICON + DIVISION + "optional";
    public static final String ICON_TRANSLATE = ICON + DIVISION + TRANSLATE;
    public static final String ICON_TRANSLATE_ANCHOR = ICON + DIVISION + TRANSLATE_ANCHOR;
    public static final String ICON_TEXT_FIT = ICON + DIVISION + "text-fit";
    /**
     * "icon-text-fit-padding" extends ICON_TEXT_FIT's "icon-text-fit", so the two keys share a
     * leading part but stay distinct values.
     */
    public static final String ICON_TEXT_FIT_PADDING = ICON + DIVISION + "text-fit-padding";

    /**
     * raster properties
     */
    public static final String RASTER_OPACITY = "raster-opacity";

    /**
     * Heatmap properties
     */
    public static final String HEAT_MAP_COLOR = HEAT_MAP + DIVISION + COLOR;
    /**
     * HEAT_MAP + DIVISION + OPACITY gives "heatmap-opacity". The raster opacity key above is a
     * plain literal and uses none of the fragments.
     */
    public static final String HEAT_MAP_OPACITY = HEAT_MAP + DIVISION + OPACITY;
    public static final String HEAT_MAP_WEIGHT = HEAT_MAP + DIVISION + "weight";
    public static final String HEAT_MAP_RADIUS = HEAT_MAP + DIVISION + "radius";
    public static final String HEAT_MAP_INTENSITY = HEAT_MAP + DIVISION + "intensity";
    public static final String HEAT_MAP_TYPE = HEAT_MAP + DIVISION + "type";

    /**
     * Symbol properties
     */
    public static final String TEXT_OPACITY = TEXT + DIVISION + OPACITY;
    public static final String TEXT_COLOR = TEXT + DIVISION + COLOR;
    /**
     * These three background keys use camel case after the prefix, for example "text-bgColor",
     * "text-bgName" and "text-bgPadding". String keys compare case-sensitively, so "text-bgcolor"
     * would be a different key.
     */
    public static final String TEXT_BGCOLOR = TEXT + DIVISION + "bgColor";
    public static final String TEXT_BGNAME = TEXT + DIVISION + "bgName";
    public static final String TEXT_BGPADDING = TEXT + DIVISION + "bgPadding";

    public static final String TEXT_SIZE = TEXT + DIVISION + "size";
    public static final String TEXT_PITCH_ALIGNMENT = TEXT + DIVISION + "pitch-alignment";
    public static final String TEXT_LINE_HEIGHT = TEXT + DIVISION + "line-height";
    public static final String TEXT_FIELD = TEXT + DIVISION + "field";
    public static final String TEXT_HALO_COLOR = TEXT + DIVISION + "halo-color";
    public static final String TEXT_HALO_WIDTH = TEXT + DIVISION + "halo-width";
    public static final String TEXT_HALO_BLUR = TEXT + DIVISION + "halo-blur";
    public static final String TEXT_FONT = TEXT + DIVISION + "font";
    public static final String TEXT_ANCHOR = TEXT + DIVISION + "anchor";
    public static final String TEXT_ANCHOR_XY = TEXT + DIVISION + "anchor-xy";
    public static final String TEXT_MAX_WIDTH = TEXT + DIVISION + "max-width";
    public static final String TEXT_ROTATE = TEXT + DIVISION + "rotate";
    public static final String TEXT_ROTATION_ALIGNMENT = TEXT + DIVISION + "rotation-alignment";
    public static final String TEXT_PADDING = TEXT + DIVISION + "padding";
    public static final String TEXT_KEEP_UPRIGHT = TEXT + DIVISION + "keep-upright";
    public static final String TEXT_TRANSFORM = TEXT + DIVISION + "transform";
    public static final String TEXT_OFFSET = TEXT + DIVISION + "offset";
    public static final String TEXT_ALLOW_OVERLAP = TEXT + DIVISION + "allow-overlap";
    public static final String TEXT_IGNORE_PLACEMENT = TEXT + DIVISION + "ignore-placement";
    public static final String TEXT_OPTIONAL = TEXT + DIVISION + "optional";
    public static final String TEXT_TRANSLATE = TEXT + DIVISION + TRANSLATE;
    public static final String TEXT_TRANSLATE_ANCHOR = TEXT + DIVISION + TRANSLATE_ANCHOR;
    /**
     * "text" + "-" + "unique" gives "text-unique". Each text key shares the TEXT fragment, so
     * changing that fragment renames all of them together.
     */
    public static final String TEXT_UNIQUE = TEXT + DIVISION + "unique";
    public static final String TEXT_LETTER_SPACING = TEXT + DIVISION + "letter-spacing";
    public static final String TEXT_JUSTIFY = TEXT + DIVISION + "justify";
    public static final String TEXT_MAX_ANGLE = TEXT + DIVISION + "max-angle";

    /**
     * marker 属性
     */
    public static final String MARKER_SPACING = MARKER + DIVISION + "spacing";
    public static final String MARKER_AVOID_EDGES = MARKER + DIVISION + "avoid-edges";
    public static final String MARKER_PLACEMENT = MARKER + DIVISION + "placement";
    /**
     * The marker keys follow the same prefix-hyphen-name rule, for example "marker-avoid-screen".
     * No marker key reuses TRANSLATE, COLOR or OPACITY.
     */
    public static final String MARKER_AVOID_SCREEN = MARKER + DIVISION + "avoid-screen";

    /**
     * The constructor is public, so code compiles against it, but every call throws
     * UnsupportedOperationException. The constants are static and are meant to be read through the
     * class name without an instance.
     */
    public PropertyConstant() {
        throw new UnsupportedOperationException("Utility classes should not be constructed.");
    }
}
