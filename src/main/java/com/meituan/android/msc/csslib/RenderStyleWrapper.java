package com.meituan.android.msc.csslib;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Reads the result of a CSS cascade (CSSParserNative.cssCascadeWxs): the changed nodes, each with
 * its new styles. The bytes are little-endian, like the renderer's other buffers:
 * <pre>
 * int count
 * count times: int tag, byte needLayout, int styleCount,
 *              styleCount times: int property index, int length, length bytes of UTF-8 value
 * </pre>
 * A property index is the one TransformKey.index() gives; it becomes the key's name, and an index
 * with no TransformKey keeps its number as the name, as the calculated-style JSON does. Each node's
 * styles also hold "needLayout". No bytes (or null) is an empty result.
 */
public final class RenderStyleWrapper {

    /** The style properties of the cascade: the index the CSS library uses and the prop name. */
    public enum TransformKey {
        Id(0, "id"),
        Width(1, "width"),
        MinWidth(2, "minWidth"),
        MaxWidth(3, "maxWidth"),
        Height(4, "height"),
        MinHeight(5, "minHeight"),
        MaxHeight(6, "maxHeight"),
        PaddingLeft(7, "paddingLeft"),
        PaddingRight(8, "paddingRight"),
        PaddingTop(9, "paddingTop"),
        PaddingBottom(10, "paddingBottom"),
        MarginLeft(11, "marginLeft"),
        MarginRight(12, "marginRight"),
        MarginTop(13, "marginTop"),
        MarginBottom(14, "marginBottom"),
        FlexGrow(15, "flexGrow"),
        FlexShrink(16, "flexShrink"),
        FlexBasis(17, "flexBasis"),
        FlexDirection(18, "flexDirection"),
        FlexWrap(19, "flexWrap"),
        AlignContent(20, "alignContent"),
        AlignItems(21, "alignItems"),
        JustifyContent(22, "justifyContent"),
        AlignSelf(23, "alignSelf"),
        Position(24, "position"),
        Top(25, "top"),
        Left(26, "left"),
        Bottom(27, "bottom"),
        Right(28, "right"),
        ZIndex(29, "zIndex"),
        Display(30, "display"),
        Opacity(31, "opacity"),
        BackgroundColor(32, "backgroundColor"),
        Color(33, "color"),
        Transform(34, "transform");

        private final int index;
        private final String key;

        TransformKey(int index, String key) {
            this.index = index;
            this.key = key;
        }

        public int index() {
            return index;
        }

        public String key() {
            return key;
        }

        static String nameOf(int index) {
            for (TransformKey transformKey : values()) {
                if (transformKey.index == index) {
                    return transformKey.key;
                }
            }
            return String.valueOf(index);
        }
    }

    /** The changed nodes' styles by node tag, in the order of the bytes. */
    private final Map<Integer, JSONObject> styles = new LinkedHashMap<>();

    public RenderStyleWrapper(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return;
        }
        ByteBuffer buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        int count = buffer.getInt();
        try {
            for (int i = 0; i < count; i++) {
                int tag = buffer.getInt();
                JSONObject style = new JSONObject();
                style.put("needLayout", (int) buffer.get());
                int styleCount = buffer.getInt();
                for (int j = 0; j < styleCount; j++) {
                    String name = TransformKey.nameOf(buffer.getInt());
                    byte[] value = new byte[buffer.getInt()];
                    buffer.get(value);
                    style.put(name, new String(value, StandardCharsets.UTF_8));
                }
                styles.put(tag, style);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** How many nodes changed. */
    public int getCount() {
        return styles.size();
    }

    /** Each changed node's tag with its styles. */
    public Set<Map.Entry<Integer, JSONObject>> getEntries() {
        return styles.entrySet();
    }
}
