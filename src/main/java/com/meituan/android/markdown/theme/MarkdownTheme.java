package com.meituan.android.markdown.theme;

import java.util.EnumMap;
import java.util.Map;

/**
 * Style attributes per markdown element. Each tag's attributes are created with the defaults on
 * first use and kept, so changes made to them apply to later renders with this theme.
 */
public class MarkdownTheme {

    public enum MarkdownTag {
        PARAGRAPH, H1, H2, UNORDERED_LIST, ORDERED_LIST
    }

    private final Map<MarkdownTag, ThemeAttributes> attributes = new EnumMap<>(MarkdownTag.class);

    public ThemeAttributes getAttributes(MarkdownTag tag) {
        ThemeAttributes value = attributes.get(tag);
        if (value == null) {
            value = new ThemeAttributes();
            attributes.put(tag, value);
        }
        return value;
    }
}
