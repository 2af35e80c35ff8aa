package com.meituan.msc.mmpviews.editor.delta;

import java.util.HashMap;
import java.util.Map;

/**
 * One line of a Delta as the editor renders it: a text line (its ops, up to the newline) or an
 * embed standing on its own line, with the line's format attributes.
 */
public final class RenderBlock {
    public enum RenderBlockType {
        BLOCK_COMMON,
        BLOCK_EMBED
    }

    public final RenderBlockType type;
    public final Map<String, Object> attributes;
    /** Attributes worked out while rendering (e.g. a line height fitted to the font size). */
    public final Map<String, Object> parsedAttributes = new HashMap<>();
    /** The line's ops; null for an embed block. */
    public final Delta delta;

    public RenderBlock(RenderBlockType type, Map<String, Object> attributes, Delta delta) {
        this.type = type;
        this.attributes = attributes;
        this.delta = delta;
    }
}
