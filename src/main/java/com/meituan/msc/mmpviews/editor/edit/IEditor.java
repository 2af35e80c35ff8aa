package com.meituan.msc.mmpviews.editor.edit;

import org.json.JSONObject;

/**
 * An editor view that EditorContextModule drives: its contents as a delta, and text and images
 * inserted at the selection.
 */
public interface IEditor {
    void setContents(String delta);

    JSONObject getContents();

    void insertText(String text);

    void insertImage(JSONObject data);
}
