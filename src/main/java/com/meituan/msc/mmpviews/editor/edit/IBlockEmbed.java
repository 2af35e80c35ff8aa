package com.meituan.msc.mmpviews.editor.edit;

/**
 * A block embedded in the editor's content (e.g. an image); takes format changes for the range it
 * covers.
 */
public interface IBlockEmbed {
    void formatAt(int start, int end, String attributeName, Object value);
}
